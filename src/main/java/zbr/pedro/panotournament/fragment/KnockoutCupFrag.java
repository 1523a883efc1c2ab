/*
 * Shows one knockout round, given by the numJournee argument, either as a single matches fragment
 * or as two swipeable pages for the first and second leg. newInstance stores the round in the
 * arguments and onCreate reads it back. onAttach captures the CompetitionBaseActivity whose
 * ConfChampionnat onCreateView consults, so the host must be that activity type. Both layouts
 * place KnockoutCupMatchesFrag children under the child fragment manager. onResumeFragment and
 * updateAffichage forward to whichever children exist: the pager's registered pages, or the single
 * _fragment.
 */
package zbr.pedro.panotournament.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import zbr.pedro.panotournament.CompetitionBaseActivity;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.adapter.FragmentLifeCycle;
import zbr.pedro.panotournament.classe.ICompetitionFrag;
import zbr.pedro.panotournament.service.ConfChampionnatServiceKt;

public class KnockoutCupFrag extends Fragment implements FragmentLifeCycle, ICompetitionFrag {

    /**
     * Bundle key that carries the round number from newInstance to onCreate; arguments are
     * restored when the system recreates the fragment, unlike constructor parameters.
     */
    private static final String NUM_JOURNEE = "numjournee";

    private static final String TAG = "KnockoutCupFrag";

    private int _numJournee;

    private LinearLayout _rootView;
    private ViewPager _viewPager;
    private SectionsPagerAdapter _sectionsPagerAdapter;

    private CompetitionBaseActivity _competitionBaseActivity;

    private Fragment _fragment;

    /**
     * Empty constructor
     */
    public KnockoutCupFrag(){
        // Requires empty public constructor
    }

    /**
     * Create new instance.
     * @param numJournee - the journee
     * @return KnockoutCupFrag
     */
    public static KnockoutCupFrag newInstance(int numJournee) {
        Log.d(TAG, "--- New instance journee : " + numJournee);
        KnockoutCupFrag frag = new KnockoutCupFrag();
        Bundle args = new Bundle();
        args.putInt(NUM_JOURNEE, numJournee);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Création du fragment : récupération des données
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is filled only by newInstance, so the fragment has to be created through
        // it for this read to find a Bundle.
        _numJournee = getArguments().getInt(NUM_JOURNEE);

        Log.d(TAG, "LF - onCreate: " + _numJournee);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "LF - onCreateView: " + _numJournee);
        //inflater le layout
        _rootView = (LinearLayout)inflater.inflate(R.layout.knockout_cup_frag, container, false);

        _viewPager = _rootView.findViewById(R.id.knockout_pager);
        TabLayout tabLayout = _rootView.findViewById(R.id.matches_tab_layout);

        //Si l'option Aller/Retour n'est pas déclenchée, on n' affiche qu'un fragment, sauf pour la finale qui ne se joue jamais en 2 manches
        if (_competitionBaseActivity.get_confChampionnat().getAllerRetourElimination() == 0
                || (_numJournee == ConfChampionnatServiceKt.numTourFinale(_competitionBaseActivity.get_confChampionnat())
                || _numJournee == ConfChampionnatServiceKt.numTourPetiteFinale(_competitionBaseActivity.get_confChampionnat()))) {

            // Single-page case: chosen when getAllerRetourElimination() is 0, or when the round
            // equals numTourFinale or numTourPetiteFinale, even with two legs enabled. The pager
            // and tabs are hidden, and one fragment fills knockout_frag_aller. With the option set
            // to a non-zero value and any other round, the else branch builds two pages.
            _viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);

            // true selects the same first-leg variant that getItem returns for page 0.
            _fragment = KnockoutCupMatchesFrag.newInstance(_numJournee, true);
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.knockout_frag_aller, _fragment);
            transaction.commit();
        } else {
            // Using the child fragment manager ties the pages' lifecycle to this fragment rather
            // than to the activity.
            _sectionsPagerAdapter = new SectionsPagerAdapter(this.getChildFragmentManager());

            _viewPager.setVisibility(View.VISIBLE);
            _viewPager.setAdapter(_sectionsPagerAdapter);

            _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    //Lors du swipe d'un fragment à l'autre, appelle sa méthode de callback pour mettre a jour
                    FragmentLifeCycle fragmentToShow = (FragmentLifeCycle) _sectionsPagerAdapter.getRegisteredFragment(position);
                    // Null when the page at that position has not been instantiated yet or has
                    // already been destroyed.
                    if(fragmentToShow != null)
                        fragmentToShow.onResumeFragment();
                }
                @Override
                public void onPageScrollStateChanged(int state) {}
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            });
            tabLayout.setVisibility(View.VISIBLE);
            // The tab labels come from SectionsPagerAdapter.getPageTitle.
            tabLayout.setupWithViewPager(_viewPager);
        }

        // Keeps this fragment instance across configuration changes, so _numJournee and the
        // adapter fields survive them.
        setRetainInstance(true);
        Log.d(TAG, "LF - fin onCreateView: " + _numJournee);
        return _rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate and onCreateView, so _competitionBaseActivity is already
        // set when onCreateView reads the configuration.
        try {
            Log.d(TAG, "LF - onAttach : " + _numJournee);
            //assignation de l'écouteur
            _competitionBaseActivity = (CompetitionBaseActivity) getActivity();
        }catch (ClassCastException e) {
            // Rethrows with a message naming the host activity when it is not a
            // CompetitionBaseActivity.
            throw new ClassCastException(getActivity().toString() + " must implement some required interfaces.");
        }
    }

    @Override
    public void onPauseFragment() {
    }

    @Override
    public void onResumeFragment() {
        //Remet à jour l'affichage du fragment
        Log.d(TAG, "LF - onResumeFragment : " + _numJournee);
        // The branch follows the choice made in onCreateView: the adapter exists only in the
        // two-leg case, and otherwise the single _fragment is refreshed.
        if(_sectionsPagerAdapter != null) {
            // Walks the SparseArray by index with valueAt, so only pages that are currently
            // registered are visited.
            for (int i = 0; i < _sectionsPagerAdapter.getRegisteredFragments().size(); i++) {
                ((KnockoutCupMatchesFrag) _sectionsPagerAdapter.getRegisteredFragments().valueAt(i)).onResumeFragment();
            }
        } else {
            ((KnockoutCupMatchesFrag)_fragment).onResumeFragment();
        }
        Log.d(TAG, "LF - fin onResumeFragment : " + _numJournee);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "LF - onResume : " + _numJournee);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "LF - onPause: " + _numJournee);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "LF - onStart: " + _numJournee);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "LF - onDestroy: " + _numJournee);
    }

    /**
     * Mise à jour de l'affichage des matchs de la pool. Appelée par l'activité principale.
     */
    @Override
    public void updateAffichage() {
        if(_sectionsPagerAdapter != null) {
            // Entries are refreshed only if they implement ICompetitionFrag.
            for (int i = 0; i < _sectionsPagerAdapter.getRegisteredFragments().size() ; i++) {
                if(_sectionsPagerAdapter.getRegisteredFragments().valueAt(i) instanceof ICompetitionFrag)
                    ((KnockoutCupMatchesFrag)_sectionsPagerAdapter.getRegisteredFragments().valueAt(i)).updateAffichage();
            }
        } else {
            if(_fragment instanceof ICompetitionFrag)
                ((KnockoutCupMatchesFrag)_fragment).updateAffichage();
        }
    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Maps each page position to its live KnockoutCupMatchesFrag; instantiateItem fills it and
         * destroyItem clears it.
         */
        SparseArray<KnockoutCupMatchesFrag> registeredFragments = new SparseArray<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment the fragment manager already holds
            // instead of calling getItem, so registering here also records pages restored by the
            // system.
            KnockoutCupMatchesFrag knockoutCupMatchesFrag = (KnockoutCupMatchesFrag)super.instantiateItem(container, position);
            registeredFragments.put(position, knockoutCupMatchesFrag);
            Log.d(TAG, "InstantiateItem " + knockoutCupMatchesFrag.getTag() + ", " + position);
            return knockoutCupMatchesFrag;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed from the map so that getRegisteredFragment returns null for this position
            // from now on.
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the first-leg page (true) and position 1 the second (false).
            if(position == 0)
                return KnockoutCupMatchesFrag.newInstance(_numJournee, true);
             else
                return KnockoutCupMatchesFrag.newInstance(_numJournee, false);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if(position == 0)
                return getString(R.string.phase_aller);
            else
                return getString(R.string.phase_retour);
        }

        public SparseArray<KnockoutCupMatchesFrag> getRegisteredFragments() {
            return registeredFragments;
        }

        @Override
        public int getCount() {
            // Fixed at two pages, one for each leg, matching the two cases in getItem and
            // getPageTitle.
            return 2;
        }
    }
}
