package com.taltelin.mobile.pharmacy.impl.checkout.util

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutDataWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutPatientMap
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * PharmacyCheckoutData Manager in Activity scope to carry checkout data throughout
 * activity lifecycle
 */
@ActivityScope
class PharmacyCheckoutDataManager @Inject constructor() {

    /**
     * local instance of pharmacyCheckoutDataWrapper
     */
    private val checkoutData = PharmacyCheckoutDataWrapper(linkedMapOf())

    /**
     * replace the contents of the pharmacy checkout map
     * @param map pharmacy checkoutMap
     */
    fun setMap(map: LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>) {
        // Clearing first makes this a replacement, not a merge, so stores missing from the new map
        // do not linger. The wrapper keeps the same map instance, so a map obtained earlier from
        // getCheckoutDataMap sees the new contents.
        checkoutData.pharmacyMap.clear()
        checkoutData.pharmacyMap.putAll(map)
    }

    /**
     * retrieve selected card
     */
    fun getSelectedPaymentCard(): PharmacyPaymentCard? = checkoutData.selectedPaymentCard

    fun setPaymentCard(paymentCard: PharmacyPaymentCard) {
        checkoutData.selectedPaymentCard = paymentCard
    }

    /**
     * After this, getSelectedPaymentCard returns null.
     */
    fun clearPaymentCard() {
        checkoutData.selectedPaymentCard = null
    }

    /**
     * retrieve checkoutDataMap
     */
    fun getCheckoutDataMap() = checkoutData.pharmacyMap
}
