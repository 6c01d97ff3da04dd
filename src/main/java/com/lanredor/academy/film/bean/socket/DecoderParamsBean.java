package com.lanredor.academy.film.bean.socket;

/**
 * What the monitor's decoder is set up for: the transmit quality, frame rate and format (true for
 * H.265, false for H.264).
 */
public class DecoderParamsBean {

    /**
     * Fixed at construction; new settings build a new bean.
     */
    public final int quality;
    public final int fps;
    public final boolean format;

    public DecoderParamsBean(int quality, int fps, boolean format) {
        this.quality = quality;
        this.fps = fps;
        this.format = format;
    }
}
