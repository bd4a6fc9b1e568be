/*
 * Event consumer holding a dispatcher and a logger. Its accept casts each incoming object to
 * ResultEvent.
 */
package app.ui;

public final class ResultEventConsumer implements EventConsumer {

    public final EventDispatcher dispatcher;
    public final EventLogger logger;

    public ResultEventConsumer(EventDispatcher dispatcher, EventLogger logger) {
        this.dispatcher = dispatcher;
        this.logger = logger;
    }

    /**
     * A non-ResultEvent argument throws ClassCastException.
     */
    @Override
    public final void accept(Object o) {
        ResultEvent value = (ResultEvent) o;
    }
}
