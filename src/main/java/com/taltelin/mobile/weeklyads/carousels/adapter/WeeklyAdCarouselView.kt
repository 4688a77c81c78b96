/*
 * Shows one weekly ad card by inflating the carousel item layout into this frame and exposing the
 * ad's fields as properties whose setters write straight into the bound views. The title,
 * description and quantity getters read the views back rather than the backing fields, so the
 * views hold the displayed state. Assigning imageUrl starts an image load, and assigning
 * weeklyAdListener wires the stepper, so setting a property is what updates the card.
 */
package com.taltelin.mobile.weeklyads.carousels.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taltelin.design.components.KdsStepper
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.coupon.common.view.ViewWithImage
import com.taltelin.mobile.ui.extensions.loadImageNoCaching
import com.taltelin.mobile.weeklyads.common.view.ViewWithBaseWeeklyAd
import com.taltelin.mobile.weeklyads.view.R
import com.taltelin.mobile.weeklyads.view.databinding.HomeWeeklyAdCarouselItemsBinding

/**
 * View that displays a weekly ad item in a weekly ads carousel
 */
class WeeklyAdCarouselView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ViewWithImage,
    ViewWithBaseWeeklyAd {
    val binding = HomeWeeklyAdCarouselItemsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val textColor = context.resolveColorAttribute(R.attr.textColorSecondary)
        // The placeholder is tinted with the theme's secondary text color and stays until imageUrl
        // is set; if the drawable can't be loaded it is null, and the image view is left with no
        // placeholder.
        val drawable = context.getDrawable(R.drawable.image_loading_placeholder)
        drawable?.setTint(textColor)
        binding.carouselItemImage.setImageDrawable(drawable)
    }

    /**
     * Reads return the text view's current contents, not the backing field.
     */
    override var description: CharSequence? = null
        get() = binding.carouselItemDescriptionText.text
        set(value) {
            field = value
            binding.carouselItemDescriptionText.text = value
        }

    override var title: CharSequence? = null
        get() = binding.carouselItemHeaderText.text
        set(value) {
            field = value
            binding.carouselItemHeaderText.text = value
        }

    /**
     * There is no custom getter, so reads return the last URL assigned; every assignment,
     * including null, is passed to the loader.
     */
    override var imageUrl: String? = null
        set(value) {
            field = value
            binding.carouselItemImage.loadImageNoCaching(value)
        }

    // The explicit view parameter selects View.setOnClickListener instead of this overload
    override fun setOnClickListener(listener: () -> Unit) {
        // Each call replaces any earlier click listener on this frame.
        setOnClickListener { _ ->
            listener.invoke()
        }
    }

    /**
     * Assigning null leaves the stepper showing its previous quantity, because only non-null
     * values are pushed to it.
     */
    override var qtyOnList: Int? = null
        get() = binding.weeklyAdCta.quantity
        set(value) {
            field = value
            if (value != null) {
                binding.weeklyAdCta.quantity = value
            }
        }

    override var weeklyAdListener: ((KdsStepper.StepperAction, Int) -> Unit)? = null
        set(value) {
            field = value
            // Every assignment registers a new stepper listener, even a null one, in which case
            // forwarded changes are dropped; note the argument order swaps to (action, quantity).
            binding.weeklyAdCta.registerListener(object : KdsStepper.Listener {
                override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                    value?.invoke(stepperAction, quantity)
                }
            })
        }
}
