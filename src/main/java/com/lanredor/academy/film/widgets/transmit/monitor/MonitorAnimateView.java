/*
 * A FrameLayout layer that holds the layout measurements, item slots and child views for a monitor
 * area that can show one, two or four monitors. A WeakHandler receives three message codes: one
 * applies a MonitorItem's pending state and then notifies the listener, one un-hides this view
 * through setHidden, and one calls applyAllPages. currentSelectType picks the layout: 1 reads
 * currentItem, 2 reads leftItem and rightItem, and 3 reads the four fixed corner items. A
 * ChangeListener registered through setOnChangeListener receives the notifications, and the
 * constructor sets the handler and flags before calling initView.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanredor.academy.film.custom.WeakHandler;
import com.lanredor.academy.film.stream.ACUnitView;

import java.util.ArrayList;
import java.util.List;
import unnamed.CoverHelper;
import unnamed.MonitorItem;

/**
 *  @Class: MonitorAnimateView
 *  @Package: com.lanredor.academy.film.widgets.transmit.monitor
 *  @Description:  监视区域的动画层
 */
public class MonitorAnimateView extends FrameLayout {

    /**
     * Compared with currentSelectType in the handler, and 1 is also the default of
     * currentSelectType, so a freshly built view counts as the normal single-monitor layout.
     */
    private static final int MONITOR_TYPE_NORMAL = 1;

    /**
     * The handler tests msg.what against these three codes in an if-else chain, so they must stay
     * distinct; any other code matches no branch and still returns false.
     */
    private static final int MONITOR_CHANGE_CLICK = 10001;
    private static final int MONITOR_SHOW = 10002;
    private static final int MONITOR_AC_CLICK = 10003;

    public Typeface typeface;
    public int cardWidth;
    public int cardHeight;
    public int coverAlpha;
    public float leftEdgeX;
    public float firstRightEdgeX;
    public float contentWidth;
    public float labelOffsetX;
    public int itemY;
    public float labelOffsetY;
    public float textScale;
    public float lineOffsetX;
    public float textBaselineY;
    public int paddingTop;
    public float overlayScale;
    public int outerRowY;
    public int spacingX;
    public int firstLabelX;
    public int labelGap;
    public int centerAnchorX;
    public int bottomInset;
    public int bottomMargin;
    public int buttonCenterY;
    public int edgeInset;
    public int colInset;
    public int initialOffset;
    public int buttonLeftMargin;
    public int buttonOffsetY;
    public int viewMode;
    public int albumCount;
    public int anchorStartY;
    public int endOffset;
    public int anchorEndY;
    public int anchorEndX;
    public int endY;
    public int endX;
    public float labelScale;
    public int rightTargetX;
    public int labelLeftBase;
    public int baseTopY;
    public int baseLeft;
    public boolean suspended;
    public int baseY;
    public ChangeListener changeListener;
    public float cellLeft;
    public int labelTop;
    public int lastIndex;
    public int alignOffsetY;
    public int coverWidth;
    public int halfSpan;
    public int alignOffsetX;
    public int anchorX;
    public float leftInset;
    public int cardOffsetX;
    public float focusBaseX;
    public int cardOffsetY;
    public int rowGapY;
    public int cellTop;
    public CoverHelper viewHolder;
    public int cellBottom;
    public int colRight;
    public int centerShift;
    public int modeX;
    public Typeface regularTypeface;
    public int bottomAnchorX;
    public int bottomAnchorY;
    public float overlayAlpha;
    public int containerGroup;
    public int bottomOffsetX;
    public int firstOverlayIndex;
    public int secondAnchorOffsetX;
    public int expandedOffset;
    public int collapsedOffset;
    public int columnCount;
    public int bottomEdgeY;
    public int labelGapX;
    public int labelGapY;
    public int containerSize;
    public int firstAnchorX;
    public int cellWidth;
    public int columnLeftX;
    public int columnRightX;
    public int baseBottomY;
    public int textureWidth;
    public int textureHeight;
    public int negHalfHeight;
    public int bottomBaseY;
    public float labelAlpha;
    public int connectorBottomMargin;
    public int textureOffsetX;
    public int textureOffsetY;
    public int rightBaseX;
    public int baseLeftMargin;
    public int baseTopMargin;
    public int anchorStartX;
    public int bottomAnchorEndY;
    public int colOffsetLeft;
    public int colOffsetRight;
    public int alphaLevel;
    public int firstAnchorOffsetX;
    public int iconTopMargin;
    public int iconLeftMargin;
    public int bottomAnchorOffsetY;
    public int bottomOffsetY;
    public int cellHeightOffset;
    public int buttonOffsetX;
    public int labelY;
    public int clickIndex;
    public int secondRowOffset;
    public int cellHeight;
    public MonitorTextureGroupView firstTextureGroup;
    public int activeSlot;
    public int extraOffset;
    public MonitorTextureGroupView secondTextureGroup;
    public MonitorTextureGroupView thirdTextureGroup;
    public MonitorTextureGroupView fourthTextureGroup;
    public MonitorParentView parentView;
    public MonitorParentView parentView2;
    public MonitorParentView parentView3;
    public MonitorParentView fourthParentView;
    public ConstraintLayout firstLayout;
    public ConstraintLayout layout2;
    public int layoutMargin;
    public ConstraintLayout layout3;
    public ConstraintLayout fourthLayout;
    public int labelWidth;
    public LineFeedTextView firstTextView;
    public LineFeedTextView label2;
    public LineFeedTextView label3;
    public LineFeedTextView fourthTextView;
    public ExtendView cornerBadge1;
    public ExtendView cornerBadge2;
    public ExtendView cornerBadge3;
    public ExtendView cornerBadge4;
    /**
     * currentItem, leftItem and rightItem start as null here, and getRecordStatus dereferences
     * them for types 1 and 2, so they must be assigned before that runs for the matching layout.
     */
    public MonitorItem currentItem;
    public MonitorItem leftItem;
    public MonitorItem rightItem;
    public int labelMarginLeft;
    public int labelMarginTop;
    public int labelMarginRight;
    public int labelMarginBottom;
    public boolean switching;
    public int startIndex;
    public int endIndex;
    public long lastUpdateTime;
    public boolean updating;
    public float progress;
    public int viewWidth;
    public int viewHeight;
    public int bottomPadding;
    /**
     * getACUnitViewList returns this same list, so callers share it rather than receiving a copy.
     */
    public List<ACUnitView> unitViews = new ArrayList<>();
    /**
     * Layout selector: 1 is one monitor, 2 is two, 3 is four; getRecordStatus returns 0 for any
     * other value.
     */
    public int currentSelectType = 1;
    /**
     * The four corner items are final and built up front, so the four-monitor branch of
     * getRecordStatus can read them without null checks.
     */
    public final MonitorItem topLeftItem = new MonitorItem();
    public final MonitorItem topRightItem = new MonitorItem();
    public final MonitorItem bottomLeftItem = new MonitorItem();
    public final MonitorItem bottomRightItem = new MonitorItem();
    public List<MonitorItem> items = new ArrayList<>();
    public boolean animating = false;
    public float coverRatio = 0.9F;
    public List<MonitorItem> pendingItems = new ArrayList<>();
    public WeakHandler handler;
    public boolean canAnimate;
    public boolean paused;
    public int lastSelectType;
    public int selectedIndex;

    public MonitorAnimateView(@NonNull Context context) {
        super(context);
        // The callback reads and writes the outer instance's fields, so it runs on whatever thread
        // the handler's looper belongs to.
        handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                int what = msg.what;
                if (what == MONITOR_CHANGE_CLICK) {
                    MonitorItem item = (MonitorItem) msg.obj;
                    // A pending time of 0 means nothing is queued; resetting it to 0 after
                    // applying makes a duplicate MONITOR_CHANGE_CLICK for the same item do
                    // nothing. For example, if an item has pending time 500, the first message
                    // applies its state and the second skips it.
                    if (item.getPendingTime() != 0L) {
                        // The state view is redrawn from the pending state and the current record
                        // state before the pending fields are cleared, because getPendingState is
                        // still needed afterwards to commit the current state.
                        item.getStateView().updateState(item.getPendingState(), item.getRecordState());
                        item.setPendingTime(0L);
                        item.setPendingMessage(null);
                        item.setCurrentState(item.getPendingState());

                        // The listener is told only in the normal single-monitor layout and only
                        // when one is registered, so a null listener is allowed.
                        if (currentSelectType == MONITOR_TYPE_NORMAL && changeListener != null) {
                            changeListener.onHideChanged(false);
                        }
                    }
                } else if (what == MONITOR_SHOW) {
                    MonitorAnimateView.setHidden(MonitorAnimateView.this, false);
                } else if (what == MONITOR_AC_CLICK) {
                    MonitorAnimateView.this.applyAllPages();
                    MonitorAnimateView.this.handler.sendEmptyMessage(MONITOR_AC_CLICK);
                }

                // Returns false for every code, including ones that match no branch.
                return false;
            }
        });
        // These defaults are assigned after the handler exists but before initView, so initView
        // already sees canAnimate true, paused false, lastSelectType 1 and selectedIndex -1.
        canAnimate = true;
        paused = false;
        lastSelectType = 1;
        selectedIndex = -1;
        initView();
    }

    // Combines the record flags of every monitor shown for the current layout (1, 2 or 4 monitors).
    private int getRecordStatus() {
        // The flags from each shown monitor are joined with bitwise OR, so a bit set by any one of
        // them stays set in the result. For type 2, a left flag of 1 and a right flag of 2 give 3.
        int type = currentSelectType;
        if (type == 1) {
            return getRecordFlag(currentItem.getIndex(), currentItem.getRecordState());
        }
        if (type == 2) {
            return getRecordFlag(leftItem.getIndex(), leftItem.getRecordState())
                    | getRecordFlag(rightItem.getIndex(), rightItem.getRecordState());
        }
        // The four-monitor layout passes the fixed positions 0 to 3 as indices instead of each
        // item's getIndex.
        if (type == 3) {
            return getRecordFlag(0, topLeftItem.getRecordState())
                    | getRecordFlag(1, topRightItem.getRecordState())
                    | getRecordFlag(2, bottomLeftItem.getRecordState())
                    | getRecordFlag(3, bottomRightItem.getRecordState());
        }
        return 0;
    }

    /**
     * Sizes and offsets the view using the four texture fields, so those must already be computed
     * when this is called.
     */
    private void setTextureParentChildrenSize(View view) {
        setViewSize(view, textureWidth, textureHeight, textureOffsetX, textureOffsetY);
    }

    public List<ACUnitView> getACUnitViewList() {
        return unitViews;
    }

    public ChangeListener getChangeListener() {
        return changeListener;
    }

    public int getCurrentSelectType() {
        return currentSelectType;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, since the handler checks
     * for null before calling.
     */
    public void setOnChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Callbacks for show, hide, click, state and dismiss events; within this class only
     * onHideChanged is called, with false, after a pending monitor state is applied in the normal
     * layout.
     */
    public static interface ChangeListener {

        void onShow();
        void onShowChanged(boolean isChanging);
        void onHide();
        void onHideChanged(boolean isChanging);
        void onClick2();
        void onStateChanged(boolean selected);
        void onDismiss();
    }
}
