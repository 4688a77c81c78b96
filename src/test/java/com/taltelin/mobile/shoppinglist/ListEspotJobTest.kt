package com.taltelin.mobile.shoppinglist

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.mobile.ImagesOnTheirWay.imagesStayOnTheirWay
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.espot.view.viewholder.ESpotToaViewHolder
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import com.taltelin.mobile.shoppinglist.impl.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The espot on a list's page in the running app (its own component, pointed at the backend
 * stand-in, the shopper signed in and picking up at a store): the page shows the ad that the ad
 * service places on lists, and its tap opens the ad's link, a search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ListEspotJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Test
    fun aListsPageShowsTheListsAdAndItsTapOpensItsLink() {
        backend.area(EngageEndpoints::class.java).ads += listOf(
            EngageEndpoints.Ad("PURCHASE_DETAILS", "asset-1", "Fresh berries", nativeUrl = "search?query=berries"),
            EngageEndpoints.Ad("LIST", "asset-2", "Coffee", nativeUrl = "search?query=coffee")
        )
        imagesStayOnTheirWay(app)
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        val activity = parts.openWeeklyListWithMilk(app)

        // The list's page: among its rows, the espot's card (its image stays on its way).
        val ad = awaitMain {
            activity.findViewById<RecyclerView>(R.id.rv_list_details)?.let { rows ->
                (0 until rows.childCount).map { rows.getChildAt(it) }.filter { rows.getChildViewHolder(it) is ESpotToaViewHolder }
                    .firstNotNullOfOrNull { (it as ComposeView).clickableNode() }
            }
        }
        ad.config[SemanticsActions.OnClick].action!!.invoke()

        val opened = awaitMain { generateSequence { shadowOf(app).nextStartedActivity }.toList().takeIf { it.isNotEmpty() } }
        val search = opened.single { it.component?.className == EspotSearchActivity::class.java.name }
        val extras = search.extras!!.let { extras -> extras.keySet().associateWith { extras.get(it) } }
        assertTrue(extras.toString(), extras.values.any { "coffee" in it.toString() })
    }

    private fun ComposeView.clickableNode() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
}
