/*
 * Fades the main item's text view to full alpha with a duration of 100 via
 * ViewAnimator.animateAlpha; MonitorAnimateView$8$1 posts it when its animation ends.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import unnamed.ViewAnimator;

public class MonitorAnimateView$8$1$1 implements Runnable {
    public final MonitorAnimateView$8$1 listener;

    public MonitorAnimateView$8$1$1(MonitorAnimateView$8$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ViewAnimator.animateAlpha(MonitorAnimateView.getMainItem(this.listener.host.animateView).getTextView(), 1.0f, 100, null);
    }
}
