/*
 * Runs one of many unrelated two-argument functions, chosen by the integer fixed at construction,
 * so a single class can stand in for dependency factories, composable bodies, fold steps and state
 * savers. Each call reads lambdaId, casts both arguments to the types that branch expects, and
 * returns that branch's result. Composable branches return Unit after emitting or skipping UI
 * through the passed composer. The other branches return a value: a DAO, a string or coroutine
 * context, a Bundle, a serializer, or a saveable form. Ids 0 to 28 each have their own branch, and
 * every other id falls through to the last one.
 */
package app.ui.lambdas;

import al.Intrinsics;
import al.Reflection;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import a2.Builder;
import a2.ImageVector;
import a2.PathBuilder;
import a2.VectorKt;

import app.checks.Preconditions;
import app.compose.CompositeKeys;
import app.dividers.Dividers;
import app.paywall.PaywallScreen;
import app.registration.RegistrationMapper;
import app.spacers.Spacers;
import op.StatsKt;
import app.streams.StreamCopier;
import app.swiss.theme.ExtendedColorScheme;
import app.swiss.theme.ThemeSpacing;
import app.swiss.theme.TournamentTheme;
import app.teamstats.TeamStatsScreens;

import app.lambdas.ComposerImpl;
import app.lambdas.PersistentCompositionLocalMap;

import cd.BundleKt;

import com.facebook.appevents.o_2;
import com.google.android.gms.internal.play_billing.n1_2;

import fn.ParametersHolder;

import g0.Arrangement;
import g0.ColumnKt;
import g0.ColumnMeasurePolicy;

import g7.BuiltinSerializersKt;

import gl.KClass;

import i3.TextAlign;
import i3.TextGeometricTransform;
import i3.TextIndent;

import j3.TextUnit;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jn.Scope;

import k1.SaverScope;

import lk.Pair;
import lk.Unit;

import m2.ComposeUiNode;

import mk.ArrayDeque;
import mk.MapsKt;

import n1.ComposedModifierKt;
import n1.Modifier;

import pk.CombinedContext;
import pk.ContinuationInterceptor;
import pk.CoroutineContext;
import pk.Element;
import pk.EmptyCoroutineContext;
import pk.Key;

import r5.NavBackStackEntry;
import r5.NavBackStackEntryState;
import r5.NavController;
import r5.Navigator;

import u1.SolidColor;

import u5.NavBackStackEntryImpl;
import u5.NavControllerImpl;

import app.binding.KSerializer;

import x2.SaversKt;
import x2.TextStyle;

import y0.ColorScheme;
import y0.ColorSchemeKt;
import y0.IconKt;
import y0.TextKt;
import y0.Typography;
import y0.TypographyKt;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.data.database.LocalDataBase;

import zk.Function2;

/**
 * Instances hold no state besides the id. Both arguments are cast without any type check, so
 * pairing an id with arguments of the wrong types ends in a ClassCastException inside invoke.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch that invoke runs. It is final, so an instance keeps the same behaviour
     * for its whole life.
     */
    public final int lambdaId;

    /**
     * Creates a function whose behaviour is fixed by the given id.
     */
    public ScreenLambda(int i) {
        this.lambdaId = i;
    }

    /**
     * Dispatches on lambdaId. The meaning of obj and obj2 depends entirely on the branch taken:
     * for example a scope and parameters, a composer and change flags, or a saver scope and the
     * value to save.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.lambdaId;
        // Shared locals are read up front for every id, even though only some branches use them;
        // the serializer module is read only by the two serializer-lookup branches.
        final nj.c_2 serializersModule = am.a_2.a;
        // Base modifier for the composable branches that add no padding of their own.
        n1.m_2 modifierCompanion = n1.m_2.a;
        // Returned by every composable branch, since those branches act through the composer and
        // have no result value.
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                Scope scope = (Scope) obj;
                // The scope is null-checked, then used as the lookup source for the database.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                // The parameters holder is only null-checked and never read, so the returned DAO
                // does not depend on any caller-supplied parameter.
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Resolves the database from the scope by class, with no qualifier and no
                // parameters, and hands back its matches DAO. Every call asks the scope again and
                // does not cache the DAO here.
                return ((LocalDataBase) scope.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getMatchesDao();
            case 1:
                Scope scope2 = (Scope) obj;
                Intrinsics.checkNotNullParameter(scope2, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Same lookup as the previous branch, but returns the tournament-type DAO.
                return ((LocalDataBase) scope2.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getTypeTournoiDao();
            case 2:
                Scope scope3 = (Scope) obj;
                Intrinsics.checkNotNullParameter(scope3, "$this$single");
                Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
                // Same lookup again, returning the registration DAO.
                return ((LocalDataBase) scope3.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getInscriptionDao();
            case 3:
                ComposerImpl composer = (ComposerImpl) obj;
                // The change bitmask passed by the composition runtime for this group.
                int changed = (Integer) obj2;
                // shouldExecute receives the lowest bit and whether the two lowest bits differ
                // from binary 10. For example, changed = 2 gives false and the group is skipped,
                // while 0, 1 or 3 give true. Skipping still has to call skipToGroupEnd so the
                // composer's slot position stays aligned with the stored group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    g0.b_2 arrangement = Arrangement.a;
                    // The column stacks its children with a small fixed gap between them, using
                    // the horizontal alignment held in n1.c_2.m.
                    ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.SMALL), n1.c_2.m, composer, 6);
                    // The hash of the current composition position, stored on the node so it can
                    // be compared on later passes.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    // Captured before the node starts, so the node receives the locals in effect
                    // at this point.
                    PersistentCompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    // Resolves any composed parts of the modifier against this composer before it
                    // is written to the node.
                    Modifier composeModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor = m2.i.Constructor;
                    // Opens the node group. Every path after this point must reach end(true) so
                    // the group is closed.
                    composer.startReusableNode();
                    // On first composition a new layout node is created. On recomposition the
                    // existing node is reused, and the setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Each setter writes to the node opened above, so these calls must come after
                    // createNode or useNode.
                    b1.c0_2.set(composer, measurePolicy, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer, currentCompositionLocalScope, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash = m2.i.SetCompositeKeyHash;
                    // The key hash is written when the node is new or when the stored slot value
                    // no longer matches. Otherwise the same hash is already stored and the write
                    // is skipped.
                    if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), Integer.valueOf(hashCode))) {
                        CompositeKeys.updateCompositeKey(hashCode, composer, hashCode, setCompositeKeyHash);
                    }
                    // The modifier is applied last, after the policy, locals and key are in place.
                    b1.c0_2.set(composer, composeModifier, m2.i.SetModifier);
                    // Five identical child calls form the column's content, each passing no
                    // argument and zero change flags.
                    StreamCopier.placeholder(null, composer, 0);
                    StreamCopier.placeholder(null, composer, 0);
                    StreamCopier.placeholder(null, composer, 0);
                    StreamCopier.placeholder(null, composer, 0);
                    StreamCopier.placeholder(null, composer, 0);
                    // Closes the node group opened by startReusableNode, finishing the column.
                    composer.end(true);
                } else {
                    // Tells the composer to keep the stored content of this group unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                ComposerImpl composer2 = (ComposerImpl) obj;
                int changed2 = (Integer) obj2;
                // Same column layout and skip rule as the previous composable branch.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    g0.b_2 arrangement2 = Arrangement.a;
                    ColumnMeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.SMALL), n1.c_2.m, composer2, 6);
                    int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope2 = composer2.currentCompositionLocalScope();
                    Modifier composeModifier2 = ComposedModifierKt.materializeModifier(composer2, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor2 = m2.i.Constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    b1.c0_2.set(composer2, measurePolicy2, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer2, currentCompositionLocalScope2, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash2 = m2.i.SetCompositeKeyHash;
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.nextSlot(), Integer.valueOf(hashCode2))) {
                        CompositeKeys.updateCompositeKey(hashCode2, composer2, hashCode2, setCompositeKeyHash2);
                    }
                    b1.c0_2.set(composer2, composeModifier2, m2.i.SetModifier);
                    // Three identical children fill this column.
                    RegistrationMapper.placeholder(null, composer2, 0);
                    RegistrationMapper.placeholder(null, composer2, 0);
                    RegistrationMapper.placeholder(null, composer2, 0);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 5:
                ComposerImpl composer3 = (ComposerImpl) obj;
                int changed3 = (Integer) obj2;
                // Builds the same small-gap column again.
                if (composer3.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    g0.b_2 arrangement3 = Arrangement.a;
                    ColumnMeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.SMALL), n1.c_2.m, composer3, 6);
                    int hashCode3 = Long.hashCode(composer3.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope3 = composer3.currentCompositionLocalScope();
                    Modifier composeModifier3 = ComposedModifierKt.materializeModifier(composer3, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor3 = m2.i.Constructor;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    b1.c0_2.set(composer3, measurePolicy3, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer3, currentCompositionLocalScope3, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash3 = m2.i.SetCompositeKeyHash;
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.nextSlot(), Integer.valueOf(hashCode3))) {
                        CompositeKeys.updateCompositeKey(hashCode3, composer3, hashCode3, setCompositeKeyHash3);
                    }
                    b1.c0_2.set(composer3, composeModifier3, m2.i.SetModifier);
                    // Four divider calls form the content, each with zero change flags.
                    Dividers.divider(0, composer3);
                    Dividers.divider(0, composer3);
                    Dividers.divider(0, composer3);
                    Dividers.divider(0, composer3);
                    composer3.end(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 6:
                ComposerImpl composer4 = (ComposerImpl) obj;
                int changed4 = (Integer) obj2;
                // Same column structure as the previous branch.
                if (composer4.shouldExecute(changed4 & 1, (changed4 & 3) != 2)) {
                    g0.b_2 arrangement4 = Arrangement.a;
                    ColumnMeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.SMALL), n1.c_2.m, composer4, 6);
                    int hashCode4 = Long.hashCode(composer4.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope4 = composer4.currentCompositionLocalScope();
                    Modifier composeModifier4 = ComposedModifierKt.materializeModifier(composer4, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor4 = m2.i.Constructor;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(constructor4);
                    } else {
                        composer4.useNode();
                    }
                    b1.c0_2.set(composer4, measurePolicy4, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer4, currentCompositionLocalScope4, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash4 = m2.i.SetCompositeKeyHash;
                    if (composer4.inserting || !Intrinsics.areEqual(composer4.nextSlot(), Integer.valueOf(hashCode4))) {
                        CompositeKeys.updateCompositeKey(hashCode4, composer4, hashCode4, setCompositeKeyHash4);
                    }
                    b1.c0_2.set(composer4, composeModifier4, m2.i.SetModifier);
                    // This variant emits six dividers instead of four.
                    Dividers.divider(0, composer4);
                    Dividers.divider(0, composer4);
                    Dividers.divider(0, composer4);
                    Dividers.divider(0, composer4);
                    Dividers.divider(0, composer4);
                    Dividers.divider(0, composer4);
                    composer4.end(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 7:
                ComposerImpl composer5 = (ComposerImpl) obj;
                int changed5 = (Integer) obj2;
                if (composer5.shouldExecute(changed5 & 1, (changed5 & 3) != 2)) {
                    g0.b_2 arrangement5 = Arrangement.a;
                    // Unlike the branches above, this column uses the large spacing between its
                    // children.
                    ColumnMeasurePolicy measurePolicy5 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.LARGE), n1.c_2.m, composer5, 6);
                    int hashCode5 = Long.hashCode(composer5.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope5 = composer5.currentCompositionLocalScope();
                    Modifier composeModifier5 = ComposedModifierKt.materializeModifier(composer5, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor5 = m2.i.Constructor;
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(constructor5);
                    } else {
                        composer5.useNode();
                    }
                    b1.c0_2.set(composer5, measurePolicy5, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer5, currentCompositionLocalScope5, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash5 = m2.i.SetCompositeKeyHash;
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.nextSlot(), Integer.valueOf(hashCode5))) {
                        CompositeKeys.updateCompositeKey(hashCode5, composer5, hashCode5, setCompositeKeyHash5);
                    }
                    b1.c0_2.set(composer5, composeModifier5, m2.i.SetModifier);
                    // Two children, each called with change flags 48 instead of zero.
                    Preconditions.placeholder(null, composer5, 48);
                    Preconditions.placeholder(null, composer5, 48);
                    composer5.end(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 8:
                ComposerImpl composer6 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // Delegates the whole body to the stats preview composable, which handles its own
                // skipping.
                StatsKt.previewStats(b1.c0_2.updateChangedFlags(1), composer6);
                return unit;
            case 9:
                String str = (String) obj;
                Element element = (Element) obj2;
                // Fold step that joins context elements into one readable string.
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // An empty accumulator yields just the element's text; otherwise ", " and the
                // element are appended. Example: "" with A gives "A", then "A" with B gives "A,
                // B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            case 10:
                // Adds an element to a context, keeping the continuation interceptor outermost
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                Element element2 = (Element) obj2;
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // Removing the incoming element's key first means an element with the same key is
                // replaced rather than kept twice.
                CoroutineContext minusKey = coroutineContext.minusKey(element2.getKey());
                EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the whole context.
                if (minusKey == emptyContext) {
                    return element2;
                }
                Key interceptorKey = Key.INSTANCE;
                // Checks whether the remaining context holds an interceptor.
                ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                if (interceptor == null) {
                    // With no interceptor, the element is simply combined with what remains.
                    return new CombinedContext(element2, minusKey);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(interceptorKey);
                return minusKey2 == emptyContext ? new CombinedContext(interceptor, element2) : new CombinedContext(interceptor, new CombinedContext(element2, minusKey2));
            case 11:
                ComposerImpl composer7 = (ComposerImpl) obj;
                int changed7 = (Integer) obj2;
                if (composer7.shouldExecute(changed7 & 1, (changed7 & 3) != 2)) {
                    float spacing = ThemeSpacing.SMALL;
                    // Adds only top padding of the small spacing, as the variable name shows. The
                    // same spacing value is reused for the gap between children.
                    Modifier paddingTop = PaddingKt.l(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13);
                    ColumnMeasurePolicy measurePolicy6 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing), n1.c_2.m, composer7, 6);
                    int hashCode6 = Long.hashCode(composer7.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope6 = composer7.currentCompositionLocalScope();
                    // The padded modifier is materialized here, so the padding reaches the layout
                    // node instead of the bare base modifier.
                    Modifier composeModifier6 = ComposedModifierKt.materializeModifier(composer7, paddingTop);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor6 = m2.i.Constructor;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(constructor6);
                    } else {
                        composer7.useNode();
                    }
                    b1.c0_2.set(composer7, measurePolicy6, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer7, currentCompositionLocalScope6, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash6 = m2.i.SetCompositeKeyHash;
                    if (composer7.inserting || !Intrinsics.areEqual(composer7.nextSlot(), Integer.valueOf(hashCode6))) {
                        CompositeKeys.updateCompositeKey(hashCode6, composer7, hashCode6, setCompositeKeyHash6);
                    }
                    b1.c0_2.set(composer7, composeModifier6, m2.i.SetModifier);
                    // Four spacer calls are the column's children.
                    Spacers.spacer(0, composer7);
                    Spacers.spacer(0, composer7);
                    Spacers.spacer(0, composer7);
                    Spacers.spacer(0, composer7);
                    composer7.end(true);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 12:
                ComposerImpl composer8 = (ComposerImpl) obj;
                int changed8 = (Integer) obj2;
                if (composer8.shouldExecute(changed8 & 1, (changed8 & 3) != 2)) {
                    g0.b_2 arrangement7 = Arrangement.a;
                    // Plain small-gap column with no extra padding.
                    ColumnMeasurePolicy measurePolicy7 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.SMALL), n1.c_2.m, composer8, 6);
                    int hashCode7 = Long.hashCode(composer8.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope7 = composer8.currentCompositionLocalScope();
                    Modifier composeModifier7 = ComposedModifierKt.materializeModifier(composer8, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor7 = m2.i.Constructor;
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(constructor7);
                    } else {
                        composer8.useNode();
                    }
                    b1.c0_2.set(composer8, measurePolicy7, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer8, currentCompositionLocalScope7, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash7 = m2.i.SetCompositeKeyHash;
                    if (composer8.inserting || !Intrinsics.areEqual(composer8.nextSlot(), Integer.valueOf(hashCode7))) {
                        CompositeKeys.updateCompositeKey(hashCode7, composer8, hashCode7, setCompositeKeyHash7);
                    }
                    b1.c0_2.set(composer8, composeModifier7, m2.i.SetModifier);
                    // Six spacers are emitted in this variant.
                    Spacers.spacer(0, composer8);
                    Spacers.spacer(0, composer8);
                    Spacers.spacer(0, composer8);
                    Spacers.spacer(0, composer8);
                    Spacers.spacer(0, composer8);
                    Spacers.spacer(0, composer8);
                    composer8.end(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 13:
                ComposerImpl composer9 = (ComposerImpl) obj;
                int changed9 = (Integer) obj2;
                if (composer9.shouldExecute(changed9 & 1, (changed9 & 3) != 2)) {
                    g0.b_2 arrangement8 = Arrangement.a;
                    // Large-gap column, matching the other two-child variant.
                    ColumnMeasurePolicy measurePolicy8 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.LARGE), n1.c_2.m, composer9, 6);
                    int hashCode8 = Long.hashCode(composer9.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope8 = composer9.currentCompositionLocalScope();
                    Modifier composeModifier8 = ComposedModifierKt.materializeModifier(composer9, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor8 = m2.i.Constructor;
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(constructor8);
                    } else {
                        composer9.useNode();
                    }
                    b1.c0_2.set(composer9, measurePolicy8, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer9, currentCompositionLocalScope8, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash8 = m2.i.SetCompositeKeyHash;
                    if (composer9.inserting || !Intrinsics.areEqual(composer9.nextSlot(), Integer.valueOf(hashCode8))) {
                        CompositeKeys.updateCompositeKey(hashCode8, composer9, hashCode8, setCompositeKeyHash8);
                    }
                    b1.c0_2.set(composer9, composeModifier8, m2.i.SetModifier);
                    // Two children, each with change flags 48.
                    Preconditions.placeholder(null, composer9, 48);
                    Preconditions.placeholder(null, composer9, 48);
                    composer9.end(true);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 14:
                ComposerImpl composer10 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // Delegates entirely to the team stats tab placeholder composable.
                TeamStatsScreens.drawTabPlaceholders(b1.c0_2.updateChangedFlags(1), composer10);
                return unit;
            case 15:
                ComposerImpl composer11 = (ComposerImpl) obj;
                int changed11 = (Integer) obj2;
                if (composer11.shouldExecute(changed11 & 1, (changed11 & 3) != 2)) {
                    // Padding of the large spacing is applied around the base size modifier taken
                    // from SizeKt.
                    Modifier paddingAll = PaddingKt.padding(SizeKt.a, ThemeSpacing.LARGE);
                    n1.f_2 centerHorizontally = n1.c_2.n;
                    g0.b_2 arrangement9 = Arrangement.a;
                    // Children are centred horizontally and separated by the small gap.
                    ColumnMeasurePolicy measurePolicy9 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(ThemeSpacing.SMALL), centerHorizontally, composer11, 54);
                    int hashCode9 = Long.hashCode(composer11.compoundKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalScope9 = composer11.currentCompositionLocalScope();
                    Modifier composeModifier9 = ComposedModifierKt.materializeModifier(composer11, paddingAll);
                    ComposeUiNode.Companion.getClass();
                    m2.h_2 constructor9 = m2.i.Constructor;
                    composer11.startReusableNode();
                    if (composer11.inserting) {
                        composer11.createNode(constructor9);
                    } else {
                        composer11.useNode();
                    }
                    b1.c0_2.set(composer11, measurePolicy9, m2.i.SetMeasurePolicy);
                    b1.c0_2.set(composer11, currentCompositionLocalScope9, m2.i.SetResolvedCompositionLocals);
                    m2.g_2 setCompositeKeyHash9 = m2.i.SetCompositeKeyHash;
                    if (composer11.inserting || !Intrinsics.areEqual(composer11.nextSlot(), Integer.valueOf(hashCode9))) {
                        CompositeKeys.updateCompositeKey(hashCode9, composer11, hashCode9, setCompositeKeyHash9);
                    }
                    b1.c0_2.set(composer11, composeModifier9, m2.i.SetModifier);
                    // The icon is tinted with the accent colour read from the tournament theme's
                    // selection colour scheme, at a fixed size of 80.
                    ImageVector icon = o_2.p();
                    long accent = ((ExtendedColorScheme) composer11.consume(TournamentTheme.selectionColors)).extra.accent;
                    IconKt.Icon(icon, null, SizeKt.size(modifierCompanion, 80), accent, composer11, 432, 0);
                    // The message text is loaded through the composer from the purchase-confirmed
                    // string resource, so it follows the current configuration.
                    String stringResource = mk.y_2.H(R.string.purchase_confirmed_thanks, composer11);
                    TextStyle bodyLarge = ((Typography) composer11.consume(TypographyKt.LocalTypography)).bodyLarge;
                    // The text uses the theme's onSurface colour and the bodyLarge style from the
                    // current typography, with alignment value 3.
                    TextKt.b(stringResource, null, ((ColorScheme) composer11.consume(ColorSchemeKt.LocalColorScheme)).onSurface, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, bodyLarge, composer11, 0, 0, 65018);
                    composer11.end(true);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 16:
                ComposerImpl composer12 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                // Renders the paywall's no-connection error composable.
                PaywallScreen.showNoConnectionError(b1.c0_2.updateChangedFlags(1), composer12);
                return unit;
            case 17:
                // Writes the navigation state into a Bundle
                SaverScope saverScope = (SaverScope) obj;
                NavController navController = (NavController) obj2;
                NavControllerImpl impl = navController.impl;
                // Saved states of popped back stacks, keyed by string id.
                LinkedHashMap linkedHashMap = impl.backStackStates;
                // The live back stack, in order.
                ArrayDeque backQueue = impl.backQueue;
                // Maps destination ids to the id of the back stack saved for them; a value may be
                // null.
                LinkedHashMap linkedHashMap2 = impl.backStackMap;
                ArrayList arrayList = new ArrayList();
                // Holder for navigator state, which is nested into the result only when the names
                // list is non-empty.
                Bundle bundleOf = BundleKt.bundleOf(new Pair[0]);
                // Iterates over a copy of the navigator map, so the loop cannot disturb the
                // provider's own map.
                for (Map.Entry entry : (Set<Map.Entry>) MapsKt.toMap(impl._navigatorProvider._navigators).entrySet()) {
                    String key = (String) entry.getKey();
                    // only null-checks each navigator; no navigator state is collected
                    ((Navigator) entry.getValue()).getClass();
                }
                Bundle bundleOf2;
                // The result bundle stays null until some section has data. Returning null means
                // there is no navigation state to save.
                if (!arrayList.isEmpty()) {
                    bundleOf2 = BundleKt.bundleOf(new Pair[0]);
                    o_2.z(bundleOf, "android-support-nav:controller:navigatorState:names", arrayList);
                    o_2.w("android-support-nav:controller:navigatorState", bundleOf2, bundleOf);
                } else {
                    bundleOf2 = null;
                }
                // Each back stack entry becomes its own bundle, and the entries are stored as one
                // list in stack order.
                if (!backQueue.isEmpty()) {
                    if (bundleOf2 == null) {
                        bundleOf2 = BundleKt.bundleOf(new Pair[0]);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (NavBackStackEntry navBackStackEntry : (Iterable<NavBackStackEntry>) backQueue) {
                        Intrinsics.checkNotNullParameter(navBackStackEntry, "entry");
                        int destinationId = navBackStackEntry.b.b.a;
                        String entryId = navBackStackEntry.id;
                        NavBackStackEntryImpl entryImpl = navBackStackEntry.impl;
                        // The entry's arguments; they are replaced with an empty bundle when null,
                        // so the args key is always present.
                        Bundle saveState = entryImpl.getArguments();
                        Bundle bundleOf3 = BundleKt.bundleOf(new Pair[0]);
                        // The entry's saved-state registry writes its providers' state into a
                        // fresh bundle, which is nested under the saved-state key.
                        entryImpl.savedStateRegistryController.performSave(bundleOf3);
                        Bundle bundleOf4 = BundleKt.bundleOf(new Pair[0]);
                        o_2.x("nav-entry-state:id", entryId, bundleOf4);
                        // The destination id stored here is read from the entry's destination.
                        bundleOf4.putInt("nav-entry-state:destination-id", destinationId);
                        if (saveState == null) {
                            saveState = BundleKt.bundleOf(new Pair[0]);
                        }
                        o_2.w("nav-entry-state:args", bundleOf4, saveState);
                        o_2.w("nav-entry-state:saved-state", bundleOf4, bundleOf3);
                        arrayList2.add(bundleOf4);
                    }
                    bundleOf2.putParcelableArrayList("android-support-nav:controller:backStack", arrayList2);
                }
                if (!linkedHashMap2.isEmpty()) {
                    if (bundleOf2 == null) {
                        bundleOf2 = BundleKt.bundleOf(new Pair[0]);
                    }
                    // Destination ids and back stack ids are stored as two parallel arrays indexed
                    // by the same counter. A null id becomes "" so the positions stay aligned.
                    // Example: {5: "a", 7: null} gives ids [5, 7] and names ["a", ""].
                    int[] iArr = new int[linkedHashMap2.size()];
                    ArrayList arrayList3 = new ArrayList();
                    int index = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        int destId = ((Number) entry.getKey()).intValue();
                        String value = (String) entry.getValue();
                        int nextIndex = index + 1;
                        iArr[index] = destId;
                        if (value == null) {
                            value = "";
                        }
                        arrayList3.add(value);
                        index = nextIndex;
                    }
                    bundleOf2.putIntArray("android-support-nav:controller:backStackDestIds", iArr);
                    o_2.z(bundleOf2, "android-support-nav:controller:backStackIds", arrayList3);
                }
                // Each saved back stack is written under a key formed from the fixed prefix and
                // its id, and the ids themselves are listed under one key so they can be found
                // again on restore.
                if (!linkedHashMap.isEmpty()) {
                    if (bundleOf2 == null) {
                        bundleOf2 = BundleKt.bundleOf(new Pair[0]);
                    }
                    ArrayList arrayList5 = new ArrayList();
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String str4 = (String) entry2.getKey();
                        AbstractList states = (ArrayDeque) entry2.getValue();
                        arrayList5.add(str4);
                        ArrayList arrayList6 = new ArrayList();
                        // Each saved entry state is rebuilt into the same id, destination, args
                        // and saved-state layout used for the live back stack above.
                        for (NavBackStackEntryState state : (AbstractList<NavBackStackEntryState>) states) {
                            dc.i entryData = state.a;
                            entryData.getClass();
                            Bundle bundleOf5 = BundleKt.bundleOf(new Pair[0]);
                            o_2.x("nav-entry-state:id", (String) entryData.b, bundleOf5);
                            bundleOf5.putInt("nav-entry-state:destination-id", entryData.a);
                            Bundle bundle2 = (Bundle) entryData.c;
                            // Missing arguments are replaced with an empty bundle, matching how
                            // live entries are saved.
                            if (bundle2 == null) {
                                bundle2 = BundleKt.bundleOf(new Pair[0]);
                            }
                            o_2.w("nav-entry-state:args", bundleOf5, bundle2);
                            o_2.w("nav-entry-state:saved-state", bundleOf5, (Bundle) entryData.d);
                            arrayList6.add(bundleOf5);
                        }
                        String stateKey = "android-support-nav:controller:backStackStates:" + str4;
                        Intrinsics.checkNotNullParameter(stateKey, "key");
                        bundleOf2.putParcelableArrayList(stateKey, arrayList6);
                    }
                    o_2.z(bundleOf2, "android-support-nav:controller:backStackStates", arrayList5);
                }
                // The flag is written only when it is true, so a missing key stands for false.
                if (navController.deepLinkHandled) {
                    if (bundleOf2 == null) {
                        bundleOf2 = BundleKt.bundleOf(new Pair[0]);
                    }
                    bundleOf2.putBoolean("android-support-nav:controller:deepLinkHandled", navController.deepLinkHandled);
                }
                return bundleOf2;
            case 18:
                KClass kClass = (KClass) obj;
                List list = (List) obj2;
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(list, "types");
                // Looks up serializers for the type arguments from the module. checkNotNull throws
                // if the lookup returns null.
                ArrayList serializers = android.support.v4.media.session.a_2.n(serializersModule, list, true);
                Intrinsics.checkNotNull(serializers);
                // Builds the serializer for the class from those argument serializers. The lambda
                // built from the type list is passed through with selector 0.
                return android.support.v4.media.session.a_2.h(kClass, serializers, new vl.g_2(0, list));
            case 19:
                KClass kClass2 = (KClass) obj;
                List list2 = (List) obj2;
                Intrinsics.checkNotNullParameter(kClass2, "clazz");
                Intrinsics.checkNotNullParameter(list2, "types");
                ArrayList serializers2 = android.support.v4.media.session.a_2.n(serializersModule, list2, true);
                Intrinsics.checkNotNull(serializers2);
                // Same lookup, but with selector 1 for the lambda, and the result is made
                // nullable.
                KSerializer serializer = android.support.v4.media.session.a_2.h(kClass2, serializers2, new vl.g_2(1, list2));
                // A missing serializer is returned as null rather than wrapped.
                if (serializer != null) {
                    return BuiltinSerializersKt.getNullable(serializer);
                }
                return null;
            case 20:
                ComposerImpl composer13 = (ComposerImpl) obj;
                int changed13 = (Integer) obj2;
                // Empty composable body. It emits nothing and only honours the skip request.
                if (!composer13.shouldExecute(changed13 & 1, (changed13 & 3) != 2)) {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 21:
                ComposerImpl composer14 = (ComposerImpl) obj;
                int changed14 = (Integer) obj2;
                if (composer14.shouldExecute(changed14 & 1, (changed14 & 3) != 2)) {
                    // the back arrow vector is built once and cached
                    ImageVector arrowBack = bn.c_2.b;
                    if (arrowBack == null) {
                        // The builder gets a 24 by 24 size and viewport, with the name used for
                        // the cached vector.
                        Builder builder = new Builder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorKt.DefaultFillType;
                        SolidColor solidColor = new SolidColor(u1.q_2.b);
                        PathBuilder pathBuilder = new PathBuilder(0);
                        // The path traces the arrow in viewport units: a shaft from x 20 to 7.83
                        // at heights 11 and 13, and a head formed by the 8-unit diagonals meeting
                        // at x 4, y 12.
                        pathBuilder.moveTo(20.0f, 11.0f);
                        pathBuilder.horizontalLineTo(7.83f);
                        pathBuilder.lineToRelative(5.59f, -5.59f);
                        pathBuilder.lineTo(12.0f, 4.0f);
                        pathBuilder.lineToRelative(-8.0f, 8.0f);
                        pathBuilder.lineToRelative(8.0f, 8.0f);
                        pathBuilder.lineToRelative(1.41f, -1.41f);
                        pathBuilder.lineTo(7.83f, 13.0f);
                        pathBuilder.horizontalLineTo(20.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.close();
                        // The finished path is added with a solid fill before the vector is built.
                        Builder.a(builder, pathBuilder.nodes, solidColor);
                        arrowBack = builder.build();
                        bn.c_2.b = arrowBack;
                    }
                    // The empty string is passed as the content description.
                    IconKt.Icon(arrowBack, "", null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 22:
                ComposerImpl composer15 = (ComposerImpl) obj;
                int changed15 = (Integer) obj2;
                // Another empty body that only skips when asked.
                if (!composer15.shouldExecute(changed15 & 1, (changed15 & 3) != 2)) {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 23:
                SaverScope saverScope2 = (SaverScope) obj;
                x2.g_2 annotation = (x2.g_2) obj2;
                // Saves the annotation as a two-item list: first its b field, then its a field
                // converted through the shared saver. Restoring must read the items in the same
                // order.
                return n1_2.g(new Object[]{annotation.b, SaversKt.save(annotation.a, SaversKt.a, saverScope2)});
            case 24:
                SaverScope saverScope3 = (SaverScope) obj;
                i3.l decoration = (i3.l) obj2;
                // The decoration is saved as its a field, returned unchanged.
                return decoration.a;
            case 25:
                SaverScope saverScope4 = (SaverScope) obj;
                TextGeometricTransform transform = (TextGeometricTransform) obj2;
                // Saves the transform as [scaleX, skewX]; the order has to match the restore side.
                return n1_2.g(new Float[]{transform.scaleX, transform.skewX});
            case 26:
                SaverScope saverScope5 = (SaverScope) obj;
                TextIndent textIndent = (TextIndent) obj2;
                long firstLine = textIndent.firstLine;
                // Both indents are wrapped as TextUnit and saved through the same saver.
                TextUnit firstLineUnit = new TextUnit(firstLine);
                x2.d0_2 textUnitSaver = SaversKt.q;
                Object savedFirstLine = SaversKt.save(firstLineUnit, textUnitSaver, saverScope5);
                long restLine = textIndent.restLine;
                // The first-line value comes first in the result and the rest-line value second.
                return n1_2.g(new Object[]{savedFirstLine, SaversKt.save(new TextUnit(restLine), textUnitSaver, saverScope5)});
            case 27:
                SaverScope saverScope6 = (SaverScope) obj;
                b3.k_2 fontValue = (b3.k_2) obj2;
                // Returns the font value's a field as the saved form.
                return fontValue.a;
            case 28:
                SaverScope saverScope7 = (SaverScope) obj;
                x2.l link = (x2.l) obj2;
                // Saves the link as [a, saved b], with b converted through SaversKt.i.
                return n1_2.g(new Object[]{link.a, SaversKt.save(link.b, SaversKt.i, saverScope7)});
            default:
                SaverScope saverScope8 = (SaverScope) obj;
                i3.a_2 styleValue = (i3.a_2) obj2;
                // Every id outside 0 to 28 lands here and saves the value's a field directly. An
                // unrelated id therefore fails on the cast if obj2 is not this type.
                return styleValue.a;
        }
    }

    /**
     * The first argument is never read. Only the second becomes lambdaId, so ScreenLambda(9, 5)
     * behaves the same as ScreenLambda(5).
     */
    public ScreenLambda(int i, int i2) {
        this.lambdaId = i2;
    }
}
