package app.results;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import g5.n0_2;
import g5.x_2;

import app.ads2.BaseViewModel;
import app.ads2.TournamentPagerAdapter;
import app.tabs.TabSelectionListener;
import app.tournament.adapters.Callback;
import app.competition3.Notifier;
import app.rules.MatchRules;

public class KnockoutCupFragment extends x_2 implements Callback, Notifier {
    
    public BaseViewModel host;
    public int journee;
    public LinearLayout rootLayout;
    public ViewPager viewPager;
    public TournamentPagerAdapter pagerAdapter;
    public KnockoutCupMatchesFragment singleFragment;

    /**
     * The round is kept only in the argument bundle; H reads it back under the same "numjournee"
     * key, so both spellings must match.
     */
    public static KnockoutCupFragment newInstance(int num_journee) {
        Log.d("KnockoutCupFrag", "--- New instance journee : " + num_journee);
        KnockoutCupFragment knockoutCupFragment = new KnockoutCupFragment();
        // Set argument bundle
        Bundle args = new Bundle();
        args.putInt("numjournee", num_journee);
        // store arguments
        knockoutCupFragment.d0(args);
        // return the fragment
        return knockoutCupFragment;
    }
    /**
     * Fragment lifecycle methods
     */
    @Override
    public final void G(Context context) {
        super.G(context);

        // A host of the wrong type is rethrown as a ClassCastException carrying q()'s string form,
        // so the message names the offending host.
        try {
            Log.d("KnockoutCupFrag", "LF - onAttach : " + journee);
            host = (BaseViewModel) q();
        } catch (ClassCastException e) {
            throw new ClassCastException(q().toString()
                    + " must implement some required interfaces.");
        }
    }

    @Override
    public final void H(Bundle savedInstanceState) {
        super.H(savedInstanceState);
        journee = g.getInt("numjournee");
        Log.d("KnockoutCupFrag", "LF - onCreate: " + journee);
    }

    @Override
    public final View I(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Log.d("KnockoutCupFrag", "LF - onCreateView: " + journee);
        // Inflate layout for fragment
        rootLayout = (LinearLayout) inflater.inflate(zbr.pedro.panotournament.R.layout.knockout_cup_frag, viewGroup, false);
        //insertion ici du viewpager
        viewPager = rootLayout.findViewById(zbr.pedro.panotournament.R.id.knockout_pager);
        TabLayout tabLayout =  rootLayout.findViewById(zbr.pedro.panotournament.R.id.matches_tab_layout);
        //Pas de viewpager ni de tabs en fonction du mode
        if( host.getConfig().mode != 0 && journee != MatchRules.firstSinglePageRound(host.getConfig()) &&
                journee != MatchRules.secondSinglePageRound(host.getConfig())
        ){
            // Tabs appear only when mode is not 0 and journee is neither single-page round from
            // MatchRules; with mode 0, any journee takes the single-fragment branch below.
            pagerAdapter = new TournamentPagerAdapter(this, r());
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(pagerAdapter);
            TabSelectionListener tabSelectionListener = new TabSelectionListener(4, this);
            viewPager.b(tabSelectionListener);
            tabLayout.setVisibility(View.VISIBLE);
            // Linking the tabs comes after setAdapter, since setupWithViewPager builds its tabs
            // from the pager's adapter.
            tabLayout.setupWithViewPager(viewPager);
            //Pas de viewpager, pas de matchsPagerAdapter, tout cela se concentre dans le fragment unique
        }else{
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            // The child gets journee and true and goes into the knockout_frag_aller container,
            // while pagerAdapter stays null, which is what onDone and onUpdate test.
            singleFragment = KnockoutCupMatchesFragment.newInstance(journee, true);

            n0_2 manager = r();
            g5.a_2 transaction = new g5.a_2(manager);
            transaction.g(zbr.pedro.panotournament.R.id.knockout_frag_aller, singleFragment, null, 2);
            transaction.e();
        }
        g0();
        Log.d("KnockoutCupFrag", "LF - fin onCreateView: " + journee);
        return rootLayout;
    }

    @Override
    public final void J() {
        super.J();
        Log.d("KnockoutCupFrag", "LF - onDestroy: " + journee);
    }

    @Override
    public final void O() {
        super.O();
        Log.d("KnockoutCupFrag", "LF - onPause: " + journee);
    }

    @Override
    public final void R() {

        super.R();
        Log.d("KnockoutCupFrag", "LF - onResume : " + journee);
    }

    @Override
    public final void T() {
        super.T();
        Log.d("KnockoutCupFrag", "LF - onStart: " + journee);
    }
    /**
     * When tabbed, notifies each page currently held in registeredFragments in index order;
     * otherwise notifies only singleFragment.
     */
    @Override
    public final void onDone(){
        Log.d("KnockoutCupFrag", "LF - onResumeFragment : " + journee);

        //Si multifenêtres
        if(pagerAdapter != null){
            for(int i = 0; i < ((SparseArray) pagerAdapter.registeredFragments).size(); i++){
                //Pour chaque fragment de la pagerAdapter de cette journée
                KnockoutCupMatchesFragment f = (KnockoutCupMatchesFragment) ((SparseArray) pagerAdapter.registeredFragments).valueAt(i);
                f.onDone();
            }
        }else{//Si monofenêtre
            singleFragment.onDone();
        }
        Log.d("KnockoutCupFrag", "LF - fin onResumeFragment : " + journee);
    }

    @Override
    public final void onUpdate() {
        if(pagerAdapter != null){
            for(int i = 0; i < ((SparseArray) pagerAdapter.registeredFragments).size(); i++){
                //Pour tous les fragments associés à cette journée
                KnockoutCupMatchesFragment f = (KnockoutCupMatchesFragment) ((SparseArray) pagerAdapter.registeredFragments).valueAt(i);
                if (f != null) f.onUpdate();
            }
        }else{//Si fenêtre unique
            if(singleFragment != null) singleFragment.onUpdate();
        }
    }
}
