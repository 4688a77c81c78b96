/*
 * Dialog that asks the user to turn on device security, with body text filled in using the
 * banner's pay method name. Touches outside the dialog are ignored, so the user must pick a
 * button: opening settings dismisses the dialog and passes navigation to a view model shared with
 * the host activity, while cancel only dismisses. The injected fields must be set before
 * onViewCreated, because the view model's lazy lookup reads viewModelFactory.
 */
package com.taltelin.mobile.krogerpay.ui.login

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.databinding.FragmentTaltelinPayEnableDeviceSecurityBinding
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.krogerpay.viewmodel.TaltelinPayBenefitsViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class TaltelinPayDeviceSecurityDialogFragment : ViewBindingDialogFragment<FragmentTaltelinPayEnableDeviceSecurityBinding>(FragmentTaltelinPayEnableDeviceSecurityBinding::inflate) {
    @Inject
    internal lateinit var analyticsManager: FuelPayAnalytics

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Obtained from requireActivity(), so the instance is shared with the activity and stays alive
     * after this dialog is dismissed.
     */
    private val taltelinPayBenefitsViewModel
            by lazy {
                ViewModelProviders.of(requireActivity(), viewModelFactory)[TaltelinPayBenefitsViewModel::class.java]
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        setUpActionable()
        // For example, a resource reading "Enable security for #{banner.payMethodName}" with
        // payMethodName "Wallet Pay" becomes "Enable security for Wallet Pay"; if the placeholder
        // is absent, the text is unchanged.
        val bodyText = getString(R.string.taltelin_pay_enable_security_body).replace(REPLACE_BANNER_PAY_METHOD_NAME, banner.payMethodName)
        binding.taltelinPayDialogBody.text = bodyText
    }

    private fun setUpActionable() {
        binding.taltelinPayDialogOpenSettings.setSafeOnClickListener {
            dismiss()
            taltelinPayBenefitsViewModel.navigateToDeviceSecuritySettings()
        }
        binding.taltelinPayDialogCancelBtn.setSafeOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun build(): TaltelinPayDeviceSecurityDialogFragment {
            return TaltelinPayDeviceSecurityDialogFragment()
        }

        private const val REPLACE_BANNER_PAY_METHOD_NAME = "#{banner.payMethodName}"
    }
}
