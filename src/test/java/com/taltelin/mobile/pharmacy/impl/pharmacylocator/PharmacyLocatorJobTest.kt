/*
 * Tests the pharmacy locator against an in-process Backend, once through a hand-wired helper and
 * once through the running screen. The first test wires StoreServiceManager over a signed-in
 * Retrofit client, a filter cache and the store cache database, and wires PharmacyLocatorService
 * over a test banner and the pharmacy API. It then asks PharmacyLocatorHelper for stores by
 * latitude and longitude. The second test points the app at the backend with useBackend and drives
 * PharmacyLocatorActivity through a typed zip, the suggestion dialog, the list, a recreation, the
 * details and a dial. Before anything reads the data, each test marks in the backend's departments
 * map which stores have a pharmacy.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.StoresEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.design.components.input.KdsSearchInput
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsFragment
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsViewModel.DetailsItems.LinkableDetails
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsViewModel.LinkType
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
import com.taltelin.oktaauth.awaitMain
import com.taltelin.stringresult.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Finding a pharmacy: the stores with a pharmacy near the shopper are listed nearest first; far from any, none is found.
 * A typed place comes back from the address check as a suggestion; picking it lists the pharmacies near it.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyLocatorJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started as a field, so JUnit's new instance per test gives each test its own backend, which
     * tearDown closes.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePharmaciesNearTheShopperAreListedAndNoneFarAway() = runBlocking {
        // Both stores have a pharmacy; Market Square (Indianapolis) is about 100 miles from Cincinnati.
        backend.area(StoresEndpoints::class.java).departments.apply { put("01400943", setOf("09")); put("70400068", setOf("09", "94")) }
        // The store lookup uses the general signed-in client, while the pharmacy API below goes
        // through pharmacyRetrofit; both reach the same backend.
        val stores = StoreServiceManager(StoresApiModule().provideStoresApi(signedInRetrofit(backend, context, null)),
            StoreFilterCache(SharedPreferencesManager(context)),
            StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(context)), Dispatchers.IO)
        val api = PharmacyLocatorAPIModule().providePharmacyLocatorAPI(pharmacyRetrofit(backend, context, null, PharmacyUtil()))
        val helper = PharmacyLocatorHelper(PharmacyLocatorManager(
            PharmacyLocatorService(TestTaltelinBannerFactory.createTestTaltelinBanner(), api), stores))

        // These coordinates are near Cincinnati. Only Main Street is listed although both stores
        // have a pharmacy, so the store about 100 miles away is left out of the result.
        val near = helper.getPharmacyStores(39.1, -84.5) as PharmacyLocatorResult.PharmacyStoreList
        assertEquals(listOf("Main Street" to "Cincinnati"), near.list.map { it.vanityName to it.address.city })
        // These coordinates lie far from both stores and give the distinct NoPharmacyStoreFound
        // result rather than an empty list.
        assertEquals(PharmacyLocatorResult.NoPharmacyStoreFound, helper.getPharmacyStores(47.6, -122.3))
    }

    @Test
    fun aTypedZipIsOfferedAsAPlaceAndPickingItListsThePharmaciesNearIt() {
        backend.area(StoresEndpoints::class.java).departments.apply { put("01400943", setOf("09")); put("70400068", setOf("09")) }
        // Routes the app's own network clients to this backend, since the activity builds its
        // clients itself.
        useBackend(context, backend)
        val controller = Robolectric.buildActivity(PharmacyLocatorActivity::class.java,
            PharmacyLocatorActivity.buildForListing(context)).setup()
        val activity = controller.get()
        // setup() has already run onCreate through onResume, so the list fragment is expected to
        // be attached; the !! fails the test if it is not.
        val list = activity.supportFragmentManager.findFragmentByTag("PharmacyLocatorListFragment")!!.requireView()
        val search = list.findViewById<KdsSearchInput>(R.id.search_input)
        // false sets the text without submitting. The editor action on the inner text field then
        // starts the search, as the keyboard's search key would.
        search.setQuery("45202", false)
        search.findViewById<TextView>(androidx.appcompat.R.id.search_src_text).onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // The place check runs asynchronously, and its suggestions show in an alert dialog.
        awaitMain { ShadowAlertDialog.getLatestAlertDialog() != null }
        val suggestions = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Cincinnati, OH 45202"), suggestions.items.map { it.toString() })
        // Picking the only suggestion, Cincinnati, OH 45202, starts the listing for that place.
        suggestions.clickOnItem(0)
        val pharmacies = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for both adapter items and laid-out rows, because the check below reads child
        // views, not the adapter.
        awaitMain { (pharmacies.adapter?.itemCount ?: 0) > 0 && pharmacies.childCount > 0 }
        assertEquals(listOf("Main Street"), (0 until pharmacies.childCount)
            .map { pharmacies.getChildAt(it).findViewById<TextView>(R.id.store_name).text.toString() })

        // Turned, the screen keeps its title; a number dialled from a pharmacy's details is not dialled again.
        controller.recreate()
        // After recreate the controller holds the new activity, so the title is read from that
        // activity.
        assertEquals("Find a Pharmacy", controller.get().title.toString())
        // This is the new activity's fragment manager; references taken before the recreation
        // belong to the destroyed activity.
        val turned = controller.get().supportFragmentManager
        val restored = turned.findFragmentByTag("PharmacyLocatorListFragment")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { restored.childCount > 0 }
        // Clicking the first row opens that pharmacy's details fragment.
        restored.getChildAt(0).performClick()
        awaitMain { turned.findFragmentByTag("PharmacyLocatorDetailsFragment")?.view != null }
        // The dialler, or with no telephony the new-contact screen; other starts (a permission request) are passed over.
        fun dials() = generateSequence { shadowOf(controller.get()).nextStartedActivity }
            .count { it.action == Intent.ACTION_DIAL || it.action == Intent.ACTION_INSERT }
        (turned.findFragmentByTag("PharmacyLocatorDetailsFragment") as PharmacyLocatorDetailsFragment).phoneOrAddressClicked(
            LinkableDetails(Resource(R.string.pharmacy_home_menu_locator_text), "5135550100", LinkType.PhoneNumber))
        // dials() removes the starts it reads, so each call counts only the starts since the
        // previous call. Exactly one dial or new-contact intent must appear.
        awaitMain { dials() == 1 }
        controller.recreate()
        // Lets the recreated screen run its queued work, so a repeated dial would already have
        // been started before the count below.
        shadowOf(Looper.getMainLooper()).idle()
        // Zero means the recreation started no second dial after the one already counted.
        assertEquals(0, dials())
    }
}
