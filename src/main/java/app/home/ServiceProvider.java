/*
 * Supplies one of AccueilAct's dependencies on each call to a, chosen by index. Index 0 resolves
 * DatabaseHelper and index 1 resolves DatabasePatcher, both through the object that wh.l.i returns
 * for the activity. Any other index builds AccueilViewModel with the activity's j() and e()
 * results and that same object.
 */
package app.home;

import al.x_2;

import androidx.lifecycle.h1_2;

import app.ads2.AccueilViewModel;
import app.database.DatabaseHelper;
import app.database.DatabasePatcher;

import e.n_2;

import jn.a_2;

import m5.e_2;

import wh.l;

import zbr.pedro.panotournament.AccueilAct;

public final class ServiceProvider
    implements zk.a_2
{
    /**
     * Fixed per instance. Only 0 and 1 are singled out; every other value yields the view model.
     */
    public final int index;
    public final AccueilAct activity;
    public ServiceProvider(AccueilAct activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final Object a() {
        switch (this.index) {
            case 0: {
                final a_2 scope = l.i(this.activity);
                return scope.a(x_2.a(DatabaseHelper.class), null, null);
                
            }
            case 1: {
                final a_2 scope2 = l.i(this.activity);
                return scope2.a(x_2.a(DatabasePatcher.class), null, null);
                
            }
            default: {
                // The activity is typed as e.n_2 here only to call its j() and e().
                final n_2 activity = this.activity;
                final h1_2 viewModelStore = activity.j();
                final e_2 extras = activity.e();
                final a_2 scope3 = l.i(activity);
                return l.o(x_2.a(AccueilViewModel.class),  viewModelStore, extras, scope3);
                
            }
        }
    }
}
