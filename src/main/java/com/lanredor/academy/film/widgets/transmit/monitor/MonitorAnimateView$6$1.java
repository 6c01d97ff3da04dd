/*
 * Global layout listener that waits for the main item's text view to get a layout, then takes the
 * first line of the main item's text. When multiColumn is set and the main item reports more than
 * one column, it writes the time elapsed since MonitorAnimateView$6 registered it into
 * startTimes[0].
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.text.Layout;
import android.view.ViewTreeObserver;

public class MonitorAnimateView$6$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MonitorAnimateView$6 owner;
    public final LineFeedTextView view;
    public final ViewTreeObserver observer;
    public final long startTime;

    public MonitorAnimateView$6$1(MonitorAnimateView$6 owner, LineFeedTextView view, ViewTreeObserver observer, long startTime) {
        this.owner = owner;
        this.view = view;
        this.observer = observer;
        this.startTime = startTime;
    }

    @Override
    public void onGlobalLayout() {
        Layout layout = this.view.getLayout();
        if (layout != null) {
            // The listener is removed on the first pass with a non-null layout; earlier passes
            // keep it registered.
            this.observer.removeOnGlobalLayoutListener(this);
            int startOffset = layout.getLineStart(0);
            int endOffset = layout.getLineEnd(0);
            if (MonitorAnimateView.getMainItem(this.owner.animateView).getText().length() > 0) {
                // The line bounds come from the text view's layout but are applied to
                // getMainItem's text, so substring throws if that text is shorter than endOffset.
                String firstLine = MonitorAnimateView.getMainItem(this.owner.animateView).getText().substring(startOffset, endOffset);
                MonitorAnimateView.getMainItem(this.owner.animateView).getTextView().getPaint().measureText(firstLine);
                if (this.owner.multiColumn && MonitorAnimateView.getMainItem(this.owner.animateView).getColumnCount() > 1) {
                    long endTime = System.currentTimeMillis();
                    this.owner.startTimes[0] = endTime - this.startTime;
                }
            }
        }
    }
}
