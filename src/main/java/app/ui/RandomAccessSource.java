package app.ui;

import java.io.IOException;

/** Looks in an input for the place of a target, for a binary search over the stream. */
interface RandomAccessSource {
    SearchResult openReader(ExtractorInput input, long targetPosition) throws IOException;

    void release();
}
