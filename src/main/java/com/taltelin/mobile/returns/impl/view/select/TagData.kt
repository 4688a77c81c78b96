package com.taltelin.mobile.returns.impl.view.select

import com.taltelin.design.compose.components.tag.KdsTagStyle
import com.taltelin.stringresult.StringResult

/**
 * State that will be used to render item tag.
 */
internal data class TagData(
    val stringResult: StringResult,
    val style: KdsTagStyle = KdsTagStyle.NEUTRAL_SUBTLE_FILL
)
