/*
 * Shows the On My Way explanation screen, wiring a close button and two links. Each link opens the
 * web page for a URL string resource through an intent.
 */
package com.taltelin.mobile.onmyway.view

import android.os.Bundle
import android.view.View
import com.taltelin.design.components.KdsLink
import com.taltelin.mobile.onmyway.R
import com.taltelin.mobile.onmyway.databinding.OnMyWayHowItWorksFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil

/**
 * Fragment that describes how the On My Way experience works
 */
class OnMyWayHowItWorksFragment : ViewBindingFragment<OnMyWayHowItWorksFragmentBinding>(
    OnMyWayHowItWorksFragmentBinding::inflate
) {
    /**
     * Listeners are attached before calling through to the superclass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Closing goes through the activity's back handling rather than removing the fragment
        // directly.
        binding.howItWorksClose.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Read once when the view is created; the listener captures this value.
        val termsLinkUrl = getString(R.string.on_my_way_how_it_works_google_maps_terms_url)
        // Clicks start an activity from IntentUtil's webpage intent for the terms URL.
        KdsLink(binding.tvGoogleTermsLink).makeLink().registerListener(object : KdsLink.LinkClickListener {
            override fun onClick() {
                val intent = IntentUtil
                    .buildIntentForOpeningWebpage(termsLinkUrl)
                startActivity(intent)
            }
        })
        // Same pattern as the terms link, using the privacy statement URL.
        val privacyLinkUrl = getString(R.string.on_my_way_how_it_works_google_privacy_statement_url)
        KdsLink(binding.tvGooglePrivacyLink).makeLink().registerListener(object : KdsLink.LinkClickListener {
            override fun onClick() {
                val intent = IntentUtil
                    .buildIntentForOpeningWebpage(privacyLinkUrl)
                startActivity(intent)
            }
        })
        // The superclass call runs only after both links are set up.
        super.onViewCreated(view, savedInstanceState)
    }
}
