/*
 * Shows a fuel-points calculator for gift card purchases. onCreate copies the FuelSavingsData
 * argument onto the view model and asks it for rewards summaries. onViewCreated first fills the
 * views from the argument's totalFuelPoints alone. The monthFuelPoints observer then overwrites
 * them with the month label and existing points, adding those points to the total. Signing in goes
 * through an activity-result launcher that updates the signed-out group and reloads summaries,
 * which feeds the same observer. Mall and FAQ navigation each send an analytics event first.
 */
package com.taltelin.mobile.giftcard.fuelrewards.viewv2

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.databinding.FragmentGiftCardCalculatorV2Binding
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsData
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsGiftCardTool
import com.taltelin.mobile.giftcard.model.GiftCardCalculatorV2ViewModel
import com.taltelin.mobile.rewards.ui.AboutRewardsFragment
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import java.text.DecimalFormat
import javax.inject.Inject

class GiftCardCalculatorV2Fragment :
    ViewBindingFragment<FragmentGiftCardCalculatorV2Binding>(FragmentGiftCardCalculatorV2Binding::inflate) {
    @Inject
    internal lateinit var storeLocatorNavigator: StoreLocatorNavigator

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and created lazily by the injected factory. Its first read is in
     * onCreate, so viewModelFactory must be set by then.
     */
    private val v2ViewModel: GiftCardCalculatorV2ViewModel by viewModels { viewModelFactory }

    /**
     * Groups thousands with no decimals, e.g. 12345 becomes "12,345" (the separator follows the
     * default locale).
     */
    private val formatter = DecimalFormat("#,###")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance.
        v2ViewModel.fuelSavingData = arguments?.getParcelable("arg_gift_fuel_rewards")
        v2ViewModel.loadRewardsSummaries()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLoggedIn = v2ViewModel.isAuthenticated()
        val fuelSavingTool = v2ViewModel.fuelSavingData?.fuelSavingsGiftCardTool

        binding.apply {
            gccExistingPointsDesc.text =
                getString(R.string.gift_card_calculator_existing_fuel_points, v2ViewModel.getMonth())
            // Placeholder until summaries arrive: signed-in users see 0, signed-out users see a
            // dash.
            gccExistingPointsValue.text = if (isLoggedIn) "0" else "—"
            gccEstimatedPointsValue.text = formatter.format(fuelSavingTool?.totalFuelPoints)
            gccTotalFuelPoints.text =
                getString(
                    R.string.gift_card_calculator_total_v2fuel_points,
                    formatter.format(fuelSavingTool?.totalFuelPoints)
                )
            // The 1000-point threshold matches the top branch of setFuelPointDesc.
            gccFuelPointsMaxDesc.visibility =
                if ((fuelSavingTool?.totalFuelPoints ?: 0) >= 1000) View.VISIBLE else View.GONE
            // The headline text is set only when the argument carries a tool.
            fuelSavingTool?.let {
                setFuelPointDesc(it.totalFuelPoints, it)
            }
            gccFuelPointsFaqs.setSafeOnClickListener {
                launchFAQs()
            }
            notLoggedInGrp.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
            signinBtn.setSafeOnClickListener {
                navigateToLoginActivity()
            }

            giftCardMall.setSafeOnClickListener { navigateToGiftCardMall() }
            externalIcon.setSafeOnClickListener { navigateToGiftCardMall() }
        }

        // it.first is the month label and it.second the existing points. With a tool total of 600
        // and 500 existing points, the total is 1100, so the max note is shown along with the
        // one-dollar text. Without a tool the total is null and the headline is left as is.
        v2ViewModel.monthFuelPoints.observe(viewLifecycleOwner) {
            binding.apply {
                gccExistingPointsDesc.text = getString(R.string.gift_card_calculator_existing_fuel_points, it.first)
                gccExistingPointsValue.text = formatter.format(it.second)
                val total = fuelSavingTool?.totalFuelPoints?.plus(it.second)
                gccTotalFuelPoints.text =
                    getString(R.string.gift_card_calculator_total_v2fuel_points, formatter.format(total))
                gccFuelPointsMaxDesc.visibility = if ((total ?: 0) >= 1000) View.VISIBLE else View.GONE
                total?.let {
                    setFuelPointDesc(total, fuelSavingTool)
                }
            }
        }
    }

    /**
     * Chooses the headline by range. Exactly 0 gives the cents-off text, 1000 or more gives the
     * one-dollar text, and anything else fills the "more" text. For example, 250 is formatted
     * together with savingsForFirstFillup, which may be null.
     */
    private fun setFuelPointDesc(totalPoint: Int, fuelSavingTool: FuelSavingsGiftCardTool?) {
        if (totalPoint == 0) {
            binding.gccTitleFuelPointsDesc.text =
                getString(R.string.gift_card_calculator_fuel_points_cents_off_per_gallon)
        } else if (totalPoint >= 1000) {
            binding.gccTitleFuelPointsDesc.text =
                getString(R.string.gift_card_calculator_fuel_points_one_dollar_off_per_gallon)
        } else {
            binding.gccTitleFuelPointsDesc.text =
                getString(
                    R.string.gift_card_calculator_fuel_points_more,
                    totalPoint,
                    fuelSavingTool?.savingsForFirstFillup
                )
        }
    }

    /**
     * Registered in a property initializer, so registration happens at construction, as the
     * Activity Result API requires before the fragment starts. Only RESULT_OK updates anything; a
     * cancelled sign-in leaves the views unchanged.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val isLoggedIn = v2ViewModel.isAuthenticated()
                val fuelSavingTool = v2ViewModel.fuelSavingData?.fuelSavingsGiftCardTool
                binding.apply {
                    // Shows remainingFuelPoints until the reloaded summary reaches the
                    // monthFuelPoints observer.
                    gccExistingPointsValue.text = if (isLoggedIn) fuelSavingTool?.remainingFuelPoints.toString() else "-"
                    notLoggedInGrp.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
                }
                v2ViewModel.loadRewardsSummaries()
            }
        }

    private fun navigateToLoginActivity() {
        val component = ComponentName.GiftCardsAndFuelSavingsCalculator
        val page = AnalyticsPageName.Menubar.GiftCardMallGiftCardsAndFuelSavingsFuelRewards
        // The component and page values travel with the intent for analytics context.
        signInLauncher.launch(AuthenticationActivity.buildIntent(requireActivity(), null, component, page))
    }

    private fun navigateToGiftCardMall() {
        // The event is sent before the browser intent starts.
        v2ViewModel.sendStartNavigateEvent(
            AppPageName.GiftcardmallGiftCardsAndFuelSavingsFuelRewards,
            ComponentName.GiftCardsAndFuelSavingsCalculator,
            "gift card mall"
        )
        startActivity(
            IntentUtil.buildIntentForOpeningWebpage(v2ViewModel.getGiftCardMallUrl())
        )
    }

    override fun onResume() {
        super.onResume()

        (activity as GiftCardCalculatorV2Activity).setSupportActionBar()
    }

    private fun launchFAQs() {
        v2ViewModel.sendStartNavigateEvent(
            AppPageName.GiftcardmallGiftCardsAndFuelSavingsFuelRewards,
            ComponentName.GiftCardsAndFuelSavingsCalculator,
            "see fuel points FAQ"
        )
        // Swaps AboutRewardsFragment into the calculator container and adds it to the back stack,
        // so Back returns here. Nothing happens if the fragment is detached.
        activity?.supportFragmentManager?.run {
            beginTransaction()
                ?.replace(R.id.container_gift_card_calculator_v2, AboutRewardsFragment(), "AboutRewardsFragment")
                ?.addToBackStack("AboutRewardsFragment")
                ?.commit()
        }
    }

    companion object {
        val TAG: String = GiftCardCalculatorV2Fragment::class.java.name

        @JvmStatic
        fun newInstance(fuelSavingsData: FuelSavingsData): GiftCardCalculatorV2Fragment {
            val fragment = GiftCardCalculatorV2Fragment()
            val args = Bundle()
            args.putParcelable("arg_gift_fuel_rewards", fuelSavingsData)
            fragment.arguments = args
            return fragment
        }
    }
}
