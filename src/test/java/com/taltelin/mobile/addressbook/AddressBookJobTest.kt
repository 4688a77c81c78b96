/*
 * Drives the address book's view model, and its Compose screen, against a Backend started for each
 * test. setUp marks the shadow network as having internet, signs in, loads the customer profile
 * and wires the view model by hand from Retrofit services, shared preferences and a store
 * database; tearDown closes the backend. submit and waitFor spin the main looper until the view
 * model reports either a closed entry form or an error. type finds a text field by its test tag
 * and sets its text through semantics.
 */
package com.taltelin.mobile.addressbook

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.taltelin.backend.Backend
import com.taltelin.design.ComposeHost
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.accounts.service.AccountsServiceModule
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelImpl
import com.taltelin.mobile.addressbook.impl.compose.AddressBookNavigationScreen
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.service.LAFServiceManager
import com.taltelin.mobile.modality.service.ModalityApi
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.di.StoreDetailsModule
import com.taltelin.mobile.store.di.StoresApiModule
import com.taltelin.mobile.store.domain.StoreFilterCache
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.service.StoreServiceManager
import com.taltelin.stringresult.Literal
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The address book: the view model and its screen check, add, edit and remove the customer's addresses on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressBookJobTest {
    private lateinit var backend: Backend
    private lateinit var viewModel: AddressBookViewModelImpl
    /**
     * Robolectric's application for this test; setUp builds the preferences, the database and the
     * network monitor on it.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        // Gives the shadow ConnectivityManager's active network the internet capability, so code
        // that checks connectivity through it sees a network with internet access.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Every API module below is given this one signed-in Retrofit, so all of their calls go to
        // this test's backend.
        val retrofit = signedInRetrofit(backend, context, signIn(backend))
        val preferences = SharedPreferencesManager(context)
        val repository = DefaultCustomerProfileRepository(preferences)
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val profiles = CustomerProfileService(CustomerProfileModule().provideCustomerProfileApi(retrofit), repository, banner, Dispatchers.IO)
        // Loads the signed-in customer's profile through the service before the view model exists;
        // the view model is later given this same service and repository.
        profiles.getCustomerProfile()
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val selectors = LAFSelectors(parser, commons)
        val stores = StoreServiceManager(StoresApiModule().provideStoresApi(retrofit), StoreFilterCache(preferences),
            StoreDetailsModule.provideStoreCacheDao(StoreDetailsModule.provideStoreDetailsDatabase(context)), Dispatchers.IO)
        // The view model does its work on Dispatchers.IO; its ConfigurationManager and Telemeter
        // are built from empty sets.
        viewModel = AddressBookViewModelImpl(
            profiles, AccountsServiceManager(AccountsServiceModule().provideAccountsApi(retrofit), banner, Dispatchers.IO), preferences,
            LAFServiceManager(retrofit.create(ModalityApi::class.java), LAFSetter(parser, commons, selectors, emptySet()), Dispatchers.IO),
            stores, repository, banner, Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), selectors, NetworkMonitor(context),
            ConfigurationManager(emptySet(), context), Dispatchers.IO)
    }

    /**
     * Closes the backend started in setUp, so the next test starts a fresh one.
     */
    @After
    fun tearDown() = backend.close()

    /** Runs the main looper (where the view model's scope resumes) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // There is no deadline here: the loop ends only when done() returns true.
        while (!done()) {
            // idle() runs the tasks queued on the main looper, and the short sleep gives the IO
            // threads time to finish their backend calls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Checks and saves [address] as the entry screen does, then reads the list again. */
    private fun submit(address: Address) {
        // Clears the close flag first, so the wait below sees only this submission's outcome and
        // not a true value left by the previous one.
        viewModel.updateCloseAddressEntryState(false)
        viewModel.addressValidation(address, Literal("Saving"), "Could not save")
        // The submission has finished when the entry form asks to close (the address was saved) or
        // an error is set (it was refused).
        waitFor { viewModel.closeAddressEntryState.value || viewModel.errorState.value != null }
        viewModel.refreshAddressList()
    }

    /**
     * Every test address is a delivery address in Cincinnati, OH, US. A null id adds a new
     * address, and an existing id edits that address, as the test below shows.
     */
    private fun address(street: String, zip: String, id: String? = null) = Address(
        streetAddress = street, city = "Cincinnati", state = "OH", postalCode = zip, countryCode = "US",
        addressType = Address.Type.DELIVERY, addressId = id)

    @Test
    fun anAddressIsAddedEditedAndRemovedButAnInvalidZipCodeIsRefused() {
        // A four-digit ZIP is refused: an error is set and the list stays empty.
        submit(address("12 Vine St", "4520"))
        assertEquals(Literal("Enter a valid ZIP code."), viewModel.errorState.value)
        assertEquals(emptyList<Any>(), viewModel.addressListState.value)
        // Clears the error; otherwise the next submit's wait would end at once on this stale
        // error.
        viewModel.updateErrorState(null)

        submit(address("12 Vine St", "45202"))
        // single() fails unless exactly one address was saved; its backend-assigned id is reused
        // below to edit and then remove it.
        val added = viewModel.addressListState.value.single()
        assertEquals("12 Vine St" to "45202", added.streetAddress to added.postalCode)

        // Submitting with the same id replaces the street, so the list still holds one entry.
        submit(address("14 Vine St", "45202", added.addressId))
        assertEquals(listOf("14 Vine St"), viewModel.addressListState.value.map { it.streetAddress })

        // Removal signals completion through the same close flag, so the flag is cleared first.
        viewModel.updateCloseAddressEntryState(false)
        viewModel.removeAddress(address("14 Vine St", "45202", added.addressId), Literal("Removing"), "Could not remove")
        // Waits only on the close flag, so a failed removal keeps this loop running.
        waitFor { viewModel.closeAddressEntryState.value }
        viewModel.refreshAddressList()
        assertEquals(emptyList<Any>(), viewModel.addressListState.value)
    }

    /** Types [text] into the text field under the node tagged [tag]. */
    private fun ComposeHost.type(tag: String, text: String) {
        // Searches depth-first, starting at the tagged node, for the first node that accepts
        // SetText, because the tag may sit on a wrapper around the actual field.
        fun SemanticsNode.field(): SemanticsNode? =
            if (config.getOrNull(SemanticsActions.SetText) != null) this else children.firstNotNullOfOrNull { it.field() }
        // Throws if no node carries the tag or if nothing under it takes text.
        val field = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.field()!!
        // Invokes the field's SetText action directly, then idles so the screen recomposes with
        // the new text.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun theScreenRefusesAnEmptyStreetAndListsTheAddressItAdds() {
        // Hosts the screen in the design system's theme, fed by the view model built in setUp.
        val screen = ComposeHost { KdsTheme { AddressBookNavigationScreen(addressBookViewModel = viewModel) } }
        viewModel.navigateToAddressList()
        screen.idle()
        screen.click("Add New Address")

        // Saving the empty form shows the street error and keeps the form open.
        screen.click("Save Address")
        assertTrue(screen.texts().contains("Enter a street address."))

        screen.type("ab_entry_address_line_1_input", "12 Vine St")
        screen.type("ab_entry_address_city_input", "Cincinnati")
        // The state is chosen from a picker: a click on its label opens it, then a click on the
        // "US - Ohio" entry selects Ohio.
        screen.click("Select State/Province")
        screen.click("US - Ohio")
        screen.type("ab_entry_address_postal_code_input", "45202")
        screen.click("Save Address")
        // Gives the save round trip up to 20 seconds; the loop ends early once "Save Address" is
        // no longer on screen.
        val deadline = System.currentTimeMillis() + 20_000
        // The form closes back to the list once the backend stand-in has checked and saved the address.
        while (screen.texts().contains("Save Address") && System.currentTimeMillis() < deadline) {
            screen.idle()
            Thread.sleep(10)
        }

        // Fails here if the deadline passed with the form still showing.
        assertFalse(screen.texts().contains("Save Address"))
        // The row's text may carry more after the street, so it is matched by prefix rather than
        // by equality.
        assertTrue(screen.texts().any { it.startsWith("12 Vine St") })
        assertEquals(listOf("12 Vine St"), viewModel.addressListState.value.map { it.streetAddress })
    }
}
