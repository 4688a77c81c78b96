/*
 * Shows a bottom sheet for editing the SNAP amount for the cart. The close icon dismisses the
 * sheet, and the done button sends the current text to the view model. Three LiveData streams from
 * the view model supply the starting input, validation results and the outcome of the update.
 * Typed text is debounced, reformatted by the view model and written back. A successful update
 * dismisses the sheet, while validation or update errors show the error layout.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.databinding.FragmentSnapAmountUpdateBinding
import com.taltelin.mobile.components.extensions.textChanges
import com.taltelin.mobile.ui.ViewBindingAdjustedBottomSheetDialogFragment
import com.taltelin.mobile.wallet.util.updateAccessibilityToEBT
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * SNAPAmountUpdateBottomSheetFragment displays the bottom sheet for
 * editing the SNAP amount for the cart
 */
public class SNAPAmountUpdateBottomSheetFragment :
    ViewBindingAdjustedBottomSheetDialogFragment<FragmentSnapAmountUpdateBinding>(
        inflate = FragmentSnapAmountUpdateBinding::inflate
    ) {
    /**
     * Injected [ViewModelProvider.Factory] instance.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so injection must happen before the first
     * access in onViewCreated.
     */
    private val viewModel: SnapAmountUpdateViewModel by viewModels { viewModelFactory }
    public lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun getTheme(): Int {
        return com.taltelin.mobile.wallet.R.style.WalletBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the dialog is not a BottomSheetDialog, and reading behavior before
        // this line throws because it is lateinit.
        behavior = (dialog as BottomSheetDialog).behavior

        binding.itemReviewCloseIcon.setOnClickListener {
            dismiss()
        }
        binding.snapDoneButton.setOnClickListener {
            viewModel.onSnapAmountUpdate(binding.edittextSnapAmount.text)
        }
        viewModel.updateInputOnSheetLaunch.observe(viewLifecycleOwner, Observer {
            binding.edittextSnapAmount.setText(it)
        })
        viewModel.maxSnapAmountToBeUsed.observe(viewLifecycleOwner) { amountValidation ->
            snapAmountInputValidity(amountValidation)
        }
        viewModel.updateAmountLiveData.observe(viewLifecycleOwner) {
            handleSnapAmountUpdate(it)
        }
        // Writing the formatted text back causes another text change. distinctUntilChanged drops
        // it only when it matches the last value, so the loop settles once formatting its own
        // output gives the same text. The debounce only passes text after 100 ms with no further
        // change.
        binding.edittextSnapAmount.textChanges()
            .distinctUntilChanged()
            .debounce(TIME_OUT_100MS)
            .onEach {
                val formattedAmount = viewModel.formattedInputAmount(it)
                binding.edittextSnapAmount.setText(formattedAmount)
                // setText resets the cursor, so this moves it to the end of the new text.
                binding.edittextSnapAmount.setSelection(formattedAmount.length)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Success closes the sheet. Error stops the done button's indicator and shows the message,
     * resolved with requireContext, which throws if the fragment is detached.
     */
    private fun handleSnapAmountUpdate(response: SnapAmountUpdateViewModel.UpdateSnapAmount) {
        when (response) {
            is SnapAmountUpdateViewModel.UpdateSnapAmount.Success -> { dismiss() }
            is SnapAmountUpdateViewModel.UpdateSnapAmount.Error -> {
                binding.snapDoneButton.setIndicatorMode(false)
                binding.snapEbtErrorLayout.visible()
                binding.snapEbtErrorLayout.setMessageLabel(
                    response.error.asString(requireContext())
                )
            }
        }
    }

    /**
     * Valid only hides the error layout and leaves the button as it is. Invalid also stops the
     * indicator and sets the same message as the content description, passed through
     * updateAccessibilityToEBT.
     */
    private fun snapAmountInputValidity(amountValidation: SnapAmountUpdateViewModel.SnapAmountValidation) {
        when (amountValidation) {
            is SnapAmountUpdateViewModel.SnapAmountValidation.Valid -> binding.snapEbtErrorLayout.gone()
            is SnapAmountUpdateViewModel.SnapAmountValidation.Invalid -> {
                binding.snapDoneButton.setIndicatorMode(false)
                binding.snapEbtErrorLayout.visible()
                binding.snapEbtErrorLayout.setMessageLabel(
                    amountValidation.error.asString(binding.snapEbtErrorLayout.context)
                )
                binding.snapEbtErrorLayout.contentDescription =
                    amountValidation.error.asString(binding.snapEbtErrorLayout.context)
                    .updateAccessibilityToEBT()
            }
        }
    }
    public companion object {
        public const val TAG: String = "SNAPAmountUpdateBottomSheetFragment"
        /**
         * Debounce window in milliseconds for text changes.
         */
        private const val TIME_OUT_100MS: Long = 100
        /**
         * Passes no arguments, so the starting amount comes from the view model through
         * updateInputOnSheetLaunch.
         */
        public fun build(): SNAPAmountUpdateBottomSheetFragment =
            SNAPAmountUpdateBottomSheetFragment()
    }
}
