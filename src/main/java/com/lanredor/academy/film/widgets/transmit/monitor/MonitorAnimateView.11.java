/*
 * Keeps a set of monitor items bound to machine slots that report they can connect, and updates
 * each item's name label, status text and cover to match. displayMode picks which items are
 * active: mode 1 uses currentItem, mode 2 uses the currentUnit and pendingItem pair, and mode 3
 * uses the items found for link indexes 0 to 3. checkConnections re-queries FinderManager and
 * moves bindings through the slot pickers. Before bindUnitLink rebinds a moved item, resetCover
 * clears its cover. updateCoverConfig and applyCoverLayout store the last applied values on the
 * item and skip work that has not changed. bindLinkEntity sets status text and waits until that
 * text has been laid out before placing it; animating3 stops both rebinding and that placement.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import com.lanredor.academy.film.stream.ACCameraInfoBean;
import com.lanredor.academy.film.stream.ACHelper;
import com.lanredor.academy.film.stream.ACUnitView;
import com.lanredor.academy.film.stream.FinderManager;
import com.lanredor.academy.film.stream.LinkEntity;
import java.util.List;
import unnamed.CoverHelper;
import unnamed.FeatureConfig;
import unnamed.MonitorItem;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.StringUtils;

public class MonitorAnimateView extends FrameLayout {

    /**
     * Holds the slot, placeholder and cover views that checkConnections, prepareSlot and
     * configureCover use directly without a null check, so it must be set before those methods
     * run.
     */
    public CoverHelper viewHolder;
    public int ratioWidth;
    public int columnCount;
    public float lineY;
    public int connectorGap;
    public int alignOffsetY;
    public int columnCount2;
    public int spacingX;
    public int cellWidth;
    public int alphaLevel;
    public int cellTopB2;
    public int anchorEndX;
    public int anchorEndY;
    public int bottomAnchorX;
    public int bottomAnchorY;
    public int bottomOffsetY2;
    public int cardWidth;
    public int cardHeight;
    public int cellTopA;
    public float cellLeftB;
    public int cellTopB;
    public int viewMode;

    public MonitorItem currentItem;//当前的AcUnit

    public MonitorItem currentUnit;
    public MonitorItem pendingItem;

    /**
     * When true, a mode 1 rebind in checkConnections flags pendingItem with state -2 instead of
     * currentUnit.
     */
    public boolean suspended;
    /**
     * Selects the branch in updateLinkName and checkConnections; any value other than 1, 2 or 3
     * makes checkConnections do nothing after its queries, while updateLinkName treats it like
     * mode 3.
     */
    public int displayMode = 1;

    /**
     * Four fixed items created with the view; resetGroups sets all of their link indexes back to 0
     * together.
     */
    public final MonitorItem firstSlot = new MonitorItem();
    public final MonitorItem groupOne = new MonitorItem();
    public final MonitorItem bottomLeftItem = new MonitorItem();
    public final MonitorItem bottomRightItem = new MonitorItem();

    /**
     * While true, checkConnections returns right after its four queries, and bindLinkEntity stores
     * new text but does not schedule its placement.
     */
    public boolean animating3 = false;

    /**
     * 判断当前地区是否在相机的outRange列表中
     */
    public final boolean isOutRange(ACCameraInfoBean info) {
        // A null bean counts as not out of range.
        if (info == null) {
            return false;
        }
        boolean isOut = false;
        String[] ranges = info.getOutRange();
        String toRegion = FeatureConfig.getInstance().getRegion();
        // Every entry is compared with the configured region and the loop does not exit early, so
        // a match anywhere gives true; a null or empty array gives false.
        if (ranges != null && ranges.length > 0) {
            for (int i = 0; i < ranges.length; i++) {
                String range = ranges[i];
                if (range.equals(toRegion)) {
                    isOut = true;
                }
            }
        }
        return isOut;
    }

    /**
     * 重置group的view
     */
    public void resetGroups() {
        firstSlot.setLinkIndex(0);
        groupOne.setLinkIndex(0);
        bottomLeftItem.setLinkIndex(0);
        bottomRightItem.setLinkIndex(0);
    }

    /**
     * 更新在线的状态（更新group的alpha属性）
     */
    public final void updateGroupAlpha(MonitorItem item, boolean online) {
        // This queries FinderManager for the machine of the item's slot index, separately from the
        // online argument.
        final boolean online2 = FinderManager.getInstance().machineCanConnect(getMachineKey(item.getSlotIndex())) > 0;
        // An item reported offline has its state reset and its layout refreshed before the label
        // alpha is chosen.
        if (!online) {
            item.resetState();
            item.refreshLayout();
        }

        // The name label is shown only when the caller reports offline but the slot's machine
        // still returns a value above 0; every other combination hides it, including both online.
        if (!online && online2) {
            item.getNameView().setAlpha(1.0f);
        } else {
            item.getNameView().setAlpha(0.0f);
        }
    }

    /**
     * 改变单个unit的名字
     */
    public final void updateLinkName(int linkIndex, String linkName) {
        // A null name changes nothing; every branch below updates the label and the stored name
        // together and skips the write when the name is already equal.
        if (linkName == null) {
            return;
        }
        if (displayMode == 1) {// 模式1
            // Mode 1 updates only currentItem, and only when the link index is not -1 and matches
            // the index held by its unit view.
            if (linkIndex == -1) {
                return;
            }
            if (currentItem.getLinkName().equals(linkName)) {
                return;
            }
            if (linkIndex != currentItem.getUnitView().getLinkIndex()) {
                return;
            }
            currentItem.getNameView().setName(linkName);
            currentItem.setLinkName(linkName);
        } else if (displayMode == 2) {// 模式2
            if (linkIndex == -1) {
                return;
            }
            // In mode 2 several items can share one link index, so each item whose name differs is
            // renamed; an empty or missing list ends the call.
            List<MonitorItem> acUnits = this.findItemsByLinkIndex(linkIndex);
            if (!StringUtils.isNotEmpty(acUnits)) {
                return;
            }
            for (int i = 0; i < acUnits.size(); i++) {
                MonitorItem acUnit = acUnits.get(i);
                if (acUnit.getLinkName().equals(linkName)) {
                    continue;
                }
                acUnit.getNameView().setName(linkName);
                acUnit.setLinkName(linkName);
            }
        } else {
            // Any other mode finds a single item for the link index and returns if there is none.
            MonitorItem item = this.findItemByLinkIndex(linkIndex);
            if (item == null) {
                return;
            }
            if (item.getLinkName().equals(linkName)) {
                return;
            }
            item.getNameView().setName(linkName);
            item.setLinkName(linkName);

        }

    }

    /**
     * 绑定LinkEntity
     */
    public final void bindLinkEntity(MonitorItem item, LinkEntity linkEntity) {
        if (item == null) {
            return;
        }

        // The entity is forwarded under its own link index, not the item's, before the item's
        // status text is read.
        if (linkEntity != null) {
            updateLinkEntity(linkEntity.getLinkIndex(), linkEntity);
        }

        String statusText = getStatusText(item);
        // A status of exactly LEFT is shown as the arrow with empty text; any other status hides
        // the arrow and is shown as text.
        if ("LEFT".equals(statusText)) {
            item.getArrowView().setVisibility(View.VISIBLE);
            statusText = "";
        } else {
            item.getArrowView().setVisibility(View.GONE);
        }
        final String text = statusText;

        // Unchanged text ends the call here, so no layout listener is added for a label that stays
        // the same.
        if (item.getDisplayText().equals(text)) {
            return;
        }
        item.getTextView().setText(text);
        item.setDisplayText(text);

        // While animating3 is set, the new text is stored but its position is not recalculated.
        if (animating3) {
            return;
        }

        final LineFeedTextView textView = item.getTextView();
        final ViewTreeObserver observer = item.getTextView().getViewTreeObserver();
        //监听处理布局
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Layout layout = textView.getLayout();
                // Until a Layout exists, the listener stays registered and runs again on the next
                // pass.
                if (layout == null) {
                    return;
                }
                //移除监听
                observer.removeOnGlobalLayoutListener(this);
                final int start = layout.getLineStart(0);
                final int end = layout.getLineEnd(0);
                // The first line is cut from the stored display text using the Layout's offsets,
                // and its pixel width sets the centering offset.
                final String firstLine = item.getDisplayText().substring(start, end);
                final TextPaint textPaint = textView.getPaint();
                final float textFirstLineWidth = textPaint.measureText(firstLine);
                final int viewMode = MonitorAnimateView.getViewMode(MonitorAnimateView.this);
                if (viewMode == 1) {
                    // The line count is the full text width divided by the product of the two
                    // getter values, rounded up and at least 1. For example, a 300 px text with a
                    // product of 120 gives ceil(2.5) = 3.
                    int count = (int) Math.max(Math.ceil(textPaint.measureText(text)
                            / (MonitorAnimateView.getTextScale(MonitorAnimateView.this)
                            * MonitorAnimateView.getAlbumCount(MonitorAnimateView.this))), 1);
                    item.setLineCount(count);
                    // 如果第一行不能把所有文字显示完，则需要居中处理
                    float offsetX = item.getLineCount() > 1 ? (textView.getMaxWidth() - textFirstLineWidth) / 2 : 0;
                    // When suspended, the line count set above is kept but the view is not moved.
                    if (MonitorAnimateView.isSuspended(MonitorAnimateView.this)) {
                        return;
                    }
                    // With more than one line, offsetX is half the space left after the first
                    // line. For example, a max width of 200 and a first line of 160 give 20, which
                    // is added to the base passed to placeView; a single line adds 0.
                    MonitorAnimateView.placeView(MonitorAnimateView.this, textView,
                            MonitorAnimateView.getTextScale(MonitorAnimateView.this),
                            MonitorAnimateView.getAlignOffsetY(MonitorAnimateView.this),
                            (int) (MonitorAnimateView.getColumnCount2(MonitorAnimateView.this) + offsetX),
                            MonitorAnimateView.getSpacingX(MonitorAnimateView.this));
                } else if (MonitorAnimateView.getViewMode(MonitorAnimateView.this) == 2) {
                    // Mode 2 uses the same line-count formula with the getAlphaLevel value in
                    // place of the text scale.
                    int count = (int) Math.max(Math.ceil(textPaint.measureText(text)
                            / (MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this)
                            * MonitorAnimateView.getAlbumCount(MonitorAnimateView.this))), 1);
                    item.setLineCount(count);
                    // 如果第一行不能把所有文字显示完，则需要居中处理
                    final float offsetX = item.getLineCount() > 1 ? (textView.getMaxWidth() - textFirstLineWidth) / 2 : 0;
                    if (MonitorAnimateView.isSuspended(MonitorAnimateView.this)) {
                        return;
                    }
                    // The bottom-left item adds offsetX to the getAnchorEndY value and every other
                    // item adds it to the getBottomAnchorY value; the other arguments are the same
                    // for both.
                    if (item == MonitorAnimateView.getBottomLeftItem(MonitorAnimateView.this)) {
                        MonitorAnimateView.placeView(MonitorAnimateView.this, textView,
                                MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this),
                                MonitorAnimateView.getAnchorEndX(MonitorAnimateView.this),
                                (int) (MonitorAnimateView.getAnchorEndY(MonitorAnimateView.this) + offsetX),
                                MonitorAnimateView.getBottomAnchorX(MonitorAnimateView.this));
                    } else {
                        MonitorAnimateView.placeView(MonitorAnimateView.this, textView,
                                MonitorAnimateView.getAlphaLevel(MonitorAnimateView.this),
                                MonitorAnimateView.getAnchorEndX(MonitorAnimateView.this),
                                (int) (MonitorAnimateView.getBottomAnchorY(MonitorAnimateView.this) + offsetX),
                                MonitorAnimateView.getBottomAnchorX(MonitorAnimateView.this));
                    }
                } else {
                    // Any other view mode uses the getBottomOffsetY2 value in the formula and
                    // places the text by slot index.
                    int count = (int) Math.max(Math.ceil(textPaint.measureText(text)
                            / (MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this)
                            * MonitorAnimateView.getAlbumCount(MonitorAnimateView.this))), 1);
                    item.setLineCount(count);
                    // 如果第一行不能把所有文字显示完，则需要居中处理
                    final float offsetX = item.getLineCount() > 1 ? (textView.getMaxWidth() - textFirstLineWidth) / 2
                            : 0;

                    if (MonitorAnimateView.isSuspended(MonitorAnimateView.this)) {
                        return;
                    }
                    // Slots 0 and 2 add offsetX to the card-height value and slots 1 and 3 add it
                    // to the cellLeftB value; slots 0 and 1 take cellTopA and slots 2 and 3 take
                    // cellTopB. Any index other than 0, 1 or 2 goes to the last branch.
                    int index = item.getSlotIndex();
                    if (index == 0) {
                        MonitorAnimateView.placeView(MonitorAnimateView.this, textView,
                                MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                (int) (MonitorAnimateView.getCardHeight(MonitorAnimateView.this) + offsetX),
                                MonitorAnimateView.getCellTopA(MonitorAnimateView.this));
                    } else if (index == 1) {
                        MonitorAnimateView.placeView(MonitorAnimateView.this, textView,
                                MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                (int) (MonitorAnimateView.getCellLeftB(MonitorAnimateView.this) + offsetX),
                                MonitorAnimateView.getCellTopA(MonitorAnimateView.this));
                    } else if (index == 2) {
                        MonitorAnimateView.placeView(MonitorAnimateView.this, textView,
                                MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                (int) (MonitorAnimateView.getCardHeight(MonitorAnimateView.this) + offsetX),
                                MonitorAnimateView.getCellTopB(MonitorAnimateView.this));
                    } else {
                        MonitorAnimateView.placeView(MonitorAnimateView.this, textView,
                                MonitorAnimateView.getBottomOffsetY2(MonitorAnimateView.this),
                                MonitorAnimateView.getCardWidth(MonitorAnimateView.this),
                                (int) (MonitorAnimateView.getCellLeftB(MonitorAnimateView.this) + offsetX),
                                MonitorAnimateView.getCellTopB(MonitorAnimateView.this));
                    }

                }
            }
        });
    }

    /**
     * 配置封面overlay
     */
    public void configureCover(int category, int index, boolean raw, String offsetY, int visible) {
        // The four settings go into the extend view and are applied first, and only then are the
        // items refreshed.
        viewHolder.extendView.setIndex(category);
        viewHolder.extendView.setSize(index, raw);
        viewHolder.extendView.setLabel(offsetY);
        viewHolder.extendView.setAlignment(visible);
        viewHolder.extendView.apply();
        refreshItems2();
    }

    /**
     * 准备空闲位置
     */
    public final void prepareSlot(MonitorItem item, int index) {
        // Rendering is switched off and the texture cleared before the new link index is set, so
        // the unit starts on the new index with nothing drawn.
        ACUnitView unit = item.getUnitView();
        unit.setTextureCanRender(false);
        unit.clearTexture();// 清空纹理
        unit.setLinkIndex(index);// 设置连接的index
        // resetIfUnavailable gets the same index that was just set on the unit.
        resetIfUnavailable(item, index);
        // UI刷新
        item.refresh();

        // Only on non-tablet screens, as ScreenUtils reports, is the placeholder made visible if
        // it is hidden; on tablets it is left as it is.
        if (!ScreenUtils.isTablet(getContext()) && viewHolder.placeholderView.getVisibility() != VISIBLE) {
            viewHolder.placeholderView.setVisibility(VISIBLE);
        }
    }

    /**
     * 检查各机位的连接状态，并重新绑定对应的unit
     */
    public final void checkConnections() {
        // The four machine keys are queried in this order; online1 to online4 are passed to the
        // slot pickers, and mode 3 uses them for link indexes 0 to 3.
        final boolean online1 = FinderManager.getInstance().machineCanConnect("1") > 0;
        final boolean online2 = FinderManager.getInstance().machineCanConnect("2") > 0;
        final boolean online3 = FinderManager.getInstance().machineCanConnect("4") > 0;
        final boolean online4 = FinderManager.getInstance().machineCanConnect("8") > 0;
        // The queries above run even when animating3 then ends the call.
        if (animating3) {
            return;
        }

        if (displayMode == 1) {// 模式1
            int state = currentItem.getState();
            // In mode 1, state -2 binds or rebinds currentItem by its link index, a state of 0 or
            // more checks its slot index, and any other negative state does nothing.
            if (state == -2) {
                // 查看当前unit的其link状态
                if (currentItem.getUnitView().getLinkIndex() == -1) {
                    // 绑定一个空闲的位置
                    int discoveryFreePosition = pickFreeSlot(online1, online2, online3, online4);
                    // When the picker returns -1, currentItem stays unbound until the next check.
                    if (discoveryFreePosition != -1) {
                        currentItem.setSlotIndex(discoveryFreePosition);

                        bindLinkIndex(currentItem, discoveryFreePosition);
                        // After a bind, suspended decides whether pendingItem or currentUnit gets
                        // state -2; if that target is null, nothing is flagged.
                        if (suspended) {
                            if (pendingItem != null) {
                                pendingItem.setState(-2);
                            }
                        } else {
                            if (currentUnit != null) {
                                currentUnit.setState(-2);
                            }
                        }
                    }
                } else {

                    int linkIndex = currentItem.getUnitView().getLinkIndex();
                    // A bound item whose machine no longer connects moves to the slot from
                    // pickAlternateSlot. Its cover is reset to defaults before bindUnitLink binds
                    // the new slot.
                    boolean online = FinderManager.getInstance().machineCanConnect(getMachineKey(linkIndex)) > 0;
                    if (linkIndex != -1 && !online) {
                        final int pos = pickAlternateSlot(linkIndex, online1, online2, online3, online4);
                        currentItem.setSlotIndex(pos);
                        resetCover(currentItem);
                        bindUnitLink(currentItem, pos);
                        if (suspended) {
                            if (pendingItem != null) {
                                pendingItem.setState(-2);
                            }
                        } else {
                            if (currentUnit != null) {
                                currentUnit.setState(-2);
                            }
                        }
                    }
                }
            } else if (state >= 0) {
                // In this branch the machine key comes from the slot index, not the link index.
                final String machine = getMachineKey(currentItem.getSlotIndex());
                // As in the mode 2 checks below, a result of 0 or less moves the binding.
                if (FinderManager.getInstance().machineCanConnect(machine) > 0) {
                    return;
                }
                final int newPos = pickAlternateSlot(currentItem.getSlotIndex(), online1, online2, online3, online4);
                currentItem.setSlotIndex(newPos);
                resetCover(currentItem);
                bindUnitLink(currentItem, newPos);
                if (suspended) {
                    if (pendingItem != null) {
                        pendingItem.setState(-2);
                    }
                } else {
                    if (currentUnit != null) {
                        currentUnit.setState(-2);
                    }
                }
            }
        } else if (displayMode == 2) {// 模式2
            // Mode 2 handles currentUnit first and then pendingItem, and each picks a slot using
            // the other's slot index, so pendingItem's pick sees any slot currentUnit has just
            // taken; both must be non-null, since their state is read without a check.
            final MonitorItem acUnit1 = currentUnit;
            final MonitorItem acUnit2 = pendingItem;

            if (acUnit1.getState() == -2) {
                final int linkIndex = acUnit1.getUnitView().getLinkIndex();
                if (linkIndex == -1) {
                    // An unbound currentUnit stays unbound when the picker returns -1.
                    final int pos = pickFreeSlotFor(acUnit2.getSlotIndex(), online1, online2, online3, online4);
                    if (pos != -1) {
                        acUnit1.setSlotIndex(pos);
                        bindLinkIndex(acUnit1, pos);
                        acUnit1.setState(-2);
                    }
                } else {
                    final boolean online = FinderManager.getInstance().machineCanConnect(getMachineKey(linkIndex)) > 0;
                    if (linkIndex != -1 && !online) {
                        // When a bound currentUnit's machine no longer connects, it gets a new
                        // slot, a reset cover and a new binding, and is set back to state -2.
                        final int pos = pickFreeSlotFor(acUnit2.getSlotIndex(), online1, online2, online3, online4);
                        acUnit1.setSlotIndex(pos);
                        currentUnit = acUnit1;
                        resetCover(currentUnit);
                        bindUnitLink(currentUnit, pos);
                        acUnit1.setState(-2);
                    }
                }
            } else if (acUnit1.getState() >= 0) {
                final String machine = getMachineKey(currentUnit.getSlotIndex());
                if (FinderManager.getInstance().machineCanConnect(machine) <= 0) {
                    final int newPos = pickFreeSlotFor(pendingItem.getSlotIndex(), online1, online2, online3, online4);
                    currentUnit.setSlotIndex(newPos);
                    resetCover(currentUnit);
                    bindUnitLink(currentUnit, newPos);
                    currentUnit.setState(-2);
                }
            }

            // Each return in this half ends the whole method; because nothing runs after the mode
            // 2 branch, it only skips the rest of pendingItem's handling.
            if (acUnit2.getState() == -2) {
                final int pos1 = acUnit2.getUnitView().getLinkIndex();
                if (pos1 == -1) {
                    pendingItem = acUnit2;
                    final int pos = pickFreeSlotFor(acUnit1.getSlotIndex(), online1, online2, online3, online4);
                    if (pos == -1) {
                        return;
                    }
                    pendingItem.setSlotIndex(pos);
                    bindLinkIndex(pendingItem, pos);
                    pendingItem.setState(-2);
                } else {
                    final boolean online = FinderManager.getInstance().machineCanConnect(getMachineKey(pos1)) > 0;
                    if (online || pos1 == -1) {
                        return;
                    }
                    final int pos = pickFreeSlotFor(acUnit1.getSlotIndex(), online1, online2, online3, online4);
                    acUnit2.setSlotIndex(pos);
                    resetCover(acUnit2);
                    bindUnitLink(acUnit2, pos);
                    acUnit2.setState(-2);
                }
            } else if (acUnit2.getState() >= 0) {
                final String machine = getMachineKey(acUnit2.getSlotIndex());
                if (FinderManager.getInstance().machineCanConnect(machine) > 0) {
                    return;
                }
                final int newPos = pickFreeSlotFor(acUnit1.getSlotIndex(), online1, online2, online3, online4);
                acUnit2.setSlotIndex(newPos);
                resetCover(acUnit2);
                bindUnitLink(acUnit2, newPos);
                acUnit2.setState(-2);
            }

        } else if (displayMode == 3) {// 模式3

            // Mode 3 finds items by link indexes 0 to 3 instead of using the fixed item fields; an
            // index with no item only has its slot view updated.
            final MonitorItem item1 = findItemByLinkIndex(0);
            final MonitorItem item2 = findItemByLinkIndex(1);
            final MonitorItem item3 = findItemByLinkIndex(2);
            final MonitorItem item4 = findItemByLinkIndex(3);

            // If the machine is online, the item is rebound to its link index on every check, and
            // the slot view is set to full opacity if it is not already.
            if (online1) {
                if (item1 != null) {
                    bindLinkIndex(item1, 0);
                }
                if (viewHolder.slotViewA.getAlpha() != 1.0f) {
                    viewHolder.slotViewA.setAlpha(1.0f);
                }

            } else {
                // If offline, the slot view is also set to full opacity, and the item has its
                // cover reset, texture rendering switched off and resetIfUnavailable run for index
                // 0.
                if (viewHolder.slotViewA.getAlpha() != 1.0f) {
                    viewHolder.slotViewA.setAlpha(1.0f);
                }

                if (item1 != null) {
                    resetCover(item1);
                    item1.getGroupView().getAcUnitView().setTextureCanRender(false);
                    resetIfUnavailable(item1, 0);
                }

            }

            // Link indexes 1, 2 and 3 repeat the index 0 steps, using online2 to online4 and slot
            // views B to D.
            if (online2) {
                if (item2 != null) {
                    bindLinkIndex(item2, 1);
                }
                if (viewHolder.slotViewB.getAlpha() != 1.0f) {
                    viewHolder.slotViewB.setAlpha(1.0f);
                }
            } else {
                if (viewHolder.slotViewB.getAlpha() != 1.0f) {
                    viewHolder.slotViewB.setAlpha(1.0f);
                }

                if (item2 != null) {
                    resetCover(item2);
                    item2.getGroupView().getAcUnitView().setTextureCanRender(false);
                    resetIfUnavailable(item2, 1);
                }
            }

            if (online3) {
                if (item3 != null) {
                    bindLinkIndex(item3, 2);
                }
                if (viewHolder.slotViewC.getAlpha() != 1.0f) {
                    viewHolder.slotViewC.setAlpha(1.0f);
                }
            } else {
                if (viewHolder.slotViewC.getAlpha() != 1.0f) {
                    viewHolder.slotViewC.setAlpha(1.0f);
                }
                if (item3 != null) {
                    resetCover(item3);
                    item3.getGroupView().getAcUnitView().setTextureCanRender(false);
                    resetIfUnavailable(item3, 2);
                }
            }

            if (online4) {
                if (item4 != null) {
                    bindLinkIndex(item4, 3);
                }
                if (viewHolder.slotViewD.getAlpha() != 1.0f) {
                    viewHolder.slotViewD.setAlpha(1.0f);
                }
            } else {
                if (viewHolder.slotViewD.getAlpha() != 1.0f) {
                    viewHolder.slotViewD.setAlpha(1.0f);
                }
                if (item4 != null) {
                    resetCover(item4);
                    item4.getGroupView().getAcUnitView().setTextureCanRender(false);
                    resetIfUnavailable(item4, 3);
                }
            }
        }
    }

    /**
     * 更新group的布局类型和翻转状态
     */
    public final void updateCoverConfig(MonitorItem item, int type, boolean flipped, int time) {
        // Nothing happens for a null item or when both type and flip match the stored values;
        // otherwise the new layout is animated only when time is not 0, and the values are stored
        // so an identical second call does nothing.
        if (item == null) {
            return;
        }
        if (type == item.getCoverType() && flipped == item.isFlipped()) {
            return;
        }
        item.getGroupView().setLayout(type, flipped, time != 0);
        item.setCoverType(type);
        item.setFlipped(flipped);
    }

    /**
     * 执行封面布局
     */
    public final void applyCoverLayout(MonitorItem item, boolean longSide, float height, float width, int type,
                                      boolean visible, boolean overlay) {
        if (item == null) {
            return;
        }
        // A positive type becomes 0 while the ratio cover is below full opacity, which also
        // changes the flag passed to setSize below.
        if (type > 0 && item.getGroupView().getRatioCoverView().getAlpha() < 1.0f) {
            type = 0;
        }

        final MonitorTextureGroupView groupView = item.getGroupView();
        // height is compared with the stored ratio width and width with the stored ratio height,
        // and they are saved back the same way, so repeating the same pair skips setSize.
        if (height != item.getRatioWidth() || width != item.getRatioHeight()) {
            groupView.setSize(height, width, type != 0);
            item.setRatioHeight(width);
            item.setRatioWidth(height);
        }

        // The cover resource changes only when orientation changes, taking the portrait or
        // landscape resource from ScreenSizeAdapter with the type set above.
        if (longSide != item.isPortrait()) {
            item.setPortrait(longSide);

            if (longSide) {
                groupView.setCoverResource(ScreenSizeAdapter.getInstance().getPortraitCoverRes(), type);
            } else {
                groupView.setCoverResource(ScreenSizeAdapter.getInstance().getLandscapeCoverRes(), type);
            }
        }

        boolean ready = groupView.getRatioCoverView().isReady();
        // A cover that is not ready but can adjust is made ready only when the stored ratio width
        // equals exactly 1.7777778F, the same literal that resetCover writes.
        if (!ready && groupView.getRatioCoverView().canAdjust()) {
            if (item.getRatioWidth() == 1.7777778F) {
                groupView.getRatioCoverView().adjust();
                ready = true;
            }
        }

        // The cover goes to full opacity and the texture view may show only when the cover is
        // ready and visible is true, the cover is still below full opacity, and the slot index is
        // not -1; after that, later calls skip this step because alpha is already 1.
        if (ready && visible) {
            if (groupView.getRatioCoverView().getAlpha() < 1.0f) {
                if (item.getSlotIndex() != -1) {
                    groupView.getRatioCoverView().setAlpha(1.0f);
                    item.getUnitView().getTextureView().setCanShow(true);
                }
            }
        }
    }

    /**
     * 重置cover
     */
    public final void resetCover(MonitorItem item) {
        if (item == null) {
            return;
        }
        // The cover view is always reset, but the defaults (1.7777778F for both ratios, landscape,
        // not flipped, cover type 100) are applied only when a ratio or the orientation differs; a
        // change in flip or cover type alone does not trigger them.
        final float height = item.getRatioWidth();
        final float width = item.getRatioHeight();
        final boolean longSide = item.isPortrait();
        item.getGroupView().getRatioCoverView().reset();
        if (height != 1.7777778F || width != 1.7777778F || longSide) {
            final MonitorTextureGroupView groupView = item.getGroupView();
            groupView.setSize(1.7777778F, 1.7777778F, false);
            groupView.setLayout(100, false, false);
            groupView.setCoverResource(ScreenSizeAdapter.getInstance().getLandscapeCoverRes(), 0);
            item.setRatioWidth(1.7777778F);
            item.setRatioHeight(1.7777778F);
            item.setPortrait(false);
            item.setFlipped(false);
            item.setCoverType(100);
        }
        // The overlay is hidden for every non-null item.
        item.getOverlay().setVisible(false);
    }

    /**
     * 获取实际的比例
     */
    public final float getRealRatio(ACCameraInfoBean info) {
        // The bean's ratio index and anamorphic flag are passed to ACHelper; info is used without
        // a check, so a null bean throws a NullPointerException.
        return ACHelper.getInstance().getRealRatioByRatioIndex(info.getRatio(), info.isAnamorphic());
    }
}
