package di

import ads.AdsManager
import ads.LogTracker
import ads.NoAdsChecker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The application's Koin definitions: what the built classes ask the container for.
 */
object AppModules {
    @JvmField
    val appModule = module {
        single { NoAdsChecker(androidContext()) }
        single { AdsManager(androidContext(), get()) }
        single { LogTracker(androidContext()) }
    }
}
