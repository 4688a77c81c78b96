package com.taltelin.mobile.commons.viewmodel;

import com.taltelin.mobile.commons.domains.CartQuantity;
import com.taltelin.mobile.modality.ModalityType;

import java.util.List;

/**
 * The quantities a product card's stepper works with: the order limits of the shown modality, the
 * cart quantity of each modality and the list quantity.
 */
public class ProductInventoryQuantity {

    private final int minCartQuantity;

    private final int maxCartQuantity;

    private final List<CartQuantity> allCartQuantities;

    private final int listQuantity;

    public ProductInventoryQuantity(
        int minCartQuantity,
        int maxCartQuantity,
        List<CartQuantity> allCartQuantities,
        int listQuantity
    ) {
        this.minCartQuantity = minCartQuantity;
        this.maxCartQuantity = maxCartQuantity;
        this.allCartQuantities = allCartQuantities;
        this.listQuantity = listQuantity;
    }

    public int getMinCartQuantity() {
        return minCartQuantity;
    }

    public int getMaxCartQuantity() {
        return maxCartQuantity;
    }

    public int getListQuantity() {
        return listQuantity;
    }

    public int getCartQuantity(ModalityType modalityType) {
        for (CartQuantity quantity : allCartQuantities) {
            if (quantity.getModalityType() == modalityType) {
                return quantity.getCartQuantity();
            }
        }
        return 0;
    }

    /**
     * The cart quantities of all modalities summed.
     */
    public int totalCartQuantities() {
        int total = 0;
        for (CartQuantity quantity : allCartQuantities) {
            total += quantity.getCartQuantity();
        }
        return total;
    }

    /**
     * True when the cart holds the product for [modalityType] and for no other modality.
     */
    public boolean isAddedToCartOnlyInModality(ModalityType modalityType) {
        int quantity = getCartQuantity(modalityType);
        return quantity > 0 && quantity == totalCartQuantities();
    }
}
