/*
 * Declares two options, each tied to a fixed integer code.
 */
package zbr.pedro.panotournament.classe

enum class RepartitionTV(val value: Int) {
    REPARTITION_TV_TEMPS(1),
    REPARTITION_TV(2)
}
