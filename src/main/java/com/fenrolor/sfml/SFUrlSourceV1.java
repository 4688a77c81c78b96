package com.fenrolor.sfml;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A picture at a url; when the tag names an item, the picture stands for that item.
 */
public class SFUrlSourceV1 extends SFUrlSource {
    public static final String ATTR_URL = "url";

    private String url;
    private ItemAttributes itemAttributes;

    public SFUrlSourceV1(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @Override
    protected void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseAttributes(parser);
        url = parseAttribute(parser, ATTR_URL);
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException(TAG + " must have a " + ATTR_URL);
        }
        if (parseAttribute(parser, ItemAttributes.ATTR_ITEM_ID) != null) {
            itemAttributes = new ItemAttributesV1(parser);
        }
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        skipTag(parser);
    }

    @NonNull
    @Override
    public String getUrl() {
        return url;
    }

    @Nullable
    public ItemAttributes getItemAttributes() {
        return itemAttributes;
    }
}
