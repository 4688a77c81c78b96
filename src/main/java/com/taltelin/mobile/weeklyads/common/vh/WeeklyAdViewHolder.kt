package com.taltelin.mobile.weeklyads.common.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds a weekly-ad item view built in code. */
class WeeklyAdViewHolder<T : View>(val weeklyAdView: T) : RecyclerView.ViewHolder(weeklyAdView)
