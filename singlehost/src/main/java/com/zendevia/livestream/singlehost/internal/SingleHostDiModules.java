/*
 * Exposes one shared DI module, built once when the class loads from LivestreamModule's single
 * instance.
 */
package com.zendevia.livestream.singlehost.internal;

import com.zendevia.di.functions.ModuleKt;
import com.zendevia.di.module.DiModule;

public abstract class SingleHostDiModules {

    public static final DiModule singleHostModule = ModuleKt.module(LivestreamModule.INSTANCE);
}
