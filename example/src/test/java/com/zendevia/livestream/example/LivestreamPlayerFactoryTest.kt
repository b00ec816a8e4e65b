/*
 * Checks which player or error LivestreamPlayerFactory gives for each mix of player modules. Each
 * test gets its factory from factory(), which loads HostApp's host module (appId app-1), the
 * service module and the chosen player modules, then records them in loaded. After each test,
 * unload removes exactly those modules from GlobalDiScope. Requests always use stream id feed-1,
 * and a non-null playback URL unless a test passes null.
 */
package com.zendevia.livestream.example

import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.environmentsettings.MultiStreamLayout
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.LivestreamPlayerFactoryResult
import com.zendevia.livestream.livestreamServiceModule
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.zendevia.livestream.singlehost.internal.SingleHostLivestreamPlayer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The factory across all modules, joined as the example joins them. */
@RunWith(RobolectricTestRunner::class)
class LivestreamPlayerFactoryTest {
    /**
     * Used only for its hostModule and multiHostModule builders.
     */
    private val host = HostApp()
    /**
     * Grows with each factory() call and is the exact set that unload removes.
     */
    private val loaded = mutableListOf<DiModule>()
    /**
     * AGORA info with a payload. Tests use LivestreamProviderInfo(AGORA) without a payload to
     * reach the InvalidPayload case.
     */
    private val agora = LivestreamProviderInfo(LivestreamProvider.AGORA, LivestreamProviderInfo.Payload("token", 42))

    private fun factory(vararg players: DiModule): LivestreamPlayerFactory {
        // One layout entry is enough here, since only the appId is checked downstream.
        loaded += listOf(host.hostModule("app-1", mapOf(1 to listOf(MultiStreamLayout(1.0, 1.0, 0.0, 0.0)))), livestreamServiceModule) + players
        GlobalDiScope.loadModules(*loaded.toTypedArray())
        return GlobalDiScope.provide(createKey("", LivestreamPlayerFactory::class.java), ParametersHolder())!!
    }

    /**
     * The default URL stops URL checks from deciding the result unless a test passes null.
     */
    private fun LivestreamPlayerFactory.player(info: LivestreamProviderInfo, url: String? = "https://example.invalid/live.m3u8") =
        runBlocking { getLivestreamPlayer("feed-1", info, url) }

    /**
     * Casts to Success, so an error result fails the test with ClassCastException rather than an
     * assertion message.
     */
    private fun LivestreamPlayerFactoryResult.playerClass() = (this as LivestreamPlayerFactoryResult.Success).livestreamPlayer.javaClass.simpleName

    @After
    fun unload() = GlobalDiScope.unloadModules(*loaded.toTypedArray())

    @Test
    fun initializersMakeTheFactoryFindTheirPlayers() {
        // With both initializers loaded, IVS gets the single-host player and AGORA with a payload
        // gets the multi-host one.
        val factory = factory(SingleHostLivestreamPlayerInitializer().livestreamPlayerModule, host.multiHostModule())
        assertTrue(factory.isSingleHostSupported())
        assertTrue(factory.hasMultiHostLivestreamPlayer())

        assertEquals("SingleHostLivestreamPlayer", factory.player(LivestreamProviderInfo(LivestreamProvider.IVS)).playerClass())
        val multiHost = (factory.player(agora) as LivestreamPlayerFactoryResult.Success).livestreamPlayer
        assertEquals("MultiHostLivestreamPlayer", multiHost.javaClass.simpleName)
        // Reads the private appId field to show that the host's environment setting, app-1,
        // reaches the multi-host player through the service module.
        assertEquals("app-1", multiHost.javaClass.getDeclaredField("appId").apply { isAccessible = true }.get(multiHost))
    }

    @Test
    fun fallsBackToTheSingleHostPlayerForAgora() {
        // With only the single-host module loaded, isMultiHostSupported is still true while
        // hasMultiHostLivestreamPlayer is false. AGORA falls back to the single-host player, which
        // rejects a null URL with InvalidPlaybackUrl.
        val factory = factory(SingleHostLivestreamPlayerInitializer().livestreamPlayerModule)
        assertTrue(factory.isMultiHostSupported())
        assertFalse(factory.hasMultiHostLivestreamPlayer())
        assertTrue((factory.player(agora) as LivestreamPlayerFactoryResult.Success).livestreamPlayer is SingleHostLivestreamPlayer)
        assertEquals(LivestreamPlayerFactoryResult.Error.InvalidPlaybackUrl, factory.player(agora, url = null))
    }

    @Test
    fun givesErrorsForBadInput() {
        // With only the multi-host module loaded, IVS finds no module, AGORA without a payload
        // gives InvalidPayload, and an unknown provider string gives UnknownPayload.
        val factory = factory(host.multiHostModule())
        assertEquals(LivestreamPlayerFactoryResult.Error.MissingModule, factory.player(LivestreamProviderInfo(LivestreamProvider.IVS)))
        assertEquals(LivestreamPlayerFactoryResult.Error.InvalidPayload, factory.player(LivestreamProviderInfo(LivestreamProvider.AGORA)))
        assertEquals(LivestreamPlayerFactoryResult.Error.UnknownPayload, factory.player(LivestreamProviderInfo("OTHER")))
        assertFalse(factory.isSingleHostSupported())
    }

    @Test
    fun givesMissingModuleWithoutPlayers() {
        // With no player modules, AGORA gives MissingModule and isMultiHostSupported is false,
        // unlike the single-host-only case.
        val factory = factory()
        assertEquals(LivestreamPlayerFactoryResult.Error.MissingModule, factory.player(agora))
        assertFalse(factory.isMultiHostSupported())
    }
}
