/*
 * Pager adapter with one KnockoutCupFragment per round of a cup tournament. The constructor fixes
 * the page count from the tournament configuration, and the count never changes afterwards. Titles
 * come from StringUtils.getRoundTitle and fragments from KnockoutCupFragment.newInstance, both
 * using the 1-based round number position + 1.
 */
package app.ads2;

import android.util.Log;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import app.common.StringUtils;
import app.competition3.ConfChampionnat;
import app.results.KnockoutCupFragment;

import g5.n0_2;
import g5.s0_2;
import g5.x_2;

import zbr.pedro.panotournament.presentation.CupManager;

public final class CupPagerAdapter extends s0_2 {
    
    public final int count;
    
    
    public final SparseArray<x_2> pages;
    public final CupManager manager;

    
    /**
     * Passed to getRoundTitle for the titles, while manager supplies the configuration; both come
     * from the constructor and may be the same object.
     */
    public final CupManager cupManager;

    public CupPagerAdapter(CupManager cupManager, n0_2 fragmentManager, CupManager cupManager2) {
        super(fragmentManager);
        this.pages = new SparseArray<>();
        this.manager = cupManager;

        ConfChampionnat config = cupManager.getConfig();
        int game = config.getTeamCount(true);
        int typeTournoi = config.typeTournoi;

        // One page per round: league matchdays or knockout rounds
        if (typeTournoi != 1) {
            // Type 2 gives log2(teams) truncated by the int cast; for example 12 teams give 3.58,
            // which becomes 3. Any type other than 1 or 2 gives 0 pages.
            if (typeTournoi != 2) {
                game = 0;
            } else {
                game = (int) (Math.log(game) / Math.log(2));
            }
        } else if (config.homeAndAway == 0) {
            // A single round robin gives n - 1 rounds for an even n and n for an odd n, so 7 teams
            // give 7. Home and away doubles that, so 8 teams give 14.
            if (game % 2 == 0) game--;
        } else {
            if (game % 2 == 0) {

                game--;
                game *= 2;
            } else {

                game *= 2;
            }
        }



        // Adds one page only when hasExtraRound is Boolean.TRUE.
        if (al.l.a(config.hasExtraRound, Boolean.TRUE)) {
            game++;
        }

        this.count = game;
        this.cupManager = cupManager2;
    }

    @Override
    public void a(ViewPager viewPager, int position, Object obj) {

        this.pages.remove(position);
        super.a(viewPager, position, obj);
    }

    @Override
    public int c() {
        return this.count;
    }

    @Override
    public CharSequence d(int position) {

        int stable = CupManager.$stable;

        ConfChampionnat tournament = this.manager.getConfig();
        int round = position + 1;
        return StringUtils.getRoundTitle(this.cupManager, tournament, round, round);
    }

    @Override
    public Object e(ViewPager viewPager, int position) {
        Object instantiateItem = super.e(viewPager, position);
        this.pages.put(position, (KnockoutCupFragment) instantiateItem);

        String str = "CupManagerAct";

        StringBuilder append = new StringBuilder("InstantiateItem ").append(((KnockoutCupFragment) instantiateItem).A);

        Log.d(str, append.append(", ").append(position).toString());
        return instantiateItem;
    }

    @Override
    public x_2 k(int position) {

        KnockoutCupFragment newInstance = KnockoutCupFragment.newInstance(position + 1);
        return newInstance;
    }
}
