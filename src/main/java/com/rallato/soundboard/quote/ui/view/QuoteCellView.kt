/*
 * Shows one quote as a card. Both constructors inflate the classic cell layout into the card and
 * apply padding and a ripple foreground. setQuote then either binds a quote or resets the cell to
 * a loading state. Binding fills the avatar, name, text and star image, and wires clicks so each
 * user action reaches the CellInteractionListener with the bound quote. The overflow menu path
 * ends in setAsRingtone. startStarAnimation loops through the view's handler and does nothing when
 * handler is null.
 */
package com.rallato.soundboard.quote.ui.view

import android.content.Context
import android.media.RingtoneManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.rallato.k.R.id as AppIds
import quote.ui.model.QuoteUi
import app.extensions.foregroundPressState
import app.extensions.resetForegroundState
import app.extensions.ripple
import com.google.android.material.imageview.ShapeableImageView
import com.rallato.k.R

class QuoteCellView : CardView {

    constructor(context: Context) : super(context) {
        // The layout must be inflated before any findViewById call in setQuote or
        // startStarAnimation, or those lookups find no child views.
        View.inflate(context, R.layout.cell_quote_classic, this)
        applyStyle()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        View.inflate(context, R.layout.cell_quote_classic, this)
        applyStyle()
    }

    /**
     * A null quote shows the loading text and clears the avatar, name and click listeners, so a
     * recycled cell does not act on the quote an earlier bind set. The star keeps its image.
     */
    fun setQuote(quote: QuoteUi?, onCellInteraction: CellInteractionListener) {
        if (quote == null) {
            showLoadingText()
            findViewById<ShapeableImageView>(R.id.characterAvatar).setImageDrawable(null)
            findViewById<TextView>(R.id.information).text = null
            setOnClickListener(null)
            setOnLongClickListener(null)
            listOf(R.id.star, R.id.share, R.id.overflow).forEach { findViewById<View>(it).setOnClickListener(null) }
        } else {
            bindQuote(quote, onCellInteraction)
        }
    }

    // Alternates the star between pressed and normal state while the cell stays visible.
    fun startStarAnimation() {
        val star = findViewById<ImageView>(R.id.star)

        // lateinit lets starDown refer to starUp before it is assigned. The two Runnables post
        // each other in a cycle: the first press comes after 200 ms, the star stays pressed for
        // 1000 ms, then normal for 500 ms.
        lateinit var starUp: Runnable

        val starDown = Runnable {
            // The loop ends at the first tick where the cell is not VISIBLE. It also ends if
            // handler is null, because postDelayed is then skipped.
            if (visibility == View.VISIBLE) {
                star.foregroundPressState()
                handler?.postDelayed(starUp, 1000)
            }
        }

        starUp = Runnable {
            if (visibility == View.VISIBLE) {
                star.resetForegroundState()
                handler?.postDelayed(starDown, 500)
            }
        }

        handler?.postDelayed(starDown, 200)
    }

    private fun showOverflowMenu(quote: QuoteUi, listener: CellInteractionListener) {
        val overflow = findViewById<ImageView>(AppIds.overflow)
        // The popup is anchored to the overflow icon, so the menu opens next to it.
        val popup = PopupMenu(overflow.context, overflow)
        popup.menuInflater.inflate(R.menu.quote_overflow, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            val type = if (item.itemId == R.id.action_ringtone) RingtoneManager.TYPE_RINGTONE else RingtoneManager.TYPE_NOTIFICATION
            listener.setAsRingtone(quote, type)
            true
        }
        popup.show()
    }

    private fun bindQuote(quote: QuoteUi, listener: CellInteractionListener) {
        val characterAvatar = findViewById<ShapeableImageView>(R.id.characterAvatar)
        // Every bind sets the avatar, name, text and star again, overwriting what an earlier quote
        // left in a recycled cell.
        characterAvatar.setImageResource(quote.characterAvatarDrawableId)

        val information = findViewById<TextView>(R.id.information)
        information.text = quote.characterName


        val quoteText = findViewById<TextView>(R.id.quoteText)
        quoteText.text = quote.citation

        val star = findViewById<ImageView>(R.id.star)
        if (quote.isFavorite) {
            star.setImageResource(R.drawable.ic_action_favorite)
        } else {
            star.setImageResource(R.drawable.ic_not_favorite_24dp)
        }

        // Each lambda captures this quote. Rebinding replaces the listeners, so clicks always act
        // on the latest bound quote.
        setOnClickListener {
            listener.playQuote(quote)
        }

        setOnLongClickListener {
            listener.copyQuote(quote)
            // Returning true consumes the long press, so a click and playQuote do not also fire.
            return@setOnLongClickListener true
        }

        // Only the listener is called here; the star image changes on the next setQuote with the
        // updated isFavorite.
        star.setOnClickListener {
            listener.toggleFavorite(quote)
        }

        findViewById<ImageView>(R.id.share).setOnClickListener {
            listener.shareQuote(quote)
        }

        findViewById<ImageView>(R.id.overflow).setOnClickListener {
            showOverflowMenu(quote, listener)
        }
    }

    private fun showLoadingText() {
        val quoteText = findViewById<TextView>(R.id.quoteText)
        quoteText.text = quoteText.context.getString(R.string.loading)
    }

    private fun applyStyle() {
        val padding = resources.getDimensionPixelOffset(R.dimen.quote_cell_padding)
        // The same dimension is used for all four sides of the card's content padding.
        setContentPadding(padding, padding, padding, padding)

        foreground = context.ripple()
    }
}
