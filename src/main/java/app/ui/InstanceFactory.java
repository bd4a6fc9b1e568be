package app.ui;

/** An {@link InstanceProvider} that makes its instance; ComponentFactory is another name for it. */
public interface InstanceFactory<T> extends InstanceProvider<T> {
}
