/*
 * Turns the repository's data source factory into LiveData of paged Characters. The ViewModel
 * keeps this LiveData across configuration changes, so a re-created fragment observes the same
 * list. The nested Factory passes the repository in, because ViewModelProvider cannot construct a
 * ViewModel that takes arguments.
 */
package app.character.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.character.db.CharacterRepository
import com.rallato.soundboard.character.model.Character

class CharacterViewModel(
    private val characterRepository: CharacterRepository
) : ViewModel() {

    /**
     * Built once, on first access. Pages hold 20 items, and placeholders make the list report its
     * full size while unloaded positions read as null.
     */
    private val charactersLiveData: LiveData<PagedList<Character>> by lazy{
        val dataSourceFactory = characterRepository.getCharacters()
        val config = PagedList.Config.Builder().setPageSize(20).setEnablePlaceholders(true).build()
        LivePagedListBuilder(dataSourceFactory, config).build()}

    fun getCharacters(): LiveData<PagedList<Character>> = charactersLiveData


    class Factory(private val characterRepository: CharacterRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a CharacterViewModel whatever modelClass asks for, so this factory must be
            // used only for this view model.
            return CharacterViewModel(characterRepository) as T
        }
    }
}
