/*
 * A framed view that shows a transmitted stream's parameters, a playing-state label and the
 * decoder's status, and passes clicks on its close, products and reset buttons to one
 * OnChangeListener. Every state change goes through setState, which stores the value and shows the
 * matching label from the monitor_states array. The monitoring flag is set by showMonitor and
 * cleared by hideMonitor and reset. refresh acts only while that flag is set. pause works only
 * from playing, and resume only from paused, so other calls are ignored.
 */
package com.lanredor.academy.film.widgets.transmit.monitor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanredor.academy.protake.R;

/**
 * The monitor of the transmitted stream: its parameters, its playing state and the decoder's
 * status. There is no stream to play here; the state shows what the monitor would do.
 */
public class MonitorView extends FrameLayout {

    /**
     * These values also index the monitor_states string array, so they must stay 0 to 3 and follow
     * that array's order.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    public final TextView paramsText;
    public final TextView stateText;
    public final TextView statusText;

    private OnChangeListener listener;
    private boolean monitoring;
    private int state = STATE_IDLE;

    public MonitorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_monitor, this, true);
        paramsText = findViewById(R.id.monitor_params);
        stateText = findViewById(R.id.monitor_state);
        statusText = findViewById(R.id.monitor_status);
        // The listener is read at click time, so clicks before setOnChangeListener, or after it is
        // given null, do nothing.
        findViewById(R.id.monitor_close).setOnClickListener(v -> {
            if (listener != null) listener.onClose();
        });
        findViewById(R.id.monitor_products).setOnClickListener(v -> {
            if (listener != null) listener.onShowPayProducts();
        });
        findViewById(R.id.monitor_reset).setOnClickListener(v -> {
            if (listener != null) listener.onReset();
        });
        // The field already starts idle; this call puts the matching label on screen.
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        this.state = state;
        // A state outside the array's range would throw ArrayIndexOutOfBoundsException here.
        stateText.setText(getResources().getStringArray(R.array.monitor_states)[state]);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public void showMonitor() {
        monitoring = true;
        setState(STATE_PLAYING);
    }

    public void hideMonitor() {
        monitoring = false;
        setState(STATE_IDLE);
    }

    public boolean isMonitoring() {
        return monitoring;
    }

    public void prepare() {
        setState(STATE_PREPARED);
    }

    public void start() {
        setState(STATE_PLAYING);
    }

    public void pause() {
        // Paused is reachable only from playing; from idle or prepared the call is ignored.
        if (state == STATE_PLAYING) setState(STATE_PAUSED);
    }

    public void resume() {
        // Only a paused monitor resumes, so resume never starts an idle or prepared one.
        if (state == STATE_PAUSED) setState(STATE_PLAYING);
    }

    /**
     * Plays the stream again from its start while monitoring.
     */
    public void refresh() {
        if (monitoring) {
            // Clears the old decoder status before playing again.
            statusText.setText(null);
            setState(STATE_PLAYING);
        }
    }

    /**
     * Stops monitoring and clears what the monitor showed.
     */
    public void reset() {
        monitoring = false;
        paramsText.setText(null);
        statusText.setText(null);
        setState(STATE_IDLE);
    }

    public void setMonitorParams(String params) {
        paramsText.setText(params);
    }

    public void updateStatus(int decodeType, int cache, boolean freq, String params, int disconnect) {
        // The monitor_status format takes five arguments in this order: decode type, cache, the on
        // or off string for freq, params, disconnect.
        statusText.setText(getContext().getString(R.string.monitor_status, decodeType, cache,
                getContext().getString(freq ? R.string.on : R.string.off), params, disconnect));
    }

    public interface OnChangeListener {
        void onClose();

        void onShowPayProducts();

        void onReset();
    }
}
