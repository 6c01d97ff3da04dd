/*
 * Shows the device's presets as a paged carousel of three per page, leaving out the one marked
 * current, with dot indicators, prev/next arrows and add/reset buttons. Construction inflates the
 * binding, sizes every child from the screen dimensions, loads preset groups, builds the pager
 * pages and dots, then wires the clicks. presetGroups, pageCount, pagerItems and currentPage are
 * shared state. loadPresetGroups sets the first two, and updatePagerItems resizes pagerItems to
 * pageCount and hands each page its slice. buildPointViews and updatePointIndicator draw the dots
 * from pageCount and currentPage. Callers refresh through refreshForState and receive preset and
 * button actions through PresetSettingListener.
 */
package com.lanredor.academy.film.widgets.setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.setting.pager.PresetPagerItem;
import com.lanredor.academy.film.widgets.FilmPointView;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.DeviceManager;
import unnamed.PresetBean;
import unnamed.PresetGroup;
import unnamed.PresetPagerAdapter;
import unnamed.PresetSettingBinding;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.StringUtils;

/***
 *
 *  预设：
 *
 */
public class PresetSettingView extends RelativeLayout {

    /* UI */
    public PresetSettingBinding binding ;

    /* pager*/
    public PresetPagerAdapter adapter ;
    /**
     * Page views, one per page; the same list is given to the adapter in initAdapter, and
     * updatePagerItems resizes it in place before calling notifyDataSetChanged.
     */
    public List<PresetPagerItem> pagerItems ;
    /**
     * Presets shown in the pager, rebuilt from scratch on each loadPresetGroups; page i shows
     * entries 3i to 3i+2.
     */
    public List<PresetGroup> presetGroups ;
    /**
     * Number of pages, at least 1 even with no presets, so index arithmetic such as pageCount - 1
     * never goes negative.
     */
    public int pageCount ; // 页面总数
    /**
     * Index of the visible page, kept in step by onPageSelected and the arrow buttons and used to
     * pick the page item for pause, selection and refresh.
     */
    public int currentPage = 0 ;

    /* listener */
    public PresetSettingListener listener ;

    public PresetSettingView(Context context) {
        this(context , null);
    }

    public PresetSettingView(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }

    /**
     * All constructors end here, so views are sized and preset data loaded as soon as the view is
     * created, whether from code or from XML.
     */
    public PresetSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView() ;
    }

    /**
     * Pauses the page item at currentPage and does nothing when there are no preset groups.
     */
    public void pauseCurrentItem(){
        if(StringUtils.isNotEmpty(presetGroups)){
            pagerItems.get(currentPage).pause();
        }
    }

    /**
     * Reports whether the visible page has a selection, returning false when there are no page
     * items or the item at currentPage is null.
     */
    public boolean hasCurrentSelection(){
        if(StringUtils.isNotEmpty(pagerItems)){
            PresetPagerItem pagerItem = pagerItems.get(currentPage);
            if(pagerItem != null) {
                return pagerItem.hasSelection();
            }
        }
        return false ;
    }

    /**
     * Stores the receiver for preset and button actions; with none set, page item and button
     * callbacks are silently dropped.
     */
    public void setOnButtonClick(PresetSettingListener listener){
        this.listener = listener ;
    }


    /**
     *  刷新
     * @param state 1 回到第一页 , 2 修正当前页 , 3 / 4 不重建页面指示
     */
    public void refreshForState(int state ) {
        // 每次切换，都需要重新load data
        if(state == 1){
            // The page is reset before reloading so the later steps (pager items, dots) use page
            // 0.
            currentPage = 0 ;
            binding.pager.setCurrentItem(currentPage) ;
        }
        // The reload happens before the state 2 clamp because the clamp needs the new pageCount.
        reloadData() ;
        if(state == 2){
            // keep the current page within the page count
            if(currentPage > pageCount - 1){
                // Example: with 7 presets on 3 pages and currentPage 2, deleting two leaves 5
                // presets, so pageCount is ceil(5/3) = 2 and currentPage becomes 1.
                currentPage = pageCount - 1;
            }
        }
        updatePagerItems();
        // States 3 and 4 keep the existing dot views and only update which one is active.
        if ((state != 3)&&(state != 4)){
            buildPointViews();
        }
        updatePointIndicator();
    }

    /**
     * Reloads preset data only; page views and dots are not touched until updatePagerItems and
     * buildPointViews run.
     */
    public final void reloadData(){
        loadPresetGroups();
    }

    /**
     *  预设 数据 to data
     */
    public final void loadPresetGroups() {
        // New lists on each call, so previous groups never carry over and the pages must be
        // re-sliced by updatePagerItems afterward.
        presetGroups = new ArrayList<PresetGroup>() ;
        pageCount = 1 ;

        // 根据预设组合pager
        List<PresetBean> presetBeans = DeviceManager.getInstance().getPresetBeans();
        if (StringUtils.isNotEmpty(presetBeans)) {
            for (PresetBean bean : presetBeans) {
                // The preset marked current is left out of the carousel.
                if (!bean.isCurrent()) {
                    PresetGroup group = new PresetGroup();
                    group.setBean(bean);
                    presetGroups.add(group);
                }
            }
		    if (StringUtils.isNotEmpty(presetGroups)) {
                // Three presets per page, rounded up: 7 presets give ceil(7/3.0) = 3 pages, and 6
                // give 2.
                pageCount = (int) Math.ceil(presetGroups.size() * 1.f / 3.0f) ;
            }else{
			    // If every preset is the current one, or getPresetBeans returns nothing,
			    // pageCount is 1 rather than 0.
			    pageCount = 1 ;
		    }
        }
	    // contentLayout is shown only when there are no groups to display and is hidden otherwise.
	    if(StringUtils.isNotEmpty(presetGroups)) {
		    binding.contentLayout.setVisibility(GONE);
	    }else{
		    binding.contentLayout.setVisibility(VISIBLE);
	    }
    }

    /**
     * 底部的页面指示view
     */
    public final void buildPointViews(){
        // A single page gets no dots and the dot row is hidden. Existing dots are removed before
        // rebuilding so repeated calls don't stack them.
        if(pageCount > 1) {
            binding.pointLayout.setVisibility(VISIBLE);
            binding.pointContainer.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                // Each dot is 6dp square with 1dp on either side; which one is lit is set later by
                // updatePointIndicator.
                FilmPointView pointView = new FilmPointView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ScreenUtils.dp(6), ScreenUtils.dp(6));
                params.leftMargin = ScreenUtils.dp(1);
                params.rightMargin = ScreenUtils.dp(1);
                pointView.setLayoutParams(params);
                binding.pointContainer.addView(pointView);
            }
        }else{
            binding.pointLayout.setVisibility(GONE);
        }
    }

    public final void updatePagerItems(){
        // pager
        if(!StringUtils.isNotEmpty(presetGroups)){
            // With no groups, all pages are dropped, including those attached to the ViewPager,
            // and the adapter is notified so it shows none.
            binding.pager.removeAllViews();
            pagerItems.clear();
            adapter.notifyDataSetChanged();
        }else {
            // Grow: only the missing pages are created and existing items are reused; pagerSize is
            // captured first because pagerItems grows inside the loop.
            if (pagerItems.size() < pageCount) {
                int pagerSize = pagerItems.size();
                for (int i = 0; i < pageCount - pagerSize; i++) {
                    PresetPagerItem pagerItem = new PresetPagerItem(getContext());
                    pagerItem.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Page actions are forwarded to the listener as read at click time, so a
                    // listener set after the page was built still receives them.
                    pagerItem.setDealClick(new PresetPagerItem.DealClickListener() {
                        @Override
                        public void onRename(PresetBean bean, String newName) {
                            if(listener != null) {
                                listener.onRename(bean , newName);
                            }
                        }

                        @Override
                        public void onApply(PresetBean bean) {
                            if(listener != null) {
                                listener.onApply(bean);
                            }
                        }

                        @Override
                        public void onShare(PresetBean bean) {
                            if(listener != null) {
                                listener.onShare(bean);
                            }
                        }

                        @Override
                        public void onDelete(PresetBean bean) {
                            if(listener != null) {
                                listener.onDelete(bean);
                            }
                        }

                        @Override
                        public void onEdit(PresetBean bean) {
                            if(listener != null) {
                                listener.onEdit(bean);
                            }
                        }

                        @Override
                        public void onPageChanged(int position, int newPosition) {
                            // Refresh only on an actual move to a valid position; -1 or the same
                            // position is ignored. The item refreshed is the one at currentPage,
                            // not the one that raised the event.
                            if (newPosition != -1 && newPosition != position) {
                                pagerItems.get(currentPage).refresh();
                            }
                        }
                    });
                    pagerItems.add(pagerItem);
                }
            }else while(pagerItems.size() > pageCount){
                // remove last item
                binding.pager.removeView(pagerItems.get(pagerItems.size() - 1)) ;
                // Each trailing page, detached from the ViewPager just above, is dropped here,
                // repeating until the count matches pageCount.
                pagerItems.remove(pagerItems.get(pagerItems.size() - 1));
            }
            // Notify after resizing so the adapter sees the new page count before the pages are
            // filled.
            adapter.notifyDataSetChanged();

            // 每页最多三个预设
            if(StringUtils.isNotEmpty(presetGroups)) {
                for (int i = 0; i < pageCount; i++) {
                    PresetPagerItem currentView = pagerItems.get(i);

                    List<PresetGroup> presetInOne = new ArrayList<>();
                    List<Integer> indexList = new ArrayList<>();
                    // Page i takes presetGroups indices 3i, 3i+1 and 3i+2, skipping any past the
                    // end: with 7 groups, page 2 gets only index 6.
                    int indexOffset = i * 3;
                    indexList.add(indexOffset);
                    indexList.add(indexOffset + 1);
                    indexList.add(indexOffset + 2);
                    for (int index : indexList) {
                        if (index < presetGroups.size()) {
                            presetInOne.add(presetGroups.get(index));
                        }
                    }
                    // Every page is re-filled and refreshed, not only new ones, so reused pages
                    // pick up the reloaded groups.
                    currentView.setData(presetInOne);
                    currentView.refresh();
                }
            }
        }
    }

    public final void initView(){
        // The binding is attached to this view (attachToParent true); it must exist before
        // layoutViews, which reads its children.
        binding = PresetSettingBinding.inflate(LayoutInflater.from(getContext()),this,true);

        layoutViews() ;
        // initPager runs after layoutViews and before click binding; it loads data and builds the
        // pages and dots.
        initPager() ;
        bindClickListeners();
    }

    public final void layoutViews() {
        // Screen size is read once here; later size changes don't re-run this layout.
        int screenWidth = ScreenUtils.getScreenWidth(getContext()) ;
        int screenHeight = ScreenUtils.getScreenHeight(getContext());

        // 计算点view的高度
        RelativeLayout.LayoutParams pointLayoutParams = (LayoutParams) binding.pointLayout.getLayoutParams();
        float cutLeftWidth = ScreenSizeAdapter.getInstance().getCutoutScale() ;
        // Sizes below are fixed fractions of screen height or width, so the layout scales with the
        // display.
        int pointHeight = (int) (0.09919571f * screenHeight) ;
        pointLayoutParams.height = pointHeight ;
        pointLayoutParams.topMargin = (int) (0.04021448f * screenHeight);
        binding.pointLayout.setLayoutParams(pointLayoutParams);

        int rightMax = ScreenSizeAdapter.getInstance().getPaddingForIndex(60);
        int rightMargin = (int) (0.101726264f * screenWidth) ;
        // rightMax is the smaller of the adapter padding and a width fraction; it bounds the arrow
        // icons' side margin below.
        rightMax = Math.min(rightMax , rightMargin) ;
        int halfScreenHeight = (int) (0.50268096f * screenHeight);
        // pager
        RelativeLayout.LayoutParams pagerLayoutParams = (LayoutParams) binding.pager.getLayoutParams();
        // The pager sits directly below the dot row, whose height is pointHeight.
        pagerLayoutParams.topMargin = pointHeight;
        pagerLayoutParams.height = halfScreenHeight;
        binding.pager.setLayoutParams(pagerLayoutParams) ;

        // right add icon button
        int iconWidth = (int) (screenHeight * 0.049597856f) ;
        int bottomOffset = (int) (0.12228261f * screenHeight);
        RelativeLayout.LayoutParams addIconLayoutParams = (LayoutParams) binding.addIcon.getLayoutParams();
        addIconLayoutParams.width = iconWidth ;
        addIconLayoutParams.height = iconWidth ;
        addIconLayoutParams.rightMargin = ScreenSizeAdapter.getInstance().getRightInset();
        addIconLayoutParams.bottomMargin = bottomOffset ;
        binding.addIcon.setLayoutParams(addIconLayoutParams);

        // right reset icon button
        RelativeLayout.LayoutParams resetIconLayoutParams = (LayoutParams) binding.resetIcon.getLayoutParams();
        resetIconLayoutParams.width = iconWidth ;
        resetIconLayoutParams.height = iconWidth ;
        resetIconLayoutParams.rightMargin = (int) (screenWidth * 0.03699137f);
        resetIconLayoutParams.bottomMargin = bottomOffset ;
        binding.resetIcon.setLayoutParams(resetIconLayoutParams);

        RelativeLayout.LayoutParams addButtonLayoutParams = (LayoutParams) binding.addButton.getLayoutParams();
        addButtonLayoutParams.width = ScreenUtils.dp(44);
        addButtonLayoutParams.height = ScreenUtils.dp(44);
        // The 44dp touch button is centred on the smaller add icon by cutting the margin by half
        // the size difference. Example: icon 40 px, button 88 px, icon margin 30 gives a button
        // margin of 30 - 24 = 6.
        addButtonLayoutParams.rightMargin = addIconLayoutParams.rightMargin  - (addButtonLayoutParams.width - addIconLayoutParams.width) / 2 ;
        addButtonLayoutParams.bottomMargin = addIconLayoutParams.bottomMargin  - (addButtonLayoutParams.height - addIconLayoutParams.height) / 2 ;
        binding.addButton.setLayoutParams(addButtonLayoutParams);

        RelativeLayout.LayoutParams resetButtonLayoutParams = (LayoutParams) binding.resetButton.getLayoutParams();
        resetButtonLayoutParams.width = ScreenUtils.dp(44);
        resetButtonLayoutParams.height = ScreenUtils.dp(44);
        // The reset button's margin is cut by the full size difference (halved with integer
        // division, then doubled, so an odd difference loses 1) and never goes below 10 px.
        resetButtonLayoutParams.rightMargin = Math.max(10 , resetIconLayoutParams.rightMargin  - (resetButtonLayoutParams.width - resetIconLayoutParams.width) / 2 * 2);
        resetButtonLayoutParams.bottomMargin = addButtonLayoutParams.bottomMargin  ;
        binding.resetButton.setLayoutParams(resetButtonLayoutParams);

        // left right arrow Icon
        int leftIconWidth = (int)(screenHeight * 0.053619303f);
        RelativeLayout.LayoutParams leftIconLayoutParams = (LayoutParams) binding.leftIcon.getLayoutParams();
        leftIconLayoutParams.width = leftIconWidth ;
        leftIconLayoutParams.height = leftIconWidth;
        // Arrow icons are vertically centred on the pager: the pager's top (pointHeight), plus
        // half its height, minus half the icon.
        leftIconLayoutParams.topMargin =  pointHeight + halfScreenHeight / 2 - leftIconWidth / 2 ;
        // The side margin is the larger of the cutout scale and half the space rightMax leaves
        // beside the icon.
        leftIconLayoutParams.rightMargin =  (int) (cutLeftWidth > (float)(rightMax - leftIconWidth) / 2 ? cutLeftWidth : (float)(rightMax - leftIconWidth) / 2);
        binding.leftIcon.setLayoutParams(leftIconLayoutParams);

        RelativeLayout.LayoutParams rightIconLayoutParams = (LayoutParams) binding.rightIcon.getLayoutParams();
        rightIconLayoutParams.width = leftIconWidth ;
        rightIconLayoutParams.height = leftIconWidth;
        rightIconLayoutParams.topMargin = leftIconLayoutParams.topMargin ;
        // The right arrow mirrors the left arrow's margin on the opposite side.
        rightIconLayoutParams.leftMargin = leftIconLayoutParams.rightMargin ;
        binding.rightIcon.setLayoutParams(rightIconLayoutParams);

        // left right button (large for touch)
        RelativeLayout.LayoutParams rightButtonLayoutParams = (LayoutParams) binding.nextButton.getLayoutParams();
        // Arrow touch targets are squares as tall as the dot row, centred on the arrow icons by
        // subtracting half the size difference.
        rightButtonLayoutParams.height = pointLayoutParams.height;
        rightButtonLayoutParams.width = rightButtonLayoutParams.height;
        rightButtonLayoutParams.topMargin = leftIconLayoutParams.topMargin - (rightButtonLayoutParams.height - leftIconLayoutParams.height) / 2;
        rightButtonLayoutParams.rightMargin = leftIconLayoutParams.rightMargin - (rightButtonLayoutParams.width - leftIconLayoutParams.width) / 2;
        binding.nextButton.setLayoutParams(rightButtonLayoutParams);

        RelativeLayout.LayoutParams leftButtonLayoutParams = (LayoutParams) binding.prevButton.getLayoutParams();
        leftButtonLayoutParams.height = pointLayoutParams.height;
        leftButtonLayoutParams.width = leftButtonLayoutParams.height;
        leftButtonLayoutParams.topMargin = leftIconLayoutParams.topMargin  - (rightButtonLayoutParams.height - leftIconLayoutParams.height) / 2;
        leftButtonLayoutParams.leftMargin = rightIconLayoutParams.leftMargin - (leftButtonLayoutParams.width - rightIconLayoutParams.width ) / 2;
        binding.prevButton.setLayoutParams(leftButtonLayoutParams);

        // empty View
        binding.emptyText.setTypeface(FilmApp.getTypeface());
        // The empty text is sized in pixels from the screen adapter, so it scales with the other
        // views instead of using sp.
        binding.emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX ,  ScreenSizeAdapter.getInstance().get45dp());
        binding.emptyText.setTextColor(Color.parseColor("#4cffffff"));
        binding.emptyText.setText(getResources().getString(R.string.SETTINGS_PRESET_EMPTY));

    }

    public final void bindClickListeners() {
        // buttons
        binding.addButton.setOnTouchListener(new AlphaTouchListener(binding.addIcon));
        binding.resetButton.setOnTouchListener(new AlphaTouchListener(binding.resetIcon));
        binding.addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                            listener.onAddClicked() ;
                        }
            }
        });
        binding.resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                            listener.onResetClicked() ;
                        }
            }
        });

        //right left button
        binding.nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next and prev keep currentPage within 0..pageCount-1; setCurrentItem then
                // triggers onPageSelected, which updates the dots.
                if (currentPage < pageCount - 1) {
                    currentPage++;
                    binding.pager.setCurrentItem(currentPage) ;
                }
            }
        });
        binding.prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage > 0) {
                    currentPage--;
                    binding.pager.setCurrentItem(currentPage) ;
                }
            }
        });
    }

    public final void initPager(){
        // Data is loaded before initAdapter because updatePagerItems needs presetGroups and
        // pageCount.
        reloadData() ;
        initAdapter();
        binding.pager.setOverScrollMode(OVER_SCROLL_NEVER);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes as well as arrow clicks.
                currentPage = position ;
                updatePointIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                DebugLog.logPageScroll();
                // While dragging with several pages, the add/reset controls are hidden; any other
                // scroll state (idle or settling) refreshes the visible page and shows them again.
                if(state == ViewPager.SCROLL_STATE_DRAGGING && pageCount > 1) {
                    setControlsVisible(false);
                }else{
                            pagerItems.get(currentPage).refresh();
                    setControlsVisible(true);
                }
            }
        });

        // Dots are built after the pager, so the initial page count and currentPage 0 are
        // reflected.
        buildPointViews();
        updatePointIndicator();
    }

    /**
     * Only the add/reset icons and buttons are toggled; the arrows and dots stay as they are.
     */
    public final void setControlsVisible(boolean visible){
        int visibility = visible ? VISIBLE : GONE ;
        binding.resetIcon.setVisibility(visibility);
        binding.addIcon.setVisibility(visibility);
        binding.resetButton.setVisibility(visibility);
        binding.addButton.setVisibility(visibility);
    }

    public final void initAdapter(){
        // pagerItems must exist before updatePagerItems runs; the adapter is set on the pager only
        // after the pages are created and filled.
        pagerItems = new ArrayList<>();
        adapter = new PresetPagerAdapter();
        adapter.setData(pagerItems);
        updatePagerItems();

        binding.pager.setAdapter(adapter);
    }

    public final void updatePointIndicator(){
        // Lights only the dot at currentPage; with no dot children, nothing changes.
        int childCount = binding.pointContainer.getChildCount();
        if(childCount > 0){
            for(int i = 0 ; i < childCount ; i++){
                FilmPointView pointView = (FilmPointView) binding.pointContainer.getChildAt(i);
                pointView.setActive(false);
                if(i == currentPage){
                    pointView.setActive(true);
                }
            }
        }
    }

    /**
     * Gives press feedback on another view: the target dims while the touched view is held down.
     */
    public static class AlphaTouchListener implements OnTouchListener{
        public View target ;

        public AlphaTouchListener(View target){
            this.target = target ;
        }

        @Override
        public boolean onTouch(final View view, MotionEvent motionEvent) {
            // 点击弹起 ， up or cancel
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // The icon is at 0.3 alpha while pressed.
                    target.setAlpha(0.3f);
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // Full opacity returns 100 ms after release or cancel, and only if the touched
                    // view is still enabled, so a disabled button keeps its dimmed icon. A Handler
                    // built with no looper argument posts to the current thread's looper, here the
                    // UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(view.isEnabled()) {
                                target.setAlpha(1.f);
                            }
                        }
                    }, 100);
                    break;
                }
            }
            // Returning false leaves the event unconsumed, so click handling on the view still
            // runs.
            return false;
        }
    }

    /**
     * Receiver for preset actions forwarded from the page items and for the add and reset buttons.
     */
    public interface PresetSettingListener {
        void onApply(PresetBean bean);
        void onShare(PresetBean bean);
        void onDelete(PresetBean bean);
        void onEdit(PresetBean bean);
        void onRename(PresetBean bean , String newName);
        void onAddClicked();
        void onResetClicked();
    }


}
