package com.taltelin.mobile.settings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.settings.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The support log ([SupportLogScreen]): the log number that customer support gave, and an e-mail to
 * send with it that holds this app's log (its dump of the device log).
 */
class SupportLogActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            KdsTheme {
                SupportLogScreen(onSendEmailClicked = ::sendSupportEmail)
            }
        }
    }

    private fun sendSupportEmail(logNumber: String) {
        lifecycleScope.launch {
            val log = withContext(Dispatchers.IO) { dumpLog() }
            val email = Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_log_email_subject, logNumber))
                .putExtra(Intent.EXTRA_TEXT, log)
            startActivity(Intent.createChooser(email, getString(R.string.support_activity_send_support_email)))
        }
    }

    /** This app's lines of the device log; none where the log can't be read. */
    private fun dumpLog(): String = runCatching {
        Runtime.getRuntime().exec(arrayOf("logcat", "-d", "--pid=${Process.myPid()}")).inputStream.bufferedReader().use { it.readText() }
    }.getOrDefault("")

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, SupportLogActivity::class.java)
    }
}
