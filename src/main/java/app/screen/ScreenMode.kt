/*
 * A plain two-value enum with no fields or behaviour of its own.
 */
package app.screen

/**
 * How a screen is used, reported with its screen view (e.g. a match result being edited or only
 * read).
 */
enum class ScreenMode {
    consultation,
    modification
}
