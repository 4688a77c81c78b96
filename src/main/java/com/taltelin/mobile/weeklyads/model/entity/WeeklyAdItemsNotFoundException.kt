/*
 * A single shared ApplicationException instance with an empty message; every reference points to
 * the same object.
 */
package com.taltelin.mobile.weeklyads.model.entity

import com.taltelin.mobile.util.app.ApplicationException

object WeeklyAdItemsNotFoundException : ApplicationException("")
