/*
 * Caps the main item's text view at textScale × albumCount pixels, truncated to int. It then
 * registers a MonitorAnimateView$6$1 listener on that view's ViewTreeObserver and stamps the start
 * time the listener measures from.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.view.ViewTreeObserver;

public class MonitorAnimateView$6 implements Runnable {
    public final MonitorAnimateView animateView;
    public final boolean multiColumn;
    public final long[] startTimes;

    public MonitorAnimateView$6(MonitorAnimateView animateView, boolean multiColumn, long[] startTimes) {
        this.animateView = animateView;
        this.multiColumn = multiColumn;
        this.startTimes = startTimes;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // The width is set before the listener is registered, so the layout pass the listener
        // waits for uses it. For example, textScale 120 and albumCount 3 give 360.
        MonitorAnimateView.getMainItem(this.animateView).getTextView().setMaxWidth((int) (MonitorAnimateView.textScale(this.animateView) * ((float) MonitorAnimateView.albumCount(this.animateView))));
        LineFeedTextView view = MonitorAnimateView.getMainItem(this.animateView).getTextView();
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new MonitorAnimateView$6$1(this, view, observer, startTime));
    }
}
