package app.dialog

import zbr.pedro.panotournament.classe.User

/**
 * Stores the new points of the player; returns null when the player has no pseudo.
 */
class AvatarCheckCoroutine(
    private val user: User,
    private val dialog: EditPlayerProfileDialog,
    private val index: Int,
) {

    /**
     * Returns null without touching the repository when the player has no pseudo.
     */
    suspend operator fun invoke(): Boolean? {
        return dialog.run {
            val localPseudo = user.pseudo ?: return null
            viewModel.updateNote(localPseudo, index)
        }
    }
}
