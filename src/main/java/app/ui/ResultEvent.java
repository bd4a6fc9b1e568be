package app.ui;

/** An event that carries a result. */
public interface ResultEvent {
}
