package app.ui;

/** Data a {@link BoundSource} reads. */
public interface SourceData {
}
