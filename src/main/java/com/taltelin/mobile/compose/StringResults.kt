package com.taltelin.mobile.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult

/** The text of [result] in the current composition's context. */
@Composable
fun stringResult(result: StringResult): String = result.asString(LocalContext.current)

/** The text of this result in the current composition's context. */
@Composable
@JvmName("stringResultOf")
fun StringResult.stringResult(): String = stringResult(this)

/** A fixed text as a [StringResult]. */
fun stringResult(value: String): StringResult = Literal(value)
