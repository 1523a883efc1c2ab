/*
 * Holds many unrelated two-argument lambdas in one class and picks the body by the int given at
 * construction. Selectors 0 to 3 and 6 to 10 draw composable content from a Composer and a
 * changed-flags int, running the body or skipping the group as the composer decides. Selectors 4
 * and 5 form a save and restore pair over a MapAdapter's registries. Selectors 11 to 28, and any
 * other value, build objects from a ModuleScope by resolving each constructor argument by class
 * through moduleScope.get, so those types must be resolvable in that scope when the lambda runs.
 */
package app.overlay;

import jvm.Intrinsics;
import jvm.Reflection;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.ads2.AccueilViewModel;
import app.ads2.DefaultAccueilViewModel;
import app.competition.CompetitionViewModel;
import app.competition.result.ResultViewModel;
import app.competition2.BillingManager;
import app.competition2.RecordWriter;
import app.dao.InsertStatements;
import app.database.DatabaseHelper;
import app.dialog.ScreenDialog;
import app.dispatch2.ImageCache;
import app.dispatch2.ImageLoader;
import app.flow.MatchesHistoryViewModel;
import app.lambdas.Composer;
import app.lambdas.CompositionLocalMap;
import app.lambdas.Updater;
import app.loop.ComposeLoop;
import app.navigation2.ScreenSettings;
import app.playerdetails.PlayerDetailsViewModel;
import app.repository.ImageRepository;
import app.net.MatchRepository;
import app.net.PageSource;
import app.net.PouleRepository;
import app.net.RequestBridge;
import app.net.ScoreRepositoryMarker;
import app.net.TeamRepositoryMarker;
import app.rules.MatchRules;
import app.saveable.MapAdapter;
import app.saveable.SaveableStateRegistry;
import app.saveable.SaverScope;
import app.swiss.state.SwissViewModel;
import app.swiss.theme.ExtendedColorScheme;
import app.swiss.theme.Spacing;
import app.swiss.theme.TournamentTheme;
import app.tournament3.ChampionshipRules;
import app.tracking.AnalyticsTracker;
import app.tracking.CrashReporter;
import app.user.UserService;
import app.util.AppUtils;

import collection.MutableScatterMap;

import com.google.android.gms.internal.measurement.IconHolder;

import core.Unit;

import functions.Function2;

import java.util.Map;

import layout.Arrangement;
import layout.RowKt;
import layout.RowMeasurePolicy;

import material.ColorScheme;
import material.ColorSchemeKt;
import material.IconKt;
import material.TextKt;
import material.Typography;
import material.TypographyKt;

import node.ComposeBlock;
import node.ComposeKeys;
import node.ComposeSettings;
import node.ComposeStateKey;

import parameter.ScopeArgs;

import recompose.ComposeRecomposer;

import scope.ModuleScope;

import storage.SaveImageUseCase;

import style.TextAlign;

import text.TextStyle;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.VerticalAlignment;

import usecase.DatabaseProvider;
import usecase.MatchWinnerUpdater;
import usecase.RemoveLastRoundUseCase;

import zbr.pedro.panotournament.R;

public final class FactoryFunction implements Function2 {
    /**
     * Fixed for the instance's life. Any value not matched by a case, including negatives and
     * anything above 28, falls to the default branch and builds a PlayerDetailsViewModel.
     */
    public final int alphaElement;

    public FactoryFunction(int alphaElement) {
        this.alphaElement = alphaElement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.alphaElement) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Each composable case follows this shape: the body runs only when shouldExecute
                // allows, and otherwise the group is closed with skipToGroupEnd, so every branch
                // leaves the composer at the group's end.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Shows the delete icon labelled by the confirm-erase string; the trailing 0
                    // and 12 are passed to Icon as given.
                    IconKt.Icon(IconHolder.deleteIcon(), ChampionshipRules.getStringResource(R.string.confirme_efface, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Draws nothing; the only work is skipping the group when shouldExecute declines.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes flags freshly built by Updater.updateChangedFlags(1) rather than the
                // caller's value.
                ComposeLoop.render(Updater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same pattern as case 2, rendering AppUtils.spacedWeightRow instead.
                AppUtils.spacedWeightRow(Updater.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 4: {
                SaverScope saverScope = (SaverScope) obj;
                MapAdapter mapAdapter = (MapAdapter) obj2;
                // This is the adapter's own map and is updated in place, so the map returned at
                // the end is that same object.
                Map savedStates = mapAdapter.savedStates;
                MutableScatterMap registries = mapAdapter.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // Metadata holds one long per group of eight slots, one byte per slot. lastIndex
                // is the last group scanned: a length-3 array gives groups 0 and 1, and a length
                // of 1 or less skips the scan.
                int lastIndex = metadata.length - 2;
                // Store every registry's saved values, dropping keys whose registry saved nothing
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Lets a group through unless its metadata marks none of its eight slots
                        // as full; such a group goes straight to the end-of-loop check.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Counts 8 slots for every group before lastIndex and 7 for the last.
                            // With lastIndex 1, group 0 gives ~(-1) >>> 31 = 0, so 8, and group 1
                            // gives ~0 >>> 31 = 1, so 7.
                            int slotCount = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 128, with its high bit clear, marks a full
                                // slot. The shift after each slot brings the next slot's byte into
                                // the low position.
                                if ((0xffL & slots) < 128L) {
                                    // Each group covers eight consecutive array entries, so group
                                    // 1 slot 2 reads keys[10] and values[10].
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((SaveableStateRegistry) values[index]).performSave();
                                    // A registry that saved nothing has its key removed, so an
                                    // entry left by an earlier save does not survive.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, saved);
                                    }
                                }
                                slots >>= 8;
                            }
                            // A count below eight only arises on the last group, so this ends the
                            // scan there.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                // Returns null rather than an empty map when no registry saved anything.
                return savedStates.isEmpty() ? null : savedStates;
            }
            case 5: {
                SaverScope saverScope = (SaverScope) obj;
                // Restore side of the pair: hands back the given value unchanged and ignores the
                // scope.
                return obj2;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Search icon with its tint argument left at 0L, the same call shape as case
                    // 0.
                    IconKt.Icon(MatchRules.searchIcon(), ChampionshipRules.getStringResource(R.string.search, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Search label tinted with the hint color of the color scheme read through
                    // composer.consume.
                    TextKt.Text(ChampionshipRules.getStringResource(R.string.search, composer), null,
                            ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).hintColor, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same search icon as case 6, but tinted from the theme's selection colors and
                    // with 4 passed where case 6 passes 12.
                    IconKt.Icon(MatchRules.searchIcon(), ChampionshipRules.getStringResource(R.string.search, composer), null,
                            ((ExtendedColorScheme) composer.consume(TournamentTheme.selectionColors)).extra.tint, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Delete icon as in case 0, tinted from the selection colors.
                    IconKt.Icon(IconHolder.deleteIcon(), ChampionshipRules.getStringResource(R.string.confirme_efface, composer), null,
                            ((ExtendedColorScheme) composer.consume(TournamentTheme.selectionColors)).extra.tint, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Full-width row with content padding; its children are centered vertically by
                    // the measure policy below.
                    Modifier modifier = PaddingKt.padding(SizeKt.FillWholeMaxWidth, Spacing.contentPadding);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
                    // Reduces the composer's long compound key hash to an int for the node's
                    // key-hash property.
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeSettings.Companion.getClass();
                    ComposeBlock constructor = ComposeKeys.Constructor;
                    // Row node: create or reuse it, then apply policy, locals, key hash and modifier
                    composer.startReusableNode();
                    // When inserting, a new node is built from the constructor; otherwise the node
                    // already at this position is reused and receives the properties set below.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicy, ComposeKeys.SetMeasurePolicy);
                    Updater.set(composer, localMap, ComposeKeys.SetResolvedCompositionLocals);
                    ComposeStateKey setCompositeKeyHash = ComposeKeys.SetCompositeKeyHash;
                    // The key hash is written when inserting or when the remembered value differs,
                    // so an unchanged hash on a reused node skips the write.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        ComposeRecomposer.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set(composer, materialized, ComposeKeys.SetModifier);
                    String message = ChampionshipRules.getStringResource(R.string.sd_card_required, composer);
                    TextStyle bodyLarge = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyLarge;
                    // Shows the SD-card-required message in the bodyLarge style of the current
                    // typography.
                    TextKt.Text(message, null, 0L, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 65022);
                    // Closes the node opened by startReusableNode; the start and this end must
                    // stay paired on the executing path.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                // Every factory checks both arguments for null but reads only the ModuleScope; the
                // ScopeArgs value is never used.
                Intrinsics.checkNotNullParameter(moduleScope, "$this$factory");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Resolves an ImageRepository with no qualifier or parameters and wraps it in a
                // new ImageCache; case 19 resolves that ImageCache in turn.
                return new ImageCache((ImageRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(ImageRepository.class), null, null));
            }
            case 12: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$factory");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // DatabaseProvider needs only the Context; cases 22 and 24 resolve it for their
                // view models.
                return new DatabaseProvider((Context) moduleScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 13: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$single");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Same resolution pattern. This case and cases 21 and 25 name their receiver
                // $this$single in the null check, while the others use $this$factory or
                // $this$viewModel.
                return new BillingManager((UserService) moduleScope.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null));
            }
            case 14: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$factory");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Depends on the match and poule repositories from the same scope; case 22
                // resolves this use case, so both repositories must be resolvable before a
                // SwissViewModel can be built.
                return new RemoveLastRoundUseCase((MatchRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchRepository.class), null, null),
                        (PouleRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(PouleRepository.class), null, null));
            }
            case 15: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$factory");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Builds MatchWinnerUpdater from the Context and two repositories; case 24
                // resolves the result of this factory by class.
                return new MatchWinnerUpdater((Context) moduleScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (MatchRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchRepository.class), null, null),
                        (PouleRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(PouleRepository.class), null, null));
            }
            case 16: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$factory");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // SaveImageUseCase takes the Context and a PageSource, both resolved by class.
                return new SaveImageUseCase((Context) moduleScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (PageSource) moduleScope.get(Reflection.getOrCreateKotlinClass(PageSource.class), null, null));
            }
            case 17: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$factory");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // AnalyticsTracker is built from a ScoreRepositoryMarker and a RequestBridge; case
                // 27 resolves it for ScreenDialog.
                return new AnalyticsTracker((ScoreRepositoryMarker) moduleScope.get(Reflection.getOrCreateKotlinClass(ScoreRepositoryMarker.class), null, null),
                        (RequestBridge) moduleScope.get(Reflection.getOrCreateKotlinClass(RequestBridge.class), null, null));
            }
            case 18: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$factory");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // CrashReporter resolves three dependencies, with the same RequestBridge type that
                // case 17 uses.
                return new CrashReporter((RequestBridge) moduleScope.get(Reflection.getOrCreateKotlinClass(RequestBridge.class), null, null),
                        (MatchRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchRepository.class), null, null),
                        (PageSource) moduleScope.get(Reflection.getOrCreateKotlinClass(PageSource.class), null, null));
            }
            case 19: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Resolves ImageLoader, the ImageCache that case 11 builds, and DatabaseHelper.
                return new AccueilViewModel((ImageLoader) moduleScope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null),
                        (ImageCache) moduleScope.get(Reflection.getOrCreateKotlinClass(ImageCache.class), null, null),
                        (DatabaseHelper) moduleScope.get(Reflection.getOrCreateKotlinClass(DatabaseHelper.class), null, null));
            }
            case 20: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Takes no dependencies; the scope is checked but never read.
                return new DefaultAccueilViewModel();
            }
            case 21: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$single");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // UserService needs only the Context; case 13 resolves it for BillingManager.
                return new UserService((Context) moduleScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 22: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Needs the DatabaseProvider from case 12 and the RemoveLastRoundUseCase from case
                // 14, besides the MatchRepository.
                return new SwissViewModel((DatabaseProvider) moduleScope.get(Reflection.getOrCreateKotlinClass(DatabaseProvider.class), null, null),
                        (MatchRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchRepository.class), null, null),
                        (RemoveLastRoundUseCase) moduleScope.get(Reflection.getOrCreateKotlinClass(RemoveLastRoundUseCase.class), null, null));
            }
            case 23: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Built with no dependencies.
                return new CompetitionViewModel();
            }
            case 24: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Needs the DatabaseProvider from case 12 and the MatchWinnerUpdater from case 15,
                // besides the MatchRepository.
                return new ResultViewModel((DatabaseProvider) moduleScope.get(Reflection.getOrCreateKotlinClass(DatabaseProvider.class), null, null),
                        (MatchWinnerUpdater) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchWinnerUpdater.class), null, null),
                        (MatchRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchRepository.class), null, null));
            }
            case 25: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$single");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // RecordWriter wraps the resolved InsertStatements.
                return new RecordWriter((InsertStatements) moduleScope.get(Reflection.getOrCreateKotlinClass(InsertStatements.class), null, null));
            }
            case 26: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Built with no dependencies.
                return new ScreenSettings();
            }
            case 27: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Combines the AnalyticsTracker from case 17 with a TeamRepositoryMarker.
                return new ScreenDialog((AnalyticsTracker) moduleScope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null),
                        (TeamRepositoryMarker) moduleScope.get(Reflection.getOrCreateKotlinClass(TeamRepositoryMarker.class), null, null));
            }
            case 28: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Needs only the MatchRepository.
                return new MatchesHistoryViewModel((MatchRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchRepository.class), null, null));
            }
            default: {
                ModuleScope moduleScope = (ModuleScope) obj;
                ScopeArgs scopeArgs = (ScopeArgs) obj2;
                Intrinsics.checkNotNullParameter(moduleScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scopeArgs, "<unused var>");
                // Reached by any selector outside 0 to 28.
                return new PlayerDetailsViewModel((PageSource) moduleScope.get(Reflection.getOrCreateKotlinClass(PageSource.class), null, null),
                        (TeamRepositoryMarker) moduleScope.get(Reflection.getOrCreateKotlinClass(TeamRepositoryMarker.class), null, null),
                        (MatchRepository) moduleScope.get(Reflection.getOrCreateKotlinClass(MatchRepository.class), null, null));
            }
        }
    }

    /**
     * Ignores its first argument and keeps only the selector.
     */
    public FactoryFunction(int unused, int alphaElement) {
        this.alphaElement = alphaElement;
    }
}
