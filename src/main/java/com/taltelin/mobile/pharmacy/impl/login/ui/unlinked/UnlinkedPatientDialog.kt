/*
 * Shows a dialog for a patient who is not linked, with a cancel button, an enroll button and an
 * inline link inside the body text. Both the button and the link pass a URL string through the
 * login view model's bannerize, turn the result into a web intent, and show an error string if no
 * browser can open it.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.unlinked

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsLink
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PharmacyUnlinkedPatientDialogBinding
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

class UnlinkedPatientDialog : ViewBindingDialogFragment<PharmacyUnlinkedPatientDialogBinding>(
    PharmacyUnlinkedPatientDialogBinding::inflate
) {

    companion object {
        const val TAG = "UnlinkedPatientDialog"
        /**
         * This exact text must appear in unlinked_dialog_body, because its position there sets the
         * range that KdsLink turns into a link.
         */
        private const val HOW_TO_ENROLL_LINK = "How to Enroll?"

        fun newInstance(): UnlinkedPatientDialog {
            return UnlinkedPatientDialog()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected when a click reads it.
     */
    private val viewModel by viewModels<PharmacyLoginViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelBtn.setSafeOnClickListener {
            // This closes the whole host activity, not just the dialog.
            activity?.finish()
        }
        binding.enrollBtn.setSafeOnClickListener {
            val intent = IntentUtil.buildIntentForOpeningWebpage(viewModel.bannerize(getString(R.string.enroll_link_url)))
            activity?.startIntentOrShowError(
                intent,
                getString(R.string.error_no_browser_client)
            )
        }

        val howToEnrollText = getString(R.string.unlinked_dialog_body)
        // For example, in a body of "Need help? How to Enroll?", the start is 11 and the end is 11
        // + 14 = 25.
        val howToEnrollLinkStart = howToEnrollText.indexOf(HOW_TO_ENROLL_LINK)
        //KdsLink class takes in both the start and stop index (integers)
        KdsLink(
            binding.dialogBody,
            howToEnrollText,
            howToEnrollLinkStart,
            howToEnrollLinkStart + HOW_TO_ENROLL_LINK.length
        ).makeLink().registerListener(object : KdsLink.LinkClickListener {
            override fun onClick() {
                val intent = IntentUtil.buildIntentForOpeningWebpage(viewModel.bannerize(getString(R.string.how_to_enroll_link_url)))
                activity?.startIntentOrShowError(
                    intent,
                    getString(R.string.error_no_browser_client)
                )
            }
        })
    }

}
