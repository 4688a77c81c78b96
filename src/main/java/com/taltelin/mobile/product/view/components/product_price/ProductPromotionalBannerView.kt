/*
 * Shows or hides a coloured promotional banner for a product. The visibility and the colour both
 * come from ProductPromotionalBannerViewModel, which derives them from the offer text and display
 * template. bindPromotionalBanner hides the view when no banner applies. Otherwise it picks the
 * purple or yellow styling, and both paths end in showPromotionalBanner, which resolves the colour
 * resources and writes the text and colours onto the banner label. getAccessibilityDescription
 * applies the same show-or-not check, so the spoken text matches what bindPromotionalBanner
 * displays.
 */
package com.taltelin.mobile.product.view.components.product_price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.databinding.ViewProductPromotionalBannerBinding
import com.taltelin.mobile.ui.extensions.toColor

class ProductPromotionalBannerView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    private val binding =
        ViewProductPromotionalBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPromotionalBanner(promotionalBannerViewModel: ProductPromotionalBannerViewModel) {
        // Returning early leaves any earlier text and colours on the label, but hidden.
        if (!promotionalBannerViewModel.shouldShowPromotionalBanner()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // The else branch covers a null colour, which only happens for a null banner type, and the
        // check above has already ruled that out.
        when (promotionalBannerViewModel.bannerColor) {
            PromotionalBannerColor.PURPLE -> {
                showPurplePromotionalBanner(promotionalBannerViewModel.offerText)
            }
            PromotionalBannerColor.YELLOW -> {
                showYellowPromotionalBanner(promotionalBannerViewModel.offerText)
            }
            else -> Unit
        }
    }

    /**
     * Returns an empty string when the banner is hidden; otherwise it puts the offer text into the
     * promotion template string.
     */
    fun getAccessibilityDescription(promotionalBannerViewModel: ProductPromotionalBannerViewModel): String {
        return if (!promotionalBannerViewModel.shouldShowPromotionalBanner()) {
            ""
        } else {
            context.getString(R.string.accessibility_promotion, promotionalBannerViewModel.offerText)
        }
    }

    private fun showPurplePromotionalBanner(offerText: String?) {
        showPromotionalBanner(
            offerText = offerText,
            bannerColor = R.color.kds_surface_color_special_700,
            offerTextColor = R.color.kds_ink_color_white
        )
    }

    private fun showYellowPromotionalBanner(offerText: String?) {
        showPromotionalBanner(
            offerText = offerText,
            bannerColor = R.color.kds_surface_color_callout_300,
            offerTextColor = R.color.kds_ink_color_default_900
        )
    }

    private fun showPromotionalBanner(
        offerText: String?,
        @ColorRes bannerColor: Int,
        @ColorRes offerTextColor: Int
    ) {
        // Colour resource ids are turned into colour ints before being applied to the label.
        val bannerColorInt = context.toColor(bannerColor)
        val offerTextColorInt = context.toColor(offerTextColor)

        with(binding.promoBanner) {
            text = offerText
            setBackgroundColor(bannerColorInt)
            setTextColor(offerTextColorInt)
        }
    }
}
