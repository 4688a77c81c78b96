package com.taltelin.mobile.home

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.AmpContentEndpoints
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Home shows the AMP hero that the content service publishes for the home page (its toggle is on by default);
 * its call to action opens the search that its link names. Home opened again takes the hero from the app's cache.
 */
@RunWith(RobolectricTestRunner::class)
class HomeHeroJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    /** Opens home and waits for its hero to show the published slider. */
    private fun homeWithHero(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(context)).setup().get()
        // The hero's own compose view (home holds several).
        val hero = home.findViewById<ViewGroup>(R.id.home_hero).getChildAt(0) as ViewGroup
        val texts = {
            (hero.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        val deadline = System.currentTimeMillis() + 20_000
        while (!texts().contains("Fresh Picks for Spring") && System.currentTimeMillis() < deadline) {
            // Frames are posted ahead on the main looper's clock: let it run on, as the device's would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(texts().toString(), texts().contains("Fresh Picks for Spring"))
        return home
    }

    @Test
    fun homeShowsThePublishedHeroSlider() {
        useBackend(context, backend)
        val home = homeWithHero()
        val hero = home.findViewById<ViewGroup>(R.id.home_hero).getChildAt(0) as ViewGroup

        // The hero's link comes in the app's own scheme (the banner's), as the app's AMP navigator builds it.
        (hero.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> SemanticsActions.OnClick in node.config &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Shop Produce" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val search = shadowOf(home).nextStartedActivity
        assertEquals(EspotSearchActivity::class.java.name, search.component?.className)
        assertEquals("produce", search.getParcelableExtra<EspotSearchActivity.Args>(BaseSearchActivity.EXTRA_ARGS)?.searchTerm)
    }

    @Test
    fun homeOpenedAgainShowsTheHeroFromTheCache() {
        useBackend(context, backend)
        homeWithHero()
        backend.area(AmpContentEndpoints::class.java).documents.remove(AmpContentEndpoints.HOME_HERO_SLUG)

        // The content service no longer has the slider (a miss would hide the hero): the app's cache answers.
        homeWithHero()
    }
}
