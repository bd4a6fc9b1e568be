/*
 * Binary-search step for seeking in a stream of frames that begin with a 16-bit sync code. From
 * the current position it finds the sample number of the next valid frame, skips ahead, and finds
 * the sample number of the frame after that. It then compares the two numbers with the target
 * sample. Both scans move the input's shared peek position and fill the shared sample-number
 * holder, so they must run in this order.
 */
package app.ui;

import java.io.IOException;

final class TimestampSeeker implements RandomAccessSource {
    private final StreamMetadata format;
    private final int syncCode;
    private final SampleNumberHolder scanner;

    // Scans forward for the next frame whose header carries the sync code and a valid sample number.
    private final long scanForTimestamp(ExtractorInput input) throws IOException {
        // The loop stops 6 bytes before the end, and reaching that bound means no frame was found.
        while (input.getPeekPosition() < input.getLength() - 6) {
            StreamMetadata metadata = this.format;
            int code = this.syncCode;
            SampleNumberHolder holder = this.scanner;
            long peekPosition = input.getPeekPosition();
            byte[] bytes = new byte[2];
            ((DefaultExtractorInput) input).peekFully(bytes, 0, 2, false);
            // Big-endian 16-bit value of the two peeked bytes; for example, bytes 0x12 and 0x34
            // give 0x1234.
            if ((((bytes[0] & 255) << 8) | (bytes[1] & 255)) != code) {
                // Resetting and then re-advancing returns the peek position to where this
                // iteration started, undoing the two-byte peek.
                input.resetPeekPosition();
                ((DefaultExtractorInput) input).advancePeekPosition((int) (peekPosition - input.getPosition()), false);
            } else {
                ParsableBuffer buffer = new ParsableBuffer(16);
                System.arraycopy(bytes, 0, buffer.getData(), 0, 2);
                // Up to 14 more bytes are peeked after the two code bytes into the 16-byte buffer,
                // and the limit comes from what peekUpTo returns.
                buffer.setLimit(InputReads.peekUpTo(input, buffer.getData(), 2, 14));
                input.resetPeekPosition();
                ((DefaultExtractorInput) input).advancePeekPosition((int) (peekPosition - input.getPosition()), false);
                if (FrameHeaders.checkAndReadHeader(buffer, metadata, code, holder)) {
                    break;
                }
            }
            ((DefaultExtractorInput) input).advancePeekPosition(1, false);
        }
        if (input.getPeekPosition() < input.getLength() - 6) {
            // The holder was filled by the header check that ended the loop.
            return this.scanner.sampleNumber;
        }
        ((DefaultExtractorInput) input).advancePeekPosition((int) (input.getLength() - input.getPeekPosition()), false);
        return this.format.totalSamples;
    }

    TimestampSeeker(StreamMetadata format, int syncCode, SeekerToken token) {
        this.format = format;
        this.syncCode = syncCode;
        this.scanner = new SampleNumberHolder();
    }

    @Override
    public final SearchResult openReader(ExtractorInput input, long targetPosition) throws IOException {
        long position = input.getPosition();
        long lowTimestamp = scanForTimestamp(input);
        long lowPeekPosition = input.getPeekPosition();
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        // The scan skips at least the minimum frame size, and never less than 6 bytes, so the
        // second scan cannot find the frame the first one found.
        defaultInput.advancePeekPosition(Math.max(6, this.format.minFrameSize), false);
        long highTimestamp = scanForTimestamp(input);
        long highPeekPosition = input.getPeekPosition();
        // The target lies between the two frames. For example, with low 4096, high 8192 and target
        // 5000, the seek lands on the frame at lowPeekPosition.
        if (lowTimestamp <= targetPosition && highTimestamp > targetPosition) {
            return SearchResult.targetFoundResult(lowPeekPosition);
        }
        // Here low already exceeds the target, so the search continues before the starting
        // position.
        if (highTimestamp > targetPosition) {
            return SearchResult.overestimatedResult(lowTimestamp, position);
        }
        // Both sample numbers are at or below the target, so the search continues after the second
        // frame.
        return SearchResult.underestimatedResult(highTimestamp, highPeekPosition);
    }

    @Override
    public final void release() {
    }
}
