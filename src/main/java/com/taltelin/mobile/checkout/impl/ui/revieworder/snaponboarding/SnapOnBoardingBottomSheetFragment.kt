/*
 * A bottom sheet that hosts the snap onboarding Compose screen and passes itself to that screen as
 * its SnapOnBoardingInterface callback. On view creation it marks onboarding as shown in the view
 * model, sets the content, and then fires the shown event. The add-card action dismisses the sheet
 * and publishes a fragment result under ADD_SNAP_BUTTON_FROM_ONBOARDING, for whichever listener is
 * registered for that key.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.mobile.checkout.impl.databinding.FragmentSnapOnboardingBinding
import com.taltelin.mobile.ui.ViewBindingAdjustedBottomSheetDialogFragment
import com.taltelin.mobile.wallet.R
import javax.inject.Inject

class SnapOnBoardingBottomSheetFragment :
    ViewBindingAdjustedBottomSheetDialogFragment<FragmentSnapOnboardingBinding>(
        FragmentSnapOnboardingBinding::inflate
    ),
    SnapOnBoardingInterface {
    /**
     * The view model is scoped to this fragment and created through the injected factory, so
     * viewModelFactory must be injected before this property is first read.
     */
    private val snapOnBoardingViewModel by viewModels<SnapOnBoardingViewModel> { viewModelFactory }

    lateinit var behavior: BottomSheetBehavior<FrameLayout>

    override fun getTheme(): Int = R.style.WalletBottomSheetDialogTheme

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the dialog to be a BottomSheetDialog. Because behavior is assigned
        // only here, reading it before onViewCreated throws.
        behavior = (dialog as BottomSheetDialog).behavior
        snapOnBoardingViewModel.setSnapOnBoardingAlreadyShown()
        binding.composeContainer.setContent {
            SnapOnBoardingScreen(this)
        }
        // This runs on every view creation, so the event fires again whenever the view is
        // recreated.
        snapOnBoardingViewModel.fireSnapOnBoardingShownEvent()
    }

    override fun closeScreen() {
        dismiss()
    }

    override fun addSnapCardButton() {
        dismiss()
        // The bundle is empty; the result key alone signals that the add-card button was tapped.
        setFragmentResult(
            ADD_SNAP_BUTTON_FROM_ONBOARDING,
            bundleOf()
        )
    }

    companion object {
        fun newInstance() = SnapOnBoardingBottomSheetFragment()
        const val FRAGMENT_TAG = "SnapOnBoardingBottomSheetFragment"
        const val ADD_SNAP_BUTTON_FROM_ONBOARDING = "ADD_SNAP_BUTTON"
    }
}
