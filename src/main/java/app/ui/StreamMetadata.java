package app.ui;

/** What a stream's header tells about its frames: the smallest frame size and the sample count. */
final class StreamMetadata {
    final int minFrameSize;
    final long totalSamples;

    StreamMetadata(int minFrameSize, long totalSamples) {
        this.minFrameSize = minFrameSize;
        this.totalSamples = totalSamples;
    }
}
