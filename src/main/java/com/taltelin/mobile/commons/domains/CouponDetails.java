package com.taltelin.mobile.commons.domains;

/**
 * The coupons a product carries: the most relevant one, and the flash-sale coupon once the product
 * is bought in a flash sale.
 */
public class CouponDetails {

    private MostRelevantCoupon mostRelevantCoupon;

    private FlashSaleCoupon flashSaleCoupon;

    private int couponsCount;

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
}
