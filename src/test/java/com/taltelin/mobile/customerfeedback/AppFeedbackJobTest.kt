package com.taltelin.mobile.customerfeedback

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customerfeedback.impl.CustomerFeedbackEntryPointImpl
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.navigation.PharmacyNavigationHelperImpl
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Giving app feedback, as the pharmacy menu's feedback link opens it: the screen first says the feedback
 * is anonymous, and once the shopper acknowledges it, loads the feedback form for a shopper away from a store.
 */
@RunWith(RobolectricTestRunner::class)
class AppFeedbackJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theFormLoadsOnceTheShopperAcknowledgesThatFeedbackIsAnonymous() {
        useBackend(context, backend)
        val customerFeedback = CustomerFeedbackEntryPointImpl(HarrisTeeterCustomerServiceVisibilityPolicy(
            ConfigurationManager(emptySet(), context), ConfigurableBanner(TestTaltelinBannerFactory.createTestTaltelinBanner())))
        val intent = PharmacyNavigationHelperImpl(customerFeedback).getAppFeedbackIntent(context)
        assertEquals(AppFeedbackActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AppFeedbackActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.app_feedback_webview)
        assertEquals(null, shadowOf(webView).lastLoadedUrl)

        val notice = activity.supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) as AlertDialogFragment
        (notice.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith(FeedbackUrlBuilder.STORELESS_APP_FEEDBACK_URL + "/?platform=android"))
    }
}
