/*
 * Holds two composable lambdas as properties of one shared object. The first draws an
 * informational row built from an icon, a small gap and a string resource. The second calls
 * AccountProductPreferencesScreen with two fixed lists of preference entries, which gives that
 * screen its content. Both properties are var, so code that reads them after a reassignment gets
 * the new lambda.
 */
package com.taltelin.mobile.myaccount.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel

internal object ComposableSingletonsAccountProductPreferencesScreenKt {
  /**
   * The row has 8dp padding with a 4dp gap between the icon and the text. The icon's
   * contentDescription is null, so screen readers skip it and read only the text, and its tint
   * follows the theme's primary text colour.
   */
  internal var lambda_1: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(8.dp), horizontalArrangement =
        Arrangement.Start, verticalAlignment = Alignment.Top) {
      Icon(painter = painterResource(id = R.drawable.kds_icons_info),
          contentDescription = null, tint = KdsTheme.colors.textColorPrimary)
      Spacer(modifier = Modifier.width(4.dp))
      Text(text = stringResource(id = R.string.product_preferences_info))
    }
  }

  /**
   * The first list has five Products entries and the second has eight, and every entry gets false
   * as its second argument.
   */
  internal var lambda_2: @Composable () -> Unit = {
    AccountProductPreferencesScreen(listOf(MyNewAccountViewModel.ProductPreference.Products("Dairy", false), MyNewAccountViewModel.ProductPreference.Products("Egg", false), MyNewAccountViewModel.ProductPreference.Products("Fish", false), MyNewAccountViewModel.ProductPreference.Products("Gelatin", false), MyNewAccountViewModel.ProductPreference.Products("Gluten", false)), listOf(MyNewAccountViewModel.ProductPreference.Products("Healthy Eating", false), MyNewAccountViewModel.ProductPreference.Products("Ketogenic", false), MyNewAccountViewModel.ProductPreference.Products("Low Fodmap", false), MyNewAccountViewModel.ProductPreference.Products("Paleo", false), MyNewAccountViewModel.ProductPreference.Products("Plant Based", false), MyNewAccountViewModel.ProductPreference.Products("Vegan", false), MyNewAccountViewModel.ProductPreference.Products("Vegetarian", false), MyNewAccountViewModel.ProductPreference.Products("Whole Foods", false)))
  }
}
