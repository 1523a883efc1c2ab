/*
 * Lists the tournaments that TournoiDAO.getAllTermine returns, in a vertical RecyclerView, using
 * the same tournament_manager_frag layout as CompetitionEnCoursFrag. onCreateView only inflates
 * the layout and keeps its RecyclerView. onResume rebuilds the list on every return to the
 * fragment, opening the DAO for that single query and closing it before the adapter is attached.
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

public class CompetitionsTermineesFrag extends Fragment {

    private RelativeLayout _rootView;
    private RecyclerView _recyclerView;
    private final String TAG = "CompetTermineesFrag";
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
    public CompetitionsTermineesFrag() {
        // Requis les constructeurs sans arguments
    }

    /**
     * Create new instance.
     * @return CompetitionsTermineesFrag
     */
    public static CompetitionsTermineesFrag newInstance() {
        return new CompetitionsTermineesFrag();
    }

    /**
     * Re√©criture
     */
    @Override
    public void onResume(){
        super.onResume();

        TournoiDAO competDAO = new TournoiDAO(getContext());
        //open the DB
        competDAO.open();
        // Same adapter arguments as CompetitionEnCoursFrag except the last, which is 2 here
        // instead of 1.
        TournoiListAdapter adapter = new TournoiListAdapter(getContext(), competDAO.getAllTermine(), false, 2);
        //close the DB
        competDAO.close();


        // Each resume sets a new adapter and layout manager, which replace the previous ones.
        _recyclerView.setAdapter(adapter);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
