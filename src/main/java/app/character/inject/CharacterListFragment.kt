/*
 * Shows the characters in a grid whose column count comes from the screen width. onAttach injects
 * the view model factory and the analytics tracker, and this must happen before the view model is
 * first read. onViewCreated sets up the RecyclerView with the adapter, the grid, the spacing and
 * any saved scroll state, then observes the paged list. Each list it receives is submitted to the
 * adapter and hides the loader. The adapter is looked up from the RecyclerView on each use rather
 * than kept in a field.
 */
package app.character.inject

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallato.k.R.id as AppIds
import app.analytics.AnalyticsTracker
import app.extensions.appComponent
import app.extensions.getRecyclerState
import app.extensions.observeNotNull
import app.extensions.saveStateInto
import com.rallato.k.R
import com.rallato.soundboard.base.ui.SpacingItemDecoration
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import javax.inject.Inject

class CharacterListFragment : Fragment(R.layout.list_characters) {

    @Inject
    lateinit var viewModelFactory: CharacterViewModel.Factory
    @Inject
    lateinit var analyticsWrapper : AnalyticsTracker
    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only on first access, and that
     * comes after onAttach has injected it.
     */
    private val viewModel: CharacterViewModel by viewModels { viewModelFactory }

    companion object {
        fun newInstance(): CharacterListFragment {
            return CharacterListFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injecting first sets the fields before super.onAttach and before everything that follows
        // it.
        context.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // requireView throws IllegalStateException when the fragment has no view at save time; the
        // catch records the exception rather than letting it crash.
        try {
            val recycler = requireView().findViewById<RecyclerView>(AppIds.recycler)
            recycler.saveStateInto(state)
        } catch (e: Exception) {
            analyticsWrapper.recordException(e)
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = requireView().findViewById<RecyclerView>(AppIds.recycler)
        val adapter = CharacterAdapter((activity as QuoteListActivity).navigator).apply {
            // PREVENT_WHEN_EMPTY holds back state restoration until the adapter has items, which
            // matters because the paged list arrives asynchronously.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        recycler.adapter = adapter
        recycler.setHasFixedSize(true)
        recycler.layoutManager = GridLayoutManager(recycler.context, calculateColumnCount())
        // Applies the scroll state stored by onSaveInstanceState to the new layout manager; on a
        // fresh start there is no bundle and this does nothing.
        savedInstanceState?.getRecyclerState()?.let { recycler.layoutManager?.onRestoreInstanceState(it) }
        recycler.addItemDecoration(
            SpacingItemDecoration(
                recycler.context.resources.getDimensionPixelOffset(
                    R.dimen.quote_cell_spacing
                )
            )
        )
        // Room issues a new PagedList when the table changes, and each one is passed to the
        // adapter; hideLoader only sets GONE again after the first.
        viewModel.getCharacters().observeNotNull(viewLifecycleOwner) {
            this.characterAdapter.submitList(it)
            this.hideLoader()
        }
    }


    /**
     * This needs a live view and the adapter set in onViewCreated, because it is read back from
     * the RecyclerView on every access.
     */
    private val characterAdapter: CharacterAdapter
        get() {
            val recycler = requireView().findViewById<RecyclerView>(AppIds.recycler)
            return recycler.adapter as CharacterAdapter
        }

    private fun calculateColumnCount(): Int {
        val defaultDisplay = activity?.windowManager?.defaultDisplay
        return if (defaultDisplay != null) {
            val size = Point()
            defaultDisplay.getSize(size)
            // Integer division: a 1080 px wide window with 300 px avatars gives 3 columns.
            size.x / resources.getDimensionPixelOffset(R.dimen.quote_cell_avatar_size)
        } else {
            // Used when the fragment has no activity to measure.
            3 // default grid size
        }
    }

    private fun hideLoader() {
        val loadingView = requireView().findViewById<ProgressBar>(AppIds.loader)
        loadingView.visibility = View.GONE
    }

}
