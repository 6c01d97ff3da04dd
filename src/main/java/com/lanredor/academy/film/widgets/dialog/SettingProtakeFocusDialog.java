/*
 * A RelativeLayout that shows a list of focus items taken from the FocusManager singleton, with OK
 * and cancel buttons, and reports user actions through a Callback. The constructor runs init,
 * which inflates the binding, sizes the views from the screen size, builds the adapter and wires
 * the click listeners, in that order. Tapping a row, clearing or confirming changes the selected
 * and active state of the shared items list and calls FocusManager save or select. refresh
 * registers a FocusManager listener and sets the OK state; release removes that listener by
 * passing null.
 */
package com.lanredor.academy.film.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lanredor.academy.protake.R;

import java.util.List;

import unnamed.DividerDecoration;
import unnamed.FocusAdapter;
import unnamed.FocusItem;
import unnamed.FocusManager;
import unnamed.GimbalAdapterListener;
import unnamed.ProtakeItem;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.SettingProtakeFocusBinding;
import unnamed.SpUtils;
import unnamed.StringUtils;

public class SettingProtakeFocusDialog extends RelativeLayout {
    /**
     * Inflated in init with this view as parent; every other method reads views through it, so
     * none of them may run before init.
     */
    public SettingProtakeFocusBinding binding;
    /**
     * The same list object is handed to the adapter, so row clicks, clearing and refresh all
     * change what the adapter draws.
     */
    public List<FocusItem> items;
    public FocusAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * May be null; every call site checks it before use.
     */
    public Callback callback;

    public void setOnCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onDismiss and get30dp are called from the FocusManager listener set in refresh; get36dp when
     * clear is pressed with no selected item; get39dp after a row is selected; get42dp when the
     * confirm area is clicked.
     */
    public interface Callback {
        void onDismiss();
        void get30dp();
        void get36dp();
        void get39dp();
        void get42dp();
    }

    public SettingProtakeFocusDialog(Context context) {
        this(context, null);
    }

    public SettingProtakeFocusDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so init runs exactly once whichever constructor is
     * used.
     */
    public SettingProtakeFocusDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sizes the layout from screen height; the parameter is not read. Example with a height of
     * 1920: the frame becomes 1545 wide (1920 × 0.80515295, truncated) and 1035 high (1545 × 0.67,
     * truncated).
     */
    public void layoutPortrait(boolean isNeedResetPortrait){
        int screenHeight = ScreenUtils.getScreenHeight();

        int contentWidth = (int) (screenHeight * 0.80515295F);
        int contentHeight = (int) (contentWidth * 0.67F);

        ViewGroup.LayoutParams previewFrameParams = binding.previewFrame.getLayoutParams();
        previewFrameParams.width = contentWidth;
        previewFrameParams.height = contentHeight;
        binding.previewFrame.setLayoutParams(previewFrameParams);

        binding.okButton.setContentTextColor(Color.WHITE);
        binding.okButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenSizeAdapter.getInstance().getTextSize());

        binding.cancelButton.setContentTextColor(Color.WHITE);
        binding.cancelButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenSizeAdapter.getInstance().getTextSize());

        // margins are proportional to the preview frame width
        RelativeLayout.LayoutParams okButtonParams = (RelativeLayout.LayoutParams) binding.okButton
                .getLayoutParams();
        // With a 1545 frame width the right margin is 159, the bottom margin 136 and the top
        // margin 147, all truncated.
        okButtonParams.rightMargin = (int) (contentWidth * 0.10309278F);
        okButtonParams.bottomMargin = (int) (contentWidth * 0.08836524F);
        okButtonParams.topMargin = (int) (contentWidth * 0.095729016F);
        binding.okButton.setLayoutParams(okButtonParams);

        RelativeLayout.LayoutParams cancelButtonParams = (RelativeLayout.LayoutParams) binding.cancelButton
                .getLayoutParams();
        // The cancel button mirrors the OK button's margins, so the two buttons sit symmetrically.
        cancelButtonParams.leftMargin = okButtonParams.rightMargin;
        cancelButtonParams.bottomMargin = okButtonParams.bottomMargin;
        cancelButtonParams.topMargin = okButtonParams.topMargin;

        binding.cancelButton.setLayoutParams(cancelButtonParams);

        // Horizontal padding equals the button margin, so list rows line up with the buttons.
        binding.recyclerView.setPadding(okButtonParams.rightMargin, 0, okButtonParams.rightMargin, 0);
        RelativeLayout.LayoutParams recyclerViewParams= (RelativeLayout
                .LayoutParams) binding.recyclerView.getLayoutParams();
        // Here height comes from the frame height, not the screen: with a frame of 1035 the top
        // margin is 92 and the list height is 602.
        recyclerViewParams.topMargin = (int) (contentHeight * 0.08955224F);
        recyclerViewParams.height = (int) (contentHeight * 0.58208954F);
        binding.recyclerView.setLayoutParams(recyclerViewParams);

        final String okText = getResources().getString(R.string.BUTTON_OK).toUpperCase();
        final String cancelText =  getResources().getString(R.string.BUTTON_CANCEL).toUpperCase();
        binding.cancelButton.setText(cancelText);
        binding.okButton.setText(okText);

        // Runs later on the UI thread and reads the button's layout params again, so it works from
        // the margins set above.
        binding.okButton.post(new Runnable() {
            @Override
            public void run() {
                // okButton
                float okTextWidth = binding.okButton.getPaint().measureText(okText);
                RelativeLayout.LayoutParams okButtonParams = (RelativeLayout
                        .LayoutParams) binding.okButton.getLayoutParams();
                okButtonParams.width = (int) (okTextWidth + ScreenSizeAdapter.strokeWidth);
                binding.okButton.setLayoutParams(okButtonParams);
                // confirmButton
                RelativeLayout.LayoutParams confirmButtonParams = (RelativeLayout.LayoutParams)
                        binding.confirmButton.getLayoutParams();
                // The confirm area covers the OK button plus its right margin on both sides. Its
                // height is 44dp in pixels plus the bottom margin, which gives a larger touch
                // target than the text alone.
                confirmButtonParams.width = okButtonParams.width + okButtonParams
                        .rightMargin + okButtonParams.rightMargin;
                confirmButtonParams.height = ScreenUtils.dpToPx(44f) + okButtonParams.bottomMargin;
                binding.confirmButton.setLayoutParams(confirmButtonParams);
            }
        });

        binding.cancelButton.post(new Runnable() {
            @Override
            public void run() {
                // cancelButton
                float cancelTextWidth = binding.cancelButton.getPaint().measureText(cancelText);
                RelativeLayout.LayoutParams cancelButtonParams = (RelativeLayout
                        .LayoutParams) binding.cancelButton.getLayoutParams();
                cancelButtonParams.width = (int) (cancelTextWidth + ScreenSizeAdapter.strokeWidth);
                binding.cancelButton.setLayoutParams(cancelButtonParams);
                // clearButton
                RelativeLayout.LayoutParams clearButtonParams = (RelativeLayout.LayoutParams)
                        binding.clearButton.getLayoutParams();
                // The clear area is sized from the cancel button the same way: its width plus
                // twice the left margin.
                clearButtonParams.width = cancelButtonParams.width + cancelButtonParams
                        .leftMargin + cancelButtonParams.leftMargin;
                clearButtonParams.height = ScreenUtils.dpToPx(44f) + cancelButtonParams.bottomMargin;
                binding.clearButton.setLayoutParams(clearButtonParams);

            }
        });

        // button
        binding.okButton.setDrawBorder(false);
        binding.cancelButton.setDrawBorder(false);
        // Begins dimmed and disabled; only refresh or onItemsChanged turns them back on, when an
        // active item exists.
        binding.okButton.setAlpha(0.2f);
        binding.confirmButton.setEnabled(false);
    }

    public final void init() {
        // attachToRoot is true, so the inflated content becomes this view's child. layoutViews and
        // setupRecyclerView must come after this call because both use binding.
        binding = SettingProtakeFocusBinding.inflate(
                LayoutInflater.from(getContext()), this, true);

        layoutViews();
        setupRecyclerView();
        bindListeners();
    }

    public final void initAdapter() {
        // The list comes from the FocusManager singleton and is not copied here, so changes
        // FocusManager makes to it are what the adapter shows.
        items = FocusManager.getInstance().getFocusItems();
        adapter = new FocusAdapter(getContext(), items, new GimbalAdapterListener() {

            @Override
            public void onItemRemoved(int position) {

            }

            @Override
            public void onItemChanged(int position, int total, Object payload) {

            }

            @Override
            public void onItemClick(int position) {
                // Nothing happens when StringUtils.isNotEmpty rejects the list.
                if (StringUtils.isNotEmpty(items)) {
                    FocusItem focusItem = items.get(position);
                    ProtakeItem curItem = focusItem.getProtakeItem();
                    ProtakeItem proTakeItem = null;

                    // find the previously chosen entry so it can be cleared first
                    int selPosition = -1;
                    for (int i = 0; i < items.size(); i++) {
                        FocusItem focusItem1 = items.get(i);
                        if (!focusItem1.isSelected()) {
                            if (focusItem1.getProtakeItem() != null &&
                                    focusItem1.getProtakeItem().isActive()) {
                                selPosition = i;
                                proTakeItem = focusItem1.getProtakeItem();
                            }
                        } else {
                            selPosition = i;
                        }
                    }
                    // Example: A is selected and B is tapped. The scan gives index 0, A is
                    // deselected, and since 0 is not B's index the code goes on to select B.
                    if (selPosition != -1) {
                        FocusItem focusItem2 = items.get(selPosition);
                        focusItem2.setSelected(false);
                        if (proTakeItem != null) {
                            // Clears the stored history key, resets the found item and persists
                            // through FocusManager save.
                            SpUtils.putString("protake_focus_his_sp", "");
                            proTakeItem.reset();
                            FocusManager.getInstance().save();
                        }

                        // Each clear dims OK and disables confirm again until refresh sees an
                        // active item.
                        binding.okButton.setAlpha(0.2f);
                        binding.confirmButton.setEnabled(false);
                        adapter.notifyDataSetChanged();

                        // Tapping the entry that was just cleared only toggles it off; it is not
                        // selected again.
                        if (selPosition == position) {
                            return;
                        }
                    }

                    // Only an item whose ProtakeItem exists and is not yet active can be selected.
                    // FocusManager select is called after the row is marked and redrawn.
                    if (curItem != null && !curItem.isActive()) {
                        focusItem.setSelected(true);
                        adapter.notifyDataSetChanged();

                        FocusManager.getInstance().select(focusItem);

                        if(callback != null){
                            callback.get39dp();
                        }
                    }
                }
            }
        });
    }

    public final void setupRecyclerView() {
        // The adapter must exist before setAdapter below.
        initAdapter();

        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);
        // Turning off nested scrolling leaves the list to scroll by itself inside the dialog.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        DividerDecoration dividerDecoration = new DividerDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.zhiyun_divider_item));
        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        // With no animator, notifyDataSetChanged redraws rows at once. The two calls above change
        // only the default animator before it is dropped.
        binding.recyclerView.setItemAnimator(null);
    }

    public final void bindListeners() {
        // A tap anywhere on the layout that no child handles acts like pressing clear.
        this.setOnClickListener(view -> binding.clearButton.performClick());

        // This area is disabled until an active item exists, so get42dp is reached only then.
        binding.confirmButton.setOnClickListener(view -> {
            if (callback != null) {
                callback.get42dp();
            }
        });

        // The first press deselects and resets the first selected item, saves, redraws and returns
        // without calling back. When no item is selected, the press goes to get36dp instead.
        binding.clearButton.setOnClickListener(view -> {
            if (StringUtils.isNotEmpty(items)) {
                for (FocusItem item : items) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        ProtakeItem protakeItem = item.getProtakeItem();
                        if (protakeItem != null) {
                            protakeItem.reset();
                            FocusManager.getInstance().save();
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
            if(callback != null){
                callback.get36dp();
            }
        });
    }


    public void refresh() {
        // The listener is registered again on every refresh, replacing any earlier one until
        // release clears it.
        FocusManager.getInstance().setListener(new FocusManager.FocusListener() {
            @Override
            public void onReady() {
                if(callback != null){
                    callback.get30dp();
                }
            }

            @Override
            public void onDismiss() {
                if(callback != null){
                    callback.onDismiss();
                }
            }

            @Override
            public void onItemsChanged() {
                // post runs this on this view's UI thread, whichever thread calls onItemsChanged.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Starts from the disabled state; the loop has no break, so one active
                        // item anywhere is enough to enable OK.
                        binding.okButton.setAlpha(0.2f);
                        binding.confirmButton.setEnabled(false);
                        if (StringUtils.isNotEmpty(items)) {
                            for (FocusItem item : items) {
                                ProtakeItem protakeItem = item.getProtakeItem();
                                if (protakeItem != null && protakeItem.isActive()) {
                                    binding.okButton.setAlpha(1f);
                                    binding.confirmButton.setEnabled(true);
                                }
                            }
                        }
                    }
                });
            }
        });

        // Same rule as onItemsChanged, applied right away: OK is enabled when at least one
        // ProtakeItem is active.
        boolean isSelected = false;
        if (StringUtils.isNotEmpty(items)) {
            for (FocusItem item : items) {
                ProtakeItem protakeItem = item.getProtakeItem();
                if (protakeItem != null && protakeItem.isActive()) {
                    isSelected = true;
                }
            }
        }

        // adapter is set in init, so refresh relies on the constructor having finished.
        adapter.notifyDataSetChanged();

        if (isSelected) {
            binding.okButton.setAlpha(1f);
            binding.confirmButton.setEnabled(true);
        } else {
            binding.okButton.setAlpha(0.2f);
            binding.confirmButton.setEnabled(false);
        }

        // Called last, after the new listener and the button state are in place.
        FocusManager.getInstance().notifyChanged();
    }

    public void release() {
        // Passes null in place of the listener that refresh registered.
        FocusManager.getInstance().setListener(null);
    }

    /**
     * Default layout, sized from screen width. Example with 1080: the content width is 816 (1080 ×
     * 0.75567424), then 978 after × 1.1996466; the compound assignment truncates back to int. The
     * height is 969.
     */
    public final void layoutViews() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        ScreenUtils.initScreen();
        int contentWidth = (int) (screenWidth * 0.75567424F);
        contentWidth *= 1.1996466F;

        int contentHeight = (int) (screenWidth * 0.89750445F);
        ViewGroup.LayoutParams previewFrameParams = binding.previewFrame.getLayoutParams();
        previewFrameParams.width = contentWidth;
        previewFrameParams.height = contentHeight;
        binding.previewFrame.setLayoutParams(previewFrameParams);

        binding.okButton.setContentTextColor(Color.WHITE);
        binding.okButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenSizeAdapter.getInstance().getTextSize());

        binding.cancelButton.setContentTextColor(Color.WHITE);
        binding.cancelButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX,
                ScreenSizeAdapter.getInstance().getTextSize());

        // margins are proportional to the preview frame width
        RelativeLayout.LayoutParams okButtonParams = (RelativeLayout.LayoutParams) binding.okButton
                .getLayoutParams();
        // With a 978 frame width the right margin is 100, the bottom margin 86 and the top margin
        // 93.
        okButtonParams.rightMargin = (int) (contentWidth * 0.10309278F);
        okButtonParams.bottomMargin = (int) (contentWidth * 0.08836524F);
        okButtonParams.topMargin = (int) (contentWidth * 0.095729016F);
        binding.okButton.setLayoutParams(okButtonParams);

        RelativeLayout.LayoutParams cancelButtonParams = (RelativeLayout.LayoutParams) binding.cancelButton
                .getLayoutParams();
        cancelButtonParams.leftMargin = okButtonParams.rightMargin;
        cancelButtonParams.bottomMargin = okButtonParams.bottomMargin;
        cancelButtonParams.topMargin = okButtonParams.topMargin;

        binding.cancelButton.setLayoutParams(cancelButtonParams);

        binding.recyclerView.setPadding(okButtonParams.rightMargin, 0, okButtonParams.rightMargin, 0);

        RelativeLayout.LayoutParams recyclerViewParams= (RelativeLayout
                .LayoutParams) binding.recyclerView.getLayoutParams();
        // Unlike layoutPortrait, the list's top margin and height come from screen width: with
        // 1080 they are 57 and 710.
        recyclerViewParams.topMargin = (int) (screenWidth * 0.053475935F);
        recyclerViewParams.height = (int) (screenWidth * 0.657754F);

        binding.recyclerView.setLayoutParams(recyclerViewParams);

        final String okText = getResources().getString(R.string.BUTTON_OK).toUpperCase();
        final String cancelText =  getResources().getString(R.string.BUTTON_CANCEL).toUpperCase();
        binding.cancelButton.setText(cancelText);
        binding.okButton.setText(okText);

        // Same deferred sizing as in layoutPortrait: the OK button width is its measured text plus
        // the stroke width, and the confirm area wraps it with twice the right margin.
        binding.okButton.post(new Runnable() {
            @Override
            public void run() {
                // okButton
                float okTextWidth = binding.okButton.getPaint().measureText(okText);
                RelativeLayout.LayoutParams okButtonParams = (RelativeLayout
                        .LayoutParams) binding.okButton.getLayoutParams();
                okButtonParams.width = (int) (okTextWidth + ScreenSizeAdapter.strokeWidth);
                binding.okButton.setLayoutParams(okButtonParams);
                // confirmButton
                RelativeLayout.LayoutParams confirmButtonParams = (RelativeLayout.LayoutParams)
                        binding.confirmButton.getLayoutParams();
                confirmButtonParams.width = okButtonParams.width + okButtonParams
                        .rightMargin + okButtonParams.rightMargin;
                confirmButtonParams.height = ScreenUtils.dpToPx(44f) + okButtonParams.bottomMargin;
                binding.confirmButton.setLayoutParams(confirmButtonParams);
            }
        });

        // The cancel button and clear area are sized the same way from the cancel text and its
        // left margin.
        binding.cancelButton.post(new Runnable() {
            @Override
            public void run() {
                // cancelButton
                float cancelTextWidth = binding.cancelButton.getPaint().measureText(cancelText);
                RelativeLayout.LayoutParams cancelButtonParams = (RelativeLayout
                        .LayoutParams) binding.cancelButton.getLayoutParams();
                cancelButtonParams.width = (int) (cancelTextWidth + ScreenSizeAdapter.strokeWidth);
                binding.cancelButton.setLayoutParams(cancelButtonParams);
                // clearButton
                RelativeLayout.LayoutParams clearButtonParams = (RelativeLayout.LayoutParams)
                        binding.clearButton.getLayoutParams();
                clearButtonParams.width = cancelButtonParams.width + cancelButtonParams
                        .leftMargin + cancelButtonParams.leftMargin;
                clearButtonParams.height = ScreenUtils.dpToPx(44f) + cancelButtonParams.bottomMargin;
                binding.clearButton.setLayoutParams(clearButtonParams);

            }
        });

        // button
        binding.okButton.setDrawBorder(false);
        binding.cancelButton.setDrawBorder(false);
        // Dimmed and disabled at construction; refresh decides the real state later.
        binding.okButton.setAlpha(0.2f);
        binding.confirmButton.setEnabled(false);
    }
}
