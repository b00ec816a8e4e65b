/*
 * Supplies the DI module that registers a livestream player.
 */
package com.zendevia.livestream

import com.zendevia.di.module.DiModule

interface LivestreamPlayerInitializer {
    val livestreamPlayerModule: DiModule
}
