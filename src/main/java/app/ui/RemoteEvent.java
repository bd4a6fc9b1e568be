package app.ui;

/** An event the remote side of a ServiceInterface reports. */
public interface RemoteEvent {
}
