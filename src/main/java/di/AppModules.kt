package di

import org.koin.dsl.module

/**
 * The application's Koin definitions: what the built classes ask the container for.
 */
object AppModules {
    @JvmField
    val appModule = module {
    }
}
