/*
 * Wires every user interaction for a four-cell monitor grid and for the controls around it. Each
 * of the four unit views reports source and render changes back to its own item through a change
 * listener. Each of the four texture groups turns a tap into a new current item and a refresh of
 * the extend view, and dims itself while pressed. All four cells share one 400 ms tap window
 * through the stored last-click time. Callbacks registered on the ACHelper singleton run
 * link-release and frame-info work on the main thread. addListeners needs viewHolder and the four
 * texture groups set beforehand, because every registration dereferences them.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.stream.ACCameraInfoBean;
import com.lanredor.academy.film.stream.ACHelper;
import com.lanredor.academy.film.stream.ACUnitView;
import com.lanredor.academy.film.stream.FinderManager;
import com.lanredor.academy.film.stream.LinkEntity;
import com.lanredor.academy.film.widgets.RecordButton;

import java.util.ArrayList;
import java.util.List;
import unnamed.FeatureConfig;
import unnamed.PressScaleTouchListener;
import unnamed.CoverHelper;
import unnamed.MonitorItem;

/**
 * A FrameLayout that lays out four monitor cells and their controls; the listeners attached in
 * addListeners tie those cells to the shared MonitorItem state.
 */
public class MonitorAnimateView extends FrameLayout {

    /**
     * Holds the child views that addListeners attaches to, such as the mask, extend button, unit,
     * tag and control views, record button and shortcuts; it must be non-null before addListeners
     * runs.
     */
    public CoverHelper viewHolder;

    public int containerGroup;

    public int firstChangeClickIndex;

    public int secondChangeClickIndex;

    public int thirdChangeClickIndex;

    public Typeface typeface;

    public float textScale;

    public int fourthChangeClickIndex;

    public int albumCount;

    public int colA;

    public int colB;

    public int firstLabelX;

    public int colA2;

    public int colB2;

    public int baseLeftMargin;

    public int baseTopMargin;

    public int firstAlphaUnitViewIndex;

    public int secondAlphaUnitViewIndex;

    public int thirdAlphaUnitViewIndex;

    public int fourthAlphaUnitViewIndex;

    public int firstOverlayIndex;

    public int cellWidth;

    public float cellLeftA;

    public int cellHeight;

    public int spacingX;

    public int alignOffsetX;

    public int alignOffsetY;

    public int columnCount;

    public int viewMode;

    public int columnCount2;

    public int cellTopA;

    public int baseY;

    public int gapX;

    public int cellTopB;

    public int baseY2;

    public int gapB2;

    public int coverAlpha;

    public int itemX;

    public int itemY;

    public int cellWidthOffset;

    /**
     * One of four tappable cell containers; each group's click and touch listeners pair it with
     * the matching getFirstItemView to getFourthItemView result and the matching overlay.
     */
    public MonitorTextureGroupView firstTextureGroup;

    public MonitorTextureGroupView secondTextureGroup;

    public MonitorTextureGroupView thirdTextureGroup;

    public MonitorTextureGroupView fourthTextureGroup;

    /**
     * Created empty when the view is constructed, so it is never null even before anything is
     * added.
     */
    public List<ACUnitView> unitViews = new ArrayList<>();

    /**
     * These four items are final and are each handed to both the tag listener and the player
     * control listener for the same position, so the two listeners always act on the same object.
     */
    public final MonitorItem firstSlot = new MonitorItem();
    public final MonitorItem groupOne = new MonitorItem();
    public final MonitorItem bottomLeftItem = new MonitorItem();
    public final MonitorItem bottomRightItem = new MonitorItem();

    // 绑定各子视图的点击、触摸与切换监听
    @SuppressLint({"ClickableViewAccessibility"})
    public final void addListeners() {
        // 占位：点击不做处理
        viewHolder.maskView.setOnClickListener(new OnClickListener() {
            // Setting even an empty click listener marks the mask as clickable, so it consumes
            // taps on its area instead of passing them to views beneath it.
            @Override
            public void onClick(View v) {

            }
        });
        // 按下缩放
        viewHolder.extendButton.setOnTouchListener(new PressScaleTouchListener(viewHolder.extendIcon));
        // getExtendView can return null, so the toggle runs only when an extend view exists;
        // otherwise the tap does nothing.
        viewHolder.extendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getExtendView(MonitorAnimateView.this) != null) {
                    getExtendView(MonitorAnimateView.this).toggleExtend();
                }
            }
        });
        // MonitorUnitView 换源回调处理
        viewHolder.unitViewOne.setOnChangeListener(new MonitorUnitView.OnChangeListener() {
            // Cell one stores the new source index first and then compares it with the unit view's
            // link index. Only a mismatch runs applyItemState and hides the ratio cover and
            // texture, so no stale frame shows. For example, a sourceIndex of 2 against link index
            // 0 applies the new state and hides both views; with isLabel true, selectSource(2) and
            // startPreview follow after resetItem. A sourceIndex of -1 with isLabel true only
            // calls selectSource(-1) and starts no preview.
            @Override
            public void onSourceChange(int sourceIndex, boolean isLabel) {
                getItemOne(MonitorAnimateView.this).setSourceIndex(sourceIndex);
                if (sourceIndex != getItemOne(MonitorAnimateView.this).getUnitView().getLinkIndex()) {
                    applyItemState(MonitorAnimateView.this, getItemOne(MonitorAnimateView.this), sourceIndex);
                    getItemOne(MonitorAnimateView.this).getOverlayGroup().getRatioCoverView().setAlpha(0.0f);
                    getItemOne(MonitorAnimateView.this).getUnitView().getTextureView().setCanShow(false);
                }
                resetItem(MonitorAnimateView.this, getItemOne(MonitorAnimateView.this));
                if (sourceIndex != -1) {
                    if (isLabel) {
                        getItemOne(MonitorAnimateView.this).selectSource(sourceIndex);
                        getItemOne(MonitorAnimateView.this).startPreview();
                    }
                } else if (isLabel) {
                    getItemOne(MonitorAnimateView.this).selectSource(-1);
                }
            }

            // The render flag is forwarded only while the container's alpha is exactly 1.0f;
            // during a fade or while hidden, the texture's render state is left unchanged.
            @Override
            public void onRenderChange(boolean isPlaying, boolean forceUpdate) {
                if (getItemOne(MonitorAnimateView.this).getContainerView().getAlpha() == 1.0f) {
                    getItemOne(MonitorAnimateView.this).getUnitView().setTextureCanRender(isPlaying);
                }
            }

            // Lets the unit view read back the index that onSourceChange last stored on this item.
            @Override
            public int getSourceIndex() {
                return getItemOne(MonitorAnimateView.this).getSourceIndex();
            }
        });
        // Cell two compares the new index with the stored one before overwriting it, so the cover
        // and texture are hidden only when the source really changes. Unlike cells three and four,
        // applyItemState runs on every call here, whatever the link index is. resetItem always
        // runs afterwards, and the label flag then decides whether to select and preview.
        viewHolder.unitViewTwo.setOnChangeListener(new MonitorUnitView.OnChangeListener() {
            @Override
            public void onSourceChange(int cacheKeyType, boolean isLabel) {
                if (getItemTwo(MonitorAnimateView.this).getSourceIndex() != cacheKeyType) {
                    getItemTwo(MonitorAnimateView.this).getOverlayGroup().getRatioCoverView().setAlpha(0.0f);
                    getItemTwo(MonitorAnimateView.this).getUnitView().getTextureView().setCanShow(false);
                }
                getItemTwo(MonitorAnimateView.this).setSourceIndex(cacheKeyType);
                applyItemState(MonitorAnimateView.this, getItemTwo(MonitorAnimateView.this), cacheKeyType);
                resetItem(MonitorAnimateView.this, getItemTwo(MonitorAnimateView.this));
                if (cacheKeyType != -1) {
                    if (isLabel) {
                        getItemTwo(MonitorAnimateView.this).selectSource(cacheKeyType);
                        getItemTwo(MonitorAnimateView.this).startPreview();
                    }
                } else if (isLabel) {
                    getItemTwo(MonitorAnimateView.this).selectSource(-1);
                }
            }

            @Override
            public void onRenderChange(boolean isPlaying, boolean forceUpdate) {
                if (getItemTwo(MonitorAnimateView.this).getContainerView().getAlpha() == 1.0f) {
                    getItemTwo(MonitorAnimateView.this).getUnitView().setTextureCanRender(isPlaying);
                }
            }

            @Override
            public int getSourceIndex() {
                return getItemTwo(MonitorAnimateView.this).getSourceIndex();
            }
        });
        // Cell three uses two separate checks. Hiding depends on the old stored index, read before
        // it is overwritten; applyItemState depends on the link index. For example, with stored 1,
        // new 1 and link 3, nothing is hidden but applyItemState still runs; with stored 1, new 3
        // and link 3, the views are hidden but applyItemState is skipped.
        viewHolder.unitViewThree.setOnChangeListener(new MonitorUnitView.OnChangeListener() {
            @Override
            public void onSourceChange(int positionForType, boolean isLabel) {
                if (getItemThree(MonitorAnimateView.this).getSourceIndex() != positionForType) {
                    getItemThree(MonitorAnimateView.this).getOverlayGroup().getRatioCoverView().setAlpha(0.0f);
                    getItemThree(MonitorAnimateView.this).getUnitView().getTextureView().setCanShow(false);
                }
                getItemThree(MonitorAnimateView.this).setSourceIndex(positionForType);
                if (positionForType != getItemThree(MonitorAnimateView.this).getUnitView().getLinkIndex()) {
                    applyItemState(MonitorAnimateView.this, getItemThree(MonitorAnimateView.this), positionForType);
                }
                resetItem(MonitorAnimateView.this, getItemThree(MonitorAnimateView.this));
                if (positionForType != -1) {
                    if (isLabel) {
                        getItemThree(MonitorAnimateView.this).selectSource(positionForType);
                        getItemThree(MonitorAnimateView.this).startPreview();
                    }
                } else if (isLabel) {
                    getItemThree(MonitorAnimateView.this).selectSource(-1);
                }
            }

            @Override
            public void onRenderChange(boolean isPlaying, boolean forceUpdate) {
                if (getItemThree(MonitorAnimateView.this).getContainerView().getAlpha() == 1.0f) {
                    getItemThree(MonitorAnimateView.this).getUnitView().setTextureCanRender(isPlaying);
                }
            }

            @Override
            public int getSourceIndex() {
                return getItemThree(MonitorAnimateView.this).getSourceIndex();
            }
        });
        // Cell four follows the same two checks as cell three; fromOneTwo plays the role that
        // isLabel plays in the other cells, gating selectSource and startPreview.
        viewHolder.unitViewFour.setOnChangeListener(new MonitorUnitView.OnChangeListener() {
            @Override
            public void onSourceChange(int positionForType, boolean fromOneTwo) {
                if (getItemFour(MonitorAnimateView.this).getSourceIndex() != positionForType) {
                    getItemFour(MonitorAnimateView.this).getOverlayGroup().getRatioCoverView().setAlpha(0.0f);
                    getItemFour(MonitorAnimateView.this).getUnitView().getTextureView().setCanShow(false);
                }
                getItemFour(MonitorAnimateView.this).setSourceIndex(positionForType);
                if (positionForType != getItemFour(MonitorAnimateView.this).getUnitView().getLinkIndex()) {
                    applyItemState(MonitorAnimateView.this, getItemFour(MonitorAnimateView.this), positionForType);
                }
                resetItem(MonitorAnimateView.this, getItemFour(MonitorAnimateView.this));
                if (positionForType != -1) {
                    if (fromOneTwo) {
                        getItemFour(MonitorAnimateView.this).selectSource(positionForType);
                        getItemFour(MonitorAnimateView.this).startPreview();
                    }
                } else if (fromOneTwo) {
                    getItemFour(MonitorAnimateView.this).selectSource(-1);
                }
            }

            @Override
            public void onRenderChange(boolean isPlaying, boolean forceUpdate) {
                if (getItemFour(MonitorAnimateView.this).getContainerView().getAlpha() == 1.0f) {
                    getItemFour(MonitorAnimateView.this).getUnitView().setTextureCanRender(isPlaying);
                }
            }

            @Override
            public int getSourceIndex() {
                return getItemFour(MonitorAnimateView.this).getSourceIndex();
            }
        });
        // The last-click time is read and written through the same accessors by all four texture
        // groups, so a tap on any cell within 400 ms of an accepted tap on any cell is dropped. A
        // stored time of 0 means no tap yet, and that first tap only records the time. For
        // example, with a stored 1000 ms, a tap at 1300 ms returns at once; a tap at 1450 ms
        // proceeds and stores 1450. The time is stored before the mode and connect checks, so a
        // tap rejected by those checks still restarts the window.
        firstTextureGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖：至少相隔 400ms 才能再响应点击
                if (getLastClickTime(MonitorAnimateView.this) == 0) {
                    setLastClickTime(MonitorAnimateView.this, System.currentTimeMillis());
                } else {
                    long now = System.currentTimeMillis();
                    if (now - getLastClickTime(MonitorAnimateView.this) < 400) return;
                    setLastClickTime(MonitorAnimateView.this, now);
                }
                // In view mode 1, cell taps do nothing beyond updating the click time.
                if (getViewMode(MonitorAnimateView.this) == 1) {
                    return;
                }
                // The cell's link index is looked up to a machine id, and the tap continues only
                // if machineCanConnect returns a value above zero for it.
                int linkIndex = getFirstItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                //只有可连接的设备才允许 swap
                boolean canClick = FinderManager.getInstance().machineCanConnect(getMachineIdForLink(MonitorAnimateView.this, linkIndex)) > 0;
                if (!canClick) {
                    return;
                }
                // In view mode 2, the suspended flag is true exactly when the end item's unit view
                // is this cell's unit view, compared by reference. Then isLabelFirst picks the end
                // item or the start item to become current, and a picked item in state 7 cancels
                // the tap. Only this cell also refreshes the video view for linkIndex before
                // making the end item current.
                if (getViewMode(MonitorAnimateView.this) == 2) {
                    setSuspended(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this).getUnitView() == getFirstItemView(MonitorAnimateView.this).getAcUnitView());
                    if (isLabelFirst(MonitorAnimateView.this)) {
                        if (getEndItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        getVideoHolder(MonitorAnimateView.this).refreshVideoView(linkIndex);
                        setCurrentItem(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this));
                    } else {
                        if (getStartItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        setCurrentItem(MonitorAnimateView.this, getStartItem(MonitorAnimateView.this));
                    }
                } else {
                    // In every mode other than 1 and 2, the item is found from the link index; a
                    // null result or an item in state 7 ends the tap without changing the current
                    // item.
                    MonitorItem unitView = resetItemAt(MonitorAnimateView.this, linkIndex);
                    if (unitView == null) {
                        return;
                    }
                    if (unitView.getState() == 7) {
                        return;
                    }
                    setCurrentItem(MonitorAnimateView.this, unitView);
                }
                // The extend view is updated only when one exists and the cell has a link, where
                // -1 means none. The holder's slotOne goes through applyLinkIndex, then the video
                // view is refreshed and the finished flag set, all before the extend view is asked
                // to refresh.
                if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                        applyLinkIndex(MonitorAnimateView.this, getHolder(MonitorAnimateView.this).slotOne);
                        getVideoHolder(MonitorAnimateView.this).refreshVideoView(linkIndex);
                        setFinished(MonitorAnimateView.this, true);
                        getExtendView(MonitorAnimateView.this).refresh();
                }
            }
        });

        // Same flow as the first cell, using the second item view; in mode 2 no video refresh
        // happens before the current item is chosen.
        secondTextureGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖：至少相隔 400ms 才能再响应点击
                if (getLastClickTime(MonitorAnimateView.this) == 0) {
                    setLastClickTime(MonitorAnimateView.this, System.currentTimeMillis());
                } else {
                    long now = System.currentTimeMillis();
                    if (now - getLastClickTime(MonitorAnimateView.this) < 400) return;
                    setLastClickTime(MonitorAnimateView.this, now);
                }
                if (getViewMode(MonitorAnimateView.this) == 1) {
                    return;
                }
                int linkIndex = getSecondItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                //只有可连接的设备才允许 swap
                boolean canClick = FinderManager.getInstance().machineCanConnect(getMachineIdForLink(MonitorAnimateView.this, linkIndex)) > 0;
                if (!canClick) {
                    return;
                }
                if (getViewMode(MonitorAnimateView.this) == 2) {
                    // The suspended flag compares the end item's unit view with the second cell's
                    // unit view by reference.
                    setSuspended(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this).getUnitView() == getSecondItemView(MonitorAnimateView.this).getAcUnitView());
                    if (isLabelFirst(MonitorAnimateView.this)) {
                        if (getEndItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        setCurrentItem(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this));
                    } else {
                        if (getStartItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        setCurrentItem(MonitorAnimateView.this, getStartItem(MonitorAnimateView.this));
                    }
                } else {
                    MonitorItem unitView = resetItemAt(MonitorAnimateView.this, linkIndex);
                    if (unitView == null) {
                        return;
                    }
                    if (unitView.getState() == 7) {
                        return;
                    }
                    setCurrentItem(MonitorAnimateView.this, unitView);
                }
                // After a successful tap, the holder's slotTwo is the slot applied before the
                // video and extend-view refresh.
                if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                    applyLinkIndex(MonitorAnimateView.this, getHolder(MonitorAnimateView.this).slotTwo);
                    getVideoHolder(MonitorAnimateView.this).refreshVideoView(linkIndex);
                    setFinished(MonitorAnimateView.this, true);
                    getExtendView(MonitorAnimateView.this).refresh();
                }
            }
        });

        // Same flow as the first cell, using the third item view and, at the end, the holder's
        // slotThree.
        thirdTextureGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖：至少相隔 400ms 才能再响应点击
                if (getLastClickTime(MonitorAnimateView.this) == 0) {
                    setLastClickTime(MonitorAnimateView.this, System.currentTimeMillis());
                } else {
                    long now = System.currentTimeMillis();
                    if (now - getLastClickTime(MonitorAnimateView.this) < 400) return;
                    setLastClickTime(MonitorAnimateView.this, now);
                }
                if (getViewMode(MonitorAnimateView.this) == 1) {
                    return;
                }
                int linkIndex = getThirdItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                //只有可连接的设备才允许 swap
                boolean canClick = FinderManager.getInstance().machineCanConnect(getMachineIdForLink(MonitorAnimateView.this, linkIndex)) > 0;
                if (!canClick) {
                    return;
                }
                if (getViewMode(MonitorAnimateView.this) == 2) {
                    // The suspended flag is true only when the end item's unit view is the third
                    // cell's own unit view.
                    setSuspended(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this).getUnitView() == getThirdItemView(MonitorAnimateView.this).getAcUnitView());
                    if (isLabelFirst(MonitorAnimateView.this)) {
                        if (getEndItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        setCurrentItem(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this));

                    } else {
                        if (getStartItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        setCurrentItem(MonitorAnimateView.this, getStartItem(MonitorAnimateView.this));
                    }
                } else {
                    MonitorItem unitView = resetItemAt(MonitorAnimateView.this, linkIndex);
                    if (unitView == null) {
                        return;
                    }
                    if (unitView.getState() == 7) {
                        return;
                    }
                    setCurrentItem(MonitorAnimateView.this, unitView);
                }
                // Runs only after an item was made current, since every rejected branch above has
                // already returned.
                if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                        applyLinkIndex(MonitorAnimateView.this, getHolder(MonitorAnimateView.this).slotThree);
                        getVideoHolder(MonitorAnimateView.this).refreshVideoView(linkIndex);
                        setFinished(MonitorAnimateView.this, true);
                        getExtendView(MonitorAnimateView.this).refresh();
                }
            }
        });

        // Same flow as the first cell, using the fourth item view and, at the end, the holder's
        // slotFour.
        fourthTextureGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖：至少相隔 400ms 才能再响应点击
                if (getLastClickTime(MonitorAnimateView.this) == 0) {
                    setLastClickTime(MonitorAnimateView.this, System.currentTimeMillis());
                } else {
                    long now = System.currentTimeMillis();
                    if (now - getLastClickTime(MonitorAnimateView.this) < 400) return;
                    setLastClickTime(MonitorAnimateView.this, now);
                }
                if (getViewMode(MonitorAnimateView.this) == 1) {
                    return;
                }
                int linkIndex = getFourthItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                //只有可连接的设备才允许 swap
                boolean canClick = FinderManager.getInstance().machineCanConnect(getMachineIdForLink(MonitorAnimateView.this, linkIndex)) > 0;
                if (!canClick) {
                    return;
                }
                if (getViewMode(MonitorAnimateView.this) == 2) {
                    // The suspended flag compares the end item's unit view with the fourth cell's
                    // unit view by reference.
                    setSuspended(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this).getUnitView() == getFourthItemView(MonitorAnimateView.this).getAcUnitView());
                    if (isLabelFirst(MonitorAnimateView.this)) {
                        if (getEndItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        setCurrentItem(MonitorAnimateView.this, getEndItem(MonitorAnimateView.this));
                    } else {
                        if (getStartItem(MonitorAnimateView.this).getState() == 7) {
                            return;
                        }
                        setCurrentItem(MonitorAnimateView.this, getStartItem(MonitorAnimateView.this));
                    }
                } else {
                    MonitorItem unitView = resetItemAt(MonitorAnimateView.this, linkIndex);
                    if (unitView == null) {
                        return;
                    }
                    if (unitView.getState() == 7) {
                        return;
                    }
                    setCurrentItem(MonitorAnimateView.this, resetItemAt(MonitorAnimateView.this, linkIndex));
                }
                // Reached only when the looked-up item was non-null and not in state 7, or, in
                // mode 2, when the chosen start or end item was not in state 7.
                if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                        applyLinkIndex(MonitorAnimateView.this, getHolder(MonitorAnimateView.this).slotFour);
                        getVideoHolder(MonitorAnimateView.this).refreshVideoView(linkIndex);
                        setFinished(MonitorAnimateView.this, true);
                        getExtendView(MonitorAnimateView.this).refresh();
                }
            }
        });

        // 单元格按下/松开半透明反馈
        firstTextureGroup.setOnTouchListener(new OnTouchListener() {
            // Press feedback uses the same conditions as the click path: an extend view exists,
            // the cell has a link other than -1, and the mode is not 1. Only then are the unit
            // view dimmed to 0.3 and the overlay hidden. Returning false leaves the event to the
            // view's normal handling, so the click listener above still fires on release.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int linkIndex = getFirstItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                        if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                            if (getViewMode(MonitorAnimateView.this)!=1){
                                getFirstItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(0.3f);
                                getFirstOverlay(MonitorAnimateView.this).setAlpha(0.0f);
                            }

                        }

                        break;
                    // Restoration runs on both up and cancel, even if the down event did not dim
                    // anything, so the cell cannot stay dimmed after an aborted gesture.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Full alpha comes back 100 ms later through the overlay's message queue,
                        // so even a very quick tap shows the dimmed state for that long.
                        getFirstOverlay(MonitorAnimateView.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getFirstItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(1.0f);
                                getFirstOverlay(MonitorAnimateView.this).setAlpha(1.0f);
                            }
                        }, 100);
                        break;
                }

                return false;
            }
        });
        // Same press feedback for the second cell, using the second item view and second overlay.
        secondTextureGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int linkIndex = getSecondItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                        if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                            if (getViewMode(MonitorAnimateView.this)!=1) {
                                getSecondItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(0.3f);
                                getSecondOverlay(MonitorAnimateView.this).setAlpha(0.0f);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Restores the second cell's unit view and overlay to full alpha after 100
                        // ms.
                        getSecondOverlay(MonitorAnimateView.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getSecondItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(1.0f);
                                getSecondOverlay(MonitorAnimateView.this).setAlpha(1.0f);
                            }
                        }, 100);
                        break;
                }

                return false;
            }
        });
        // Same press feedback for the third cell, using the third item view and third overlay.
        thirdTextureGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int linkIndex = getThirdItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                        if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                            if (getViewMode(MonitorAnimateView.this)!=1){
                                getThirdItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(0.3f);
                                getThirdOverlay(MonitorAnimateView.this).setAlpha(0.0f);
                            }

                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Restores the third cell's unit view and overlay to full alpha after 100
                        // ms.
                        getThirdOverlay(MonitorAnimateView.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getThirdItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(1.0f);
                                getThirdOverlay(MonitorAnimateView.this).setAlpha(1.0f);
                            }
                        }, 100);
                        break;
                }

                return false;
            }
        });
        // Same press feedback for the fourth cell, using the fourth item view and fourth overlay.
        fourthTextureGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int linkIndex = getFourthItemView(MonitorAnimateView.this).getAcUnitView().getLinkIndex();
                        if (getExtendView(MonitorAnimateView.this)!=null&&linkIndex != -1) {
                            if (getViewMode(MonitorAnimateView.this)!=1){
                                getFourthItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(0.3f);
                                getFourthOverlay(MonitorAnimateView.this).setAlpha(0.0f);
                            }

                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Restores the fourth cell's unit view and overlay to full alpha after 100
                        // ms.
                        getFourthOverlay(MonitorAnimateView.this).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getFourthItemView(MonitorAnimateView.this).getAcUnitView().setAlpha(1.0f);
                                getFourthOverlay(MonitorAnimateView.this).setAlpha(1.0f);
                            }
                        }, 100);
                        break;
                }

                return false;
            }
        });
        // 点录制 → 切换录制状态
        viewHolder.recordButton.setOnRecordButtonClick(new RecordButton.OnRecordButtonClick() {
            // Only a state of 1 turns recording on; any other value turns it off. The flag is set
            // before the capture event is sent, so the event goes out after the new state is
            // already stored.
            @Override
            public void onRecordClick(int state) {
                ACHelper.getInstance().setMonitorRecording(1 == state);
                ACHelper.getInstance().sendCaptureEventMsg();
            }


            // Always returns true, so the record button is never blocked by this listener.
            @Override
            public boolean canClick() {
                return true;
            }
        });
        // Each of the four positions gets its own tag listener and control listener, and both are
        // built on that position's MonitorItem and this view.
        viewHolder.tagViewOne.setOnChangeClick(new AlbumTagListener(firstSlot, MonitorAnimateView.this));
        viewHolder.tagViewTwo.setOnChangeClick(new AlbumTagListener(groupOne, MonitorAnimateView.this));
        viewHolder.tagViewThree.setOnChangeClick(new AlbumTagListener(bottomLeftItem, MonitorAnimateView.this));
        viewHolder.tagViewFour.setOnChangeClick(new AlbumTagListener(bottomRightItem, MonitorAnimateView.this));
        viewHolder.controlViewOne.setOnChangeListener(new PlayerControlListener(firstSlot, MonitorAnimateView.this));
        viewHolder.controlViewTwo.setOnChangeListener(new PlayerControlListener(groupOne, MonitorAnimateView.this));
        viewHolder.controlViewThree.setOnChangeListener(new PlayerControlListener(bottomLeftItem, MonitorAnimateView.this));
        viewHolder.controlViewFour.setOnChangeListener(new PlayerControlListener(bottomRightItem, MonitorAnimateView.this));
        // Both callbacks hand their work to runOnMainThread, so the item relayout and entity
        // updates touch views only from the main thread.
        ACHelper.getInstance().setOnMonitorCallback(new ACHelper.OnMonitorCallback() {
            @Override
            public void onLinkRelease(int linkIndex) {
                FilmApp.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        relayoutItems(MonitorAnimateView.this, linkIndex);
                    }
                });
            }
            @Override
            public void refreshOnGetLinkFrameInfo(LinkEntity updateEntity) {
                FilmApp.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (updateEntity != null) {
                            ACCameraInfoBean camera = updateEntity.getAcCameraInfoBean();
                            boolean isForbidden = false;
                            if (camera != null) {
                                String[] record = camera.getBlock();
                                String fsn = FeatureConfig.getInstance().getSerialNumber();
                                // A null or empty block list leaves isForbidden false, so
                                // changeBanState(false) is still called.
                                if (record != null && record.length > 0) {
                                    for (String fsnRecord : record) {
                                        if (fsnRecord.equals(fsn)) {
                                            isForbidden = true;
                                            break;
                                        }
                                    }
                                }
                                updateEntity.changeBanState(isForbidden);
                            }
                            if (updateEntity.isBanned()) {
                                return;
                            }
                        }
                        updateLinkEntity(MonitorAnimateView.this, updateEntity);
                    }
                });
            }
        });
        // Each shortcut button forwards its tap to the matching shortcut view in the holder
        // through performClick, so the real action is whatever click listener that view has.
        viewHolder.shortcutButtonOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getHolder(MonitorAnimateView.this).shortcutOne.performClick();
            }
        });
        viewHolder.shortcutButtonTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getHolder(MonitorAnimateView.this).shortcutTwo.performClick();
            }
        });
        viewHolder.shortcutButtonThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getHolder(MonitorAnimateView.this).shortcutThree.performClick();
            }
        });
        viewHolder.shortcutButtonFour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getHolder(MonitorAnimateView.this).shortcutFour.performClick();
            }
        });

        // Each shortcut button scales its own icon while pressed, the same way the extend button
        // scales its icon.
        viewHolder.shortcutButtonOne.setOnTouchListener(new PressScaleTouchListener(viewHolder.shortcutIconOne));
        viewHolder.shortcutButtonTwo.setOnTouchListener(new PressScaleTouchListener(viewHolder.shortcutIconTwo));
        viewHolder.shortcutButtonThree.setOnTouchListener(new PressScaleTouchListener(viewHolder.shortcutIconThree));
        viewHolder.shortcutButtonFour.setOnTouchListener(new PressScaleTouchListener(viewHolder.shortcutIconFour));
    }

}
