/*
 * Event that asks the home view model to check billing for one home activity. equals and hashCode
 * defer to the activity's own methods, and a null activity makes both throw NullPointerException.
 */
package app.ads2;

import app.common.AccueilEvent;

import zbr.pedro.panotournament.AccueilAct;

public final class CheckBillingStatus extends AccueilEvent {

    public final AccueilAct activity;

    public CheckBillingStatus(AccueilAct accueilAct) {
        this.activity = accueilAct;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CheckBillingStatus)) return false;
        CheckBillingStatus other = (CheckBillingStatus) object;
        
        if (!this.activity.equals(other.activity)) return false;
        return true;
    }

    public final int hashCode() {
        return this.activity.hashCode();
    }

    public final String toString() {
        return "CheckBillingStatus(activity=" + this.activity + ")";
    }
}
