/*
 * Holds one character's display data and flattens it into an Android Parcel field by field, with
 * the nested creator reading the fields back in the same order so the object can be passed between
 * components.
 */
package com.rallato.soundboard.character.model

import android.os.Parcel
import android.os.Parcelable

data class Character(
    val id: Int,
    val name: String,
    val position: Int,
    val avatarDrawableId: Int,
    val quoteCount: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written as id, name, position, avatar, count; createFromParcel must read them in
     * exactly this order or values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(position)
        parcel.writeInt(avatarDrawableId)
        parcel.writeInt(quoteCount)
    }

    class CharacterCreator : Parcelable.Creator<Character> {
        override fun createFromParcel(source: Parcel): Character {
            return Character(
                id = source.readInt(),
                name = source.readString()!!,
                position = source.readInt(),
                avatarDrawableId = source.readInt(),
                quoteCount = source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Character?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Character> = CharacterCreator()
    }
}
