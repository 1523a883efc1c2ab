/*
 * Carries fields for AdTaskRunner.run; when resumed, q stores the incoming value in flags, sets
 * the top bit of anchor and calls run again with itself.
 */
package app.ads3;

public final class TaskContinuation extends rk.c_2 {
    public int anchor;
    public int count;
    public int index;
    public Object flags;
    public t1.c_2 pending;
    public Object[] slots;
    public final AdTaskRunner runner;

    public TaskContinuation(AdTaskRunner adTaskRunner, rk.c_2 continuation) {
        super(continuation);
        this.runner = adTaskRunner;
    }

    @Override
    public final Object q(Object obj) {
        this.flags = obj;
        this.anchor |= Integer.MIN_VALUE;
        return this.runner.run(null, this);
    }
}
