package app.ui

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** BeanDefinition, taking the definition as a plain two-argument lambda. */
fun <T> beanDefinition(
    scopeQualifier: Qualifier, primaryType: KClass<*>, qualifier: Qualifier?, definition: (Scope, ParametersHolder) -> T,
    kind: Kind, secondaryTypes: List<KClass<*>>
) = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes)
