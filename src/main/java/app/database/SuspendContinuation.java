/*
 * Continuation frame used by DatabasePatcher.applyPatch to keep state across a suspension. Its
 * public fields give applyPatch somewhere to store progress such as a label, an iterator, an index
 * and a Stopwatch. invokeSuspend resumes the work by storing the incoming result and calling
 * applyPatch again with this same frame.
 */
package app.database;

import coroutines.ContinuationStep;

import java.util.Iterator;

import timing.Stopwatch;

public final class SuspendContinuation extends ContinuationStep {
    public final DatabasePatcher databasePatcher;
    public Object result;
    public int flags;
    public int label;
    public Stopwatch sequence;
    public Iterator iterator;
    public int index;

    public SuspendContinuation(DatabasePatcher patcher, ContinuationStep completion) {
        super(completion);
        this.databasePatcher = patcher;
    }

    // Reprend l'application du patch avec le résultat de l'étape suspendue
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit of flags and leaves the lower bits
        // as they were, so applyPatch can tell a resumed call apart while the rest of flags stays
        // intact.
        this.flags |= Integer.MIN_VALUE;
        return this.databasePatcher.applyPatch(this);
    }
}
