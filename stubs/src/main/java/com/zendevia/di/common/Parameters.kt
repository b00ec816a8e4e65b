// Stand-in for the maker's DI library (com.zendevia.di), which no registry serves: keys and parameters.
package com.zendevia.di.common

/** The type and qualifier that a binding is found by. */
data class DiKey<T>(val qualifier: String, val type: Class<T>)

fun <T> createKey(qualifier: String, type: Class<T>): DiKey<T> = DiKey(qualifier, type)

/** A value passed to a factory under a name. */
class DiParameter(val value: Any?, val name: String)

/** The named values that one provide call hands to a factory. */
class ParametersHolder(private val parameters: List<DiParameter> = emptyList()) {

    /** The value passed under [name] when it is of [type], else null. */
    fun <T> getOrNull(type: Class<T>, name: String): T? =
        parameters.firstOrNull { it.name == name && type.isInstance(it.value) }?.let { type.cast(it.value) }
}
