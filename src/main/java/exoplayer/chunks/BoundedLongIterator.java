package exoplayer.chunks;

import java.util.NoSuchElementException;

public abstract class BoundedLongIterator implements com.google.android.exoplayer2.source.chunk.MediaChunkIterator {

    private final long lowerBound;
    private final long upperBound;
    private long currentPosition;

    /**
     * @param lowerBound The lower bound of the iterator.
     * @param upperBound The upper bound (inclusive) of the iterator.
     */
    public BoundedLongIterator(long lowerBound, long upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        reset();
    }

    /**
     * Throws {@link java.util.NoSuchElementException} if the current position is not within bounds.
     */
    protected final void checkValid() {
        // Fails before the first next() and once iteration has passed upperBound.
        if (currentPosition < lowerBound || currentPosition > upperBound) {
            throw new NoSuchElementException();
        }
    }

    /**
     * Returns the current position in the iterator.
     * <p>
     * The method may be called immediately after instantiation to retrieve the position before the
     * first element, in which case the returned position will be one less than the iterator's lower
     * bound.
     */
    protected final long getCurrentPosition() {
        return currentPosition;
    }

    public boolean isEnded() {
        return currentPosition > upperBound;
    }

    public void reset() {
        // Starts one before lowerBound so the first next() lands on it. Bounds 5 to 7 yield 5, 6
        // and 7, then next() returns false at 8.
        currentPosition = lowerBound - 1;
    }

    @Override
    public boolean next() {
        currentPosition++;
        // Equal bounds give exactly one element.
        return !isEnded();
    }
}
