/*
 * Loading variant of UiState that wraps one LoadingSeries step. SwissViewModel sends one with
 * START when a Swiss round is requested.
 */
package app.swiss.state;

import sp.LoadingSeries;

public final class LoadingState extends UiState {

    public final LoadingSeries loading;

    public LoadingState(LoadingSeries loading) {
        this.loading = loading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        LoadingState state = (LoadingState) other;
        // Steps are compared by reference, and hashCode dereferences loading, so a null step would
        // throw there.
        return loading == state.loading;
    }

    @Override
    public int hashCode() {
        return loading.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(loading=" + loading + ")";
    }
}
