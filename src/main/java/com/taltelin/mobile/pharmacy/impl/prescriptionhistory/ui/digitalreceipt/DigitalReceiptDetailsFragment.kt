/*
 * Shows one digital receipt's details in a Compose view hosted by a fragment. The fragment is
 * built through newInstance, which stores a patient id, an order id and a position in its
 * arguments. Those are read lazily and handed to the view model's init once the view exists. The
 * composed content collects the view model's viewState, and HandleState picks what to draw: an
 * empty themed area while loading, the receipt on success, or an error or session-expired dialog
 * otherwise. The action-bar title is set when the view is created and replaced when the fragment
 * is destroyed.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

class DigitalReceiptDetailsFragment : BaseFragment() {

    companion object {
        const val TAG = "DigitalReceiptDetailsFragment"
        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        /**
         * Packs the three values into the arguments bundle, so the lazy properties below can read
         * them back, including after the system recreates the fragment.
         */
        fun newInstance(patientId: String, orderId: String, position: Int) =
            DigitalReceiptDetailsFragment().apply {
                arguments = bundleOf(
                    EXTRA_PATIENT_ID to patientId,
                    EXTRA_ORDER_ID to orderId,
                    EXTRA_POSITION to position
                )
            }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built by the injected factory, so viewModelFactory must be injected before viewModel is
     * first read in onCreateView or onViewCreated.
     */
    private val viewModel by viewModels<DigitalReceiptDetailsViewModel> { viewModelFactory }

    /**
     * Null when there is no arguments bundle or the key is missing; nulls are passed to init
     * unchanged.
     */
    private val patientId by lazy { arguments?.getString(EXTRA_PATIENT_ID) }
    private val orderId by lazy { arguments?.getString(EXTRA_ORDER_ID) }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when arguments itself is
     * null.
     */
    private val position by lazy { arguments?.getInt(EXTRA_POSITION) }

    /**
     * A plain field that is not saved in instance state, so it resets when the fragment is
     * recreated; within one instance it limits the page-load event to one send, even if the state
     * leaves Success and comes back.
     */
    private var pageLoadAnalyticsSent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // Each new viewState emission recomposes this block and runs HandleState with the latest
        // state.
        val state by viewModel.viewState.collectAsState()
        HandleState(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.digital_receipt_print_preview_tab_title)
        viewModel.init(patientId, orderId, position)
    }

    @Composable
    private fun HandleState(state: DigitalReceiptDetailsViewModel.ViewState) {
        when (state) {
            is DigitalReceiptDetailsViewModel.ViewState.Error -> KdsTheme {
                // Draws a full-size box in the card background colour, and the error dialog is
                // shown from inside its content.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(color = KdsTheme.colors.cardBackground),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        showErrorDialog(state.error)
                    }
                )
            }
            DigitalReceiptDetailsViewModel.ViewState.Loading -> LoadReceiptDetails()
            is DigitalReceiptDetailsViewModel.ViewState.Success -> {
                // Keyed on Unit, so the effect runs each time the Success branch enters
                // composition; the flag stops it from sending again.
                LaunchedEffect(Unit) {
                    if (!pageLoadAnalyticsSent) {
                        pageLoadAnalyticsSent = true
                        viewModel.sendAnalyticsForDigitalReceiptDetailsPageLoad()
                    }
                }
                // The trailing lambda is the print-button callback, and here it only reports
                // analytics.
                ShowDigitalReceipt(
                    state.receiptDetail,
                    showTabs = viewModel.isPrintPreviewTabEnabled()
                ) {
                    viewModel.sendAnalyticsForPrintButton()
                }
            }
            DigitalReceiptDetailsViewModel.ViewState.Unauthorized -> {
                // Shown on childFragmentManager, so the dialog is owned by this fragment.
                PharmacySessionExpiredDialog.show(childFragmentManager)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Loading draws only the theme wrapper with no content, so the area stays blank until another
     * state arrives.
     */
    @Composable
    private fun LoadReceiptDetails() = KdsTheme {}

    private fun showErrorDialog(error: PharmacyGenericError) {
        // Skipped when context is null, for example when the fragment is detached; activity may
        // still be null and is passed as it is.
        context?.let { error.show(childFragmentManager, it, activity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the title set in onViewCreated with the prescription-history title.
        activity?.setTitle(R.string.action_bar_pharmacy_prescription_history)
    }
}
