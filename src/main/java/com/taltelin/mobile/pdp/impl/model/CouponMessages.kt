package com.taltelin.mobile.pdp.impl.model

import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.stringresult.StringResult

/**
 * postitional messages to support coupon specific messages in templates. includes style, message and order
 */
data class CouponMessages(
    val message: StringResult,
    val messageLink: StringResult? = null,
    val order: Int,
    val style: KdsMessageStyle,
)
