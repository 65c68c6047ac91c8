/*
 * Pairs a display-ready quote with an integer ringtone type.
 */
package quote.ui.model

data class Ringtone(val quote: QuoteUi, val ringtoneType: Int)
