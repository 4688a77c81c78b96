/*
 * An image element whose version-specific child hook returns false without reading the parser,
 * which leaves all of its parsing to SFImage.
 */
package com.fenrolor.sfml;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SFImageV1 extends SFImage{

    public SFImageV1(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @Override
    public boolean parseVersionSpecificChildrenIfAvailable(@NotNull XmlPullParser parser) {
        return false;
    }

}
