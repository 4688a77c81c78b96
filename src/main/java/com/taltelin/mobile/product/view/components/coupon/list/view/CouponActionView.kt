package com.taltelin.mobile.product.view.components.coupon.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.databinding.CouponActionBinding

/** View to show a offer action */
class CouponActionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /** allows client to determine state of view by passing the offer state */
        enum class CouponCtaState {
            UNAUTHENTICATED,
            CLIPPED,
            UNCLIPPED,
            REGISTER_CARD
        }
    }

    /**
     * Inflating with attachToRoot true adds the layout as this frame's child. This must stay above
     * init, which reads the binding.
     */
    private val _binding = CouponActionBinding.inflate(LayoutInflater.from(context), this, true)

    /** handle the current state of the coupon, updates the ui based on state */
    var currentCouponState = CouponCtaState.UNCLIPPED
        set(value) {
            // Store the value before refreshing, because the refresh reads currentCouponState.
            field = value
            updateCouponActionButton()
        }

    /**
     * The setter does not run for the initial value, so this applies the UNCLIPPED text and style
     * at construction.
     */
    init {
        updateCouponActionButton()
    }

    private fun updateCouponActionButton() {
        when (currentCouponState) {
            CouponCtaState.UNCLIPPED -> {
                _binding.couponActionButton.kdsButtonText =
                    context.getString(R.string.coupon_action_clip)
                _binding.couponActionButton.kdsButtonStyle =
                    KdsButtonStyle.POSITIVE_PROMINENT_FILL
            }
            CouponCtaState.CLIPPED -> {
                _binding.couponActionButton.kdsButtonText =
                    context.getString(R.string.coupon_action_unclip)
                _binding.couponActionButton.kdsButtonStyle =
                    KdsButtonStyle.NEGATIVE_PROMINENT_BORDER
            }
            // UNAUTHENTICATED and REGISTER_CARD share the accent style and differ only in text.
            CouponCtaState.UNAUTHENTICATED -> {
                _binding.couponActionButton.kdsButtonText =
                    context.getString(R.string.common_coupon_detail_login)
                _binding.couponActionButton.kdsButtonStyle =
                    KdsButtonStyle.ACCENT_PROMINENT_FILL
            }
            CouponCtaState.REGISTER_CARD -> {
                _binding.couponActionButton.kdsButtonText =
                    context.getString(R.string.coupon_action_register_card)
                _binding.couponActionButton.kdsButtonStyle =
                    KdsButtonStyle.ACCENT_PROMINENT_FILL
            }
        }
    }

    /** helper property that allows clients to determine loading state */
    var isLoading: Boolean
        get() = _binding.couponActionButton.isLoading
        set(value) {
            _binding.couponActionButton.isLoading = value
        }

    /** helper method that allows clients to determine if button is in indicator mode */
    var indicatorMode: Boolean
        get() = _binding.couponActionButton.indicatorMode
        set(value) {
            _binding.couponActionButton.indicatorMode = value
        }

    /** helper method that allows clients to determine if button is enabled */
    var enabledState: Boolean
        get() = _binding.couponActionButton.isEnabled
        set(value) {
            _binding.couponActionButton.setEnabledState(value)
        }

    /**
     * The listener goes to the inner button, not to this frame, so clicks land where the loading
     * and enabled state apply.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        _binding.couponActionButton.setOnClickListener(onClickListener)
    }
}
