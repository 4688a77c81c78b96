package com.taltelin.mobile.commons.domains;

import com.taltelin.mobile.modality.ModalityType;

import java.util.List;

/**
 * A product's quantities: in the cart for each modality and on the shopping list, with the order
 * limits of each modality.
 */
public interface ProductQuantity {

    int getCartQuantity(ModalityType modalityType);

    void setCartQuantity(int quantity, ModalityType modalityType);

    List<CartQuantity> getAllCartQuantities();

    int getListQuantity();

    int getMinimumOrderQuantity(ModalityType modalityType);

    int getMaximumOrderQuantity(ModalityType modalityType);
}
