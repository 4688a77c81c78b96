/*
 * Enumerates promotion types; Gson serialization goes through PromoTypeEnumAdapter, and fromString
 * maps text to a constant.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.PromoTypeEnumAdapter

/**
* The promotion type.
*/

@Suppress("EnumNaming")
@JsonAdapter(PromoTypeEnumAdapter::class)
enum class PromoType {
    FEE,
    ORDER,
    UNKNOWN;

    companion object {
        fun fromString(string: String?): PromoType {
            values().forEach {
                if (it.toString().equals(string, true)) {
                    return it
                }
            }
            // Unmatched or null input, such as "item", yields UNKNOWN rather than throwing.
            return UNKNOWN
        }
    }
}
