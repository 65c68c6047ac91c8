/*
 * Binds paged Character items into grid cells that show the avatar, the name and a pluralised
 * quote count. Tapping a bound cell logs a character_selection analytics event and then asks the
 * QuoteNavigator to open that character.
 */
package app.character.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import app.analytics.toCharacterBundle
import app.extensions.createAsyncDiffer
import com.google.firebase.analytics.FirebaseAnalytics
import com.rallato.k.R
import com.rallato.soundboard.base.ui.CharacterDiffCallback
import com.rallato.soundboard.character.model.Character
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import com.rallato.soundboard.quote.ui.activity.QuoteNavigator

class CharacterAdapter(private val navigator: QuoteNavigator) : PagedListAdapter<Character, CharacterViewHolder>(
    createAsyncDiffer(CharacterDiffCallback())
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the cell itself, while passing
        // parent still gives the cell the right layout params.
        return CharacterViewHolder(layoutInflater.inflate(R.layout.cell_character, parent, false))
    }

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val character = getItem(position)
        // Placeholders are enabled, so an item is null until its page loads. The row is then
        // cleared, so a recycled row neither shows nor opens the character it had before.
        if (character != null) {
            holder.avatarView.setImageResource(character.avatarDrawableId)
            holder.name.text = character.name
            // quoteCount is passed twice: first to pick the plural form, then as the format
            // argument. For example, 1 picks the singular string and inserts 1.
            holder.count.text = holder.itemView.context.resources.getQuantityString(
                R.plurals.X_quotes, character.quoteCount, character.quoteCount
            )
            // This cast requires the adapter to be hosted in a QuoteListActivity; with any other
            // context it throws ClassCastException while binding.
            val activity = holder.itemView.context as QuoteListActivity
            // A new listener is set on each bind so that it captures this row's current character
            // and replaces the one left from the row's previous item.
            holder.itemView.setOnClickListener {
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("character_selection", toCharacterBundle(character))
                navigator.showCharacter(activity, character)
            }
        } else {
            holder.avatarView.setImageDrawable(null)
            holder.name.text = null
            holder.count.text = null
            holder.itemView.setOnClickListener(null)
        }
    }

}
