/*
 * Checks the FAQ intent built by PharmacyNavigationHelperImpl by launching
 * FaqDetailFragmentActivity with it. It then reads the activity's title and the page its web view
 * loaded. The feedback entry point the helper requires is an object whose two methods return empty
 * intents.
 */
package com.taltelin.mobile.pharmacy.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint
import com.taltelin.mobile.menu.faq.FaqDetailFragmentActivity
import com.taltelin.mobile.pharmacy.impl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pharmacy menu's FAQ link, as the navigation helper hands it off: the help center's pharmacy questions. */
@RunWith(RobolectricTestRunner::class)
class PharmacyFaqJobTest {

    @Test
    fun thePharmacyFaqLinkOpensTheHelpCentersPharmacyQuestions() {
        val context = RuntimeEnvironment.getApplication()
        val customerFeedback = object : CustomerFeedbackEntryPoint {
            override fun appFeedbackIntent(context: Context) = Intent()
            override fun customerServiceIntent(context: Context) = Intent()
        }
        // The topic passed in is the pharmacy topic string from resources. The check therefore
        // covers the path from that string to the pharmacy help page.
        val intent = PharmacyNavigationHelperImpl(customerFeedback).getFAQIntent(context, context.getString(R.string.faq_topic_pharmacy))

        val activity = Robolectric.buildActivity(FaqDetailFragmentActivity::class.java, intent).setup().get()

        assertEquals("Pharmacy", activity.title.toString())
        // lastLoadedUrl is Robolectric's record of the web view's most recent loadUrl call.
        assertEquals("https://www.taltelin.com/hc/help/faqs/pharmacy", shadowOf(activity.webView).lastLoadedUrl)
    }
}
