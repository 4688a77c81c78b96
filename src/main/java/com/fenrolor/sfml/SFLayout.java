package com.fenrolor.sfml;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A tag that holds other elements, read in document order. Unknown tags are skipped.
 */
public class SFLayout extends SFElement {
    private List<SFElement> elements;

    public SFLayout(@Nullable XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        super(parser, name);
    }

    public List<SFElement> getElements() {
        return elements == null ? new ArrayList<>() : elements;
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        elements = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            SFElement element = createElement(parser);
            if (element != null) {
                elements.add(element);
            }
        }
    }

    /**
     * Reads the element the parser stands on, leaving the parser on its end tag, or skips it and
     * returns null when the tag is unknown.
     */
    @Nullable
    protected SFElement createElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean versionTwo = StoreFront.currentVersion() == SFMLVersion.TWO;
        switch (parser.getName()) {
            case SFFlexbox.TAG:
                return new SFFlexbox(parser);
            case CollapsibleLayout.TAG:
                return new CollapsibleLayout(parser);
            case SFLinearLayout.TAG:
                return new SFLinearLayout(parser);
            case SFImage.TAG:
                return versionTwo ? new SFImageV2(parser) : new SFImageV1(parser);
            case SFItemAtom.TAG:
                return versionTwo ? new SFItemAtomV2(parser) : new SFItemAtomV1(parser);
            case SFAdvertisement.TAG:
                return new SFAdvertisement(parser);
            case SFTextV2.TAG:
                if (versionTwo) {
                    SFTextV2 text = new SFTextV2(parser);
                    skipTag(parser);
                    return text;
                }
                return new SFTextV1(parser);
            default:
                skipTag(parser);
                return null;
        }
    }
}
