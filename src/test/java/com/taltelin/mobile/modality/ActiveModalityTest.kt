/*
 * Builds the LAF selectors and setter as the app wires them, all over one shared preferences
 * store, with a change action that records each announcement. Tests set lists of modalities and
 * read back the active type, display strings, store and capability values, and the cart and
 * store-feature flags. A second set of selectors, built later over the same preferences, shows
 * that what was set survives a new set of objects.
 */
package com.taltelin.mobile.modality

import android.os.Looper
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.model.StoreId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActiveModalityTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    /**
     * Collects every change announced by any setter built in the test, including ones built later
     * in the same test.
     */
    private val announced = mutableListOf<LAFChangeActionData>()

    /** The LAF classes as the app puts them together; a new set reads what an earlier one stored. */
    private fun selectorsAndSetter(): Pair<LAFSelectors, LAFSetter> {
        // Every call builds new objects over the same preferences, so a later set reads what an
        // earlier one stored.
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        val selectors = LAFSelectors(parser, commons)
        val action = object : LAFChangedAction {
            override suspend fun onLAFChanged(data: LAFChangeActionData) {
                announced += data
            }
        }
        return selectors to LAFSetter(parser, commons, selectors, setOf(action))
    }

    /**
     * Pickup has a store location and store details; delivery has only an address, with no
     * location.
     */
    private val pickup = Modality(
        ModalityType.PICKUP,
        Destination(locationId = "01400943"),
        storeDetails = StoreDetails(vanityName = "Main Street", address = Address("1 Main St", postalCode = "45202"))
    )
    private val delivery = Modality(ModalityType.DELIVERY, Destination(address = Address("9 Elm St", postalCode = "45211")))

    @Test
    fun switchingTheActiveModalityIsReadBackAnnouncedAndKept() = runBlocking {
        val (selectors, setter) = selectorsAndSetter()
        // With nothing stored, activeModalityType() is null, while getActiveModalityType() falls
        // back to the default type.
        assertNull(selectors.activeModalityType())
        assertEquals(ModalityType.defaultModalityType, selectors.getActiveModalityType())

        setter.setModalities(listOf(pickup.copy(isActiveModality = true), delivery))
        assertEquals(ModalityType.PICKUP, selectors.activeModalityType())
        // For the active pickup modality, the display string is the store's vanity name.
        assertEquals("Main Street", selectors.customerDisplayString())

        setter.setModalities(listOf(pickup, delivery.copy(isActiveModality = true)))
        // Runs pending main-looper work so the header LiveData holds the latest value before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ModalityType.DELIVERY, selectors.lafHeaderUpdatedLiveData().value?.modalityType)
        // One announcement per setModalities call, each naming the type active after that call:
        // pickup first, then delivery.
        assertEquals(listOf(ModalityType.PICKUP, ModalityType.DELIVERY), announced.map { it.modalityType })

        val (afterRestart, _) = selectorsAndSetter()
        assertEquals(ModalityType.DELIVERY, afterRestart.activeModalityType())
        // For active delivery the display string is the postal code, as read by a newly built set
        // of selectors.
        assertEquals("45211", afterRestart.customerDisplayString())
        assertEquals("9 Elm St", afterRestart.streetAddress())
    }

    @Test
    fun theStoreComesFromTheStoreBasedModalityWhenTheActiveOneHasNone() = runBlocking {
        val (selectors, setter) = selectorsAndSetter()
        setter.setModalities(listOf(pickup, delivery.copy(isActiveModality = true)))
        // Delivery is active but has no location, so the store comes from the pickup modality; the
        // assertion expects "01400943" split into "014" and "00943".
        assertEquals(StoreId("014", "00943"), selectors.storeId())
        assertEquals("01400943", selectors.divStore())
        assertTrue(selectors.closeToStore())
        assertFalse(selectors.hideStoreBasedFeatures())
        // Capabilities are true for the two types that were set and false for the two that were
        // not.
        assertEquals(mapOf(ModalityType.PICKUP to true, ModalityType.DELIVERY to true, ModalityType.SHIP to false, ModalityType.IN_STORE to false),
            selectors.destinationCapabilities())
    }

    @Test
    fun withoutAStoreNearStoreFeaturesAreHiddenAndInStoreTurnsTheCartOff() = runBlocking {
        val (selectors, setter) = selectorsAndSetter()
        // Store features are not hidden while nothing is stored.
        assertFalse(selectors.hideStoreBasedFeatures())
        setter.setModalities(listOf(delivery.copy(isActiveModality = true)))
        assertNull(selectors.storeId())
        // With only delivery set, no store exists, so store features are hidden, though the cart
        // stays enabled.
        assertTrue(selectors.hideStoreBasedFeatures())
        assertTrue(selectors.isCartEnabled())
        // Making IN_STORE the active modality turns the cart off.
        setter.setModalities(listOf(Modality(ModalityType.IN_STORE, Destination("01400943"), isActiveModality = true)))
        assertFalse(selectors.isCartEnabled())
    }
}
