/*
 * Checks that CustomerProfileService loads the profile of whoever signs the request and stores it
 * in the repository as the active profile. It also checks that an unsigned request fails with HTTP
 * 401 and leaves no active profile. Each test builds its service through service(), which wires
 * the Retrofit API, the repository, a test banner and Dispatchers.IO. The backend is started
 * before each test and closed after it.
 */
package com.taltelin.mobile.customerprofile.service

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.GetCustomerProfileResult
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Loading the customer profile: CustomerProfileService fetches it from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomerProfileJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh repository on the
     * application's SharedPreferences. The assertions read activeProfile from it to see what the
     * service wrote.
     */
    private val repository = DefaultCustomerProfileRepository(SharedPreferencesManager(context))

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * A null token gives an unsigned Retrofit, which the failure case uses; a token from
     * signIn(backend) signs every request as that shopper.
     */
    private fun service(token: String?) = CustomerProfileService(
        CustomerProfileModule().provideCustomerProfileApi(signedInRetrofit(backend, context, token)),
        repository, TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO)

    @Test
    fun theSignedInCustomersProfileBecomesTheActiveOne() = runBlocking {
        val result = service(signIn(backend)).getCustomerProfile()

        assertEquals("Sam", (result as GetCustomerProfileResult.Success).profile.firstName)
        // The profile must come back both in the Success result and in the repository, whose email
        // is the signed-in identity's.
        assertEquals(IdentityEndpoints.SHOPPER_EMAIL, repository.activeProfile?.emailAddress)
    }

    @Test
    fun withoutSignInTheProfileIsNotLoaded() = runBlocking {
        // The cast throws if the service returned Success, so the test fails as well when an
        // unsigned call is let through.
        assertEquals(401, (service(null).getCustomerProfile() as GetCustomerProfileResult.Failure).httpCode)
        assertNull(repository.activeProfile)
    }
}
