/*
 * Builds NewPharmacyMenuViewModel by hand against a fresh Backend, using a helper whose profile
 * and menu APIs share one Retrofit client. The loaded extension starts fetchMenuItems and polls
 * menuViewState until it leaves Loading or ten seconds pass. The single test loads one view model
 * while signed out. It then signs in through the same PharmacyUtil and loads a second, new view
 * model, so the two states differ only by the session held there.
 */
package com.taltelin.mobile.pharmacy.impl.menu

import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuViewModel
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuViewModel.MenuViewState
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuItem
import com.taltelin.mobile.pharmacy.impl.menu.ui.RxMenuStatus
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuAnalytics
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PatientProfileApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyMenuApiModule
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The pharmacy hub as its view model builds it: signed out it offers the guest tools; once the
 * patient signs in it greets them with their prescriptions counted by status and their tools.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyHubJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every client and view model in the test, which is how the sign-in reaches the
     * second view model.
     */
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    private fun viewModel(): NewPharmacyMenuViewModel {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        return NewPharmacyMenuViewModel(
            PharmacyMenuHelper(PatientProfileApiModule().providePatientProfileApi(retrofit),
                PharmacyMenuApiModule().providePharmacyMenuApi(retrofit), Dispatchers.IO),
            pharmacyUtil, ConfigurationManager(emptySet(), context), TestTaltelinBannerFactory.createTestTaltelinBanner(),
            PharmacyMenuAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)))
    }

    /**
     * At the deadline this returns whatever state is current, even Loading, and the casts at the
     * call sites then fail.
     */
    private fun NewPharmacyMenuViewModel.loaded(): MenuViewState {
        fetchMenuItems()
        val deadline = System.currentTimeMillis() + 10_000
        while (menuViewState.value == MenuViewState.Loading && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return menuViewState.value
    }

    @Test
    fun signedOutTheHubOffersGuestToolsAndSignedInItCountsThePatientsPrescriptions() {
        // The cast fails the test unless the signed-out load ends in Unauthorized.
        val signedOut = viewModel().loaded() as MenuViewState.Unauthorized
        // The guest items are compared as a list, so their order matters as well as which items
        // are there.
        assertEquals(listOf(PharmacyMenuItem.NewGuestRefills, PharmacyMenuItem.NewAddOrTransferPrescription,
            PharmacyMenuItem.NewFindPharmacy), signedOut.menuItems)

        // A new client, but the same PharmacyUtil, so the session is stored where the next view
        // model reads it.
        signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
        // A new view model, so no state from the signed-out load is left over.
        val signedIn = viewModel().loaded() as MenuViewState.Authorized

        // The greeting carries only "Sam", while the profile's full name on this backend is "Sam
        // Shopper".
        assertEquals("Sam", signedIn.primaryPatientName)
        val status = signedIn.statusData as NewPharmacyMenuViewModel.StatusData.Success
        // single() requires one status row. associate turns it into a status-to-count map,
        // compared without order: 2 ready for pickup and 1 in progress.
        assertEquals(mapOf(RxMenuStatus.ReadyForPickup to 2, RxMenuStatus.InProgress to 1),
            status.items.single().statusList.associate { it.statusType to it.count })
        assertEquals(1, status.refillsCount)
        // Signed in, the quick links are these two items, in this order.
        assertEquals(listOf(PharmacyMenuItem.NewFindPharmacy, PharmacyMenuItem.NewPrescriptionHistory), signedIn.quickLinks)
    }
}
