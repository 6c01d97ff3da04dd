/*
 * Switches the live video links shown by a monitor layout and animates its single or side-by-side
 * cards. applyLinkSwitch works out which item gets a new link index. In two-link mode it picks
 * from two items, and it prefers to leave cloud-camera links alone. updateFocusPanel shows or
 * hides a shared focus/zoom panel from the frame info that LinkManager holds for a link.
 * animatePair fades out every item except the chosen pair, moves the pair's child views into fixed
 * slots, and runs a 400 ms frame loop that resizes their texture views. At the end it unlocks the
 * view and fades the two labels back in.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanredor.academy.film.stream.ACLinkFrameInfoBean;
import com.lanredor.academy.film.stream.ACUnitView;
import com.lanredor.academy.film.stream.LinkEntity;
import com.lanredor.academy.film.stream.LinkManager;
import com.lanredor.academy.film.widgets.transmit.CloudPlayerConnectView;

import java.util.ArrayList;
import java.util.List;
import unnamed.AnimationEndListener;
import unnamed.AnimationFrameListener;
import unnamed.CoverHelper;
import unnamed.MonitorItem;
import unnamed.ViewAnimator;

/**
 * Most geometry fields are read directly by animatePair as absolute targets or base margins; the
 * texture frame loop instead reads its targets through static getters, so changing a field here
 * only affects the paths that read it.
 */
public class MonitorAnimateView extends FrameLayout {
    public int centerAnchorX;
    public float labelOffsetY;
    public float labelOffsetX2;
    public float overlayScale;
    public int anchorX;
    public float focusBaseX;
    public int baseY;
    public int secondAnchorOffsetX;
    public int buttonOffsetX2;
    public int buttonOffsetX3;
    public int bottomInset;
    public int cardTargetY;
    public int bottomBaseY;
    public int bottomOffsetY;
    public int modeX;
    public int iconLeftMargin;
    public int buttonCenterY1;
    public int buttonLeftMargin;
    public int nameOffsetY;
    public int rightTargetX;
    public float labelOffsetX;
    public int iconTopMargin;
    /**
     * When true, updateFocusPanel still shows the panel but skips pushing new focus, zoom and
     * wheel values into it, so the panel keeps whatever layout it had.
     */
    public boolean animating2;
    public float firstRightEdgeX;
    public int gapB;
    public float scaleFactor;
    public int slotX6;
    public float leftInset;
    public int buttonCenterY4;
    public int firstAnchorX;
    /**
     * Holds the focus panel and the cover views (coverView, leftCover, rightCover) that
     * updateFocusPanel and animatePair drive; it must be set before either method runs.
     */
    public CoverHelper viewHolder;
    public int spacingX;
    public int endOffset;
    public int coverAlpha;
    public Typeface typeface;
    public int connectorBottomMargin;
    public int rowGapY;
    public float contentWidth;
    public int albumCount;
    public int labelGapA;
    public int labelGapB;
    public int labelGapC;
    public int alphaLevel;
    public int anchorStartY;
    public int anchorEndX;
    public int anchorEndY;
    public int bottomAnchorX;
    public int bottomAnchorY;
    public int labelGapD;
    public int bottomOffsetX;
    public int firstOverlayIndex;
    public int cellHeight;
    public float cellLeftB;
    public int cellTopB;
    public int cellWidth;
    public int firstLabelX;
    public int viewMode;
    public int eighthClickIndex;
    public int baseOffsetY;
    public int colRight;
    public int labelGapX;
    public int cardOffsetY;
    public int halfSpan;
    public int cardHeight;
    public int cellHeightOffset;
    public int labelGapY;
    public int baseLeftMargin;
    public int baseTopMargin;
    public MonitorTextureGroupView textureGroupView;
    public MonitorParentView parentView;
    /**
     * The only item touched by a mode-1 link switch, and the item whose link index must match for
     * the focus panel to appear.
     */
    public MonitorItem currentItem;
    /**
     * In two-link mode, currentUnit and pendingItem are the two candidates for a link switch;
     * animatePair also scales their record and name views and sets their overlay modes, so both
     * must be non-null before it runs.
     */
    public MonitorItem currentUnit;
    public MonitorItem pendingItem;
    public List<ACUnitView> unitViews = new ArrayList<>();
    public int displayMode = 1; // 当前显示模式：1-单路，2-双路
    /**
     * Single-link mode records the new link on this slot instead of on the item itself.
     */
    public final MonitorItem firstSlot = new MonitorItem();
    /**
     * animatePair walks every entry; any entry other than the animated pair is faded out and
     * reset.
     */
    public List<MonitorItem> items = new ArrayList<>();

    /**
     * 切换到指定链路（统一处理双路和单路）
     *
     * @param link 链路索引
     */
    public void applyLinkSwitch(int link) {
        // Modes other than 1 and 2 fall through both branches and change nothing.
        int mode = displayMode;
        boolean isPendingSwitch = true;
        if (mode == 1) {
            // A null currentItem makes the whole switch a no-op.
            if (currentItem != null) {
                currentItem.switchLink(link);
                // getMode is read after switchLink, so the overlay is set to whatever mode the
                // item reports once the new link is in place.
                currentItem.getOverlayView().setMode(currentItem.getMode());
                bindItemLink(currentItem, link);
                // The ratio cover is made fully transparent and the texture is marked as not
                // showable before refreshItemState runs for the new link.
                currentItem.getTextureGroup().getRatioCoverView().setAlpha(0F);
                currentItem.getUnitView().getTextureView().setCanShow(false);
                refreshItemState(currentItem);
                firstSlot.setSlotLink(link);
                firstSlot.refresh();
            }
        } else if (mode == 2) {
            // Both items must exist; if either is null, nothing is switched.
            if (pendingItem != null && currentUnit != null) {
                int pendingLinkIndex = pendingItem.getUnitView().getLinkIndex();
                boolean pendingMatches = pendingLinkIndex == link;
                int currentLinkIndex = currentUnit.getUnitView().getLinkIndex();
                boolean isCurrentSwitch = currentLinkIndex == link;
                // Neither side shows the target link. By default pendingItem is switched
                // (isPendingSwitch stays true). Example: pending shows 3, current shows 5, target
                // 7. If link 3 is a cloud camera and link 5 is not, the current side is switched
                // instead. If both are cloud cameras, or link 3 is not, pending is switched.
                if (!isCurrentSwitch && !pendingMatches) {
                    // 两路都不是目标链路：待切换的为云相机时，优先切换非云相机的一路
                    LinkEntity pendingEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(pendingLinkIndex);
                    if (pendingEntity != null && pendingEntity.isCloudCameraLink()) {
                        if (currentUnit != null) {
                            LinkEntity currentEntity = LinkManager.getInstance()
                                    .getLinkEntityByLinkIndex(currentLinkIndex);
                            // A link with no entity in LinkManager is treated like a non-cloud
                            // link here, so it is the one replaced.
                            if (currentEntity == null || !currentEntity.isCloudCameraLink()) {
                                isCurrentSwitch = true;
                                // pendingMatches is false on this path, so this turns the pending
                                // switch off and only currentUnit changes.
                                isPendingSwitch = pendingMatches;
                            }
                        } else {
                            isPendingSwitch = pendingMatches;
                        }
                    }
                } else {
                    // At least one side already shows the target. Each side is re-applied only if
                    // it matches, and both are re-applied when both show the same link.
                    isPendingSwitch = pendingMatches;
                }
                // Same steps as the single-link branch, except the slot link is stored on the item
                // itself rather than on firstSlot.
                if (isPendingSwitch) {
                    pendingItem.switchLink(link);
                    pendingItem.getOverlayView().setMode(pendingItem.getMode());
                    bindItemLink(pendingItem, link);
                    pendingItem.getTextureGroup().getRatioCoverView().setAlpha(0F);
                    pendingItem.getUnitView().getTextureView().setCanShow(false);
                    refreshItemState(pendingItem);
                    pendingItem.setSlotLink(link);
                    pendingItem.refresh();
                }
                if (isCurrentSwitch) {
                    currentUnit.switchLink(link);
                    currentUnit.getOverlayView().setMode(currentUnit.getMode());
                    bindItemLink(currentUnit, link);
                    currentUnit.getTextureGroup().getRatioCoverView().setAlpha(0F);
                    currentUnit.getUnitView().getTextureView().setCanShow(false);
                    refreshItemState(currentUnit);
                    currentUnit.setSlotLink(link);
                    currentUnit.refresh();
                }
            }
        }
    }

    public final void moveCloudView(CloudPlayerConnectView cloudPlayerConnectView, int end, int value, int duration) {
        // Passes the three ints straight to the translation animator with no end listener;
        // animatePair calls this with 0 as the second value.
        ViewAnimator.animateTranslation(cloudPlayerConnectView, end, value, duration, null);
    }

    /**
     * 更新对焦面板
     */
    public final void updateFocusPanel(boolean show, int linkIndex, int duration, boolean showSeekBar) {
        // The panel is shown only when all of these hold: the link entity and frame info exist,
        // captureMode is above 0, the link is not a cloud camera, videoMode is not 1, and the link
        // is currentItem's non-hidden link. Every other show request hides the panel at once
        // (duration 0).
        if (show) {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(linkIndex);
            if (linkEntity != null) {
                ACLinkFrameInfoBean frameInfoBean = linkEntity.getAcLinkFrameInfoBean();
                if (frameInfoBean != null && frameInfoBean.getCaptureMode() > 0) {
                    boolean cloudLink = linkEntity.isCloudCameraLink();
                    boolean videoMode = frameInfoBean.getVideoMode() == 1;
                    // currentItem is dereferenced only once the earlier checks pass, so it must be
                    // non-null whenever a non-cloud link with capture mode above 0 is queried.
                    if (!cloudLink && currentItem.getUnitView().getLinkIndex() == linkIndex && !videoMode
                            && !currentItem.isHidden()) {
                        if (!animating2) {
                            // 设置面板状态
                            viewHolder.focusPanel.setHasFocusAuto(frameInfoBean.isFocusHasAuto());
                            // The focus and zoom seek bars are enabled only when the frame reports
                            // them enabled and showSeekBar is true; for example, isFocusEnable
                            // true with showSeekBar false disables the focus bar.
                            viewHolder.focusPanel.refreshLayout(frameInfoBean.getFocusValue(), frameInfoBean.getZoomValue(), frameInfoBean.getWheelMode() > 0, frameInfoBean.isFocusEnable() && showSeekBar, frameInfoBean.isZoomEnable() && showSeekBar, showSeekBar);
                        }
                        viewHolder.focusPanel.show(duration);
                        return;
                    }
                }
            }
            viewHolder.focusPanel.hide(0);
        } else {
            // A hide request with show false uses the caller's duration, unlike the immediate hide
            // for a failed show.
            viewHolder.focusPanel.hide(duration);
        }
    }

    /**
     * 双路并排动画
     *
     * @param oldItem     左侧 item
     * @param newItem     右侧 item
     * @param scale       名称视图额外的水平偏移
     * @param targetIndex 目标索引
     */
    public final void animatePair(final MonitorItem oldItem, final MonitorItem newItem, final float scale, int targetIndex) {
        // ========== 第一步：准备阶段 - 显示和隐藏相应的 items ==========
        final MonitorTextureGroupView oldTextureGroup = oldItem.getTextureGroup();
        // Child views are captured into finals up front because the end and frame listeners below
        // run later and read them.
        final TextView oldNameView = oldItem.getLabelView();
        final MonitorParentView oldOverlayView = oldItem.getParentView();
        final ConstraintLayout oldContainerLayout = oldItem.getContainerLayout();
        final ACUnitView oldUnitView = oldItem.getUnitView();
        final CloudPlayerConnectView oldCloudConnectView = oldItem.getConnectView();

        final MonitorTextureGroupView newTextureGroup = newItem.getTextureGroup();
        final TextView newNameView = newItem.getLabelView();
        final MonitorParentView newOverlayView = newItem.getParentView();
        final ConstraintLayout newContainerLayout = newItem.getContainerLayout();
        final ACUnitView newUnitView = newItem.getUnitView();
        final CloudPlayerConnectView newCloudConnectView = newItem.getConnectView();

        // 遍历所有 items，显示需要显示的，隐藏不需要的
        for (int i = 0; i < items.size(); i++) {
            final MonitorItem item = items.get(i);
            // Items outside the pair fade to 0 over 400 ms. Only when the container fade ends are
            // they reset: fade view GONE, status 0, empty title, link -1, and their state
            // re-applied.
            if (item != oldItem && item != newItem) {
                // 隐藏其他 items
                ViewAnimator.animateAlpha(item.getFadeView(), 0F, 400, null);
                ViewAnimator.animateAlpha(item.getContainerLayout(), 0F, 400, new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        item.getFadeView().setVisibility(View.GONE);
                        item.setStatus(0);
                        item.setTitle("");
                        MonitorAnimateView.applyItemLink(MonitorAnimateView.this, item, -1);
                        MonitorAnimateView.applyItemState(MonitorAnimateView.this, item);
                    }
                });
                // The overlay of an unused item is cleared instantly (duration 0) rather than with
                // the 400 ms fade.
                ViewAnimator.animateAlpha(item.getOverlayView(), 0F, 0, null);
            } else {
                // 显示需要的 items
                item.getFadeView().setVisibility(VISIBLE);
                // The fade view is made VISIBLE before its alpha animation so the fade-in can be
                // seen.
                ViewAnimator.animateAlpha(item.getFadeView(), 1F, 400, null);
                item.getOverlayView().setVisibility(VISIBLE);
                ViewAnimator.animateAlpha(item.getOverlayView(), 1F, 400, null);

                if (item == oldItem) {
                    // The two overlays share the Y target bottomOffsetX; the old item goes to X
                    // firstOverlayIndex and the new one to X modeX.
                    moveView(item.getOverlayView(), firstOverlayIndex, bottomOffsetX, 400);
                }
                if (item == newItem) {
                    moveView(item.getOverlayView(), modeX, bottomOffsetX, 400);
                }
                item.getIconView().animateIcon(overlayScale, 400, item.getIconTop(), item.getIconLeft());
            }
        }

        // The cover is faded in only when it is currently transparent or GONE, so a cover that is
        // already showing is not restarted.
        if (viewHolder.coverView.getAlpha() == 0 || viewHolder.coverView.getVisibility() == View.GONE) {
            viewHolder.coverView.setVisibility(VISIBLE);
            ViewAnimator.animateAlpha(viewHolder.coverView, 1F, 400, null);
        }

        // These overlays belong to currentUnit and pendingItem, which need not be oldItem and
        // newItem, so both fields must be non-null here.
        currentUnit.getOverlayView().setVisibility(VISIBLE);
        pendingItem.getOverlayView().setVisibility(VISIBLE);

        // ========== 第二步：初始化视觉状态 ==========
        ViewAnimator.animateScale(oldContainerLayout, cellLeftB, cellLeftB, 400, null);
        // Both containers and both name views scale to cellLeftB; the record layouts scale to
        // scaleFactor instead.
        ViewAnimator.animateScale(newContainerLayout, cellLeftB, cellLeftB, 400, null);
        ViewAnimator.animateScale(currentUnit.getRecordLayout(), scaleFactor, scaleFactor, 400, null);
        ViewAnimator.animateScale(pendingItem.getRecordLayout(), scaleFactor, scaleFactor, 400, null);
        ViewAnimator.animateScale(currentUnit.getNameView(), cellLeftB, cellLeftB, 400, null);
        ViewAnimator.animateScale(pendingItem.getNameView(), cellLeftB, cellLeftB, 400, null);
        ViewAnimator.animateAlpha(pendingItem.getCoverAlphaView(), 1F, 0, null);
        ViewAnimator.animateAlpha(currentUnit.getCoverAlphaView(), 1F, 0, null);

        // 隐藏对焦面板
        updateFocusPanel(false, -1, 100, true);

        // Overlay modes are refreshed after the focus panel is hidden and before any target
        // positions are computed.
        currentUnit.getOverlayView().setMode(currentUnit.getMode());
        pendingItem.getOverlayView().setMode(pendingItem.getMode());
        // viewMode is used as the new container's X target at the container move below.
        int offsetY = viewMode;

        // ========== 第三步：计算目标位置 ==========
        int startX = (int) (firstRightEdgeX - oldItem.getProgress() * scaleFactor);  // 左侧容器目标位置
        // Example: firstRightEdgeX 500, progress 20, scaleFactor 0.5 gives 500 - 10 = 490; the int
        // cast truncates any fraction.
        int endX = (int) (focusBaseX - newItem.getProgress() * scaleFactor);  // 右侧容器目标位置

        // ========== 第四步：执行动画 ==========
        // 覆盖层动画
        moveView(viewHolder.leftCover, alphaLevel, anchorStartY, 400);
        // Both side covers move to the same target (alphaLevel, anchorStartY); the centre cover
        // moves to (bottomAnchorX, bottomAnchorY).
        moveView(viewHolder.rightCover, alphaLevel, anchorStartY, 400);
        moveView(viewHolder.coverView, bottomAnchorX, bottomAnchorY, 400);

        // 容器布局动画
        moveView(oldContainerLayout, firstLabelX - baseLeftMargin, labelGapY - baseTopMargin, 400);
        // The two containers share the Y target labelGapY - baseTopMargin and differ only in X.
        moveView(newContainerLayout, offsetY - baseLeftMargin, labelGapY - baseTopMargin, 400);

        // Record (实时/时间显示)动画 - oldItem
        if (oldItem.getProgress() != 0) {
            // The record layout moves, and animateRecord(false) is called, only for a side whose
            // progress is not zero. With progress 0 the record view stays where it is.
            moveView(oldItem.getRecordLayout(), startX - leftInset, bottomBaseY - bottomOffsetY, 400);
            currentUnit.animateRecord(false, 400);
        }

        // Record 动画 - newItem
        if (newItem.getProgress() != 0) {
            moveView(newItem.getRecordLayout(), endX - leftInset, bottomBaseY - bottomOffsetY, 400);
            pendingItem.animateRecord(false, 400);
        }

        // Label 卡片动画
        moveView(oldItem.getCardView(), bottomInset - labelGapX, cardTargetY - cardOffsetY, 400);
        // Both cards land on the same Y and are offset in X by labelGapX and secondAnchorOffsetX
        // respectively.
        moveView(newItem.getCardView(), bottomInset - secondAnchorOffsetX, cardTargetY - cardOffsetY, 400);

        // 图标动画
        moveView(oldItem.getIconView(), anchorX - buttonOffsetX2, baseY - baseOffsetY, 400);
        moveView(newItem.getIconView(), anchorX - buttonOffsetX3, baseY - baseOffsetY, 400);

        // Record area views share Y buttonCenterY1 - gapB; X comes from firstAnchorX or
        // rightTargetX, each minus buttonLeftMargin.
        moveView(oldItem.getRecordAreaView(), firstAnchorX - buttonLeftMargin, buttonCenterY1 - gapB, 400);
        moveView(newItem.getRecordAreaView(), rightTargetX - buttonLeftMargin, buttonCenterY1 - gapB, 400);

        // title动画
        moveView(oldItem.getTitleView(), slotX6 - iconLeftMargin, buttonCenterY4 - iconTopMargin, 400);
        // Title and subtitle of one item move to the same point, so they stay stacked.
        moveView(oldItem.getSubtitleView(), slotX6 - iconLeftMargin, buttonCenterY4 - iconTopMargin, 400);
        moveView(newItem.getTitleView(), centerAnchorX - iconLeftMargin, buttonCenterY4 - iconTopMargin, 400);
        moveView(newItem.getSubtitleView(), centerAnchorX - iconLeftMargin, buttonCenterY4 - iconTopMargin, 400);

        // The secondary views split symmetrically around their origin. Example: albumCount 40 and
        // cellTopB 20 give -30 for the old item and +30 for the new one.
        moveView(oldItem.getSecondaryView(), -(albumCount + cellTopB) / 2.0F, 0.0F, 400);
        moveView(newItem.getSecondaryView(), (albumCount + cellTopB) / 2.0F, 0.0F, 400);

        // 云连接视图动画
        moveCloudView(oldCloudConnectView, eighthClickIndex, 0, 400);
        // Both cloud connect views are passed 0 as the second value; only the first value differs
        // between the two.
        moveCloudView(newCloudConnectView, halfSpan, 0, 400);

        // 标签位置动画
        float leftNameX = labelOffsetX - currentUnit.getCellScale() * (1.0F - cellLeftB) / 2.0F;
        // Corrects for the name view being scaled to cellLeftB. Example: labelOffsetX 100, cell
        // scale 200, cellLeftB 0.8 gives 100 - 200 * 0.2 / 2 = 80, so the X target is colRight -
        // 80.
        float rightNameX = labelOffsetX2 - pendingItem.getCellScale() * (1.0F - cellLeftB) / 2.0F;
        moveView(oldItem.getNameView(), colRight - leftNameX, labelOffsetY - nameOffsetY, 400);
        moveView(newItem.getNameView(), colRight - rightNameX, labelOffsetY - nameOffsetY, 400);

        // ========== 第五步：添加动画进度监听器 ==========
        // 记录动画开始时的初始值（旧值）
        final int initialWidth = (int) (oldTextureGroup.getWidth() * oldTextureGroup.getScaleX());
        // Start size and translation are captured once, before the frame loop, using the on-screen
        // size (width times scale), so the interpolation begins from what is currently drawn.
        final int initialHeight = (int) (oldTextureGroup.getHeight() * oldTextureGroup.getScaleY());
        final int initialOffsetX = (int) oldTextureGroup.getTranslationX();
        final int initialOffsetY = (int) oldTextureGroup.getTranslationY();

        final int initialWidth2 = (int) (newTextureGroup.getWidth() * newTextureGroup.getScaleX());
        final int initialHeight2 = (int) (newTextureGroup.getHeight() * newTextureGroup.getScaleY());
        final int initialOffsetX2 = (int) newTextureGroup.getTranslationX();
        final int initialOffsetY2 = (int) newTextureGroup.getTranslationY();

        // Progress runs from 0 to 1 over 400 ms; each frame recomputes size and position from the
        // captured start values.
        ViewAnimator.animateFloat(0.0F, 1.0F, 400, new AnimationFrameListener() {
            @Override
            public void onFrame(float progress) {
                // 计算插值宽度和高度
                int interpolatedWidth = (int) (initialWidth + (MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this) - initialWidth) * progress);
                // Linear blend: width heads to the getAlphaLevel value and height to the
                // getAnchorEndX value. Example: start width 200, target 400, progress 0.25 gives
                // 250.
                int interpolatedHeight = (int) (initialHeight + (MonitorAnimateView.getAnchorEndX(MonitorAnimateView.this) - initialHeight) * progress);

                // 计算插值位置
                int interpolatedTransX = (int) (initialOffsetX + progress * (MonitorAnimateView.getAnchorEndY(MonitorAnimateView.this) - initialOffsetX) + 0.5F);
                // Adding 0.5 before the cast rounds non-negative positions. Example: start 10,
                // target 31, progress 0.5 gives 10 + 10.5 + 0.5 = 21. The X target is the
                // getAnchorEndY value, and the Y target (the getBottomAnchorX value) is shared
                // with the right side.
                int interpolatedTransY = (int) (initialOffsetY + progress * (MonitorAnimateView.getBottomAnchorX(MonitorAnimateView.this) - initialOffsetY) + 0.5F);

                // 应用到左侧视图
                MonitorAnimateView.placeItemView(MonitorAnimateView.this, oldTextureGroup, interpolatedWidth, interpolatedHeight, interpolatedTransX, interpolatedTransY);
                // The overlay gets exactly the texture's size and position, so the two stay
                // aligned on every frame.
                MonitorAnimateView.placeItemView(MonitorAnimateView.this, oldOverlayView, interpolatedWidth, interpolatedHeight, interpolatedTransX, interpolatedTransY);

                // oldNameView的位置偏移
                int offsetX = (int) (initialOffsetX + progress * (MonitorAnimateView.getAnchorEndY(MonitorAnimateView.this) - initialOffsetX + scale) + 0.5F);
                // The name view's path adds scale to the travel, so it starts with the texture and
                // ends scale pixels to the right of it at progress 1.
                MonitorAnimateView.placeItemView(MonitorAnimateView.this, oldNameView, interpolatedWidth, interpolatedHeight, offsetX, interpolatedTransY);

                // 计算插值宽度和高度
                int interpolatedWidth2 = (int) (initialWidth2 + (MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this) - initialWidth2) * progress);
                // The right side uses the same size targets as the left, so both textures end the
                // same size.
                int interpolatedHeight2 = (int) (initialHeight2 + (MonitorAnimateView.getAnchorEndX(MonitorAnimateView.this) - initialHeight2) * progress);

                // 计算插值位置
                int interpolatedTransX2 = (int) (initialOffsetX2 + progress * (MonitorAnimateView.getBottomAnchorY(MonitorAnimateView.this) - initialOffsetX2) + 0.5F);
                // Only the X target differs from the left side (the getBottomAnchorY value instead
                // of getAnchorEndY).
                int interpolatedTransY2 = (int) (initialOffsetY2 + progress * (MonitorAnimateView.getBottomAnchorX(MonitorAnimateView.this) - initialOffsetY2) + 0.5F);

                // 应用到右侧视图
                MonitorAnimateView.placeItemView(MonitorAnimateView.this, newTextureGroup, interpolatedWidth2, interpolatedHeight2, interpolatedTransX2, interpolatedTransY2);
                MonitorAnimateView.placeItemView(MonitorAnimateView.this, newOverlayView, interpolatedWidth2, interpolatedHeight2, interpolatedTransX2, interpolatedTransY2);

                // newNameView的位置偏移
                int offsetX2 = (int) (initialOffsetX2 + progress * (MonitorAnimateView.getBottomAnchorY(MonitorAnimateView.this) - initialOffsetX2 + scale) + 0.5F);
                // Same scale offset as the left name view, applied to the right side's X travel.
                MonitorAnimateView.placeItemView(MonitorAnimateView.this, newNameView, interpolatedWidth2, interpolatedHeight2, offsetX2, interpolatedTransY2);
            }

            @Override
            public void onStart() {
                // Views with texture id -1 are skipped. For the others, override rendering is
                // turned on for the duration of the animation and turned back off in onEnd.
                if (oldUnitView.getTextureView().getTexId() != -1) {
                    oldUnitView.getTextureView().setSkipOverrideRender(false);
                }
                if (newUnitView.getTextureView().getTexId() != -1) {
                    newUnitView.getTextureView().setSkipOverrideRender(false);
                }
            }

            @Override
            public void onEnd() {
                // ========== 第六步：动画结束后恢复状态 ==========
                if (oldUnitView.getTextureView().getTexId() != -1) {
                    // Restores the state that onStart changed, again only for textures with a
                    // valid id.
                    oldUnitView.getTextureView().setSkipOverrideRender(true);
                }
                if (newUnitView.getTextureView().getTexId() != -1) {
                    newUnitView.getTextureView().setSkipOverrideRender(true);
                }

                // The unlock happens before the labels fade in, as soon as the 400 ms loop ends.
                MonitorAnimateView.setLocked(MonitorAnimateView.this, false);

                // 延迟淡入标签
                MonitorAnimateView.getFirstItem(MonitorAnimateView.this).getLabelView().post(new Runnable() {
                    // Posted to the first label's message queue, so both labels fade in over 100
                    // ms on a later pass, after the final frame has been applied.
                    @Override
                    public void run() {
                        ViewAnimator.animateAlpha(MonitorAnimateView.getFirstItem(MonitorAnimateView.this).getLabelView(), 1F, 100, null);
                        ViewAnimator.animateAlpha(MonitorAnimateView.getSecondItem(MonitorAnimateView.this).getLabelView(), 1F, 100, null);
                    }
                });
            }
        });
    }
}
