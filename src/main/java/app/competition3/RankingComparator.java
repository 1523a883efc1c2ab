/*
 * Orders objects in a mode fixed by sortKey at construction. Keys 0 and 1 cast both arguments to
 * Poule and pass nbPoints (p2 first) or position (p1 first) to y3_2.h. Any other key casts both to
 * RankEntry and puts lower ranks first.
 */
package app.competition3;

import com.google.android.gms.internal.measurement.y3_2;
import ranking.RankEntry;

import java.util.Comparator;

public final class RankingComparator implements Comparator {
    public final int sortKey;

    public RankingComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    public int compare(Object p1, Object p2) {
        switch(this.sortKey) {
            case 0:
                // nbPoints descending
                return y3_2.h(((Poule)p2).nbPoints, ((Poule)p1).nbPoints);
            case 1:
                // position ascending
                return y3_2.h(((Poule)p1).position, ((Poule)p2).position);
            default: {
                RankEntry entry = (RankEntry) p1;
                RankEntry otherEntry = (RankEntry) p2;
                return entry.rank - otherEntry.rank;
            }
        }

    }
}
