package com.taltelin.mobile.circular

import com.taltelin.mobile.fragments.common.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A weekly ad item's video plays in the app's video player, titled with the item's name. */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdVideoJobTest {
    @Test
    fun aWeeklyAdVideoPlaysTitledWithItsName() {
        val intent = VideoPlayerActivity.createVideoPlayerIntent(RuntimeEnvironment.getApplication(), "Holiday Deals",
            "http://localhost/holiday.mp4", "WEEKLY_AD")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        assertEquals("Holiday Deals", player.supportActionBar?.title)
    }
}
