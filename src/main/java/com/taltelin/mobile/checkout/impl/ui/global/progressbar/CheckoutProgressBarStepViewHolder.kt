/*
 * Styles one progress-bar step by choosing its label and icon from the step type and checkout
 * type, then tinting both by status. In-progress steps are blue and future steps are grey.
 * Completed steps are green and show the success icon. Colors are resolved from the theme once,
 * when the holder is created. The adapter passes in its item count. When there are exactly two
 * steps, this removes the details label's start constraint and the payment label's end constraint.
 */
package com.taltelin.mobile.checkout.impl.ui.global.progressbar

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R

/**
 * Holds the views for a single step of the checkout progress bar.
 */
class CheckoutProgressBarStepViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val icon = view.findViewById<ImageView>(R.id.checkout_step_icon)
    private val description = view.findViewById<TextView>(R.id.checkout_step_description)

    /**
     * Resolved from theme attributes at construction, so the holder keeps the colors of the
     * context it was inflated in.
     */
    private val blue = view.context.resolveColorAttribute(R.attr.informativeLessProminent)
    private val grey = view.context.resolveColorAttribute(R.attr.textColorSecondary)
    private val green = view.context.resolveColorAttribute(R.attr.positiveLessProminent)

    private val shipIcon = R.drawable.kds_icons_ship
    /**
     * Every COMPLETED branch replaces the step's own icon with this one.
     */
    private val successIcon = R.drawable.kds_icons_success

    /**
     * Steps of any type other than DETAILS or PAYMENT keep whatever text, icon and tint this
     * holder last showed.
     */
    fun bind(checkoutProgressStep: CheckoutProgressStep, itemCount: Int) {
        when (checkoutProgressStep.type) {
            TYPE.DETAILS -> {
                setupDetailsStep(checkoutProgressStep, itemCount)
            }
            TYPE.PAYMENT -> {
                setupPaymentStep(checkoutProgressStep, itemCount)
            }
            else -> { }
        }
    }

    private fun setupDetailsStep(checkoutProgressStep: CheckoutProgressStep, itemCount: Int) {
        // SHIP checkouts get the ship label and icon; every other checkout type gets the
        // scheduling label and the appointment icon.
        when (checkoutProgressStep.checkoutType) {
            CheckoutType.SHIP -> {
                description.text = itemView.context.getString(R.string.progress_bar_ship_scheduling_text)
                when (checkoutProgressStep.stepStatus) {
                    STATUS.IN_PROGRESS -> {
                        // Set inside each status branch, so a recycled holder that last showed the
                        // success icon gets the ship icon back.
                        icon.setImageResource(shipIcon)
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(blue))
                        description.setTextColor(blue)
                    }
                    STATUS.FUTURE -> {
                        icon.setImageResource(shipIcon)
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(grey))
                        description.setTextColor(grey)
                    }
                    STATUS.COMPLETED -> {
                        icon.setImageResource(successIcon)
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(green))
                        description.setTextColor(green)
                    }
                }
            }
            else -> {
                description.text = itemView.context.getString(R.string.progress_bar_scheduling_text)
                // Set before the status branch so that COMPLETED can replace it with the success
                // icon.
                icon.setImageResource(R.drawable.kds_icons_schedule_appointment)
                when (checkoutProgressStep.stepStatus) {
                    STATUS.IN_PROGRESS -> {
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(blue))
                        description.setTextColor(blue)
                    }
                    STATUS.FUTURE -> {
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(grey))
                        description.setTextColor(grey)
                    }
                    STATUS.COMPLETED -> {
                        icon.setImageResource(successIcon)
                        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(green))
                        description.setTextColor(green)
                    }
                }
            }
        }
        // An item count of 3 means two steps (2 * 2 - 1).
        if (itemCount == 3) {
            // with only two steps, the description is no longer held by its start constraint
            val constraintSet = ConstraintSet()
            // Clone, clear and apply edit this item's own constraints in place; the cast requires
            // the step layout's root view to be a ConstraintLayout.
            constraintSet.clone(itemView as ConstraintLayout)
            constraintSet.clear(R.id.checkout_step_description, ConstraintSet.START)
            constraintSet.applyTo(itemView as ConstraintLayout)
        }
    }

    /**
     * Uses the same status colors as the details step, with the wallet icon and the payment label
     * instead.
     */
    private fun setupPaymentStep(checkoutProgressStep: CheckoutProgressStep, itemCount: Int) {
        description.text = itemView.context.getString(R.string.progress_bar_payment_step_text)
        icon.setImageResource(R.drawable.kds_icons_wallet)
        when (checkoutProgressStep.stepStatus) {
            STATUS.IN_PROGRESS -> {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(blue))
                description.setTextColor(blue)
            }
            STATUS.FUTURE -> {
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(grey))
                description.setTextColor(grey)
            }
            STATUS.COMPLETED -> {
                icon.setImageResource(successIcon)
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(green))
                description.setTextColor(green)
            }
        }
        // Follows the details step: 3 items means two steps, but here the END constraint is
        // cleared instead of START.
        if (itemCount == 3) {
            // with only two steps, the description is no longer held by its end constraint
            val constraintSet = ConstraintSet()
            constraintSet.clone(itemView as ConstraintLayout)
            constraintSet.clear(R.id.checkout_step_description, ConstraintSet.END)
            constraintSet.applyTo(itemView as ConstraintLayout)
        }
    }
}
