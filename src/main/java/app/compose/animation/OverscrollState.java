/*
 * A no-argument function over a PagerNode, with the action chosen by kind. Kind 0 sends a
 * ScrollSignal on the node's channel, and any other kind reports whether the node is not settled.
 */
package app.compose.animation;

public final class OverscrollState extends al.m_2 implements zk.a_2 {
    public final PagerNode owner;
    public final int kind;

    public OverscrollState(PagerNode pagerState, int kind) {
        super(0);
        this.kind = kind;
        owner = pagerState;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                nl.w_2 sender = owner.channel;
                // A null channel means nothing is sent, and the unit value is returned either way.
                if (sender != null) {
                    sender.h(ScrollSignal.INSTANCE);
                }
                return lk.a0_2.a;
            default:
                return !owner.isSettled();
        }

    }
}
