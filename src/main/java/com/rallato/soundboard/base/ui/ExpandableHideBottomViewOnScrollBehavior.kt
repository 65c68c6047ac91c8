/*
 * Adds showChild to the Material hide-on-scroll behaviour, which slides the hidden bottom view
 * back up on demand.
 */
package com.rallato.soundboard.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior

class ExpandableHideBottomViewOnScrollBehavior<V : View>(
    context: Context?,
    attr: AttributeSet?
) : HideBottomViewOnScrollBehavior<V>(context, attr) {
    fun showChild(child: V) {
        slideUp(child)
    }
}
