package com.amazonaws.ivs.player

/**
 * Plays the IVS engine's part in tests: its events go to the listeners that the code added to the
 * player, and its values are built with the SDK's package-private constructors.
 */
object IvsEngine {
    @Suppress("UNCHECKED_CAST")
    fun listeners(player: Player): List<Player.Listener> =
        MediaPlayer::class.java.getDeclaredField("listeners").apply { isAccessible = true }
            .get(player).let { (it as Set<Player.Listener>).toList() }

    fun emit(player: Player, event: Player.Listener.() -> Unit) = listeners(player).forEach(event)

    fun textCue(text: String) = TextCue(0L, 0L, 0f, 0f, 0f, 0, text)

    fun error(code: Int, message: String) = PlayerException("source", ErrorType.ERROR, code, message)
}
