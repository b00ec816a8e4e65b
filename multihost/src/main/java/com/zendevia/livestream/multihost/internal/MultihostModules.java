/*
 * Holds one DI module, built once from MultiHostModuleDefinition.instance when the class loads.
 */
package com.zendevia.livestream.multihost.internal;

import com.zendevia.di.functions.ModuleKt;
import com.zendevia.di.module.DiModule;

public abstract class MultihostModules {
    public static final DiModule module = ModuleKt.module(MultiHostModuleDefinition.instance);
}
