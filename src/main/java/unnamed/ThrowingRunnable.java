/*
 * Declares a no-argument task whose run method may throw any Exception.
 */
package unnamed;

public interface ThrowingRunnable {
    void run() throws Exception;
}
