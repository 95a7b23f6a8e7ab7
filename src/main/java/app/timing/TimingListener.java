/*
 * Receives a ViewInfo through dispatch; what happens next depends on the implementation.
 */
package app.timing;

public interface TimingListener {
    void dispatch(ViewInfo viewInfo);
}
