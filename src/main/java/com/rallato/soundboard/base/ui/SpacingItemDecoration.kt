/*
 * Adds even spacing around RecyclerView items in grid and linear layouts; any other layout manager
 * gets no offsets.
 */
package com.rallato.soundboard.base.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // GridLayoutManager is a LinearLayoutManager, so the grid branch has to be tested first.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val position = parent.getChildAdapterPosition(view)
                val column = position % layoutManager.spanCount

                // Spacing is split so that each column gives up the same width and each gap equals
                // spacing. For example, with spacing 12 and spanCount 3, column 0 gets left 12 and
                // right 4, column 1 gets 8 and 8, and column 2 gets 4 and 12.
                outRect.left = spacing - column * spacing / layoutManager.spanCount
                outRect.right = (column + 1) * spacing / layoutManager.spanCount

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // rows end up one spacing apart.
                if (position < layoutManager.spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            }
            is LinearLayoutManager -> when (parent.getChildAdapterPosition(view)) {
                // Only the first item gets top spacing, and later items rely on the bottom spacing
                // of the item above.
                0 -> {
                    outRect.top = spacing
                    outRect.left = spacing
                    outRect.right = spacing
                    outRect.bottom = spacing
                }
                else -> {
                    outRect.left = spacing
                    outRect.right = spacing
                    outRect.bottom = spacing
                }
            }
        }
    }
}
