/*
 * Shows one pharmacy's name, street address, city line and hours in a bottom sheet, with an
 * optional lunch-hour notice. newInstance stores the store details and the nullable message in the
 * fragment arguments, and onViewCreated reads both back once the view exists and fills the
 * binding. If the store details cannot be read, the sheet dismisses itself instead of showing
 * empty fields.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerPharmacyInfoDetailsSheetBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewModel.LunchHourMessage
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment

internal class PharmacyInfoDetailsBottomSheet : ViewBindingBottomSheetDialogFragment<RxtrackerPharmacyInfoDetailsSheetBinding>(
    RxtrackerPharmacyInfoDetailsSheetBinding::inflate,
    false
) {

    companion object {
        const val TAG = "PharmacyInfoDetailsBottomSheet"
        private const val EXTRA_PHARMACY_DETAILS = "EXTRA_PHARMACY_DETAILS"
        private const val EXTRA_PHARMACY_LUNCH_HOUR_MSG = "EXTRA_PHARMACY_LUNCH_HOUR_MSG"

        /**
         * Values go into the arguments bundle rather than fields, so they are still there when the
         * fragment is recreated. A null lunchBreakMessage is stored as null and later reads back
         * as null, which leaves the notice untouched.
         */
        fun newInstance(
            pharmacy: PharmacyStoreDetails,
            lunchBreakMessage: LunchHourMessage?
        ): PharmacyInfoDetailsBottomSheet = PharmacyInfoDetailsBottomSheet().apply {
            Bundle().apply {
                putParcelable(EXTRA_PHARMACY_DETAILS, pharmacy)
                putParcelable(EXTRA_PHARMACY_LUNCH_HOUR_MSG, lunchBreakMessage)
            }.also {
                arguments = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is read before the details so the let block below can use it. It is null when no
        // message was passed.
        val lunchBreakMessage = arguments?.getParcelable<LunchHourMessage>(
            EXTRA_PHARMACY_LUNCH_HOUR_MSG
        )

        arguments?.getParcelable<PharmacyStoreDetails>(
            EXTRA_PHARMACY_DETAILS
        )?.let {
            binding.apply {
                // A null name shows as blank text. Address and hours are set without any fallback
                // for name.
                pharmacyName.text = it.name.orEmpty()
                pharmacyAddress1.text = it.address.address1
                pharmacyCity.text = it.address.cityStateZipCodeFormatted
                pharmacyHours.text = it.operatingHours.orEmpty()
                // This code only ever shows the notice. When there is no message, the view keeps
                // whatever visibility the layout gives it.
                lunchBreakMessage?.let { message ->
                    rxTrackerStoreDetailsLunchHourMsg.apply {
                        isVisible = true
                        setMessageLabel(message.body)
                    }
                }
            }
        } ?: dismiss()
    }
}
