/*
 * Packs several unrelated callback and helper roles into one class, with the int kind and the
 * untyped source and delegate slots deciding how each method casts and forwards. Dedicated
 * constructors set kind 1 (a String for getText), 2 (a CardView for setContentPadding), 3 (a
 * SparseIntArray with a default lookup), 5 (an observer plus a handle holder) and 8 (a function
 * plus a ConcurrentHashMap cache for fetchCached). The three-argument constructor accepts any
 * kind. The result and handle callbacks switch on kind: 4 forwards to delegate or attaches into
 * source, 5 works through the holder and the observer, and anything else treats source as the
 * target. The boundary methods expect source to be a CharSequence and delegate a ChampStep, and a
 * method called on an instance whose slots hold other types fails at its cast.
 */
package ui.transition;

import android.graphics.Rect;
import android.util.SparseIntArray;

import androidx.cardview.widget.CardView;

import ba.RegistrationMapper;

import c3.ChampStep;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import mk.CollectionUtil;

import oj.ResultEvent;
import oj.RankingZone;

import u6.Match;

import zj.HandleSlot;

import zl.CacheEntry;
import zl.ParameterizedCache;
import zl.TypeKey;

public final class DelegatingCallback implements Match, RankingZone, oj.CompletionCallback, z2.TextBoundaryNavigator, ResultEvent, ParameterizedCache {
    // Selects which role this instance plays and how source and delegate are used.
    public final int kind;
    /**
     * Mutable and untyped; what it must hold depends on which methods will be called, not only on
     * kind.
     */
    public Object source;
    public Object delegate;

    public DelegatingCallback(int kind, Object source, Object delegate) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    /**
     * Only kind 3 fills the slots; any other kind leaves both source and delegate null.
     */
    public DelegatingCallback(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                tc.DefaultLookup defaults = tc.DefaultLookup.DEFAULT;
                this.source = new SparseIntArray();
                this.delegate = defaults;
                return;
            default:
                return;
        }
    }

    /**
     * Kind 1 stores only the text, leaving delegate null.
     */
    public DelegatingCallback(String str) {
        this.kind = 1;
        this.source = str;
    }

    /**
     * Kind 5 stores the observer in source and the holder in delegate, the pair that onError,
     * onComplete and dispatchTo use.
     */
    public DelegatingCallback(xj.Upstream upstream, oj.CompletionCallback callback, tj.HandleHolder handleHolder) {
        this.kind = 5;
        this.source = callback;
        this.delegate = handleHolder;
    }

    /**
     * Kind 8 keeps the factory function in source and a map from Java class to CacheEntry in
     * delegate, both of which fetchCached reads.
     */
    public DelegatingCallback(zk.TwoArgFunction factory) {
        this.kind = 8;
        this.source = factory;
        this.delegate = new ConcurrentHashMap();
    }

    /**
     * Kind 2 sets only delegate, which setContentPadding reads.
     */
    public DelegatingCallback(CardView cardView) {
        this.kind = 2;
        this.delegate = cardView;
    }

    @Override
    public final void onComplete() {
        // Only kind 5 completes the stored observer; every other kind, including 4, completes
        // source as a ResultEvent.
        switch (this.kind) {
            case 5:
                ((oj.CompletionCallback) this.source).onComplete();
                return;
            default:
                ((ResultEvent) this.source).onComplete();
                return;
        }
    }

    @Override
    public int findNextNonWhitespace(int i) {
        // Steps forward through boundaries until one lands on a non-whitespace character. For
        // example, in "a  b" starting at 0 with boundaries 1, 2 and 3, the characters are space,
        // space and 'b', so the result is 3.
        CharSequence charSequence = (CharSequence) this.source;
        ChampStep it = (ChampStep) this.delegate;
        int j;
        do {
            j = it.nextBoundary(i);
            i = j;
            // A boundary of -1 or one equal to the text length ends the search with -1, and this
            // check runs before charAt so the end position is never indexed.
            if (j != -1 && j != charSequence.length()) {
            } else {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(j)));
        return j;
    }

    @Override
    public int findNextNonWhitespaceStrict(int i) {
        // Walks backwards with previousBoundary and tests the character at the boundary. For
        // example, in "a b" from 3, a boundary of 2 holds 'b', so 2 is returned.
        CharSequence charSequence = (CharSequence) this.source;
        ChampStep it = (ChampStep) this.delegate;
        do {
            i = it.previousBoundary(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(i)));
        return i;
    }

    @Override
    public int findPrevNonWhitespace(int i) {
        // Walks backwards but tests the character before the boundary, so a boundary of 0 has
        // nothing to test and yields -1. For example, in "ab  " from 4, boundary 3 sees a space
        // and boundary 2 sees 'b', so the result is 2.
        ChampStep it = (ChampStep) this.delegate;
        do {
            i = it.previousBoundary(i);
            if (i == -1 || i == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.source).charAt(i - 1)));
        return i;
    }

    @Override
    public int findPrevNonWhitespaceStrict(int i) {
        // Walks forward and tests the character before each boundary; -1 from nextBoundary ends
        // the search.
        ChampStep it = (ChampStep) this.delegate;
        do {
            i = it.nextBoundary(i);
            if (i == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.source).charAt(i - 1)));
        return i;
    }

    @Override
    public Object fetchCached(gl.ClassRef classRef, ArrayList arrayList) {
        // The per-class entry is created with putIfAbsent, so concurrent callers share one
        // CacheEntry and a thread that loses the race adopts the winner's entry.
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.delegate;
        Class javaClass = RegistrationMapper.javaClassOf(classRef);
        Object entry = concurrentHashMap.get(javaClass);
        if (entry == null) {
            entry = new CacheEntry();
            Object putIfAbsent = concurrentHashMap.putIfAbsent(javaClass, entry);
            if (putIfAbsent != null) {
                entry = putIfAbsent;
            }
        }
        CacheEntry cacheEntry = (CacheEntry) entry;
        // Builds the lookup key as a list holding a new TypeKey made from each argument, so a hit
        // depends on element-wise list equality and TypeKey's equality.
        ArrayList keys = new ArrayList<>(CollectionUtil.sizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        // Each element of the list must be a TypeKey, or the cast fails.
        while (i < size) {
            Object next = arrayList.get(i);
            i++;
            TypeKey typeKey = (TypeKey) next;
            keys.add(new TypeKey(typeKey));
        }
        ConcurrentHashMap results = cacheEntry.entries;
        Object cached = results.get(keys);
        // On a miss the factory receives the original classRef and list. Any Throwable is passed
        // to a.Results.failure and that result is stored like a normal one, so the same keys never
        // invoke the factory again.
        if (cached == null) {
            Object result;
            try {
                result = (app.binding.ValueSerializer) ((zk.TwoArgFunction) this.source).invoke(classRef, arrayList);
            } catch (Throwable error) {
                result = a.Results.failure(error);
            }
            lk.Outcome outcome = new lk.Outcome(result);
            // If another thread stored a result first, its Outcome is kept and returned and this
            // one is dropped, so concurrent misses may run the factory more than once while a
            // single result wins.
            cached = results.putIfAbsent(keys, outcome);
            if (cached == null) {
                cached = outcome;
            }
        }
        return ((lk.Outcome) cached).value;
    }

    @Override
    public void onError(Throwable error) {
        // Kind 4 forwards the error to delegate, kind 5 turns it into completion of its observer,
        // and other kinds forward it to source.
        switch (this.kind) {
            case 4:
                ((RankingZone) this.delegate).onError(error);
                return;
            case 5:
                oj.CompletionCallback observer = (oj.CompletionCallback) this.source;
                try {
                    // The holder is set to the empty handle before the observer completes.
                    tj.EmptyHandle empty = tj.EmptyHandle.INSTANCE;
                    ((tj.HandleHolder) this.delegate).update(empty);
                    observer.onComplete();
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable cause) {
                    // A NullPointerException passes through unchanged; any other Throwable is
                    // reported and then rethrown inside a NullPointerException with it as the
                    // cause, because onError declares no checked exceptions.
                    android.support.v4.media.session.a_2.o(cause);
                    pa.ErrorReporter.report(cause);
                    NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    wrapped.initCause(cause);
                    throw wrapped;
                }
            default:
                ((ResultEvent) this.source).onError(error);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 4 forwards to delegate; every other kind treats source as a ResultEvent.
        switch (this.kind) {
            case 4:
                ((RankingZone) this.delegate).onSuccess(obj);
                return;
            default:
                ((ResultEvent) this.source).onSuccess(obj);
                return;
        }
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        // Records the four values on the card, then passes each side plus the matching side of the
        // card's rect to CardView.a; for example, left 8 with a rect left of 4 passes 12.
        CardView cardView = (CardView) this.delegate;
        cardView.d.set(left, top, right, bottom);
        Rect rect = cardView.c;
        CardView.a(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    @Override
    public void applyTo(u6.BindTarget target) {
        // delegate must be an Object[], which only the three-argument constructor can supply.
        t9.ArgumentBinder.bind(target, (Object[]) this.delegate);
    }

    @Override
    public String getText() {
        // Holds the text only for the String constructor; other constructors leave it null or set
        // something else.
        return (String) this.source;
    }

    @Override
    public void dispatchTo(qj.SubscriptionHandle handle) {
        // Kind 4 attaches the handle into the container in source, kind 5 updates the same holder
        // that onError clears, and other kinds replace the handle in the HandleSlot in delegate.
        switch (this.kind) {
            case 4:
                tj.Handles.attachTo((bk.HandleContainer) this.source, handle);
                return;
            case 5:
                tj.HandleHolder holder = (tj.HandleHolder) this.delegate;
                holder.update(handle);
                return;
            default:
                HandleSlot slot = (HandleSlot) this.delegate;
                tj.Handles.replaceIn(slot, handle);
                return;
        }
    }
}
