/*
 * Global layout listener on labelA that waits for its layout, cuts the first line of
 * anchorStartY's text using labelA's line bounds, and computes the offset that centres that line
 * within labelA's maximum width. Empty text is laid out with zero offset. Otherwise the offset
 * goes to MonitorAnimateView$9$1$1 after 300 ms when delayed is set, or straight to layoutLabel,
 * where it is dropped to zero when the text fits in one span.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.text.Layout;
import android.view.ViewTreeObserver;

public class MonitorAnimateView$9$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MonitorAnimateView$9 owner;
    public final ViewTreeObserver observer;
    public final long startTime;

    public MonitorAnimateView$9$1(MonitorAnimateView$9 owner, ViewTreeObserver observer, long startTime) {
        this.owner = owner;
        this.observer = observer;
        this.startTime = startTime;
    }

    @Override
    public void onGlobalLayout() {
        Layout layout = this.owner.labelA.getLayout();
        if (layout != null) {
            // The listener is removed on the first pass with a layout, before the empty-text
            // return, so later passes no longer reach it.
            this.observer.removeOnGlobalLayoutListener(this);
            int startOffset = layout.getLineStart(0);
            int endOffset = layout.getLineEnd(0);
            if (MonitorAnimateView.anchorStartY(this.owner.animateView).getText().length() <= 0) {
                MonitorAnimateView.layoutLabel(this.owner.animateView, MonitorAnimateView.anchorStartY(this.owner.animateView), MonitorAnimateView.endOffset(this.owner.animateView), 0.0f, 0);
                return;
            }
            // substring throws if anchorStartY's text is shorter than the end of labelA's first
            // line.
            String firstLine = MonitorAnimateView.anchorStartY(this.owner.animateView).getText().substring(startOffset, endOffset);
            // Horizontal offset that centres the first line within the maximum width
            float offsetX = (((float) this.owner.labelA.getMaxWidth()) - this.owner.labelA.getPaint().measureText(firstLine)) / 2.0f;
            // The delayed path returns before the elapsed time is recorded, so startTimes[0] keeps
            // its previous value there.
            if (this.owner.delayed) {
                this.owner.animateView.postDelayed(new MonitorAnimateView$9$1$1(this, offsetX), 300);
                return;
            }
            int count = (int) Math.max(Math.ceil(MonitorAnimateView.measureItemWidth(this.owner.animateView, MonitorAnimateView.anchorStartY(this.owner.animateView)) / ((float) (MonitorAnimateView.alphaLevel(this.owner.animateView) * MonitorAnimateView.albumCount(this.owner.animateView)))), 1.0d);
            long endTime = System.currentTimeMillis();
            this.owner.startTimes[0] = endTime - this.startTime;
            // The elapsed time is passed to layoutLabel truncated to int, together with the offset
            // or zero.
            if (count > 1) {
                MonitorAnimateView.layoutLabel(this.owner.animateView, MonitorAnimateView.anchorStartY(this.owner.animateView), MonitorAnimateView.endOffset(this.owner.animateView), offsetX, (int) this.owner.startTimes[0]);
            } else {
                MonitorAnimateView.layoutLabel(this.owner.animateView, MonitorAnimateView.anchorStartY(this.owner.animateView), MonitorAnimateView.endOffset(this.owner.animateView), 0.0f, (int) this.owner.startTimes[0]);
            }
        }
    }
}
