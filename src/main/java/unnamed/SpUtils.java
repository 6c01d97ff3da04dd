/*
 * Reads and writes int settings in the app's private film_sp preferences. Each call fetches the
 * preferences from the FilmApp instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanredor.academy.film.FilmApp;

/**
 * The app's stored settings.
 */
public class SpUtils {

    private static SharedPreferences prefs() {
        return FilmApp.getInstance().getSharedPreferences("film_sp", Context.MODE_PRIVATE);
    }

    public static int get(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void put(String key, int value) {
        // apply writes to disk in the background, but a following get already sees the value.
        prefs().edit().putInt(key, value).apply();
    }
}
