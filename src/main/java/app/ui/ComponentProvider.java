package app.ui;

/** An {@link InstanceProvider} of a component. */
public interface ComponentProvider<T> extends InstanceProvider<T> {
}
