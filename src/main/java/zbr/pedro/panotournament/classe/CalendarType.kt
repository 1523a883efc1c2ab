/*
 * Lets code name each calendar kind while keeping the integer stored for it.
 */
package zbr.pedro.panotournament.classe

/**
 * Calendar kinds of a competition, with the values of ConfChampionnat's CALENDRIER_* constants.
 */
enum class CalendarType(val value: Int) {
    CALENDRIER_IDENTIQUE(1),
    CALENDRIER_PREMIER_DERNIER(2),
    CALENDRIER_ALEATOIRE(3)
}
