/*
 * DiffUtil callback for QuoteUi lists: same item when ids match, same contents only when the
 * objects are equal.
 */
package com.rallato.soundboard.base.ui

import androidx.recyclerview.widget.DiffUtil
import quote.ui.model.QuoteUi

class QuoteDiffCallback : DiffUtil.ItemCallback<QuoteUi>() {
    override fun areItemsTheSame(oldItem: QuoteUi, newItem: QuoteUi): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: QuoteUi, newItem: QuoteUi): Boolean = oldItem == newItem
}
