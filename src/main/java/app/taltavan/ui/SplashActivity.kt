package app.taltavan.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.taltavan.R
import app.taltavan.ui.home.HomeActivity
import app.taltavan.ui.login.LoginActivity

/**
 * The launcher. The user app goes on to the home screen; the streamer app (Vitok), whose home the
 * home screen hands back here, stays on the splash.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (!LoginActivity.isVitok()) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
