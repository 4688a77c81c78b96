/*
 * Treats a char as emoji when its Unicode category is surrogate or other-symbol.
 */
package com.taltelin.mobile.ui.extensions

fun Char.isNotEmoji(): Boolean {
    val type = Character.getType(this)
    return type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()
}
