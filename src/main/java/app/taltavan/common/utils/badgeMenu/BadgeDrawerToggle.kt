/*
 * Replaces the toggle's arrow drawable with a subclass that draws a red dot over the normal icon.
 * setBadgeEnabled flips the flag and invalidates the drawable, so the next draw shows or hides the
 * dot.
 */
package app.taltavan.common.utils.badgeMenu

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The drawer toggle whose arrow can carry a red dot telling that something in the drawer is new.
 */
class BadgeDrawerToggle(
    activity: Activity,
    drawerLayout: DrawerLayout,
    toolbar: Toolbar,
    @StringRes openDrawerContentDescRes: Int,
    @StringRes closeDrawerContentDescRes: Int
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes) {

    private val badgeDrawable = BadgeDrawerArrowDrawable(toolbar)

    init {
        // Set in init, so the toggle uses the badge drawable from its first sync.
        drawerArrowDrawable = badgeDrawable
    }

    fun setBadgeEnabled(enabled: Boolean) {
        badgeDrawable.badgeEnabled = enabled
        badgeDrawable.invalidateSelf()
    }

    private class BadgeDrawerArrowDrawable(toolbar: Toolbar) : DrawerArrowDrawable(toolbar.context) {
        var badgeEnabled = false
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            if (badgeEnabled) {
                val b = bounds
                // With 48×48 bounds at the origin, the dot is centred at (40.8, 7.2) with radius
                // 7.2, touching the top and right edges.
                canvas.drawCircle(b.right - b.width() * 0.15f, b.top + b.height() * 0.15f, b.width() * 0.15f, paint)
            }
        }
    }
}
