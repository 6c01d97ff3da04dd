/*
 * A FrameLayout that shows preset groups in a vertical RecyclerView and passes row gestures on to
 * an OnPresetActionListener. Construction inflates the binding, builds the list, adapter and
 * decorations, styles the empty-state text, and then loads presets from DeviceManager. The adapter
 * is built with the presets list object itself, so reloads clear and refill that list in place and
 * then notify the adapter instead of assigning a new list. Selection state lives on each
 * PresetGroup: enterRenameFirstItem sets it on row zero, and clearSelection resets it, hides
 * keyboards and refreshes.
 */
package com.lanredor.academy.film.widgets.setting;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerDecoration;
import unnamed.DeviceManager;
import unnamed.GimbalAdapterListener;
import unnamed.PresetAdapter;
import unnamed.PresetBean;
import unnamed.PresetGroup;
import unnamed.PresetSettingBinding;
import unnamed.ProjectItemViewHolder;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.StringUtils;

public class PortraitPresetSettingView extends FrameLayout {
    public PresetSettingBinding binding;
    /**
     * Created in initRecyclerView before the adapter is built. Each entry wraps one PresetBean and
     * carries that row's selected flag.
     */
    public List<PresetGroup> presets;
    public PresetAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * May stay null, so every callback checks it before forwarding.
     */
    public OnPresetActionListener listener;

    public interface OnPresetActionListener{
        void onPresetEdit(PresetBean bean);
        void onPresetRename(PresetBean bean, String name);
        void onPresetLongClick(PresetBean bean);
        void onPresetDelete(PresetBean bean);
        void onPresetApply(PresetBean bean);
    }

    public PortraitPresetSettingView(@NonNull Context context) {
        this(context, null);
    }

    public PortraitPresetSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitPresetSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Works only after construction, because presets is created there. Unlike loadPresets, this
     * leaves the empty view's visibility unchanged.
     */
    public void setData(List<PresetGroup> list){
        if(StringUtils.isNotEmpty(presets)){
            presets.clear();
        }
        presets.addAll(list);

        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
    public void setOnButtonClick(OnPresetActionListener listener){
        this.listener = listener;
    }

    /**
     * Runs after presets exists, since the adapter receives that list. Callback positions index
     * straight into presets to find the bean.
     */
    public final void initAdapter(){
        adapter = new PresetAdapter(getContext(), presets, new GimbalAdapterListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onItemLongClick(int position) {
                if (listener != null) listener.onPresetLongClick(presets.get(position).getBean());
            }

            @Override
            public void onItemAction(int position, int action, Object value) {
                switch (action) {
                    // rename, value carries the new name
                    case 1:
                        if (listener != null)
                            listener.onPresetRename(presets.get(position).getBean(), (String)value);
                        break;
                    // edit
                    case 2:
                        if (listener != null) listener.onPresetEdit(presets.get(position).getBean());
                        break;
                    // apply
                    case 4:
                        if (listener != null) listener.onPresetApply(presets.get(position).getBean());
                        break;
                    // delete
                    case 3:
                        if (listener != null) listener.onPresetDelete(presets.get(position).getBean());
                        break;
                    // value carries another item's position
                    case 5:
                        // A value of -1 means no other row. For example, value 2 from position 0
                        // redraws every row, while value 0 from position 0 does nothing.
                        int pos = (Integer) value;
                        if (pos != -1 && pos != position)
                            adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    public final void initRecyclerView(){
        binding.recyclerView.setPadding(ScreenUtils.dpToPx(30.0f), 0, ScreenUtils.dpToPx(30.0f), 0);
        // Must come before initAdapter, or the adapter would be built with a null list.
        presets = new ArrayList<>();
        initAdapter();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), 1);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(
                getContext(), R.drawable.preset_divider_item2));
        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        binding.recyclerView.setItemAnimator(null);
    }

    public void refresh(){
        RecyclerView.Adapter recyclerAdapter = adapter;
        if(recyclerAdapter != null){
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds presets from the device list. The bean reported as current is left out, so if it is
     * the only preset, the empty view is shown.
     */
    public final void loadPresets() {
        presets.clear();
        List<PresetBean> list = DeviceManager.getInstance().getPresetList();
        if (StringUtils.isNotEmpty(list)) {
            for (PresetBean bean: list) {
                if (bean.isCurrent()) continue;
                PresetGroup group = new PresetGroup();
                group.setBean(bean);
                presets.add(group);
            }
        }

        // The empty view is shown only when no other presets are left after filtering.
        if (StringUtils.isNotEmpty(presets)) {
            binding.emptyView.setVisibility(GONE);
        } else {
            binding.emptyView.setVisibility(VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * The order matters: the binding must exist before the list is set up, and loadPresets needs
     * both the adapter and emptyView.
     */
    public final void initView(){
        binding = PresetSettingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initRecyclerView();

        binding.emptyText.setTypeface(FilmApp.getTypeface());
        binding.emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().getTextSize());
        binding.emptyText.setTextColor(Color.parseColor("#4cffffff"));
        binding.emptyText.setText(getResources().getString(R.string.SETTINGS_PRESET_EMPTY));

        loadPresets();
    }

    /**
     * Mode 1 also jumps back to the top before reloading; every other mode only reloads.
     */
    public void onModeChanged(int mode) {
        if (mode == 1) binding.recyclerView.scrollToPosition(0);
        loadPresets();
    }

    /**
     * Does nothing unless row 0 is currently laid out and bound by a ProjectItemViewHolder. In
     * that case the selection flag is not set either.
     */
    public void enterRenameFirstItem() {
        if (layoutManager != null) {
            // The view of adapter position 0, or null while it is scrolled out of the list.
            View view = layoutManager.findViewByPosition(0);
            if (view != null && binding.recyclerView.getChildViewHolder(view) instanceof ProjectItemViewHolder) {
                presets.get(0).setSelected(true);
                ProjectItemViewHolder holder = (ProjectItemViewHolder) binding.recyclerView.getChildViewHolder(view);
                holder.setSelection(0);
                holder.enterRenameMode();
            }
        }
    }
    /**
     * Returns true when at least one group was selected, so the caller can tell whether anything
     * changed.
     */
    public boolean clearSelection(){
        boolean onNeedRefresh = false;

        if(StringUtils.isNotEmpty(presets)){
            for (int i = 0; i < presets.size(); i++) {
                PresetGroup presetGroup = presets.get(i);
                if(presetGroup.isSelected()){
                    presetGroup.setSelected(false);
                    onNeedRefresh = true;

                    // getChildAt takes an index among the child views currently attached. If it
                    // returns null or a different holder type, the keyboard step is skipped, but
                    // the flag has already been cleared.
                    View view = layoutManager.getChildAt(i);
                    if (view != null && binding.recyclerView.getChildViewHolder(view) instanceof ProjectItemViewHolder) {
                        ProjectItemViewHolder holder = (ProjectItemViewHolder) binding.recyclerView.getChildViewHolder(view);
                        holder.hideKeyboard();
                    }
                }
            }

        }

        // Rebinding happens only when some flag actually changed, so an empty or unselected list
        // costs no redraw.
        if(onNeedRefresh){
            refresh();
        }
        return onNeedRefresh;
    }
}
