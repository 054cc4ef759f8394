package app.taltavan.ui.login

import androidx.appcompat.app.AppCompatActivity

/**
 * Only the app variant is read here: the system properties app.vitok (the streamer app) and
 * app.newUI (the new home UI) choose it, both off by default.
 */
class LoginActivity : AppCompatActivity() {
    companion object {
        fun isVitok() = java.lang.Boolean.getBoolean("app.vitok")
        fun isNewUIApp() = java.lang.Boolean.getBoolean("app.newUI")
    }
}
