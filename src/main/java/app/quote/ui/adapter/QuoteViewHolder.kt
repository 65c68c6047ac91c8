/*
 * Holds one QuoteCellView and hands it the quote to show, along with the listener for taps on it.
 */
package app.quote.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import com.rallato.soundboard.quote.ui.view.QuoteCellView
import quote.ui.model.QuoteUi

class QuoteViewHolder(private val quoteCellView: QuoteCellView) :
    RecyclerView.ViewHolder(quoteCellView) {

    fun bind(quote: QuoteUi?, onCellInteraction: CellInteractionListener) {

        // quote may be null for a paging placeholder.
        quoteCellView.setQuote(quote, onCellInteraction)
    }
}
