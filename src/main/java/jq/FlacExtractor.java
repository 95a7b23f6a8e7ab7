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
public final class FlacExtractor implements Extractor {

  /** Factory for {@link FlacExtractor} instances. */
  public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new FlacExtractor()};

  /** Whether ID3 metadata is left unparsed (bit 0 of the constructor flags). */
  private final boolean id3MetadataDisabled;


  private final FlacFrameReader.SampleNumberHolder sampleNumberHolder;

  private FlacStreamMetadata flacStreamMetadata;
  private TrackOutput trackOutput;
  private ExtractorOutput extractorOutput;
  /**
   * Reading state, from 0 (ID3) to 5 (frame data); see read.
   */
  private int state;
  private FlacBinarySearchSeeker binarySearchSeeker;

  /**
   * First sample number of the frame being written, or C.INDEX_UNSET until it is read after a
   * seek.
   */
  private long currentFrameFirstSampleNumber;

  /**
   * Bytes of the current frame already written to the track.
   */
  private int currentFrameBytesWritten;
  /**
   * Minimum frame size, at least 6. This many bytes of a frame are passed over before looking for
   * the next header.
   */
  private int minFrameSize;

  private Metadata id3Metadata;
  /**
   * Frame start marker read in getFrameStartMarker and needed for every header check.
   */
  private int frameStartMarker;

  /**
   * Bytes peeked in getStreamMarkerAndInfoBlockBytes and later passed to getFormat.
   */
  private final byte[] streamMarkerAndInfoBlock;
  /**
   * 32768-byte read buffer. Its position marks the first byte not yet written to the track.
   */
  private final ParsableByteArray buffer;

  /** Creates an extractor with no flags set. */
  public FlacExtractor() {
    this(0);
  }

  /**
   * Creates an extractor.
   * @param flags Flags; bit 0 turns off parsing of ID3 metadata.
   */
  public FlacExtractor(int flags) {
    id3MetadataDisabled = (flags & 1) != 0;
    sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();
    streamMarkerAndInfoBlock = new byte[42];
    buffer = new ParsableByteArray(new byte[32768], 0);
    state = 0;
  }


  /**
   * Returns the first sample number of the next frame header, leaving the position on that header.
   * Otherwise returns -1 and leaves the position at the first unchecked offset, or at the limit at
   * end of input.
   */
  private long findFrame(ParsableByteArray syncData, boolean eofData) {
    Assertions.checkNotNull(flacStreamMetadata);
    // Declared outside the loop so the end-of-input scan resumes where the first scan stopped.
    int offset;
    // Look for a frame header in the remaining bytes of the buffer.
    for (offset = syncData.getPosition(); offset <= syncData.limit() - 16; offset++) {
      syncData.setPosition(offset);
      if (FlacFrameReader.checkAndReadFrameHeader(syncData, flacStreamMetadata, frameStartMarker, sampleNumberHolder)) {
        syncData.setPosition(offset);
        return sampleNumberHolder.sampleNumber;
      }
    }
    if (eofData) {
      // At the end of the input, the last frame may be shorter than the header search window.
      for (; offset <= syncData.limit() - minFrameSize; offset++) {
        syncData.setPosition(offset);
        boolean matchesFrame = false;
        try {
          // Reading past the end of the available data throws, which can be safely ignored.
          matchesFrame = FlacFrameReader.checkAndReadFrameHeader(syncData, flacStreamMetadata, frameStartMarker, sampleNumberHolder);
        } catch (IndexOutOfBoundsException e) {
          // Do nothing.
        }
        // A header read that ran past the valid data does not count as a match.
        if (syncData.getPosition() <= syncData.limit() && matchesFrame) {
          syncData.setPosition(offset);
          return sampleNumberHolder.sampleNumber;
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

  private int readFrames(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    Assertions.checkNotNull(trackOutput);
    Assertions.checkNotNull(flacStreamMetadata);
    // A binary-search seek in progress takes over until it resolves.
    if (binarySearchSeeker != null && binarySearchSeeker.isSeeking()) {
      return binarySearchSeeker.handlePendingSeek(input, seekPosition);
    }

    // After a seek to a non-zero time, the first sample number is read before any frame is copied.
    if (currentFrameFirstSampleNumber == C.INDEX_UNSET) {
      currentFrameFirstSampleNumber = FlacFrameReader.getFirstSampleNumber(input, flacStreamMetadata);
      return RESULT_CONTINUE;
    }

    boolean foundEndOfInput = false;
    int limit = buffer.limit();
    // Tops the buffer up to 32768 bytes. At end of input with nothing buffered, the pending sample
    // is committed and reading ends.
    if (limit < 32768) {
      int toRead = 32768 - limit;
      int read = input.read(buffer.getData(), limit, toRead);
      foundEndOfInput = read == C.RESULT_END_OF_INPUT;
      if (!foundEndOfInput) {
        buffer.setLimit(limit + read);
      } else if (buffer.bytesLeft() == 0) {
        outputSampleMetadata();
        return RESULT_END_OF_INPUT;
      }
    }
    int startOffset = buffer.getPosition();
    // Skip the rest of the minimum frame size, so the search cannot match the current frame's own
    // header.
    if (currentFrameBytesWritten < minFrameSize) {
      int padding = Math.min(minFrameSize - currentFrameBytesWritten, buffer.bytesLeft());
      buffer.skipBytes(padding);
    }

    long nextFrameFirstSampleNumber = findFrame(buffer, foundEndOfInput);

    // Bytes before the found header, or all scanned bytes, belong to the current frame.
    int bytesToOutput = buffer.getPosition() - startOffset;
    buffer.setPosition(startOffset);
    trackOutput.sampleData(buffer, bytesToOutput);
    currentFrameBytesWritten += bytesToOutput;

    // A found header closes the current sample and starts the next one at that sample number.
    if (nextFrameFirstSampleNumber != -1L) {
      outputSampleMetadata();
      // Start writing the next sample.
      currentFrameBytesWritten = 0;
      currentFrameFirstSampleNumber = nextFrameFirstSampleNumber;
    }
    // When fewer than 16 bytes remain, move them to the front so the next read can append after
    // them.
    if (buffer.bytesLeft() < 16) {
      // Move the remaining bytes to the start of the buffer.
      int bytesLeft = buffer.bytesLeft();
      System.arraycopy(
              buffer.getData(), buffer.getPosition(), buffer.getData(), 0, bytesLeft);
      buffer.setPosition(0);
      buffer.setLimit(bytesLeft);
    }

    return RESULT_CONTINUE;
  }



  /**
   * Commits the current frame as one key-frame sample of currentFrameBytesWritten bytes. For example,
   * currentFrameFirstSampleNumber = 88200 at 44100 Hz gives timeUs 2000000.
   */
  private void outputSampleMetadata() {
    long timeUs = currentFrameFirstSampleNumber * C.MICROS_PER_SECOND / Util.castNonNull(flacStreamMetadata).sampleRate;
    TrackOutput trackOutput = Util.castNonNull(this.trackOutput);
    trackOutput.sampleMetadata( timeUs, C.BUFFER_FLAG_KEY_FRAME, currentFrameBytesWritten, 0, null);
  }

  /**
   * The frame start marker is read before the seek map is built, because the binary-search seeker
   * needs it.
   */
  private void getFrameStartMarker(ExtractorInput input) throws IOException {
    frameStartMarker = FlacMetadataReader.getFrameStartMarker(input);
    ExtractorOutput output = Util.castNonNull(extractorOutput);
    output.seekMap(getSeekMap(input.getPosition(), input.getLength()));
    state = 5;
  }

  /**
   * Prefers the seek table. Binary search needs a known length and a positive sample count;
   * without them the stream is unseekable.
   */
  private SeekMap getSeekMap(long inputPosition, long inputLength) {
    Assertions.checkNotNull(this.flacStreamMetadata);
    FlacStreamMetadata streamMetadata = this.flacStreamMetadata;
    if (streamMetadata.seekTable != null) {
      return new FlacSeekTableSeekMap(streamMetadata, inputPosition);
    }

    if (inputLength == C.LENGTH_UNSET || streamMetadata.totalSamples <= 0) {
      return new SeekMap.Unseekable(streamMetadata.getDurationUs());
    }
    // Kept in binarySearchSeeker so that reading can hand pending seeks to it.
    binarySearchSeeker = new FlacBinarySearchSeeker(streamMetadata, frameStartMarker, inputPosition, inputLength);
    return binarySearchSeeker.getSeekMap();
  }

  private void getStreamMarkerAndInfoBlockBytes(ExtractorInput input) throws IOException {
    input.peekFully(streamMarkerAndInfoBlock, 0, streamMarkerAndInfoBlock.length);
    input.resetPeekPosition();
    state = 2;
  }

  private void readId3Metadata(ExtractorInput input) throws IOException {
    // When id3MetadataDisabled is set, the ID3 data is read past without being parsed.
    Metadata  metadata  = FlacMetadataReader.readId3Metadata(input, !id3MetadataDisabled);
    id3Metadata = metadata;
    state = 1;
  }

  private void readMetadataBlocks(ExtractorInput input) throws IOException {
    FlacMetadataReader.FlacStreamMetadataHolder metadataHolder = new FlacMetadataReader.FlacStreamMetadataHolder(flacStreamMetadata);
    boolean isLastMetadataBlock = false;
    // Reads metadata blocks until the one marked last, keeping the latest stream metadata after
    // each block.
    while (!isLastMetadataBlock) {
      isLastMetadataBlock = FlacMetadataReader.readMetadataBlock(input, metadataHolder);
      flacStreamMetadata = Util.castNonNull(metadataHolder.flacStreamMetadata);
    }
    Assertions.checkNotNull(flacStreamMetadata);
    // Frames are never shorter than 6 bytes, even if the metadata reports a smaller minimum.
    minFrameSize = Math.max(flacStreamMetadata.minFrameSize, 6);
    TrackOutput trackOutput = Util.castNonNull(this.trackOutput);
    trackOutput.format(flacStreamMetadata.getFormat(streamMarkerAndInfoBlock, id3Metadata));

    state = 4;
  }

  private void readStreamMarker(ExtractorInput input)throws IOException {
     FlacMetadataReader.readStreamMarker(input);
     state = 3;
  }

  // Extractor implementation.

  @Override
  public void seek(long position, long timeUs) {
    // Position 0 restarts from the ID3 state. Otherwise the binary-search seeker, if present,
    // takes the target.
    if (position == 0) {
      state = 0;
    } else if (binarySearchSeeker != null) {
      binarySearchSeeker.setSeekTargetUs(timeUs);
    }
    // Time 0 starts at sample 0. Any other time leaves the first sample number to be read from the
    // input.
    currentFrameFirstSampleNumber = timeUs != 0 ? C.INDEX_UNSET : 0;
    currentFrameBytesWritten = 0;
    // Buffered bytes from before the seek are discarded.
    buffer.reset(0);
  }

  @Override
  public boolean sniff(ExtractorInput input)throws IOException {

    // ID3 data is peeked past without parsing, then the FLAC stream marker is checked.
    FlacMetadataReader.peekId3Metadata(input, false);
    return FlacMetadataReader.checkAndPeekStreamMarker(input);
  }

  @Override
  public void init(ExtractorOutput output) {
    extractorOutput = output;
    trackOutput = output.track(0, C.TRACK_TYPE_AUDIO);
    output.endTracks();
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    // Order: 0 ID3, 1 peek header bytes, 2 stream marker, 3 metadata blocks, 4 frame start marker
    // and seek map, 5 frame data. Each setup step returns RESULT_CONTINUE so read is called again.
    switch (state) {
      case 0:
        readId3Metadata(input);
        return RESULT_CONTINUE;
      case 1:
        getStreamMarkerAndInfoBlockBytes(input);
        return RESULT_CONTINUE;
      case 2:
        readStreamMarker(input);
        return RESULT_CONTINUE;
      case 3:
        readMetadataBlocks(input);
        return RESULT_CONTINUE;
      case 4:
        getFrameStartMarker(input);
        return RESULT_CONTINUE;
      case 5:
        return readFrames(input, seekPosition);
    }
    throw new IllegalStateException();
  }

  @Override
  public void release() {
    // Do nothing.
  }

}
