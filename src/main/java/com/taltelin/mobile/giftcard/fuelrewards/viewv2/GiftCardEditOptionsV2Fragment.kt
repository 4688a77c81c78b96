/*
 * Shows the gift card options passed in as arguments and keeps them in this fragment's view model.
 * The adapter reports each seekbar change back through SeekbarChangeListener, and the running
 * total is formatted into the spending text. The submit button sends the adapter's total cost to
 * the view model to fetch fuel points. Each result observed there opens the calculator fragment on
 * the back stack. Errors are observed but ignored, and the list is reset when the fragment is
 * destroyed.
 */
package com.taltelin.mobile.giftcard.fuelrewards.viewv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentGiftCardEditOptionsV2Binding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption
import com.taltelin.mobile.giftcard.fuelrewards.adapterV2.FuelRewardsAdapter
import com.taltelin.mobile.giftcard.fuelrewards.adapterV2.SeekbarChangeListener
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsData
import com.taltelin.mobile.giftcard.model.GiftCardCalculatorV2ViewModel
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import java.text.DecimalFormat
import javax.inject.Inject

class GiftCardEditOptionsV2Fragment :
    ViewBindingFragment<FragmentGiftCardEditOptionsV2Binding>(FragmentGiftCardEditOptionsV2Binding::inflate),
    SeekbarChangeListener {
    companion object {
        val TAG: String = GiftCardEditOptionsV2Fragment::class.java.name
        @JvmStatic
        fun newInstance(
            list: List<GiftCardOption>,
        ) = GiftCardEditOptionsV2Fragment()
            .apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate.
                    putParcelableArrayList("arg_gift_card", list.toArrayList())
                }
            }
    }

    private var rewardsAdapter: FuelRewardsAdapter? = null

    @Inject
    internal lateinit var storeLocatorNavigator: StoreLocatorNavigator

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment and built by the injected factory, so the factory must be set before
     * the first access in onCreate.
     */
    private val v2ViewModel: GiftCardCalculatorV2ViewModel by viewModels { viewModelFactory }
    /**
     * Groups thousands, e.g. 12500 becomes "12,500" in a locale using commas.
     */
    private val formatter = DecimalFormat("#,###")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        v2ViewModel.giftCardList = arguments?.getParcelableArrayList("arg_gift_card")
        // Stays null when no list argument exists; the list then shows nothing, and the submit
        // button falls back to a cost of 0.
        rewardsAdapter = v2ViewModel.giftCardList?.let { FuelRewardsAdapter(it, this) }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.gccRv.adapter = rewardsAdapter

        binding.gccSeeRewardsBtn.setSafeOnClickListener {
            val cost = rewardsAdapter?.getTotalCost() ?: 0
            v2ViewModel.getFuelPoints(cost)
            v2ViewModel.logGiftCardFormSubmitEvent()
        }
        // Tied to the view lifecycle, so observers are removed when the view is destroyed.
        v2ViewModel.fuelPoints.observe(viewLifecycleOwner) { data ->
            loadFragment(data)
        }
        v2ViewModel.fuelPointsError.observe(viewLifecycleOwner) {
            // errors are not displayed
        }
    }

    /**
     * Skips the transaction if a calculator fragment with this tag already exists, so a repeat
     * emission does not stack a second one. Otherwise it replaces the container and adds the
     * change to the back stack, so the activity's back handling returns here.
     */
    private fun loadFragment(data: FuelSavingsData) {
        (activity?.supportFragmentManager?.findFragmentByTag(GiftCardCalculatorV2Fragment.TAG))
            ?: (activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(
                    R.id.container_gift_card_calculator_v2,
                    GiftCardCalculatorV2Fragment.newInstance(data),
                    GiftCardCalculatorV2Fragment.TAG
                )?.addToBackStack(GiftCardCalculatorV2Fragment.TAG)?.commit())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the list held in the view model.
        v2ViewModel.resetList()
    }

    /**
     * Called by the adapter with the new total, e.g. 1500 shows as "1,500".
     */
    override fun onUpdateProgress(totalCost: Int) {
        binding.gccTotalSpending.text =
            getString(
                R.string.gift_card_options_spending,
                formatter.format(totalCost)
            )
    }
}
