/*
 * Shows gift card options the user can adjust, and the fuel points and per-gallon savings those
 * purchases would earn. The options come in through the fragment arguments and are stored on the
 * view model in onCreate. They then feed a FuelRewardsAdapter, which gets this fragment as its
 * SeekbarChangeListener. Each change in onUpdateProgress asks the view model for fuel points, and
 * the observed result rewrites the totals and the savings text. Each button logs a navigation
 * event before opening the fuel locator, opening the FAQ screen or going back.
 */
package com.taltelin.mobile.giftcard.fuelrewards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.databinding.FragmentGiftCardCalculatorBinding
import com.taltelin.mobile.giftcard.fuelrewards.adapter.FuelRewardsAdapter
import com.taltelin.mobile.giftcard.fuelrewards.adapter.SeekbarChangeListener
import com.taltelin.mobile.rewards.ui.AboutRewardsFragment
import com.taltelin.mobile.rewards.util.fuelPointsFaqsUrl
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.belritra.datacapture.core.internal.sdk.extensions.toArrayList
import java.text.DecimalFormat
import javax.inject.Inject

class GiftCardCalculatorFragment :
    ViewBindingFragment<FragmentGiftCardCalculatorBinding>(FragmentGiftCardCalculatorBinding::inflate),
    SeekbarChangeListener {

    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var storeLocatorNavigator: StoreLocatorNavigator

    /**
     * Stays null when the arguments hold no gift card list, which leaves the recycler without an
     * adapter.
     */
    private var rewardsAdapter: FuelRewardsAdapter? = null

    private val viewModel: GiftCardCalculatorViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Groups thousands, so 1234 is shown as "1,234" in a locale that uses commas.
     */
    private val formatter: DecimalFormat = DecimalFormat("#,###")

    companion object {
        val TAG: String = GiftCardCalculatorFragment::class.java.name

        @JvmStatic
        fun newInstance(list: List<GiftCardOption>): GiftCardCalculatorFragment {
            val fragment = GiftCardCalculatorFragment()
            val bundle = Bundle()
            // The "arg_gift_card" key must match the one onCreate reads back.
            bundle.putParcelableArrayList("arg_gift_card", list.toArrayList())
            fragment.arguments = bundle
            return fragment
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the list and the adapter already exist when the recycler
        // is bound.
        viewModel.giftCardList = arguments?.getParcelableArrayList(
            "arg_gift_card"
        )

        rewardsAdapter = viewModel.giftCardList?.let {
            FuelRewardsAdapter(it, this)
        }
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            gccRv.adapter = rewardsAdapter
            // Sets the starting text, the same one the zero-points case shows later.
            gccTitleFuelPointsDesc.text = getString(
                R.string.gift_card_calculator_fuel_points_cents_off_per_gallon
            )

            viewModel.fuelPointsLiveData.observe(viewLifecycleOwner) {
                val fpgCardTool = it.fuelSavingsGiftCardTool
                gccTotalFuelPoints.text = getString(
                    R.string.gift_card_calculator_total_fuel_points,
                    formatter.format(fpgCardTool.totalFuelPoints)
                )
                // The max note appears only from 1000 points up.
                gccFuelPointsMaxDesc.isVisible = fpgCardTool.totalFuelPoints >= 1000
                // With 0 points this shows the cents-off text, with 1500 the one-dollar text, and
                // with 400 a formatted string built from 400 and savingsForFirstFillup.
                gccTitleFuelPointsDesc.text = if (fpgCardTool.totalFuelPoints
                    == 0
                ) {
                    getString(R.string.gift_card_calculator_fuel_points_cents_off_per_gallon)
                } else if (fpgCardTool.totalFuelPoints >= 1000) {
                    getString(R.string.gift_card_calculator_fuel_points_one_dollar_off_per_gallon)
                } else {
                    getString(
                        R.string.gift_card_calculator_fuel_points_more,
                        fpgCardTool.totalFuelPoints,
                        fpgCardTool.savingsForFirstFillup
                    )
                }
            }

            // Errors are observed but ignored, so the last shown totals stay on screen.
            viewModel.fuelPointsErrorLiveData.observe(viewLifecycleOwner) {
                // no-op
            }

            gccFindFuelCenterBtn.setSafeOnClickListener {
                viewModel.sendStartNavigateEvent(
                    AppPageName.GiftcardmallGiftCardsAndFuelSavingsCalculator,
                    ComponentName.GiftCardsAndFuelSavingsCalculator,
                    gccFindFuelCenterBtn.kdsButtonText.toString()
                )
                launchFuelLocator()
            }

            // This event uses a fixed label and the FAQ URL from the banner, while the other
            // buttons send their own visible text.
            gccFuelPointsFaqs.setSafeOnClickListener {
                viewModel.sendStartNavigateEvent(
                    AppPageName.GiftcardmallGiftCardsAndFuelSavingsCalculator,
                    ComponentName.GiftCardsAndFuelSavingsCalculator,
                    "See Fuel Points FAQs",
                    banner.fuelPointsFaqsUrl()
                )
                launchFAQs()
            }

            gccBackBtn.setSafeOnClickListener {
                viewModel.sendStartNavigateEvent(
                    AppPageName.GiftcardmallGiftCardsAndFuelSavingsCalculator,
                    ComponentName.GiftCardsAndFuelSavingsCalculator,
                    gccBackBtn.text.toString()
                )
                // Pops the top back stack entry, for example returning here from the FAQ screen.
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs when the fragment itself is destroyed, not just its view, so resetList is skipped while
     * the fragment only sits on the back stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.resetList()
    }
    /**
     * Requires the host to be a GiftCardCalculatorActivity; any other host makes the cast throw.
     */
    override fun onResume() {
        super.onResume()
        (activity as GiftCardCalculatorActivity).setSupportActionBar()
    }

    /**
     * The adapter calls this with the chosen total. The fuel points text updates later through
     * fuelPointsLiveData, but the spending text is set at once.
     */
    override fun onUpdateProgress(totalCost: Int, toggleItState: ToggleIt.ToggledState) {
        viewModel.getFuelPoints(totalCost)
        viewModel.sendToggleItEvent(toggleItState)
        binding.gccTotalSpending.text = getString(
            R.string.gift_card_calculator_total_spending_50,
            formatter.format(totalCost)
        )
    }

    private fun launchFuelLocator() {
        requireActivity().startActivity(
            storeLocatorNavigator.storeLocatorIntentFuelOnly(requireContext())
        )
    }

    private fun launchFAQs() {
        // Swaps the calculator container for the FAQ fragment and adds the swap to the back stack,
        // so the back button or the back-stack pop returns to this screen.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(
                R.id.container_gift_card_calculator,
                AboutRewardsFragment(),
                "AboutRewardsFragment"
            )
            ?.addToBackStack("AboutRewardsFragment")
            ?.commit()
    }
}
