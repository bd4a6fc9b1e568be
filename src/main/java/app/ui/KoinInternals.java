package app.ui;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** Koin members that are public in the jar but internal to Kotlin source (the *Module.kt files call these). */
final class KoinInternals {
    private KoinInternals() {
    }

    static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    static boolean createdAtStart(BeanDefinition<?> definition) {
        return definition.get_createdAtStart();
    }

    static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
