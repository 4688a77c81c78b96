package com.taltelin.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.home.common.view.toa.ToaHomeBannerFragment
import com.taltelin.mobile.home.modality.selector.fragments.ModalityBottomSheetFragment
import com.taltelin.mobile.home.modality.selector.fragments.ModalityCardFragment
import com.taltelin.mobile.home.modality.selector.launcher.ModalityCardListener
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.ui.BaseActivity

/**
 * The home screen: where the launcher, sign-in, checkout and the other flows return to. It shows
 * the modality card (the way to shop, which opens the modality selector), the home banner ad and
 * the way to the savings center.
 */
class HomeActivity : BaseActivity(), ModalityCardListener {

    companion object {
        @JvmStatic
        fun buildHomeActivityIntent(context: Context): Intent = Intent(context, HomeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.modality_card, ModalityCardFragment.build(this), MODALITY_CARD_FRAGMENT_TAG)
                .add(R.id.home_toa_banner, ToaHomeBannerFragment.newInstance(), ToaHomeBannerFragment.FRAGMENT_TAG)
                .commitNow()
        }
        findViewById<View>(R.id.home_savings_center).setOnClickListener {
            startActivity(SavingsCenterActivity.buildIntent(this))
        }
    }

    override fun onModalityCardClicked() {
        ModalityBottomSheetFragment.build(AppPageName.Home)
            .show(supportFragmentManager, ModalityBottomSheetFragment.FRAGMENT_TAG)
    }
}

private const val MODALITY_CARD_FRAGMENT_TAG = "Modality Card Fragment"
