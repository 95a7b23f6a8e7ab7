package jq;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;

/** Binary search seeker that locates frames by scanning for frame headers. */
final class FlacBinarySearchSeeker extends BinarySearchSeeker {

  public FlacBinarySearchSeeker(
          FlacStreamMetadata flacStreamMetadata, int frameStartMarker, long inputPosition, long inputLength) {
    // The search runs over sample numbers from 0 to totalSamples, with the seek time converted to
    // a sample. The search interval is at least 6 bytes.
    super(
            flacStreamMetadata::getSampleNumber,
            new FlacTimestampSeeker(flacStreamMetadata, frameStartMarker),
            flacStreamMetadata.getDurationUs(),
            /* floorTimePosition= */ 0L,
            /* ceilingTimePosition= */ flacStreamMetadata.totalSamples,
            inputPosition,
            inputLength,
            flacStreamMetadata.getApproxBytesPerFrame(),
            Math.max(6, flacStreamMetadata.minFrameSize));
  }

  private static final class FlacTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {

    private final FlacStreamMetadata flacStreamMetadata;
    private final int frameStartMarker;
    private final FlacFrameReader.SampleNumberHolder sampleNumberHolder;

    private FlacTimestampSeeker(FlacStreamMetadata flacStreamMetadata, int frameStartMarker) {
      this.flacStreamMetadata = flacStreamMetadata;
      this.frameStartMarker = frameStartMarker;
      sampleNumberHolder = new FlacFrameReader.SampleNumberHolder();
    }

    @Override
    public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimeUs) throws IOException {
      long initialPosition = input.getPosition();
      long leftFrameFirstSampleNumber = findNextFrame(input);
      long leftFramePosition = input.getPeekPosition();
      // Skip at least one minimal frame, so the second scan finds the next frame rather than the
      // same header.
      input.advancePeekPosition(Math.max(6, flacStreamMetadata.minFrameSize));
      long rightFrameFirstSampleNumber = findNextFrame(input);
      long rightFramePosition = input.getPeekPosition();
      // The target is in the first frame if it is at or after that frame's first sample and before
      // the next frame's first sample.
      if (leftFrameFirstSampleNumber <= targetTimeUs && rightFrameFirstSampleNumber > targetTimeUs) {
        return TimestampSearchResult.targetFoundResult(leftFramePosition);
      } else if (rightFrameFirstSampleNumber <= targetTimeUs) {
        return TimestampSearchResult.underestimatedResult(rightFrameFirstSampleNumber, rightFramePosition);
      }
      return TimestampSearchResult.overestimatedResult(leftFrameFirstSampleNumber, initialPosition);
    }


    /**
     * Advances the peek position to the next frame header and returns the first sample number of
     * that frame. If no frame header is found before the end of the input, the peek position is
     * moved to the end and the total sample count is returned.
     *
     * @throws IOException If an error occurred reading from the input.
     */
    private long findNextFrame(ExtractorInput in) throws IOException {
      // Scans one byte at a time and stops 6 bytes short of the end of the input.
      while (in.getPeekPosition() < in.getLength() - 6L
              && !FlacFrameReader.checkFrameHeaderFromPeek(in, flacStreamMetadata, frameStartMarker, sampleNumberHolder)) {
        in.advancePeekPosition(1);
      }
      if (in.getPeekPosition() >= in.getLength() - 6L) {
        // Reached the end of the input without finding a frame header.
        in.advancePeekPosition((int) (in.getLength() - in.getPeekPosition()));
        // At the end of input this returns totalSamples, which ranks after every sample.
        return flacStreamMetadata.totalSamples;
      }
      return sampleNumberHolder.sampleNumber;
    }
  }

}
