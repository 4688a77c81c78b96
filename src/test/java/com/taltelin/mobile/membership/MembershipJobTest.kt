/*
 * Exercises membership code against a local backend through a MembershipAPI built on a retrofit
 * signed in with the backend's token. One test reads the status through MembershipStatusRepository
 * before and after enrollment, and once more with the backend closed. The other drives
 * MembershipCancelationViewModel through a cancellation the service first refuses and then accepts
 * once the membership is read again. setUp must run before any helper, since they all use the
 * backend and the API it creates.
 */
package com.taltelin.mobile.membership

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.MembershipEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.membership.enrollment.model.management.MembershipCancelationState
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipCancelationViewModel
import com.taltelin.mobile.membership.network.MembershipAPI
import com.taltelin.mobile.membership.network.MembershipApiModule
import com.taltelin.mobile.membership.network.MembershipRepository
import com.taltelin.mobile.membership.status.MembershipStatusRepository
import com.taltelin.mobile.membership.status.model.MembershipEnrollmentData
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.oktaauth.awaitMain
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tracking the shopper's membership status. */
@RunWith(RobolectricTestRunner::class)
class MembershipJobTest {
    /**
     * lateinit because setUp assigns it; each test starts and closes its own backend.
     */
    private lateinit var backend: Backend
    private lateinit var api: MembershipAPI
    private lateinit var token: String
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)

    @Before
    fun setUp() {
        backend = Backend.start()
        token = signIn(backend)
        // The API is built on a retrofit carrying the token from this backend's sign-in, so its
        // calls act as the shopper.
        api = MembershipApiModule.provideMembershipApi(signedInRetrofit(backend, context, token))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Always enrolls the one known shopper in the monthly plan; the enrollment method is passed
     * through unchanged.
     */
    private fun enrollShopper(method: String) {
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        backend.area(MembershipEndpoints::class.java).enroll(shopper.id, MembershipEndpoints.MONTHLY_GTIN, method)
    }

    /**
     * Suspends because setting modalities does. It stores the token as the user's credentials and
     * an active pickup modality for a store. It gives the repository a configuration whose
     * bootstrap features contain MEMBERSHIP_METADATA, so the status is read in that setting.
     */
    private suspend fun statusRepository(): MembershipStatusRepository {
        val users = DefaultUserManagerComponent(preferences).apply { user.putCredentials(OAuthCredentials(token)) }
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()).setModalities(
            listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
        )
        // The feature key is present with a null value; the map holds no other features.
        val configuration = DefaultConfigurationComponent(ConfigurationManager(emptySet(), context))
            .apply { bootstrapFeatures = mapOf(BootstrapFeature.MEMBERSHIP_METADATA to null) }
        return MembershipStatusRepository(api, preferences, users, commons, configuration)
    }

    @Test
    fun theStatusFollowsTheShoppersEnrollment() = runBlocking {
        val repository = statusRepository()
        // Before any enrollment the status equals a not-enrolled MembershipEnrollmentData with its
        // other fields left at their defaults.
        assertEquals(MembershipEnrollmentData(false), repository.getMembershipStatus())

        enrollShopper("PURCHASE")

        assertEquals(
            MembershipEnrollmentData(true, MembershipEndpoints.MEMBERSHIP_ID, MembershipEndpoints.MEMBERSHIP_TYPE),
            repository.getMembershipStatus()
        )
        // Once enrolled, the stored status answers without the service.
        backend.close()
        // The backend is closed here, so this enrolled result comes from what the previous call
        // stored in preferences.
        assertTrue(repository.getMembershipStatus().enrolled)
    }

    @Test
    fun aRefusedCancelationCanBeTriedAgain() {
        enrollShopper("PURCHASE")
        // The double single() fails unless exactly one shopper has exactly one enrollment; the
        // test keeps that backend record in order to change it.
        val enrollment = backend.area(MembershipEndpoints::class.java).enrollments.values.single().single()
        // Reads the memberships anew each time it is called and takes the first one that has
        // enrollments; each !! fails the test if the response lacks that part.
        val readMembership = { runBlocking { api.getMemberships(true) }!!.data!!.membership!!.first { !it.enrollments.isNullOrEmpty() } }
        // The view model holds the membership read before the version key changes, so its first
        // request carries the old key.
        val cancelation = MembershipCancelationViewModel(MembershipRepository(api)).apply { membership = readMembership() }
        // Returns the current state only while it is the cancel confirmation, and null otherwise.
        val confirmation = { cancelation.membershipCancelationState.value as? MembershipCancelationState.CancelConfirmation }

        // The enrollment changed elsewhere meanwhile, so the service refuses the first request.
        enrollment.versionKey = UUID.randomUUID().toString()
        // The request is sent with a stale version key, so the service refuses it.
        confirmation()!!.cancelMembership!!()
        // The refusal shows up asynchronously as an error on the confirmation state, so the test
        // waits for it on the main thread.
        awaitMain { confirmation()?.error != null }

        // With the membership read again, Cancel Membership (as the sheet's button calls it) sends it again.
        cancelation.membership = readMembership()
        (confirmation()!!.cancelMembership ?: {})()
        // Accepted this time, the cancellation moves the state on to the cancellation survey.
        awaitMain { cancelation.membershipCancelationState.value is MembershipCancelationState.CancelSurvey }
        // The backend's own record got a cancellation date, so the second request really reached
        // the service.
        assertNotNull(enrollment.cancelationDate)
    }
}
