/*
 * Supplies Dagger bindings for the weekly ad data layer. Each DAO comes from one of two database
 * objects returned by getInstance with the injected Context. Each API interface is generated by
 * the injected Retrofit instance. Neither the module nor any provider carries a scope annotation,
 * so Dagger calls the provider again for every injection.
 */
package com.mobile.weeklyads.wiring.di

import android.content.Context
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDao
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsDealImageDao
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsEventDao
import com.taltelin.mobile.network.circulars.repo.ShoppableWeeklyAdsPromotionalDao
import com.taltelin.mobile.network.circulars.repo.WeeklyAdsDao
import com.taltelin.mobile.network.circulars.room.ShoppableWeeklyAdDatabase
import com.taltelin.mobile.network.circulars.room.WeeklyAdDatabase
import com.taltelin.mobile.network.circulars.service.ShoppableWeeklyAdsApi
import com.taltelin.mobile.network.circulars.service.WeeklyAdsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class WeeklyAdsModule {

  @Provides
  fun provideWeeklyAdsDao(context: Context): WeeklyAdsDao = WeeklyAdDatabase.getInstance(context).weeklyAdsDao()

  /**
   * All four shoppable DAOs come from ShoppableWeeklyAdDatabase, and only WeeklyAdsDao uses
   * WeeklyAdDatabase.
   */
  @Provides
  fun provideShoppableWeeklyAdsDao(context: Context): ShoppableWeeklyAdsDao =
    ShoppableWeeklyAdDatabase.getInstance(context).shoppableWeeklyAdsDao()

  @Provides
  fun provideShoppableWeeklyAdsEventDao(context: Context): ShoppableWeeklyAdsEventDao =
    ShoppableWeeklyAdDatabase.getInstance(context).shoppableWeeklyAdsEventDao()

  @Provides
  fun provideShoppableWeeklyAdsImagesDao(context: Context): ShoppableWeeklyAdsDealImageDao =
    ShoppableWeeklyAdDatabase.getInstance(context).shoppableWeeklyAdsDealImageDao()

  @Provides
  fun provideShoppableWeeklyAdsPromotionalUpcDao(context: Context): ShoppableWeeklyAdsPromotionalDao =
    ShoppableWeeklyAdDatabase.getInstance(context).shoppableWeeklyAdsDealPromotionalDao()

  /**
   * Retrofit.create builds an implementation of the interface from its annotated methods, using
   * the base URL and converters set on the injected Retrofit.
   */
  @Provides
  fun provideWeeklyAdsApi(retrofit: Retrofit): WeeklyAdsApi = retrofit.create(WeeklyAdsApi::class.java)

  @Provides
  fun provideShoppableWeeklyAdsApi(retrofit: Retrofit): ShoppableWeeklyAdsApi =
    retrofit.create(ShoppableWeeklyAdsApi::class.java)
}
