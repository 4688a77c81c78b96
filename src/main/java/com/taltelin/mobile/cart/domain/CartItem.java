package com.taltelin.mobile.cart.domain;

import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.ProductQuantity;
import com.taltelin.mobile.modality.ModalityType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A line of the cart: a product with its quantity for one fulfillment type (such as "CURBSIDE"),
 * what the store may substitute for it, and the shopper's instructions.
 */
public class CartItem extends CartProduct {

    private String fulfillmentType;

    private boolean flashSale;

    private SubstitutionPolicy substitutionPolicy = SubstitutionPolicy.SHOPPER_CHOICE;

    private List<String> substitutionItems = new ArrayList<>();

    private boolean allowSubstitutes = true;

    private String specialInstructions;

    /**
     * A cart line of [product] for [fulfillmentType]; a flash-sale line when [isFlashSale].
     */
    public CartItem(EnrichedProduct product, String fulfillmentType, boolean isFlashSale) {
        super(product);
        this.fulfillmentType = fulfillmentType;
        this.flashSale = isFlashSale;
    }

    /**
     * A copy of [product] holding the quantities of [quantity]. A cart item's own fields (its
     * fulfillment type, substitution and instructions) are copied too.
     */
    public CartItem(EnrichedProduct product, ProductQuantity quantity) {
        super(product);
        if (product instanceof CartItem) {
            CartItem item = (CartItem) product;
            fulfillmentType = item.fulfillmentType;
            flashSale = item.flashSale;
            substitutionPolicy = item.substitutionPolicy;
            substitutionItems = new ArrayList<>(item.substitutionItems);
            allowSubstitutes = item.allowSubstitutes;
            specialInstructions = item.specialInstructions;
        }
        getAllCartQuantities().clear();
        for (ModalityType modalityType : ModalityType.values()) {
            int cartQuantity = quantity.getCartQuantity(modalityType);
            if (cartQuantity != 0) {
                setCartQuantity(cartQuantity, modalityType);
            }
        }
    }

    /**
     * The modality of this line's fulfillment type, or the default one when it is not known.
     */
    public ModalityType getModalityType() {
        ModalityType modalityType = ModalityType.byValue(fulfillmentType);
        return modalityType != null ? modalityType : ModalityType.getDefaultModalityType();
    }

    /** The modality that this line is fulfilled in (see {@link #getModalityType()}). */
    public ModalityType itemFulfillmentToModalityType() {
        return getModalityType();
    }

    /** The quantity of this line. */
    public int getCartQuantity() {
        return getCartQuantity(getModalityType());
    }

    public void setCartQuantity(int quantity) {
        setCartQuantity(quantity, getModalityType());
    }

    public BigDecimal getRegularPriceValue() {
        return getRegularPriceValue(getModalityType());
    }

    public BigDecimal getPromoPriceValue() {
        return getPromoPriceValue(getModalityType());
    }

    public boolean isPromoPriceAvailable() {
        return isPromoPriceAvailable(getModalityType());
    }

    /** The unit price of this line: the promo price when there is one, else the regular price. */
    public BigDecimal getPromoUnitPriceOrRegularUnitPrice() {
        return getPromoPriceOrRegularPrice(getModalityType());
    }


    public String getFulfillmentType() {
        return fulfillmentType;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public boolean isFlashSale() {
        return flashSale;
    }

    public SubstitutionPolicy getSubstitutionPolicy() {
        return substitutionPolicy;
    }

    public void setSubstitutionPolicy(SubstitutionPolicy substitutionPolicy) {
        this.substitutionPolicy = substitutionPolicy;
    }

    public List<String> getSubstitutionItems() {
        return substitutionItems;
    }

    public void setSubstitutionItems(List<String> substitutionItems) {
        this.substitutionItems = substitutionItems;
    }

    public boolean getAllowSubstitutes() {
        return allowSubstitutes;
    }

    public boolean isAllowSubstitutes() {
        return allowSubstitutes;
    }

    public void setAllowSubstitutes(boolean allowSubstitutes) {
        this.allowSubstitutes = allowSubstitutes;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }
}
