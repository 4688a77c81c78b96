package com.taltelin.mobile.loyalty.domain

/**
 * One change of the shopper's alternate ids (a phone-like number that stands for the loyalty card):
 * [oldAlternateId] is replaced by [newAlternateId]; no old id adds the new one.
 */
data class AlternateIdUpdateInput(
    val oldAlternateId: String?,
    val newAlternateId: String?
)
