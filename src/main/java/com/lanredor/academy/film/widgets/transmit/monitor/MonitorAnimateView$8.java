/*
 * Holds the start values, the views to move and the duration for one move animation. On run, it
 * starts ViewAnimator.animateFloat from 0 to 1 with a MonitorAnimateView$8$1 listener that
 * interpolates the positions frame by frame.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.widget.TextView;

import com.lanredor.academy.film.stream.ACUnitView;

import unnamed.ViewAnimator;

public class MonitorAnimateView$8 implements Runnable {
    public final MonitorAnimateView animateView;
    public final int duration;
    /**
     * startLeft through startBottom are the values at progress 0; the values at progress 1 are
     * read from the animate view by the listener.
     */
    public final int startLeft;
    public final int startTop;
    public final int startRight;
    public final int startBottom;
    public final MonitorTextureGroupView textureGroup;
    public final MonitorParentView parentView;
    public final TextView label;
    public final ACUnitView unitView;

    public MonitorAnimateView$8(MonitorAnimateView animateView, int duration, int startLeft, int startTop, int startRight, int startBottom, MonitorTextureGroupView textureGroup, MonitorParentView parentView, TextView label, ACUnitView unitView) {
        this.animateView = animateView;
        this.duration = duration;
        this.startLeft = startLeft;
        this.startTop = startTop;
        this.startRight = startRight;
        this.startBottom = startBottom;
        this.textureGroup = textureGroup;
        this.parentView = parentView;
        this.label = label;
        this.unitView = unitView;
    }

    @Override
    public void run() {
        ViewAnimator.animateFloat(0.0f, 1.0f, this.duration, new MonitorAnimateView$8$1(this));
    }
}
