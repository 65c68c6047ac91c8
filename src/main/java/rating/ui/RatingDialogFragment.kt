/*
 * Shows the app-rating prompt as an AlertDialog whose three buttons and its cancel path each
 * report one RatingResponse to the view model before closing. The dialog body is a QuoteCellView
 * filled by the view model's quote LiveData, with the view model passed as its interaction
 * listener. A separate Boolean stream opens the Play Store page when it carries true. The view
 * model factory is injected in onAttach, and the fragment instance is retained across
 * configuration changes.
 */
package rating.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.rallato.k.R
import app.extensions.appComponent
import app.extensions.observeNotNull
import app.extensions.playStoreThisApp
import com.rallato.soundboard.quote.ui.view.QuoteCellView
import app.rating.model.RatingResponse
import javax.inject.Inject

class RatingDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): RatingDialogFragment {
            return RatingDialogFragment()
        }
    }

    private val viewModel by viewModels<RatingViewModel> { ratingViewModelFactory }

    @Inject
    lateinit var ratingViewModelFactory: RatingViewModel.RatingViewModelFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `with` returns its last expression, so `dialog` is the AlertDialog built by `create()`
        // with every setting below already applied.
        val dialog = with(AlertDialog.Builder(context)) {
            setTitle(R.string.rate_app)
            setPositiveButton(R.string.rating_accept) { _, _ ->
                viewModel.onRatingResponse(RatingResponse.Rated)
                dismiss()
            }

            setNegativeButton(R.string.rating_never) { _, _ ->
                viewModel.onRatingResponse(RatingResponse.Never)
                dismiss()
            }

            setNeutralButton(R.string.rating_not_now) { _, _ ->
                viewModel.onRatingResponse(RatingResponse.NotNow)
                dismiss()
            }

            // The view model doubles as the cell's interaction listener, so taps inside the quote
            // go through its delegated CellInteractionListener.
            val quoteView = QuoteCellView(requireContext())
            viewModel.ratingQuote.observeNotNull(this@RatingDialogFragment) { quote ->
                quoteView.setQuote(quote, viewModel)
            }

            // Only a true value leads anywhere; false is ignored in `onRatingAccepted`.
            viewModel.getRatingRequest().observeNotNull(this@RatingDialogFragment) { accepted ->
                onRatingAccepted(accepted)
            }

            setView(quoteView)

            create()
        }

        return dialog
    }

    /**
     * Covers back press and outside taps. Button clicks dismiss rather than cancel, so each close
     * reports exactly one response. The dialog's own cancel listener belongs to DialogFragment,
     * which calls this.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside tap counts as "not now", not "never".
        viewModel.onRatingResponse(RatingResponse.NotNow)
    }

    fun showRating(supportFragmentManager: FragmentManager) {
        show(supportFragmentManager, "rating")
    }

    private fun onRatingAccepted(accepted: Boolean) {
        if (!accepted) return

        // Opens the Play Store page via the context extension, outside the dialog.
        requireContext().playStoreThisApp()
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach` so `ratingViewModelFactory` is set before the
        // lazy `viewModel` is first read in `onCreateDialog`.
        requireContext().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, and with it the injected factory, survives configuration changes.
        retainInstance = true
    }

    override fun onDestroyView() {
        // Keeps the retained dialog from being dismissed when its view is destroyed
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }
}
