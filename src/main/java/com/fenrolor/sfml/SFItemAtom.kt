/*
 * Base parser for item-atom elements. parseAttributes hands the building of item attributes to the
 * subclass's buildItemAttributes. parseChildren collects flyer-source children into sources and
 * offers every other start tag to parseVersionSpecificChildrenIfAvailable, skipping the tag when
 * the hook returns false. itemAttributes is lateinit, so reading it before parseAttributes has run
 * throws UninitializedPropertyAccessException.
 */
package com.fenrolor.sfml

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/* This abstract class is the parsed representation of an "item-atom" SFML tag. */
abstract class SFItemAtom(parser: XmlPullParser): SFElement(parser, TAG) {

    companion object {
        const val TAG = "item-atom"
    }

    lateinit var itemAttributes: ItemAttributes
        protected set
    var sources: MutableList<SFSource>? = null

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parseAttributes(parser: XmlPullParser) {
        super.parseAttributes(parser)
        // Use version-specific item-attributes
        itemAttributes = buildItemAttributes(parser)
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseChildren(parser: XmlPullParser) {
        super.parseChildren(parser)
        // sources stays null until parseChildren runs, and each call starts a new list.
        sources = ArrayList()

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue;
            }
            when(parser.name) {
                "flyer-source" -> sources!!.add(SFFlyerSource(parser))
                                else -> {
                                    // A hook that returns true must have read the whole tag
                                    // itself, because the loop then moves straight on to the next
                                    // event.
                                    if(! parseVersionSpecificChildrenIfAvailable(parser)) skipTag(parser)
                                }
            }

        }
    }

    abstract fun buildItemAttributes(parser:XmlPullParser): ItemAttributes

    @Throws(IOException::class, XmlPullParserException::class)
    abstract fun parseVersionSpecificChildrenIfAvailable(parser: XmlPullParser): Boolean

}
