/*
 * Checks that PreferredStoreRepo records a chosen store both on the backend account and in the
 * device's StoreManagerComponent, and stores nothing on the device when the backend refuses. The
 * repo is built from the PreferredStoreApiModule service over a Retrofit signed in to an
 * in-process Backend. setUp starts a fresh Backend before each test and registers one store for
 * the test banner, and tearDown closes it.
 */
package com.taltelin.mobile.storerepo

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.SessionEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.StoreManagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Choosing a preferred store: the app's Retrofit (NetworkModule) sends it to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PreferredStoreJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    /**
     * Backed by the Robolectric application's SharedPreferences, so the test can read back what
     * the repo saved on the device.
     */
    private val storeManager = StoreManagerComponent(SharedPreferencesManager(context))

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.area(SessionEndpoints::class.java).addStore(
            SessionEndpoints.Store("014", "00512", "Main Street", banner.bannerKey, "1 Main St", "Cincinnati", "OH",
                "45202", 39.1, -84.5))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a fresh repo on each call, and the token decides the session, if any, that its
     * Retrofit sends. The second test passes null and expects the call to be refused.
     */
    private fun repo(token: String?) = PreferredStoreRepo(
        PreferredStoreApiModule().providePreferredStoreService(signedInRetrofit(backend, context, token)),
        storeManager, banner)

    @Test
    fun choosingAStoreSetsItOnTheAccountAndTheDevice() {
        // The id is the two codes given to addStore, run together.
        assertTrue(repo(signIn(backend)).setStoreAsPreferred("01400512"))

        // single() also fails if more than one account holds a preferred store, so the account
        // side must hold exactly this one.
        assertEquals("01400512", backend.area(SessionEndpoints::class.java).preferredStores.values.single())
        assertEquals("01400512", storeManager.getPreferredStore()!!.kStoreId)
    }

    @Test
    fun aStoreTheBackendRefusesIsNotKeptOnTheDevice() {
        // Neither an unknown id with a valid session nor a known id without a session may reach
        // the device store, as the null check below shows.
        assertFalse(repo(signIn(backend)).setStoreAsPreferred("01499999"))
        assertFalse(repo(null).setStoreAsPreferred("01400512"))
        assertNull(storeManager.getPreferredStore())
    }
}
