package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnimator {

    /**
     * Fades the view to the given alpha over the duration, then calls the listener, if any.
     */
    public static void animateAlpha(View view, float alpha, long duration, AnimationEndListener listener) {
        view.animate().alpha(alpha).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is detached first because a view reuses its one animator; left
                // attached, this end callback would also run for later animations on the same
                // view.
                view.animate().setListener(null);
                if (listener != null) {
                    listener.onAnimationEnd(view);
                }
            }
        });
    }
}
