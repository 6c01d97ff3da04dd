/*
 * Shows a set of camera monitor items, turns each item's link state into a status message, applies
 * link titles, and animates switching into single-item view. Every method reads the shared
 * displayMode (1 single, 2, or other) and the item references currentItem, currentUnit,
 * pendingItem and items to decide which items to touch. onLinkEntityChanged is the entry point for
 * link updates: it rebinds the video mode, refreshes titles or time codes, then updates record
 * state, visibility and texture groups. showCurrentItem must set displayMode and currentItem
 * before its loops, because those loops compare each item against the new current item.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanredor.academy.film.stream.ACCameraInfoBean;
import com.lanredor.academy.film.stream.ACLinkFrameInfoBean;
import com.lanredor.academy.film.stream.ACUnitView;
import com.lanredor.academy.film.stream.FinderManager;
import com.lanredor.academy.film.stream.LinkEntity;
import com.lanredor.academy.film.stream.LinkManager;
import com.lanredor.academy.film.stream.PingHelper;
import com.lanredor.academy.film.widgets.transmit.CloudPlayerConnectView;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;
import java.util.List;
import unnamed.AnimationEndListener;
import unnamed.CoverHelper;
import unnamed.FeatureConfig;
import unnamed.MonitorItem;
import unnamed.PreviewSizeHelper;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.ViewAnimator;

/**
 * FrameLayout holding the monitor items; most layout numbers are public fields that other code
 * sets, and the methods here only read some of them (cardWidth, alphaLevel, activeSlot).
 */
public class MonitorAnimateView extends FrameLayout {
    public CoverHelper viewHolder;
    public int alignOffsetX;
    public int alignOffsetY;
    public int gapB2;
    public Typeface typeface;
    public int coverAlpha;
    public int baseTopMargin;
    public float textScale;
    public int albumCount;
    public int columnCount2;
    public int anchorEndY;
    public int anchorStartY;
    public int spacingX;
    public int cellHeight;
    public int alphaLevel;
    public int cellWidth;
    public int bottomAnchorY;
    public int connectorBottomMargin;
    public int labelGapD;
    public int cardWidth;
    public int labelGapB;
    public int labelGapA;
    public int cellHeightOffset;
    public int viewMode;
    public int endOffset;
    public int cardHeight;
    public int containerGroup;
    public int colA;
    public MonitorTextureGroupView fourthTextureGroup;
    public MonitorTextureGroupView thirdTextureGroup;
    public MonitorParentView parentView;
    public LineFeedTextView firstTextView;
    public MonitorItem currentItem;
    public MonitorItem currentUnit;
    public MonitorItem pendingItem;
    public List<ACUnitView> unitViews = new ArrayList<>();
    /**
     * Starts in mode 1; showCurrentItem forces it back to 1, while 2 and 3 select the dual and
     * multi branches below.
     */
    public int displayMode = 1;
    /**
     * The four fixed items below are the ones whose unit views and anim views showCurrentItem
     * resets on every switch, whichever item becomes current.
     */
    public final MonitorItem firstSlot = new MonitorItem();
    public final MonitorItem groupOne = new MonitorItem();
    public final MonitorItem bottomLeftItem = new MonitorItem();
    public final MonitorItem bottomRightItem = new MonitorItem();
    /**
     * Items that take part in text line syncing and fading; showCurrentItem reads items.get(0) in
     * mode 1, so it must not be empty then.
     */
    public List<MonitorItem> items = new ArrayList<>();
    /**
     * While true, onLinkEntityChanged drops every update; showCurrentItem clears it when it has no
     * item to show.
     */
    public boolean animating3 = false;
    /**
     * Fraction of cardWidth usable for status text when counting wrapped lines in showCurrentItem.
     */
    public float coverRatio = 0.9F;
    public List<MonitorItem> pendingItems = new ArrayList<>();
    public int activeSlot;

    /**
     * Builds the status message for one item and, as a side effect, sets its status type and
     * connect state. Known link statuses 5, 6, 8, 9, 10, 11, 12, 13 and 14 return at once; other
     * statuses fall through to the camera info block and out-of-range checks.
     */
    public final String getStatusText(MonitorItem item) {
        // The status type is set to 4 here and then to 5 before any branch, so 5 is what remains
        // for paths that set nothing else, such as a link with no camera info.
        item.setStatusType(4);
        int linkIndex = item.getUnitView().getLinkIndex();
        LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(linkIndex);
        // Checks the machines for ids 0 to 3; only a positive result from machineCanConnect counts
        // as connectable, so zero and negative both mean not reachable.
        int machineId = getMachineId(0);
        boolean canConnect0 = FinderManager.getInstance().machineCanConnect(machineId) > 0;
        machineId = getMachineId(1);
        boolean canConnect1 = FinderManager.getInstance().machineCanConnect(machineId) > 0;
        machineId = getMachineId(2);
        boolean canConnect2 = FinderManager.getInstance().machineCanConnect(machineId) > 0;
        machineId = getMachineId(3);
        boolean canConnect3 = FinderManager.getInstance().machineCanConnect(machineId) > 0;
        item.setStatusType(5);
        // Default text: the ban path below never reassigns stringRes, so a blocked user receives
        // this banned message.
        int stringRes = R.string.MONITOR_STATUES_BANNED;
        int i;
        String noCameraText;
        if (linkEntity == null) {
            //未提交连接申请
            if (!canConnect0 && !canConnect1 && !canConnect2 && !canConnect3) {

                // When none of the four machines is reachable, the message is also written into
                // every item whose displayed text differs, so all items show the same text.
                item.setStatusType(6);
                stringRes = R.string.MONITOR_STATUES_NO_CAMERA_IN_WIFI;
                noCameraText = getResources().getString(stringRes);
                for (i = 0; i < items.size(); i++) {
                    MonitorItem cmp = items.get(i);
                    String compareText = cmp.getDisplayedText();
                    if (!compareText.equals(noCameraText)) {
                        cmp.getTextView().setText(noCameraText);
                        cmp.setDisplayText(noCameraText);
                        // Runs once per item that changed; with three items where one already
                        // shows the text, the two others are updated and this runs twice.
                        waitForLayout();
                    }
                }

            } else if (displayMode == 3) {
                // Mode 3 clears the item's content and reports no signal instead of asking the
                // user to choose a camera.
                item.setStatusType(2);
                item.clearContent();
                stringRes = R.string.MONITOR_STATUES_NO_SIGNAL;
            } else {
                item.setStatusType(5);
                stringRes = R.string.MONITOR_STATUES_CHOOSE_ONE;
            }
            // All three no-entity outcomes leave the item in connect state 0.
            item.setConnectState(0);
        } else {
            //提交过连接申请
            ACCameraInfoBean infoBean = linkEntity.getAcCameraInfoBean();
            // The status codes are compared one by one below; each listed code returns its own
            // message and skips the shared return at the end.
            int linkStatus = linkEntity.getLinkStatus();
            if (linkStatus == 5) {
                item.setStatusType(7);
                String name = getResources().getString(R.string.GLOBAL_APP_NAME);
                return String.format(getResources().getString(R.string.MONITOR_ERROR_OLD_VERSION_CAMERA), name);
            }
            //与服务器连接断开
            else if (linkStatus == 8) {

                // The network state picks the message: 0 or 1 gives the internet text, 2 the cloud
                // text, and any other value the camera-disconnected-from-cloud text.
                int state = PingHelper.getInstance().getNetState();
                switch (state) {
                    case 0:
                    case 1:
                        stringRes = R.string.MONITOR_STATUES_CANNOT_CONNECT_TO_INTERNET;
                        break;
                    case 2:
                        stringRes = R.string.MONITOR_STATUES_CANNOT_CONNECT_TO_PROTAKE_CLOUD;
                        break;
                    default:
                        stringRes = R.string.MONITOR_STATUES_CAMERA_DISCONNECTED_FROM_CLOUD;
                        break;
                }
                // The item is marked with connect state 1 whichever of the three messages is
                // chosen.
                item.setConnectState(1);
                item.setStatusType(6);
                return getResources().getString(stringRes);
            }
            //找不到机器
            else if (linkStatus == 9) {
                item.setStatusType(6);
                item.setConnectState(1);
                // The room id is formatted into the not-found message.
                String name = linkEntity.getRRoomId();
                return String.format(getResources().getString(R.string.MONITOR_STATUES_COULD_CAMERA_NOT_FOUND), name);
            }
            //连接数满
            else if (linkStatus == 11) {
                item.setStatusType(8);
                item.setConnectState(1);
                return getResources().getString(R.string.MONITOR_STATUES_CONNECTION_FULL);
            }
            //封禁
            else if (linkStatus == 12) {
                item.setStatusType(8);
                item.setConnectState(1);
                return getResources().getString(R.string.MONITOR_STATUES_BANNED);
            }
            //机器与云断开
            else if (linkStatus == 13) {
                item.setStatusType(8);
                item.setConnectState(1);
                return getResources().getString(R.string.MONITOR_STATUES_CAMERA_DISCONNECTED_FROM_CLOUD);
            }
            else if (linkStatus == 14) {
                item.setStatusType(8);
                item.setConnectState(1);
                return getResources().getString(R.string.MONITOR_STATUES_CANNOT_CONNECT_TO_PROTAKE_CLOUD);
            }
            else if (linkStatus == 10) {
                item.setStatusType(9);
                item.setConnectState(1);
                // Returns a literal marker instead of a resource string; callers must compare
                // against it as is.
                return "LEFT";
            }
            else if (linkStatus == 6) {
                item.setConnectState(1);
                // Keeps whatever text the item already shows.
                return item.getDisplayedText();
            }

            // Without camera info only the connecting text is returned, and status type 5 from
            // above is left in place.
            if (infoBean == null) {
                return getResources().getString(R.string.MONITOR_STATUES_CONNECTING);
            }


            // The block list takes priority: the out-of-range list is only read when the block
            // list is null or empty.
            String[] blockList = infoBean.getBlock();
            String[] outList = infoBean.getOutRange();

            String userKey = FeatureConfig.getInstance().getUserKey();

            // Stops at the first entry equal to the user key; isBlocked then keeps that last
            // comparison, so a match anywhere in the list counts.
            if (blockList != null && blockList.length > 0) {

                boolean isBlocked = false;
                //封禁状态
                for (i = 0; i < blockList.length; i++) {

                    String block = blockList[i];
                    isBlocked = block.equals(userKey);
                    if (!isBlocked) {
                        continue;
                    }
                    break;
                }

                // Ban handling tears the item down: status type 3, connect state 3, entity
                // notified, texture and content cleared, video status reset in single mode, and
                // record state refreshed.
                if (isBlocked) {
                    item.setStatusType(3);
                    item.setConnectState(3);
                    linkEntity.onBan();
                    ACUnitView unitView = item.getUnitView();
                    unitView.clearTexture();

                    item.clearContent();

                    if (displayMode == 1) {
                        updateVideoStatus(false, false, true);
                    }
                    // The extend view is disabled only when the banned item is the one on screen.
                    if (item == currentItem) {
                        viewHolder.extendView.disableOnBanned();
                    }
                    updateRecordState();

                    // Only cloud camera links are released on ban.
                    if (linkEntity.isCloudCameraLink()) {
                        linkEntity.release();
                    }
                } else {
                    // The user is not in the block list, so the link is still treated as
                    // connecting.
                    stringRes = R.string.MONITOR_STATUES_CONNECTING;
                }
            }
            //不在连接范围
            else if (outList != null && outList.length > 0) {

                boolean isLimit = false;
                //人数满
                for (i = 0; i < outList.length; i++) {
                    String outItem = outList[i];
                    isLimit = outItem.equals(userKey);
                    if (isLimit) {
                        break;
                    }
                }
                // Finding the user key in the out-of-range list yields connection full with
                // connect state 3 and status type 1.
                if (isLimit) {
                    item.setConnectState(3);
                    item.setStatusType(1);
                    stringRes = R.string.MONITOR_STATUES_CONNECTION_FULL;
                } else {
                    stringRes = R.string.MONITOR_STATUES_CONNECTING;
                }
            } else if (linkStatus == 0) {

                // Same reachability rule as the no-entity branch, except connect state is only
                // reset on the mode 3 path.
                if (canConnect0 || canConnect1 || canConnect2 || canConnect3) {
                    if (displayMode != 3) {
                        item.setStatusType(5);
                        stringRes = R.string.MONITOR_STATUES_CHOOSE_ONE;
                    } else {
                        item.setStatusType(2);
                        item.setConnectState(0);
                        item.clearContent();
                        stringRes = R.string.MONITOR_STATUES_NO_SIGNAL;
                    }
                } else {
                    item.setStatusType(6);
                    stringRes = R.string.MONITOR_STATUES_NO_CAMERA_IN_WIFI;
                    noCameraText = getResources().getString(stringRes);
                    // Same text sync as the no-entity branch, but waitForLayout runs once after
                    // the loop, not once per changed item.
                    for (i = 0; i < items.size(); i++) {
                        MonitorItem cmp = items.get(i);
                        String compareText = cmp.getDisplayedText();
                        if (!compareText.equals(noCameraText)) {
                            cmp.getTextView().setText(noCameraText);
                            cmp.setDisplayText(noCameraText);
                        }
                    }
                    waitForLayout();

                }

            } else if (linkStatus == 4) {

                //视频连接中断
                item.setConnectState(0);
                // Status 4 clears the item and reports no signal.
                item.setStatusType(2);
                item.clearContent();
                stringRes = R.string.MONITOR_STATUES_NO_SIGNAL;
            } else {
                // Any unlisted status is reported as connecting, with connect state 2 and status
                // type 4.
                stringRes = R.string.MONITOR_STATUES_CONNECTING;
                item.setConnectState(2);
                item.setStatusType(4);
            }
        }
        // A zero resource id yields an empty string rather than a resource lookup.
        if (stringRes == 0) {
            return "";
        } else {
            return getResources().getString(stringRes);
        }
    }

    /**
     * Applies a new title to the matching item or items. A null title, or index -1 in modes 1 and
     * 2, is ignored. The crop layout is refreshed whenever the matched item's ratio cover is not
     * fully opaque.
     */
    public final void updateItemTitle(int linkIndex, String currentTitle) {
        if (currentTitle == null) {
            return;
        }
        /*当前模式为单个连接*/
        if (displayMode == 1) {

            if (linkIndex == -1) {
                return;
            }
            // As in mode 2, only a title for the current item's link is applied.
            if (linkIndex != currentItem.getSlotIndex() || currentItem.getTitle().equals(currentTitle)) {
                return;
            }
            currentItem.getNameLabel().setLabel(currentTitle);
            currentItem.setTitle(currentTitle);
            currentItem.setSlotIndex(linkIndex);
            if (currentItem.getTextureGroup().getRatioCoverView().getAlpha() < 1f) {
                refreshCropLayout(false);
            }

        } else if (displayMode == 2) {
            if (linkIndex == -1) {
                return;
            }
            String currentText = currentUnit.getTitle();
            String nextText = pendingItem.getTitle();
            // The current and pending items are checked separately, so if both share this link
            // index both are relabelled and the crop refresh can run twice. The slot index is
            // rewritten even when the title is unchanged.
            if (linkIndex == currentUnit.getSlotIndex()) {
                if (!currentText.equals(currentTitle)) {
                    currentUnit.getNameLabel().setLabel(currentTitle);
                    currentUnit.setTitle(currentTitle);
                }
                currentUnit.setSlotIndex(linkIndex);
                if (currentUnit.getTextureGroup().getRatioCoverView().getAlpha() < 1f) {
                    refreshCropLayout(false);
                }
            }
            if (linkIndex == pendingItem.getSlotIndex()) {
                if (!nextText.equals(currentTitle)) {
                    pendingItem.getNameLabel().setLabel(currentTitle);
                    pendingItem.setTitle(currentTitle);
                }
                pendingItem.setSlotIndex(linkIndex);
                if (pendingItem.getTextureGroup().getRatioCoverView().getAlpha() < 1f) {
                    refreshCropLayout(false);
                }
            }
        } else {
            MonitorItem item = findItemByLinkIndex(linkIndex);
            if (item == null) {
                return;
            }

            if (item.getTitle().equals(currentTitle)) {
                return;
            }

            // Only a negative machineCanConnect result blocks the update; zero still lets the
            // title through.
            if (FinderManager.getInstance().machineCanConnect(getMachineId(linkIndex)) < 0) {
                return;
            }

            // In this mode the crop refresh happens before the label changes, while the other
            // modes relabel first.
            if (item.getTextureGroup().getRatioCoverView().getAlpha() < 1f) {
                refreshCropLayout(false);
            }
            item.getNameLabel().setLabel(currentTitle);
            item.setTitle(currentTitle);
            item.setSlotIndex(linkIndex);
        }
    }

    /**
     * Reacts to one link entity update. It returns early during animation or when camera info or
     * frame info is missing. Otherwise it rebinds the video mode and entity, updates titles or
     * time codes, then record state, visibility and texture groups in that order.
     */
    public final void onLinkEntityChanged(LinkEntity entity) {

        if (animating3) {
            return;
        }
        int linkIndex = entity.getLinkIndex();

        ACLinkFrameInfoBean infoBean = entity.getAcLinkFrameInfoBean();
        ACCameraInfoBean cameraInfoBean = entity.getAcCameraInfoBean();
        if (cameraInfoBean == null) {
            return;
        }

        if (infoBean == null) {
            return;
        }

        cameraInfoBean.getControlable();

        // The video mode decides how the frame info text is used: mode 0 uses the time code as the
        // item title and the description as link name, while other modes refresh by mode and show
        // the time code.
        int videoMode = infoBean.getVideoMode();
        //切换视频流的显示状态
        bindVideoMode(linkIndex, videoMode, entity);

        refreshLinkEntity(linkIndex, entity);

        String newTitle = infoBean.getVideoTimeCode();
        String currentTitle = infoBean.getVideoDes();

        if (videoMode == 0) {
            updateItemTitle(linkIndex, newTitle);
            updateLinkName(linkIndex, currentTitle);
        } else {
            refreshByMode(entity);
            updateVideoTimeCode(linkIndex, newTitle);
        }
        updateRecordState();

        updateVisibility();
        // In single mode textures and video status are only updated when the on-screen item is
        // bound to this link; in other modes the texture group is updated for the link with the
        // flag forced to true.
        if (displayMode == 1) {
            if (currentItem.getUnitView().getLinkIndex() == linkIndex) {

                updateTextureGroup(true, linkIndex, 0, currentItem.getFlag());

                updateVideoStatus(true, currentItem.getMode() == 1, true);
            }
        } else {
            updateTextureGroup(false, linkIndex, 0, true);
        }
    }

    /**
     * A null layout is ignored. bringToFront only reorders the child within its parent, so the
     * parent is asked to lay out again and the layout is redrawn to make the new order visible.
     */
    public final void bringLayoutToFront(ConstraintLayout layout) {
        if (layout != null) {
            layout.bringToFront();

            if (layout.getParent() != null) {
                layout.getParent().requestLayout();
                layout.invalidate();
            }
        }
    }

    /**
     * Switches to single view: picks the target item, makes it current, hides the others, and
     * animates its views into place. conErr selects a 400 ms animation over a 10 ms one and, on
     * pads without a fixed preview size, sets a 320 by 180 preview.
     */
    public final void showCurrentItem(final boolean conErr) {

        // The four covers are hidden at once with a zero duration before any other step.
        ViewAnimator.animateAlpha(viewHolder.leftCover, 0, 0, null);
        ViewAnimator.animateAlpha(viewHolder.rightCover, 0, 0, null);
        ViewAnimator.animateAlpha(viewHolder.topCover, 0, 0, null);
        ViewAnimator.animateAlpha(viewHolder.bottomCover, 0, 0, null);
        pendingItems.clear();
        MonitorItem monitorItem;

        // Modes 2 and 3 keep the current item; any other mode falls back to the first item in
        // items.
        if (displayMode == 2) {
            monitorItem = currentItem;
        } else if (displayMode == 3) {
            monitorItem = currentItem;
            int machineId = getMachineId(monitorItem.getSlotIndex());
            int level = FinderManager.getInstance().machineCanConnect(machineId);
            if (level > 0) {
                monitorItem.bindLink(-1);
            }
        } else {
            monitorItem = items.get(0);
        }

        // With no target the switch is abandoned, and the animation flag is cleared so link
        // updates are accepted again.
        if (monitorItem == null) {
            animating3 = false;
            return;
        }

        // On pads only the target unit view is marked as single, after all four fixed items are
        // cleared.
        if (ScreenUtils.isPad(getContext())) {
            firstSlot.getUnitView().setInSingle(false);
            groupOne.getUnitView().setInSingle(false);
            bottomLeftItem.getUnitView().setInSingle(false);
            bottomRightItem.getUnitView().setInSingle(false);
            monitorItem.getUnitView().setInSingle(true);
            if (!PreviewSizeHelper.isFixedSize() && conErr) {
                PreviewSizeHelper.setPreviewSize(320, 180);
            }
        }
        float textWidth = firstTextView.getPaint().measureText(currentItem.getDisplayedText());
        // Line count is the text width over cardWidth times coverRatio, rounded up, with a minimum
        // of 1. With cardWidth 500 and ratio 0.9 the limit is 450, so width 450 gives 1 line and
        // 451 gives 2.
        int targetLines = (int) Math.max(Math.ceil(textWidth / (cardWidth * coverRatio)), 1);

        boolean currentNeedAlpha;

        // A changed line count fades all status texts out over 100 ms; the runnable posted below,
        // delayed by the same 100 ms, fades them back in. When the count is unchanged the runnable
        // runs with no delay and does nothing.
        if (currentItem.getTextLines() != targetLines) {
            currentItem.setTextLines(targetLines);
            ViewAnimator.animateAlpha(currentItem.getTextView(), 0, 100, null);
            for (int i = 0; i < items.size(); i++) {
                MonitorItem item = items.get(i);
                ViewAnimator.animateAlpha(item.getTextView(), 0, 100, null);
                item.setTextLines(targetLines);
            }
            currentNeedAlpha = true;
        } else {
            currentNeedAlpha = false;
        }
        // Holds the delay of the final texture reset
        long[] resetDelay = {0L};
        long delay = 0;
        if (currentNeedAlpha) {
            delay = 100;
        }

        currentItem.getTextView().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Fade the status texts back in after their line count changed
                if (currentNeedAlpha) {
                    ViewAnimator.animateAlpha(currentItem.getTextView(), 1, 100, null);
                    for (int i = 0; i < items.size(); i++) {
                        ViewAnimator.animateAlpha(items.get(i).getTextView(), 1, 100, null);
                    }
                }
            }
        }, delay);

        // This duration drives every fade, scale and transform below, so all parts of the switch
        // finish together.
        int animDuration = conErr ? 400 : 10;
        // The target is raised, and mode and current item are set, before the loops, so the
        // comparisons at 525 and 568 treat the target as current.
        bringLayoutToFront(monitorItem.getLayout());
        displayMode = 1;
        currentItem = monitorItem;
        monitorItem.bindLink(monitorItem.getUnitView().getLinkIndex());

        final MonitorTextureGroupView textureGroup = monitorItem.getTextureGroup();
        LineFeedTextView textView = monitorItem.getTextView();
        MonitorParentView itemParentView = monitorItem.getParentView();
        ViewGroup container = monitorItem.getContainer();
        final ACUnitView unitView = monitorItem.getUnitView();
        CloudPlayerConnectView cloudPlayerConnectView = monitorItem.getConnectView();
        // Non-current items fade out. Once the fade ends they are removed from layout and their
        // mark level, link name and item state are reset, so they come back clean on the next
        // multi view. Their cards and labels are hidden at once.
        for (int i = 0; i < items.size(); i++) {
            final MonitorItem item = items.get(i);
            MonitorItem current = currentItem;
            if (item != current) {
                ViewAnimator.animateAlpha(item.getLayout(), 0, animDuration, new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        item.getLayout().setVisibility(View.GONE);
                        item.setMarkLevel(0);
                        item.setLinkName("");
                        MonitorAnimateView.applyItemState(MonitorAnimateView.this, item, -1);
                        MonitorAnimateView.refreshItem(MonitorAnimateView.this, item);
                    }
                });
                ViewAnimator.animateAlpha(item.getCardView(), 0, 0, null);
                ViewAnimator.animateAlpha(item.getNameLabel(), 0, 0, null);
            } else {
                current.getLayout().setVisibility(View.VISIBLE);
                currentItem.getLayout().setAlpha(1);
            }
        }

        // Mode 1 hides the overlay at once, while mode 0 fades in the item's alpha view.
        int mode = currentItem.getMode();
        if (mode == 1) {
            viewHolder.overlayView.setAlpha(0);
            viewHolder.overlayView.setVisibility(View.GONE);
        }
        if (mode == 0) {
            ViewAnimator.animateAlpha(currentItem.getAlphaView(), 1, animDuration, null);
        }
        resetIfUnavailable(currentItem, currentItem.getSlotIndex());
        int animRatioWidth = (int) (textureGroup.getWidth() * textureGroup.getScaleX());

        int animRatioHeight = (int) (textureGroup.getHeight() * textureGroup.getScaleY());
        int animPivotX = (int) textureGroup.getTranslationX();
        int animPivotY = (int) textureGroup.getTranslationY();


        container.getLeft();
        container.getTop();

        viewHolder.rightView.getRight();
        ViewAnimator.animateScale(container, 1, 1, animDuration, null);
        // Only the current item's card is shown. Compact items hide the card and bottom parts, and
        // show the anim view only in landscape. Every other card is made invisible with zero
        // alpha.
        for (int i = 0; i < items.size(); i++) {
            MonitorItem item = items.get(i);
            if (item == currentItem) {
                ViewAnimator.animateAlpha(item.getCardView(), 1, animDuration, null);

                animateViewTransform(item.getCardView(), 0, 0, animDuration);

                if (item.isCompact()) {
                    item.getCardView().setVisibility(View.INVISIBLE);
                    if (ScreenUtils.isLandscape(getContext())) {
                        item.getAnimView().setVisibility(View.VISIBLE);
                    }
                    item.getBottomBar().setVisibility(View.INVISIBLE);
                    item.getBottomView().setVisibility(View.INVISIBLE);

                } else {
                    item.getCardView().setVisibility(View.VISIBLE);
                    item.getBottomView().setVisibility(View.VISIBLE);
                    item.getBottomBar().setVisibility(View.VISIBLE);
                }
                item.getCardView().setSlot(currentItem.getSlotIndex());
            } else {
                item.getCardView().setVisibility(View.INVISIBLE);
                ViewAnimator.animateAlpha(item.getCardView(), 0, 0, null);
            }
        }


        // Posted so it runs on a later pass of the UI thread, after this method has started every
        // animation below. It clears the texture group's pivot and translation and redraws the
        // unit view.
        postDelayed(new Runnable() {

            @Override
            public void run() {
                // Reset the texture group once the animation has run
                textureGroup.setPivotX(0);
                textureGroup.setPivotY(0);
                textureGroup.setTranslationX(0);
                textureGroup.setTranslationY(0);
                unitView.invalidate();
            }
        }, resetDelay[0]);

        //渐变缩放到顶层
        ViewAnimator.animateScale(container, 1, 1, animDuration, null);

        // The texture and crop views move with alphaLevel, while the overlay, container and top
        // view go to 0, 0.
        animateViewTransform(viewHolder.textureView, alphaLevel, 0, animDuration);
        animateViewTransform(viewHolder.cropView, alphaLevel, 0, animDuration);
        animateViewTransform(viewHolder.overlayView, 0, 0, animDuration);
        animateViewTransform(container, 0, 0, animDuration);
        animateViewTransform(currentItem.getTopView(), 0, 0, animDuration);
        animateViewTransform(currentItem.getBottomView(), 1, 1, animDuration);
        animateViewTransform(currentItem.getAnimView(), 1, 1, animDuration);
        animateViewTransform(currentItem.getBottomBar(), 1, 1, animDuration);
        // The shared bottom view is only moved on phones.
        if (!ScreenUtils.isPad(getContext())) {
            animateViewTransform(viewHolder.bottomView, 0, 0, animDuration);
        }

        int linkIndex = currentItem.getUnitView().getLinkIndex();

        LinkEntity entity = LinkManager.getInstance().getLinkEntityByLinkIndex(linkIndex);
        // Video status is shown only when the link has frame info with a non-empty video
        // description.
        boolean hasLinkInfo = (entity != null && entity.getAcLinkFrameInfoBean() != null && StringUtils.hasText(entity.getAcLinkFrameInfoBean().getVideoDes()));
        updateVideoStatus(hasLinkInfo, currentItem.getMode() == 1, false);


        // The indicator is positioned using activeSlot.
        animateViewTransform(currentItem.getIndicator(), 1, activeSlot, animDuration);
        animateViewTransform(currentItem.getLeftView(), 1, 1, animDuration);
        animateViewTransform(currentItem.getSideView(), 1, 1, animDuration);

        animateViewTransform(currentItem.getRightView(), 1, 1, animDuration);
        animateViewTransform(cloudPlayerConnectView, 0, 0, animDuration);

        currentItem.animateCover(true, animDuration);

        if (currentItem.getMode() == 0) {
            ViewAnimator.animateAlpha(currentItem.getAlphaView(), 1, animDuration, null);
        }
        ViewAnimator.animateScale(currentItem.getTopView(), 1, 1, animDuration, null);
        ViewAnimator.animateScale(currentItem.getBottomBar(), 1, 1, animDuration, null);

        currentItem.getAnimView().animateIn(1f, animDuration, currentItem.getMode(), currentItem.getFlag());
        // Texture groups are updated for the link in single mode with the same duration and the
        // item's flag.
        updateTextureGroup(true, linkIndex, animDuration, currentItem.getFlag());

        // All four fixed items' anim views are reactivated whichever item became current.
        firstSlot.getAnimView().setActive(true, conErr);
        groupOne.getAnimView().setActive(true, conErr);
        bottomLeftItem.getAnimView().setActive(true, conErr);
        bottomRightItem.getAnimView().setActive(true, conErr);


        // Mode 1 items hide the shared bottom view after its transform has been started.
        if (currentItem.getMode() == 1) {
            viewHolder.bottomView.setVisibility(View.GONE);
        }
    }


    /**
     * Refreshes the holder's single shared texture view whatever linkIndex is passed.
     */
    public void refreshVideoView(int linkIndex) {
        viewHolder.textureView.refresh();
    }
}
