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

typealias p38 = Module
typealias k7c<T> = SingleInstanceFactory<T>
typealias p54<T> = FactoryInstanceFactory<T>
typealias p49<T> = KoinDefinition<T>
typealias ap6 = Kind
typealias tp6 = KoinApplication
typealias rz6 = Level

/** BeanDefinition, taking the definition as a plain two-argument lambda. */
fun <T> xm0(
    scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: (Scope, ParametersHolder) -> T,
    kind: Kind, secondaryTypes: List<KClass<*>>
) = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes)

fun p38.p(factory: InstanceFactory<*>) = indexPrimaryType(factory)
fun p38.q(factory: InstanceFactory<*>) = indexSecondaryTypes(factory)
fun p38.l(): Boolean = KoinInternals.createdAtStart(this)
fun p38.u(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)

fun <T> InstanceFactory<T>.f(): BeanDefinition<T> = beanDefinition
fun BeanDefinition<*>.o(): List<KClass<*>> = secondaryTypes
fun BeanDefinition<*>.v(types: List<KClass<*>>) { secondaryTypes = types }
fun BeanDefinition<*>.p(): Boolean = KoinInternals.createdAtStart(this)

fun Scope.p(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any = get(clazz, qualifier, parameters)

fun tp6.j(vararg modules: p38) = modules(*modules)

object tfb {
    object e {
        fun a(): Qualifier = KoinInternals.rootScopeQualifier()
    }
}

object nz8 {
    fun c(definition: BeanDefinition<*>) = definition.createdAtStart()
}

object r38 {
    fun c(createdAtStart: Boolean, declaration: (p38) -> Unit): p38 = module(createdAtStart, declaration)
}

object as2 {
    fun c(declaration: tp6.() -> Unit): tp6 = startKoin(declaration)
}

object cq6 {
    fun d(app: tp6, level: rz6) = app.androidLogger(level)
    fun a(app: tp6, context: Context) = app.androidContext(context)
}
