/*
 * Extends a catalog product with the shopper's quantities: one cart count per modality, kept in a
 * small list searched by modality, plus a single shopping-list count. Cards get their data through
 * getProductViewModel, which bundles the current modality's order limits with these quantities.
 */
package com.taltelin.mobile.commons.domains;

import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.modality.ModalityType;

import java.util.ArrayList;
import java.util.List;

/**
 * A product with the quantities the shopper holds of it: in the cart for each modality, and on the
 * shopping list.
 */
public class CartProduct extends EnrichedProduct implements ProductQuantity {

    private List<CartQuantity> allCartQuantities = new ArrayList<>();

    private int listQuantity;

    /**
     * The base copy shares the product's fields. When the source is itself a CartProduct, its cart
     * entries are rebuilt one by one, so changing a count here leaves the source unchanged.
     */
    public CartProduct(EnrichedProduct product) {
        super(product);
        if (product instanceof CartProduct) {
            CartProduct cartProduct = (CartProduct) product;
            for (CartQuantity quantity : cartProduct.allCartQuantities) {
                allCartQuantities.add(new CartQuantity(quantity.getModalityType(), quantity.getCartQuantity()));
            }
            listQuantity = cartProduct.listQuantity;
        }
    }

    @Override
    public int getCartQuantity(ModalityType modalityType) {
        for (CartQuantity quantity : allCartQuantities) {
            if (quantity.getModalityType() == modalityType) {
                return quantity.getCartQuantity();
            }
        }
        // A modality with no entry reads as 0 rather than failing.
        return 0;
    }

    /**
     * Sets the cart quantity of [modalityType]; the other modalities keep theirs.
     */
    @Override
    public void setCartQuantity(int quantity, ModalityType modalityType) {
        for (CartQuantity cartQuantity : allCartQuantities) {
            if (cartQuantity.getModalityType() == modalityType) {
                cartQuantity.setCartQuantity(quantity);
                return;
            }
        }
        // An entry is added only for a modality not yet present, so the list never holds two
        // entries for one modality.
        allCartQuantities.add(new CartQuantity(modalityType, quantity));
    }

    @Override
    public List<CartQuantity> getAllCartQuantities() {
        // Returns the live list, so changes made through it change this product.
        return allCartQuantities;
    }

    @Override
    public int getListQuantity() {
        return listQuantity;
    }

    public void setListQuantity(int listQuantity) {
        this.listQuantity = listQuantity;
    }

    public ProductInventoryQuantity getProductInventoryQuantity(ModalityType modalityType) {
        // Passes this product's own cart list, not a copy, along with the limits of the given
        // modality.
        return new ProductInventoryQuantity(
            getMinimumOrderQuantity(modalityType),
            getMaximumOrderQuantity(modalityType),
            allCartQuantities,
            listQuantity
        );
    }

    @Override
    public ProductViewModel getProductViewModel(ModalityType currentModality) {
        return new ProductViewModel.Builder(this, getProductInventoryQuantity(currentModality), currentModality)
            .build();
    }
}
