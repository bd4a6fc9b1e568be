package app.ui;

/** Provides an instance of T; ComponentProvider is another name for it. */
public interface InstanceProvider<T> {
    T get();
}
