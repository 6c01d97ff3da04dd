/*
 * Starts an AccountServer, builds HomeActivity under Robolectric at 1280 by 720 landscape mdpi,
 * waits for the product list and renders the window into a PNG at target/home.png.
 */
package com.lanredor.academy.film.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.AccountServer;
import unnamed.AccountManager;

/**
 * The start: runs the account server stand-in, launches HomeActivity under Robolectric and
 * writes target/home.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AccountServer server = new AccountServer();
        server.start();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls at most 100 times at 20 ms, about 2 seconds, and goes on even if the list never
        // arrives.
        for (int i = 0; i < 100 && AccountManager.getInstance().getProductList() == null; i++) {
            Thread.sleep(20);
        }
        // Runs the tasks posted to the main looper, so the screen shows what those tasks set
        // before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = controller.get().getWindow().getDecorView();
        // At mdpi one dp is one pixel, so 1280 by 720 pixels matches the configured size; measure
        // and layout must come before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        File out = new File("target/home.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("HomeActivity started; screenshot: " + out.getAbsolutePath());
        server.stop();
    }
}
