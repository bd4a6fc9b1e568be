package app.ui;

/** Receives the sample number read from a frame header. */
final class SampleNumberHolder {
    long sampleNumber;
}
