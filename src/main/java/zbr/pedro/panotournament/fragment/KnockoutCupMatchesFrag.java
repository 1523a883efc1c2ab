/*
 * Shows the matches of one knockout round, or of one leg of a two-legged round, as a list whose
 * rows open the result entry screen. The round number and leg flag come from the arguments. The
 * competition configuration and display settings are read from the host CompetitionBaseActivity on
 * each use, and the matches are read fresh from MatchDAO on every load, with the DAO opened and
 * closed around each query. After a result is saved or erased, the host reloads the configuration
 * and redraws every page when it implements ICompetitionFrag, as CupManager does; otherwise only
 * this list is redrawn. The menu's share action turns the shown list into an image and offers it
 * through a chooser.
 */
package zbr.pedro.panotournament.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.CompetitionBaseActivity;
import zbr.pedro.panotournament.CupManager;
import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.adapter.FragmentLifeCycle;
import zbr.pedro.panotournament.adapter.MatchListAdapter;
import zbr.pedro.panotournament.adapter.MatchListAdapterCoupe;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.ICompetitionFrag;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.service.ConfChampionnatServiceKt;
import zbr.pedro.panotournament.service.IntentServiceKt;

/**
 * Lists the matches of one knockout round (or of one leg of it) and opens the result entry
 * screen; whether the entry screen may edit is decided here from the stored match rows.
 */
public class KnockoutCupMatchesFrag extends Fragment implements FragmentLifeCycle, ICompetitionFrag {

    /**
     * Argument keys, written by newInstance and read back in onCreate.
     */
    private static final String NUM_JOURNEE = "numjournee";
    private static final String IS_ALLER = "isAller";

    private static final String TAG = "KnockoutCupMatchesFrag";

    /**
     * Round number of the listed matches; together with _isAller it picks which leg of a
     * two-legged round is shown.
     */
    private int _numJournee;
    private boolean _isAller;

    private LinearLayout _rootView;
    private RecyclerView _listMatch;
    private MatchListAdapterCoupe _adapter;

    private MatchDAO _matchDAO;
    private TournoiDAO _tournoiDAO;

    /**
     * Set in onAttach; conf() and the settings are always read through it, so a reloaded conf is
     * seen without being copied here.
     */
    private CompetitionBaseActivity _competitionBaseActivity;

    public KnockoutCupMatchesFrag() {
        // Requires empty public constructor
    }

    /**
     * The round number and the first-leg flag travel in the arguments bundle, so they survive the
     * fragment being re-created by the system.
     */
    public static KnockoutCupMatchesFrag newInstance(int numJournee, boolean isAller) {
        Log.d(TAG, "New instance journee : " + numJournee + ", aller : " + isAller);
        KnockoutCupMatchesFrag frag = new KnockoutCupMatchesFrag();
        Bundle args = new Bundle();
        args.putInt(NUM_JOURNEE, numJournee);
        args.putBoolean(IS_ALLER, isAller);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a CompetitionBaseActivity fails this cast, and the exception is
            // rethrown with a message naming the host.
            _competitionBaseActivity = (CompetitionBaseActivity) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement some required interfaces.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; a fragment re-created by the system gets the same values back from its saved
        // arguments.
        _numJournee = getArguments().getInt(NUM_JOURNEE);
        _isAller = getArguments().getBoolean(IS_ALLER);
        // The DAOs are kept for the fragment's life but opened and closed around each use.
        _matchDAO = new MatchDAO(getContext());
        _tournoiDAO = new TournoiDAO(getContext());
        Log.d(TAG, "LF - onCreate: " + _numJournee + ", aller : " + _isAller);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _rootView = (LinearLayout) inflater.inflate(R.layout.knockout_cup_matches_frag, container, false);
        _listMatch = _rootView.findViewById(R.id.recyclerViewMatchList);
        _listMatch.setLayoutManager(new LinearLayoutManager(getContext()));
        _listMatch.setHasFixedSize(true);
        // The fragment takes part in the options menu, so it receives the share item.
        setHasOptionsMenu(true);

        // A return-leg list shows the aggregate, so the adapter is told which leg it shows.
        List<Match> matches = loadMatches();
        _adapter = new MatchListAdapterCoupe(getContext(), matches, conf(), isListeAller(),
                new MatchListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(Match match) {
                        openMatch(match);
                    }
                }, _competitionBaseActivity.get_competitionSettings());
        _listMatch.setAdapter(_adapter);
        scrollToNextMatch(matches);
        return _rootView;
    }

    private ConfChampionnat conf() {
        return _competitionBaseActivity.get_confChampionnat();
    }

    /**
     * The round is played in two legs unless two-leg ties are off, or it is the final or the
     * third-place match (KnockoutCupFrag shows a single list for those).
     */
    private boolean isDeuxManches() {
        // Example: with two-leg ties on, the final and the third-place round still count as
        // single, so for the final this gives false and the list shows every match of the round.
        return conf().getAllerRetourElimination() != 0
                && _numJournee != ConfChampionnatServiceKt.numTourFinale(conf())
                && _numJournee != ConfChampionnatServiceKt.numTourPetiteFinale(conf());
    }

    private boolean isListeAller() {
        // A single-leg round counts as a first-leg list, so only a real return-leg page is shown
        // as a return leg.
        return !isDeuxManches() || _isAller;
    }

    private List<Match> loadMatches() {
        List<Match> matches;
        _matchDAO.open();
        if (isDeuxManches()) {
            // Two-legged rounds read only the rows of the requested leg; single rounds read every
            // row of the round.
            matches = _matchDAO.getMatchesAllerRetour(conf().getIdTournoi(), _numJournee, false, _isAller);
        } else {
            matches = _matchDAO.getMatches(conf().getIdTournoi(), _numJournee, false);
        }
        _matchDAO.close();
        return matches;
    }

    /**
     * Editing needs: the competition not finished, no later match that takes this match's winner
     * or loser entered, both players set, and the legs entered in order.
     */
    private void openMatch(Match match) {
        long idTournoi = conf().getIdTournoi();
        _tournoiDAO.open();
        boolean termine = _tournoiDAO.estTermine(idTournoi);
        _tournoiDAO.close();

        _matchDAO.open();
        // A finished competition is never editable; otherwise MatchDAO decides from the stored
        // rows for this match number.
        boolean modifiable = !termine && _matchDAO.isModifiableCoupe(idTournoi, match.getNumMatch());
        Match matchAller = null;
        // tab stays true for single matches and for return legs, the ties that can end in a
        // shoot-out.
        boolean tab = true;
        if (isDeuxManches()) {
            if (_isAller) {
                // First leg: no shoot-out, and read-only once the return leg is entered
                tab = false;
                modifiable = modifiable && !_matchDAO.matchRetourSaisi(idTournoi, match.getNumMatch(), match.getId());
            } else {
                // The entry screen for a return leg is also given its first leg.
                matchAller = _matchDAO.matchAller(idTournoi, match.getNumMatch(), match.getId());
                modifiable = modifiable && _matchDAO.matchAllerSaisi(idTournoi, match.getNumMatch(), match.getId());
            }
        }
        // The DAO is closed only after every leg query above has run on it.
        _matchDAO.close();

        // matchAller is null except for a return leg.
        Intent i = IntentServiceKt.initLaunchSetResultAct(_competitionBaseActivity, conf(), match,
                modifiable, tab, matchAller);
        // Request code 10 routes the result back to onActivityResult.
        startActivityForResult(i, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 means the entry screen was cancelled
        if (requestCode == 10 && resultCode != 0) {
            // Result code 2 is the erase case; any other non-zero code is a saved result.
            if (resultCode == 2) {
                Snackbar.make(_rootView, getString(R.string.toast_efface), Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(_rootView, getString(R.string.toast_valid), Snackbar.LENGTH_SHORT).show();
            }
            // The result may have moved a player into another round's page, so the whole
            // competition is reloaded and redrawn by the activity.
            _competitionBaseActivity.loadConfChampionnat();
            if (_competitionBaseActivity instanceof ICompetitionFrag) {
                ((ICompetitionFrag) _competitionBaseActivity).updateAffichage();
            } else {
                // With a host that does not redraw every page, only this list is refreshed.
                updateAffichage();
            }
        }
    }

    private void scrollToNextMatch(List<Match> matches) {
        // scroll to just before the first match that is not yet entered
        int index = 0;
        // An empty list returns early, since Math.min with size - 1 would otherwise give position
        // -1.
        if (matches.isEmpty()) return;
        while (index < matches.size() && matches.get(index).getSaisi() == 1) {
            index++;
        }
        // Example: with 10 matches and the first 5 entered, index is 5 and the list scrolls to
        // position 3, leaving two entered matches above; with all 10 entered, index 10 gives 8;
        // with fewer than 3 entered it gives 0.
        _listMatch.getLayoutManager().scrollToPosition(Math.min(matches.size() - 1, Math.max(0, index - 2)));
    }

    @Override
    public void onPauseFragment() {
    }

    @Override
    public void onResumeFragment() {
        // A page that becomes visible reloads its matches, since another page may have changed
        // them.
        updateAffichage();
    }

    @Override
    public void updateAffichage() {
        Log.d(TAG, "update affichage: " + _numJournee + ", aller : " + _isAller);
        // Before onCreateView has built the adapter there is no list to redraw, and onCreateView
        // loads the current matches itself.
        if (_adapter == null) return;
        List<Match> matches = loadMatches();
        // The settings are handed over again so the adapter follows the host's current settings.
        _adapter.set_competitionSettings(_competitionBaseActivity.get_competitionSettings());
        _adapter.updateListMatch(matches);
        // Every row is drawn again, so a change of the pictures setting shows
        _adapter.notifyDataSetChanged();
        scrollToNextMatch(matches);
    }

    /**
     * Share is handled by the shown round only: the pages of the pager and of a two-legged round
     * hide the menu of the others.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share && isMenuVisible()) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the shown round as an image: the competition, the round title, the match list and,
     * once the final is decided, the winner.
     */
    private void share() {
        String nom = conf().getNom();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, nom);
        try {
            View viewToShare = getLayoutInflater().inflate(R.layout.share_tournament, null);
            ((TextView) viewToShare.findViewById(R.id.name_champ)).setText(conf().getNomDate());
            TextView nomTour = viewToShare.findViewById(R.id.name_round);
            nomTour.setText(CupManager.Companion.roundTitle(requireContext(), conf(), _numJournee));
            nomTour.setVisibility(View.VISIBLE);
            String gagnant = CupManager.Companion.vainqueurFinale(conf());
            TextView texteToShare = viewToShare.findViewById(R.id.texteToShare);
            texteToShare.setText(getString(R.string.tournament_finish) + "\n" + getString(R.string.winner) + gagnant);
            // The winner line is hidden until the final is decided.
            if (gagnant == null) {
                texteToShare.setVisibility(View.GONE);
            }

            // The drawing cache captures the list as it is currently drawn; the bitmap is copied
            // before the cache is destroyed, so the copy stays valid.
            _rootView.setDrawingCacheEnabled(true);
            _rootView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            Bitmap bitmap = Bitmap.createBitmap(_rootView.getDrawingCache());
            _rootView.destroyDrawingCache();
            ((ImageView) viewToShare.findViewById(R.id.share_classement)).setImageBitmap(bitmap);

            // insertImage stores the composed view in the device's image store and returns its
            // content URI as a string, which is parsed for EXTRA_STREAM.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(
                    requireActivity().getContentResolver(), AccueilAct.loadBitmapFromView(viewToShare), "Mon image", null)));
        } catch (Exception e) {
            // Any failure while building the image is only logged.
            Log.w("Tournament", "error while generating image to share : ");
            e.printStackTrace();
        }
        // The chooser is started even when the image could not be built, and then carries only the
        // subject.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share) + " " + nom));
    }
}
