package com.taltelin.mobile.myaccount

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.authentication.action.AuthNavigatorImp
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.msalConfig.ProvideMSALConfigImp
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInChangePasswordFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInEmailAddressFragment
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.BaseFragment_MembersInjector
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.util.Date
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the sign-in information screens as their members injectors do, with one view model over the stand-in. */
class MyAccountSignInTestApp : Application(), HasAndroidInjector {
    lateinit var backend: Backend
    val users by lazy { DefaultUserManagerComponent(SharedPreferencesManager(this)) }

    /** The app's Retrofit at the stand-in, bearing the shopper's credentials as the user manager holds them. */
    private val retrofit by lazy { signedInRetrofit(backend, this) { users.user.credentials?.accessToken } }

    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val preferences = SharedPreferencesManager(this@MyAccountSignInTestApp)
            val repository = DefaultCustomerProfileRepository(preferences)
            val environment = EnvironmentResolver(this@MyAccountSignInTestApp)
            return MyNewAccountViewModel(
                preferences, ProvideMSALConfigImp(environment, this@MyAccountSignInTestApp), environment, Banners.TALTELIN, users,
                CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository, Banners.TALTELIN, Dispatchers.IO),
                repository, AuthNavigatorImp(ConfigurationManager(emptySet(), this@MyAccountSignInTestApp)),
            ) as T
        }
    }

    private val screens: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = listOf<Class<*>>(
        WebViewSignInInformationFragment::class.java, WebViewSignInEmailAddressFragment::class.java,
        WebViewSignInChangePasswordFragment::class.java,
    ).associateWith { Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it as Fragment) } } } }

    private fun dispatcher(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(screens, emptyMap())

    private fun inject(fragment: Fragment) {
        BaseFragment_MembersInjector.injectAndroidInjector(fragment as BaseFragment, dispatcher())
        Class.forName(fragment.javaClass.name + "_MembersInjector")
            .getMethod("injectViewModelFactory", fragment.javaClass, ViewModelProvider.Factory::class.java)
            .invoke(null, fragment, factory)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatcher()
}

/**
 * The sign-in information screen of my account: it shows the shopper's e-mail address from the
 * stand-in's profile; after B2C's hosted page (not rebuilt: here the stand-in's account changes) sets a
 * new password, the token it gives loads the profile and the screen confirms, a refused token shows the
 * error; after a new e-mail address the shopper is signed out and sent to sign in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyAccountSignInTestApp::class)
class MyAccountSignInJobTest {
    private val backend = Backend.start()
    private val app = (RuntimeEnvironment.getApplication() as MyAccountSignInTestApp).also { it.backend = backend }

    @After
    fun tearDown() = backend.close()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun Fragment.authCallback() = javaClass.getDeclaredMethod("getAuthCallBack").apply { isAccessible = true }
        .invoke(this) as AuthenticationCallback

    @Test
    fun theShopperChangesThePasswordAndTheEmailAddress() {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val signedIn = signIn(backend)
        app.users.user.putCredentials(OAuthCredentials(signedIn))
        runBlocking {
            CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(signedInRetrofit(backend, app, signedIn)),
                DefaultCustomerProfileRepository(SharedPreferencesManager(app)), Banners.TALTELIN, Dispatchers.IO).getCustomerProfile()
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(com.taltelin.design.R.style.Theme_Kds) }.setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, WebViewSignInInformationFragment()).commitNow()
        val viewModel = ViewModelProvider(host)[MyNewAccountViewModel::class.java]
        val information = host.supportFragmentManager.fragments.single() as WebViewSignInInformationFragment
        val email = information.childFragmentManager.fragments.filterIsInstance<WebViewSignInEmailAddressFragment>().single()
        val password = information.childFragmentManager.fragments.filterIsInstance<WebViewSignInChangePasswordFragment>().single()
        assertEquals("Sign-In Information", viewModel.getToolBarTitleLiveData().value)
        waitFor { email.getBinding().currentEmailAddress.text == "Current email: ${IdentityEndpoints.SHOPPER_EMAIL}" }

        // A token the stand-in refuses: the profile does not load and the screen says so.
        password.authCallback().onSuccess(result("refused"))
        waitFor { viewModel.userProfileData.value == false }
        assertEquals(View.VISIBLE, password.getBinding().errorMessage.visibility)

        shopper.password = "New-Groceries-1"
        val token = signIn(backend, shopper.email, shopper.password)
        password.authCallback().onSuccess(result(token))
        assertEquals(View.GONE, password.getBinding().errorMessage.visibility)
        waitFor { viewModel.userProfileData.value == true }
        assertEquals(token, app.users.user.credentials?.accessToken)
        shadowOf(Looper.getMainLooper()).idle()

        email.authCallback().onSuccess(result(token))
        assertNull(app.users.user.credentials)
        val signInPage = AuthNavigatorImp(ConfigurationManager(emptySet(), app)).openSignInPage(app, reLogin = true)
        assertEquals(signInPage.component, shadowOf(host).nextStartedActivity.component)
        assertTrue(host.isFinishing)
    }

    private fun result(token: String) = object : IAuthenticationResult {
        override fun getAccessToken() = token
        override fun getAuthorizationHeader() = "Bearer $token"
        override fun getAuthenticationScheme() = "Bearer"
        override fun getExpiresOn() = Date()
        override fun getTenantId(): String? = null
        override fun getAccount(): IAccount = java.lang.reflect.Proxy.newProxyInstance(
            IAccount::class.java.classLoader, arrayOf(IAccount::class.java)) { _, _, _ -> null } as IAccount
        override fun getScope() = arrayOf("openid")
        override fun getCorrelationId(): UUID? = null
    }
}
