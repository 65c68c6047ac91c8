/*
 * Stands in for a pre-Android 10 media provider so the app's path-based MediaStore lookups can run
 * under Robolectric. Inserts append to an in-memory list and get the list position as their id.
 * Queries look that position up again by the _data path. Updates and deletes leave the rows
 * unchanged.
 */
package com.rallato.soundboard

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

/**
 * The device's MediaStore as Android 9 and earlier keep it: each row names its file by path in
 * _data, which Robolectric's own media provider refuses.
 */
class LegacyMediaStore : ContentProvider() {

    /**
     * Inserted rows in insert order; a row's id is its 1-based position in this list.
     */
    val rows = mutableListOf<ContentValues>()

    /**
     * No setup is needed; returning true tells the framework the provider loaded.
     */
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copies the values, so later changes to the caller's ContentValues do not alter the
        // stored row.
        rows += ContentValues(values)
        // The id is the new list size, so the first insert gets id 1 and the third gets id 3,
        // matching the index + 1 that query returns.
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    /** Answers the lookup of a row by its path, the only query made of it. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns._ID)).apply {
            // The selection text is ignored and only the single argument, the path, is compared.
            // single() throws unless exactly one argument is passed. A match at index 0 yields id
            // 1, the same id its insert returned.
            rows.forEachIndexed { index, row -> if (row.getAsString(MediaStore.MediaColumns.DATA) == args?.single()) addRow(arrayOf(index + 1L)) }
        }

    /**
     * Every row is reported as MP3 audio, whatever the URI.
     */
    override fun getType(uri: Uri) = "audio/mpeg"

    /**
     * Reports zero rows changed and changes nothing.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    /**
     * Reports zero rows deleted and keeps every row.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
