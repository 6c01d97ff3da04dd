/*
 * Row view holder for a list of PresetGroup items: the constructor sizes every child view from the
 * screen width and ScreenSizeAdapter, and bind wires the row's buttons to the
 * GimbalAdapterListener with numeric action codes. Before running its own action, each button
 * first checks whether another row in the data source is selected and, if so, sends the
 * switch-selection action instead. Renaming is a mode toggle: enterRenameMode swaps the name label
 * and action icons for the edit field and save button, and commitRename writes the text back to
 * both the label and the item's PresetBean before restoring the normal layout via exitRenameMode.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanredor.academy.protake.R;

import com.lanredor.academy.film.FilmApp;

import java.util.List;

public class ProjectItemViewHolder extends ClickableViewHolder<PresetGroup> {
    public TextView nameText;
    public EditText renameEdit;

    public View renameLayout, qrLayout, reloadLayout, deleteLayout;
    public View renameIcon, qrIcon, reloadIcon, deleteIcon;
    public View saveLayout, saveView;
    public TextView saveText;

    public GimbalAdapterListener listener;


    /**
     * The listener must also implement GimbalAdapterListener, or the cast below throws. Row height
     * is a fixed fraction of screen width; for a 1080 px wide screen it is (int)(1080 *
     * 0.34621578) = 373 px.
     */
    public ProjectItemViewHolder( View view, Context context, BaseRecyclerAdapter.ItemSource<PresetGroup> dataSource, BaseRecyclerAdapter.IndexListener listener) {
        super(view, context, dataSource, listener);

        this.listener = (GimbalAdapterListener) listener;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        float width = ScreenUtils.getScreenWidth(getContext());
        params.height = (int) (width * 0.34621578f);
        view.setLayoutParams(params);

        nameText = view.findViewById(R.id.tv_name);
        renameEdit = view.findViewById(R.id.et_rename);
        renameLayout = view.findViewById(R.id.rl_rename);
        qrLayout = view.findViewById(R.id.rl_show_qr);
        reloadLayout = view.findViewById(R.id.rl_reload);
        deleteLayout = view.findViewById(R.id.rl_delete);
        renameIcon = view.findViewById(R.id.iv_rename);
        qrIcon = view.findViewById(R.id.iv_show_qr);
        reloadIcon = view.findViewById(R.id.iv_reload);
        deleteIcon = view.findViewById(R.id.iv_delete);
        saveLayout = view.findViewById(R.id.rl_save);
        saveView = view.findViewById(R.id.save_view);
        saveText = view.findViewById(R.id.tv_save);

        int iconWidth = ScreenSizeAdapter.getInstance().scaleDimen(54);
        int iconHeight = ScreenSizeAdapter.getInstance().scaleDimen(54);

        // Half of the scaled value goes on each side, so two neighbouring buttons together are
        // spaced by the full scaled amount; the rename button gets no left padding.
        int padding = ScreenSizeAdapter.getInstance().scaleDimen(86) / 2;

        setHorizontalPadding(renameLayout, 0, padding);
        setHorizontalPadding(qrLayout, padding, padding);
        setHorizontalPadding(reloadLayout, padding, padding);
        setHorizontalPadding(deleteLayout, padding, padding);

        // For a 1080 px screen this gives (int)(60.87) / 2 = 30 px, reused as the name's bottom
        // margin, the icons' top margin and the save view's top margin.
        int margin = (int) (width * 0.056360707f) / 2;

        RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
        nameLayoutParams.bottomMargin = margin;
        nameText.setLayoutParams(nameLayoutParams);

        setIconLayout(renameIcon, iconWidth, iconHeight, margin);
        setIconLayout(qrIcon, iconWidth, iconHeight, margin);
        setIconLayout(reloadIcon, iconWidth, iconHeight, margin);
        setIconLayout(deleteIcon, iconWidth, iconHeight, margin);

        RelativeLayout.LayoutParams saveViewLayoutParams = (RelativeLayout.LayoutParams) saveView.getLayoutParams();
        saveViewLayoutParams.height = ScreenSizeAdapter.getInstance().get75dp();
        // Width keeps a fixed ratio to the height; a 80 px height yields 215 px.
        saveViewLayoutParams.width = (int) (saveViewLayoutParams.height * 2.6875f);
        saveViewLayoutParams.topMargin = margin;
        saveView.setLayoutParams(saveViewLayoutParams);


        saveText.setTypeface(FilmApp.getAppTypeface());
        saveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get36dp());
        saveText.getPaint().setFakeBoldText(true);
        saveText.setText(R.string.BUTTON_SAVE);

        RelativeLayout.LayoutParams saveTextLayoutParams = (RelativeLayout.LayoutParams) saveText.getLayoutParams();
        saveText.setLayoutParams(saveTextLayoutParams);

        RelativeLayout.LayoutParams saveLayoutParams = (RelativeLayout.LayoutParams) saveLayout.getLayoutParams();
        saveLayoutParams.width = saveViewLayoutParams.width;
        saveLayoutParams.height = ScreenUtils.dpToPx(44f);
        // Shifts the taller 44 dp touch area up by half the height difference so it stays centred
        // on the save view; with a top margin of 20, a view height of 100 and a layout height of
        // 132, the result is 20 - 16 = 4. A negative value results when the save view is taller.
        saveLayoutParams.topMargin = saveViewLayoutParams.topMargin - (saveLayoutParams.height - saveViewLayoutParams.height) / 2;
        saveLayout.setLayoutParams(saveLayoutParams);

        ViewGroup.LayoutParams editParams = renameEdit.getLayoutParams();
        editParams.width = (int) (width * 0.6596794f);
        renameEdit.setLayoutParams(editParams);
        // Bottom padding of the margin plus half the row height lifts the edit text toward the
        // upper part of the row.
        renameEdit.setPadding(0, 0, 0, margin + (int) params.height / 2);

        nameText.setTextColor(0xffffffff);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get54dp());
        renameEdit.setTextColor(0xffffffff);
        renameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get54dp());

        renameEdit.setTypeface(FilmApp.getAppTypeface());
        nameText.setTypeface(FilmApp.getAppTypeface());
    }

    /**
     * The icon's parent must use RelativeLayout params, or the cast throws.
     */
    public final void setIconLayout(View icon, int width, int height, int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.topMargin = margin;
        icon.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(PresetGroup item, int position) {

        final PresetBean presetBean = item.getPresetBean();
        nameText.setText(presetBean.getConfigName());

        item.setEditing(false);
        exitRenameMode();

        // Any press on the row reports the tapped position together with the selected index (or -1
        // when none), then hides the keyboard. Returning false lets the touch carry on to the
        // row's normal handling.
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    List<PresetGroup> presets = dataSource.getItems();

                    int editingIndex = -1;
                    // The loop does not stop at the first match, so if several items are selected,
                    // the last one's index is the one reported.
                    for (int i = 0; i < presets.size(); i++) {
                        if (presets.get(i).isSelected()) {
                            editingIndex = i;
                        }
                    }

                    // 5: switch selection
                    listener.onItemAction(position, 5, editingIndex);

                    hideKeyboard();
                }
                return false;
            }
        });

        renameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a different row is selected only switches selection; rename mode is
                // entered only when no row or this row is selected.
                if (switchIfOtherSelected(position)) {
                    return;
                }
                item.setEditing(true);
                enterRenameMode();
            }
        });

        qrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<PresetGroup> presets = dataSource.getItems();

                int editingIndex = -1;
                for (int i = 0; i < presets.size(); i++) {
                    if (presets.get(i).isSelected()) {
                        editingIndex = i;
                    }
                }

                // Same rule as switchIfOtherSelected: another selected row takes priority, and
                // only otherwise is this row's own action sent, with a null extra.
                if (editingIndex != -1 && editingIndex != position) {
                    listener.onItemAction(position, 5, editingIndex);
                    hideKeyboard();
                } else {
                    // 2: show QR code
                    listener.onItemAction(position, 2, null);
                }

            }
        });

        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<PresetGroup> presets = dataSource.getItems();

                int editingIndex = -1;
                for (int i = 0; i < presets.size(); i++) {
                    if (presets.get(i).isSelected()) {
                        editingIndex = i;
                    }
                }

                if (editingIndex != -1 && editingIndex != position) {
                    listener.onItemAction(position, 5, editingIndex);
                    hideKeyboard();
                } else {
                    // 3: reload
                    listener.onItemAction(position, 3, null);
                }

            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<PresetGroup> presets = dataSource.getItems();

                int editingIndex = -1;
                for (int i = 0; i < presets.size(); i++) {
                    if (presets.get(i).isSelected()) {
                        editingIndex = i;
                    }
                }

                if (editingIndex != -1 && editingIndex != position) {
                    listener.onItemAction(position, 5, editingIndex);
                    hideKeyboard();
                } else {
                    // 4: delete
                    listener.onItemAction(position, 4, null);
                }

            }
        });

        renameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Done action commits. Empty text is ignored, leaving the row
                // in rename mode; returning false keeps the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (StringUtils.isNotEmpty(renameEdit.getText().toString())) {
                        commitRename(position, item);
                        // 1: renamed
                        listener.onItemAction(position, 1, null);
                    }
                }
                return false;
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same commit as the Done action: nothing happens while the field is empty.
                if (StringUtils.isNotEmpty(renameEdit.getText().toString())) {
                    commitRename(position, item);
                    // 1: renamed
                    listener.onItemAction(position, 1, null);
                }
            }
        });

        // These touch listeners dim only the icon (or the save layout itself) and return false, so
        // the click listeners set above still fire.
        renameLayout.setOnTouchListener(new PressAlphaTouchListener(renameIcon));
        qrLayout.setOnTouchListener(new PressAlphaTouchListener(qrIcon));
        reloadLayout.setOnTouchListener(new PressAlphaTouchListener(reloadIcon));
        deleteLayout.setOnTouchListener(new PressAlphaTouchListener(deleteIcon));
        saveLayout.setOnTouchListener(new PressAlphaTouchListener(saveLayout));

    }

    /**
     * Returns true when a row other than position is selected, after sending action 5 with that
     * row's index and hiding the keyboard; callers then skip their own action.
     */
    public boolean switchIfOtherSelected(int position) {
        List<PresetGroup> presets = dataSource.getItems();

        int editingIndex = -1;
        for (int i = 0; i < presets.size(); i++) {
            if (presets.get(i).isSelected()) {
                editingIndex = i;
            }
        }

        if (editingIndex != -1 && editingIndex != position) {
            listener.onItemAction(position, 5, editingIndex);
            hideKeyboard();
            return true;
        }
        return false;
    }

    /**
     * The label and the PresetBean's name are both set from the edit field, and the editing flag
     * is cleared; callers send action 1 only after this returns.
     */
    public final void commitRename(final int position, PresetGroup item) {
        item.setEditing(false);
        hideKeyboard();
        nameText.setText(renameEdit.getText().toString());

        exitRenameMode();
        item.getPresetBean().setConfigName(renameEdit.getText().toString());
    }

    /**
     * The edit field starts with the current label text. Focus, selection and the keyboard are set
     * 50 ms later in a posted runnable, after the field has been made visible.
     */
    public void enterRenameMode() {

        String name = nameText.getText().toString();
        renameEdit.setText(name);

        nameText.setVisibility(View.GONE);
        renameEdit.setVisibility(View.VISIBLE);

        final int len = name.length();
        renameEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The caret goes to the end first, and then selectAll highlights the whole name so
                // typing replaces it.
                renameEdit.setSelection(len);
                renameEdit.requestFocus();
                renameEdit.selectAll();//全选中
                InputMethodManager imm = (InputMethodManager) renameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(renameEdit, 0);
            }
        }, 50);

        // All four action buttons and their icons are hidden, leaving the save button as the only
        // action; exitRenameMode reverses exactly these changes.
        deleteLayout.setVisibility(View.GONE);
        reloadLayout.setVisibility(View.GONE);
        qrLayout.setVisibility(View.GONE);
        renameLayout.setVisibility(View.GONE);
        renameIcon.setVisibility(View.GONE);
        reloadIcon.setVisibility(View.GONE);
        qrIcon.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        saveLayout.setVisibility(View.VISIBLE);
        saveView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit field's window token, so this works regardless of which view in the row
        // holds focus.
        imm.hideSoftInputFromWindow(renameEdit.getWindowToken(), 0);
    }

    /**
     * Exact inverse of enterRenameMode: the label and the four actions come back, and the edit
     * field and save controls are removed from layout.
     */
    public final void exitRenameMode() {
        nameText.setVisibility(View.VISIBLE);
        renameEdit.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.VISIBLE);
        reloadLayout.setVisibility(View.VISIBLE);
        qrLayout.setVisibility(View.VISIBLE);
        renameLayout.setVisibility(View.VISIBLE);
        renameIcon.setVisibility(View.VISIBLE);
        reloadIcon.setVisibility(View.VISIBLE);
        qrIcon.setVisibility(View.VISIBLE);
        deleteIcon.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.GONE);
        saveView.setVisibility(View.GONE);
    }

    /**
     * Gives a pressed look by dimming a chosen view, which may differ from the touched one, to 0.3
     * alpha on press.
     */
    public static class PressAlphaTouchListener implements View.OnTouchListener {
        public View view;

        public PressAlphaTouchListener(View view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(final View touchedView, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.3f);
                    break;
                // Alpha is restored 100 ms after release or cancel so the press stays visible
                // briefly; it is left dimmed if the touched view has been disabled in the
                // meantime. Returning false never consumes the event.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //保持100ms点下去的效果
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (touchedView.isEnabled()) {
                                PressAlphaTouchListener.this.view.setAlpha(1f);
                            }
                        }
                    }, 100L);
                    break;
            }
            return false;
        }
    }

    /**
     * Top and bottom padding are reset to zero on every call.
     */
    public final void setHorizontalPadding(View view, int left, int right) {
        view.setPadding(left, 0, right, 0);
    }
}
