/*
 * Standalone extension helpers for text casing, grouping items into map-of-list buckets, mapping
 * billing data to a payment card, checking a Canadian postal code and merging lists.
 */
package com.taltelin.mobile.pharmacy.core.util

import com.taltelin.mobile.pharmacy.core.model.BillingInformation
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCardType
import java.util.Locale

/**
 * Capitalizes each space-separated word, eg "hello world" to "Hello World".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") {
        // Each word is lowercased first, so "hELLO" becomes "Hello". Consecutive spaces yield
        // empty words, which are kept, so the spacing survives.
        it.lowercase().replaceFirstChar { train ->
            if (train.isLowerCase()) {
                train.titlecase(
                    Locale.getDefault(),
                )
            } else {
                train.toString()
            }
        }
    }

/**
 * The value type is non-null, so null means the key is absent. Example: addOrCreate("a", 1) then
 * addOrCreate("a", 2) gives {"a": [1, 2]}.
 */
fun <K, T> HashMap<K, MutableList<T>>.addOrCreate(key: K, item: T) {
    if (get(key) == null) {
        put(key, mutableListOf())
    }
    get(key)?.add(item)
}

/**
 * This more specific receiver is chosen for LinkedHashMap, so keys keep the order in which they
 * were first added.
 */
fun <K, T> LinkedHashMap<K, MutableList<T>>.addOrCreate(key: K, item: T) {
    if (get(key) == null) {
        put(key, mutableListOf())
    }
    get(key)?.add(item)
}

/**
 * Expired cards are not valid; expirationDate joins month and year with "/".
 */
fun BillingInformation.toPharmacyPaymentCard() = PharmacyPaymentCard(
    cardId = this.cardId,
    cardType = PharmacyPaymentCardType.getTypeWithAlternatives(this.cardTypeDescription),
    cardName = this.cardTypeDescription,
    last4Digits = this.lastFourDigits,
    expirationDate = "${this.expirationMonth}/${this.expirationYear}",
    isDefault = false,
    isExpired = this.isExpired,
    isBillingAddressMissing = false,
    isValid = !this.isExpired,
)

fun String.isCanadaZipCode(): Boolean {
    // Only uppercase letters match. The first letter cannot be W or Z, and D, F, I, O, Q and U are
    // barred anywhere. One optional space is allowed, so "K1A 0B1" matches but "k1a 0b1" does not.
    val regex = """^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$"""
    return regex.toRegex().matches(this)
}

fun <E> MutableList<E>.addAllAndRemoveDuplicates(newItems: List<E>) {
    this.addAll(newItems)
    // distinct keeps each element's first occurrence by equals. Example: [a, b] merged with [b, c]
    // gives [a, b, c], and duplicates already in the list are dropped too.
    val uniquePrescriptions = this.distinct()
    this.clear()
    this.addAll(uniquePrescriptions)
}
