/*
 * Drives a paid membership enrollment against a local Backend, with Dagger injection wired by hand
 * for the landing activity and three of its fragments. MembershipTestApp is the Robolectric
 * application, and its one factory hands out the view models the test places on it. The test must
 * fill those fields before the landing activity is built. It signs in, loads the profile, adds a
 * wallet card and builds the real services on a signed-in Retrofit. It then polls the screen and
 * the enrollment view model's LiveData between steps and finally checks the enrollment the backend
 * recorded.
 */
package com.taltelin.mobile.membership

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.MembershipEndpoints
import com.taltelin.backend.endpoints.WalletEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.addressbook.AddressBookConfigurations
import com.taltelin.mobile.addressbook.impl.AddressBookEntryPointImpl
import com.taltelin.mobile.addressbook.impl.ui.LegacyAddressBookViewModel
import com.taltelin.mobile.banner.BannerHelper
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.checkout.service.CheckoutApi
import com.taltelin.mobile.checkout.service.CheckoutPaymentApi
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.membership.enrollment.model.MembershipUI
import com.taltelin.mobile.membership.enrollment.model.enrollment.MembershipOptionListState
import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentInwardNavigator
import com.taltelin.mobile.membership.enrollment.ui.MembershipInformationLandingFragment
import com.taltelin.mobile.membership.enrollment.ui.MembershipInformationLandingFragment_MembersInjector
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity_MembersInjector
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipConfirmEnrollmentFragment
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipConfirmEnrollmentFragment_MembersInjector
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipSuccessFragment
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipSuccessFragment_MembersInjector
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipCancelationViewModel
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel
import com.taltelin.mobile.membership.network.MembershipApiModule
import com.taltelin.mobile.membership.network.MembershipRepository
import com.taltelin.mobile.membership.status.MembershipStatusRepository
import com.taltelin.mobile.memberships.navigator.MembershipOutwardNavigatorImpl
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.store.di.StoreDetailsModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.ui.BaseFragment_MembersInjector
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import com.taltelin.mobile.walletservice.dagger.WalletServiceModule
import com.taltelin.telemetry.Telemeter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Injects the membership screens as the membership feature module does; the sign-in navigator is
 * never reached by a signed-in shopper (and nothing binds it yet), so it is left unset.
 */
class MembershipTestApp : Application(), HasAndroidInjector {
    /**
     * Set by the test before the activity starts; reading it earlier throws
     * UninitializedPropertyAccessException, and getValue throws NoSuchElementException for a class
     * missing from the map.
     */
    lateinit var viewModels: Map<Class<*>, ViewModel>
    /**
     * Checked before the map in the factory, so LegacyAddressBookViewModel never needs a
     * viewModels entry.
     */
    lateinit var addressBookViewModel: LegacyAddressBookViewModel

    /**
     * Shared by the activity and every fragment, so all of them receive the very same view model
     * objects the test holds and inspects.
     */
    val factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because map values are typed ViewModel; a wrong entry surfaces as
        // a ClassCastException where the result is used.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            (if (modelClass == LegacyAddressBookViewModel::class.java) addressBookViewModel else viewModels.getValue(modelClass)) as T
    }

    /**
     * Maps each fragment class to its injector factory, with no string-keyed factories. Each
     * fragment's injector calls fragments() again for its own children, so a fresh map is built
     * per injection rather than at construction.
     */
    private fun fragments(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            MembershipInformationLandingFragment::class.java to Provider {
                // The factory captures the fragment it is given; the inner injector ignores its
                // argument and injects that captured fragment.
                AndroidInjector.Factory<MembershipInformationLandingFragment> { fragment ->
                    AndroidInjector { _ ->
                        BaseFragment_MembersInjector.injectAndroidInjector(fragment, fragments())
                        // Gives the fragment the shared factory, so it sees the same enrollment
                        // view model as the activity.
                        MembershipInformationLandingFragment_MembersInjector.injectViewModelFactory(fragment, factory)
                    }
                }
            },
            MembershipConfirmEnrollmentFragment::class.java to Provider {
                AndroidInjector.Factory<MembershipConfirmEnrollmentFragment> { fragment ->
                    AndroidInjector { _ ->
                        BaseFragment_MembersInjector.injectAndroidInjector(fragment, fragments())
                        MembershipConfirmEnrollmentFragment_MembersInjector.injectViewModelFactory(fragment, factory)
                        // Each confirm fragment gets its own newly created test banner.
                        MembershipConfirmEnrollmentFragment_MembersInjector.injectBanner(fragment, TestTaltelinBannerFactory.createTestTaltelinBanner())
                    }
                }
            },
            MembershipSuccessFragment::class.java to Provider {
                AndroidInjector.Factory<MembershipSuccessFragment> { fragment ->
                    AndroidInjector { _ ->
                        BaseFragment_MembersInjector.injectAndroidInjector(fragment, fragments())
                        MembershipSuccessFragment_MembersInjector.injectViewModelFactory(fragment, factory)
                        // A new outward navigator is made for every success fragment injected.
                        MembershipSuccessFragment_MembersInjector.injectMembershipEnrollmentOutwardNavigator(fragment, MembershipOutwardNavigatorImpl())
                    }
                }
            }
        ),
        emptyMap()
    )

    /**
     * Casts every target to MembershipLandingActivity, so injecting any other activity through
     * this app fails with a ClassCastException.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as MembershipLandingActivity
        // A fresh banner is created for each activity injection, separate from the ones given to
        // fragments.
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        BaseActivity_MembersInjector.injectAndroidInjector(activity, fragments())
        MembershipLandingActivity_MembersInjector.injectViewModelFactory(activity, factory)
        MembershipLandingActivity_MembersInjector.injectBanner(activity, banner)
        MembershipLandingActivity_MembersInjector.injectBannerHelper(activity, BannerHelper())
        MembershipLandingActivity_MembersInjector.injectTelemeter(activity, Telemeter(emptySet(), emptySet()))
        // The address book entry point reads a ConfigurationManager whose set holds
        // AddressBookCompose, bound to this application.
        MembershipLandingActivity_MembersInjector.injectAddressBookEntryPoint(activity,
            AddressBookEntryPointImpl(ConfigurationManager(setOf(AddressBookConfigurations.AddressBookCompose), this)))
    }
}

/**
 * Enrolling in a paid membership: the app's navigator opens the membership landing, which lists
 * the stand-in's plans (monthly and annual); the shopper checks availability at an address picked
 * in the address book and enrolls in the annual plan, whose order is made; confirming it with the
 * wallet's card, once the terms are accepted, places the order, and the success page shows the
 * enrollment that the membership service now holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MembershipTestApp::class, qualifiers = "w411dp-h2000dp")
class MembershipEnrollmentJobTest {
    /**
     * JUnit makes a new test instance per test, so each test starts its own backend, and tearDown
     * closes it.
     */
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as MembershipTestApp

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper until the plans are on screen. */
    private fun awaitPlans(screen: ComposeHost) {
        // Polls for at most 10 seconds; on timeout the loop just ends and the assertion that
        // follows fails instead.
        val deadline = System.currentTimeMillis() + 10_000
        // contains needs a whole text entry equal to "/year", not a substring of a longer text.
        while (!screen.texts().contains("/year") && System.currentTimeMillis() < deadline) {
            // Sleeping gives background work on the IO dispatcher time to finish before the main
            // looper is run again.
            Thread.sleep(20)
            screen.idle()
        }
    }

    /** Runs the main looper until [done]. */
    private fun await(screen: ComposeHost, done: () -> Boolean) {
        // Same deadline as awaitPlans, but the condition is passed in and is checked before the
        // first sleep.
        val deadline = System.currentTimeMillis() + 10_000
        // A condition already true returns at once without idling the looper.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            screen.idle()
        }
    }

    /**
     * runBlocking lets the test call the suspending getCustomerProfile directly.
     */
    @Test
    fun theLandingListsThePlansAndEnrollingInOneReachesTheSuccessPage() = runBlocking {
        // The same token backs both the Retrofit client and the stored user credentials below.
        val token = signIn(backend)
        val retrofit = signedInRetrofit(backend, app, token)
        val preferences = SharedPreferencesManager(app)
        val profiles = DefaultCustomerProfileRepository(preferences)
        // Fetches the profile through a service given profiles, before any service or view model
        // that reads profiles is built.
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), profiles,
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO).getCustomerProfile()
        val api = MembershipApiModule.provideMembershipApi(retrofit)
        val users = DefaultUserManagerComponent(preferences).apply { user.putCredentials(OAuthCredentials(token)) }
        // An empty configuration set is shared by the status repository, the enrollment view model
        // and the address book view model.
        val configuration = ConfigurationManager(emptySet(), app)
        val status = MembershipStatusRepository(api, preferences, users, LAFCommons(ModalityPrefsParser(preferences), preferences),
            DefaultConfigurationComponent(configuration))
        // getValue throws if the backend has no user under SHOPPER_EMAIL.
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        // The card's billing address is the same 12 Vine St, Cincinnati, OH 45202 that is picked
        // in the address book later.
        backend.area(WalletEndpoints::class.java).walletOf(shopper.id) += WalletEndpoints.Card("card-1", "BANK_CARD", "VISA", "Visa",
            "1111", "08", "2099", "gram-card-1", JSONObject().put("addressLine1", "12 Vine St").put("city", "Cincinnati")
                .put("state", "OH").put("zipCode", "45202").put("countryCode", "US"), true)
        val checkouts = CheckoutServiceManager(retrofit.create(CheckoutApi::class.java), retrofit.create(CheckoutPaymentApi::class.java),
            TestTaltelinBannerFactory.createTestTaltelinBanner())
        val wallet = WalletServiceManager(WalletServiceModule.provideWalletApi(retrofit), WalletServiceModule.provideCheckBalanceApi(retrofit), profiles)
        val enrollment = MembershipEnrollmentViewModel(api, status, users, profiles, configuration, Telemeter(emptySet(), emptySet()),
            checkouts, wallet)
        // Must be set before the navigator starts the activity, since the activity and fragments
        // get their view models from this map.
        app.viewModels = mapOf(
            MembershipEnrollmentViewModel::class.java to enrollment,
            MembershipCancelationViewModel::class.java to MembershipCancelationViewModel(MembershipRepository(api))
        )
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        // Built with the same preferences, profiles and configuration as the enrollment side, but
        // with its own banner, parser and LAF objects.
        app.addressBookViewModel = LegacyAddressBookViewModel(
            CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), profiles, banner, Dispatchers.IO),
            AccountsServiceManager(AccountsServiceModule().provideAccountsApi(retrofit), banner, Dispatchers.IO), preferences,
            LAFServiceManager(retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()), Dispatchers.IO),
            StoreServiceManager(StoresApiModule().provideStoresApi(retrofit), StoreFilterCache(preferences),
                StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(app)), Dispatchers.IO),
            profiles, banner, Telemeter(emptySet(), emptySet()), configuration)

        // The navigator only starts an intent; Robolectric records it, and the activity is built
        // from that intent below.
        MembershipEnrollmentInwardNavigator.startNativeMembershipEnrollment(app)
        val opened: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MembershipLandingActivity::class.java.name, opened.component?.className)
        // setup() takes the activity through create, start, resume and visible before its screen
        // is searched.
        val activity = Robolectric.buildActivity(MembershipLandingActivity::class.java, opened).setup().get()

        val screen = ComposeHost {}
        awaitPlans(screen)
        // Both the monthly and the annual price suffixes must be shown.
        assertTrue(screen.texts().containsAll(listOf("/month", "/year")))

        // The shopper has no address yet: the plans are checked for one picked in the address book.
        screen.click("Check Availability")
        // The address book activity is recorded but never run; its result is delivered by hand on
        // the next line.
        val addressBook = shadowOf(activity).nextStartedActivityForResult
        // The Address goes in under the selected_address extra with RESULT_OK, as the landing
        // expects from the address book.
        shadowOf(activity).receiveResult(addressBook.intent, Activity.RESULT_OK, Intent().putExtra("selected_address",
            Address(streetAddress = "12 Vine St", city = "Cincinnati", state = "OH", postalCode = "45202")))
        // The plan list becomes Populated only after the availability check for the picked address
        // finishes.
        await(screen) { enrollment.membershipOptionsListState.value is MembershipOptionListState.Populated }
        // The four Address fields join as street, city, then state and postal code: "12 Vine St,
        // Cincinnati, OH 45202".
        assertEquals("12 Vine St, Cincinnati, OH 45202", enrollment.boostAddress.value?.formattedAddress)
        assertTrue(enrollment.boostAddress.value!!.isAddressAvailable)

        // The annual plan is enrolled in, as the landing's button does for the picked plan: its
        // order is made, and the wallet's default card is to pay for it.
        enrollment.enrollNow(MembershipEndpoints.ANNUAL_GTIN)
        // Waiting on selectedCard covers the order being made and the wallet being read, which
        // both precede the checks below.
        await(screen) { enrollment.selectedCard.value != null }
        assertEquals(MembershipEndpoints.ANNUAL_GTIN, enrollment.boostItemForCheckout.value?.gtin13)
        assertEquals(MembershipUI.ConfirmEnrollmentFragment, enrollment.launchSomeMembershipUI.value)

        // Unaccepted terms and renewal conditions hold the enrollment back; once accepted, the
        // order is placed.
        enrollment.confirmEnrollment()
        // Confirming before either acceptance sets both error flags; the !! fails if a flag was
        // never set.
        assertTrue(enrollment.showTermsNotAcceptedError.value!! && enrollment.showAutoRenewalConfirmationError.value!!)
        enrollment.updateTermAcceptance(true)
        enrollment.updateAutoRenewalConditionsAcceptance(true)
        enrollment.confirmEnrollment()
        // Only a successful placement moves the UI to SuccessFragment; on timeout the next
        // assertion fails.
        await(screen) { enrollment.launchSomeMembershipUI.value == MembershipUI.SuccessFragment }

        assertEquals(MembershipUI.SuccessFragment, enrollment.launchSomeMembershipUI.value)
        // single() also asserts that the shopper has exactly one enrollment on the backend.
        val enrolled = backend.area(MembershipEndpoints::class.java).enrollments.getValue(shopper.id).single()
        assertEquals(MembershipEndpoints.ANNUAL_GTIN, enrolled.gtin13)
        val success = enrollment.checkoutSuccessInfo.value!!
        // The annual plan's duration text is "1 Year".
        assertEquals("1 Year", success.duration)
        // The backend's renewal due date is shifted to the device's zone before formatting, and
        // M/d/yyyy leaves month and day without zero padding.
        assertEquals(java.time.format.DateTimeFormatter.ofPattern("M/d/yyyy").format(enrolled.renewalDueDate.withZoneSameInstant(java.time.ZoneId.systemDefault())), success.endDate)
    }
}
