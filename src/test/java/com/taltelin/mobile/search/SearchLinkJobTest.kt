package com.taltelin.mobile.search

import android.net.Uri
import com.taltelin.backend.Backend
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A search link in the running app (its own component, pointed at the backend stand-in): it opens
 * the search landing, which lists the products found for the link's term.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SearchLinkJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSearchLinkOpensTheSearchLandingOnTheProductsOfItsTerm() {
        val app = RuntimeEnvironment.getApplication() as TaltelinApplication
        useBackend(app, backend)

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://search/?query=eggs"), maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(EspotSearchActivity::class.java.name, link.component?.className)

        assertTitles(Robolectric.buildActivity(EspotSearchActivity::class.java, link).setup().get(), "Large Eggs")
    }
}
