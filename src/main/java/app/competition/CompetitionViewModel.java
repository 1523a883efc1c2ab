package app.competition;

import androidx.lifecycle.b1_2;

public final class CompetitionViewModel extends b1_2 {
    public final mk.j_2 events = new mk.j_2();
    public int count;
    public boolean changed;


    /**
     * Adds nb to count, so a negative nb lowers it. There is no bound check.
     */
    public final void increaseCount(int nb) {
        this.count += nb;
    }
}
