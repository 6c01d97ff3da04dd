/*
 * Keeps one shared manager holding the application context and a key built from a decoded
 * constant. ensureInitialized starts the device-id provider on a shared executor only when no id
 * exists yet, swallowing any failure, and store sets the key on the device-id store before saving
 * a value.
 */
package unnamed;

import android.content.Context;

public class DeviceIdManager {

    public static DeviceIdManager instance;

    public final Context context;
    public final String key;

    public DeviceIdManager(Context context) {
        // The application context is kept because the static instance outlives any activity passed
        // in.
        this.context = context.getApplicationContext();
        this.key = KeyHelper.buildKey(StringCodec.decode("RYW1hcF9kZXZpY2VfYWRpdQ"));
    }

    public static DeviceIdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
        }

        return instance;
    }

    public final synchronized void ensureInitialized() {
        try {
            if (DeviceIdProvider.getDeviceId() == null) {
                DeviceIdProvider.initialize(ExecutorProvider.getExecutor());
            }
        } catch (Throwable t) {
            // Failures are ignored.
        }
    }

    public final void store(String value) {
        DeviceIdStore.getInstance(context).setKey(key);
        DeviceIdStore.getInstance(context).save(value);
    }
}
