/*
 * Shows selectable gift card categories and, when the start button is pressed, opens the
 * calculator screen with the chosen ones, or shows an error if none is chosen. The list, the
 * validity check and the list passed on all read the isSelected flags of the view model's options.
 * The adapter gets this fragment as its callback. A question row toggles its answer and chevron.
 */
package com.taltelin.mobile.giftcard.fuelrewards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentGiftCardOptionsBinding
import com.taltelin.mobile.giftcard.fuelrewards.adapter.GiftCardListAdapter
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setDrawable
import javax.inject.Inject

/**
 * Fragment for gift card options
 */
class GiftCardOptionsFragment :
ViewBindingFragment<FragmentGiftCardOptionsBinding>(
    FragmentGiftCardOptionsBinding::inflate
),
GiftCardCallback {

    companion object {
        const val TAG: String = "GiftCardOptionsFragment"

        /**
         * Build Fragment
         */
        fun build(): GiftCardOptionsFragment {
            return GiftCardOptionsFragment()
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built through the injected factory, so viewModelFactory must be set before the first access
     * in onViewCreated.
     */
    private val viewModel by viewModels<GiftCardsOptionsViewModel> { viewModelFactory }
    /**
     * Created on first use and kept for the fragment's lifetime, with this fragment as its click
     * callback.
     */
    private val giftCardListAdapter: GiftCardListAdapter by lazy {
        GiftCardListAdapter(callback = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.giftOptions.adapter = giftCardListAdapter

        binding.startSaving.setOnClickListener {
            if (viewModel.isValidOptions()) {
                binding.error.gone()

                // Load GiftCardCalculatorFragment
                loadFragment()

                // Logged after the calculator is requested; it reads the same current selection.
                viewModel.logFilterItemsEvent()
            } else {
                binding.error.visible()
            }
        }

        with(binding.giftCardInfo) {
            fuelPointQuestion.setOnClickListener {
                // The current visibility decides the branch: a shown answer is hidden with a down
                // chevron, otherwise it is shown with an up chevron.
                if (fuelPointAns.visibility == View.VISIBLE) {
                    fuelPointQuestion.setDrawable(
                        end = R.drawable.kds_icons_chevron_down
                    )
                    fuelPointAns.gone()
                } else {
                    fuelPointAns.visible()
                    fuelPointQuestion.setDrawable(
                        end = R.drawable.kds_icons_chevron_up
                    )
                }
            }
        }

        // Adapter
        giftCardListAdapter.setCardList(viewModel.giftCardOptions)
    }

    override fun onItemClick(card: GiftCardOption) {
        // Only a selected card hides the error; deselecting leaves the error as it was.
        if (card.isSelected) {
            binding.error.gone()
        }
    }

    /**
     * Adds nothing if a calculator with its tag already exists, so repeated presses don't stack
     * copies; with a null activity the check passes but every call is skipped.
     */
    private fun loadFragment() {
        if (
            null == activity?.supportFragmentManager
                ?.findFragmentByTag(
                    GiftCardCalculatorFragment.TAG
                )
        ) {
            // Loading fragment
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(
                    R.id.container_gift_card_calculator,
                    GiftCardCalculatorFragment.newInstance(viewModel.selectedList),
                    GiftCardCalculatorFragment.TAG
                )
                ?.addToBackStack(TAG)
                ?.commit()
        }
    }
}
