/*
 * Runs FlashSaleFragment in a bare FragmentActivity with a pickup modality saved as active. It
 * gets the fragment's FlashSaleViewModel and waits for the ShowList state. It then checks the
 * offered products, the note text, and the cards the RecyclerView lays out, down to their prices.
 * The backend and the modality are both set up before the fragment is added, so its first load
 * runs with them in place.
 */
package com.taltelin.mobile.flashsales

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.design.R as DesignR
import com.taltelin.mobile.product.view.R as ProductViewR
import com.taltelin.mobile.flashsales.ui.FlashSaleFragment
import com.taltelin.mobile.flashsales.viewmodel.FlashSaleViewModel
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The flash sale widget as checkout shows it, injected by the app component: for the cart's
 * products, it lists the stand-in's flash sale offers as catalog products.
 */
@RunWith(RobolectricTestRunner::class)
class FlashSaleJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theFlashSaleListsTheOfferedProducts() {
        val app = RuntimeEnvironment.getApplication()
        useBackend(app, backend)
        val parser = ModalityPrefsParser(SharedPreferencesManager(app))
        val commons = LAFCommons(parser, SharedPreferencesManager(app))
        runBlocking {
            // setModalities suspends, so runBlocking holds until the active PICKUP modality is
            // saved, before any screen is built.
            LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()).setModalities(
                listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true))
            )
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() so the views inflated while the activity is created use
        // Theme_Kds.
        controller.get().setTheme(DesignR.style.Theme_Kds)
        val activity = controller.setup().get()
        // One cart product id is passed in; the offers listed are for that cart.
        val fragment = FlashSaleFragment.build(arrayListOf("0001111041700"))
        // commitNow adds the fragment at once, so its view and binding exist on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, FlashSaleFragment.TAG).commitNow()
        // Same owner and factory as the fragment's, so the provider returns the fragment's own
        // view model, not a new one.
        val viewModel = ViewModelProvider(fragment, fragment.defaultViewModelProviderFactory)[FlashSaleViewModel::class.java]

        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds while idling the main looper; if ShowList never arrives, the
        // cast below throws.
        while (viewModel.flashSaleUiState.value !is FlashSaleViewModel.FlashSaleState.ShowList && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val products = (viewModel.flashSaleUiState.value as FlashSaleViewModel.FlashSaleState.ShowList).products
        // Products keep the order the backend offers them, each with its fraction off: 0.25 and
        // 0.5.
        assertEquals(listOf("Large Eggs" to 0.25, "Bananas" to 0.5), products.map { it.title to it.percentOff })
        assertEquals("Grab the discount before it's gone: up to 2 per item.", fragment.binding.flashSaleNoteTextview.text.toString())
        // The carousel lays the offers out as cards.
        val cards = fragment.binding.flashSaleRecyclerview
        // A further idle lets the RecyclerView lay out its card children after the list is set.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Large Eggs", "Bananas"),
            (0 until cards.childCount).map { cards.getChildAt(it).findViewById<TextView>(ProductViewR.id.card_product_title).text.toString() })
        // Each card shows the flash sale price (25% off $2.79, half off $0.59) beside the struck-through price before it.
        val text = { card: Int, id: Int -> cards.getChildAt(card).findViewById<TextView>(id).text.toString() }
        // Worked: 2.79 × 0.75 = 2.0925 shows as 2.09, and 0.59 × 0.5 = 0.295 must show as 0.30.
        // The price is split into whole and decimal views, and tv_promotional_price holds the
        // earlier price.
        assertEquals(listOf("$2.09 was $2.79", "$0.30 was $0.59"), (0 until cards.childCount).map {
            "$" + text(it, DesignR.id.tv_price_int) + "." + text(it, DesignR.id.tv_price_decimal) + " was " + text(it, DesignR.id.tv_promotional_price)
        })
    }
}
