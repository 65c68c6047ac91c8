package app.quote.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.extensions.appComponent
import app.extensions.observeNotNull
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import javax.inject.Inject
import quote.ui.viewmodel.CategoryQuoteViewModel
import quote.ui.viewmodel.CategoryQuoteViewModel.CategoryQuoteViewModelFactory

class QuoteBatchFragment : QuoteListBaseFragment() {

    companion object {

        private const val BATCH_NUMBER_ARG = "BATCH_NUMBER_ARG"

        /**
         * The number goes into the arguments so it survives recreation of the fragment. It is read
         * back as the batch number of the view model.
         */
        fun newInstance(batchNumber: Int): QuoteBatchFragment {

            val fragment = QuoteBatchFragment()

            fragment.arguments = bundleOf(BATCH_NUMBER_ARG to batchNumber)

            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: CategoryQuoteViewModelFactory


    // The factory is given the batch number from the arguments before it creates the view model
    private val viewModel: CategoryQuoteViewModel by viewModels {
        viewModelFactory.apply {
            // requireArguments throws if the fragment was not built through newInstance.
            setBatchNumber(requireArguments().getInt(BATCH_NUMBER_ARG))
        }
    }

    override val quoteView: CellInteractionListener get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.batchQuotes.observeNotNull(viewLifecycleOwner, ::onQuotes)
    }

    override fun onAttach(context: Context) {
        // The factory must be injected before the viewModel delegate reads it.
        context.appComponent.inject(this)
        super.onAttach(context)
    }
}
