/*
 * Tells DiffUtil that two Character entries are the same item when their ids match, and unchanged
 * only when they are equal.
 */
package com.rallato.soundboard.base.ui

import androidx.recyclerview.widget.DiffUtil
import com.rallato.soundboard.character.model.Character

class CharacterDiffCallback : DiffUtil.ItemCallback<Character>() {
    override fun areItemsTheSame(oldItem: Character, newItem: Character): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Character, newItem: Character): Boolean = oldItem == newItem
}
