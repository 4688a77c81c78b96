package com.taltelin.mobile.shoppinglist.impl.viewmodel

import androidx.annotation.AttrRes

/**
 * How the confirm button of a list name entry shows: its text colour (a theme attribute) and whether
 * it can be pressed.
 */
data class ButtonState(
    @AttrRes val buttonTextColor: Int,
    val isEnabled: Boolean
)
