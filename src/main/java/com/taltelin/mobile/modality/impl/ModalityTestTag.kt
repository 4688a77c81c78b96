/*
 * Constant tag strings used with Compose testTag, so UI code and tests share the same node
 * identifiers. In the header row, the three MODALITY_TWO tags mark the icon, the label and the
 * chevron.
 */
package com.taltelin.mobile.modality.impl

object ModalityTestTag {

    const val LOCATION_ICON = "modality_sheet_location_search_icon"
    const val LOCATION_SEARCH_HINT = "modality_sheet_location_search_hint"
    const val MODALITY_TWO_DOWN_ICON = "modality_2_down_icon"
    const val MODALITY_TWO_ICON_TYPE = "modality_2_icon_type"
    const val MODALITY_TWO_TYPE = "modality_2_type"
    const val LOCATION_SEARCH_ICON = "modality_sheet_location_search_icon"
    const val LOCATION_SEARCH_BOX = "modality_sheet_location_search_box"
    const val MODALITY_SHEET_ITEM = "modality_sheet_item"
    const val MODALITY_SHEET_CLOSE_ICON = "modality_sheet_close_icon"
    const val MODALITY_SHEET_LOADER = "modality_sheet_loader"
    const val MODALITY_SHEET_SELECTED_TYPE = "modality_sheet_selected_type"
    const val MODALITY_SHEET_SEARCH_LOCATION_ICON = "modality_sheet_search_location_icon"
}
