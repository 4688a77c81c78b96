package com.fenrolor.sfml;

import androidx.annotation.Nullable;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An item atom of the first SFML version: an item with its name and price texts as attributes.
 */
public class SFItemAtomV1 extends SFItemAtom {
    public SFItemAtomV1(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser);
    }

    @NotNull
    @Override
    public ItemAttributes buildItemAttributes(@NotNull XmlPullParser parser) {
        return new ItemAttributesV1(parser);
    }

    @Override
    public boolean parseVersionSpecificChildrenIfAvailable(@NotNull XmlPullParser parser) {
        return false;
    }

    @Nullable
    public String getName() {
        return getAttribute("name");
    }

    @Nullable
    public String getPrice() {
        return getAttribute("price");
    }

    @Nullable
    public String getPrePrice() {
        return getAttribute("pre-price");
    }

    @Nullable
    public String getSalesStory() {
        return getAttribute("sales-story");
    }

    @Nullable
    public String getPostPrice() {
        return getAttribute("post-price");
    }
}
