/*
 * Deferred service lookup for a BaseDialogFragment. serviceId 0 resolves a LogTracker and any
 * other id resolves an AdsManager, each through wh.l.i(owner) with the class token from
 * Reflection.a. Resolution happens only when provide is called.
 */
package app.dialog;

import functions.Action;
import runtime.Reflection;
import ads.AdsManager;
import ads.LogTracker;

public final class ServiceProvider implements Action {
    public final int serviceId;
    public final BaseDialogFragment owner;

    public ServiceProvider(BaseDialogFragment owner, int serviceId) {

        this.serviceId = serviceId;
        this.owner = owner;
    }

    @Override
    public final Object provide() {
        switch (serviceId) {
            case 0: {
                return wh.l.i(owner).a(Reflection.a(LogTracker.class), null, null);
            }

            default: {
                return wh.l.i(owner).a(Reflection.a(AdsManager.class), null, null);
            }
        }
    }
}
