/*
 * Runnable that holds a session, request, callback and listener. When run, it passes them to
 * Publisher.publish along with the session's publisher, so the publish happens on whichever thread
 * runs the task.
 */
package app.ui;

public final class PublishTask implements Runnable  {
  public final PublishSession session;
  public final PublishRequest request;
  public final PublishCallback callback;
  public final PublishListener listener;

  @Override
  public final void run() {
    PublishSession session = this.session;
    PublishRequest request = this.request;
    PublishCallback callback = this.callback;
    PublishListener listener = this.listener;
    Publisher.publish(session.publisher, request, callback, listener);
  }

  public PublishTask(PublishSession session, PublishRequest request, PublishCallback callback, PublishListener listener) {
    this.session = session;
    this.request = request;
    this.callback = callback;
    this.listener = listener;
  }

  
}
