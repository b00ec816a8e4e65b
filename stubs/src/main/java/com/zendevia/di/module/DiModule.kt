// Stand-in for the maker's DI library (com.zendevia.di), which no registry serves: a module of bindings.
package com.zendevia.di.module

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiKey
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey

class DiModule {
    private val factories = mutableMapOf<DiKey<*>, (ParametersHolder) -> Any?>()

    /** One instance, built on first use and then shared. */
    fun <T> singleProvide(type: Class<T>, qualifier: String, factory: (ParametersHolder) -> T) {
        var instance: Any? = null
        var built = false
        factories[createKey(qualifier, type)] = { parameters ->
            synchronized(this) {
                if (!built) {
                    instance = factory(parameters)
                    built = true
                }
                instance
            }
        }
    }

    /** A new instance on every provide, built from the parameters passed to it. */
    fun <T> factoryProvide(type: Class<T>, qualifier: String, factory: (ParametersHolder) -> T) {
        factories[createKey(qualifier, type)] = factory
    }

    fun has(key: DiKey<*>): Boolean = key in factories

    internal fun build(key: DiKey<*>, parameters: ParametersHolder): Any? = factories.getValue(key)(parameters)

    /** Uses this module's binding, else the global scope's; throws when neither has one. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provide(key: DiKey<T>, parameters: ParametersHolder): T =
        if (has(key)) build(key, parameters) as T
        else GlobalDiScope.provide(key, parameters) ?: throw IllegalStateException("No value found for $key")
}
