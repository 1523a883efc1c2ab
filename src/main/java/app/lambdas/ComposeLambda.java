/*
 * Implements one two-argument function type whose invoke picks its behaviour from the integer id
 * fixed at construction, then casts the stored receiver to whatever that branch needs. The
 * branches form groups: snapshot change handlers (1, 2, 7) that take a set of changed objects and
 * a Snapshot; delimiter finders (3, 4) that return a start index and match length from a start
 * offset; a save-list checker (5); composable bodies (6, 8 to 18) that take a Composer and an int
 * of changed flags; an object handler (0); and a rectangle test (default). The object keeps no
 * mutable state of its own, so the effect of each call depends only on the receiver and the two
 * arguments.
 */
package app.lambdas;

import android.content.Context;
import android.graphics.RectF;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.adapter.RectMatcher;
import app.barcode.Preconditions;
import app.competition3.Match;
import app.competition3.Palmares;
import app.competition3.User;
import app.navigation2.NavEntry;
import app.paywall.PaywallScreen;
import app.player.ActionRunner;
import app.player.PlayerManagerComposables;
import app.player.PlayerManagerViewModel;
import app.pot.ui.ScreenComposable;
import app.query.TextRegions;
import app.query.TextSearch;
import app.results.TableLeagueFragment;
import app.saveable.SaveScope;
import app.saveable.SaveableRegistry;
import app.swiss.theme.Spacing;
import app.swiss.theme.TournamentTheme;
import app.tournament2.StreamCopier;
import app.tournament3.ChampionshipRules;
import app.tournament3.CollectionUtils;
import app.tournament3.ListSorting;
import app.ui.segment.SegmentedButtonItem;
import app.ui.tabs.VcmTabItem;
import app.util4.AppUtils;

import arrangement.HorizontalArrangement;
import arrangement.MaterialTheme;
import arrangement.MutableState;
import arrangement.RememberHelper;
import arrangement.RowMeasurePolicy;
import arrangement.RowPolicies;
import arrangement.SpacedArrangement;

import collection.HashedSet;
import collection.HashedSets;

import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.y3_2;

import composable.ComposableLambdas;
import composable.LambdaHolder;

import core.MatchPosition;
import core.Unit;

import coroutine.BufferedSender;
import coroutine.ChannelSender;

import errors.FailureException;

import functions.Action;
import functions.Function2;
import functions.Function22;

import geometry.Bounds;

import graphics.RectConversions;

import intrinsics.FunctionBase;
import intrinsics.Intrinsics;

import material.ComponentState;
import material.MaterialWidgets;
import material.TextComponents;
import material.Typography;
import material.TypographyLocals;

import model.CompetitionType;

import modifiers.Alignment;
import modifiers.ComposedModifier;
import modifiers.ModifierChain;
import modifiers.ModifierCompanion;
import modifiers.VerticalAlignment;

import nodes.ComposeBlock;
import nodes.ComposeKeys;
import nodes.ComposeSettings;
import nodes.ComposeStateKey;

import prefs.PreferenceNames;

import ranges.IntSpan;
import ranges.IntSteps;

import recompose.ComposeRecomposer;

import requirements.Requirements;

import rows.LabeledValueRow;

import sets.ObjectSink;
import sets.SetView;

import shimmer.ShimmerPlaceholder;

import snapshots.ChangeObserver;
import snapshots.Snapshot;
import snapshots.StateRecordOwner;

import stats.MatchStats;
import stats.TournamentCounts;

import tasks.Resumable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import zbr.pedro.panotournament.R;

public final class ComposeLambda implements Function22 {
    /**
     * Selects the branch of invoke; values 0 to 18 have their own case, and any other value falls
     * through to the rectangle test in the default branch.
     */
    public final int id;
    /**
     * Captured object that each branch casts to its own type, so a receiver that does not match
     * the id fails with a ClassCastException on the first invoke, not at construction.
     */
    public final Object receiver;

    public ComposeLambda(Object obj, int i, int i2) {
        this.id = i2;
        this.receiver = obj;
    }

    public ComposeLambda(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * Fixes the id at 5, the branch that runs this function and checks that every item in the list
     * it returns can be saved.
     */
    public ComposeLambda(Function22 function) {
        this.id = 5;
        this.receiver = (FunctionBase) function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                // The first argument is only unboxed as an Integer, so a null or non-Integer value
                // fails here before any work is done.
                b9_2 manager = (b9_2) this.receiver;
                ((Integer) obj).getClass();
                // The three instanceof checks below are independent, so an object that matches
                // more than one type is handled by each matching block in turn.
                if (obj2 instanceof ButtonMode) {
                    ButtonMode buttonMode = (ButtonMode) obj2;
                    HashedSet hashedSet = (HashedSet) manager.i;
                    // The set is created on first use and stored back on the manager, so later
                    // calls add to that same set rather than to a fresh one.
                    if (hashedSet == null) {
                        int initial = HashedSets.INITIAL;
                        hashedSet = new HashedSet();
                        manager.i = hashedSet;
                    }
                    hashedSet.plusAssign(buttonMode);
                    ((ObjectSink) manager.g).add(buttonMode);
                }
                // Handed to the manager's own e method; no other handling of the object happens in
                // this branch.
                if (obj2 instanceof RememberedHolder) {
                    manager.e((RememberedHolder) obj2);
                }
                if (obj2 instanceof RecomposeScope) {
                    ((RecomposeScope) obj2).release();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Records changed objects as pending invalidations on the recomposer and may wake
                // a waiting continuation.
                Recomposer recomposer = (Recomposer) this.receiver;
                Set set = (Set) obj;
                Snapshot snapshot = (Snapshot) obj2;
                Object continuation = null;
                // The state check, the additions to snapshotInvalidations and deriveStateLocked
                // all run under stateLock, so they see one consistent recomposer state.
                synchronized (recomposer.stateLock) {
                    // Changes are recorded only when the state compares at or above Idle; in lower
                    // states the set is ignored and no continuation is resumed.
                    if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                        HashedSet invalidations = recomposer.snapshotInvalidations;
                        // A SetView exposes its backing hash set, so its slots are read directly
                        // from the packed arrays instead of through an iterator.
                        if (set instanceof SetView) {
                            HashedSet backing = ((SetView) set).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            // Each metadata word covers eight slots, one byte per slot, and the
                            // loop visits words 0 through metadata.length minus 2; a metadata
                            // array shorter than two words means there is nothing to walk.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int group = 0;
                                // walk the occupied slots encoded in the packed metadata words
                                while (true) {
                                    long slots = metadata[group];
                                    // Skips the whole word when every byte has its high bit set
                                    // and its low bit clear, which leaves no byte below 128 and so
                                    // no occupied slot.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for every word before the last and 7 for the
                                        // last; for example, with lastIndex 1, word 0 checks 8
                                        // slots and word 1 checks 7.
                                        int count = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            // A control byte below 128 marks an occupied slot; any
                                            // other value is skipped.
                                            if ((slots & 0xffL) < 128L) {
                                                // Slot s of word g holds its element at index g
                                                // times 8 plus s, so slot 3 of word 2 is element 19.
                                                Object element = elements[(group << 3) + slot];
                                                // Objects that are not StateRecordOwner are always
                                                // kept; a StateRecordOwner is kept only if
                                                // isReadIn(1) says it was read under mask 1.
                                                if (!(element instanceof StateRecordOwner) || ((StateRecordOwner) element).isReadIn(1)) {
                                                    invalidations.add(element);
                                                }
                                            }
                                            // Shifts the next slot's control byte into the low
                                            // eight bits for the test above.
                                            slots >>= 8;
                                        }
                                        // A count below 8 means the last word was just scanned, so
                                        // the walk ends here.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    // Reached for a skipped word or a full word of 8; stops once
                                    // the last index has been handled.
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            // Applies the same mask-1 filter to an ordinary Set through its
                            // iterator.
                            for (Object element : set) {
                                if (element instanceof StateRecordOwner && !((StateRecordOwner) element).isReadIn(1)) {
                                    continue;
                                }
                                invalidations.add(element);
                            }
                        }
                        // Asks the recomposer, while the lock is still held, for a continuation to
                        // resume; a null result means nothing is waiting.
                        continuation = recomposer.deriveStateLocked();
                    }
                }
                // The resume happens after the synchronized block, so the resumed code does not
                // run while stateLock is held.
                if (continuation != null) {
                    Unit unit = Unit.INSTANCE;
                    ((Resumable) continuation).resume(unit);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Sends the whole changed set to the channel once, as soon as any element passes
                // the mask-4 filter.
                ChannelSender sender = (BufferedSender) this.receiver;
                Set set = (Set) obj;
                Snapshot snapshot = (Snapshot) obj2;
                // Uses the same packed-slot walk as branch 1, but returns right after the first
                // qualifying element instead of scanning every slot.
                if (set instanceof SetView) {
                    HashedSet backing = ((SetView) set).backing;
                    Object[] elements = backing.elements;
                    long[] metadata = backing.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        // walk the occupied slots encoded in the packed metadata words
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        if (!(element instanceof StateRecordOwner) || ((StateRecordOwner) element).isReadIn(4)) {
                                            // The set itself is sent, not the matching element,
                                            // and trySend does not suspend this caller.
                                            sender.trySend(set);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) set;
                // An empty collection cannot contain a qualifying element, so it returns before an
                // iterator is created.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                Iterator iterator = iterable.iterator();
                while (true) {
                    // Elements that are StateRecordOwner and not read under mask 4 are skipped;
                    // the first other element breaks out to send, and running out of elements
                    // returns without sending.
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (element instanceof StateRecordOwner && !((StateRecordOwner) element).isReadIn(4)) {
                            continue;
                        }
                        break;
                    }
                    return Unit.INSTANCE;
                }
                // Reached only through the break above, that is, after at least one qualifying
                // element was found.
                sender.trySend(set);
                return Unit.INSTANCE;
            }
            case 3: {
                char[] cArr = (char[]) this.receiver;
                CharSequence charSequence = (CharSequence) obj;
                int intValue2 = (Integer) obj2;
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                // Finds the first position at or after the start index that holds any of the
                // captured delimiter chars.
                int index = TextSearch.indexOfAny(charSequence, cArr, intValue2, false);
                if (index >= 0) {
                    // A single char always matches with length 1; for example, "a,b" searched from
                    // 0 with ',' gives index 1 and length 1.
                    return new MatchPosition(Integer.valueOf(index), 1);
                }
                return null;
            }
            case 4: {
                List list = (List) this.receiver;
                CharSequence charSequence2 = (CharSequence) obj;
                int intValue3 = (Integer) obj2;
                Intrinsics.checkNotNullParameter(charSequence2, "$this$DelimitedRangesSequence");
                MatchPosition matchPosition;
                search: {
                    // With exactly one delimiter string, a plain indexOf from the start index is
                    // enough and the per-position scan below is not needed.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String str = (String) list.get(0);
                        int found = TextSearch.indexOf(charSequence2, str, intValue3, false, 4);
                        if (found >= 0) {
                            matchPosition = new MatchPosition(Integer.valueOf(found), str);
                        } else {
                            matchPosition = null;
                        }
                    } else {
                        Object emptyRange = IntSpan.EMPTY;
                        int start = 0;
                        // A negative start index is raised to 0 before the scan.
                        if (intValue3 >= 0) {
                            start = intValue3;
                        }
                        int length = charSequence2.length();
                        // Positions are tried from start upward in steps of range.step; the
                        // condition below skips the loop entirely when the range is empty.
                        IntSteps range = new IntSpan(start, length, 1);
                        int step = range.step;
                        int last = range.last;
                        // String input goes through TextRegions.regionMatches and other
                        // CharSequences go through TextSearch.regionMatchesImpl; the scan order is
                        // the same on both paths.
                        if (charSequence2 instanceof String) {
                            if (step > 0 && start <= last || step < 0 && last <= start) {
                                while (true) {
                                    Iterator it = list.iterator();
                                    Object next;
                                    String str2;
                                    String text;
                                    do {
                                        if (!it.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = it.next();
                                        str2 = (String) next;
                                        text = (String) charSequence2;
                                    } while (!TextRegions.regionMatches(0, start, str2.length(), str2, text, false));
                                    // At each position the delimiters are tried in list order and
                                    // the first one that matches wins, so the earliest position
                                    // beats list order; for example, ["ab","a"] on "xab" from 0
                                    // finds nothing at 0 and matches "ab" at 1.
                                    String str3 = (String) next;
                                    if (str3 != null) {
                                        matchPosition = new MatchPosition(Integer.valueOf(start), str3);
                                        break search;
                                    }
                                    // Having tried the last position with no match, the scan ends
                                    // and the result is null.
                                    if (start == last) {
                                        break;
                                    }
                                    start += step;
                                }
                                matchPosition = null;
                            } else {
                                matchPosition = null;
                            }
                        } else if (step > 0 && start <= last || step < 0 && last <= start) {
                            while (true) {
                                Iterator it2 = list.iterator();
                                Object next2;
                                String str4;
                                do {
                                    if (!it2.hasNext()) {
                                        next2 = null;
                                        break;
                                    }
                                    next2 = it2.next();
                                    str4 = (String) next2;
                                } while (!TextSearch.regionMatchesImpl(str4, 0, charSequence2, start, str4.length(), false));
                                String str5 = (String) next2;
                                if (str5 != null) {
                                    matchPosition = new MatchPosition(Integer.valueOf(start), str5);
                                    break search;
                                }
                                if (start == last) {
                                    break;
                                }
                                start += step;
                            }
                            matchPosition = null;
                        } else {
                            matchPosition = null;
                        }
                    }
                }
                // Swaps the matched delimiter for its length, so the result is always an index and
                // a length; with "ab" found at 1 the result is 1 and 2.
                if (matchPosition != null) {
                    return new MatchPosition(matchPosition.a, Integer.valueOf(((String) matchPosition.b).length()));
                }
                return null;
            }
            case 5: {
                FunctionBase function = (FunctionBase) this.receiver;
                SaveScope saveScope = (SaveScope) obj;
                // Runs the wrapped function with the same scope and value to get the list that
                // will be checked.
                List list2 = (List) ((Function22) function).invoke(saveScope, obj2);
                int size2 = list2.size();
                for (int index = 0; index < size2; index++) {
                    Object item = list2.get(index);
                    // Null items are not checked; when the scope has no registry, no item is
                    // checked at all.
                    if (item != null) {
                        SaveableRegistry registry = saveScope.registry;
                        // The first item the registry rejects stops the call; for example, [a,
                        // null, b] with b rejected throws with "item at index 2".
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    }
                }
                // An empty list is returned as null rather than as an empty copy.
                if (list2.isEmpty()) {
                    list2 = null;
                }
                if (list2 != null) {
                    // Returns a new ArrayList holding the items, so the caller gets a different
                    // list object from the one the function returned.
                    return new ArrayList(list2);
                }
                return null;
            }
            case 6: {
                PlayerManagerViewModel playerManagerViewModel = (PlayerManagerViewModel) this.receiver;
                Composer composer = (Composer) obj;
                int intValue4 = (Integer) obj2;
                // Bit 0 of the flags and whether their low two bits differ from 2 go to
                // shouldExecute; when it returns false, skipToGroupEnd keeps the output from the
                // previous composition.
                if (composer.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    boolean changed = composer.changed(playerManagerViewModel);
                    Object remembered = composer.rememberedValue();
                    // The ActionRunner is rebuilt only when the view model has changed or nothing
                    // is remembered yet, so the same click action is reused across recompositions.
                    if (changed || remembered == DismissListener.EMPTY) {
                        remembered = new ActionRunner(playerManagerViewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // Draws an icon button whose click runs the remembered action and whose icon
                    // comes from PlayerManagerComposables.lambdaFour.
                    MaterialWidgets.iconButton((Action) remembered, null, false, null, PlayerManagerComposables.lambdaFour, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ChangeObserver changeObserver = (ChangeObserver) this.receiver;
                Set set2 = (Set) obj;
                Snapshot snapshot = (Snapshot) obj2;
                // Merges each change set into the observer's pending value without a lock, using
                // compare-and-set on the AtomicReference.
                AtomicReference atomicReference = changeObserver.pending;
                while (true) {
                    Object current = atomicReference.get();
                    Collection updated;
                    // No pending value yet, so the incoming set is stored as it is.
                    if (current == null) {
                        updated = (Collection) set2;
                    } else if (current instanceof Set) {
                        updated = com.google.android.gms.internal.play_billing.n1_2.w(new Set[]{(Set) current, set2});
                    } else {
                        // A pending list gets the new set appended; any other pending type fails
                        // with an error report and a FailureException.
                        if (!(current instanceof List)) {
                            ErrorReporter.fail("Unexpected notification");
                            throw new FailureException();
                        }
                        updated = CollectionUtils.plus((Collection) current,
                                com.google.android.gms.internal.play_billing.n1_2.v(set2));
                    }
                    do {
                        // On a successful swap the observer may post one notification task through
                        // its executor, depending on needsNotify.
                        if (atomicReference.compareAndSet(current, updated)) {
                            // needsNotify decides whether a new notification is posted for this
                            // change.
                            if (changeObserver.needsNotify()) {
                                ((Function2) changeObserver.executor).invoke(new androidx.lifecycle.v0(13, changeObserver));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == current);
                }
            }
            case 8: {
                TournamentCounts counts = (TournamentCounts) this.receiver;
                Composer composer = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Builds a column with item spacing and start alignment, holding one labeled
                    // row for each count.
                    HorizontalArrangement startArrangement = MaterialTheme.start;
                    SpacedArrangement spaced = MaterialTheme.spacedBy(Spacing.itemSpacing);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    MutableState policy = RememberHelper.columnPolicy(spaced, Alignment.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    ModifierChain modifier = ComposedModifier.materialize(composer, modifierCompanion);
                    ComposeSettings.COMPANION.getClass();
                    ComposeBlock nodeFactory = ComposeKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, policy, ComposeKeys.setMeasurePolicy);
                    Updater.set(composer, localMap, ComposeKeys.setResolvedLocals);
                    ComposeStateKey setKeyHash = ComposeKeys.setCompositeKeyHash;
                    // The compound key hash is written only when the node is being inserted or the
                    // remembered hash differs, which avoids a write on every recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, modifier, ComposeKeys.setModifier);
                    // Null and non-null counts use different replace-group keys, so the composer
                    // treats the two cases as separate groups; with null the column stays empty.
                    if (counts == null) {
                        composer.startReplaceGroup(-1223140288);
                    } else {
                        composer.startReplaceGroup(-1223140287);
                        // Each row pairs a string resource title with one count turned into text:
                        // total, present, past and championships, in that order.
                        LabeledValueRow.draw(ChampionshipRules.getStringResource(R.string.total, composer), String.valueOf(counts.total), null, null, null, composer, 0, 28);
                        LabeledValueRow.draw(ChampionshipRules.getStringResource(R.string.tab_present_tournament, composer), String.valueOf(counts.present), null, null, null, composer, 0, 28);
                        LabeledValueRow.draw(ChampionshipRules.getStringResource(R.string.tab_old_tournament, composer), String.valueOf(counts.past), null, null, null, composer, 0, 28);
                        LabeledValueRow.draw(ChampionshipRules.getStringResource(R.string.champion, composer), String.valueOf(counts.championships), null, null, null, composer, 0, 28);
                    }
                    // Closes the replace group; the following endGroup(true) closes the column
                    // node opened by startReusableNode.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Palmares palmares = (Palmares) this.receiver;
                int championnatCount = palmares.nbChampionnat;
                Composer composer = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    FillElement fill = androidx.compose.foundation.layout.c_2.a;
                    HorizontalArrangement startArrangement = MaterialTheme.start;
                    MutableState policy = RememberHelper.columnPolicy(MaterialTheme.spacedBy(Spacing.itemSpacing), Alignment.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    ModifierChain modifier = ComposedModifier.materialize(composer, fill);
                    ComposeSettings.COMPANION.getClass();
                    ComposeBlock nodeFactory = ComposeKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, policy, ComposeKeys.setMeasurePolicy);
                    Updater.set(composer, localMap, ComposeKeys.setResolvedLocals);
                    ComposeStateKey setKeyHash = ComposeKeys.setCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, modifier, ComposeKeys.setModifier);
                    // Pairs each of the five competition types with its count from the palmares.
                    MatchPosition[] pairs = new MatchPosition[5];
                    pairs[0] = new MatchPosition(CompetitionType.TYPE_COMPETITION_CHAMPIONNAT, Integer.valueOf(championnatCount));
                    pairs[1] = new MatchPosition(CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT, Integer.valueOf(palmares.nbCoupeElim));
                    pairs[2] = new MatchPosition(CompetitionType.TYPE_COMPETITION_COUPE_CHAMPIONS_LEAGUE, Integer.valueOf(palmares.nbChampionsLeage));
                    pairs[3] = new MatchPosition(CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP, Integer.valueOf(palmares.nbCoupeDuMonde));
                    pairs[4] = new MatchPosition(CompetitionType.TYPE_COMPETITION_TOURNOI_SUISSE, Integer.valueOf(palmares.nbTournoiSuisse));
                    ArrayList list3 = com.google.android.gms.internal.play_billing.n1_2.A(pairs);
                    // Sorts the pairs with the comparator built as
                    // androidx.recyclerview.widget.o_2(17); lists of one or zero pairs are left as
                    // they are.
                    if (list3.size() > 1) {
                        ListSorting.sortWith(list3, new androidx.recyclerview.widget.o_2(17));
                    }
                    // This one value is computed once from all five counts and passed unchanged to
                    // every header below.
                    int v = y3_2.v(championnatCount, palmares.nbCoupeElim, palmares.nbCoupeDuMonde, palmares.nbChampionsLeage, palmares.nbTournoiSuisse);
                    // The loop sits in its own replace group, so the headers are grouped as one
                    // block inside the column.
                    composer.startReplaceGroup(-97013419);
                    int size3 = list3.size();
                    int index = 0;
                    while (index < size3) {
                        Object item = list3.get(index);
                        index++;
                        MatchPosition matchPosition2 = (MatchPosition) item;
                        // One header per pair, passing its type and its count in sorted order.
                        StreamCopier.CompetitionTypeHeader((CompetitionType) matchPosition2.a, v, null, ((Number) matchPosition2.b).intValue(), composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                TableLeagueFragment tableLeagueFragment = (TableLeagueFragment) this.receiver;
                Composer composer = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // The two holders come from b5_2.h over the view model's standingsFlow and
                    // filterFlow and are handed to the screen content.
                    MutableStateHolder mutableStateHolder = b5_2.h(tableLeagueFragment.getCompetitionViewModel().standingsFlow, composer);
                    MutableStateHolder mutableStateHolder2 = b5_2.h(tableLeagueFragment.getCompetitionViewModel().filterFlow, composer);
                    // Reads the dark-mode flag from default shared preferences each time this
                    // runs, using a key taken from a string resource and false when it is missing.
                    TournamentTheme.Content(PreferenceNames.getDefaultSharedPreferences((Context) composer.consume(AndroidCompositionLocals_androidKt.b))
                            .getBoolean(ChampionshipRules.getStringResource(R.string.darkModeKeyPref, composer), false), false,
                            ComposableLambdas.create(424031163, new ScreenComposable(mutableStateHolder, tableLeagueFragment, mutableStateHolder2, 2), composer), composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                MatchStats matchStats = (MatchStats) this.receiver;
                Composer composer = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // A null stats object takes its own replace-group key and emits nothing; the
                    // closing endGroup(false) at the end serves both cases.
                    if (matchStats == null) {
                        composer.startReplaceGroup(1317646137);
                    } else {
                        composer.startReplaceGroup(1317646138);
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        VerticalAlignment centered = Alignment.centerHorizontally;
                        HorizontalArrangement startArrangement = MaterialTheme.start;
                        // Centres the column's children horizontally and spaces them by
                        // Spacing.sectionSpacing.
                        MutableState policy = RememberHelper.columnPolicy(MaterialTheme.spacedBy(Spacing.sectionSpacing), centered, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentLocalMap();
                        ModifierChain modifier = ComposedModifier.materialize(composer, fill);
                        ComposeSettings.COMPANION.getClass();
                        ComposeBlock nodeFactory = ComposeKeys.nodeFactory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeStateKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
                        Updater.set(composer, policy, setMeasurePolicy);
                        ComposeStateKey setResolvedLocals = ComposeKeys.setResolvedLocals;
                        Updater.set(composer, localMap, setResolvedLocals);
                        ComposeStateKey setKeyHash = ComposeKeys.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeStateKey setModifier = ComposeKeys.setModifier;
                        Updater.set(composer, modifier, setModifier);
                        // Each match card has its own replace group with separate null and
                        // non-null keys, so a card that appears or disappears does not shift the
                        // groups after it.
                        Match match = matchStats.largestWin;
                        if (match == null) {
                            composer.startReplaceGroup(-1578395083);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1578395082);
                            Preconditions.drawMatchCard(match, null, ChampionshipRules.getStringResource(R.string.stats_largest_win, composer), composer, 0, 10);
                            composer.endGroup(false);
                        }
                        // This group is closed once after the if/else and not inside each branch
                        // as above; either way exactly one group is closed.
                        Match match2 = matchStats.largestLoss;
                        if (match2 == null) {
                            composer.startReplaceGroup(-1578089516);
                        } else {
                            composer.startReplaceGroup(-1578089515);
                            Preconditions.drawMatchCard(match2, null, ChampionshipRules.getStringResource(R.string.stats_largest_loss, composer), composer, 0, 10);
                        }
                        composer.endGroup(false);
                        // Opens a row, with row spacing and top alignment, that holds the
                        // most-wins and most-losses rows side by side.
                        RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(MaterialTheme.spacedBy(Spacing.rowSpacing), Alignment.top, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                        ModifierChain rowModifier = ComposedModifier.materialize(composer, fill);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, rowPolicy, setMeasurePolicy);
                        Updater.set(composer, rowLocalMap, setResolvedLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            ComposeRecomposer.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Updater.set(composer, rowModifier, setModifier);
                        User user = matchStats.mostWinsUser;
                        float maxWeight = Float.MAX_VALUE;
                        if (user == null) {
                            composer.startReplaceGroup(-685277909);
                        } else {
                            composer.startReplaceGroup(-685277908);
                            String pseudo = user.pseudo;
                            // A missing pseudo is shown as an empty string.
                            String str6 = pseudo == null ? "" : pseudo;
                            String count = String.valueOf(matchStats.mostWinsCount);
                            if (!(0.5F > 0.0)) {
                                Requirements.fail("invalid weight; must be greater than zero");
                            }
                            // The weight is checked to be positive and capped at Float.MAX_VALUE;
                            // 0.5 passes both unchanged, so when both user rows are present they
                            // split the row's weighted width equally.
                            float weight = 0.5F > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5F;
                            LayoutWeightElement element = new LayoutWeightElement(weight, true);
                            String title = ChampionshipRules.getStringResource(R.string.stats_most_wins, composer);
                            AppUtils.SettingsRow(str6, count, element, user.picture, title, composer, 0, 32);
                        }
                        // Closes the most-wins group for both the null and the non-null case.
                        composer.endGroup(false);
                        User user2 = matchStats.mostLossesUser;
                        if (user2 == null) {
                            composer.startReplaceGroup(-684728372);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-684728371);
                            String pseudo2 = user2.pseudo;
                            String str7 = pseudo2 == null ? "" : pseudo2;
                            String count2 = String.valueOf(matchStats.mostLossesCount);
                            if (!(0.5F > 0.0)) {
                                Requirements.fail("invalid weight; must be greater than zero");
                            }
                            float weight2 = !(0.5F > Float.MAX_VALUE) ? 0.5F : maxWeight;
                            LayoutWeightElement element2 = new LayoutWeightElement(weight2, true);
                            String title2 = ChampionshipRules.getStringResource(R.string.stats_most_losses, composer);
                            AppUtils.SettingsRow(str7, count2, element2, user2.picture, title2, composer, 0, 32);
                            composer.endGroup(false);
                        }
                        // The first endGroup(true) closes the row node and the second closes the
                        // column node.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    }
                    // Closes the outer replace group opened for the null or non-null stats case.
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Action action = (Action) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Ignores the incoming flags other than unboxing them, and passes
                // updateChangedFlags(1) so the pending-payment screen composes with its own flag
                // value.
                PaywallScreen.showPendingPayment(action, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                NavEntry navEntry = (NavEntry) this.receiver;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Draws the shimmer placeholder for the captured entry, passing
                // updateChangedFlags(1) as in branch 12.
                ShimmerPlaceholder.draw(navEntry, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                ComponentState componentState = (ComponentState) this.receiver;
                Composer composer = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if (composer.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // Uses the same skip test as branch 6, then shows the snackbar for the
                    // captured state.
                    MaterialWidgets.snackbar(componentState, null, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Function22 function22 = (Function22) this.receiver;
                Composer composer = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if (composer.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // Runs the wrapped content with changed flags 0, so that content does not
                    // reuse flags from this caller.
                    function22.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                LambdaHolder lambdaHolder = (LambdaHolder) this.receiver;
                Composer composer = (Composer) obj;
                int intValue13 = (Integer) obj2;
                if (composer.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // Same as branch 15, but through a LambdaHolder.
                    lambdaHolder.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                VcmTabItem vcmTabItem = (VcmTabItem) this.receiver;
                Composer composer = (Composer) obj;
                int intValue14 = (Integer) obj2;
                if (composer.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    // Shows the tab title in the labelLarge style read from the Typography
                    // composition local.
                    TextComponents.text(vcmTabItem.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((Typography) composer.consume(TypographyLocals.LOCAL)).labelLarge, composer, 0, 0, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                SegmentedButtonItem segmentedButtonItem = (SegmentedButtonItem) this.receiver;
                Composer composer = (Composer) obj;
                int intValue15 = (Integer) obj2;
                if (composer.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Shows the segment label with a null style argument, unlike branch 17, which
                    // passes labelLarge.
                    TextComponents.text(segmentedButtonItem.label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RectMatcher rectMatcher = (RectMatcher) this.receiver;
                RectF rectF2 = (RectF) obj;
                RectF rectF = (RectF) obj2;
                // Both RectF values become Bounds before they are compared.
                Bounds first = RectConversions.toBounds(rectF2);
                Bounds second = RectConversions.toBounds(rectF);
                int kind = rectMatcher.kind;
                // When kind equals 28 the result is whether the two bounds overlap; every other
                // kind uses the centre test below.
                if (kind == 28) {
                    return Boolean.valueOf(first.overlaps(second));
                }
                // otherwise: is the centre of the first rectangle inside the second one
                long center = first.center();
                // The packed centre holds x in the high 32 bits and y in the low 32 bits, each as
                // raw float bits.
                float x = Float.intBitsToFloat((int) (center >> 32));
                float y = Float.intBitsToFloat((int) (center & 4294967295L));
                // Left and top edges count as inside but right and bottom do not; for example, a
                // centre at (5, 5) is inside (5, 0, 20, 20) but not inside (0, 0, 5, 5).
                return Boolean.valueOf(x >= second.left && x < second.right && y >= second.top && y < second.bottom);
            }
        }
    }
}
