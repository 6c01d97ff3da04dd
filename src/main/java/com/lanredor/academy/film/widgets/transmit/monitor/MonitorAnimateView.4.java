/*
 * Arranges four monitor slots inside a FrameLayout and animates them into a four-slot layout.
 * bindCell hooks each MonitorItem to its views, most of them taken from the CoverHelper in
 * viewHolder, and fills monitorItems in a fixed order; animateQuad reads that list, so bindCell
 * has to run first. animateQuad gives each item a slot index from 0 to 3, chosen by displayMode,
 * currentItem, currentUnit and pendingItem. It then recomputes each item's column count from its
 * measured text, fades the views if any count changed, and posts the max-width and layoutItems
 * work after the fade delay. It leaves displayMode at 3.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanredor.academy.film.stream.ACUnitView;

import java.util.ArrayList;
import java.util.List;
import unnamed.CoverHelper;
import unnamed.MonitorItem;
import unnamed.ScreenUtils;
import unnamed.ViewAnimator;

public class MonitorAnimateView extends FrameLayout {
    public List<ACUnitView> acUnitViews = new ArrayList<>();
    /**
     * Chooses the slot assignment strategy in animateQuad: 1 keeps currentItem in place and packs
     * the rest around it, and 2 places currentUnit and pendingItem first. Any other value skips
     * both, and animateQuad itself sets this to 3 on every call.
     */
    public int displayMode = 1;

    /**
     * The four slot items are final, so bindCell only rebinds their views and never replaces the
     * objects listed in monitorItems.
     */
    public final MonitorItem firstItem = new MonitorItem();
    public ExtendView cornerBadge1;
    public LineFeedTextView firstTextView;
    public ConstraintLayout firstLayout;
    public MonitorTextureGroupView firstTextureGroup;
    public MonitorParentView parentView;
    public int cellHeight;

    public final MonitorItem secondItem = new MonitorItem();
    public ConstraintLayout layout2;
    public Typeface typeface;
    public ExtendView cornerBadge2;
    public int albumCount;
    public MonitorTextureGroupView secondTextureGroup;
    public MonitorParentView parentView2;
    public LineFeedTextView label2;

    public final MonitorItem thirdItem = new MonitorItem();
    public ExtendView cornerBadge3;
    public ConstraintLayout layout3;
    public int connectorBottomMargin;
    public MonitorTextureGroupView thirdTextureGroup;
    public MonitorParentView parentView3;
    public LineFeedTextView label3;

    public final MonitorItem fourthItem = new MonitorItem();
    public ExtendView cornerBadge4;
    public ConstraintLayout fourthLayout;
    public int spacingX;
    public MonitorTextureGroupView fourthTextureGroup;
    public MonitorParentView fourthParentView;
    public LineFeedTextView fourthTextView;
    public int cardHeight;

    public CoverHelper viewHolder;
    /**
     * Fraction of columnWidth that one text column may fill; with columnWidth 200 a column holds
     * 180 units of measured text.
     */
    public float coverRatio = .9f;
    public int alignOffsetY;
    public int bottomOffsetY2;
    public int bottomAnchorY;
    public int endOffset;
    public int alignOffsetX;
    public int columnWidth;
    /**
     * Item kept in its slot in display mode 1; it must be non-null whenever animateQuad runs with
     * displayMode 1.
     */
    public MonitorItem currentItem;
    /**
     * In display mode 2, the item placed after currentUnit when their link indexes differ; it must
     * be non-null whenever animateQuad runs with displayMode 2.
     */
    public MonitorItem pendingItem;
    /**
     * Item placed first in display mode 2; it must be non-null whenever animateQuad runs with
     * displayMode 2.
     */
    public MonitorItem currentUnit;
    /**
     * The four items in bind order; animateQuad's loops hand out free slots in this order, so list
     * position decides which item gets which free slot.
     */
    public List<MonitorItem> monitorItems = new ArrayList<>();

    // Binds the views of each of the four monitor slots to its item.
    public final void bindCell() {
        // Each slot repeats the same sequence of overloaded attach, setAnchor, setSlot and
        // setOffset calls against its own numbered viewHolder views, with the texture group,
        // parent view and layout taken from this class's own fields. viewHolder and each
        // recordParent must be set before this runs, since their members are read directly and a
        // null would throw NullPointerException.
        firstItem.attach(firstTextureGroup);
        firstItem.attach(viewHolder.block1);
        firstItem.attach(parentView);
        firstItem.setAnchor(firstLayout);
        firstItem.setAnchor(viewHolder.anchor1);

        firstItem.attach(viewHolder.header1);
        firstItem.attach(firstTextView);
        firstItem.attach(cornerBadge1);
        firstItem.attach(viewHolder.endAnchor1);
        // The same WRAP_CONTENT and MATCH_PARENT constants go to every slot, so only the per-slot
        // views differ between the four blocks.
        firstItem.attach(ViewGroup.LayoutParams.WRAP_CONTENT);
        firstItem.setSlot(ViewGroup.LayoutParams.MATCH_PARENT);
        // getRecordTimeFrame is read twice, once to attach the frame and once for its layout
        // width; the width handed to setSlot is the value at the moment bindCell runs.
        firstItem.attach(viewHolder.recordParent1.getRecordTimeFrame());
        firstItem.setSlot(viewHolder.recordParent1.getRecordTimeFrame().getLayoutWidth());
        firstItem.setOffset(viewHolder.recordParent1.getRecordDeviceNum());
        firstItem.attach(viewHolder.recordParent1);
        firstItem.setOffset(viewHolder.recordOffset1);
        firstItem.attach(viewHolder.statusView1);
        firstItem.attach(viewHolder.iconView1);
        firstItem.setSlot(viewHolder.badge1);
        firstItem.attach(viewHolder.label1);
        firstItem.attach(viewHolder.indicator1);
        firstItem.attach(viewHolder.cover1);
        firstItem.setOffset(viewHolder.backOffset1);
        firstItem.attach(viewHolder.border1);
        // endSpacing is a single shared view, passed to setAnchor for all four items.
        firstItem.setAnchor((View) viewHolder.endSpacing);
        firstItem.attach(this);

        secondItem.attach(secondTextureGroup);
        secondItem.attach(viewHolder.block2);
        secondItem.attach(parentView2);
        secondItem.setAnchor(layout2);
        secondItem.setAnchor(viewHolder.anchor2);

        secondItem.attach(viewHolder.header2);
        secondItem.attach(label2);
        secondItem.attach(cornerBadge2);
        secondItem.attach(viewHolder.endAnchor2);
        secondItem.attach(ViewGroup.LayoutParams.WRAP_CONTENT);
        secondItem.setSlot(ViewGroup.LayoutParams.MATCH_PARENT);
        secondItem.attach(viewHolder.recordParent2.getRecordTimeFrame());
        secondItem.setSlot(viewHolder.recordParent2.getRecordTimeFrame().getLayoutWidth());
        secondItem.setOffset(viewHolder.recordParent2.getRecordDeviceNum());
        secondItem.attach(viewHolder.recordParent2);
        secondItem.setOffset(viewHolder.recordOffset2);
        secondItem.attach(viewHolder.statusView2);
        secondItem.attach(viewHolder.iconView2);
        secondItem.setSlot(viewHolder.badge2);
        secondItem.attach(viewHolder.label2);
        secondItem.attach(viewHolder.indicator2);
        secondItem.attach(viewHolder.cover2);
        secondItem.setOffset(viewHolder.backOffset2);
        secondItem.attach(viewHolder.border2);
        secondItem.setAnchor((View) viewHolder.endSpacing);
        secondItem.attach(this);


        thirdItem.attach(thirdTextureGroup);
        thirdItem.attach(viewHolder.block3);
        thirdItem.attach(parentView3);
        thirdItem.setAnchor(layout3);
        thirdItem.setAnchor(viewHolder.anchor3);

        thirdItem.attach(viewHolder.header3);
        thirdItem.attach(label3);
        thirdItem.attach(cornerBadge3);
        thirdItem.attach(viewHolder.endAnchor3);
        thirdItem.attach(ViewGroup.LayoutParams.WRAP_CONTENT);
        thirdItem.setSlot(ViewGroup.LayoutParams.MATCH_PARENT);
        thirdItem.attach(viewHolder.recordParent3.getRecordTimeFrame());
        thirdItem.setSlot(viewHolder.recordParent3.getRecordTimeFrame().getLayoutWidth());
        thirdItem.setOffset(viewHolder.recordParent3.getRecordDeviceNum());
        thirdItem.attach(viewHolder.recordParent3);
        thirdItem.setOffset(viewHolder.recordOffset3);
        thirdItem.attach(viewHolder.statusView3);
        thirdItem.attach(viewHolder.iconView3);
        thirdItem.setSlot(viewHolder.badge3);
        thirdItem.attach(viewHolder.label3);
        thirdItem.attach(viewHolder.indicator3);
        thirdItem.attach(viewHolder.cover3);
        thirdItem.setOffset(viewHolder.backOffset3);
        thirdItem.attach(viewHolder.border3);
        thirdItem.setAnchor((View) viewHolder.endSpacing);
        thirdItem.attach(this);

        fourthItem.attach(fourthTextureGroup);
        fourthItem.attach(viewHolder.block4);
        fourthItem.attach(fourthParentView);
        fourthItem.setAnchor(fourthLayout);
        fourthItem.setAnchor(viewHolder.anchor4);

        fourthItem.attach(viewHolder.header4);
        fourthItem.attach(fourthTextView);
        fourthItem.attach(cornerBadge4);
        fourthItem.attach(viewHolder.endAnchor4);
        fourthItem.attach(ViewGroup.LayoutParams.WRAP_CONTENT);
        fourthItem.setSlot(ViewGroup.LayoutParams.MATCH_PARENT);
        fourthItem.attach(viewHolder.recordParent4.getRecordTimeFrame());
        fourthItem.setSlot(viewHolder.recordParent4.getRecordTimeFrame().getLayoutWidth());
        fourthItem.setOffset(viewHolder.recordParent4.getRecordDeviceNum());
        fourthItem.attach(viewHolder.recordParent4);
        fourthItem.setOffset(viewHolder.recordOffset4);
        fourthItem.attach(viewHolder.statusView4);
        fourthItem.attach(viewHolder.iconView4);
        fourthItem.setSlot(viewHolder.badge4);
        fourthItem.attach(viewHolder.label4);
        fourthItem.attach(viewHolder.indicator4);
        fourthItem.attach(viewHolder.cover4);
        fourthItem.setOffset(viewHolder.backOffset4);
        fourthItem.attach(viewHolder.border4);
        fourthItem.setAnchor((View) viewHolder.endSpacing);
        fourthItem.attach(this);

        // Clearing first keeps the list at exactly four entries when bindCell runs more than once;
        // the add order, firstItem to fourthItem, is the order animateQuad later uses to hand out
        // free slots.
        monitorItems.clear();
        monitorItems.add(firstItem);
        monitorItems.add(secondItem);
        monitorItems.add(thirdItem);
        monitorItems.add(fourthItem);
    }

    // Assigns the four items to the slots 0..3 and animates them into the quad layout.
    public final void animateQuad() {
        // On tablets every texture is switched out of single mode before slots are assigned; on
        // other devices the textures keep their current setting.
        if (ScreenUtils.isTablet(getContext())) {
            firstItem.getTexture().setInSingle(false);
            secondItem.getTexture().setInSingle(false);
            thirdItem.getTexture().setInSingle(false);
            fourthItem.getTexture().setInSingle(false);
        }

        // Each local holds the item chosen for one slot: mainMonitorItem for slot 0 and
        // singleItem0 to singleItem2 for slots 1 to 3; a null means the slot is still free.
        MonitorItem mainMonitorItem = null;
        MonitorItem singleItem0 = null;
        MonitorItem singleItem1 = null;
        MonitorItem singleItem2 = null;
        if (displayMode == 1) {
            // A currentItem already linked to 0, 1, 2 or 3 keeps that slot untouched; any other
            // link index, such as -1, makes it the main item, rewritten to link index 0 with
            // rendering disabled.
            if (currentItem.getLinkIndex() == 0) {
                mainMonitorItem = currentItem;
            } else if (currentItem.getLinkIndex() == 1) {
                singleItem0 = currentItem;
            } else if (currentItem.getLinkIndex() == 2) {
                singleItem1 = currentItem;
            } else if (currentItem.getLinkIndex() == 3) {
                singleItem2 = currentItem;
            } else {
                mainMonitorItem = currentItem;
                mainMonitorItem.getTexture().setLinkIndex(0);
                mainMonitorItem.getTexture().setTextureCanRender(false);
                mainMonitorItem.setSlot(0);
                mainMonitorItem.refresh();
            }
            // Every other item is re-linked into the first free slot in list order, whatever its
            // old link index, with rendering disabled. Example: if currentItem is thirdItem with
            // link index 2, singleItem1 is taken, so firstItem gets slot 0, secondItem slot 1 and
            // fourthItem slot 3.
            for (int i = 0; i < monitorItems.size(); i++) {
                MonitorItem monitorItem = monitorItems.get(i);

                if (currentItem != monitorItem) {
                    if (mainMonitorItem == null) {
                        mainMonitorItem = monitorItem;
                        mainMonitorItem.getTexture().setLinkIndex(0);
                        mainMonitorItem.getTexture().setTextureCanRender(false);
                        mainMonitorItem.setSlot(0);
                        mainMonitorItem.refresh();
                    } else if (singleItem0 == null) {
                        singleItem0 = monitorItem;
                        singleItem0.getTexture().setLinkIndex(1);
                        singleItem0.getTexture().setTextureCanRender(false);
                        singleItem0.setSlot(1);
                        singleItem0.refresh();
                    } else if (singleItem1 == null) {
                        singleItem1 = monitorItem;
                        singleItem1.getTexture().setLinkIndex(2);
                        singleItem1.getTexture().setTextureCanRender(false);
                        singleItem1.setSlot(2);
                        singleItem1.refresh();
                    } else if (singleItem2 == null) {
                        singleItem2 = monitorItem;
                        singleItem2.getTexture().setLinkIndex(3);
                        singleItem2.getTexture().setTextureCanRender(false);
                        singleItem2.setSlot(3);
                        singleItem2.refresh();
                    }


                }
            }

        } else if (displayMode == 2) {
            // currentUnit keeps the slot matching a link index of 0 to 3; there is no else branch
            // here, so -1 is handled by the block below and any other value leaves currentUnit
            // unplaced.
            if (currentUnit.getLinkIndex() == 0) {
                mainMonitorItem = currentUnit;
            } else if (currentUnit.getLinkIndex() == 1) {
                singleItem0 = currentUnit;
            } else if (currentUnit.getLinkIndex() == 2) {
                singleItem1 = currentUnit;
            } else if (currentUnit.getLinkIndex() == 3) {
                singleItem2 = currentUnit;
            }

            {
                // Reaching this with link index -1 means none of the four checks above matched, so
                // every slot is still free and only the first branch can run: currentUnit takes
                // slot 0, and unlike mode 1 its render flag is left as it was.
                if (currentUnit.getLinkIndex() == -1) {
                    if (mainMonitorItem == null) {
                        mainMonitorItem = currentUnit;
                        mainMonitorItem.getTexture().setLinkIndex(0);
                        mainMonitorItem.setSlot(0);
                        mainMonitorItem.refresh();
                    } else if (singleItem0 == null) {
                        singleItem0 = currentUnit;
                        singleItem0.getTexture().setLinkIndex(1);
                        singleItem0.setSlot(1);
                        singleItem0.refresh();
                    } else if (singleItem1 == null) {
                        singleItem1 = currentUnit;
                        singleItem1.getTexture().setLinkIndex(2);
                        singleItem1.setSlot(2);
                        singleItem1.refresh();
                    } else if (singleItem2 == null) {
                        singleItem2 = currentUnit;
                        singleItem2.getTexture().setLinkIndex(3);
                        singleItem2.setSlot(3);
                        singleItem2.refresh();
                    }

                }
            }

            // When both units report the same link index, pendingItem gets no placement of its own
            // and the items other than currentUnit fill the free slots in list order with
            // rendering disabled.
            if (currentUnit.getLinkIndex() == pendingItem.getLinkIndex()) {
                for (int i = 0; i < monitorItems.size(); i++) {
                    MonitorItem tempItem = monitorItems.get(i);
                    if (currentUnit != tempItem) {
                        if (mainMonitorItem == null) {
                            mainMonitorItem = tempItem;
                            mainMonitorItem.getTexture().setLinkIndex(0);
                            mainMonitorItem.getTexture().setTextureCanRender(false);
                            mainMonitorItem.getTexture().clearTexture();
                            mainMonitorItem.refresh();
                            mainMonitorItem.setSlot(0);
                        } else if (singleItem0 == null) {
                            singleItem0 = tempItem;
                            singleItem0.getTexture().setLinkIndex(1);
                            singleItem0.getTexture().setTextureCanRender(false);
                            singleItem0.getTexture().clearTexture();
                            singleItem0.refresh();
                            singleItem0.setSlot(1);
                        } else if (singleItem1 == null) {
                            singleItem1 = tempItem;
                            singleItem1.getTexture().setLinkIndex(2);
                            singleItem1.getTexture().setTextureCanRender(false);
                            singleItem1.getTexture().clearTexture();
                            singleItem1.refresh();
                            singleItem1.setSlot(2);
                        } else if (singleItem2 == null) {
                            singleItem2 = tempItem;
                            singleItem2.getTexture().setLinkIndex(3);
                            singleItem2.getTexture().setTextureCanRender(false);
                            singleItem2.refresh();
                            singleItem2.setSlot(3);
                        }
                    }
                }
            } else {
                // Otherwise pendingItem is placed the same way as currentUnit: by a link index of
                // 0 to 3, or into the first free slot when it is -1.
                if (pendingItem.getLinkIndex() == 0) {
                    mainMonitorItem = pendingItem;
                } else if (pendingItem.getLinkIndex() == 1) {
                    singleItem0 = pendingItem;
                } else if (pendingItem.getLinkIndex() == 2) {
                    singleItem1 = pendingItem;
                } else if (pendingItem.getLinkIndex() == 3) {
                    singleItem2 = pendingItem;
                }

                {
                    // With -1, pendingItem takes the first slot currentUnit left free; for
                    // example, if currentUnit holds slot 0, pendingItem becomes singleItem0 with
                    // link index 1.
                    if (pendingItem.getLinkIndex() == -1) {
                        if (mainMonitorItem == null) {
                            mainMonitorItem = pendingItem;
                            mainMonitorItem.getTexture().setLinkIndex(0);
                            mainMonitorItem.setSlot(0);
                            mainMonitorItem.refresh();
                        } else if (singleItem0 == null) {
                            singleItem0 = pendingItem;
                            singleItem0.getTexture().setLinkIndex(1);
                            singleItem0.setSlot(1);
                            singleItem0.refresh();
                        } else if (singleItem1 == null) {
                            singleItem1 = pendingItem;
                            singleItem1.getTexture().setLinkIndex(2);
                            singleItem1.setSlot(2);
                            singleItem1.refresh();
                        } else if (singleItem2 == null) {
                            singleItem2 = pendingItem;
                            singleItem2.getTexture().setLinkIndex(3);
                            singleItem2.setSlot(3);
                            singleItem2.refresh();
                        }

                    }
                }


                // The items other than currentUnit and pendingItem then fill whatever slots are
                // still free, in list order, with rendering disabled.
                for (int i = 0; i < monitorItems.size(); i++) {
                    MonitorItem tempItem = monitorItems.get(i);
                    if (currentUnit != tempItem && pendingItem != tempItem) {
                        if (mainMonitorItem == null) {
                            mainMonitorItem = tempItem;
                            mainMonitorItem.getTexture().setLinkIndex(0);
                            mainMonitorItem.getTexture().setTextureCanRender(false);
                            mainMonitorItem.setSlot(0);
                            mainMonitorItem.refresh();
                        } else if (singleItem0 == null) {
                            singleItem0 = tempItem;
                            singleItem0.getTexture().setLinkIndex(1);
                            singleItem0.getTexture().setTextureCanRender(false);
                            singleItem0.setSlot(1);
                            singleItem0.refresh();
                        } else if (singleItem1 == null) {
                            singleItem1 = tempItem;
                            singleItem1.getTexture().setLinkIndex(2);
                            singleItem1.getTexture().setTextureCanRender(false);
                            singleItem1.setSlot(2);
                            singleItem1.refresh();
                        } else if (singleItem2 == null) {
                            singleItem2 = tempItem;
                            singleItem2.getTexture().setLinkIndex(3);
                            singleItem2.getTexture().setTextureCanRender(false);
                            singleItem2.setSlot(3);
                            singleItem2.refresh();
                        }


                    }
                }

            }

        }

        // Fallback when slot 3 is still unassigned: every item not held by slots 0 to 2 gets slot
        // 3, and singleItem2 ends as the last such item. On a call with displayMode 3 all four
        // slot variables are null here, so all four items receive slot 3 and singleItem2 is
        // fourthItem.
        if (singleItem2 == null) {
            for (int i = 0; i < monitorItems.size(); i++) {
                MonitorItem tempItem = monitorItems.get(i);
                if (tempItem == mainMonitorItem || tempItem == singleItem0 || tempItem == singleItem1) {

                } else {
                    tempItem.getTexture().setTextureCanRender(false);
                    tempItem.setSlot(3);
                    tempItem.refresh();
                    singleItem2 = tempItem;
                }
            }
        }

        MonitorItem tempItem;

        boolean shouldMeasure = false;
        for (int i = 0; i < monitorItems.size(); i++) {
            tempItem = monitorItems.get(i);
            float contentWidth = measureItemText(tempItem);
            float columnSpacing = columnWidth * coverRatio;
            // Column count is the measured width divided by the usable column width, rounded up,
            // never below 1. Example: columnWidth 200 and coverRatio 0.9 give 180; a width of 400
            // gives 2.22, so 3 columns, and a width of 0 gives 1. With columnWidth 0 the division
            // yields infinity, cast to Integer.MAX_VALUE, or NaN for zero width, cast to 0.
            int columns = (int) Math.max(Math.ceil(contentWidth / columnSpacing), 1);
            int currentColumns = tempItem.getColumnCount();
            // Any single changed count marks the whole layout for re-measuring, which then decides
            // fade and delay for all four items.
            if (currentColumns != columns) {
                tempItem.setColumnCount(columns);
                shouldMeasure = true;
            }
        }

        for (int i = 0; i < monitorItems.size(); i++) {
            tempItem = monitorItems.get(i);
            // On a change all views fade to alpha 0 with a duration argument of 100, so the
            // re-layout happens while hidden; otherwise alpha is set to 1 at once.
            if (shouldMeasure) {
                ViewAnimator.animateAlpha(tempItem.getView(), 0f, 100, null);
            } else {
                ViewAnimator.animateAlpha(tempItem.getView(), 1f, 0, null);
            }
        }

        // Set before the posted work runs, so a later animateQuad call sees 3 unless displayMode
        // is changed in between, and then only the slot-3 fallback assigns slots.
        displayMode = 3;
        // The delay matches the 100 fade duration, so the width change and layout below start once
        // the fade-out has had time to run; with no count change they are still posted, so they
        // run after this method returns.
        long delayTime = shouldMeasure ? 100 : 0;
        for (int i = 0; i < monitorItems.size(); i++) {
            tempItem = monitorItems.get(i);
            final MonitorItem item = tempItem;
            item.getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The max width is computed inside the runnable, so getBottomOffsetY2 and
                    // getAlbumScale are read when it runs, and their product is truncated to int.
                    item.getView().setMaxWidth((int) (getBottomOffsetY2(MonitorAnimateView.this)
                            * getAlbumScale(MonitorAnimateView.this)));
                }
            }, delayTime);
        }
        // A one-element array so the anonymous Runnable can capture it; it holds 0, so layoutItems
        // receives a delay argument of 0.
        final long[] animDelay = {0L};

        // Anonymous classes can capture only effectively final locals, so the four slot choices
        // are copied into final variables.
        final MonitorItem finalMainMonitorItem = mainMonitorItem;
        final MonitorItem finalSingleItem = singleItem0;
        final MonitorItem finalSingleItem1 = singleItem1;
        final MonitorItem finalSingleItem2 = singleItem2;
        // Posted on firstTextView, so the layout with the float argument 1.0F runs on that view's
        // handler after delayTime.
        firstTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves the items into their new slots.
                layoutItems(finalMainMonitorItem, finalSingleItem, finalSingleItem1, finalSingleItem2, 1.0F, (int) animDelay[0]);
            }
        }, delayTime);

        // When counts changed, layoutItems also runs directly with 0F and delay 0; on the main
        // thread this call finishes before the posted 1.0F call can run.
        if (shouldMeasure) {
            layoutItems(finalMainMonitorItem, finalSingleItem, finalSingleItem1, finalSingleItem2, 0F, 0);
        }

        // The same flags go to all four containers, whatever slot each item received.
        firstItem.getContainer().setFlags(false, true);
        secondItem.getContainer().setFlags(false, true);
        thirdItem.getContainer().setFlags(false, true);
        fourthItem.getContainer().setFlags(false, true);

        // A single item hides its container and bottom view and shows its center view; any other
        // item shows its top and bottom views and leaves container and center visibility as they
        // were. The same check repeats for each of the four items.
        if (firstItem.isSingle()) {
            firstItem.getContainer().setVisibility(View.INVISIBLE);
            firstItem.getBottomView().setVisibility(View.INVISIBLE);
            firstItem.getCenterView().setVisibility(View.VISIBLE);
        } else {
            firstItem.getTopView().setVisibility(View.VISIBLE);
            firstItem.getBottomView().setVisibility(View.VISIBLE);
        }

        if (secondItem.isSingle()) {
            secondItem.getContainer().setVisibility(View.INVISIBLE);
            secondItem.getBottomView().setVisibility(View.INVISIBLE);
            secondItem.getCenterView().setVisibility(View.VISIBLE);
        } else {
            secondItem.getTopView().setVisibility(View.VISIBLE);
            secondItem.getBottomView().setVisibility(View.VISIBLE);
        }

        if (thirdItem.isSingle()) {
            thirdItem.getContainer().setVisibility(View.INVISIBLE);
            thirdItem.getBottomView().setVisibility(View.INVISIBLE);
            thirdItem.getCenterView().setVisibility(View.VISIBLE);
        } else {
            thirdItem.getTopView().setVisibility(View.VISIBLE);
            thirdItem.getBottomView().setVisibility(View.VISIBLE);
        }

        if (fourthItem.isSingle()) {
            fourthItem.getContainer().setVisibility(View.INVISIBLE);
            fourthItem.getBottomView().setVisibility(View.INVISIBLE);
            fourthItem.getCenterView().setVisibility(View.VISIBLE);
        } else {
            fourthItem.getTopView().setVisibility(View.VISIBLE);
            fourthItem.getBottomView().setVisibility(View.VISIBLE);
        }
    }

}
