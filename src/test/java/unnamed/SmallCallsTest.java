/*
 * Groups short checks of small helpers: a byte transform, GL matrix helpers, screen brightness, a
 * text builder, and the parcelling and toString of two beans. ScreenBrightnessHelper keeps a mode
 * between calls, which the brightness test relies on.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Parcel;

import com.lanredor.academy.film.netbean.store.ZhiYunVersionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallCallsTest {

    @Test
    public void identityTransformHandsBackTheSameArray() {
        byte[] data = {1, 2, 3};
        // assertSame: the very array passed in is returned, not a copy.
        assertSame(data, new IdentityTransform().transform(data));
    }

    @Test
    public void glMatrixUtilsMixesAndFlips() {
        // mix(2, 6, 0.25) = 2 + (6 − 2) × 0.25 = 3, a linear blend.
        assertEquals(3f, GlMatrixUtils.mix(2f, 6f, 0.25f), 0f);
        float[] m = new float[16];
        android.opengl.Matrix.setIdentityM(m, 0);
        // Flipping on the first axis only negates m[0] to −1 and leaves m[5] at 1.
        GlMatrixUtils.flip(m, true, false);
        assertEquals(-1f, m[0], 0f);
        assertEquals(1f, m[5], 0f);
        // A 180° turn about Z negates both diagonal entries, so m[0] goes from −1 to 1 and m[5]
        // from 1 to −1; the tolerance absorbs float rounding in cos 180°.
        GlMatrixUtils.rotateZ(m, 180f);
        assertEquals(1f, m[0], 1e-6f);
        assertEquals(-1f, m[5], 1e-6f);
    }

    @Test
    public void screenBrightnessModeOneForcesFullBrightnessAndIsReused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 1 sets the window brightness to 1, the full value.
        ScreenBrightnessHelper.applyMode(activity, 1);
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        // setMode stores 0 and the one-argument applyMode reads the stored mode; −1 means the
        // window follows the system brightness.
        ScreenBrightnessHelper.setMode(0);
        ScreenBrightnessHelper.applyMode(activity);
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void settingsBuilderDropsSpacesFromText() {
        // Spaces inside the text are removed as well as those at the ends.
        assertEquals("ISO800", new SettingsBuilder().setText(" ISO 800 ").getText());
    }

    @Test
    public void versionBeanParcelsAllButItsId() {
        ZhiYunVersionBean bean = new ZhiYunVersionBean();
        bean.setVersion("2.1");
        bean.setPrivate_key("key");
        bean.setCertificate("cert");
        bean.setId("7");
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before CREATOR can read back what writeToParcel wrote.
        parcel.setDataPosition(0);
        ZhiYunVersionBean copy = ZhiYunVersionBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertArrayEquals(new String[]{"2.1", "key", "cert"},
                new String[]{copy.getVersion(), copy.getPrivate_key(), copy.getCertificate()});
        // The id is not written to the parcel, so the copy's id is null.
        assertNull(copy.getId());
    }

    @Test
    public void localFilterBeanPrintsItsIdsAndPath() {
        // toString shows the first four constructor values; the last two strings do not appear.
        assertEquals("LocalFilterBean{db_id=5, id=2, version_id=3, path='/f/a.cube'}",
                new LocalFilterBean(5, 2, 3, "/f/a.cube", "A", "local").toString());
    }
}
