/*
 * Bundles three collaborators passed to the constructor into final fields; apart from implementing
 * TournamentRepositoryMarker it has no behavior of its own.
 */
package app.competition2;

import app.net.MatchSource;
import app.net.PageSource;
import app.net.PouleRepository;
import app.net.TournamentRepositoryMarker;

public final class PurchaseCallbacks implements TournamentRepositoryMarker {
    public final PageSource onSuccess;
    public final MatchSource onError;
    public final PouleRepository onDisconnect;

    public PurchaseCallbacks(PageSource onSuccess, MatchSource onError, PouleRepository onDisconnect) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onDisconnect = onDisconnect;
    }
}
