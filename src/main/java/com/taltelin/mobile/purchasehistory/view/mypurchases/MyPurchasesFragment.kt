/*
 * Shows the signed-in user's orders in a RecyclerView and turns the states and events of two view
 * models into view visibility, list contents and navigation. The list view model is shared with
 * the host activity, while the ESpot view model belongs to this fragment. On each resume the
 * fragment subscribes to list state, user events and ESpot deep links, then asks for a refresh.
 * Scrolling near the end requests the next page, and swipe-to-refresh requests a refresh. Each
 * Success state replaces the adapter items and rebuilds the divider. On the first page it also
 * requests ESpot content once the fragment is resumed.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.taltelin.mobile.components.recyclerview.LinearLayoutScrollToEndListener
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.purchasehistory.databinding.MyPurchasesFragmentBinding
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderWidgetProvider
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesState
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setTextOrGone

import javax.inject.Inject

/**
 * Fragment that displays the list of orders for the signed-in user on the My Purchases screen.
 *
 * Subscribes to the listViewModel for list states and user events.
 */
class MyPurchasesFragment :
    ViewBindingFragment<MyPurchasesFragmentBinding>(MyPurchasesFragmentBinding::inflate),
    LinearLayoutScrollToEndListener.Host {

    @Inject internal lateinit var analytics: MyPurchasesAnalytics

    @Inject internal lateinit var navHelper: MyPurchasesNavHelper

    @Inject internal lateinit var pendingOrderWidgetProvider: PendingOrderWidgetProvider

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes this to the host activity, so the list state outlives recreation
     * of this fragment's view and is shared with anything else in that activity using the same
     * type.
     */
    private val listViewModel: MyPurchasesViewModel by
        activityViewModels(factoryProducer = { viewModelFactory })
    private val eSpotViewModel: ESpotToaViewModel by
        viewModels<ESpotToaViewModel>(factoryProducer = { viewModelFactory })
    /**
     * Built lazily on first access in onViewCreated, after injection has set
     * pendingOrderWidgetProvider and the factory the view models need.
     */
    private val adapter: MyPurchasesAdapter by
        lazy {
            MyPurchasesAdapter(
                listViewModel,
                eSpotViewModel,
                this,
                pendingOrderWidgetProvider
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.myPurchasesRecyclerView.apply {
            this.layoutManager = layoutManager
            // The listener calls onScrollEnd through the Host interface, using LOAD_MORE_OFFSET as
            // its threshold, and that callback drives paging.
            addOnScrollListener(LinearLayoutScrollToEndListener(layoutManager, this@MyPurchasesFragment, LOAD_MORE_OFFSET))
            addOnScrollListener(ESpotToaRecyclerViewScrollListener(eSpotViewModel, layoutManager))

            adapter = this@MyPurchasesFragment.adapter
        }
        binding.apply {
            myPurchasesSwipeRefresh.setOnRefreshListener {
                listViewModel.refreshList()
            }
        }

        analytics.ordersPageLoaded()
    }

    override fun onResume() {
        super.onResume()

        // Observers use viewLifecycleOwner, so they stop delivering when the view is destroyed.
        // The refresh that follows reloads the list every time the screen returns to the
        // foreground.
        setupObservers()

        listViewModel.refreshList()
    }

    override fun onStart() {
        super.onStart()

        // Paired with the end analytics sent in onPause and onDestroyView.
        eSpotViewModel.sendEspotLoadAnalytics()
    }

    override fun onPause() {
        super.onPause()

        eSpotViewModel.sendEspotEndAnalytics()
    }

    private fun setupObservers() {
        listViewModel.apply {
            state.observe(viewLifecycleOwner, this@MyPurchasesFragment::handleState)
            userActionEvent.observe(viewLifecycleOwner, this@MyPurchasesFragment::handleUserEvent)
        }
        eSpotViewModel.goToESpotToaEvent.observe(viewLifecycleOwner) { url ->
            launchEspotDeepLink(url)
        }
    }

    private fun handleState(state: MyPurchasesState) {
        setupView(state)

        if (state is MyPurchasesState.Success) {
            // The new list replaces the old one entirely on every Success, whether it holds the
            // first page or a later one.
            adapter.items = state.adapterItems

            context?.let { context ->
                // Update dividers to account for case where last overall item is purchase
                binding.myPurchasesRecyclerView.apply {
                    // Keeps a single divider decoration; without this removal, every Success would
                    // stack another decoration and draw dividers more than once.
                    if (itemDecorationCount == 1) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(
                        SimpleDividerItemDecoration(context) { position ->
                            val adapterItems = state.adapterItems

                            // getOrNull makes the last position yield null for nextItem, so no
                            // divider is drawn after it. For example, with [PastOrder, PastOrder,
                            // other], only position 0 gets a divider.
                            val currentItem = adapterItems.getOrNull(position)
                            val nextItem = adapterItems.getOrNull(position + 1)

                            currentItem is MyPurchasesAdapterItem.PastOrderItem &&
                                    nextItem is MyPurchasesAdapterItem.PastOrderItem
                        }
                    )
                }
            }

            // ESpot content is requested only for the first page, not on each later page load.
            // launchWhenResumed holds the request until the fragment is resumed, and a null
            // request skips loading.
            if (state.firstPage) {
                lifecycleScope.launchWhenResumed {
                    listViewModel.getESpotRequest()?.let { request ->
                        eSpotViewModel.loadToa(request, ESpotAnalyticsScope.MyPurchases)
                    }
                }
            }
        }
    }

    /**
     * Returns null and does nothing when the fragment is not attached to a context.
     */
    private fun launchEspotDeepLink(url: String) = context?.let {
        navHelper.launchEspotDeepLink(it, url)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        eSpotViewModel.sendEspotEndAnalytics()
    }

    override fun onScrollEnd() {
        listViewModel.loadPage()
    }

    private fun setupView(state: MyPurchasesState) {
        binding.apply {
            myPurchasesHeader.setTextOrGone(state.headerMessageResource)
            myPurchasesSubHeader.setTextOrGone(state.subHeaderMessageResource)

            // The message container is always the inverse of the list, so exactly one of them is
            // visible.
            myPurchasesMessageContainer.isVisible = !state.listVisible
            myPurchasesLoadingSpinner.isVisible = state.spinnerVisible
            myPurchasesEmptyIcon.isVisible = state.iconVisible
            myPurchasesRecyclerView.isVisible = state.listVisible
            myPurchasesSwipeRefresh.isRefreshing = state.isRefreshing

            // The safe cast makes this a no-op when the activity does not implement
            // MyPurchasesHost.
            if (!state.listVisible) {
                // Notify parent activity to expand collapsing toolbar
                (activity as? MyPurchasesHost)?.expandAppBar()
            }
        }
    }

    private fun handleUserEvent(event: MyPurchasesUserEvent) {
        // Each event type maps to one navigation call. The when is used as a statement, so a new
        // event type only gets navigation once a branch for it is added here.
        when (event) {
            is MyPurchasesUserEvent.GoToModify -> navigateToModify(event.details)
            is MyPurchasesUserEvent.GoToCheckIn -> navigateToCheckIn(event.details)
            is MyPurchasesUserEvent.GoToOnMyWay -> navigateToOnMyWay(event.details)
            is MyPurchasesUserEvent.GoToDetails -> navigateToPurchaseDetails(event.summary)
            is MyPurchasesUserEvent.GoToSubsReview -> navigateToSubsReview(event.orderID)
        }
    }

    private fun navigateToModify(details: PurchaseDetails) =
        context?.let { context -> startActivity(navHelper.intentForModify(context, details)) }

    private fun navigateToCheckIn(details: PurchaseDetails) =
        context?.let { context -> startActivity(navHelper.intentForCheckIn(context, details)) }

    private fun navigateToOnMyWay(details: PurchaseDetails) =
        context?.let { context -> startActivity(navHelper.intentForOnMyWay(context, details)) }

    /**
     * The context check here only guards against a detached fragment; navigation itself goes
     * through the host activity, not an intent.
     */
    private fun navigateToPurchaseDetails(summary: OrderSummary) =
        context?.let {
            (activity as? MyPurchasesHost)?.goToDetails(summary, true)
        }

    private fun navigateToSubsReview(orderID: String) =
        context?.let { context ->
            startActivity(navHelper.intentForSubsReview(context, orderID))
        }

    companion object {
        /**
         * Passed to LinearLayoutScrollToEndListener in onViewCreated.
         */
        private const val LOAD_MORE_OFFSET = 3

        const val FRAGMENT_TAG = "MY PURCHASES LIST FRAGMENT"

        /**
         * Takes no arguments because the fragment reads all its data from the injected view
         * models.
         */
        fun newInstance(): MyPurchasesFragment {
            return MyPurchasesFragment()
        }
    }
}
