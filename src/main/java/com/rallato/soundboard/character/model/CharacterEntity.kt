/*
 * Pairs a character identifier with a count and makes the pair parcelable, storing the enum by its
 * constant name and restoring it through valueOf.
 */
package com.rallato.soundboard.character.model

import android.os.Parcel
import android.os.Parcelable

open class CharacterEntity(
    val characterIdentifier: CharacterIdentifier,
    val count: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written as its name string; when reading, valueOf throws if that name
        // matches no CharacterIdentifier constant.
        parcel.writeString(characterIdentifier.name)
        parcel.writeInt(count)
    }

    class CharacterEntityCreator : Parcelable.Creator<CharacterEntity> {
        override fun createFromParcel(source: Parcel): CharacterEntity {
            return CharacterEntity(
                characterIdentifier = CharacterIdentifier.valueOf(source.readString()!!),
                count = source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CharacterEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CharacterEntity> = CharacterEntityCreator()
    }
}
