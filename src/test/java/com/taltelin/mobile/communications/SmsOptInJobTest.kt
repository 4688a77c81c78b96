/*
 * Builds a MobileCommunicationsService on a signed-in retrofit against a fresh Backend for each
 * test. It then walks one number through its opt-in status: false, opt in with terms accepted,
 * true, opt in again with terms declined, false. Finally, a three-digit number is refused as a
 * Failure carrying the HTTP code. The optedIn helper casts the status result to Success, so a
 * failed status call ends the test with a ClassCastException rather than reading as false.
 */
package com.taltelin.mobile.communications

import com.taltelin.backend.Backend
import com.taltelin.mobile.communications.config.CommunicationsProviderModule
import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.OptInStatusRequest
import com.taltelin.mobile.communications.domain.TriggerType
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.communications.service.MobileCommunicationsService.OptInResult
import com.taltelin.mobile.communications.service.MobileCommunicationsService.OptInStatusResult
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Order texts: a mobile number is opted in (and out) and its status reads back; a malformed number is refused. */
@RunWith(RobolectricTestRunner::class)
class SmsOptInJobTest {
    /**
     * Recreated in setUp for each test, so opt-in state never carries between tests.
     */
    private lateinit var backend: Backend
    private lateinit var service: MobileCommunicationsService

    @Before
    fun setUp() {
        backend = Backend.start()
        val retrofit = signedInRetrofit(backend, RuntimeEnvironment.getApplication(), signIn(backend))
        // Calls run on Dispatchers.IO; runBlocking in the test waits for each one.
        service = MobileCommunicationsService(CommunicationsProviderModule().provideMobileCommunicationsApi(retrofit), Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Each call is a new status request, so it reflects the latest opt-in or opt-out.
     */
    private fun optedIn(number: String) = runBlocking {
        (service.getOptInStatus(OptInStatusRequest(number, TriggerType.CLICKLIST.value)) as OptInStatusResult.Success).optInStatusResponse.customerOptedIn
    }

    @Test
    fun aNumberIsOptedInAndOutAndAMalformedOneIsRefused() = runBlocking {
        assertEquals(false, optedIn("5135550123"))
        assertEquals(OptInResult.Success, service.optIn(OptInRequest(mbn = "5135550123", termsAndConditions = true, trigger = TriggerType.CLICKLIST.value)))
        assertEquals(true, optedIn("5135550123"))

        // Only the status afterwards is asserted: sending terms as false turns the number back to
        // not opted in.
        service.optIn(OptInRequest(mbn = "5135550123", termsAndConditions = false, trigger = TriggerType.CLICKLIST.value))
        assertEquals(false, optedIn("5135550123"))

        // A number this short is answered with 400, which the service returns as a Failure rather
        // than throwing.
        val refused = service.optIn(OptInRequest(mbn = "555", termsAndConditions = true, trigger = TriggerType.CLICKLIST.value))
        assertEquals(400, (refused as OptInResult.Failure).httpCode)
    }
}
