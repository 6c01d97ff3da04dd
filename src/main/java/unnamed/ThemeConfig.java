package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * Colours and stroke widths that the drawing views share: the active look marks a level or
 * snapped state, the inactive look everything else.
 */
public class ThemeConfig {

    private static final ThemeConfig INSTANCE = new ThemeConfig();

    private final int activeColor = Color.rgb(255, 193, 7);
    private final int inactiveColor = Color.WHITE;

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * This uses the system density, not a context's. For example, 2 dp at density 2.75 is 5.5,
     * which rounds to 6 px.
     */
    public int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public int getActiveColor() {
        return activeColor;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    /**
     * The active stroke is twice the inactive one: 2 dp against 1 dp.
     */
    public int getActiveStrokeWidth() {
        return dp(2);
    }

    public int getInactiveStrokeWidth() {
        return dp(1);
    }
}
