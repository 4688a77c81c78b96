package com.taltelin.telemetry.firebase

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Every entry becomes a Bundle pair; a value type bundleOf rejects throws
 * IllegalArgumentException.
 */
private fun Map<String, Any?>.toBundle(): Bundle = bundleOf(* toList().toTypedArray())
