/*
 * Computes the geometry for a full-screen monitor view and later re-centres its titles.
 * calculateLayout combines the screen, status-bar and notch sizes with the adapter's text scale to
 * produce card, cell and label sizes, which it stores in public fields. waitForLayout reads those
 * fields to shift titles. It takes its branch from displayMode and does nothing while animating3
 * is set. Each branch registers global-layout listeners that act once a text view has a Layout.
 * applyAllPages passes the four fixed slots to updateDuration only when coverHelper is set.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanredor.academy.film.FilmApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.CoverHelper;
import unnamed.MonitorItem;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;

public class MonitorAnimateView extends FrameLayout {

    public Typeface regularTypeface;
    public int landscapeOffset;
    public CoverHelper coverHelper;
    public int cellWidth;
    public int cellHeight;
    public int columnCount;
    public int alignOffsetX;
    public Typeface typeface;
    public int labelGapA;
    public int labelGapB;
    public float textScale;
    public int albumCount;
    public int alignOffsetY;
    public int columnCount2;
    public int spacingX;
    public int textMaxWidth;
    public int alphaLevel;
    public int anchorEndX;
    public int anchorEndY;
    public int bottomAnchorX;
    public int bottomAnchorY;
    public int bottomOffsetY2;
    public int cellSpacing;
    public int cardWidth;
    public int cardHeight;
    public int cellTopA;
    public int baseY2;
    public float cellLeftB;
    public int cellTopB;
    public int coverAlpha;
    public int itemY;
    public int gapB2;
    public int unitStartX;
    public int unitEndX;
    public int entryGap;
    public int halfSpan;
    public int negOffset;
    public int containerGroup;
    public int colA;
    public int colB;
    public int baseLeftMargin;
    public int baseTopMargin;
    public MonitorItem currentItem;
    public MonitorItem currentUnit;
    public MonitorItem pendingItem;
    public int labelTop;
    public int labelLeftBase;
    public int endY;
    public int endX;
    public int baseTopY;
    public int baseBottomY;
    public int paddingTop;
    /**
     * Chooses the waitForLayout branch: 1 uses currentItem, 2 uses currentUnit with pendingItem,
     * and 3 uses each entry in items. Any other value registers nothing.
     */
    public int displayMode = 1;
    /**
     * These four slots are created with the view and never reassigned. applyAllPages works on
     * exactly these four and not on items.
     */
    public final MonitorItem firstSlot = new MonitorItem();
    public final MonitorItem groupOne = new MonitorItem();
    public final MonitorItem bottomLeftItem = new MonitorItem();
    public final MonitorItem bottomRightItem = new MonitorItem();
    public List<MonitorItem> items = new ArrayList<>();
    /**
     * While this is true, waitForLayout returns at once. isAnimating reports it.
     */
    public boolean animating3 = false;

    // Derives the cell, card and label geometry from the screen size and text scale.
    public final void calculateLayout() {
        // Both values come from the full screen size. cellWidth is copied into columnCount below,
        // and the horizontal centring of cards and label columns uses that copy.
        cellWidth = ScreenUtils.getScreenWidth();
        cellHeight = ScreenUtils.getScreenHeight();

        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());

        baseY2 = 0;

        ScreenSizeAdapter.getInstance().scaleRatioPx(15, textScale);
        columnCount = cellWidth;
        // The available width serves as the vertical budget for cards. A card takes 90% of it, and
        // landscapeOffset is half of the screen height left over beyond it.
        alignOffsetX = ScreenUtils.getAvailableWidth(getContext());
        cellTopA = 0;

        paddingTop = ScreenSizeAdapter.getInstance().getPaddingTop();
        typeface = FilmApp.getTypeface();
        regularTypeface = FilmApp.getRegularTypeface();
        labelGapA = ScreenSizeAdapter.getInstance().getLabelGapA();
        // textScale is replaced here, so the scaleRatioPx calls from this point on use the
        // adapter's value.
        textScale = ScreenSizeAdapter.getInstance().getTextScale();

        // Adding 0.5 before the int cast rounds positive products to the nearest pixel. For
        // example, a 30dp of 41px at scale 1.5 gives 61.5 + 0.5, which becomes 62.
        labelGapB = (int) (ScreenSizeAdapter.getInstance().get30dp() * textScale + .5f);

        cellLeftB = 0.8f;

        landscapeOffset = (int) (cellHeight - alignOffsetX) / 2;
        cardHeight = (int) (alignOffsetX * 0.9f);
        // The width follows a 16:9 ratio from the height before that height is evened. For
        // example, a height of 900 gives a width of 1600.
        cardWidth = (int) (cardHeight * (16 / 9f));
        // x += x % 2 raises an odd non-negative size by one, so 1711 becomes 1712. The even size
        // then goes into the centring insets below.
        cardWidth += cardWidth % 2;
        cardHeight += cardHeight % 2;
        // coverAlpha centres the card across the screen width, and itemY centres it within the
        // available width. For example, a screen 2400 wide with a 1600 card gives an inset of 400.
        coverAlpha = (int) ((columnCount - cardWidth) / 2.0f);
        itemY = (int) ((alignOffsetX - cardHeight) / 2.0f);

        statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        int tempHeight = ScreenSizeAdapter.getInstance().scaleRatioPx(13, textScale);
        cellTopB = tempHeight;
        // This is half of the status-bar height left after tempHeight, minus paddingTop.
        // alignOffsetY takes 9/16 of this value before it is evened.
        albumCount = (int) ((statusBarHeight - tempHeight) / 2.0f - paddingTop);
        alignOffsetY = (int) (albumCount / 16f * 9f);
        // x -= x % 2 moves an odd value one step toward zero, so 35 becomes 34. Because -35 % 2 is
        // -1, -35 becomes -34.
        albumCount -= albumCount % 2;
        alignOffsetY -= alignOffsetY % 2;

        // Half of the available width that alignOffsetY does not take.
        gapB2 = (int) ((alignOffsetX - alignOffsetY) / 2.0f);
        unitStartX = baseY2 + paddingTop;

        // unitStartX equals paddingTop because baseY2 was zeroed. unitEndX lies one tempHeight gap
        // plus one albumCount span past it.
        unitEndX = unitStartX + tempHeight + albumCount;
        // Integer division truncates toward zero, so entryGap is always exactly -halfSpan. A sum
        // of 51 gives -25 and 25.
        entryGap = -(tempHeight + albumCount) / 2;
        halfSpan = (tempHeight + albumCount) / 2;
        baseLeftMargin = paddingTop + ScreenSizeAdapter.getInstance().scalePx(10);
        baseTopMargin = (int) ScreenSizeAdapter.getInstance().scaleRatioPx(55, textScale);
        // With a notch, the 55-unit top margin becomes a 4-unit one, plus whatever half the height
        // surplus exceeds the notch height. A half-surplus of 100 with a notch of 80 adds 20; a
        // half-surplus at or below the notch height adds nothing.
        if (ScreenUtils.hasNotch(getContext())) {
            baseTopMargin = (int) ScreenSizeAdapter.getInstance().scaleRatioPx(4, textScale);
            int temp = (cellHeight - alignOffsetX) / 2;
            int notchHeight = ScreenUtils.getNotchHeight();
            if (temp > notchHeight) {
                baseTopMargin += temp - notchHeight;
            }
        }
        // coverHelper must be assigned before calculateLayout runs, or this dereference throws
        // NullPointerException.
        coverHelper.sizeHelper.getTotalWidth();
        int superWidth = ScreenUtils.getAvailableWidth(getContext());

        TextPaint textPaint = new TextPaint();
        // The paint is sized at labelGapB / 0.8, and fontHeight is that font's full bottom-to-top
        // extent. labelTop therefore reserves a 25-unit margin, one line of label text and a
        // 15-unit margin.
        textPaint.setTextSize(labelGapB / 0.8f);
        textPaint.setTypeface(typeface);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int fontHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        int topMargin2 = (int) ScreenSizeAdapter.getInstance().scaleRatioPx(25, textScale);
        int topMargin3 = (int) ScreenSizeAdapter.getInstance().scaleRatioPx(15, textScale);
        labelTop = topMargin2 + fontHeight + topMargin3;

        // Each row height is half of the available width left after one tempHeight gap, minus the
        // label band. Two rows, the gap and two label bands together come to about the available
        // width.
        int tempValue = (int) ((superWidth - tempHeight) / 2.0f - labelTop);

        columnCount2 = tempValue;
        spacingX = (int) (columnCount2 * 16f / 9f);
        spacingX += spacingX % 2;
        columnCount2 += columnCount2 % 2;
        // This centres two spacingX-wide columns and a tempHeight gap across the screen width. For
        // example, a width of 2400 with 800 columns and a 40 gap gives (2400 - 1600 - 40) / 2 =
        // 380.
        labelLeftBase = (int) ((columnCount - spacingX * 2 - tempHeight) / 2.0f);

        // endY and endX are where the second row and the second column start, one gap and one cell
        // past labelTop and labelLeftBase.
        endY = labelTop + tempHeight + columnCount2;
        endX = labelLeftBase + tempHeight + spacingX;
        // These use the same truncating halves as entryGap and halfSpan, but of the row pitch and
        // the column pitch.
        negOffset = -(tempHeight + columnCount2) / 2;
        containerGroup =  (columnCount2 + tempHeight) / 2;
        colA = -(tempHeight + spacingX) / 2;
        colB = (tempHeight + spacingX) / 2;

        baseTopY = topMargin2;
        // Places the top of the label text so that the text ends topMargin2 above the far edge of
        // the available width.
        baseBottomY = alignOffsetX - topMargin2 - fontHeight;
        // With a notch, both label baselines move by landscapeOffset, the same half-surplus used
        // for the top margin.
        if (ScreenUtils.hasNotch(getContext())) {
            baseTopY += landscapeOffset;
            baseBottomY += landscapeOffset;
        }
    }

    public boolean isAnimating() {
        return animating3;
    }

    /**
     * Runs only when coverHelper is set. The items list used by mode 3 is not passed to
     * updateDuration.
     */
    public void applyAllPages() {
        CoverHelper updateViewHaver = this.coverHelper;
        if (updateViewHaver != null) {
            updateDuration(firstSlot);
            updateDuration(groupOne);
            updateDuration(bottomLeftItem);
            updateDuration(bottomRightItem);
        }
    }

    // Once a title is laid out, shifts it so that its first line is centred when the text is too wide.
    public final void waitForLayout() {
        // While animating3 is set, no listener is registered, so this call does not re-centre
        // titles laid out mid-animation.
        if(animating3) return;
        switch (displayMode) {
            case 1:
                // The text view is captured at registration, and the listener reads layout and max
                // width from it. The item text is read again through getCurrentItem when the
                // listener fires.
                LineFeedTextView textView = currentItem.getTextView();
                ViewTreeObserver treeObserver = textView.getViewTreeObserver();
                treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Layout layout = textView.getLayout();
                        if (layout != null) {
                            // The listener is removed on the first pass that has a Layout, so it
                            // acts once. Passes with a null layout leave it registered for the
                            // next layout.
                            treeObserver.removeOnGlobalLayoutListener(this);
                            int lineStart = layout.getLineStart(0);
                            int lineEnd = layout.getLineEnd(0);

                            // Empty text skips the substring and measuring entirely.
                            if(MonitorAnimateView.getCurrentItem(MonitorAnimateView.this).getText().length()>0) {
                                String content = MonitorAnimateView.getCurrentItem(MonitorAnimateView.this).getText().substring(lineStart, lineEnd);
                                TextPaint paint = MonitorAnimateView.getCurrentItem(MonitorAnimateView.this).getTextView().getPaint();

                                // Only text wider than textMaxWidth * textScale is shifted.
                                // realLeft centres the first line in the view's max width, so a
                                // max width of 600 and a first line of 500 give 50.
                                if (paint.measureText(MonitorAnimateView.getCurrentItem(MonitorAnimateView.this).getText())
                                        > MonitorAnimateView.getTextMaxWidth(MonitorAnimateView.this)
                                        * MonitorAnimateView.getTextScale(MonitorAnimateView.this)) {
                                    float width = paint.measureText(content);

                                    float realLeft = (textView.getMaxWidth() - width) / 2;
                                    // An equal translation is not set again.
                                    if (realLeft != MonitorAnimateView.getCurrentItem(MonitorAnimateView.this).getTextView().getTranslationX()) {
                                        MonitorAnimateView.getCurrentItem(MonitorAnimateView.this).getTextView().setTranslationX(realLeft);
                                    }
                                }
                            }
                        }
                    }
                });
                break;
            case 2:
                LineFeedTextView textView2 = currentUnit.getTextView();
                LineFeedTextView textViewPending = pendingItem.getTextView();
                // Only currentUnit's view is observed. pendingItem's view is repositioned from
                // that same pass.
                ViewTreeObserver treeObserver2 = currentUnit.getTextView().getViewTreeObserver();
                treeObserver2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Layout layout = textView2.getLayout();
                        if (layout != null) {
                            treeObserver2.removeOnGlobalLayoutListener(this);
                            int lineStart = layout.getLineStart(0);
                            int lineEnd = layout.getLineEnd(0);

                            // The first line of currentUnit's text, from its own layout. Both
                            // views are then shifted by the same realLeft.
                            String content = textView2.getText().toString().substring(lineStart, lineEnd);
                            TextPaint paint = textView2.getPaint();
                            float width = paint.measureText(content);
                            // The width is measured with currentUnit's paint but for pendingItem's
                            // text, against alphaLevel * textScale. Without a translation check,
                            // placeItemView runs each time this test passes.
                            if (paint.measureText(MonitorAnimateView.getPendingItem(MonitorAnimateView.this).getText())
                                    > MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this)
                                    * MonitorAnimateView.getTextScale(MonitorAnimateView.this)) {
                                float realLeft = (textView2.getMaxWidth() - width) / 2;
                                // realLeft is added only to the third argument: anchorEndY for
                                // currentUnit's view and bottomAnchorY for pendingItem's.
                                // alphaLevel, anchorEndX and bottomAnchorX are shared by both
                                // calls.
                                MonitorAnimateView.placeItemView(MonitorAnimateView.this, textView2, MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this),
                                        MonitorAnimateView.getAnchorEndX(MonitorAnimateView.this),
                                        (int) (MonitorAnimateView.getAnchorEndY(MonitorAnimateView.this) + realLeft),
                                        MonitorAnimateView.getBottomAnchorX(MonitorAnimateView.this));
                                MonitorAnimateView.placeItemView(MonitorAnimateView.this, textViewPending, MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this),
                                        MonitorAnimateView.getAnchorEndX(MonitorAnimateView.this),
                                        (int) (MonitorAnimateView.getBottomAnchorY(MonitorAnimateView.this) + realLeft),
                                        MonitorAnimateView.getBottomAnchorX(MonitorAnimateView.this));
                            }

                        }
                    }
                });
                break;
            case 3:
                // Each entry gets its own listener, which captures that item and its text view, so
                // later callbacks do not depend on the loop index.
                for (int i = 0; i < items.size(); i++) {
                    MonitorItem item = items.get(i);

                    TextView textView3 = item.getTextView();
                    ViewTreeObserver treeObserver3 = textView3.getViewTreeObserver();
                    treeObserver3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Layout layout = textView3.getLayout();
                            if (layout != null) {
                                treeObserver3.removeOnGlobalLayoutListener(this);
                                int lineStart = layout.getLineStart(0);
                                int lineEnd = layout.getLineEnd(0);
                                if(item.getText().length()>0) {
                                    String content = item.getText().substring(lineStart, lineEnd);
                                    TextPaint paint = textView3.getPaint();
                                    float width = paint.measureText(content);
                                    // The threshold here is bottomOffsetY2 * textScale, the same
                                    // value passed as the first placement argument.
                                    if (paint.measureText(item.getText()) > MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this)
                                            * MonitorAnimateView.getTextScale(MonitorAnimateView.this)) {
                                        float realLeft = (textView3.getMaxWidth() - width) / 2;

                                        if (realLeft != textView3.getTranslationX()) {
                                            // The position chooses the pair: 0 gives getCardHeight
                                            // with getCellTopA, and 1 gives getCellLeftB with
                                            // getCellTopA. 2 gives getCardHeight with getCellTopB,
                                            // and any other value, including 3 or a negative one,
                                            // gives getCellLeftB with getCellTopB. realLeft is
                                            // added to the first of the pair before the int cast.
                                            int position = item.getPosition();

                                            if (position == 0) {
                                                MonitorAnimateView.placeItemView(MonitorAnimateView.this, textView3, MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                                        MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                                        (int) (MonitorAnimateView.getCardHeight(MonitorAnimateView.this) + realLeft),
                                                        MonitorAnimateView.getCellTopA(MonitorAnimateView.this));
                                            } else if (position == 1){
                                                MonitorAnimateView.placeItemView(MonitorAnimateView.this, textView3, MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                                        MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                                        (int) (MonitorAnimateView.getCellLeftB(MonitorAnimateView.this) + realLeft),
                                                        MonitorAnimateView.getCellTopA(MonitorAnimateView.this));
                                            } else if (position == 2) {
                                                MonitorAnimateView.placeItemView(MonitorAnimateView.this, textView3, MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                                        MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                                        (int) (MonitorAnimateView.getCardHeight(MonitorAnimateView.this) + realLeft),
                                                        MonitorAnimateView.getCellTopB(MonitorAnimateView.this));
                                            } else {
                                                MonitorAnimateView.placeItemView(MonitorAnimateView.this, textView3, MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                                        MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                                        (int) (MonitorAnimateView.getCellLeftB(MonitorAnimateView.this) + realLeft),
                                                        MonitorAnimateView.getCellTopB(MonitorAnimateView.this));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

}
