/*
 * Callback with three variants chosen by type. Each passes its scope argument to al.l.f, sends one
 * DialogMessage to the LogTracker if one is present, and returns a new NewCompetitionViewModel.
 */
package app.player;

import ads.LogTracker;
import dialogs.DialogMessage;
import dialogs.DialogType;

public final class ResumeEffectCallback implements zk.c_2 {
    public final int type;
    /**
     * May be null; nothing is then tracked, but a view model is still returned.
     */
    public final LogTracker listener;

    public ResumeEffectCallback(LogTracker logTracker, int i) {
        this.type = i;
        this.listener = logTracker;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.type) {
            case 0:
                k5.c_2 lifecycleResumeScope = (k5.c_2) obj;
                al.l.f(lifecycleResumeScope, "$this$LifecycleResumeEffect");
                LogTracker logTracker = this.listener;
                if (logTracker != null) {
                    // Type 0 tracks carte_sd_requise, type 1 tracks supprimer_joueur, and every
                    // other type tracks achat_valide.
                    LogTracker.track(logTracker, new DialogMessage(DialogType.carte_sd_requise, null, 6));
                }
                // A new instance is created on every call; none is reused.
                return new NewCompetitionViewModel();
            case 1:
                k5.c_2 lifecycleResumeScope2 = (k5.c_2) obj;
                al.l.f(lifecycleResumeScope2, "$this$LifecycleResumeEffect");
                LogTracker logTracker2 = this.listener;
                if (logTracker2 != null) {
                    LogTracker.track(logTracker2, new DialogMessage(DialogType.supprimer_joueur, null, 6));
                }
                return new NewCompetitionViewModel();
            default:
                k5.c_2 lifecycleResumeScope3 = (k5.c_2) obj;
                al.l.f(lifecycleResumeScope3, "$this$LifecycleResumeEffect");
                LogTracker logTracker3 = this.listener;
                if (logTracker3 != null) {
                    LogTracker.track(logTracker3, new DialogMessage(DialogType.achat_valide, null, 6));
                }
                return new NewCompetitionViewModel();
        }
    }
}
