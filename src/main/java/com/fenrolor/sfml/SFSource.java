package com.fenrolor.sfml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A picture an image or item shows. image-width and image-height give its size in its own units.
 */
public abstract class SFSource extends SFMeta {
    public static final String ATTR_IMAGE_WIDTH = "image-width";
    public static final String ATTR_IMAGE_HEIGHT = "image-height";

    public SFSource(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        super(parser, name);
    }

    public float getImageWidth() {
        return parseFloat(getAttribute(ATTR_IMAGE_WIDTH));
    }

    public float getImageHeight() {
        return parseFloat(getAttribute(ATTR_IMAGE_HEIGHT));
    }

    private static float parseFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
