/*
 * A fixed BadgeStrategy that always reports its badge as shown, with text "2" and a constant
 * description.
 */
package com.taltelin.mobile.ui.navigation.drawer

import com.taltelin.mobile.ui.navigation.strategies.BadgeStrategy

class TestBadgeStrategy : BadgeStrategy {
    override fun isShown(): Boolean = true
    override suspend fun getContentDescription(): String = "SomeDescription"
    override suspend fun getText(): String? = "2"
}
