/*
 * Shows a bottom sheet of suggested tip amounts and passes the user's choice to TippingViewModel,
 * which is built through an injected factory. When the view is created, the sheet's container is
 * made transparent and the list adapter is attached. A one-shot layout listener then opens the
 * sheet fully, view-state collection is launched, and getTipAmounts is requested. Each ViewState
 * then drives the UI: tip data fills the adapter, UpdatingTip shows the loader, a failure swaps
 * the loader for an error message, and success closes the sheet.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.TipAmountBottomSheetBinding
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.TippingViewModel.ViewState
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class TippingBottomSheetFragment : ViewBindingBottomSheetDialogFragment<TipAmountBottomSheetBinding>(TipAmountBottomSheetBinding::inflate) {

    override fun getTheme(): Int {
        return R.style.Theme_Banner_BottomDialogTheme
    }

    /**
     * The viewModels delegate builds the model lazily from this factory, so it must be injected
     * before viewModel is first read.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: TippingViewModel by viewModels { viewModelFactory }

    // Adapters
    private val tipAdapter = TippingAdapter(::onTipSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).background = ColorDrawable(Color.TRANSPARENT)
        super.onViewCreated(view, savedInstanceState)

        binding.selectTipCloseIcon.setOnClickListener {
            dismiss()
        }

        binding.tipListRecyclerView.adapter = tipAdapter

        // Expand the sheet to its full height once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val parent = view.parent as View
                    val bottomSheetBehaviour = BottomSheetBehavior.from(parent)
                    // The peek height is set to the measured view height, and the listener removes
                    // itself afterwards. So this sizing runs only on the first layout pass, and
                    // later layout changes don't resize the sheet.
                    bottomSheetBehaviour.peekHeight = view.height
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view lifecycle reaches STARTED and is cancelled when
            // it drops below that, so handleViewState doesn't run while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    handleViewState(viewState)
                }
            }
        }

        // Runs on every view creation, so a recreated view asks for the tip amounts again.
        viewModel.getTipAmounts()
    }

    private fun handleViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.TippingData -> {
                tipAdapter.updateTips(viewState.tips, viewState.maxAmount)
            }
            is ViewState.UpdateFailed -> {
                binding.updatingTipLoading.gone()
                binding.updateTipError.apply {
                    messageLabel = viewState.error.asString(requireContext())
                    visible()
                }
            }
            ViewState.UpdateSuccess -> {
                dismiss()
            }
            ViewState.UpdatingTip -> {
                binding.updatingTipLoading.visible()
                binding.updateTipError.gone()
            }
            else -> {
                // Do Nothing
            }
        }
    }

    /**
     * Selecting a tip only notifies the view model; the sheet closes later, and only if
     * UpdateSuccess arrives.
     */
    private fun onTipSelected(tip: DisplayableTipAmount) {
        viewModel.selectSuggestedTipAmount(tip)
    }

    companion object {
        /**
         * Creates the sheet with no arguments, so all of its data comes from the view model.
         */
        fun build() = TippingBottomSheetFragment()
        const val TIPPING_FRAGMENT_TAG = "TIPPING_FRAGMENT_TAG"
    }
}
