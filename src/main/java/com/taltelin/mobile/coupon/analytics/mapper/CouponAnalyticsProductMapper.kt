package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.mobile.analytics.transform.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * The product part of the legacy coupon records: the product a coupon screen was opened from, none
 * when it wasn't opened from one.
 */
object CouponAnalyticsProductMapper {
    fun buildLoadCouponProduct(
        couponProduct: EnrichedProduct?,
        activeModalityType: ModalityType
    ): List<ProductValueBuilder.ViewCouponProduct>? =
        couponProduct?.let { listOf(ProductAnalyticBuilder.getLoadCouponProductAnalyticData(it, activeModalityType)) }

    fun buildViewCouponProduct(
        product: EnrichedProduct?,
        activeModalityType: ModalityType
    ): List<ProductValueBuilder.ViewCouponProduct>? =
        product?.let { listOf(ProductAnalyticBuilder.getViewCouponProductAnalyticData(it, activeModalityType)) }
}
