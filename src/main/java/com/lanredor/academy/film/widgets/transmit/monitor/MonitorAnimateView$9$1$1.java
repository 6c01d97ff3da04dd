/*
 * Runs 300 ms after MonitorAnimateView$9$1 measured the label and places labelA and labelB with
 * the centring offset added to one coordinate each. It uses no offset when the text fits in one
 * span.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

public class MonitorAnimateView$9$1$1 implements Runnable {
    public final MonitorAnimateView$9$1 listener;
    public final float offset;

    public MonitorAnimateView$9$1$1(MonitorAnimateView$9$1 listener, float offset) {
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void run() {
        // The span count is recomputed at run time as ceil(measureItemWidth(anchorStartY) /
        // (alphaLevel × albumCount)), with a minimum of 1. A width of 300 over 2 × 100 gives 2, so
        // the offset is kept.
        int count = (int) Math.max(Math.ceil(MonitorAnimateView.measureItemWidth(this.listener.owner.animateView, MonitorAnimateView.anchorStartY(this.listener.owner.animateView)) / ((float) (MonitorAnimateView.alphaLevel(this.listener.owner.animateView) * MonitorAnimateView.albumCount(this.listener.owner.animateView)))), 1.0d);
        float appliedOffset = this.offset;
        if (count <= 1) {
            appliedOffset = 0.0f;
        }
        // Both labels share alphaLevel, anchorEndX and bottomAnchorX; labelA's shifted value
        // starts from anchorEndY and labelB's from bottomAnchorY.
        MonitorAnimateView.placeView(this.listener.owner.animateView, this.listener.owner.labelA, MonitorAnimateView.alphaLevel(this.listener.owner.animateView), MonitorAnimateView.anchorEndX(this.listener.owner.animateView), (int) (((float) MonitorAnimateView.anchorEndY(this.listener.owner.animateView)) + appliedOffset), MonitorAnimateView.bottomAnchorX(this.listener.owner.animateView));
        MonitorAnimateView.placeView(this.listener.owner.animateView, this.listener.owner.labelB, MonitorAnimateView.alphaLevel(this.listener.owner.animateView), MonitorAnimateView.anchorEndX(this.listener.owner.animateView), (int) (((float) MonitorAnimateView.bottomAnchorY(this.listener.owner.animateView)) + appliedOffset), MonitorAnimateView.bottomAnchorX(this.listener.owner.animateView));
    }
}
