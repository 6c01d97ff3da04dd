/*
 * Drives the transmit settings fragment inside a real HomeActivity at a 1280 by 720 landscape
 * size, clicking its views and reading fields on the activity, the fragment's binding and the
 * monitor view. Before each test an AccountServer is started, the activity is built and the test
 * waits for AccountManager's product list; after each test the server is stopped. The click helper
 * idles the main looper after every click so posted work has run before the asserts. Later tests
 * set a listener on the fragment to see which receiver gets each event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanredor.academy.film.bean.socket.DecoderParamsBean;
import com.lanredor.academy.film.home.HomeActivity;
import com.lanredor.academy.film.netbean.store.NvtProductItem;
import com.lanredor.academy.film.stream.NetInfoBean;
import com.lanredor.academy.film.widgets.transmit.TransmitSettingView;
import com.lanredor.academy.film.widgets.transmit.monitor.MonitorView;
import com.lanredor.academy.protake.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.AccountServer;

/**
 * The transmit settings screen as HomeActivity hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class TransmitSettingFragmentTest {

    private AccountServer server;
    private HomeActivity home;
    private TransmitSettingFragment fragment;
    /**
     * panel and monitor are taken from the fragment's binding once per test; the last test adds
     * other fragments and uses their own bindings instead.
     */
    private TransmitSettingView panel;
    private MonitorView monitor;

    @Before
    public void openHome() throws Exception {
        server = new AccountServer();
        server.start();
        // setup brings the activity to resumed, after which transmitFragment is read.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls every 20 ms for at most 250 rounds, about 5 seconds, and goes on even if the list
        // is still null, so a slow load makes the product test fail instead of blocking the run.
        for (int i = 0; i < 250 && AccountManager.getInstance().getProductList() == null; i++) {
            Thread.sleep(20);
        }
        fragment = home.transmitFragment;
        panel = fragment.binding.transmitSettingView;
        monitor = fragment.binding.monitorView;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void click(int id) {
        // findViewById searches the whole activity, so ids from the panel, the monitor and the
        // product dialog all resolve; idling afterwards lets posted updates finish before the
        // caller asserts.
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAndStopTransmit() {
        // The start button toggles: this first click starts, the second click below stops.
        click(R.id.transmit_start);
        assertTrue(home.transmitting);
        assertTrue(fragment.isTransmitting());

        // The monitor is switched on first so the stop has something to reset.
        click(R.id.transmit_monitor);
        click(R.id.transmit_start);
        assertFalse(home.transmitting);
        assertFalse(fragment.isTransmitting());
        assertFalse("stopping resets the monitor", monitor.isMonitoring());
    }

    @Test
    public void qualityAndStreamParamsReachTheHome() {
        // quality_1080 maps to quality 1 and fps_60 to 60; the two switches turn format and
        // quality type on, which read as true and 1.
        click(R.id.quality_1080);
        click(R.id.fps_60);
        click(R.id.format_switch);
        click(R.id.quality_type_switch);
        click(R.id.mode_srt);
        click(R.id.boost_switch);

        assertEquals(1, home.quality);
        assertEquals(60, home.fps);
        assertTrue(home.format);
        assertEquals(1, home.qualityType);
        // The decoder params must carry the same values as the host's own fields.
        DecoderParamsBean params = home.getDecoderParams();
        assertEquals(1, params.quality);
        assertEquals(60, params.fps);
        assertTrue(params.format);
        assertEquals("SRT", home.streamType);
        // With SRT chosen and boost on, the monitor text reflects both.
        assertEquals("SRT with boost", home.getMonitorParams());
        // The status line shows format true as H.265.
        assertTrue(((TextView) home.findViewById(R.id.status_text)).getText().toString()
                .contains("quality 1, 60 fps, H.265, type 1"));
    }

    @Test
    public void monitorShowsWithTheParamsThenClosesAndResets() {
        // RTSP is chosen first so the monitor's params text can be checked against it.
        click(R.id.mode_rtsp);
        click(R.id.transmit_monitor);
        assertTrue(home.monitorShown);
        assertEquals(View.VISIBLE, monitor.getVisibility());
        assertTrue(monitor.isMonitoring());
        assertEquals("RTSP", monitor.paramsText.getText().toString());

        click(R.id.monitor_close);
        assertFalse(home.monitorShown);
        assertEquals(View.GONE, monitor.getVisibility());

        // Reset, used after reopening, also stops monitoring and puts the preview mode text back
        // to 0.
        click(R.id.transmit_monitor);
        click(R.id.monitor_reset);
        assertFalse(home.monitorShown);
        assertFalse(monitor.isMonitoring());
        assertEquals("Preview mode 0", panel.previewMode.getText().toString());
    }

    @Test
    public void productsFromTheServerAreListedAndAChoiceIsAnsweredUnpaid() {
        // The rows come from the product list loaded in @Before; each row is the name, a line
        // break and the price.
        click(R.id.transmit_products);
        assertEquals(View.VISIBLE, fragment.binding.payProductDialog.getVisibility());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < fragment.binding.payProductDialog.productList.getChildCount(); i++) {
            rows.add(((TextView) fragment.binding.payProductDialog.productList.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Transmit, 1 month\n$4.99", "Transmit, 1 year\n$39.99",
                "Transmit, lifetime\n$79.99"), rows);

        // Clicking the second row reports the yearly product to the host, selects that row, and
        // the pay answer "unpaid" ends the status line.
        fragment.binding.payProductDialog.productList.getChildAt(1).performClick();
        assertEquals("transmit_year", home.chosenProduct.getId());
        assertEquals("unpaid", home.payAnswer);
        assertTrue(fragment.binding.payProductDialog.productList.getChildAt(1).isSelected());
        assertTrue(((TextView) home.findViewById(R.id.status_text)).getText().toString()
                .endsWith("Transmit, 1 year: unpaid"));

        // Cancel clears both the chosen product and the answer and hides the dialog.
        click(R.id.product_cancel);
        assertNull(home.chosenProduct);
        assertNull(home.payAnswer);
        assertEquals(View.GONE, fragment.binding.payProductDialog.getVisibility());
    }

    @Test
    public void closingAndReopeningThePanel() {
        // Close hides the panel; the transmit button brings it back with the settings section
        // hidden and marks quality as shown on the host.
        click(R.id.transmit_close);
        assertEquals(View.GONE, panel.panel.getVisibility());
        click(R.id.transmit_button);
        assertEquals(View.VISIBLE, panel.panel.getVisibility());
        assertEquals(View.GONE, panel.settingsSection.getVisibility());
        assertTrue(home.qualityShown);
    }

    /** A listener of the test's own, to tell which receiver an event reached. */
    private static final class Recorder implements TransmitSettingFragment.TransmitCallback {
        /**
         * Events are kept in arrival order, so a test can compare the whole sequence at once.
         */
        final List<String> events = new ArrayList<>();

        public void onProductSelected(NvtProductItem bean) { events.add("product " + bean.getId()); }
        public void onPayCanceled() { events.add("cancel"); }
        public void onTransmitStarted() { events.add("started"); }
        public void onTransmitStopped() { events.add("stopped"); }
        public void onQualityChanged(int mode, int fps, boolean type) { events.add("quality " + mode); }
        public void onStreamParamsChanged(int index, String value, boolean enableBoost) { events.add("stream " + value); }
        public void onMonitorShown() { events.add("monitor shown"); }
        public void onMonitorHidden() { events.add("monitor hidden"); }
        public void onSettingsClosed() { events.add("closed"); }
        /**
         * Fixed params (2, 25, true); the test below reads the 25 fps back through the host.
         */
        public DecoderParamsBean getDecoderParams() { return new DecoderParamsBean(2, 25, true); }
    }

    @Test
    public void withAListenerCloseTypeEventsSkipTheFragmentCallback() {
        Recorder recorder = new Recorder();
        fragment.setListener(recorder);
        // With the recorder set, close reaches only the recorder, so the panel stays visible;
        // monitor, start and quality are logged too.
        click(R.id.transmit_close);
        click(R.id.transmit_monitor);
        click(R.id.monitor_close);
        click(R.id.transmit_start);
        click(R.id.quality_4k);

        assertEquals(List.of("closed", "monitor shown", "monitor hidden", "started", "quality 2"), recorder.events);
        assertEquals(View.VISIBLE, panel.panel.getVisibility());
        assertFalse(home.monitorShown);
        assertTrue("start reaches both", home.transmitting);
        assertEquals("the callback gets the listener's decoder params", 25, home.getDecoderParams().fps);
    }

    @Test
    public void withoutAListenerTheFragmentCallbackHandlesEverything() {
        // Null removes the listener, so the host's fragment callback handles every event.
        fragment.setListener(null);
        click(R.id.transmit_monitor);
        assertTrue(home.monitorShown);
        click(R.id.monitor_close);
        assertFalse(home.monitorShown);
        // fps_25 reaches the host's decoder params directly.
        click(R.id.fps_25);
        assertEquals(25, home.getDecoderParams().fps);

        fragment.showQualityView();
        assertFalse("the transmit state is pushed only with a listener", home.qualityShown);
    }

    @Test
    public void publicCallsChangeWhatThePanelShows() {
        // The same quality index 2 checks the 720 button while not transmitting but the 4K button
        // once transmitting.
        fragment.setQuality(2);
        assertEquals(R.id.quality_720, panel.qualityGroup.getCheckedRadioButtonId());
        fragment.startTransmit();
        fragment.setQuality(2);
        assertEquals(R.id.quality_4k, panel.qualityGroup.getCheckedRadioButtonId());
        assertEquals("set by the host, so not echoed", 0, home.quality);

        fragment.showLoading();
        // The net info fills in the Wi-Fi text as name and signal level, and hides the loading
        // view shown just before.
        fragment.onNetInfoChanged(new NetInfoBean("studio", 3));
        assertEquals("Wi-Fi studio, signal 3", panel.wifiInfo.getText().toString());
        assertEquals(View.GONE, panel.loading.getVisibility());
        assertEquals("the monitor is off, so the panel hides", View.GONE, panel.panel.getVisibility());

        fragment.setStreamTitle("Studio A");
        assertEquals("Studio A", panel.streamTitle.getText().toString());
        fragment.setTransmitEnabled(false);
        fragment.setMonitorEnabled(false);
        // Disabling settings reaches the fps buttons, checked here through fps_60.
        fragment.setSettingsEnabled(false);
        assertFalse(panel.transmitButton.isEnabled());
        assertFalse(panel.monitorButton.isEnabled());
        assertFalse(home.findViewById(R.id.fps_60).isEnabled());

        fragment.showMonitorView();
        // The five values fill the status text in order: decoder 1, cache 200 ms, frequency on for
        // true, the resolution string, 2 disconnects.
        fragment.onMonitorUpdate(1, 200, true, "1080p30", 2);
        assertEquals("Decoder 1, cache 200 ms, frequency on, 1080p30, 2 disconnects",
                monitor.statusText.getText().toString());
        // updateVisibility(true, true) shows Paused; a null net info is accepted and sets the
        // state back to Playing.
        fragment.updateVisibility(true, true);
        assertEquals("Paused", monitor.stateText.getText().toString());
        fragment.onNetInfoChanged(null);
        assertEquals("Playing", monitor.stateText.getText().toString());
    }

    @Test
    public void aCallbackThatCannotBeReadFallsBackToTheProvidersAndNoArgumentsLeaveNone() {
        Bundle args = new Bundle();
        // The activity's callback goes into the arguments under "fcallback", and the bundle is
        // passed through a parcel as saved state would be.
        args.putParcelable("fcallback", home.fragmentCallback);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TransmitSettingFragment restored = new TransmitSettingFragment();
        restored.setArguments(Bundle.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        // commitNow attaches the fragment at once, so its fields can be read on the next line.
        home.getSupportFragmentManager().beginTransaction().add(R.id.transmit_container, restored).commitNow();
        // assertSame: after the round trip the fragment holds the host's very callback object, not
        // an unparcelled copy.
        assertSame(home.fragmentCallback, restored.fragmentCallback);

        // With no arguments at all the fragment gets no callback but still builds its binding.
        TransmitSettingFragment bare = new TransmitSettingFragment();
        home.getSupportFragmentManager().beginTransaction().add(R.id.transmit_container, bare).commitNow();
        assertNull(bare.fragmentCallback);
        assertNotNull(bare.binding);
        bare.binding.transmitSettingView.transmitButton.performClick();
        assertTrue(bare.isTransmitting());
        // The groups are checked directly, without clicks, so quality and mode change while
        // transmitting and before the stop.
        bare.binding.transmitSettingView.qualityGroup.check(R.id.quality_4k);
        bare.binding.transmitSettingView.streamModeGroup.check(R.id.mode_srt);
        bare.binding.transmitSettingView.transmitButton.performClick();
        assertFalse("with no callback a start and a stop still run", bare.isTransmitting());
    }
}
