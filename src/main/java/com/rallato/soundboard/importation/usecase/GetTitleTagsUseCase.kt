/*
 * Joins the searchable forms of title, character and season with spaces, then appends extra
 * spellings when the text contains certain words; each check also sees what earlier checks
 * appended.
 */
package com.rallato.soundboard.importation.usecase

import app.extensions.searchableForm

class GetTitleTagsUseCase() {
    fun buildSearchableTitle(quoteTitle: String, characterName: String, seasonName: String): String {
        return "${quoteTitle.searchableForm()} ${characterName.searchableForm()} ${seasonName.searchableForm()}".let {
            if (it.contains("Attila")) "$it Atila" else it
        }.let {
            if (it.contains("c'est")) "$it cest c est" else it
        }.let {
            if (it.contains("PIEEEEEDS")) "$it pieds" else it
        }
    }
}
