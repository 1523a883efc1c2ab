/*
 * Maps an integer chosen at construction to one of several two-argument bodies, and invoke
 * dispatches on it. Most branches take a Koin Scope and ParametersHolder, resolve each constructor
 * dependency from the scope by class, and return a new object. Case 24 builds the LocalDataBase
 * from the Application, and cases 25 through the default each resolve that database and return one
 * DAO from it. Cases 20 to 23 take a Composer and an int change mask and emit UI: two icons whose
 * vectors are built once and cached in static fields, and two column layouts. Any failure leaves
 * invoke unchanged through sneakyThrow.
 */
package app.di;

import ads.AdsManager;
import ads.LogTracker;
import ads.NoAdsChecker;
import ads.PurchaseStatusUpdater;

import android.app.Application;
import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.competition2.ItemSyncer;
import app.competition2.MatchRepository;
import app.competition2.PageRepository;
import app.competition2.PurchaseCallbacks;
import app.competition2.StatsRepository;
import app.competition2.TournamentRegistrationRepository;

import app.crash.CrashReporter;

import app.dao.DaoHolder;
import app.dao.InsertStatements;
import app.dao.JoueurDao;
import app.dao.MatchDao;
import app.dao.PouleDao;
import app.dao.QueryDao;
import app.dao.RelationDao;
import app.dao.TransactionRunner;

import app.database.CryptoUtils;
import app.database.DatabaseHelper;
import app.database.DatabasePatcher;

import app.dispatch2.ImageLoader;

import app.net.AuthRepositoryMarker;
import app.net.MatchSource;
import app.net.PageSource;
import app.net.PouleRepository;
import app.net.RequestBridge;
import app.net.ScoreRepositoryMarker;

import app.connectivity.NetworkProvider;

import app.paywall.PremiumViewModel;
import app.player.EditPlayerViewModel;
import app.player.PlayerManagerViewModel;
import op.ScreenHeader;
import app.teamstats.VsViewModel;
import app.tournament3.ChampionshipRules;

import builders.DatabaseBuilder;

import com.google.android.gms.internal.ads.CodedException;

import errors.ResolutionException;

import graphics.Color;
import graphics.SolidColor;

import icons.EditIconHolder;

import images.ImageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import layout.Arrangements;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.VerticalArrangement;

import material.IconView;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import profile.ProfileKind;

import recompose.ComposeRecomposer;

import app.lambdas.Composer;
import app.lambdas.CompositionLocalMap;
import app.lambdas.Updater;

import shimmer.ShimmerPlaceholder;

import storage.SaveImageUseCase;

import app.swiss.theme.Spacing;

import ui.Alignment;
import ui.ComposedModifier;
import ui.HorizontalAlignment;
import ui.ModifierChain;
import ui.ModifierCompanion;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.PathBuilder;
import vector.RelativeMoveTo;
import vector.VectorDefaults;

import widgets.ComposeLoop;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.data.database.LocalDataBase;

import java.util.ArrayList;

// Koin definitions and a few composable bodies, chosen by type.
public final class DefinitionLambda implements Function2 {
    /**
     * Selects the branch in invoke. It is fixed at construction, so each definition needs its own
     * instance, and any value other than 0 to 28 falls through to the default branch.
     */
    public final int type;

    public DefinitionLambda(int i) {
        this.type = i;
    }

    /**
     * obj and obj2 mean different things per branch: a Scope and a ParametersHolder for the
     * dependency branches, and a Composer and a boxed Integer change mask for cases 20 to 23. A
     * wrong pairing fails at the cast with ClassCastException, which the outer catch rethrows
     * unchanged.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            // Composable branches return Unit as their result, while dependency branches return
            // the object they build.
            Unit unit = Unit.INSTANCE;
            switch (this.type) {
                case 0: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    // The checked names are only labels for the error raised on a null argument.
                    // parameters is checked but never read in any branch, so values passed at
                    // resolution time are ignored.
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // Each scope.get passes a null qualifier and null parameters, so it resolves
                    // the unqualified binding for that class. If none exists, the resolution error
                    // propagates out of invoke.
                    return new ScreenHeader((CrashReporter) scope.get(Reflection.getOrCreateKotlinClass(CrashReporter.class), null, null));
                }
                case 1: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // Dependencies are resolved left to right in constructor argument order. If
                    // the second lookup fails, no VsViewModel is created and the CrashReporter
                    // already obtained goes unused.
                    return new VsViewModel((CrashReporter) scope.get(Reflection.getOrCreateKotlinClass(CrashReporter.class), null, null), (PageSource) scope.get(Reflection.getOrCreateKotlinClass(PageSource.class), null, null));
                }
                case 2: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // Case 14 is the branch here that constructs a NoAdsChecker from a Context.
                    // Resolving one here needs some NoAdsChecker binding in the scope.
                    return new PurchaseStatusUpdater((NoAdsChecker) scope.get(Reflection.getOrCreateKotlinClass(NoAdsChecker.class), null, null));
                }
                case 3: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new EditPlayerViewModel((SaveImageUseCase) scope.get(Reflection.getOrCreateKotlinClass(SaveImageUseCase.class), null, null));
                }
                case 4: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new PlayerManagerViewModel((PageSource) scope.get(Reflection.getOrCreateKotlinClass(PageSource.class), null, null));
                }
                case 5: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // Four lookups run in a row: PurchaseStatusUpdater (the type case 2 builds),
                    // AuthRepositoryMarker, NoAdsChecker (case 14) and NetworkProvider (case 18).
                    return new PremiumViewModel((PurchaseStatusUpdater) scope.get(Reflection.getOrCreateKotlinClass(PurchaseStatusUpdater.class), null, null), (AuthRepositoryMarker) scope.get(Reflection.getOrCreateKotlinClass(AuthRepositoryMarker.class), null, null), (NoAdsChecker) scope.get(Reflection.getOrCreateKotlinClass(NoAdsChecker.class), null, null), (NetworkProvider) scope.get(Reflection.getOrCreateKotlinClass(NetworkProvider.class), null, null));
                }
                case 6: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // PageSource, MatchSource and PouleRepository are all resolved before the
                    // constructor runs, so a resolution failure means no PurchaseCallbacks is
                    // created.
                    return new PurchaseCallbacks((PageSource) scope.get(Reflection.getOrCreateKotlinClass(PageSource.class), null, null), (MatchSource) scope.get(Reflection.getOrCreateKotlinClass(MatchSource.class), null, null), (PouleRepository) scope.get(Reflection.getOrCreateKotlinClass(PouleRepository.class), null, null));
                }
                case 7: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // TransactionRunner is also requested by case 11. With a single binding in
                    // Koin, both repositories receive the same instance.
                    return new PageRepository((JoueurDao) scope.get(Reflection.getOrCreateKotlinClass(JoueurDao.class), null, null), (TransactionRunner) scope.get(Reflection.getOrCreateKotlinClass(TransactionRunner.class), null, null), (MatchSource) scope.get(Reflection.getOrCreateKotlinClass(MatchSource.class), null, null));
                }
                case 8: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new MatchRepository((RelationDao) scope.get(Reflection.getOrCreateKotlinClass(RelationDao.class), null, null));
                }
                case 9: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new ItemSyncer((PouleDao) scope.get(Reflection.getOrCreateKotlinClass(PouleDao.class), null, null), (QueryDao) scope.get(Reflection.getOrCreateKotlinClass(QueryDao.class), null, null));
                }
                case 10: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new StatsRepository((MatchSource) scope.get(Reflection.getOrCreateKotlinClass(MatchSource.class), null, null), (ScoreRepositoryMarker) scope.get(Reflection.getOrCreateKotlinClass(ScoreRepositoryMarker.class), null, null), (RequestBridge) scope.get(Reflection.getOrCreateKotlinClass(RequestBridge.class), null, null), (PageSource) scope.get(Reflection.getOrCreateKotlinClass(PageSource.class), null, null));
                }
                case 11: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new TournamentRegistrationRepository((MatchDao) scope.get(Reflection.getOrCreateKotlinClass(MatchDao.class), null, null), (DaoHolder) scope.get(Reflection.getOrCreateKotlinClass(DaoHolder.class), null, null), (InsertStatements) scope.get(Reflection.getOrCreateKotlinClass(InsertStatements.class), null, null), (TransactionRunner) scope.get(Reflection.getOrCreateKotlinClass(TransactionRunner.class), null, null));
                }
                case 12: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // Context is resolved by class, and cases 12, 13, 14, 15, 16 and 18 all ask
                    // for it the same way.
                    return new AdsManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NoAdsChecker) scope.get(Reflection.getOrCreateKotlinClass(NoAdsChecker.class), null, null));
                }
                case 13: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new LogTracker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
                case 14: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new NoAdsChecker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
                case 15: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // DatabaseHelper needs a CryptoUtils, and case 17 is the branch that
                    // constructs one with no dependencies.
                    return new DatabaseHelper((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CryptoUtils) scope.get(Reflection.getOrCreateKotlinClass(CryptoUtils.class), null, null));
                }
                case 16: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new DatabasePatcher((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (MatchSource) scope.get(Reflection.getOrCreateKotlinClass(MatchSource.class), null, null));
                }
                case 17: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // This is the only dependency branch that resolves nothing from the scope, yet
                    // both arguments are still null-checked first.
                    return new CryptoUtils();
                }
                case 18: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    return new NetworkProvider((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
                case 19: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parameters, "<unused var>");
                    // ImageLoader is built from AuthRepositoryMarker and PurchaseStatusUpdater,
                    // two of the types case 5 also requests.
                    return new ImageLoader((AuthRepositoryMarker) scope.get(Reflection.getOrCreateKotlinClass(AuthRepositoryMarker.class), null, null), (PurchaseStatusUpdater) scope.get(Reflection.getOrCreateKotlinClass(PurchaseStatusUpdater.class), null, null));
                }
                case 20: {
                    Composer composer = (Composer) obj;
                    // The second argument is unboxed from Integer, so a null here throws
                    // NullPointerException before any drawing.
                    int changed = (Integer) obj2;
                    // Worked example: with changed = 2, changed & 1 is 0 and (changed & 3) != 2 is
                    // false; with changed = 3, they are 1 and true. The body runs only when
                    // shouldExecute returns true for the pair. Otherwise the else branch lets the
                    // composer pass over this group.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ImageVector imageVector = EditIconHolder.icon;
                        // The vector is built by a call that finds the static field null and is
                        // stored at the end, so later compositions reuse it instead of rebuilding
                        // the path.
                        if (imageVector == null) {
                            // The four 24.0f values are passed alongside the name, and every path
                            // coordinate below falls within 0 to 24.
                            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            SolidColor solidColor = new SolidColor(Color.BLACK);
                            PathBuilder pathBuilder = new PathBuilder(0);
                            // First subpath, traced: (14.06, 9.02) plus (0.92, 0.92) reaches
                            // (14.98, 9.94), then runs to (5.92, 19) and (5, 19). It goes up 0.92
                            // to (5, 18.08), and plus (9.06, -9.06) returns exactly to (14.06,
                            // 9.02), so it ends where it began without a close().
                            pathBuilder.moveTo(14.06f, 9.02f);
                            pathBuilder.lineToRelative(0.92f, 0.92f);
                            pathBuilder.lineTo(5.92f, 19.0f);
                            pathBuilder.lineTo(5.0f, 19.0f);
                            pathBuilder.verticalLineToRelative(-0.92f);
                            pathBuilder.lineToRelative(9.06f, -9.06f);
                            // The second subpath starts at (17.66, 3) and is closed with close()
                            // after its relative lines and curves.
                            pathBuilder.moveTo(17.66f, 3.0f);
                            pathBuilder.curveToRelative(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                            pathBuilder.lineToRelative(-1.83f, 1.83f);
                            pathBuilder.lineToRelative(3.75f, 3.75f);
                            pathBuilder.lineToRelative(1.83f, -1.83f);
                            pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                            pathBuilder.lineToRelative(-2.34f, -2.34f);
                            pathBuilder.curveToRelative(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                            pathBuilder.close();
                            // Third subpath: a closed outline from (14.06, 6.19) down to (3,
                            // 17.25) and (3, 21), across 3.75 to (6.75, 21), up to (17.81, 9.94),
                            // and back by (-3.75, -3.75) to (14.06, 6.19).
                            pathBuilder.moveTo(14.06f, 6.19f);
                            pathBuilder.lineTo(3.0f, 17.25f);
                            pathBuilder.lineTo(3.0f, 21.0f);
                            pathBuilder.horizontalLineToRelative(3.75f);
                            pathBuilder.lineTo(17.81f, 9.94f);
                            pathBuilder.lineToRelative(-3.75f, -3.75f);
                            pathBuilder.close();
                            // Only pathBuilder.nodes is handed over, filled with a SolidColor of
                            // Color.BLACK.
                            ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidColor);
                            imageVector = imageVectorBuilder.build();
                            EditIconHolder.icon = imageVector;
                        }
                        // The label is looked up through the composer on each composition that
                        // runs the body, unlike the vector, which is cached.
                        IconView.icon(imageVector, ChampionshipRules.getStringResource(R.string.opt_modifier, composer), null, 0L, composer, 0, 12);
                    } else {
                        // Skipping still has to close the group, so the composer's slot positions
                        // stay aligned with the composition.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
                case 21: {
                    Composer composer2 = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ImageVector imageVector2 = ImageUtils.deleteIcon;
                        // This uses the same build-once caching as the edit icon, but the static
                        // field lives in ImageUtils.
                        if (imageVector2 == null) {
                            ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType2 = VectorDefaults.defaultFillType;
                            SolidColor solidColor2 = new SolidColor(Color.BLACK);
                            PathBuilder pathBuilder2 = new PathBuilder(0);
                            // First subpath, traced: (16, 9) goes down 10 to (16, 19), across to
                            // (8, 19), up to (8, 9), and right 8 back to (16, 9).
                            pathBuilder2.moveTo(16.0f, 9.0f);
                            pathBuilder2.verticalLineToRelative(10.0f);
                            pathBuilder2.horizontalLineTo(8.0f);
                            pathBuilder2.verticalLineTo(9.0f);
                            pathBuilder2.horizontalLineToRelative(8.0f);
                            // This node goes into the same list later passed to addPath, so it is
                            // part of the path. From (16, 9) it moves by (-1.5, -6) to (14.5, 3),
                            // opening the second subpath.
                            RelativeMoveTo relativeMoveTo = new RelativeMoveTo(-1.5f, -6.0f);
                            ArrayList nodes = pathBuilder2.nodes;
                            nodes.add(relativeMoveTo);
                            // Traced from (14.5, 3): left 5 to (9.5, 3), (-1, 1) to (8.5, 4), to x
                            // 5, down 2 to (5, 6), right 14 to (19, 6), up to (19, 4), left 3.5 to
                            // (15.5, 4), and (-1, -1) back to (14.5, 3) before close().
                            pathBuilder2.horizontalLineToRelative(-5.0f);
                            pathBuilder2.lineToRelative(-1.0f, 1.0f);
                            pathBuilder2.horizontalLineTo(5.0f);
                            pathBuilder2.verticalLineToRelative(2.0f);
                            pathBuilder2.horizontalLineToRelative(14.0f);
                            pathBuilder2.verticalLineTo(4.0f);
                            pathBuilder2.horizontalLineToRelative(-3.5f);
                            pathBuilder2.lineToRelative(-1.0f, -1.0f);
                            pathBuilder2.close();
                            // Third subpath: from (18, 7) left to (6, 7), down 12 to (6, 19), a
                            // curve to (8, 21), right 8 to (16, 21), a curve to (18, 19), then up
                            // to y 7 and closed.
                            pathBuilder2.moveTo(18.0f, 7.0f);
                            pathBuilder2.horizontalLineTo(6.0f);
                            pathBuilder2.verticalLineToRelative(12.0f);
                            pathBuilder2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            pathBuilder2.horizontalLineToRelative(8.0f);
                            pathBuilder2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder2.verticalLineTo(7.0f);
                            pathBuilder2.close();
                            // nodes is pathBuilder2.nodes, captured at the RelativeMoveTo step, so
                            // it holds every command from all three subpaths.
                            ImageVectorBuilder.addPath(imageVectorBuilder2, nodes, solidColor2);
                            imageVector2 = imageVectorBuilder2.build();
                            ImageUtils.deleteIcon = imageVector2;
                        }
                        IconView.icon(imageVector2, ChampionshipRules.getStringResource(R.string.opt_supprimer, composer2), null, 0L, composer2, 0, 12);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
                case 22: {
                    Composer composer3 = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        VerticalArrangement top = Arrangements.top;
                        // This column measure policy spaces children by Spacing.small and aligns
                        // them to start. It is computed before the node is opened and applied to
                        // it below.
                        ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(Spacing.small), Alignment.start, composer3, 6);
                        // The composite key hash is folded from long to int and compared with the
                        // remembered value below to decide whether the node's key must be written.
                        int hashCode = Long.hashCode(composer3.compoundKeyHash);
                        CompositionLocalMap localMap = composer3.currentCompositionLocalMap();
                        // The modifier is materialized from the bare ModifierCompanion, so the
                        // column gets no size or padding of its own.
                        ModifierChain modifier = ComposedModifier.materializeModifier(composer3, ModifierCompanion.INSTANCE);
                        NodeFactory factory = NodeSetters.constructor;
                        // Opening the node must come before every Updater.set and the four
                        // children, and end(true) must close it. Out of that order, the setters or
                        // children would attach to the wrong node.
                        composer3.startReusableNode();
                        // On first composition a new node is made from the factory. On
                        // recomposition the existing node at this position is reused instead.
                        if (composer3.inserting) {
                            composer3.createNode(factory);
                        } else {
                            composer3.useNode();
                        }
                        // Setters run in a fixed order: measure policy, composition locals, key
                        // hash, then modifier.
                        Updater.set(composer3, measurePolicy, NodeSetters.setMeasurePolicy);
                        Updater.set(composer3, localMap, NodeSetters.setResolvedCompositionLocals);
                        NodeSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                        // The key hash is written only when inserting or when the remembered value
                        // differs, which avoids a redundant write on recompositions with the same
                        // hash.
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), hashCode)) {
                            ComposeRecomposer.applyKeyHash(hashCode, composer3, hashCode, keyHashSetter);
                        }
                        Updater.set(composer3, modifier, NodeSetters.setModifier);
                        // Four identical placeholder children, each called with 0, fill the
                        // column. Their gaps come from the spacedBy policy above.
                        ComposeLoop.placeholder(0, composer3);
                        ComposeLoop.placeholder(0, composer3);
                        ComposeLoop.placeholder(0, composer3);
                        ComposeLoop.placeholder(0, composer3);
                        composer3.end(true);
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return unit;
                }
                case 23: {
                    Composer composer4 = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer4.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // This column fills the maximum width and centres its children on both
                        // axes. Otherwise it mirrors case 22's node setup step for step.
                        FillElement fillElementFillMaxWidth = SizeKt.FillWholeMaxWidth;
                        HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
                        ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, centerHorizontally, composer4, 48);
                        int hashCode = Long.hashCode(composer4.compoundKeyHash);
                        CompositionLocalMap localMap = composer4.currentCompositionLocalMap();
                        ModifierChain modifier = ComposedModifier.materializeModifier(composer4, fillElementFillMaxWidth);
                        NodeFactory factory = NodeSetters.constructor;
                        composer4.startReusableNode();
                        if (composer4.inserting) {
                            composer4.createNode(factory);
                        } else {
                            composer4.useNode();
                        }
                        Updater.set(composer4, measurePolicy, NodeSetters.setMeasurePolicy);
                        Updater.set(composer4, localMap, NodeSetters.setResolvedCompositionLocals);
                        NodeSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                        if (composer4.inserting || !Intrinsics.areEqual(composer4.rememberedValue(), hashCode)) {
                            ComposeRecomposer.applyKeyHash(hashCode, composer4, hashCode, keyHashSetter);
                        }
                        Updater.set(composer4, modifier, NodeSetters.setModifier);
                        ProfileKind profileKind = ProfileKind.PROFILE;
                        float small = Spacing.small;
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        // Only the second padding value, Spacing.small, is nonzero, so the mode
                        // indicator gets top padding only. ProfileKind.PROFILE is passed as its
                        // kind.
                        ChampionshipRules.modeIndicator(PaddingKt.padding$default(modifierCompanion, 0.0f, small, 0.0f, 0.0f, 13), profileKind, composer4, 54);
                        float medium = Spacing.medium;
                        // Two shimmer boxes follow, each with Spacing.medium top padding: this one
                        // is 24 tall and 120 wide, the next 28 tall and 200 wide. Height and width
                        // come after the padding in the chain, so each box takes medium plus its
                        // height vertically.
                        ShimmerPlaceholder.shimmerBox(SizeKt.width(SizeKt.height(PaddingKt.padding$default(modifierCompanion, 0.0f, medium, 0.0f, 0.0f, 13), 24), 120), composer4, 6);
                        ShimmerPlaceholder.shimmerBox(SizeKt.width(SizeKt.height(PaddingKt.padding$default(modifierCompanion, 0.0f, medium, 0.0f, 0.0f, 13), 28), 200), composer4, 6);
                        composer4.end(true);
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return unit;
                }
                case 24: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // The builder is static on LocalDataBase, and build receives the resolved
                    // Application.
                    DatabaseBuilder builder = LocalDataBase.builder;
                    Application application;
                    try {
                        // get() declares no checked exception; this keeps the catch below legal
                        if (false) {
                            throw (ResolutionException) null;
                        }
                        // Application is resolved like any other class. If the scope lacks one,
                        // the ResolutionException is converted below.
                        application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
                    } catch (ResolutionException e) {
                        // The resolution failure becomes a CodedException carrying a setup hint
                        // and the code 4. The original exception is not passed on as a cause.
                        throw new CodedException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.", 4);
                    }
                    // Cases 25 to 28 and the default each resolve a LocalDataBase from the scope
                    // to reach their DAO.
                    return builder.build(application);
                }
                case 25: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // Each DAO branch resolves LocalDataBase first and then calls one getter,
                    // returning whatever that getter yields with no caching in this class.
                    return ((LocalDataBase) scope.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getTournoiDao();
                }
                case 26: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return ((LocalDataBase) scope.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getConfigurationDao();
                }
                case 27: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return ((LocalDataBase) scope.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getChampionDao();
                }
                case 28: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return ((LocalDataBase) scope.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getJoueurDao();
                }
                // This catches every type not matched above, so 29, any negative number and any
                // larger number all return the ranking DAO rather than failing.
                default: {
                    Scope scope = (Scope) obj;
                    ParametersHolder parameters = (ParametersHolder) obj2;
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return ((LocalDataBase) scope.get(Reflection.getOrCreateKotlinClass(LocalDataBase.class), null, null)).getRankingDao();
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, whether from a cast, a null check, a lookup or a constructor, is
            // rethrown as is. This includes checked exceptions that invoke does not declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable propagates. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}
