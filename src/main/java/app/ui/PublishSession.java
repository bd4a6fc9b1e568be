package app.ui;

/** A publishing session; its publisher may be replaced while tasks wait to run. */
public final class PublishSession {
    public volatile Publisher publisher;

    public PublishSession(Publisher publisher) {
        this.publisher = publisher;
    }
}
