/*
 * A plain two-value enum with no fields or behaviour of its own.
 */
package app.screen

/**
 * Device orientation reported with each analytics event.
 */
enum class ScreenOrientation {
    paysage,
    portrait
}
