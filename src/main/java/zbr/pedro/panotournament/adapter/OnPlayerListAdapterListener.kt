/*
 * Callbacks for reporting a multi-player selection or one chosen user.
 */
package zbr.pedro.panotournament.adapter

import zbr.pedro.panotournament.classe.User

interface OnPlayerListAdapterListener {
    fun onSelectedPlayers(selectedPlayers: List<User>)
    fun onSelectedUser(selectedUser: User)
}
