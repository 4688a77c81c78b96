/*
 * Runs EnterpriseCustomerService against a signed-in backend through a whole sequence. It saves
 * two preferences, reads the product preferences back, turns one off with its versionKey, and then
 * sends a second change with the same old versionKey. That second change must be rejected as
 * VERSION_CONFLICT and leave the data unchanged. products() fetches and unwraps the current
 * product list on every call, so each assertion sees the backend's latest state rather than a
 * cached list.
 */
package com.taltelin.mobile.customerprofile.service

import com.taltelin.backend.Backend
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customerprofile.domain.request.SavePreference
import com.taltelin.mobile.customerprofile.domain.request.UpdatePreferenceRequestContract
import com.taltelin.mobile.customerprofile.service.EnterpriseCustomerService.EnterpriseCustomerPreferenceResult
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

/** Setting product and dietary preferences: EnterpriseCustomerService saves, reads and changes them on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProductPreferencesJobTest {
    private lateinit var backend: Backend
    private lateinit var service: EnterpriseCustomerService

    @Before
    fun setUp() {
        backend = Backend.start()
        // The Retrofit is signed with a token from signIn(backend), so every call in the test acts
        // as one shopper.
        val retrofit = signedInRetrofit(backend, RuntimeEnvironment.getApplication(), signIn(backend))
        service = EnterpriseCustomerService(CustomerProfileModule().provideEnterpriseCustomerApi(retrofit),
            TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Asks getPreferences for the "product" type with a null first argument; the cast fails the
     * test if the result is not Success.
     */
    private fun products() = runBlocking { (service.getPreferences(null, "product") as EnterpriseCustomerPreferenceResult.Success).preferences }

    @Test
    fun chosenPreferencesReadBackAndAChangeNeedsTheCurrentVersion() = runBlocking {
        // Before anything is saved, no product preference has value true.
        assertEquals(emptyList<String>(), products().filter { it.value }.map { it.name })

        service.saveCustomerPreferences(listOf(SavePreference("pref-gluten-free", true), SavePreference("pref-vegan", true)))
        // Read after the save and before the update, so vegan holds the versionKey current at that
        // moment; both updates below reuse it.
        val vegan = products().single { it.name == "vegan" }
        // Ids pref-gluten-free and pref-vegan read back under the names glutenFree and vegan, and
        // both are marked userSet.
        assertEquals(listOf("glutenFree", "vegan"), products().filter { it.value && it.userSet }.map { it.name })

        service.updateCustomerPreferences(vegan.id, UpdatePreferenceRequestContract(false, vegan.versionKey!!))
        assertEquals(listOf("glutenFree"), products().filter { it.value }.map { it.name })

        // The first update changed vegan's version, so this request carries an outdated key. The
        // result must be an Error with VERSION_CONFLICT, and vegan stays false.
        val stale = service.updateCustomerPreferences(vegan.id, UpdatePreferenceRequestContract(true, vegan.versionKey!!))
        assertEquals("VERSION_CONFLICT", (stale as EnterpriseCustomerPreferenceResult.Error).errorCode)
        assertEquals(listOf("glutenFree"), products().filter { it.value }.map { it.name })
    }
}
