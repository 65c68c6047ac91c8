package com.rallato.soundboard.base.ui

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * A screen with a bottom navigation bar and an app bar, which snackbars and centred views avoid.
 */
interface BottomNavAppBarHost {
    val bottomNavigationView: BottomNavigationView

    val appBarLayout: AppBarLayout
}
