/*
 * A paged list adapter that shows each QuoteUi in a fresh QuoteCellView and works out list changes
 * with a diff callback run by an async differ.
 */
package app.quote.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import app.extensions.createAsyncDiffer
import com.rallato.soundboard.base.ui.QuoteDiffCallback
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import com.rallato.soundboard.quote.ui.view.QuoteCellView
import quote.ui.model.QuoteUi

class QuoteAdapter(private val quoteCellInteraction: CellInteractionListener) :
    PagedListAdapter<QuoteUi, QuoteViewHolder>(createAsyncDiffer(QuoteDiffCallback())) {

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet, and that null is passed on
        // to the cell.
        holder.bind(getItem(position), quoteCellInteraction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
        // There is one view type, so every row is a QuoteCellView built in code.
        val quoteCell = QuoteCellView(parent.context)
        return QuoteViewHolder(quoteCell)
    }
}
