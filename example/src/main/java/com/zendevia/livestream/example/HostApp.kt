/*
 * Runs the library end to end the way a host app would, inside a Robolectric test. It puts its own
 * bindings, the service module and both player initializers' modules into GlobalDiScope, and takes
 * a LivestreamPlayerFactory from there. It asks the factory once for a player and goes on only
 * with a Success result. That player then gets its listeners and is initialized, joined, muted,
 * unmuted, left and destroyed, in that order.
 */
package com.zendevia.livestream.example

import android.app.Activity
import android.content.Context
import com.zendevia.common.PlayerMode
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.environmentsettings.EnvironmentConfig
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.EnvironmentSettingsResult
import com.zendevia.environmentsettings.MultiStreamConfig
import com.zendevia.environmentsettings.MultiStreamLayout
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamPlayerFactory
import com.zendevia.livestream.LivestreamPlayerFactoryResult
import com.zendevia.livestream.LivestreamPlayerInitializer
import com.zendevia.livestream.livestreamServiceModule
import com.zendevia.livestream.singlehost.SingleHostLivestreamPlayerInitializer
import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Does a host app's part, with Robolectric as the Android host: loads the library's modules, asks
 * the factory for a player for the input (system properties) and drives it, printing each result.
 */
@RunWith(RobolectricTestRunner::class)
class HostApp {

    /** The host app's own bindings: its Context, environment settings and tracker. */
    fun hostModule(appId: String, layouts: Map<Int, List<MultiStreamLayout>>) = module {
        // Every binding here uses the empty qualifier. The Robolectric application serves as the
        // Context, and it gets the AppCompat theme first so that views built from it use that
        // theme.
        singleProvide(Context::class.java, "") {
            RuntimeEnvironment.getApplication().apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
        }
        // Each fetch returns a Remote result built from the given appId and layouts, so the
        // service never sees a Default result from this host.
        singleProvide(EnvironmentSettingsRepository::class.java, "") {
            object : EnvironmentSettingsRepository {
                override suspend fun fetch() = EnvironmentSettingsResult.Remote(EnvironmentConfig(MultiStreamConfig(appId, layouts)))
            }
        }
        // Each tracking report is only printed.
        singleProvide(LivestreamTracker::class.java, "") {
            object : LivestreamTracker {
                override fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues) = println("tracked: $resolutionValues")
                override fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues) = println("tracked: $startupTimeValues")
                override fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues) = println("tracked: $bufferRatioValues")
                override fun reportError(errorValues: LivestreamTrackingValues.ErrorValues) = println("tracked: $errorValues")
            }
        }
    }

    /** The multi-host module is optional: a host finds its initializer by name. */
    fun multiHostModule() = (
        Class.forName("com.zendevia.livestream.multihost.MultiHostLivestreamPlayerInitializer")
            .getDeclaredConstructor().apply { isAccessible = true }.newInstance() as LivestreamPlayerInitializer
        ).livestreamPlayerModule

    @Test
    fun run() {
        // Reads a system property and turns an absent one into an empty string, so every later
        // check treats a missing input as empty.
        val input = { name: String -> System.getProperty(name).orEmpty() }
        // Keys 1 and 2 each map to a list with as many layouts as the key.
        val layouts = mapOf(
            1 to listOf(MultiStreamLayout(1.0, 1.0, 0.0, 0.0)),
            2 to listOf(MultiStreamLayout(1.0, 0.5, 0.0, 0.0), MultiStreamLayout(1.0, 0.5, 0.5, 0.0)),
        )
        // All modules go in through one call. multiHostModule runs while the arguments are built,
        // and Class.forName throws ClassNotFoundException if the multi-host initializer is not on
        // the classpath.
        GlobalDiScope.loadModules(
            hostModule(input("appId"), layouts),
            livestreamServiceModule,
            SingleHostLivestreamPlayerInitializer().livestreamPlayerModule,
            multiHostModule(),
        )
        // The !! throws if no factory is bound under the empty qualifier.
        val factory = GlobalDiScope.provide(createKey("", LivestreamPlayerFactory::class.java), ParametersHolder())!!
        // A payload exists only when uid parses as an Int. With uid absent or not numeric, the
        // provider info has a null payload, and the factory test shows AGORA then fails with
        // InvalidPayload when only the multi-host module is loaded.
        val payload = input("uid").toIntOrNull()?.let { LivestreamProviderInfo.Payload(input("token"), it) }
        val result = runBlocking {
            // An empty playbackUrl is passed as null. With only the single-host module loaded, the
            // factory test shows AGORA then gives InvalidPlaybackUrl.
            factory.getLivestreamPlayer(input("streamId"), LivestreamProviderInfo(input("provider"), payload), input("playbackUrl").ifEmpty { null })
        }
        val player = (result as? LivestreamPlayerFactoryResult.Success)?.livestreamPlayer
        // Prints the player's class name, or the error result's class name when there is no
        // player.
        println("player: ${(player ?: result).javaClass.simpleName}")
        player ?: return

        // Listeners are added before initialize so they see every later state and mute event.
        player.addLivestreamStateListener { state, id -> println("state: ${state.javaClass.simpleName} ($id)") }
        player.addOnMuteListener { println("muted: $it") }
        val initialization = player.initialize(PlayerMode.FIT_MODE)
        println("initialize: ${initialization.javaClass.simpleName}")
        // Only a successful initialization carries a view. It becomes the content of a set-up
        // Robolectric Activity, so it is attached before the player joins.
        if (initialization is LivestreamInitializationResult.Success) {
            Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(initialization.livestreamView)
        }
        // joinChannel returns at once. The Streaming state comes later, through the engine
        // callback that the player posts to the main looper.
        println("join: ${player.joinChannel().javaClass.simpleName}")
        player.mute()
        player.unmute()
        println("leave: ${player.leaveChannel().javaClass.simpleName}")
        // destroy also leaves the channel first if the player is still joined.
        player.destroy()
        println("destroyed")
    }
}
