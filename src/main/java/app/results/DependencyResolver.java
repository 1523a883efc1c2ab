/*
 * Resolves one of three dependencies for a TableLeagueFragment, chosen by kind: 0 asks for
 * RequestBridge, 1 for ScoreRepositoryMarker, and every other value for PageSource.
 */
package app.results;

import al.x_2;

import app.net.PageSource;
import app.net.RequestBridge;
import app.net.ScoreRepositoryMarker;

import wh.l;

import zk.a_2;

// Looks up one of three dependencies for the fragment, picked by kind
public final class DependencyResolver implements a_2 {
    public final int kind;
    public final TableLeagueFragment fragment;

    public DependencyResolver(TableLeagueFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // Each branch passes a class token and two nulls; a kind of 2 or -1 both land on the
        // PageSource branch.
        switch (this.kind) {
            case 0:
                return l.i(this.fragment).a(x_2.a(RequestBridge.class), null, null);
            case 1:
                return l.i(this.fragment).a(x_2.a(ScoreRepositoryMarker.class), null, null);
            default:
                return l.i(this.fragment).a(x_2.a(PageSource.class), null, null);
        }
    }
}
