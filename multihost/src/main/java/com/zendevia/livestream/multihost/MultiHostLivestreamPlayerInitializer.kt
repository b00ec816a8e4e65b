/*
 * Supplies the multi-host player's dependency module, returning MultihostModules.module each time
 * livestreamPlayerModule is read.
 */
package com.zendevia.livestream.multihost

import com.zendevia.di.module.DiModule
import com.zendevia.livestream.LivestreamPlayerInitializer
import com.zendevia.livestream.multihost.internal.MultihostModules

internal class MultiHostLivestreamPlayerInitializer : LivestreamPlayerInitializer {
    override val livestreamPlayerModule: DiModule
        get() = MultihostModules.module
}
