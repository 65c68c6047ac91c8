/*
 * Pairs a write method with a stream: setAsRingtone publishes a request, and observers of
 * getRingtoneQuote act on it.
 */
package app.common.core.delegate.ringtone

import androidx.lifecycle.LiveData
import quote.ui.model.QuoteUi
import quote.ui.model.Ringtone

/**
 * Passes a ringtone request on to the screen, which holds the activity the permissions need.
 */
interface RingtoneQuoteDelegate {

    /**
     * ringtoneType is a RingtoneManager type, such as TYPE_RINGTONE or TYPE_NOTIFICATION.
     */
    fun setAsRingtone(quote: QuoteUi, ringtoneType: Int)

    fun getRingtoneQuote(): LiveData<Ringtone>
}
