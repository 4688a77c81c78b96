package com.taltelin.mobile.commons.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.DisplayTag;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.FulfillmentDetail;
import com.taltelin.mobile.commons.domains.ProductLocation;
import com.taltelin.mobile.commons.domains.SellerInfo;
import com.taltelin.mobile.modality.ModalityType;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as one card shows it in one modality: its names and image, its price model, and the
 * quantities its stepper starts from (or a fixed quantity when the card can't change it).
 */
public class ProductViewModel implements Parcelable {

    private final EnrichedProduct product;

    private final ProductInventoryQuantity productInventoryQuantity;

    private final ModalityType modalityType;

    private final PriceModel priceModel;

    private final String readOnlyQuantity;

    private ProductViewModel(Builder builder) {
        product = builder.product;
        productInventoryQuantity = builder.productInventoryQuantity;
        modalityType = builder.modalityType;
        priceModel = builder.priceModel != null
            ? builder.priceModel
            : new ProductPriceModel(product, modalityType, true, true);
        readOnlyQuantity = builder.readOnlyQuantity;
    }

    public EnrichedProduct getProduct() {
        return product;
    }

    public ProductInventoryQuantity getProductInventoryQuantity() {
        return productInventoryQuantity;
    }

    public ModalityType getModalityType() {
        return modalityType;
    }

    public PriceModel getPriceModel() {
        return priceModel;
    }

    public String getUpc() {
        return product.getUpc();
    }

    public boolean hasUpc() {
        return product.getUpc() != null && !product.getUpc().isEmpty();
    }

    public String getDisplayTitle() {
        return product.getDisplayTitle();
    }

    public String getDisplaySize() {
        return product.getDisplaySize();
    }

    public String getPrimaryThumbnailUrl() {
        return product.getPrimaryThumbnailUrl();
    }

    public String getPrimaryCategoryName(String defaultCategoryName) {
        String name = product.getPrimaryCategoryName();
        return name == null || name.isEmpty() ? defaultCategoryName : name;
    }

    public List<String> getFulfillmentOptions() {
        return product.getFulfillmentOptions();
    }

    public boolean isSoldInStore() {
        return product.isSoldInStore();
    }

    public SellerInfo getSellerInfo() {
        return product.getSellerInfo();
    }

    public String getSellerName() {
        SellerInfo sellerInfo = product.getSellerInfo();
        return sellerInfo == null ? null : sellerInfo.getName();
    }

    public String getUnavailableReasonMsg() {
        return product.getUnavailableReasonMessage(modalityType);
    }

    /** The cart quantity of the card's modality. */
    public int getCartQuantity() {
        return productInventoryQuantity.getCartQuantity(modalityType);
    }

    /** The cart quantities of all modalities summed. */
    public int getTotalCartQuantity() {
        return productInventoryQuantity.totalCartQuantities();
    }

    public int getListQuantity() {
        return productInventoryQuantity.getListQuantity();
    }

    public boolean isAddedToList() {
        return getListQuantity() > 0;
    }

    public boolean hasReadOnlyQuantity() {
        return readOnlyQuantity != null;
    }

    public String getReadOnlyQuantity() {
        return readOnlyQuantity;
    }

    /**
     * True when the product's only fulfillment option is [fulfillmentType] (such as
     * "SHIP_TO_HOME").
     */
    public boolean isOnlyAvailableForFulfillment(FulfillmentType fulfillmentType) {
        List<String> options = product.getFulfillmentOptions();
        return options != null && options.size() == 1 && fulfillmentType.name().equals(options.get(0));
    }

    /** "Aisle 12" from the product's primary location in the store, or "" when it has none. */
    public String getPrimaryAisleDescription() {
        ProductLocation location = product.getProductPrimaryLocation();
        if (location == null || location.getAisleNumber() == null || location.getAisleNumber().isEmpty()) {
            return "";
        }
        return "Aisle " + location.getAisleNumber();
    }

    /** A sponsored product (one with an ad impression or placement) carries the featured label. */
    public boolean hasFeaturedLabel() {
        return (product.getMonetizationDetails() != null
                && notEmpty(product.getMonetizationDetails().getImpressionId()))
            || (product.getMonetizationPlacementDetails() != null
                && notEmpty(product.getMonetizationPlacementDetails().getPlacementId()));
    }

    /** The price moved: the fulfillment detail of the card's modality carries a price-cut tag. */
    public boolean isPriceChanged() {
        FulfillmentDetail detail = product.getMatchingFulfillmentDetail(modalityType);
        if (detail == null || detail.getSavingsTags() == null) {
            return false;
        }
        for (DisplayTag tag : detail.getSavingsTags()) {
            if (tag.getPc()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An item added from a weekly ad circular has the circular's deal and no catalog price of the
     * card's modality (no fulfillment detail for it), so no price is read out for it.
     */
    public boolean isAddedFromCircular() {
        return product.getMatchingFulfillmentDetail(modalityType) == null;
    }

    /**
     * "Limit 4" when the store limits how many of the product one order may hold in the card's
     * modality; null when it sets no limit of its own.
     */
    public String getSubcomLimitText() {
        FulfillmentDetail detail = product.getMatchingFulfillmentDetail(modalityType);
        return detail == null || detail.getMaximumOrderQuantity() == null
            ? null : "Limit " + detail.getMaximumOrderQuantity();
    }

    /**
     * The tag over the quantity: a warning once the cart holds the limit, else a stock tag when
     * the store's stock is low; null otherwise.
     */
    public QuantityTag getQuantityTag() {
        FulfillmentDetail detail = product.getMatchingFulfillmentDetail(modalityType);
        if (detail == null) {
            return null;
        }
        Integer limit = detail.getMaximumOrderQuantity();
        if (limit != null && getCartQuantity() >= limit) {
            return new QuantityTag("Limit " + limit + " reached", "warning");
        }
        if ("LOW".equals(detail.getInventoryLevel())) {
            return new QuantityTag("Low stock", "tags");
        }
        return null;
    }

    private static boolean notEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /** A tag's words and the name of its icon ("warning" or "tags"). */
    public static class QuantityTag {
        private final String text;
        private final String icon;

        public QuantityTag(String text, String icon) {
            this.text = text;
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public String getIcon() {
            return icon;
        }
    }

    // ---- Parcelable: the product, its modality and read-only quantity; the quantities and price
    // model are made again from the product.

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
        dest.writeString(modalityType.name());
        dest.writeString(readOnlyQuantity);
    }

    public static final Creator<ProductViewModel> CREATOR = new Creator<ProductViewModel>() {
        @Override
        public ProductViewModel createFromParcel(Parcel source) {
            EnrichedProduct product = source.readParcelable(EnrichedProduct.class.getClassLoader());
            ModalityType modalityType = ModalityType.valueOf(source.readString());
            return new Builder(product, modalityType).withReadOnlyQty(source.readString()).build();
        }

        @Override
        public ProductViewModel[] newArray(int size) {
            return new ProductViewModel[size];
        }
    };

    public static class Builder {

        private final EnrichedProduct product;

        private final ProductInventoryQuantity productInventoryQuantity;

        private final ModalityType modalityType;

        private PriceModel priceModel;

        private String readOnlyQuantity;

        public Builder(EnrichedProduct product, ProductInventoryQuantity productInventoryQuantity, ModalityType modalityType) {
            this.product = product;
            this.productInventoryQuantity = productInventoryQuantity;
            this.modalityType = modalityType;
        }

        /**
         * A builder whose quantities are those the product holds (none for a plain product).
         */
        public Builder(EnrichedProduct product, ModalityType modalityType) {
            this(
                product,
                product instanceof CartProduct
                    ? ((CartProduct) product).getProductInventoryQuantity(modalityType)
                    : new ProductInventoryQuantity(
                        product.getMinimumOrderQuantity(modalityType),
                        product.getMaximumOrderQuantity(modalityType),
                        new ArrayList<>(),
                        0
                    ),
                modalityType
            );
        }

        public Builder withPriceModel(PriceModel priceModel) {
            this.priceModel = priceModel;
            return this;
        }

        /**
         * The card shows [quantity] and no stepper.
         */
        public Builder withReadOnlyQty(String quantity) {
            this.readOnlyQuantity = quantity;
            return this;
        }

        public ProductViewModel build() {
            return new ProductViewModel(this);
        }
    }
}
