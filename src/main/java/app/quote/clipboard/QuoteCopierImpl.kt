/*
 * Puts a quote's citation on the system clipboard, using the app name as the clip label. It then
 * logs a quote_copied analytics event and emits the quote to observers of copiedQuote.
 */
package app.quote.clipboard

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.LiveData
import app.analytics.AnalyticsTracker
import app.analytics.toQuoteBundle
import com.rallato.k.R
import com.rallato.soundboard.base.ui.SingleLiveEvent
import quote.ui.model.QuoteUi

class QuoteCopierImpl(
    private val application: Application,
    private val clipboardManager: ClipboardManager,
    private val analyticsWrapper: AnalyticsTracker,

    ) : QuoteCopier {

    private val mutableCopiedQuote = SingleLiveEvent<QuoteUi>()
    override val copiedQuote: LiveData<QuoteUi> = mutableCopiedQuote

    override fun copyQuote(quote: QuoteUi) {
        val clip = ClipData.newPlainText(
            application.getString(R.string.app_name),
            quote.citation
        )
        clipboardManager.setPrimaryClip(clip)

        analyticsWrapper.logEvent("quote_copied", toQuoteBundle(quote))
        // This is emitted last, so observers hear of the copy only after the clip is set;
        // assigning value must happen on the main thread.
        mutableCopiedQuote.value = quote
    }

}
