/*
 * Checks that flyer areas are sorted, scaled into the laid-out image and found both by tap
 * position and by item id. The areas are given in flyer units with y running negative.
 */
package com.fenrolor.sfml

import android.view.View
import android.view.ViewGroup
import com.fenrolor.injectablehelper.ContextHelper
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.helpers.SFMLHelper
import com.fenrolor.sfml.helpers.StorefrontViewBuilder
import com.fenrolor.sfml.views.StorefrontImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlyerAreaTest {
    private val document = """
        <storefront version="1">
          <body>
            <linear-layout width="fill">
              <image width="fill" height="250">
                <flyer-source url="http://127.0.0.1/page.png" rect="0 0 1000 -500">
                  <area href="https://shop/42" label="Pears" rect="100 -300 300 -400" item-id="43" item-source="flyer" />
                  <area href="https://shop/42" label="Apples" rect="100 -100 300 -200" item-id="42" item-source="flyer" />
                </flyer-source>
              </image>
            </linear-layout>
          </body>
        </storefront>
    """.trimIndent()

    /**
     * Depth-first search for the first StorefrontImageView under view.
     */
    private fun find(view: View): StorefrontImageView? = when (view) {
        is StorefrontImageView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun flyerAreasAreScaledIntoTheImageAndFoundByTapOrItemId() {
        val context = RuntimeEnvironment.getApplication()
        HelperManager.getService(ContextHelper::class.java).registerContext(context)
        val helper = HelperManager.getService(SFMLHelper::class.java)
        val store = helper.parseStorefront(document.byteInputStream())
        val source = (store.body!!.elements.single() as SFLayout).elements.single().let { (it as SFImage).sources.single() as SFFlyerSource }
        // The document lists Pears first; sortedAreas must put Apples first.
        assertEquals(listOf("Apples", "Pears"), source.sortedAreas.map { it.label })

        val root = StorefrontViewBuilder(context, store).build()
        // Exactly 500 wide and at most 1000 high; the image fills the width and takes its height
        // of 250 from the document.
        root.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 500, root.measuredHeight)
        val image = find(root)!!
        assertEquals(listOf(500, 250), listOf(image.width, image.height))

        val model = image.mStorefrontImageViewViewModel
        // The flyer is 1000 by 500 units drawn into 500 by 250 px, a scale of 0.5, with y negated.
        // Apples' 100 -100 300 -200 lands at 50,50 to 150,100 and Pears' at 50,150 to 150,200, so
        // (60,60) and (60,160) hit them and (10,10) hits neither.
        assertEquals("Apples", model.getHitArea(image, 60f, 60f)?.label)
        assertEquals("Pears", model.getHitArea(image, 60f, 160f)?.label)
        assertNull(model.getHitArea(image, 10f, 10f))
        val rect = helper.findItemRectInLayout(root, 42L, ItemSource.FLYER)
        // Item 42 is Apples, so its rect is the scaled one worked out above.
        assertEquals(listOf(50, 50, 150, 100), listOf(rect.left, rect.top, rect.right, rect.bottom))
    }
}
