package com.taltelin.mobile.pharmacy.impl.home

import com.taltelin.backend.Backend
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyViewModel
import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyAnalytics
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyHelper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PatientProfileApiModule
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The pharmacy widget on home: it offers the pharmacy's tools once the shopper's patient profile is active. */
@RunWith(RobolectricTestRunner::class)
class HomePharmacyJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    private fun viewModel(): HomePharmacyViewModel {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        return HomePharmacyViewModel(
            HomePharmacyAnalytics(Telemeter(emptySet(), emptySet())),
            HomePharmacyHelper(PatientProfileApiModule().providePatientProfileApi(retrofit), Dispatchers.IO),
            TestTaltelinBannerFactory.createTestTaltelinBanner(),
            pharmacyUtil,
        )
    }

    private fun stateAfterInit(viewModel: HomePharmacyViewModel): ViewState = runBlocking {
        viewModel.init()
        withTimeout(10_000) {
            while (viewModel.viewState.value == ViewState.Loading) ShadowLooper.idleMainLooper()
            viewModel.viewState.first()
        }
    }

    @Test
    fun aSignedInPatientSeesThePharmacyTools() {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)

        assertEquals(ViewState.Authenticated, stateAfterInit(viewModel()))
    }

    @Test
    fun withoutPharmacySignInTheWidgetOffersSignIn() {
        assertEquals(ViewState.Unauthenticated, stateAfterInit(viewModel()))
    }
}
