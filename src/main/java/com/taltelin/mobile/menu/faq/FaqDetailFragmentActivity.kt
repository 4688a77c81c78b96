/*
 * Shows help-center content in a plain WebView, either from an explicit url or from a page built
 * from the topic name. buildFaqDetailIntent packs the topic, the url and a deep-link flag.
 * onCreate reads them, and finish reads the flag again.
 */
package com.taltelin.mobile.menu.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.menu.R
import java.util.Locale

/**
 * The help center's frequently asked questions on one topic (such as "Pharmacy"), or the page at
 * a given url. Opened from a deep link, leaving it goes to the home screen.
 */
class FaqDetailFragmentActivity : AppCompatActivity() {

    lateinit var webView: WebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing topic becomes an empty string, which is also the screen title.
        val topic = intent.getStringExtra(EXTRA_TOPIC).orEmpty()
        title = topic
        webView = WebView(this).apply { webViewClient = WebViewClient() }
        setContentView(webView)
        // Loads only when there is no saved state. An explicit url wins over the topic page.
        if (savedInstanceState == null) webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: topicUrl(topic))
    }

    /**
     * Slugs the topic. For example, " Pharmacy & Health " is lowercased and trimmed, and each run
     * of non-word characters becomes one dash, giving "pharmacy-health". That fills the string
     * resource's placeholder before the result goes through bannerizeUrl.
     */
    private fun topicUrl(topic: String): String = BANNER.bannerizeUrl(getString(R.string.faq_topic_url,
        topic.lowercase(Locale.US).trim().replace(Regex("\\W+"), "-")))

    override fun finish() {
        // Home is started before finishing, so leaving a screen entered by a deep link lands on
        // home.
        if (intent.getBooleanExtra(EXTRA_FROM_DEEP_LINK, false)) startActivity(HomeActivity.buildHomeActivityIntent(this))
        super.finish()
    }

    companion object {
        private const val EXTRA_TOPIC = "EXTRA_FAQ_TOPIC"
        private const val EXTRA_FROM_DEEP_LINK = "EXTRA_FAQ_FROM_DEEP_LINK"
        private const val EXTRA_URL = "EXTRA_FAQ_URL"

        /** This app's banner, whose help center holds the questions. */
        private val BANNER: TaltelinBanner = Banners.TALTELIN

        fun buildFaqDetailIntent(context: Context, topic: String, isFromDeepLink: Boolean, url: String?): Intent =
            Intent(context, FaqDetailFragmentActivity::class.java)
                .putExtra(EXTRA_TOPIC, topic)
                .putExtra(EXTRA_FROM_DEEP_LINK, isFromDeepLink)
                .putExtra(EXTRA_URL, url)
    }
}
