/*
 * Shows a bottom sheet in which the user types a PIN. Every text change goes to the view model,
 * and the submit button asks it to generate a token. The sheet observes the view model's loading
 * state to show or hide a spinner. It also observes the token result, reports it to the parent as
 * a PinEntryResult under request key "EProtectResult" and bundle key "EPROTECT_RESULT_DATA", and
 * then closes. The close icon and cancelling the dialog both report Dismiss under the same keys.
 */
package com.taltelin.mobile.wallet.ui.eprotect

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.eprotect.pub.model.PinEntryResult
import com.taltelin.mobile.ui.ViewBindingAdjustedBottomSheetDialogFragment
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.databinding.FragmentEprotectBottomSheetBinding
import com.taltelin.mobile.wallet.ui.eprotect.EProtectViewModel.EProtectTokenResult
import com.taltelin.mobile.wallet.ui.eprotect.EProtectViewModel.LoadingState
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * BottomSheet with EProtect component to collect the user's PIN
 */
class EProtectBottomSheetFragment : ViewBindingAdjustedBottomSheetDialogFragment<FragmentEprotectBottomSheetBinding>(
    FragmentEprotectBottomSheetBinding::inflate
) {
    /**
     * Telemeter injection.
     */
    @Inject
    lateinit var telemeter: Telemeter

    /**
     * The factory for the view model of this class.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model for this view.
     */
    private val viewModel: EProtectViewModel by viewModels { viewModelFactory }

    override fun getTheme(): Int {
        return R.style.WalletBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.parent as View).background = ColorDrawable(Color.TRANSPARENT)
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        setupListeners()
    }

    private fun setupObservers() {
        // Both observers are bound to viewLifecycleOwner, so they stop once the view is destroyed
        // and never touch a binding that is gone.
        viewModel.loadingState.observe(viewLifecycleOwner, ::handleLoadingState)
        viewModel.eProtectTokenResult.observe(viewLifecycleOwner, ::handleEProtectTokenResult)
    }

    private fun handleLoadingState(loadingState: LoadingState) {
        when (loadingState) {
            LoadingState.Loading -> {
                binding.eprotectButtonLoadingIndicator.visibility = View.VISIBLE
            }
            LoadingState.Loaded -> {
                binding.eprotectButtonLoadingIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * The error and success paths use the same request key and bundle key as the dismiss paths. A
     * listener for "EProtectResult" therefore reads one key and branches on the PinEntryResult
     * subtype. The sheet then dismisses itself.
     */
    private fun handleEProtectTokenResult(eProtectTokenResult: EProtectTokenResult) {
        when (eProtectTokenResult) {
            is EProtectTokenResult.Error -> {
                setFragmentResult(
                    "EProtectResult",
                    bundleOf("EPROTECT_RESULT_DATA" to PinEntryResult.Error(eProtectTokenResult.error))
                )
                dismiss()
            }
            is EProtectTokenResult.Success -> {
                setFragmentResult(
                    "EProtectResult",
                    bundleOf("EPROTECT_RESULT_DATA" to PinEntryResult.TokenData(eProtectTokenResult.token))
                )
                dismiss()
            }
        }
    }

    private fun setupListeners() {
        binding.eprotectPinEntryTextArea.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                // Sends the whole current text on every change, not just the edited range; a null
                // text is passed on as null.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.updatePin(text?.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // no-op
                }
            }
        )

        binding.eprotectPinEntrySubmit.setOnClickListener {
            // Acts on the PIN the view model already holds from updatePin. The outcome comes back
            // through the eProtectTokenResult observer, not through this listener.
            viewModel.generateToken()
        }

        binding.eprotectBottomSheetCloseIcon.setOnClickListener {
            setFragmentResult(
                "EProtectResult",
                bundleOf("EPROTECT_RESULT_DATA" to PinEntryResult.Dismiss)
            )
            dismiss()
        }
    }

    /**
     * This runs when the dialog is cancelled, such as by the back button or a tap outside, not
     * when dismiss() is called from code. So the close icon and token paths do not report a second
     * result through here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(
            "EProtectResult",
            bundleOf("EPROTECT_RESULT_DATA" to PinEntryResult.Dismiss)
        )
    }

    companion object {
        /**
         * The tag for this class.
         */
        const val TAG = "EProtectBottomSheetFragment"

        /**
         * Creates this class.
         */
        fun create(): EProtectBottomSheetFragment {
            return EProtectBottomSheetFragment()
        }
    }
}
