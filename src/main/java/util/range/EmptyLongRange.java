/*
 * LongRange whose lower and upper bounds are both always 0.
 */
package util.range;

public final class EmptyLongRange implements LongRange {
    @Override
    public long getLower() {
        return 0;
    }

    @Override
    public long getUpper() {
        return 0;
    }
}
