/*
 * Shows a full-screen, transparent dialog that explains a disabled coupon filter category and
 * places its content at a given screen position. build stores the category name and x/y
 * coordinates as arguments. onViewCreated reads them to fill in the message and set the position
 * guidelines, then configures the window. Tapping the pointer or the surrounding layout dismisses
 * the dialog.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.digitalcoupons.databinding.CouponFilterDisabledInfoDialogBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment

/**
 * Dialog to show when a category is deselected from the coupon filter.
 */
class CouponFilterDisabledInfoDialogFragment : ViewBindingDialogFragment<CouponFilterDisabledInfoDialogBinding>(
  CouponFilterDisabledInfoDialogBinding::inflate
) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updateView()
    setDialogParams()
  }

  private fun updateView() {
    // Without arguments, nothing is filled in and no dismiss listeners are attached, so the dialog
    // shows its default layout.
    arguments?.let { arguments ->
      binding.disabledFilterDialogMessage.text = getString(
        R.string.youve_chosen_not_to_view_coupons_message,
        arguments.getString(EXTRA_CATEGORY_NAME)
      )
      // The status bar height is subtracted from the screen y coordinate to get the offset within
      // the layout; for example, y 300 with a 24 px status bar puts the guideline at 276.
      binding.dialogBeginYGuideline.setGuidelineBegin(
        arguments.getInt(EXTRA_Y_POS) - getStatusBarHeight()
      )
      binding.dialogBeginXGuideline.setGuidelineBegin(arguments.getInt(EXTRA_X_POS))
      binding.dialogCarrot.setOnClickListener { dialog?.dismiss() }

      // The layout fills the whole window, so a tap anywhere outside the message closes the
      // dialog.
      binding.dialogLayout.setOnClickListener {
        dialog?.dismiss()
      }
    }
  }

  /**
   * Gets height of the status bar.
   */
  fun getStatusBarHeight(): Int {
    // The platform dimension is looked up by name; an id of 0 means it was not found, so no offset
    // is applied.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
      resources.getDimensionPixelSize(resourceId)
    } else {
      0
    }
  }

  private fun setDialogParams() {
    dialog?.window?.also {
      /* Fill the whole screen */
      it.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
      )
      /* Transparent background */
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      val params = it.attributes
      /* Remove dim */
      params.dimAmount = NO_DIM
      /* Pop animation for showing and dismissing */
      it.attributes.windowAnimations = R.style.PopDialogAnimation

      // Reassigning the attributes makes the window apply the dim change.
      it.attributes = params
    }
  }

  companion object {
    /**
     * build uses this to create dialog instance.
     */
    fun build(categoryName: String, xPos: Int, yPos: Int) =
      CouponFilterDisabledInfoDialogFragment().apply {
        // These keys must match the ones updateView reads.
        this.arguments = Bundle().apply {
          this.putString(EXTRA_CATEGORY_NAME, categoryName)
          this.putInt(EXTRA_X_POS, xPos)
          this.putInt(EXTRA_Y_POS, yPos)
        }
      }

    const val TAG = "CouponFilterDisabledInfoDialog"
    private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
    private const val EXTRA_X_POS = "EXTRA_X_POS"
    private const val EXTRA_Y_POS = "EXTRA_Y_POS"
    /**
     * A dim of 0 leaves the screen behind the dialog unshaded.
     */
    private const val NO_DIM = 0.0f
  }
}
