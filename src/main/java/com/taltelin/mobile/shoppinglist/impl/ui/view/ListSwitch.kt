package com.taltelin.mobile.shoppinglist.impl.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.shoppinglist.impl.databinding.ShoppingListViewSwitchBinding
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Container view that holds the buttons for switching lists
 *
 */
internal class ListSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's tabs direct children of this
     * ConstraintLayout, so nothing else has to add them.
     */
    val binding = ShoppingListViewSwitchBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Reset the selected tab.
     * @param isRight true to select the right tab, false to select the left tab
     */
    fun reset(isRight: Boolean = false) {
        // This changes only the highlight. Neither click action runs, so callers can sync the view
        // without firing a list switch.
        updateSelectedTab(isRight)
    }

    /**
     * Set an action to be performed when the left tab is clicked
     * @param action Action to perform on click
     */
    fun setLeftClickListener(action: () -> Unit) {
        binding.leftTab.setSafeOnClickListener {
            // The highlight is updated before the action runs, so the action sees the new tab
            // already selected.
            updateSelectedTab(false)
            action()
        }
    }

    /**
     * Set an action to be performed when the right tab is clicked
     * @param action Action to perform on click
     */
    fun setRightClickListener(action: () -> Unit) {
        binding.rightTab.setSafeOnClickListener {
            updateSelectedTab(true)
            action()
        }
    }

    /**
     * A new drawable is built on every call. The accent colour fills the selected tab and also
     * tints the unselected icon.
     */
    private fun updateSelectedTab(isRight: Boolean) {
        var borderColor = context.resolveColorAttribute(R.attr.accentLessProminent)
        val radius = resources.getDimension(R.dimen.kds_space_8)
        val selectedBackground = GradientDrawable()
        selectedBackground.setColor(borderColor)
        selectedBackground.shape = GradientDrawable.RECTANGLE
        val defaultValue = 0f
        // cornerRadii takes four (x, y) pairs: top-left, top-right, bottom-right, bottom-left. The
        // right tab rounds only its right corners and the left tab only its left ones, so together
        // they read as one pill.
        selectedBackground.cornerRadii = if (isRight) {
            floatArrayOf(
                defaultValue,
                defaultValue,
                radius,
                radius,
                radius,
                radius,
                defaultValue,
                defaultValue
            )
        } else {
            floatArrayOf(
                radius,
                radius,
                defaultValue,
                defaultValue,
                defaultValue,
                defaultValue,
                radius,
                radius
            )
        }

        if (isRight) {
            updateColors(binding.rightTab, binding.leftTab, selectedBackground, borderColor)
        } else {
            updateColors(binding.leftTab, binding.rightTab, selectedBackground, borderColor)
        }
    }

    private fun updateColors(
        selectedImage: ImageView,
        unselectedImage: ImageView,
        drawable: GradientDrawable,
        @ColorInt color: Int
    ) {
        selectedImage.background = drawable
        // A resource id of 0 clears the background, which removes the highlight from the tab being
        // deselected.
        unselectedImage.setBackgroundResource(0)
        unselectedImage.imageTintList = ColorStateList.valueOf(color)
        // The selected icon is white so it shows against the accent fill. The unselected icon uses
        // the accent colour on no fill.
        selectedImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
    }
}
