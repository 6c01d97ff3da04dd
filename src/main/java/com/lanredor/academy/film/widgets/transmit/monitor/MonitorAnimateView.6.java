/*
 * Drives a monitor panel that shows one, two or four video items, chosen by displayMode (1, 2 or
 * 3). updateLabel sets the status label of each item visible in the current mode. Once a label has
 * been laid out, it places the label through placeView, shifting a wrapped label by half the spare
 * width of its first line. bindLinkEntities and refreshItems2 push link data from the LinkManager
 * singleton into the visible items, while resetAnimation returns to single mode and unbinds every
 * item. Overlay and record-button updates compare current values before writing, so repeated calls
 * leave unchanged views alone.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.lanredor.academy.film.stream.LinkEntity;
import com.lanredor.academy.film.stream.LinkManager;
import com.lanredor.academy.film.support.socket.TransmitHelper;

import java.util.ArrayList;
import java.util.List;
import unnamed.CoverHelper;
import unnamed.MonitorItem;

public class MonitorAnimateView extends FrameLayout {

    /**
     * Selects the layout: 1 shows currentItem alone, 2 shows currentUnit and pendingItem, 3 walks
     * items. updateLabel and refreshItems2 ignore any other value, while bindLinkEntities treats
     * every value but 1 and 2 like 3.
     */
    public int displayMode = 1;

    /**
     * Holds the overlay, record button, control layer and four surfaces. resetAnimation, the
     * overlay methods and updateRecordState dereference it without a null check, so it must be set
     * before they run.
     */
    public CoverHelper viewHolder;
    public int containerWidth;
    public int containerHeight;
    public Typeface labelTypeface;
    public float labelScale;
    public int singleWidth;
    public int singleHeight;
    public int singleLeft;
    public int singleTop;
    public int dualWidth;
    public int dualHeight;
    public int dualFirstLeft;
    public int dualSecondLeft;
    public int dualTop;
    public int quadWidth;
    public int quadHeight;
    public int quadLeftColumn;
    public int quadRightColumn;
    public int quadTopRow;
    public int quadBottomRow;
    public int labelWidth;
    public int labelHeight;
    public float labelTextSize;
    public int labelMargin;
    /**
     * Item shown in single mode; updateVisibility reads its device state whatever the mode, and
     * pickLinkedItem fills it when null.
     */
    public MonitorItem currentItem;
    public MonitorItem currentUnit;    // 2画面时的第一个视图
    public MonitorItem pendingItem;    // 2画面时的第二个视图
    public boolean switching;
    public boolean suspended;
    /**
     * Quad mode labels and binds each entry, resetAnimation unbinds each entry, and pickLinkedItem
     * reads index 3, so it needs at least four entries there.
     */
    public List<MonitorItem> items = new ArrayList<>();

    public boolean animating3 = false; // 为 true 时跳过标签与控件的刷新

    /**
     * A status of "LEFT" shows the item's left view and clears the label text; any other status
     * hides that view. Text is written only when it differs from the stored label, and only then
     * is a one-shot layout listener added, because the first-line break is known only after the
     * view has laid out.
     */
    public void updateLabel() {
        if (displayMode == 1) { //单画面
            // Single mode does nothing until an item is selected.
            if (currentItem == null)
                return;

            String label = getStatusText(currentItem);
            if ("LEFT".equals(label)) {
                currentItem.getLeftView().setVisibility(VISIBLE);
                label = "";
            } else {
                currentItem.getLeftView().setVisibility(GONE);
            }
            // Skipped when unchanged, so a steady status adds no new listener on each call.
            if (!currentItem.getLabelText().equals(label)) {
                currentItem.getLabelView().setText(label);
                currentItem.setLabelText(label);

                final LineFeedTextView labelView = currentItem.getLabelView();
                final ViewTreeObserver observer = labelView.getViewTreeObserver();
                // Fires after each layout pass and does nothing until the TextView has a Layout,
                // so measuring waits for real line breaks.
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Layout layout = labelView.getLayout();
                        if (layout != null) {
                            final MonitorAnimateView view = MonitorAnimateView.this;
                            // A finished view gets no placement.
                            if (isFinished(view))
                                return;

                            // Removed before measuring, so placement for this label change happens
                            // once.
                            observer.removeOnGlobalLayoutListener(this);

                            // Character range of the first rendered line, used to measure how wide
                            // that line is drawn.
                            int start = layout.getLineStart(0);
                            int end = layout.getLineEnd(0);

                            // An empty label has nothing to measure, so placement is skipped.
                            if (getCurrentItem(view).getLabelText().length() > 0) {
                                String l = getCurrentItem(view).getLabelText().substring(start, end);
                                float w = getCurrentItem(view).getLabelView().getPaint().measureText(l);

                                // 多行时按首行宽度居中标签
                                float ratio = measureItemWidth(view, getCurrentItem(view)) / (getCellWidth(view) * getTextScale(view));
                                // Estimated line count: an item width of 250 over a cell width of
                                // 100 times a scale of 1.0 gives 2.5, which rounds up to 3. A
                                // ratio of 0 or below still yields 1.
                                int lineCount = (int) Math.max(Math.ceil(ratio), 1);
                                if (lineCount > 1) {
                                    // Half the space left beside the first line; a max width of
                                    // 200 and a first line of 160 give 20, which is added to the
                                    // getColumnCount2 argument.
                                    float offset = (labelView.getMaxWidth() - w) / 2;
                                    // Placement is skipped when the label's translationX already
                                    // equals this offset.
                                    if (offset != getCurrentItem(view).getLabelView().getTranslationX()) {
                                        placeView(view, getCurrentItem(view).getLabelView(), getCellWidth(view), getAlignOffsetY(view), (int) (getColumnCount2(view) + offset), getSpacingX(view));
                                    }
                                } else {
                                    // A single-line label is placed at the unshifted
                                    // getColumnCount2 position.
                                    placeView(view, getCurrentItem(view).getLabelView(), getCellWidth(view), getAlignOffsetY(view), getColumnCount2(view), getSpacingX(view));
                                }
                            }
                        }
                    }
                });
            }
        } else if (displayMode == 2) {//2画面
            // Both items of the pair pass getCellHeight, getAnchorEndX and getBottomAnchorX to
            // placeView. They differ only in the third argument: getAnchorEndY for this first item
            // and getBottomAnchorY for the second.
            if (currentUnit != null) {
                String label = getStatusText(currentUnit);
                if ("LEFT".equals(label)) {
                    currentUnit.getLeftView().setVisibility(VISIBLE);
                    label = "";
                } else {
                    currentUnit.getLeftView().setVisibility(GONE);
                }
                if (!currentUnit.getLabelText().equals(label)) {
                    currentUnit.getLabelView().setText(label);
                    currentUnit.setLabelText(label);

                    final LineFeedTextView labelView = currentUnit.getLabelView();
                    final ViewTreeObserver observer = currentUnit.getLabelView().getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Layout layout = labelView.getLayout();
                            if (layout != null) {
                                final MonitorAnimateView view = MonitorAnimateView.this;
                                if (isFinished(view))
                                    return;

                                // First-line bounds are taken before the ratio check but are used
                                // only when the label wraps.
                                int start = layout.getLineStart(0);
                                int end = layout.getLineEnd(0);

                                // Same line estimate as single mode but divided by the cell
                                // height; for example 300 / (150 × 1.0) gives 2 lines.
                                float ratio = measureItemWidth(view, getCurrentUnit(view)) / (getCellHeight(view) * getTextScale(view));
                                int lineCount = (int) Math.max(Math.ceil(ratio), 1);
                                if (lineCount > 1) {
                                    String l = getCurrentUnit(view).getLabelText().substring(start, end);
                                    float w = labelView.getPaint().measureText(l);
                                    float offset = (labelView.getMaxWidth() - w) / 2;
                                    // A wrapped label adds the first-line offset to the
                                    // getAnchorEndY argument.
                                    placeView(view, labelView, getCellHeight(view), getAnchorEndX(view), (int) (getAnchorEndY(view) + offset), getBottomAnchorX(view));
                                } else {
                                    placeView(view, labelView, getCellHeight(view), getAnchorEndX(view), getAnchorEndY(view), getBottomAnchorX(view));
                                }

                                observer.removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                }
            }
            // Second item of the pair, handled like the first but anchored at getBottomAnchorY.
            if (pendingItem != null) {
                String label = getStatusText(pendingItem);
                if ("LEFT".equals(label)) {
                    pendingItem.getLeftView().setVisibility(VISIBLE);
                    label = "";
                } else {
                    pendingItem.getLeftView().setVisibility(GONE);
                }
                if (!pendingItem.getLabelText().equals(label)) {
                    pendingItem.getLabelView().setText(label);
                    pendingItem.setLabelText(label);

                    final LineFeedTextView labelView = pendingItem.getLabelView();
                    final ViewTreeObserver observer = pendingItem.getLabelView().getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Layout layout = labelView.getLayout();
                            if (layout != null) {
                                final MonitorAnimateView view = MonitorAnimateView.this;
                                if (isFinished(view))
                                    return;

                                float ratio = measureItemWidth(view, getPendingItem(view)) / (getCellHeight(view) * getTextScale(view));
                                int lineCount = (int) Math.max(Math.ceil(ratio), 1);
                                // Line bounds are read only when the label wraps.
                                if (lineCount > 1) {
                                    int start = layout.getLineStart(0);
                                    int end = layout.getLineEnd(0);

                                    String l = getPendingItem(view).getLabelText().substring(start, end);
                                    float w = labelView.getPaint().measureText(l);
                                    float offset = (labelView.getMaxWidth() - w) / 2;
                                    placeView(view, labelView, getCellHeight(view), getAnchorEndX(view), (int) (getBottomAnchorY(view) + offset), getBottomAnchorX(view));
                                } else {
                                    placeView(view, labelView, getCellHeight(view), getAnchorEndX(view), getBottomAnchorY(view), getBottomAnchorX(view));
                                }

                                observer.removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                }
            }
        } else if (displayMode == 3) { //4画面
            // Quad mode relabels every entry of items, not just the selected ones.
            for (int i = 0; i < items.size(); i++) {
                final MonitorItem item = items.get(i);
                String label = getStatusText(item);
                if ("LEFT".equals(label)) {
                    item.getLeftView().setVisibility(VISIBLE);
                    label = "";
                } else {
                    item.getLeftView().setVisibility(GONE);
                }
                if (!item.getLabelText().equals(label)) {
                    item.getLabelView().setText(label);
                    item.setLabelText(label);

                    // Held as a plain TextView here, while the other modes use LineFeedTextView.
                    final TextView labelView = item.getLabelView();
                    final ViewTreeObserver observer = labelView.getViewTreeObserver();
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Layout layout = labelView.getLayout();
                            if (layout != null) {
                                // Removed first, before the finished check, so this listener runs
                                // at most once.
                                observer.removeOnGlobalLayoutListener(this);
                                final MonitorAnimateView view = MonitorAnimateView.this;
                                if (isFinished(view))
                                    return;

                                int start = layout.getLineStart(0);
                                int end = layout.getLineEnd(0);

                                // An empty label skips measuring and placement.
                                if (item.getLabelText().length() > 0) {
                                    String l = item.getLabelText().substring(start, end);
                                    float w = labelView.getPaint().measureText(l);

                                    // Line estimate divided by getBottomOffsetY2, the same value
                                    // placeView receives as its second argument.
                                    float ratio = measureItemWidth(view, item) / (getBottomOffsetY2(view) * getTextScale(view));
                                    int lineCount = (int) Math.max(Math.ceil(ratio), 1);
                                    float offset = (labelView.getMaxWidth() - w) / 2;
                                    // Both single-line and wrapped placement are skipped when
                                    // translationX already equals the offset.
                                    if (offset != labelView.getTranslationX()) {
                                        // 按视图所在的格子位置摆放标签
                                        switch (item.getLinkIndex()) {
                                            // Link indexes 0 and 2 pass getCardHeight as the third
                                            // argument, while 1 and every other index pass
                                            // getCellLeftB. Indexes 0 and 1 pass getCellTopA last,
                                            // while 2 and every other index pass getCellTopB. A
                                            // wrapped label adds the offset to the third argument.
                                            case 0:
                                                if (lineCount <= 1) {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), getCardHeight(view), getCellTopA(view));
                                                } else {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), (int) (getCardHeight(view) + offset), getCellTopA(view));
                                                }
                                                break;
                                            case 1:
                                                if (lineCount <= 1) {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), getCellLeftB(view), getCellTopA(view));
                                                } else {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), (int) (getCellLeftB(view) + offset), getCellTopA(view));
                                                }
                                                break;
                                            case 2:
                                                if (lineCount <= 1) {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), getCardHeight(view), getCellTopB(view));
                                                } else {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), (int) (getCardHeight(view) + offset), getCellTopB(view));
                                                }
                                                break;
                                            // Every index other than 0 to 2, including 3 and -1,
                                            // lands here.
                                            default:
                                                if (lineCount <= 1) {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), getCellLeftB(view), getCellTopB(view));
                                                } else {
                                                    placeView(view, labelView, getBottomOffsetY2(view), getCardWidth(view), (int) (getCellLeftB(view) + offset), getCellTopB(view));
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Last status applied to the record button; it starts at 0, so a first status of 0 returns
     * early in updateRecordState without styling the button.
     */
    public int recordStateIndex;

    /**
     * Returns to single mode and detaches every item from its link; currentItem and viewHolder
     * must both be non-null.
     */
    public void resetAnimation() {
        suspended = false;
        displayMode = 1;

        resetView(currentItem.getContainerView());
        viewHolder.controlLayer.reset();

        // A hidden container is shown at full opacity, while one already visible keeps its alpha.
        if (currentItem.getContainerView().getVisibility() == View.GONE) {
            currentItem.getContainerView().setVisibility(View.VISIBLE);
            currentItem.getContainerView().setAlpha(1.0f);
        }

        for (int i = 0; i < items.size(); i++) {
            final MonitorItem item = items.get(i);

            resetItem(item);

            // Each item is unbound: its link index, indicator index and position go to -1 and its
            // state to -2.
            bindLinkIndex(item, -1);
            item.getIndicator().setIndex(-1);
            item.setState(-2);
            item.reset();
            item.setPosition(-1);
        }
    }

    /**
     * Looks up the LinkEntity for each visible item's link index, refreshes the item with it, then
     * binds it. Mode 1 needs currentItem and mode 2 needs both currentUnit and pendingItem, since
     * none are null-checked.
     */
    public void bindLinkEntities() {
        if (displayMode == 1) { //单画面
            LinkEntity linkInfo = LinkManager.getInstance().getLinkEntityByLinkIndex(currentItem.getLinkIndex());
            refreshLinkEntity(currentItem, linkInfo);
            bindLinkEntity(currentItem, linkInfo);
        } else if (displayMode == 2) { //2画面
            LinkEntity currentLinkInfo = LinkManager.getInstance().getLinkEntityByLinkIndex(currentUnit.getLinkIndex());
            LinkEntity pendingLinkInfo = LinkManager.getInstance().getLinkEntityByLinkIndex(pendingItem.getLinkIndex());
            // Both items are refreshed before either is bound.
            refreshLinkEntity(currentUnit, currentLinkInfo);
            refreshLinkEntity(pendingItem, pendingLinkInfo);
            bindLinkEntity(currentUnit, currentLinkInfo);
            bindLinkEntity(pendingItem, pendingLinkInfo);
        } else {
            for (int i = 0; i < items.size(); i++) {
                final MonitorItem item = items.get(i);
                LinkEntity linkInfo = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
                refreshLinkEntity(item, linkInfo);
                bindLinkEntity(item, linkInfo);
            }
        }
    }

    /**
     * 按当前视图的设备状态显示或隐藏遮罩控件
     */
    public final void updateVisibility() {
        // While animating3 is set, the overlay keeps its current state.
        if (animating3)
            return;

        int state = currentItem.getDeviceState();
        // State 0 shows the overlay in every mode, state 1 hides it only in single mode, and any
        // other state changes nothing.
        if (state == 0) {
            showOverlay();
        } else if (state == 1 && displayMode == 1) {
            hideOverlay();
        }
    }

    public final void hideOverlay() {
        // Writes only when the overlay is not already fully transparent and hidden; it is also
        // disabled.
        if ((viewHolder.overlayView.getAlpha() != 0) || (viewHolder.overlayView.getVisibility() == View.VISIBLE)) {
            viewHolder.overlayView.setAlpha(0.0f);
            viewHolder.overlayView.setVisibility(View.GONE);
            viewHolder.overlayView.setEnabled(false);
        }
    }

    public final void showOverlay() {
        if ((viewHolder.overlayView.getAlpha() != 1) || (viewHolder.overlayView.getVisibility() == View.GONE)) {
            // Enabled before being made visible, the reverse of the order in hideOverlay.
            viewHolder.overlayView.setEnabled(true);
            viewHolder.overlayView.setAlpha(1.0f);
            viewHolder.overlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restyles the record button from getRecordStatus and does nothing while the status is
     * unchanged.
     */
    public void updateRecordState() {
        int status = getRecordStatus();
        if (recordStateIndex == status)
            return;

        recordStateIndex = status;
        // TransmitHelper splits one status into an enabled flag and a recording state. The
        // recording state is read from recordStateIndex, which now equals status.
        boolean enabled = TransmitHelper.getMonitorEnableState(status) == 1;
        int recording = TransmitHelper.getMonitorRecordState(recordStateIndex);
        // A disabled button is dimmed to 0.3 alpha and an enabled one restored to 1. Each setter
        // runs only when its value differs.
        if (!enabled) {
            if(viewHolder.recordButton.isEnabled()) {
                viewHolder.recordButton.setEnabled(false);
            }
            if(viewHolder.recordButton.getAlpha() != 0.3f) {
                viewHolder.recordButton.setAlpha(0.3f);
            }
        } else {
            if(!viewHolder.recordButton.isEnabled()) {
                viewHolder.recordButton.setEnabled(true);
            }
            if(viewHolder.recordButton.getAlpha() != 1f) {
                viewHolder.recordButton.setAlpha(1f);
            }
        }

        int state = viewHolder.recordButton.getState();
        // Only recording state 1 selects button state 1, and any other value selects 0. The
        // animation runs only on an actual change.
        if (recording != 1) {
            if (state != 0)
                viewHolder.recordButton.setStateWithAnim(0);
        } else {
            if (state != 1)
                viewHolder.recordButton.setStateWithAnim(1);
        }
    }

    /**
     * A null currentItem falls back to items.get(3), which throws if items holds fewer than four
     * entries. If the chosen item's link index is -1, the first item whose link data carries an
     * index other than -1 is taken. If no item has one, currentItem stays as it was.
     */
    public final void pickLinkedItem() {
        if(currentItem == null) {
            currentItem = items.get(3);
        }
        if (currentItem.getLinkIndex() == -1) {
            for (int i = 0; i < items.size(); i++) {
                final MonitorItem item = items.get(i);
                if (item.getLinkData().getLinkIndex() != -1) {
                    currentItem = item;
                    break;
                }
            }
        }
    }

    /**
     * Returns at once while animating3 is set.
     */
    public void releaseViews() {
        if (animating3)
            return;

        // Animations stop before the surfaces are released.
        stopAnimations();

        if (viewHolder != null) {
            viewHolder.firstSurface.release();
        }

        if (viewHolder != null) {
            viewHolder.secondSurface.release();
            viewHolder.thirdSurface.release();
            viewHolder.fourthSurface.release();
        }
    }

    /**
     * Updates link state only for the items visible in the current mode.
     */
    public void refreshItems2() {
        if (displayMode == 1) {
            if (currentItem != null) {
                updateLinkState(currentItem, currentItem.getLinkIndex());
            }
        } else if (displayMode == 2) {
            if (currentUnit != null) {
                updateLinkState(currentUnit, currentUnit.getLinkIndex());
            }
            if (pendingItem != null) {
                updateLinkState(pendingItem, pendingItem.getLinkIndex());
            }
        } else if (displayMode == 3) {
            // Quad mode looks items up by link index 0 to 3 rather than walking items, and passes
            // each index explicitly.
            updateLinkState(findItemByLinkIndex(0), 0);
            updateLinkState(findItemByLinkIndex(1), 1);
            updateLinkState(findItemByLinkIndex(2), 2);
            updateLinkState(findItemByLinkIndex(3), 3);
        }
    }

    /**
     * Sets animating3 before refreshItems, so updateVisibility and releaseViews return early from
     * here on.
     */
    public void suspend() {
        animating3 = true;
        refreshItems();
    }

    /**
     * Like suspend, but also clears suspended and then runs animateSlots.
     */
    public void stop() {
        animating3 = true;
        suspended = false;
        animateSlots();
    }

    /**
     * Static forwarder to the instance applyLinkIndex.
     */
    public static void applyLinkIndex(MonitorAnimateView view, MonitorItem item, int index) {
        view.applyLinkIndex(item, index);
    }

    public static void bindLinkIndex(MonitorAnimateView view, MonitorItem item, int index) {
        view.bindLinkIndex(item, index);
    }

    /**
     * Returns the value it stored, so the call can sit inside an expression.
     */
    public static boolean setSuspended(MonitorAnimateView view, boolean suspended) {
        view.suspended = suspended;
        return suspended;
    }

    /**
     * Same pattern as setSuspended, for the switching flag.
     */
    public static boolean setSwitching(MonitorAnimateView view, boolean switching) {
        view.switching = switching;
        return switching;
    }

}
