/*
 * Shows a championship's matches in a RecyclerView and keeps that list in step with score entry.
 * The host activity, cast to BaseViewModel in onAttach, supplies the tournament config and actions
 * such as pushTimestamp and launchRanking, while a SwissViewModel shared at activity scope
 * supplies the current tournament and competition info. onUpdate is the single refresh path: it
 * rebuilds the adapter from the config, picks the click handler from the finished state read
 * through TournamentDao, and scrolls near the next match to play. It runs when the view is
 * created, when onDone is called, and after a score screen returns through onActivityResult, which
 * may then hand over to the ranking.
 */
package app.results

import android.app.Activity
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.BaseViewModel
import app.competition3.Match
import app.competition3.Notifier
import app.swiss.state.CompetitionEvent
import app.swiss.state.SwissViewModel
import app.tournament.TournamentDao
import app.tournament.adapters.Callback
import app.tournament.adapters.MatchListAdapter
import callbacks.ItemCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import images.ImageUtils
import kotlin.math.max
import kotlin.math.min
import listeners.EventListener
import lists.ListUtils
import rules.ChampionshipRules
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.data.database.LocalDataBase

/**
 *
 * Display the list of matches in Championship mode
 */
class ResultsLeagueFragment : Fragment(), Callback, Notifier {

    // User actions callback
    private lateinit var listener: BaseViewModel 

    // Data storage
    private lateinit var repository: TournamentDao 

    var selectedMatch: Match? = null

    /**
     * Scoped to the host activity, so this is the same instance that other fragments of that
     * activity get through activityViewModels.
     */
    private val viewModel: SwissViewModel by activityViewModels()

    // Liste des matches
    private lateinit var recyclerView: RecyclerView

    /** Retour du résultat d'un match, met à jour toutes les infos du tournoi  */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 is handled here; any other request code, and a cancelled result,
        // leaves the screen untouched.
        if (requestCode == 10) {
            if (resultCode != Activity.RESULT_CANCELED) {
                // Validation du score ou effacement (résultats de la rencontre effacés)
                if (resultCode == 2) { // 2 correspond à une suppression de match
                    Snackbar.make(
                        requireActivity().findViewById(R.id.main_relative),
                        getString(R.string.toast_efface),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else { // Le score a été correctement saisi
                    Snackbar.make(
                        requireActivity().findViewById(R.id.main_relative),
                        getString(R.string.toast_valid),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                // Both kept and erased scores go through the same steps in this order: timestamp,
                // list rebuild, view model event, and only then the finish check that may move on
                // to the ranking.
                listener.pushTimestamp() // Actualise l'heure du tournoi
                onUpdate()

                viewModel.onEvent(CompetitionEvent)

                // Si les matches sont finis, on lance le classement
                if (ChampionshipRules.areMatchesFinished(requireActivity(), listener.config)
                ) {
                    listener.launchRanking()
                }
            }
        }
    }

    /** Récupère le listener vers l'activité correspondante  */
    override fun onAttach(context: Context) {
        Log.d("ResultsLeagueFrag", "onAttach")
        super.onAttach(context)
        try {
            // Casting here, before onCreate and onCreateView run, guarantees listener is set
            // before onUpdate first reads listener.config; an activity of any other type fails at
            // once with a ClassCastException naming it.
            listener = activity as BaseViewModel
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement some required interfaces.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The menu flag set below is what routes menu clicks to onOptionsItemSelected, and the
        // repository must exist before onCreateView, whose call to onUpdate queries it.
        super.onCreate(savedInstanceState)
        Log.d("ResultsLeagueFrag", "onCreate")

        // Support du menu custom
        setHasOptionsMenu(true)

        // Classe de stockage temporaire
        repository = TournamentDao(
            LocalDataBase.DatabaseProvider.getDatabase(requireContext()).tournamentDataDao(),
            context
        )
    }

    /** Affichage des élements à l'écran  */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("ResultsLeagueFrag", "onCreateView")
        val rootView =
            inflater.inflate(R.layout.results_league, container, false) as ConstraintLayout
        recyclerView = rootView.findViewById(R.id.my_recycler_view)


        // Keeps this fragment instance, and so its fields, across configuration changes of the
        // host activity.
        setRetainInstance(true)
        // Paramétrage de la recyclerview
        recyclerView.setHasFixedSize(true)
        // use a linear layout manager
        val mLayoutManager = LinearLayoutManager(context)
        // The layout manager has to be set before onUpdate below, which reads it back with !! to
        // scroll.
        recyclerView.setLayoutManager(mLayoutManager)

        // Récupere la liste des Id de match dans une recyclerview

        onUpdate() // Affichage de tous les matches

        return rootView
    }

    /** Gestion des items du menu  */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                val inflater = requireActivity().layoutInflater
                val dialogHelpView: View = inflater.inflate(R.layout.dialog_help, null)
                val pTitle = getString(R.string.calendrier_manager)
                val builder = MaterialAlertDialogBuilder(requireContext())
                val message = getString(R.string.help_calendrier_poules)
                val affichageMessage =
                    dialogHelpView.findViewById<TextView>(R.id.textHelp)
                affichageMessage.text = message

                // The dialog carries a single positive button, whose clicks go to DismissListener.
                builder.setView(dialogHelpView)
                    .setPositiveButton(resources.getString(R.string.back), DismissListener())
                    .setTitle(pTitle)
                    .setIcon(android.R.drawable.ic_menu_help)

                builder.create().show()
                return true
            }
            R.id.menu_share -> {
                val title = listener.config.nom

                // Envoi d'une image
                val sharingIntent = Intent(Intent.ACTION_SEND)
                // The subject carries the tournament name; the image stream is added only if every
                // step of the capture below succeeds.
                sharingIntent.type = "image/*"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title)

                // Récupere les vues à mettre sur la photo
                try {
                    val v = requireActivity()
                        .layoutInflater.inflate(R.layout.share_tournament, null)
                    val vNomTournoi = v.findViewById<TextView>(R.id.name_champ)
                    vNomTournoi.text = listener.config.titleWithDate
                    val vText = v.findViewById<TextView>(R.id.texteToShare)
                    vText.text =
                        resources.getString(R.string.tournament_finish) + "\n" +
                            run {
                                val idP =
                                    listener.config.matches[0]
                                        .idPoule
                                // The winner line uses the first entry ListUtils.ranking returns
                                // for the tournament's phases; with no current tournament or no
                                // phases, only the finish text remains.
                                val listeRestante = viewModel.currentTournament()?.phases
                                    ?.let { ListUtils.ranking(it) }
                                if (listeRestante != null) {
                                    resources.getString(R.string.winner) +
                                        " " + listeRestante[0].nomJoueur
                                } else ""
                            }

                    // The finish and winner text is hidden while matches remain, so a share made
                    // mid-tournament shows only the dated title and the list image.
                    if (!ChampionshipRules.areMatchesFinished(requireActivity(), listener.config)
                    ) {
                        vText.visibility = View.GONE
                    }

                    // Récupere une capture d'écran du classement
                    @Suppress("DEPRECATION") recyclerView.setDrawingCacheEnabled(true)
                    recyclerView
                        .setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                    // The drawing cache holds only what the list currently draws, so the shared
                    // image shows the rows on screen, not every match.
                    val bitmap = Bitmap
                        .createBitmap(recyclerView.getDrawingCache())
                    @Suppress("DEPRECATION") recyclerView.destroyDrawingCache()

                    val image = v.findViewById<ImageView>(R.id.share_classement)
                    image.setImageBitmap(bitmap)

                    // Capture l'image a envoyer
                    val capture = ImageUtils.captureView(v)
                    // insertImage writes the composed capture to the shared image store and
                    // returns its location as a string, which Uri.parse turns into the
                    // EXTRA_STREAM that receiving apps read.
                    val path = MediaStore.Images.Media.insertImage(
                        requireActivity().contentResolver, capture, "Mon image", null
                    )
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                } catch (ex: Exception) {
                    // Any failure while building the image is only logged; the chooser below still
                    // opens, with the subject but no image attached.
                    Log.w("Tournament", "error while generating image to share : ")
                    ex.printStackTrace()
                }
                requireActivity().startActivity(
                    Intent.createChooser(sharingIntent, getString(R.string.share) + " " + title)
                )
                return true
            }
            else -> return false
        }
    }

    /**
     * Gives the same refresh as after a score screen returns, without the snackbar, timestamp or
     * ranking steps.
     */
    override fun onDone() {
        onUpdate()
    }

    /** Update the list of match  */
    override fun onUpdate() {
        Log.d("ResultsLeagueFrag", "Update affichage !")
        // Récupération du statut du tournoi
        repository.c()
        // The finished state comes from stored data for this tournament id, read between the
        // repository's c() and a() calls.
        val isFinished = repository
            .isTournamentFinished(listener.config.idTournoi)
        repository.a()
        val list: List<Match?>?
        if (listener.config.typeTournoi == 1) { // Tous les scores à mettre
            list = listener.config.matches
        } else { // Matches à saisir
            val matchs = listener.config.matches
            val resultLeagueParticipations = ArrayList<Match>()
            for (oneMatch in matchs) {
                if (oneMatch.idPoule != 0L) {
                    resultLeagueParticipations.add(oneMatch)
                }
            }
            list = resultLeagueParticipations
        }
        val adapter: MatchListAdapter
        // Only an explicit false selects the EventListener(24, this) handler; any other value gets
        // the ItemCallback(2, this) one, in line with the note that a finished tournament shows
        // scores only.
        if (isFinished == false) {
            adapter = MatchListAdapter(
                list,
                requireContext(),
                EventListener(24, this),
                listener.config,
                viewModel.competitionInfo()
            )
        } else { // Scores uniquement
            adapter = MatchListAdapter(
                list,
                requireContext(),
                ItemCallback(2, this),
                listener.config,
                viewModel.competitionInfo()
            )
        }
        recyclerView.setAdapter(adapter)
        val lm = recyclerView.getLayoutManager()!!

        // Positionnement à l'endroit où il faut jouer
        var indiceDernierMatchJoue = 0
        // Counts the leading run of matches with saisi == 1, stopping at the first other value, so
        // a played match after an open one is not counted. Example: 10 matches with the first 5
        // played gives 5, then min(9, max(0, 3)) = 3, so the list scrolls to index 3, two rows
        // before the first open match at index 5; with none played it stays at 0.
        for (m in listener.config.matches) {
            if (m.saisi == 1) { // Match déjà joué
                indiceDernierMatchJoue++
            } else { // Le premier match est positione juste après le dernier joue
                break
            }
        }
        // Position
        lm.scrollToPosition(
            min(
                listener.config.matches.size - 1,
                max(0, indiceDernierMatchJoue - 2)
            )
        )
        // Asks the activity to rebuild the options menu so it reflects the state just loaded.
        requireActivity().invalidateOptionsMenu() // Pour update le menu !
    }
}
