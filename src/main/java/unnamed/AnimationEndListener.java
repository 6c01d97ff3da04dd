package unnamed;

import android.view.View;

/**
 * Told when a view's animation has ended.
 */
public class AnimationEndListener {

    /**
     * This does nothing by default; override it to act once the animation has ended.
     */
    public void onAnimationEnd(View view) {
    }
}
