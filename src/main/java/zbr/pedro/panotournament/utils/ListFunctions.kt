/*
 * List helpers: one swaps neighbouring elements in pairs, and the others sort users by pseudo or
 * find one by pseudo.
 */
package zbr.pedro.panotournament.utils

import zbr.pedro.panotournament.classe.User

fun <T> List<T>.switcherMembresListe(): List<T> {
    val list: MutableList<T> = this.toMutableList()

    // Only even sizes are swapped, so i + 1 stays in range: [a, b, c, d] becomes [b, a, d, c]. An
    // odd-sized list comes back as an unchanged copy.
    if (this.size % 2 == 0) {
        for (i in list.indices step 2) {
            val element = list[i]
            list[i] = list[i + 1]
            list[i + 1] = element
        }
    }

    return list
}

fun List<User>.sortByPseudo(): List<User> {
    return this.sortedWith(object : Comparator<User> {
        override fun compare(o1: User?, o2: User?): Int {
            // The !! throws if the list contains a null user.
            return compareValues(o1!!.pseudo, o2!!.pseudo)
        }
    })
}

fun List<User>.findPlayerFromPseudo(pseudo : String) : User? {
    // Returns the first user whose pseudo matches, or null if there is none.
    return this.find { it.pseudo == pseudo }
}
