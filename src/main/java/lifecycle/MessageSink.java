/*
 * A single-method callback that passes log messages as text.
 */
package lifecycle;

public interface MessageSink {
    void log(String message);
}
