package com.rallato.soundboard.base.ui

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Either getter may return null, so callers must handle a host without that view.
 */
interface BottomNavAppBarHost {
    fun getBottomNavigationView(): BottomNavigationView?

    fun getAppBarLayout(): AppBarLayout?
}
