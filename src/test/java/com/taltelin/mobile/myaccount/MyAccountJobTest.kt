/*
 * Walks the running app from LoadingActivity to HomeActivity and opens My Account through the
 * drawer. This shared helper is also used by MyAccountSignInJobTest. It seeds preferences first,
 * clicks the drawer row through Compose semantics, clears the started-activity lists, and builds
 * MyAccountActivity from the captured intent. Tests sign in with signInTheApp before the walk.
 * They click by visible text through ComposeHost against the window's decor view, then assert on
 * page(), the title, the action bar and the activities started.
 */
package com.taltelin.mobile.myaccount

import android.app.Application
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingLastFragment
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.myaccount.ui.MyAccountLandingFragment
import com.taltelin.mobile.myaccount.ui.WebViewBioMetricSignInFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInChangePasswordFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInEmailAddressFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.welcome.CCPAUtil
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The running app from its launcher to home (the shopper agreed to the privacy disclosure and has a
 * store), whose drawer's account entry opens My Account; gives the page it opens, with every activity
 * started until then taken off the started lists.
 */
fun openMyAccountFromTheDrawer(app: Application): ActivityController<MyAccountActivity> {
    val preferences = SharedPreferencesManager(app)
    // Both writes happen before LoadingActivity is built, so the launch finds an agreed disclosure
    // and a preferred store.
    preferences.setBoolean(CCPAUtil.USER_AGREED_PROMINENT_DISCLOSURE, true)
    StoreManagerComponent(preferences).setPreferredStore(PreferredStore("014", "00943", "Main Street"))
    // The intent the loading activity started is passed to HomeActivity, so home is built with
    // that intent's extras.
    val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java).setup().get()).nextStartedActivity
    val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    val menu = home.findViewById<RecyclerView>(com.taltelin.mobile.ui.navigation.R.id.navigation_menu)
    // Each row's first child is a Compose root. Its merged semantics nodes are collected per row.
    // single() throws unless exactly one attached row shows "Account Overview".
    val entry = (0 until menu.childCount).map { (menu.getChildAt(it) as ViewGroup).getChildAt(0) as RootForTest }
        .map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .single { row -> row.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Account Overview" } } }
    // Invokes the row's first OnClick action directly rather than dispatching a touch. The !!
    // fails if that action is null.
    entry.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    // Skips everything started before My Account. If no MyAccountActivity intent is queued,
    // first() throws once the sequence reaches null.
    val opened = generateSequence { shadowOf(app).nextStartedActivity }
        .first { it.component?.className == MyAccountActivity::class.java.name }
    // Drains both lists so that later nextStartedActivity reads return only what the test's own
    // clicks start.
    while (shadowOf(app).nextStartedActivity != null) Unit
    while (shadowOf(home).nextStartedActivityForResult != null) Unit
    // setup() drives the activity through create, start and resume before the controller is
    // returned.
    return Robolectric.buildActivity(MyAccountActivity::class.java, opened).setup()
}

/** The page that My Account shows. */
fun MyAccountActivity.page(): Fragment =
    (supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/**
 * My Account, as home's drawer opens it for a signed-in shopper: the onboarding on the first visit
 * (recorded as seen; the last page of a loyalty card holder) leads to the landing page, whose rows open
 * the account's pages and what is opened from the account; biometric sign-in's button opens the device's
 * security settings; product preferences can be saved once a choice changes.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    /** My Account for the signed-in shopper, past the onboarding's first page (Skip all). */
    private fun landingPage(): Pair<MyAccountActivity, ComposeHost> {
        // Signing in before opening lets My Account open directly, without the sign-in prompt that
        // MyAccountSignInJobTest handles.
        signInTheApp(app, backend)
        val account = openMyAccountFromTheDrawer(app).get()
        val screen = ComposeHost {}
        // "Skip all" leaves the onboarding in one step, unlike the Next/Done path in the first
        // test.
        screen.click("Skip all", account.window.decorView)
        assertTrue(account.page() is MyAccountLandingFragment)
        return account to screen
    }

    @Test
    fun theOnboardingLeadsToTheLandingPageWhoseRowsOpenTheAccountsPages() {
        signInTheApp(app, backend)
        val account = openMyAccountFromTheDrawer(app).get()
        val screen = ComposeHost {}
        assertTrue(screen.texts().contains("Your account, all in one place"))
        // The seen-flag is already true while the first onboarding page is showing, before Next or
        // Done is pressed.
        assertTrue(SharedPreferencesManager(app).getBoolean(Constants.NEW_ACCOUNT_ON_BOARDING_PREF))
        // The action bar stays hidden during the onboarding and shows again on the landing page.
        assertFalse(account.supportActionBar!!.isShowing)
        screen.click("Next", account.window.decorView)
        assertTrue(account.page() is AccountOnBoardingLastFragment)
        screen.click("Done", account.window.decorView)

        assertTrue(account.page() is MyAccountLandingFragment)
        assertTrue(account.supportActionBar!!.isShowing)
        assertEquals("My Account", account.title)
        screen.click("Purchases", account.window.decorView)
        // This is the first started activity because the helper drained the list beforehand.
        assertEquals(PurchaseHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        screen.click("Wallet", account.window.decorView)
        // The wallet opens as a bottom sheet in the landing fragment's child manager under
        // WALLET_TAG. The cast fails for any other fragment type.
        val wallet = account.page().childFragmentManager.findFragmentByTag(MyAccountLandingFragment.WALLET_TAG) as SelectPaymentBottomSheetFragment
        assertEquals(WalletFrom.ACCCOUNTWALLET, wallet.requireArguments().getSerializable(WalletFrom.EXTRA_FROM))
        // dismissNow removes the sheet synchronously, so the next click reaches the landing page's
        // rows.
        wallet.dismissNow()

        screen.click("Sign-In Information", account.window.decorView)
        val information = account.page() as WebViewSignInInformationFragment
        assertEquals("Sign-In Information", account.title)
        // Each section must appear exactly once and have a created view.
        val sections = information.childFragmentManager.fragments
        assertNotNull(sections.filterIsInstance<WebViewSignInEmailAddressFragment>().single().view)
        assertNotNull(sections.filterIsInstance<WebViewSignInChangePasswordFragment>().single().view)

        // The onboarding has been seen: the next visit opens on the landing page.
        val next = Robolectric.buildActivity(MyAccountActivity::class.java, MyAccountActivity.buildIntent(app)).setup().get()
        // Idling runs the new activity's posted main-thread work before its page is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(next.page() is MyAccountLandingFragment)
    }

    @Test
    fun biometricSignInsButtonOpensTheSecuritySettings() {
        val (account, screen) = landingPage()
        screen.click("Biometric Sign-In", account.window.decorView)
        (account.page() as WebViewBioMetricSignInFragment).getBinding().editBiometric.performClick()
        // The settings intent is read from this activity's started list by its action.
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(account).nextStartedActivity.action)
    }

    @Test
    fun productPreferencesCanBeSavedOnceAChoiceChanges() {
        val (account, screen) = landingPage()
        screen.click("Product Preferences", account.window.decorView)
        assertEquals("Product Preferences", account.title)
        // Save counts as enabled only when neither its node nor any ancestor carries the Disabled
        // property.
        fun saveEnabled() = screen.node("Save Preferences").let { node ->
            generateSequence(node) { it.parent }.none { it.config.getOrNull(SemanticsProperties.Disabled) != null }
        }
        assertTrue(screen.texts().containsAll(listOf("Peanut", "Vegan")))
        // Save starts disabled while the stored choices are unchanged.
        assertFalse(saveEnabled())

        screen.click("Vegan", account.window.decorView)
        // Toggling one choice is enough to enable Save.
        assertTrue(saveEnabled())
    }
}
