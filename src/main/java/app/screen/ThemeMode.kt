/*
 * A plain two-value enum with no fields or behaviour of its own.
 */
package app.screen

/**
 * App theme reported with each analytics event.
 */
enum class ThemeMode {
    dark,
    light
}
