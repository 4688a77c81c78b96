package com.fenrolor.sfml;

import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A parsed storefront document: its head (styles, wayfinder) and its body layout. The version
 * attribute ("1" or "2") picks which element classes the body is read with.
 */
public class StoreFront extends SFMeta {
    public static final String TAG = "storefront";
    public static final String ATTR_VERSION = "version";

    /** The version of the document that this thread is reading. */
    private static final ThreadLocal<SFMLVersion> parsingVersion = new ThreadLocal<>();

    private SFMLVersion version;
    private SFHead head;
    private SFLayout body;

    public StoreFront(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    static SFMLVersion currentVersion() {
        SFMLVersion version = parsingVersion.get();
        return version == null ? SFMLVersion.ONE : version;
    }

    @Override
    protected void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, TAG);
        super.parseAttributes(parser);
        String value = parseAttribute(parser, ATTR_VERSION);
        version = SFMLVersion.ONE;
        for (SFMLVersion candidate : SFMLVersion.values()) {
            if (String.valueOf(candidate.getVersion()).equals(value)) {
                version = candidate;
            }
        }
        parsingVersion.set(version);
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case SFHead.TAG:
                    head = new SFHead(parser);
                    break;
                case "body":
                    body = new SFLayout(parser, "body");
                    break;
                default:
                    skipTag(parser);
                    break;
            }
        }
    }

    public SFMLVersion getVersion() {
        return version;
    }

    @Nullable
    public SFHead getHead() {
        return head;
    }

    @Nullable
    public SFLayout getBody() {
        return body;
    }
}
