package com.taltelin.mobile.flashsales.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.flashsales.viewmodel.FlashSaleProduct
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal

class FlashSaleBasket(
    private val orderItems: MutableList<FlashSaleProduct> = ArrayList()
) {
    /**
     * postValue lets callers update from any thread; observers get the modality-filtered list.
     */
    private val _basketLiveData = MutableLiveData<List<FlashSaleProduct>>()
    val basketLiveData: LiveData<List<FlashSaleProduct>>
        get() = _basketLiveData

    /**
     * Returns the flash sale products with a positive cart quantity for the given modality type.
     */
    fun getFlashSaleItems(modality: ModalityType): List<FlashSaleProduct> {
        return orderItems.filter { it.getCartQuantity(modality) > 0 }
    }

    /**
     * Adds a flash sale item to the flash sale basket, or replaces the one with the same UPC.
     */
    fun addOrReplace(
        flashSaleProduct: FlashSaleProduct,
        modalityType: ModalityType
    ) {
        // Products are matched by UPC, so a replacement keeps the old item's position.
        val matchedIndex = orderItems.indexOfFirst { it.upc == flashSaleProduct.upc }
        if (matchedIndex == -1) {
            orderItems.add(flashSaleProduct)
            _basketLiveData.postValue(getFlashSaleItems(modalityType))
            return
        }
        orderItems.removeAt(matchedIndex)
        orderItems.add(matchedIndex, flashSaleProduct)
        _basketLiveData.postValue(getFlashSaleItems(modalityType))
    }

    /**
     * Removes an item from the flash sale basket.
     */
    fun remove(
        flashSaleProduct: FlashSaleProduct,
        modalityType: ModalityType
    ) {
        // The stored item gets quantity zero for this modality only. Removal checks the passed
        // product's totals over all modalities, so an item still held for another modality stays.
        orderItems.firstOrNull { it.upc == flashSaleProduct.upc }?.setCartQuantity(0, modalityType)
        val itemsLeftInBasket = flashSaleProduct.allCartQuantities.sumOf { it.cartQuantity } != 0
        if (itemsLeftInBasket.not()) {
            orderItems.remove(flashSaleProduct)
        }
        _basketLiveData.postValue(getFlashSaleItems(modalityType))
    }

    /**
     * Provides the whole basket price, where the price of an item is price * quantity ordered.
     */
    fun getTotalRegularPriceValue(modalityType: ModalityType): BigDecimal {
        val flashSaleItems = getFlashSaleItems(modalityType)
        // An empty basket returns zero. Example: price 2.50 × quantity 3 adds 7.50.
        var basketPrice = BigDecimal.valueOf(0L)
        flashSaleItems.forEach {
            val itemPriceSum = it.getRegularPriceValue(modalityType)
                .multiply(BigDecimal(it.getCartQuantity(modalityType)))
            basketPrice = basketPrice.add(itemPriceSum)
        }
        return basketPrice
    }

    /**
     * Clears user's flash sale basket
     */
    fun clearBasket(modalityType: ModalityType) {
        // Only quantities are zeroed; the products stay in the list for other modalities.
        val items = getFlashSaleItems(modalityType)
        for (item in items) {
            item.setCartQuantity(0, modalityType)
        }
        _basketLiveData.postValue(getFlashSaleItems(modalityType))
    }

    /**
     * Resets the cart quantity of the flash order items whose UPCs are not contained in the [upcs]
     */
    fun update(upcs: List<String>, modalityType: ModalityType) {
        // Quantities for other modalities are untouched, and no new basket value is posted.
        orderItems.filter { it.upc !in upcs }.forEach {
            it.setCartQuantity(0, modalityType)
        }
    }

    /**
     * Updates the cart quantities of the order items with info from the [items].
     */
    fun updateItemList(items: List<CartItem>, modalityType: ModalityType) {
        // With duplicate UPCs the last item wins; cart items without a matching UPC are ignored.
        val mapOfSrcListItem = orderItems.associateBy { it.upc }
        items.forEach { srcItem ->
            val destinationItem = mapOfSrcListItem[srcItem.upc]
            destinationItem?.setCartQuantity(srcItem.cartQuantity, modalityType)
        }
    }
}
