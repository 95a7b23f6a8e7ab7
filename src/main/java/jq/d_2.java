package jq;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * Extracts FLAC streams.
 *
 * <p>If the stream metadata contains a seek table, this extractor provides a {@link
 * FlacSeekTableSeekMap} based on it. Otherwise, when the input length and the total sample count
 * are known, it seeks with {@link FlacBinarySearchSeeker}, a binary search over frame headers.
 */
public final class d_2 implements Extractor {

  /** Factory for {@link d_2} instances. */
  public static final ExtractorsFactory o = () -> new Extractor[] {new d_2()};

  /** Whether ID3 metadata is left unparsed (bit 0 of the constructor flags). */
  private final boolean c;


  private final FlacFrameReader.SampleNumberHolder d;

  private FlacStreamMetadata i;
  private TrackOutput f;
  private ExtractorOutput e;
  /**
   * Reading state, from 0 (ID3) to 5 (frame data); see read.
   */
  private int g;
  private FlacBinarySearchSeeker l;

  /**
   * First sample number of the frame being written, or C.INDEX_UNSET until it is read after a
   * seek.
   */
  private long n;

  /**
   * Bytes of the current frame already written to the track.
   */
  private int m;
  /**
   * Minimum frame size, at least 6. This many bytes of a frame are passed over before looking for
   * the next header.
   */
  private int j;

  private Metadata h;
  /**
   * Frame start marker read in f and needed for every header check.
   */
  private int k;

  /**
   * Bytes peeked in i and later passed to getFormat.
   */
  private final byte[] a;
  /**
   * 32768-byte read buffer. Its position marks the first byte not yet written to the track.
   */
  private final ParsableByteArray b;

  /** Creates an extractor with no flags set. */
  public d_2() {
    this(0);
  }

  /**
   * Creates an extractor.
   * @param flags Flags; bit 0 turns off parsing of ID3 metadata.
   */
  public d_2(int flags) {
    c = (flags & 1) != 0;
    d = new FlacFrameReader.SampleNumberHolder();
    a = new byte[42];
    b = new ParsableByteArray(new byte[32768], 0);
    g = 0;
  }


  /**
   * Returns the first sample number of the next frame header, leaving the position on that header.
   * Otherwise returns -1 and leaves the position at the first unchecked offset, or at the limit at
   * end of input.
   */
  private long e(ParsableByteArray syncData, boolean eofData) {
    Assertions.checkNotNull(i);
    // Declared outside the loop so the end-of-input scan resumes where the first scan stopped.
    int offset;
    // Look for a frame header in the remaining bytes of the buffer.
    for (offset = syncData.getPosition(); offset <= syncData.limit() - 16; offset++) {
      syncData.setPosition(offset);
      if (FlacFrameReader.checkAndReadFrameHeader(syncData, i, k, d)) {
        syncData.setPosition(offset);
        return d.sampleNumber;
      }
    }
    if (eofData) {
      // At the end of the input, the last frame may be shorter than the header search window.
      for (; offset <= syncData.limit() - j; offset++) {
        syncData.setPosition(offset);
        boolean matchesFrame = false;
        try {
          // Reading past the end of the available data throws, which can be safely ignored.
          matchesFrame = FlacFrameReader.checkAndReadFrameHeader(syncData, i, k, d);
        } catch (IndexOutOfBoundsException e) {
          // Do nothing.
        }
        // A header read that ran past the valid data does not count as a match.
        if (syncData.getPosition() <= syncData.limit() && matchesFrame) {
          syncData.setPosition(offset);
          return d.sampleNumber;
        }
      }
      // With no header before the end, all remaining bytes belong to the last frame.
      syncData.setPosition(syncData.limit());
    } else {
      // The bytes left unchecked are kept, since the next read may complete a header.
      syncData.setPosition(offset);
    }
    return -1L;
  }

  private int l(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Assertions.checkNotNull(f);
    Assertions.checkNotNull(i);
    // A binary-search seek in progress takes over until it resolves.
    if (l != null && l.isSeeking()) {
      return l.handlePendingSeek(input, seekPosition);
    }

    // After a seek to a non-zero time, the first sample number is read before any frame is copied.
    if (n == C.INDEX_UNSET) {
      n = FlacFrameReader.getFirstSampleNumber(input, i);
      return RESULT_CONTINUE;
    }

    boolean foundEndOfInput = false;
    int limit = b.limit();
    // Tops the buffer up to 32768 bytes. At end of input with nothing buffered, the pending sample
    // is committed and reading ends.
    if (limit < 32768) {
      int toRead = 32768 - limit;
      int read = input.read(b.getData(), limit, toRead);
      foundEndOfInput = read == C.RESULT_END_OF_INPUT;
      if (!foundEndOfInput) {
        b.setLimit(limit + read);
      } else if (b.bytesLeft() == 0) {
        k();
        return RESULT_END_OF_INPUT;
      }
    }
    int startOffset = b.getPosition();
    // Skip the rest of the minimum frame size, so the search cannot match the current frame's own
    // header.
    if (m < j) {
      int padding = Math.min(j - m, b.bytesLeft());
      b.skipBytes(padding);
    }

    long searchOutputPosition = e(b, foundEndOfInput);

    // Bytes before the found header, or all scanned bytes, belong to the current frame.
    int bytesToOutput = b.getPosition() - startOffset;
    b.setPosition(startOffset);
    f.sampleData(b, bytesToOutput);
    m += bytesToOutput;

    // A found header closes the current sample and starts the next one at that sample number.
    if (searchOutputPosition != -1L) {
      k();
      // Start writing the next sample.
      m = 0;
      n = searchOutputPosition;
    }
    // When fewer than 16 bytes remain, move them to the front so the next read can append after
    // them.
    if (b.bytesLeft() < 16) {
      // Move the remaining bytes to the start of the buffer.
      int bytesLeft = b.bytesLeft();
      System.arraycopy(
              b.getData(), b.getPosition(), b.getData(), 0, bytesLeft);
      b.setPosition(0);
      b.setLimit(bytesLeft);
    }

    return RESULT_CONTINUE;
  }



  /**
   * Commits the current frame as one key-frame sample of m bytes. For example, n = 88200 at 44100
   * Hz gives timeUs 2000000.
   */
  private void k() {
    long timeUs = n * C.MICROS_PER_SECOND / Util.castNonNull(i).sampleRate;
    TrackOutput trackOutput = Util.castNonNull(f);
    trackOutput.sampleMetadata( timeUs, C.BUFFER_FLAG_KEY_FRAME, m, 0, null);
  }

  /**
   * The frame start marker is read before the seek map is built, because the binary-search seeker
   * needs it.
   */
  private void f(ExtractorInput input) throws IOException {
    k = FlacMetadataReader.getFrameStartMarker(input);
    ExtractorOutput output = Util.castNonNull(e);
    output.seekMap(g(input.getPosition(), input.getLength()));
    g = 5;
  }

  /**
   * Prefers the seek table. Binary search needs a known length and a positive sample count;
   * without them the stream is unseekable.
   */
  private SeekMap g(long inputPosition, long inputLength) {
    Assertions.checkNotNull(this.i);
    FlacStreamMetadata mpegAudioHeader = this.i;
    if (mpegAudioHeader.seekTable != null) {
      return new FlacSeekTableSeekMap(mpegAudioHeader, inputPosition);
    }

    if (inputLength == C.LENGTH_UNSET || mpegAudioHeader.totalSamples <= 0) {
      return new SeekMap.Unseekable(mpegAudioHeader.getDurationUs());
    }
    // Kept in l so that reading can hand pending seeks to it.
    l = new FlacBinarySearchSeeker(mpegAudioHeader, k, inputPosition, inputLength);
    return l.getSeekMap();
  }

  private void i(ExtractorInput input) throws IOException {
    input.peekFully(a, 0, a.length);
    input.resetPeekPosition();
    g = 2;
  }

  private void m(ExtractorInput input) throws IOException {
    // When c is set, the ID3 data is read past without being parsed.
    Metadata  metadata  = FlacMetadataReader.readId3Metadata(input, !c);
    h = metadata;
    g = 1;
  }

  private void n(ExtractorInput input) throws IOException {
    FlacMetadataReader.FlacStreamMetadataHolder xingHeader = new FlacMetadataReader.FlacStreamMetadataHolder(i);
    boolean foundQuirk = false;
    // Reads metadata blocks until the one marked last, keeping the latest stream metadata after
    // each block.
    while (!foundQuirk) {
      foundQuirk = FlacMetadataReader.readMetadataBlock(input, xingHeader);
      i = Util.castNonNull(xingHeader.flacStreamMetadata);
    }
    Assertions.checkNotNull(i);
    // Frames are never shorter than 6 bytes, even if the metadata reports a smaller minimum.
    j = Math.max(i.minFrameSize, 6);
    TrackOutput trackOutput = Util.castNonNull(f);
    trackOutput.format(i.getFormat(a, h));

    g = 4;
  }

  private void o(ExtractorInput input)throws IOException {
     FlacMetadataReader.readStreamMarker(input);
     g = 3;
  }

  // Extractor implementation.

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 restarts from the ID3 state. Otherwise the binary-search seeker, if present,
    // takes the target.
    if (position == 0) {
      g = 0;
    } else if (l != null) {
      l.setSeekTargetUs(timeUs);
    }
    // Time 0 starts at sample 0. Any other time leaves the first sample number to be read from the
    // input.
    n = timeUs != 0 ? C.INDEX_UNSET : 0;
    m = 0;
    // Buffered bytes from before the seek are discarded.
    b.reset(0);
  }

  @Override
  public boolean sniff(ExtractorInput input)throws IOException {

    // ID3 data is peeked past without parsing, then the FLAC stream marker is checked.
    FlacMetadataReader.peekId3Metadata(input, false);
    return FlacMetadataReader.checkAndPeekStreamMarker(input);
  }

  @Override
  public void init(ExtractorOutput output) {
    e = output;
    f = output.track(0, C.TRACK_TYPE_AUDIO);
    output.endTracks();
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    // Order: 0 ID3, 1 peek header bytes, 2 stream marker, 3 metadata blocks, 4 frame start marker
    // and seek map, 5 frame data. Each setup step returns RESULT_CONTINUE so read is called again.
    switch (g) {
      case 0:
        m(input);
        return RESULT_CONTINUE;
      case 1:
        i(input);
        return RESULT_CONTINUE;
      case 2:
        o(input);
        return RESULT_CONTINUE;
      case 3:
        n(input);
        return RESULT_CONTINUE;
      case 4:
        f(input);
        return RESULT_CONTINUE;
      case 5:
        return l(input, seekPosition);
    }
    throw new IllegalStateException();
  }

  @Override
  public void release() {
    // Do nothing.
  }

}
