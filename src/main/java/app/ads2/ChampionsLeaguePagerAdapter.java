/*
 * Pager adapter for a league-style competition screen. Its pages depend on the manager's
 * ConfChampionnat: an optional pots page, a table page, then a calendar or knockout pages. The
 * constructor fills titles in page order and sets count, d reads the titles by position, and k
 * creates the fragment for a position. e and a keep the pages map in step with the fragments
 * currently instantiated.
 */
package app.ads2;

import android.util.Log;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import app.competition3.ConfChampionnat;
import app.results.ComposeHostFragment;
import app.results.KnockoutCupFragment;
import app.results.ResultsLeagueFragment;
import app.results.TableLeagueFragment;

import g5.n0_2;
import g5.s0_2;
import g5.x_2;

import java.util.ArrayList;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager;

public final class ChampionsLeaguePagerAdapter extends s0_2 {
    
    /**
     * The page total reported by c(). Only the no-playoff branch of the constructor sets it, so
     * with playoffs it stays 0 unless assigned later.
     */
    public int count;
    /**
     * Added to the knockout round index in k; nothing in this class sets it, so it starts at 0.
     */
    public int potOffset;
    public int leagueOffset;
    
    public final SparseArray<x_2> pages;
    public final ArrayList<CharSequence> titles;
    public final ChampionsLeagueManager manager;

    public ChampionsLeaguePagerAdapter(ChampionsLeagueManager championsLeagueManager, n0_2 fragmentManager) {
        super(fragmentManager);
        this.pages = new SparseArray<>();
        this.titles = new ArrayList<>();
        this.manager = championsLeagueManager;
        // Its field a becomes 1 when pots exist and is added to the page count, which shifts every
        // later page by one.
        al.u_2 potPages = new al.u_2();
        if (championsLeagueManager.getConfig().hasPots()) {
            String string = championsLeagueManager.getString(R.string.pots);
            this.titles.add(string);
            potPages.a = 1;
        }
        String string2;
        if (championsLeagueManager.getConfig().isSwissFormat()) {
            string2 = this.manager.getString(R.string.tournament_manager);
        } else {
            string2 = this.manager.getString(R.string.poules_manager);
        }
        ArrayList<CharSequence> arrayList = this.titles;
        al.l.c(string2);
        arrayList.add(string2);

        if (!championsLeagueManager.getConfig().withPlayoffs) {

            // Example: pots and no playoffs give the titles pots, manager and calendar, and a
            // count of 1 + 2 = 3.
            this.count = potPages.a + 2;
            ArrayList<CharSequence> arrayList2 = this.titles;
            String string4 = this.manager.getString(R.string.calendrier);
            arrayList2.add(string4);
        } else {

            // With playoffs, no calendar title is added and count is not set here; the adapter,
            // the manager and potPages go to ll.z_2.B inside an androidx.lifecycle.l0_2 built with
            // selector 5.
            ll.z_2.B(new androidx.lifecycle.l0_2(this, championsLeagueManager, potPages, null, 5));
        }
    }

    @Override
    public void a(ViewPager viewPager, int position, Object obj) {

        // Drops the cached page before the parent runs, so pages holds only positions that are
        // currently instantiated.
        this.pages.remove(position);
        super.a(viewPager, position, obj);
    }

    @Override
    public int c() {
        return this.count;
    }

    @Override
    public CharSequence d(int position) {
        // position must be below the size of titles, or get throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    @Override
    public Object e(ViewPager viewPager, int position) {
        Object instantiateItem = super.e(viewPager, position);
        this.pages.put(position, (x_2) instantiateItem);

        Log.d("C1_ManagerAct", "InstantiateItem " + ((x_2) instantiateItem).A + ", " + position);
        return instantiateItem;
    }

    @Override
    public x_2 k(int position) {

        BaseViewModel viewModel = this.manager;
        Object obj = null;

        ConfChampionnat league = viewModel.getConfig();

        // Page order follows the titles: with pots, page 0 is the pots page and page 1 the table;
        // without pots, the table is page 0.
        if (league.hasPots()) {
            if (position == 0) {

                Log.d("PotFrag", "New instance");
                obj = new ComposeHostFragment();
            } else if (position != 1) {

                if (viewModel.getConfig().withPlayoffs) {
                    // Example: pots, playoffs, potOffset 0 and position 3 ask for knockout index
                    // 1; without pots, position 3 would give index 2.
                    obj = KnockoutCupFragment.newInstance((position - 2) + this.potOffset);
                } else {
                    obj = new ResultsLeagueFragment();
                }
            } else {

                Log.d("TableLeagueFrag", "New instance");
                obj = new TableLeagueFragment();
            }
        } else {
            if (position == 0) {

                Log.d("TableLeagueFrag", "New instance");
                obj = new TableLeagueFragment();
            } else {

                if (viewModel.getConfig().withPlayoffs) {
                    obj = KnockoutCupFragment.newInstance((position - 1) + this.potOffset);
                } else {
                    obj = new ResultsLeagueFragment();
                }
            }
        }

        return (x_2) obj;
    }
}
