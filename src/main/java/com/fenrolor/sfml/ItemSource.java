package com.fenrolor.sfml;

import org.jetbrains.annotations.Nullable;

/**
 * The {@link ItemSource} class represents the type of item being displayed.  For example this
 * could be something like a flyer item, or it could also represent an offer.
 */
public enum ItemSource {

    /**
     * A flyer item.
     */
    FLYER("flyer"),

    /**
     * An e-commerce item.
     */
    ECOM("ecom"),

    /**
     * An e-commerce search item.
     */
    ECOM_SEARCH("ecom-search"),

    /**
     * A coupon.
     */
    COUPON("coupon"),

    /**
     * An offer.
     */
    OFFER("offer"),

    /**
     * An action.
     */
    ACTION("action"),

    /**
     * An Advertisement that is being displayed.
     */
    ADVERTISEMENT("advertisement"),

    /**
     * A merchant item.
     */
    MERCHANT_ITEM("merchant-item");

    /**
     * The spelling used in the SFML file, which get() matches against.
     */
    private final String attributeName;

    ItemSource(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * Convert an {@link ItemSource} string to the corresponding instance of this class.
     *
     * @param source The value from the SFML file.
     * @return The corresponding enum value for the value.
     */
    @Nullable
    public static ItemSource get(String source) {
        // Exact, case-sensitive match against each attribute name; a null or unrecognised source
        // falls through to the null return.
        for (ItemSource itemSource : values()) {
            if (itemSource.attributeName.equals(source)) {
                return itemSource;
            }
        }
        return null;
    }

    /**
     * Returns the SFML spelling, for example "ecom-search" for ECOM_SEARCH.
     */
    public String getAttributeName() {
        return attributeName;
    }
}
