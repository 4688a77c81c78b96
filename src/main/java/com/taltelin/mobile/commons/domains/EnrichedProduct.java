/*
 * Models one catalog product and answers questions about it per modality. Each lookup goes through
 * getMatchingFulfillmentDetail, and the price, limit and message methods fall back to zero, the
 * default limits or null when no detail is found. Coupon questions go through the coupon details
 * in the same way, and getProductViewModel turns the product into card data. Subclasses are built
 * through the copying constructor. Parcelling writes the runtime class name before a JSON form, so
 * the matching class is rebuilt.
 */
package com.taltelin.mobile.commons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.modality.ModalityType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A product of the catalog with what the store knows of it: its names and images, how it can be
 * had in each modality (fulfillment options and details with prices and limits), its coupons,
 * categories, variants and sponsorship.
 * <p>
 * It is parcelled as its class name and its fields in JSON, so that its subclasses (CartProduct,
 * CartItem, ...) come back as what they were.
 */
public class EnrichedProduct implements Parcelable {

    /** The order limits of a product whose fulfillment detail gives none. */
    public static final int DEFAULT_MINIMUM_ORDER_QUANTITY = 1;
    public static final int DEFAULT_MAXIMUM_ORDER_QUANTITY = 99;

    private String upc;
    private String title;
    private String displayTitle;
    private String displaySize;
    private String unitSize;
    private String primaryImageUrl;
    private String primaryThumbnailUrl;
    private String shareLink;
    private List<String> fulfillmentOptions;
    /**
     * Starts empty, but setFulfillmentDetails may store null, which getMatchingFulfillmentDetail
     * checks for.
     */
    private List<FulfillmentDetail> fulfillmentDetails = new ArrayList<>();
    private CouponDetails couponDetails;
    /**
     * Kept apart from the coupon details; when non-null it wins over the id of the coupon inside
     * them.
     */
    private String mostRelevantCouponId;
    private boolean monetized;
    private MonetizationDetails monetizationDetails;
    private MonetizationPlacementDetails monetizationPlacementDetails;
    private String pznTag;
    private String nutritionalRating;
    private VariantGroup variantGroup;
    private boolean soldInStore;
    private boolean ebtItem;
    private boolean soldByWeight;
    private boolean alcohol;
    private SellerInfo sellerInfo;
    private List<String> categoryIds = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();
    private String primaryCategoryId;
    private String primaryCategoryName;
    private List<ProductImage> imageList = new ArrayList<>();
    private AdditionalDetails additionalDetails;
    private NutritionalInfo v2OrV3NutritionalInfo;
    private String aisleAndCategory;
    private ProductLocation productPrimaryLocation;

    /**
     * Used when the fields are filled by setters, or by Gson when a parcel is read.
     */
    public EnrichedProduct() {
    }

    /**
     * A copy of [product]'s fields, for the subclasses that wrap a product.
     */
    public EnrichedProduct(EnrichedProduct product) {
        // Copies references only. Lists such as fulfillmentDetails and categoryIds, and nested
        // objects such as couponDetails, are shared with the source, so changing one of them
        // through either product shows in both.
        upc = product.upc;
        title = product.title;
        displayTitle = product.displayTitle;
        displaySize = product.displaySize;
        unitSize = product.unitSize;
        primaryImageUrl = product.primaryImageUrl;
        primaryThumbnailUrl = product.primaryThumbnailUrl;
        shareLink = product.shareLink;
        fulfillmentOptions = product.fulfillmentOptions;
        fulfillmentDetails = product.fulfillmentDetails;
        couponDetails = product.couponDetails;
        mostRelevantCouponId = product.mostRelevantCouponId;
        monetized = product.monetized;
        monetizationDetails = product.monetizationDetails;
        monetizationPlacementDetails = product.monetizationPlacementDetails;
        pznTag = product.pznTag;
        nutritionalRating = product.nutritionalRating;
        variantGroup = product.variantGroup;
        soldInStore = product.soldInStore;
        ebtItem = product.ebtItem;
        soldByWeight = product.soldByWeight;
        alcohol = product.alcohol;
        sellerInfo = product.sellerInfo;
        categoryIds = product.categoryIds;
        categoryNames = product.categoryNames;
        primaryCategoryId = product.primaryCategoryId;
        primaryCategoryName = product.primaryCategoryName;
        imageList = product.imageList;
        additionalDetails = product.additionalDetails;
        v2OrV3NutritionalInfo = product.v2OrV3NutritionalInfo;
        aisleAndCategory = product.aisleAndCategory;
        // A field added to the class must also be copied here, or products wrapped by subclasses
        // such as CartProduct lose it.
        productPrimaryLocation = product.productPrimaryLocation;
    }

    // ---- modality

    /**
     * The fulfillment detail of [modalityType], or null when the product has none for it.
     */
    public FulfillmentDetail getMatchingFulfillmentDetail(ModalityType modalityType) {
        if (fulfillmentDetails == null) {
            return null;
        }
        // Returns the first detail of the modality in list order, so a later duplicate is never
        // reached. When none matches, the result is null, as it is for a null list.
        for (FulfillmentDetail detail : fulfillmentDetails) {
            if (detail.isOfModality(modalityType)) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Same lookup under a second name; both return the same detail.
     */
    public FulfillmentDetail getCurrentFulfillmentDetails(ModalityType modalityType) {
        return getMatchingFulfillmentDetail(modalityType);
    }

    /**
     * True when [fulfillmentOption] (a fulfillment type such as "HOME_DELIVERY") is one of the
     * product's options.
     */
    public boolean isProductAvailableForFulfillment(String fulfillmentOption) {
        // A null options list means no options, so every option reads as unavailable.
        return fulfillmentOptions != null && fulfillmentOptions.contains(fulfillmentOption);
    }

    /**
     * True when the product can be ordered online (picked up, delivered or shipped), not only
     * bought in the store.
     */
    public boolean isAvailableOnClickList() {
        if (fulfillmentOptions == null) {
            return false;
        }
        // Any one option other than IN_STORE's value is enough: options of IN_STORE and SHIP give
        // true, while IN_STORE alone or an empty list gives false.
        for (String option : fulfillmentOptions) {
            if (!ModalityType.IN_STORE.getValue().equals(option)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when shipping to the shopper's home is the product's only fulfillment option.
     */
    public boolean isShipOnly() {
        // The empty check matters because allMatch is true on an empty stream; without it, a
        // product with no options would count as ship-only.
        return fulfillmentOptions != null && !fulfillmentOptions.isEmpty()
                && fulfillmentOptions.stream().allMatch(ModalityType.SHIP.getValue()::equals);
    }

    public String getUnavailableReasonMessage(ModalityType modalityType) {
        // Null both when no detail matches and when the detail carries no message.
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail == null ? null : detail.getUnavailableReasonMessageText();
    }

    public int getMinimumOrderQuantity(ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        // Each limit falls back separately: a detail with no minimum and a maximum of 12 gives the
        // range 1 to 12, and no detail at all gives 1 to 99.
        return detail == null || detail.getMinimumOrderQuantity() == null
            ? DEFAULT_MINIMUM_ORDER_QUANTITY : detail.getMinimumOrderQuantity();
    }

    public int getMaximumOrderQuantity(ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        // Unboxing happens only after the null check, so a detail without a maximum never throws
        // here.
        return detail == null || detail.getMaximumOrderQuantity() == null
            ? DEFAULT_MAXIMUM_ORDER_QUANTITY : detail.getMaximumOrderQuantity();
    }

    // ---- prices

    public BigDecimal getRegularPriceValue(ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        // No matching detail prices the product at zero. BigDecimal.valueOf goes through the
        // double's shortest decimal text, so 2.99 stays 2.99 rather than becoming the exact binary
        // value.
        return detail == null ? BigDecimal.ZERO : BigDecimal.valueOf(detail.getRegularPrice());
    }

    public BigDecimal getPromoPriceValue(ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        // Gives zero both without a detail and without a promotion; getPromoPriceOrRegularPrice
        // reads it only after isPromoPriceAvailable says yes.
        return detail == null ? BigDecimal.ZERO : BigDecimal.valueOf(detail.getPromoPriceValue());
    }

    public boolean isPromoPriceAvailable(ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null && detail.isPromoPriceAvailable();
    }

    /**
     * What one unit costs in [modalityType]: the promotional price when there is one.
     */
    public BigDecimal getPromoPriceOrRegularPrice(ModalityType modalityType) {
        // With a regular price of 3.49 and a promotion of 2.99 this gives 2.99. A promotion of
        // 3.49 is not below the regular price, so 3.49 comes from the regular price.
        return isPromoPriceAvailable(modalityType)
            ? getPromoPriceValue(modalityType) : getRegularPriceValue(modalityType);
    }

    public String getRegularDisplayPrice(ModalityType modalityType) {
        return formatPrice(getRegularPriceValue(modalityType));
    }

    public static String formatPrice(BigDecimal price) {
        // Locale.US keeps the dot as the decimal separator whatever the device locale. The price
        // is rounded to two places, so 3 prints as "$3.00" and zero as "$0.00".
        return String.format(Locale.US, "$%.2f", price);
    }

    /**
     * Products sold by weight are priced per unit of weight.
     */
    public boolean requiresUnitSizing() {
        return soldByWeight;
    }

    // ---- what the cards show

    /**
     * The product as a card shows it in [currentModality], with no cart or list quantity.
     */
    public ProductViewModel getProductViewModel(ModalityType currentModality) {
        // Gives an empty cart list and a list quantity of 0, with the modality's limits;
        // CartProduct overrides this to pass its own quantities.
        return new ProductViewModel.Builder(
            this,
            new ProductInventoryQuantity(
                getMinimumOrderQuantity(currentModality),
                getMaximumOrderQuantity(currentModality),
                new ArrayList<>(),
                0
            ),
            currentModality
        ).build();
    }

    public boolean hasMonetizationDetails() {
        return monetizationDetails != null;
    }

    public MostRelevantCoupon getMostRelevantCoupon() {
        // Null when the product has no coupon details, and also when they hold no coupon.
        return couponDetails == null ? null : couponDetails.getMostRelevantCoupon();
    }

    /** True when the product has a most relevant coupon. */
    public boolean isMostRelevantCouponAvailable() {
        return getMostRelevantCoupon() != null;
    }

    public int getCouponsCount() {
        // Missing coupon details count as no coupons.
        return couponDetails == null ? 0 : couponDetails.getCouponsCount();
    }

    public boolean productIsValid() {
        // A product needs both a non-empty UPC and a non-empty title; an empty string fails the
        // same as null.
        return upc != null && !upc.isEmpty() && title != null && !title.isEmpty();
    }

    public String getDisplayTitle() {
        // Only a null display title falls back to the title; an empty one is returned as it is.
        return displayTitle != null ? displayTitle : title;
    }

    public String getTitleWithSize() {
        String name = getDisplayTitle();
        // The size is added after a comma only when there is one: "Milk" with "1 gal" gives "Milk,
        // 1 gal", and with an empty size just "Milk".
        return displaySize == null || displaySize.isEmpty() ? name : name + ", " + displaySize;
    }

    // ---- Parcelable

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name goes first and the JSON second, and createFromParcel reads them in that
        // order. Gson serializes the runtime class, so a subclass's own fields, such as a
        // CartProduct's quantities, go into the JSON too.
        dest.writeString(getClass().getName());
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<EnrichedProduct> CREATOR = new Creator<EnrichedProduct>() {
        @Override
        public EnrichedProduct createFromParcel(Parcel source) {
            String className = source.readString();
            String json = source.readString();
            try {
                // Parsing into the class named in the parcel gives back the subclass that was
                // written, not a plain EnrichedProduct.
                return (EnrichedProduct) new Gson().fromJson(json, Class.forName(className));
            } catch (ClassNotFoundException e) {
                // A class name that cannot be loaded ends the read with an unchecked exception
                // instead of returning null.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public EnrichedProduct[] newArray(int size) {
            // Required by Parcelable.Creator for arrays; the slots start null.
            return new EnrichedProduct[size];
        }
    };

    // ---- fields

    public String getUpc() { return upc; }
    public void setUpc(String upc) { this.upc = upc; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setDisplayTitle(String displayTitle) { this.displayTitle = displayTitle; }
    public String getDisplaySize() { return displaySize; }
    public void setDisplaySize(String displaySize) { this.displaySize = displaySize; }
    public String getUnitSize() { return unitSize; }
    public void setUnitSize(String unitSize) { this.unitSize = unitSize; }
    public String getPrimaryImageUrl() { return primaryImageUrl; }
    public void setPrimaryImageUrl(String primaryImageUrl) { this.primaryImageUrl = primaryImageUrl; }
    public String getPrimaryThumbnailUrl() { return primaryThumbnailUrl; }
    public void setPrimaryThumbnailUrl(String primaryThumbnailUrl) { this.primaryThumbnailUrl = primaryThumbnailUrl; }
    public String getShareLink() { return shareLink; }
    public void setShareLink(String shareLink) { this.shareLink = shareLink; }
    public List<String> getFulfillmentOptions() { return fulfillmentOptions; }
    public void setFulfillmentOptions(List<String> fulfillmentOptions) { this.fulfillmentOptions = fulfillmentOptions; }
    public List<FulfillmentDetail> getFulfillmentDetails() { return fulfillmentDetails; }
    public void setFulfillmentDetails(List<FulfillmentDetail> fulfillmentDetails) { this.fulfillmentDetails = fulfillmentDetails; }
    public CouponDetails getCouponDetails() { return couponDetails; }
    public void setCouponDetails(CouponDetails couponDetails) { this.couponDetails = couponDetails; }
    /** The most relevant coupon's id, as the product cache keeps it or as the coupon details give it. */
    public String getMostRelevantCouponId() {
        if (mostRelevantCouponId != null) return mostRelevantCouponId;
        MostRelevantCoupon coupon = getMostRelevantCoupon();
        return coupon == null ? null : coupon.getId();
    }
    public void setMostRelevantCouponId(String mostRelevantCouponId) { this.mostRelevantCouponId = mostRelevantCouponId; }
    public boolean isMonetized() { return monetized; }
    public void setMonetized(boolean monetized) { this.monetized = monetized; }
    public MonetizationDetails getMonetizationDetails() { return monetizationDetails; }
    public void setMonetizationDetails(MonetizationDetails monetizationDetails) { this.monetizationDetails = monetizationDetails; }
    public MonetizationPlacementDetails getMonetizationPlacementDetails() { return monetizationPlacementDetails; }
    public void setMonetizationPlacementDetails(MonetizationPlacementDetails details) { this.monetizationPlacementDetails = details; }
    public String getPznTag() { return pznTag; }
    public void setPznTag(String pznTag) { this.pznTag = pznTag; }
    public String getNutritionalRating() { return nutritionalRating; }
    public void setNutritionalRating(String nutritionalRating) { this.nutritionalRating = nutritionalRating; }
    public VariantGroup getVariantGroup() { return variantGroup; }
    public void setVariantGroup(VariantGroup variantGroup) { this.variantGroup = variantGroup; }
    public boolean isSoldInStore() { return soldInStore; }
    public void setSoldInStore(boolean soldInStore) { this.soldInStore = soldInStore; }
    public boolean isEbtItem() { return ebtItem; }
    public void setEbtItem(boolean ebtItem) { this.ebtItem = ebtItem; }
    public boolean isSoldByWeight() { return soldByWeight; }
    public void setSoldByWeight(boolean soldByWeight) { this.soldByWeight = soldByWeight; }
    public boolean isAlcohol() { return alcohol; }
    public void setAlcohol(boolean alcohol) { this.alcohol = alcohol; }
    public List<ProductImage> getImageList() { return imageList; }
    public AdditionalDetails getAdditionalDetails() { return additionalDetails; }
    public NutritionalInfo getV2OrV3NutritionalInfo() { return v2OrV3NutritionalInfo; }
    public String getAisleAndCategory() { return aisleAndCategory; }
    /** The product's main location in the shopper's store, when known. */
    public ProductLocation getProductPrimaryLocation() { return productPrimaryLocation; }
    public SellerInfo getSellerInfo() { return sellerInfo; }
    public void setSellerInfo(SellerInfo sellerInfo) { this.sellerInfo = sellerInfo; }
    public List<String> getCategoryIds() { return categoryIds; }
    public void setCategoryIds(List<String> categoryIds) { this.categoryIds = categoryIds; }
    public List<String> getCategoryNames() { return categoryNames; }
    public void setCategoryNames(List<String> categoryNames) { this.categoryNames = categoryNames; }
    public String getPrimaryCategoryId() { return primaryCategoryId; }
    public void setPrimaryCategoryId(String primaryCategoryId) { this.primaryCategoryId = primaryCategoryId; }
    public String getPrimaryCategoryName() { return primaryCategoryName; }
    public void setPrimaryCategoryName(String primaryCategoryName) { this.primaryCategoryName = primaryCategoryName; }
}
