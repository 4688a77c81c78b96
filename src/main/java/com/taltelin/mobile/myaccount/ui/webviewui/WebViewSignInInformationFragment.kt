/*
 * Mostly static sign-in information screen that sets the shared toolbar title when its view is
 * created. Each time it starts, it resets the view model's action state and narrows the content
 * area on larger devices.
 */
package com.taltelin.mobile.myaccount.ui.webviewui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.FragmentWebViewSignInInformationBinding
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

class WebViewSignInInformationFragment :
    ViewBindingFragment<FragmentWebViewSignInInformationBinding>(
        FragmentWebViewSignInInformationBinding::inflate
    ) {
    @Inject
    internal lateinit var taltelinPreferencesManager: TaltelinPreferencesManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }
    /**
     * Lazy so the context is read only after the fragment is attached. The result is computed once
     * per fragment instance.
     */
    private val isTablet: Boolean by lazy {
        !LayoutTypeSpecifications.isThisDeviceSmall(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen clears action state left in the
        // activity-scoped view model.
        viewModel.resetActionState()
        if (isTablet) {
            // On tablets the content sits between 25% and 75% of the width, which is the middle
            // half, while phones keep the guideline positions from the layout.
            binding.leftGuideline.setGuidelinePercent(0.25f)
            binding.rightGuideline.setGuidelinePercent(0.75f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateToolBar(getString(R.string.sign_in_information))
    }
}
