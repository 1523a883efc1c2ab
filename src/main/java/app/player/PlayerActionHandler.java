/*
 * Holds the arguments for one of two calls chosen by type: type 0 calls
 * EditPlayerEvent.showPlayerDialog and type 1 calls ButtonsKt.SegmentedButtonRow. Each call gets
 * the stored arguments plus the object passed to k as p0.
 */
package app.player;

import app.ui.segment.ButtonsKt;
import app.ui.segment.SegmentedButtonStyle;
import java.util.List;

public final class PlayerActionHandler implements zk.e_2 {
    public final int type;
    public final Object first;
    /**
     * Typed as Enum so it can hold either an EditMode or a SegmentedButtonStyle, which must
     * therefore be an enum.
     */
    public final Enum second;
    public final Object third;
    public final n1.p_2 modifier;
    public final int changed;
    public final int defaults;

    public PlayerActionHandler(List items, SegmentedButtonStyle style, zk.c_2 onSelect, n1.p_2 modifier, int changed, int defaults) {
        this.type = 1;
        this.first = items;
        this.second = style;
        this.third = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PlayerActionHandler(n1.p_2 modifier, zk.a_2 onClick, EditMode mode, EditPlayerViewModel viewModel, int changed, int defaults) {
        this.type = 0;
        this.modifier = modifier;
        this.first = onClick;
        this.second = mode;
        this.third = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        switch (this.type) {
            case 0:
                zk.a_2 onClick = (zk.a_2) this.first;
                EditMode mode = (EditMode) this.second;
                EditPlayerViewModel dialogEditPlayerViewModel = (EditPlayerViewModel) this.third;
                b1.s_2 composer = (b1.s_2) p0;
                ((Integer) p1).intValue();
                // Sets bit 0 of changed before passing it through b1.c0_2.C; e.g. changed 6
                // becomes 7.
                int updatedChanged = b1.c0_2.C(this.changed | 1);
                EditPlayerEvent.showPlayerDialog(this.modifier, onClick, mode, dialogEditPlayerViewModel, composer, updatedChanged, this.defaults);
                break;
            default:
                // Same steps for type 1, with items, style and onSelect held in the first three
                // slots.
                List items = (List) this.first;
                SegmentedButtonStyle style = (SegmentedButtonStyle) this.second;
                zk.c_2 onSelect = (zk.c_2) this.third;
                b1.s_2 composer2 = (b1.s_2) p0;
                ((Integer) p1).intValue();
                int updatedChanged2 = b1.c0_2.C(this.changed | 1);
                ButtonsKt.SegmentedButtonRow(items, style, onSelect, this.modifier, composer2, updatedChanged2, this.defaults);
                break;
        }
        return lk.a0_2.a;
    }
}
