/*
 * Action that carries a tournament configuration the caller already has. onAction stores it as the
 * data state, groups its players into pots and sends a CompetitionEvent. Equality and hashing
 * follow the wrapped configuration.
 */
package app.swiss.state;

import al.l;

import cl.ViewAction;

import app.competition3.ConfChampionnat;

public final class LoadLocalDataAction extends ViewAction {

    public final ConfChampionnat confChampionnat;

    public LoadLocalDataAction(ConfChampionnat confChampionnat) {
        l.f(confChampionnat, "confChampionnat");
        this.confChampionnat = confChampionnat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadLocalDataAction)) return false;
        LoadLocalDataAction action = (LoadLocalDataAction) other;
        if (!l.a(confChampionnat, action.confChampionnat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls confChampionnat.hashCode directly, so this field must not be null.
        return confChampionnat.hashCode();
    }

    @Override
    public String toString() {
        return "LoadLocalData(confChampionnat=" + confChampionnat + ")";
    }
}
