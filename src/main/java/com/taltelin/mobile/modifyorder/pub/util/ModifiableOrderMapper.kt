/*
 * Copies a purchase's details into a ModifiableOrder, flattening the cost summary and order window
 * into top-level fields and adding the current profile id from the customer profile repository.
 */
package com.taltelin.mobile.modifyorder.pub.util

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modifyorder.pub.model.ModifiableOrder
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import javax.inject.Inject

class ModifiableOrderMapper @Inject constructor(
    private val customerProfileRepository: CustomerProfileRepository
) {
    fun mapDetailsToModifiableOrder(details: PurchaseDetails): ModifiableOrder {
        return with(details) {
            // A null profile id becomes an empty string and a missing lead time becomes 0.
            // modifiableUntil stays null rather than turning into text when absent.
            ModifiableOrder(
                orderNo = orderNo,
                storeNumber = storeNumber,
                purchaseType = purchaseType,
                divisionNumber = divisionNumber,
                banner = banner,
                items = items,
                profileID = customerProfileRepository.getProfileId().orEmpty(),
                storeFeatures = storeFeatures,
                hasEbtPaymentMethod = hasEbtPaymentMethod,
                feePaid = costSummary.feePaid,
                zuluBeginDateTime = orderWindow.dateTimeFrom,
                zuluEndDateTime = orderWindow.dateTimeEnd,
                formattedDateTime = orderWindow.windowDisplayText,
                orderLeadTime = orderWindow.orderLeadTime?.toInt() ?: 0,
                modifiableUntil = modifiableUntil?.toString(),
                isCheckoutV2 = isCheckoutV2
            )
        }
    }
}
