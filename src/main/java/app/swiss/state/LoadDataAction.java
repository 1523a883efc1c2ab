/*
 * Action that asks for a tournament to be loaded by its id. onAction passes this action, together
 * with the view model, into the s_2 block it starts for this case.
 */
package app.swiss.state;

import cl.ViewAction;

public final class LoadDataAction extends ViewAction {

    public final long idTournoi;

    public LoadDataAction(long idTournoi) {
        this.idTournoi = idTournoi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadDataAction)) return false;
        LoadDataAction action = (LoadDataAction) other;
        // Equality and hash both rest only on idTournoi, so two requests for the same id are
        // equal.
        return idTournoi == action.idTournoi;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(idTournoi);
    }

    @Override
    public String toString() {
        return "LoadData(idTournoi=" + idTournoi + ")";
    }
}
