/*
 * Saves the loaded user with the club and user held in the edit state, and collects the result
 * with the user's code.
 */
package app.player

import app.competition3.User
import app.flow.ResultCollector
import app.state.ResultState

class ChampionshipResultSender(private val owner: EditPlayerViewModel) {

    suspend fun send() {
        // The repository state must be Success. A null user or a missing code ends send without
        // saving.
        val user =
            ((owner.repository.state.value as ResultState.Success).data as User?) ?: return
        val code = user.code ?: return

        owner.userRepository.save(
            user,
            (owner.uiState.value as EditPlayerState).club,
            (owner.uiState.value as EditPlayerState).user
        ).collect(ResultCollector(3, owner, code))
    }
}
