/*
 * Turns a parsed storefront into a scrollable Android view tree. The constructor keeps the
 * storefront and context and, when a context is given, starts downloading the storefront's fonts.
 * The setters collect an optional header, footer, listeners, delegates and holder lists, and
 * build() reads all of them, so they must be set before it runs. build() asks the SFML helper for
 * a zoomable scroll view, puts a white frame inside it and fills that frame by walking the
 * storefront body with addLayoutElements. That method creates one view per element and recurses
 * into nested layouts, and the header and footer are placed afterwards inside the first built
 * layout.
 */
package com.fenrolor.sfml.helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.CollapsibleLayout;
import com.fenrolor.sfml.FontMappedSFTextV2;
import com.fenrolor.sfml.ItemAttributesV2;
import com.fenrolor.sfml.SFAdvertisement;
import com.fenrolor.sfml.SFElement;
import com.fenrolor.sfml.SFFlexbox;
import com.fenrolor.sfml.SFImage;
import com.fenrolor.sfml.SFImageV2;
import com.fenrolor.sfml.SFItemAtomV1;
import com.fenrolor.sfml.SFItemAtomV2;
import com.fenrolor.sfml.SFLayout;
import com.fenrolor.sfml.SFLinearLayout;
import com.fenrolor.sfml.SFSource;
import com.fenrolor.sfml.SFTextV1;
import com.fenrolor.sfml.SFTextV2;
import com.fenrolor.sfml.StoreFront;
import com.fenrolor.sfml.customFonts.repository.FontRepository;
import com.fenrolor.sfml.customFonts.retrofit.RetrofitProvider;
import com.fenrolor.sfml.styles.BackgroundStyle;
import com.fenrolor.sfml.styles.BorderStyle;
import com.fenrolor.sfml.styles.SFStyle;
import com.fenrolor.sfml.views.CollapsibleLinearLayout;
import com.fenrolor.sfml.views.StorefrontImageView;
import com.fenrolor.sfml.views.StorefrontItemAtomV2ViewHolder;
import com.fenrolor.sfml.views.StorefrontItemAtomViewHolder;
import com.fenrolor.sfml.views.StorefrontLinearLayoutView;
import com.fenrolor.sfml.views.ZoomScrollView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class StorefrontViewBuilder {

    /**
     * Caller-supplied list that receives each V1 item-atom holder in the order elements are
     * visited; when it is null, holders are still created and bound but not kept anywhere.
     */
    private List<StorefrontItemAtomViewHolder> itemAtomViewHolders;
    /**
     * Same as the V1 list, for V2 item-atom holders; appended to and never cleared, so one list
     * reused across builds collects holders from each build.
     */
    @Nullable
    private List<StorefrontItemAtomV2ViewHolder> itemAtomV2ViewHolders;

    private StoreFront storefront;
    private Context context;
    /**
     * Fetched in build(), not in the constructor, and addLayoutElements reads it, so build() must
     * run before any element is created.
     */
    private SFMLHelper sfmlHelper;
    /**
     * Created only when the constructor gets a non-null context; besides downloading fonts it maps
     * typefaces for V2 item-atom text, so that branch needs it to exist.
     */
    private FontRepository fontRepository;

    @Nullable
    private ImageView headerView;

    @Nullable
    private View footerView;

    @Nullable
    private StorefrontImageView.OnAreaClickListener areaClickListener;

    @Nullable
    private StorefrontAnalyticsManager analyticsManager;

    @Nullable
    private StorefrontImageView.ClipStateDelegate clipStateDelegate;

    @Nullable
    private StorefrontItemAtomViewHolder.ItemAtomClickListener itemAtomClickListener;

    @Nullable
    private StorefrontImageView.MatchupDelegate matchupDelegate;

    @Nullable
    private StorefrontItemAtomV2ViewHolder.ItemAtomClickListener itemAtomV2ClickListener;

    /**
     * Font downloads are started here, before any setter or build() runs; with a null context no
     * repository is created and no downloads start.
     */
    public StorefrontViewBuilder(Context context, StoreFront storefront) {
        this.context = context;
        this.storefront = storefront;

        if (this.context != null) {
            fontRepository = new FontRepository(
                HelperManager.getService(StylesHelper.class),
                HelperManager.getService(StreamToFileHelper.class),
                HelperManager.getService(RetrofitProvider.class),
                this.context);
            fontRepository.downloadAllFontsInParsedStorefront(storefront);
        }

    }

    /**
     * Returns the scroll view itself. Body elements are added first because the header and footer
     * go into a LinearLayout that only exists once addLayoutElements has built the body's first
     * element.
     */
    public ViewGroup build() {

        sfmlHelper = HelperManager.getService(SFMLHelper.class);

        ZoomScrollView storefrontView = (ZoomScrollView) sfmlHelper.createStoreFrontView(context);
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        storefrontView.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        addLayoutElements(layout, storefront.getBody(), storefrontView);

        if (headerView != null) {
            // The scroll view's first child is the white frame added above, and its first child is
            // the first body element; that element must be a StorefrontLinearLayoutView whose own
            // first child is a LinearLayout for these casts to hold, while an empty body leaves
            // the frame childless and skips the header.
            FrameLayout frameLayout = ((FrameLayout) storefrontView.getChildAt(0));
            if (frameLayout != null && frameLayout.getChildAt(0) != null) {
                LinearLayout outerLayout = (LinearLayout) ((StorefrontLinearLayoutView) frameLayout.getChildAt(0)).getChildAt(
                    0);
                if (outerLayout != null) {
                    // Index 0 puts the header above every body element, including ones added by
                    // nested calls.
                    outerLayout.addView(headerView, 0);
                }
            }
        }

        if (footerView != null) {
            FrameLayout frameLayout = ((FrameLayout) storefrontView.getChildAt(0));
            if (frameLayout != null && frameLayout.getChildAt(0) != null) {
                LinearLayout outerLayout = (LinearLayout) ((StorefrontLinearLayoutView) frameLayout.getChildAt(0)).getChildAt(
                    0);
                if (outerLayout != null) {
                    // Appended with no index, so the footer follows all body elements already in
                    // that layout.
                    outerLayout.addView(footerView);
                }
            }
        }

        return storefrontView;
    }

    /**
     * Each setter only stores its argument and returns this for chaining; the value takes effect
     * at the next build().
     */
    @Deprecated
    public StorefrontViewBuilder setHeaderView(@Nullable ImageView headerView) {
        this.headerView = headerView;
        return this;
    }

    public StorefrontViewBuilder setFooterView(@Nullable View footerView) {
        this.footerView = footerView;
        return this;
    }

    public StorefrontViewBuilder setAreaClickListener(@Nullable StorefrontImageView.OnAreaClickListener listener) {
        areaClickListener = listener;
        return this;
    }

    public StorefrontViewBuilder setAnalyticsManager(@Nullable StorefrontAnalyticsManager manager) {
        analyticsManager = manager;
        return this;
    }

    public StorefrontViewBuilder setClipStateDelegate(@Nullable StorefrontImageView.ClipStateDelegate delegate) {
        clipStateDelegate = delegate;
        return this;
    }

    public StorefrontViewBuilder setItemAtomClickListener(@Nullable StorefrontItemAtomViewHolder.ItemAtomClickListener listener) {
        itemAtomClickListener = listener;
        return this;
    }

    public StorefrontViewBuilder setMatchupDelegate(@Nullable StorefrontImageView.MatchupDelegate delegate) {
        matchupDelegate = delegate;
        return this;
    }

    public StorefrontViewBuilder setItemAtomV2ClickListener(
        @Nullable StorefrontItemAtomV2ViewHolder.ItemAtomClickListener listener) {
        itemAtomV2ClickListener = listener;
        return this;
    }

    public StorefrontViewBuilder setItemAtomViewHolderStorage(
        @Nullable List<StorefrontItemAtomViewHolder> viewHolderList) {
        itemAtomViewHolders = viewHolderList;
        return this;
    }

    public StorefrontViewBuilder setItemAtomV2ViewHolderStorage(@Nullable
        List<StorefrontItemAtomV2ViewHolder> v2ViewHolderList) {
        itemAtomV2ViewHolders = v2ViewHolderList;
        return this;
    }

    /**
     * Adds the elements of layout to toGroup in order, one view per recognised type, and recurses
     * when an element is itself a layout. A null layout adds nothing, and an element of an
     * unlisted type leaves child null, so it is skipped together with anything nested in it.
     */
    private void addLayoutElements(ViewGroup toGroup, @Nullable SFLayout layout, ZoomScrollView storefrontView) {
        if (layout == null) {
            return;
        }

        List<SFElement> elements = layout.getElements();

        for (SFElement element : elements) {
            View child = null;
            // The branches are tested in order and the first match wins, which is why the flexbox
            // branch sits before the plain linear-layout branch.
            if (element instanceof CollapsibleLayout) {
                CollapsibleLayout collapsibleLayout = (CollapsibleLayout) element;
                // Only the title, exposed title, collapse type and icon are set here; nested
                // elements are added by the recursion below when the element is an SFLayout.
                CollapsibleLinearLayout collapsibleLinearLayout = sfmlHelper.createCollapsibleLayout(toGroup.getContext(),
                    element.getPadding(), collapsibleLayout.getTitle());
                collapsibleLinearLayout.setExposeTriggerTitle(collapsibleLayout.getExposedTitle());
                collapsibleLinearLayout.setCollapseType(collapsibleLayout.getCollapseType());
                collapsibleLinearLayout.setIcon(collapsibleLayout.getIcon(), collapsibleLayout.getIconUrl());
                child = collapsibleLinearLayout;
            } else if (element instanceof SFItemAtomV1) {
                SFItemAtomV1 atom = (SFItemAtomV1) element;
                child = sfmlHelper.createItemAtom(toGroup.getContext(), storefrontView, clipStateDelegate, matchupDelegate,
                    true);
                StorefrontItemAtomViewHolder viewHolder = new StorefrontItemAtomViewHolder(child);
                // Two click listeners are attached, the caller's item-atom listener and the
                // analytics manager, both taken as stored, so either may be null; bind() runs
                // last, after every setter.
                viewHolder.newBinderInstance()
                    .setItemAttributes(atom.getItemAttributes())
                    .addClickListener(itemAtomClickListener)
                    .addClickListener(analyticsManager)
                    .setImageSources(atom.getSources())
                    .setName(atom.getName())
                    .setPrice(atom.getPrice())
                    .setPrePrice(atom.getPrePrice())
                    .setSalesStory(atom.getSalesStory())
                    .setPostPrice(atom.getPostPrice())
                    .bind();
                if (itemAtomViewHolders != null) {
                    itemAtomViewHolders.add(viewHolder);
                }
            } else if (element instanceof SFItemAtomV2) {
                SFItemAtomV2 atom = (SFItemAtomV2)element;

                // A null style id, or one the StylesHelper does not resolve, leaves border and
                // background null and the view is built without them; the flexbox, linear-layout
                // and V2 image branches repeat this lookup.
                String styleId = atom.getStyleId();
                BorderStyle borderStyle = null;
                BackgroundStyle backgroundStyle = null;
                if (styleId != null) {
                    StylesHelper stylesHelper = HelperManager.getService(StylesHelper.class);
                    SFStyle style = stylesHelper.getStyle(styleId);
                    if (style != null) {
                        borderStyle = style.getBorderStyle();
                        backgroundStyle = style.getBackgroundStyle();
                    }
                }

                // Starts as an empty list so the binder gets a list even when the atom has no text
                // children.
                ArrayList<FontMappedSFTextV2> fontMappedSFTextV2s = new ArrayList<>();
                List<SFTextV2> children = atom.getTextChildren();
                if (children != null) {
                    fontMappedSFTextV2s = fontRepository.mapTypeface(children);
                }


                child = sfmlHelper.createItemAtomV2Layout(atom, toGroup.getContext(), borderStyle, backgroundStyle,
                        storefrontView, clipStateDelegate, matchupDelegate, element.getPadding(), true);

                StorefrontItemAtomV2ViewHolder viewHolder = new StorefrontItemAtomV2ViewHolder(child);
                viewHolder.newBinderInstance()
                    .setItemAttributes((ItemAttributesV2) atom.getItemAttributes())
                    .addClickListener(itemAtomV2ClickListener)
                    .addClickListener(analyticsManager)
                    .setImageAttributes(atom.getImageHeight(), atom.getImageWidth(), atom.getImageUrl())
                    .setTextAtoms(fontMappedSFTextV2s)
                    .bind();
                if (itemAtomV2ViewHolders != null) {
                    itemAtomV2ViewHolders.add(viewHolder);
                }
            } else if (element instanceof SFFlexbox) {
                SFFlexbox flexbox = (SFFlexbox) element;

                String styleId = flexbox.getStyleId();
                BorderStyle borderStyle = null;
                BackgroundStyle backgroundStyle = null;
                if (styleId != null) {
                    StylesHelper stylesHelper = HelperManager.getService(StylesHelper.class);
                    SFStyle style = stylesHelper.getStyle(styleId);
                    if (style != null) {
                        borderStyle = style.getBorderStyle();
                        backgroundStyle = style.getBackgroundStyle();
                    }
                }

                // The orientation is read through an SFLinearLayout cast, while the flexbox
                // element itself is passed for the rest of the setup.
                child = sfmlHelper.createFlexboxLayout(toGroup.getContext(), ((SFLinearLayout) element).getOrientation(),
                        flexbox, element.getPadding(), borderStyle, backgroundStyle);
            } else if (element instanceof SFLinearLayout) {
                SFLinearLayout linearLayout = (SFLinearLayout) element;

                String styleId = linearLayout.getStyleId();
                BorderStyle borderStyle = null;
                BackgroundStyle backgroundStyle = null;
                if (styleId != null) {
                    StylesHelper stylesHelper = HelperManager.getService(StylesHelper.class);
                    SFStyle style = stylesHelper.getStyle(styleId);
                    if (style != null) {
                        borderStyle = style.getBorderStyle();
                        backgroundStyle = style.getBackgroundStyle();
                    }
                }

                child = sfmlHelper.createLinearLayout(toGroup.getContext(), linearLayout,
                        linearLayout.getOrientation(), element.getPadding(), borderStyle, backgroundStyle);
            } else if (element instanceof SFImage) {
                SFImage image = (SFImage) element;
                List<SFSource> sources = image.getSources();

                BorderStyle borderStyle = null;
                BackgroundStyle backgroundStyle = null;
                // Plain images keep an empty badge list and no style; only SFImageV2 supplies a
                // style id and badges.
                List badges = new ArrayList<>();
                if (image instanceof SFImageV2) {
                    SFImageV2 imageV2 = (SFImageV2) image;
                    String styleId = imageV2.getStyleId();
                    if (styleId != null) {
                        StylesHelper stylesHelper = HelperManager.getService(StylesHelper.class);
                        SFStyle style = stylesHelper.getStyle(styleId);
                        if (style != null) {
                            borderStyle = style.getBorderStyle();
                            backgroundStyle = style.getBackgroundStyle();
                        }
                    }
                    badges = imageV2.getBadges();
                }

                child = sfmlHelper.createImageView(toGroup.getContext(), sources, borderStyle, badges, backgroundStyle,
                    element.getPadding(), storefrontView, areaClickListener, clipStateDelegate, matchupDelegate,
                    analyticsManager);
            } else if (element instanceof SFAdvertisement) {
                SFAdvertisement advertisement = (SFAdvertisement) element;
                List<SFSource> sources = advertisement.getSources();
                // Advertisements get the area listener and analytics manager but, unlike images,
                // no clip-state or matchup delegate and no style.
                child = sfmlHelper.createAdvertisementView(toGroup.getContext(), sources, element.getPadding(),
                        storefrontView, areaClickListener, analyticsManager);
            } else if (element instanceof SFTextV1) {
                // SFTextV1 supplies its string through getText() and SFTextV2 through getValue();
                // both become the same kind of helper text view, with no font mapping here.
                child = sfmlHelper.createTextView(toGroup.getContext(), ((SFTextV1) element).getText(),
                        element.getPadding(), true);
            } else if (element instanceof SFTextV2) {
                child = sfmlHelper.createTextView(toGroup.getContext(), ((SFTextV2) element).getValue(),
                        element.getPadding(), true);
            }

            // The helper anchors and tags the view from the element before adding it to toGroup,
            // so both are in place when it is attached.
            if (child != null) {
                sfmlHelper.anchorView(child, element);
                sfmlHelper.tagViewWithItemId(child, element);
                sfmlHelper.addView(toGroup, child, element);

                // Recursion needs both a ViewGroup and an SFLayout element; a wrapper view is
                // first replaced by its inner layout so nested elements land inside the real
                // container.
                if (child instanceof ViewGroup && element instanceof SFLayout) {
                    ViewGroup nextView = (ViewGroup) child;
                    // Linear layouts are wrapped; descend into the inner LinearLayout
                    if (child.getId() == 100) {
                        // The loop does not stop at the first match, so if several LinearLayout
                        // children exist the last one becomes the target.
                        for (int i = 0; i < nextView.getChildCount(); i++) {
                            View nextChild = nextView.getChildAt(i);
                            if (nextChild instanceof LinearLayout) {
                                nextView = (ViewGroup) nextChild;
                                // child is reassigned as well, so the flexbox id check below tests
                                // the inner view rather than the wrapper.
                                child = nextChild;
                            }
                        }
                    }
                    // Flexbox layouts are wrapped; descend into the inner FlexboxLayout
                    if (child.getId() == 101) {
                        for (int i = 0; i < nextView.getChildCount(); i++) {
                            View nextChild = nextView.getChildAt(i);
                            if (nextChild instanceof FlexboxLayout) {
                                nextView = (ViewGroup) nextChild;
                            }
                        }
                    }
                    // Depth-first: all of a nested layout's elements are added before the next
                    // sibling element, which also fixes the order of holders in the storage lists.
                    addLayoutElements(nextView, (SFLayout) element, storefrontView);
                }
            }
        }

    }

}
