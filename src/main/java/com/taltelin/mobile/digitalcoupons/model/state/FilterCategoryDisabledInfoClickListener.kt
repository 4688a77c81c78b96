package com.taltelin.mobile.digitalcoupons.model.state

/**
 * Listener for clicks on the info button of a disabled filter category.
 */
fun interface FilterCategoryDisabledInfoClickListener {
  /**
   * Called with the category name and the screen position of the clicked info button.
   */
  fun onInfoButtonClicked(categoryName: String, xPos: Int, yPos: Int)
}
