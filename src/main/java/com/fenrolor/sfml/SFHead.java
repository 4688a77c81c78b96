/*
 * Reads a head element. It first runs the parent's child parsing, then walks the remaining child
 * tags, keeping a styles block and a wayfinder block and skipping any other tag.
 */
package com.fenrolor.sfml;

import com.fenrolor.sfml.styles.SFStyles;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SFHead extends SFMeta {

    public static final String TAG = "head";

    private SFStyles styles;
    private Wayfinder wayfinder;

    public SFHead(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    /**
     * Stays null when no styles tag appeared; if the tag repeats, the later block replaces the
     * earlier one.
     */
    @Nullable
    public SFStyles getStyles() {
        return styles;
    }

    @Nullable
    public Wayfinder getWayfinder() {
        return wayfinder;
    }

    @Override
    protected void parseChildren(@NotNull final XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);

        // The loop stops at the first END_TAG it meets, so each child constructor and skipTag must
        // leave the parser past that child's own end tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String tagName = parser.getName();
            switch (tagName) {
                case "styles":
                    styles = new SFStyles(parser);
                    break;
                case "wayfinder":
                    wayfinder = new Wayfinder(parser);
                    break;
                default:
                    skipTag(parser);
                    break;
            }
        }
    }
}
