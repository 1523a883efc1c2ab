/*
 * Lists the tournaments that TournoiDAO.getAllNonTermine returns, in a vertical RecyclerView.
 * onCreateView only inflates the tournament_manager_frag layout and keeps its RecyclerView. The
 * list is built in onResume, so every return to the fragment reloads it from the database. The DAO
 * is opened for that single query and closed before the adapter is attached.
 */
package zbr.pedro.panotournament.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.adapter.TournoiListAdapter;

public class CompetitionEnCoursFrag extends Fragment {

    private RelativeLayout _rootView;
    private RecyclerView _recyclerView;
    private final String TAG = "CompetEnCoursFrag";
    private InterstitialAd m_interstitial;
    private int m_nbAffichage = 0;
    private AdView m_banniere;

    /**
     * reecriture
     * @param inflater Inflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        _rootView = (RelativeLayout) inflater.inflate(R.layout.tournament_manager_frag, container, false);

        _recyclerView = _rootView.findViewById(R.id.my_recycler_view);
        return _rootView;
    }

    /**
     * Constructeur sans paramètre
     */
    public CompetitionEnCoursFrag() {
        // Requis les constructeurs sans arguments
    }

    /**
     * Create new instance.
     * @return CompetitionEnCoursFrag
     */
    public static CompetitionEnCoursFrag newInstance() {
        return new CompetitionEnCoursFrag();
    }

    //re√©criture
    @Override
    public void onResume(){
        super.onResume();

        TournoiDAO competDAO = new TournoiDAO(getContext());
        //open the DB
        competDAO.open();
        // The adapter receives false and 1 here, and CompetitionsTermineesFrag passes 2 instead.
        // Apart from the query, that number is the only difference in how the two lists are built.
        TournoiListAdapter adapter = new TournoiListAdapter(getContext(), competDAO.getAllNonTermine(), false, 1);
        //close the DB
        competDAO.close();


        // Each resume sets a new adapter and a new LinearLayoutManager, which replace the ones set
        // before.
        _recyclerView.setAdapter(adapter);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
