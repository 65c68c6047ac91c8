/*
 * Looks up the view's CoordinatorLayout behavior and, when it is an
 * ExpandableHideBottomViewOnScrollBehavior, asks it to show the view. With a null or any other
 * behavior, nothing happens.
 */
package app.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rallato.soundboard.base.ui.ExpandableHideBottomViewOnScrollBehavior

/**
 * Expands the bottom navigation view.
 */
fun BottomNavigationView.expand() {
    // Throws ClassCastException unless the view's direct parent is a CoordinatorLayout.
    val params = layoutParams as CoordinatorLayout.LayoutParams
    val behavior = params.behavior

    if (behavior is ExpandableHideBottomViewOnScrollBehavior<*>) {
        // The is check cannot see the type argument, hence the unchecked cast to the view's own
        // type.
        @Suppress("UNCHECKED_CAST")
        (behavior as ExpandableHideBottomViewOnScrollBehavior<BottomNavigationView>).showChild(this)
    }
}
