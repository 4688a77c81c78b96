package com.taltelin.mobile.digitalcoupons.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.coupon.getcoupons.api.GetCouponsApi
import com.taltelin.mobile.coupon.getcoupons.model.CouponProjection
import com.taltelin.mobile.coupon.getcoupons.model.FilterSummaryByType
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.domain.CouponId
import com.taltelin.mobile.digitalcoupons.service.exceptions.ServiceErrorException
import com.taltelin.mobile.provider.util.CursorHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shopper's digital coupons: fetched from the coupons service into the coupon cache, and read
 * from the cache.
 */
@Singleton
class CouponRepo @Inject constructor(
    private val context: Context,
    private val getCouponsApi: GetCouponsApi,
    private val couponCacheInteractor: CouponCacheInteractor
) {
    private val filterGroupsMutableLiveData = MutableLiveData<FilterSummaryByType>()

    /** The filter groups (the coupon categories and their counts) that came with the last fetch. */
    val filterGroupsLiveData: LiveData<FilterSummaryByType> = filterGroupsMutableLiveData

    /**
     * Fetches the shopper's coupons (all, or those of [couponIds]) and stores them in the cache.
     * A failed call throws [ServiceErrorException]; a failed connection throws its IOException.
     */
    suspend fun refreshCoupons(couponIds: List<String>? = null): List<Coupon> = withContext(Dispatchers.IO) {
        val response = getCouponsApi.getCoupons(CouponProjection.FULL, filterTaltelinCouponNumber = couponIds).execute()
        if (!response.isSuccessful) {
            throw ServiceErrorException(
                response.error()?.errors?.reason ?: response.message(),
                response.requestUrl().toString(),
                response.code().toString()
            )
        }
        if (couponIds == null) response.body().meta?.coupons?.filterGroups?.let(filterGroupsMutableLiveData::postValue)
        response.body().data.coupons.orEmpty().also { couponCacheInteractor.cacheCoupons(it) }
    }

    /**
     * The coupon of [couponId]; fetched again when [clearCache] or when the cache doesn't hold it.
     * Throws [NoSuchElementException] when the service doesn't know it either.
     */
    suspend fun getCoupon(couponId: CouponId, clearCache: Boolean = false): Coupon {
        if (!clearCache) {
            readCachedCoupons(listOf(couponId.id)).firstOrNull()?.let { return it }
        }
        refreshCoupons(listOf(couponId.id))
        return readCachedCoupons(listOf(couponId.id)).firstOrNull()
            ?: throw NoSuchElementException("No coupon ${couponId.id}")
    }

    /**
     * The cached coupons of [couponIds]; the shopper's coupons are fetched first when the cache
     * lacks any of them. Ids that no coupon has are left out.
     */
    suspend fun getCoupons(couponIds: List<String>): List<Coupon> {
        val ids = couponIds.distinct()
        val cached = readCachedCoupons(ids)
        if (cached.size == ids.size) return cached
        refreshCoupons()
        return readCachedCoupons(ids)
    }

    private suspend fun readCachedCoupons(ids: List<String>): List<Coupon> = withContext(Dispatchers.IO) {
        if (ids.isEmpty()) return@withContext emptyList()
        val cursor = context.contentResolver.query(
            CouponContentUri.CONTENT_URI_COUPON_DATABASE,
            null,
            CouponCacheInteractor.selectionForIds(ids.size),
            ids.toTypedArray(),
            null
        )
        CursorHelper.readAllFromCursorAndCloseCursor(cursor, Coupon.READER)
            .sortedBy { ids.indexOf(it.id) }
    }
}
