/*
 * Shows a bottom sheet whose title, description, button labels, visibility and styles come from a
 * DialogData stored in the fragment arguments by the companion invoke. onViewCreated fills the
 * views through loadErrorDetails, or closes the sheet at once when no data is present. Each button
 * click checks the DialogData subtype, may ask ErrorDialogViewModel to open the cart or delete the
 * expired weekly ad, and then dismisses the sheet. viewModelProvider has to be injected before
 * viewModel is first read, because the viewModels delegate only uses it on first access.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.shoppinglist.impl.databinding.ListErrorSheetBinding
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogData
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ErrorDialogViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

/**
 * A bottom sheet dialog with vertically stacked primary and secondary buttons,
 * configured from the [DialogData] passed in its arguments.
 */
internal class DialogWithVerticalButtons :
    ViewBindingBottomSheetDialogFragment<ListErrorSheetBinding>(
        ListErrorSheetBinding::inflate
    ) {

    /**
     * Must be set before viewModel is first read, or the lazy viewModels delegate fails.
     */
    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider.Factory

    private val viewModel: ErrorDialogViewModel by viewModels {
        viewModelProvider
    }

    /**
     * Read again from the arguments on each access, so the click handlers see the same data that
     * set up the views.
     */
    private val dialogData: DialogData?
        get() = arguments?.getParcelable(DIALOG_DATA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.taltelin.mobile.shoppinglist.impl.R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no data there is nothing to show, so the sheet closes, but the click listeners
        // below are still attached.
        dialogData?.let {
            loadErrorDetails(it)
        } ?: dismissSheet()

        binding.chevronMark.setOnClickListener {
            dismissSheet()
        }

        // Only MoveToCartSuccessDialog navigates; any other type just closes the sheet.
        binding.secondaryButton.setOnClickListener {
            dialogData?.let {
                when (it) {
                    is DialogData.MoveToCartSuccessDialog -> {
                        viewModel.navigateToCart()
                    }
                    else -> {
                    }
                }
            }
            dismissSheet()
        }

        // Only ExpiredWeeklyAdError deletes the ad before closing.
        binding.primaryButton.setOnClickListener {
            dialogData?.let {
                when (it) {
                    is DialogData.ExpiredWeeklyAdError -> {
                        viewModel.deleteExpiredWeeklyAd()
                    }
                    else -> {
                    }
                }
            }
            dismissSheet()
        }
    }

    private fun loadErrorDetails(dialogData: DialogData) {
        binding.errorTitle.text = getString(dialogData.title)
        binding.secondaryButton.visibility = if (dialogData.shouldShowSecondaryButton) View.VISIBLE else View.GONE
        binding.primaryButton.visibility = if (dialogData.shouldShowPrimaryButton) View.VISIBLE else View.GONE
        binding.primaryButton.setKdsButtonText(getString(dialogData.primaryButtonText))
        binding.secondaryButton.setKdsButtonText(getString(dialogData.secondaryButtonText))
        when (dialogData) {
            is DialogData.ExpiredWeeklyAdError -> {
                // The description's format argument is the active list name taken from the view
                // model.
                binding.errorDescription.text = getString(dialogData.description, viewModel.activeListName)
            }
            is DialogData.MoveToCartSuccessDialog -> {
                binding.errorDescription.text = getString(
                    dialogData.description,
                    dialogData.itemCount
                )
                // Swaps the styles so that the secondary button gets the filled look and the
                // primary button gets the bordered look.
                binding.secondaryButton.setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_FILL)
                binding.primaryButton.setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_BORDER)
            }
            else -> {
                binding.errorDescription.text = getString(
                    dialogData.description
                )
            }
        }
    }

    private fun dismissSheet() {
        // Does nothing while the fragment has no dialog.
        dialog?.dismiss()
    }

    companion object {
        const val TAG = "DialogWithVerticalButtons"
        const val DIALOG_DATA = "dialogData"

        /**
         * Lets callers write DialogWithVerticalButtons(data), and puts the data in the arguments
         * so that it survives when the fragment is recreated.
         */
        operator fun invoke(dialogData: DialogData): DialogWithVerticalButtons {
            val dialog = DialogWithVerticalButtons()
            val bundle = Bundle()
            bundle.putParcelable(DIALOG_DATA, dialogData)
            dialog.arguments = bundle
            return dialog
        }
    }
}
