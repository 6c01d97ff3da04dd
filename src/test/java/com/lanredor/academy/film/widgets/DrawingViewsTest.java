/*
 * Renders widget views off screen under Robolectric and checks their pixels and the fields they
 * set. The draw helper measures a view with exact specs, lays it out at the origin and draws it
 * into a new ARGB bitmap, so a test can read single pixels. The horizon view tests first call
 * onRotationChanged, then read what it set: circleMode, angle, outOfRange, the rectangle paint and
 * the static horizontal flag.
 */
package com.lanredor.academy.film.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.DisplayUtils;
import unnamed.ThemeConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measure must come before layout, and layout before draw; without the exact measure specs the
     * view would have no size and could draw nothing. A new ARGB_8888 bitmap starts fully
     * transparent, so 0 marks a pixel nothing was drawn on.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void levelDeviceShowsTheBubbleInTheActiveColourAtTheCentre() {
        HorizonCircleRectView view = new HorizonCircleRectView(context);
        view.setAspectRatio(16 / 9f, 2f, false);
        // The test treats (0, 0, 1) with a last argument of 0 as a device lying level, and expects
        // circle mode from it.
        view.onRotationChanged(0f, 0f, 1f, 0);

        assertTrue(view.circleMode);
        int w = DisplayUtils.screenWidthPx;
        int h = DisplayUtils.screenHeightPx;
        Bitmap bitmap = draw(view, w, h);
        // Samples exactly one radius right of the centre, where the bubble's outline should lie.
        // Each colour channel may differ by up to 8 to allow for antialiasing, and alpha is not
        // compared.
        int edge = bitmap.getPixel(w / 2 + view.radius, h / 2);
        int active = ThemeConfig.getInstance().getActiveColor();
        assertEquals(Color.red(active), Color.red(edge), 8);
        assertEquals(Color.green(active), Color.green(edge), 8);
        assertEquals(Color.blue(active), Color.blue(edge), 8);
        // The centre must stay transparent, so the bubble is an outline and not a filled disc.
        assertEquals(0, bitmap.getPixel(w / 2, h / 2));
    }

    @Test
    public void uprightDeviceShowsTheTiltedRectangleAndSnapsWithinADegree() {
        HorizonCircleRectView view = new HorizonCircleRectView(context);
        view.setAspectRatio(16 / 9f, 2f, false);
        // held upright, turned a little: rectangle mode, not snapped
        view.onRotationChanged(0.2f, 1f, 0f, 0);
        assertFalse(view.circleMode);
        assertTrue(view.rectWidth > 0 && view.rectHeight > 0);
        // horizontal is static, so every instance shares it; after a rotation that is not snapped
        // it must still be false.
        assertFalse(HorizonCircleRectView.horizontal);
        // within a degree of level: snapped to 0 and active
        view.onRotationChanged(1f, 0.01f, 0f, 0);
        // The delta is 0, so the snap must replace the angle with exactly 0 rather than round it.
        assertEquals(0.0, view.angle, 0.0);
        assertTrue(HorizonCircleRectView.horizontal);
        // Once snapped, the rectangle paint must hold the active colour exactly, with no
        // tolerance.
        assertEquals(ThemeConfig.getInstance().getActiveColor(), view.rectPaint.getColor());
        // a roll past 30 degrees hides the guide box
        view.onRotationChanged(1f, 0.01f, 0f, 45);
        assertTrue(view.outOfRange);
    }

    @Test
    public void looksMorePointViewDrawsThreeDots() {
        LooksMorePointView view = new LooksMorePointView(context);
        view.setPointSize(4, 2);
        // With setPointSize(4, 2) on a 40 by 20 view, dots are expected at x 6, 18 and 30, 12
        // pixels apart, and the gap at x 12 must stay transparent.
        Bitmap bitmap = draw(view, 40, 20);
        assertEquals(Color.WHITE, bitmap.getPixel(6, 6));
        assertEquals(Color.WHITE, bitmap.getPixel(18, 6));
        assertEquals(Color.WHITE, bitmap.getPixel(30, 6));
        assertEquals(0, bitmap.getPixel(12, 6));
    }

    @Test
    public void oneTakeProgressBarDrawsInSoftware() {
        // The layer type is checked straight after construction, before any measure or draw.
        assertEquals(View.LAYER_TYPE_SOFTWARE, new OneTakeProgressBar(context).getLayerType());
    }
}
