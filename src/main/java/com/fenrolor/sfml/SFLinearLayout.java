package com.fenrolor.sfml;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A layout that lines its elements up along its axis: "horizontal" (0) or "vertical" (1, the
 * default). Badge children decorate the layout itself.
 */
public class SFLinearLayout extends SFLayout {
    public static final String TAG = "linear-layout";
    public static final String ATTR_AXIS = "axis";
    public static final String ATTR_STYLE_ID = "style-id";

    private List<SFBadge> badges;

    public SFLinearLayout(XmlPullParser parser) throws IOException, XmlPullParserException {
        this(parser, TAG);
    }

    public SFLinearLayout(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        super(parser, name);
    }

    public int getOrientation() {
        return "horizontal".equals(getAttribute(ATTR_AXIS)) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
    }

    @Nullable
    public String getStyleId() {
        return getAttribute(ATTR_STYLE_ID);
    }

    @Nullable
    public List<SFBadge> getBadges() {
        return badges;
    }

    /** Params for the inner layout view: it fills its wrapper across and wraps along the axis. */
    public ViewGroup.LayoutParams getLayoutParamsForElement() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    protected SFElement createElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (SFBadge.TAG.equals(parser.getName())) {
            if (badges == null) {
                badges = new ArrayList<>();
            }
            badges.add(new SFBadge(parser));
            return null;
        }
        return super.createElement(parser);
    }
}
