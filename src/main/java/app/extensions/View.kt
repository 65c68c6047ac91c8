package app.extensions

import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.rallato.soundboard.base.ui.BottomNavAppBarHost

/**
 * Sets the view to a pressed-state color. Setting this on views with a ripple effect alters their
 * item color.
 */
fun View.foregroundPressState() {
    // Does nothing below API 23. background must be non-null, or this throws.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        background.setState(intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
        ))
    }
}

fun View.resetForegroundState() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // An empty state array returns the drawable to its default, unpressed look.
        background.setState(intArrayOf())
    }
}

/**
 * Constructs a "snack" in the view's context (a snackBar).
 */
fun View.snack(
        text: String,
        actionText: String,
        duration: Int = Snackbar.LENGTH_LONG,
        onActionClick: Snackbar.() -> Unit
): Snackbar {
    val snackBar = Snackbar.make(this, text, duration)

    // Throws ClassCastException unless Snackbar.make found a CoordinatorLayout parent.
    snackBar.view.let { snackbarview ->
        val params = snackbarview.layoutParams as CoordinatorLayout.LayoutParams
        // Align the snackbar above the bottomNavigationView, if this view is hosted inside MainActivity.
        when(val activity = snackbarview.context.activity()) {
            is BottomNavAppBarHost -> {
                // Only hosts of type BottomNavAppBarHost get the anchor. Other activities keep the
                // default bottom placement.
                params.apply {
                    anchorId = activity.bottomNavigationView.id
                    anchorGravity = Gravity.TOP
                    gravity = Gravity.TOP
                }
            }
        }
    }

    // onActionClick receives this same snackbar, so it can dismiss or change it.
    val action = View.OnClickListener { onActionClick(snackBar) }
    snackBar.setAction(actionText, action)
    // Already shown on return. Use the returned snackbar to dismiss it or change it further.
    snackBar.show()
    return snackBar
}
