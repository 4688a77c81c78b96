/*
 * Adds OnMyWayHowItWorksFragment to a plain FragmentActivity and drives it through its view
 * binding. Each of the two links must start an ACTION_VIEW intent to the expected Google host, and
 * the close button must finish the activity.
 */
package com.taltelin.mobile.onmyway

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.onmyway.databinding.OnMyWayHowItWorksFragmentBinding
import com.taltelin.mobile.onmyway.view.OnMyWayHowItWorksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Learning how On My Way works: the app injects the screen, its links open Google's pages and close leaves it. */
@RunWith(RobolectricTestRunner::class)
class OnMyWayHowItWorksJobTest {

    @Test
    fun theLinksOpenGooglesTermsAndPrivacyPagesAndCloseLeaves() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OnMyWayHowItWorksFragment()
        // commitNow creates the fragment's view at once, so requireView below does not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = OnMyWayHowItWorksFragmentBinding.bind(fragment.requireView())

        // nextStartedActivity takes each intent off the queue, so each link's check sees only its
        // own click.
        for ((link, host) in listOf(binding.tvGoogleTermsLink to "maps.google.com", binding.tvGooglePrivacyLink to "policies.google.com")) {
            link.performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // Only the host is compared, so the path and query may change freely.
            assertEquals(host, Uri.parse(opened.dataString).host)
        }

        binding.howItWorksClose.performClick()
        // Idles the looper in case closing posts its work before finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
