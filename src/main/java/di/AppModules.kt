/*
 * Builds one Koin module. A single entry is created once, on first request, and shared; a factory
 * entry gives a new instance per request; and viewModel ties the instance to the requesting
 * owner's ViewModel scope. Each get() resolves a constructor argument by its parameter type, so
 * adding a constructor parameter needs a matching definition. PremiumViewModel's second argument
 * is resolved explicitly as BillingManager.
 */
package di

import ads.AdsManager
import ads.LogTracker
import ads.NoAdsChecker
import ads.PurchaseStatusUpdater
import app.competition2.BillingManager
import app.dispatch2.ImageLoader
import app.paywall.BillingPeriodFormatter
import app.paywall.PremiumViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import services.UserService

/**
 * The application's Koin definitions: what the built classes ask the container for.
 */
object AppModules {
    @JvmField
    val appModule = module {
        single { NoAdsChecker(androidContext()) }
        single { AdsManager(androidContext(), get()) }
        single { LogTracker(androidContext()) }
        single { UserService(androidContext()) }
        single { BillingManager(get()) }
        single { PurchaseStatusUpdater(get()) }
        factory { ImageLoader(get(), get()) }
        factory { BillingPeriodFormatter(androidContext()) }
        viewModel { PremiumViewModel(get(), get<BillingManager>(), get(), get()) }
    }
}
