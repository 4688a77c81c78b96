package com.taltelin.mobile.krogerpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * Taltelin Pay, the in-store payment service, is not rebuilt: this screen names it and keeps the
 * parameters it was opened with as extras.
 */
class TaltelinPayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.taltelin_pay_title)
        setContentView(TextView(this).apply { setText(R.string.taltelin_pay_unavailable) })
    }

    companion object {
        fun buildIntent(context: Context, parameterValues: Map<String, String>): Intent =
            Intent(context, TaltelinPayActivity::class.java).apply {
                parameterValues.forEach { (key, value) -> putExtra(key, value) }
            }
    }
}
