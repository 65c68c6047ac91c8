/*
 * Wraps the quote and the type in a Ringtone, posts it to one SingleLiveEvent and exposes that
 * event read-only through getRingtoneQuote.
 */
package app.common.core.delegate.ringtone

import androidx.lifecycle.LiveData
import com.rallato.soundboard.base.ui.SingleLiveEvent
import quote.ui.model.QuoteUi
import quote.ui.model.Ringtone

class RingtoneQuoteDelegateImpl : RingtoneQuoteDelegate {

    private val ringtoneQuote = SingleLiveEvent<Ringtone>()

    override fun setAsRingtone(quote: QuoteUi, ringtoneType: Int) {
        // Setting value on LiveData must happen on the main thread.
        ringtoneQuote.value = Ringtone(quote, ringtoneType)
    }

    override fun getRingtoneQuote(): LiveData<Ringtone> = ringtoneQuote
}
