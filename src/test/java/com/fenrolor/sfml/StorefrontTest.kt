/*
 * Robolectric tests of the storefront pipeline. They cover fetching and parsing a version 2
 * document, reporting a malformed one, and building views tagged with item ids and anchors. They
 * also cover rebinding an item cell, clamping a zoomed drag, keeping a panned drawable's bitmap,
 * skipping unknown tags inside an area, and finishing a dotted border's drawing. Parsed styles are
 * read back through the shared StylesHelper, and asynchronous parse results arrive through
 * Listener, which the tests poll while running the main looper.
 */
package com.fenrolor.sfml

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrolor.injectablehelper.ContextHelper
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.helpers.SFMLHelper
import com.fenrolor.sfml.helpers.StorefrontViewBuilder
import com.fenrolor.sfml.helpers.StylesHelper
import com.fenrolor.sfml.net.ParseStorefrontHelper
import com.fenrolor.sfml.views.StorefrontItemAtomV2ViewHolder
import com.fenrolor.sfml.views.UrlDrawable
import com.fenrolor.sfml.views.ZoomScrollView
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorefrontTest {
    /**
     * A styled card and a plain card share a horizontal flexbox with flex-grow 1 and 3. The image
     * below carries anchor 7, the anchor the wayfinder's Produce category points at.
     */
    private val document = """
        <storefront version="2">
          <head>
            <styles>
              <style id="card" padding="4 4 4 4" background-color="#FFEEDD" />
            </styles>
            <wayfinder><category name="Produce" anchor-id="7" /></wayfinder>
          </head>
          <body>
            <linear-layout width="fill" axis="vertical">
              <flexbox axis="horizontal" width="fill">
                <item-atom source="flyer" source-id="101" style-id="card" flex-grow="1">
                  <text value="Apples" max-lines="2" />
                  <text value="1.99" />
                </item-atom>
                <item-atom source="flyer" source-id="102" flex-grow="3"><text value="Pears" /></item-atom>
              </flexbox>
              <image width="fill" anchor-id="7">
                <url-source url="http://127.0.0.1/ad.png" image-width="200" image-height="100">
                  <area href="https://shop/item/5" label="Deal" rect="0 0 100 50" source="flyer" source-id="5" />
                </url-source>
              </image>
            </linear-layout>
          </body>
        </storefront>
    """.trimIndent()

    /**
     * Keeps the result of a parse, either the storefront or the error.
     */
    private class Listener : ParseStorefrontHelper.ParseStorefrontLoadListener {
        var parsed: StoreFront? = null
        var error: Exception? = null
        override fun onStorefrontParsed(store: StoreFront) {
            parsed = store
        }

        override fun onStorefrontParseError(e: Exception?) {
            // A null error is stored as a bare Exception so that await still ends.
            error = e ?: Exception()
        }

        // Runs main-looper tasks and polls up to 500 times about 10 ms apart for a result, failing
        // if none comes.
        fun await(): Listener {
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (parsed != null || error != null) return this
                Thread.sleep(10)
            }
            throw AssertionError("no parse result")
        }
    }

    /**
     * Registers the application context with the shared ContextHelper before each test, so it is
     * in place before any helper parses or builds.
     */
    @Before
    fun registerContext() {
        HelperManager.getService(ContextHelper::class.java).registerContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aGzippedDocumentIsFetchedAndParsedWithItsStylesAndFlexShares() {
        // The document is gzipped in memory and served with a gzip Content-Encoding, so it can
        // only parse if the fetch unzips it.
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(document.toByteArray()) } }.toByteArray()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/storefront.sfml") { exchange ->
                exchange.responseHeaders.add("Content-Encoding", "gzip")
                exchange.sendResponseHeaders(200, zipped.size.toLong())
                exchange.responseBody.use { it.write(zipped) }
            }
            start()
        }
        val listener = Listener()
        try {
            ParseStorefrontHelper().fetchAndParseStorefront(
                url = "http://127.0.0.1:${server.address.port}/storefront.sfml", listener = listener
            )
            // Waits inside try, so the server runs until the result is in and is stopped even when
            // the wait times out.
            listener.await()
        } finally {
            server.stop(0)
        }

        val store = listener.parsed!!
        assertEquals(SFMLVersion.TWO, store.version)
        // The wayfinder category keeps its anchor as the Long 7.
        assertEquals(7L, store.head!!.wayfinder!!.categories.single().anchorId)
        val layout = store.body!!.elements.single() as SFLinearLayout
        val flexbox = layout.elements[0] as SFFlexbox
        val (apples, pears) = flexbox.elements.map { it as SFItemAtomV2 }
        assertEquals(listOf("Apples", "1.99"), apples.textChildren!!.map { it.value })
        assertEquals(2, apples.textChildren!![0].maxLines)
        assertEquals("card", apples.styleId)
        // flex-grow 1 and 3 give shares of 1/(1+3) = 0.25 and 3/4 = 0.75.
        assertEquals(0.25f, apples.flexBasisPercentage)
        assertEquals(0.75f, pears.flexBasisPercentage)
        assertEquals("101", apples.sourceId)
        // Styles parsed from the head are looked up by id through the shared StylesHelper.
        val style = HelperManager.getService(StylesHelper::class.java).getStyle("card")!!
        assertEquals("#FFEEDD", style.backgroundStyle!!.backgroundColor)
        val image = layout.elements[1] as SFImageV2
        val source = image.sources.single() as SFUrlSourceV2
        assertEquals("http://127.0.0.1/ad.png", source.url)
        assertEquals("https://shop/item/5", source.areas.single().href)
    }

    @Test
    fun aMalformedDocumentIsReportedAsAnError() {
        // The flyer-source rect has three numbers instead of four.
        val broken = "<storefront version=\"2\"><body><image><flyer-source rect=\"0 0 1\"/></image></body></storefront>"
        val listener = Listener()
        ParseStorefrontHelper().parseStorefront(stream = broken.byteInputStream(), listener = listener)
        listener.await()

        assertNull(listener.parsed)
        // The error reaches onStorefrontParseError as an IllegalArgumentException, and no
        // storefront is delivered.
        assertTrue(listener.error is IllegalArgumentException)
    }

    @Test
    fun theParsedStorefrontIsBuiltIntoViewsTaggedWithTheirItems() {
        val store = HelperManager.getService(SFMLHelper::class.java).parseStorefront(document.byteInputStream())
        val root = StorefrontViewBuilder(RuntimeEnvironment.getApplication(), store).build() as ZoomScrollView

        val texts = mutableListOf<String>()
        // Gathers the text of every TextView, depth first.
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        assertTrue(texts.containsAll(listOf("Apples", "1.99", "Pears")))
        val helper = HelperManager.getService(SFMLHelper::class.java)
        // Item 102 is the Pears cell.
        assertNotNull(helper.findViewWithItemId(root, 102L, ItemSource.FLYER))
        // The image's anchor-id becomes a tag on its view, which findAnchor locates.
        assertEquals(7L, findAnchor(root))

        // A cell's holder bound again, for another item, shows that item's text.
        val (apples, pears) = ((store.body!!.elements.single() as SFLinearLayout).elements[0] as SFFlexbox).elements.map { it as SFItemAtomV2 }
        // A holder made around the Apples cell, found by its item id 101.
        val holder = StorefrontItemAtomV2ViewHolder(helper.findViewWithItemId(root, 101L, ItemSource.FLYER)!!)
        listOf(apples, pears).forEach { atom -> holder.newBinderInstance().setTextAtoms(atom.textChildren!!.map { FontMappedSFTextV2(it) }).bind() }
        // Pears, bound after Apples, must replace the first text rather than leave it.
        assertEquals("Pears", holder.textView1!!.text.toString())
    }

    @Test
    fun aZoomedStorefrontIsDraggedAcrossAndDownAsFarAsItIsDrawn() {
        val store = HelperManager.getService(SFMLHelper::class.java).parseStorefront(document.byteInputStream())
        val root = StorefrontViewBuilder(RuntimeEnvironment.getApplication(), store).build() as ZoomScrollView
        // A 300 by 100 viewport.
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 300, 100)
        // At zoom 2 the content is drawn at twice its size, so the furthest scroll is twice the
        // content size minus the viewport: 2w − 300 across and 2h − 100 down.
        root.zoom = 2f

        // A finger drawn up and to the left, further than the content goes.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 290f, 95f, 0))
        (1..50).forEach { root.dispatchTouchEvent(MotionEvent.obtain(0, it * 10L, MotionEvent.ACTION_MOVE, 290f - it * 20, 95f - it * 40, 0)) }
        val content = root.getChildAt(0)
        // The 50 moves travel 1000 px left and 2000 px up in all, past that limit, so the scroll
        // must stop exactly at the limit, neither short of it nor beyond.
        assertEquals(listOf(content.width * 2 - 300, content.height * 2 - 100), listOf(root.scrollX, root.scrollY))
    }

    @Test
    fun aDrawablePannedAcrossTheViewsEdgeKeepsItsBitmapWhileInView() {
        // A 100 by 100 view rect and a 10 by 10 bitmap.
        val drawable = UrlDrawable()
        drawable.setViewRect(RectF(0f, 0f, 100f, 100f))
        drawable.urlBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))

        // Each pan is followed by a draw; the bitmap set above must still be there after both.
        drawable.onPanChange(false, true, 90f, 0f, 110f, 10f)
        drawable.draw(canvas)
        drawable.onPanChange(true, true, 10f, 0f, 30f, 10f)
        drawable.draw(canvas)
        assertNotNull(drawable.urlBitmap)
    }

    @Test
    fun anAreaWithAnotherChildTagKeepsTheAreasAfterIt() {
        // The first area holds a note element; the parser must pass over it and still read the
        // More area after it.
        val withNote = """
            <storefront version="2"><body><linear-layout width="fill"><image width="fill">
              <url-source url="http://127.0.0.1/ad.png" image-width="200" image-height="100">
                <area href="https://shop/item/5" label="Deal" rect="0 0 100 50" source="flyer" source-id="5"><note /></area>
                <area href="https://shop/item/6" label="More" rect="100 0 200 50" source="flyer" source-id="6" />
              </url-source>
            </image></linear-layout></body></storefront>
        """.trimIndent()
        val store = HelperManager.getService(SFMLHelper::class.java).parseStorefront(withNote.byteInputStream())

        val image = (store.body!!.elements.single() as SFLinearLayout).elements.single() as SFImageV2
        // Both areas survive, in document order.
        assertEquals(listOf("Deal", "More"), (image.sources.single() as SFUrlSourceV2).areas.map { it.label })
    }

    @Test
    fun aDottedBorderWithNoWidthIsDrawnAndTheDrawingEnds() {
        // A dotted bottom border with no border width set.
        val dotted = """
            <storefront version="2">
              <head><styles><style id="rule" border-style="dotted" border-bottom-show="true" /></styles></head>
              <body><linear-layout width="fill" style-id="rule"><item-atom source="flyer" source-id="9"><text value="Kiwi" /></item-atom></linear-layout></body>
            </storefront>
        """.trimIndent()
        val store = HelperManager.getService(SFMLHelper::class.java).parseStorefront(dotted.byteInputStream())
        val root = StorefrontViewBuilder(RuntimeEnvironment.getApplication(), store).build()
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 300, root.measuredHeight)

        // Drawn beside the test, so that a drawing that never ends fails it (a timeout) instead of hanging it.
        val drawing = FutureTask { root.draw(Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888))) }
        Thread(drawing).apply { isDaemon = true }.start()
        // get throws a TimeoutException after 20 s, failing the test; the thread is a daemon, so a
        // drawing still running does not keep the JVM alive.
        drawing.get(20, TimeUnit.SECONDS)
    }

    /**
     * Depth-first search for the first view tagged with a wayfinder anchor id.
     */
    private fun findAnchor(view: View): Long? {
        (view.getTag(R.id.storefront_wayfinder_anchor_tag) as? Long)?.let { return it }
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> findAnchor(view.getChildAt(i))?.let { return it } }
        return null
    }
}
