/*
 * Shows a disclosure screen that reports analytics through its view model and lets the user open
 * two external pages or agree before continuing. The injected viewModelFactory backs the lazy
 * viewModels delegate, which is first read in onCreate. Agreeing stores the preference, sends
 * analytics, starts the fraud check service, identifies the user to Dynatrace, returns RESULT_OK
 * and closes. Pressing back closes the whole task instead.
 */
package com.taltelin.mobile.welcome.impl.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.adobe.mobile.Visitor
import com.dynatrace.android.agent.Dynatrace
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.welcome.impl.R
import com.taltelin.mobile.welcome.impl.databinding.ActivityDisclosureBinding
import com.taltelin.mobile.welcome.impl.viewmodel.DisclosureActivityViewModel
import javax.inject.Inject

internal class DisclosureActivity :
    ViewBindingActivity<ActivityDisclosureBinding>(ActivityDisclosureBinding::inflate) {

    companion object {
        /**
         * Only the agree button sets RESULT_OK, so a caller must launch this for a result to learn
         * whether the user agreed.
         */
        fun buildLaunchIntent(context: Context): Intent =
            Intent(context, DisclosureActivity::class.java)
    }

    /**
     * This must be set before onCreate first reads viewModel, or the lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DisclosureActivityViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.privacyPolicy.setSafeOnClickListener {
            viewModel.sendPrivacyPolicyClickAnalytic(
                getString(R.string.prominent_disclosure_privacy_policy)
            )
            // The policy URL comes from the view model, unlike the rights link below, which is
            // read from string resources.
            browseUrl(viewModel.privacyPolicyUrl())
        }

        binding.personalInformationRights.setSafeOnClickListener {
            // This reuses the privacy policy click analytic, and the two links are told apart only
            // by the label passed in.
            viewModel.sendPrivacyPolicyClickAnalytic(
                getString(R.string.prominent_disclosure_personal_information_rights)
            )
            val personalInformationUrl =
                getString(R.string.prominent_disclosure_what_info_do_we_collect_url)
            browseUrl(personalInformationUrl)
        }

        // The agree label is a format string filled with the view model's banner text.
        val agreeButtonText = getString(
            R.string.prominent_disclosure_i_agree_btn_text,
            viewModel.bannerDisplayText()
        )
        binding.iAgreeBtn.text = agreeButtonText

        binding.iAgreeBtn.setSafeOnClickListener {
            // The agreement is stored before any other step in this handler runs.
            viewModel.setDisclosureAgreedPref()

            viewModel.sendProceedClickAnalytic(
                getString(R.string.prominent_disclosure_i_agree_analytics_text)
            )
            viewModel.startFraudCheckService()
            initializeDynatrace()
            // The result is set before finish so that the caller receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }

        binding.disclosureMessage.text = getString(
            R.string.prominent_disclosure_message
        )

        // Init analytics are sent on every onCreate, including recreation after a configuration
        // change.
        viewModel.sendInitAnalytics()
    }

    private fun browseUrl(url: String) {
        // Both links pass through Visitor.appendToURL before being handed to whichever app handles
        // ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Visitor.appendToURL(url)))
        startActivity(intent)
    }

    private fun initializeDynatrace() {
        // Dynatrace identification is skipped when the view model returns no email address.
        viewModel.getProfileEmailAddress()?.let { emailAddress ->
            Dynatrace.identifyUser(emailAddress)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, finishAffinity also closes the activities below this
        // one in the task, so backing out leaves the app instead of returning to the caller.
        finishAffinity()
    }
}
