package com.lanredor.academy.film.home.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanredor.academy.film.bean.socket.DecoderParamsBean;
import com.lanredor.academy.film.home.HomeActivity;
import com.lanredor.academy.film.netbean.store.NvtProductItem;

/**
 * What a fragment of the home screen tells the home screen. It travels in the fragment's
 * arguments as "fcallback"; it holds the live screen, so it can be rebuilt from a parcel only in
 * the process that made it, and a fragment that cannot read it takes the one CallbackProvider
 * holds.
 */
public class FragmentCallback implements Parcelable {

    private final HomeActivity home;

    public FragmentCallback(HomeActivity home) {
        this.home = home;
    }

    public void onTransmitStarted() {
        home.onTransmitStarted();
    }

    public void onTransmitStopped() {
        home.onTransmitStopped();
    }

    public void setInstantTransmit(boolean instantTransmit) {
        home.setInstantTransmit(instantTransmit);
    }

    /**
     * Records whether the quality panel shows, and shows the monitor when asked to.
     */
    public void updateTransmitState(boolean qualityShown, boolean showMonitor) {
        home.setQualityShown(qualityShown);
        // false leaves the monitor as it is; it does not hide it.
        if (showMonitor) {
            home.onMonitorShown();
        }
    }

    public void onQualityChanged(int quality, int fps, boolean format, DecoderParamsBean decoderParams) {
        // Runs first, so a bean given here replaces the one onQualityChanged builds; null keeps
        // the built one.
        home.onQualityChanged(quality, fps, format);
        if (decoderParams != null) {
            home.setDecoderParams(decoderParams);
        }
    }

    public void onStreamParamsChanged(int mode, String type, boolean rebuild) {
        // rebuild reaches HomeActivity as the boost flag.
        home.onStreamParamsChanged(mode, type, rebuild);
    }

    public void onSettingsClosed() {
        home.onSettingsClosed();
    }

    public void setQualityType(int qualityType) {
        home.setQualityType(qualityType);
    }

    public void onMonitorHidden() {
        home.onMonitorHidden();
    }

    public void closeMonitor() {
        // Does the same as onMonitorHidden.
        home.onMonitorHidden();
    }

    public void restartPreview() {
        home.restartPreview();
    }

    public void onProductSelected(NvtProductItem item) {
        home.onProductSelected(item);
    }

    public void onPayCanceled() {
        home.onPayCanceled();
    }

    public String getMonitorParams() {
        return home.getMonitorParams();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, because the screen reference cannot go into a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FragmentCallback> CREATOR = new Creator<FragmentCallback>() {
        @Override
        public FragmentCallback createFromParcel(Parcel source) {
            // Nothing was written, so there is nothing to read back; this fails loudly rather than
            // making a callback with no screen.
            throw new IllegalStateException("a FragmentCallback is not rebuilt from a parcel");
        }

        @Override
        public FragmentCallback[] newArray(int size) {
            return new FragmentCallback[size];
        }
    };
}
