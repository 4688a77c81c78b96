/*
 * Checks that a font named by a storefront style is downloaded from a local server into the
 * cache's fonts directory just once across two passes. It also checks that mapTypeface gives a
 * font only to the text that uses that style.
 */
package com.fenrolor.sfml

import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.customFonts.repository.FontRepository
import com.fenrolor.sfml.customFonts.retrofit.RetrofitProvider
import com.fenrolor.sfml.helpers.SFMLHelper
import com.fenrolor.sfml.helpers.StreamToFileHelper
import com.fenrolor.sfml.helpers.StylesHelper
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class FontRepositoryTest {
    @Test
    fun aStylesFontIsDownloadedOnceAndMappedToTheTextsThatUseIt() {
        // 2048 bytes in a repeating pattern, so a truncated or reordered file fails the byte
        // comparison.
        val fontBytes = ByteArray(2048) { (it % 251).toByte() }
        var downloads = 0
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/fonts/Brand.ttf") { exchange ->
                downloads++
                exchange.sendResponseHeaders(200, fontBytes.size.toLong())
                exchange.responseBody.use { it.write(fontBytes) }
            }
            start()
        }
        val context = RuntimeEnvironment.getApplication()
        val fontDir = File(context.cacheDir, "fonts")
        // Registers disk stats for the fonts directory, so StatFs queries on it under Robolectric
        // report 1000 available blocks.
        ShadowStatFs.registerStats(fontDir, 1000, 1000, 1000)
        val document = """
            <storefront version="2">
              <head><styles><style id="brand" font-family="http://127.0.0.1:${server.address.port}/fonts/Brand.ttf" /></styles></head>
              <body><item-atom source="flyer" source-id="1">
                <text value="Styled" style-id="brand" /><text value="Plain" />
              </item-atom></body>
            </storefront>
        """.trimIndent()
        val store = HelperManager.getService(SFMLHelper::class.java).parseStorefront(document.byteInputStream())
        val repository = FontRepository(
            HelperManager.getService(StylesHelper::class.java),
            HelperManager.getService(StreamToFileHelper::class.java),
            HelperManager.getService(RetrofitProvider::class.java),
            context
        )

        try {
            // The file is polled for below, waiting up to 20 s for it to reach its full 2048
            // bytes.
            repository.downloadAllFontsInParsedStorefront(store)
            val font = File(fontDir, "Brand.ttf")
            val deadline = System.currentTimeMillis() + 20_000
            while (font.length() < fontBytes.size && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertArrayEquals(fontBytes, font.readBytes())
            // A second pass over the same storefront must not fetch the font again, as the
            // download count below checks.
            repository.downloadAllFontsInParsedStorefront(store)
        } finally {
            // The server is stopped even when a check above fails, freeing its port and thread.
            server.stop(0)
        }

        assertEquals(1, downloads)
        val atom = store.body!!.elements.single() as SFItemAtomV2
        // Results come back in text order: Styled, which names the brand style, then Plain, which
        // has none.
        val (styled, plain) = repository.mapTypeface(atom.textChildren!!)
        assertNotNull(styled.font)
        assertNull(plain.font)
    }
}
