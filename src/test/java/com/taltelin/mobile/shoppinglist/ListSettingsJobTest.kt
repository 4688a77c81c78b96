package com.taltelin.mobile.shoppinglist

import com.taltelin.backend.Backend
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticActionImpl
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryViewModel
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list's settings, opened from the list library: they show that the list is not the active one, and switching it on makes it so. */
@RunWith(RobolectricTestRunner::class)
class ListSettingsJobTest {
    private val backend = Backend.start()
    private val parts = ShoppingListParts(RuntimeEnvironment.getApplication(), backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun anInactiveListIsMadeTheActiveOneFromItsSettings() = runBlocking {
        val interactor = parts.interactor
        interactor.createShoppingList("Weekly")
        interactor.createShoppingList("Party")
        val inactive = interactor.getNextActiveList()!!
        val library = with(parts) {
            ListLibraryViewModel(interactor, sync, cacheInteractor, lafSelectors, ListStateController(preferences),
                object : AuthStatus { override fun isAuthenticated() = true }, cart,
                ShoppingListAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), CouponAnalyticActionImpl()),
                toggles, preferences, ShoppingListParts.NotInStore)
        }

        library.openSettings(inactive)
        library.loadSettingViews()
        val settings = awaitMain { library.settingsData.value?.takeUnless { it.isLoading } }
        assertEquals(inactive.name, settings.shoppingList.name)
        assertFalse(settings.isActiveList)

        library.setSelectedListAsActive(true)
        val active = awaitMain { runBlocking { interactor.getActiveList() }.takeIf { it.name == inactive.name } }
        assertEquals(inactive.name, active.name)
    }
}
