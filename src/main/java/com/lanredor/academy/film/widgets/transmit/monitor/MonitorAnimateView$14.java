/*
 * Starts a timed measurement of the view returned by firstOverlayIndex. It stamps the current time
 * and registers a MonitorAnimateView$14$1 listener on that view's ViewTreeObserver, which later
 * does the measuring and layout. The items, the delayed flag and the shared startTimes array are
 * held here for that listener to read.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.view.ViewTreeObserver;

import unnamed.MonitorItem;

public class MonitorAnimateView$14 implements Runnable {
    public final MonitorAnimateView animateView;
    public final MonitorItem item;
    public final long[] startTimes;
    public final boolean delayed;
    public final MonitorItem second;
    public final MonitorItem third;
    public final MonitorItem fourth;

    public MonitorAnimateView$14(MonitorAnimateView animateView, MonitorItem item, long[] startTimes, boolean delayed, MonitorItem second, MonitorItem third, MonitorItem fourth) {
        this.animateView = animateView;
        this.item = item;
        this.startTimes = startTimes;
        this.delayed = delayed;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        // This is the start of the interval that the listener writes into startTimes[0].
        long startTime = System.currentTimeMillis();
        ViewTreeObserver observer = MonitorAnimateView.firstOverlayIndex(this.animateView).getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new MonitorAnimateView$14$1(this, observer, startTime));
    }
}
