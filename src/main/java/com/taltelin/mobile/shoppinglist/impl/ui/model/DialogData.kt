/*
 * Describes each alert dialog the shopping list UI can show as a fixed set of string resources and
 * button visibility flags. Each subtype passes its own values to the sealed parent, and OK and
 * Cancel are the button labels unless a subtype overrides them. Parcelize makes every variant
 * Parcelable.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.impl.R
import kotlinx.parcelize.Parcelize

/**
 *  Texts and button visibility used to fill in the widgets of an alert dialog
 */
@Parcelize
sealed class DialogData(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val shouldShowPrimaryButton: Boolean,
    val shouldShowSecondaryButton: Boolean,
    @StringRes val primaryButtonText: Int = R.string.ok,
    @StringRes val secondaryButtonText: Int = R.string.cancel
) : Parcelable {
    /**
     * Only the primary button shows, so the inherited Cancel label goes unused.
     */
    object ListLibraryLimit : DialogData(
        R.string.list_library_limit_error_title,
        R.string.list_library_limit_error_desc,
        shouldShowPrimaryButton = true,
        shouldShowSecondaryButton = false,
        R.string.go_to_my_lists
    )

    /**
     * Shows both buttons, each with its own label.
     */
    object ExpiredWeeklyAdError : DialogData(
        R.string.weekly_ad_expired_error_title,
        R.string.weekly_ad_expired_error_desc,
        shouldShowPrimaryButton = true,
        shouldShowSecondaryButton = true,
        R.string.weekly_ad_expired_positive_button_text,
        R.string.weekly_ad_expired_negative_button_text
    )

    /**
     * Keeps the default OK label on its single button.
     */
    object ItemUnavailableDialog : DialogData(
        R.string.no_items_available_title,
        R.string.no_items_available_desc,
        shouldShowPrimaryButton = true,
        shouldShowSecondaryButton = false
    )

    /**
     * The itemCount value sets this variant apart; its texts are fixed.
     */
    data class MoveToCartSuccessDialog(
        val itemCount: Int
    ) : DialogData(
        R.string.success,
        R.string.move_to_cart_success_message,
        shouldShowPrimaryButton = true,
        shouldShowSecondaryButton = true,
        R.string.back_to_list,
        R.string.view_in_cart
    )
}
