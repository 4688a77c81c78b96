package com.taltelin.mobile.commons.viewmodel;

import android.os.Parcelable;

/**
 * The prices a product card shows: the standard price and, when there is one, the promotional
 * price. What else a model shows (per-unit price, "about each", the minimum advertised price) is
 * off unless the model says otherwise.
 */
public interface PriceModel extends Parcelable {

    String getStandardPrice();

    String getPromoPrice();

    boolean isPromoPriceAvailable();

    default boolean isPromoSuperScriptDisabled() {
        return false;
    }

    default boolean showAboutEach() {
        return false;
    }

    default boolean showPricePerUnit() {
        return false;
    }

    default String getPricePerUnit() {
        return null;
    }

    default void setShowMinAdvPrice(boolean showMinAdvPrice) {
    }
}
