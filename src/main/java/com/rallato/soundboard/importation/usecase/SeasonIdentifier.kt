/*
 * Lists the season identifiers a quote can belong to, each paired with its title text.
 */
package com.rallato.soundboard.importation.usecase

enum class SeasonIdentifier(val title: String) {
    LIVRE_I("Livre I"),
    LIVRE_II("Livre II"),
    LIVRE_III("Livre III"),
    LIVRE_IV("Livre IV"),
    LIVRE_V("Livre V"),
    LIVRE_VI("Livre VI"),
    TEASER("Teaser Kaamelott Le Film volet 1")
}
