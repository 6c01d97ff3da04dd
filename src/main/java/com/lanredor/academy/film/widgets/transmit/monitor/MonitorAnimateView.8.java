/*
 * Drives a FrameLayout of camera monitor items: link data read through LinkManager and LinkEntity
 * is pushed into MonitorItem views, and each view is written only when its value has changed. The
 * shared displayMode picks the targets: mode 1 uses currentItem, mode 2 the two double items, and
 * other modes look items up by link index, with crop settings handled for mode 3 across links 0 to
 * 3. An album mode switch is shown at once and rolled back by a delayed MONITOR_CHANGE_CLICK
 * message on the shared handler unless the item's switch time is cleared first. The locked flag
 * stops updateCropAndSafeArea from changing anything.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lanredor.academy.film.custom.WeakHandler;
import com.lanredor.academy.film.stream.ACCameraInfoBean;
import com.lanredor.academy.film.stream.ACHelper;
import com.lanredor.academy.film.stream.ACLinkFrameInfoBean;
import com.lanredor.academy.film.stream.ACUnitView;
import com.lanredor.academy.film.stream.FinderManager;
import com.lanredor.academy.film.stream.LinkEntity;
import com.lanredor.academy.film.stream.LinkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import unnamed.CoverHelper;
import unnamed.MonitorItem;
import unnamed.StringUtils;

public class MonitorAnimateView extends FrameLayout {
    public CoverHelper viewHolder;
    public int viewWidth;
    public int viewHeight;
    public int itemWidth;
    public int itemHeight;
    public int cornerRadius;
    public int marginTop;
    public int marginBottom;
    public MonitorTextureGroupView textureGroupView;
    /**
     * Item updated in display mode 1 by dispatchVideoInfo and updateCropAndSafeArea; it must be
     * non-null whenever displayMode is 1, since both read it without a check.
     */
    public MonitorItem currentItem;
    /**
     * The two items updated in display mode 2; updateCropAndSafeArea reads both without a null
     * check, so both must be set before that mode is used.
     */
    public MonitorItem firstDoubleItem;
    public MonitorItem secondDoubleItem;
    /**
     * Starts at 1. dispatchVideoInfo treats 1 and 2 specially and sends every other value down its
     * per-link lookup branch, while updateCropAndSafeArea acts only on 1, 2 and 3 and does nothing
     * for any other value.
     */
    public int displayMode = 1;
    /**
     * While true, updateCropAndSafeArea returns before touching any item.
     */
    public boolean locked = false;
    /**
     * Handles the album switch timeout, MONITOR_SHOW and the self-repeating MONITOR_AC_CLICK loop;
     * assigned in the constructor before initView runs.
     */
    public WeakHandler handler;
    public boolean isFirst;
    public boolean animating;
    public int activeSlot;
    public int selectedLinkIndex;

    public MonitorAnimateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three message codes are handled on the same handler, so a pending MONITOR_CHANGE_CLICK for an item
        // has to be removed through its stored switch message. Otherwise it can still fire after
        // the switch has been confirmed.
        handler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message message) {
                int what = message.what;
                if (what == MONITOR_CHANGE_CLICK) {
                    // album mode switch was not confirmed in time: restore the previous state
                    MonitorItem item = (MonitorItem) message.obj;
                    // A zero switch time means the switch was already settled, so a late message
                    // changes nothing. Example: switchAlbumMode moved an item from mode 0 to 1; if
                    // 3000 ms later the time is still set, the mode goes back to 0 here.
                    if (item.getSwitchTime() != 0L) {
                        // Flips back the mode that switchAlbumMode flipped, then redraws it.
                        item.setAlbumMode(item.getAlbumMode() == 0 ? 1 : item.getAlbumMode() == 1 ? 0 : item.getAlbumMode());
                        // Redraws with the restored mode and enabled flag, replacing the
                        // placeholder state 3 that switchAlbumMode showed while waiting.
                        item.getModeView().updateMode(item.getAlbumMode(), item.isAlbumEnabled());
                        // Clearing both makes the item look unswitched again, so a second delivery
                        // of this message does nothing.
                        item.setSwitchTime(0L);
                        item.setSwitchMessage((Message) null);
                        // The listener hears that the switch failed only when getViewMode reports
                        // 1 and a listener is set.
                        if (MonitorAnimateView.getViewMode(MonitorAnimateView.this) == 1
                                && MonitorAnimateView.getSwitchListener(MonitorAnimateView.this) != null) {
                            MonitorAnimateView.getSwitchListener(MonitorAnimateView.this).onSwitchStateChanged(false);
                        }
                    }
                } else if (what == MONITOR_SHOW) {
                    // Clears the pending switch flag through the static setter.
                    MonitorAnimateView.setSwitchPending(MonitorAnimateView.this, false);
                } else if (what == MONITOR_AC_CLICK) {
                    // repeats until the message is removed
                    MonitorAnimateView.this.applyAllPages();
                    // Re-posts itself with no delay, so applyAllPages runs on every pass of the
                    // looper until MONITOR_AC_CLICK is removed.
                    MonitorAnimateView.this.handler.sendEmptyMessage(MONITOR_AC_CLICK);
                }
                return false;
            }
        });
        // These defaults and the handler above are in place before initView runs, so initView can
        // already use them.
        isFirst = true;
        animating = false;
        activeSlot = 1;
        selectedLinkIndex = -1;
        initView();
    }

    /**
     * Copies frame and camera info from the entity into the item, writing each view only when the
     * stored value differs, so repeated identical updates redraw nothing. Nothing is written
     * unless both the frame info and the camera info are present.
     */
    public final void updateVideoInfo(MonitorItem item, LinkEntity entity) {
        ACLinkFrameInfoBean acLinkFrameInfoBean = entity.getAcLinkFrameInfoBean();
        if (acLinkFrameInfoBean == null) {
            return;
        }
        String videoDes = acLinkFrameInfoBean.getVideoDes();
        acLinkFrameInfoBean.getVideoTimeCode();
        double videoPercent = acLinkFrameInfoBean.getVideoPercent();
        int videoTag = acLinkFrameInfoBean.getVideoTag();
        ACCameraInfoBean acCameraInfoBean = entity.getAcCameraInfoBean();
        if (acCameraInfoBean == null) {
            return;
        }
        int albumControlable = acCameraInfoBean.getAlbumControlable();
        // A null description leaves the old one in place; the item's stored description must
        // itself be non-null or equals would throw.
        if (videoDes != null && !item.getVideoDes().equals(videoDes)) {
            item.getVideoDesView().showDescription(formatVideoDes(videoDes));
            item.setVideoDes(videoDes);
        }
        if (item.getVideoTag() != videoTag) {
            item.getModeView().updateVideoTag(videoTag);
            item.setVideoTag(videoTag);
        }
        // While album control is disabled, the view is forced to state 3 and the new value is not
        // stored, so the mismatch stays and state 3 is reapplied on every update; once enabled,
        // the next update writes and stores the real value.
        if (item.getAlbumControlable() != albumControlable) {
            if (item.isAlbumEnabled()) {
                item.getAlbumControlView().updateControlState(albumControlable);
                item.setAlbumControlable(albumControlable);
            } else {
                item.getAlbumControlView().updateControlState(3);
            }
        }
        // Exact double comparison: any change in the reported percent, however small, refreshes
        // the progress view.
        if (item.getVideoPercent() != videoPercent) {
            item.getProgressView().setProgress(videoPercent);
            item.setVideoPercent(videoPercent);
        }
        // Reached only when both info beans exist, so the item's link index changes only together
        // with its video info.
        item.setLinkIndex(entity.getLinkIndex());
    }

    /**
     * Routes one link's video info to the items shown in the current display mode. Items in album
     * mode 0 never receive it, and a link index of -1 is dropped in modes 1 and 2.
     */
    public final void dispatchVideoInfo(LinkEntity entity) {
        int linkIndex = entity.getLinkIndex();
        int mode = displayMode;
        if (mode == 1) {
            if (linkIndex == -1) {
                return;
            }
            // Mode 1 has a single target, so a currentItem in album mode 0 ends the call.
            if (currentItem.getAlbumMode() == 0) {
                return;
            }
            updateVideoInfo(currentItem, entity);
        } else if (mode == 2) {
            if (linkIndex == -1) {
                return;
            }
            // One link can feed several items in mode 2, so every matching item is updated.
            List<MonitorItem> list = findItemsByLinkIndex(linkIndex);
            if (StringUtils.isNotEmpty(list)) {
                for (int index = 0; index < list.size(); index++) {
                    MonitorItem item = list.get(index);
                    // An item in album mode 0 is skipped; later items on the same link still
                    // get the video info.
                    if (item.getAlbumMode() == 0) {
                        continue;
                    }
                    updateVideoInfo(item, entity);
                }
                // The method ends here either way; with no matching items nothing is updated.
                return;
            }
        } else {
            // Any other mode uses the single item found for this link, and only if the link's
            // machine can connect: a negative result from FinderManager skips the update.
            MonitorItem item = findItemByLinkIndex(linkIndex);
            if (item == null) {
                return;
            }
            if (FinderManager.getInstance().machineCanConnect(getMachineId(linkIndex)) < 0) {
                return;
            }
            if (item.getAlbumMode() == 0) {
                return;
            }
            updateVideoInfo(item, entity);
        }
    }

    /**
     * Syncs the item's name view with the link's name. A non-empty name is shown and, for items in
     * album mode 0, faded in; an empty name clears a shown one, resets the name state to 0 and
     * fades the view out. Last, binds the item to the entity's link if it has no bound link yet.
     */
    public final void updateName(MonitorItem item, LinkEntity entity) {
        if (item == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        String name = getLinkName(entity);
        String currentName = item.getName();
        if (StringUtils.isNotEmpty(name)) {
            // The item's stored name must be non-null here, or equals would throw.
            if (!currentName.equals(name)) {
                item.getNameView().showName(name);
                item.setName(name);
            }
            // Fades in only when the view is not fully opaque, so a name already fully shown is
            // not faded again.
            if (item.getNameView().getAlpha() != 1.0F && item.getAlbumMode() == 0) {
                fadeView(true, item.getNameView(), null);
            }
        } else if (StringUtils.isNotEmpty(item.getName())) {
            item.getNameView().showName("");
            item.setName("");
            item.setNameState(0);
            fadeView(false, item.getNameView(), null);
        }
        // -1 marks an item with no bound link; an item that is already bound keeps its link.
        if (item.getBoundLinkIndex() == -1) {
            attachLink(item, entity.getLinkIndex());
        }
    }

    /**
     * Points the item's unit view at a link: -1 stops rendering and clears the texture, and any
     * other index allows rendering. The item is then reset, passed to resetIfUnavailable with the
     * new link, and its ratio cover is hidden.
     */
    public final void bindUnitLink(MonitorItem item, int link) {
        ACUnitView view = item.getAcUnitView();
        // Rendering is switched off before the link index changes, so nothing renders for the new
        // index until it has been set.
        view.setTextureCanRender(false);
        view.setLinkIndex(link);
        if (link != -1) {
            view.setTextureCanRender(true);
        } else {
            view.setTextureCanRender(false);
            view.clearTexture();
        }
        item.reset();
        resetIfUnavailable(item, link);
        // A visible ratio cover is made transparent and the texture view marked as not showable; a
        // cover already at alpha 0 is left alone.
        if (item.getUnitHolder().getRatioCoverView().getAlpha() > 0.0F) {
            item.getUnitHolder().getRatioCoverView().setAlpha(0.0F);
            item.getUnitHolder().getAcUnitView().getTextureView().setCanShow(false);
        }
    }

    /**
     * Toggles album mode between 0 and 1 at once and asks the camera to switch, while a delayed
     * message undoes the toggle if it is not confirmed. The switch time and the stored message are
     * set before posting, so the handler finds a pending switch and other code can remove the
     * message by reference.
     */
    public final void switchAlbumMode(MonitorItem item) {
        // A non-zero switch time marks a switch as pending. The MONITOR_CHANGE_CLICK handler only acts while it
        // is set.
        item.setSwitchTime(System.currentTimeMillis());
        // restore the previous mode if the camera does not confirm within 3 seconds
        Message message = new Message();
        message.what = MONITOR_CHANGE_CLICK;
        message.obj = item;
        item.setSwitchMessage(message);
        handler.sendMessageDelayed(message, 3000L);
        item.setSwitching(true);
        // Example: mode 0 becomes 1 and mode 1 becomes 0; any other mode stays as it is, yet the
        // timeout is still scheduled.
        if (item.getAlbumMode() == 0) {
            item.setAlbumMode(1);
        } else if (item.getAlbumMode() == 1) {
            item.setAlbumMode(0);
        }
        // Shows the placeholder state 3 with album disabled while waiting, until the real mode is
        // redrawn.
        item.getModeView().updateMode(3, false);
        // With no entity for the item's link no event is sent, but the timeout is already
        // scheduled and can still restore the mode after 3000 ms.
        LinkEntity linkEntityByLinkIndex = LinkManager.getInstance().getLinkEntityByLinkIndex(item.getLinkIndex());
        if (linkEntityByLinkIndex != null) {
            linkEntityByLinkIndex.sendAlbumModeEvent();
        }
    }

    /**
     * Returns 4 when there is no entity or no camera info; otherwise ACHelper maps the camera's
     * wifi status to a view level.
     */
    public final int getWifiViewLevel(LinkEntity entity) {
        if (entity == null) {
            return 4;
        }
        ACCameraInfoBean acCameraInfoBean = entity.getAcCameraInfoBean();
        if (acCameraInfoBean == null) {
            return 4;
        }
        return ACHelper.getInstance().getWifiViewLevel(acCameraInfoBean.getWifiStatus());
    }

    /**
     * Applies the crop and safe-area settings of each linked camera to the visible items.
     *
     * @param animate whether the change is animated
     */
    public void updateCropAndSafeArea(boolean animate) {
        if (locked) {
            return;
        }
        int mode = displayMode;
        // safeCrop starts true but is set false unless the map holds safeCrop equal to 1, so its
        // effective default is false; safeArea defaults to 100. In mode 2 only the second item and
        // in mode 3 only the fourth item read these shared variables.
        boolean safeCrop = true;
        int safeArea = 100;
        if (mode == 1) {
            int linkIndex = currentItem.getLinkIndex();
            LinkEntity linkEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(linkIndex);
            if (linkEntity != null) {
                ACCameraInfoBean acCameraInfoBean = linkEntity.getAcCameraInfoBean();
                if (acCameraInfoBean == null) {
                    // Without camera info the item gets the fallback: 1.7777778 (16 divided by 9)
                    // for both ratios, no crop, 0 instead of 200, the last flag true, and safe
                    // area 100 without crop.
                    applyCropParams(currentItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                    applySafeArea(currentItem, 100, false, 0);
                    return;
                }
                boolean cropVideo = acCameraInfoBean.getCropVideo();
                float cropRatio = getCropRatio(acCameraInfoBean);
                boolean anamorphic = acCameraInfoBean.isAnamorphic();
                boolean init = acCameraInfoBean.isInit();
                // Anamorphic cameras use 2.37 as the original ratio, all others 1.7777778.
                float originRatio = anamorphic ? 2.37F : 1.7777778F;
                Map<String, Integer> safeMap = acCameraInfoBean.getSafeMap();
                // Example: {safeArea=90} gives area 90 and no crop; {safeArea=80, safeCrop=1}
                // gives 80 with crop; a null or empty map gives 100 and no crop.
                if (safeMap != null && safeMap.size() > 0) {
                    if (safeMap.containsKey("safeArea")) {
                        safeArea = safeMap.get("safeArea").intValue();
                    }
                    if (!safeMap.containsKey("safeCrop") || safeMap.get("safeCrop").intValue() != 1) {
                        safeCrop = false;
                    }
                } else {
                    safeCrop = false;
                }
                // Animated updates pass 200 to both calls and unanimated ones 0; the fallback
                // paths always pass 0.
                applyCropParams(currentItem, cropVideo, cropRatio, originRatio, animate ? 200 : 0, init, false);
                applySafeArea(currentItem, safeArea, safeCrop, animate ? 200 : 0);
            } else {
                applyCropParams(currentItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                applySafeArea(currentItem, 100, false, 0);
            }
        } else if (mode == 2) {
            // Mode 2 handles the two double items in turn, first then second, each from the entity
            // of its own link.
            int firstLinkIndex = firstDoubleItem.getLinkIndex();
            int secondLinkIndex = secondDoubleItem.getLinkIndex();
            LinkEntity firstEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(firstLinkIndex);
            LinkEntity secondEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(secondLinkIndex);
            int noDelay;
            if (firstEntity != null) {
                ACCameraInfoBean acCameraInfoBean = firstEntity.getAcCameraInfoBean();
                // Returning here skips the second item entirely, so it keeps whatever crop and
                // safe area it had before.
                if (acCameraInfoBean == null) {
                    applyCropParams(firstDoubleItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                    applySafeArea(firstDoubleItem, 100, false, 0);
                    return;
                }
                float cropRatio = getCropRatio(acCameraInfoBean);
                boolean cropVideo = acCameraInfoBean.getCropVideo();
                float originRatio = acCameraInfoBean.isAnamorphic() ? 2.37F : 1.7777778F;
                Map<String, Integer> safeMap = acCameraInfoBean.getSafeMap();
                int firstSafeArea;
                boolean firstSafeCrop;
                if (safeMap != null && safeMap.size() > 0) {
                    if (safeMap.containsKey("safeArea")) {
                        firstSafeArea = safeMap.get("safeArea").intValue();
                    } else {
                        firstSafeArea = 100;
                    }
                    if (safeMap.containsKey("safeCrop")) {
                        firstSafeCrop = safeMap.get("safeCrop").intValue() == 1;
                    } else {
                        firstSafeCrop = false;
                    }
                } else {
                    firstSafeCrop = false;
                    firstSafeArea = 100;
                }
                MonitorItem item = firstDoubleItem;
                int delay = animate ? 200 : 0;
                boolean init = acCameraInfoBean.isInit();
                // noDelay is always 0 when used, so the second item's safe-area call gets 200 or 0
                // like the others.
                noDelay = 0;
                applyCropParams(item, cropVideo, cropRatio, originRatio, delay, init, false);
                applySafeArea(firstDoubleItem, firstSafeArea, firstSafeCrop, animate ? 200 : 0);
            } else {
                noDelay = 0;
                applyCropParams(firstDoubleItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                applySafeArea(firstDoubleItem, 100, false, 0);
            }
            if (secondEntity != null) {
                ACCameraInfoBean acCameraInfoBean = secondEntity.getAcCameraInfoBean();
                if (acCameraInfoBean == null) {
                    applyCropParams(secondDoubleItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                    applySafeArea(secondDoubleItem, 100, false, 0);
                    return;
                }
                boolean cropVideo = acCameraInfoBean.getCropVideo();
                float cropRatio = getCropRatio(acCameraInfoBean);
                float originRatio = acCameraInfoBean.isAnamorphic() ? 2.37F : 1.7777778F;
                Map<String, Integer> safeMap = acCameraInfoBean.getSafeMap();
                if (safeMap != null && safeMap.size() > 0) {
                    if (safeMap.containsKey("safeArea")) {
                        safeArea = safeMap.get("safeArea").intValue();
                    }
                    if (!safeMap.containsKey("safeCrop") || safeMap.get("safeCrop").intValue() != 1) {
                        safeCrop = false;
                    }
                } else {
                    safeCrop = false;
                }
                applyCropParams(secondDoubleItem, cropVideo, cropRatio, originRatio, animate ? 200 : 0, acCameraInfoBean.isInit(), false);
                applySafeArea(secondDoubleItem, safeArea, safeCrop, animate ? 200 : noDelay);
            } else {
                applyCropParams(secondDoubleItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                applySafeArea(secondDoubleItem, 100, false, 0);
            }
        } else if (mode == 3) {
            // Mode 3 uses the fixed links 0 to 3, finds each item by its link index and processes
            // them in that order.
            LinkEntity firstEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(0);
            LinkEntity secondEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(1);
            LinkEntity thirdEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(2);
            LinkEntity fourthEntity = LinkManager.getInstance().getLinkEntityByLinkIndex(3);
            MonitorItem firstItem = findItemByLinkIndex(0);
            if (firstEntity != null) {
                ACCameraInfoBean acCameraInfoBean = firstEntity.getAcCameraInfoBean();
                // Missing camera info on this link ends the call, so items for the later links are
                // left unchanged; the same holds for links 1 and 2 below.
                if (acCameraInfoBean == null) {
                    applyCropParams(firstItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                    applySafeArea(firstItem, 100, false, 0);
                    return;
                }
                float cropRatio = getCropRatio(acCameraInfoBean);
                boolean cropVideo = acCameraInfoBean.getCropVideo();
                float originRatio = acCameraInfoBean.isAnamorphic() ? 2.37F : 1.7777778F;
                Map<String, Integer> safeMap = acCameraInfoBean.getSafeMap();
                int firstSafeArea;
                boolean firstSafeCrop;
                if (safeMap != null && safeMap.size() > 0) {
                    // Same rule as in the other branches: area 100 when the key is missing, crop
                    // only when safeCrop equals 1.
                    firstSafeArea = safeMap.containsKey("safeArea") ? safeMap.get("safeArea").intValue() : 100;
                    firstSafeCrop = safeMap.containsKey("safeCrop") && safeMap.get("safeCrop").intValue() == 1;
                } else {
                    firstSafeCrop = false;
                    firstSafeArea = 100;
                }
                int delay = animate ? 200 : 0;
                applyCropParams(firstItem, cropVideo, cropRatio, originRatio, delay, acCameraInfoBean.isInit(), false);
                applySafeArea(firstItem, firstSafeArea, firstSafeCrop, animate ? 200 : 0);
            } else {
                applyCropParams(firstItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                applySafeArea(firstItem, 100, false, 0);
            }
            MonitorItem secondItem = findItemByLinkIndex(1);
            if (secondEntity != null) {
                ACCameraInfoBean acCameraInfoBean = secondEntity.getAcCameraInfoBean();
                if (acCameraInfoBean == null) {
                    applyCropParams(secondItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                    applySafeArea(secondItem, 100, false, 0);
                    return;
                }
                float cropRatio = getCropRatio(acCameraInfoBean);
                boolean cropVideo = acCameraInfoBean.getCropVideo();
                float originRatio = acCameraInfoBean.isAnamorphic() ? 2.37F : 1.7777778F;
                Map<String, Integer> safeMap = acCameraInfoBean.getSafeMap();
                int secondSafeArea;
                boolean secondSafeCrop;
                if (safeMap != null && safeMap.size() > 0) {
                    if (safeMap.containsKey("safeArea")) {
                        secondSafeArea = safeMap.get("safeArea").intValue();
                    } else {
                        secondSafeArea = 100;
                    }
                    if (safeMap.containsKey("safeCrop")) {
                        secondSafeCrop = safeMap.get("safeCrop").intValue() == 1;
                    } else {
                        secondSafeCrop = false;
                    }
                } else {
                    secondSafeArea = 100;
                    secondSafeCrop = false;
                }
                applyCropParams(secondItem, cropVideo, cropRatio, originRatio, animate ? 200 : 0, acCameraInfoBean.isInit(), false);
                applySafeArea(secondItem, secondSafeArea, secondSafeCrop, animate ? 200 : 0);
            } else {
                applyCropParams(secondItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                applySafeArea(secondItem, 100, false, 0);
            }
            MonitorItem thirdItem = findItemByLinkIndex(2);
            if (thirdEntity != null) {
                ACCameraInfoBean acCameraInfoBean = thirdEntity.getAcCameraInfoBean();
                if (acCameraInfoBean == null) {
                    applyCropParams(thirdItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                    applySafeArea(thirdItem, 100, false, 0);
                    return;
                }
                float cropRatio = getCropRatio(acCameraInfoBean);
                boolean cropVideo = acCameraInfoBean.getCropVideo();
                float originRatio = acCameraInfoBean.isAnamorphic() ? 2.37F : 1.7777778F;
                Map<String, Integer> safeMap = acCameraInfoBean.getSafeMap();
                int thirdSafeArea;
                boolean thirdSafeCrop;
                if (safeMap != null && safeMap.size() > 0) {
                    if (safeMap.containsKey("safeArea")) {
                        thirdSafeArea = safeMap.get("safeArea").intValue();
                    } else {
                        thirdSafeArea = 100;
                    }
                    if (safeMap.containsKey("safeCrop")) {
                        thirdSafeCrop = safeMap.get("safeCrop").intValue() == 1;
                    } else {
                        thirdSafeCrop = false;
                    }
                } else {
                    thirdSafeArea = 100;
                    thirdSafeCrop = false;
                }
                applyCropParams(thirdItem, cropVideo, cropRatio, originRatio, animate ? 200 : 0, acCameraInfoBean.isInit(), false);
                applySafeArea(thirdItem, thirdSafeArea, thirdSafeCrop, animate ? 200 : 0);
            } else {
                applyCropParams(thirdItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                applySafeArea(thirdItem, 100, false, 0);
            }
            MonitorItem fourthItem = findItemByLinkIndex(3);
            if (fourthEntity != null) {
                ACCameraInfoBean acCameraInfoBean = fourthEntity.getAcCameraInfoBean();
                if (acCameraInfoBean == null) {
                    applyCropParams(fourthItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                    applySafeArea(fourthItem, 100, false, 0);
                    return;
                }
                float cropRatio = getCropRatio(acCameraInfoBean);
                boolean cropVideo = acCameraInfoBean.getCropVideo();
                float originRatio = acCameraInfoBean.isAnamorphic() ? 2.37F : 1.7777778F;
                Map<String, Integer> safeMap = acCameraInfoBean.getSafeMap();
                boolean fourthSafeCrop;
                if (safeMap != null && safeMap.size() > 0) {
                    if (safeMap.containsKey("safeArea")) {
                        // The fourth item reads safeArea from the shared variable, which still
                        // holds 100 here because no earlier mode-3 branch writes it.
                        safeArea = safeMap.get("safeArea").intValue();
                    }
                    if (safeMap.containsKey("safeCrop") && safeMap.get("safeCrop").intValue() == 1) {
                        fourthSafeCrop = true;
                    } else {
                        fourthSafeCrop = false;
                    }
                } else {
                    fourthSafeCrop = false;
                }
                // The camera's init flag is passed through here, while the fallback below always
                // passes false for it and true for the last flag.
                applyCropParams(fourthItem, cropVideo, cropRatio, originRatio, animate ? 200 : 0, acCameraInfoBean.isInit(), false);
                applySafeArea(fourthItem, safeArea, fourthSafeCrop, animate ? 200 : 0);
            } else {
                applyCropParams(fourthItem, false, 1.7777778F, 1.7777778F, 0, false, true);
                applySafeArea(fourthItem, 100, false, 0);
            }
        }
    }
}
