/*
 * Lists the signed-in shopper's order-ahead orders at one store and checks that a store without
 * order ahead is refused. setUp signs in against a local backend and loads the customer profile,
 * which stores the profile id in a preferences-backed repository. The order-ahead interactor then
 * reads that id when it asks for orders. So the profile must be loaded before any order call, and
 * the test's seeded orders use the same id.
 */
package com.taltelin.mobile.storeordering

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.OrderAheadEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.storeordering.network.service.OrderAheadInteractor
import com.taltelin.mobile.storeordering.wiring.StoreOrderingNetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** The shopper's order-ahead orders at their store, from the backend stand-in's order-ahead service. */
@RunWith(RobolectricTestRunner::class)
class OrderAheadOrdersJobTest {
    private lateinit var backend: Backend
    private lateinit var interactor: OrderAheadInteractor
    private lateinit var profileId: String
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // Requests carry the session that signIn creates on this backend.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val network = NetworkModule()
        val profiles = DefaultCustomerProfileRepository(SharedPreferencesManager(context))
        // Fetching the profile stores it in the repository. Without this call, getProfileId below
        // returns null and the !! throws.
        CustomerProfileService(
            CustomerProfileModule().provideCustomerProfileApi(retrofit), profiles, TestTaltelinBannerFactory.createTestTaltelinBanner(), Dispatchers.IO
        ).getCustomerProfile()
        profileId = profiles.getProfileId()!!
        // The order-ahead service is built on the Moshi-configured copy of the signed-in Retrofit.
        val service = StoreOrderingNetworkModule().provideOrderAheadService(network.provideMoshiRetrofit(retrofit, network.provideMoshi()))
        interactor = OrderAheadInteractor(service, profiles, Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theShoppersOrdersAtTheirStoreAreListedAndAStoreWithoutOrderAheadIsRefused() = runBlocking {
        // Of the three orders, only A1 belongs to this shopper at 01400943. B1 is at another
        // store, and C1 belongs to another shopper.
        backend.area(OrderAheadEndpoints::class.java).orders.addAll(listOf(
            OrderAheadEndpoints.Order(profileId, "014", "00943", "A1", "2026-12-15T10:00:00Z"),
            OrderAheadEndpoints.Order(profileId, "704", "00068", "B1", "2026-12-15T11:00:00Z"),
            OrderAheadEndpoints.Order("another-shopper", "014", "00943", "C1", "2026-12-15T12:00:00Z"),
        ))

        val store = interactor.findStore("01400943")

        assertEquals("Main Street", store.vanityName)
        // Only A1 is listed, which shows that the list is filtered by both shopper and store.
        assertEquals(listOf("A1" to "2026-12-15T10:00:00Z"), interactor.getRecentOrders(store).map { it.number to it.pickupDateTime })
        // runCatching keeps the failure so its type and status can be checked. Success would leave
        // the value null and fail the check below.
        val refused = runCatching { interactor.findStore("70400068") }.exceptionOrNull()
        assertTrue(refused is HttpException && refused.code() == 404)
    }
}
