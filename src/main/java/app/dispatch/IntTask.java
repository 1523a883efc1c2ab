/*
 * Hands one int to a target chosen by opcode. Opcodes 0 to 3 cast the target to a specific type
 * and call its handler, and any other opcode treats the target as an IntConsumer.
 */
package app.dispatch;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.function.IntConsumer;

/** Runnable that passes an int value to one of several targets, selected by opcode. */
public final class IntTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final int value;

    /**
     * The arguments come in the order target, value, opcode; if the target's type does not match
     * the opcode, run() throws ClassCastException.
     */
    public IntTask(Object target, int value, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: ((CompetitionConfig) target).applyCode(value); break;
            case 1: com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) target, value); break;
            case 2: com.applovin.impl.sdk.i.b((com.applovin.impl.sdk.i.a_2) target, value); break;
            case 3: MaxAdPlacer.a((MaxAdPlacer) target, value); break;
            default: ((IntConsumer) target).accept(value); break;
        }
    }
}
