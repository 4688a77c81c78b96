package com.taltelin.mobile.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ModalityEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.home.modality.selector.ModalityOptionsSelectorActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.home.modality.selector.fragments.ModalityBottomSheetFragment
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.welcome.CCPAUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home: the launcher reaches it, it shows the shopper's way to shop, and the modality selector changes it;
 * its savings button opens the savings center; another way to shop chosen in the modality sheet becomes the active one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private val preferences = SharedPreferencesManager(context)
    private val selectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        useBackend(context, backend)
        // The shopper agreed to the privacy disclosure and picks up at Main Street (the preferred store, so
        // the launcher goes home) and has a delivery address too.
        preferences.setBoolean(CCPAUtil.USER_AGREED_PROMINENT_DISCLOSURE, true)
        StoreManagerComponent(preferences).setPreferredStore(PreferredStore("014", "00943", "Main Street"))
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()).setModalities(listOf(
            Modality(ModalityType.PICKUP, Destination(locationId = "01400943", address = Address("1 Main St", postalCode = "45202")),
                storeDetails = StoreDetails(vanityName = "Main Street"), isActiveModality = true),
            Modality(ModalityType.DELIVERY, Destination(address = Address("9 Elm St", postalCode = "45211")))
        ))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theLauncherReachesHomeWhereTheShopperChoosesAStoreInTheModalitySelector() {
        val launch = Intent(context, LoadingActivity::class.java)
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val screen = ComposeHost {}
        val texts = { screen.idle(); screen.texts() }
        assertTrue(texts().contains("Pickup Main Street"))
        home.findViewById<android.view.View>(R.id.home_savings_center).performClick()
        assertEquals(SavingsCenterActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // The modality card opens the selector sheet. (The picker is opened with the intent the sheet's
        // "Change store" builds: under Robolectric it starts no activity of its own.)
        screen.click("Pickup Main Street")
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts().contains("Explore ways to shop") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(texts().contains("Explore ways to shop"))

        // The store picker lists the pickup stores at the shopper's ZIP code; the one tapped becomes the active modality.
        val picker = Robolectric.buildActivity(ModalityOptionsSelectorActivity::class.java,
            ModalityOptionsSelectorActivity.buildIntent(home, ModalityType.PICKUP, false, false)).setup().get()
        while (!texts().contains("1 Main St") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        screen.click("1 Main St")
        while (!picker.isFinishing && System.currentTimeMillis() < deadline) {
            screen.idle()
            Thread.sleep(10)
        }

        assertTrue(picker.isFinishing)
        val active = backend.area(ModalityEndpoints::class.java).activeModality!!
        assertEquals("PICKUP" to "01400943", active.getString("modalityType") to active.getJSONObject("destination").getString("locationId"))
        assertEquals(ModalityType.PICKUP, selectors.activeModalityType())
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun anotherWayToShopChosenInTheModalitySheetBecomesTheActiveOne() {
        val launch = Intent(context, LoadingActivity::class.java)
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val screen = ComposeHost {}
        val deadline = System.currentTimeMillis() + 20_000
        fun shows(text: String): Boolean {
            while (text !in screen.texts() && System.currentTimeMillis() < deadline) {
                screen.idle()
                // The sheet's options list has a fixed height, so Compose lays its items out when the window
                // draws, which Robolectric never does: lay the sheet out as the next frame would.
                val sheet = home.supportFragmentManager.findFragmentByTag(ModalityBottomSheetFragment.FRAGMENT_TAG)
                ((sheet?.view as? ViewGroup)?.getChildAt(0) as? RootForTest)?.measureAndLayoutForTest()
                Thread.sleep(10)
            }
            return text in screen.texts()
        }

        // The modality card opens the sheet; the shopper's saved delivery address (ZIP 45211) is one of its other ways to shop.
        screen.click("Pickup Main Street")
        assertTrue(screen.texts().toString(), shows("45211"))
        screen.click("45211")

        // Delivery to 45211 becomes the active modality at the backend and in the app, and the card shows it.
        assertTrue(screen.texts().toString(), shows("Delivery 45211"))
        val active = backend.area(ModalityEndpoints::class.java).activeModality!!
        assertEquals("DELIVERY" to "45211",
            active.getString("modalityType") to active.getJSONObject("destination").getJSONObject("address").getString("postalCode"))
        assertEquals(ModalityType.DELIVERY, selectors.activeModalityType())
    }
}

/**
 * Starts the app as its launcher does, for a shopper who agreed to the privacy disclosure and chose
 * the Main Street store (014-00943), and opens home, where the launcher lands.
 */
internal fun launchHome(app: Application): HomeActivity {
    val preferences = SharedPreferencesManager(app)
    preferences.setBoolean(CCPAUtil.USER_AGREED_PROMINENT_DISCLOSURE, true)
    StoreManagerComponent(preferences).setPreferredStore(PreferredStore("014", "00943", "Main Street"))
    val launcher = Robolectric.buildActivity(LoadingActivity::class.java, Intent(app, LoadingActivity::class.java)).setup().get()
    val next = shadowOf(launcher).nextStartedActivity
    assertEquals(HomeActivity::class.java.name, next.component?.className)
    return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
}

/** Taps the navigation drawer's entry titled [title]; the entry opens its screen from the app's context. */
internal fun HomeActivity.tapDrawerEntry(title: String): Intent {
    val menu = findViewById<RecyclerView>(com.taltelin.mobile.ui.navigation.R.id.navigation_menu)
    (0 until menu.childCount).map { (menu.getChildAt(it) as ViewGroup).getChildAt(0) as RootForTest }
        .map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .single { row -> row.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } } }
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    return shadowOf(application).nextStartedActivity
}
