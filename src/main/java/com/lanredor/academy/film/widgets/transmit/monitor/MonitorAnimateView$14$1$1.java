/*
 * Delayed half of the layout pass started by MonitorAnimateView$14. Once the 300 ms delay posted
 * by MonitorAnimateView$14$1 elapses, it places four views of the animate view and shifts one
 * coordinate of each by the centring offset measured from the first text line. The offset is
 * dropped when the item needs only one span, so single-span items are placed unshifted.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

public class MonitorAnimateView$14$1$1 implements Runnable {
    public final MonitorAnimateView$14$1 listener;
    public final float offset;

    public MonitorAnimateView$14$1$1(MonitorAnimateView$14$1 listener, float offset) {
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void run() {
        // The count is recomputed here at run time rather than taken from the listener, so it
        // reflects the state after the delay. The measured width is divided by bottomOffsetY2 ×
        // albumCount, rounded up and floored at 1: a width of 500 over 2 × 100 gives ceil(2.5) =
        // 3, and a width of 150 gives ceil(0.75) = 1.
        int count = (int) Math.max(Math.ceil(MonitorAnimateView.measureItemWidth(this.listener.owner.animateView, this.listener.owner.item) / ((float) (MonitorAnimateView.bottomOffsetY2(this.listener.owner.animateView) * MonitorAnimateView.albumCount(this.listener.owner.animateView)))), 1.0d);
        float appliedOffset = this.offset;
        if (count <= 1) {
            appliedOffset = 0.0f;
        }
        // All four calls pass bottomOffsetY2 and cardWidth. Each pairs cardHeight or cellLeftB,
        // plus the offset truncated to int, with cellTopA or cellTopB, so together they cover all
        // four combinations.
        MonitorAnimateView.placeView(this.listener.owner.animateView, MonitorAnimateView.firstOverlayIndex(this.listener.owner.animateView), MonitorAnimateView.bottomOffsetY2(this.listener.owner.animateView), MonitorAnimateView.cardWidth(this.listener.owner.animateView), (int) (((float) MonitorAnimateView.cardHeight(this.listener.owner.animateView)) + appliedOffset), MonitorAnimateView.cellTopA(this.listener.owner.animateView));
        MonitorAnimateView.placeView(this.listener.owner.animateView, MonitorAnimateView.baseY2(this.listener.owner.animateView), MonitorAnimateView.bottomOffsetY2(this.listener.owner.animateView), MonitorAnimateView.cardWidth(this.listener.owner.animateView), (int) (((float) MonitorAnimateView.cellLeftB(this.listener.owner.animateView)) + appliedOffset), MonitorAnimateView.cellTopA(this.listener.owner.animateView));
        MonitorAnimateView.placeView(this.listener.owner.animateView, MonitorAnimateView.unitViews(this.listener.owner.animateView), MonitorAnimateView.bottomOffsetY2(this.listener.owner.animateView), MonitorAnimateView.cardWidth(this.listener.owner.animateView), (int) (((float) MonitorAnimateView.cardHeight(this.listener.owner.animateView)) + appliedOffset), MonitorAnimateView.cellTopB(this.listener.owner.animateView));
        MonitorAnimateView.placeView(this.listener.owner.animateView, MonitorAnimateView.coverAlpha(this.listener.owner.animateView), MonitorAnimateView.bottomOffsetY2(this.listener.owner.animateView), MonitorAnimateView.cardWidth(this.listener.owner.animateView), (int) (((float) MonitorAnimateView.cellLeftB(this.listener.owner.animateView)) + appliedOffset), MonitorAnimateView.cellTopB(this.listener.owner.animateView));
    }
}
