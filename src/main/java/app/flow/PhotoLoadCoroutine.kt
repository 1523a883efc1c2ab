/*
 * Chooses one paged-match flow for the given request and passes it to the collector with emitAll.
 * A request without a team gets an empty flow, and any other request gets the repository query.
 * Either flow is cached in viewModelScope.
 */
package app.flow

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.competition3.Match
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Emits the paged matches of the requested team, cached in the view model scope.
 */
class PhotoLoadCoroutine(
    private val viewModel: MatchesHistoryViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<PagingData<Match>>, request: MatchesHistoryState) {
        val team = request.team
        val matches = if (team == null) {
            emptyFlow<PagingData<Match>>()
        } else {
            // A null opponent passes a null name to the query.
            val opponent = request.opponentTeam
            viewModel.repository.findMatchesByName(team, opponent?.pseudo, request.matchLocationFilter)
        }
        collector.emitAll(matches.cachedIn(viewModel.viewModelScope))
    }
}
