/*
 * Frame listener for the animation started by MonitorAnimateView$8. Each frame moves three views
 * from the four captured start values toward targets read from the animate view. The start and end
 * callbacks toggle the texture view's skip-override flag; the end callback also restores label
 * alpha, unlocks the animate view and queues a fade-in of the main text.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import unnamed.AnimationFrameListener;
import unnamed.ViewAnimator;

public class MonitorAnimateView$8$1 implements AnimationFrameListener {
    public final MonitorAnimateView$8 host;

    public MonitorAnimateView$8$1(MonitorAnimateView$8 host) {
        this.host = host;
    }

    @Override
    public void onFrame(float progress) {
        // Each value is a linear interpolation, start + (target − start) × progress, truncated to
        // int: start 100, target 300 and progress 0.25 give 150. The targets textScale,
        // alignOffsetY, columnCount2 and spacingX are read again on every frame.
        int left = (int) (((float) this.host.startLeft) + (((float) (MonitorAnimateView.textScale(this.host.animateView) - this.host.startLeft)) * progress));
        int top = (int) (((float) this.host.startTop) + (((float) (MonitorAnimateView.alignOffsetY(this.host.animateView) - this.host.startTop)) * progress));
        int right = (int) (((float) this.host.startRight) + (((float) (MonitorAnimateView.columnCount2(this.host.animateView) - this.host.startRight)) * progress));
        int bottom = (int) (((float) this.host.startBottom) + (((float) (MonitorAnimateView.spacingX(this.host.animateView) - this.host.startBottom)) * progress));
        MonitorAnimateView.placeView(this.host.animateView, this.host.textureGroup, left, top, right, bottom);
        MonitorAnimateView.placeView(this.host.animateView, this.host.parentView, left, top, right, bottom);
        MonitorAnimateView.placeView(this.host.animateView, this.host.label, left, top, (int) (((float) this.host.startRight) + (((float) (MonitorAnimateView.columnCount2(this.host.animateView) - this.host.startRight)) * progress)), bottom);
    }

    @Override
    public void onAnimationStart() {
        // Only a texture view whose id is not -1 is switched; the start callback clears the skip
        // flag and the end callback sets it again.
        if (this.host.unitView.getTextureView().getTexId() != -1) {
            this.host.unitView.getTextureView().setSkipOverrideRender(false);
        }
    }

    @Override
    public void onAnimationEnd() {
        if (this.host.unitView.getTextureView().getTexId() != -1) {
            this.host.unitView.getTextureView().setSkipOverrideRender(true);
        }
        // Without a third texture on the main item, labelGapD's label view is set to full alpha
        // with a duration of 0.
        if (!MonitorAnimateView.getMainItem(this.host.animateView).hasThirdTexture()) {
            ViewAnimator.animateAlpha(MonitorAnimateView.labelGapD(this.host.animateView).labelView, 1.0f, 0, null);
        }
        // The view is unlocked before the fade-in is posted; the fade runs later from the text
        // view's message queue.
        MonitorAnimateView.setLocked(this.host.animateView, false);
        MonitorAnimateView.getMainItem(this.host.animateView).getTextView().post(new MonitorAnimateView$8$1$1(this));
    }
}
