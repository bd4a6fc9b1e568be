package app.ui;

/** Receives a result's tag and label. */
public interface Receiver {
    void receive(Tag tag, String label);
}
