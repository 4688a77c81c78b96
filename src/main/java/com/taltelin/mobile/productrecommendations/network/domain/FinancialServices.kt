/*
 * Holds one recommended financial service with its position, rank and tags.
 */
package com.taltelin.mobile.productrecommendations.network.domain

data class FinancialServices(
    val service : String,
    val position : Int,
    val resourceType : String,
    val pznTag : String,
    val rank : Int
)
