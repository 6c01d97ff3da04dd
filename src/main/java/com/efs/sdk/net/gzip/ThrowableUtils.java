package com.efs.sdk.net.gzip;

public final class ThrowableUtils {

    /**
     * Throws the throwable as the given type when it is one; otherwise returns.
     */
    public static <T extends Throwable> void propagateIfInstanceOf(Throwable throwable, Class<T> type) throws T {
        // A null throwable is an instance of no type, so this just returns.
        if (type.isInstance(throwable)) {
            throw type.cast(throwable);
        }
    }
}
