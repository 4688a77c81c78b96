package com.fenrolor.sfml;

import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A linear layout shown folded under a trigger title until the user opens it.
 */
public class CollapsibleLayout extends SFLinearLayout {
    public static final String TAG = "collapsible-layout";

    public CollapsibleLayout(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    @Override
    protected void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseAttributes(parser);
        if (parseAttribute(parser, "title") == null) {
            throw new IllegalArgumentException(TAG + " must have a title");
        }
    }

    public String getTitle() {
        return getAttribute("title");
    }

    /** The title shown while the layout is open; the trigger title when none is given. */
    public String getExposedTitle() {
        String exposed = getAttribute("exposed-title");
        return exposed == null ? getTitle() : exposed;
    }

    @Nullable
    public String getCollapseType() {
        return getAttribute("collapse-type");
    }

    @Nullable
    public String getIcon() {
        return getAttribute("icon");
    }

    @Nullable
    public String getIconUrl() {
        return getAttribute("icon-url");
    }
}
