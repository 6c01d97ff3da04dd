/*
 * Keeps the running application reachable statically and runs posted work, from any thread, on the
 * main thread through one handler.
 */
package com.lanredor.academy.film;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The application: hands out itself and runs posted work on the main thread.
 */
public class FilmApp extends Application {

    private static FilmApp instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FilmApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the application has been created.
        instance = this;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
