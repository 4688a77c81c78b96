/*
 * Supplies the Moshi type adapters for notification types, pharmacy open status and payment card
 * types through the PharmacyMoshiAdaptersSet interface. It is built by injection with no
 * dependencies and holds no state.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.mobile.pharmacy.impl.notifications.serivce.model.NotificationTypeAdapterImpl
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyOpenStatusTypeAdapter
import com.taltelin.mobile.pharmacy.impl.wallet.model.PaymentCardTypeAdapter
import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdaptersSet

import javax.inject.Inject

class PharmacyMoshiAdaptersSetImpl @Inject constructor() : PharmacyMoshiAdaptersSet {

    /**
     * Each getter has no backing field, so every read builds a new adapter instance rather than
     * returning a shared one.
     */
    override val notificationTypeAdapter: NotificationTypeAdapterImpl
        get() = NotificationTypeAdapterImpl()

    override val pharmacyOpenStatusAdapter: PharmacyOpenStatusTypeAdapter
        get() = PharmacyOpenStatusTypeAdapter()

    override val paymentCardTypeAdapter: PaymentCardTypeAdapter
        get() = PaymentCardTypeAdapter()
}
