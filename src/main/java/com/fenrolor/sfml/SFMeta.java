package com.fenrolor.sfml;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Base of every parsed SFML tag. The constructor reads the tag the parser stands on: first its
 * attributes, then its children. The base reads no children, so a caller that builds a tag whose
 * class reads none skips the rest of the tag itself.
 */
public class SFMeta {
    public static final String ATTR_ID = "id";

    private final String tagName;
    private String id;
    /** Every attribute of the start tag, by name. */
    private final Map<String, String> attributes;

    public SFMeta(@Nullable XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {
        this.tagName = tagName;
        this.attributes = new HashMap<>();
        if (parser != null) {
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            parseAttributes(parser);
            parseChildren(parser);
        }
    }

    public String getTagName() {
        return tagName;
    }

    public String getId() {
        return id;
    }

    /** The value of an attribute of this tag, or null. */
    @Nullable
    public String getAttribute(String name) {
        return attributes.get(name);
    }

    protected void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
        id = parseAttribute(parser, ATTR_ID);
    }

    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
    }

    protected String parseAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue(null, name);
    }

    protected RectF parseRect(XmlPullParser parser, String name, boolean required) {
        return Utils.parseRect(parser, name, required);
    }

    /** Moves the parser past the end of the tag it stands on, with all that the tag holds. */
    protected void skipTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException("skipTag must start on a start tag");
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new XmlPullParserException("Unexpected end of document in <" + tagName + ">");
                default:
                    break;
            }
        }
    }
}
