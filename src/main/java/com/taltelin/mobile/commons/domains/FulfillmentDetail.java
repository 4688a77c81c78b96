/*
 * Holds one modality's selling terms for a product: a regular price with an optional promotional
 * price, order limits that may be absent, and display data such as offers, savings tags and an
 * unavailability message. EnrichedProduct picks a detail by calling isOfModality, then reads its
 * prices and limits and substitutes its own defaults when a limit is null.
 */
package com.taltelin.mobile.commons.domains;

import com.taltelin.mobile.modality.ModalityType;

import java.util.List;

/**
 * How a product is sold in one modality: its prices, its limits, its offers and tags, and why it
 * can't be had that way when it can't.
 */
public class FulfillmentDetail {

    /**
     * Compared by identity in isOfModality. A product's details are searched in list order, so
     * with two details of the same type only the first is ever matched.
     */
    private ModalityType type;

    private double regularPrice;

    /** The promotional price, or null when there is none. */
    private Double promo;

    private String offerText;

    private List<Offers> offers;

    private List<DisplayTag> savingsTags;

    private SellerInfo sellerInfo;

    /** "HIGH", "LOW" or "OUT". */
    private String inventoryLevel;

    private String promoOrRegularPricePerUnitString;

    private String unavailableReasonMessageText;

    /**
     * Null means the detail sets no minimum; EnrichedProduct then uses its default of 1.
     */
    private Integer minimumOrderQuantity;

    /**
     * Null means no maximum here; EnrichedProduct then falls back to 99.
     */
    private Integer maximumOrderQuantity;

    /**
     * Only the type and prices are set here. Every other field stays null until its setter runs,
     * so readers must allow for null offers, tags and limits.
     */
    public FulfillmentDetail(ModalityType type, double regularPrice, Double promo) {
        this.type = type;
        this.regularPrice = regularPrice;
        this.promo = promo;
    }

    public boolean isOfModality(ModalityType modalityType) {
        return type == modalityType;
    }

    /**
     * True when there is a promotional price below the regular one.
     */
    public boolean isPromoPriceAvailable() {
        // The promotion counts only when it is positive and strictly below the regular price: with
        // a regular price of 3.49, a promo of 2.99 passes, while 0, 3.49 or 3.99 do not.
        return promo != null && promo > 0 && promo < regularPrice;
    }

    public double getPromoPriceValue() {
        // A missing promotion reads as 0, so callers check isPromoPriceAvailable first rather than
        // relying on this value alone.
        return promo == null ? 0 : promo;
    }

    public ModalityType getType() {
        return type;
    }

    public void setType(ModalityType type) {
        this.type = type;
    }

    public double getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(double regularPrice) {
        this.regularPrice = regularPrice;
    }

    public Double getPromo() {
        return promo;
    }

    public void setPromo(Double promo) {
        this.promo = promo;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public List<Offers> getOffers() {
        return offers;
    }

    public void setOffers(List<Offers> offers) {
        this.offers = offers;
    }

    public List<DisplayTag> getSavingsTags() {
        return savingsTags;
    }

    public void setSavingsTags(List<DisplayTag> savingsTags) {
        this.savingsTags = savingsTags;
    }

    public SellerInfo getSellerInfo() {
        return sellerInfo;
    }

    public void setSellerInfo(SellerInfo sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    public String getInventoryLevel() {
        return inventoryLevel;
    }

    public void setInventoryLevel(String inventoryLevel) {
        this.inventoryLevel = inventoryLevel;
    }

    public String getPromoOrRegularPricePerUnitString() {
        return promoOrRegularPricePerUnitString;
    }

    public void setPromoOrRegularPricePerUnitString(String promoOrRegularPricePerUnitString) {
        this.promoOrRegularPricePerUnitString = promoOrRegularPricePerUnitString;
    }

    public String getUnavailableReasonMessageText() {
        return unavailableReasonMessageText;
    }

    public void setUnavailableReasonMessageText(String unavailableReasonMessageText) {
        this.unavailableReasonMessageText = unavailableReasonMessageText;
    }

    public Integer getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    public void setMinimumOrderQuantity(Integer minimumOrderQuantity) {
        this.minimumOrderQuantity = minimumOrderQuantity;
    }

    public Integer getMaximumOrderQuantity() {
        return maximumOrderQuantity;
    }

    public void setMaximumOrderQuantity(Integer maximumOrderQuantity) {
        this.maximumOrderQuantity = maximumOrderQuantity;
    }
}
