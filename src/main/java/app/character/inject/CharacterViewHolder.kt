/*
 * Looks up the avatar, name and count views of one grid cell once per holder, so CharacterAdapter
 * can rebind them without searching again.
 */
package app.character.inject

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallato.k.R.id as AppIds
import com.google.android.material.imageview.ShapeableImageView

class CharacterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val avatarView = view.findViewById<ShapeableImageView>(AppIds.avatar)
    val name = view.findViewById<TextView>(AppIds.name)
    val count = view.findViewById<TextView>(AppIds.count)

}
