/*
 * Shows a list of gift card options, checks the user's choice before moving on, and expands a fuel
 * points answer on demand. The view model supplies the options to the list adapter, which calls
 * back into this fragment when a card is clicked. Tapping start saving asks the view model whether
 * the options are valid. If they are, the error is hidden, the edit screen opens with the view
 * model's selected list, and a filter event is logged; if not, the error is shown.
 */
package com.taltelin.mobile.giftcard.fuelrewards.viewv2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.databinding.FragmentGiftCardOptionsV2Binding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCallback
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption
import com.taltelin.mobile.giftcard.fuelrewards.adapterV2.GiftCardListAdapter
import com.taltelin.mobile.giftcard.model.GiftCardsOptionsV2ViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setDrawable
import javax.inject.Inject

class GiftCardOptionsV2Fragment :
    ViewBindingFragment<FragmentGiftCardOptionsV2Binding>(FragmentGiftCardOptionsV2Binding::inflate),
    GiftCardCallback {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is built through the injected factory on first access, so the factory must be
     * injected before the view is created.
     */
    private val v2ViewModel: GiftCardsOptionsV2ViewModel by viewModels { viewModelFactory }

    /**
     * The adapter is lazy so it is built once per fragment and gets this fragment as its click
     * callback.
     */
    private val giftCardListAdapter: GiftCardListAdapter by lazy {
        GiftCardListAdapter(this)
    }

    companion object {
        const val TAG = "GiftCardOptionsFragment"
        fun build() = GiftCardOptionsV2Fragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.giftOptions.adapter = giftCardListAdapter

        binding.startSaving.setOnClickListener {
            if (v2ViewModel.isValidOptions()) {
                binding.error.gone()
                loadFragment()
                v2ViewModel.logFilterItemsEvent()
            } else {
                binding.error.visible()
            }
        }

        // Toggles the fuel points answer and flips the chevron accordingly
        binding.giftCardInfo.apply {
            fuelPointQuestion.setOnClickListener {
                if (fuelPointAns.visibility == View.VISIBLE) {
                    fuelPointQuestion.setDrawable(
                        0,
                        0,
                        com.taltelin.mobile.R.drawable.kds_icons_chevron_down,
                        0
                    )
                    fuelPointAns.gone()
                } else {
                    fuelPointAns.visible()

                    fuelPointQuestion.setDrawable(
                        0,
                        0,
                        com.taltelin.mobile.R.drawable.kds_icons_chevron_up,
                        0
                    )
                }
            }
        }

        // The list is filled from the view model each time the view is created.
        giftCardListAdapter.setCardList(v2ViewModel.getGiftCardOptions())
    }

    override fun onItemClick(card: GiftCardOption) {
        // Only a selection clears the error. Deselecting a card leaves the error as it was.
        if (card.isSelected) {
            binding.error.gone()
        }
    }

    private fun loadFragment() {
        val fragment: Fragment? = this@GiftCardOptionsV2Fragment.activity?.supportFragmentManager?.findFragmentByTag(
            GiftCardEditOptionsV2Fragment.TAG
        )
        // If an edit fragment with this tag already exists, nothing happens, so repeated taps do
        // not stack duplicate edit screens. The back stack entry lets back return to this list.
        if (fragment == null) {
            activity?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(
                    com.taltelin.mobile.R.id.container_gift_card_calculator_v2,
                    GiftCardEditOptionsV2Fragment.newInstance(
                        v2ViewModel.getSelectedList()
                    ),
                    GiftCardEditOptionsV2Fragment.TAG
                )
                ?.addToBackStack(GiftCardEditOptionsV2Fragment.TAG)
                ?.commit()
        }
    }
}
