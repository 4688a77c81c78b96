/*
 * Binds one product card in a RecyclerView list and turns taps on it into callbacks to optional
 * listeners. A generic Builder gathers flags, listeners and a layout, and the protected
 * constructor inflates that layout, caches child views and strings, and attaches a
 * ProductViewHolderPresenter. Each bind call stores per-row state, then bindInternal asks the
 * presenter to bind the title, price, second line, inventory, tags, quantity, accessibility text
 * and ratings. The presenter answers through the ProductViewHolderContract.View methods here. Card
 * taps, list-icon taps, stepper changes and delete taps go to the matching listener with the
 * holder's current adapter position.
 */
package com.taltelin.mobile.product.view.components.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.design.GlideApp;
import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.design.components.KdsTag;
import com.taltelin.design.extensions.ColorExtensionsKt;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.FulfillmentDetail;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.krogerabacus.Abacus;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.product.view.R;
import com.taltelin.mobile.product.view.components.cart.FulfillmentMapper;
import com.taltelin.mobile.product.view.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;
import com.taltelin.mobile.product.view.components.recyclerview.contract.ProductViewHolderContract;
import com.taltelin.mobile.product.view.components.recyclerview.presenter.ProductViewHolderPresenter;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;
import com.taltelin.mobile.ui.util.AccessibilityUtil;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.viewmodel.ProductInventoryViewModel;
import com.taltelin.mobile.viewmodel.ProductPriceViewModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * The View Holder for Products.
 */

public class ProductViewHolder extends RecyclerView.ViewHolder
        implements ProductViewHolderContract.View {

    /**
     * Also used as the default layout that Builder.getDefaultLayout returns, so an adapter can use
     * this one int both as the view type and as the layout to inflate.
     */
    public static final int ITEM_VIEW_TYPE_PRODUCT = R.layout.product_card_view;
    /**
     * Icon keys compared in showQuantityLimitTag; an icon name that matches neither key leaves the
     * tag's icon unchanged.
     */
    private static final String WARNING_ICON ="warning";
    private static final String TAGS_ICON ="tags";
    private static final String PERIOD = ".";


    /**
     * @see ViewOptionsListener
     */
    private final ViewOptionsListener viewOptionsListener;

    /**
     * May be null, in which case a tap on the total cart quantity in the inventory view does
     * nothing.
     */
    private final TotalCartQuantityListener totalCartQuantityListener;

    /**
     * The final flags and listeners from here down are copied from the Builder once, in the
     * constructor, so a card that needs a different mode needs a new holder.
     */
    protected final boolean excludeMostRelevantCoupons;
    protected final MostRelevantCouponActionListener mostRelevantCouponActionListener;
    private final boolean showPrice;
    private final boolean showQuantity;
    private final boolean animateButton;
    private final boolean showProductCategory;
    private final boolean showOnlyAisleLocation;
    private final boolean addToList;
    private final boolean showLocationIcon;
    protected final boolean inStoreMode;
    private final boolean isFromCartFlow;
    protected final boolean fromModifyOrder;
    private final boolean showAisleLocation;
    private final boolean showPromotionalBanner;
    private final boolean isFromCartSearchFlow;
    private final boolean showFulfillmentAvailableMessage;
    private final DeleteProductListener deleteProductListener;
    final ConfigurationManager configurationManager;
    /**
     * Created at the end of the constructor and attached to this view; any bind call relies on it.
     */
    private final ProductViewHolderContract.Presenter presenter;
    final ConfigurationComponent config;
    /**
     * @see ItemPressListener
     */
    final ItemPressListener pressListener;
    final Abacus abacus;

    protected ProductPriceView priceView;
    /**
     * Starts from the Builder value (null by default). modifyFulfillmentType replaces it, and each
     * bindInternal passes the current value to the presenter's inventory binding.
     */
    private FulfillmentType fulfillmentType;
    private View priceChangeAlertIcon;
    /**
     * Recomputed by bind(EnrichedProduct, ModalityType) from the fulfillment details; otherwise it
     * keeps the Builder value.
     */
    private boolean isOutOfStock;
    private boolean isShipOnly;
    /**
     * Read on every bindInternal, so setCategoryShownBeforeAisle must be called before bind to
     * affect that bind.
     */
    private boolean categoryFirst = false;
    private boolean displayedOnMap;
    private boolean hideStoreBasedFeatures;
    private boolean isStockQtyEnabled;
    /**
     * Set only by the two-argument bind; the one-argument bind and list-icon rebinds reuse the
     * last value, which is null if it was never set.
     */
    private ModalityType modalityFromSearch;

    protected TextView title;
    protected TextView size;
    private TextView secondLine;
    private TextView sellerInformation;
    private TextView saveNowTag;

    private KdsTag quantity_tag;
    private KdsBadgeButton productListIconView;

    /**
     * Resolved once from a theme attribute; it tints the location icon and the second line only
     * when displayedOnMap is set.
     */
    @ColorInt private int inkActionColor;
    /**
     * These three views may be absent from the inflated layout, so findViewById returns null and
     * every use checks for it.
     */
    @Nullable protected TextView unavailableReasonMsg;
    @Nullable ImageView productLocationIcon;
    @Nullable private KdsRatingBar ratingsAndReviews;

    private ImageView itemImage;
    private ImageView productDeleteIcon;
    private View cell;
    /**
     * Strings from here on are read once in bindResources, so binding a row does not query
     * resources again.
     */
    private String addToListPlusText;
    private String notForSaleString;
    private String unavailableForFulfilmentText;
    private String productOutOfStockText;
    private String inStoreOnlyFulfillmentString;
    private String unavailableForFulfillmentType;
    private String notSoldInStoreText;
    protected TextView quantityText;
    private String qtyLabel;
    ProductInventoryView productInventoryView;
    private final ItemActionListener actionListener;
    private final ItemListActionListener itemListActionListener;
    /**
     * Holds one display name for each FulfillmentType value, built in the constructor.
     */
    private final Map<FulfillmentType, String> fulfillmentDisplayStringMap;


    /**
     * Called back by the presenter. It makes the inventory view visible and binds it with the
     * standard stepper, and its four callbacks route through the null-checked helpers below, so
     * each event reaches the matching optional listener with this card's current position.
     */
    @Override
    public void bindProductInventoryView(@NotNull ProductInventoryViewModel productInventoryViewModel) {
        productInventoryView.setVisibility(View.VISIBLE);
        productInventoryView.bind(productInventoryViewModel, getInventoryStepperType(),
                new ProductInventoryView.ProductInventoryViewListener() {
                    @Override
                    public void onTotalCartQuantityAction() {
                        invokeTotalCartQuantityListener();
                    }

                    @Override
                    public void onWaysToBuyAction() {
                        invokeViewOptionsListener();
                    }

                    @Override
                    public void onStepperMaxQuantityReached() {
                        onMaxQuantityReached();
                    }

                    @Override
                    public void onStepperAction(int quantity, @NotNull ItemAction action,
                                                ModalityType modalityType) {
                        onProductStepperAction(quantity, action, modalityType);
                    }
                });
    }

    private ProductInventoryView.StepperType getInventoryStepperType() {
        return ProductInventoryView.StepperType.STANDARD;
    }

    /**
     * Only stores the value; the card shows it at the next bindInternal.
     */
    public void modifyFulfillmentType(FulfillmentType updatedFulfillmentType){
        fulfillmentType = updatedFulfillmentType;
    }

    /**
     * Empty text uses INVISIBLE rather than GONE, so the size row keeps its space and the card
     * layout does not shift between rows.
     */
    @Override
    public void showSize(@NonNull String sizeText){
        if(!sizeText.isEmpty()) {
            size.setVisibility(View.VISIBLE);
            size.setText(sizeText);
        }
        else
            size.setVisibility(View.INVISIBLE);
    }

    /**
     * Interface that defines the interactions on the clicking of an item.
     */
    public interface ItemPressListener {
        /**
         * The action to take after the user clicks on the product.
         *
         * @param itemPosition The position of the product in the list that the user clicked on.
         */
        void onItemPressed(int itemPosition);
    }



    /**
     * iconName must not be null, because equals is called on it. "warning" sets the info icon and
     * "tags" sets the stock icon; any other name keeps whatever icon the recycled tag already had.
     */
    public void showQuantityLimitTag(@NotNull String description, String iconName) {
        quantity_tag.setVisibility(View.VISIBLE);
        quantity_tag.setText(description);
        if(iconName.equals(WARNING_ICON))
            quantity_tag.setIconSrcDrawable(R.drawable.kds_icons_info);
        if(iconName.equals(TAGS_ICON))
            quantity_tag.setIconSrcDrawable(R.drawable.kds_icons_stock);
    }

    /**
     * Receives the adapter position when the total cart quantity in the inventory view is tapped.
     */
    public interface TotalCartQuantityListener{

        void onTotalCartQuantityPressed(int itemPosition);

    }

    /**
     * Both flag getters delegate to the presenter and return a boxed Boolean.
     */
    public Boolean isPCVariantAttributesEnabled(){
        return presenter.isPCVariantAttributesEnabled();
    }

    public Boolean isSwatchesToggleEnabled(){
        return presenter.isSwatchesToggleEnabled();
    }

    public void hideQuantityLimit(){
        quantity_tag.setVisibility(View.GONE);
    }
    /**
     * Interface that defines what should happen when the view options button is pressed.
     */
    public interface ViewOptionsListener {
        /**
         * The action to take after the user clicks on the view options button.
         *
         * @param itemPosition The position of the product in the list that the user clicked on.
         */
        void onViewOptionsPressed(int itemPosition);
    }

    /**
     * Receives the adapter position when the delete icon, which is wired only in cart flow, is
     * tapped.
     */
    public interface DeleteProductListener {
        void onDeleteProductPressed(int itemPosition);
    }

    /**
     * The constructor for the ProductViewHolder.
     *
     * @param builder The Builder used to create the ProductViewHolder.
     */
    protected ProductViewHolder(Builder builder) {
        // Inflates without attaching to the parent, because RecyclerView attaches the item view
        // itself; the layout comes from the Builder, so withLayout or inStoreMode choose it.
        super(LayoutInflater.from(builder.parent.getContext())
                .inflate(builder.getLayoutId(), builder.parent, false));
        config = builder.config;
        configurationManager = builder.configurationManager;
        abacus = builder.abacus;
        isFromCartFlow = builder.fromCartFlow;
        showAisleLocation = builder.showAisleLocation;
        showProductCategory = builder.showProductCategory;
        actionListener = builder.itemActionListener;
        itemListActionListener = builder.itemListActionListener;
        pressListener = builder.itemPressListener;
        viewOptionsListener = builder.viewOptionsListener;
        totalCartQuantityListener = builder.totalCartQuantityListener;
        addToList = builder.useList;
        fromModifyOrder = builder.fromModifyOrderFlow;
        excludeMostRelevantCoupons = builder.excludeMostRelevantCoupons;
        mostRelevantCouponActionListener = builder.mostRelevantCouponActionListener;
        showPromotionalBanner = builder.showPromotionalBanner;
        showQuantity = builder.showQuantity;
        animateButton = builder.animateButtons;
        fulfillmentType = builder.fulfillmentType;
        showPrice = builder.showPrice;
        // Built after super, because the display names need itemView's context.
        fulfillmentDisplayStringMap = createFulfillmentDisplayStringMap();
        inStoreMode = builder.fromInStoreMode;
        showFulfillmentAvailableMessage = builder.showFulfillmentAvailableMessage;
        isFromCartSearchFlow = builder.isFromCartSearchFlow;
        isOutOfStock = builder.isOutOfStock;
        isShipOnly = builder.isShipOnly;
        deleteProductListener = builder.deleteProductListener;
        displayedOnMap = builder.displayedOnMap;
        inkActionColor = ColorExtensionsKt.resolveColorAttribute(builder.parent.getContext(), R.attr.accentLessProminent);
        hideStoreBasedFeatures = builder.hideStoreBasedFeatures;
        showOnlyAisleLocation = builder.showOnlyAisleLocation;
        showLocationIcon = builder.showLocationIcon;

        // Views must be looked up before the click listener below uses cell and before any bind;
        // bindResources fills the cached strings.
        bindViews(itemView);
        bindResources(itemView.getContext());
        // Read once per holder; isProductOutOfStock counts a row as out of stock only while this
        // flag is on.
        isStockQtyEnabled = config.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PRODUCT_STOCK_AVAILABILITY);

        //the listener will never change after creation :)
        if (pressListener != null) {
            // Each holder gets its own debounce clock. With taps at 5000 ms, 5600 ms and 6100 ms
            // of elapsed time, the second tap is dropped (600 < 1000) and the third passes (1100
            // since the last accepted tap); dropped taps do not move the clock.
            cell.setOnClickListener(new View.OnClickListener() {
                private long mLastClickTime = 0;
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is not bound to a current row, for example
                    // during removal, so the tap is ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // ignore repeated taps within one second
                        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000){
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        pressListener.onItemPressed(getAdapterPosition());
                    }
                }
            });
        }
        // Created last, after config, abacus and configurationManager are set; attachView gives
        // the presenter this view for its callbacks.
        presenter = new ProductViewHolderPresenter(config,abacus,configurationManager);
        presenter.attachView(this);
    }

    private void bindResources(Context context) {
        qtyLabel = context.getString(R.string.cart_quantity_label);
        unavailableForFulfillmentType = context.getString(R.string.unavailable_for_fulfillment_type);
        productOutOfStockText = context.getString(R.string.product_card_out_of_stock_text);
        notForSaleString = context.getString(R.string.common_not_for_sale);
        inStoreOnlyFulfillmentString = context.getString(R.string.in_store_only_fulfillment);
        unavailableForFulfilmentText = context.getString(R.string.product_card_unavailable_fulfilment_text);
        notSoldInStoreText = context.getString(R.string.product_card_not_sold_in_store_text);
        addToListPlusText = context.getString(R.string.common_add_to_list_badge_icon_plus);
    }

    /**
     * Also wires the list icon click. Optional views found here may be null when the layout does
     * not contain them.
     */
    private void bindViews(View parent) {
        title = parent.findViewById(R.id.item_name);
        size = parent.findViewById(R.id.item_size);
        priceChangeAlertIcon = parent.findViewById(R.id.img_product_price_change_alert);
        itemImage = parent.findViewById(R.id.item_image);
        priceView = parent.findViewById(R.id.price_view);
        secondLine = parent.findViewById(R.id.aisle_category);
        cell = parent.findViewById(R.id.product_view_cell);
        quantityText = parent.findViewById(R.id.item_quantity_text);
        productInventoryView = parent.findViewById(R.id.product_inventory_view);
        productListIconView = parent.findViewById(R.id.product_list_icon_view);
        productListIconView.setOnClickListener(view -> listIconOnClickListener());
        unavailableReasonMsg = parent.findViewById(R.id.product_unavailable_reason_msg);
        productLocationIcon = parent.findViewById(R.id.store_product_location_icon);
        ratingsAndReviews = parent.findViewById(R.id.pc_ratings_and_reviews);
        quantity_tag = parent.findViewById(R.id.quantity_tag);
        productDeleteIcon = parent.findViewById(R.id.delete_image);
    }

    /**
     * Order matters here. The presenter first announces the increment, then the action listener
     * gets LIST_INCREMENT with quantity 0 and the default modality, then the list listener is
     * asked for this row's refreshed model. A non-null model is rebound at once; null leaves the
     * card as it is.
     */
    private void listIconOnClickListener() {
        presenter.announceListIncrement();
        onProductStepperAction(0,
                ItemAction.LIST_INCREMENT, ModalityType.getDefaultModalityType());
        if (itemListActionListener != null) {
            ProductViewModel itemViewModel = itemListActionListener.updateListQuantity(getAdapterPosition());
            if (itemViewModel != null) {
                bindInternal(itemViewModel);
            }
        }
    }

    /**
     * FulfillmentMapper gives the localized name for each enum constant; the HashMap is keyed by
     * the constant.
     */
    private Map<FulfillmentType, String> createFulfillmentDisplayStringMap() {
        Map<FulfillmentType, String> fulfillmentDisplayStringMap = new HashMap<>();
        for (FulfillmentType fulfillmentType : FulfillmentType.values()) {
            fulfillmentDisplayStringMap.put(fulfillmentType,
                    FulfillmentMapper.INSTANCE.getDisplayName(
                            itemView.getContext(), fulfillmentType));
        }
        return fulfillmentDisplayStringMap;
    }

    /**
     * Passes the current adapter position at call time, so a recycled holder reports its present
     * row.
     */
    private void invokeViewOptionsListener() {
        if (viewOptionsListener != null) {
            viewOptionsListener.onViewOptionsPressed(getAdapterPosition());
        }
    }

    private void invokeTotalCartQuantityListener() {
        if (totalCartQuantityListener != null) {
            totalCartQuantityListener.onTotalCartQuantityPressed(getAdapterPosition());
        }
    }

    /**
     * Forwards the stepper's quantity, action and modality with this card's adapter position; with
     * no action listener the change is dropped.
     */
    private void onProductStepperAction(int cartQuantity,
                                        @NonNull ItemAction itemAction,
                                        ModalityType modalityType) {
        if (actionListener != null) {
            actionListener.onItemAction(cartQuantity, getAdapterPosition(), itemAction, modalityType);
        }
    }

    private void onMaxQuantityReached() {
        if (actionListener != null) {
            actionListener.onMaxQuantityReached();
        }
    }

    /**
     * Binds the product view model to the view.
     *
     * @param productViewModel The view model of the product to bind.
     */
    public void bind(@NonNull ProductViewModel productViewModel) {
        bindInternal(productViewModel);
    }

    /**
     * Throws NullPointerException for a null product. The modality is stored before bindInternal
     * so the inventory binding uses it, and the ship-only and out-of-stock state is computed
     * first. The unavailable message comes last so that hiding the inventory view is not undone by
     * the inventory binding inside bindInternal.
     */
    public <T extends EnrichedProduct> void bind(@NonNull T product, ModalityType modalityType) {
        Objects.requireNonNull(product);
        modalityFromSearch = modalityType;
        ProductViewModel productViewModel = product.getProductViewModel(modalityType);
        isShipOnly = productViewModel.isOnlyAvailableForFulfillment(FulfillmentType.SHIP_TO_HOME);
        isProductOutOfStock(product, modalityType);
        bindInternal(productViewModel);
        if(unavailableReasonMsg!=null)
            setUnavailableReasonMsg(product, modalityType);
    }

    /**
     * Takes effect on the next bind.
     */
    public void setCategoryShownBeforeAisle(boolean categoryFirst) {
        this.categoryFirst = categoryFirst;
    }

    /**
     * Binds the product view model to the view with the category maybe coming first.
     *
     * @param productViewModel The view model of the product to bind.
     */
    @Override
    public void bindInternal(ProductViewModel productViewModel) {
        presenter.bind(showAisleLocation, productViewModel);
        presenter.bindHideStoreBasedFeatures(hideStoreBasedFeatures);

        presenter.bindPrice(isFromCartFlow,showPrice);

        presenter.bindCategoryAndAisleDescription("",categoryFirst,showProductCategory,showOnlyAisleLocation);

            if (actionListener != null) {

                bindProductInventory(addToList, fromModifyOrder, isFromCartFlow, fulfillmentType);
            } else {
                hideProductInventory();
            }

        presenter.bindTags();
        presenter.bindReadOnlyQuantity(qtyLabel, addToList, actionListener, showQuantity);
        presenter.bindAccessibilityString(fromModifyOrder,categoryFirst,showProductCategory,"",showPromotionalBanner,showPrice);
        presenter.bindRatingsAndReviews();


        if(isFromCartFlow){
            showDeleteIcon();
        }
    }



    /**
     * The handler reads the adapter position at click time, not at bind time, so a recycled card
     * deletes the row it currently shows.
     */
    private void showDeleteIcon(){
        productDeleteIcon.setVisibility(View.VISIBLE);
        productDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteProductListener != null) {
                    deleteProductListener.onDeleteProductPressed(getAdapterPosition());
                }
            }
        });
    }

    public void setDeleteIconContentDescription(String contentDescription){
        productDeleteIcon.setContentDescription(contentDescription);
    }

    /**
     * Null-checked, so a layout without a delete image is accepted here.
     */
    public void hideDeleteIcon(){
        if(productDeleteIcon!=null)
            productDeleteIcon.setVisibility(View.GONE);
    }

    /**
     * Only stores the value; presenter.bindHideStoreBasedFeatures receives it on the next bind.
     */
    public void setHideStoreBasedFeatures(Boolean hideStoreBasedFeature) {
        hideStoreBasedFeatures  = hideStoreBasedFeature;
    }

    /**
     * The presenter decides whether to call disableClickListener back.
     */
    public void unBindClickListener(){
        presenter.unBindClickListener();
    }

    /**
     * Clears clickable as well, because setting a null listener keeps the view clickable, and
     * TalkBack would still offer it as a clickable item.
     */
    @Override
    public void disableClickListener(){
        cell.setOnClickListener(null);
        cell.setClickable(false);

    }

    /**
     * Hides both the stepper area and the list badge, the state used when no action listener
     * exists.
     */
    public void hideProductInventory() {
        hideProductInventoryView();
        hideListIcon();
    }

    /**
     * Does nothing when the layout has no rating bar.
     */
    public void showRatingsAndReviews(){
        if(ratingsAndReviews!=null) {
            ratingsAndReviews.setVisibility(View.VISIBLE);
            ratingsAndReviews.setNumberOfReviews(437);
            ratingsAndReviews.setRate(3.8f);
        }
    }

    public void hideRatingsAndReviews(){
        if(ratingsAndReviews!=null) {
            ratingsAndReviews.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProductInventoryView() {
        productInventoryView.setVisibility(View.GONE);
    }

    /**
     * Also passes modalityFromSearch, which may be null when only the one-argument bind has run.
     */
    private void bindProductInventory(boolean addToList, boolean fromModifyOrder,
                                      boolean isFromCartFlow,
                                      FulfillmentType fulfillmentType) {
        presenter.bindProductInventory(addToList,fromModifyOrder,isFromCartFlow,modalityFromSearch,fulfillmentType);
    }

    /**
     * Sets the title.
     *
     * @param _title The title of the product.
     */
    @Override
    public void showTitle(@NotNull String _title) {
        title.setText(_title);
    }

    @Override
    public void hidePrice() {
        priceView.setVisibility(View.GONE);
    }
    /**
     * Sets the price.
     *
     * @param productPriceViewModel The price of the product.
     */
    @Override
    public void bindPrice(@NotNull ProductPriceViewModel productPriceViewModel) {
        priceView.setVisibility(View.VISIBLE);
        priceView.bindPrice(productPriceViewModel);
    }

    /**
     * Gets the Price Description.
     *
     * @return The price description for the product.
     */
    @Override
    @NotNull
    public String getPriceAccessibilityString() {
        return priceView.getAccessibilityDescription();
    }

    @Override
    public void hidePriceChangeAlertIcon() {
        priceChangeAlertIcon.setVisibility(View.GONE);
    }

    @Override
    public void showPriceChangeAlertIcon() {
        priceChangeAlertIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the category and aisle description if available in the product model.
     *
     * @param categoryName the category name.
     */
    @Override
    public void bindCategoryAndAisleDescription(@Nullable String categoryName){
        if (categoryName != null) {
            secondLine.setVisibility(View.VISIBLE);
            secondLine.setText(categoryName);
            if (showLocationIcon && productLocationIcon != null) {
                productLocationIcon.setVisibility(View.VISIBLE);
            }
        } else {
            secondLine.setVisibility(View.GONE);
            secondLine.setText("");

            if (productLocationIcon != null) {
                productLocationIcon.setVisibility(View.GONE);
            }
        }
        if (displayedOnMap) {
            if (productLocationIcon != null) {
                ImageViewCompat.setImageTintList(productLocationIcon,
                        ColorStateList.valueOf(inkActionColor));


            }
            secondLine.setTextColor(inkActionColor);
        }

    }

    @Override
    public void showAndSetQuantityText(String qtyLabel,String quantity) {
        quantityText.setVisibility(View.VISIBLE);
        quantityText.setText(String.format("%s %s", qtyLabel, quantity));
    }

    @Override
    public void hideQuantityText() {
        quantityText.setVisibility(View.GONE);
    }

    /**
     * Sets a new delegate on each call; it adds a custom label to the click action so TalkBack
     * describes what double-tapping the card does.
     */
    @Override
    public void setCellContentDescription(String accessibilityString){
        cell.setContentDescription(accessibilityString);

        // Labels the click accessibility action for talkback.
        cell.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfo.AccessibilityAction actionClick =
                        new AccessibilityNodeInfo.AccessibilityAction(
                                AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(),
                                "get item details");
                info.addAction(actionClick);
            }
        });
    }

    /**
     * Loads the image into the ImageView using Glide if its URL is not null or empty.
     *
     * @param imageUrl The URL for the image corresponding with the product.
     */
    @Override
    public void loadImage(@Nullable String imageUrl){
        if (imageUrl == null || imageUrl.isEmpty()) {
            itemImage.setImageResource(R.drawable.image_unavailable);
        } else {
            GlideApp.with(itemImage)
                    .load(imageUrl)
                    .placeholder(R.drawable.kds_icons_image_missing)
                    .error(R.drawable.image_unavailable)
                    .into(itemImage);
        }

    }

    /**
     * shows button to add item to list.
     */
    @Override
    public void showAddToListIcon() {
        productListIconView.setVisibility(View.VISIBLE);
        productListIconView.setBadgeVisibility(true);
        productListIconView.setText(addToListPlusText);
        productListIconView.setBadgeFlavor(0);
        productListIconView.setContentDescription(itemView.getContext()
                .getString(R.string.ada_common_add_to_list));
    }

    /**
     * shows button to show list quantity of the item
     * clicking the button increments total list count
     *
     * @param listQuantity this param shows item's list quantity
     */
    @Override
    public void showListQuantityIcon(int listQuantity, boolean enable) {
        productListIconView.setVisibility(View.VISIBLE);
        productListIconView.setBadgeVisibility(true);
        productListIconView.setEnabled(enable);
        productListIconView.setText(String.valueOf(listQuantity));
        productListIconView.setBadgeFlavor(1);
        productListIconView.setContentDescription(itemView.getContext()
                .getString(R.string.add_to_list_badge_button_accessibility_description, listQuantity));
    }

    /**
     * Announces the list quantity, eg - 2 in list.
     *
     * @param listQuantity total quantity of the item in list
     */
    @Override
    public void announceListIncrement(int listQuantity) {
        AccessibilityUtil.announcementNow(itemView.getContext(),
                String.format(Locale.getDefault(), "%s %s",
                listQuantity,
                itemView.getContext().getString(R.string.ada_common_in_list)));
    }

    /**
     * hides button to show list quantity of the item
     */
    @Override
    public void hideListIcon() {
        productListIconView.setVisibility(View.GONE);
        productListIconView.setBadgeVisibility(false);
    }

    @CallSuper
    @NonNull
    @Override
    public String getAccessibilityString() {
        return "";
    }

    /**
     * Returns the refreshed model for a position, or null to skip the rebind after a list-icon
     * tap.
     */
    public interface ItemListActionListener {
        ProductViewModel updateListQuantity(int itemPosition);
    }

    /**
     * Gets stepper and list actions with the quantity, the adapter position and the modality, and
     * is told when the stepper reaches its maximum.
     */
    public interface ItemActionListener {
        void onItemAction(int cartQuantity,
                          int itemPosition,
                          ItemAction action,
                          ModalityType modalityType);

        void onMaxQuantityReached();
    }

    /**
     * Every detail of the given modality is checked, and the last match wins. The result is true
     * only when its inventory level is "OUT" and the stock feature is on; if no detail matches,
     * the previous value stays. For example, matches "OUT" then "LOW" give false.
     */
    private void isProductOutOfStock(@NonNull EnrichedProduct enrichedProduct,
                                     ModalityType modality){
        for( FulfillmentDetail fulfilmentDetail : enrichedProduct.getFulfillmentDetails() ){
            if( fulfilmentDetail.isOfModality(modality) ){
                isOutOfStock = fulfilmentDetail.getInventoryLevel().equals("OUT") && isStockQtyEnabled;
            }
        }
    }

    /**
     * Shows the message and hides the inventory view only when the message is not empty and the
     * product has no fulfillment options, whether null or empty; otherwise the message view is
     * hidden. The caller checks that the view exists.
     */
    private void setUnavailableReasonMsg(@NonNull EnrichedProduct enrichedProduct,
                                         ModalityType modality){
        String unavailableMsg = enrichedProduct.getUnavailableReasonMessage(modality);
        boolean noFulfilmentOptions = (enrichedProduct.getFulfillmentOptions() == null ||
                enrichedProduct.getFulfillmentOptions().isEmpty());
        if(StringUtil.isNotEmpty(unavailableMsg) && noFulfilmentOptions){
            unavailableReasonMsg.setText(unavailableMsg);
            unavailableReasonMsg.setVisibility( View.VISIBLE);
            hideProductInventoryView();
        }else {
            unavailableReasonMsg.setVisibility( View.GONE);
        }
    }


    /**
     * The self type T lets subclass builders chain their own methods, using unchecked casts.
     * create() always builds the base ProductViewHolder, so a subclass holder needs its own
     * factory method.
     */
    public static class Builder <T extends Builder>{


        private final ViewGroup parent;
        private final ConfigurationComponent config;
        private final Abacus abacus;
        private final ConfigurationManager configurationManager;
        private ItemActionListener itemActionListener;
        private ItemListActionListener itemListActionListener;
        private ItemPressListener itemPressListener;
        private ViewOptionsListener viewOptionsListener;
        private TotalCartQuantityListener totalCartQuantityListener;
        /**
         * Defaults: promotional banner, button animation, price and fulfillment message are on;
         * every other flag is off until its builder method is called.
         */
        private boolean showAisleLocation = false;
        private boolean showProductCategory = false;
        private boolean useList = false;
        private DeleteProductListener deleteProductListener;
        private boolean fromModifyOrderFlow = false;
        private boolean excludeMostRelevantCoupons = false;
        private MostRelevantCouponActionListener mostRelevantCouponActionListener;
        private boolean showPromotionalBanner = true;
        private boolean showQuantity = false;
        private boolean animateButtons = true;
        private boolean fromCartFlow = false;
        /**
         * Stays null unless withFulfillmentType is called; the holder passes it on as given.
         */
        private FulfillmentType fulfillmentType = null;
        private boolean showPrice = true;
        private boolean fromInStoreMode = false;
        private boolean showFulfillmentAvailableMessage = true;
        private boolean isFromCartSearchFlow = false;
        private boolean isOutOfStock = false;
        private boolean isShipOnly = false;
        private boolean displayedOnMap = false;
        private boolean hideStoreBasedFeatures = false;
        private boolean showOnlyAisleLocation = false;
        private boolean showLocationIcon = false;

        /**
         * Set in the constructor from the overridable getDefaultLayout. An override runs before
         * the subclass's own fields are set, so it must not read them.
         */
        private int layoutId;

        /**
         * hideStoreBasedFeature is unboxed on assignment, so passing null throws
         * NullPointerException.
         */
        public Builder(@NonNull ConfigurationComponent config, ViewGroup parent, Boolean hideStoreBasedFeature,Abacus abacus,ConfigurationManager configurationManager) {
            this.config = config;
            this.parent = parent;
            this.layoutId = getDefaultLayout();
            this.hideStoreBasedFeatures = hideStoreBasedFeature;
            this.abacus = abacus;
            this.configurationManager = configurationManager;
        }

        @LayoutRes protected int getDefaultLayout() {
            return ITEM_VIEW_TYPE_PRODUCT;
        }

        @LayoutRes protected int getInStoreModeSearchLayout() {
            return R.layout.product_card_view_in_store;
        }

        @LayoutRes protected int getLayoutId() {
            return layoutId;
        }

        /**
         * Each call replaces the layout, so whichever of this and inStoreMode is called last
         * decides it.
         */
        public T withLayout(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return (T) this;
        }

        public T withItemPressListener(@NonNull ItemPressListener listener) {
            itemPressListener = listener;
            return (T) this;
        }

        public T withViewOptionsListener(@NonNull ViewOptionsListener listener) {
            viewOptionsListener = listener;
            return (T) this;
        }

        public T withTotalCartQuantityListener(@NonNull TotalCartQuantityListener listener) {
            totalCartQuantityListener = listener;
            return (T) this;
        }

        public T withItemActionListener(@NonNull ItemActionListener listener) {
            itemActionListener = listener;
            return (T) this;
        }

        public T withCartItemActionListener(@NonNull ItemListActionListener listener) {
            itemListActionListener = listener;
            return (T) this;
        }

        public T fromCart() {
            fromCartFlow = true;
            return (T) this;
        }

        public T fromModifyOrderFlow() {
            fromModifyOrderFlow = true;
            return (T) this;
        }

        public T withAisleShown() {
            showAisleLocation = true;
            return (T) this;
        }

        public T useShoppingList() {
            useList = true;
            return (T) this;
        }

        public T withProductCategoryShown(){
            showProductCategory = true;
            return (T) this;
        }

        public T withPriceHidden(){
            showPrice = false;
            return (T) this;
        }

        public T withQuantityText(){
            showQuantity = true;
            return (T) this;
        }

        public T withoutButtonAnimations(){
            animateButtons = false;
            return (T) this;
        }

        public T withFulfillmentType(FulfillmentType fulfillmentType){
            this.fulfillmentType = fulfillmentType;
            return (T) this;
        }

        /**
         * Switches to the in-store layout, sets the in-store flag and turns on the location icon.
         */
        public T inStoreMode() {
            fromInStoreMode = true;
            layoutId = getInStoreModeSearchLayout();
            withLocationIcon();
            return (T) this;
        }

        /**
         * Bundles list use, the read-only quantity text, the aisle and the location icon; it keeps
         * the default layout.
         */
        public T inStoreShoppingList() {
            useShoppingList();
            withQuantityText();
            withAisleShown();
            withLocationIcon();
            return (T) this;
        }

        public T displayedOnMap() {
            displayedOnMap = true;
            return (T) this;
        }

        public T withFulfillmentAvailabilityMessage(boolean showMessage) {
            this.showFulfillmentAvailableMessage = showMessage;
            return  (T) this;
        }

        public T excludePromotionalBanner() {
            showPromotionalBanner = false;
            return  (T) this;
        }

        public T withDeleteProductListener(@NonNull DeleteProductListener listener) {
            deleteProductListener = listener;
            return (T) this;
        }

        /**
         * Every flag must be set before this call, because the holder copies them only in its
         * constructor.
         */
        @NonNull
        public ProductViewHolder create() {
            return new ProductViewHolder(this);
        }

        public T excludeMostRelevantCoupons(){
            excludeMostRelevantCoupons = true;
            return (T) this;
        }

        /** Where the card's most relevant coupon reports expand/collapse and analytics actions. */
        public T withMostRelevantCouponActionListener(@NonNull MostRelevantCouponActionListener listener) {
            mostRelevantCouponActionListener = listener;
            return (T) this;
        }

        public T fromCartSearchFlow() {
            isFromCartSearchFlow = true;
            return  (T) this;
        }

        public T hideStoreBasedFeatures(){
            hideStoreBasedFeatures = true;
            return (T) this;
        }

        /**
         * Turns on aisle-only text and also the location icon, so the icon shows whenever the
         * second line has text.
         */
        public T withOnlyAisleLocation() {
            showOnlyAisleLocation = true;
            withLocationIcon();
            return (T) this;
        }

        public T withLocationIcon() {
            showLocationIcon = true;
            return (T) this;
        }
    }
}
