/*
 * Room database base class that exposes three DAOs: characters, quotes and seasons, each through
 * an abstract getter.
 */
package com.rallato.soundboard.base.db

import androidx.room.RoomDatabase
import app.character.db.CharacterEntityDao
import app.quote.repository.dao.QuoteDao
import app.season.service.SeasonRepository

abstract class SoundBoxDb : RoomDatabase() {
    abstract fun getCharacterDao(): CharacterEntityDao
    abstract fun getQuoteDao(): QuoteDao
    abstract fun getSeasonDao(): SeasonRepository
}
