/*
 * Factory returning a new LocalComponent on every get() call.
 */
package app.ui;

public final class LocalComponentFactory implements InstanceFactory {
    @Override
    public final Object get() {
        return new LocalComponent();
    }
}
