package com.fenrolor.sfml;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SFFlexbox extends SFLinearLayout {

    /**
     * Summed during parseChildren and never reset.
     */
    public int totalFlexGrow = 0;

    public static final String TAG = "flexbox";

    public SFFlexbox(XmlPullParser parser) throws IOException, XmlPullParserException {
        this(parser, TAG);
    }

    public SFFlexbox(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        super(parser, name);
    }

    @Override
    protected void parseAttributes(@NotNull XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseAttributes(parser);
        parseFlexAttributes(parser);
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Children must be parsed first so that getElements() has elements to iterate.
        super.parseChildren(parser);
        // this first calculates the total flex grow of all flexible elements
        // then figures out the flex basis as a percentage of all flex grows
        // with this, we can calculate the size of the elements by percentage later on
        for (SFElement element : getElements()) {
            if (element.isFlexible()) {
                updateDimensionsForFlex(element);
                totalFlexGrow += element.getFlexGrow();
            }
        }

        // This second pass needs the complete total from the first. Grows of 1 and 3 give a total
        // of 4, so the bases are 0.25 and 0.75.
        for (SFElement element : getElements()) {
            if (element.isFlexible()) {
                element.setFlexBasisPercentage((float) element.getFlexGrow() / totalFlexGrow);
            }
        }
    }

    /**
     * Called for each flexible child before its grow is added to the total. Subclasses may
     * override it.
     */
    protected void updateDimensionsForFlex(SFElement element) {
        element.setWidth(-1);
        element.setHeight(-1);
    }
}
