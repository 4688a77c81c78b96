package com.taltelin.mobile.krogerpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.krogerpay.fuelpay.ui.ToaFuelPayFragment

/**
 * Taltelin Pay, the in-store payment service, is not rebuilt: this screen names it and keeps the
 * parameters it was opened with as extras. It shows fuel pay's banner ad, as fuel pay's
 * begin-fueling page would.
 */
class TaltelinPayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.taltelin_pay_title)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.taltelin_pay_unavailable) })
            addView(FrameLayout(context).apply { id = R.id.taltelin_pay_fuel_banner })
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.taltelin_pay_fuel_banner, ToaFuelPayFragment.newInstance(), ToaFuelPayFragment.FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        fun buildIntent(context: Context, parameterValues: Map<String, String>): Intent =
            Intent(context, TaltelinPayActivity::class.java).apply {
                parameterValues.forEach { (key, value) -> putExtra(key, value) }
            }
    }
}
