/*
 * Runs the promo screen of the order review, where a typed code is applied and listed promos can
 * be removed. It observes the view model's promo list, state and error streams, registering them
 * before initViewModel is called. Typed text goes to applyPromo, and remove taps on a row pass
 * through LegacyPromoAdapter back here to removePromo. Each state switches the entry area between
 * its add view and its loading view. The initialState flag, shared by handlePromos and
 * handleRemoved, decides whether an empty promo list is shown as an error.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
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
import com.taltelin.mobile.checkout.impl.databinding.FragmentPromosBinding
import com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromoExclusionFilter
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustment
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * LegacyPromoFragment
 * that handles the promo screen
 * where the user can apply or remove promos for the order
 */
class LegacyPromoFragment : ViewBindingFragment<FragmentPromosBinding>(
    FragmentPromosBinding::inflate
),
    LegacyPromoAdapter.PromoAdapterHost {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so viewModelFactory must be injected before viewModel is first read in
     * onViewCreated.
     */
    private val viewModel: LegacyPromoViewModel by viewModels { viewModelFactory }

    private val adapter: LegacyPromoAdapter by lazy {
        LegacyPromoAdapter(host = this)
    }

    /**
     * While true, the next empty promo list is taken as the normal first load and only clears the
     * flag. After that, an empty list shows the apply error, until handleRemoved sets the flag
     * back to true.
     */
    private var initialState: Boolean = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.promosLiveData.observe(
            viewLifecycleOwner, this::handlePromos
        )
        viewModel.stateLiveData.observe(
            viewLifecycleOwner, this::handleState
        )
        viewModel.promoErrorLiveData.observe(viewLifecycleOwner, this::handleErrorApplying)
        viewModel.initViewModel()
        setupViews()
    }

    private fun setupViews() {
        binding.run {
            binding.promoPromosRecyclerView.adapter = adapter
            binding.promoPromosRecyclerView.addItemDecoration(
                PaddedDividerItemDecoration(
                    context,
                    adapter
                )
            )
            // The entry box starts empty, so the button starts disabled. The TextWatcher below
            // enables it only once there is non-blank text.
            binding.promoEntry.promoApplyButton.disable()
            promoEntry.promoApplyButton.setSafeOnClickListener {
                viewModel.applyPromo(binding.promoEntry.promoEntryBox.text)
            }
            binding.promoEntry.promoEntryBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only input such as "   " counts as blank and keeps the button
                    // disabled.
                    if (s.isNullOrBlank()) {
                        binding.promoEntry.promoApplyButton.disable()
                    } else {
                        binding.promoEntry.promoApplyButton.enable()
                    }
                }
            }
            )
            // Assigning filters replaces any filters already on the view tagged GENERIC_INPUT. The
            // length filter caps input at 20 characters.
            binding.promoEntry.promoEntryBox.findViewWithTag<TextInputEditText>(
                EditTextTag.GENERIC_INPUT
            ).filters = arrayOf(
                PromoExclusionFilter(),
                InputFilter.LengthFilter(20)
            )
        }
    }

    /**
     * STATE values other than the three listed leave the screen as it is.
     */
    private fun handleState(state: LegacyPromoViewModel.STATE) {
        when (state) {
            LegacyPromoViewModel.STATE.APPLIED -> handleApplied()
            LegacyPromoViewModel.STATE.REMOVED -> handleRemoved()
            LegacyPromoViewModel.STATE.LOADING -> handleLoading()
            else -> {
                // do nothing
            }
        }
    }

    /**
     * A null error falls back to the generic promo_error_applying string. The loading view is
     * swapped back for the add view so the user can retry.
     */
    private fun handleErrorApplying(error: String?) {
        binding.promoEntry.promoManualEntryLoadingView.gone()
        binding.promoEntry.promoManualEntryAddView.visible()
        binding.promoEntry.promoEntryBox.setMessageLabel(
            error ?: getString(R.string.promo_error_applying)
        )
        binding.promoEntry.promoEntryBox.showValidationMessage(true)
    }

    /**
     * Clearing the text fires afterTextChanged with a blank value, which disables the apply button
     * again.
     */
    private fun handleApplied() {
        binding.promoEntry.promoEntryBox.showValidationMessage(false)
        binding.promoEntry.promoManualEntryAddView.gone()
        binding.promoEntry.promoManualEntryLoadingView.gone()
        binding.promoEntry.promoManualEntryAddView.visible()
        binding.promoEntry.promoEntryBox.setText("")
    }

    /**
     * Resetting initialState stops an empty list after a removal, such as removing the only promo,
     * from being shown as an apply error.
     */
    private fun handleRemoved() {
        initialState = true
        binding.promoEntry.promoManualEntryLoadingView.gone()
        binding.promoEntry.promoManualEntryAddView.visible()
        binding.promoEntry.promoEntryBox.setText("")
    }

    private fun handleLoading() {
        binding.promoEntry.promoManualEntryAddView.gone()
        binding.promoEntry.promoManualEntryLoadingView.visible()
    }

    /**
     * A non-empty or empty list replaces the adapter's items. Only an empty list reached with
     * initialState false shows an error. Example: first load empty, then no error and the flag
     * becomes false; a later empty list, then an error.
     */
    private fun handlePromos(promos: List<LegacyPromoWrapper>?) {
        if (promos != null) {
            if (promos.isNotEmpty()) {
                adapter.setPromos(promos)
            } else {
                adapter.setPromos(promos)
                // An empty list is only reported as an error after the initial load
                if (!initialState) {
                    handleErrorApplying(
                        null
                    )
                } else {
                    initialState = false
                }
            }
        } else {
            hideRecyclerView()
        }
    }

    private fun hideRecyclerView() {
        binding.promoPromosRecyclerView.gone()
    }

    /**
     * Called from LegacyPromoAdapter.onPromoRemove, which refreshes its rows right after this
     * returns.
     */
    override fun onPromoRemoveSelected(orderAdjustment: OrderAdjustment) {
        viewModel.removePromo(orderAdjustment)
    }

    companion object {
        const val TAG = "PromoFragment"
    }
}
