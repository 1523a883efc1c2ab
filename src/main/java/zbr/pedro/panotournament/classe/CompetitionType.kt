/*
 * Enumerates competition formats, each tied to a fixed integer code, with a lookup from code back
 * to format.
 */
package zbr.pedro.panotournament.classe

enum class CompetitionType(val value: Int) {
    TYPE_COMPETITION_CHAMPIONNAT(1),
    TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT(2),
    TYPE_COMPETITION_COUPE_CHAMPIONS_LEAGUE(3),
    TYPE_COMPETITION_COUPE_WORLD_CUP(4),
    TYPE_COMPETITION_TOURNOI_SUISSE(5);

    companion object {
        @JvmStatic
        fun competitionTypeOf(value: Int): CompetitionType? {
            // Linear scan over entries; a code with no match, such as 0 or 6, returns null.
            for (type in CompetitionType.entries) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
