package com.taltelin.mobile.authentication.ui

import android.app.Activity
import android.app.Application
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_EMAIL
import com.taltelin.backend.endpoints.IdentityEndpoints.Companion.SHOPPER_PASSWORD
import com.taltelin.mobile.sunstone.OktaAuthModule
import com.taltelin.mobile.sunstone.OktaSourceModule
import com.taltelin.oktaauth.OktaAuthViewModel
import com.taltelin.oktaauth.PlainEncryptionManager
import com.taltelin.oktaauth.R
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.browse
import com.taltelin.oktaauth.oidcConfig
import com.taltelin.oktaauth.registerRedirect
import com.taltelin.oktaauth.submitSignIn
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the sign-in page as the app's Okta modules would, against the backend stand-in. */
class AuthenticationTestApp : Application(), HasAndroidInjector {
    lateinit var backend: Backend

    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as AuthenticationActivity
        val module = OktaAuthModule()
        val client = module.provideWebAuthClient(activity, PlainEncryptionManager(),
            module.provideSharedPreferenceStorage(activity), oidcConfig(backend))
        val repository = OktaSourceModule.provideCoreAuthRepository(
            OktaSourceModule.provideOktaAuthDataSource(client, activity))
        activity.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                OktaAuthViewModel(repository, module.providesDispatcherIO(), null) as T
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AuthenticationTestApp::class)
class AuthenticationActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as AuthenticationTestApp

    @Before
    fun setUp() {
        app.backend = Backend.start()
    }

    @After
    fun tearDown() = app.backend.close()

    @Test
    fun signingInOnTheSignInPageAnswersOk() {
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java,
            AuthenticationActivity.buildIntent(app))
        // The manifest's application theme, which the start issue sets, is an AppCompat one.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        registerRedirect(activity)

        activity.findViewById<Button>(R.id.loginWebButton).performClick()
        browse(activity, emptyList()) { page -> submitSignIn(page, SHOPPER_EMAIL, SHOPPER_PASSWORD) }
        awaitMain { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
