/*
 * Shows a membership-enrollment prompt as a fully expanded, non-draggable bottom sheet whose
 * Compose content reads its image URL from the injected view model. Enroll starts native
 * enrollment, records the click through the view model and dismisses. The close action, and any
 * cancel by back press or outside tap, record a dismissal labelled with the cancel string.
 * viewModelFactory must be injected before viewModel is first read in onViewCreated.
 */
package com.taltelin.mobile.onboarding.impl.boost

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentInwardNavigator
import com.taltelin.mobile.onboarding.R
import com.taltelin.mobile.onboarding.impl.databinding.BoostBottomSheetBinding
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

/**
 * A [BottomSheetDialogFragment] used to display the Boost Modal Bottom Sheet.
 */
class BoostModalBottomSheet :
    ViewBindingBottomSheetDialogFragment<BoostBottomSheetBinding>(BoostBottomSheetBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so the factory is only used once it has been injected.
     */
    private val viewModel: BoostModalViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView: ComposeView = binding.composeView

        composeView.apply {
            // Disposes the composition when the fragment's view lifecycle ends, not when the
            // fragment does, matching the binding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                KdsTheme {
                    BoostModal(
                        imageUrl = viewModel.imageUrl,
                        onDismiss = ::closeModal,
                        onEnroll = ::enrolledClicked,
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up in the show listener, which runs each time the dialog
        // is shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // If the container is not found, the sheet keeps its default behavior.
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.isDraggable = false
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Calling dismiss() does not trigger onCancel, so the button paths do not record twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.dismissClicked(buttonName = getString(R.string.boost_cta_cancel))
        super.onCancel(dialog)
    }

    private fun enrolledClicked() {
        // If the fragment is detached, navigation is skipped but the click is still recorded.
        context?.let { MembershipEnrollmentInwardNavigator.startNativeMembershipEnrollment(it) }
        viewModel.enrollClicked(buttonName = getString(R.string.boost_cta_enroll))
        dismiss()
    }

    private fun closeModal() {
        viewModel.dismissClicked(buttonName = getString(R.string.boost_cta_cancel))
        dismiss()
    }

    companion object {
        const val FRAGMENT_TAG = "BoostModalBottomSheet"
    }
}
