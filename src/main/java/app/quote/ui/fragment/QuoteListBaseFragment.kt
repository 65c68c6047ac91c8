/*
 * Base fragment for quote lists: it shows a RecyclerView backed by QuoteAdapter, keeps its scroll
 * position across state saves, and reacts to signals from quoteView. onViewCreated sets up the
 * adapter and observes quoteView's streams for volume, copy, rating, ringtone and playability,
 * each tied to viewLifecycleOwner. Subclasses push pages in through onQuotes, which also hides the
 * loader. Between onStart and onStop the fragment is registered on the default EventBus and gets
 * ringtone-set events on the main thread.
 */
package app.quote.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.extensions.applyQuoteUi
import app.extensions.getRecyclerState
import app.extensions.observeNotNull
import app.extensions.saveStateInto
import app.extensions.snack
import com.google.android.material.snackbar.Snackbar
import com.rallato.k.R
import com.rallato.soundboard.base.share.RingtoneSetter
import com.rallato.soundboard.base.ui.BaseActivity
import com.rallato.soundboard.base.ui.BottomNavAppBarHost
import app.quote.ui.adapter.QuoteAdapter
import quote.ui.model.QuoteUi
import quote.ui.model.Ringtone
import com.rallato.soundboard.quote.ui.view.CellInteractionListener
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rating.ui.RatingDialogFragment

abstract class QuoteListBaseFragment : Fragment(R.layout.list_quotes) {
    /**
     * onViewCreated reads this to build the adapter and subscribe, so a subclass must have it
     * ready by then.
     */
    abstract val quoteView: CellInteractionListener
    @Inject
    lateinit var analyticsWrapper: AnalyticsTracker
    @Inject
    lateinit var ringtoneManager: RingtoneSetter

    /**
     * Holds only the volume-off snackbar, so onVolumeChanged can close it; it stays null until
     * onCheckPlayable first runs.
     */
    private var snackbar: Snackbar? = null

    private fun onCheckPlayable(quote: QuoteUi) {
        // Indefinite, and kept in a field so onVolumeChanged can dismiss it once the volume comes
        // back. The action raises the volume and plays the same quote.
        snackbar = requireView().snack(requireContext().getString(R.string.volume_is_off), requireContext().getString(R.string.activate), Snackbar.LENGTH_INDEFINITE) {
            quoteView.activateVolume(quote)
        }
    }


    private fun onRatingPopup(quote: QuoteUi) {
        RatingDialogFragment.newInstance().showRating(childFragmentManager)
    }

    private fun onRingtone(ringtone: Ringtone) {
        ringtoneManager.requestRingtone(
            requireActivity() as BaseActivity,
            ringtone.quote,
            ringtone.ringtoneType)
    }

    private fun onTextCopied(quote: QuoteUi) {
        Toast.makeText(context, requireContext().getString(R.string.copied_text), Toast.LENGTH_SHORT)
            .show()
    }

    private fun onVolumeChanged(volume: Int) {
        // Any positive level, for example 1, dismisses the prompt; a value of 0 leaves it showing.
        if (volume > 0) snackbar?.dismiss()
    }


    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // requireView throws when no view exists, which can happen if state is saved after the
        // view is gone. The exception is recorded instead of crashing the save.
        try {
            val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
            recycler.saveStateInto(state)
        } catch (exception: Exception) {
            analyticsWrapper.recordException(exception)
            exception.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // This is paired with unregister in onStop, so events are delivered only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        recycler.applyQuoteUi()
        recycler.adapter =
            QuoteAdapter(quoteView).apply {
                // With this policy the adapter restores saved state only once it holds items, so a
                // paged list that arrives later still gets its scroll position back.
                stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }

        // This restores the layout manager state that saveStateInto stored in onSaveInstanceState.
        savedInstanceState?.getRecyclerState()?.let {
            recycler.layoutManager?.onRestoreInstanceState(it)
        }

        quoteView.checkPlayable.observeNotNull(
            viewLifecycleOwner, ::onCheckPlayable)
        quoteView.copiedQuote.observeNotNull(
            viewLifecycleOwner, ::onTextCopied)
        quoteView.ratingPopup.observeNotNull(
            viewLifecycleOwner, ::onRatingPopup)
        quoteView.volume.observeNotNull(
            viewLifecycleOwner, ::onVolumeChanged)
        quoteView.getRingtoneQuote().observeNotNull(
            viewLifecycleOwner, ::onRingtone)

    }

    fun addCenteredView(view: View) {
        // The view must already carry FrameLayout.LayoutParams, or this cast throws.
        val lp = view.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.CENTER
        (activity as? BottomNavAppBarHost)?.let {
            // On a host with a bottom app bar, the margin lifts the view by the bar's height so it
            // centres in the visible area.
            lp.bottomMargin = it.appBarLayout.height
        }

        requireView().findViewById<FrameLayout>(R.id.container).addView(
            view
        )
    }

    protected fun hideLoader() {
        requireView().findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
    }


    open fun onQuotes(quotes: PagedList<QuoteUi>?) {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        // This cast relies on onViewCreated having installed a QuoteAdapter; passing a null list
        // clears the adapter.
        val adapter: QuoteAdapter = recycler.adapter as QuoteAdapter

        adapter.submitList(quotes)

        hideLoader()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RingtoneSetter.RingtoneSetEvent) {
        // Skips the snackbar when the event arrives after the view is destroyed.
        view?.let { view ->
            view.snack(getString(R.string.quote_ringtone), getString(R.string.cancel), Snackbar.LENGTH_SHORT) {
                // The cancel action asks the ringtone setter to undo the ringtone it just set.
                ringtoneManager.cancelRingtone()
            }
        }
    }
}
