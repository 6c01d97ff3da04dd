package unnamed;

import com.lanredor.academy.film.home.fragment.FragmentCallback;

/**
 * Holds the home screen's FragmentCallback for fragments that cannot read theirs from their
 * arguments.
 */
public class CallbackProvider {

    private static final CallbackProvider INSTANCE = new CallbackProvider();

    /**
     * Null until set, and never cleared. This is a plain field with no synchronization.
     */
    private FragmentCallback fragmentCallback;

    public static CallbackProvider getInstance() {
        return INSTANCE;
    }

    public FragmentCallback getFragmentCallback() {
        return fragmentCallback;
    }

    public void setFragmentCallback(FragmentCallback fragmentCallback) {
        this.fragmentCallback = fragmentCallback;
    }
}
