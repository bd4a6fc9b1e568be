package app.ui;

/** A value registered with a component. */
public final class Registration<T> {
    public final T value;

    public Registration(T value) {
        this.value = value;
    }
}
