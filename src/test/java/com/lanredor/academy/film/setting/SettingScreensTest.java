/*
 * Runs each test twice, once with land and once with port qualifiers, each time against a fresh
 * AccountServer. open sets the user's token and status on the UserManager singleton and clicks
 * HomeActivity's settings button. It checks that the started screen is the one expected for that
 * orientation, then builds that screen. The tests cover agreeing to and declining the privacy
 * text, and the answers to requests sent by flipping the screen's two switches.
 */
package com.lanredor.academy.film.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.lanredor.academy.film.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubs.AccountServer;
import unnamed.SpUtils;
import unnamed.UserManager;

/**
 * Both settings screens, opened from HomeActivity's settings button: landscape opens
 * SettingActivity, portrait PortraitSettingActivity.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SettingScreensTest {

    /**
     * The name pattern labels each run with its orientation string.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> orientations() {
        return List.of(new Object[]{"land", SettingActivity.class},
                new Object[]{"port", PortraitSettingActivity.class});
    }

    private final String orientation;
    private final Class<?> screen;
    private AccountServer server;

    public SettingScreensTest(String orientation, Class<?> screen) {
        this.orientation = orientation;
        this.screen = screen;
    }

    @Before
    public void startServer() throws Exception {
        // The qualifiers are set before any activity is built, so HomeActivity chooses the
        // settings screen for that orientation.
        RuntimeEnvironment.setQualifiers(orientation);
        server = new AccountServer();
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private SettingActivity open(String token, int status) {
        // These must be set before HomeActivity is built, because the screens read the singleton
        // while starting.
        UserManager.getInstance().setToken(token);
        UserManager.getInstance().setStatus(status);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.lanredor.academy.protake.R.id.settings_button).performClick();
        // Robolectric records the intent instead of launching it. The screen is built with that
        // same intent so its extras carry over.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The class cast is not checked, but the result is assigned as SettingActivity, so each
        // screen class must be one.
        @SuppressWarnings("unchecked")
        Class<SettingActivity> type = (Class<SettingActivity>) screen;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void sendAndWait(Switch requestSwitch) throws InterruptedException {
        // Checking the switch sends the request. Each pass sleeps 20 ms and runs the main looper's
        // tasks, for at most 250 passes or about 5 seconds, until the answer unchecks it.
        requestSwitch.setChecked(true);
        for (int i = 0; i < 250 && requestSwitch.isChecked(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the answer unsets the switch", requestSwitch.isChecked());
    }

    @Test
    public void agreeingStoresTheVersionAndSetsTheSignedInState() {
        SettingActivity activity = open("demo-token", 1);
        // With no agreed version stored, the privacy layer shows on opening.
        assertEquals(View.VISIBLE, activity.binding.privacyLayer.getVisibility());
        activity.binding.privacyWebView.agreeButton.performClick();

        assertEquals(View.GONE, activity.binding.privacyLayer.getVisibility());
        assertTrue(activity.agreed);
        // Agreeing stores version 1 under privacy_alert_v_sp; the read's default of 0 means
        // nothing was stored.
        assertEquals(1, SpUtils.get("privacy_alert_v_sp", 0));
        // Advancing 500 ms lets the tip's fade finish, so it ends gone with alpha 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, activity.binding.tipView.getVisibility());
        assertEquals(0f, activity.binding.tipView.getAlpha(), 0f);
        // Signed in with status 1, agreeing gives state 2; the next test shows status 0 gives
        // state 1.
        assertEquals(2, activity.state);
        assertTrue(activity.presenter.state);
    }

    @Test
    public void agreeingWhileSignedOutSetsState1() {
        SettingActivity activity = open(null, 0);
        activity.binding.privacyWebView.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, activity.state);
        assertFalse(activity.presenter.state);
        assertEquals("Signed out", activity.binding.statusText.getText().toString());
    }

    @Test
    public void disagreeingOnlyHides() {
        SettingActivity activity = open("demo-token", 1);
        activity.binding.privacyWebView.disagreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(View.GONE, activity.binding.privacyLayer.getVisibility());
        assertEquals(View.GONE, activity.binding.tipView.getVisibility());
        assertFalse(activity.agreed);
        // Declining leaves nothing stored and state 0.
        assertEquals(0, SpUtils.get("privacy_alert_v_sp", 0));
        assertEquals(0, activity.state);
    }

    @Test
    public void signOutAnsweredWithSuccessSignsTheUserOut() throws Exception {
        // The stored version keeps the privacy layer hidden, so the state is 2 as soon as the
        // screen opens.
        SpUtils.put("privacy_alert_v_sp", 1);
        SettingActivity activity = open("demo-token", 1);
        assertEquals(View.GONE, activity.binding.privacyLayer.getVisibility());
        assertEquals(2, activity.state);

        sendAndWait(activity.binding.primarySwitch);
        assertEquals(0, UserManager.getInstance().getStatus());
        assertEquals(1, activity.state);
        assertEquals("Signed out", activity.binding.statusText.getText().toString());
    }

    @Test
    public void unauthorizedAnswerClearsTheStatus() throws Exception {
        SpUtils.put("privacy_alert_v_sp", 1);
        // The token expired-token is meant to get an unauthorized answer, which clears the status
        // to 0 and drops the state to 1.
        SettingActivity activity = open("expired-token", 1);
        sendAndWait(activity.binding.secondarySwitch);
        assertEquals(0, UserManager.getInstance().getStatus());
        assertEquals(1, activity.state);
    }

    @Test
    public void otherErrorsKeepTheStatus() throws Exception {
        SpUtils.put("privacy_alert_v_sp", 1);
        // Another error, for subscriber-token, keeps status 1, state 2 and the signed-in label.
        SettingActivity activity = open("subscriber-token", 1);
        sendAndWait(activity.binding.secondarySwitch);
        assertEquals(1, UserManager.getInstance().getStatus());
        assertEquals(2, activity.state);
        assertEquals("Signed in", activity.binding.statusText.getText().toString());
    }
}
