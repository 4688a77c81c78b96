/*
 * Shows a page-snapping carousel of order widgets from the view model's orderWidgets data, and
 * turns the view model's user events into screen launches built by the injected nav helper. Orders
 * reload on every resume, with the list hidden until new data arrives. The substitutions review
 * screen is started through an activity result launcher, so returning from it also reloads orders
 * and hides the progress dialog.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import com.taltelin.mobile.purchasehistory.carousel.impl.databinding.PurchaseHistoryCarouselFragmentBinding
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceiptWidgetProvider
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.hideProgressDialog
import javax.inject.Inject

/**
 * Fragment that displays the purchase history carousel.
 */
public class PurchaseHistoryCarouselFragment : ViewBindingFragment<PurchaseHistoryCarouselFragmentBinding>(
    PurchaseHistoryCarouselFragmentBinding::inflate
) {

    companion object {

        /**
         * The tag to find PurchaseHistoryCarouselFragment in a [Fragment]
         */
        public const val FRAGMENT_TAG: String = "PostOrderNotificationFragmentTag"

        private const val REQUEST_CODE_LOCATION = 14

        /**
         * Creates a new instance of this fragment.
         */
        public fun newInstance(): PurchaseHistoryCarouselFragment = PurchaseHistoryCarouselFragment()
    }

    @Inject
    internal lateinit var navHelper: PurchaseHistoryCarouselNavHelper

    @Inject
    internal lateinit var pendingOrderWidgetProvider: PendingOrderWidgetProvider

    @Inject
    internal lateinit var recentReceiptWidgetProvider: RecentReceiptWidgetProvider

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read only when viewModel is first accessed, so injection must happen before
     * any observer or adapter touches the view model.
     */
    private val viewModel: PurchaseHistoryCarouselViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * created; the result itself is ignored, and any return reloads orders and hides the progress
     * dialog.
     */
    private val refreshLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        viewModel.loadOrders()
        hideProgressDialog()
    }

    /**
     * Lazy so the adapter is built on first use in setupView, after the injected providers have
     * been set.
     */
    private val adapter: PurchaseHistoryCarouselAdapter by lazy {
        PurchaseHistoryCarouselAdapter(viewModel, pendingOrderWidgetProvider, recentReceiptWidgetProvider)
    }

    /**
     * Makes a fling settle on exactly one item, so the carousel moves page by page.
     */
    private val snapHelper = PagerSnapHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupView()
    }

    private fun setupObservers() {
        with(viewModel) {
            // A null list is treated as empty, which hides the carousel.
            orderWidgets.observe(viewLifecycleOwner) { populateCarousel(it.orEmpty()) }
            // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
            userActionEvent.observe(viewLifecycleOwner, ::handleUserEvent)
        }
    }

    private fun setupView() {
        with(binding) {
            activeOrdersRecyclerView.adapter = adapter
            snapHelper.attachToRecyclerView(activeOrdersRecyclerView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hide the carousel until the orders are reloaded.
        binding.activeOrdersRecyclerView.visibility = View.GONE
        // Each resume, including a return from any launched screen, reloads orders;
        // populateCarousel shows the list again only if the result is non-empty.
        viewModel.loadOrders()
    }

    /**
     * Handles carousel events driven by user interaction.
     *
     * For example, event can indicate that the user wishes to navigate to
     * a specific page.
     *
     * @param event The event specifying the required user action.
     */
    private fun handleUserEvent(event: PurchaseHistoryCarouselUserEvent) {
        // With the fragment detached there is no context to build an intent, so the event is
        // dropped.
        val context = context ?: return
        when (event) {
            is PurchaseHistoryCarouselUserEvent.GoToDetails ->
                startActivity(navHelper.intentForPurchaseDetails(context, event.summary))

            is PurchaseHistoryCarouselUserEvent.GoToModify ->
                startActivity(navHelper.intentForModify(context, event.details))

            is PurchaseHistoryCarouselUserEvent.GoToCheckIn ->
                startActivity(navHelper.intentForCheckIn(context, event.details))

            is PurchaseHistoryCarouselUserEvent.GoToOnMyWay ->
                startActivity(navHelper.intentForOnMyWay(context, event.details))

            is PurchaseHistoryCarouselUserEvent.GoToSubsReview ->
                navigateToSubsReview(event.orderID)
        }
    }

    private fun populateCarousel(viewData: List<OrderViewData>) {
        // Example: two orders make the list VISIBLE with two snap pages; zero orders make it GONE.
        binding.activeOrdersRecyclerView.visibility = if (viewData.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        adapter.viewData = viewData

        // When the parent fragment's view is a ViewGroup, a delayed transition is started on it so
        // the parent's layout change animates; with no parent fragment, or a view that is not a
        // ViewGroup, this step does nothing.
        with(parentFragment?.view) {
            (this as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
    }

    private fun navigateToSubsReview(orderID: String) {
        val context = context ?: return
        refreshLauncher.launch(navHelper.intentForSubsReview(context, orderID))
    }
}
