package com.taltelin.mobile.myaccount

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.AndroidKeyStoreStandIn
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.myaccount.ui.AccountNoKrojiOnBoardingFragment
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingInitialFragment
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingLastFragment
import com.taltelin.mobile.myaccount.ui.AccountProductPreferencesFragment
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel.MyAccountActions
import com.taltelin.mobile.myaccount.ui.WebViewBioMetricSignInFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInChangePasswordFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInEmailAddressFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The my-account screens, injected by the app component, in a host activity that shares their view model:
 * the sign-in information page's injector (with MyAccountViewModelModule) makes it, the onboarding and
 * preference pages use the activity's.
 */
@RunWith(RobolectricTestRunner::class)
class MyAccountJobTest {
    private val host = AndroidKeyStoreStandIn.install().let { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /** Shows [fragment] in the host; the returned reader sees every window's composables. */
    private fun show(fragment: Fragment): ComposeHost {
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return ComposeHost {}.also { it.idle() }
    }

    private val viewModel get() = ViewModelProvider(host)[MyNewAccountViewModel::class.java]

    @Test
    fun theSignInInformationPageWithItsSectionsAndTheBiometricPageOpenInjected() {
        show(WebViewSignInInformationFragment())
        assertEquals("Sign-In Information", viewModel.getToolBarTitleLiveData().value)
        val sections = host.supportFragmentManager.fragments.single().childFragmentManager.fragments
        assertNotNull(sections.filterIsInstance<WebViewSignInEmailAddressFragment>().single().view)
        assertNotNull(sections.filterIsInstance<WebViewSignInChangePasswordFragment>().single().view)

        show(WebViewBioMetricSignInFragment())
        (host.supportFragmentManager.fragments.single() as WebViewBioMetricSignInFragment).getBinding().editBiometric.performClick()
        assertEquals(android.provider.Settings.ACTION_SECURITY_SETTINGS, shadowOf(host).nextStartedActivity.action)
    }

    @Test
    fun theOnboardingIntroLeadsToItsLastPageOrSkipsToMyAccountAndIsRecordedAsSeen() {
        show(WebViewSignInInformationFragment())
        val screen = show(AccountOnBoardingInitialFragment())
        assertTrue(screen.texts().contains("Your account, all in one place"))
        assertTrue(SharedPreferencesManager(host).getBoolean(Constants.NEW_ACCOUNT_ON_BOARDING_PREF))
        assertEquals(MyAccountActions.NoAction, viewModel.getMyAccountActionsLiveData().value)

        screen.click("Next")
        assertEquals(MyAccountActions.LaunchOnBoardingLastPage, viewModel.getMyAccountActionsLiveData().value)
        screen.click("Skip all")
        assertEquals(MyAccountActions.LaunchMyAccountLandingPage, viewModel.getMyAccountActionsLiveData().value)

        // The last page, and the page a shopper without a loyalty card sees instead: Done leads to My Account.
        for (page in listOf(AccountOnBoardingLastFragment(), AccountNoKrojiOnBoardingFragment())) {
            val last = show(page)
            assertTrue(last.texts().contains("Make it yours"))
            assertEquals(MyAccountActions.NoAction, viewModel.getMyAccountActionsLiveData().value)
            last.click("Done")
            assertEquals(MyAccountActions.LaunchMyAccountLandingPage, viewModel.getMyAccountActionsLiveData().value)
        }
    }

    @Test
    fun productPreferencesCanBeSavedOnceAChoiceChanges() {
        show(WebViewSignInInformationFragment())
        val screen = show(AccountProductPreferencesFragment())
        assertEquals("Product Preferences", viewModel.getToolBarTitleLiveData().value)
        fun saveEnabled() = screen.node("Save Preferences").let { node ->
            generateSequence(node) { it.parent }.none { it.config.getOrNull(SemanticsProperties.Disabled) != null }
        }
        assertTrue(screen.texts().containsAll(listOf("Peanut", "Vegan")))
        assertFalse(saveEnabled())

        screen.click("Vegan")
        assertTrue(saveEnabled())
    }
}
