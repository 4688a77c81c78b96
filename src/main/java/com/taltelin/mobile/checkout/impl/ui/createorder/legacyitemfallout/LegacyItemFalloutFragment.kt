/*
 * Shows the user's unavailable cart items in a list, with a loading state and an optional alert,
 * or sends the user back to the cart. The injected factory, adapter and navigation helper must all
 * be set before the lazily created view model or the handlers are used. In onViewCreated the view
 * model's item fallout data is observed, the view model is started, and the adapter is attached.
 * Each ItemFalloutData state is then mapped to the visibility of the recycler, error view, alert
 * and progress indicator.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.checkout.impl.databinding.FragmentItemFalloutBinding
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.LegacyItemFalloutViewModel.ItemFalloutData
import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment that showcases items which are unavailable.
 */
class LegacyItemFalloutFragment : ViewBindingFragment<FragmentItemFalloutBinding>(
    FragmentItemFalloutBinding::inflate
) {

    /** The viewmodel factory that must be injected in to create the viewmodel. */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The viewmodel for the item fallout page. */
    private val viewModel: LegacyItemFalloutViewModel by viewModels { viewModelFactory }

    /** Adapter used to populate the unavailable items list. */
    @Inject
    internal lateinit var adapter: LegacyFalloutAdapter

    @Inject
    internal lateinit var checkoutNavigationHelper: CheckoutNavigationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before onViewCreated attaches the adapter, because RecyclerView rejects
        // a stable-id change once an adapter has registered observers.
        adapter.setHasStableIds(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and a new observer is added for each new view.
        setupObservers()

        viewModel.start()

        binding.instacartFalloutRecycler.adapter = adapter
        // The divider decoration also takes the adapter; each view created from a fresh binding
        // gets its own decoration.
        binding.instacartFalloutRecycler.addItemDecoration(
            PaddedDividerItemDecoration(
                context,
                adapter
            )
        )
    }

    /**
     * Sets up relevant observables for this fragment.
     */
    private fun setupObservers() {
        viewModel.itemFalloutLiveData.observe(viewLifecycleOwner) { itemFalloutData ->
            handleItemFalloutData(itemFalloutData)
        }
    }

    /**
     * Handles [ItemFalloutData] from the ViewModel to evaluate UI element visibilities.
     * @param itemFalloutData: [ItemFalloutData] sealed class
     */
    private fun handleItemFalloutData(
        itemFalloutData: ItemFalloutData
    ) = with(binding) {
        // The error view is hidden in every branch, so none of these states ever shows it.
        when (itemFalloutData) {
            ItemFalloutData.Loading -> {
                instacartFalloutRecycler.visibility = View.GONE
                instacartFalloutError.visibility = View.GONE
                itemFalloutAlertMessage.visibility = View.GONE
                instacartFalloutProgress.visibility = View.VISIBLE
            }
            // The progress indicator stays visible while the cart activity is launched with the
            // UnavailableItems component. The host activity is then finished, so the user does not
            // return to this page. If the fragment has no activity, neither call runs.
            ItemFalloutData.BackToCart -> {
                instacartFalloutRecycler.visibility = View.GONE
                instacartFalloutError.visibility = View.GONE
                itemFalloutAlertMessage.visibility = View.GONE
                instacartFalloutProgress.visibility = View.VISIBLE

                activity?.startActivity(
                    checkoutNavigationHelper.intentForCart(
                        requireContext(),
                        viewCartComponent = ViewCartComponent.UnavailableItems,
                        pageName = viewModel.analyticPageName
                    )
                )
                activity?.finish()
            }
            is ItemFalloutData.ItemsRetrieved -> {
                // Header, message and link are each applied only when non-null. A null field
                // leaves whatever that alert view already showed.
                if (itemFalloutData.alertMessage.showAlert) {
                    itemFalloutData.alertMessage.header?.let {
                        itemFalloutAlertMessage.setMessageTitle(it)
                    }
                    itemFalloutData.alertMessage.message?.let {
                        itemFalloutAlertMessage.setMessageLabel(it)
                    }
                    itemFalloutData.alertMessage.url?.let {
                        itemFalloutAlertMessage.setMessageLink(it)
                    }
                }
                // The ship-order flag is passed with the list so that each row can decide whether
                // to draw its product border.
                adapter.setUnavailableItems(
                    itemFalloutData.unresolvedItemWrapperList,
                    itemFalloutData.shipOrder
                )
                itemFalloutAlertMessage.visibility =
                    if (itemFalloutData.alertMessage.showAlert) View.VISIBLE else View.GONE
                instacartFalloutRecycler.visibility = View.VISIBLE
                instacartFalloutError.visibility = View.GONE
                instacartFalloutProgress.visibility = View.GONE
            }
        }
    }

    companion object {
        /** The logging tag attached to the [LegacyItemFalloutFragment] */
        const val TAG = "ItemFalloutFragment"

        /**
         * Builds a [LegacyItemFalloutFragment] with empty arguments.
         */
        fun buildItemFalloutFragment(): LegacyItemFalloutFragment {
            // Always attaches an empty Bundle, so arguments is never null for a fragment built
            // here.
            return LegacyItemFalloutFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
