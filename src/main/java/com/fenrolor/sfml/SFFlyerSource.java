package com.fenrolor.sfml;

import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.helpers.SFMLHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A cut of a flyer page: the page image at url, the part of it that rect names (flyer units, y
 * pointing up) and the selectable areas on it.
 */
public class SFFlyerSource extends SFSource {
    public static final String TAG = "flyer-source";
    public static final String ATTR_URL = "url";
    public static final String ATTR_RECT = "rect";

    private String url;
    private RectF rect;
    private List<SFArea> areas;
    private List<SFArea> sortedAreas;

    public SFFlyerSource(XmlPullParser parser) throws IOException, XmlPullParserException {
        super(parser, TAG);
    }

    @Override
    protected void parseAttributes(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseAttributes(parser);
        url = parseAttribute(parser, ATTR_URL);
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException(TAG + " must have a " + ATTR_URL);
        }
        rect = HelperManager.getService(SFMLHelper.class).convertFlyerRect(parseRect(parser, ATTR_RECT, true));
    }

    @Override
    protected void parseChildren(XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChildren(parser);
        areas = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if (SFArea.TAG.equals(parser.getName())) {
                areas.add(new SFSourceAreaV1(parser));
            } else {
                skipTag(parser);
            }
        }
        // Reading order: top to bottom, then left to right.
        sortedAreas = new ArrayList<>(areas);
        Collections.sort(sortedAreas, (a, b) -> a.getRectF().top != b.getRectF().top
                ? Float.compare(a.getRectF().top, b.getRectF().top)
                : Float.compare(a.getRectF().left, b.getRectF().left));
    }

    public String getUrl() {
        return url;
    }

    public RectF getRect() {
        return rect;
    }

    public float getWidth() {
        return rect.width();
    }

    public float getHeight() {
        return rect.height();
    }

    public List<SFArea> getAreas() {
        return areas;
    }

    public List<SFArea> getSortedAreas() {
        return sortedAreas;
    }

    @Nullable
    public SFArea findAreaWithItemId(long itemId) {
        for (SFArea area : areas) {
            if (area.getItemAttributes().getItemIdAsLong() == itemId) {
                return area;
            }
        }
        return null;
    }
}
