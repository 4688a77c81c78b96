package com.taltelin.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.ui.BaseActivity

/**
 * The home screen: where the launcher, sign-in, checkout and the other flows return to.
 */
class HomeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun buildHomeActivityIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
