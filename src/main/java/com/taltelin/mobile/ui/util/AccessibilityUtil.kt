package com.taltelin.mobile.ui.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/** What the accessibility services of the device are doing, and announcements to them. */
object AccessibilityUtil {

    private fun manager(context: Context?) = context?.getSystemService(AccessibilityManager::class.java)

    /** Whether any accessibility service is on. */
    @JvmStatic
    fun isAccessibilityModeEnabled(context: Context?): Boolean = manager(context)?.isEnabled == true

    /** Whether a screen reader (a service with spoken feedback) is on. */
    @JvmStatic
    fun isSpokenFeedbackAccessibilityModeEnabled(context: Context?): Boolean =
        manager(context)?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)?.isNotEmpty() == true

    /** Has the screen reader say [text] now. */
    @JvmStatic
    fun announcementNow(context: Context?, text: CharSequence) {
        val manager = manager(context) ?: return
        if (!manager.isEnabled) return
        manager.sendAccessibilityEvent(
            AccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply { this.text.add(text) },
        )
    }

    /** Has the screen reader say [text] now, from [view]. */
    @JvmStatic
    fun announcementNow(context: Context?, view: View, text: CharSequence) {
        if (isAccessibilityModeEnabled(context)) {
            view.announceForAccessibility(text)
        }
    }
}
