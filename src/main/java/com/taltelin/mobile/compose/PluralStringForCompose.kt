package com.taltelin.mobile.compose

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Compose utility that extracts a string given a plural resource id and the quantity of an object.
 *
 * @param id - the id of the plurals resource in plurals.xml
 * @param quantity - the number of the specified numeric value the plural should be tied to.
 * @param formatArgs - arguments that need to be used for the text such as quantity.
 */
@Composable
fun pluralResource(
    @PluralsRes id: Int,
    quantity: Int,
    formatArgs: Array<Any> = emptyArray()
): String {
    // quantity only selects the plural form. A placeholder such as %d still needs its value in
    // formatArgs, or formatting fails.
    return LocalContext.current.resources.getQuantityString(id, quantity, *formatArgs)
}
