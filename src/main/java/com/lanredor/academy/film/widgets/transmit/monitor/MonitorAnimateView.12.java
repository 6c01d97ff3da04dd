/*
 * Drives the monitor overlay that shows live camera links as preview items, arranged by
 * `displayMode`: mode 1 uses the single `currentItem`, mode 2 uses `currentUnit` and `pendingItem`
 * or every item matching a link index, and other modes look items up in `items`. Link updates
 * enter through `updateLinkEntity`, which finds the matching items and runs `applyLinkEntity` then
 * `refreshItemInfo` on each. `applyLinkEntity` cancels queued handler messages on status changes
 * and syncs overlay, recording and control state. `computeMonitorState` packs controllable and
 * recording flags for the transmit layer, and the slot helpers pick among four numbered slots for
 * connecting machines.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import com.lanredor.academy.film.custom.WeakHandler;
import com.lanredor.academy.film.stream.ACCameraInfoBean;
import com.lanredor.academy.film.stream.ACHelper;
import com.lanredor.academy.film.stream.ACLinkFrameInfoBean;
import com.lanredor.academy.film.stream.FinderManager;
import com.lanredor.academy.film.stream.LinkEntity;
import com.lanredor.academy.film.stream.LinkManager;
import com.lanredor.academy.film.support.socket.TransmitHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import unnamed.AnimationEndListener;
import unnamed.CameraTypeHelper;
import unnamed.CoverHelper;
import unnamed.FeatureConfig;
import unnamed.MonitorItem;
import unnamed.ScreenUtils;
import unnamed.StringUtils;

/**
 * Holds all mutable state on public fields shared by every method below; nothing here synchronizes
 * access, so calls are expected on the thread that owns the view and its handler.
 */
public class MonitorAnimateView extends FrameLayout {
    public int itemWidth;
    public int screenWidth;
    public int screenHeight;
    /**
     * `collapsedOffset` and `expandedOffset` are subtracted from `containerSize` by
     * `updateDisplayState` to get `activeSlot` for the hidden and manually shown states.
     */
    public int collapsedOffset;
    public int expandedOffset;
    public int containerSize;
    public CoverHelper viewHolder;
    /**
     * Selects which item fields each method touches; defaults to 1, the single-item layout built
     * on `currentItem`.
     */
    public int displayMode = 1;
    public int itemHeight;
    public int safeMargin;
    /**
     * Walked in full by `clearItem` in modes other than 1 and 2, clearing every entry whose
     * session id matches.
     */
    public List<MonitorItem> items = new ArrayList<>();
    public MonitorItem currentUnit;
    public MonitorItem pendingItem;
    public MonitorItem currentItem;
    /**
     * `applyLinkEntity` uses the item as the message token with `removeMessages`, so only that
     * item's queued `MONITOR_CHANGE_CLICK` is dropped.
     */
    public WeakHandler handler;
    /**
     * `enabled` and `animating` remember the last visible/manual pair given to
     * `updateDisplayState`, letting it ignore repeated calls with the same pair.
     */
    public boolean enabled;
    public boolean animating;
    public int activeSlot;
    /**
     * May be null; every call site here checks it first.
     */
    public ChangeListener changeListener;

    /**
     * Of these callbacks, `applyLinkEntity` calls `onStateChanged` and `AlbumTagListener` calls
     * `onShowChanged`.
     */
    public interface ChangeListener {
        void onShow();

        void onShowChanged(boolean visible);

        void onHide();

        void onHideChanged(boolean visible);

        void onClick2();

        void onStateChanged(boolean visible);

        void onDismiss();
    }

    /**
     * Returns an empty string when the entity or its camera info is missing, when
     * `shouldHideCameraInfo` says so, or when any of dimension, fps or camera type name is empty.
     * Example: dimension "1920x1080", fps "30", an empty pixel format and type name "T" give "
     * 1920x1080 / 30 FPS / T".
     */
    public final String buildCameraInfoText(LinkEntity linkEntity) {
        // Reused as the result holder, so a null entity falls straight through and returns this
        // empty value.
        String pixelFormatStr = "";
        if (linkEntity != null) {
            ACCameraInfoBean acCameraInfoBean = linkEntity.getAcCameraInfoBean();
            if (acCameraInfoBean == null) {
                return "";
            }
            if (shouldHideCameraInfo(acCameraInfoBean)) {
                return "";
            }
            if (acCameraInfoBean != null) {
                int cameraType = acCameraInfoBean.getCameraType();
                StringBuilder builder = new StringBuilder();
                String dimension = acCameraInfoBean.getDimension();
                String cameraTypeName = CameraTypeHelper.getInstance().getCameraTypeName(cameraType);
                String fps = acCameraInfoBean.getFps();
                // The pixel format is looked up only when frame info exists; without it the pixel
                // format segment and its separator are left out.
                if (linkEntity.getAcLinkFrameInfoBean() != null) {
                    int pixelFormat = acCameraInfoBean.getPixelFormat();
                    pixelFormatStr = ACHelper.getInstance().getPixelFormatStr(pixelFormat);
                }
                // Format: " <dimension> / <fps> FPS / [<pixel format> / ]<camera type>"
                if (StringUtils.isNotEmpty(dimension) && StringUtils.isNotEmpty(fps) && StringUtils.isNotEmpty(cameraTypeName)) {
                    builder.append(" " + dimension);
                    builder.append(" / ");
                    builder.append(fps + " FPS");
                    builder.append(" / ");
                    if (StringUtils.isNotEmpty(pixelFormatStr)) {
                        builder.append(pixelFormatStr);
                        builder.append(" / ");
                    }
                    builder.append(cameraTypeName);
                }
                // Overwrites the pixel format with the finished text; if the three-field check
                // failed, the builder is empty and so is the result.
                pixelFormatStr = builder.toString();
            }
        }
        return pixelFormatStr;
    }

    /**
     * Returns at once in simple screen mode, leaving `enabled`, `animating` and `activeSlot`
     * untouched.
     */
    public final void updateDisplayState(boolean visible, boolean manual, boolean animate) {
        if (ScreenUtils.isSimpleMode(getContext())) {
            return;
        }
        // A call with the same visible/manual pair as last time is a no-op, even if `animate`
        // differs.
        if (this.enabled == visible && animating == manual) {
            return;
        }
        this.animating = manual;
        this.enabled = visible;
        // Example with containerSize 300, expandedOffset 100, collapsedOffset 40: visible and
        // manual gives 200, visible and not manual gives 1, hidden gives 260.
        if (visible) {
            if (manual) {
                activeSlot = containerSize - expandedOffset;
            } else {
                activeSlot = 1;
            }
        } else {
            activeSlot = containerSize - collapsedOffset;
        }
        // The state fields are updated in every mode, but only mode 1 with a `currentItem`
        // animates, and only when `animate` is true.
        switch (displayMode) {
            case 1:
                if (currentItem == null) {
                    break;
                }
                if (animate) {
                    animateView(currentItem.getInfoView(), 1.0f, activeSlot, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on cloud camera links; other links leave the info views untouched.
     */
    public final void refreshLinkInfo(int linkIndex, LinkEntity linkEntity) {
        if (linkEntity.isCloudCameraLink()) {
            String userId = linkEntity.getRRoomId();
            // Network type and city names stay empty strings when the link has no camera info, so
            // the info view is still shown with the room id and status.
            String netTypeStr = "";
            String cityNameCN = "";
            String cityNameEN = "";
            String cityNameCNT = "";
            ACCameraInfoBean acCameraInfoBean = linkEntity.getAcCameraInfoBean();
            if (acCameraInfoBean != null) {
                netTypeStr = acCameraInfoBean.getNetType();
                cityNameCN = acCameraInfoBean.getCityCN();
                cityNameCNT = acCameraInfoBean.getCityCNT();
                cityNameEN = acCameraInfoBean.getCityEN();
            }
            switch (displayMode) {
                case 1:
                    if (currentItem == null) {
                        break;
                    }
                    if (currentItem.getLinkIndex() != linkIndex) {
                        break;
                    } else {
                        currentItem.getInfoView().setVisibility(VISIBLE);
                        // `setInfo` takes the English city name before the two Chinese variants,
                        // unlike the order the locals are read in above.
                        currentItem.getInfoView().setInfo(userId, netTypeStr, linkEntity.getLinkStatus(), cityNameEN, cityNameCN, cityNameCNT);
                    }
                    break;
                case 2:
                    // Mode 2 may hold several items on one link index, so each match is made
                    // visible and filled.
                    List<MonitorItem> items = findItemsByLinkIndex(linkIndex);
                    if (StringUtils.isNotEmpty(items)) {
                        for (int i = 0; i < items.size(); i++) {
                            MonitorItem item = items.get(i);
                            item.getInfoView().setVisibility(VISIBLE);
                            item.getInfoView().setInfo(userId, netTypeStr, linkEntity.getLinkStatus(), cityNameEN, cityNameCN, cityNameCNT);
                        }
                    }
                    break;
                default:
                    MonitorItem item = findItemByLinkIndex(linkIndex);
                    if (item == null) {
                        break;
                    }
                    item.getInfoView().setVisibility(VISIBLE);
                    item.getInfoView().setInfo(userId, netTypeStr, linkEntity.getLinkStatus(), cityNameEN, cityNameCN, cityNameCNT);
                    break;
            }
        }
    }


    public final void applyLinkEntity(MonitorItem item, int linkStatus, LinkEntity linkEntity) {
        // Captured before `setLinkStatus` below overwrites it, so the control-state check further
        // down can still compare old and new status.
        int oldLinkStatus = item.getLinkStatus();
        // A pending status change that has waited longer than 3 seconds is replaced by the new status
        if (item.isStatusPending()
                && item.getPendingStatus() != linkStatus
                && item.getPendingTime() != 0
                && System.currentTimeMillis() - item.getPendingTime() > 3_000L) {
            item.setPendingStatus(linkStatus);
        }
        // Status transitions cancel any queued MONITOR_CHANGE_CLICK for this item and reset all
        // pending fields, so a late delayed message cannot clear an item that has since changed
        // state. Order matters: the message is removed before the pending message reference is
        // nulled, otherwise it could no longer be matched.
        if (oldLinkStatus != linkStatus) {
            // Re-enables rendering that `clearItem` switches off, so a texture starts drawing
            // again on the next status change.
            item.getTextureView().setTextureCanRender(true);
            if (item.isStatusPending() && item.getPendingMessage() != null) {
                handler.removeMessages(MONITOR_CHANGE_CLICK, item);
            }
            item.setStatusPending(false);
            item.setPendingTime(0L);
            item.setPendingMessage((Message) null);
            // Status 1 takes the connected visual path; every other status dims the group through
            // `updateGroupAlpha`.
            if (linkStatus == 1) {
                updateItemVisual(item, true);
            } else {
                updateGroupAlpha(item, false);
            }
            item.setLinkStatus(linkStatus);
        }
        // Runs on every call in mode 1, not only on a status change, reporting `true` whenever the
        // status is anything but 1.
        switch (displayMode) {
            case 1:
                if (changeListener != null) {
                    changeListener.onStateChanged(linkStatus != 1);
                }
                break;
            default:
                break;
        }
        // In compact mode the overlay is left as it is; otherwise mode 1 shows it for any status
        // other than 1 and hides it for 1, and other modes always show it. Visibility is read
        // first so the view is only set when it actually changes.
        if (!ScreenUtils.isCompactMode(getContext())) {
            switch (displayMode) {
                case 1:
                    if (linkStatus != 1) {
                        if (viewHolder.overlayView.getVisibility() != VISIBLE) {
                            viewHolder.overlayView.setVisibility(VISIBLE);
                        }
                    } else {
                        if (viewHolder.overlayView.getVisibility() != GONE) {
                            viewHolder.overlayView.setVisibility(GONE);
                        }
                    }
                    break;
                default:
                    if (viewHolder.overlayView.getVisibility() != VISIBLE) {
                        viewHolder.overlayView.setVisibility(VISIBLE);
                    }
                    break;
            }
        }
        if (linkEntity.getAcCameraInfoBean() != null) {
            ACCameraInfoBean acCameraInfoBean = linkEntity.getAcCameraInfoBean();
            // Control is granted only when this device's id is in the camera's controllable list
            // and `LinkManager` reports control as allowed; an empty or null list leaves it false.
            boolean isControlable = false;
            String[] controlables = acCameraInfoBean.getControlable();
            if (controlables != null && controlables.length > 0) {
                for (int i = 0; i < controlables.length; i++) {
                    if (FeatureConfig.getInstance().getDeviceId().equals(controlables[i])) {
                        isControlable = LinkManager.getInstance().isControllable();
                        break;
                    }
                }
            }
            boolean isRecording = acCameraInfoBean.getRecording();
            // The previous recording flag is read before it is overwritten so a recording change
            // can trigger the control view refresh below.
            boolean lastRecording = item.isRecording();
            item.setRecording(isRecording);
            if (isControlable) {
                // The control view is refreshed only when the item was not yet controllable, the
                // status changed, or recording flipped; statuses other than 0 and 1 refresh
                // nothing.
                if (!item.isControllable()
                        || linkStatus != oldLinkStatus
                        || lastRecording != isRecording) {
                    if (linkStatus == 0) {
                        item.setControllable(true);
                        // At status 0 the control view is told to enable its action only while the
                        // camera is not recording.
                        item.getControlView().updateState(0, !isRecording);
                    } else if (linkStatus == 1) {
                        item.setControllable(true);
                        item.getControlView().updateState(1, true);
                        if (displayMode == 1) {
                            item.getControlView().updateVisibility(true, 0, true);
                        }
                        item.getPlayerControlView().setAlbumControlState(acCameraInfoBean.getAlbumControlable());
                    }
                }
            } else {
                // Losing control resets the item once; later calls see `isControllable()` false
                // and skip this block.
                if (item.isControllable()) {
                    item.setControllable(false);
                    item.getControlView().updateState(linkStatus, false);
                    item.getPlayerControlView().setAlbumControlState(3);
                }
            }
        }
    }


    /**
     * The `sessionId` argument is matched against each item's link index, not its session id.
     */
    public final void updateLinkEntity(int sessionId, int linkStatus, LinkEntity linkEntity) {
        switch (displayMode) {
            case 1:
                if (currentItem == null) {
                    break;
                }
                if (currentItem.getLinkIndex() != sessionId) {
                    break;
                }
                // Status and control state are applied before the info refresh for the same item.
                applyLinkEntity(currentItem, linkStatus, linkEntity);
                refreshItemInfo(currentItem, linkEntity);
                break;
            case 2:
                List<MonitorItem> items = findItemsByLinkIndex(sessionId);
                if (StringUtils.isNotEmpty(items)) {
                    for (int i = 0; i < items.size(); i++) {
                        MonitorItem item = items.get(i);
                        applyLinkEntity(item, linkStatus, linkEntity);
                        refreshItemInfo(item, linkEntity);
                    }
                }
                break;
            default:
                MonitorItem item = findItemByLinkIndex(sessionId);
                if (item == null) {
                    break;
                }
                applyLinkEntity(item, linkStatus, linkEntity);
                refreshItemInfo(item, linkEntity);
                break;
        }
    }


    /**
     * Does nothing when `isSingle` is false; in mode 1 it also shows the control view, passing the
     * item's current controllability.
     */
    public final void updateItemVisual(MonitorItem unit, boolean isSingle) {
        if (isSingle) {
            unit.onLinkReady();
            unit.refreshOverlay();
            if (displayMode == 1) {
                unit.getControlView().updateVisibility(true, 0, unit.isControllable());
            }
        }
    }

    /**
     * Returns `buildMonitorState(controllable, recording)` with each flag as 0 or 1. Controllable
     * needs this device in the controllable list, absent from the block list, a frame video mode
     * other than 1, and `LinkManager` control allowed. Recording starts from `includeRecording`
     * and is forced false when the link, its camera info or its recording flag is missing; a
     * recording camera never raises it to true.
     */
    public final int computeMonitorState(int linkIndex, boolean includeRecording) {
        boolean controllableFlag = false;
        boolean supportCtrl = false;
        LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(linkIndex);
        boolean recording = includeRecording;
        if (linkEntity != null) {
            ACCameraInfoBean acCameraInfoBean = linkEntity.getAcCameraInfoBean();
            if (acCameraInfoBean != null) {
                String[] controlables = acCameraInfoBean.getControlable();
                if (controlables != null && controlables.length > 0) {
                    // Only the block list can turn a listed device back off, so it is consulted
                    // after a match.
                    supportCtrl = false;
                    for (String controlable : controlables) {
                        if (FeatureConfig.getInstance().getDeviceId().equals(controlable)) {
                            supportCtrl = true;
                            break;
                        }
                    }
                    if (supportCtrl) {
                        String[] block = acCameraInfoBean.getBlock();
                        if (block != null && block.length > 0) {
                            for (String b : block) {
                                if (FeatureConfig.getInstance().getDeviceId().equals(b)) {
                                    supportCtrl = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                // As a side effect, every item on this link index has its record indicator set to
                // match the camera's recording flag.
                if (acCameraInfoBean.getRecording()) {
                    List<MonitorItem> items = findItemsByLinkIndex(linkIndex);
                    if (items.size() != 0) {
                        for (MonitorItem item : items) {
                            item.getRecordIndicator().setActive(true);
                        }
                    }
                } else {
                    recording = false;
                    List<MonitorItem> items = findItemsByLinkIndex(linkIndex);
                    if (items.size() != 0) {
                        for (MonitorItem item : items) {
                            item.getRecordIndicator().setActive(false);
                        }
                    }
                }
            } else {
                recording = false;
            }
            ACLinkFrameInfoBean acLinkFrameInfoBean = linkEntity.getAcLinkFrameInfoBean();
            if (acLinkFrameInfoBean != null) {
                boolean playbackVideoMode = false;
                // Video mode 1 removes control even for a listed, unblocked device. Example:
                // listed, recording, `includeRecording` true, video mode 1 gives flags (0, 1).
                playbackVideoMode = acLinkFrameInfoBean.getVideoMode() == 1;
                if (playbackVideoMode) {
                    supportCtrl = false;
                }
            }
        } else {
            recording = false;
        }
        // When `LinkManager` disallows control the flag stays false whatever the camera lists say.
        if (LinkManager.getInstance().isControllable()) {
            controllableFlag = supportCtrl;
        }
        return TransmitHelper.buildMonitorState(controllableFlag ? 1 : 0, recording ? 1 : 0);
    }


    /**
     * Example: "abc" becomes " abc ", and a value `StringUtils.isNotEmpty` rejects becomes "".
     */
    public final String wrapWithSpaces(String value) {
        if (!StringUtils.isNotEmpty(value)) {
            return "";
        }
        return " " + value + " ";
    }


    /**
     * Sets the alpha at once, to fully opaque when `alphaVisible` is true and fully transparent
     * otherwise.
     */
    public final void setViewAlpha(boolean alphaVisible, View target, int alpha, AnimationEndListener listener) {
        if (alphaVisible) {
            target.setAlpha(1);
        } else {
            target.setAlpha(0);
        }
    }

    /**
     * Passes 100 as the alpha argument to the four-argument overload.
     */
    public final void setViewAlpha(boolean alphaVisible, View target, AnimationEndListener listener) {
        setViewAlpha(alphaVisible, target, 100, listener);
    }

    public final void setTranslation(View target, float translationX, float translationY) {
        target.setTranslationX(translationX);
        target.setTranslationY(translationY);
    }

    /**
     * A null title is ignored in every mode, and modes 1 and 2 also ignore index -1; titles are
     * only rewritten when they differ from the stored one.
     */
    public final void updateTitleAt(int index, String title) {
        if (title == null) {
            return;
        }
        switch (displayMode) {
            case 1:
                if (index == -1) {
                    return;
                }
                if (index == currentItem.getLinkIndex() && !currentItem.getTitle().equals(title)) {
                    currentItem.getTitleView().setTitleText(title);
                    currentItem.setTitle(title);
                    // After a mode 1 title change the title view is offset by one pixel on each
                    // axis.
                    setTranslation(currentItem.getTitleView(), 1.0f, 1.0f);
                }
                break;
            case 2:
                if (index == -1) {
                    return;
                }
                String currentTitle = currentUnit.getTitle();
                String pendingTitle = pendingItem.getTitle();
                // Both tests run separately, so `currentUnit` and `pendingItem` are both renamed
                // when they share the link index.
                if (index == currentUnit.getLinkIndex() && !currentTitle.equals(title)) {
                    currentUnit.getTitleView().setTitleText(title);
                    currentUnit.setTitle(title);
                }
                if (index == pendingItem.getLinkIndex() && !pendingTitle.equals(title)) {
                    pendingItem.getTitleView().setTitleText(title);
                    pendingItem.setTitle(title);
                }
                break;
            default:
                MonitorItem item = findItemByLinkIndex(index);
                if (item == null) {
                    return;
                }
                // Here the index is also treated as a slot: `slotLabel` maps 0 to 3 to "1", "2",
                // "4", "8" and any other index to "", and a negative `machineCanConnect` result
                // leaves the title unchanged.
                if (FinderManager.getInstance().machineCanConnect(slotLabel(index)) < 0) {
                    return;
                }
                if (!item.getTitle().equals(title)) {
                    item.getTitleView().setTitleText(title);
                    item.setTitle(title);
                }
                break;
        }
    }


    /**
     * Acts only on connected items (status 1) with camera info; the player view is touched only
     * when the playing flag actually changes.
     */
    public final void updatePlaying(MonitorItem unit, LinkEntity linkEntity) {
        boolean playing;
        if (unit.getLinkStatus() != 1) {
            return;
        }
        if (linkEntity == null) {
            return;
        }
        ACCameraInfoBean acCameraInfoBean = linkEntity.getAcCameraInfoBean();
        if (acCameraInfoBean == null) {
            return;
        }
        playing = acCameraInfoBean.isPlaying();
        if (unit.isPlaying() != playing) {
            unit.getPlayerControlView().setPlaying(playing);
            unit.setPlaying(playing);
        }
    }

    /**
     * Shows the time since the link was created when the item has a link index, its duration view
     * is visible and the real link status is 2; every other case clears the text to "".
     */
    public final void updateDuration(MonitorItem unit) {
        if (unit == null) {
            return;
        }
        int linkIndex = unit.getLinkIndex();
        if (linkIndex != -1 && unit.isDurationVisible()) {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(linkIndex);
            if (linkEntity != null) {
                if (linkEntity.getRealLinkStatus() == 2) {
                    long duration = System.currentTimeMillis() - linkEntity.getmCreateTime();
                    // Example: 3,723,000 ms gives hours 1, minutes 62 - 60 = 2, seconds 3723 -
                    // 3720 = 3, so "01:02:03". Hours are not wrapped at 24, so 90,000,000 ms shows
                    // "25:00:00".
                    String hms = String.format("%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(duration),
                            TimeUnit.MILLISECONDS.toMinutes(duration)
                                    - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
                            TimeUnit.MILLISECONDS.toSeconds(duration)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
                    unit.getDurationView().setDuration(hms);
                    return;
                }
            }
        }
        unit.getDurationView().setDuration("");
    }


    /**
     * Items are matched by session id, not link index. Each match is cleared, its cover reset, its
     * session id set to -1 and its texture stopped and emptied; `resetGroups` runs afterwards even
     * when nothing matched.
     */
    public final void clearItem(int sessionId) {
        switch (displayMode) {
            case 1:
                if (currentItem != null && sessionId == currentItem.getSessionId()) {
                    currentItem.clear();
                    currentItem.getPreviewContainer().getRatioCoverView().reset();
                    currentItem.setSessionId(-1);
                    currentItem.getTextureView().setTextureCanRender(false);
                    currentItem.getTextureView().clearTexture();
                    // Mode 1 also releases the link slot and hides the info view through
                    // `updateDisplayState(false, false, true)`, which the `enabled`/`animating`
                    // check skips when it is already hidden and not manual.
                    updateLinkSlot(false, sessionId, 0, true);
                    updateDisplayState(false, false, true);
                }
                break;
            case 2:
                if (currentUnit.getSessionId() == sessionId) {
                    currentUnit.clear();
                    currentUnit.getPreviewContainer().getRatioCoverView().reset();
                    currentUnit.setSessionId(-1);
                    currentUnit.getTextureView().setTextureCanRender(false);
                    currentUnit.getTextureView().clearTexture();
                }
                if (pendingItem.getSessionId() == sessionId) {
                    pendingItem.clear();
                    pendingItem.getPreviewContainer().getRatioCoverView().reset();
                    pendingItem.setSessionId(-1);
                    pendingItem.getTextureView().setTextureCanRender(false);
                    pendingItem.getTextureView().clearTexture();
                }
                break;
            default:
                for (int i = 0; i < items.size(); i++) {
                    MonitorItem unit = items.get(i);
                    if (unit.getSessionId() == sessionId) {
                        unit.clear();
                        unit.getPreviewContainer().getRatioCoverView().reset();
                        unit.setSessionId(-1);
                        unit.getTextureView().setTextureCanRender(false);
                        unit.getTextureView().clearTexture();
                    }
                }
                break;
        }
        resetGroups();
    }


    /**
     * Each callback looks the link entity up again by the item's current link index and does
     * nothing if the link is gone, so a reused item always targets its present link.
     */
    public static class PlayerControlListener implements MonitorPlayerControlView.PlayerControlActionListener {
        public MonitorItem item;

        public PlayerControlListener(MonitorItem item, MonitorAnimateView unit) {
            this.item = item;
        }

        @Override
        public void onAlbumTap() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendPlayEvent();
            }
        }

        @Override
        public void onAlbumPrevious() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendAlbumControlEvent(-2);
            }
        }

        @Override
        public void onAlbumNext() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendAlbumControlEvent(2);
            }
        }

        @Override
        public void onAlbumPlay() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendAlbumControlEvent(1);
            }
        }

        @Override
        public void onAlbumStop() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendAlbumControlEvent(-1);
            }
        }
    }

    /**
     * Tag add, edit and remove send fixed event codes to the item's current link, with no effect
     * if the link no longer exists; a plain tag tap is passed to `handleFlagClick` with the owner.
     */
    public static class AlbumTagListener implements MonitorFlagView.FlagActionListener {
        public MonitorItem item;
        public MonitorAnimateView owner;

        public AlbumTagListener(MonitorItem item, MonitorAnimateView unit) {
            this.item = item;
            owner = unit;
        }


        @Override
        public void onTagClick() {
            MonitorAnimateView.handleFlagClick(owner, item);
        }

        @Override
        public void onTagAdd() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendAlbumTagEvent(100);
            }
        }

        @Override
        public void onTagRemove() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendAlbumTagEvent(102);
            }
        }

        @Override
        public void onTagEdit() {
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
            if (linkEntity != null) {
                linkEntity.sendAlbumTagEvent(101);
            }
        }

        @Override
        public void onSwitchChanged() {
            // Toggles the item's select mode: 0 becomes 1 and any other value becomes 0.
            int select = (item.getSelectMode() == 0) ? 1 : 0;
            // `resetSelection` runs before the item's new mode is stored, so the toggled value is
            // set after the owner's reset.
            owner.resetSelection();
            item.setSelectMode(select);
            if (owner.getChangeListener() != null) {
                owner.getChangeListener().onShowChanged(select == 1);
            }
        }
    }

    /**
     * Returns the lowest available slot in 0 to 3 other than `preferredIndex`, or -1. Example:
     * preferred 0 with slots 0 and 2 available gives 2.
     */
    public final int pickSlot(int preferredIndex, boolean index0Available, boolean index1Available, boolean index2Available, boolean index3Available) {
        if (preferredIndex != 0 && index0Available) {
            return 0;
        }
        if (preferredIndex != 1 && index1Available) {
            return 1;
        }
        if (preferredIndex != 2 && index2Available) {
            return 2;
        }
        if (preferredIndex != 3 && index3Available) {
            return 3;
        }
        return -1;
    }

    /**
     * Returns the lowest available slot from 0 to 3, or -1 when none is available.
     */
    public final int pickFirstSlot(boolean index0Available, boolean index1Available, boolean index2Available, boolean index3Available) {
        if (index0Available) {
            return 0;
        }
        if (index1Available) {
            return 1;
        }
        if (index2Available) {
            return 2;
        }
        if (index3Available) {
            return 3;
        }
        return -1;
    }

    /**
     * Maps slot 0, 1, 2, 3 to "1", "2", "4", "8"; any other index gives "".
     */
    public final String slotLabel(int slotIndex) {
        switch (slotIndex) {
            case 0:
                return "1";
            case 1:
                return "2";
            case 2:
                return "4";
            case 3:
                return "8";
            default:
                return "";
        }
    }

    /**
     * Returns -1 when the preferred slot is itself available or is outside 0 to 3; otherwise it
     * returns the lowest other available slot. Example: preferred 2 unavailable with 1 and 3
     * available gives 1. Unlike `pickSlot`, the preferred slot's own availability decides whether
     * any alternate is chosen.
     */
    public final int pickAlternateSlot(int preferredIndex, boolean index0Available, boolean index1Available, boolean index2Available, boolean index3Available) {
        switch (preferredIndex) {
            case 0:
                if (index0Available) {
                    return -1;
                }
                if (index1Available) {
                    return 1;
                }
                if (index2Available) {
                    return 2;
                }
                if (index3Available) {
                    return 3;
                }
                return -1;
            case 1:
                if (index1Available) {
                    return -1;
                }
                if (index0Available) {
                    return 0;
                }
                if (index2Available) {
                    return 2;
                }
                if (index3Available) {
                    return 3;
                }
                return -1;
            case 2:
                if (index2Available) {
                    return -1;
                }
                if (index0Available) {
                    return 0;
                }
                if (index1Available) {
                    return 1;
                }
                if (index3Available) {
                    return 3;
                }
                return -1;
            case 3:
                if (index3Available) {
                    return -1;
                }
                if (index0Available) {
                    return 0;
                }
                if (index1Available) {
                    return 1;
                }
                if (index2Available) {
                    return 2;
                }
                return -1;
            default:
                return -1;
        }
    }


    public final void onRelease() {

    }
}
