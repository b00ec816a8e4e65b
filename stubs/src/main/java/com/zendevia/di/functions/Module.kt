// Stand-in for the maker's DI library (com.zendevia.di), which no registry serves: module and parameter builders.
package com.zendevia.di.functions

import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule

/** Builds a module by running its definition on it. */
fun module(definition: DiModule.() -> Unit): DiModule = DiModule().apply(definition)

fun parametersOf(vararg parameters: DiParameter): ParametersHolder = ParametersHolder(parameters.toList())
