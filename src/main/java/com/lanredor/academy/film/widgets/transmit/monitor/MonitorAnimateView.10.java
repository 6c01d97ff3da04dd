/*
 * Runs a coordinated transition that arranges four monitor items into a two-by-two grid while
 * fading in shared cover and label views. animateLayout first starts fades, scales and moves on
 * the shared views held in viewHolder and on every entry in items. It then issues per-holder moves
 * whose targets come from the public layout fields, pairing the first and third holders on one x
 * and the first and second on one y. Next it snapshots each texture group's scaled size and
 * translation and drives a 0-to-1 float animation that interpolates those bounds toward the tile
 * size and grid positions on every frame, copying them to the parent views and, when flagged, the
 * titles. The animation's start hook sets skip-override-render on each item's texture view, and
 * its end hook clears it again.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanredor.academy.film.stream.ACUnitView;
import com.lanredor.academy.film.stream.FinderManager;
import com.lanredor.academy.film.widgets.transmit.CloudPlayerConnectView;
import java.util.ArrayList;
import java.util.List;
import unnamed.AnimationFrameListener;
import unnamed.CoverHelper;
import unnamed.MonitorItem;
import unnamed.ViewAnimator;

/**
 * Frame layout whose public fields hold pixel coordinates, offsets and scales that animateLayout
 * only reads and never writes, so they must already hold their values before it runs. items and
 * viewHolder must be non-null, or the first steps of animateLayout throw.
 */
public class MonitorAnimateView extends FrameLayout {
    public int baseLeft;
    public float textRightOffset;
    /**
     * Passed to animateIcon for every entry in items, together with that entry's own top and left
     * offsets.
     */
    public float overlayScale;
    public int iconBaseX;
    public float leftEdgeX;
    public float textTopY;
    public float textBottomY;
    public float textLeftOffset;
    public int colOffsetA;
    public int iconTopY;
    public int centerAnchorX;
    public int bottomInset;
    public int colOffsetB;
    public int bottomOffsetY2;
    public int rightBaseX;
    public int marginEnd2;
    public int buttonOffsetY3;
    public int badgeOffsetX;
    public int textOffsetY;
    public int iconBottomY;
    public int labelY3;
    public int iconRightOffset;
    public int labelY4;
    public int iconLeftOffset;
    public int iconTopMargin;
    public int frameBottomOffset;
    public int badgeLeftX;
    public int badgeTopY;
    public int badgeOffsetY;
    public int badgeRightX;
    public int badgeBottomY;
    /**
     * Scale given to all four time layouts, and also multiplied by each holder's display ratio
     * when that holder's time layout x target is derived.
     */
    public float scaleFactor;
    public float leftInset;
    /**
     * Holds the shared cover, label, dim and group views. coverView is the one whose alpha and
     * visibility decide whether it is shown again.
     */
    public CoverHelper viewHolder;
    public int anchorX;
    public int anchorStartY;
    public Typeface typeface;
    public int bottomOffsetY;
    public int labelTop2;
    public float labelOffsetX;
    public int alignOffsetX;
    public int alignOffsetY;
    public int rowHeight;
    public int columnWidth;
    public int buttonOffsetY;
    public int buttonOffsetX4;
    public int buttonOffsetY4;
    public int buttonLeftMargin;
    public int anchorEndX;
    public int anchorEndY;
    public int edgeInset;
    public int bottomInset2;
    public int bottomAnchorX;
    public int bottomAnchorY;
    public int bottomOffsetX;
    public int firstOverlayIndex;
    public int cardWidth;
    public int cardHeight;
    public int segmentCountA;
    /**
     * Used as both the x and y scale for every item layout in items and for the four holders' text
     * views.
     */
    public float cellLeftB;
    public int gridSpacing;
    public int coverAlpha;
    public int itemY;
    public int columnCount2;
    public int rowGapY;
    public int iconOffsetY;
    public int textBaseX;
    public int colInset;
    public int connectTopY;
    public int connectBottomY;
    public int connectLeftX;
    public int connectRightX;
    public int gapB;
    public int baseLeftMargin;
    public int baseTopMargin;
    public int unitLeftX;
    public int cellHeight;
    public MonitorTextureGroupView fourthTextureGroup;
    public MonitorParentView parentView;
    public int colOffsetYAlt;
    public int labelTop;
    public int labelLeftBase;
    public int endY;
    public int baseTopY;
    public int baseBottomY;
    public float labelOffsetX3;
    public int offsetBottom;
    public int outerRowY2;
    public List<ACUnitView> unitViews = new ArrayList<>();
    /**
     * Entries visited by the reveal loop and by the float animation's start and end hooks. When it
     * is empty those loops do nothing, but the four holders passed in are still animated.
     */
    public List<MonitorItem> items = new ArrayList<>();

    /**
     * Starts the transition for the four holders. The first and third share x targets, and the
     * first and second share y targets. offsetX shifts each title's final left edge, and when it
     * is 0 it forces every title into the per-frame update. A null holder throws at the first
     * getter call.
     */
    public final void animateLayout(MonitorItem holder, MonitorItem holder2,
                                    MonitorItem holder3, MonitorItem holder4, float offsetX, int offsetY) {
        // Parent views are never moved directly here; each one follows its texture group's bounds
        // inside the frame callback.
        MonitorParentView parent1 = holder.getParentView();
        MonitorParentView parent2 = holder2.getParentView();
        MonitorParentView parent3 = holder3.getParentView();
        MonitorParentView parent4 = holder4.getParentView();

        MonitorTextureGroupView textureGroup1 = holder.getTextureGroup();
        MonitorTextureGroupView textureGroup2 = holder2.getTextureGroup();
        MonitorTextureGroupView textureGroup3 = holder3.getTextureGroup();
        MonitorTextureGroupView textureGroup4 = holder4.getTextureGroup();

        // Titles are captured so the frame callback can compare and move them; their alpha is
        // raised separately in the start hook.
        TextView titleTv1 = holder.getTitleView();
        TextView titleTv2 = holder2.getTitleView();
        TextView titleTv3 = holder3.getTitleView();
        TextView titleTv4 = holder4.getTitleView();

        CloudPlayerConnectView playerConnectView1 = holder.getConnectView();
        CloudPlayerConnectView playerConnectView2 = holder2.getConnectView();
        CloudPlayerConnectView playerConnectView3 = holder3.getConnectView();
        CloudPlayerConnectView playerConnectView4 = holder4.getConnectView();

        // The cover is made VISIBLE before its fade because a GONE view is not drawn. The check
        // covers both a fully transparent cover and a gone one, so a cover already showing with
        // some alpha is left untouched.
        if (viewHolder.coverView.getAlpha() == 0f || viewHolder.coverView.getVisibility() == GONE) {
            viewHolder.coverView.setVisibility(VISIBLE);
            ViewAnimator.animateAlpha(viewHolder.coverView, 1f, 400, null);
        }

        // Each label fade is preceded by a machineCanConn call with its own argument. The results
        // are not read here, so only the side effects of those calls matter, and they run in the
        // same order as the labels.
        FinderManager.getInstance().machineCanConn("8");
        ViewAnimator.animateAlpha(viewHolder.labelOne, 1f, 400, null);
        FinderManager.getInstance().machineCanConn("4");
        ViewAnimator.animateAlpha(viewHolder.labelTwo, 1f, 400, null);
        FinderManager.getInstance().machineCanConn("2");
        ViewAnimator.animateAlpha(viewHolder.labelThree, 1f, 400, null);
        FinderManager.getInstance().machineCanConn("1");
        ViewAnimator.animateAlpha(viewHolder.labelFour, 1f, 400, null);
        // The dim view is set to zero alpha with a zero timing argument, so it disappears at once
        // rather than fading.
        ViewAnimator.animateAlpha(viewHolder.dimView, 0f, 0, null);

        // Every item's content view becomes visible and fades in while its layout scales to
        // cellLeftB. Its unit view is zeroed and made INVISIBLE, which, unlike GONE, keeps its
        // space in layout. Its icon then animates with overlayScale and the item's own offsets.
        for (int i = 0; i < items.size(); i++) {
            MonitorItem h = items.get(i);
            h.getContentView().setVisibility(VISIBLE);
            ViewAnimator.animateAlpha(h.getContentView(), 1f, 400, null);

            ViewAnimator.animateScale(h.getLayout(), cellLeftB, cellLeftB, 400, null);
            ViewAnimator.animateAlpha(h.getUnitView(), 0f, 0, null);
            h.getUnitView().setVisibility(INVISIBLE);
            h.getIconView().animateIcon(overlayScale, 400, h.getOffsetTop(), h.getOffsetLeft());
        }

        // groupA and groupB get the same target, so they move together; coverView and groupC each
        // get their own anchor.
        moveView(viewHolder.groupA, anchorEndX, anchorEndY, 400);
        moveView(viewHolder.groupB, anchorEndX, anchorEndY, 400);
        moveView(viewHolder.coverView, bottomAnchorX, bottomAnchorY, 400);
        moveView(viewHolder.groupC, firstOverlayIndex, bottomOffsetX, 400);

        ConstraintLayout layout1 = holder.getLayout();
        ConstraintLayout layout2 = holder2.getLayout();
        ConstraintLayout layout3 = holder3.getLayout();
        ConstraintLayout layout4 = holder4.getLayout();

        MonitorUnitView unitView1 = holder.getUnitView();
        MonitorUnitView unitView2 = holder2.getUnitView();
        MonitorUnitView unitView3 = holder3.getUnitView();
        MonitorUnitView unitView4 = holder4.getUnitView();

        // Local copies of the column fields. The right-column x for layouts is columnX + columnW +
        // columnGap, e.g. 40 + 300 + 20 = 360, before baseLeftMargin is taken off.
        int columnX = labelLeftBase;
        int columnW = columnWidth;
        int columnGap = gridSpacing;
        // Time layout x targets. The first and third holders start from leftEdgeX and the second
        // and fourth from labelOffsetX3; each subtracts display ratio times scaleFactor and is
        // truncated to int. For example, 500 - 2 * 0.5 gives 499.
        int endX3 = (int) (leftEdgeX - holder.getDisplayRatio() * scaleFactor);
        int endX4 = (int) (labelOffsetX3 - holder2.getDisplayRatio() * scaleFactor);
        int endX5 = (int) (leftEdgeX - holder3.getDisplayRatio() * scaleFactor);
        int endX6 = (int) (labelOffsetX3 - holder4.getDisplayRatio() * scaleFactor);

        // Layouts of the first and third holders share the left x and differ only in row y, while
        // the second and fourth share the right x. baseLeftMargin and baseTopMargin are subtracted
        // from every target.
        moveView(layout1, labelLeftBase - baseLeftMargin, baseTopY - baseTopMargin, 400);
        moveView(layout2, columnX + columnW + columnGap - baseLeftMargin, baseTopY - baseTopMargin, 400);
        moveView(layout3, labelLeftBase - baseLeftMargin, baseBottomY - baseTopMargin, 400);
        moveView(layout4, columnX + columnW + columnGap - baseLeftMargin, baseBottomY - baseTopMargin, 400);

        // Unit views take negated row values as y targets: -outerRowY2 for the first pair and
        // -offsetBottom for the second. unitLeftX and rightBaseX pick the column.
        moveView(unitView1, unitLeftX, -outerRowY2, 400);
        moveView(unitView2, rightBaseX, -outerRowY2, 400);
        moveView(unitView3, unitLeftX, -offsetBottom, 400);
        moveView(unitView4, rightBaseX, -offsetBottom, 400);

        // Frame targets are centerAnchorX less a column offset, colOffsetA for the first and third
        // and colOffsetB for the second and fourth. The y targets are bottomInset less colInset
        // for the first row or less frameBottomOffset for the second.
        moveView(holder.getFrameView(), centerAnchorX - colOffsetA, bottomInset - colInset, 400);
        moveView(holder2.getFrameView(), centerAnchorX - colOffsetB, bottomInset - colInset, 400);
        moveView(holder3.getFrameView(), centerAnchorX - colOffsetA, bottomInset - frameBottomOffset, 400);
        moveView(holder4.getFrameView(), centerAnchorX - colOffsetB, bottomInset - frameBottomOffset, 400);

        // Icon views follow the same two-by-two pattern: iconBaseX minus a left or right offset,
        // and iconTopY or iconBottomY minus iconOffsetY.
        moveView(holder.getIconView(), iconBaseX - iconLeftOffset, iconTopY - iconOffsetY, 400);
        moveView(holder2.getIconView(), iconBaseX - iconRightOffset, iconTopY - iconOffsetY, 400);
        moveView(holder3.getIconView(), iconBaseX - iconLeftOffset, iconBottomY - iconOffsetY, 400);
        moveView(holder4.getIconView(), iconBaseX - iconRightOffset, iconBottomY - iconOffsetY, 400);

        // Badges use separate left and right bases, badgeLeftX and badgeRightX, but one shared
        // badgeOffsetX and badgeOffsetY for all four.
        moveView(holder.getBadgeView(), badgeLeftX - badgeOffsetX, badgeTopY - badgeOffsetY, 400);
        moveView(holder2.getBadgeView(), badgeRightX - badgeOffsetX, badgeTopY - badgeOffsetY, 400);
        moveView(holder3.getBadgeView(), badgeLeftX - badgeOffsetX, badgeBottomY - badgeOffsetY, 400);
        moveView(holder4.getBadgeView(), badgeRightX - badgeOffsetX, badgeBottomY - badgeOffsetY, 400);

        // Left-top and corner views of a holder receive identical targets, so they stay stacked on
        // each other. colOffsetYAlt serves as the x base for the second and fourth holders.
        moveView(holder.getLeftTopView(), baseLeft - marginEnd2,
                cellHeight - iconTopMargin, 400);
        moveView(holder2.getLeftTopView(), colOffsetYAlt - marginEnd2,
                cellHeight - iconTopMargin, 400);
        moveView(holder3.getLeftTopView(), baseLeft - marginEnd2,
                buttonOffsetY3 - iconTopMargin, 400);
        moveView(holder4.getLeftTopView(), colOffsetYAlt - marginEnd2,
                buttonOffsetY3 - iconTopMargin, 400);

        moveView(holder.getCornerView(), baseLeft - marginEnd2,
                cellHeight - iconTopMargin, 400);
        moveView(holder2.getCornerView(), colOffsetYAlt - marginEnd2,
                cellHeight - iconTopMargin, 400);
        moveView(holder3.getCornerView(), baseLeft - marginEnd2,
                buttonOffsetY3 - iconTopMargin, 400);
        moveView(holder4.getCornerView(), colOffsetYAlt - marginEnd2,
                buttonOffsetY3 - iconTopMargin, 400);

        // Text views share textBaseX and differ by a left or right offset; they are also scaled by
        // cellLeftB further down.
        moveView(holder.getTextView(), textBaseX - textLeftOffset, textTopY - textOffsetY, 400);
        moveView(holder2.getTextView(), textBaseX - textRightOffset, textTopY - textOffsetY, 400);
        moveView(holder3.getTextView(), textBaseX - textLeftOffset, textBottomY - textOffsetY, 400);
        moveView(holder4.getTextView(), textBaseX - textRightOffset, textBottomY - textOffsetY, 400);

        // Animate label time layouts
        if (holder.getDisplayRatio() != 0f) {
            // Only holders with a nonzero display ratio move their time layout and run
            // animateCollapse(false). With a ratio of 0, the time layout keeps its place but is
            // still scaled by scaleFactor below.
            moveView(holder.getTimeLayout(), endX3 - leftInset, labelY4 - bottomOffsetY2, 400);
            holder.animateCollapse(false, 400);
        }
        if (holder2.getDisplayRatio() != 0f) {
            moveView(holder2.getTimeLayout(), endX4 - leftInset, labelY4 - bottomOffsetY2, 400);
            holder2.animateCollapse(false, 400);
        }
        if (holder3.getDisplayRatio() != 0f) {
            moveView(holder3.getTimeLayout(), endX5 - leftInset, labelY3 - bottomOffsetY2, 400);
            holder3.animateCollapse(false, 400);
        }
        if (holder4.getDisplayRatio() != 0f) {
            moveView(holder4.getTimeLayout(), endX6 - leftInset, labelY3 - bottomOffsetY2, 400);
            holder4.animateCollapse(false, 400);
        }

        // Fade in cover views
        ViewAnimator.animateAlpha(holder.getCoverView(), 1f, 0, null);
        ViewAnimator.animateAlpha(holder2.getCoverView(), 1f, 0, null);
        ViewAnimator.animateAlpha(holder3.getCoverView(), 1f, 0, null);
        ViewAnimator.animateAlpha(holder4.getCoverView(), 1f, 0, null);

        // Scale time layouts
        ViewAnimator.animateScale(holder.getTimeLayout(), scaleFactor, scaleFactor, 400, null);
        ViewAnimator.animateScale(holder2.getTimeLayout(), scaleFactor, scaleFactor, 400, null);
        ViewAnimator.animateScale(holder3.getTimeLayout(), scaleFactor, scaleFactor, 400, null);
        ViewAnimator.animateScale(holder4.getTimeLayout(), scaleFactor, scaleFactor, 400, null);

        // Scale text views
        ViewAnimator.animateScale(holder.getTextView(), cellLeftB, cellLeftB, 400, null);
        ViewAnimator.animateScale(holder2.getTextView(), cellLeftB, cellLeftB, 400, null);
        ViewAnimator.animateScale(holder3.getTextView(), cellLeftB, cellLeftB, 400, null);
        ViewAnimator.animateScale(holder4.getTextView(), cellLeftB, cellLeftB, 400, null);

        // Move connect views
        moveView(playerConnectView1, connectLeftX, connectTopY, 400);
        moveView(playerConnectView2, connectRightX, connectTopY, 400);
        moveView(playerConnectView3, connectLeftX, connectBottomY, 400);
        moveView(playerConnectView4, connectRightX, connectBottomY, 400);

        ExtendView extendView1 = holder.getExtendView();
        ExtendView extendView2 = holder2.getExtendView();
        ExtendView extendView3 = holder3.getExtendView();
        ExtendView extendView4 = holder4.getExtendView();

        // Extend views move half a column plus gap sideways and half a row plus gap vertically,
        // with the sign chosen by cell. With columnWidth 300 and gridSpacing 20, the x target is
        // -160 for the first and third holders and 160 for the others.
        moveView(extendView1, -(columnWidth + gridSpacing) / 2.0F, -(rowHeight + gridSpacing) / 2.0F, 400);
        moveView(extendView2, (columnWidth + gridSpacing) / 2.0F, -(rowHeight + gridSpacing) / 2.0F, 400);
        moveView(extendView3, -(columnWidth + gridSpacing) / 2.0F, (rowHeight + gridSpacing) / 2.0F, 400);
        moveView(extendView4, (columnWidth + gridSpacing) / 2.0F, (rowHeight + gridSpacing) / 2.0F, 400);

        // startAnimation is called with these fixed arguments before the texture groups' start
        // bounds are sampled, so the sampled values include any change it makes at once.
        startAnimation(false, -1, 100, true);

        // Calculate start bounds for texture groups
        int startW1 = (int) (textureGroup1.getWidth() * textureGroup1.getScaleX());
        // Start width and height are the laid-out size times the current scale, and start left and
        // top are the current translations, all truncated to int. For example, a group 400 wide at
        // scale 0.5 starts at width 200.
        int startH1 = (int) (textureGroup1.getHeight() * textureGroup1.getScaleY());
        int startL1 = (int) textureGroup1.getTranslationX();
        int startT1 = (int) textureGroup1.getTranslationY();

        int startW2 = (int) (textureGroup2.getWidth() * textureGroup2.getScaleX());
        int startH2 = (int) (textureGroup2.getHeight() * textureGroup2.getScaleY());
        int startL2 = (int) textureGroup2.getTranslationX();
        int startT2 = (int) textureGroup2.getTranslationY();

        int startW3 = (int) (textureGroup3.getWidth() * textureGroup3.getScaleX());
        int startH3 = (int) (textureGroup3.getHeight() * textureGroup3.getScaleY());
        int startL3 = (int) textureGroup3.getTranslationX();
        int startT3 = (int) textureGroup3.getTranslationY();

        int startW4 = (int) (textureGroup4.getWidth() * textureGroup4.getScaleX());
        int startH4 = (int) (textureGroup4.getHeight() * textureGroup4.getScaleY());
        int startL4 = (int) textureGroup4.getTranslationX();
        int startT4 = (int) textureGroup4.getTranslationY();

        // Title text target positions
        int titleL1 = (int) (labelLeftBase + offsetX - coverAlpha - (cardWidth - columnWidth) / 2.0F);
        // Each title x target is a base plus offsetX, minus coverAlpha, minus half the width
        // difference between card and column. For example, 100 + 10 - 4 - (300 - 260) / 2 gives
        // 86. The first and third use labelLeftBase as their base, and the second and fourth both
        // use startL2.
        int titleL2 = (int) (startL2 + offsetX - coverAlpha - (cardWidth - columnWidth) / 2.0F);
        int titleL3 = (int) (labelLeftBase + offsetX - coverAlpha - (cardWidth - columnWidth) / 2.0F);
        int titleL4 = (int) (startL2 + offsetX - coverAlpha - (cardWidth - columnWidth) / 2.0F);

        // Row targets subtract itemY and half the card-to-row height difference; the third and
        // fourth titles share endY.
        int titleT2 = (int) (labelTop - itemY - (cardHeight - rowHeight) / 2.0F);
        int titleT3 = (int) (endY - itemY - (cardHeight - rowHeight) / 2.0F);
        int titleT4 = (int) (endY - itemY - (cardHeight - rowHeight) / 2.0F);

        // A title is re-laid out while it is away from its target or no offset is applied
        boolean chazhi1 = Math.abs(titleTv1.getTranslationX() - titleL1) > 1f
                || Math.abs(titleTv1.getTranslationY() - (int) (labelTop - itemY - (cardHeight - rowHeight) / 2.0F)) > 1f
                || offsetX == 0f;
        // Each flag is fixed before the animation begins. A title within 1 pixel of both targets
        // is skipped on every frame unless offsetX is 0. For example, translationX 90 against a
        // target of 86 differs by 4, which is over 1, so that title is updated.
        boolean chazhi2 = Math.abs(titleTv2.getTranslationX() - titleL2) > 1f || Math.abs(titleTv2.getTranslationY() - titleT2) > 1f || (offsetX == 0f);
        boolean chazhi3 = Math.abs(titleTv3.getTranslationX() - titleL3) > 1f || Math.abs(titleTv3.getTranslationY() - titleT3) > 1f || (offsetX == 0f);
        boolean chazhi4 = Math.abs(titleTv4.getTranslationX() - titleL4) > 1f || Math.abs(titleTv4.getTranslationY() - titleT4) > 1f || (offsetX == 0f);

        // animateFloat feeds f from 0 to 1 into onFrame. The listener captures the start values
        // and flags computed above, so each frame reads the snapshot taken before the run, not the
        // views' live state.
        ViewAnimator.animateFloat(0f, 1f, 400,
                new AnimationFrameListener() {

                    @Override
                    public void onFrame(float f) {
                        // Each value moves linearly as start + (target - start) * f, so at f 0.5 a
                        // width going from 200 to 300 is 250. Targets are re-read through the
                        // static getters on every frame, so if their values change mid-run the end
                        // point moves with them.
                        int width1 = (int) (startW1 + (MonitorAnimateView.getTileWidth(MonitorAnimateView.this) - startW1) * f);
                        int height1 = (int) (startH1 + (MonitorAnimateView.getTileHeight(MonitorAnimateView.this) - startH1) * f);
                        int left1 = (int) (startL1 + (MonitorAnimateView.getLeftColumnX(MonitorAnimateView.this) - startL1) * f);
                        int top1 = (int) (startT1 + (MonitorAnimateView.getTopRowY(MonitorAnimateView.this) - startT1) * f);

                        int width2 = (int) (startW2 + (MonitorAnimateView.getTileWidth(MonitorAnimateView.this) - startW2) * f);
                        int height2 = (int) (startH2 + (MonitorAnimateView.getTileHeight(MonitorAnimateView.this) - startH2) * f);
                        int left2 = (int) (startL2 + (MonitorAnimateView.getRightColumnX(MonitorAnimateView.this) - startL2) * f);
                        int top2 = (int) (startT2 + (MonitorAnimateView.getTopRowY(MonitorAnimateView.this) - startT2) * f);

                        int width3 = (int) (startW3 + (MonitorAnimateView.getTileWidth(MonitorAnimateView.this) - startW3) * f);
                        int height3 = (int) (startH3 + (MonitorAnimateView.getTileHeight(MonitorAnimateView.this) - startH3) * f);
                        int left3 = (int) (startL3 + (MonitorAnimateView.getLeftColumnX(MonitorAnimateView.this) - startL3) * f);
                        int top3 = (int) (startT3 + (MonitorAnimateView.getBottomRowY(MonitorAnimateView.this) - startT3) * f);

                        int width4 = (int) (startW4 + (MonitorAnimateView.getTileWidth(MonitorAnimateView.this) - startW4) * f);
                        int height4 = (int) (startH4 + (MonitorAnimateView.getTileHeight(MonitorAnimateView.this) - startH4) * f);
                        int left4 = (int) (startL4 + (MonitorAnimateView.getRightColumnX(MonitorAnimateView.this) - startL4) * f);
                        int top4 = (int) (startT4 + (MonitorAnimateView.getBottomRowY(MonitorAnimateView.this) - startT4) * f);

                        // A texture group and its parent view get identical bounds on every frame,
                        // so they stay aligned throughout and at the end.
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, textureGroup1, width1, height1, left1, top1);
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, textureGroup2, width2, height2, left2, top2);
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, textureGroup3, width3, height3, left3, top3);
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, textureGroup4, width4, height4, left4, top4);
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, parent1, width1, height1, left1, top1);
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, parent2, width2, height2, left2, top2);
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, parent3, width3, height3, left3, top3);
                        MonitorAnimateView.setViewBounds(MonitorAnimateView.this, parent4, width4, height4, left4, top4);

                        if (chazhi1) {
                            // offsetX sits inside the scaled term, so a title's left runs from
                            // startL to the column target plus offsetX. For example, start 50,
                            // target 100 and offsetX 10 give 80 at f 0.5 and 110 at f 1. Width,
                            // height and top match the texture group's.
                            int titleLeft = (int) (startL1 + (MonitorAnimateView.getLeftColumnX(MonitorAnimateView.this) - startL1 + offsetX) * f);
                            MonitorAnimateView.setViewBounds(MonitorAnimateView.this, titleTv1, width1, height1, titleLeft, top1);
                        }
                        if (chazhi2) {
                            int titleLeft = (int) (startL2 + (MonitorAnimateView.getRightColumnX(MonitorAnimateView.this) - startL2 + offsetX) * f);
                            MonitorAnimateView.setViewBounds(MonitorAnimateView.this, titleTv2, width2, height2, titleLeft, top2);
                        }
                        if (chazhi3) {
                            int titleLeft = (int) (startL3 + (MonitorAnimateView.getLeftColumnX(MonitorAnimateView.this) - startL3 + offsetX) * f);
                            MonitorAnimateView.setViewBounds(MonitorAnimateView.this, titleTv3, width3, height3, titleLeft, top3);
                        }
                        if (chazhi4) {
                            int titleLeft = (int) (startL4 + (MonitorAnimateView.getRightColumnX(MonitorAnimateView.this) - startL4 + offsetX) * f);
                            MonitorAnimateView.setViewBounds(MonitorAnimateView.this, titleTv4, width4, height4, titleLeft, top4);
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Clears skip-override-render on every item's texture view once the float
                        // animation finishes, undoing the onStart setting. items is read at this
                        // moment, so it covers whatever the list holds at the end of the run.
                        for (int i = 0; i < MonitorAnimateView.this.items.size(); i++) {
                            MonitorAnimateView.this.items.get(i).getTextureHolder().getTextureView().setSkipOverrideRender(false);
                        }
                    }

                    @Override
                    public void onStart() {
                        // Sets skip-override-render on every texture view for the duration of the
                        // run. Each title fade is posted, so it runs later on the view's message
                        // queue rather than inside this callback.
                        for (int i = 0; i < MonitorAnimateView.this.items.size(); i++) {
                            MonitorItem h = MonitorAnimateView.this.items.get(i);
                            h.getTextureHolder().getTextureView().setSkipOverrideRender(true);
                            h.getTitleView().post(new Runnable() {

                                @Override
                                public void run() {
                                    ViewAnimator.animateAlpha(h.getTitleView(), 1f, 100, null);
                                }
                            });
                        }
                        // setLocked(false) is called once, after the loop, at the moment the
                        // animation starts rather than when it ends.
                        MonitorAnimateView.setLocked(MonitorAnimateView.this, false);
                    }
                });
    }
}
