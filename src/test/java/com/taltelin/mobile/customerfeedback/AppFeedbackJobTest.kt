/*
 * Covers two paths into AppFeedbackActivity. The first builds the feedback entry point and its
 * visibility policy by hand and asks the pharmacy navigation helper for the intent. It checks that
 * the web view stays empty until the anonymity notice's positive button is clicked, after which
 * the storeless feedback URL loads. The second opens HomeActivity and finds the drawer row whose
 * Compose semantics contain "App Feedback", then invokes its click action. It then turns the
 * AppFeedback configuration off and checks that the row is gone from a newly built home screen.
 */
package com.taltelin.mobile.customerfeedback

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customerfeedback.impl.CustomerFeedbackEntryPointImpl
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.navigation.PharmacyNavigationHelperImpl
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The navigation drawer's App Feedback entry opens the form too, while its toggle is on.
 */
@RunWith(RobolectricTestRunner::class)
class AppFeedbackJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theFormLoadsOnceTheShopperAcknowledgesThatFeedbackIsAnonymous() {
        // Set before any screen is built, so the screens' requests reach this test's backend.
        useBackend(context, backend)
        val customerFeedback = CustomerFeedbackEntryPointImpl(HarrisTeeterCustomerServiceVisibilityPolicy(
            ConfigurationManager(emptySet(), context), ConfigurableBanner(TestTaltelinBannerFactory.createTestTaltelinBanner())))
        val intent = PharmacyNavigationHelperImpl(customerFeedback).getAppFeedbackIntent(context)
        assertEquals(AppFeedbackActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(AppFeedbackActivity::class.java, intent).setup().get()
        // Idling lets the notice dialog and any posted work run before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.app_feedback_webview)
        // A null last-loaded URL means the web view has loaded nothing yet.
        assertEquals(null, shadowOf(webView).lastLoadedUrl)

        // The cast also fails the test if no fragment with this tag is showing.
        val notice = activity.supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) as AlertDialogFragment
        (notice.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val url = shadowOf(webView).lastLoadedUrl
        // Only the prefix is checked, and the actual URL is the failure message; the query
        // parameters after platform=android are not compared.
        assertTrue(url, url.startsWith(FeedbackUrlBuilder.STORELESS_APP_FEEDBACK_URL + "/?platform=android"))
    }

    @Test
    fun theDrawersAppFeedbackEntryOpensTheFormWhileItsToggleIsOn() {
        useBackend(context, backend)
        // Builds a new HomeActivity on each call, so the drawer reflects the current
        // configuration. Each menu item's first child is taken as a Compose root, and only the
        // rows whose merged semantics carry the text "App Feedback" are kept.
        fun entries(): List<List<SemanticsNode>> {
            val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(context)).setup().get()
            val menu = home.findViewById<RecyclerView>(com.taltelin.mobile.ui.navigation.R.id.navigation_menu)
            return (0 until menu.childCount).map { (menu.getChildAt(it) as ViewGroup).getChildAt(0) as RootForTest }
                .map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .filter { row -> row.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "App Feedback" } } }
        }

        val entry = entries().single()
        // Calls the row's click action straight from its semantics; the !! fails if the action is
        // null.
        entry.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The started intent is read from the application's shadow and must target
        // AppFeedbackActivity.
        assertEquals(AppFeedbackActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        // The override has to reach the home screen that the next entries() call builds; the check
        // below expects no matching row there.
        ConfigurationManager(emptySet(), context).setOverride(NavigationConfigurations.AppFeedback, false, null)
        assertFalse(entries().any())
    }
}
