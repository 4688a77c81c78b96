/*
 * Drives the extra delivery-scheduling step screen by binding a terms view, a contactless-delivery
 * card, a special-instructions card and a child flash-sale fragment to state from
 * DeliveryAdditionalSchedulingStepsViewModel. onViewCreated registers three LiveData observers and
 * wires the terms checkbox before it calls initViewModel, so state emitted during initialization
 * reaches the observers. Step data picks a terms layout by vendor id and shows or hides the two
 * Compose cards. Flash-sale state adds or removes one child fragment under a shared tag, and FAQ
 * events open a browser. User input goes back to the view model through its update methods.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentSchedulingDeliveryAdditionalStepsBinding
import com.taltelin.mobile.flashsales.ui.FlashSaleFragment
import com.taltelin.mobile.flashsales.uistates.FlashSaleVisibilityState
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.TextViewHelper
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject
import com.taltelin.design.compose.theme.KdsTheme as Theme
import java.util.ArrayList

/**
 * Shows Additonal Delivery Scheduling step screen.
 */
class DeliveryAdditionalSchedulingStepsFragment :
    ViewBindingFragment<FragmentSchedulingDeliveryAdditionalStepsBinding>(
        bindingInflater = FragmentSchedulingDeliveryAdditionalStepsBinding::inflate,
    ) {

    /**
     * The viewModels delegate reads this factory lazily, so injection must finish before viewModel
     * is first touched in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DeliveryAdditionalSchedulingStepsViewModel by viewModels { viewModelFactory }

    companion object {

        const val TAG = "DeliveryAdditionalSchedulingStepFragment"

        /**
         * Builds a [DeliveryAdditionalSchedulingStepsFragment]
         * @return Fragment
         */
        fun build(): DeliveryAdditionalSchedulingStepsFragment {
            val output = DeliveryAdditionalSchedulingStepsFragment()

            // The bundle stays empty, so the screen gets no arguments and takes all its state from
            // the view model.
            val args = Bundle()
            output.arguments = args

            return output
        }
    }

    /**
     * replace drops whatever fragment is already in the container, so a repeated Visible state
     * swaps the flash-sale fragment instead of stacking a second one. commit is asynchronous, so
     * the change runs on a later pass of the child manager.
     */
    private fun loadFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
        (childFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag))
            .commit()
    }

    private fun removeFlashSaleFragment() {
        // The literal tag must match the one loadFlashSaleFragment passes. If nothing was added
        // under it, the lookup gives null and no transaction is made.
        val flashSaleFragment = childFragmentManager.findFragmentByTag("FlashSaleFragment")
        flashSaleFragment?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are registered on viewLifecycleOwner, which exists by now. They are registered
        // before initViewModel below so no emission from initialization is missed.
        setupObservers()
        super.onViewCreated(view, savedInstanceState)

        // Every toggle of the terms checkbox is pushed to the view model, which keeps the checked
        // state.
        binding.deliveryTermsView.deliveryQuotesTermsCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateTermsAndConditionsCheck(isChecked)
        }

        viewModel.initViewModel()
    }

    private fun loadFlashSaleFragment(gtin13s: ArrayList<String>) {
        // The tag given here is the key removeFlashSaleFragment later searches for.
        loadFragment(R.id.flash_sale_fragment_container, FlashSaleFragment.build(gtin13s), "FlashSaleFragment")
    }

    private fun setupObservers() {
        viewModel.viewFaqsLiveData.observe(viewLifecycleOwner) {
            openDeliveryFAQWebPage(it)
        }

        viewModel.deliveryAdditionalStepLiveData.observe(viewLifecycleOwner) {
            handleAdditionalStepData(it)
        }

        viewModel.flashSaleVisibilityStateLiveData.observe(viewLifecycleOwner) {
            handleFlashSale(it)
        }
    }

    private fun handleAdditionalStepData(additionalStepData: DeliveryAdditionalSchedulingStepsViewModel.DeliveryAdditionalStepData) {
        // Only SelectedQuoteSupportedAdditionalFeatures changes the layout. Loading leaves the
        // views as they are, and CloseCheckoutOnError ends the activity.
        when (additionalStepData) {
            is DeliveryAdditionalSchedulingStepsViewModel.DeliveryAdditionalStepData.SelectedQuoteSupportedAdditionalFeatures -> {
                // The vendor id picks the terms layout. For example, "IC001" runs
                // handleInstacartDeliveryTerms, and an id matched by no branch, such as "XY999",
                // falls to handleHomeDeliveryTerms with hide = false.
                when (additionalStepData.vendorId) {
                    "NU001" -> {
                        handleNuroDeliveryTerms()
                    }
                    "IC001" -> {
                        handleInstacartDeliveryTerms()
                    }
                    "OC001" -> {
                        // Passing true hides the whole terms view rather than just its logos and
                        // bullets.
                        handleHomeDeliveryTerms(true)
                    }
                    else -> {
                        handleHomeDeliveryTerms()
                    }
                }
                // The contactless card and the instructions card are set up after every vendor
                // branch, independently of the terms layout chosen above.
                handleContactlessDelivery(additionalStepData.supportsLeaveAtMyDoor)
                if (additionalStepData.supportsInstructions) {
                    loadOrderLevelSpecialInstructions()
                } else {
                    binding.deliveryInstructionsCard.isVisible = false
                }
            }
            DeliveryAdditionalSchedulingStepsViewModel.DeliveryAdditionalStepData.CloseCheckoutOnError -> {
                // Finishing the host activity closes the whole checkout flow, not just this
                // fragment.
                requireActivity().finish()
            }
            is DeliveryAdditionalSchedulingStepsViewModel.DeliveryAdditionalStepData.Loading -> Unit
        }
    }

    private fun handleFlashSale(state: FlashSaleVisibilityState) {
        if (state is FlashSaleVisibilityState.Visible) {
            loadFlashSaleFragment(state.gtin13s)
        } else if (state == FlashSaleVisibilityState.Hidden) {
            removeFlashSaleFragment()
        }
    }

    private fun handleContactlessDelivery(leaveAtMyDoorWarning: DeliveryAdditionalSchedulingStepsViewModel.LeaveAtMyDoorWarning) {
        if (leaveAtMyDoorWarning.supported) {
            binding.deliveryContactlessCard.isVisible = true
            // setContent replaces any earlier composition, so a later step emission rebuilds the
            // card with the new warning flag.
            binding.deliveryContactlessCard.setContent {
                Theme {
                    // containsAgeRestrictedItem is compared with true, so a null value shows no
                    // age-restriction warning.
                    ContactlessDeliveryCard(
                        showAgeRestrictionWarning = leaveAtMyDoorWarning.containsAgeRestrictedItem == true,
                        leaveAtDoorClicked = { isChecked ->
                            viewModel.updateLeaveAtMyDoorDeliveryCheck(isChecked)
                        },
                    )
                }
            }
        } else {
            binding.deliveryContactlessCard.isVisible = false
        }
    }

    private fun handleNuroDeliveryTerms() {
        // run makes the terms-view binding the receiver, so the bare view names below are its
        // children, while getString and viewModel still resolve to the fragment.
        binding.deliveryTermsView.run {
            deliveryQuotesDeliveryLogo.setImageResource(R.drawable.nuro_logo_image)
            deliveryQuotesDeliveryLogo.contentDescription = getString(R.string.time_slots_nuro_logo_accessibility)
            deliveryQuotesDeliveryLogo.visible()
            deliveryQuotesInstacartLogo.gone()

            // The tappable part of the themed text view calls learnMorePressed, and the view model
            // answers through viewFaqsLiveData, which opens the FAQ page.
            TextViewHelper.createThemedTappableTextView(
                deliveryQuotesTermsText,
                R.string.time_slots_terms_text,
                R.string.time_slots_learn_more_about_delivery,
            ) {
                viewModel.learnMorePressed()
            }
            deliveryQuotesTermsText.visible()

            deliveryQuotesTermsCheck.visible()

            deliveryQuotesNuroBulletOne.visible()
            deliveryQuotesNuroBulletTwo.visible()
        }
    }

    private fun handleHomeDeliveryTerms(hide: Boolean = false) {
        binding.deliveryTermsView.run {
            if (hide) {
                // Only the root is hidden here, so the child views keep whatever visibility an
                // earlier branch gave them.
                binding.deliveryTermsView.root.gone()
            } else {
                // Both logos and the two bullets are hidden, so this layout shows only the terms
                // text and the checkbox.
                deliveryQuotesDeliveryLogo.gone()
                deliveryQuotesInstacartLogo.gone()

                TextViewHelper.createThemedTappableTextView(
                    deliveryQuotesTermsText,
                    R.string.time_slots_terms_text,
                    R.string.time_slots_learn_more_about_delivery,
                ) {
                    viewModel.learnMorePressed()
                }
                deliveryQuotesNuroBulletOne.gone()
                deliveryQuotesNuroBulletTwo.gone()
                deliveryQuotesTermsText.visible()

                deliveryQuotesTermsCheck.visible()
            }
        }
    }

    private fun handleInstacartDeliveryTerms() {
        binding.deliveryTermsView.run {
            // Unlike the other branches, this one also sets the header text and uses its own body
            // and link strings.
            deliveryQuotesInstacartLogo.contentDescription = getString(R.string.time_slots_instacart_logo_accessibility)
            deliveryQuotesDeliveryLogo.gone()
            deliveryQuotesInstacartLogo.visible()

            deliveryQuotesTermsHeader.text = getString(R.string.instacart_terms_of_service_header)

            TextViewHelper.createThemedTappableTextView(
                deliveryQuotesTermsText,
                R.string.instacart_terms_of_service_body,
                R.string.instacart_terms_of_service_link_text,
            ) {
                viewModel.learnMorePressed()
            }
            deliveryQuotesTermsText.visible()

            deliveryQuotesTermsCheck.visible()

            deliveryQuotesNuroBulletOne.gone()
            deliveryQuotesNuroBulletTwo.gone()
        }
    }

    private fun openDeliveryFAQWebPage(faqData: DeliveryAdditionalSchedulingStepsViewModel.DeliveryFAQData) {
        // The Instacart branch opens a fixed terms link. Otherwise the FAQ URL resource is passed
        // through bannerizeUrl on the given banner.
        val url: String = if (faqData.isInstacart) {
            requireContext().getString(R.string.instacart_terms_of_service_link)
        } else {
            faqData.banner.bannerizeUrl(
                requireContext().getString(R.string.time_slots_delivery_faqs_url),
            )
        }
        val webPageIntent = IntentUtil.buildIntentForOpeningWebpage(url)

        // If no activity can handle the web intent, startActivity throws
        // ActivityNotFoundException, and the user sees a no-browser message instead of a crash.
        try {
            requireContext().startActivity(webPageIntent)
        } catch (exception: ActivityNotFoundException) {
            GUIUtil.displayMessage(
                requireContext(),
                getString(R.string.error_no_browser_client),
            )
        }
    }

    private fun loadOrderLevelSpecialInstructions() {
        binding.deliveryInstructionsCard.isVisible = true
        // Saved instructions are read from the view model's cache when the card is composed. Each
        // edit is sent back with updateCache = true so the cache stays in step with the text
        // field.
        binding.deliveryInstructionsCard.setContent {
            Theme {
                DeliveryInstructionsCard(
                    savedInstructions = viewModel.getCachedDeliveryInstructionsForAddress(),
                    specialInstructionsChanged = { updatedInstruction ->
                        viewModel.updateDeliverySpecialInstructions(
                            instructions = updatedInstruction,
                            updateCache = true,
                        )
                    },
                )
            }
        }
    }
}
