/*
 * A FrameLayout that shows one saving tag in one of four states: a must-buy tag, a clippable
 * coupon, an error, or loading. Callers pick the state through the bind methods or showLoading,
 * each of which ends in setViewVisibility to switch the inflated child views, or call hideView to
 * remove the whole view. The coupon switch and the error's retry link both call clipUnclipCoupon,
 * which reports the item position to SavingZoneCouponActionListener. The coupon's isAddedToCard
 * flag is shared state that bindError writes back when a clip result says the card already
 * matches.
 */
package com.taltelin.mobile.product.view.components.savingzone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.databinding.SavingZoneViewBinding

class SavingZoneView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    enum class SavingZoneViewType {
        Coupon, MustBuy, Error, Loading
    }

    enum class CouponClipResult {
        AlreadyExists, AlreadyRemoved, MaxCount, Expired, Failure
    }

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * FrameLayout during construction.
     */
    private val binding = SavingZoneViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the earlier detail-click listener, so a click reports the position from
     * the latest bind.
     */
    fun bindSavingTag(tagText: String?, position: Int, viewDetailClick: (Int) -> Unit) {
        binding.tag.text = tagText
        binding.viewDetails.setOnClickListener { viewDetailClick(position) }
        setViewVisibility(SavingZoneViewType.MustBuy)
    }

    fun bindCouponTag(
        mostRelevantCoupon: MostRelevantCoupon?,
        isClippingUnClippingEnable: Boolean,
        savingZoneCouponActionListener: SavingZoneCouponActionListener, position: Int,
        viewDetailClick: (String) -> Unit
    ) {
        // A null or still-loading coupon returns before any visibility change, so whatever state
        // was shown before stays on screen.
        if (mostRelevantCoupon?.isLoading == true || mostRelevantCoupon == null) return

        // This must run before the couponClip and icon lines below. The Coupon state forces the
        // switch visible and the icon gone, and those lines then override both from
        // isClippingUnClippingEnable.
        setViewVisibility(SavingZoneViewType.Coupon)
        // Example: on the card with canBeRemoved false disables the switch and shows the
        // unclip-refusal text. Any other combination enables the switch and formats the coupon
        // label with shortDescription.
        binding.tag.text = if (mostRelevantCoupon.isAddedToCard && !mostRelevantCoupon.canBeRemoved) {
            binding.couponClip.isEnabled = false
            context.getString(R.string.label_unable_to_unclip_this_offer)
        } else {
            binding.couponClip.isEnabled = true
            context.getString(
                R.string.label_coupon,
                mostRelevantCoupon.shortDescription
            )
        }

        binding.couponClip.isChecked = mostRelevantCoupon.isAddedToCard
        binding.couponClip.visibility = if (isClippingUnClippingEnable) VISIBLE else GONE
        binding.icon.visibility = if (isClippingUnClippingEnable) GONE else VISIBLE

        // The lambda keeps this coupon object, so a later isAddedToCard change made by bindError
        // decides whether the next click clips or unclips.
        binding.couponClip.setOnClickListener {
            clipUnclipCoupon(
                mostRelevantCoupon,
                position,
                savingZoneCouponActionListener
            )
        }
        binding.viewDetails.setOnClickListener {
            viewDetailClick(mostRelevantCoupon.id)
        }
    }

    fun showLoading() {
        setViewVisibility(SavingZoneViewType.Loading)
    }

    private fun bindMaximumNumberError() {
        binding.error.setMessageLabel(context.getString(R.string.max_clip_limit_reached))
        // An empty link and a no-op listener replace any retry link and callback left by an
        // earlier failure.
        binding.error.setMessageLink("")
        binding.error.setOnMessageLinkClickListener {
        }
        setViewVisibility(SavingZoneViewType.Error)
    }

    fun bindError(
        isAddedToCard: Boolean,
        couponClipResult: CouponClipResult,
        couponDetails: CouponDetails?,
        savingZoneCouponActionListener: SavingZoneCouponActionListener,
        position: Int
    ) {
        // Without coupon details the display is left unchanged.
        if (couponDetails == null) return

        val mostRelevantCoupon = couponDetails.mostRelevantCoupon

        when (couponClipResult) {
            // These two results resync the switch and the on-card flag, restore the coupon layout
            // and show no error.
            CouponClipResult.AlreadyExists -> {
                mostRelevantCoupon.isAddedToCard = true
                binding.couponClip.isChecked = true
                setViewVisibility(SavingZoneViewType.Coupon)
            }
            CouponClipResult.AlreadyRemoved -> {
                mostRelevantCoupon.isAddedToCard = false
                binding.couponClip.isChecked = false
                setViewVisibility(SavingZoneViewType.Coupon)
            }
            // The isAddedToCard argument only picks the message (true gives the unclip text). The
            // retry decides clip or unclip from the coupon's own flag when it is tapped.
            CouponClipResult.Failure, CouponClipResult.Expired -> {
                binding.error.setMessageLabel(
                    context.getString(
                        if (isAddedToCard) R.string.label_unable_to_unclip_this_offer else R.string.label_unable_to_clip_this_offer
                    )
                )
                binding.error.setMessageLink(context.getString(R.string.try_again))
                binding.error.setOnMessageLinkClickListener {
                    clipUnclipCoupon(
                        mostRelevantCoupon,
                        position,
                        savingZoneCouponActionListener
                    )
                }

                setViewVisibility(SavingZoneViewType.Error)
            }

            CouponClipResult.MaxCount -> {
                binding.error.setMessageLink("")
                binding.error.setOnMessageLinkClickListener {
                }
                bindMaximumNumberError()
                setViewVisibility(SavingZoneViewType.Error)
            }
        }
    }

    /**
     * Error and Loading set only some children, and the rest keep what the previous state left.
     * For example, showLoading after an error leaves the error view and savingView as they were.
     */
    private fun setViewVisibility(viewType: SavingZoneViewType) {
        // Makes the root visible again, which undoes hideView.
        visibility = VISIBLE

        when (viewType) {
            SavingZoneViewType.MustBuy -> {
                binding.savingView.visibility = VISIBLE
                binding.couponClip.visibility = GONE
                binding.icon.visibility = VISIBLE
                binding.error.visibility = GONE
                binding.loadingIndicator.visibility = GONE
                binding.viewDetails.visibility = VISIBLE
            }

            SavingZoneViewType.Coupon -> {
                binding.savingView.visibility = VISIBLE
                binding.couponClip.visibility = VISIBLE
                binding.icon.visibility = GONE
                binding.error.visibility = GONE
                binding.loadingIndicator.visibility = GONE
                binding.viewDetails.visibility = VISIBLE
            }

            SavingZoneViewType.Error -> {
                binding.error.visibility = VISIBLE
                binding.savingView.visibility = GONE
                binding.loadingIndicator.visibility = GONE
                binding.viewDetails.visibility = GONE
            }

            SavingZoneViewType.Loading -> {
                binding.couponClip.visibility = GONE
                binding.icon.visibility = GONE
                binding.loadingIndicator.visibility = VISIBLE
                binding.viewDetails.visibility = VISIBLE
            }
        }
    }

    // Removable coupons on the card are unclipped; coupons not yet on the card are clipped.
    private fun clipUnclipCoupon(
        mostRelevantCoupon: MostRelevantCoupon,
        position: Int,
        actionListener: SavingZoneCouponActionListener
    ) {
        // isAddedToCard is checked first, so a coupon not on the card is always clipped. A
        // coupon on the card that cannot be removed sends nothing.
        if (!mostRelevantCoupon.isAddedToCard) {
            actionListener.clipUnClipCoupon(mostRelevantCoupon, SavingZoneCouponAction.Clip, position)
        } else if (mostRelevantCoupon.canBeRemoved) {
            actionListener.clipUnClipCoupon(mostRelevantCoupon, SavingZoneCouponAction.UnClip, position)
        }
    }

    /**
     * Only the root is hidden and the children keep their states. The next bind or showLoading
     * shows the view again through setViewVisibility.
     */
    fun hideView() {
        visibility = GONE
    }
}
