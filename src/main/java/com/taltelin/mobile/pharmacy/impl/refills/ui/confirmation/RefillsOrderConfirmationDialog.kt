/*
 * Confirms a placed refill order in a dialog whose view is driven by the view state that the
 * injected view model emits. The fragment collects that state, renders the body text and an
 * optional pickup date, and shows the calendar controls only when a pickup date exists. The Done
 * button logs analytics and closes the host activity. The calendar button asks the view model for
 * an AddToCalendar state, which the dialog turns into a calendar insert intent. setupObserver runs
 * before viewModel.init().
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RefillsOrderConfirmationDialogBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class RefillsOrderConfirmationDialog :
    ViewBindingDialogFragment<RefillsOrderConfirmationDialogBinding>(
        RefillsOrderConfirmationDialogBinding::inflate
    ) {

    companion object {
        const val TAG = "RefillsOrderConfirmationDialog"
        fun newInstance() = RefillsOrderConfirmationDialog()
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected by the time
     * onViewCreated touches viewModel.
     */
    private val viewModel: RefillsOrderConfirmationViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the layout's own drawing shows; the
        // dialog can be null when the fragment is not shown as a dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()

        binding.apply {
            doneBtn.setSafeOnClickListener {
                // The analytics label is the button's visible text lowercased, e.g. "Done" becomes
                // "done".
                viewModel.sendStartNavigateAnalytics(doneBtn.text.toString().lowercase())
                activity?.finish()
            }
            addToCalendarBtn.setSafeOnClickListener {
                viewModel.addToCalendar()
            }
        }
        viewModel.init()
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    handleViewState(it)
                }
            }
        }
    }

    private fun handleViewState(viewState: RefillsOrderConfirmationViewModel.ViewState) {
        // Nothing is rendered once the fragment is detached, since asString and setOrHide both
        // need a Context.
        val context = context ?: return
        when (viewState) {
            // Loading leaves the views as they are.
            RefillsOrderConfirmationViewModel.ViewState.Loading -> return
            is RefillsOrderConfirmationViewModel.ViewState.Success -> {
                binding.apply {
                    bodyTv.text = viewState.body.asString(context)
                    pickTimeUpText.setOrHide(viewState.pickupDate, context)
                    // The ruler and the button share the same null check, so without a pickup date
                    // the user has no way to request a calendar event.
                    addToCalendarRuler.visibility =
                        if (viewState.pickupDate != null) View.VISIBLE else View.GONE
                    addToCalendarBtn.visibility =
                        if (viewState.pickupDate != null) View.VISIBLE else View.GONE
                }
            }
            is RefillsOrderConfirmationViewModel.ViewState.AddToCalendar -> {
                navigateToCalendar(
                    viewState.title.asString(context),
                    viewState.address,
                    viewState.beginTime,
                    viewState.endTime
                )
            }
        }
    }

    private fun navigateToCalendar(
        title: String,
        address: String,
        beginTime: Long,
        endTime: Long
    ) {
        try {
            // Runs first, so the state is reset even if building or starting the intent throws.
            viewModel.resetState()
            // Under CalendarContract, the begin and end extras are milliseconds since the epoch,
            // and the calendar app pre-fills its insert screen from these extras.
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, address)
                .putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    beginTime
                )
                .putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME,
                    endTime
                )
            // If the context is null, nothing is launched, but the activity is still finished
            // below.
            context?.startIntentOrShowError(
                intent,
                getString(R.string.no_calendar_apps)
            )
            activity?.finish()
        } catch (e: Exception) {
            // Any exception thrown above lands here and shows the same no-calendar message, and
            // finish() is skipped in that case.
            Toast.makeText(
                context,
                R.string.no_calendar_apps,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
