/*
 * Shows a short toast-like message as a borderless, undimmed Dialog over the given activity, with
 * the message and an optional icon, then closes it from a background Timer. The spoken-feedback
 * check runs once per instance. When it is on, a fixed longer duration replaces the requested one.
 * Each show call makes its own dialog and timer, so overlapping calls show separate dialogs.
 */
package com.taltelin.mobile.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.taltelin.mobile.ui.util.AccessibilityUtil
import java.util.Timer
import java.util.TimerTask

class TaltelinToast(private val activity: Activity) {

    // Checked once when the toast is created; when enabled, the toast stays visible longer.
    private var isAccessibilityActuallyEnabled =
        AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(activity.applicationContext)

    enum class TYPE {
        NONE, CUSTOM, SUCCESS, ERROR, INFO
    }

    companion object {
        private const val TALTELIN_TOAST_TIMER = "TaltelinToastTimer"
        private const val DEFAULT_SHOW_TIME = 1250L
        private const val ACCESSIBILITY_SHOW_TIME = 2000L
    }

    fun showWithCustomIcon(
        message: String,
        @DrawableRes customDrawableId: Int
    ) {
        show(
            message = message,
            type = TYPE.CUSTOM,
            customDrawableId = customDrawableId
        )
    }

    /**
     * timeToShow is in milliseconds, and customDrawableId only matters when type is CUSTOM.
     */
    fun show(message: String,
              timeToShow: Long = DEFAULT_SHOW_TIME,
              type: TYPE = TYPE.NONE,
              @DrawableRes customDrawableId: Int = R.drawable.kds_icons_success
    ) {
        val dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.taltelin_toast)
            // A transparent window background lets only the layout's own shapes show, and clearing
            // the dim flag leaves the activity behind undarkened.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            findViewById<TextView>(R.id.taltelin_toast_message).text = message
            val toastImage = findViewById<ImageView>(R.id.taltelin_toast_image)
            when (type) {
                // NONE hides the image, so only the message text remains.
                TYPE.NONE -> toastImage.visibility = View.GONE
                TYPE.CUSTOM -> toastImage.setImageResource(customDrawableId)
                TYPE.SUCCESS -> toastImage.setImageResource(R.drawable.kds_icons_success)
                TYPE.ERROR -> toastImage.setImageResource(R.drawable.kds_icons_error)
                TYPE.INFO -> toastImage.setImageResource(R.drawable.kds_icons_info)
            }
        }
        dialog.show()

        // With spoken feedback on, a call with timeToShow 5000 still shows for 2000 ms, because
        // the accessibility time replaces the argument.
        val showTime = if (isAccessibilityActuallyEnabled){
            ACCESSIBILITY_SHOW_TIME
        } else {
            timeToShow
        }

        // Each call gets its own named, non-daemon timer for the single dismiss task.
        val timer = Timer(TALTELIN_TOAST_TIMER, false)
        timer.schedule(object : TimerTask() {
            override fun run() {
                dialog.dismiss()
                // Cancelling after the one task lets the timer's thread end.
                timer.cancel()
            }
        }, showTime)
    }
}
