/*
 * Checks AmpLinkParser's two sanitizers on sample inputs. sanitizeDeepLink rewrites a path, a bare
 * route or a link in another scheme into the given banner's scheme, and returns null for http,
 * https or blank input. sanitizeExternalLink makes a site-relative path an absolute https link on
 * the domain's www host, gives a scheme-relative link https, keeps a full http link, and returns
 * null for a javascript link or null.
 */
package com.taltelin.mobile.amp.parsers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmpLinkParserTest {
    @Test
    fun deepLinksAreMovedIntoTheBannersSchemeAndWebLinksAreRefused() {
        assertEquals("acme://shoppinglists", AmpLinkParser.sanitizeDeepLink("/shoppinglists", "acme"))
        assertEquals("acme://search?query=apples", AmpLinkParser.sanitizeDeepLink("search?query=apples", "acme"))
        // Only the scheme is replaced; the rest, "amp/deals", is kept.
        assertEquals("acme://amp/deals", AmpLinkParser.sanitizeDeepLink("banner://amp/deals", "acme"))
        assertNull(AmpLinkParser.sanitizeDeepLink("https://www.acme.example/deals", "acme"))
        assertNull(AmpLinkParser.sanitizeDeepLink("http://www.acme.example/deals", "acme"))
        assertNull(AmpLinkParser.sanitizeDeepLink(" ", "acme"))
    }

    @Test
    fun externalLinksBecomeAbsoluteHttpsLinksOnTheBannersSite() {
        assertEquals("https://www.acme.example/o/services", AmpLinkParser.sanitizeExternalLink("/o/services", "acme.example"))
        // A leading "//" gets https only, not the banner's domain.
        assertEquals("https://cdn.example/a", AmpLinkParser.sanitizeExternalLink("//cdn.example/a", "acme.example"))
        assertEquals("http://other.example/x", AmpLinkParser.sanitizeExternalLink("http://other.example/x", "acme.example"))
        assertNull(AmpLinkParser.sanitizeExternalLink("javascript:alert(1)", "acme.example"))
        assertNull(AmpLinkParser.sanitizeExternalLink(null, "acme.example"))
    }
}
