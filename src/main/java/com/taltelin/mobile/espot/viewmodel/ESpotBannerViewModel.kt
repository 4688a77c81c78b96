package com.taltelin.mobile.espot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Whether the espot carousels of a page are on screen, shared by the page's fragments (the
 * favorites carousel times its espot views while they are). Nothing in the app hides them, so they
 * stay visible.
 */
class ESpotBannerViewModel @Inject constructor() : ViewModel() {
    private val carouselVisible = MutableLiveData(true)

    fun isCarouselVisible(): LiveData<Boolean> = carouselVisible
}
