/*
 * Handles the three buttons of the match result screen, choosing the branch by action. 0 reads the
 * typed scores, checks that a drawn single match or a tied two-legged aggregate carries two
 * different tie-break scores, then writes them into the activity's match and posts a result event.
 * 1 clears every result field of that match and posts a reset event. Any other value passes a
 * score-less copy of the match to MatchScoring and shows the result in the input fields without
 * saving it. All state lives on the activity, which this listener reads and changes directly, and
 * each branch logs one analytics action.
 */
package app.competition.result

import ads.AnalyticsHelper
import ads.MatchScoring
import analytics.AnalyticsAction
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.competition3.Match
import com.google.android.material.snackbar.Snackbar
import logging.AppLogger
import rules.MatchRules
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.ui.competition.result.SetResultAct

/**
 * Each instance serves one button; action is fixed at construction and picks the branch in
 * onClick.
 */
class ResultButtonListener(val activity: SetResultAct, val action: Int) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        when (action)
        {
            0    ->
            {
                // Trimming with it <= ' ' strips spaces and control characters from both ends, so
                // a field holding only blanks counts as empty below.
                val score1 =
                    activity._scoreJ1.text.toString().trim { it <= ' ' }
                val score2 =
                    activity._scoreJ2.text.toString().trim { it <= ' ' }
                // Tie-break fields are kept as strings and only parsed when the main scores leave
                // the match undecided.
                val set2J1 = activity._scoreJ1Tab.text.toString().trim { it <= ' ' }
                val set2J2 = activity._scoreJ2Tab.text.toString().trim { it <= ' ' }

                val commentaire = activity._comment.text.toString()
                AppLogger.getInstance().debug(
                    "D/SetResultAct: id : " + activity._match.id + ", score saisi J1 : " + score1 + ", score saisi J2 : " + score2
                )

                // scoreValide starts true and any failed check clears it. Tie-break values stay -1
                // unless a tie-break is required, and -1 is how the match stores "no tie-break".
                var scoreValide = true
                val i_score1 : Int
                val i_score2 : Int
                var i_set1J1 = -1
                var i_set1J2 = -1
                // If either main score is empty, the input is rejected. The keyboard is hidden
                // before the Snackbar is shown on the main view, and nothing is saved or posted.
                if (score1.isEmpty() || score2.isEmpty())
                {
                    val view1: View = activity._mainView
                    val mgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mgr.hideSoftInputFromWindow(view1.windowToken, 0)

                    Snackbar.make(activity._mainView, activity.getString(R.string.toast_non_saisi_result), Snackbar.LENGTH_SHORT)
                        .show()
                    scoreValide = false
                }
                else
                {
                    // The values are stored as typed, with no range check here.
                    i_score1 = score1.toInt()
                    i_score2 = score2.toInt()

                    // Pool matches outside a championship accept any score
                    if (!activity._match.hasPoule() || activity._confChampionnat.isChampionnatPlayable)
                    {
                        // This is the single-leg case: championship mode, no two-legged knockout
                        // (allerRetourElimination == 0), or one of the two rounds that MatchRules
                        // returns. Any other match is a leg of a two-legged tie and is judged
                        // against previousMatch in the else branch.
                        if (activity._confChampionnat.isChampionnatPlayable || activity._confChampionnat.allerRetourElimination == 0 ||
                            activity._match.numTour == MatchRules.firstSingleLegRound(activity._confChampionnat) ||
                            activity._match.numTour == MatchRules.secondSingleLegRound(activity._confChampionnat))
                        {
                            // A drawn match needs two different tie-break scores
                            if (i_score1 > i_score2 || i_score1 < i_score2)
                            {
                                // A decided match keeps both tie-break values at -1, even if the
                                // tie-break fields contain text.
                                i_set1J2 = -1
                                i_set1J1 = i_set1J2
                            }
                            else
                            {
                                // Both tie-break strings must be present and different. Equal text
                                // such as 4 and 4 still leaves no winner, so the input is
                                // rejected.
                                if (set2J1 != set2J2 && !set2J1.isEmpty() && !set2J2.isEmpty())
                                {
                                    i_set1J1 = set2J1.toInt()
                                    i_set1J2 = set2J2.toInt()
                                }
                                else
                                {
                                    scoreValide = false
                                    i_set1J1 = -1
                                    i_set1J2 = -1
                                }
                            }

                            // This uses the same hide-keyboard-then-Snackbar order as for empty
                            // scores, but with the cup winner message.
                            if (!scoreValide)
                            {
                                val view: View = activity._mainView
                                val mgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                mgr.hideSoftInputFromWindow(view.windowToken, 0)

                                Snackbar.make(
                                        activity._mainView,
                                    activity.getString(R.string.toast_winner_cup),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            }
                        }
                        else
                        {
                            // Without a previous leg no aggregate can be formed. The scores are
                            // then accepted with tie-break values left at -1.
                            if (activity.previousMatch != null)
                            {
                                // A null butExterieur counts as false.
                                val butExterieur = activity._confChampionnat.butExterieur == true
                                // The aggregate adds this match's J1 score to the previous match's
                                // J2 score, and this match's J2 score to the previous match's J1
                                // score. Example: previous 2-1 and current 2-1 give 3 against 3,
                                // and the current J2 score 1 equals the previous J2 score 1, so a
                                // tie-break is required. Previous 3-2 and current 2-1 give 4
                                // against 4, but with away goals enabled 1 differs from 2, so no
                                // tie-break is needed.
                                val i_score1Aller: Int = activity.previousMatch!!.scoreJ1
                                val i_score2Aller: Int = activity.previousMatch!!.scoreJ2

                                // A tie on aggregate (and on away goals when enabled) needs two different tie-break scores
                                if (i_score1 + i_score2Aller > i_score1Aller + i_score2 || i_score1 + i_score2Aller < i_score1Aller + i_score2 || butExterieur && i_score2 != i_score2Aller)
                                {
                                    i_set1J2 = -1
                                    i_set1J1 = i_set1J2
                                }
                                else
                                {
                                    // The tie-break rule is the same as for a single match.
                                    if (set2J1 != set2J2 && !set2J1.isEmpty() && !set2J2.isEmpty())
                                    {
                                        i_set1J1 = set2J1.toInt()
                                        i_set1J2 = set2J2.toInt()
                                    }
                                    else
                                    {
                                        scoreValide = false
                                        i_set1J2 = -1
                                        i_set1J1 = i_set1J2
                                    }
                                }

                                if (!scoreValide)
                                {
                                    val view: View = activity._mainView
                                    val mgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    mgr.hideSoftInputFromWindow(view.windowToken, 0)

                                    Snackbar.make(
                                            activity._mainView,
                                        activity.getString(R.string.toast_winner_cup),
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }

                    if (scoreValide)
                    {
                        // The match is written only after every check has passed.
                        // computeNomGagnant runs after the scores and tie-break values are
                        // assigned, so it sees the new values.
                        activity._match.scoreJ1 = i_score1
                        activity._match.scoreJ2 = i_score2
                        activity._match.tabJ1 = i_set1J1
                        activity._match.tabJ2 = i_set1J2
                        activity._match.setDateNow()
                        activity._match.computeNomGagnant()
                        activity._match.commentaires = commentaire
                    }
                }

                // Posting with false marks a saved result, unlike the reset below, which posts
                // true. Analytics is logged only for accepted input.
                if (scoreValide)
                {
                    activity.viewModel.postEvent(MatchResultEvent(activity._match, false))
                    AnalyticsHelper.logAction(
                        activity.settingsStore,
                        AnalyticsAction.ACTION_VALIDATE_RESULT,
                        activity.createTrackingEvent()
                    )
                }
            }
            1    ->
            {
                // Reset restores the unentered state: -1 for scores and tie-breaks, an empty date
                // and comment, a null winner and saisi 0. The event is posted with true whatever
                // the match held before.
                AppLogger.getInstance().debug("D/SetResultAct: id : " + activity._match.id + " --> effacé !")
                activity._match.date = ""
                activity._match.scoreJ1 = -1
                activity._match.scoreJ2 = -1
                activity._match.nomGagnant = null
                activity._match.saisi = 0
                activity._match.tabJ1 = -1
                activity._match.tabJ2 = -1
                activity._match.commentaires = ""

                activity.viewModel.postEvent(MatchResultEvent(activity._match, true))
                AnalyticsHelper.logAction(
                    activity.settingsStore,
                    AnalyticsAction.ACTION_RESET_RESULT,
                    activity.createTrackingEvent()
                )
            }
            else ->
            {
                // The simulation is logged before any computation runs.
                AnalyticsHelper.logAction(
                    activity.settingsStore,
                    AnalyticsAction.ACTION_SIMULATE_RESULT,
                    activity.createTrackingEvent()
                )

                // Copy of the match without scores, winner and tie-break scores
                val match = Match(
                    id = activity._match.id,
                    idTournoi = activity._match.idTournoi,
                    idPoule = activity._match.idPoule,
                    date = activity._match.date,
                    numTour = activity._match.numTour,
                    nomJ1 = activity._match.nomJ1,
                    nomJ2 = activity._match.nomJ2,
                    saisi = activity._match.saisi,
                    numTv = activity._match.numTv,
                    gagnantMatch1 = activity._match.gagnantMatch1,
                    gagnantMatch2 = activity._match.gagnantMatch2,
                    numMatch = activity._match.numMatch,
                    commentaires = activity._match.commentaires,
                    perdantMatch1 = activity._match.perdantMatch1,
                    perdantMatch2 = activity._match.perdantMatch2
                )

                // False for pool matches outside a championship and for two-legged ties without a previous match
                val hasPrevious =
                    !(match.hasPoule() && !activity._confChampionnat.isChampionnatPlayable) &&
                        (activity._confChampionnat.isChampionnatPlayable ||
                            activity._confChampionnat.allerRetourElimination == 0 ||
                            activity._match.numTour == MatchRules.firstSingleLegRound(activity._confChampionnat) ||
                            activity._match.numTour == MatchRules.secondSingleLegRound(activity._confChampionnat) ||
                            activity.previousMatch != null)
                // True only for two-legged ties that have a previous match
                val hasSecondRound =
                    !match.hasPoule() && !activity._confChampionnat.isChampionnatPlayable &&
                        activity._confChampionnat.allerRetourElimination != 0 &&
                        activity._match.numTour != MatchRules.firstSingleLegRound(activity._confChampionnat) &&
                        activity._match.numTour != MatchRules.secondSingleLegRound(activity._confChampionnat) &&
                        activity.previousMatch != null

                // The copy's scores and tie-break values are read back after this call. It
                // receives both players' note values, the previous leg's scores (null when there
                // is none) and the away-goal setting. activity._match is not touched here, so a
                // simulated result is only kept if the user then validates with action 0.
                MatchScoring.computeScores(match,
                    activity._player1.note,
                    activity._player2.note,
                    hasPrevious,
                    hasSecondRound,
                    activity.previousMatch?.scoreJ1,
                    activity.previousMatch?.scoreJ2,
                    activity._confChampionnat.butExterieur)

                // Only the edit fields change; the user can still adjust the simulated scores
                // before validating.
                activity._scoreJ1.setText(
                    java.lang.String.valueOf(match.scoreJ1)
                )
                activity._scoreJ2.setText(
                    java.lang.String.valueOf(match.scoreJ2)
                )

                // Tie-break values are shown only when both are positive. A -1 or a 0 on either
                // side clears both fields; for example, 5 and 0 shows nothing.
                if (match.tabJ1 > 0 && match.tabJ2 > 0)
                {
                    activity._scoreJ1Tab.setText(java.lang.String.valueOf(match.tabJ1))
                    activity._scoreJ2Tab.setText(java.lang.String.valueOf(match.tabJ2))
                }
                else
                {
                    // The fields are cleared so that text from earlier input or a previous
                    // simulation does not linger next to the new scores.
                    activity._scoreJ1Tab.setText(null)
                    activity._scoreJ2Tab.setText(null)
                }
            }
        }
    }
}
