package com.taltelin.mobile.modifyorder.network

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.alayer.Cart
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.domain.ModifyOrderLAFClearedEvent
import com.taltelin.mobile.modifyorder.pub.model.ModifiableOrder
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.telemetry.Telemeter
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects all substitution UPCs in line-item order; null lists count as empty.
 */
fun Cart.subsUpcs(): List<String> = lineItems
    ?.fold(arrayListOf<String>()) { list, lineItem ->
        list.addAll(lineItem.substitutionItems.orElse(emptyList()))
        list
    }
    .orElse(emptyList())

/** The modality the order was placed in. */
val ModifiableOrder.modalityType: ModalityType
    get() = ModalityType.getModalityTypeFromALayerString(purchaseType.aLayerApiKey)

/**
 * Starts and cancels the modification of a placed order. While an order is modified, its items
 * stand in the modifiable basket (the one checkout reads in its modify flow), the app is in
 * modify mode (the ORDER_MODIFY_MODE preference, which submitting the change turns off) and the
 * LAF header names the order's store and modality.
 */
class ModifyStartInteractor @Inject constructor(
    private val cartHelper: CartHelper,
    private val checkoutService: CheckoutService,
    private val preferencesManager: TaltelinPreferencesManager,
    private val lafSetter: LAFSetter,
    private val telemeter: Telemeter,
) {
    /** Puts [order]'s items in the modifiable basket; false when the carts service could not take them. */
    suspend fun startModify(order: ModifiableOrder): Boolean = try {
        val modality = order.modalityType
        val basketId = cartHelper.getCartBasket(BasketType.MODIFIABLE).id
        cartHelper.addOrUpdateCartItemList(order.items.map { it.toCartItem(modality) }, basketId, modality)
        preferencesManager.setBoolean(ORDER_MODIFY_MODE, true)
        // While the order is modified, the LAF header names its store and modality.
        val store = Destination(locationId = order.divisionNumber + order.storeNumber)
        lafSetter.setTempModifyOrderLafHeader(Modality(modality, store, isActiveModality = true))
        true
    } catch (e: ApplicationException) {
        false
    } catch (e: IOException) {
        false
    }

    /** True while a modification is started and not yet submitted or cancelled. */
    fun isModifying(): Boolean = preferencesManager.getBoolean(ORDER_MODIFY_MODE)

    /**
     * Cancels the modification of the order [orderNo] at the checkout service and leaves modify
     * mode; false when the service did not cancel it.
     */
    suspend fun cancelModify(orderNo: String): Boolean {
        val cancelled = withContext(Dispatchers.IO) {
            try {
                checkoutService.cancel(orderNo).execute().isSuccessful
            } catch (e: IOException) {
                false
            }
        }
        preferencesManager.setBoolean(ORDER_MODIFY_MODE, false)
        lafSetter.clearTempModifyOrderLafHeader()
        telemeter.record(ModifyOrderLAFClearedEvent)
        return cancelled
    }

    private fun OrderItem.toCartItem(modality: ModalityType): CartItem {
        val item = this
        return CartItem(EnrichedProduct().also { it.upc = item.upc }, modality.value, false).apply {
            setCartQuantity(item.quantity.toInt())
            substitutionPolicy = item.substitutionPolicy
            allowSubstitutes = item.substitutionAllowed
            substitutionItems = item.substitutionItems.orEmpty()
            specialInstructions = item.specialInstructions
        }
    }

    private companion object {
        const val ORDER_MODIFY_MODE = "ORDER_MODIFY_MODE"
    }
}
