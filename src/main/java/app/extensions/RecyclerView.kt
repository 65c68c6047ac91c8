package app.extensions

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallato.k.R
import com.rallato.soundboard.base.ui.SpacingItemDecoration

/**
 * Applies a common value for the SpacingItemDecoration and layout manager to show the items in
 * form of a grid whose column count comes from R.integer.col_count.
 */
fun RecyclerView.applyQuoteUi() {
    // Item changes are assumed never to change the RecyclerView's own size.
    setHasFixedSize(true)

    context?.let { context ->

        layoutManager = GridLayoutManager(
            context,
            context.resources.getInteger(R.integer.col_count),
            RecyclerView.VERTICAL,
            false
        )

        // Adds a decoration on every call, so calling this twice doubles the spacing.
        addItemDecoration(
            SpacingItemDecoration(context.resources.getDimensionPixelOffset(R.dimen.quote_cell_spacing))
        )
    }
}

/**
 * Writes nothing when there is no layout manager or it saves no state, which leaves any earlier
 * value under bundleKey.
 */
fun RecyclerView.saveStateInto(bundle: Bundle, bundleKey: String = RecyclerStateKeys.BUNDLE_KEY) {
    this.layoutManager
        ?.onSaveInstanceState()
        ?.let { recyclerViewState ->
            bundle.putParcelable(bundleKey, recyclerViewState)
        }
}
