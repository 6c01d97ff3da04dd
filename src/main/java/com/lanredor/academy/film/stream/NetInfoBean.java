package com.lanredor.academy.film.stream;

/**
 * The Wi-Fi network that the stream goes over.
 */
public class NetInfoBean {

    public final String ssid;
    /**
     * Shown as given in the panel's Wi-Fi text.
     */
    public final int signalLevel;

    public NetInfoBean(String ssid, int signalLevel) {
        this.ssid = ssid;
        this.signalLevel = signalLevel;
    }
}
