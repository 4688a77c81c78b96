/*
 * Builds the video player intent with a title, a local URL and a "WEEKLY_AD" value, starts the
 * activity with setup(), and checks the action bar title and the URI the VideoView received.
 */
package com.taltelin.mobile.circular

import android.view.ViewGroup
import android.widget.VideoView
import com.taltelin.mobile.fragments.common.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A weekly ad item's video plays in the app's video player, titled with the item's name. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdVideoJobTest {
    @Test
    fun aWeeklyAdVideoPlaysTitledWithItsName() {
        val intent = VideoPlayerActivity.createVideoPlayerIntent(RuntimeEnvironment.getApplication(), "Holiday Deals",
            "http://localhost/holiday.mp4", "WEEKLY_AD")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        assertEquals("Holiday Deals", player.supportActionBar?.title)
        // Expects the VideoView as the content frame's first child; any wrapping layout would make
        // this cast throw.
        val video = player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as VideoView
        // The shadow records the URI set on the view, so the check needs no real playback.
        assertEquals("http://localhost/holiday.mp4", shadowOf(video).videoURIString)
    }
}
