/*
 * Decides from a start flag and a BaseView whether to sample.
 */
package app.timing;

public interface SamplingPolicy {
    boolean shouldSample(boolean shouldStart, BaseView view);
}
