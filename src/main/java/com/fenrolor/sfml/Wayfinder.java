/*
 * Reads a wayfinder element into a list of categories, whose name and anchor id come from each
 * category element's attributes. After the base parsing, parseChildren turns each category start
 * tag among the direct children into a Category and hands any other child tag to skipTag.
 */
package com.fenrolor.sfml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The storefront's table of contents: categories, each naming the anchor it jumps to.
 */
public class Wayfinder extends SFMeta {
    public static final String TAG = "wayfinder";

    private List<Category> categories;

    public Wayfinder(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        categories = new ArrayList<>();
        // The loop stops at the first end tag it reaches, so every child must be consumed through
        // its own end tag, or a nested end tag would end the loop early.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (Category.TAG.equals(parser.getName())) {
                categories.add(new Category(parser));
            } else {
                skipTag(parser);
            }
        }
    }

    public static class Category extends SFMeta {
        public static final String TAG = "category";

        public Category(XmlPullParser parser) throws IOException, XmlPullParserException {
            super(parser, TAG);
            skipTag(parser);
        }

        public String getName() {
            return getAttribute("name");
        }

        public Long getAnchorId() {
            String value = getAttribute("anchor-id");
            // An absent attribute gives null; a non-numeric value such as 12a makes Long.valueOf
            // throw NumberFormatException.
            return value == null ? null : Long.valueOf(value);
        }
    }
}
