/*
 * Shows one round of a knockout cup as a scrollable list of matches and opens the result-entry
 * screen for a tapped match. The round number and outbound flag come from the arguments that
 * newInstance writes. Together with the config's typeManche, they choose both the DAO query that
 * loads the matches and the click handler the adapter receives. openMatch decides from the matches
 * table whether the result may still be edited, then starts MatchResultActivity for a result;
 * onActivityResult reloads the config and refreshes both the list and the shared SwissViewModel.
 * Database access follows one pattern throughout: read the DAO's connection, run the queries, then
 * call close().
 */
package app.results

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.competition3.Match
import app.competition3.Notifier
import app.swiss.state.CompetitionEvent
import app.swiss.state.SwissViewModel
import app.tournament.TournamentDao
import app.tournament.adapters.ScheduledMatchAdapter
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.runBlocking
import zbr.pedro.panotournament.AccueilAct
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.data.database.LocalDataBase
import zbr.pedro.panotournament.presentation.CompetitionBaseActivity
import zbr.pedro.panotournament.presentation.CupManager
import kotlin.math.max
import kotlin.math.min

class KnockoutCupMatchesFragment : Fragment(), Callback, Notifier {
    /**
     * Set in onAttach and dereferenced with !! almost everywhere, so most methods here work only
     * while the fragment is attached to a CompetitionBaseActivity.
     */
    private var listener: CompetitionBaseActivity? = null
    private var rootLayout: LinearLayout? = null
    private var matchList: RecyclerView? = null
    /**
     * Shared DAO used for loading the list, for the editability queries in openMatch and for the
     * share text; every use reads connection first and closes afterwards.
     */
    private var tournamentDb: TournamentDao? = null
    /**
     * Replaced with a new DAO on each openMatch call, where it is used only for the
     * tournament-lock check.
     */
    private var matchDb: TournamentDao? = null
    private var round = 0
    private var isOutbound = false
    private val viewModel by activityViewModels<SwissViewModel>()
    /**
     * A normal click opens the match as a first leg; the long-click variant passes firstLeg =
     * false and is wired to the adapter only for the non-outbound list when typeManche is 1.
     */
    private val matchClickListener: (Match) -> Unit = { match -> openMatch(match, true) }
    private val matchLongClickListener: (Match) -> Unit = { match -> openMatch(match, false) }

    /**
     * Works out canEdit from the matches table and starts the entry screen with it. Editing is
     * allowed only when no entered match takes this match's winner or loser, and both players are
     * set. After that, a first leg is editable unless a later leg (same numMatch, larger idMatch)
     * is already entered. A second leg is editable only if an earlier leg is entered.
     */
    private fun openMatch(match: Match, firstLeg: Boolean) {
        matchDb =
            TournamentDao(LocalDataBase.instance.getDatabase(requireContext()).connection, requireContext())
        matchDb!!.connection
        // The lock flag is passed through unchanged to the entry screen; it does not feed into
        // canEdit.
        val tournamentLocked = matchDb!!.isTournamentLocked(listener!!.getConfig().id)
        matchDb!!.close()
        tournamentDb!!.connection
        val tournamentId = listener!!.getConfig().id
        val matchNumber = match.numMatch
        // a match already entered that takes this match's winner or loser
        val followingCursor = tournamentDb!!.database.query(
            "SELECT * FROM matches WHERE idTournoi = ? AND saisi = ? AND ((gagnantMatch1 = ? OR gagnantMatch2 = ?) OR (perdantMatch1 = ? OR perdantMatch2 = ?)) ",
            arrayOf(
                tournamentId.toString(),
                1.toString(),
                matchNumber.toString(),
                matchNumber.toString(),
                matchNumber.toString(),
                matchNumber.toString()
            )
        )
        // Any such row means this result already feeds a later match, so changing it would
        // contradict data entered downstream.
        val noFollowingMatchEntered = followingCursor.count == 0
        followingCursor.close()
        val matchCursor = tournamentDb!!.database.query(
            "SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ?",
            arrayOf(tournamentId.toString(), matchNumber.toString())
        )
        matchCursor.moveToFirst()
        val bothPlayersKnown = matchCursor.getString(followingCursor.getColumnIndex("idJoueur1")) != null &&
                matchCursor.getString(followingCursor.getColumnIndex("idJoueur2")) != null
        matchCursor.close()
        var canEdit: Boolean
        // Trace: for a first leg with no later leg entered, laterLegEntered is false, so canEdit =
        // earlierLegEntered || true = true.
        if (noFollowingMatchEntered && bothPlayersKnown) {
            val laterLegCursor = tournamentDb!!.database.query(
                "SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ? AND idMatch > ? AND saisi = ?",
                arrayOf(
                    listener!!.getConfig().id.toString(),
                    match.numMatch.toString(),
                    match.id.toString(),
                    1.toString()
                )
            )
            val laterLegEntered = laterLegCursor.count > 0
            laterLegCursor.close()
            // Trace for a second leg (firstLeg false): this branch is always taken, and canEdit
            // ends up true only if a row with a smaller idMatch and saisi = 1 exists.
            if (!laterLegEntered || !firstLeg) {
                val earlierLegCursor = tournamentDb!!.database.query(
                    "SELECT * FROM matches WHERE idTournoi = ? AND numMatch = ? AND idMatch < ? AND saisi = ?",
                    arrayOf(
                        listener!!.getConfig().id.toString(),
                        match.numMatch.toString(),
                        match.id.toString(),
                        1.toString()
                    )
                )
                val earlierLegEntered = earlierLegCursor.count > 0
                earlierLegCursor.close()
                canEdit = earlierLegEntered || firstLeg
            } else {
                canEdit = false
            }
        } else {
            canEdit = false
        }
        tournamentDb!!.close()
        var entryIntent: Intent? = null
        val resultDao = LocalDataBase.instance.getDatabase(requireContext()).matchResultDao()
        // The stored result is read inside runBlocking, which blocks the calling thread until
        // getResult returns; the activity is then started with request code 10, the code
        // onActivityResult checks for.
        runBlocking {
            entryIntent = MatchResultActivity.newIntent(
                requireContext(),
                match,
                resultDao.getResult(match.id),
                firstLeg,
                canEdit,
                tournamentLocked
            )
            startActivityForResult(entryIntent!!, 10)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result code 0 means the entry screen was cancelled
        if (requestCode == 10 && resultCode != 0) {
            // The config is reloaded before onUpdate, so loadMatches and the adapter read the
            // fresh config. The view model is then told to refresh so other screens sharing it
            // also update.
            listener!!.reloadConfig()
            onUpdate()
            viewModel.onEvent(CompetitionEvent.Refresh)
            // Result code 2 chooses the first message; any other non-zero code chooses the second.
            if (resultCode == 2) {
                Snackbar.make(rootLayout!!, getString(R.string.toast_efface), Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(rootLayout!!, getString(R.string.toast_valid), Snackbar.LENGTH_SHORT).show()
            }
            // For a shared tournament, the new results are pushed out through the host activity
            // right after each saved or cleared entry.
            if (isSharedTournament(requireContext(), listener!!.getConfig())) {
                listener!!.shareResults()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host of the wrong type makes this cast throw; it is rethrown with a message naming
            // the host, so attaching fails straight away.
            listener = activity as CompetitionBaseActivity?
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement CommunicationFragmentCL")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tournamentDb =
            TournamentDao(LocalDataBase.instance.getDatabase(requireContext()).connection, requireContext())
        matchDb =
            TournamentDao(LocalDataBase.instance.getDatabase(requireContext()).connection, requireContext())
        LocalDataBase.instance.getDatabase(requireContext()).connection
        requireContext()
        // The !! requires arguments to be set, which newInstance does; the keys read here must
        // match the ones it writes.
        val args = arguments!!
        round = args.getInt("numjournee")
        isOutbound = args.getBoolean("isAller")
        Log.d("KnockoutCupMatchesFrag", "LF - onCreate: $round, aller : $isOutbound")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("KnockoutCupMatchesFrag", "LF - onCreateView: $round, aller : $isOutbound")
        rootLayout = inflater.inflate(
            R.layout.knockout_cup_matches_frag,
            container,
            false ) as LinearLayout

        setHasOptionsMenu(true)
        matchList = rootLayout!!.findViewById<View>(R.id.recyclerViewMatchList) as RecyclerView
        val layoutManager = LinearLayoutManager(activity)
        matchList!!.layoutManager = layoutManager
        matchList!!.setHasFixedSize(true)
        val matches = loadMatches()
        val typeManche = listener!!.getConfig().typeManche
        // Mirrors the branching in loadMatches. When typeManche is 1, the outbound flag selects
        // both the query and the click handler; any other typeManche always gets first-leg clicks.
        if (typeManche == 1) {
            if (isOutbound) {
                matchList!!.adapter =
                    ScheduledMatchAdapter(
                        requireContext(),
                        matches,
                        listener!!.getConfig(),
                        true,
                        matchClickListener,
                        viewModel.getCompetitionSettings()
                    )
            } else {
                matchList!!.adapter =
                    ScheduledMatchAdapter(
                        requireContext(),
                        matches,
                        listener!!.getConfig(),
                        false,
                        matchLongClickListener,
                        viewModel.getCompetitionSettings()
                    )
            }
        } else {
            matchList!!.adapter =
                ScheduledMatchAdapter(
                    requireContext(),
                    matches,
                    listener!!.getConfig(),
                    true,
                    matchClickListener,
                    viewModel.getCompetitionSettings()
                )
        }
        // scroll to just before the first match that is not yet entered
        val scrollManager = matchList!!.layoutManager!!
        var indexToScroll = 0
        val iterator = matches.iterator()
        // The loop counts only the leading run of matches whose numTv is 1 and stops at the first
        // match that differs.
        while (iterator.hasNext() && iterator.next().numTv == 1) {
            indexToScroll++
        }
        // Example: 10 matches whose first 5 have numTv 1 give indexToScroll 5, so the list scrolls
        // to position 3. With no leading numTv-1 matches it scrolls to 0, and the min keeps the
        // position within the list.
        scrollManager.scrollToPosition(min(matches.size - 1, max(0, indexToScroll - 2)))
        // Keeps this fragment instance across configuration changes, so the fields set in onCreate
        // are not re-created.
        retainInstance = true
        Log.d("KnockoutCupMatchesFrag", "LF - fin onCreateView: $round, aller : $isOutbound")
        return rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("KnockoutCupMatchesFrag", "LF - onDestroy: $round, aller : $isOutbound")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Builds an image from the share layout filled with the title, the round title and, once
        // the tournament is finished, the winner text. The current list is embedded as a bitmap,
        // the whole layout is rendered, stored in MediaStore and attached to an ACTION_SEND
        // chooser.
        if (item.itemId == R.id.menu_share) {
            val exclusionnaireName = listener!!.getConfig().name
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, exclusionnaireName)
            try {
                val inflater = requireActivity()
                    .layoutInflater
                val shareTournamentLayout =
                    inflater.inflate(R.layout.share_tournament, null)
                val nomCom = shareTournamentLayout.findViewById<View>(R.id.name_champ) as TextView
                nomCom.text = listener!!.getConfig().titleWithDate

                val roundDate = shareTournamentLayout.findViewById<View>(R.id.name_round) as TextView
                roundDate.text = CupManager.roundTitle(
                    requireContext(),
                    listener!!.getConfig(),
                    round,
                    round
                )
                val roundWinner = shareTournamentLayout.findViewById<View>(R.id.texteToShare) as TextView
                roundWinner.text = buildShareText()
                shareTournamentLayout.findViewById<View>(R.id.name_round).visibility =
                    View.VISIBLE
                // isTournamentFinished queries the database again here, after buildShareText has
                // already read it once.
                if (!isTournamentFinished) {
                    shareTournamentLayout.findViewById<View>(R.id.texteToShare).visibility =
                        View.GONE
                }
                // Enable the view, so it'll be drawn
                rootLayout!!.isDrawingCacheEnabled = true
                rootLayout!!.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                val bitmap =
                    Bitmap.createBitmap(rootLayout!!.drawingCache)
                rootLayout!!.destroyDrawingCache()
                val shareImageview = shareTournamentLayout.findViewById<View>(R.id.share_classement) as ImageView
                shareImageview.setImageBitmap(bitmap)
                val bm =
                    AccueilAct.bitmapFromView(shareTournamentLayout)
                // insertImage returns the new image's content URI as a string, which Uri.parse
                // turns into the EXTRA_STREAM attachment.
                val path = MediaStore.Images.Media.insertImage(
                    requireActivity()
                        .contentResolver, bm, "title", null
                )
                val imageUri = Uri.parse(path)
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            } catch (e: Exception) {
                Log.w("Tournament", "error while generating image to share")
            }
            requireActivity().startActivity(
                Intent.createChooser(
                    shareIntent,
                    requireActivity().getString(R.string.share) + " " + exclusionnaireName
                )
            )
            return true
        }
        // Returning false leaves every other menu item to other handlers.
        return false
    }

    override fun onPause() {
        super.onPause()
        Log.d("KnockoutCupMatchesFrag", "LF - onPause: $round, aller : $isOutbound")
    }

    override fun onResume() {
        super.onResume()
        Log.d("KnockoutCupMatchesFrag", "LF - onResume : $round, aller : $isOutbound")
    }

    override fun onStart() {
        super.onStart()
        Log.d("KnockoutCupMatchesFrag", "LF - onStart: $round, aller : $isOutbound")
    }

    /**
     * Partial refresh: only rows whose match changed are redrawn, and the adapter's settings stay
     * as they are.
     */
    override fun onDone() {
        Log.d("KnockoutCupMatchesFrag", "LF - onResume Fragment: $round, aller : $isOutbound")
        refreshAdapter(false)
        Log.d("KnockoutCupMatchesFrag", "LF - fin onResume Fragment: $round, aller : $isOutbound")
    }

    /**
     * Computed on every read, opening and closing the DAO each time, so it always reflects the
     * current database state.
     */
    private val isTournamentFinished: Boolean
        get() {
            tournamentDb!!.connection
            val answer = tournamentDb!!.isTournamentFinished(listener!!.getConfig().id)
            tournamentDb!!.close()
            return answer
        }

    /**
     * Full refresh: changed rows are updated, then the adapter gets fresh competition settings and
     * redraws everything.
     */
    override fun onUpdate() {
        Log.d("KnockoutCupMatchesFrag", "update affichage: $round, aller : $isOutbound")
        refreshAdapter(true)
    }

    /**
     * Returns an empty list when no DAO exists yet. Otherwise, with typeManche 1, the outbound
     * flag picks which leg's matches getRoundMatches loads; any other typeManche uses
     * getRoundMatchesAlternating with false.
     */
    private fun loadMatches(): List<Match> {
        val dao = tournamentDb ?: return emptyList()
        dao.connection
        val matchs: List<Match>
        if (listener!!.getConfig().typeManche == 1) {
            if (isOutbound) {
                matchs = dao.getRoundMatches(listener!!.getConfig().id, round, true)
            } else {
                matchs = dao.getRoundMatches(listener!!.getConfig().id, round, false)
            }
        } else {
            matchs = dao.getRoundMatchesAlternating(listener!!.getConfig().id, round, false)
        }
        dao.close()
        return matchs
    }

    /**
     * Returns an empty string until the tournament is finished. After that it names the winner
     * from the first match of the last round, which is loaded with getRoundMatchesAlternating and
     * true.
     */
    private fun buildShareText(): String {
        tournamentDb!!.connection
        var shareTextResult = ""
        val latestClassement =
            tournamentDb!!.getRoundMatchesAlternating(
                listener!!.getConfig().id,
                lastRoundNumber(listener!!.getConfig()),
                true
            )
        tournamentDb!!.close()

        if (isTournamentFinished) {
            shareTextResult = ("" + resources.getString(R.string.tournament_finish) + "\n" +
                    resources.getString(R.string.winner) + " " + latestClassement[0].nomGagnant)
        }
        return shareTextResult
    }

    /**
     * Compares the adapter's current items with a fresh load position by position, up to the
     * adapter's size. Example: if only position 2 differs among 4 items, the list is swapped and
     * only notifyItemChanged(2) is called. The differences are detected with Match's equality.
     */
    fun refreshAdapter(isFullRefresh: Boolean) {
        val matches = loadMatches()
        val adapter = (matchList!!.adapter as ScheduledMatchAdapter?)!!
        val matchesToRefresh = ArrayList<Int>()
        var needsRefresh = false
        for (i in adapter.items.indices) {
            if (adapter.items.get(i) != matches.get(i)) {
                Log.d(
                    "MatchListAdapterCoupe",
                    "N - Comparaison des matchs " + (adapter.items.get(i) as Match).id + " et " + matches
                        .get(
                            i
                        ).id
                )
                matchesToRefresh.add(i)
                needsRefresh = true
            }
        }
        // si jamais ce sont deux matchs différents
        if (needsRefresh) {
            // The whole new list replaces the adapter's items before the changed positions are
            // notified, so each notified row is bound from the new data.
            adapter.items = matches
            for (e in matchesToRefresh) {
                Log.d(
                    "MatchListAdapterCoupe",
                    "N - Notify match : " + (adapter.items[e] as Match).id
                )
                adapter.notifyItemChanged(e)
            }
        }
        // notifyDataSetChanged redraws all rows, including the ones just notified individually.
        if (isFullRefresh) {
            adapter.setTournament(viewModel.getCompetitionSettings())
            adapter.notifyDataSetChanged()
        }

        val scrollManager = this.matchList!!.layoutManager!!
        var indexToScroll = 0
        val iterator = matches.iterator()
        // Same leading-run count as in onCreateView, so after each refresh the list scrolls back
        // to about two rows before the first match that differs.
        while (iterator.hasNext() && iterator.next().numTv == 1) {
            indexToScroll++
        }
        scrollManager.scrollToPosition(min(matches.size - 1, max(0, indexToScroll - 2)))
    }

    companion object {
        /**
         * The only place the "numjournee" and "isAller" arguments are written; onCreate reads them
         * back under the same keys.
         */
        fun newInstance(round: Int, isOutbound: Boolean): KnockoutCupMatchesFragment {
            Log.d("KnockoutCupMatchesFrag", "New instance journee : $round, aller : $isOutbound")
            val fragment = KnockoutCupMatchesFragment()
            val bundle = Bundle()
            bundle.putInt("numjournee", round)
            bundle.putBoolean("isAller", isOutbound)
            fragment.arguments = bundle
            return fragment
        }
    }
}
