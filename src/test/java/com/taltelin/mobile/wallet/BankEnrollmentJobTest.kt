/*
 * Runs the bank-account enrollment screen end to end against a local backend.
 * BankEnrollmentTestApp injects KRDCEnrollmentActivity by hand, with a view-model factory that
 * returns the KRDCViewModel setUp places on the app. The tests fill the screens partly by sending
 * EnrollmentFormEvents straight to the view model and partly by tapping Compose nodes found by
 * their text. They then press the bottom KdsStatefulButton and poll the main looper until the
 * submission's outcome shows. The backend keeps each submitted enrollment under the shopper's id;
 * one test reads it back, the other prefills it before submitting.
 */
package com.taltelin.mobile.wallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.BankEnrollmentEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.addressbook.AddressBookConfigurations
import com.taltelin.mobile.addressbook.impl.AddressBookEntryPointImpl
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.wallet.krdc.service.KRDCService
import com.taltelin.mobile.wallet.krdc.service.KRDCServiceManager
import com.taltelin.mobile.wallet.krdc.ui.EnrollmentFormEvent
import com.taltelin.mobile.wallet.krdc.ui.IdType
import com.taltelin.mobile.wallet.krdc.ui.KRDCEnrollmentActivity
import com.taltelin.mobile.wallet.krdc.ui.KRDCEnrollmentActivity_MembersInjector
import com.taltelin.mobile.wallet.krdc.ui.KRDCViewModel
import com.taltelin.mobile.wallet.krdc.validation.BankInfoValidatorImpl
import com.taltelin.mobile.wallet.krdc.validation.IdentityInfoValidatorImpl
import com.taltelin.mobile.wallet.krdc.validation.PersonalInfoValidatorImpl
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the bank-account enrollment screen as the app component would, signed in. */
class BankEnrollmentTestApp : Application(), HasAndroidInjector {
    /**
     * Set by setUp before any activity is built; injecting earlier would fail on the uninitialised
     * property.
     */
    lateinit var viewModel: KRDCViewModel

    /**
     * Every target is cast to KRDCEnrollmentActivity, so this application can inject only that
     * activity.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as KRDCEnrollmentActivity
        // The empty maps give the activity an injector with no factories for anything it hosts.
        BaseActivity_MembersInjector.injectAndroidInjector(activity, DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap()))
        // The factory ignores modelClass: every request, whatever its class, gets the one view
        // model on the app.
        KRDCEnrollmentActivity_MembersInjector.injectViewModelFactory(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        })
        // The address book entry point gets a ConfigurationManager built with AddressBookCompose
        // in its set.
        KRDCEnrollmentActivity_MembersInjector.injectAddressBookEntryPoint(activity,
            AddressBookEntryPointImpl(ConfigurationManager(setOf(AddressBookConfigurations.AddressBookCompose), this)))
    }
}

/**
 * Bank-account enrollment: the shopper goes through the three screens (their details with the
 * mailing address picked in the address book, their ID, their bank account) and the backend opens
 * a Rewards Debit Card mailed to that address; the screen hands back the backend's message. A
 * refused enrollment shows the backend's reason and ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BankEnrollmentTestApp::class)
class BankEnrollmentJobTest {
    /**
     * Each test instance starts its own backend, closed in tearDown.
     */
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as BankEnrollmentTestApp

    @Before
    fun setUp() = runBlocking {
        // Signs the seeded shopper in and fetches their profile into the repository before the
        // view model is built with it.
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val repository = DefaultCustomerProfileRepository(SharedPreferencesManager(app))
        CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository,
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO).getCustomerProfile()
        // The view model is placed on the app, where the injector's factory hands it to the
        // activity.
        app.viewModel = KRDCViewModel(KRDCServiceManager(retrofit.create(KRDCService::class.java)), repository,
            PersonalInfoValidatorImpl(), IdentityInfoValidatorImpl(), BankInfoValidatorImpl())
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Runs all tasks pending on the main looper, including ones they post.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search: returns the view itself when it matches, otherwise the first match among
     * its children in order, or null when there is none.
     */
    private fun <T> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /**
     * Reads the first Compose root under the decor view (!! fails when there is none) with merging
     * off, so each text node is listed on its own and contains() must match a whole string.
     */
    private fun Activity.texts(): List<String> = window.decorView.find(RootForTest::class.java)!!.semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = false).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Clicks the first node that has both a click action and the exact text; first throws
     * NoSuchElementException when none matches.
     */
    private fun Activity.click(text: String) {
        window.decorView.find(RootForTest::class.java)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Taps the bottom bar's button (Continue, then Submit). */
    private fun Activity.pressBottomButton() {
        // The first KdsStatefulButton in depth-first order; !! fails when the screen has none.
        window.decorView.find(KdsStatefulButton::class.java)!!.performClick()
        idle()
    }

    /** Opens the screen and fills the shopper's details (address from the address book) and ID, as the fields send them. */
    private fun startAndFillTheFirstTwoScreens(): KRDCEnrollmentActivity {
        // setup() drives the activity through create, start and resume; idling then lets the view
        // model's first state be shown.
        val activity = Robolectric.buildActivity(KRDCEnrollmentActivity::class.java).setup().get()
        idle()
        val viewModel = app.viewModel
        assertTrue(activity.texts().contains("Your information"))
        // The profile fills in the name and email; the rest is typed as the screen's fields send it.
        assertEquals("Sam", viewModel.enrollmentPersonalInfoState.value.firstName)
        // The date goes in as MM/dd/yyyy; the submitted enrollment later carries it as 1980-04-12.
        viewModel.onEvent(EnrollmentFormEvent.DateOfBirthChanged("04/12/1980"))
        viewModel.onEvent(EnrollmentFormEvent.PhoneNumberChanged("5135550142"))
        // Tapping Add starts the address book for a result.
        activity.click("Add")
        // The intent the address book was started with is needed to route its result back to the
        // activity.
        val addressBook = shadowOf(activity).nextStartedActivityForResult
        // The result carries the picked Address under "selected_address", as the address book
        // would send it.
        shadowOf(activity).receiveResult(addressBook.intent, Activity.RESULT_OK, Intent().putExtra("selected_address",
            Address(streetAddress = "12 Vine St", city = "Cincinnati", state = "OH", postalCode = "45202")))
        idle()
        assertTrue(activity.texts().contains("12 Vine St"))
        // The bottom button acts as Continue here and moves on to the identity screen.
        activity.pressBottomButton()
        assertTrue(activity.texts().contains("Verify your identity"))

        viewModel.onEvent(EnrollmentFormEvent.IDTypeChanged(IdType.PASSPORT.value))
        viewModel.onEvent(EnrollmentFormEvent.IDNumberChanged("X1234567"))
        viewModel.onEvent(EnrollmentFormEvent.SSNChanged("123456789"))
        activity.pressBottomButton()
        // Only reached when the identity details were accepted and the bank screen is shown.
        assertTrue(activity.texts().contains("Bank account information"))
        viewModel.onEvent(EnrollmentFormEvent.RoutingNumberChanged("042000013"))
        viewModel.onEvent(EnrollmentFormEvent.AccountNumberChanged("1234567890"))
        viewModel.onEvent(EnrollmentFormEvent.AcceptESignConsent(true))
        viewModel.onEvent(EnrollmentFormEvent.AcceptTermsAndConditions(true))
        // The account number confirmation is left unset, so each test decides whether it matches.
        return activity
    }

    /**
     * Presses the button, then polls up to 1200 times with 25 ms sleeps, about 30 seconds. The
     * submission's network work finishes off the main thread, so one idle is not enough. When time
     * runs out it returns without error and the caller's assertions decide.
     */
    private fun Activity.submitAndWait(done: () -> Boolean) {
        pressBottomButton()
        for (wait in 1..1200) {
            idle()
            if (done()) break
            Thread.sleep(25)
        }
    }

    /**
     * Looks up the seeded shopper's id on each read; getValue throws if the shopper is not in the
     * backend.
     */
    private val shopperId get() = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL).id

    @Test
    fun theShopperEnrollsTheirBankAccountAndTheCardIsMailedToTheAddressTheyPicked() {
        val activity = startAndFillTheFirstTwoScreens()
        // "1234567899" differs from the account number "1234567890" in its last digit.
        app.viewModel.onEvent(EnrollmentFormEvent.ConfirmNumberChanged("1234567899"))
        activity.pressBottomButton()
        // The confirmation doesn't match: nothing is sent.
        assertTrue(activity.texts().contains("The account numbers do not match"))
        // No enrollment has reached the backend.
        assertTrue(backend.area(BankEnrollmentEndpoints::class.java).enrollments.isEmpty())

        app.viewModel.onEvent(EnrollmentFormEvent.ConfirmNumberChanged("1234567890"))
        // A successful enrollment finishes the activity, which ends the wait.
        activity.submitAndWait { activity.isFinishing }

        // getValue throws when no enrollment was recorded under the shopper's id.
        val sent = backend.area(BankEnrollmentEndpoints::class.java).enrollments.getValue(shopperId)
        assertEquals("PASSPORT", sent.getString("idType"))
        // The "04/12/1980" typed on the first screen arrives as "1980-04-12".
        assertEquals("1980-04-12", sent.getString("dob"))
        // The account and Social Security numbers travel sealed for the card issuer, never in the clear.
        assertTrue(!sent.toString().contains("1234567890") && !sent.toString().contains("123456789"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The message names the address picked in the address book.
        assertEquals("Your Rewards Debit Card is on its way to 12 Vine St, Cincinnati, OH 45202.",
            shadowOf(activity).resultIntent.getStringExtra(KRDCEnrollmentActivity.ENROLLMENT_RESULT_MESSAGE))
    }

    @Test
    fun aRefusedEnrollmentShowsTheReasonAndEndsTheFlow() {
        // An entry already stored under the shopper's id before the screen opens; the test expects
        // the submission to be refused.
        backend.area(BankEnrollmentEndpoints::class.java).enrollments[shopperId] = JSONObject()
        val activity = startAndFillTheFirstTwoScreens()
        app.viewModel.onEvent(EnrollmentFormEvent.ConfirmNumberChanged("1234567890"))
        // The refusal is shown in a dialog fragment tagged "AlertDialogWithListener", which ends
        // the wait.
        activity.submitAndWait { activity.supportFragmentManager.findFragmentByTag("AlertDialogWithListener") != null }

        val alert = (activity.supportFragmentManager.findFragmentByTag("AlertDialogWithListener") as DialogFragment).dialog as AlertDialog
        assertTrue(alert.findViewById<TextView>(android.R.id.message)!!.text.contains("Reason: This account already has a Rewards Debit Card."))
        // The activity stays open while the alert is showing; only its positive button ends the
        // flow.
        assertFalse(activity.isFinishing)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
