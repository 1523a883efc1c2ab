/*
 * Restarts one of two composables with the arguments captured when it was built: kind 0 calls
 * TournamentScreensKt.DeleteConfirmDialog again and kind 1 calls TabComposables.TitleSection
 * again. The constructor that is used fixes kind and the types stored in slot and payload. invoke
 * casts those two fields back on the same basis.
 */
package app.playerdetails;

import ads.LogTracker;

import base.Unit;

import functions.Action;
import functions.ComposableContent;
import functions.ComposableFunction2;

import runtime.ComposeHelpers;
import runtime.Composer;

import app.ui.tabs.TabComposables;

import ui.Modifier;

public final class DialogLambda implements ComposableFunction2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the
     * TitleSection case.
     */
    public final int kind;
    public final String text;
    public final boolean flag;
    /**
     * Holds the confirm Action for kind 0 and a Modifier for kind 1; payload holds a LogTracker or
     * a ComposableContent in the same way.
     */
    public final Object slot;
    public final Action action;
    public final Object payload;
    public final int changed;
    public final int defaults;

    public DialogLambda(String text, boolean flag, Modifier slot, Action action, ComposableContent payload, int changed, int defaults) {
        kind = 1;
        this.text = text;
        this.flag = flag;
        this.slot = slot;
        this.action = action;
        this.payload = payload;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Action onConfirmDelete = (Action) this.slot;
                    LogTracker tracker = (LogTracker) this.payload;
                    Composer composer = (Composer) obj;
                    // Bit 0 is ORed into the caller's original flags before they are passed on,
                    // and the kind 1 branch does the same; the other parameter slots keep the
                    // values of the first call.
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    TournamentScreensKt.DeleteConfirmDialog(text, this.flag, action, onConfirmDelete, tracker, composer, updatedChanged, defaults);
                    break;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.slot;
                    ComposableContent content = (ComposableContent) this.payload;
                    Composer composer = (Composer) obj;
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    TabComposables.TitleSection(text, this.flag, modifier, action, content, composer, updatedChanged, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * DeleteConfirmDialog's restart scope uses this constructor; payload is null here when that
     * call took the default for its tracker.
     */
    public DialogLambda(String text, boolean flag, Action action, Action slot, LogTracker payload, int changed, int defaults) {
        kind = 0;
        this.text = text;
        this.flag = flag;
        this.action = action;
        this.slot = slot;
        this.payload = payload;
        this.changed = changed;
        this.defaults = defaults;
    }
}
