/*
 * Pairs a promo with mutable error and loading flags for display.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.promos

import com.taltelin.mobile.checkout.impl.domain.PromoCode

data class PromoWrapper(val promo: PromoCode, var error: Boolean = false, var loading: Boolean = false)
