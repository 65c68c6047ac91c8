/*
 * Wraps a SeasonIdentifier so a season can travel in a Parcel. writeToParcel stores the enum name,
 * and the creator rebuilds the entity with valueOf. Equality and hashCode depend only on the id.
 */
package com.rallato.soundboard.season.model

import android.os.Parcel
import android.os.Parcelable
import com.rallato.soundboard.importation.usecase.SeasonIdentifier

class SeasonEntity(
    val id: SeasonIdentifier
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the enum name is written, so createFromParcel reads exactly one string back.
        parcel.writeString(id.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator()
    }

    class ParcelableCreator : Parcelable.Creator<SeasonEntity> {
        override fun createFromParcel(source: Parcel): SeasonEntity {
            // !! throws on a null string, and valueOf throws IllegalArgumentException if the name
            // matches no SeasonIdentifier constant.
            return SeasonEntity(SeasonIdentifier.valueOf(source.readString()!!))
        }

        override fun newArray(size: Int): Array<SeasonEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is SeasonEntity && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "SeasonEntity(id=$id)"
    }
}
