/*
 * Runs each checkout step of PharmacyCheckoutManager on the IO dispatcher, so suspending callers
 * can build, list, review and pay without blocking their own thread. The helper keeps no state of
 * its own. Every method passes its arguments straight to the manager and returns the manager's
 * result unchanged. The map the last three methods take has the same key and value types as the
 * pharmacy map held in a checkout data wrapper.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util

import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutPatientMap
import com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection.PrescriptionListWrapper
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.ReviewOrderDataWrapper
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PharmacyCheckoutHelper @Inject constructor(
    private val manager: PharmacyCheckoutManager
) {

    /**
     * @param rxMap map of RXTrackerDataWrapper from RxTrackerManager
     *
     * @return CheckoutMapResult
     */
    suspend fun getPharmacyCheckout(
        rxMap: Map<PharmacyStoreDetails, RxTrackerManager.RXTrackerDataWrapper>
    ): CheckoutMapResult {
        // withContext suspends the caller until the block finishes on an IO thread, then returns
        // the block's value; an exception thrown inside is rethrown to the caller.
        return withContext(Dispatchers.IO) {
            manager.buildCheckoutMapFromRx(rxMap)
        }
    }

    /**
     * @param map LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>
     *
     * @return List<PrescriptionListWrapper>
     */
    suspend fun getPrescriptionsList(
        map: LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>
    ): List<PrescriptionListWrapper> {
        return withContext(Dispatchers.IO) {
            manager.buildPrescriptionListFromCheckoutMap(
                map
            )
        }
    }

    /**
     * @param map LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>
     *
     * @return ReviewOrderDataWrapper
     */
    suspend fun getReviewOrderData(
        map: LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>
    ): ReviewOrderDataWrapper? {
        // The manager's result may be null and is passed back as is, so callers must handle a
        // missing review.
        return withContext(Dispatchers.IO) {
            manager.getReviewOrderData(
                map
            )
        }
    }

    /**
     * @param map LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>
     * @param cardId String
     * @param loyaltyCardNumber String
     * @param primaryPatientId PatientId of primary user
     *
     * @return PharmacyCheckoutResult
     */
    suspend fun addPayment(
        map: LinkedHashMap<PharmacyStoreDetails, PharmacyCheckoutPatientMap>,
        cardId: String,
        loyaltyCardNumber: String,
        primaryPatientId: String
    ): PharmacyCheckoutResult {
        // The map, card id, loyalty number and primary patient id reach the manager in the order
        // they arrive, with no checks here.
        return withContext(Dispatchers.IO) {
            manager.addPayment(
                map,
                cardId,
                loyaltyCardNumber,
                primaryPatientId
            )
        }
    }
}
