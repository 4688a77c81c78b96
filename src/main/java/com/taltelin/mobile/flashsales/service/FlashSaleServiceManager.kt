package com.taltelin.mobile.flashsales.service

/**
 * Interface defining the API for the service layer for the FlashSales v1 microservice.
 */
interface FlashSaleServiceManager {

    /**
     * @param [gtin13sInCart] list of gtin13s currently in cart. Returns
     * [FlashSaleServiceResult.Success] if the call is successful. Returns
     * [FlashSaleServiceResult.Failure] if there is an error from the microservice. Returns
     * [FlashSaleServiceResult.NetworkError] if there is a network error.
     */
    fun getProducts(gtin13sInCart: List<String>): FlashSaleServiceResult
}
