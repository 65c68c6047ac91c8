/*
 * Shows the paged quotes of one character. newInstance stores the Character in arguments, and on
 * first access the viewModels delegate copies it into the injected factory. That factory builds a
 * QuotePagingViewModel, which also serves as the cell interaction listener. Once the view is
 * created, its pagedQuotes feed the base class's onQuotes. While the fragment is attached, the
 * host activity shows the character's name as title and an up arrow, and onDetach reverts both.
 */
package app.quote.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.extensions.appComponent
import app.extensions.observeNotNull
import com.rallato.k.R
import com.rallato.soundboard.character.model.Character
import com.rallato.soundboard.quote.ui.activity.QuoteListActivity
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import javax.inject.Inject
import quote.ui.viewmodel.QuotePagingViewModel

/**
 * Takes its character from arguments, so build it through newInstance; the view model requires
 * that argument.
 */
class CharacterQuoteListFragment : QuoteListBaseFragment() {

    companion object {
        fun newInstance(character: Character): CharacterQuoteListFragment {
            val fragment = CharacterQuoteListFragment()
            // The "CHARACTER_ARG" key must match the reads in the view model factory and
            // onActivityCreated.
            fragment.arguments = bundleOf("CHARACTER_ARG" to character)
            return fragment
        }
    }

    /**
     * Cells report interactions straight to the view model, and reading this property creates the
     * view model if it does not exist yet.
     */
    override val quoteView: CellInteractionListener
        get() = viewModel



    @Inject
    lateinit var viewModelFactory: QuotePagingViewModel.Factory
    private val viewModel: QuotePagingViewModel by viewModels {
        // apply sets character on the injected factory and returns that same factory, which the
        // delegate then uses to build the view model once for this fragment.
        viewModelFactory.apply {
            // Throws if the fragment was created without a Character argument.
            character = requireNotNull(arguments?.getParcelable<Character>("CHARACTER_ARG"))
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes first because the lazy viewModel reads viewModelFactory, and the base
        // class reaches it through quoteView in onViewCreated.
        context.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment add items to the activity's options menu.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? QuoteListActivity)?.showTitle()
        activity?.title = arguments?.getParcelable<Character>("CHARACTER_ARG")?.name
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the observer is bound to viewLifecycleOwner, it stops with the view and is
        // registered again on each new view.
        viewModel.pagedQuotes.observeNotNull(viewLifecycleOwner, ::onQuotes)
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes onActivityCreated: restores the app title and hides the up arrow.
        activity?.title = getString(R.string.app_name)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
}
