package com.fenrolor.sfml.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.injectablehelper.InjectableHelper;
import com.fenrolor.sfml.ItemAttributes;
import com.fenrolor.sfml.ItemSource;
import com.fenrolor.sfml.R;
import com.fenrolor.sfml.SFArea;
import com.fenrolor.sfml.SFBadge;
import com.fenrolor.sfml.SFElement;
import com.fenrolor.sfml.SFFlexbox;
import com.fenrolor.sfml.SFFlyerSource;
import com.fenrolor.sfml.SFImage;
import com.fenrolor.sfml.SFImageV1;
import com.fenrolor.sfml.SFImageV2;
import com.fenrolor.sfml.SFItemAtomV1;
import com.fenrolor.sfml.SFItemAtomV2;
import com.fenrolor.sfml.SFLinearLayout;
import com.fenrolor.sfml.SFSource;
import com.fenrolor.sfml.SFUrlSource;
import com.fenrolor.sfml.SFUrlSourceV1;
import com.fenrolor.sfml.SFUrlSourceV2;
import com.fenrolor.sfml.StoreFront;
import com.fenrolor.sfml.styles.BackgroundStyle;
import com.fenrolor.sfml.styles.BorderStyle;
import com.fenrolor.sfml.views.CollapsibleLinearLayout;
import com.fenrolor.sfml.views.ItemAtomV2Layout;
import com.fenrolor.sfml.views.StorefrontFlexboxLayoutView;
import com.fenrolor.sfml.views.StorefrontImageView;
import com.fenrolor.sfml.views.StorefrontLinearLayoutView;
import com.fenrolor.sfml.views.ZoomScrollView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * A collection of helper methods for working with an SFML layout.
 */
public class SFMLHelper extends InjectableHelper {

    /**
     * Fixed ids given to every linear layout and flexbox layout view this helper creates.
     */
    public static final int LINEAR_LAYOUT_ID = 100;
    public static final int FLEXBOX_LAYOUT_ID = 101;

    /**
     * Find the location of the view with the given item id, if any, within a view hierarchy, relative to the
     * top/left corner of the given root view.
     *
     * @param rootView view to search, typically the result of {@link #createStoreFrontView(Context)}
     * @param itemId   itemId to look for
     * @param source   the source to match
     * @return Rect with location of the item or null if not found
     */
    public Rect findItemRectInLayout(@NonNull View rootView, final long itemId, @NonNull
            ItemSource source) {
        // A null result means no view in the tree carries this item id with this source.
        View mywayfindView = findViewWithItemId(rootView, itemId, source);
        if (mywayfindView == null) {
            return null;
        }
        int[] location = new int[2];
        // The location is the sum of layout positions up the hierarchy, so it leaves out scroll
        // offsets and translations.
        getLocationInLayout(mywayfindView, location);
        Rect location_rect = new Rect(location[0], location[1], location[0] + mywayfindView.getWidth(),
                location[1] + mywayfindView.getHeight());

        // ignore root offset, if any.
        getLocationInLayout(rootView, location);
        location_rect.offset(-location[0], -location[1]);

        // When the found view shows a flyer image, the rect is narrowed from the whole view to the
        // item's area within it, with float values truncated to whole pixels. Otherwise the rect
        // covers the whole found view.
        StorefrontImageView itemCellImage = mywayfindView.findViewById(R.id.item_cell_image);
        if (itemCellImage != null) {
            SFSource myflippSource = itemCellImage.getCurrentSource();
            if (myflippSource != null) {
                RectF cropIn = new RectF();
                if (myflippSource instanceof SFFlyerSource) {
                    SFArea item_area = ((SFFlyerSource) myflippSource).findAreaWithItemId(itemId);
                    if (item_area != null) {
                        convertAreaFromFlyerToViewCoordinates(mywayfindView, myflippSource, item_area, cropIn);
                        location_rect.offset((int) cropIn.left, (int) cropIn.top);
                        location_rect.right = location_rect.left + (int) cropIn.width();
                        location_rect.bottom = location_rect.top + (int) cropIn.height();
                    }
                }
            }
        }
        return location_rect;
    }

    /**
     * Adds the child to the parent with layout parameters for the element's width, height and margins.
     */
    protected void addView(ViewGroup parent, View child, SFElement el) {
        View valueChild = child;
        // A dimension of -3 means it is derived from the aspect ratio. Plain layout params cannot
        // express that, so such an element is wrapped in a ConstraintLayout that applies the
        // ratio.
        boolean needsWrap = el.getWidth() == -3 || el.getHeight() == -3;
        if (needsWrap) {
            Object savedTag = child.getTag();
            int width = el.getWidth();
            int height = el.getHeight();
            // For a flexible element, the dimension not derived from the ratio is forced to -1
            // (fill the wrapper), so the ratio works against the size the flexbox gives it.
            // Example: width -3 with height 200 becomes width -3 with height -1 inside the
            // wrapper.
            if (el.isFlexible()) {
                if (width == -3) {
                    height = -1;
                } else {
                    width = -1;
                }
            }
            valueChild = wrapInConstraintLayout(child, width, height, el.getAspectRatio());
            // Only the plain view tag is copied onto the wrapper. Keyed tags such as the item id
            // list stay on the child, where lookups reach them by descending into the wrapper.
            valueChild.setTag(savedTag);
        }
        // Params are built from the element's own sizes, not the adjusted ones. The wrapper
        // therefore gets WRAP_CONTENT for a -3 dimension and carries the element's margins.
        ViewGroup.MarginLayoutParams params = createLayoutParameters(parent, el.getWidth(), el.getHeight(), el.getMargin
                ());
        // Flex basis only applies inside a FlexboxLayout parent. For any other parent the flexible
        // flag has no effect here.
        if (params instanceof FlexboxLayout.LayoutParams) {
            if (el.isFlexible()) {
                ((FlexboxLayout.LayoutParams) params).setFlexBasisPercent(el.getFlexBasisPercentage());
            }
        }

        parent.addView(valueChild, params);
    }

    /**
     * Applies the anchorId to the view if el.anchorId != null.
     *
     * @param view the view to anchor
     * @param el   the SFElement which the view displays
     */
    protected void anchorView(@Nullable View view, @Nullable SFElement el) {
        if (el == null || view == null) {
            return;
        }

        Long anchorId = el.getAnchorId();
        // A null anchor leaves any earlier anchor tag on the view untouched.
        if (anchorId != null) {
            view.setTag(R.id.storefront_wayfinder_anchor_tag, anchorId);
        }
    }

    /**
     * Apply the BackgroundStyle to the supplied view, falling back to a white background.
     */
    public void applyContainerStyleToView(@NonNull View view, @Nullable BackgroundStyle underliner) {
        if (underliner != null) {
            String color = underliner.getBackgroundColor();
            String imageUrl = underliner.getBackgroundUrl();
            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names, and throws
                // IllegalArgumentException for anything else. A container then falls back to
                // white.
                try {
                    view.setBackgroundColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    view.setBackgroundColor(Color.WHITE);
                }
            }
            // The background image is requested separately from the color, so a style may set
            // both.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader imageLoader = HelperManager.getService(ImageLoader.class);
                imageLoader.loadInto(imageUrl, new BackgroundStyleImageTarget(view));
            }
        } else {
            view.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Apply the BackgroundStyle to the supplied view.
     *
     * @param view         the view to which to apply this BackgroundStyle
     * @param borderLayout the background style
     * @see BackgroundStyle
     */
    public void applyItemStyleToView(@NonNull View view, @Nullable BackgroundStyle borderLayout) {
        // Unlike containers, an item keeps whatever background it already has when the style is
        // null or the color cannot be parsed.
        if (borderLayout != null) {
            String color = borderLayout.getBackgroundColor();
            String imageUrl = borderLayout.getBackgroundUrl();
            if (!TextUtils.isEmpty(color)) {
                try {
                    view.setBackgroundColor(Color.parseColor(color));
                } catch (IllegalArgumentException ignore) {
                }
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader imageLoader = HelperManager.getService(ImageLoader.class);
                imageLoader.loadInto(imageUrl, new BackgroundStyleImageTarget(view));
            }
        }
    }

    /**
     * Builds the bounds of the items shown in the view hierarchy, once the views have been laid out.
     *
     * @param flyerView view to traverse, typically the root view
     * @param offsetX   offsetX in the view used to position the child view
     * @param offsetY   offsetY in the view used to position the child view
     *
     * @return the item bounds or null if there's no item attribute information in the view hierarchy
     */
    @Nullable
    public Bounds buildItemLocationMap(@NonNull View flyerView, float offsetX, float offsetY) {
        CoveringSet itemLocations = new CoveringSet();
        if (flyerView instanceof StorefrontImageView) {
            StorefrontImageView sfImageView = (StorefrontImageView) flyerView;
            SFSource flyerSource = sfImageView.getCurrentSource();
            if (flyerSource instanceof SFFlyerSource) {
                SFFlyerSource thisFlyerSource = (SFFlyerSource) flyerSource;
                for (SFArea area : thisFlyerSource.getAreas()) {
                    RectF areaRect = new RectF();
                    convertAreaFromFlyerToViewCoordinates(flyerView, flyerSource, area, areaRect);
                    areaRect.offset(flyerView.getLeft() + offsetX, flyerView.getTop() + offsetY);
                    itemLocations.add(new ItemBounds(areaRect, area.getItemAttributes()));
                }
            } else if (flyerSource instanceof SFUrlSourceV1) {
                RectF sourceRect = new RectF(flyerView.getLeft() + offsetX, flyerView.getTop() + offsetY, flyerView
                        .getRight() + offsetX, flyerView.getBottom() + offsetY);
                ItemAttributes attributes = ((SFUrlSourceV1) flyerSource).getItemAttributes();
                ItemBounds itemBounds = new ItemBounds(sourceRect, attributes);
                itemLocations.add(itemBounds);
            } else if (flyerSource instanceof SFUrlSourceV2) {
                RectF sourceRect = new RectF(flyerView.getLeft() + offsetX, flyerView.getTop() + offsetY, flyerView
                        .getRight() + offsetX, flyerView.getBottom() + offsetY);
                ItemAttributes attributes = ((SFUrlSourceV2) flyerSource).getItemAttributes();
                ItemBounds itemBounds = new ItemBounds(sourceRect, attributes);
                itemLocations.add(itemBounds);
            }
        } else {
            Object idTag = flyerView.getTag(R.id.storefront_view_item_ids_tag);

            // a view tagged with exactly one item is treated as that item's bounds
            if (idTag instanceof List && ((List) idTag).size() == 1 && (((List) idTag).get(0) instanceof ItemAttributes)) {
                RectF flyerRect = new RectF(flyerView.getLeft() + offsetX, flyerView.getTop() + offsetY, flyerView
                        .getRight() + offsetX, flyerView.getBottom() + offsetY);
                // This returns at once, so children of a single-item view are never searched.
                return new ItemBounds(flyerRect, (ItemAttributes) ((List) idTag).get(0));
            } else if (flyerView instanceof ViewGroup) {
                ViewGroup parentView;
                parentView = (ViewGroup) flyerView;
                for (int i = 0; i < parentView.getChildCount(); i++) {
                    View child = parentView.getChildAt(i);
                    // Each level passes its own left and top plus the incoming offset. Rects
                    // therefore accumulate in the coordinate space of the starting view's parent,
                    // shifted by the initial offset.
                    Bounds childLocations = buildItemLocationMap(child, flyerView.getLeft() + offsetX, flyerView
                            .getTop() + offsetY);
                    if (childLocations != null)
                        itemLocations.add(childLocations);
                }
            }
        }
        // An empty set gives null, so callers can tell that no item information exists.
        if (itemLocations.isEmpty()) {
            return null;
        } else if (itemLocations.getChildren().size() == 1) {
            // no point in returning a covering set with a single item
            return itemLocations.getChildren().get(0);
        } else {
            return itemLocations;
        }
    }

    /**
     * Convert an area from the flyer coordinate system to the view coordinate system.
     *
     * @param flyerView   view representing the flyer
     * @param flyerSource flyer source being described by the area, must not be null
     * @param area        flyer area
     * @param outRect     the rect will be updated with the results or left unchanged if the method doesn't support
     *                    the flyer type
     */
    public void convertAreaFromFlyerToViewCoordinates(@NonNull View flyerView, @NonNull SFSource flyerSource,
                                                      @NonNull SFArea area, @NonNull RectF outRect) {
        // Only flyer sources and version 2 URL sources are converted. For any other source outRect
        // is left untouched, so callers should start from a known value.
        if (flyerSource instanceof SFFlyerSource || flyerSource instanceof SFUrlSource) {
            if (flyerSource instanceof SFFlyerSource) {
                SFFlyerSource flyerSourceAsFlyer = (SFFlyerSource) flyerSource;
                float flyerWidth = flyerSourceAsFlyer.getWidth();
                float flyerHeight = flyerSourceAsFlyer.getHeight();
                RectF areaRect = area.getRectF();
                // The scale maps flyer units to view pixels. Example: a flyer 1000 wide shown in a
                // 500 pixel wide view gives 0.5. An area left of 300 with a source rect left of
                // 100 then lands at (300 - 100) * 0.5 = 100.
                float scaleWidth = (float) flyerView.getWidth() / flyerWidth;
                float scaleHeight = (float) flyerView.getHeight() / flyerHeight;

                float left = (areaRect.left - flyerSourceAsFlyer.getRect().left) * scaleWidth;
                float top = (areaRect.top - flyerSourceAsFlyer.getRect().top) * scaleHeight;
                float right = (areaRect.right - flyerSourceAsFlyer.getRect().left) * scaleWidth;
                float bottom = (areaRect.bottom - flyerSourceAsFlyer.getRect().top) * scaleHeight;

                // If the area extends beyond the image, clip it.
                left = Math.max(left, 0);
                top = Math.max(top, 0);
                right = Math.min(right, flyerView.getWidth());
                bottom = Math.min(bottom, flyerView.getHeight());

                outRect.set(left, top, right, bottom);
            } else {
                if (flyerSource instanceof SFUrlSourceV2) {
                    SFUrlSourceV2 flyerSourceAsUrlSource = (SFUrlSourceV2) flyerSource;
                    float flyerWidth = flyerSourceAsUrlSource.getImageWidth();
                    float flyerHeight = flyerSourceAsUrlSource.getImageHeight();
                    RectF areaRect = area.getRectF();
                    float scaleWidth = (float) flyerView.getWidth() / flyerWidth;
                    float scaleHeight = (float) flyerView.getHeight() / flyerHeight;

                    float left = areaRect.left * scaleWidth;
                    float top = areaRect.top * scaleHeight;
                    float right = areaRect.right * scaleWidth;
                    float bottom = areaRect.bottom * scaleHeight;

                    // If the area extends beyond the image, clip it.
                    left = Math.max(left, 0);
                    top = Math.max(top, 0);
                    right = Math.min(right, flyerView.getWidth());
                    bottom = Math.min(bottom, flyerView.getHeight());

                    outRect.set(left, top, right, bottom);
                }
            }
        }
    }

    /**
     * Convert between rect coordinate systems.
     *
     * @param flyerCropOut RectF to correct to change view rect to flyer rect
     * @return converted flyerCropOut rect
     */
    public RectF convertFlyerRect(RectF flyerCropOut) {
        // flyer rects use negative y
        float left = flyerCropOut.left;
        float right = flyerCropOut.right;
        float saveTop = flyerCropOut.top;
        // top becomes -top, and bottom becomes -top + (top - bottom) = -bottom, while left and
        // right are kept. Example: top 10, bottom 30 becomes top -10, bottom -30. The rect passed
        // in is changed in place and also returned.
        float top = saveTop - flyerCropOut.bottom;
        flyerCropOut.set(left, -saveTop, right, -saveTop + top);
        return flyerCropOut;
    }

    protected View createAdvertisementView(Context context,
                                           List<SFSource> flipps,
                                           @Nullable RectF padding,
                                           @Nullable ZoomScrollView scrollView,
                                           @Nullable StorefrontImageView.OnAreaClickListener clickListener,
                                           @Nullable StorefrontAnalyticsManager analyticsManager) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.image, null);
        StorefrontImageView advertisement = view.findViewById(R.id.item_cell_image);
        advertisement.setScaleType(ImageView.ScaleType.FIT_CENTER);
        advertisement.setAdjustViewBounds(true);
        advertisement.setImageData(flipps);
        advertisement.addAreaListener(clickListener);
        advertisement.addAreaListener(analyticsManager);
        if (scrollView != null) {
            scrollView.addOnZoomListener(advertisement);
        }
        setPadding(advertisement, padding);
        return view;
    }

    protected CollapsibleLinearLayout createCollapsibleLayout(Context context, @Nullable RectF margins,
                                                              @NonNull String triggerTitle) {
        CollapsibleLinearLayout layout = new CollapsibleLinearLayout(context);
        assignViewId(layout);
        setPadding(layout, margins);
        layout.setTriggerTitle(triggerTitle);
        return layout;
    }

    protected View createConstraintLayout(Context context, @Nullable RectF margins) {
        ConstraintLayout layout = new ConstraintLayout(context);
        ConstraintSet constraints = new ConstraintSet();
        layout.setConstraintSet(constraints);
        // The set is also kept as a tag so wrapInConstraintLayout can fetch it and add constraints
        // for the wrapped child.
        layout.setTag(R.id.storefront_linear_layout_constraints, constraints);
        setPadding(layout, margins);
        return layout;
    }

    /**
     * @param margins - A RectF containing margins for the new view only. Will include border width for children.
     */
    protected View createFlexboxLayout(Context c, int axis, SFFlexbox layout, @Nullable RectF margins,
                                       @Nullable BorderStyle borderStyle, @Nullable BackgroundStyle backgroundStyle) {
        LayoutInflater inflater = LayoutInflater.from(c);
        StorefrontFlexboxLayoutView flexboxLayoutView =
                (StorefrontFlexboxLayoutView) inflater.inflate(R.layout.storefront_flexbox_layout, null);
        FlexboxLayout flexbox = (FlexboxLayout) flexboxLayoutView.findViewById(R.id.flexbox_layout);
        // The border width is folded into the inner flexbox padding so children sit inside the
        // border. The border style itself is set on the outer view.
        if (borderStyle != null) {
            margins = BorderDrawer.Companion.addBorderWidthToPaddingRect(margins, borderStyle, false);
            flexboxLayoutView.setBorderStyle(borderStyle);
        }
        applyContainerStyleToView(flexboxLayoutView, backgroundStyle);

        flexbox.setLayoutParams(layout.getLayoutParamsForElement());
        // Lets children draw into the padding area.
        flexbox.setClipToPadding(false);

        // Axis 0 gives a row; any other value gives a column.
        if (axis == 0) {
            flexbox.setFlexDirection(FlexDirection.ROW);
        } else {
            flexbox.setFlexDirection(FlexDirection.COLUMN);
        }
        setPadding(flexbox, margins);
        List<SFBadge> badges = layout.getBadges();
        if (badges != null) {
            for (SFBadge badge : badges) {
                flexboxLayoutView.addBadge(badge);
            }
        }
        // Every flexbox created here gets this same id, so findViewById on a tree returns only the
        // first one.
        flexboxLayoutView.setId(FLEXBOX_LAYOUT_ID);
        return flexboxLayoutView;
    }

    protected View createImageView(Context context,
                                   List<SFSource> sources,
                                   @Nullable BorderStyle borderStyle,
                                   @Nullable List<SFBadge> badges,
                                   @Nullable BackgroundStyle backgroundStyle,
                                   @Nullable RectF margins,
                                   @Nullable ZoomScrollView zoomScrollView,
                                   @Nullable StorefrontImageView.OnAreaClickListener onAreaClickListener,
                                   @Nullable StorefrontImageView.ClipStateDelegate clipStateDelegate,
                                   @Nullable StorefrontImageView.MatchupDelegate matchupDelegate,
                                   @Nullable StorefrontAnalyticsManager analyticsManager) {
        ConstraintLayout view =
                (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.image, null);
        StorefrontImageView storefrontImage = view.findViewById(R.id.item_cell_image);
        storefrontImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        storefrontImage.setAdjustViewBounds(true);
        storefrontImage.setImageData(sources);
        storefrontImage.addAreaListener(onAreaClickListener);
        storefrontImage.addAreaListener(analyticsManager);
        storefrontImage.setClipStateDelegate(clipStateDelegate);
        storefrontImage.setMatchupDelegate(matchupDelegate);

        if (borderStyle != null) {
            // The border width is added to the image's padding. All padding ends up on the image
            // itself, not on the returned wrapper.
            margins = BorderDrawer.Companion.addBorderWidthToPaddingRect(margins, borderStyle, true);
            storefrontImage.setBorder(borderStyle);
        }

        if (badges != null) {
            for (SFBadge badge : badges) {
                storefrontImage.addBadge(badge);
            }
        }
        applyItemStyleToView(storefrontImage, backgroundStyle);
        // This must come after setImageData so it reflects the sources just set.
        SFSource referenceSource = storefrontImage.getCurrentSource();
        if (referenceSource instanceof SFFlyerSource) {
            SFFlyerSource it = (SFFlyerSource) referenceSource;
            List<SFArea> areas = it.getSortedAreas();
            if (areas == null || areas.isEmpty()) {
                // images without areas are hidden from accessibility services
                storefrontImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                // setFocusable(int) exists only from API 26 (Android O), so older versions skip
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    storefrontImage.setFocusable(View.NOT_FOCUSABLE);
                }
            }
        } else if (referenceSource instanceof SFUrlSourceV2) {
            SFUrlSourceV2 it = (SFUrlSourceV2) referenceSource;
            List<SFArea> areas = it.getAreas();
            if (areas == null || areas.isEmpty()) {
                // images without areas are hidden from accessibility services
                storefrontImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    storefrontImage.setFocusable(View.NOT_FOCUSABLE);
                }
            }
        }

        if (zoomScrollView != null) {
            // register this image to handle transformations.
            zoomScrollView.addOnZoomListener(storefrontImage);
        }
        setPadding(storefrontImage, margins);

        // The returned view is the inflated ConstraintLayout. The image inside it is found through
        // R.id.item_cell_image.
        return view;
    }

    protected View createItemAtom(Context context,
                                  @Nullable ZoomScrollView zoomScrollView,
                                  @Nullable StorefrontImageView.ClipStateDelegate clipStateDelegate,
                                  @Nullable StorefrontImageView.MatchupDelegate matchupDelegate,
                                  boolean useLayers) {
        View itemAtomView = LayoutInflater.from(context).inflate(R.layout.storefront_item_atom, null);
        StorefrontImageView image = itemAtomView.findViewById(R.id.item_cell_image);
        image.setClipStateDelegate(clipStateDelegate);
        image.setMatchupDelegate(matchupDelegate);
        if (zoomScrollView != null) {
            // register this image to handle transformations.
            zoomScrollView.addOnZoomListener(image);
        }
        // Forces software rendering on the four text views when requested. The image keeps its
        // default layer type.
        if (useLayers) {
            itemAtomView.findViewById(R.id.item_cell_sales_story).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemAtomView.findViewById(R.id.item_cell_price_text).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemAtomView.findViewById(R.id.item_cell_name_text).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemAtomView.findViewById(R.id.item_cell_pre_price_text).setLayerType(View.LAYER_TYPE_SOFTWARE,
                    null);
        }
        return itemAtomView;
    }

    /**
     * Creates layout parameters matching the type of the parent view.
     *
     * @param parentView parent view
     * @param width      the desired width
     * @param height     the desired height
     * @param margins    the margins for the child view.
     */
    protected ViewGroup.MarginLayoutParams createLayoutParameters(ViewGroup parentView, int width, int height,
                                                                  @Nullable RectF margins) {
        // Aspect ratio defined dimensions are converted to WRAP_CONTENT.
        if (width == -3)
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (height == -3)
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams params;
        // ScrollView and HorizontalScrollView are FrameLayout subclasses, so these branches yield
        // the same params type as the FrameLayout branch. Any parent type not listed throws.
        if (parentView instanceof ScrollView) {
            params = new FrameLayout.LayoutParams(width, height);
        } else if (parentView instanceof HorizontalScrollView) {
            params = new FrameLayout.LayoutParams(width, height);
        } else if (parentView instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(width, height);
        } else if (parentView instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(width, height);
        } else if (parentView instanceof ConstraintLayout) {
            params = new ConstraintLayout.LayoutParams(width, height);
        } else if (parentView instanceof FlexboxLayout) {
            params = new FlexboxLayout.LayoutParams(width, height);
        } else {
            throw new IllegalArgumentException("unknown parent type " + parentView);
        }
        if (margins != null) {
            // Margins are truncated to whole pixels; for example, 4.7 becomes 4.
            params.leftMargin = (int) margins.left;
            params.topMargin = (int) margins.top;
            params.rightMargin = (int) margins.right;
            params.bottomMargin = (int) margins.bottom;
        }
        return params;
    }

    /**
     * @param margins - A RectF containing margins for the new view only. Will include border width for children.
     */
    protected View createLinearLayout(Context c, SFLinearLayout layout, int axis, @Nullable RectF margins,
                                      @Nullable BorderStyle borderStyle, @Nullable BackgroundStyle backgroundStyle) {
        LayoutInflater inflater = LayoutInflater.from(c);
        StorefrontLinearLayoutView linearLayoutView = (StorefrontLinearLayoutView) inflater.inflate(R.layout.storefront_linear_layout,
                null);
        LinearLayout linearLayout =
                (LinearLayout) linearLayoutView.findViewById(R.id.linear_layout);
        if (borderStyle != null) {
            margins = BorderDrawer.Companion.addBorderWidthToPaddingRect(margins, borderStyle, false);
            linearLayoutView.setBorderStyle(borderStyle);
        }
        applyContainerStyleToView(linearLayoutView, backgroundStyle);

        linearLayout.setLayoutParams(layout.getLayoutParamsForElement());
        // The axis is passed straight to LinearLayout, where 0 is HORIZONTAL and 1 is VERTICAL.
        linearLayout.setOrientation(axis);
        setPadding(linearLayout, margins);
        List<SFBadge> badges = layout.getBadges();
        if (badges != null) {
            for (SFBadge badge : badges) {
                linearLayoutView.addBadge(badge);
            }
        }
        // Every linear layout created here gets this same id, so findViewById on a tree returns
        // only the first one.
        linearLayoutView.setId(LINEAR_LAYOUT_ID);
        return linearLayoutView;
    }

    protected View createScrollView(Context context, int axis, @Nullable RectF margins) {
        FrameLayout scrollLayout;
        // Axis 0 scrolls horizontally; any other value scrolls vertically.
        if (axis != 0) {
            scrollLayout = new ScrollView(context);
        } else {
            scrollLayout = new HorizontalScrollView(context);
        }
        assignViewId(scrollLayout);
        setPadding(scrollLayout, margins);
        return scrollLayout;
    }

    public View createStoreFrontView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.storefront_root_view, null);
    }

    /**
     * @param margins - may be null.
     */
    protected View createTextView(Context context, String text, @Nullable RectF margins, boolean useLayerHint) {
        TextView textView = new TextView(context);
        textView.setText(text);
        if (useLayerHint)
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setPadding(textView, margins);
        return textView;
    }

    /**
     * Find the view with the given item id, if any, within a view hierarchy.
     *
     * @param rootView view to search, typically the result of {@link #createStoreFrontView(Context)}
     * @param itemId   itemId or null
     * @param source   the source to match
     * @return the view or null if not found or itemId or rootView were null
     */
    public View findViewWithItemId(@Nullable View rootView, Long itemId, ItemSource source) {
        if (itemId == null || rootView == null) {
            return null;
        }

        // The view's own tag is checked before its children, so a tagged outer view wins over a
        // tagged descendant. The search is depth first and returns the first match.
        Object idTag = rootView.getTag(R.id.storefront_view_item_ids_tag);
        if (idTag != null && idTag instanceof List) {
            for (Object attributesCandidate : (List<?>) idTag) {
                if (!(attributesCandidate instanceof ItemAttributes)) {
                    continue;
                }
                ItemAttributes attributes = (ItemAttributes) attributesCandidate;
                // Item ids are stored as strings, so a non-numeric id throws NumberFormatException
                // here. A match also needs the same source, compared by reference.
                if (Long.parseLong(attributes.getItemId()) == itemId) {
                    ItemSource id_source = attributes.getItemSource();
                    if (id_source == source) {
                        return rootView;
                    }
                }
            }
        }

        if (rootView instanceof ViewGroup) {
            return findViewWithItemIdInChildren((ViewGroup) rootView, itemId, source);
        }
        return null;
    }

    /**
     * Return the debug ID view tag for the given view if it exists.
     *
     * @param view - View
     * @return debug ID or null
     */
    public String getDebugId(@Nullable View view) {
        if (view == null)
            return null;
        // The tag is cast to String, so a tag of another type under this key throws
        // ClassCastException.
        return (String) view.getTag(R.id.storefront_wayfinder_debug_id);
    }

    protected List<ItemAttributes> getItemIdsForElement(SFElement el) {
        List<ItemAttributes> itemAttributes = null;
        if (el instanceof SFItemAtomV1) {
            itemAttributes = getItemListForItemAtomV1((SFItemAtomV1) el);
        } else if (el instanceof SFItemAtomV2) {
            itemAttributes = getItemListForItemAtomV2((SFItemAtomV2) el);
        } else if (el instanceof SFImageV1) {
            itemAttributes = getItemListForImage((SFImageV1) el);
        } else if (el instanceof SFImageV2) {
            itemAttributes = getItemListForImage((SFImageV2) el);
        }
        return itemAttributes;
    }

    protected List<ItemAttributes> getItemListForFlyerSource(SFFlyerSource source) {
        if (source == null)
            return null;
        List<SFArea> areas = source.getAreas();
        // An empty area list yields null, not an empty list, so callers treat both the same way.
        if (areas == null || areas.isEmpty())
            return null;
        List<ItemAttributes> attributes = new ArrayList<>();
        // One entry per area, in the order getAreas returns them.
        for (SFArea area : areas) {
            attributes.add(area.getItemAttributes());
        }
        return attributes;
    }

    protected List<ItemAttributes> getItemListForImage(SFImage image) {
        if (image == null)
            return null;
        List<SFSource> sources = image.getSources();
        if (sources == null || sources.isEmpty()) {
            return null;
        }

        // Only the first source is consulted. Item ids come only from a flyer source; other types
        // give null.
        SFSource source = sources.get(0);

        if (source instanceof SFFlyerSource) {
            return getItemListForFlyerSource((SFFlyerSource) source);
        }
        return null;
    }

    protected List<ItemAttributes> getItemListForItemAtomV1(SFItemAtomV1 atom) {
        if (atom == null)
            return null;
        List<ItemAttributes> attributes = new ArrayList<>();
        attributes.add(atom.getItemAttributes());
        return attributes;
    }

    protected List<ItemAttributes> getItemListForItemAtomV2(SFItemAtomV2 atom) {
        if (atom == null)
            return null;
        List<ItemAttributes> attributes = new ArrayList<>();
        attributes.add(atom.getItemAttributes());
        return attributes;
    }

    /**
     * Returns the location of the given view as the sum of the left and top coordinates of the view and all of
     * its ancestors.
     *
     * @param view view for which to determine the location
     * @param inOutLocation an array of 2 integers in which to place the results
     */
    public void getLocationInLayout(@NonNull View view, @Size(value = 2) int[] inOutLocation) {
        if (inOutLocation == null || inOutLocation.length < 2) {
            throw new IllegalArgumentException("inOutLocation must be an array of two integers");
        }
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        }

        // The array is reset, so any values passed in are discarded despite the in/out name.
        inOutLocation[1] = 0;
        inOutLocation[0] = 0;

        // traverse hierarchy to reach the view root, adding each offset
        float[] transformed = new float[]{inOutLocation[0], inOutLocation[1]};
        transformed[0] += view.getLeft();
        transformed[1] += view.getTop();

        ViewParent ancestor = view.getParent();
        // The loop stops at the first parent that is not a View, such as the view root.
        while (ancestor instanceof View) {
            View realAncestor = (View) ancestor;
            transformed[0] += realAncestor.getLeft();
            transformed[1] += realAncestor.getTop();
            ancestor = realAncestor.getParent();
        }
        inOutLocation[0] = Math.round(transformed[0]);
        inOutLocation[1] = Math.round(transformed[1]);
    }

    public StoreFront parseStorefront(InputStream inputStream) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect the encoding from the stream.
        parser.setInput(inputStream, null);
        // Moves to the root start tag so StoreFront reads from the root element. This throws if
        // the document does not begin with a tag.
        parser.nextTag();
        return new StoreFront(parser);
    }

    /**
     * Set the debug ID view tag for the given view. Null or empty debug IDs are ignored.
     *
     * @param view - View
     */
    public void setDebugId(@Nullable View view, @Nullable String debugId) {
        // Because empty ids are ignored, an existing debug id cannot be cleared through this
        // method.
        if (view == null || TextUtils.isEmpty(debugId))
            return;
        view.setTag(R.id.storefront_wayfinder_debug_id, debugId);
    }

    /**
     * Define simple version of setPadding to be used.
     *
     * @param view        - View
     * @param paddingRect - RectF
     */
    protected void setPadding(@NonNull View view, @Nullable RectF paddingRect) {
        // A null rect keeps the view's current padding. Values are truncated to whole pixels.
        if (paddingRect != null) {
            view.setPadding((int) paddingRect.left, (int) paddingRect.top, (int) paddingRect.right, (int)
                    paddingRect.bottom);
        }
    }

    protected void tagViewWithItemId(View view, SFElement el) {
        List<ItemAttributes> itemIds = getItemIdsForElement(el);
        // A null or empty list leaves any existing tag in place instead of clearing it.
        if (itemIds != null && !itemIds.isEmpty()) {
            view.setTag(R.id.storefront_view_item_ids_tag, itemIds);
        }
    }

    /**
     * Assigns a generated id to the view.
     *
     * @param view view to assign the id to
     */
    private void assignViewId(View view) {
        // Ids from View.generateViewId do not clash with the ids generated for resources.
        view.setId(View.generateViewId());
    }

    /**
     * Wraps the provided view in a ConstraintLayout so its dimensions can be constrained, e.g. by aspect ratio.
     *
     * @param child        - The child view that needs wrapping.
     * @param width        - The desired width of the view.
     * @param height       - The desired height of the view.
     * @param aspectRatio  - The desired aspect ratio of the view
     * @return ConstraintLayout - A ConstraintLayout view that wraps the desired view
     */
    private View wrapInConstraintLayout(View child, int width, int height, double aspectRatio) {
        ConstraintLayout outerLayout = (ConstraintLayout) createConstraintLayout(child.getContext(), null);
        ConstraintSet constraint = (ConstraintSet) outerLayout.getTag(R.id.storefront_linear_layout_constraints);
        // Constraints are keyed by the child's id, so the child needs an id before it is wrapped.
        // -1 pins both edges to the parent, -2 adds no constraint and leaves wrap content, -3
        // takes the size from the ratio, and any other value is a fixed size in pixels.
        switch (width) {
            case -1:
                // fill the parent horizontally
                constraint.connect(child.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
                constraint.connect(child.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
                break;
            case -2:
                break;
            case -3:
                // width derived from the aspect ratio
                constraint.setDimensionRatio(child.getId(), Double.toString(aspectRatio));
                constraint.constrainDefaultHeight(child.getId(), ConstraintSet.MATCH_CONSTRAINT_SPREAD);
                break;
            default:
                constraint.constrainWidth(child.getId(), width);
                break;
        }

        switch (height) {
            case -1:
                // fill the parent vertically
                constraint.connect(child.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                constraint.connect(child.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                break;
            case -2:
                break;
            case -3:
                // For an aspect ratio defined height, flip the aspectRatio back.
                if (aspectRatio != 0) {
                    // The ratio is given as width over height, so a derived height uses the
                    // reciprocal. For example, 2.0 becomes "0.5". A ratio of 0 is passed on
                    // unchanged rather than becoming infinity.
                    aspectRatio = 1 / aspectRatio;
                }
                constraint.setDimensionRatio(child.getId(), Double.toString(aspectRatio));
                constraint.constrainDefaultWidth(child.getId(), ConstraintSet.MATCH_CONSTRAINT_SPREAD);
                break;
            default:
                constraint.constrainHeight(child.getId(), height);
                break;
        }
        // createLayoutParameters turns -3 into WRAP_CONTENT. The constraint set, not these params,
        // is what applies the ratio.
        outerLayout.addView(child, createLayoutParameters(outerLayout, width, height, null));

        return outerLayout;
    }

    View createItemAtomV2Layout(SFItemAtomV2 itemAtom, Context context, @Nullable BorderStyle borderStyle,
                                @Nullable BackgroundStyle backgroundStyle, @Nullable ZoomScrollView scrollView,
                                @Nullable StorefrontImageView.ClipStateDelegate clipStateDelegate,
                                @Nullable StorefrontImageView.MatchupDelegate matchupDelegate,
                                @Nullable RectF padding, boolean releaseHelper) {
        SFItemAtomV2.ImagePosition imagePosition = itemAtom.getImagePosition();
        int layoutId;
        // A missing or unrecognised position falls back to the image-on-top layout.
        if (imagePosition == null || imagePosition == SFItemAtomV2.ImagePosition.IMAGE_TOP) {
            layoutId = R.layout.storefront_item_atom_v2_image_top;
        } else if (imagePosition == SFItemAtomV2.ImagePosition.IMAGE_LEFT) {
            layoutId = R.layout.storefront_item_atom_v2_image_left;
        } else if (imagePosition == SFItemAtomV2.ImagePosition.IMAGE_RIGHT) {
            layoutId = R.layout.storefront_item_atom_v2_image_right;
        } else {
            layoutId = R.layout.storefront_item_atom_v2_image_top;
        }
        ItemAtomV2Layout itemAtomLayout = (ItemAtomV2Layout) LayoutInflater.from(context).inflate(layoutId, null);

        // Padding is applied only when a border style is given; without one, the padding argument
        // is ignored. With a border but no padding, 8 on each side is used before the border width
        // is added.
        if (borderStyle != null) {
            if (padding == null) {
                // default padding around the border
                padding = new RectF(8.0F, 8.0F, 8.0F, 8.0F);
            }
            padding = BorderDrawer.Companion.addBorderWidthToPaddingRect(padding, borderStyle, false);
            setPadding(itemAtomLayout, padding);
            itemAtomLayout.setBorderStyle(borderStyle);
        }

        StorefrontImageView image =
                (StorefrontImageView) itemAtomLayout.findViewById(R.id.item_cell_image);
        image.setClipStateDelegate(clipStateDelegate);
        image.setMatchupDelegate(matchupDelegate);
        if (scrollView != null) {
            // register this image to handle transformations.
            scrollView.addOnZoomListener(image);
        }

        if (releaseHelper) {
            itemAtomLayout.findViewById(R.id.item_atom_text_1).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemAtomLayout.findViewById(R.id.item_atom_text_2).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemAtomLayout.findViewById(R.id.item_atom_text_3).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemAtomLayout.findViewById(R.id.item_atom_text_4).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            itemAtomLayout.findViewById(R.id.item_atom_text_5).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        List<SFBadge> badges = itemAtom.getBadges();
        if (badges != null) {
            for (SFBadge badge : badges) {
                itemAtomLayout.addBadge(badge);
            }
        }
        applyItemStyleToView(itemAtomLayout, backgroundStyle);
        return itemAtomLayout;
    }

    /**
     * Helper method for {@link #findViewWithItemId(View, Long, ItemSource)} to perform recursion on children.
     *
     * @param viewGroup viewGroup to look in
     * @param itemId    itemId to look for.
     * @param source    source of the itemId.
     * @return the first matching view among the children or null if none matches
     */
    private View findViewWithItemIdInChildren(ViewGroup viewGroup, Long itemId, ItemSource source) {
        // Children are tried in index order, and the first hit is returned.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = findViewWithItemId(viewGroup.getChildAt(i), itemId, source);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

}
