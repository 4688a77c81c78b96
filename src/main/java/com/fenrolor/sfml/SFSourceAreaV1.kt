/*
 * Source area that uses first-version item attributes. Its rect is read from the rect attribute
 * and then passed through SFMLHelper's convertFlyerRect, so it ends up in the coordinate form that
 * helper produces.
 */
package com.fenrolor.sfml

import android.graphics.RectF
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.helpers.SFMLHelper
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Mockable
class SFSourceAreaV1(parser: XmlPullParser) : SFArea(parser) {

    lateinit var mItemAttributes: ItemAttributes
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
        mItemAttributes = buildItemAttributes(parser)
    }

    /**
     * The item id is stored as text. This call throws NumberFormatException when it is not
     * numeric, such as "A12", and throws if it is called before parseAttributes.
     */
    fun getItemId(): Long {
        return mItemAttributes.itemId.toLong()
    }

    override fun getRectAttributes(parser: XmlPullParser): RectF {
        val rectF = parseRect(parser, ATTR_RECT, true)
        return HelperManager.getService(SFMLHelper::class.java).convertFlyerRect(rectF)
    }

    override fun buildItemAttributes(parser: XmlPullParser): ItemAttributes {
        return ItemAttributesV1(parser)
    }
}
