@file:OptIn(KoinInternalApi::class)

package app.ui

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.dsl.module
import kotlin.reflect.KClass

// Koin 4.2 under the short names of the seven *Module.kt files (see NAMES.md).

/** BeanDefinition, taking the definition as a plain two-argument lambda. */
fun <T> xm0(
    scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: (Scope, ParametersHolder) -> T,
    kind: Kind, secondaryTypes: List<KClass<*>>
) = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes)

fun Module.p(factory: InstanceFactory<*>) = indexPrimaryType(factory)
fun Module.q(factory: InstanceFactory<*>) = indexSecondaryTypes(factory)
fun Module.l(): Boolean = KoinInternals.createdAtStart(this)
fun Module.u(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

fun <T> InstanceFactory<T>.f(): BeanDefinition<T> = beanDefinition
fun BeanDefinition<*>.o(): List<KClass<*>> = secondaryTypes
fun BeanDefinition<*>.v(types: List<KClass<*>>) { secondaryTypes = types }
fun BeanDefinition<*>.p(): Boolean = KoinInternals.createdAtStart(this)

fun Scope.p(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any = get(clazz, qualifier, parameters)

fun KoinApplication.j(vararg modules: Module) = modules(*modules)

object tfb {
    object e {
        fun a(): Qualifier = KoinInternals.rootScopeQualifier()
    }
}

object nz8 {
    fun c(definition: BeanDefinition<*>) = definition.createdAtStart()
}

object r38 {
    fun c(createdAtStart: Boolean, declaration: (Module) -> Unit): Module = module(createdAtStart, declaration)
}

object as2 {
    fun c(declaration: KoinApplication.() -> Unit): KoinApplication = startKoin(declaration)
}

object cq6 {
    fun d(app: KoinApplication, level: Level) = app.androidLogger(level)
    fun a(app: KoinApplication, context: Context) = app.androidContext(context)
}
