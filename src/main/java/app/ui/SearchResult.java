package app.ui;

/**
 * What one search step found: the target lies at a position, or before or after what was read;
 * timestamp and position are the new search bound (unset: -1 and the found position).
 */
final class SearchResult {
    static final int TARGET_FOUND = 0;
    static final int OVERESTIMATED = 1;
    static final int UNDERESTIMATED = 2;

    final int type;
    final long timestamp;
    final long position;

    private SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    static SearchResult targetFoundResult(long position) {
        return new SearchResult(TARGET_FOUND, -1, position);
    }

    static SearchResult overestimatedResult(long timestamp, long position) {
        return new SearchResult(OVERESTIMATED, timestamp, position);
    }

    static SearchResult underestimatedResult(long timestamp, long position) {
        return new SearchResult(UNDERESTIMATED, timestamp, position);
    }
}
