package com.taltelin.mobile.ui.navigation.strategies

/**
 * The badge on a navigation menu entry.
 */
interface BadgeStrategy {
    fun isShown(): Boolean
    suspend fun getContentDescription(): String
    suspend fun getText(): String?
}
