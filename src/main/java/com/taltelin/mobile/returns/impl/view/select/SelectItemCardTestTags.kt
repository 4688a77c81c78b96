/*
 * Names test tags for item card parts; each label tag appends " Label" to its section tag, giving
 * "Select Item Card - Comment Section Label".
 */
package com.taltelin.mobile.returns.impl.view.select

object SelectItemCardTestTags {
    const val BASE = "Select Item Card"
    const val CHECKBOX = "$BASE - Checkbox"
    const val INFO_SECTION = "$BASE - Info Section"
    const val COMMENT_SECTION = "$BASE - Comment Section"
    const val COMMENT_SECTION_LABEL = "$COMMENT_SECTION Label"
    const val QUANTITY_STEPPER = "$BASE - Quantity Stepper"
    const val WHAT_WAS_WRONG_DROPDOWN = "$BASE - 'What was wrong?' Dropdown"
    const val WHAT_WAS_WRONG_DROPDOWN_LABEL = "$WHAT_WAS_WRONG_DROPDOWN Label"
}
