/*
 * Hands the single-host dependency module to code that uses the LivestreamPlayerInitializer
 * contract, reading SingleHostDiModules.singleHostModule on every access.
 */
package com.zendevia.livestream.singlehost

import com.zendevia.di.module.DiModule
import com.zendevia.livestream.LivestreamPlayerInitializer
import com.zendevia.livestream.singlehost.internal.SingleHostDiModules

class SingleHostLivestreamPlayerInitializer : LivestreamPlayerInitializer {
    override val livestreamPlayerModule: DiModule
        get() = SingleHostDiModules.singleHostModule
}
