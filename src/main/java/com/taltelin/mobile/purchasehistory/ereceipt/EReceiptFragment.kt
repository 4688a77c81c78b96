/*
 * Shows a receipt or refund receipt full screen in a dialog through a Compose screen, reading its
 * data from view models shared with the host activity. The receipt view model supplies the
 * invoice, the optional refund receipt and which tab opens first. The ESpot view model loads
 * content, emits deep links that this fragment launches, and is told to send end analytics on each
 * pause.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModelContract
import com.taltelin.mobile.purchasehistory.ereceipt.analytics.EReceiptAnalytics
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * Fragment that allows the user to view receipt and refund receipt images.
 */
class EReceiptFragment : BaseDialogFragment() {

    @Inject
    internal lateinit var analytics: EReceiptAnalytics

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var deepLinkLaunchHandler: DeepLinkLaunchHandler

    /**
     * Both view models are scoped to the activity, so state the caller sets before showing the
     * dialog is visible here; the injected factory must be set before first access.
     */
    private val viewModel by activityViewModels<EReceiptViewModel> { viewModelFactory }
    private val eSpotToaViewModel by activityViewModels<ESpotToaViewModelContract> { viewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog so the dialog is built with the
        // full-screen theme.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog starts; sizing it MATCH_PARENT both ways replaces
        // the default wrap-content dialog size.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // One view event fires per view creation, matching the tab shown first; later tab switches
        // report through the screen callbacks.
        if (viewModel.selectRefundReceipt) {
            analytics.refundReceiptViewed()
        } else {
            analytics.receiptImagePageLoaded()
        }
        return createComposeView {
            // With no invoice nothing is drawn and the dialog dismisses itself.
            viewModel.invoice?.let {
                EReceiptScreen(
                    invoice = it,
                    refundReceipt = viewModel.refundReceipt,
                    eSpotToaViewModel = eSpotToaViewModel,
                    selectRefundTab = viewModel.selectRefundReceipt,
                    onDismissClicked = ::dismiss,
                    onShare = analytics::receiptImageShared,
                    onViewInvoiceReceipt = analytics::receiptImagePageLoaded,
                    onViewRefundReceipt = analytics::refundReceiptViewed
                )
            } ?: dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops deep-link delivery once the view is
        // destroyed.
        eSpotToaViewModel.goToESpotToaEvent.observe(viewLifecycleOwner, ::launchEspotDeepLink)
        loadToa()
    }

    override fun onPause() {
        super.onPause()
        eSpotToaViewModel.sendEspotEndAnalytics()
    }

    private fun loadToa() {
        // Content is requested only when the receipt view model returns a non-null request.
        viewModel.eSpotRequest()?.let { eSpotRequest ->
            eSpotToaViewModel.loadToa(eSpotRequest, ESpotAnalyticsScope.PurchaseDetailsCompleted)
        }
    }

    private fun launchEspotDeepLink(deepLink: String) {
        // When the fragment is detached there is no activity and the link is not launched.
        activity?.let {
            deepLinkLaunchHandler.launch(it, deepLink)
        }
    }

    companion object {
        const val TAG = "InvoiceFragment"

        fun create() = EReceiptFragment()
    }
}
