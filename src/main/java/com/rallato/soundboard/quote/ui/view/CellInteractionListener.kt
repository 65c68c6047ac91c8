/*
 * Combines the copy, favorite, share, ringtone and play contracts into one listener type, so a
 * quote cell needs a single object for every action.
 */
package com.rallato.soundboard.quote.ui.view

import app.quote.clipboard.QuoteCopier
import app.quote.favorite.QuoteFavoriteToggler
import app.common.core.delegate.play.PlayQuoteDelegate
import app.common.core.delegate.ringtone.RingtoneQuoteDelegate
import app.common.core.delegate.share.ShareQuoteDelegate

interface CellInteractionListener : QuoteCopier,
    QuoteFavoriteToggler,
    ShareQuoteDelegate,
    RingtoneQuoteDelegate,
    PlayQuoteDelegate
