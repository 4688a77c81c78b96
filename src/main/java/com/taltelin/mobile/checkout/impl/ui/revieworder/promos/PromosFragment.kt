/*
 * Runs the promo code section of order review: a collapsible input group with an entry box and
 * apply button, and a list of applied promos. It observes three streams from PromosViewModel (the
 * promo list, a state and apply errors) and turns each into visibility changes on the entry,
 * loading and list views. User input goes back as applyPromo from the apply button and removePromo
 * from the adapter's host callback. The initialState flag is shared by handleRemoved and
 * handlePromos to decide whether an empty list means a failed apply.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.promos

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.EditTextTag
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentNewPromosBinding
import com.taltelin.mobile.checkout.impl.domain.PromoCode
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosViewModel.STATE.APPLIED
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosViewModel.STATE.LOADING
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosViewModel.STATE.REMOVED
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

class PromosFragment :
    ViewBindingFragment<FragmentNewPromosBinding>(FragmentNewPromosBinding::inflate),
    PromoAdapter.PromoAdapterHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<PromosViewModel> { viewModelFactory }

    private val adapter: PromoAdapter by lazy { PromoAdapter(this) }

    /**
     * True until the first empty list is seen, so that empty list shows no error; REMOVED sets it
     * back to true, so the next empty list is also taken silently.
     */
    private var initialState: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
        setupView()
        with(viewModel) {
            promosLiveData.observe(viewLifecycleOwner, ::handlePromos)
            stateLiveData.observe(viewLifecycleOwner, ::handleState)
            promoErrorLiveData.observe(viewLifecycleOwner, ::handleErrorApplying)
            initViewModel()
        }
    }

    private fun setupView() {
        with(binding.promoPromosRecyclerView) {
            adapter = this@PromosFragment.adapter
            // The same adapter instance is handed to the divider decoration as well as set on the
            // list.
            addItemDecoration(PaddedDividerItemDecoration(this.context, this@PromosFragment.adapter))
        }
    }

    /**
     * Any STATE value other than these three leaves the views unchanged.
     */
    private fun handleState(state: PromosViewModel.STATE) {
        when (state) {
            APPLIED -> handleApplied()
            REMOVED -> handleRemoved()
            LOADING -> handleLoading()
            else -> {
                // no-op
            }
        }
    }

    private fun handleApplied() {
        with(binding.promoEntryView) {
            promoEntryBox.showValidationMessage(false)
            promoManualEntryAddViewV2.visible()
            promoManualEntryLoadingView.gone()
            // Clearing the box also fires afterTextChanged with blank text, which disables the
            // apply button again.
            promoEntryBox.setText("")
        }
    }

    private fun handleRemoved() {
        initialState = true
        with(binding.promoEntryView) {
            promoManualEntryAddViewV2.visible()
            promoManualEntryLoadingView.gone()
            promoEntryBox.setText("")
        }
    }

    private fun handleLoading() {
        with(binding.promoEntryView) {
            promoManualEntryAddViewV2.gone()
            promoManualEntryLoadingView.visible()
        }
    }

    /**
     * A null list hides the list view; a non-empty one shows it and replaces the items. An empty
     * list also replaces the items, then raises the generic apply error only when initialState is
     * already false. For example, if REMOVED is handled before an empty list arrives, the empty
     * list only flips the flag back to false; a later empty list shows the error.
     */
    private fun handlePromos(promos: List<PromoWrapper>?) {
        if (promos == null) {
            toggleRecyclerViewVisibility(false)
        } else {
            toggleRecyclerViewVisibility(true)
            if (promos.isNotEmpty()) {
                adapter.setPromos(promos)
            } else {
                adapter.setPromos(promos)
                if (!initialState) {
                    handleErrorApplying()
                } else {
                    initialState = false
                }
            }
        }
    }

    /**
     * With a null error, such as the call from handlePromos or a null value from the error stream,
     * the generic promo_v2_error_applying text is shown.
     */
    private fun handleErrorApplying(error: String? = null) {
        with(binding.promoEntryView) {
            // Swaps the loading view back to the add view so the user can try again.
            promoManualEntryLoadingView.gone()
            promoManualEntryAddViewV2.visible()
            promoEntryBox.setMessageLabel(error ?: getString(R.string.promo_v2_error_applying))
            promoEntryBox.showValidationMessage(true)
        }
    }

    private fun toggleRecyclerViewVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.run { promoPromosRecyclerView.visibility = visibility }
    }

    private fun setupActions() {
        binding.showOrHidePromoButton.setOnClickListener {
            // The current visibility of the input group decides the direction: hiding it sets the
            // down chevron, showing it sets the up chevron.
            if (binding.promoInputGroup.visibility == View.VISIBLE) {
                binding.showOrHidePromoButton.setImageResource(R.drawable.kds_icons_chevron_down)
                binding.promoInputGroup.gone()
            } else {
                binding.showOrHidePromoButton.setImageResource(R.drawable.kds_icons_chevron_up)
                binding.promoInputGroup.visible()
            }
        }

        with(binding.promoEntryView) {
            // Starts disabled because the box is empty until the user types; the watcher below
            // keeps it in step with the text.
            promoApplyButton.disable()
            promoApplyButton.setSafeOnClickListener {
                viewModel.applyPromo(promoEntryBox.text)
            }

            promoEntryBox.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(promoEditable: Editable?) {
                    if (promoEditable.isNullOrBlank()) {
                        promoApplyButton.disable()
                    } else {
                        promoApplyButton.enable()
                    }
                }
            })
            // The filters go on the inner TextInputEditText found by its tag, and this assignment
            // replaces any filters already set there. Input passes PromoExclusionFilter and is
            // capped at 20 characters.
            promoEntryBox.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).filters =
                arrayOf<InputFilter>(PromoExclusionFilter(), InputFilter.LengthFilter(20))
        }
    }

    override fun onPromoRemoveSelected(promo: PromoCode) {
        viewModel.removePromo(promo)
    }

    companion object {
        const val TAG = "NewPromosFragment"

        /**
         * Arguments are set to an empty Bundle.
         */
        fun buildFragment(): PromosFragment {
            val args = Bundle()
            val fragment = PromosFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
