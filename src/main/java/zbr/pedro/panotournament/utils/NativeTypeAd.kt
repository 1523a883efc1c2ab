/*
 * Lists four native ad variants: three small ones and one medium.
 */
package zbr.pedro.panotournament.utils

enum class NativeTypeAd {
    SMALL,
    SMALL_INVERSE,
    SMALL_CIRCLE,
    MEDIUM
}
