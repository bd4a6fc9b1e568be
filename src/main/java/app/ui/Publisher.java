package app.ui;

/** Publishes a request, reporting to the callback and the listener. */
public interface Publisher {
    void publish(PublishRequest request, PublishCallback callback, PublishListener listener);

    static void publish(Publisher publisher, PublishRequest request, PublishCallback callback, PublishListener listener) {
        publisher.publish(request, callback, listener);
    }
}
