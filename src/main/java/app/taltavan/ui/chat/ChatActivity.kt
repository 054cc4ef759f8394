package app.taltavan.ui.chat

import androidx.appcompat.app.AppCompatActivity

/**
 * The chat screen; others tell it to reload through refresh.
 */
class ChatActivity : AppCompatActivity() {
    companion object {
        var refresh = false
    }
}
