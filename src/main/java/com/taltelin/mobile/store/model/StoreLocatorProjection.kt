/*
 * Two projection options, Full and Compact, each carrying a lowercase string value.
 */
package com.taltelin.mobile.store.model

enum class StoreLocatorProjection(val value: String) {
    Full("full"),
    Compact("compact");
}
