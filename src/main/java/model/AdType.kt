package model

/**
 * Format of an ad unit: native ads are shown in a layout, interstitials full screen.
 */
enum class AdType {
    NATIVE,
    INTERSTITIAL
}
