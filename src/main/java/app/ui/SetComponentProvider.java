/*
 * Collects one instance from each provider into a read-only set, ordered as the provider list is.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Provides the set of the instances its providers give, in their order. */
public final class SetComponentProvider<T> implements ComponentProvider<Set<T>> {
    private final List<? extends InstanceProvider<? extends T>> providers;

    public SetComponentProvider(List<? extends InstanceProvider<? extends T>> providers) {
        this.providers = providers;
    }

    @Override
    public Set<T> get() {
        // LinkedHashSet keeps insertion order and drops an instance equal to an earlier one.
        Set<T> set = new LinkedHashSet<>();
        for (InstanceProvider<? extends T> provider : providers) {
            // Each provider is asked again on every get, so each call builds a new set.
            set.add(provider.get());
        }
        return Collections.unmodifiableSet(set);
    }
}
