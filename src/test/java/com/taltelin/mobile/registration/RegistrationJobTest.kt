/*
 * Runs the account registration activity under Robolectric against a backend started in-process
 * for each test. RegistrationTestApp builds every RegistrationViewModel from real services that
 * share the app's `retrofit`, so each test signs in and sets `retrofit` before it builds the
 * activity. `androidInjector` wires the activity and its three step fragments to that one factory.
 * The tests move through the steps by calling view model methods and the sign-up step's
 * authentication callback, and `waitFor` polls between steps while it runs the main looper.
 */
package com.taltelin.mobile.registration

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EmailVerificationEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.SessionEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.bootstrap.BootstrapRepository
import com.taltelin.mobile.bootstrap.di.BootstrapModule
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.msalConfig.ProvideMSALConfigImp
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import com.taltelin.mobile.registration.domain.RegistrationStep
import com.taltelin.mobile.registration.ui.B2CAccountRegistration
import com.taltelin.mobile.registration.ui.B2CAccountRegistrationInformationFragment
import com.taltelin.mobile.registration.ui.B2CAccountRegistration_MembersInjector
import com.taltelin.mobile.registration.ui.RegistrationLocationFragment
import com.taltelin.mobile.registration.ui.RegistrationViewModel
import com.taltelin.mobile.registration.ui.VerifyEmailPostCreateAccountFragment
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.di.StoreDetailsModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.storerepo.PreferredStoreApiModule
import com.taltelin.mobile.storerepo.PreferredStoreRepo
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.ui.BaseFragment_MembersInjector
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.service.UserService
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.util.Date
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Injects the registration activity and its steps as the app component does, each with its own view model. */
class RegistrationTestApp : Application(), HasAndroidInjector {
    /**
     * `create` reads this on every call, so a view model made before a test assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit
    /**
     * The bootstrap repository gets this instance, so the first test can watch it for the features
     * the repository loads; the view model gets a second ConfigurationManager of its own.
     */
    val configuration by lazy { DefaultConfigurationComponent(ConfigurationManager(emptySet(), this)) }

    /**
     * `modelClass` is ignored: every call returns a new RegistrationViewModel, so this factory
     * only answers requests for that class.
     */
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds fresh helpers over the same application, so view models share data
            // only through what these preferences store; the first test reads the saved
            // credentials back the same way.
            val preferences = SharedPreferencesManager(this@RegistrationTestApp)
            val repository = DefaultCustomerProfileRepository(preferences)
            val banner = Banners.TALTELIN
            val environment = EnvironmentResolver(this@RegistrationTestApp)
            val parser = ModalityPrefsParser(preferences)
            // Every service that calls the network is built on the same `retrofit`, so all of its
            // calls carry the test's token. The bootstrap API comes through a lambda, so
            // `retrofit` is read only when that lambda runs.
            return RegistrationViewModel(
                ProvideMSALConfigImp(environment, this@RegistrationTestApp), environment, banner,
                DefaultUserManagerComponent(preferences),
                CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository, banner, Dispatchers.IO),
                repository,
                StoreServiceManager(StoresApiModule().provideStoresApi(retrofit), StoreFilterCache(preferences),
                    StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(this@RegistrationTestApp)), Dispatchers.IO),
                PreferredStoreRepo(PreferredStoreApiModule().providePreferredStoreService(retrofit), StoreManagerComponent(preferences), banner),
                preferences, LAFSelectors(parser, LAFCommons(parser, preferences)),
                UserService(AccountsServiceModule().provideUserApi(retrofit), banner, Dispatchers.IO),
                ConfigurationManager(emptySet(), this@RegistrationTestApp), Dispatchers.IO,
                BootstrapRepository({ BootstrapModule.provideBootstrapApi(retrofit) }, configuration, ApplicationBuild(this@RegistrationTestApp, banner)),
            ) as T
        }
    }

    /** Each step gets the factory through its members injector (the location step's is Dagger's own). */
    private val steps = AndroidInjector.Factory<Any> { fragment ->
        AndroidInjector {
            // Each fragment first gets an empty dispatching injector. The reflective lookup then
            // finds the fragment class's generated `_MembersInjector` by name and calls its static
            // `injectViewModelFactory`, so one injector serves all three step classes. A fragment
            // that is not a BaseFragment, or that has no such method, makes injection throw.
            BaseFragment_MembersInjector.injectAndroidInjector(fragment as com.taltelin.mobile.ui.BaseFragment,
                DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap()))
            // `invoke(null, …)` works because the generated inject method is static.
            Class.forName(fragment.javaClass.name + "_MembersInjector")
                .getMethod("injectViewModelFactory", fragment.javaClass, ViewModelProvider.Factory::class.java)
                .invoke(null, fragment, factory)
        }
    }

    /**
     * Only B2CAccountRegistration is handled; any other target fails the cast. The activity's
     * dispatcher maps exactly the three step classes to `steps`, so a fragment class outside that
     * map gets no injector from it.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as B2CAccountRegistration
        val fragments = listOf<Class<*>>(RegistrationLocationFragment::class.java, B2CAccountRegistrationInformationFragment::class.java,
            VerifyEmailPostCreateAccountFragment::class.java)
            .associateWith { Provider<AndroidInjector.Factory<*>> { steps } }
        // The map gives each step's class a provider that returns the same `steps` factory.
        BaseActivity_MembersInjector.injectAndroidInjector(activity, DispatchingAndroidInjector_Factory.newInstance(fragments, emptyMap()))
        // ViewModelProvider keeps one instance per class in the activity's store, so the tests'
        // later `ViewModelProvider(activity)` lookup returns an instance already stored there
        // instead of building another.
        B2CAccountRegistration_MembersInjector.injectViewModelFactory(activity, factory)
    }
}

/**
 * Creating an account: the shopper's ZIP code picks the nearest store, the sign-up page (B2C's hosted
 * page, not rebuilt: the stand-in holds the new account) hands back a token, and the app keeps it as
 * the shopper's credentials, makes the store the account's preferred store on the stand-in and, as
 * the new account has no name yet, opens profile completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RegistrationTestApp::class)
class RegistrationJobTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, and
     * `tearDown` closes it.
     */
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as RegistrationTestApp

    @After
    fun tearDown() = backend.close()

    /**
     * Each round runs the main looper's queued work, such as fragment transactions and LiveData
     * posts. The 5 ms sleep lets work on the IO dispatcher progress. After 20 000 ms the loop
     * stops, and the final assertion checks `done` once more, so a timeout fails the test instead
     * of letting it go on.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    @Test
    fun aNewAccountIsSignedInWithItsStoreAndGoesOnToCompleteItsProfile() {
        // The new user has empty first and last names, which is the case that leads to profile
        // completion; the second test gives names.
        val user = backend.area(IdentityEndpoints::class.java)
            .addUser(IdentityEndpoints.User("new.shopper@example.com", "Fresh-Start-1", "", ""))
        // The token must exist before `retrofit` is set, and `retrofit` before the activity is
        // built, because building the activity creates the view model.
        val token = signIn(backend, user.email, user.password)
        app.retrofit = signedInRetrofit(backend, app, token)

        val activity = Robolectric.buildActivity(B2CAccountRegistration::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[RegistrationViewModel::class.java]
        // The flow starts on the location step, and `single()` also checks that no other fragment
        // is attached.
        assertEquals(RegistrationStep.SHARE_LOCATION, viewModel.registrationStepLiveData.value)
        assertTrue(activity.supportFragmentManager.fragments.single() is RegistrationLocationFragment)

        viewModel.queryStores("45202")
        // `singleOrNull` answers null while two fragments are attached mid-transaction, so the
        // poll does not throw during the swap.
        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is B2CAccountRegistrationInformationFragment }
        // This is the store number the backend returns for the ZIP code queried above.
        assertEquals("01400943", viewModel.preferredStoreNumber)

        val signUpPage = activity.supportFragmentManager.fragments.single()
        // `getDeclaredMethod` with `isAccessible` reaches the callback getter even if it is not
        // public. Calling `onSuccess` directly stands in for the hosted page's reply, and the
        // token passed is the one the backend issued, so later calls authenticate.
        val callback = signUpPage.javaClass.getDeclaredMethod("getAuthCallBack").apply { isAccessible = true }
            .invoke(signUpPage) as AuthenticationCallback
        callback.onSuccess(result(token))

        // `peekNextStartedActivity` leaves the intent in place, so the next line can still take it
        // with `nextStartedActivity`.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ProfileCompletionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(token, DefaultUserManagerComponent(SharedPreferencesManager(app)).user.credentials?.accessToken)
        // The backend keys preferred stores by the pair of user id and banner key.
        assertEquals("01400943", backend.area(SessionEndpoints::class.java).preferredStores[user.id to Banners.TALTELIN.bannerKey])
        // The app loads the backend's start-up settings again for the new account.
        waitFor { app.configuration.isBootstrapFeatureEnabled(BootstrapFeature.MEMBERSHIP_METADATA) }
    }

    /**
     * A new account that has its name verifies its e-mail address first: the e-mail step shows the
     * address the stand-in e-mailed a code to, Resend sends a new one, a wrong code is refused, and
     * the code from the e-mail verifies the address and ends the registration.
     */
    @Test
    fun aNewAccountWithItsNameVerifiesItsEmailWithTheCodeEmailedToIt() {
        // This user has a first and last name, so after sign-up the flow goes to e-mail
        // verification and not to profile completion.
        val user = backend.area(IdentityEndpoints::class.java)
            .addUser(IdentityEndpoints.User("pat.lee@example.com", "Fresh-Start-2", "Pat", "Lee"))
        val token = signIn(backend, user.email, user.password)
        app.retrofit = signedInRetrofit(backend, app, token)
        // `outbox` holds a code per address and `verified` maps user id to the verified address;
        // the test reads both to check what the app did.
        val mail = backend.area(EmailVerificationEndpoints::class.java)

        val activity = Robolectric.buildActivity(B2CAccountRegistration::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[RegistrationViewModel::class.java]
        viewModel.queryStores("45202")
        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is B2CAccountRegistrationInformationFragment }
        val signUpPage = activity.supportFragmentManager.fragments.single()
        val callback = signUpPage.javaClass.getDeclaredMethod("getAuthCallBack").apply { isAccessible = true }
            .invoke(signUpPage) as AuthenticationCallback
        callback.onSuccess(result(token))

        waitFor { activity.supportFragmentManager.fragments.singleOrNull() is VerifyEmailPostCreateAccountFragment }
        // `screen` is used only through `texts()` and `click()`, to read and press the e-mail
        // step's UI.
        val screen = ComposeHost {}
        // The first code's reply has reached the app (else it could land after the resend's and hide its toast).
        waitFor { mail.outbox[user.email] != null && viewModel.otpSentSuccessfully.value == RegistrationViewModel.OTPSendState.Success }
        assertTrue(screen.texts().contains("A verification code has been sent to pat.lee@example.com"))

        screen.click("Resend Code")
        waitFor { viewModel.otpSentSuccessfully.value is RegistrationViewModel.OTPSendState.ShowToast }
        // `outbox` is read after Resend, so the code used is whatever the map holds for the
        // address at that point.
        val code = mail.outbox.getValue(user.email)

        // This picks a code that can never match: when the real code is 000000 it sends 111111,
        // otherwise it sends 000000.
        viewModel.validateEmail(if (code == "000000") "111111" else "000000")
        waitFor { viewModel.verifyEmailState.value == RegistrationViewModel.VerifyEmailState.EmailValidationFailure }
        // A refused code leaves `verified` empty.
        assertTrue(mail.verified.isEmpty())

        viewModel.validateEmail(code)
        // A correct code finishes the activity with RESULT_OK.
        waitFor { activity.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(user.email, mail.verified[user.id])
    }

    /**
     * The minimal result hands `onSuccess` the backend's token. Its expiry is the moment of the
     * call, and every method of its account proxy answers null.
     */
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
