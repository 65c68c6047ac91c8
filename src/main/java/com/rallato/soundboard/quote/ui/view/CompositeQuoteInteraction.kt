/*
 * Implements the combined cell listener by forwarding each call and each LiveData read to one of
 * five injected delegates, with no logic or state of its own. Because calls pass straight through,
 * any ordering, threading or side effect comes from whichever delegate owns that member.
 */
package com.rallato.soundboard.quote.ui.view

import androidx.lifecycle.LiveData
import app.quote.clipboard.QuoteCopier
import app.quote.favorite.QuoteFavoriteToggler
import app.common.core.delegate.play.PlayQuoteDelegate
import app.common.core.delegate.ringtone.RingtoneQuoteDelegate
import app.common.core.delegate.share.ShareQuoteDelegate
import quote.ui.model.QuoteUi
import quote.ui.model.Ringtone
import app.rating.model.RatingResponse

class CompositeQuoteInteraction(
    private val copyTextDelegate: QuoteCopier,
    private val favoriteQuoteDelegate: QuoteFavoriteToggler,
    private val shareQuoteDelegate: ShareQuoteDelegate,
    private val ringtoneQuoteDelegate: RingtoneQuoteDelegate,
    private val playQuoteDelegate: PlayQuoteDelegate
) : CellInteractionListener {

    override fun copyQuote(quote: QuoteUi) {
        copyTextDelegate.copyQuote(quote)
    }

    /**
     * The ringtoneType is passed on unchanged; QuoteCellView sends RingtoneManager.TYPE_RINGTONE
     * or TYPE_NOTIFICATION here.
     */
    override fun setAsRingtone(quote: QuoteUi, ringtoneType: Int) {
        ringtoneQuoteDelegate.setAsRingtone(quote, ringtoneType)
    }

    override fun shareQuote(quote: QuoteUi) {
        shareQuoteDelegate.shareQuote(quote)
    }

    override fun getRingtoneQuote(): LiveData<Ringtone> {
        return ringtoneQuoteDelegate.getRingtoneQuote()
    }

    /**
     * Volume, rating and playback events all come from the play delegate.
     */
    override val checkPlayable: LiveData<QuoteUi>
        get() = playQuoteDelegate.checkPlayable

    /**
     * Custom getters re-read the delegate property on each access, so nothing is cached here and
     * observers always get the delegate's own LiveData.
     */
    override val volume: LiveData<Int>
        get() = playQuoteDelegate.volume

    override val ratingPopup: LiveData<QuoteUi>
        get() = playQuoteDelegate.ratingPopup

    override fun getRatingRequest(): LiveData<Boolean> {
        return playQuoteDelegate.getRatingRequest()
    }

    override fun onRatingResponse(ratingResponse: RatingResponse) {
        playQuoteDelegate.onRatingResponse(ratingResponse)
    }

    override fun playQuote(quote: QuoteUi) {
        playQuoteDelegate.playQuote(quote)
    }

    override fun activateVolume(quote: QuoteUi) {
        playQuoteDelegate.activateVolume(quote)
    }

    override fun toggleFavorite(quote: QuoteUi) {
        favoriteQuoteDelegate.toggleFavorite(quote)
    }

    /**
     * Copy events are read from the copier delegate, not the play delegate, unlike the LiveData
     * properties above.
     */
    override val copiedQuote: LiveData<QuoteUi>
        get() = copyTextDelegate.copiedQuote
}
