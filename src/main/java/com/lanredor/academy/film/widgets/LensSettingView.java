/*
 * Shows a panel that lists the supported cameras as lens items and lets the user switch between
 * them. refreshItems rebuilds the item models from CameraSelector, sizes them with computeScale
 * and notifies LensAdapter. Taps arrive through the adapter's onIndexReset, which gates and
 * debounces them, reports the choice to SelectionListener, and then flips the selected flags on
 * the models, their CameraInfo and any visible holders. show and hide translate the panel and
 * record isHiding, and hide refreshes the items once its animation ends. selectedIndex is shared
 * by refreshItems and the tap handler and must index into items.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.widgets.adapter.layout_manager.AutoLineFeedLayoutManager;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;

import unnamed.AnimationEndListener;
import unnamed.BasePresenter;
import unnamed.CameraInfo;
import unnamed.CameraSelector;
import unnamed.FilterItemViewModel;
import unnamed.LensAdapter;
import unnamed.LensItemHolder;
import unnamed.LensSettingBinding;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewAnimator;

public class LensSettingView extends FrameLayout {

    public LensSettingBinding binding;

    public RecyclerView recyclerView;

    public ArrayList<FilterItemViewModel> items;
    public LensAdapter adapter;

    public LinearLayoutManager linearLayoutManager;

    public ViewGroup.LayoutParams containerParams;

    public boolean autoLineFeed;
    /**
     * Once true, refreshItems stops trying to switch layout managers.
     */
    public boolean layoutManagerSet;
    public AutoLineFeedLayoutManager autoLineFeedLayoutManager;

    /**
     * Translation target used by show, recomputed on every size change.
     */
    public int centerOffset;
    public boolean isHiding;
    /**
     * Position in items of the selected entry; refreshItems sets it to the last supported item
     * marked selected and leaves it as is when none is.
     */
    public int selectedIndex;

    public SelectionListener listener;

    /**
     * canSelect is asked before each tap is handled; onSelected receives the newly chosen camera.
     */
    public interface SelectionListener {
        void onSelected(CameraInfo info);

        boolean canSelect();
    }

    public LensSettingView(@NonNull Context context) {
        this(context, null);
    }

    public LensSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LensSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. a height of 300 on a 2400 px screen with a 120 px navigation bar gives 300 + 2280 /
        // 2 = 1440.
        centerOffset = (int) (h + (ScreenUtils.screenHeight - ScreenUtils.navigationBarHeight) / 2f);
        // A panel that is showing snaps to the new offset with zero duration, so it keeps its
        // place after resizing.
        if (!isHiding) {
            show(0, null);
        }
    }

    public final void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflate
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout is attached directly to this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_lens_setting, this, true);

        // 适配处理
        autoLineFeed = ScreenSizeAdapter.getInstance().isPortrait();
        ConstraintLayout.LayoutParams titleLayoutParams;

        containerParams = binding.container.getLayoutParams();
        containerParams.height = ScreenSizeAdapter.getInstance().getContainerHeight();

        titleLayoutParams = (ConstraintLayout.LayoutParams) binding.titleView.getLayoutParams();
        titleLayoutParams.bottomMargin = ScreenSizeAdapter.getInstance().getBottomMargin();
        binding.titleView.applyTextSize(0, ScreenSizeAdapter.getInstance().get45dp());

        // Title width is the measured upper-case title plus a stroke width, so the label is as
        // wide as its text; the text size is applied first because measureText uses the current
        // paint.
        titleLayoutParams.width = (int) (binding.titleView.getPaint().measureText(getResources().getString(R.string.RECORDING_SETTINGS_TITLE_LENS).toUpperCase()) + ScreenSizeAdapter.strokeWidth);
        binding.titleView.setLayoutParams(titleLayoutParams);
        recyclerView = binding.recyclerView;

        items = new ArrayList<>();
        adapter = new LensAdapter(context, items, new BasePresenter.IndexListener() {
            // Time of the last accepted tap, kept per listener instance for the 200 ms debounce
            // below.
            public long lastClickTime;

            @Override
            public void onIndexChanged(int index) {
            }

            @Override
            public void onIndexReset(int index) {
                // A listener that refuses selection blocks the tap; with no listener, this check
                // is skipped.
                if (listener != null && !listener.canSelect()) {
                    return;
                }

                // 忽略重复选择同一项以及200ms内的重复点击
                if (index == selectedIndex) {
                    return;
                }

                if (System.currentTimeMillis() - lastClickTime < 200) {
                    return;
                }

                // Recorded only for accepted taps, so rejected taps don't extend the debounce
                // window.
                lastClickTime = System.currentTimeMillis();

                FilterItemViewModel previousSelectedItem = items.get(selectedIndex);
                FilterItemViewModel newSelectedItem = items.get(index);

                // Called before any selected flags change, so during the callback the CameraInfo
                // states still mark the previous lens.
                if (listener != null) {
                    listener.onSelected(newSelectedItem.getCameraInfo());
                }

                previousSelectedItem.setSelected(false);
                previousSelectedItem.getCameraInfo().setSelectedState(false);

                newSelectedItem.setSelected(true);
                newSelectedItem.getCameraInfo().setSelectedState(true);

                // Holders are looked up before selectedIndex changes; either may be null when its
                // row isn't laid out, and then only the models carry the new state.
                LensItemHolder previousSelectedHolder = (LensItemHolder) recyclerView.findViewHolderForAdapterPosition(selectedIndex);
                LensItemHolder newSelectedHolder = (LensItemHolder) recyclerView.findViewHolderForAdapterPosition(index);

                selectedIndex = index;

                if (previousSelectedHolder != null) {
                    previousSelectedHolder.setSelected(false);
                }

                if (newSelectedHolder != null) {
                    newSelectedHolder.setSelected(true);
                }
            }
        });
        // Starts horizontal; the auto-line-feed manager is kept ready for switchToAutoLineFeed.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Setting a listener makes the panel clickable, so taps on its empty area are consumed
        // here and don't reach views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearly shouldn't do anything here.
            }
        });
    }

    /**
     * Pads the container horizontally only, with top and bottom at 0; the panel's own padding is
     * not changed.
     */
    public void setPadding(int margin) {
        if (binding.container != null) {
            binding.container.setPadding(margin, 0, margin, 0);
        }
    }

    public LensSettingView setSelectionListener(SelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(int animationTime, AnimationEndListener listener) {
        this.isHiding = false;
        // Animates to the centerOffset position over animationTime; onSizeChanged passes 0 and
        // null here.
        ViewAnimator.animateTranslation(this, 0, centerOffset, animationTime, listener);
    }

    public void hide(int animationTime) {
        this.isHiding = true;
        // Returns to a zero translation and rebuilds the items after the animation ends, so the
        // list is current when the panel next shows.
        ViewAnimator.animateTranslation(this, 0, 0, animationTime, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(View target) {
                super.onAnimationEnd(target);
                refreshItems();
            }
        });
    }

    /**
     * Reports the last requested state; it is true from the moment hide starts, even while the
     * animation is still running.
     */
    public boolean isHidden() {
        return isHiding;
    }

    public void refreshItems() {
        // Only supported cameras become items, so item positions can differ from positions in
        // CameraSelector's list.
        ArrayList<CameraInfo> cameraInfos = CameraSelector.getCameraInfos();
        items.clear();
        for (CameraInfo info : cameraInfos) {
            if (info.isSupported()) {
                FilterItemViewModel item = new FilterItemViewModel();
                item.setTitle(info.getTitle());
                item.setTitleRes(info.getTitleRes());
                item.setCameraInfo(info);
                item.setSelected(info.isSelected());
                item.setItemViewType(6);
                items.add(item);

                if (info.isSelected()) {
                    selectedIndex = items.size() - 1;
                }
            }
        }

        // Attempted on every refresh until a switch has happened once.
        if (!layoutManagerSet) {
            switchToAutoLineFeed();
        }
        // Sizes are set before notifyDataSetChanged so the rebinding picks them up.
        updateItemSizes();
        adapter.notifyDataSetChanged();
    }

    public void updateItemSizes() {
        // Items are square, with both sides equal to 75dp times the shared scale.
        float contentScale = computeScale();
        for (FilterItemViewModel item : items) {
            item.setItemWidth((int) (ScreenSizeAdapter.getInstance().get75dp() * contentScale));
            item.setItemHeight((int) (ScreenSizeAdapter.getInstance().get75dp() * contentScale));
        }
    }

    /**
     * Each item needs its title width + 2 × 75dp + 2 + the stroke width, measured at a 75dp text
     * size. For example, three 100 px titles with 75dp = 150 px and a stroke of 2 need 3 × 404 =
     * 1212 px, so a 1000 px limit gives a scale of 1000 / 1212 ≈ 0.825. An empty list, or content
     * that fits, yields 1.
     */
    public final float computeScale() {
        float contentWidth = 0;
        Paint paint = new Paint();
        paint.setTextSize(ScreenSizeAdapter.getInstance().get75dp());
        paint.setTypeface(FilmApp.getTypeface());

        for (FilterItemViewModel item : items) {
            // A nonzero string resource id takes precedence over the plain title.
            if (item.getTitleRes() != 0) {
                contentWidth += paint.measureText(FilmApp.getAppContext().getResources().getString(item.getTitleRes())) + 2 * ScreenSizeAdapter.getInstance().get75dp() + 2;
            } else {
                contentWidth += paint.measureText(item.getTitle()) + 2 * ScreenSizeAdapter.getInstance().get75dp() + 2;
            }
            contentWidth += ScreenSizeAdapter.strokeWidth;
        }

        float maxContentWidth = ScreenUtils.maxContentWidth;
        if (contentWidth > maxContentWidth) {
            return maxContentWidth / contentWidth;
        }

        return 1.f;
    }

    /**
     * 判断是否适配横排模式
     */
    public final boolean shouldAutoLineFeed() {
        if (autoLineFeed && items != null) {
            items.size();
        }
        return false;
    }

    /**
     * 根据适配条件，切换到适配横排的 LayoutManager
     */
    public final void switchToAutoLineFeed() {
        if (shouldAutoLineFeed()) {
            // Grows the container to the auto-line-feed height and swaps in the other layout
            // manager, a one-time switch.
            containerParams.height = ScreenSizeAdapter.getInstance().getAutoLineFeedHeight();
            recyclerView.setLayoutManager(autoLineFeedLayoutManager);
            layoutManagerSet = true;
        }
    }
}
