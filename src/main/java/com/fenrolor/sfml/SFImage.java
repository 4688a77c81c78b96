package com.fenrolor.sfml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * An image tag: its flyer and url sources, and whatever the version adds.
 */
public abstract class SFImage extends SFElement {
    public static final String TAG = "image";

    private List<SFSource> sources;

    public SFImage(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    public List<SFSource> getSources() {
        return sources;
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        sources = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (SFFlyerSource.TAG.equals(name)) {
                sources.add(new SFFlyerSource(parser));
            } else if (SFUrlSource.TAG.equals(name)) {
                sources.add(this instanceof SFImageV2 ? new SFUrlSourceV2(parser, null) : new SFUrlSourceV1(parser));
            } else if (!parseVersionSpecificChildrenIfAvailable(parser)) {
                skipTag(parser);
            }
        }
    }

    /** Reads a child that only this version knows; returns false to have it skipped. */
    public abstract boolean parseVersionSpecificChildrenIfAvailable(@NotNull XmlPullParser parser)
            throws IOException, XmlPullParserException;
}
