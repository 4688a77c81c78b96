package com.taltelin.mobile.compose

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView holder whose item view is a [ComposeView]; subclasses set its content. */
open class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
