/*
 * Holds the content drawn in one slot, in one of two forms fixed by the constructor used. The
 * five-argument constructor sets kind 0, and invoke then draws TabComposables.TitleSection from
 * the stored title, checked flag, action and tab-selected callback. The six-argument constructor
 * sets kind 1, and invoke passes the fields to ButtonsKt.Button. The payload and modifier fields
 * are shared untyped slots whose real types depend on kind, so each switch branch casts them back.
 */
package app.ui.tabs;

import app.lambdas.ComposerImpl;
import app.lambdas.c0_2;

import buttons.ButtonMode;
import buttons.ButtonStyle;
import app.ui.segment.ButtonsKt;

import lk.Unit;

import n1.Modifier;

import zk.Function2;

public final class DialogContent implements Function2 {
    // 0 renders the title section, 1 renders a button
    public final int kind;
    public final String title;
    public final boolean checked;
    public final boolean enabled;
    /**
     * A ButtonMode for kind 1, or the TitleSection Function0 action for kind 0; the cast in invoke
     * only succeeds when the contents match kind.
     */
    public final Object payload;
    /**
     * The button Modifier for kind 1, or the tab-selected Function3 for kind 0.
     */
    public final Object modifier;

    /**
     * changedFlags is not stored, and invoke always passes c0_2.C(1) to the button.
     */
    public DialogContent(String title, ButtonMode buttonMode, Modifier modifier, boolean enabled, boolean checked, int changedFlags) {
        this.kind = 1;
        ButtonStyle style = ButtonStyle.FILLED;
        this.title = title;
        this.payload = buttonMode;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kindValue = this.kind;
        Unit unit = Unit.INSTANCE;
        Object modifier = this.modifier;
        Object payload = this.payload;
        switch (kindValue) {
            case 0:
                zk.Function0 action = (zk.Function0) payload;
                zk.Function3 tabSelectedAction = (zk.Function3) modifier;
                ComposerImpl composer = (ComposerImpl) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                // The second argument is false only when the low two bits of the flags equal 2, so
                // flags 2 give false and flags 3 give true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // Both branches call V with their own key before the shared p(false), so the V
                    // and p calls stay paired whether or not the title is drawn.
                    if (this.enabled) {
                        composer.V(386090946);
                        TabComposables.TitleSection(this.title, this.checked, null, action, tabSelectedAction, composer, 0, 4);
                    } else {
                        composer.V(384257172);
                    }
                    composer.p(false);
                } else {
                    composer.Q();
                }
                break;
            default:
                ButtonMode mode = (ButtonMode) payload;
                ButtonStyle style = ButtonStyle.FILLED;
                Modifier buttonModifier = (Modifier) modifier;
                ComposerImpl buttonComposer = (ComposerImpl) composerObj;
                ((Integer) flagsObj).getClass();
                ButtonsKt.Button(this.title, mode, buttonModifier, this.enabled, this.checked, buttonComposer, c0_2.C(1));
                break;
        }
        return unit;
    }

    public DialogContent(boolean enabled, String title, boolean checked, zk.Function0 action, zk.Function3 tabSelectedAction) {
        this.kind = 0;
        this.enabled = enabled;
        this.title = title;
        this.checked = checked;
        this.payload = action;
        this.modifier = tabSelectedAction;
    }
}
