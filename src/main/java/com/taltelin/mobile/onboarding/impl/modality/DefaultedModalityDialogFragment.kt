/*
 * Shows a full-width onboarding dialog with a transparent window background and records a shown
 * analytic when its view is created. Tapping the button asks the host activity to expand the
 * modality drawer, records a click analytic with the button text and dismisses the dialog. Both
 * analytics go through a view model scoped to the activity.
 */
package com.taltelin.mobile.onboarding.impl.modality

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.onboarding.R
import com.taltelin.mobile.onboarding.impl.databinding.DialogDefaultedModalityBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import javax.inject.Inject

/**
 * Fragment used to launch defaulted modality onboarding dialog.
 */
@StabilityInferred(parameters = 0)
internal class DefaultedModalityDialogFragment : ViewBindingDialogFragment<DialogDefaultedModalityBinding>(
    DialogDefaultedModalityBinding::inflate
) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is shared with the host activity and created lazily on first use in
     * onViewCreated. viewModelFactory must therefore be injected before then, or the lateinit read
     * throws.
     */
    private val viewModel by activityViewModels<DefaultedModalityDialogViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is skipped when the fragment is not shown as a dialog.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The host activity must implement ExpandModalityDrawerListener, or the cast throws on
        // tap.
        binding.chooseWayToShopButton.setOnClickListener {
            (requireActivity() as ExpandModalityDrawerListener).onExpandModalityDrawer()
            val requiredText = requireContext().getString(R.string.choose_way_to_shop)
            viewModel.sendButtonClickedAnalytic(requiredText)
            dismiss()
        }
        val requiredText = requireContext().getString(R.string.choose_how_youre_shopping)
        // This runs on each view creation, so a recreated dialog records the shown analytic again.
        viewModel.sendDialogShownAnalytic(requiredText)
    }

    companion object {
        const val DEFAULTED_MODALITY_DIALOG = "DEFAULTED_MODALITY_DIALOG"

        /**
         * Creates a new instance of this fragment.
         */
        fun build(): DefaultedModalityDialogFragment {
            return DefaultedModalityDialogFragment()
        }
    }
}
