/*
 * Home-screen view model that starts in AccueilState(LoadingSeries.STOP, false) and turns each
 * AccueilEvent into a CoroutineTask passed to ll.z_2.w with u0.h(this). The two handled events
 * differ in the CoroutineTask selector (17 for backup, 18 for billing) and in the other arguments.
 * For billing checks the returned job is kept in pendingJob, so a later check can call f(null) on
 * the earlier one before replacing it.
 */
package app.ads2;

import androidx.lifecycle.u0;

import app.common.AccueilEvent;
import app.coroutine.CoroutineTask;
import app.database.DatabaseHelper;
import app.dispatch2.ImageCache;
import app.dispatch2.ImageLoader;
import app.mvi.BaseStateViewModel;
import app.mvi.ResultState;
import app.status.LoadingSeries;

public final class AccueilViewModel extends BaseStateViewModel {
    public static final int $stable = 0;
    /**
     * Holds only the most recent billing-check job; it is null until the first CheckBillingStatus
     * arrives.
     */
    public ll.c0_2 pendingJob;
    public final ImageLoader tournamentRepository;
    public final ImageCache settingsRepository;
    public final DatabaseHelper billingManager;

    public AccueilViewModel(ImageLoader tournamentRepository, ImageCache settingsRepository, DatabaseHelper billingManager) {
        super(new ResultState(null, 7), new AccueilState(LoadingSeries.STOP, false));
        this.tournamentRepository = tournamentRepository;
        this.settingsRepository = settingsRepository;
        this.billingManager = billingManager;
    }

    public final void onAction(AccueilEvent event) {
        if (event instanceof BackupRequest) {
            BackupRequest backup = (BackupRequest) event;
            ll.z_2.w(u0.h(this), ll.i0_2.b, null, new CoroutineTask(this, backup, null, 17), 2);
            return;
        }
        // Only BackupRequest and CheckBillingStatus are handled; any other AccueilEvent throws
        // b8.e_2.
        if (!(event instanceof CheckBillingStatus)) {
            throw new b8.e_2();
        }
        CheckBillingStatus check = (CheckBillingStatus) event;
        ll.l1_2 job = this.pendingJob;
        if (job != null) {
            job.f(null);
        }
        this.pendingJob = ll.z_2.w(u0.h(this), null, null, new CoroutineTask(this, check, null, 18), 3);
    }
}
