package com.taltelin.mobile.product.view.components.recyclerview

import android.content.Context
import androidx.annotation.DrawableRes
import com.taltelin.design.util.styles.KdsStylegrid
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult

/**
 * A data class to be displayed as a tag on the card.
 * @property stringResult - Text of the tag.
 * @property type - Type of the tag - KdsStylegrid.NEUTRAL_SUBTLE_FILL is default one
 * @property iconResourceId - Drawable resource id of the icon to be displayed before the text.
 */
data class KdsTagData(
    val stringResult: StringResult,
    val type: KdsStylegrid = KdsStylegrid.NEUTRAL_SUBTLE_FILL,
    @DrawableRes val iconResourceId: Int? = null
) {
    /**
     * Wraps a plain string in Literal for callers without a StringResult. All three arguments are
     * required here.
     */
    constructor(
        string: String,
        type: KdsStylegrid,
        @DrawableRes iconResourceId: Int?
    ) : this(
        stringResult = Literal(string),
        type = type,
        iconResourceId = iconResourceId
    )
    /**
     * Needs a Context because the text may be a resource that is resolved only at display time.
     */
    fun getLabel(context: Context): String = stringResult.asString(context)
}
