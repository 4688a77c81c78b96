package com.taltelin.mobile.pharmacy.impl.pharmacylocator

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.StoresEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.PharmacyLocatorService
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorHelper
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorManager
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.util.PharmacyLocatorManager.PharmacyLocatorResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyLocatorAPIModule
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.di.StoreDetailsModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.service.StoreServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Finding a pharmacy: the stores with a pharmacy near the shopper are listed nearest first; far from any, none is found. */
@RunWith(RobolectricTestRunner::class)
class PharmacyLocatorJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePharmaciesNearTheShopperAreListedAndNoneFarAway() = runBlocking {
        // Both stores have a pharmacy; Market Square (Indianapolis) is about 100 miles from Cincinnati.
        backend.area(StoresEndpoints::class.java).departments.apply { put("01400943", setOf("09")); put("70400068", setOf("09", "94")) }
        val stores = StoreServiceManager(StoresApiModule().provideStoresApi(signedInRetrofit(backend, context, null)),
            StoreFilterCache(SharedPreferencesManager(context)),
            StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(context)), Dispatchers.IO)
        val api = PharmacyLocatorAPIModule().providePharmacyLocatorAPI(pharmacyRetrofit(backend, context, null, PharmacyUtil()))
        val helper = PharmacyLocatorHelper(PharmacyLocatorManager(
            PharmacyLocatorService(TestTaltelinBannerFactory.createTestTaltelinBanner(), api), stores))

        val near = helper.getPharmacyStores(39.1, -84.5) as PharmacyLocatorResult.PharmacyStoreList
        assertEquals(listOf("Main Street" to "Cincinnati"), near.list.map { it.vanityName to it.address.city })
        assertEquals(PharmacyLocatorResult.NoPharmacyStoreFound, helper.getPharmacyStores(47.6, -122.3))
    }
}
