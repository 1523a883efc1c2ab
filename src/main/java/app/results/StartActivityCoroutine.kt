/*
 * For a non-admin user, this loads the previous match through a database query and stores a copy
 * in the shared ref. It then works out the cross-group flag and may open the match screen with
 * request code 10. The ref is written here and also passed into the intent, so for an admin it
 * keeps whatever value it already held.
 */
package app.results

import android.content.Intent
import app.competition3.Match
import app.dao.PreviousMatchQuery
import app.dao.RelationDao
import app.dto.MatchDto
import app.image.CoroutineUtil
import app.util.AndroidUtils
import kotlin.jvm.internal.Ref
import navigation.ShimmerPlaceholder
import rules.MatchRules

private suspend fun startActivityCoroutine(
    isAdmin: Boolean,
    copyResultTemp: Ref.ObjectRef<Match?>,
    resultQueries: RelationDao,
    act: KnockoutCupMatchesFragment,
    match: Match,
    dataOtherGroup: Boolean,
    acthora: Boolean
) {

    var intent: Intent?
    if (!isAdmin) {
        val config = act.listener!!.getConfig()
        // read-only query, not run in a transaction
        val res: MatchDto? = CoroutineUtil.withTransaction<MatchDto?>(
            resultQueries.database,
            PreviousMatchQuery(match.numMatch, config.id, match.id),
            true,
            false
        )
        // A null query result clears the ref, so no earlier copy reaches the intent.
        copyResultTemp.element =
            if (res != null) AndroidUtils.copyToMutableConfig(res) else null
    }
    val config2 = act.listener!!.getConfig()
    // True in mode 0, in mode 1 for non-admins, or on the first or last round; an admin in mode 1
    // on a middle round gets false.
    var membersintergroup =
        if (config2.mode == 1 && !isAdmin || config2.mode == 0 || act.round == MatchRules.firstRound(config2) || act.round == MatchRules.lastRound(
                config2
            )
        ) true else false

    // The other-group case is checked before saisi, and its intent passes true instead of false as
    // the fourth argument; if neither case matches, no screen opens.
    if (dataOtherGroup && !acthora) {
        intent = ShimmerPlaceholder.createIntent(
            act.listener!!, config2.id, match, true,
            membersintergroup, copyResultTemp.element, false
        )
        act.startActivityForResult(intent, 10)
    } else if (match.saisi == 1) {
        intent = ShimmerPlaceholder.createIntent(
            act.listener!!, config2.id, match, false,
            membersintergroup, copyResultTemp.element, false
        )
        act.startActivityForResult(intent, 10)
    }
}
