/*
 * A ProgressBar whose every constructor forces a software layer, so it renders into an off-screen
 * bitmap on the CPU instead of through hardware acceleration; it adds no other behavior.
 */
package com.lanredor.academy.film.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

@SuppressLint("ViewConstructor")
public class OneTakeProgressBar extends ProgressBar {

    public OneTakeProgressBar(Context context) {
        super(context);
        init();
    }

    public OneTakeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OneTakeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}
