/*
 * Clips and unclips a user's coupons against a remote service and keeps the local coupon cache in
 * step with the result. Each public suspend method runs on the IO dispatcher, looks the coupon up
 * through GetCouponRepo, locks its cache entry, and makes one blocking request through
 * clipUnclipCoupon. It then maps the HTTP status and error reason either to a success path or to a
 * typed exception. The success path writes the new clipped state to the cache, unlocks it and
 * updates the subgroup mapper, while the failure paths unlock the cache and rethrow. A clip that
 * fails on the network is also added to PendingCouponRepository.
 */
package com.taltelin.mobile.coupon.clipunclip.repository

import android.content.Context

import androidx.annotation.WorkerThread

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.coupon.clipunclip.api.ClipCouponApi
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponAction
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponRequest
import com.taltelin.mobile.coupon.clipunclip.model.ClipCouponResponse
import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor
import com.taltelin.mobile.coupon.reformation.repository.GetCouponRepo
import com.taltelin.mobile.coupon.reformation.repository.PendingCouponRepository
import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyAddedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.AlreadyRemovedException
import com.taltelin.mobile.digitalcoupons.service.exceptions.CouponExpiredException
import com.taltelin.mobile.digitalcoupons.service.exceptions.MaxClipCountException
import com.taltelin.mobile.digitalcoupons.service.exceptions.ServiceErrorException
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.ValidIdButNotConfirmedException
import com.taltelin.mobile.util.ws.ExceptionHandlerUtil

import java.io.IOException
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This is the Repo for handling clipping and unclipping coupons.
 */
@Singleton
class ClipCouponRepo @Inject constructor(
    private val context: Context,
    private val couponCacheInteractor: CouponCacheInteractor,
    private val couponSubGroupMapperInteractor: CouponSubGroupMapperInteractor,
    private val pendingCouponRepository: PendingCouponRepository,
    private val clipCouponApi: ClipCouponApi,
    private val couponServiceAnalyticsInteractor: CouponServiceAnalyticsInteractor,
    private val getCouponRepo: GetCouponRepo
) {
    /**
     * The three public texts are compared by exact string equality with the reason field of a 422
     * error body, so any change in wording on either side turns those cases into a generic
     * ServiceErrorException.
     */
    companion object {
        const val ALREADY_ADDED_ERROR = "This coupon has already been added to your account."
        const val ALREADY_REMOVED_ERROR =
            "Unable to remove coupon. This coupon may have been loaded by your household."
        const val MAX_COUPONS_CLIPPED =
            "This card already been loaded with maximum number of coupons."
        /**
         * A 401 may mean an unconfirmed account, which ExceptionHandlerUtil checks; a 422 carries
         * a reason string that selects the specific exception.
         */
        private const val UNAUTHENTICATED_RESPONSE = 401
        private const val YOUTECH_ERROR_RESPONSE = 422
    }

    /**
     * Fallback message used when the response gives no usable reason; the same resource is the
     * message of every NetworkFailureException thrown here.
     */
    private fun errorResponseMessage(): String =
        context.getString(R.string.http_response_error)

    /**
     * Sends the request synchronously, so it must run off the main thread, as both callers do
     * inside withContext(Dispatchers.IO). An IOException escapes to the caller's catch block so it
     * can be reported as a network failure. Any other failure becomes a null response, whose null
     * code then falls to the else branch of the caller's when.
     */
    @WorkerThread
    private fun clipUnclipCoupon(
        clipCouponAction: ClipCouponAction,
        couponId: String
    ): Response<ClipCouponResponse, ALayerErrorResponse>? =
        runCatching {
            // The action's toString result is the action text sent in the request body.
            clipCouponApi.clipUnclipCoupon(ClipCouponRequest(clipCouponAction.toString(), couponId))
                .execute()
        }.onFailure { if (it is IOException) throw it }.getOrNull()

    /** Adds the coupon */
    @Suppress("ThrowsCount", "NestedBlockDepth")
    suspend fun clipCoupon(
        baseCoupon: BaseCoupon
    ) {
        withContext(Dispatchers.IO) {
            // Checked before any lookup or request, so an expired coupon never locks the cache or
            // reaches the service. It is thrown outside the try, so handleAddError does not run
            // for it.
            if (isCouponExpired(baseCoupon)) {
                throw CouponExpiredException()
            }

            // When this returns null, the let block is skipped and the method returns without a
            // request or any cache change.
            val coupon = getCouponRepo.getCouponById(baseCoupon.id)

            coupon?.let {
                try {
                    // Locked before the request; the success branch unlocks through
                    // createOrUpdateAndUnlockCache and both catch blocks through unlockCache.
                    couponCacheInteractor.lockCache(coupon)
                    val clipResponse = clipUnclipCoupon(ClipCouponAction.CLIP, baseCoupon.id)

                    val errorResponse = clipResponse?.error()
                    val errorResponseCode = clipResponse?.code()

                    // Any 2xx code counts as success, for example 200 or 204. A null code from a
                    // null response matches only the else branch.
                    when (errorResponseCode) {
                        in 200..299 -> {
                            couponServiceAnalyticsInteractor.handleAddSuccess(coupon)
                            handleSuccess(addedToCard = true, coupon = coupon)
                        }
                        UNAUTHENTICATED_RESPONSE -> {
                            // Separates an unconfirmed account from other 401 responses, which
                            // become a ServiceErrorException carrying the HTTP message.
                            if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(clipResponse)) {
                                throw ValidIdButNotConfirmedException()
                            }
                            throw ServiceErrorException(
                                clipResponse?.message() ?: "",
                                clipResponse?.requestUrl().toString(),
                                clipResponse?.code().toString()
                            )
                        }
                        // Reaching this branch means the code was 422, so the response is non-null
                        // and the double-bang calls below cannot fail.
                        YOUTECH_ERROR_RESPONSE -> {
                            when {
                                errorResponse?.errors?.reason == ALREADY_ADDED_ERROR -> {
                                    throw AlreadyAddedException(
                                        clipResponse!!.requestUrl().toString(),
                                        clipResponse.code().toString()
                                    )
                                }
                                errorResponse?.errors?.reason == MAX_COUPONS_CLIPPED -> {
                                    throw MaxClipCountException(
                                        clipResponse!!.requestUrl().toString(),
                                        clipResponse.code().toString()
                                    )
                                }
                                else -> {
                                    // An unrecognised 422 reason is passed through as the message;
                                    // with no reason at all, the localized fallback is used
                                    // instead.
                                    throw ServiceErrorException(
                                        errorResponse?.errors?.reason ?: errorResponseMessage(),
                                        clipResponse!!.requestUrl().toString(),
                                        clipResponse.code().toString()
                                    )
                                }
                            }
                        }
                        else -> {
                            throw ServiceErrorException(
                                errorResponseMessage(),
                                clipResponse?.requestUrl().toString(),
                                clipResponse?.code().toString()
                            )
                        }
                    }
                } catch (ce: IOException) {
                    // The IOException is wrapped before handleAddError is called, so that its
                    // NetworkFailureException check adds the coupon to pending coupons.
                    val networkFailureException =
                        NetworkFailureException(context.getString(R.string.http_response_error), ce)
                    handleAddError(networkFailureException, coupon)
                    throw networkFailureException
                } catch (ae: ApplicationException) {
                    // An AlreadyAddedException arriving here is still recorded locally as clipped
                    // by handleAddError, and is then rethrown to the caller.
                    handleAddError(ae, coupon)
                    throw ae
                }
            }
        }
    }

    /**
     * Removes the coupon from the user's card.
     */
    @Suppress("ThrowsCount", "NestedBlockDepth")
    suspend fun unclipCoupon(
        couponId: String
    ) {
        // Follows the same steps as clipCoupon but has no expiry check, and a network failure only
        // unlocks the cache.
        withContext(Dispatchers.IO) {
            val coupon = getCouponRepo.getCouponById(couponId)

            coupon?.let {
                try {
                    couponCacheInteractor.lockCache(coupon)
                    val unclipResponse =
                        clipUnclipCoupon(ClipCouponAction.UNCLIP, couponId)
                    val errorResponse = unclipResponse?.error()
                    val errorResponseCode = unclipResponse?.code()

                    when (errorResponseCode) {
                        in 200..299 -> {
                            // Unlike handleAddSuccess, this analytics call takes no coupon.
                            couponServiceAnalyticsInteractor.handleRemoveSuccess()
                            handleSuccess(addedToCard = false, coupon = coupon)
                        }
                        UNAUTHENTICATED_RESPONSE -> {
                            if (ExceptionHandlerUtil.responseIsUnconfirmedAccount(unclipResponse)) {
                                throw ValidIdButNotConfirmedException()
                            }
                            throw ServiceErrorException(
                                unclipResponse?.message() ?: "",
                                unclipResponse?.requestUrl().toString(),
                                unclipResponse?.code().toString()
                            )
                        }
                        YOUTECH_ERROR_RESPONSE -> {
                            when {
                                errorResponse?.errors?.reason == ALREADY_REMOVED_ERROR -> {
                                    throw AlreadyRemovedException(
                                        unclipResponse!!.requestUrl().toString(),
                                        unclipResponse.code().toString()
                                    )
                                }
                                else -> {
                                    // Here a 422 with no reason text yields an empty message
                                    // rather than the localized fallback used by clipCoupon.
                                    throw ServiceErrorException(
                                        errorResponse?.errors?.reason ?: "",
                                        unclipResponse!!.requestUrl().toString(),
                                        unclipResponse.code().toString()
                                    )
                                }
                            }
                        }
                        else -> {
                            throw ServiceErrorException(
                                errorResponseMessage(),
                                unclipResponse?.requestUrl().toString(),
                                unclipResponse?.code().toString()
                            )
                        }
                    }
                } catch (ce: IOException) {
                    // Unlocks first, then wraps the IOException; on unclip the coupon is never
                    // added to pending coupons.
                    handleRemoveError(coupon)
                    throw NetworkFailureException(context.getString(R.string.http_response_error), ce)
                } catch (ae: ApplicationException) {
                    handleRemoveError(coupon)
                    throw ae
                }
            }
        }
    }

    /**
     * Shared by both directions, with addedToCard true for clip and false for unclip. The same
     * flag goes to the subgroup mapper, keyed by coupon id.
     */
    private fun handleSuccess(addedToCard: Boolean, coupon: Coupon) {
        couponCacheInteractor.createOrUpdateAndUnlockCache(addedToCard, coupon)

        couponSubGroupMapperInteractor.handleCouponLoadedToCardForCouponSubGroupMapper(
            coupon.id,
            addedToCard
        )
    }

    private fun handleAddError(e: ApplicationException, coupon: Coupon) {
        // This is the only error that triggers a success update through
        // createOrUpdateAndUnlockCache, and the unlockCache call below still runs after it.
        if (e is AlreadyAddedException) {
            handleSuccess(true, coupon)
        }

        couponCacheInteractor.unlockCache(coupon)

        // Only network failures are added to pending coupons; service errors are just unlocked and
        // rethrown by the caller.
        if (e is NetworkFailureException) {
            pendingCouponRepository.addCouponToPendingCoupons(coupon)
        }
    }

    private fun handleRemoveError(coupon: Coupon) {
        couponCacheInteractor.unlockCache(coupon)
    }

    /**
     * A null expiration date counts as not expired. The date is moved to the end of its day first,
     * so a coupon expiring today stays valid until that day ends and is expired only once that
     * moment is before the current time.
     */
    private fun isCouponExpired(baseCoupon: BaseCoupon) =
        baseCoupon.expirationDate != null &&
                DateTimeUtil.adjustToEndOfDay(baseCoupon.expirationDate).before(Date())
}
