/*
 * Composes the player details screen. PseudoScreen resolves the details and edit view models
 * (through Koin unless a restart keeps the ones passed in), remembers a saveable state and a
 * ScreenNavigator, and launches a load effect for the pseudo. It then calls ScreenEffects for two
 * more effects and hands a top bar lambda and a tabs lambda to TabComposables.DarkModeSettings.
 * MatchStatusCard fills a scrolling column with an info section and a competitions section, each
 * drawn only when its status is STOP. DeleteConfirmDialog shows a yes/no dialog while visible is
 * true. Each method packs three bits per parameter above bit 0 of changed.
 */
package app.playerdetails;

import ads.LogTracker;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.l0_2;

import base.Unit;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.play_billing.n1_2;

import common.RestartLambda;

import app.koin.ScopeHolder;

import composition.ComposableLambdaImpl;
import composition.ComposableLambdas;

import definitions.DefinitionLambda;

import dialogs.DialogButtons;

import extras.InitializerScope;

import functions.Action;
import functions.ComposableFunction2;
import functions.Function2;

import graphics.Color;
import graphics.SolidColor;

import intl.LocaleProvider;

import intrinsics.Intrinsics;
import intrinsics.Reflection;

import java.util.List;

import koin.KoinOwners;

import layout.Arrangements;
import layout.LayoutHelpers;
import layout.MeasurePolicy;

import material.ScreenNavigator;

import matches.MatchSelection;

import app.competition3.User;

import navigation.NavController;

import node.NodeConstructor;
import node.NodeFactories;
import node.NodeSetter;

import app.overlay.TextLambda;

import app.player.ContentLambda;
import app.player.EditPlayerViewModel;
import app.player.PlayerSelectionLambda;
import app.player.ResumeEffectCallback;

import resolver.KoinResolver;

import result.ResultState;

import rules.ChampionshipRules;

import runtime.CapturedLambda;
import runtime.ComposeHelpers;
import runtime.Composer;
import runtime.Composers;
import runtime.CompositionContext;
import app.lambdas.CoroutineLambda;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.ValueFactory;

import saveable.SaveableStates;

import scope.KoinScope;

import status.LoadingSeries;

import app.ui.tabs.TabComposables;

import text.LocaleHolder;

import theme.Dimens;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierHelpers;

import utils.ComposerUtils;

import vector.ImageVector;
import vector.PathBuilder;
import vector.PathFillTypes;
import vector.VectorBuilder;

import viewmodel.ViewModelStoreLocals;

import widgets.ImageUtils;

import zbr.pedro.panotournament.R;

public abstract class TournamentScreensKt {
    /**
     * Starts two effects for the details screen and sets a restart block; it emits no layout of
     * its own. The slots in changed follow the order of the signature, starting at bit 1.
     */
    public static final void ScreenEffects(final EditPlayerViewModel editPlayerViewModel, final Context context, final ScreenNavigator screenNavigator, final PlayerDetailsViewModel playerDetailsViewModel, final Action action, final Action action2, Composer composer, int changed) {
        composer.startRestartGroup(-1701081666);
        int dirty;
        // A parameter is compared only when the caller left its slot at 0. For the first slot 4
        // means changed and 2 means unchanged, and each later slot uses the same pair shifted left
        // by three bits (32/16, 256/128, 2048/1024 and so on).
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(editPlayerViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(context) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(screenNavigator) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(playerDetailsViewModel) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(action) ? 16384 : 8192;
        }
        int flags = (196608 & changed) == 0 ? dirty | (composer.changedInstance(action2) ? 131072 : 65536) : dirty;
        // 74899 keeps bit 0 plus the low bit of all six slots. The masked value equals 74898 only
        // when bit 0 is clear and each slot has its low bit set, and that is the only case passed
        // to shouldExecute as skippable.
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            boolean editChanged = composer.changedInstance(editPlayerViewModel);
            // navigatorFlags == 256 means the navigator compared as changed. PseudoScreen passes
            // 384 in this slot, so on that path it is never 256 and the navigator alone never
            // rebuilds either effect.
            int navigatorFlags = flags & 896;
            boolean invalid = editChanged | (navigatorFlags == 256) | composer.changedInstance(context) | composer.changedInstance(playerDetailsViewModel);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composers.empty;
            // The first effect is rebuilt only when one of its captured inputs changed or nothing
            // has been stored yet; otherwise the remembered instance is reused.
            if (invalid || remembered == empty) {
                l0_2 effect = new l0_2(editPlayerViewModel, screenNavigator, context, playerDetailsViewModel, null, 10);
                composer.updateRememberedValue(effect);
                remembered = effect;
            }
            ComposableFunction2 composableFunction2 = (ComposableFunction2) remembered;
            Unit unit = Unit.INSTANCE;
            ComposeHelpers.launchedEffect(composer, unit, composableFunction2);
            // The second effect also depends on both actions: (flags & 57344) == 16384 and (flags
            // & 458752) == 131072 test whether the fifth and sixth slots report changed.
            boolean invalid2 = composer.changedInstance(playerDetailsViewModel) | ((flags & 57344) == 16384) | (navigatorFlags == 256) | composer.changedInstance(context) | ((458752 & flags) == 131072);
            Object remembered2 = composer.rememberedValue();
            if (invalid2 || remembered2 == empty) {
                CoroutineLambda coroutineLambda = new CoroutineLambda(playerDetailsViewModel, action, screenNavigator, context, action2, null, 4);
                composer.updateRememberedValue(coroutineLambda);
                remembered2 = coroutineLambda;
            }
            ComposeHelpers.launchedEffect(composer, unit, (ComposableFunction2) remembered2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        // The block is set only when a scope is returned; it captures the same arguments and the
        // original changed value, not the computed flags.
        if (recomposeScope != null) {
            recomposeScope.block = new PlayerDetailsScreenContent(editPlayerViewModel, context, screenNavigator, playerDetailsViewModel, action, action2, changed);
        }
    }

    /**
     * Composable for one player's details, picked by pseudo. The passed modifier and view models
     * are kept only on a restart whose defaults are still valid; otherwise they are resolved
     * again.
     */
    public static final void PseudoScreen(final String pseudo, final Action backButtonClick, final NavController navController, Modifier modifier, PlayerDetailsViewModel playerDetailsViewModel, EditPlayerViewModel editPlayerViewModel, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(pseudo, "pseudo");
        Intrinsics.checkNotNullParameter(backButtonClick, "backButtonClick");
        Intrinsics.checkNotNullParameter(navController, "navController");
        composer.startRestartGroup(171838388);
        // Only the first three parameters are compared. 76800 fills the last three slots without
        // comparing them: 3072 for the modifier, and the unchanged values 8192 and 65536 for the
        // two view models.
        int dirty = changed | (composer.changed(pseudo) ? 4 : 2) | (composer.changedInstance(backButtonClick) ? 32 : 16) | (composer.changedInstance(navController) ? 256 : 128) | 76800;
        PlayerDetailsViewModel detailsViewModel;
        EditPlayerViewModel editViewModel;
        Modifier screenModifier;
        // Because 3072 already sets the low bit of the modifier slot, the skip test depends only
        // on bit 0 and on pseudo, backButtonClick and navController.
        if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
            composer.startDefaults();
            int flags;
            // On a restart (bit 0 of changed set) with defaults still valid, the view models and
            // modifier passed in are used as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                screenModifier = modifier;
                editViewModel = editPlayerViewModel;
                // -516097 is ~516096, that is ~(57344 | 458752). It clears the slots of both view
                // models, which from here on hold resolved values rather than caller input.
                flags = dirty & -516097;
                detailsViewModel = playerDetailsViewModel;
            } else {
                composer.startReplaceGroup(-924953623);
                // Each view model is resolved the same way, from the current ViewModelStoreOwner's
                // store and the current Koin scope. If the composition has no owner, the call
                // throws IllegalStateException.
                ViewModelStoreOwner owner = ViewModelStoreLocals.current(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                InitializerScope extras = KoinOwners.defaultExtras(owner);
                KoinScope koinScope = ScopeHolder.currentScope(composer);
                ViewModel viewModel = KoinResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(PlayerDetailsViewModel.class), owner.getViewModelStore(), extras, koinScope);
                composer.end(false);
                detailsViewModel = (PlayerDetailsViewModel) viewModel;
                composer.startReplaceGroup(-924953623);
                ViewModelStoreOwner owner2 = ViewModelStoreLocals.current(composer);
                if (owner2 == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                InitializerScope extras2 = KoinOwners.defaultExtras(owner2);
                KoinScope koinScope2 = ScopeHolder.currentScope(composer);
                ViewModel viewModel2 = KoinResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(EditPlayerViewModel.class), owner2.getViewModelStore(), extras2, koinScope2);
                composer.end(false);
                editViewModel = (EditPlayerViewModel) viewModel2;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                flags = dirty & -516097;
                screenModifier = modifierCompanion;
            }
            composer.endDefaults();
            final MutableState userState = b5_2.h(detailsViewModel.userState, composer);
            MutableState statsState = b5_2.h(detailsViewModel.statsState, composer);
            final MutableState editState = b5_2.h(editViewModel.editState, composer);
            // With empty inputs, no key can force a new state; the factory is remembered only on
            // the first composition, and the state is later written with Booleans by
            // SetBooleanAction.
            Object[] inputs = new Object[0];
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composers.empty;
            if (remembered == empty) {
                remembered = new ValueFactory(5);
                composer.updateRememberedValue(remembered);
            }
            final MutableState state = (MutableState) SaveableStates.rememberSaveable(inputs, (Action) remembered, composer, 48);
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                // The navigator is created once and kept for as long as this call stays in the
                // composition; no input replaces it.
                remembered2 = new ScreenNavigator();
                composer.updateRememberedValue(remembered2);
            }
            ScreenNavigator screenNavigator = (ScreenNavigator) remembered2;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // (flags & 14) == 4 means the pseudo slot reports changed, so the load effect is
            // rebuilt for a new pseudo or a new details view model.
            boolean invalid = composer.changedInstance(detailsViewModel) | ((flags & 14) == 4);
            Object remembered3 = composer.rememberedValue();
            if (invalid || remembered3 == empty) {
                remembered3 = new androidx.lifecycle.s_2(detailsViewModel, pseudo, null, 6);
                composer.updateRememberedValue(remembered3);
            }
            ComposableFunction2 loadEffect = (ComposableFunction2) remembered3;
            ComposeHelpers.launchedEffect(composer, Unit.INSTANCE, loadEffect);
            boolean stateChanged = composer.changed(state);
            Object remembered4 = composer.rememberedValue();
            // The callback is rebuilt only when the state object itself differs; kind 2 always
            // sets the state to FALSE.
            if (stateChanged || remembered4 == empty) {
                remembered4 = new SetBooleanAction(state, 2);
                composer.updateRememberedValue(remembered4);
            }
            // flags << 12 moves backButtonClick's slot (bits 4 to 6) to bits 16 to 18, which is
            // the action2 slot of ScreenEffects. 384 marks the navigator slot as fixed, and the
            // other slots stay 0 so that ScreenEffects compares them itself.
            ScreenEffects(editViewModel, context, screenNavigator, detailsViewModel, (Action) remembered4, backButtonClick, composer, ((flags << 12) & 458752) | 384);
            User user = (User) ((ResultState) userState.getValue()).data;
            String title;
            // The title comes from the loaded user's pseudo and not from the pseudo parameter; a
            // missing user or a null pseudo gives an empty string.
            if (user == null || (title = user.pseudo) == null) {
                title = "";
            }
            // (flags << 18) & 29360128 moves backButtonClick's slot to bits 22 to 24, the slot of
            // the eighth argument, where backButtonClick is passed again.
            TabComposables.DarkModeSettings(title, true, screenModifier, false, null, screenNavigator, ComposableLambdas.rememberComposableLambda(956872156, new TopBarLambda(editViewModel, userState, state, 0), composer), backButtonClick, null, ComposableLambdas.rememberComposableLambda(-1724283999, new PlayerDetailsTabsContent(editViewModel, detailsViewModel, context, userState, statsState, pseudo, navController, editState, state), composer), composer, 807076272 | ((flags << 18) & 29360128), 280);
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass the restart block below captures the incoming modifier and view
            // models unchanged.
            screenModifier = modifier;
            detailsViewModel = playerDetailsViewModel;
            editViewModel = editPlayerViewModel;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Captures the resolved view models and modifier, not the incoming ones, together with
            // the original changed value.
            recomposeScope.block = new PlayerSelectionLambda(pseudo, backButtonClick, navController, screenModifier, detailsViewModel, editViewModel, changed);
        }
    }

    /**
     * Static composable lambdas created once at class initialization, each with its own fixed key;
     * they differ only in the DefinitionLambda variant they wrap.
     */
    public static final ComposableLambdaImpl InfoIconLambda = new ComposableLambdaImpl(-1795173255, new DefinitionLambda(20), false);
    public static final ComposableLambdaImpl CompetitionsIconLambda = new ComposableLambdaImpl(-1110566480, new DefinitionLambda(21), false);

    public static final void Placeholder(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(2057658077);
        // ORing in 6 fills the modifier slot without comparing it, so (dirty & 3) != 2 holds
        // exactly when bit 0 of changed is set.
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // PlaceholderLambda is declared at the end of the class, but as a static field it is
            // set before any method can run.
            ComposableLambdaImpl placeholderLambda = PlaceholderLambda;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            h4_2.b(modifierCompanion, placeholderLambda, composer, 54, 0);
            // modifier is reassigned so that the restart block captures
            // ModifierCompanion.INSTANCE, the value this pass used.
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new RestartLambda(modifier, changed, 8);
        }
    }

    /**
     * Draws the info and competitions sections. Bits 32 and 64 of defaults mean firstText and
     * secondText were omitted, and both then become null in the body.
     */
    public static final void MatchStatusCard(final String title, final int count, final List matches, Modifier modifier, final MatchSelection onSelectMatch, String firstText, String secondText, LoadingSeries infoStatus, LoadingSeries competitionsStatus, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(matches, "matches");
        composer.startRestartGroup(1649611519);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // matches and onSelectMatch are compared on every call, whatever the caller put in their
        // slots, and 3072 fills the modifier slot without comparing it.
        int dirty2 = ((changed & 48) == 0 ? dirty | (composer.changedInt(count) ? 32 : 16) : dirty) | (composer.changedInstance(matches) ? 256 : 128) | 3072 | (composer.changedInstance(onSelectMatch) ? 16384 : 8192);
        int firstDefault = defaults & 32;
        int flags;
        String first;
        if (firstDefault != 0) {
            // 196608 here, and 1572864 for secondText, fill the slot of an omitted parameter so
            // that it is not compared.
            flags = dirty2 | 196608;
            first = firstText;
        } else {
            first = firstText;
            flags = dirty2 | (composer.changed(firstText) ? 131072 : 65536);
        }
        int secondDefault = defaults & 64;
        String second;
        if (secondDefault != 0) {
            flags |= 1572864;
            second = secondText;
        } else if ((changed & 1572864) == 0) {
            second = secondText;
            flags |= composer.changed(secondText) ? 1048576 : 524288;
        } else {
            second = secondText;
        }
        if ((changed & 12582912) == 0) {
            // Statuses are compared by ordinal, with -1 standing for null, so a change between
            // null and any status reports changed.
            flags |= composer.changedInt(infoStatus == null ? -1 : infoStatus.ordinal()) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            flags |= composer.changedInt(competitionsStatus != null ? competitionsStatus.ordinal() : -1) ? 67108864 : 33554432;
        }
        Modifier cardModifier;
        // 38347922 is the low bit of all nine slots; when the masked flags equal it and bit 0 is
        // clear, the whole body may be skipped.
        if (composer.shouldExecute(flags & 1, (38347923 & flags) != 38347922)) {
            if (firstDefault != 0) {
                first = null;
            }
            if (secondDefault != 0) {
                second = null;
            }
            // The column's modifier chains a vertical scroll, using a scroll state remembered
            // here, with Dimens.spacing.
            Modifier scrollModifier = ImageUtils.verticalScroll(androidx.compose.foundation.layout.c_2.c, ImageUtils.rememberScrollState(composer), true);
            float spacing = Dimens.spacing;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.i(scrollModifier, spacing);
            MeasurePolicy measurePolicy = LayoutHelpers.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            // The compound key hash is written to the node only while inserting or when it differs
            // from the remembered value, so an unchanged hash is not written again.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierHelpers.materialize(composer, paddedModifier);
            NodeConstructor nodeConstructor = NodeFactories.constructor;
            // A node is created on first insertion; on later passes the existing node is reused
            // and only its measure policy, locals, key hash and modifier are refreshed.
            // composer.end(true) further down closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeHelpers.updateNode(composer, measurePolicy, NodeFactories.setMeasurePolicy);
            ComposeHelpers.updateNode(composer, compositionContext, NodeFactories.setCompositionLocals);
            NodeSetter nodeSetter = NodeFactories.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposerUtils.applyKeyHash(keyHash, composer, keyHash, nodeSetter);
            }
            ComposeHelpers.updateNode(composer, materialized, NodeFactories.setModifier);
            LoadingSeries stop = LoadingSeries.STOP;
            // Each branch of each section opens a group under its own key, so switching between
            // content and placeholder replaces the group instead of reusing its slots.
            if (infoStatus == stop) {
                composer.startReplaceGroup(-1139689292);
                String infoTitle = ChampionshipRules.stringResource(R.string.informations, composer);
                // The icon is built only once and stored in a static field that later calls reuse;
                // its paths are filled with solid black on a 24 by 24 viewport.
                ImageVector infoIcon = com.facebook.appevents.o_2.b;
                if (infoIcon == null) {
                    VectorBuilder vectorBuilder = new VectorBuilder("Outlined.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = PathFillTypes.defaultType;
                    SolidColor solidColor = new SolidColor(Color.black);
                    PathBuilder pathBuilder = new PathBuilder(0);
                    pathBuilder.moveTo(11.0f, 7.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(11.0f, 11.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(6.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0f, 2.0f);
                    pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0f, 20.0f);
                    pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                    pathBuilder.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
                    pathBuilder.close();
                    VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, solidColor);
                    infoIcon = vectorBuilder.build();
                    com.facebook.appevents.o_2.b = infoIcon;
                }
                // The content lambda captures first, title, matches, count and second, with first
                // and second already null if they were omitted.
                h4_2.a(infoTitle, null, infoIcon, null, ComposableLambdas.rememberComposableLambda(1900700057, new ContentLambda(first, title, matches, count, second), composer), composer, 196608, 26);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1138293145);
                // Any status other than STOP, including null, draws Placeholder instead.
                Placeholder(null, composer, 0);
                composer.end(false);
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (competitionsStatus == stop) {
                composer.startReplaceGroup(-1138170447);
                String competitionsTitle = ChampionshipRules.stringResource(R.string.competitions, composer);
                // Cached in a static field in the same way as the info icon, so it is also built
                // only once.
                ImageVector eventsIcon = com.facebook.appevents.h_2.b;
                if (eventsIcon == null) {
                    VectorBuilder vectorBuilder2 = new VectorBuilder("Outlined.EmojiEvents", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType2 = PathFillTypes.defaultType;
                    SolidColor solidColor2 = new SolidColor(Color.black);
                    PathBuilder pathBuilder2 = new PathBuilder(0);
                    pathBuilder2.moveTo(19.0f, 5.0f);
                    pathBuilder2.horizontalLineToRelative(-2.0f);
                    pathBuilder2.verticalLineTo(3.0f);
                    pathBuilder2.horizontalLineTo(7.0f);
                    pathBuilder2.verticalLineToRelative(2.0f);
                    pathBuilder2.horizontalLineTo(5.0f);
                    pathBuilder2.curveTo(3.9f, 5.0f, 3.0f, 5.9f, 3.0f, 7.0f);
                    pathBuilder2.verticalLineToRelative(1.0f);
                    pathBuilder2.curveToRelative(0.0f, 2.55f, 1.92f, 4.63f, 4.39f, 4.94f);
                    pathBuilder2.curveToRelative(0.63f, 1.5f, 1.98f, 2.63f, 3.61f, 2.96f);
                    pathBuilder2.verticalLineTo(19.0f);
                    pathBuilder2.horizontalLineTo(7.0f);
                    pathBuilder2.verticalLineToRelative(2.0f);
                    pathBuilder2.horizontalLineToRelative(10.0f);
                    pathBuilder2.verticalLineToRelative(-2.0f);
                    pathBuilder2.horizontalLineToRelative(-4.0f);
                    pathBuilder2.verticalLineToRelative(-3.1f);
                    pathBuilder2.curveToRelative(1.63f, -0.33f, 2.98f, -1.46f, 3.61f, -2.96f);
                    pathBuilder2.curveTo(19.08f, 12.63f, 21.0f, 10.55f, 21.0f, 8.0f);
                    pathBuilder2.verticalLineTo(7.0f);
                    pathBuilder2.curveTo(21.0f, 5.9f, 20.1f, 5.0f, 19.0f, 5.0f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(5.0f, 8.0f);
                    pathBuilder2.verticalLineTo(7.0f);
                    pathBuilder2.horizontalLineToRelative(2.0f);
                    pathBuilder2.verticalLineToRelative(3.82f);
                    pathBuilder2.curveTo(5.84f, 10.4f, 5.0f, 9.3f, 5.0f, 8.0f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(12.0f, 14.0f);
                    pathBuilder2.curveToRelative(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                    pathBuilder2.verticalLineTo(5.0f);
                    pathBuilder2.horizontalLineToRelative(6.0f);
                    pathBuilder2.verticalLineToRelative(6.0f);
                    pathBuilder2.curveTo(15.0f, 12.65f, 13.65f, 14.0f, 12.0f, 14.0f);
                    pathBuilder2.close();
                    pathBuilder2.moveTo(19.0f, 8.0f);
                    pathBuilder2.curveToRelative(0.0f, 1.3f, -0.84f, 2.4f, -2.0f, 2.82f);
                    pathBuilder2.verticalLineTo(7.0f);
                    pathBuilder2.horizontalLineToRelative(2.0f);
                    pathBuilder2.verticalLineTo(8.0f);
                    pathBuilder2.close();
                    VectorBuilder.addPath(vectorBuilder2, pathBuilder2.nodes, solidColor2);
                    eventsIcon = vectorBuilder2.build();
                    com.facebook.appevents.h_2.b = eventsIcon;
                }
                // Unlike the info section, this content lambda captures only onSelectMatch.
                h4_2.a(competitionsTitle, androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13), eventsIcon, null, ComposableLambdas.rememberComposableLambda(2097919490, new CapturedLambda(8, onSelectMatch), composer), composer, 196656, 24);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1137313049);
                // When the competitions status is not STOP, OutlinedIconLambda is drawn, spaced
                // with Dimens.largeSpacing rather than Dimens.spacing.
                h4_2.b(androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0f, Dimens.largeSpacing, 0.0f, 0.0f, 13), OutlinedIconLambda, composer, 54, 0);
                composer.end(false);
            }
            // Closes the column node opened by startReusableNode.
            composer.end(true);
            cardModifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            cardModifier = modifier;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // first and second may have been nulled, but defaults is passed on unchanged, so a
            // restart still treats them as omitted.
            recomposeScope.block = new TournamentSubContent(title, count, matches, cardModifier, onSelectMatch, first, second, infoStatus, competitionsStatus, changed, defaults);
        }
    }

    /**
     * Shows a yes/no confirmation for deleting pseudo while visible is true; while it is false,
     * only an empty group is composed.
     */
    public static final void DeleteConfirmDialog(final String pseudo, final boolean visible, final Action onDismissRequest, final Action onConfirmDelete, LogTracker logTracker, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onConfirmDelete, "onConfirmDelete");
        composer.startRestartGroup(-5186576);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(pseudo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedBoolean(visible) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onConfirmDelete) ? 2048 : 1024;
        }
        // Bit 16 of defaults means logTracker was omitted; it then becomes null in the body and in
        // the restart block.
        int trackerDefault = defaults & 16;
        int flags;
        LogTracker tracker;
        if (trackerDefault != 0) {
            flags = dirty | 24576;
            tracker = logTracker;
        } else {
            tracker = logTracker;
            flags = dirty | (composer.changedInstance(logTracker) ? 16384 : 8192);
        }
        // 9363 covers bit 0 and the low bit of all five slots, and a masked value of 9362 marks
        // the pass as skippable.
        if (composer.shouldExecute(flags & 1, (flags & 9363) != 9362)) {
            if (trackerDefault != 0) {
                tracker = null;
            }
            if (visible) {
                composer.startReplaceGroup(105766504);
                // The callback is rebuilt only when the tracker instance changes, including a
                // change to or from null.
                boolean trackerChanged = composer.changedInstance(tracker);
                Object remembered = composer.rememberedValue();
                if (trackerChanged || remembered == Composers.empty) {
                    remembered = new ResumeEffectCallback(tracker, 1);
                    composer.updateRememberedValue(remembered);
                }
                n1_2.a(null, (Function2) remembered, composer, 6);
                String dialogTitle = ChampionshipRules.stringResource(R.string.opt_supprimer, composer);
                ComposableLambdaImpl content = ComposableLambdas.rememberComposableLambda(1244525928, new TextLambda(pseudo, 3), composer);
                DialogButtons dialogButtons = DialogButtons.YES_NO;
                String yesText = ChampionshipRules.stringResource(R.string.yes, composer);
                LocaleProvider localeProvider = LocaleHolder.provider;
                // The yes and no labels are upper-cased with the first locale from LocaleHolder's
                // provider, not with the default JVM locale.
                String yesUpper = yesText.toUpperCase(localeProvider.getLocaleList().first().platformLocale);
                Intrinsics.checkNotNullExpressionValue(yesUpper, "toUpperCase(...)");
                String noUpper = ChampionshipRules.stringResource(R.string.no, composer).toUpperCase(localeProvider.getLocaleList().first().platformLocale);
                Intrinsics.checkNotNullExpressionValue(noUpper, "toUpperCase(...)");
                // onDismissRequest is passed to showDialog in two places and onConfirmDelete in
                // one.
                ImageUtils.showDialog(dialogTitle, content, onDismissRequest, null, dialogButtons, null, null, yesUpper, noUpper, onConfirmDelete, onDismissRequest, null, false, false, false, composer, (flags & 896) | 24624, ((flags >> 9) & 14) | ((flags >> 3) & 112), 61800);
            } else {
                // The hidden branch opens an empty group under its own key, so the single
                // end(false) below closes a group on either path.
                composer.startReplaceGroup(96257874);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Uses the kind 0 constructor; tracker is null here when it was omitted.
            recomposeScope.block = new DialogLambda(pseudo, visible, onDismissRequest, onConfirmDelete, tracker, changed, defaults);
        }
    }

    /**
     * Static lambdas drawn by this class: OutlinedIconLambda replaces the competitions section
     * when its status is not STOP, and PlaceholderLambda is drawn by Placeholder.
     */
    public static final ComposableLambdaImpl OutlinedIconLambda = new ComposableLambdaImpl(-891046044, new DefinitionLambda(22), false);
    public static final ComposableLambdaImpl PlaceholderLambda = new ComposableLambdaImpl(-1976038713, new DefinitionLambda(23), false);
}
