/*
 * Declares how a quote screen opens a character's detail view.
 */
package com.rallato.soundboard.quote.ui.activity

import com.rallato.soundboard.character.model.Character

interface QuoteNavigator {
    fun showCharacter(quoteListActivity: QuoteListActivity, character: Character)
}
