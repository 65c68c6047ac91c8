/*
 * Builds an ACTION_SEND intent carrying the quote's file URI from FileManager and launches a
 * chooser titled with the quote's citation. It then logs a quote_shared analytics event with the
 * quote bundle.
 */
package app.common.core.delegate.share

import android.app.Application
import android.content.Intent
import app.analytics.AnalyticsTracker
import app.analytics.toQuoteBundle
import com.rallato.soundboard.base.share.FileManager
import quote.ui.model.QuoteUi

class ShareQuoteDelegateImpl(
    private val application: Application,
    private val fileManager: FileManager,
    private val analyticsWrapper: AnalyticsTracker
) : ShareQuoteDelegate {

    /**
     * Started from the application, so the chooser runs in a new task.
     */
    override fun shareQuote(quote: QuoteUi) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "audio/mpeg"
            putExtra(Intent.EXTRA_STREAM, fileManager.getShareUri(quote))
            // The read grant lets the receiving app open the content URI without holding a
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        application.startActivity(
            Intent.createChooser(shareIntent, quote.citation).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // Logged only after startActivity returns, so a launch that throws skips the event.
        analyticsWrapper.logEvent("quote_shared", toQuoteBundle(quote))
    }
}
