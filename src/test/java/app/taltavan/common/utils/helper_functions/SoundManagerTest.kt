/*
 * Checks how SoundManager drives MediaPlayer, using Robolectric's shadow players. Each resource
 * URI is registered with a duration so its player can be prepared. A create listener records every
 * player and makes wrong-state calls behave as on a device. After each playSound and after
 * release, the test asserts that exactly one player exists, with the expected source and state.
 */
package app.taltavan.common.utils.helper_functions

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.taltavan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SoundManagerTest {

    /**
     * A caller plays an app resource, then another (the player is reset and plays the new one),
     * then releases the player. The players act as real ones do in a wrong state.
     */
    @Test
    fun playsResourceResetsForTheNextAndReleases() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        // Builds the same data source form that the player receives, so the registered media info
        // and the assertions match it.
        val source = { id: Int -> DataSource.toDataSource(ctx, Uri.parse("android.resource://app.tm/$id")) }
        for (id in listOf(R.drawable.ic_nav_home, R.drawable.ic_nav_chat)) ShadowMediaPlayer.addMediaInfo(source(id), ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = InvalidStateBehavior.EMULATE; players.add(shadow) }
        val sounds = SoundManager(ctx)

        sounds.playSound(R.drawable.ic_nav_home)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if playSound created more than one player.
        assertEquals(source(R.drawable.ic_nav_home) to State.STARTED, players.single().dataSource to players.single().state)

        sounds.playSound(R.drawable.ic_nav_chat)
        shadowOf(Looper.getMainLooper()).idle()
        // The same single player now carries the new source, so the second sound reuses the player
        // instead of creating another.
        assertEquals(source(R.drawable.ic_nav_chat) to State.STARTED, players.single().dataSource to players.single().state)

        sounds.release()
        assertEquals(State.END, players.single().state)
    }
}
