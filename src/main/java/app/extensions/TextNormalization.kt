/*
 * Normalizes text for searching. removeAccents decomposes characters and strips combining marks,
 * and searchableForm builds on it by deleting four punctuation marks and trimming the ends.
 */
package app.extensions

import java.text.Normalizer

/**
 * Transforms this string to a none accented format. The transformed version contains no accents.
 */
fun String.removeAccents(): String {
    // NFD splits "é" into "e" plus a combining accent, which the regex then deletes.
    val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    // The + removes a run of several marks in one match, as with a letter that carries two
    // accents.
    val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return regex.replace(normalizedString, "")
}

/**
 * Removes accents and the punctuation ',', '.', '…' and ':' from the string and trims it. This
 * method simply makes a string search-friendly.
 */
fun String.searchableForm(): String {
    val accentRemoved = this.removeAccents()

    // remove things like ',', '.', '…'
    val punctuationRemoved = "[,.…:]".toRegex().replace(
        accentRemoved,
        ""
    )

    // For example, " Café, oui… " becomes "Cafe oui". Punctuation other than these four marks is
    // kept.
    return punctuationRemoved.trim()
}
