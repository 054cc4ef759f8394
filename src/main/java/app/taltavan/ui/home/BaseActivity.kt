/*
 * A base for screens that use view binding. The subclass supplies inflateLayout, and onCreate
 * assigns binding and sets it as the content, so subclass code placed after super.onCreate can use
 * binding. The role checks reread the stored role on each access.
 */
package app.taltavan.ui.home

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.taltavan.common.utils.Constants
import app.taltavan.common.utils.sharedpref.SharedPref

/**
 * Inflates the screen's binding as its content and tells the signed-in role (USER_ROLE, a
 * Constants.ROLE name; a user when none is stored).
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * lateinit, so reading it before super.onCreate has run throws.
     */
    lateinit var binding: B

    abstract fun inflateLayout(layoutInflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateLayout(layoutInflater)
        setContentView(binding.root)
    }

    private val role: String
        get() = SharedPref.getString(this, "USER_ROLE") ?: Constants.ROLE.USER.name

    fun isStreamer() = role == Constants.ROLE.STREAMER.name

    val isAgent: Boolean
        get() = role == Constants.ROLE.AGENT.name

    val isUser: Boolean
        get() = role == Constants.ROLE.USER.name

    fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        val params = activity.window.attributes
        // For example, flags 0b0110 with bits 0b0010 and on false give 0b0100. Writing the
        // attributes back is what applies the change.
        params.flags = if (on) params.flags or bits else params.flags and bits.inv()
        activity.window.attributes = params
    }
}
