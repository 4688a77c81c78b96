package com.fenrolor.sfml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A text tag of the first SFML version; its text is the tag's content.
 */
public class SFTextV1 extends SFElement {
    public static final String TAG = "text";

    private String text;

    public SFTextV1(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        StringBuilder content = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.TEXT) {
                content.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.START_TAG) {
                skipTag(parser);
            }
        }
        text = content.toString().trim();
    }

    public String getText() {
        return text;
    }
}
