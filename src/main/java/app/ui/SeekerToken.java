package app.ui;

/** Marks the constructor of a {@link TimestampSeeker} that its owner calls; it carries nothing. */
final class SeekerToken {
    private SeekerToken() {
    }
}
