/*
 * Global layout listener that waits until the view returned by firstOverlayIndex has a text
 * layout, then measures that view's first line and derives the horizontal offset that would centre
 * it within the view's maximum width. It writes the time elapsed since MonitorAnimateView$14
 * registered it into the shared startTimes array. It hands the offset either to layoutItems at
 * once or, when delayed is set, to MonitorAnimateView$14$1$1 after 300 ms.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.text.Layout;
import android.view.ViewTreeObserver;

public class MonitorAnimateView$14$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MonitorAnimateView$14 owner;
    public final ViewTreeObserver observer;
    public final long startTime;

    public MonitorAnimateView$14$1(MonitorAnimateView$14 owner, ViewTreeObserver observer, long startTime) {
        this.owner = owner;
        this.observer = observer;
        this.startTime = startTime;
    }

    @Override
    public void onGlobalLayout() {
        // The span count is computed as in MonitorAnimateView$14$1$1 and is at least 1; on the
        // immediate path, a count of 1 replaces the offset with zero.
        int count = (int) Math.max(Math.ceil(MonitorAnimateView.measureItemWidth(this.owner.animateView, this.owner.item) / ((float) (MonitorAnimateView.bottomOffsetY2(this.owner.animateView) * MonitorAnimateView.albumCount(this.owner.animateView)))), 1.0d);
        Layout layout = MonitorAnimateView.firstOverlayIndex(this.owner.animateView).getLayout();
        if (layout != null) {
            // The listener is removed on the first pass that has a layout, before the empty-text
            // return, so it does its work once. Passes with a null layout leave it registered for
            // the next pass.
            this.observer.removeOnGlobalLayoutListener(this);
            int startOffset = layout.getLineStart(0);
            int endOffset = layout.getLineEnd(0);
            // With empty text, items are laid out with zero offset and zero elapsed time.
            if (MonitorAnimateView.firstOverlayIndex(this.owner.animateView).getText().length() <= 0) {
                MonitorAnimateView.layoutItems(this.owner.animateView, this.owner.item, this.owner.second, this.owner.third, this.owner.fourth, 0.0f, 0);
                return;
            }
            String firstLine = MonitorAnimateView.firstOverlayIndex(this.owner.animateView).getText().toString().substring(startOffset, endOffset);
            float textWidth = MonitorAnimateView.firstOverlayIndex(this.owner.animateView).getPaint().measureText(firstLine);
            long endTime = System.currentTimeMillis();
            // The elapsed time is stored before the translation check, so the caller sees it even
            // when no layout call follows.
            this.owner.startTimes[0] = endTime - this.startTime;
            // Horizontal offset that centres the first line within the maximum width
            float offsetX = (((float) MonitorAnimateView.firstOverlayIndex(this.owner.animateView).getMaxWidth()) - textWidth) / 2.0f;
            if (offsetX != MonitorAnimateView.firstOverlayIndex(this.owner.animateView).getTranslationX()) {
                // The delayed path passes the raw offset, because the delayed runnable applies the
                // span check itself.
                if (this.owner.delayed) {
                    this.owner.animateView.postDelayed(new MonitorAnimateView$14$1$1(this, offsetX), 300);
                } else if (count <= 1) {
                    MonitorAnimateView.layoutItems(this.owner.animateView, this.owner.item, this.owner.second, this.owner.third, this.owner.fourth, 0.0f, (int) this.owner.startTimes[0]);
                } else {
                    MonitorAnimateView.layoutItems(this.owner.animateView, this.owner.item, this.owner.second, this.owner.third, this.owner.fourth, offsetX, (int) this.owner.startTimes[0]);
                }
            }
        }
    }
}
