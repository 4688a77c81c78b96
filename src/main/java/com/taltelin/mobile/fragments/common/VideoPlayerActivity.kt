package com.taltelin.mobile.fragments.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/** Plays a video of the app's content (such as a weekly ad's) full screen, titled with its name. */
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setMediaController(MediaController(this).also { it.setAnchorView(videoView) })
        videoView.setVideoURI(Uri.parse(intent.getStringExtra(EXTRA_URL).orEmpty()))
        videoView.setOnPreparedListener { videoView.start() }
    }

    companion object {
        private const val EXTRA_TITLE = "VideoTitle"
        private const val EXTRA_URL = "VideoUrl"
        private const val EXTRA_SOURCE = "VideoSource"

        /** [source] names the part of the app that plays the video, e.g. "WEEKLY_AD". */
        fun createVideoPlayerIntent(context: Context?, title: String, url: String, source: String): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_SOURCE, source)
    }
}
