/*
 * Keeps the transmit state that the transmit fragment reports and shows it in one status line,
 * which showState rebuilds after each change. onCreate wires a FragmentCallback into the
 * fragment's arguments and into CallbackProvider, so the fragment's calls reach this screen's
 * methods. The fragment is reused when the fragment manager restored it, and it gets this screen
 * as its listener. Choosing a product starts a payment whose answer lands in payAnswer later;
 * canceling clears both.
 */
package com.lanredor.academy.film.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanredor.academy.film.bean.socket.DecoderParamsBean;
import com.lanredor.academy.film.home.fragment.FragmentCallback;
import com.lanredor.academy.film.netbean.store.NvtProductItem;
import com.lanredor.academy.film.setting.PortraitSettingActivity;
import com.lanredor.academy.film.setting.SettingActivity;
import com.lanredor.academy.protake.R;

import unnamed.AccountManager;
import unnamed.CallbackProvider;
import unnamed.PayManager;
import unnamed.TransmitSettingFragment;

/**
 * The launcher screen. It hosts the transmit settings, keeps the transmit state they report and
 * shows it; a product chosen in the pay dialog is bought through PayManager. Its settings button
 * opens the settings screen of the current orientation.
 */
public class HomeActivity extends FragmentActivity implements TransmitSettingFragment.TransmitCallback {

    public static final String TRANSMIT_TAG = "transmit";

    public TransmitSettingFragment transmitFragment;
    public FragmentCallback fragmentCallback;
    public PayManager payManager;

    /**
     * Transmit state as last reported; showState shows only part of it, and qualityShown,
     * streamMode, boost and previewMode are not on the status line.
     */
    public boolean transmitting;
    public boolean instantTransmit;
    public boolean qualityShown;
    public boolean monitorShown;
    public int quality;
    public int fps;
    public boolean format;
    public int qualityType;
    public int streamMode;
    public String streamType;
    public boolean boost;
    public int previewMode;
    public DecoderParamsBean decoderParams;
    public String monitorParams;
    public NvtProductItem chosenProduct;
    public String payAnswer;

    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        statusText = findViewById(R.id.status_text);
        findViewById(R.id.settings_button).setOnClickListener(v -> openSettings());
        findViewById(R.id.transmit_button).setOnClickListener(v -> transmitFragment.showQualityView());

        fragmentCallback = new FragmentCallback(this);
        CallbackProvider.getInstance().setFragmentCallback(fragmentCallback);
        // After a recreation the fragment manager has already restored the fragment under this
        // tag, so it is reused rather than added a second time.
        transmitFragment = (TransmitSettingFragment) getSupportFragmentManager().findFragmentByTag(TRANSMIT_TAG);
        boolean added = transmitFragment != null;
        if (!added) {
            transmitFragment = new TransmitSettingFragment();
            // The empty Bundle gives requireArguments below something to write into; without it
            // that call throws.
            transmitFragment.setArguments(new Bundle());
        }
        // Done for a reused fragment too, so its arguments carry this screen's callback and not
        // the one of the screen before the recreation.
        transmitFragment.requireArguments().putParcelable("fcallback", fragmentCallback);
        transmitFragment.setListener(this);
        if (!added) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.transmit_container, transmitFragment, TRANSMIT_TAG).commit();
        }

        payManager = new PayManager(getResources().getInteger(R.integer.pay_type), this);
        AccountManager.getInstance().fetchProductList();
        showState();
    }

    @Override
    protected void onDestroy() {
        payManager.destroy();
        super.onDestroy();
    }

    public final void openSettings() {
        // Any orientation other than portrait, including square or undefined, opens the landscape
        // SettingActivity.
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        startActivity(new Intent(this, portrait ? PortraitSettingActivity.class : SettingActivity.class));
    }

    /**
     * Formats the whole line from the fields; e.g. format true, quality 2 and fps 60 show as
     * H.265, 2 and 60. The stream part shows monitorParams only once a stream type has been
     * reported, and unset parts show a dash.
     */
    public final void showState() {
        statusText.setText(getString(R.string.home_status,
                getString(transmitting ? R.string.on : R.string.off),
                getString(instantTransmit ? R.string.on : R.string.off),
                quality, fps, format ? "H.265" : "H.264", qualityType,
                streamType == null ? "-" : monitorParams,
                getString(monitorShown ? R.string.shown : R.string.hidden),
                chosenProduct == null ? "-" : chosenProduct.getName(),
                payAnswer == null ? "-" : payAnswer));
    }

    @Override
    public void onProductSelected(NvtProductItem bean) {
        chosenProduct = bean;
        // The answer to any earlier payment is cleared, so the line shows the new product with a
        // dash until this payment answers.
        payAnswer = null;
        // The result arrives later through this lambda; the showState call below runs first.
        payManager.pay(bean.getId(), (productId, result) -> {
            payAnswer = result;
            showState();
        });
        showState();
    }

    @Override
    public void onPayCanceled() {
        chosenProduct = null;
        payAnswer = null;
        transmitFragment.clearPayProducts();
        showState();
    }

    @Override
    public void onTransmitStarted() {
        transmitting = true;
        showState();
    }

    @Override
    public void onTransmitStopped() {
        transmitting = false;
        showState();
    }

    @Override
    public void onQualityChanged(int mode, int fps, boolean type) {
        quality = mode;
        this.fps = fps;
        format = type;
        // A fresh bean is built on each change; e.g. mode 1, fps 30 and type false give a decoder
        // set for quality 1 at 30 fps in H.264.
        decoderParams = new DecoderParamsBean(mode, fps, type);
        showState();
    }

    @Override
    public void onStreamParamsChanged(int index, String value, boolean enableBoost) {
        streamMode = index;
        streamType = value;
        boost = enableBoost;
        // With boost on, the value is wrapped in the stream_boosted string; otherwise it is kept
        // as it is.
        monitorParams = enableBoost ? getString(R.string.stream_boosted, value) : value;
        showState();
    }

    @Override
    public void onMonitorShown() {
        monitorShown = true;
        transmitFragment.showMonitorView();
        showState();
    }

    @Override
    public void onMonitorHidden() {
        monitorShown = false;
        transmitFragment.hideMonitorView();
        showState();
    }

    @Override
    public void onSettingsClosed() {
        qualityShown = false;
        transmitFragment.hideTransmitView();
        showState();
    }

    @Override
    public DecoderParamsBean getDecoderParams() {
        return decoderParams;
    }

    public void setInstantTransmit(boolean instantTransmit) {
        this.instantTransmit = instantTransmit;
        showState();
    }

    public void setQualityShown(boolean qualityShown) {
        // Unlike the other setters this does not call showState, because qualityShown is not on
        // the status line.
        this.qualityShown = qualityShown;
    }

    public void setQualityType(int qualityType) {
        this.qualityType = qualityType;
        showState();
    }

    public void setDecoderParams(DecoderParamsBean decoderParams) {
        // Nothing is redrawn here. FragmentCallback calls this right after onQualityChanged when
        // it has a bean, so that bean replaces the one built there.
        this.decoderParams = decoderParams;
    }

    /**
     * There is no camera here; restarting the preview applies the preview mode to the panel again.
     */
    public void restartPreview() {
        transmitFragment.setPreviewMode(previewMode);
    }

    public String getMonitorParams() {
        return monitorParams;
    }
}
