/*
 * Parcelable value object with a narrower set of quote data than QuoteEntity: name, file name,
 * favorite flag, play count, character, season and id. writeToParcel and
 * QuoteEntityDetailsCreator.createFromParcel must stay in the same field order. That order differs
 * from QuoteEntity's, since favorite and playingCount come before the identifiers, so the two
 * classes' parcels are not interchangeable.
 */
package com.rallato.soundboard.quote.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.rallato.soundboard.character.model.CharacterIdentifier
import com.rallato.soundboard.importation.usecase.SeasonIdentifier

/**
 * Every parameter is required; unlike QuoteEntity there are no defaults and no tags, batch or
 * ordering fields.
 */
class QuoteEntityDetails(
    val name: String,
    val fileName: String,
    val favorite: Boolean,
    val playingCount: Int,
    val characterId: CharacterIdentifier,
    val seasonId: SeasonIdentifier,
    val id: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All seven fields take part, so a change in favorite or playingCount alone makes two
     * instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteEntityDetails) return false

        if (name != other.name) return false
        if (fileName != other.fileName) return false
        if (favorite != other.favorite) return false
        if (playingCount != other.playingCount) return false
        if (characterId != other.characterId) return false
        if (seasonId != other.seasonId) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Fields are combined in constructor order with a multiplier of 31, using the same fields as
     * equals so that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + (if (favorite) 1 else 0)
        result = 31 * result + playingCount
        result = 31 * result + characterId.hashCode()
        result = 31 * result + seasonId.hashCode()
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "QuoteEntityDetails(name=$name, fileName=$fileName, favorite=$favorite, playingCount=$playingCount, characterId=$characterId, seasonId=$seasonId, id=$id)"
    }

    /**
     * The write order here is name, fileName, favorite as 1 or 0, playingCount, character name,
     * season name, id, and createFromParcel depends on it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(fileName)
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(playingCount)
        dest.writeString(characterId.name)
        dest.writeString(seasonId.name)
        dest.writeInt(id)
    }

    companion object {
        /**
         * This must stay a static field named CREATOR for Android to rebuild instances from a
         * parcel.
         */
        @JvmField val CREATOR = QuoteEntityDetailsCreator()
    }

    class QuoteEntityDetailsCreator : Parcelable.Creator<QuoteEntityDetails> {
        override fun newArray(size: Int): Array<QuoteEntityDetails?> {
            return arrayOfNulls(size)
        }

        /**
         * Any nonzero int reads back as favorite; an unknown enum name makes valueOf throw, and a
         * null string fails the not-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): QuoteEntityDetails {
            return QuoteEntityDetails(
                parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    CharacterIdentifier.valueOf(parcel.readString()!!),
                    SeasonIdentifier.valueOf(parcel.readString()!!),
                    parcel.readInt()
            )
        }
    }
}
