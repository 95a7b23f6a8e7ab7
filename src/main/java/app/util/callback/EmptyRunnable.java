/*
 * Runnable whose run method does nothing and holds no state.
 */
package app.util.callback;

public final class EmptyRunnable implements Runnable {

    @Override
    public void run() {
    }
}
