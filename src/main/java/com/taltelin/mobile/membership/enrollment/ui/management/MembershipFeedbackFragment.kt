/*
 * Shows a membership feedback page in a web view, with the page URL built by a view model shared
 * with the host activity. newInstance stores the referrer and feedback strings in the arguments
 * bundle, and onCreate copies them into the view model, replacing null with an empty string.
 * onViewCreated then records whether the device is small, asks the view model to build the URL,
 * and loads that URL into a web view with JavaScript enabled. handleBackPressed lets a caller step
 * back through the web view's history before leaving the screen.
 */
package com.taltelin.mobile.membership.enrollment.ui.management

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.membership.enrollment.databinding.MembershipFeedbackFragmentBinding
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipFeedbackViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

/**
 * Displays the membership feedback page in a web view.
 */
class MembershipFeedbackFragment : ViewBindingFragment<MembershipFeedbackFragmentBinding>(
    MembershipFeedbackFragmentBinding::inflate
) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the referrer, feedback and built URL are shared with any other
     * fragment of the same activity that requests this view model type.
     */
    private val viewModel: MembershipFeedbackViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the view model keeps whatever referrer and feedback values it already
        // holds.
        arguments?.let { bundle ->
            viewModel.referredText = bundle.getString(FEEDBACK_REFERRER) ?: ""
            viewModel.feedback = bundle.getString(FEEDBACK_RESPONSE) ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URL must be built first, because addWebView loads feedbackURL.
        buildUrl()
        addWebView()
    }

    private fun buildUrl() {
        // Stored before viewModel.buildUrl runs, so the flag is current when the URL is built.
        viewModel.isThisDeviceSmall = LayoutTypeSpecifications.isThisDeviceSmall(requireActivity())
        viewModel.buildUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun addWebView() {
        binding.feedbackWebview.loadUrl(viewModel.feedbackURL)
        // Setting a plain WebViewClient keeps link navigation inside this web view instead of
        // handing it to another app.
        binding.feedbackWebview.webViewClient = WebViewClient()
        val webSettings = binding.feedbackWebview.settings
        webSettings.javaScriptEnabled = true
    }

    /**
     * Handle the back pressed navigation.
     * @return true if web view is going back, else false.
     */
    internal fun handleBackPressed(): Boolean {
        // Returns false when there is no page history, so the caller handles the back press as
        // usual.
        return if (binding.feedbackWebview.canGoBack()) {
            binding.feedbackWebview.goBack()
            true
        } else {
            false
        }
    }

    companion object {
        private const val FEEDBACK_REFERRER = "referrer"
        private const val FEEDBACK_RESPONSE = "feedback"

        /**
         * New instance.
         *
         * @param referrer From what was user referred.
         * @param feedback User Feedback.
         * @return an instance of this fragment.
         */
        @JvmStatic
        fun newInstance(referrer: String?, feedback: String?): MembershipFeedbackFragment {
            return MembershipFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putString(FEEDBACK_REFERRER, referrer)
                    putString(FEEDBACK_RESPONSE, feedback)
                }
            }
        }
    }
}
