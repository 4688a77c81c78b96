/*
 * Shows the details of one purchase. It takes an OrderSummary from the fragment arguments, or from
 * saved state, and asks the activity-scoped PurchaseDetailsViewModel to load it. It renders a
 * Compose screen whose rows come from PurchaseDetailsAdapter. It then reacts to two streams from
 * the view model: state LiveData switches the spinner and error views, and a channel of one-shot
 * user events opens dialogs or starts other screens. Screens started through the three result
 * launchers reload or partly refresh the details when they return, and long operations pair a
 * progress dialog shown here with a hide in the matching result handler.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.purchasehistory.analytics.PurchaseDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptViewModel
import com.taltelin.mobile.purchasehistory.ereceipt.Invoice
import com.taltelin.mobile.purchasehistory.ereceipt.RefundReceipt
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.ReceiptImage
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall.AddAllResultData
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding.PurchaseDetailsFragmentBinding
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.CancelOrderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.InvoiceState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.PurchaseDetailsUserEvent
import com.taltelin.mobile.shoppinglist.ItemActionData
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.CreateNewShoppingListFragment
import com.taltelin.mobile.tiprate.pub.EnableTipRate
import com.taltelin.mobile.tiprate.view.TipRateActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.hideProgressDialog
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.extensions.showProgressDialog
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.extensions.setLinkableMessage
import com.taltelin.mobile.ui.extensions.setNegativeButton
import com.taltelin.mobile.ui.extensions.setPositiveButton
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Every view model and the adapter is built lazily from injected fields, so injection must finish
 * before onViewCreated first touches them.
 */
@Suppress("TooManyFunctions", "LargeClass")
class PurchaseDetailsFragment: ViewBindingFragment<PurchaseDetailsFragmentBinding>(
        PurchaseDetailsFragmentBinding::inflate
) {

    /**
     * Read only by navigateToRating, to check whether EnableTipRate is on.
     */
    @Inject
    internal lateinit var configurationManager: ConfigurationManager

    /**
     * Both contact-us and customer-support events build the same customer service intent from this
     * entry point.
     */
    @Inject
    lateinit var customerFeedbackEntryPoint: CustomerFeedbackEntryPoint

    /**
     * Builds every outgoing intent and both receipt dialogs, so this fragment never names target
     * screens itself.
     */
    @Inject
    lateinit var navHelper: PurchaseDetailsNavHelper

    /**
     * Passed to the adapter, and used here to log a survey page that cannot be opened.
     */
    @Inject
    lateinit var telemeter: Telemeter

    /**
     * Factory for all three view models; the delegates read it on first access, so reading a view
     * model before injection fails on the uninitialized lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity scope keeps loaded details across view recreation and lets other fragments of the
     * same activity get this instance.
     */
    private val detailsViewModel by activityViewModels<PurchaseDetailsViewModel> { viewModelFactory }

    /**
     * Activity-scoped holder for the invoice and refund receipt that navigateToInvoice writes
     * before showing the invoice dialog.
     */
    private val eReceiptViewModel by activityViewModels<EReceiptViewModel> { viewModelFactory }

    /**
     * Fragment-scoped, so eSpot state lives only as long as this fragment.
     */
    private val eSpotToaViewModel by viewModels<ESpotToaViewModel> { viewModelFactory }

    /**
     * Computed once on first access and then cached, including the fallback, for the fragment's
     * lifetime.
     */
    private val windowBounds by lazy {
        val safeActivity = activity
        if (safeActivity != null) {
            // Uses the current window's bounds, not the full display. A 1080 by 2400 window gives
            // IntSize(1080, 2400).
            val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(safeActivity)
            IntSize(metrics.bounds.width(), metrics.bounds.height())
        } else {
            // Used when the fragment is not attached to an activity at first access.
            IntSize(0, 0)
        }
    }

    /**
     * Built on the first row request from the Compose screen, which captures windowBounds at that
     * moment.
     */
    private val adapter: PurchaseDetailsAdapter by lazy {
        PurchaseDetailsAdapter(
                detailsViewModel,
                eSpotToaViewModel,
                telemeter,
                viewModelFactory,
                windowBounds
        )
    }

    // region Activity Result Launchers
    private val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Shared by add-all, modify, check-in, on-my-way and subs review. Any result, including a
        // cancel, reloads the whole order and hides a progress dialog that may still be showing.
        detailsViewModel.refreshDetails()
        hideProgressDialog()
    }

    /**
     * Returning from a product page only re-reads quantities, not the whole order.
     */
    private val pdpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        detailsViewModel.refreshProductQuantities()
    }

    /**
     * Unlike refreshLauncher, this one also logs that the user came back from the refund flow.
     */
    private val returnsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        detailsViewModel.refreshDetails()
        detailsViewModel.logReturnFromRefundAnalytic()
        hideProgressDialog()
    }
    // endregion

    private val summary: OrderSummary?
        get() = arguments?.get(ORDER_SUMMARY_EXTRA) as? OrderSummary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declares that this fragment contributes items to the options menu.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any receipt or invoice dialog left under INVOICE_TAG before the new view is
        // built.
        dismissInvoice()

        // The argument wins. onSaveInstanceState writes the same key from the argument, so the
        // saved copy only matters when the argument is missing.
        val summary = summary ?: savedInstanceState?.get(ORDER_SUMMARY_EXTRA) as? OrderSummary
        if (summary != null) {
            // An analytics entry of any type other than PurchaseDetailsAnalyticScope makes this
            // cast throw. A missing or null entry passes null.
            detailsViewModel.loadDetails(
                    summary = summary,
                    analyticsData = arguments?.get(ANALYTICS_DATA_EXTRA) as PurchaseDetailsAnalyticScope?
            )
        } else {
            // No summary at all goes straight to the error view with Failed's default error.
            handleNetworkState(PurchaseDetailsState.Failed())
        }

        // The lambdas forward refresh and row rendering to the view model and adapter.
        // shouldHideBottomPadding is read each time this content composes.
        binding.purchaseDetailsColumn.setContent {
            KdsTheme {
                PurchaseDetailsScreen(
                        adapterItems = detailsViewModel.adapterItems,
                        shouldHideBottomPadding = detailsViewModel.shouldHideBottomPadding(),
                        onRefresh = detailsViewModel::refreshDetails,
                        getComposableView = { item, index -> adapter.getComposableView(item, index) }
                )
            }
        }
        // Runs after the content is set. LiveData delivers its latest state to the new observer at
        // once, so a reattached view shows the current state without reloading.
        setupObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores whatever the argument holds, which may be null.
        outState.putParcelable(ORDER_SUMMARY_EXTRA, summary)
    }

    override fun onResume() {
        super.onResume()
        (activity as? PurchaseDetailsHost)?.setupForDetailsScreen()
        // Re-reads item quantities every time the screen is resumed.
        detailsViewModel.refreshProductQuantities()
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        detailsViewModel.state.observe(viewLifecycleOwner) { handleNetworkState(it) }
        // Collects on the fragment's lifecycle rather than the view's. receiveAsFlow hands each
        // channel event to a single collector once.
        lifecycleScope.launchWhenCreated {
            detailsViewModel.userActionEvent
                .receiveAsFlow()
                .collect { handleUserActionEvent(it) }
        }
        // Each eSpot navigation event carries the deep-link URL to open.
        eSpotToaViewModel.goToESpotToaEvent.observe(viewLifecycleOwner) { launchEspotDeepLink(it) }
    }

    override fun onPause() {
        super.onPause()
        // Sends eSpot end analytics on every pause, not only when leaving the screen.
        eSpotToaViewModel.sendEspotEndAnalytics()
    }

    /**
     * Success first resets every message view, then runs the order-specific follow-up.
     */
    private fun handleNetworkState(state: PurchaseDetailsState) {
        when (state) {
            is PurchaseDetailsState.Loading -> setupView(loading = true)
            is PurchaseDetailsState.Success -> {
                setupView()
                onOrderLoaded(state.details)
            }
            is PurchaseDetailsState.Failed -> setupView(error = state.error)
        }
    }

    /**
     * The defaults describe Success: spinner, error and container are all hidden. Loading shows
     * the spinner and container, and an error shows the text and container.
     */
    private fun setupView(loading: Boolean = false, error: MyPurchasesErrorMessage? = null) {
        binding.apply {
            purchaseDetailsLoadingSpinner.visibility = if (loading) View.VISIBLE else View.GONE
            purchaseDetailsError.visibility = if (error != null) View.VISIBLE else View.GONE
            purchaseDetailsMessageContainer.visibility = if (loading || error != null) View.VISIBLE else View.GONE
            if (error != null) {
                // The text is only set when there is an error, so a hidden error view keeps its
                // previous text.
                purchaseDetailsError.setText(error.message)
            }
        }
    }

    private fun onOrderLoaded(details: PurchaseDetails) {
        // Only canceled or completed orders get eSpot TOA content.
        if (details.status in setOf(OrderStatus.CANCELED, OrderStatus.COMPLETE)) {
            loadToa()
        }
    }

    private fun loadToa() {
        // Loads only when isPurchaseDetailsToaEnabled returns false, and only when both the
        // request and the analytics scope are non-null.
        if (detailsViewModel.isPurchaseDetailsToaEnabled().not()) {
            val espotRequest = detailsViewModel.eSpotRequest()
            val collectAnalyticsScope = detailsViewModel.eSpotAnalyticsScope()
            if (espotRequest != null && collectAnalyticsScope != null) {
                eSpotToaViewModel.loadToa(espotRequest, collectAnalyticsScope)
            }
        }
    }

    /**
     * Maps each event from the view model channel to one UI action. Events without fields are
     * matched by identity, and the rest by type.
     */
    @VisibleForTesting
    fun handleUserActionEvent(event: PurchaseDetailsUserEvent) {
            when (event) {
                is PurchaseDetailsUserEvent.Error -> showError(event.message)
                PurchaseDetailsUserEvent.ConfirmCancelOrder -> showCancelOrderDialog()
                is PurchaseDetailsUserEvent.OrderCanceled -> handleCancelOrderState(event.state)
                PurchaseDetailsUserEvent.ConfirmAddAll -> showAddAllToCartDialog()
                is PurchaseDetailsUserEvent.AddedAllToCart -> navigateToAddAll(event.result)
                is PurchaseDetailsUserEvent.GoToPdp -> navigateToPdp(event)
                is PurchaseDetailsUserEvent.GoToVendorConversation -> navigateToVendorInbox(event)
                is PurchaseDetailsUserEvent.TrackShipment -> navigateToTrackingLink(event.link)
                PurchaseDetailsUserEvent.ShowSubstitutionInfo -> showSubsInfo()
                is PurchaseDetailsUserEvent.AddToCalendar -> addEventToCalendar(event)
                is PurchaseDetailsUserEvent.CreateNewList -> showCreateListDialog(event)
                is PurchaseDetailsUserEvent.GoToReturns -> navigateToReturns(event.details)
                is PurchaseDetailsUserEvent.OpenModalityPicker -> showModalityPicker()
                is PurchaseDetailsUserEvent.GoToInvoice -> navigateToReceipt(event.state, event.showRefundReceipt)
                is PurchaseDetailsUserEvent.GoToRating -> navigateToRating(event.ratingUrl)
                is PurchaseDetailsUserEvent.GoToSurvey -> navigateToSurvey(event.surveyUrl)
                is PurchaseDetailsUserEvent.GoToCheckIn -> navigateToCheckIn(event.details)
                is PurchaseDetailsUserEvent.GoToOnMyWay -> navigateToOnMyWay(event.details)
                is PurchaseDetailsUserEvent.GoToModify -> navigateToModify(event.details)
                is PurchaseDetailsUserEvent.GoToCustomerSupport -> navigateToCustomerSupport()
                PurchaseDetailsUserEvent.GoToContactUs -> navigateToContactUs()
                is PurchaseDetailsUserEvent.GoToSubsReview -> navigateToSubsReview(event.orderID)
            }
    }

    /**
     * Plain alert with the title and message from the error model.
     */
    private fun showError(error: MyPurchasesErrorMessage) {
        openAlertDialog(
                title = error.title,
                message = error.message
        )
    }

    /**
     * Confirming shows a progress dialog and asks the view model to cancel. The outcome returns
     * later as an OrderCanceled event, and handleCancelOrderState hides the progress dialog.
     */
    private fun showCancelOrderDialog() {
        openAlertDialog(
                R.string.my_purchases_cancel_dialog_title,
                R.string.my_purchases_cancel_dialog_message,
                R.string.my_purchases_cancel_dialog_positive,
                { _, _ ->
                    showProgressDialog(
                            R.string.my_purchases_canceling_dialog_title,
                            R.string.common_loading_generic
                    )
                    detailsViewModel.cancelOrder()
                },
                R.string.common_dismiss
        )
    }

    private fun handleCancelOrderState(state: CancelOrderState) {
        when (state) {
            // No dialog is shown on success.
            CancelOrderState.Success -> Unit
            CancelOrderState.Error -> {
                openAlertDialog(
                        title = R.string.common_technical_difficulties,
                        message = R.string.common_generic_error_message
                )
            }
            is CancelOrderState.Unavailable -> {
                // The support number is put into the message, and setLinkableMessage makes it
                // tappable. Nothing is shown if the fragment is detached.
                context?.also { context ->
                    val errorMessage = context.getString(
                            R.string.my_purchases_cancel_order_error_message,
                            state.supportNumber
                    )
                    AlertDialog.Builder(context)
                            .setTitle(R.string.common_technical_difficulties)
                            .setLinkableMessage(errorMessage)
                            .setPositiveButton(R.string.common_ok)
                            .setCancelable(true)
                            .create()
                            .show()
                }
            }
        }
        // Runs for every state, closing the progress dialog opened in showCancelOrderDialog.
        hideProgressDialog()
    }

    /**
     * Confirming shows progress and calls addAllToCart. The result returns as AddedAllToCart, and
     * navigateToAddAll closes the progress dialog.
     */
    private fun showAddAllToCartDialog() {
        context?.also { context ->
            AlertDialog.Builder(context)
                    .setTitle(R.string.my_purchases_add_all_popup_title)
                    .setMessage(R.string.my_purchases_add_all_popup_message)
                    .setPositiveButton(R.string.common_confirm) { _, _ ->
                        showProgressDialog(
                                R.string.my_purchases_add_all_to_cart_dialog_title,
                                R.string.common_loading_generic
                        )
                        detailsViewModel.addAllToCart()
                    }
                    .setNegativeButton(R.string.common_cancel)
                    .setCancelable(true)
                    .create()
                    .show()
        }
    }

    private fun navigateToAddAll(result: AddAllResultData) {
        context?.also { context ->
            hideProgressDialog()
            // Opened through refreshLauncher, so coming back reloads the order.
            refreshLauncher.launch(navHelper.intentForAddAllResult(context, result))
        }
    }

    private fun navigateToPdp(event: PurchaseDetailsUserEvent.GoToPdp) {
        // The position and order ID are passed along with the UPC into the product page intent.
        val intent = navHelper.intentForPdp(event.upc, event.position, event.orderID)
        pdpLauncher.launch(intent)

        // Slide animation applied right after the launch so it affects this transition.
        activity?.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    private fun navigateToVendorInbox(event: PurchaseDetailsUserEvent.GoToVendorConversation) {
        // Started directly, so returning from the inbox does not refresh the order.
        startActivity(navHelper.intentForVendorInbox(event.conversation, event.orderID))
    }

    private fun navigateToTrackingLink(link: String) {
        // The link is handed to navHelper, which builds the tracking intent.
        startActivity(navHelper.intentForShipmentTracking(link))
    }

    /**
     * Info-only dialog whose one button just closes it.
     */
    private fun showSubsInfo() {
        context?.also { context ->
            AlertDialog.Builder(context)
                    .setMessage(R.string.purchase_details_allow_subs_instructions)
                    .setNegativeButton(R.string.common_ok_got_it)
                    .show()
        }
    }

    /**
     * Builds a calendar insert intent with title and description from string resources, plus
     * location and begin/end times from the event.
     */
    private fun addEventToCalendar(event: PurchaseDetailsUserEvent.AddToCalendar) {
        context?.also { context ->
            val intent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, context.getString(event.titleRes))
                    .putExtra(CalendarContract.Events.DESCRIPTION, context.getString(event.descriptionRes))
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.beginTime)
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endTime)
            // With no activity able to handle the insert, a toast is shown instead of starting the
            // intent.
            if (intent.resolveActivity(context.packageManager) == null) {
                Toast.makeText(context, R.string.purchase_details_no_calendar_apps, Toast.LENGTH_SHORT).show()
            } else {
                context.startActivity(intent)
            }
        }
    }

    private fun showCreateListDialog(event: PurchaseDetailsUserEvent.CreateNewList) {
        // Packs the item's quantity, position and action for the new-list dialog.
        val data = ItemActionData(event.quantity, event.position, event.itemAction)
        // Adapter items are refreshed when the list data changes. handleAction ignores its four
        // arguments and only tells the event that a list was created.
        CreateNewShoppingListFragment.showDialog(
                fragmentManager = parentFragmentManager,
                itemToBeAdded = data,
                onDataSetChange = { detailsViewModel.refreshAdapterItems() },
                handleAction = { _, _, _, _ -> event.onListCreated() },
                onComplete = {}
        )
    }

    /**
     * Returning from returns reloads the order and logs the return analytic.
     */
    private fun navigateToReturns(details: PurchaseDetails) {
        context?.also { context ->
            returnsLauncher.launch(navHelper.intentForReturns(context, details))
        }
    }

    /**
     * Does nothing unless the host activity implements PurchaseDetailsHost.
     */
    private fun showModalityPicker() {
        (activity as? PurchaseDetailsHost)?.showModalitySelector()
    }

    private fun navigateToReceipt(
        state: InvoiceState,
        showRefundReceipt: Boolean
    ) {
        // An image receipt and a native invoice open different dialogs. Unavailable does nothing.
        when (state) {
            is InvoiceState.Available -> launchReceiptImage(state.receiptImage)
            is InvoiceState.NativeInvoiceAvailable -> navigateToInvoice(
                state.invoice,
                state.refundReceipt,
                showRefundReceipt
            )
            InvoiceState.Unavailable -> Unit
        }
    }

    /**
     * Analytics are sent only when the activity's fragment manager is reachable. The INVOICE_TAG
     * tag lets dismissInvoice find this dialog later.
     */
    private fun launchReceiptImage(receiptImage: ReceiptImage) {
        activity?.supportFragmentManager?.also { fm ->
            detailsViewModel.sendReceiptImageAnalytics()
            navHelper.createReceiptImageDialog(receiptImage).show(fm, INVOICE_TAG)
        }
    }

    /**
     * Sends the same receipt analytics as the image path.
     */
    private fun navigateToInvoice(invoice: Invoice, refundReceipt: RefundReceipt?, showRefundReceipt: Boolean) {
        activity?.supportFragmentManager?.also { fm ->
            detailsViewModel.sendReceiptImageAnalytics()
            // All three fields are written on the shared view model before the dialog is created
            // and shown.
            eReceiptViewModel.invoice = invoice
            eReceiptViewModel.refundReceipt = refundReceipt
            eReceiptViewModel.selectRefundReceipt = showRefundReceipt
            // Uses the same tag as the image dialog, so dismissInvoice closes either one.
            navHelper.createInvoiceDialog().show(fm, INVOICE_TAG)
        }
    }

    private fun dismissInvoice() {
        activity?.supportFragmentManager?.also { fm ->
            (fm.findFragmentByTag(INVOICE_TAG) as? DialogFragment)?.dismiss()
        }
    }

    /**
     * A missing browser is only logged. The user sees nothing.
     */
    private fun navigateToSurvey(surveyUrl: String) {
        try {
            startActivity(IntentUtil.buildIntentForOpeningWebpage(surveyUrl))
        } catch (e: ActivityNotFoundException) {
            telemeter.e(PurchaseDetailsFragment::class.java.simpleName, "Unable to launch survey", e)
        }
    }

    /** While tip and rate is on, the order's own tip and rate screen opens; else the rating web page. */
    private fun navigateToRating(ratingUrl: String) {
        // Only a Success state supplies details. Loading, Failed or no state falls back to the
        // rating URL.
        val details = (detailsViewModel.state.value as? PurchaseDetailsState.Success)?.details
        // Tip-rate opens with the order's own surveyUrl, not the ratingUrl passed to this method.
        if (details != null && configurationManager.getConfiguration(EnableTipRate).isEnabled) {
            startActivity(TipRateActivity.buildIntent(requireContext(), details.orderNumber, details.surveyUrl))
        } else {
            navigateToSurvey(ratingUrl)
        }
    }

    /**
     * Skipped if the fragment is detached.
     */
    private fun launchEspotDeepLink(url: String) {
        context?.let {
            navHelper.goToEspotLink(it, url)
        }
    }

    /**
     * Modify, check-in, on-my-way and subs review all go through refreshLauncher, so the order
     * reloads on return.
     */
    private fun navigateToModify(details: PurchaseDetails) {
        context?.also { context ->
            refreshLauncher.launch(navHelper.intentForModify(context, details))
        }
    }

    private fun navigateToCheckIn(details: PurchaseDetails) {
        context?.also { context ->
            refreshLauncher.launch(navHelper.intentForCheckIn(context, details))
        }
    }

    private fun navigateToOnMyWay(details: PurchaseDetails) {
        context?.also { context ->
            refreshLauncher.launch(navHelper.intentForOnMyWay(context, details))
        }
    }

    private fun navigateToSubsReview(orderID: String) {
        context?.also { context ->
            refreshLauncher.launch(navHelper.intentForSubsReview(context, orderID))
        }
    }

    /**
     * Shows the no-browser message when the customer service intent cannot be started.
     */
    private fun navigateToContactUs() {
        context?.also { context ->
            val intent = customerFeedbackEntryPoint.customerServiceIntent(context)
            val noBrowserMsg = context.getString(R.string.no_browser_installed)
            context.startIntentOrShowError(intent, noBrowserMsg)
        }
    }

    /**
     * Same intent and fallback as navigateToContactUs.
     */
    private fun navigateToCustomerSupport() {
        context?.also { context ->
            val intent = customerFeedbackEntryPoint.customerServiceIntent(context)
            val noBrowserMsg = context.getString(R.string.no_browser_installed)
            context.startIntentOrShowError(intent, noBrowserMsg)
        }
    }

    companion object {

        /**
         * Shared by the receipt image and invoice dialogs.
         */
        const val INVOICE_TAG = "INVOICE"
        const val FRAGMENT_TAG = "MY PURCHASES DETAILS FRAGMENT"
        /**
         * Key for both the fragment argument and the saved instance state.
         */
        const val ORDER_SUMMARY_EXTRA = "ORDER SUMMARY EXTRA"
        const val ANALYTICS_DATA_EXTRA = "ANALYTICS DATA EXTRA"

        @Suppress("AVOID_CONTROL_FLOW_IN_FRAGMENT_INSTANCE_FUNCTION")
        fun newInstance(summary: OrderSummary?, analyticsData: PurchaseDetailsAnalyticScope?): PurchaseDetailsFragment =
                PurchaseDetailsFragment().apply {
                    // Null values are stored as null entries, so a null summary makes
                    // onViewCreated show the Failed state.
                    arguments = bundleOf(
                            ORDER_SUMMARY_EXTRA to summary,
                            ANALYTICS_DATA_EXTRA to analyticsData
                    )
                }
    }
}
