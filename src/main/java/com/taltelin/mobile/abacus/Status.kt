package com.taltelin.mobile.abacus

/** Where an experiment of the experiment service stands. */
enum class Status { DRAFT, RUNNING, PAUSED, FINISHED }
