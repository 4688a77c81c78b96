package com.taltelin.mobile.commons.viewmodel;

import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.SellerInfo;
import com.taltelin.mobile.modality.ModalityType;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as one card shows it in one modality: its names and image, its price model, and the
 * quantities its stepper starts from (or a fixed quantity when the card can't change it).
 */
public class ProductViewModel {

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
