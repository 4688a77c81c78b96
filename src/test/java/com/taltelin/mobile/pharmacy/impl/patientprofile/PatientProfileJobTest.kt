/*
 * Exercises patient profile updates against an in-process Backend, both through the update helper
 * and through the profile screens. setUp starts a fresh backend, adds a child patient P1002 to its
 * single account, signs in through a pharmacy Retrofit client and wires the helper over manager,
 * service and API on Dispatchers.IO. tearDown closes the backend, so no test sees another test's
 * edits. Helper tests run inside runBlocking and either cast the returned wrapper to Success or
 * compare it whole with an expected Failure. Screen tests first sign in the app's own pharmacy
 * session, then launch PatientProfileActivity with Robolectric and wait on the main looper before
 * reading views.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.pharmacy.core.model.NotificationPreference
import com.taltelin.mobile.pharmacy.core.model.NotificationSettings
import com.taltelin.mobile.pharmacy.core.model.PhoneNumber
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileService
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileMainViewModel
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileHelper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileManager
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileManager.PatientProfileUpdateResultWrapper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInTheAppsPharmacy
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.UpdatePatientProfileApiModule
import com.taltelin.oktaauth.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The patient profile: addresses, contact and notification settings, the loyalty card and the family member shown. */
@RunWith(RobolectricTestRunner::class)
class PatientProfileJobTest {
    private lateinit var backend: Backend
    private lateinit var helper: UpdatePatientProfileHelper
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by the Retrofit client, the sign-in, self and the family-member view model, so all of
     * them read the same patients.
     */
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
        // single() needs exactly one account in the backend's data. The child patient is added
        // before signing in, and the family-member test expects it to be listed next to the adult.
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients +=
            PharmacyEndpoints.Patient("P1002", "Kim", "Shopper", "CHILD", "2015-09-01")
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        helper = UpdatePatientProfileHelper(UpdatePatientProfileManager(
            UpdatePatientProfileService(UpdatePatientProfileApiModule().provideUpdateAddressApi(retrofit))), Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * A getter, so each use looks the patient up again; the !! throws if P1001 is not in
     * pharmacyUtil after setUp's sign-in.
     */
    private val self get() = pharmacyUtil.getPatientById("P1001")!!

    @Test
    fun anEditedAddressReadsBackEditedAndAnInvalidOneIsRefused() = runBlocking {
        // single() assumes the patient has exactly one address on file.
        val address = self.patientAddresses.single()
        // Only street and zip change, and the read-back below checks that city and state survive
        // the edit. The cast throws ClassCastException if the update fails.
        val edited = helper.updateAddress("P1001", address.copy(address1 = "40 Vine Street", zipCode = "45219"))
            as PatientProfileUpdateResultWrapper.Success
        val readBack = edited.patientProfiles.first { it.patientId == "P1001" }.patientAddresses.single()
        assertEquals(listOf("40 Vine Street", "Cincinnati", "OH", "45219"), listOf(readBack.address1, readBack.city, readBack.state, readBack.zipCode))

        // A three-digit zip comes back as a Failure value holding status 400 and the address
        // endpoint, not as a thrown exception.
        assertEquals(PatientProfileUpdateResultWrapper.Failure(400, UpdatePatientProfileApi.UPDATE_ADDRESS_END_POINT),
            helper.updateAddress("P1001", readBack.copy(zipCode = "452")))
    }

    @Test
    fun savedNotificationSettingsComeBackInTheProfile() = runBlocking {
        // The arguments are, in order: patient P1001, null, the mobile number split into country
        // code, area code and number, the email, false for email notifications, and text as the
        // mobile preference.
        val settings = NotificationSettings("P1001", null, PhoneNumber("1", "513", "5550123"), "sam@example.com", false,
            NotificationPreference.MOBILE_TEXT_CODE)
        val saved = helper.updateContactAndNotifications(settings) as PatientProfileUpdateResultWrapper.Success
        val profile = saved.patientProfiles.first { it.patientId == "P1001" }

        // The preference read back is MobileText built from the profile's own
        // mobilePhoneNotifications, so the two fields must agree.
        assertEquals(NotificationPreference.MobileText(profile.mobilePhoneNotifications), profile.notificationPreference)
        assertEquals(listOf("sam@example.com", false), listOf(profile.email, profile.isNotifyByEmail))
    }

    @Test
    fun theNotificationSettingsScreenShowsThePatientsPhoneNotification() {
        // The activity receives neither setUp's helper nor its Retrofit client, so the app's
        // pharmacy session is signed in here.
        signInTheAppsPharmacy(backend, context)
        // As auto refill's set-up button opens it, on the patient's contact and notification settings.
        val screen = Robolectric.buildActivity(PatientProfileActivity::class.java,
            PatientProfileActivity.buildForNotificationSettings(context, "P1001", true)).setup().get()
        // Runs the main-looper tasks due within one second, so the settings can load and the
        // spinner can take its selection before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("No Phone Notifications", screen.findViewById<KdsSpinner>(R.id.phone_notification_spinner).selectedItem)
    }

    @Test
    fun theProfilesAddressesRowListsThePatientsAddresses() {
        signInTheAppsPharmacy(backend, context)
        // As the pharmacy menu's patient profile entry opens it: the profile of the default patient.
        val screen = Robolectric.buildActivity(PatientProfileActivity::class.java, PatientProfileActivity.build(context)).setup().get()
        // Polls the main thread until the default patient's name shows, that is, until the profile
        // has loaded, and only then clicks the addresses row.
        awaitMain { screen.findViewById<TextView>(R.id.patient_name).text == "Sam Shopper" }
        screen.findViewById<View>(R.id.addresses_on_file).performClick()

        // A lambda, so each call looks the fragment up anew: the fragment is added after the click
        // and is null until then.
        val book = { screen.supportFragmentManager.findFragmentByTag("PatientAddressBookFragment")?.view }
        awaitMain { book()?.findViewById<TextView>(R.id.patient_address_book_line1) != null }
        // This is the backend's unedited address, since each test starts its own backend.
        assertEquals("12 Elm Street", book()!!.findViewById<TextView>(R.id.patient_address_book_line1).text)
    }

    @Test
    fun aLoyaltyCardNumberThatIsNotACardIsAConflict() = runBlocking {
        // A four-digit number is refused with 409 and invalidAltId set. The twelve-digit number
        // right after is saved and read back from the returned profiles.
        assertEquals(PatientProfileUpdateResultWrapper.Failure(409, UpdatePatientProfileApi.UPDATE_LOYALTY_ID_END_POINT, invalidAltId = true),
            helper.updateLoyaltyCardNumber("1234", "P1001"))
        val saved = helper.updateLoyaltyCardNumber("400012345678", "P1001") as PatientProfileUpdateResultWrapper.Success
        assertEquals("400012345678", saved.patientProfiles.first { it.patientId == "P1001" }.loyaltyCardNumber)
    }

    @Test
    fun theFamilyMemberListMarksTheChosenPatient() {
        val viewModel = PatientProfileMainViewModel(pharmacyUtil)
        val lists = mutableListOf<List<PatientDataWrapper>>()
        // observeForever needs no lifecycle owner. Every emission is kept, so the single() calls
        // below also check that the list was emitted exactly once.
        viewModel.patientList.observeForever { lists += it }
        viewModel.getPatientList("P1002")
        // Drains the main looper so the value the view model posts reaches the observer.
        shadowOf(Looper.getMainLooper()).idle()

        // Both of the account's patients appear, adult first, and only P1002, the id passed in, is
        // marked selected.
        assertEquals(listOf("Sam Shopper" to false, "Kim Shopper" to true), lists.single().map { it.name to it.selected })
        // Each gender label joins the patient's age group with the gender, for example "Child:
        // Female" for the patient added in setUp as CHILD.
        assertEquals(listOf("Adult: Female", "Child: Female"), lists.single().map { it.gender })
    }
}
