/*
 * Builds CustomerServiceViewModel from the app's own managers on a Retrofit with no sign-in,
 * against the backend, and checks sending comments and reading support hours. send() starts the
 * view model's job, then sleeps and drains the main looper until the job completes. One more drain
 * follows, so the posted result is set before it is read. The hours tests rewrite the hours map
 * and the closed message in the backend's CustomerFeedbackEndpoints, then take the first value
 * from checkSupportCenterHours.
 */
package com.taltelin.mobile.customerfeedback

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CustomerFeedbackEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.amp.service.AmpServiceManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.communications.HoursCache
import com.taltelin.mobile.communications.config.CustomerServiceApiModule
import com.taltelin.mobile.communications.domain.CustomerCommentsRequest
import com.taltelin.mobile.communications.domain.SelectedBanner
import com.taltelin.mobile.communications.domain.SelectedReason
import com.taltelin.mobile.communications.service.CustomerCommunicationServiceManager
import com.taltelin.mobile.communications.service.CustomerCommunicationServiceManager.CustomerServiceSendResult
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerfeedback.impl.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.telemetry.Telemeter
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Contact customer service: a comment is sent to the feedback service; one it refuses comes back with its reason;
 * the call button knows from the published hours whether the support centre is open.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerFeedbackJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds new managers on each call. The manager works on Dispatchers.IO, so a send runs off
     * the test thread, which is why send() polls.
     */
    private fun viewModel(): CustomerServiceViewModel {
        // Passes null for the sign-in, so the requests carry no shopper session.
        val retrofit = signedInRetrofit(backend, context, null)
        val preferences = SharedPreferencesManager(context)
        val manager = CustomerCommunicationServiceManager(context, CustomerServiceApiModule().provideFeedbackApi(retrofit),
            AmpServiceManager(retrofit), HoursCache(preferences), Dispatchers.IO)
        // The parser and LAFCommons share the one preferences instance that LAFSelectors is built
        // from.
        val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        return CustomerServiceViewModel(context, TestTaltelinBannerFactory.createTestTaltelinBanner(), manager,
            DefaultCustomerProfileRepository(preferences), Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined),
            lafSelectors, ConfigurationManager(emptySet(), context))
    }

    private fun send(viewModel: CustomerServiceViewModel, email: String): CustomerServiceSendResult? {
        val job = viewModel.sendCustomerServiceFeedback(CustomerCommentsRequest(comment = "The deli was out of rye bread.",
            customerEmailAddress = email, firstName = "Sam", lastName = "Shopper",
            selectedBanner = SelectedBanner("taltelin", "Taltelin"), selectedReason = SelectedReason("PRODUCT", "Product")))
        // Polls every 5 ms and idles the main looper meanwhile, since the job can wait on work
        // queued for the main thread.
        while (!job.isCompleted) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
        // A final idle runs anything the job posted to the main thread as it finished.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null if no result was posted.
        return viewModel.getCustomerServiceSendResultLiveData().value
    }

    @Test
    fun aCommentReachesCustomerServiceAndARefusedOneShowsTheReason() {
        val viewModel = viewModel()
        // The result must equal Success, and the backend must then hold exactly one comment.
        assertEquals(CustomerServiceSendResult.Success, send(viewModel, "sam.shopper@example.com"))
        val received = backend.area(CustomerFeedbackEndpoints::class.java).comments.single()
        assertEquals("The deli was out of rye bread.", received.getString("comment"))
        assertEquals("PRODUCT", received.getString("reasonCode"))

        // The cast throws if this send succeeds. The malformed address is refused by the backend,
        // and its reason text is carried in the error's message.
        val refused = send(viewModel, "not-an-address") as CustomerServiceSendResult.Error
        assertTrue(refused.message, refused.message.contains("Enter a valid email address."))
        // The count stays at 1, so the refused comment was not stored.
        assertEquals(1, backend.area(CustomerFeedbackEndpoints::class.java).comments.size)
    }

    @Test
    fun theSupportCentreIsClosedOutsideThePublishedHours() = runBlocking {
        val endpoints = backend.area(CustomerFeedbackEndpoints::class.java)
        // Every day's opening and closing time become the same second, 23:59:59. The open window
        // is then at most that one second, so the centre reads as closed at almost any time of the
        // run.
        endpoints.hours.replaceAll { _, _ -> "23:59:59" to "23:59:59" }
        endpoints.closedMessage = "We are closed for inventory."
        // first() takes the flow's first emission: a pair of the open flag, here false, and the
        // backend's closed message.
        assertEquals(false to "We are closed for inventory.", viewModel().checkSupportCenterHours().first())
    }

    @Test
    fun withoutPublishedHoursForTodayTheBackupHoursDecide() = runBlocking {
        val endpoints = backend.area(CustomerFeedbackEndpoints::class.java)
        // Removes today's entry. Its key is the current weekday in the America/New_York zone,
        // lowercased, for example "monday".
        endpoints.hours.remove(LocalDate.now(ZoneId.of("America/New_York")).dayOfWeek.name.lowercase())
        endpoints.closedMessage = "We are closed for inventory."
        // Only the message is compared; the open flag depends on the backup hours and the time of
        // the run.
        assertEquals("We are closed for inventory.", viewModel().checkSupportCenterHours().first().second)
    }
}
