package com.taltelin.mobile.coupon.list.preferences.viewholder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBanner
import com.taltelin.mobile.databinding.CustomizeCouponsBannerBinding

/**
 * This class contains a Compose UI Banner that prompts the user to set their
 * coupon preferences.
 */
class BannerViewHolder constructor(binding: CustomizeCouponsBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val banner: ComposeView = binding.customizeCouponsBanner

    /**
     * A click listener class to propagate onClick event from compose.
     */
    interface CustomizeCouponsBannerClickListener {

        /**
         * Click listener to propagate onClick event.
         */
        fun onBannerClick() = Unit
    }

    fun bind(
        actionListener: CustomizeCouponsBannerClickListener,
        hasSetPreferences: Boolean = false
    ) {
        // A recycled holder keeps whatever visibility it last had, so every bind makes the banner
        // visible again.
        banner.visibility = View.VISIBLE
        // setContent replaces the previous composition, so the button text and listener always
        // come from the latest bind call.
        banner.setContent {
            // When hasSetPreferences is left out it defaults to false, so the banner shows the
            // set-preferences text.
            val buttonText = if (hasSetPreferences) {
                stringResource(R.string.change_preferences)
            } else {
                stringResource(R.string.set_preferences)
            }
            CouponPreferencesBanner(
                buttonText,
                actionListener
            )
        }
    }
}
