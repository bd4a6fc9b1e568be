package app.ui;

/** Identifies what a result belongs to. */
public interface Tag {
}
