package com.taltelin.mobile.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taltelin.deeplink.BaseDeepLinkRegistry
import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.deeplink.DeepLinkRegistry
import com.taltelin.deeplink.DeepLinkUri
import com.taltelin.mobile.configurationeditor.ConfigurationEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object PageLinks {
    /**
     * For the page link, identifier arrives as "PAGE", parameterValues holds the slug taken from
     * the path, and sourceIntent carries the link as its data; the launch test asserts all three.
     */
    fun buildPageIntent(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String>,
        sourceIntent: Intent
    ): Intent = Intent(context, ConfigurationEditorActivity::class.java)
        .putExtra("identifier", identifier)
        .putExtra("slug", parameterValues["slug"])
        .putExtra("source", sourceIntent.dataString)
}

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Only the page entry is METHOD with a builder; the CLASS entries name
     * ConfigurationEditorActivity and pass null for the builder.
     */
    private val registry = DeepLinkRegistry(
        listOf(
            BaseDeepLinkRegistry(
                listOf(
                    DeepLinkEntry("page", "banner://page/{slug}", DeepLinkEntry.TargetType.METHOD,
                        PageLinks::class, PageLinks::buildPageIntent, "PAGE"),
                    DeepLinkEntry("departments", "banner://departments", DeepLinkEntry.TargetType.CLASS,
                        ConfigurationEditorActivity::class, null, ""),
                    DeepLinkEntry("department", "banner://departments/?categoryid={category}",
                        DeepLinkEntry.TargetType.CLASS, ConfigurationEditorActivity::class, null, ""),
                    DeepLinkEntry("search", "banner://search/?{querystring}", DeepLinkEntry.TargetType.CLASS,
                        ConfigurationEditorActivity::class, null, "")
                )
            )
        )
    )

    @Test
    fun aLinkOpensTheActivityThatItsEntryBuilds() {
        val application = RuntimeEnvironment.getApplication()

        ModernDeepLinkLauncher(BannerDeepLinkDispatcher(registry))
            .launch(application, Uri.parse("banner://page/summer-sale"), maintainBackStack = true)

        val started = shadowOf(application).nextStartedActivity
        assertEquals(ConfigurationEditorActivity::class.java.name, started.component!!.className)
        assertEquals("PAGE", started.getStringExtra("identifier"))
        assertEquals("summer-sale", started.getStringExtra("slug"))
        assertEquals("banner://page/summer-sale", started.getStringExtra("source"))
        // The launch starts from the application context, not an activity, and Android needs
        // FLAG_ACTIVITY_NEW_TASK for that; the mask checks only that bit.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun matchingPrefersTheClosestTemplateAndHandsOnTheQuery() {
        fun match(link: String) = registry.findEntryMatchingUri(DeepLinkUri.parse(link))

        assertEquals("departments", match("banner://departments")!!.entry.id)
        // The uppercase scheme still matches, so the scheme comparison ignores case; categoryid=42
        // fills {category}.
        val department = match("BANNER://departments/?categoryid=42")!!
        assertEquals("department", department.entry.id)
        assertEquals("42", department.parameters["category"])
        // {querystring} takes the whole query, ampersand included, without splitting it into
        // pairs.
        assertEquals("q=milk&sort=price", match("banner://search/?q=milk&sort=price")!!.parameters["querystring"])
        assertNull(match("banner://page"))
        assertNull(match("banner://page/a/b"))
        assertNull(match("https://page/summer-sale"))
    }
}
