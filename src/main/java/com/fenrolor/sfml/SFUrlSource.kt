/*
 * Abstract base for elements under the url-source tag; each subclass must supply the url it
 * parsed.
 */
package com.fenrolor.sfml

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class SFUrlSource @Throws(IOException::class, XmlPullParserException::class) constructor(parser: XmlPullParser) : SFSource(parser, TAG) {

    abstract val url: String

    companion object {
        const val TAG = "url-source"

    }
}
