/*
 * Shows round-robin standings: for each group, a ranking table and a collapsible list of that
 * group's matches, plus a next-match card when the tournament type is 1. The parent activity
 * supplies all the data through its _confChampionnat, which provides groups, rankings and matches.
 * initTableLeague inflates the row views once and keeps them in two maps keyed by group id;
 * updateAffichage then refills those same rows every time the data changes. Tapping a match starts
 * result entry with request code 10. onActivityResult reloads the configuration, redraws the rows,
 * and ends the group stage once every match has a result. The menu opens a help dialog or shares a
 * picture of the ranking; below Android 10 sharing first asks for write-storage permission.
 */
package zbr.pedro.panotournament.fragment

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
import android.util.Log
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

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import zbr.pedro.panotournament.AccueilAct
import zbr.pedro.panotournament.CompetitionBaseActivity
import zbr.pedro.panotournament.DAO.MatchDAO
import zbr.pedro.panotournament.DAO.PouleDAO
import zbr.pedro.panotournament.DAO.TournoiDAO
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.adapter.FragmentLifeCycle
import zbr.pedro.panotournament.adapter.MatchListAdapter
import zbr.pedro.panotournament.classe.ICompetitionFrag
import zbr.pedro.panotournament.classe.Match
import zbr.pedro.panotournament.classe.Poule
import zbr.pedro.panotournament.service.allMatchesSaisis
import zbr.pedro.panotournament.service.initLaunchSetResultAct
import zbr.pedro.panotournament.utils.ImageHelper
import zbr.pedro.panotournament.utils.Utils

/**
 * Works as a page inside CompetitionBaseActivity and must be attached to that activity. It takes
 * part in the host's page switching through FragmentLifeCycle and ICompetitionFrag:
 * onResumeFragment and updateAffichage are the entry points the host calls to redraw the page.
 */
class TableLeagueFrag : Fragment(), FragmentLifeCycle, ICompetitionFrag {
    /**
     * Activité parente
     */
    private lateinit var _competitionBaseActivity: CompetitionBaseActivity

    /**
     * Gestionnaire BDD
     */
    private var _matchDAO: MatchDAO? = null
    /**
     * Opened and closed around each single query in vainqueurPoule and getAllByIdTournoi, never
     * held open between calls.
     */
    private var _pouleDAO: PouleDAO? = null
    /**
     * Used the same open/query/close way to read whether the tournament is finished and to store
     * its winners.
     */
    private var _tournoiDAO: TournoiDAO? = null

    /**
     * Match sélectionné
     */
    private var _match: Match? = null

    /**
     * Layout racine de cette classe
     */
    private lateinit var _rootView: RelativeLayout

    /**
     * Les layout qui fera apparaitre le match à venir
     */
    private lateinit var _nextMatch: ConstraintLayout
    /**
     * Les layout qui fera apparaitre le match à venir
     */
    private lateinit var _layoutNextMatch: LinearLayout

    /**
     * Conteneur des layout "table league" (un par poule)
     */
    private lateinit var _listeTableLeague: LinearLayout

    /**
     * Map qui contient une liste de table groups pour les poules
     */
    private var _mapRowTableGroup: MutableMap<Long, MutableList<View>>? = null
    /**
     * Same key as _mapRowTableGroup, but each list holds one inflated match row per match of the
     * group, in the order getListMatchesForPoule returns them.
     */
    private var _mapRowTableGroupDetails: MutableMap<Long, MutableList<View>>? = null

    /**
     * Chargeur d'images
     */
    private var _imageLoader: ImageLoader? = null


    /**
     * With retainInstance the fragment object survives configuration changes, so the DAOs, row
     * maps and image loader built here persist while the views are inflated again in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        retainInstance = true

        _matchDAO = MatchDAO(requireActivity())
        _pouleDAO = PouleDAO(requireActivity())
        _tournoiDAO = TournoiDAO(requireActivity())
        // Filled only by initTableLeague; updateAffichage looks rows up here by group id and list
        // index.
        _mapRowTableGroup = HashMap()
        _mapRowTableGroupDetails = HashMap()
        _imageLoader = ImageHelper.getImageLoader(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        // The ids looked up below must exist in table_league_frag; each cast throws if the view
        // type differs.
        _rootView = inflater.inflate(R.layout.table_league_frag, container, false) as RelativeLayout
        _nextMatch = _rootView.findViewById<View>(R.id.match) as ConstraintLayout
        _layoutNextMatch = _rootView.findViewById<View>(R.id.nextMatch) as LinearLayout
        _listeTableLeague = _rootView.findViewById<View>(R.id.listTableLeague) as LinearLayout
        // Without this the share and help items never reach onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Type 1 shows the next-match block; group tables (types 3 and 4) and the Swiss table (5)
        // hide it. Any other type leaves the visibility set by the layout.
        when (_competitionBaseActivity._confChampionnat!!.getTypeTournoi()) {
            1 -> _layoutNextMatch.visibility = View.VISIBLE
            3, 4, 5 -> _layoutNextMatch.visibility = View.GONE
        }

        // Must run before updateAffichage, which reads the row maps this call fills; in the other
        // order the map lookups would find no entry for the group.
        initTableLeague()
        updateAffichage()
        return _rootView
    }

    /**
     * Initialisation de la table league
     */
    fun initTableLeague() {
        // Runs once per view creation, adding one table_league block per group to
        // _listeTableLeague. The number of rows it inflates fixes how many ranking entries and
        // matches updateAffichage can display later.
        _competitionBaseActivity._confChampionnat!!.getListeInfosPoules().forEach { poule ->
            val tabViewGroup = ArrayList<View>()
            val tabViewGroupDetails = ArrayList<View>()
            val v = LayoutInflater.from(requireActivity()).inflate(R.layout.table_league, _listeTableLeague, false)
            val layoutClassement = v.findViewById<View>(R.id.classement) as TableLayout
            val labelPoule = v.findViewById<View>(R.id.nom_poule) as TextView

            // Type 1 hides the group label entirely. For other types, a single group leaves the
            // label with the text from the layout; with two or more groups each label reads the
            // poule_name string followed by the group's name.
            if (_competitionBaseActivity._confChampionnat!!.getTypeTournoi() == 1) {
                labelPoule.visibility = View.GONE //on cache le label
            } else {
                if (_competitionBaseActivity._confChampionnat!!.getListeInfosPoules().size > 1) //s'il y a plusieurs poules on les identifie, sinon inutile
                    labelPoule.text = getString(R.string.poule_name) + poule._nomPoule
            }

            // Inflates one empty row per ranking entry; the rows are filled later by
            // updateAffichagePoule, matched by index.
            _competitionBaseActivity._confChampionnat!!.classementPoule(poule._idPoule)
                    .forEach {
                        val rowClassement = LayoutInflater.from(requireActivity()).inflate(R.layout.item_table_league, layoutClassement, false)
                        layoutClassement.addView(rowClassement)
                        tabViewGroup.add(rowClassement)
                    }
            val layoutDetails = v.findViewById<View>(R.id.details) as TableLayout
            // Inflates one empty row per match of the group; updateAffichagePouleDetails later
            // fills each row by index.
            _competitionBaseActivity._confChampionnat!!.getListMatchesForPoule(poule._idPoule)
                    .forEach {
                        val rowDetails = LayoutInflater.from(requireActivity()).inflate(R.layout.item_match_list_v2, layoutDetails, false)
                        layoutDetails.addView(rowDetails)
                        tabViewGroupDetails.add(rowDetails)
                    }

            _listeTableLeague.addView(v)
            // Maps the group id to its ranking rows; a repeated group id would overwrite the
            // earlier list while both blocks stay on screen.
            _mapRowTableGroup!![poule._idPoule] = tabViewGroup
            _mapRowTableGroupDetails!![poule._idPoule] = tabViewGroupDetails

            val btnDetails = v.findViewById<View>(R.id.seeDetails) as LinearLayout
            // Type 1 hides the details toggle and types 3 and 4 show it; any other type keeps the
            // visibility set in the table_league layout.
            when (_competitionBaseActivity._confChampionnat!!.getTypeTournoi()) {
                1 -> btnDetails.visibility = View.GONE
                3, 4 -> btnDetails.visibility = View.VISIBLE
            }
            // Toggles between showing and hiding by reading the current visibility: a visible
            // block is hidden and the text set to voir_details, anything else is shown and the
            // text set to masquer_details.
            btnDetails.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val layoutDetails = v.findViewById<View>(R.id.details) as TableLayout
                    val btnText = v.findViewById<View>(R.id.voir_details) as TextView
                    if (layoutDetails.visibility == View.VISIBLE) {
                        layoutDetails.visibility = View.GONE
                        btnText.text = getString(R.string.voir_details)
                    } else {
                        layoutDetails.visibility = View.VISIBLE
                        btnText.setText(R.string.masquer_details)
                    }
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        Log.d(TAG, "onAttach")
        super.onAttach(context)
        // onAttach runs before onCreate and onCreateView, so _competitionBaseActivity is set
        // before any code here reads it.
        try {
            _competitionBaseActivity = requireActivity() as CompetitionBaseActivity
        } catch (e: ClassCastException) {
            // Rethrows the failed cast with the activity's description, so attaching to any other
            // activity type stops with this error.
            throw ClassCastException(requireActivity().toString() + " must implement CommunicationFragmentCL")
        }

    }

    /**
     * Résultat retourné par l'activité de saisie du résultat
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10 is the request code both match-row clicks and the next-match card pass to
        // startActivityForResult.
        if (requestCode == 10) {
            if (resultCode != Activity.RESULT_CANCELED) {
                // A result code of 2 shows the toast_efface message; any other code that is not a
                // cancel shows toast_valid.
                if (resultCode == 2)
                    Snackbar.make(
                            requireActivity().findViewById(R.id.main_relative),
                            getString(R.string.toast_efface),
                            Snackbar.LENGTH_SHORT
                    ).show()
                else  // enregistrement du résultat
                    Snackbar.make(
                            requireActivity().findViewById(R.id.main_relative),
                            getString(R.string.toast_valid),
                            Snackbar.LENGTH_SHORT
                    ).show()
                // The configuration is reloaded before redrawing, so updateAffichage and
                // allMatchesSaisis both see the result just saved or erased.
                _competitionBaseActivity.loadConfChampionnat() //on force un rechargement
                updateAffichage()
                //si tous les matches ont été saisis
                if (allMatchesSaisis(requireActivity(), _competitionBaseActivity._confChampionnat!!)) {
                    // Runs after every non-cancelled result while all matches are entered, so
                    // editing a match after the group stage is complete calls onFinPoules again.
                    _competitionBaseActivity.onFinPoules()
                }
            }
        }
    }

    /**
     * Gestion de l'affichage du prochain match à jouer
     */
    fun updateNextMatch() {
        // Checks the finished flag in the database first: a finished tournament, or an empty
        // prochainsMatches list, hides the card. Otherwise it binds the first upcoming match into
        // the card through MatchListAdapter's view holder.
        _tournoiDAO!!.open()
        val estTermine = _tournoiDAO!!.estTermine(_competitionBaseActivity._confChampionnat!!.getIdTournoi())
        _tournoiDAO!!.close()
        val size = _competitionBaseActivity._confChampionnat!!.prochainsMatches().size
        if (!estTermine && size > 0) {
            _layoutNextMatch.visibility = View.VISIBLE
            val match = _competitionBaseActivity._confChampionnat!!.prochainsMatches()[0]//le 1er des prochains matches à venir

            // Reuses the adapter's view holder on the static _nextMatch layout, so the card looks
            // the same as a row of the match list.
            val holder = MatchListAdapter.ViewHolderMatchList(_nextMatch)
            holder.bind(
                    match,
                    object : MatchListAdapter.OnItemClickListener {
                        override fun onItemClickListener(m: Match) {
                            _match = m
                            // Unlike the group rows, this always passes true in the fourth
                            // argument rather than the inverse of isPoulesTerminee.
                            val intentSetResult =
                                    initLaunchSetResultAct(
                                            _competitionBaseActivity,
                                            _competitionBaseActivity._confChampionnat!!,
                                            _match!!,
                                            true,
                                            false,
                                            null
                                    )
                            startActivityForResult(intentSetResult, 10)
                        }
                    },
                    true,
                    requireActivity(),
                    true,
                    0,
                    _competitionBaseActivity._confChampionnat,
                    _competitionBaseActivity._competitionSettings,
                    _imageLoader
            )
        } else {
            _layoutNextMatch.visibility = View.GONE
        }
    }


    /**
     * Mise à jour de l'affichage du classement de poules
     */
    private fun updateAffichagePoule(tableRow: View, p: Poule, pos: Int, infosPoule: List<Poule>) {
        // Fills one ranking row from the entry p at index pos of infosPoule, the full sorted
        // ranking of p's group. It sets the row colour, the displayed place, the avatar and the
        // statistic columns.
        val avatar = tableRow.findViewById<View>(R.id.avatarEquipe) as ImageView
        val place = tableRow.findViewById<View>(R.id.table_pos) as TextView
        val nom = tableRow.findViewById<View>(R.id.table_nom) as TextView
        val pts = tableRow.findViewById<View>(R.id.table_pts) as TextView
        val j = tableRow.findViewById<View>(R.id.table_joue) as TextView
        val v = tableRow.findViewById<View>(R.id.table_vic) as TextView
        val n = tableRow.findViewById<View>(R.id.table_nul) as TextView
        val d = tableRow.findViewById<View>(R.id.table_def) as TextView
        val bp = tableRow.findViewById<View>(R.id.table_bp) as TextView
        val bc = tableRow.findViewById<View>(R.id.table_bc) as TextView
        val diff = tableRow.findViewById<View>(R.id.table_diff) as TextView
        var c = ContextCompat.getColor(
                requireActivity(),
                R.color.white
        )
        // Rows stay white until the player has played at least one match, so an unplayed table
        // shows no qualification colours.
        if (p.nbMatchesJoues != 0) {
            // A zero _nbQualifPhasesFinales means no qualifiers are marked; otherwise positions up
            // to that number get the phase_cup_transparent colour.
            if (p.infosPoule!!._nbQualifPhasesFinales != 0 && p.position <= p.infosPoule!!._nbQualifPhasesFinales) {
                c = ContextCompat.getColor(requireActivity(), R.color.phase_cup_transparent)
            }
            // Counts the positions shaded red at the bottom, with zero treated as one. Example: a
            // ranking of 10, _nbQualifPerdants 0 → 1, nbPositions 9, so position 10 turns red, but
            // only for type 1. Red is set after the qualifier colour and wins if both match.
            var nbQualifPerdants = if (p.infosPoule!!._nbQualifPerdants == 0) 1 else p.infosPoule!!._nbQualifPerdants
            val nbPositions = infosPoule.size - nbQualifPerdants
            if (p.position > nbPositions && _competitionBaseActivity._confChampionnat!!.getTypeTournoi() == 1) {
                c = ContextCompat.getColor(requireActivity(), R.color.redLight)
            }
        }

        tableRow.setBackgroundColor(c)
        // The first row always shows its position; a later row shows "-" when it shares its
        // position with the row above. Example: positions 1, 2, 2 display "1", "2", "-".
        place.text = if (pos != 0 && (pos <= 0 || p.position == infosPoule[pos - 1].position)) "-" else p.position.toString()

        val joueur = _competitionBaseActivity._confChampionnat!!.getPlayer(p.nomJoueur)

        // With pictures disabled the avatar is removed from layout; with pictures enabled and no
        // picture set, the default avatar_160 drawable is shown.
        if (_competitionBaseActivity._competitionSettings.is_showUserPicture) {
            avatar.visibility = View.VISIBLE
            if (Utils.isNotNullAndNotEmpty(joueur.picture)) {
                _imageLoader!!.displayImage(
                        Utils.convertToUriFile(joueur.picture),
                        avatar,
                        object : ImageLoadingListener {
                            override fun onLoadingStarted(imageUri: String, view: View) {}

                            // Falls back to the default avatar and logs the failure cause to
                            // Crashlytics; the other listener callbacks do nothing.
                            override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
                                avatar.setImageDrawable(
                                        ContextCompat.getDrawable(
                                                context!!,
                                                R.drawable.avatar_160
                                        )
                                )
                                FirebaseCrashlytics.getInstance().log("D/$TAG: Echec lors du chargement d'une image : " + failReason.cause.message)
                            }

                            override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {}
                            override fun onLoadingCancelled(imageUri: String, view: View) {}
                        })
            } else {
                avatar.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_160))
            }
        } else {
            avatar.visibility = View.GONE
        }
        // All counts are shown as stored in the ranking entry; this method computes none of them.
        nom.text = p.nomJoueur
        pts.text = p.nbPoints.toString()
        j.text = p.nbMatchesJoues.toString()
        v.text = p.victoire.toString()
        n.text = p.nul.toString()
        d.text = p.defaite.toString()
        bp.text = p.butPour.toString()
        bc.text = p.butContre.toString()
        diff.text = p.difference.toString()
    }

    /**
     * Mise à jour de l'affichage des matches d'une poule
     */
    fun updateAffichagePouleDetails(tableRow: View, m: Match) {

        // Fills one match row of a group's details table and makes it open result entry when
        // tapped. Rows are reused across refreshes, so each call resets the colours and score
        // texts.
        val avatarJ1 = tableRow.findViewById<View>(R.id.avatarEquipe1) as ImageView
        val avatarJ2 = tableRow.findViewById<View>(R.id.avatarEquipe2) as ImageView
        val layoutCumul = tableRow.findViewById<View>(R.id.layoutScoreCumul) as LinearLayout
        val layoutPen = tableRow.findViewById<View>(R.id.layoutPen) as LinearLayout
        val journee = tableRow.findViewById<View>(R.id.textViewMatchListDay) as TextView
        val joueur1 = tableRow.findViewById<View>(R.id.textViewMatchListJ1) as TextView
        val joueur2 = tableRow.findViewById<View>(R.id.textViewMatchListJ2) as TextView
        val score1 = tableRow.findViewById<View>(R.id.textViewMatchListScoreJ1) as TextView
        val score2 = tableRow.findViewById<View>(R.id.textViewMatchListScoreJ2) as TextView
        val tv = tableRow.findViewById<View>(R.id.textViewMatchListTV) as TextView


        if (_competitionBaseActivity._competitionSettings.is_showUserPicture) {
            avatarJ1.visibility = View.VISIBLE
            avatarJ2.visibility = View.VISIBLE

            // A null player name, or a name getPlayer does not resolve, leaves this avatar as it
            // was, which on a reused row may be the picture drawn earlier.
            if (m.j1 != null) {
                val joueur =  _competitionBaseActivity._confChampionnat!!.getPlayer(m.j1)
                if (joueur != null) {
                    if (Utils.isNotNullAndNotEmpty(joueur.picture)) {
                        _imageLoader!!.displayImage(
                                Utils.convertToUriFile(joueur.picture),
                                avatarJ1,
                                ImageHelper.getImageLoadingListener("TableLeagueFrag", context)
                        )
                    } else {
                        avatarJ1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_160))
                    }
                }
            }

            if (m.j2 != null) {
                val joueur =  _competitionBaseActivity._confChampionnat!!.getPlayer(m.j2)
                if (joueur != null) {
                    if (Utils.isNotNullAndNotEmpty(joueur.picture)) {
                        _imageLoader!!.displayImage(
                                Utils.convertToUriFile(joueur.picture),
                                avatarJ2,
                                ImageHelper.getImageLoadingListener("TableLeagueFrag", context)
                        )
                    } else {
                        avatarJ2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.avatar_160))
                    }
                }
            }

        } else {
            avatarJ1.visibility = View.GONE
            avatarJ2.visibility = View.GONE
        }
        if (m.saisi == 0) {
            score1.text = " - "
        } else {
            m.scoreJ1.toString()
            m.scoreJ2
        }
        // This table never shows aggregate or penalty scores, so both layouts are always hidden.
        layoutCumul.visibility = View.GONE
        layoutPen.visibility = View.GONE

        // Only saisi == 1 counts as an entered result here; any other value shows "-" on both
        // sides.
        if (m.saisi == 1) {
            score1.text = m.scoreJ1.toString()
            score2.text = m.scoreJ2.toString()
        } else {
            score1.text = "-"
            score2.text = "-"
        }

        // The label joins the matchday string with the round number and has no separator added
        // here.
        journee.text = resources.getString(R.string.matchday) + m.numTour.toString()
        joueur1.text = m.j1
        joueur2.text = m.j2
        tv.text = "TV" + m.numTv

        //Mise en evidence du gagnant
        if (!(m.nomGagnant == null || m.nomGagnant == "nul")) {
            // A winner equal to j1 highlights the first side. Any other non-null name other than
            // "nul" highlights the second side, even if it does not equal j2.
            if (m.nomGagnant == m.j1) {
                joueur1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurGagnantMatch))
                score1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurGagnantMatch))
                joueur2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
                score2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
            } else {
                joueur1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
                score1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
                joueur2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurGagnantMatch))
                score2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurGagnantMatch))
            }
        } else {
            // No winner, or the value "nul", leaves both sides in the loser-or-draw colour.
            joueur1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
            score1.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
            joueur2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
            score2.setTextColor(ContextCompat.getColor(requireActivity(), R.color.couleurPerdantOuNul))
        }

        // Keeps the tapped match in _match and opens result entry with request code 10. The fourth
        // argument is true only while the group stage is not finished.
        tableRow.setOnClickListener {
            _match = m
            val intentSetResult =
                    initLaunchSetResultAct(_competitionBaseActivity, _competitionBaseActivity._confChampionnat!!,
                    m, !_competitionBaseActivity._confChampionnat!!.isPoulesTerminee(), false, null)
            startActivityForResult(intentSetResult, 10)
        }
    }

    /**
     * Mise à jour de l'affichage des positions
     */
    override fun updateAffichage() {
        // Redraws every group from the current configuration. Index j of the ranking and match
        // lists goes to row j of the matching map list, so both lists must not have grown past the
        // rows created by initTableLeague.
        Log.d(TAG, "Update affichage !")
        _competitionBaseActivity._confChampionnat!!.getListeInfosPoules().forEach { poule ->
            val listeClassement = _competitionBaseActivity._confChampionnat!!.classementPoule(poule._idPoule)
            val listeMatches = _competitionBaseActivity._confChampionnat!!.getListMatchesForPoule(poule._idPoule)

            for (j in listeClassement.indices) {
                val row = _mapRowTableGroup!![poule._idPoule]!![j]
                val joueur = listeClassement[j]
                updateAffichagePoule(row, joueur, j, listeClassement)
            }
            for (j in listeMatches.indices) {
                val row = _mapRowTableGroupDetails!![poule._idPoule]!![j]
                val match = listeMatches[j]
                updateAffichagePouleDetails(row, match)
            }
        }
        // Only type 1 refreshes the next-match card; for types 3 and 4 isPoulesTerminee is called
        // and its result is discarded.
        when (_competitionBaseActivity._confChampionnat!!.getTypeTournoi()) {
            1 -> updateNextMatch()
            3, 4 -> _competitionBaseActivity._confChampionnat!!.isPoulesTerminee()
        }

        // Makes the host rebuild its options menu against the redrawn data.
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Permet de signaler la fin d'un championnat
     */
    fun signalerFinChampionnat() {

        // Runs only when every match has a result. It reads the winners of group 1, stores them
        // for the tournament, and shows them in a dialog with the cup image for the tournament
        // type.
        val myDialog = ArrayList<Any>()
        if (allMatchesSaisis(requireActivity(), _competitionBaseActivity._confChampionnat!!)) {

            val builder = AlertDialog.Builder(requireActivity())
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_help, null)
            val imageViewCupDialog = dialogView.findViewById<View>(R.id.image_coupe) as ImageView
            imageViewCupDialog.visibility = View.VISIBLE
            imageViewCupDialog.setImageDrawable(AccueilAct.getImageCupDrawable(getContext(), _competitionBaseActivity._confChampionnat!!.getTypeTournoi().toLong()))
            val icon = android.R.drawable.ic_menu_info_details
            builder.setView(dialogView)
            builder.setTitle(resources.getString(R.string.tournament_finish))
            builder.setIcon(icon)


            _pouleDAO!!.open()
            // The group number passed here is fixed at 1, whatever number of groups the tournament
            // has.
            val gagnants = _pouleDAO!!.vainqueurPoule(1, _competitionBaseActivity._confChampionnat!!.getIdTournoi())
            _pouleDAO!!.close()
            val text = dialogView.findViewById<View>(R.id.textHelp) as TextView
            // trimIndent drops the surrounding blank lines and the common indent, leaving the
            // winner or winners heading followed by an empty line. The plural heading is chosen
            // when more than one name comes back.
            var text_to_show = "" + if (gagnants!!.size > 1) ("\n     " + resources.getString(R.string.winners) + "\n     \n     \n     ").trimIndent() else ("\n     " + resources.getString(R.string.winner) + "\n     \n     \n     ").trimIndent()
            for (j in gagnants) {
                // With several winners each name goes on its own dashed line; a single winner is
                // appended bare.
                text_to_show += if (gagnants.size > 1) "- $j\n" else "" + j
            }
            text.text = text_to_show

            builder.setNegativeButton(resources.getString(R.string.ok)) { dialog, whichButton -> }

            requireActivity().invalidateOptionsMenu()
            _tournoiDAO!!.open()
            // The winners are saved before the dialog is shown, so closing the dialog with OK does
            // not affect what is stored.
            _tournoiDAO!!.enregisterGagnant(gagnants, _competitionBaseActivity._confChampionnat!!.getIdTournoi())
            _tournoiDAO!!.close()
            builder.show()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Shows the help_gestion_champ text in the shared dialog_help layout; its only button closes
     * the dialog.
     */
    fun help() {
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_help, null)
        val title = getString(R.string.tournament_manager)
        val builder = AlertDialog.Builder(requireActivity())
        val icon = android.R.drawable.ic_menu_help
        builder.setView(dialogView)
        builder.setTitle(title)
        builder.setIcon(icon)
        val sMessage = getString(R.string.help_gestion_champ)

        val message = dialogView.findViewById<View>(R.id.textHelp) as TextView
        message.text = sMessage

        builder.setNegativeButton(resources.getString(R.string.back)) { dialog, whichButton -> }

        builder.show()
    }

    /**
     * Permet d'exporter un classement
     */
    fun share(activity: FragmentActivity?) {
        // Builds an image of the tournament name, an optional winner line and the ranking, then
        // offers it through the system share chooser. The activity argument is not used;
        // requireActivity is used throughout. Any exception in the steps below is logged instead
        // of shown to the user.
        val nom = _competitionBaseActivity._confChampionnat!!.nom
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, nom)

        // Copie zone à capturer
        try {
            val i = requireActivity().layoutInflater
            val dialogView = i.inflate(R.layout.share_tournament, null)
            val nomShare = dialogView.findViewById<View>(R.id.name_champ) as TextView
            nomShare.text = _competitionBaseActivity._confChampionnat!!.nomDate
            val txtToShare = dialogView.findViewById<View>(R.id.texteToShare) as TextView
            // trimIndent removes the indent and the outer blank lines, leaving the finish message
            // above the winner line from textToShare.
            txtToShare.text = ("\n                " +
                            resources.getString(R.string.tournament_finish)
                            + "\n                " + textToShare()
                            + "\n                ").trimIndent()
            // The winner line stays hidden until every match has a result; textToShare is still
            // called and can still fail before this check.
            if (!allMatchesSaisis(requireActivity(), _competitionBaseActivity._confChampionnat!!)) {
                txtToShare.visibility = View.GONE
            }


            // findViewById returns the first view with this id, so with several groups only the
            // first group's ranking table is captured.
            val ll = _rootView.findViewById<View>(R.id.classement)
            ll.isDrawingCacheEnabled = true
            ll.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // The bitmap is copied before destroyDrawingCache frees the cached one it was made
            // from.
            val classement = Bitmap.createBitmap(ll.drawingCache)
            ll.destroyDrawingCache()

            val shareClassement = dialogView.findViewById<View>(R.id.share_classement) as ImageView
            shareClassement.setImageBitmap(classement)

            // Renders the whole share layout, now holding the ranking picture, into one bitmap.
            val loadBitmap = AccueilAct.loadBitmapFromView(dialogView)
            //Ok on peut faire l'action
            if (checkPermission()) {
                //Now using MediaStore save to the gallery !
                val imageUri = Uri.parse(MediaStore.Images.Media.insertImage(requireActivity().contentResolver, loadBitmap, "Mon image", null))
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                Log.d(TAG, "imageUri : " + imageUri.path)
                requireActivity().startActivity(Intent.createChooser(shareIntent, requireActivity().getString(R.string.share) + " " + nom))
            }
        } catch (e: Exception) {
            Log.w("Tournament", "error while generating image to share : ")
            e.printStackTrace()
        }

    }

    /**
     * Returns the winner string followed by the name of the first row returned for the tournament.
     * An empty result throws on the index, which share catches and logs.
     */
    fun textToShare(): String {
        _pouleDAO!!.open()
        val vainqueurs = _pouleDAO!!.getAllByIdTournoi(_competitionBaseActivity._confChampionnat!!.getIdTournoi())
        _pouleDAO!!.close()

        return resources.getString(R.string.winner) + vainqueurs[0].nomJoueur
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Share and help are handled here and report true; any other item goes to the default
        // handling.
        return when (id) {
            R.id.menu_share -> {
                share(requireActivity())
                true
            }
            R.id.menu_help -> {
                help()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPauseFragment() {

    }

    override fun onResumeFragment() {
        // Redraws whenever the host reports this page as shown again, so results entered elsewhere
        // appear.
        updateAffichage()
    }

    /**
     * Writes nothing to the bundle; the retained instance keeps the fields across configuration
     * changes.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * Returns true when sharing may go ahead now. Otherwise it starts the permission request under
     * PERMISSION_REQUEST_WRITE_SD and returns false. Both branches send the same request, whether
     * or not a rationale applies.
     */
    fun checkPermission(): Boolean {
        val haveSdPermission = havePermission()

        if (!haveSdPermission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )) {
                //permission denied already
                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PERMISSION_REQUEST_WRITE_SD
                )
            } else {
                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PERMISSION_REQUEST_WRITE_SD
                )
            }
            return false
        }

        return true
    }

    // From Android 10 the media store insert, as the calendar share does it, needs no permission.
    private fun havePermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Retries the share only for this request code and only when the first result is granted; a
     * denial or an empty result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_WRITE_SD && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share(requireActivity())
        }
    }

    companion object {

        /**
         * Links the request made in checkPermission to the answer handled in
         * onRequestPermissionsResult.
         */
        private const val PERMISSION_REQUEST_WRITE_SD = 1

        /**
         * Tag de la classe pour le logCat
         */
        private const val TAG = "TableLeagueFrag"

        /**
         * Crée une nouvelle instance du fragment
         *
         * @return A new instance of fragment TableLeagueFrag.
         */
        @JvmStatic
        fun newInstance(): TableLeagueFrag {
            // Takes no arguments, so the new fragment holds no state until it is attached to a
            // CompetitionBaseActivity.
            Log.d(TAG, "New instance")
            return TableLeagueFrag()
        }
    }
}
