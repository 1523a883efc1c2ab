/*
 * Composable content for the inside of a labeled button. When invoked with a row scope, a composer
 * and change flags, it reads the current focus state and draws the label through ButtonsKt.Button,
 * passing that focus value as the selected flag, so focus changes the label's colour.
 */
package app.ui.segment;

import core.Unit;

import functions.Function3;

import internal.Intrinsics;

import layout.RowScope;

import runtime.ComposeContext;
import app.lambdas.MutableStateHolder;
import runtime.SnapshotState;

public final class ButtonRowContent implements Function3 {
    public final String text;
    public final CompetitionConfig type;
    public final boolean enabled;
    public final SnapshotState state;

    public ButtonRowContent(String text, CompetitionConfig type, boolean enabled, MutableStateHolder state) {
        ButtonStyle style = ButtonStyle.FILLED;
        this.text = text;
        this.type = type;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver0, Object p1, Object p2) {
        ButtonStyle style = ButtonStyle.FILLED;
        RowScope $this$Button = (RowScope) receiver0;
        ComposeContext $composer = (ComposeContext) p1;
        int $changed = ((Integer) p2).intValue();
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");

        // The composer decides from bit 0 and the bits under 0x11 whether this body must run; when
        // it need not run, skip() keeps the previously emitted content.
        if ($composer.shouldRun(($changed & 1), ($changed & 0x11) != 0x10)) {
            // The state is read here at composition time, so the label is coloured from the focus
            // value that holds when this content is composed.
            boolean focused$iv = ButtonsKt.readState(state);
            ButtonsKt.Button(text, type, null, focused$iv, this.enabled, $composer, 0);
        } else {
            $composer.skip();
        }
        return Unit.INSTANCE;
    }
}
