/*
 * Shows a competition's standings and match lists in one of two modes. When the config is a
 * playable championship or a cup, a Compose table renders the view model's tournament. Otherwise
 * onCreateView inflates one standings table and one match table per group, and keeps their row
 * views in two maps keyed by group id; onUpdate later fills those rows from
 * SwissViewModel.currentTournament. Refreshes come from onActivityResult, from onDone and from the
 * Notifier callback. Sharing runs from the menu to shareTournament, which may ask for storage
 * permission; the grant result calls shareTournament again.
 */
package app.results

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy

import com.google.android.material.snackbar.BaseTransientBottomBar

import java.lang.reflect.InvocationTargetException

import app.lambdas.TableLeagueContent
import app.ads2.CompetitionBaseActivity
import app.async.ContinuationBody
import app.competition3.InfosPoule
import app.competition3.Notifier
import app.competition3.Poule
import app.competition3.User
import app.shared.ImageLoadCallback
import app.swiss.state.CompetitionEvent
import app.swiss.state.SwissViewModel
import app.tournament.adapters.Callback
import app.tournament.adapters.ClickHandler
import app.transport.TaggedHandler

import registration.RegistrationMapper
import loader.ImageLoaderFactory
import lists.ListUtils
import imaging.ImageUtils
import rules.MatchRules
import coroutines.CoroutineLauncher
import championship.ChampionshipRules
import snackbar.AppSnackbar
import text.StringUtils
import avatar.AvatarCallback

import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.data.database.LocalDataBase

/**
 * Callback and Notifier let other components ask this fragment to redraw, through onUpdate and
 * onDone. The row views are created once in onCreateView and onUpdate only rewrites their
 * contents, so both methods must agree on how many rows each group has.
 */
class TableLeagueFragment : Fragment(), Callback, Notifier {

    /**
     * Assigned in onAttach, so it can be read from onCreate and onCreateView onwards; config
     * supplies the display mode and the group layout.
     */
    private lateinit var _competitionBaseActivity: CompetitionBaseActivity
    private lateinit var _rootView: RelativeLayout
    private lateinit var _layoutNextMatch: LinearLayout
    private lateinit var _listeTableLeague: LinearLayout
    private lateinit var _tableLeague: ComposeView
    private lateinit var matchConstraintLayout: ConstraintLayout

    /**
     * Group id mapped to the inflated standings rows of that group, in display order; onUpdate
     * writes standings entry i into row i.
     */
    private var standingRowViews: HashMap<Long, ArrayList<View>>? = null
    /**
     * Group id mapped to the inflated match rows of that group, indexed the same way as
     * findMatchesByPoule for that group.
     */
    private var matchRowViews: HashMap<Long, ArrayList<View>>? = null

    /**
     * Created in onCreate and used by onUpdate to load avatar pictures into the row ImageViews.
     */
    private var imageLoader: TaggedHandler? = null

    /**
     * Scoped to this fragment's own viewModelStore, so its tournament and settings live as long as
     * this fragment and are not shared with the activity.
     */
    private val competitionViewModel: SwissViewModel by ViewModelLazy(SwissViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * Only request code 10 is handled, and a cancelled result is ignored. Result 2 shows the
     * toast_efface snackbar and every other result shows toast_valid; after that, both branches
     * run the same refresh steps.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode != 10 || resultCode == Activity.RESULT_CANCELED -> {}
            // match supprimé
            resultCode == 2 -> {
                val snackbar = AppSnackbar.make(
                    requireActivity().findViewById(R.id.main_relative),
                    getString(R.string.toast_efface),
                    BaseTransientBottomBar.LENGTH_SHORT
                )
                snackbar.show()
                // The timestamp is pushed first, then the group tables are redrawn from the
                // current tournament, then the view model is told to refresh. The activity itself
                // is refreshed only when ChampionshipRules reports the config as editable.
                _competitionBaseActivity.pushTimestamp()
                onUpdate() // update manuel de l'affichage de la poule
                competitionViewModel.onEvent(CompetitionEvent.REFRESH)
                if (ChampionshipRules.isEditable(requireActivity(), _competitionBaseActivity.config))
                    _competitionBaseActivity.refresh()
            }

            else -> {
                val snackbar = AppSnackbar.make(
                    requireActivity().findViewById(R.id.main_relative),
                    getString(R.string.toast_valid),
                    BaseTransientBottomBar.LENGTH_SHORT
                )
                snackbar.show()
                _competitionBaseActivity.pushTimestamp()
                onUpdate() // update manuel de l'affichage de la poule
                competitionViewModel.onEvent(CompetitionEvent.REFRESH)
                if (ChampionshipRules.isEditable(requireActivity(), _competitionBaseActivity.config))
                    _competitionBaseActivity.refresh()
            }
        }
    }

    /**
     * Any host that is not a CompetitionBaseActivity fails here, at attach time, with a
     * ClassCastException, rather than later at the first use of config.
     */
    override fun onAttach(context: Context) {
        Log.d("TableLeagueFrag", "onAttach")
        super.onAttach(context)
        // Vérifie que l'activité hôte est bien une CompetitionBaseActivity
        _competitionBaseActivity = try {
            activity as CompetitionBaseActivity
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement CommunicationFragmentCL")
        }
    }

    /**
     * Turns on the options menu so that onOptionsItemSelected receives the share item.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // ouvre la base de données
        LocalDataBase.DatabaseProvider.getInstance(requireContext()).ensureCreated()
        requireContext()

        // The maps must exist before onCreateView fills them and before onUpdate reads them with
        // !!.
        this.standingRowViews = HashMap()
        this.matchRowViews = HashMap()

        // The loader is built from the host activity, which is attached by the time onCreate runs.
        imageLoader = ImageLoaderFactory.create(activity)
    }

    /**
     * The first run block picks which container is visible and the second fills it. Its early
     * returns leave the group loop out in Compose mode. In group mode, a typeTournoi other than 3
     * or 4 keeps the visibility set in the layout file.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("TableLeagueFrag", "onCreateView")
        // Inflate the layout for this fragment
        this._rootView = inflater.inflate(
            R.layout.table_league_frag,
            container,
            false
        ) as RelativeLayout

        // Looked up for a view id that the rest of this fragment never reads again.
        this.matchConstraintLayout = _rootView.findViewById(R.id.match)

        this._listeTableLeague = _rootView.findViewById(R.id.listTableLeague)
        this._tableLeague = _rootView.findViewById(R.id.tableLeague)
        this._layoutNextMatch = _rootView.findViewById(R.id.nextMatch)

        setMenuVisibility(true)

        // Playable championships and cups show the nextMatch container and hide the group list,
        // and the return skips the group-type check.
        run {
            if (_competitionBaseActivity.config.isChampionnatPlayable || _competitionBaseActivity.config.isTypeCoupe) {
                this._layoutNextMatch.visibility = View.VISIBLE
                this._listeTableLeague.visibility = View.GONE
                return@run
            }
            // types de tournoi 3 et 4 : affichage des tables de poules
            if (_competitionBaseActivity.config.typeTournoi == 3 || _competitionBaseActivity.config.typeTournoi == 4) {
                this._layoutNextMatch.visibility = View.GONE
                this._listeTableLeague.visibility = View.VISIBLE
            }
        }

        // In Compose mode the table reads the tournament and the avatar setting from the view
        // model and gets this fragment as its callback; no row views are cached, so onUpdate has
        // nothing to write for this mode.
        run {
            if (_competitionBaseActivity.config.isChampionnatPlayable || _competitionBaseActivity.config.isTypeCoupe) {
                _tableLeague.setContent {
                    TableLeagueContent(_competitionBaseActivity.config, competitionViewModel.currentTournament, competitionViewModel.competitionSettings.showAvatars, this)
                }
                return@run
            }

            // *********************** INIT DES TABLES VIEW POUR LES POULES ****************************
            var infosPoule: InfosPoule
            // Builds one table_league block per group: one standings row per standings entry and
            // one match row per match. It only inflates the rows and leaves them empty; the data
            // is written by onUpdate.
            for (idx in 0 until _competitionBaseActivity.config.infosPoules.size) {
                infosPoule = _competitionBaseActivity.config.infosPoules.get(idx)
                val ranks = arrayListOf<View>()
                val matches = arrayListOf<View>()
                val vi: LayoutInflater = LayoutInflater.from(activity)

                val itemPouleLayout: View = vi.inflate(
                    R.layout.table_league,
                    this._listeTableLeague,
                    false
                )

                val standings: TableLayout = itemPouleLayout.findViewById(R.id.classement)
                val nomPoule: TextView = itemPouleLayout.findViewById(R.id.nom_poule)
                if (!_competitionBaseActivity.config.isChampionnatPlayable && !_competitionBaseActivity.config.isTypeCoupe) {
                    // The group name header is filled only when there are at least two groups, so
                    // a single group keeps whatever text the layout gives it.
                    if (_competitionBaseActivity.config.infosPoules.size > 1) {
                        nomPoule.text = getString(R.string.poule_name).toString() + " " + infosPoule.nomPoule
                    }
                } else {
                    nomPoule.visibility = View.GONE
                }
                val idPoule = infosPoule.idPoule
                // The number of standings rows comes from config.phases, while onUpdate indexes
                // these rows using tournament.phases; the two lists must have the same size for
                // each group.
                val classement = MatchRules.findStandings(idPoule, _competitionBaseActivity.config.phases)
                val nbClassement = classement.size
                // dans chaque poule il y a n lignes
                for (t_classement in 0 until nbClassement) {
                    // Each row is inflated with the table as its parent so that its layout params
                    // fit, but with attachToRoot false, and is then added once by hand.
                    val row = LayoutInflater.from(activity).inflate(
                        R.layout.item_table_league,
                        standings,
                        false
                    )
                    standings.addView(row)
                    ranks.add(row)
                }

                val details: TableLayout = itemPouleLayout.findViewById(R.id.details)
                // Every match of the group gets a row, whether it has been played or not.
                val defMatches = _competitionBaseActivity.config.findMatchesByPoule(infosPoule.idPoule)
                val nbMatches = defMatches.size
                for (t_matches in 0 until nbMatches) {
                    val row = LayoutInflater.from(activity).inflate(
                        R.layout.item_match_list_v2,
                        details,
                        false
                    )
                    details.addView(row)
                    matches.add(row)
                }
                this._listeTableLeague.addView(itemPouleLayout)
                // Each group's lists are stored under its idPoule; when two groups share an id,
                // the second group's rows replace the first group's rows in the map.
                this.standingRowViews!!.put(infosPoule.idPoule, ranks)
                this.matchRowViews!!.put(infosPoule.idPoule, matches)

                // The details toggle shows for typeTournoi 3 and 4 and hides in Compose mode; any
                // other type keeps the visibility set in the layout.
                val seeDetails: LinearLayout = itemPouleLayout.findViewById(R.id.seeDetails)
                if (!_competitionBaseActivity.config.isChampionnatPlayable && !_competitionBaseActivity.config.isTypeCoupe) {
                    if (_competitionBaseActivity.config.typeTournoi == 3) {
                        seeDetails.visibility = View.VISIBLE
                    }
                    if (_competitionBaseActivity.config.typeTournoi == 4) {
                        seeDetails.visibility = View.VISIBLE
                    }
                } else {
                    seeDetails.visibility = View.GONE
                }

                // Each tap flips the match table of this group between VISIBLE and GONE.
                seeDetails.setOnClickListener {
                    val isOn: Boolean = details.visibility == View.VISIBLE
                    details.visibility = if (isOn) View.GONE else View.VISIBLE
                }
            } // for
            // Fills the rows that were just built; the call that follows at the end of
            // onCreateView also covers Compose mode.
            onUpdate()
        }
        // On finit en allant chercher les données !
        onUpdate()
        return this._rootView
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
    }

    /**
     * Only the share item is consumed here; any other item returns false so that the activity or
     * another fragment can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                shareTournament()
            }
            else -> return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1 is the code requestStoragePermission uses. shareTournament runs again without
        // reading grantResults, and that call checks the permission once more.
        if (requestCode == 1) shareTournament()
    }

    override fun onSaveInstanceState(b: Bundle) {
    }

    /**
     * Notifier completion simply redraws the tables from the current tournament.
     */
    override fun onDone() {
        onUpdate()
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. In every other case it
     * starts the system request with code 1 and returns false, so the caller stops, and the answer
     * arrives later in onRequestPermissionsResult.
     */
    private fun requestStoragePermission(): Boolean {
        val permission = ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            val activity = requireActivity()
            // Which API answers the rationale question depends on the SDK level; on SDK 31 a
            // PackageManager method is looked up by reflection.
            var shouldShowRationale: Boolean =
                if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    false
                } else if (Build.VERSION.SDK_INT >= 32) {
                    activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else if (Build.VERSION.SDK_INT == 31) {
                    // If the method is missing, throws, or cannot be accessed, the code falls back
                    // to the activity's own shouldShowRequestPermissionRationale, so the result is
                    // always a Boolean.
                    try {
                        val method = PackageManager::class.java.getMethod("shouldShowRequestPermissionRationale", String::class.java)
                        method.invoke(activity.application.packageManager, Manifest.permission.WRITE_EXTERNAL_STORAGE) as Boolean
                    } catch (e: NoSuchMethodException) {
                        activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } catch (e: InvocationTargetException) {
                        activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } catch (e: IllegalAccessException) {
                        activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else {
                    activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            // Both outcomes issue the same request with code 1; no rationale is shown to the user
            // in this method.
            if (shouldShowRationale) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }

            return false
        }
    }

    /**
     * Builds an off-screen card with the title, a finish message and the winner, plus a picture of
     * the standings. It renders the card to a bitmap, stores that bitmap in MediaStore and opens a
     * share chooser. Any exception on the way is logged and the share is abandoned.
     */
    private fun shareTournament() {

        val roomName: String = _competitionBaseActivity.config.nom
        val mShareIntent = Intent(Intent.ACTION_SEND)

        // The generic image type together with EXTRA_STREAM lets any app that accepts images take
        // the share; the competition name goes in as the subject.
        mShareIntent.type = "image/*"
        mShareIntent.putExtra(Intent.EXTRA_SUBJECT, roomName)
        try {
            // Inflated with no parent, so this view is never shown on screen and exists only to be
            // captured as a bitmap.
            val rl: View = requireActivity().layoutInflater.inflate(R.layout.share_tournament, null)
            val title: TextView = rl.findViewById(R.id.name_champ)
            title.text = _competitionBaseActivity.config.titleWithDate
            val texteToShare: TextView = rl.findViewById(R.id.texteToShare)
            val tournoiFinit: String = resources.getString(R.string.tournament_finish)
            val vainqueur: String
            val tournament = competitionViewModel.currentTournament
            val phases = tournament?.phases
            // The winner line is built only when both the tournament and its phases exist;
            // otherwise the line is an empty string.
            val classementPoule: List<Poule>? = if (tournament != null && phases != null) ListUtils.copyList(phases) else null
            // The winner is the nomJoueur of the first entry of the copied phases list. An empty
            // list makes index 0 throw, and the catch below then cancels the share.
            vainqueur = if (classementPoule != null) StringUtils.join(
                "",
                resources.getString(R.string.winner),
                " ",
                classementPoule[0].nomJoueur
            ) else ""
            texteToShare.text = """
                $tournoiFinit
                $vainqueur
                """.trimIndent()

            // For configs that are not editable, the finish and winner text is hidden, so the card
            // shows only the title and the standings.
            if (!ChampionshipRules.isEditable(requireActivity(), _competitionBaseActivity.config)) rl.findViewById<View>(R.id.texteToShare).visibility = View.GONE

            // Only the first view with id classement in the fragment is captured, which is the
            // first group's standings; without group views the Compose table is captured.
            val standingsLayout: View = _rootView.findViewById<View>(R.id.classement) ?: _tableLeague
            // The drawing cache is enabled so the view's current rendering can be read as a
            // bitmap.
            standingsLayout.isDrawingCacheEnabled = true
            standingsLayout.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // A bitmap is made from the cache before destroyDrawingCache runs, because the cached
            // bitmap is released by that call.
            val tableLeagueBitmap: Bitmap = Bitmap.createBitmap(standingsLayout.drawingCache)
            standingsLayout.destroyDrawingCache()
            val classementShare: ImageView = rl.findViewById(R.id.share_classement)
            classementShare.setImageBitmap(tableLeagueBitmap)

            // The whole card, including the standings image set just above, is rendered into one
            // bitmap.
            val bitmap: Bitmap = ImageUtils.captureView(rl)
            // When permission is still missing, nothing is saved or shared now; the request
            // started inside this check leads back here through onRequestPermissionsResult.
            if (requestStoragePermission()) {
                // insertImage writes the bitmap to the shared image store and returns the content
                // URI as a string, which is then parsed and attached as EXTRA_STREAM.
                val bitmapPath: String = MediaStore.Images.Media.insertImage(
                    requireActivity().contentResolver, bitmap, "Mon image", null
                )
                val imageUri: Uri = Uri.parse(bitmapPath)
                mShareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                Log.d("TableLeagueFrag", "imageUri : " + imageUri.path)
                requireActivity().startActivity(
                    Intent.createChooser(
                        mShareIntent,
                        requireActivity().getString(R.string.share) + " " + roomName
                    )
                )
            }
        } catch (e: Exception) {
            // Covers inflation, capture, storage and intent errors alike; the user gets no
            // message, only the log entry and the stack trace.
            Log.w("Tournament", "error while generating image to share : ")
            e.printStackTrace()
        }
    }

    /**
     * Redraws the cached group rows from the view model's tournament, then refreshes the options
     * menu. It requires currentTournament to be set, because the !! below throws otherwise.
     */
    override fun onUpdate() {
        Log.d("test", "Update affichage champions league!")
        val tournament = competitionViewModel.currentTournament!!
        when {
            // In Compose mode there are no cached rows to write; that mode is handled after this
            // when block.
            tournament.isChampionnatPlayable || tournament.isTypeCoupe -> {
            }

            else -> {
                Log.d("test", "update des poules...")

                //****************************** GESTION DES POULES
                var infosPoule: InfosPoule
                // For each group, standings entry i goes into standings row i and match i into
                // match row i, using the row lists built in onCreateView.
                for (idx in 0 until tournament.infosPoules.size) {
                    infosPoule = tournament.infosPoules.get(idx)
                    val tablePoule =
                        MatchRules.findStandings(infosPoule.idPoule, tournament.phases)
                    val matches = tournament.findMatchesByPoule(infosPoule.idPoule)
                    val nbPoulesTotal: Int = tablePoule.size

                    // UPDATE DES VIEWS CLASSEMENT
                    for (i in 0 until nbPoulesTotal) {
                        // Throws when this group id has no cached rows or has fewer rows than
                        // standings entries, for example when the tournament gained a player after
                        // the view was built.
                        val classementRow = this.standingRowViews!![infosPoule.idPoule]!![i]

                        val item = tablePoule[i]

                        val avatarEquipe: ImageView = classementRow.findViewById(R.id.avatarEquipe)
                        val tablePos: TextView = classementRow.findViewById(R.id.table_pos)
                        val tableNom: TextView = classementRow.findViewById(R.id.table_nom)
                        val tablePts: TextView = classementRow.findViewById(R.id.table_pts)
                        val tableJ: TextView = classementRow.findViewById(R.id.table_joue)
                        val tableV: TextView = classementRow.findViewById(R.id.table_vic)
                        val tableN: TextView = classementRow.findViewById(R.id.table_nul)
                        val tableD: TextView = classementRow.findViewById(R.id.table_def)
                        val tableBp: TextView = classementRow.findViewById(R.id.table_bp)
                        val tableBc: TextView = classementRow.findViewById(R.id.table_bc)
                        val tableDf: TextView = classementRow.findViewById(R.id.table_diff)

                        // The row background starts as the theme's globalBackground; the
                        // qualification and relegation rules below may replace it.
                        var colorEliminatoire: Int = RegistrationMapper.getThemeColor(
                            requireContext(), R.attr.globalBackground
                        )

                        var colorQualif: Int = colorEliminatoire
                        val poule: InfosPoule? = item!!.group
                        // A missing group, or a group with nbQualifPhasesFinales of 0, turns off
                        // the qualification colouring.
                        val nbQualifEliminatoire = poule?.nbQualifPhasesFinales ?: 0

                        // Champions league, éliminatoires pour les équipes qualifiées
                        if (nbQualifEliminatoire != 0 && item.position <= nbQualifEliminatoire) {
                            // Rows whose position is within the qualifying count get
                            // promotionZoneColor. With a count of 2, positions 1 and 2 are
                            // coloured and position 3 is not.
                            colorQualif = RegistrationMapper.getThemeColor(
                                requireContext(),
                                R.attr.promotionZoneColor
                            )
                            if (_competitionBaseActivity.config.isSoloChampionnat || _competitionBaseActivity.config.isTypeCoupe) {
                                // For solo championships and cups, a qualified row turns to
                                // relegationZoneColor when getQualifiedCount gives a different
                                // number and the position is greater than that number minus
                                // nbQualifPhasesFinales.
                                val midChampionship: Int = ChampionshipRules.getQualifiedCount(nbQualifEliminatoire)
                                if (midChampionship != nbQualifEliminatoire && item.position > (midChampionship - nbQualifEliminatoire)) {
                                    colorQualif = RegistrationMapper.getThemeColor(
                                        requireContext(),
                                        R.attr.relegationZoneColor
                                    )
                                }
                            }
                        }
                        // A group with nbQualifPerdants of 0 is counted as 1, and a missing group
                        // as 0. The Elvis operator applies only to the else branch.
                        val nbQualifPerdants =
                            if (poule != null && poule.nbQualifPerdants == 0) 1 else poule?.nbQualifPerdants
                                ?: 0
                        // The relegation colour applies only when typeTournoi is 1, and it
                        // overrides the qualification colour. With 8 players and nbQualifPerdants
                        // counted as 1, only position 8 is coloured, since 8 > 8 - 1.
                        val nbTotalJoueurs = tablePoule.size
                        // zone de relégation seulement pour le type de tournoi 1
                        val colorDown: Int =
                            if (item.position > nbTotalJoueurs - nbQualifPerdants && _competitionBaseActivity.config.typeTournoi == 1) RegistrationMapper.getThemeColor(
                                requireContext(), R.attr.relegationZoneColor
                            ) else colorQualif

                        classementRow.setBackgroundColor(colorDown)
                        // A position equal to the one in the row above is shown as "-", so
                        // positions 1, 2, 2, 4 display as 1, 2, -, 4.
                        tablePos.text = if (i == 0 || i > 0 && item.position != tablePoule[i - 1].position) item.position.toString() else "-"

                        // Every standings name must match a player in config; an unknown name
                        // throws here.
                        val joueur: User = _competitionBaseActivity.config.findJoueurByPseudo(item.nomJoueur)!!
                        // With avatars on, a player with a picture gets it loaded by URL, and one
                        // without gets the default avatar_160 drawable. With avatars off, the
                        // ImageView is removed from the layout.
                        if (competitionViewModel.competitionSettings.showAvatars) {
                            avatarEquipe.visibility = View.VISIBLE
                            if (RegistrationMapper.hasPicture(joueur.picture)) {
                                val url = RegistrationMapper.getPictureUrl(joueur.picture!!)
                                imageLoader!!.loadIntoImageView(url, avatarEquipe, ImageLoadCallback(avatarEquipe, this, false))
                            } else {
                                avatarEquipe.setImageDrawable(requireContext().getDrawable(R.drawable.avatar_160))
                            }
                        } else {
                            avatarEquipe.visibility = View.GONE
                        }
                        tableNom.text = item.nomJoueur
                        tablePts.text =
                            item.nbPoints.toString()
                        tableJ.text = item.nbMatchesJoues.toString()
                        tableV.text = item.victoire.toString()
                        tableN.text = item.nul.toString()
                        tableD.text = item.defaite.toString()
                        tableBp.text = item.butPour.toString()
                        tableBc.text = item.butContre.toString()
                        tableDf.text = item.difference.toString()
                    }

                    // UPDATE DES VIEWS MATCHES
                    for (i in matches.indices) {
                        // The same index rule as for standings applies: the cached match rows must
                        // be at least as many as the matches found for this group in the
                        // tournament.
                        val defMatchRow = this.matchRowViews!![infosPoule.idPoule]!![i]
                        val item = matches[i]
                        val colorVainqueur: Int
                        val colorPerdant: Int
                        val avatarEquipe1: ImageView =
                            defMatchRow.findViewById(R.id.avatarEquipe1)
                        val avatarEquipe2: ImageView =
                            defMatchRow.findViewById(R.id.avatarEquipe2)

                        val layoutScoreCumul: LinearLayout = defMatchRow.findViewById(R.id.layoutScoreCumul)
                        val layoutPenalty: LinearLayout = defMatchRow.findViewById(R.id.layoutPen)
                        val textViewMatchListDay: TextView = defMatchRow.findViewById(R.id.textViewMatchListDay)
                        val textViewMatchListJ1: TextView = defMatchRow.findViewById(R.id.textViewMatchListJ1)
                        val textViewMatchListJ2: TextView = defMatchRow.findViewById(R.id.textViewMatchListJ2)
                        val textViewMatchListScoreJ1: TextView = defMatchRow.findViewById(R.id.textViewMatchListScoreJ1)
                        val textViewMatchListScoreJ2: TextView = defMatchRow.findViewById(R.id.textViewMatchListScoreJ2)
                        val textViewMatchListTerrain: TextView = defMatchRow.findViewById(R.id.textViewMatchListTV)

                        // Affichage des avatars
                        if ((competitionViewModel.competitionSettings.showAvatars)) {
                            avatarEquipe1.visibility = View.VISIBLE
                            avatarEquipe2.visibility = View.VISIBLE
                            // A null player name, or a name that config cannot find, leaves that
                            // avatar's image as it was instead of throwing.
                            item.nomJ1?.let { _competitionBaseActivity.config.findJoueurByPseudo(it) }?.let { j ->
                                if (RegistrationMapper.hasPicture(j.picture)) {
                                    val url = RegistrationMapper.getPictureUrl(j.picture!!)
                                    imageLoader!!.loadIntoImageView(url, avatarEquipe1, AvatarCallback(context))
                                } else {
                                    avatarEquipe1.setImageDrawable(requireContext().getDrawable(R.drawable.avatar_160))
                                }
                            }
                            item.nomJ2?.let { _competitionBaseActivity.config.findJoueurByPseudo(it) }?.let { j ->
                                if (RegistrationMapper.hasPicture(j.picture)) {
                                    val url = RegistrationMapper.getPictureUrl(j.picture!!)
                                    imageLoader!!.loadIntoImageView(url, avatarEquipe2, AvatarCallback(context))
                                } else {
                                    avatarEquipe2.setImageDrawable(requireContext().getDrawable(R.drawable.avatar_160))
                                }
                            }
                        } else {
                            avatarEquipe1.visibility = View.GONE
                            avatarEquipe2.visibility = View.GONE
                        }

                        // Only saisi equal to 1 shows the two scores; any other value ends with
                        // "-" on both sides, set in the else branch below.
                        if (item.saisi == 0) {
                            textViewMatchListScoreJ1.text = " - "
                        }

                        // The penalty and cumulative score sections are always hidden in this
                        // list.
                        layoutPenalty.visibility = View.GONE
                        layoutScoreCumul.visibility = View.GONE

                        if (item.saisi == 1) {
                            textViewMatchListScoreJ1.text = item.scoreJ1.toString()
                            textViewMatchListScoreJ2.text = item.scoreJ2.toString()
                        } else {
                            textViewMatchListScoreJ1.text = "-"
                            textViewMatchListScoreJ2.text = "-"
                        }
                        textViewMatchListDay.text = (resources.getString(R.string.matchday).toString() + " "
                                + item.numTour)
                        textViewMatchListJ1.text = item.nomJ1
                        textViewMatchListJ2.text = item.nomJ2
                        textViewMatchListTerrain.text = "TV" + item.numTv

                        // Both colours are read from the current theme attributes for each match
                        // row, so a theme change is picked up on the next update.
                        val contextVainqueur = requireContext()
                        val valueVainqueur = TypedValue()
                        contextVainqueur.theme.resolveAttribute(R.attr.couleurGagnantMatch, valueVainqueur, true)
                        colorVainqueur = contextVainqueur.getColor(valueVainqueur.resourceId)

                        val contextPerdant = requireContext()
                        val valuePerdant = TypedValue()
                        contextPerdant.theme.resolveAttribute(R.attr.couleurPerdantOuNul, valuePerdant, true)
                        colorPerdant = contextPerdant.getColor(valuePerdant.resourceId)

                        // A null winner or the name "nul" colours both sides with the
                        // loser-or-draw colour; otherwise the side whose name equals the winner
                        // gets the winner colour, and any other winner name gives it to player 2.
                        if (item.nomGagnant == null || item.nomGagnant == "nul") {
                            textViewMatchListJ1.setTextColor(colorPerdant)
                            textViewMatchListScoreJ1.setTextColor(colorPerdant)
                            textViewMatchListJ2.setTextColor(colorPerdant)
                            textViewMatchListScoreJ2.setTextColor(colorPerdant)
                        } else if (item.nomGagnant == item.nomJ1) {
                            textViewMatchListJ1.setTextColor(colorVainqueur)
                            textViewMatchListScoreJ1.setTextColor(colorVainqueur)
                            textViewMatchListJ2.setTextColor(colorPerdant)
                            textViewMatchListScoreJ2.setTextColor(colorPerdant)
                        } else {
                            textViewMatchListJ1.setTextColor(colorPerdant)
                            textViewMatchListScoreJ1.setTextColor(colorPerdant)
                            textViewMatchListJ2.setTextColor(colorVainqueur)
                            textViewMatchListScoreJ2.setTextColor(colorVainqueur)
                        }
                        // A new ClickHandler with code 1 and this match replaces the row's
                        // listener on every update.
                        defMatchRow.setOnClickListener(ClickHandler(1, this, item))
                    } // fin for match
                } // fin for poule
            } // fin else
        }

        // Only in Compose mode, a coroutine is launched through ContinuationBody with code 2 and
        // this fragment.
        if (tournament.isChampionnatPlayable || tournament.isTypeCoupe) {
            CoroutineLauncher.launch(ContinuationBody(2, this, null))
        }
        // Invalidating the menu makes the activity rebuild its options menu after each redraw.
        requireActivity().invalidateOptionsMenu()
    }
}
