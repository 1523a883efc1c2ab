/*
 * ViewModel state kept across configuration changes: an integer event queue, a running count and a
 * changed flag.
 */
package app.competition;

import androidx.lifecycle.ViewModel;

public final class CompetitionViewModel extends ViewModel {
    public final kotlin.collections.ArrayDeque<Integer> events = new kotlin.collections.ArrayDeque<>();
    public int count;
    public boolean changed;


    public final void increaseCount(int nb) {
        this.count += nb;
    }
}
