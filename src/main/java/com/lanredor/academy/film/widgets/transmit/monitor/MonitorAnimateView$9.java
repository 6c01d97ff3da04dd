/*
 * Caps labelA and labelB at the same width, alphaLevel × albumCount truncated to int. It then
 * stamps the time and registers a MonitorAnimateView$9$1 listener on labelA's ViewTreeObserver,
 * which measures the label and lays it out once a layout exists.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.view.ViewTreeObserver;
import android.widget.TextView;

public class MonitorAnimateView$9 implements Runnable {
    public final MonitorAnimateView animateView;
    public final TextView labelA;
    public final TextView labelB;
    public final boolean delayed;
    public final long[] startTimes;

    public MonitorAnimateView$9(MonitorAnimateView animateView, TextView labelA, TextView labelB, boolean delayed, long[] startTimes) {
        this.animateView = animateView;
        this.labelA = labelA;
        this.labelB = labelB;
        this.delayed = delayed;
        this.startTimes = startTimes;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // For example, alphaLevel 150 and albumCount 2 give a max width of 300 for both labels;
        // the listener computes its centring offset against this width.
        this.labelA.setMaxWidth((int) (MonitorAnimateView.alphaLevel(this.animateView) * ((float) MonitorAnimateView.albumCount(this.animateView))));
        this.labelB.setMaxWidth((int) (MonitorAnimateView.alphaLevel(this.animateView) * ((float) MonitorAnimateView.albumCount(this.animateView))));
        ViewTreeObserver observer = this.labelA.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new MonitorAnimateView$9$1(this, observer, startTime));
    }
}
