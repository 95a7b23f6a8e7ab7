package exoplayer.chunks;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class SingleSampleMediaChunk extends BaseMediaChunk {

    public final long lastSampleIndex;

    /**
     * @param dataSource The source from which the data should be loaded.
     * @param dataSpec Defines the data to be loaded.
     * @param trackFormat See {@link #trackFormat}.
     * @param trackSelectionReason See {@link #trackSelectionReason}.
     * @param trackSelectionData See {@link #trackSelectionData}.
     * @param chunkStartTimeUs The start time of the chunk period to which the chunk belongs.
     * @param chunkEndTimeUs The end time of the chunk period to which the chunk belongs.
     * @param lastSampleIndex The index of the last sample in the chunk.
     */
    public SingleSampleMediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long chunkStartTimeUs,
            long chunkEndTimeUs,
            long lastSampleIndex) {
        // Track type is fixed at 1 for every chunk of this class.
        super(
                dataSource,
                dataSpec,
                1,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                chunkStartTimeUs,
                chunkEndTimeUs);
        // trackFormat is checked only after the super call has stored it. A null still throws
        // before the object is returned.
        com.google.android.exoplayer2.util.Assertions.checkNotNull(trackFormat);
        this.lastSampleIndex = lastSampleIndex;
    }

    public long getNextChunkIndex() {
        // -1 means the index is unknown and passes through unchanged. Otherwise the next index is
        // one past the last, so 41 gives 42.
        return lastSampleIndex != -1 ? (lastSampleIndex + 1) : -1;
    }
}
