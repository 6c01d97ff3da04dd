/*
 * Shows a panel with a horizontal RecyclerView of selectable items taken from CameraSelector's
 * registry, an on/off switch and a title, laid out differently in portrait and landscape. initView
 * sizes the children from ScreenSizeAdapter and wires both the adapter's tap callback and the
 * switch to an optional SelectionCallback. show() rebuilds the list from the registry, restoring
 * the selected index and scaling item sizes, then slides the view to translation 0. hide() slides
 * it down by offsetY, which onSizeChanged computes. The tap handler keeps selection in three
 * places in step: selectedIndex, each view model and that model's RegistryItem.
 */
package com.lanredor.academy.film.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;

import unnamed.AnimationEndListener;
import unnamed.BasePresenter;
import unnamed.CameraSelector;
import unnamed.CameraSettings;
import unnamed.FilterItemViewModel;
import unnamed.LayoutZebraSettingBinding;
import unnamed.RegistryItem;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewAnimator;
import unnamed.ZebraItemAdapter;
import unnamed.ZebraItemViewHolder;

public class ZebraSettingView extends FrameLayout{
    /**
     * refreshItems clears and refills this same list, which is the one passed to the adapter's
     * constructor.
     */
    public ArrayList<FilterItemViewModel> items;
    public ZebraItemAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Position of the selected item in items, or -1 when nothing is selected.
     */
    public int selectedIndex = -1;
    /**
     * Downward translation that hide animates to; set in onSizeChanged from the view height.
     */
    public int offsetY;
    public LayoutZebraSettingBinding binding;
    public RecyclerView recyclerView;
    public SwitchButton switchButton;
    public SelectionCallback listener;
    /**
     * Set by show and cleared by hide, so it marks whether the panel is meant to be visible;
     * onSizeChanged reads it to decide whether to snap the view out of sight.
     */
    public boolean animating;

    /**
     * canSwitch gates both item taps and switch toggles, and onSelectionChanged receives the new
     * index or -1 when the selection is cleared.
     */
    public interface SelectionCallback{
        void onSwitchChanged(boolean isChecked);
        boolean canSwitch();
        void onSelectionChanged(int index);
    }
    public ZebraSettingView( @NonNull Context context) {
        this(context, null);
    }

    public ZebraSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZebraSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_zebra_setting, this, true);
        LinearLayout container = binding.container;
        ViewGroup.LayoutParams containerLp = container.getLayoutParams();
        binding.titleView.applyInset(0, ScreenSizeAdapter.getInstance().get45dp());
        ConstraintLayout.LayoutParams titleViewLp = (ConstraintLayout.LayoutParams)binding.titleView.getLayoutParams();
        titleViewLp.bottomMargin = ScreenSizeAdapter.getInstance().getBottomMargin();
        // The title is exactly as wide as its upper-cased text measured with the view's own paint,
        // plus textPadding.
        titleViewLp.width = (int)(binding.titleView.getPaint().measureText(getResources().getString(R.string.RECORDING_SETTINGS_TITLE_ASSISTANTS).toUpperCase()) + ScreenSizeAdapter.textPadding);
        binding.titleView.applyInset(0, ScreenSizeAdapter.getInstance().get45dp());
        recyclerView = binding.recyclerView;
        switchButton = binding.switchButton;
        binding.autoLabel.setContentTextColor(Color.WHITE);
        binding.autoLabel.applyInset(0, ScreenSizeAdapter.getInstance().getRowInset());
        switchButton.setTextSize(ScreenSizeAdapter.getInstance().getSwitchTextSize());
        LinearLayout.LayoutParams switchContainerLp = (LinearLayout.LayoutParams)binding.switchContainer.getLayoutParams();
        switchContainerLp.width = ScreenSizeAdapter.getInstance().get75dp();
        binding.switchContainer.setLayoutParams(switchContainerLp);
        RelativeLayout.LayoutParams switchButtonLp = (RelativeLayout.LayoutParams)switchButton.getLayoutParams();
        switchButtonLp.width = ScreenSizeAdapter.getInstance().getCutoutLeft();
        switchButtonLp.height = ScreenSizeAdapter.getInstance().getCutoutTop();
        switchButton.setLayoutParams(switchButtonLp);
        RelativeLayout.LayoutParams autoLabelLp = (RelativeLayout.LayoutParams)binding.autoLabel.getLayoutParams();
        autoLabelLp.width = (int)(binding.autoLabel.getPaint().measureText(getResources().getString(R.string.RECORDING_ASSISTANTS_AUTO).toUpperCase()) + ScreenSizeAdapter.textPadding);
        Paint.FontMetrics fm = binding.autoLabel.getPaint().getFontMetrics();
        // Height covers the full glyph extent (bottom minus top of the font metrics) plus
        // textPadding.
        autoLabelLp.height = (int)(fm.bottom - fm.top + ScreenSizeAdapter.textPadding);
        binding.autoLabel.setLayoutParams(autoLabelLp);
        LinearLayout.LayoutParams hintRowLystParams = (LinearLayout.LayoutParams)binding.hintRow.getLayoutParams();
        // In portrait the container stacks its rows vertically and hides the switch container. In
        // landscape it lays them out in one horizontal row and shows the switch container.
        if(ScreenSizeAdapter.getInstance().isPortrait()){
            containerLp.height = ScreenSizeAdapter.getInstance().getPortraitRowHeight();
            container.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams recyclerViewLp = (LinearLayout.LayoutParams)recyclerView.getLayoutParams();
            recyclerViewLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerViewLp.height = ScreenSizeAdapter.getInstance().getRowHeight();
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            recyclerView.setLayoutParams(recyclerViewLp);
            // This reuses the width already set on switchButtonLp above, so that assignment must
            // come first.
            hintRowLystParams.width = switchButtonLp.width;
            hintRowLystParams.height = ScreenSizeAdapter.getInstance().getRowHeight();
            hintRowLystParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.hintRow.setLayoutParams(hintRowLystParams);
            binding.switchContainer.setVisibility(View.GONE);
        }
        else{
            containerLp.height = ScreenSizeAdapter.getInstance().getRowHeight();
            container.setOrientation(LinearLayout.HORIZONTAL);
            hintRowLystParams.leftMargin = (int)(ScreenSizeAdapter.getInstance().get75dp() - switchButton.getViewRealPadding() + ScreenSizeAdapter.getInstance().getTextSizeRatio());
            binding.hintRow.setLayoutParams(hintRowLystParams);
            binding.switchContainer.setVisibility(View.VISIBLE);
        }
        items = new ArrayList<>();
        adapter = new ZebraItemAdapter(context, items, new BasePresenter.IndexListener() {
            // Time of the last accepted tap; kept in this single listener instance, so it spans
            // all taps.
            private long lastClickTime;

            @Override
            public void onIndexReset(int index) {
                // Taps are dropped while the callback forbids switching; with no callback set,
                // every tap passes this check.
                if (listener == null || listener.canSwitch()) {
                    // Ignore taps that follow the previous one within 200 ms
                    if (System.currentTimeMillis() - lastClickTime >= 200) {
                        lastClickTime = System.currentTimeMillis();
                        // Tapping the selected item again clears the selection
                        if (index == selectedIndex) {
                            // If the index matches but the model is not marked selected, execution
                            // falls through and the item is selected again below.
                            FilterItemViewModel selectedItemVM = items.get(index);
                            if (selectedItemVM.isSelected()) {
                                selectedItemVM.setSelected(false);
                                selectedItemVM.getRegistryItem().setSelected(false);
                                ZebraItemViewHolder holder = (ZebraItemViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
                                if (holder != null) {
                                    holder.setChecked(false);
                                }
                                if (listener != null) {
                                    listener.onSelectionChanged(-1);
                                }
                                selectedIndex = -1;
                                return;
                            }
                        }
                        // Selecting a new item, for example from selectedIndex 2 to tap 4: the
                        // callback gets 4, item 2's model and registry item are cleared, item 4's
                        // are set, the holders are updated and selectedIndex becomes 4.
                        FilterItemViewModel preSelectedItemVM = null;
                        if (selectedIndex != -1) {
                            preSelectedItemVM = items.get(selectedIndex);
                        }
                        FilterItemViewModel itemVM = items.get(index);
                        if (listener != null) {
                            listener.onSelectionChanged(index);
                        }

                        if (preSelectedItemVM != null) {
                            preSelectedItemVM.setSelected(false);
                            preSelectedItemVM.getRegistryItem().setSelected(false);
                        }

                        itemVM.setSelected(true);
                        itemVM.getRegistryItem().setSelected(true);
                        // Both holders are looked up before selectedIndex is overwritten, so
                        // preHolder is the old row. A null result means that position is not
                        // currently laid out (or is -1), and its row is skipped.
                        ZebraItemViewHolder preHolder = (ZebraItemViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedIndex);
                        ZebraItemViewHolder holder = (ZebraItemViewHolder) recyclerView.findViewHolderForAdapterPosition(index);

                        selectedIndex = index;
                        if (preHolder != null) {
                            preHolder.setChecked(false);
                        }
                        if (holder != null) {
                            holder.setChecked(true);
                        }
                    }
                }
            }

            @Override
            public void onIndexChanged(int index) {

            }
        });

        // Items run left to right, not reversed.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Setting a click listener makes the panel clickable, so touches on its empty areas are
        // consumed here rather than reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Toggles are forwarded to the callback. canCheck lets the callback veto a toggle, and
        // with no callback toggling is allowed.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(listener != null){
                    listener.onSwitchChanged(isChecked);
                }
            }

            @Override
            public boolean canCheck() {
                if(listener != null){
                    return listener.canSwitch();
                }
                return true;
            }
        });
    }

    public ZebraSettingView setCallback(SelectionCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Clears animating before sliding down, so a later onSizeChanged keeps the panel hidden.
     */
    public void hide(int duration, AnimationEndListener listener){
        this.animating = false;
        ViewAnimator.animateTranslation(this, 0, offsetY, duration, listener);
    }

    /**
     * Refreshes the items before sliding in, so the list shown matches the current registry.
     */
    public void show(int duration){
        this.animating = true;
        refreshItems();
        ViewAnimator.animateTranslation(this, 0, 0, duration, new AnimationEndListener() {
            @Override
            public void onAnimationEnd(View view) {
                super.onAnimationEnd(view);
            }
        });
    }

    public boolean isAnimating(){
        return animating;
    }

    /**
     * These static accessors read or write fields of the given instance; setSelectedIndex returns
     * the value it stores.
     */
    public static SelectionCallback getCallback(ZebraSettingView zebraSettingView) {
        return zebraSettingView.listener;
    }

    public static int getSelectedIndex(ZebraSettingView zebraSettingView) {
        return zebraSettingView.selectedIndex;
    }

    public static ArrayList getItems(ZebraSettingView zebraSettingView) {
        return zebraSettingView.items;
    }

    public static RecyclerView getRecyclerView(ZebraSettingView zebraSettingView) {
        return zebraSettingView.recyclerView;
    }

    public static int setSelectedIndex(ZebraSettingView zebraSettingView, int selectedIndex) {
        return zebraSettingView.selectedIndex = selectedIndex;
    }

    public void refreshItems(){
        ArrayList<RegistryItem> registryItems = CameraSelector.getRegistryItems();
        // The switch's checked state reflects whether CameraSettings reports status 1.
        switchButton.setChecked(false, CameraSettings.getInstance().getStatus() == 1);
        // Reset to -1 (none) so an index from an earlier, longer list does not survive.
        selectedIndex = -1;
        items.clear();
        for(RegistryItem item : registryItems){
            FilterItemViewModel itemVM = new FilterItemViewModel();
            itemVM.setWidth(item.getWidth());
            itemVM.setLabel(item.getLabel());
            itemVM.setRegistryItem(item);
            itemVM.setSelected(item.isSelected());
            items.add(itemVM);
            // If several registry items are selected, the last one in the list becomes
            // selectedIndex.
            if(item.isSelected()){
                selectedIndex = items.size() - 1;
            }
        }
        // Sizes are applied before notifyDataSetChanged, so the rebind uses the final scaled
        // sizes.
        applyScale();
        adapter.notifyDataSetChanged();
    }

    // Shrinks the items when their labels do not fit into the available width
    public final float computeScaleFactor(){
        // Each item's estimated width is its label measured at a text size of get75dp, plus twice
        // get75dp, plus 2. The label comes from the resource id when that id is non-zero and from
        // the plain label otherwise. For example, a total of 1200 against 900 available gives a
        // scale of 0.75; if the total fits, the scale stays 1.
        Paint paint = new Paint();
        paint.setTextSize(ScreenSizeAdapter.getInstance().get75dp());
        paint.setTypeface(FilmApp.getAppTypeface());
        float totalWidth = 0;
        for(FilterItemViewModel itemVM : items){
            float textWidth = paint.measureText(itemVM.getLabelResId() != 0 ? getResources().getString(itemVM.getLabelResId()) : itemVM.getLabel());
            totalWidth += textWidth + ScreenSizeAdapter.getInstance().get75dp() * 2 + 2.0F;
        }
        float itemsContainerWidth = ScreenUtils.getAvailableWidth(getContext());
        float scale = 1;
        if(totalWidth > itemsContainerWidth){
            scale = itemsContainerWidth / totalWidth;
        }
        return scale;
    }

    public final void applyScale(){
        float scale = computeScaleFactor();
        for(FilterItemViewModel itemVM : items){
            // Every item gets the same square size, get75dp times the scale, truncated to int: 150
            // at a scale of 0.75 gives 112.
            itemVM.setWidth((int)(ScreenSizeAdapter.getInstance().get75dp() * scale));
            itemVM.setHeight((int)(ScreenSizeAdapter.getInstance().get75dp() * scale));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Translation that moves the view out of sight when hidden
        this.offsetY = (int)(h + (ScreenUtils.screenHeight - ScreenUtils.statusBarHeight) / 2f);
        // When the panel is not meant to be shown, a zero-duration hide moves it straight to the
        // new offset so a resize never leaves it visible.
        if(!animating){
            hide(0, null);
        }

    }

    /**
     * Only horizontal padding is applied, and vertical padding is forced to 0; nothing happens if
     * the binding has no container.
     */
    public void setPadding(int padding) {
        if (binding.container != null) {
            binding.container.setPadding(padding, 0, padding, 0);
        }
    }
}
