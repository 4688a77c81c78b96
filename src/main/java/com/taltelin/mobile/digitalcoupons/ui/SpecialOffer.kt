package com.taltelin.mobile.digitalcoupons.ui

import android.app.AlertDialog
import android.content.Context
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pdp.impl.R

/**
 * The dialog that tells what a special offer is: it is on the shopper's card, applies to the
 * qualifying items at checkout and can't be unclipped.
 */
object SpecialOffer {
    fun buildSpecialOfferDialog(context: Context, banner: TaltelinBanner, cancelable: Boolean): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.special_offer_title)
            .setMessage(
                listOf(
                    context.getString(R.string.special_offer_type_dialog_body_line_1_text),
                    context.getString(R.string.special_offer_type_dialog_body_line_2_text, banner.bannerKey),
                    context.getString(R.string.special_offer_type_dialog_body_line_3_text, banner.bannerKey),
                    context.getString(R.string.special_offer_type_dialog_body_line_4_text),
                ).joinToString("\n"),
            )
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
