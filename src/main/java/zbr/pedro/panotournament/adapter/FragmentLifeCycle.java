/*
 * Callbacks for pausing and resuming a fragment.
 */
package zbr.pedro.panotournament.adapter;

public interface FragmentLifeCycle {

    void onPauseFragment();

    void onResumeFragment();
}
