package com.taltelin.mobile.commons.domains;

import java.util.List;

/**
 * The coupons a product carries: the most relevant one, and the flash-sale coupon once the product
 * is bought in a flash sale.
 */
public class CouponDetails {

    private MostRelevantCoupon mostRelevantCoupon;

    private FlashSaleCoupon flashSaleCoupon;

    private int couponsCount;
    private List<MostRelevantCoupon> associatedCoupons;

    public MostRelevantCoupon getMostRelevantCoupon() {
        return mostRelevantCoupon;
    }

    public void setMostRelevantCoupon(MostRelevantCoupon mostRelevantCoupon) {
        this.mostRelevantCoupon = mostRelevantCoupon;
    }

    public FlashSaleCoupon getFlashSaleCoupon() {
        return flashSaleCoupon;
    }

    public void setFlashSaleCoupon(FlashSaleCoupon flashSaleCoupon) {
        this.flashSaleCoupon = flashSaleCoupon;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(int couponsCount) {
        this.couponsCount = couponsCount;
    }

    /** The coupons that apply to the product, the most relevant among them. */
    public List<MostRelevantCoupon> getAssociatedCoupons() {
        return associatedCoupons;
    }
}
