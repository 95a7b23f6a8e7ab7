package exoplayer.chunks;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;

import java.util.Map;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

/**
 * Holds chunk metadata and wraps the source in a StatsDataSource, so bytes read, URI and headers
 * can be reported after loading.
 */
public abstract class BaseMediaChunk implements Loader.Loadable {

    /**
     * The {@link DataSpec} defining the chunk data.
     */
    public final DataSpec dataSpec;
    /**
     * The type of data.
     */
    public final int trackType;
    /**
     * The format of the track to which this chunk belongs.
     */
    public final Format trackFormat;
    /**
     * The reason for selecting the track to which this chunk belongs.
     */
    public final int trackSelectionReason;
    /**
     * Optional data associated with the selection of the track to which this chunk belongs.
     */
    public final Object trackSelectionData;
    /**
     * The start time of the media contained by the chunk.
     */
    public final long startTimeUs;
    /**
     * The end time of the media contained by the chunk.
     */
    public final long endTimeUs;
    /**
     * The value of {@link LoadEventInfo#getNewId()} when the chunk was created.
     */
    public final long chunkCreatedTimeMs;
    /**
     * The {@link StatsDataSource} from which the chunk's data should be read.
     */
    protected final StatsDataSource statsDataSource;

    /**
     * @param dataSource The source from which the data should be loaded.
     * @param dataSpec Defines the data to be loaded.
     * @param trackType See {@link #trackType}.
     * @param trackFormat See {@link #trackFormat}.
     * @param trackSelectionReason See {@link #trackSelectionReason}.
     * @param trackSelectionData See {@link #trackSelectionData}.
     * @param startTimeUs See {@link #startTimeUs}.
     * @param endTimeUs See {@link #endTimeUs}.
     */
    public BaseMediaChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs) {
        // Loads must read through statsDataSource, not the raw dataSource, or getBytesLoaded,
        // getUri and getResponseHeaders will not reflect them.
        this.statsDataSource = new StatsDataSource(dataSource);
        // dataSpec must be non-null. The other arguments are stored as given.
        this.dataSpec = com.google.android.exoplayer2.util.Assertions.checkNotNull(dataSpec);
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // The name says milliseconds, but this stores an id from LoadEventInfo.getNewId(), not a
        // clock reading.
        chunkCreatedTimeMs = LoadEventInfo.getNewId();
    }

    /**
     * Returns the number of bytes that have been loaded.
     */
    public final long getBytesLoaded() {
        return statsDataSource.getBytesRead();
    }

    /**
     * Returns the duration of the chunk in microseconds.
     */
    public final long getDurationUs() {
        // Start 2,000,000 and end 5,000,000 give 3,000,000 µs. Equal start and end, as
        // ByteArrayDataChunk passes, give 0.
        return endTimeUs - startTimeUs;
    }

    /**
     * Returns the response headers returned.
     */
    public final Map getResponseHeaders() {
        // Reflects the most recent open of statsDataSource.
        return statsDataSource.getLastResponseHeaders();
    }

    /**
     * Returns the {@link Uri} of the data from which the chunk was extracted.
     */
    public final Uri getUri() {
        // Reflects the most recent open of statsDataSource.
        return statsDataSource.getLastOpenedUri();
    }
}
