/*
 * Parcelable value object holding one quote's stored data: its name, audio file name, character,
 * season, tags, batch number, ordering, favorite flag, play count and id. writeToParcel and
 * QuoteEntityCreator.createFromParcel form a pair that must write and read the ten fields in the
 * same order. The two identifier enums travel as their constant names, and the boolean travels as
 * an int.
 */
package com.rallato.soundboard.quote.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.SeasonIdentifier

/**
 * Only the first six parameters are required; defaultOrder, playingCount and id default to 0 and
 * favorite defaults to false.
 */
class QuoteEntity(
        val name: String,
        val fileName: String,
        val characterId: CharacterIdentifier,
        val seasonId: SeasonIdentifier,
        val quoteTags: String,
        val batch: Int,
        val defaultOrder: Int = 0,
        val favorite: Boolean = false,
        val playingCount: Int = 0,
        val id: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality covers all ten fields, so the same quote with a different playingCount or favorite
     * flag is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteEntity) return false

        if (name != other.name) return false
        if (fileName != other.fileName) return false
        if (characterId != other.characterId) return false
        if (seasonId != other.seasonId) return false
        if (quoteTags != other.quoteTags) return false
        if (batch != other.batch) return false
        if (defaultOrder != other.defaultOrder) return false
        if (favorite != other.favorite) return false
        if (playingCount != other.playingCount) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Each field is folded in with a multiplier of 31, matching the fields used by equals, with
     * favorite counted as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + characterId.hashCode()
        result = 31 * result + seasonId.hashCode()
        result = 31 * result + quoteTags.hashCode()
        result = 31 * result + batch
        result = 31 * result + defaultOrder
        result = 31 * result + (if (favorite) 1 else 0)
        result = 31 * result + playingCount
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "QuoteEntity(name=$name, fileName=$fileName, characterId=$characterId, seasonId=$seasonId, quoteTags=$quoteTags, batch=$batch, defaultOrder=$defaultOrder, favorite=$favorite, playingCount=$playingCount, id=$id)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(fileName)
        // Each enum is written by its constant name; createFromParcel turns it back with valueOf,
        // which throws if the name no longer exists.
        dest.writeString(characterId.name)
        dest.writeString(seasonId.name)
        dest.writeString(quoteTags)
        dest.writeInt(batch)
        dest.writeInt(defaultOrder)
        // Parcel has no plain boolean write here, so true becomes 1 and false becomes 0, and the
        // reader treats any nonzero value as true.
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(playingCount)
        dest.writeInt(id)
    }

    companion object {
        @JvmField val CREATOR = QuoteEntityCreator()
    }

    class QuoteEntityCreator : Parcelable.Creator<QuoteEntity> {
        override fun newArray(size: Int): Array<QuoteEntity?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads follow writeToParcel's order exactly; any shift would assign values to the wrong
         * fields. A null string read throws because of the not-null assertions.
         */
        override fun createFromParcel(parcel: Parcel): QuoteEntity {
            return QuoteEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                CharacterIdentifier.valueOf(parcel.readString()!!),
                SeasonIdentifier.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }
    }
}
