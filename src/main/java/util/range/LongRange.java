/*
 * Contract for a range exposed as a lower and an upper long bound.
 */
package util.range;

public interface LongRange {
    long getLower();

    long getUpper();
}
