/*
 * Shows the competition's matches in a list and lets the user open the result screen for a match
 * by tapping it. The host CompetitionBaseActivity, captured in onAttach, supplies the
 * ConfChampionnat that every method reads, so onAttach must run before onCreateView calls
 * updateAffichage. Each tap starts the result screen with request code 10. When it returns,
 * onActivityResult reloads the configuration in the host, rebuilds the list and calls onFinPoules
 * once all matches are entered. The options menu offers a help dialog, and a share action that
 * renders the list into an image stored through MediaStore.
 */
package zbr.pedro.panotournament.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.CompetitionBaseActivity;
import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.DAO.PouleDAO;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.adapter.FragmentLifeCycle;
import zbr.pedro.panotournament.adapter.MatchListAdapter;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.ICompetitionFrag;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;
import zbr.pedro.panotournament.service.CompetitionServiceKt;
import zbr.pedro.panotournament.service.IntentServiceKt;
import zbr.pedro.panotournament.utils.AdsHelperKt;

/**
 * Show calendar of matches.
 */
public class ResultsLeagueFrag extends Fragment implements FragmentLifeCycle, ICompetitionFrag {

    private final String TAG = "ResultsLeagueFrag";

    /**
     * Cast from the hosting activity in onAttach; every list, name and settings value shown here
     * is read from its current ConfChampionnat.
     */
    private CompetitionBaseActivity _competitionBaseActivity;
    private TournoiDAO _tournoiDAO;
    private PouleDAO _pouleDAO;
    private ConfChampionnatDAO _confDAO;
    private MatchDAO _matchDAO;

    private ConstraintLayout _rootView;
    private RecyclerView _listMatch;
    /**
     * Match most recently tapped, handed to the result screen.
     */
    private Match _match;
    private Menu _menu;
    private FrameLayout _frameAdView;
    private AdView _adViewBanner;
    private InterstitialAd m_interstitial;


    public ResultsLeagueFrag() {
        // Required empty public constructor
    }

    public static ResultsLeagueFrag newInstance() {
        ResultsLeagueFrag fragment = new ResultsLeagueFrag();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        // Keeps this instance and its DAOs across configuration changes such as rotation; onAttach
        // still runs again and reassigns the host activity.
        setRetainInstance(true);


        // DAOs are only created here; each use opens the DAO right before its query and closes it
        // right after.
        _confDAO = new ConfChampionnatDAO(getContext());
        _matchDAO = new MatchDAO(getContext());
        _pouleDAO = new PouleDAO(getContext());
        _tournoiDAO = new TournoiDAO(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _rootView = (ConstraintLayout) inflater.inflate(R.layout.results_league, container, false);

        _listMatch = (RecyclerView) _rootView.findViewById(R.id.my_recycler_view);

        //addPublicity
        _frameAdView = (FrameLayout) _rootView.findViewById((R.id.frameAdView));

        _adViewBanner = AdsHelperKt.initializeAdView(requireActivity());
        _frameAdView.addView(_adViewBanner);

        // The ad frame is hidden whether online or not
        if (!AccueilAct.isOnline(getContext())) {
            _frameAdView.setVisibility(View.GONE);
        } else {
            _frameAdView.setVisibility(View.GONE);
        }

        // Without this, the share and help items never reach onOptionsItemSelected.
        setHasOptionsMenu(true);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        _listMatch.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        _listMatch.setLayoutManager(mLayoutManager);

        // Fills the list straight away, which needs _competitionBaseActivity already set by
        // onAttach.
        updateAffichage();

        return _rootView;
    }


    @Override
    public void onAttach(Context context) {
        Log.d(TAG, "onAttach");
        super.onAttach(context);
        try {
            // A host that is not a CompetitionBaseActivity fails here with a message naming it,
            // rather than failing later on first use.
            _competitionBaseActivity = (CompetitionBaseActivity) requireActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity().toString()
                    + " must implement some required interfaces.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 matches both startActivityForResult calls; resultCode 0 (RESULT_CANCELED) is
        // ignored, 2 shows the "deleted" message and any other code, e.g. RESULT_OK (-1), shows
        // the "validated" one.
        if (requestCode == 10 && resultCode != 0) {
            if (resultCode == 2) {
                Snackbar.make(requireActivity().findViewById(R.id.main_relative),
                        getString(R.string.toast_efface), Snackbar.LENGTH_SHORT).show();
            } else {

                Snackbar.make(requireActivity().findViewById(R.id.main_relative),
                        getString(R.string.toast_valid), Snackbar.LENGTH_SHORT).show();
            }

            //Update competition
            _competitionBaseActivity.loadConfChampionnat();
            // Comes after loadConfChampionnat so both the redraw and the all-entered test below
            // see the result just saved.
            updateAffichage();

            // Test if finish pool
            if (CompetitionServiceKt.allMatchesSaisis(requireActivity(),
                    _competitionBaseActivity.get_confChampionnat())) {
                // Once every match has a result, the host moves the competition on to its next
                // stage.
                _competitionBaseActivity.onFinPoules();
            }
        }
    }


    @Override
    public void onResumeFragment() {
        // Rebuilds the list each time the fragment becomes current again.
        updateAffichage();
    }

    @Override
    public void updateAffichage() {
        Log.d(TAG, "Update affichage !");

        _tournoiDAO.open();
        // The finished flag only changes which value the result screen receives, not which matches
        // are listed.
        Boolean termine = _tournoiDAO.estTermine(
                _competitionBaseActivity.get_confChampionnat().getIdTournoi());
        _tournoiDAO.close();

        int type = _competitionBaseActivity.get_confChampionnat().getTypeTournoi();
        List<Match> listMatch;
        // Type 1 lists every match of the competition; any other type lists only the pool matches.
        if (type == 1) {
            listMatch = _competitionBaseActivity.get_confChampionnat().getListMatches();
        } else {
            listMatch = _competitionBaseActivity.get_confChampionnat().getListMatchesPoule();
        }


        // Both branches build the same adapter; the only difference is the fourth argument to
        // initLaunchSetResultAct, true while the tournament is unfinished and false once it is
        // finished.
        if (!termine) {
            MatchListAdapter adapter = new MatchListAdapter(
                    listMatch, getContext(), true,
                    new MatchListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(Match p) {
                            _match = p;

                            Intent i = IntentServiceKt.initLaunchSetResultAct(_competitionBaseActivity,
                                    _competitionBaseActivity.get_confChampionnat(), _match, true,
                                    false, null);
                            startActivityForResult(i, 10);
                        }
                    }, false, _competitionBaseActivity.get_confChampionnat(),
                    _competitionBaseActivity.get_competitionSettings());
            _listMatch.setAdapter(adapter);
        } else {
            MatchListAdapter adapter = new MatchListAdapter(
                    listMatch, getContext(), true,
                    new MatchListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(Match p) {
                            _match = p;

                            Intent i = IntentServiceKt.initLaunchSetResultAct(_competitionBaseActivity,
                                    _competitionBaseActivity.get_confChampionnat(), _match, false,
                                    false, null);
                            startActivityForResult(i, 10);

                        }
                    }, false, _competitionBaseActivity.get_confChampionnat(),
                    _competitionBaseActivity.get_competitionSettings());
            _listMatch.setAdapter(adapter);
        }

        // The scroll target is computed by positionProchainsMatches from getListMatches.
        _listMatch.getLayoutManager().scrollToPosition(
                ConfChampionnat.positionProchainsMatches(
                _competitionBaseActivity.get_confChampionnat().getListMatches()));

        // Forces the host to rebuild its options menu after the list changes.
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Open help dialog
     */
    public void help() {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because the dialog becomes its parent through setView.
        View dialogView = inflater.inflate(R.layout.dialog_help, null);

        String titre;
        titre = getString(R.string.calendrier_manager);

        // Creation de l'alerte et affichage
        final AlertDialog.Builder helpGestConfBuilder = new AlertDialog.Builder(getContext());
        helpGestConfBuilder.setView(dialogView);
        helpGestConfBuilder.setTitle(titre);
        helpGestConfBuilder.setIcon(android.R.drawable.ic_menu_help);
        String msgHelp = getString(R.string.help_calendrier_poules);

        final TextView helpText = (TextView) dialogView.findViewById(R.id.textHelp);
        helpText.setText(msgHelp);
        // Setup button for Okay
        String msgOkay = getResources().getString(R.string.back);

        // The empty listener is enough, since clicking an AlertDialog button also dismisses the
        // dialog.
        helpGestConfBuilder.setNegativeButton(msgOkay,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

        helpGestConfBuilder.show();
    }

    @Override
    public void onPauseFragment() {
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Both handled items return true to consume the event; anything else goes to the
            // superclass.
            case R.id.menu_share:
                share(requireActivity());
                return true;

            case R.id.menu_help:
                help();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Share classement image
     */
    public void share(FragmentActivity activity) {

        // The competition name (getNom) serves as both the share subject and the chooser title.
        String idTournoi = _competitionBaseActivity.get_confChampionnat().getNom();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, idTournoi);
        Bitmap bitmap = null;

        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            // Off-screen layout that gathers name and date, finish text with winner, and a
            // snapshot of the list into one picture.
            View viewToShare = inflater.inflate(R.layout.share_tournament, null);

            TextView nomChamp = (TextView) viewToShare.findViewById(R.id.name_champ);
            nomChamp.setText(_competitionBaseActivity.get_confChampionnat().getNomDate());

            TextView texteToShare = (TextView) viewToShare.findViewById(R.id.texteToShare);
            String msg;
            // The winner is looked up in the pool of the first match in getListMatches; this runs
            // even when the text is hidden below.
            msg = getResources().getString(R.string.tournament_finish) + "\n" + textToShare(
                    _competitionBaseActivity.get_confChampionnat().getListMatches().get(0).getIdPoule());
            texteToShare.setText(msg);

            View listMatch = _listMatch;

            // Until every match is entered, the finish-and-winner text is hidden, so the image
            // shows only the name and the list.
            if (!CompetitionServiceKt.allMatchesSaisis(requireActivity(),
                    _competitionBaseActivity.get_confChampionnat())) {
                //Tournament not finish
                TextView t = (TextView) viewToShare.findViewById(R.id.texteToShare);
                t.setVisibility(View.GONE);
            }

            bitmap = null;
            // The drawing cache holds the RecyclerView at its on-screen size, so only the rows
            // currently laid out are captured; createBitmap copies it before destroyDrawingCache
            // frees it.
            listMatch.setDrawingCacheEnabled(true);
            listMatch.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
            bitmap = Bitmap.createBitmap(listMatch.getDrawingCache());
            listMatch.destroyDrawingCache();

            ImageView listMatchToShare = (ImageView) viewToShare.findViewById(R.id.share_classement);
            listMatchToShare.setImageBitmap(bitmap);

            bitmap = AccueilAct.loadBitmapFromView(viewToShare);

            // insertImage saves the bitmap to the shared image store and returns its content URI
            // as a string, which becomes the attached stream.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(), bitmap, "Mon image", null)));
        } catch (Exception e) {
            // Any failure is only logged, and the chooser below still opens with the subject but
            // no image attached.
            Log.w("Tournament", "error while generating image to share : ");
            e.printStackTrace();
        }

        activity.startActivity(Intent.createChooser(shareIntent,
                activity.getString(R.string.share) + " " + idTournoi));
    }

    /**
     * Fetches the pool rows for this pool id within the current tournament and prefixes the
     * "winner" label to the player name of the first row returned.
     */
    public String textToShare(long idPoule) {

        _pouleDAO.open();
        List<Poule> poule = _pouleDAO.getAllByIdPouleAndIdTournoi(idPoule,
                _competitionBaseActivity.get_confChampionnat().getIdTournoi());
        _pouleDAO.close();

        String msg;
        msg = getResources().getString(R.string.winner) + poule.get(0).getNomJoueur();

        return msg;
    }

}
