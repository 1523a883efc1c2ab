/*
 * Supplies fragments and titles to a ViewPager in one of three modes, fixed by the constructor in
 * kind and checked by every override. Kind 0 serves two fixed league fragments with titles from
 * the ChampionshipManager. Kind 1 builds knockout-cup match fragments on demand and tracks the
 * live ones by position. Kind 2 serves pages from a list, with titles from a parallel list. What
 * host and pages hold depends on kind, so every cast in the overrides must match the constructor
 * that set them.
 */
package app.ads2;

import android.util.Log;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import g5.Fragment;
import g5.FragmentManager;
import g5.PagerFragmentAdapter;

import java.util.ArrayList;

import app.results.KnockoutCupFragment;
import app.results.KnockoutCupMatchesFragment;
import app.results.ResultsLeagueFragment;
import app.results.TableLeagueFragment;
import al.Intrinsics;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ChampionshipManager;

public final class TournamentPagerAdapter extends PagerFragmentAdapter
{
    /**
     * host is a ChampionshipManager for kind 0, a KnockoutCupFragment for kind 1 and a title list
     * for kind 2; pages is a fragment list for kinds 0 and 2 and a SparseArray for kind 1.
     */
    public final Object host;
    public final Cloneable pages;
    public final int kind;

    public TournamentPagerAdapter(ChampionshipManager activity, FragmentManager fm)
    {
        super(fm);
        // kind and host are set before getPageTitle is called below, because that method switches
        // on kind and casts host.
        this.kind = 0;
        this.host = activity;

        Intrinsics.c(fm);
        pages = new ArrayList<>();

        Log.d("TableLeagueFrag", "New instance");
        TableLeagueFragment tableFragment = new TableLeagueFragment();
        String.valueOf(getPageTitle(0));
        ((ArrayList) pages).add(tableFragment);

        ResultsLeagueFragment resultsFragment = new ResultsLeagueFragment();
        String.valueOf(getPageTitle(1));
        ((ArrayList) pages).add(resultsFragment);
    }

    public TournamentPagerAdapter(KnockoutCupFragment knockoutCupFragment, FragmentManager fm)
    {
        super(fm);
        this.kind = 1;

        this.host = knockoutCupFragment;
        this.pages = new SparseArray<>();
    }

    public TournamentPagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.kind = 2;

        Intrinsics.c(fragmentManager);

        this.pages = new ArrayList();
        this.host = new ArrayList();
    }

    @Override
    public final int getCount() {
        switch(this.kind) {
            case 0:
                return 2;
            case 1:
                return 2;
            default:
                // Kind 2 counts pages only, so host needs a title at every index below this count.
                return ((ArrayList)this.pages).size();
        }
    }

    @Override
    public final Fragment getItem(int index) {
        switch(this.kind) {
            case 0:
                return (Fragment) ((ArrayList)this.pages).get(index);
            case 1:
                KnockoutCupFragment knockoutCupFragment = (KnockoutCupFragment)this.host;
                // Each call builds a fresh fragment for the same journee; position 0 passes true
                // and every other position passes false.
                return index == 0 ? KnockoutCupMatchesFragment.newInstance(knockoutCupFragment.journee, true) : KnockoutCupMatchesFragment.newInstance(knockoutCupFragment.journee, false);
            default:
                return (Fragment) ((ArrayList)this.pages).get(index);
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch(this.kind) {
            case 0:
                ChampionshipManager activity = (ChampionshipManager)this.host;
                CharSequence title;
                switch(position) {
                    case 0:
                        title = activity.getString(R.string.tournament_manager);
                        break;
                    case 1:
                        title = activity.getString(R.string.calendrier);
                        break;
                    default:
                        // Positions other than 0 and 1 get a null title.
                        title = null;
                }

                return title;
            case 1:
                KnockoutCupFragment fragment = (KnockoutCupFragment)this.host;
                return position == 0 ? fragment.x(R.string.phase_aller) : fragment.x(R.string.phase_retour);
            default:
                return (CharSequence)((ArrayList)this.host).get(position);
        }
    }

    @Override
    public void destroyItem(ViewPager container, int position, Object object) {
        switch(this.kind) {
            case 1:
                ((SparseArray)this.pages).remove(position);
                super.destroyItem(container, position, object);
                break;
            default:
                super.destroyItem(container, position, object);
        }

    }

    @Override
    public Object instantiateItem(ViewPager container, int position) {
        switch(this.kind) {
            case 1:
                Fragment fragment = (KnockoutCupMatchesFragment)super.instantiateItem(container, position);
                ((SparseArray)this.pages).put(position, fragment);
                Log.d("KnockoutCupFrag", "InstantiateItem " + fragment.A + ", " + position);
                return fragment;
            default:
                return super.instantiateItem(container, position);
        }
    }
}
