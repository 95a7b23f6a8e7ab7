/*
 * Loads a chunk's whole payload into a growable byte array, then hands the filled bytes to a
 * subclass through consumeSampleData. load opens the stats-wrapped source and reads in 16 KiB
 * steps until end of input or cancellation, and the finally block closes the source either way.
 * cancelLoad sets a volatile flag, so a call from another thread is seen by the read loop. When
 * the load is cancelled, the bytes are not consumed.
 */
package exoplayer.chunks;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.util.Arrays;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.util.Util;

public abstract class ByteArrayDataChunk extends BaseMediaChunk {

    private static final int READ_GRANULARITY = 16 * 1024;

    private byte[] data;
    private volatile boolean loadCanceled;

    public ByteArrayDataChunk(
            DataSource dataSource,
            DataSpec dataSpec,
            int trackType,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            byte[] data) {
        // Start and end are set to the same constant, so getDurationUs returns 0 for these chunks.
        super(
                dataSource,
                dataSpec,
                trackType,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                /* startTimeUs= */ -9223372036854775807L,
                /* endTimeUs= */ -9223372036854775807L);
        // A null array is replaced by an empty one, so ensureBufferCapacity can always read a
        // length.
        this.data = data != null ? data : Util.EMPTY_BYTE_ARRAY;
    }

    protected abstract void consumeSampleData(byte[] sampleData, int size);

    /**
     * Returns the loaded data.
     */
    public byte[] getData() {
        return data;
    }

    private void ensureBufferCapacity(int limit) {
        byte[] data = this.data;
        // The buffer grows by one step when fewer than READ_GRANULARITY bytes remain after limit,
        // so the next read fits. For example, length 16384 with limit 100 gives 16384 < 16484, and
        // the buffer grows to 32768.
        if (data.length < limit + READ_GRANULARITY) {
            this.data = Arrays.copyOf(data, data.length + READ_GRANULARITY);
        }
    }

    @Override
    public final void load() throws IOException {
        try {
            // Load the data.
            statsDataSource.open(dataSpec);
            int limit = 0;
            int bytesRead = 0;
            while (bytesRead != -1 && !loadCanceled) {
                ensureBufferCapacity(limit);
                bytesRead = statsDataSource.read(data, limit, READ_GRANULARITY);
                if (bytesRead != -1) {
                    limit += bytesRead;
                }
            }
            if (!loadCanceled) {
                consumeSampleData(data, limit);
            }
        } finally {
            DataSourceUtil.closeQuietly(statsDataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        loadCanceled = true;
    }
}
