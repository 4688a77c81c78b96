/*
 * Signs in to the pharmacy in setUp against a fresh Backend, then builds NotificationsHelper over
 * a manager, a service and an API made from the same Retrofit client. The test changes the
 * prescriptions stored on the backend before it calls getNotifications. The result therefore
 * follows from the statuses stored there.
 */
package com.taltelin.mobile.pharmacy.impl.notifications

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.notifications.serivce.NotificationsService
import com.taltelin.mobile.pharmacy.impl.notifications.util.NotificationsHelper
import com.taltelin.mobile.pharmacy.impl.notifications.util.NotificationsManager
import com.taltelin.mobile.pharmacy.impl.notifications.util.NotificationsManager.NotificationsResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.NotificationsApiModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pharmacy notifications, per patient: what is ready for pickup or shipped. */
@RunWith(RobolectricTestRunner::class)
class PharmacyNotificationsJobTest {
    private lateinit var backend: Backend
    private lateinit var helper: NotificationsHelper
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        // Sign-in runs before the helper is built, through the same client and PharmacyUtil that
        // the helper's calls use.
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        helper = NotificationsHelper(NotificationsManager(NotificationsService(NotificationsApiModule().provideNotificationsApi(retrofit))))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun nothingReadyOrShippedIsEmpty() = runBlocking {
        // single() twice requires exactly one account with one patient. Every one of that
        // patient's prescriptions is set to IN_PROGRESS, so none is ready for pickup or shipped.
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().prescriptions
            .forEach { it.status = "IN_PROGRESS" }

        // With nothing ready or shipped, the result is the Empty case.
        assertEquals(NotificationsResult.Empty, helper.getNotifications())
    }
}
