// Stand-in for the maker's DI library (com.zendevia.di), which no registry serves: the scope the host app fills.
package com.zendevia.di

import com.zendevia.di.common.DiKey
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import java.util.concurrent.CopyOnWriteArrayList

object GlobalDiScope {
    private val modules = CopyOnWriteArrayList<DiModule>()

    fun loadModules(vararg modules: DiModule) {
        this.modules.addAllAbsent(modules.toList())
    }

    fun unloadModules(vararg modules: DiModule) {
        this.modules.removeAll(modules.toSet())
    }

    /** Whether a loaded module binds the key. */
    fun find(key: DiKey<*>): Boolean = modules.any { it.has(key) }

    /** Builds the key in the last loaded module that binds it, or gives null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> provide(key: DiKey<T>, parameters: ParametersHolder): T? =
        modules.lastOrNull { it.has(key) }?.build(key, parameters) as T?
}
