/*
 * Restart block for IconTextButton: it keeps the arguments of one call and, when invoked with a
 * composer, calls ButtonsKt.IconTextButton again with them.
 */
package app.ui.segment;

import alignment.ContentAlignment;

import core.Unit;

import functions.Function0;
import functions.Function2;

import image.IconPainter;

import runtime.ChangedFlags;
import runtime.ComposeContext;

import ui.Modifier;

public final class SegmentedButtonAction implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final IconPainter icon;
    public final ContentAlignment alignment;
    public final boolean enabled;

    public SegmentedButtonAction(Function0 onClick, Modifier modifier, IconPainter icon, ContentAlignment alignment, boolean enabled, int flags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.alignment = alignment;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object $composer, Object p2) {
        ComposeContext $composer1 = (ComposeContext) $composer;
        ((Integer) p2).getClass();
        // The replay uses flags derived from 1, the bit 0 that IconTextButton's skip test reads,
        // instead of the change flags of the original call.
        int $changed = ChangedFlags.updateChangedFlags(1);
        ButtonsKt.IconTextButton(this.onClick, this.modifier, this.icon, this.alignment, this.enabled, $composer1, $changed);
        return Unit.INSTANCE;
    }
}
