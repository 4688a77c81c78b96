package com.taltelin.mobile.productrecommendations

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.banner.test.TestBanner
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.productrecommendations.network.dagger.ProductRecommendationsServiceModule
import com.taltelin.mobile.productrecommendations.network.manager.ProductRecommendationsHelper
import com.taltelin.mobile.productrecommendations.network.manager.ProductRecommendationsResult
import com.taltelin.mobile.productrecommendations.network.manager.ProductRecommendationsServiceManager
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class ProductRecommendationsServiceManagerTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun recommendationsComeInTheBackendsRankOrder() {
        val services = backend.area(CommerceEndpoints::class.java).financialServices
        services.clear()
        services.add(CommerceEndpoints.FinancialService("FUEL_REWARDS", "PRODUCT", "pzn-fuel", 2))
        services.add(CommerceEndpoints.FinancialService("GIFT_CARDS", "PRODUCT", "pzn-gift", 1))
        val retrofit = Retrofit.Builder()
            .baseUrl(backend.baseUrl.toHttpUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .build()
        val helper = ProductRecommendationsHelper(
            ProductRecommendationsServiceManager(
                ProductRecommendationsServiceModule().provideProductRecommendationsApi(retrofit),
                TestBanner.default
            )
        )

        val result = runBlocking { helper.getProductRecommendations() } as ProductRecommendationsResult.Success

        val ranked = result.response.financialServices!!
        assertEquals(listOf("GIFT_CARDS", "FUEL_REWARDS"), ranked.map { it.service })
        assertEquals(listOf(1, 2), ranked.map { it.position })
    }
}
