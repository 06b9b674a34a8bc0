package startup

import android.content.Context
import androidx.emoji2.text.EmojiCompat

/**
 * Sets up the libraries the app shares across screens. EmojiCompat is started here, with the
 * font provider the device offers; without one it stays unconfigured and the emoji helpers pass
 * text through unchanged.
 */
object AppInitializer {
    fun initialize(context: Context) {
        // Repeated calls, such as from several screens, leave the first configuration in place.
        if (!EmojiCompat.isConfigured()) {
            EmojiCompat.init(context.applicationContext)
        }
    }
}
