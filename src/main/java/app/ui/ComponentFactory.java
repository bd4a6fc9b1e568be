package app.ui;

/** An {@link InstanceFactory} of a component. */
public interface ComponentFactory<T> extends InstanceFactory<T> {
}
