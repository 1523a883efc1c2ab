/*
 * Draws the player-management screens and dialogs through composer calls. showPlayerList uses the
 * given view models or, on the default path, resolves a PlayerManagerViewModel and an
 * EditPlayerViewModel; it starts bindLifecycle with them, builds a scaffold from title, toolbar
 * and list lambdas, and launches scroll and load effects. showPlayerManager shows the new-player
 * dialog and wires an activity-result launcher into its content. showStorageDialog shows an
 * informational OK dialog whose body is lambda5. Each function derives dirty bit flags from its
 * changed argument, keeps its callbacks in slots, and ends by storing an updater that holds its
 * arguments.
 */
package app.player;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.v0;

import app.coroutine.ListScrollEffect;
import al.Intrinsics;
import al.Reflection;
import app.compose.wrappers.TitleContent;
import app.lambdas.ComposeEffects;
import app.lambdas.Composer;
import app.lambdas.ComposerDefaults;
import app.lambdas.CompositionLocalKey;
import app.lambdas.DefaultProvider;
import app.lambdas.EmptyMarker;
import app.lambdas.LauncherDisposable;
import app.lambdas.RestartScope;
import app.lambdas.StateHolder;
import app.lambdas.SwitchLambda2;
import app.overlay.WrapperRenderer;
import app.compose.animation.SwitchLambda1;
import cd.ImageUtils;
import app.ui.compose.PlayerListToolbar;
import da.StreamCopier;
import dp.InvokeAction;
import e.ResultRegistry;
import app.lifecycle.DefaultHolderProvider;
import app.lifecycle.IdProvider;
import app.lifecycle.LauncherCallback;
import app.lifecycle.LauncherHolder;
import ads.LogTracker;
import g5.ResultContract;
import h.ResultRegistryOwner;
import app.lazy.ListState;
import app.lazy.ListStateFactory;
import j1.ComposableLambda;
import j1.LambdaMemo;
import jn.KoinScope;
import k1.ResultHandler;
import k1.SaveableStates;
import lk.Unit;
import m5.CreationExtras;
import mk.ChampionshipRules;
import n1.DefaultModifier;
import n1.Modifier;
import n5.ViewModelOwners;
import u9.ExtrasDefaults;
import app.koin.ScopeHolder;
import app.ui.tabs.ScaffoldScreen;
import wh.DependencyLookup;
import y0.HostScope;
import app.ui.ButtonStyle;
import z1.Painter;
import zk.Action;
import zk.BiCallback;
import app.tournament.adapters.Callback;

import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.play_billing.n1_2;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

/**
 * Holds only static members; the static block builds all six lambdas once, when the class is first
 * initialized.
 */
public abstract class PlayerManagerComposables {
    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    static {
        // Each lambda pairs an integer with a renderer (WrapperRenderer kinds 6 to 10, plus
        // LazyItemContent), so the field names do not follow the kind order: lambda6 uses kind 6,
        // lambda2 kind 7, lambda1 kind 8.
        WrapperRenderer renderer6 = new WrapperRenderer(6);
        lambda6 = new ComposableLambda(-512055728, renderer6, false);

        WrapperRenderer renderer7 = new WrapperRenderer(7);
        lambda2 = new ComposableLambda(114191729, renderer7, false);

        WrapperRenderer renderer8 = new WrapperRenderer(8);
        lambda1 = new ComposableLambda(-599454064, renderer8, false);

        WrapperRenderer renderer9 = new WrapperRenderer(9);
        lambda3 = new ComposableLambda(-306486734, renderer9, false);

        LazyItemContent itemContent = new LazyItemContent();
        lambda4 = new ComposableLambda(1119888224, itemContent, false);

        WrapperRenderer renderer10 = new WrapperRenderer(10);
        lambda5 = new ComposableLambda(-339000539, renderer10, false);
    }

    /**
     * Shows the new-player dialog. Bit 4 of defaultFlags selects EditMode.CREATE_MODE in place of
     * mode. In changed, mode occupies the 0x380 group and editPlayerViewModel the 0x1c00 group.
     */
    public static final void showPlayerManager(Modifier modifier, Action onDismiss, EditMode mode, EditPlayerViewModel editPlayerViewModel, Composer snapshot, int changed, int defaultFlags) {
        snapshot.X(-964746325);
        // Bit masks of the changed flags record which arguments are known to be unchanged.
        int dirty = changed | 0x36;
        // changed | 0x1b6 also sets 0x180, so a defaulted mode is never tested; otherwise the mode
        // ordinal, or -1 for null, goes to d, whose result adds 256 or 128.
        int modeDefault = defaultFlags & 4;
        if (modeDefault != 0) {
            dirty = changed | 0x1b6;
        } else if ((changed & 0x180) == 0) {
            dirty |= snapshot.d(mode == null ? -1 : mode.ordinal()) ? 256 : 128;
        }
        // editPlayerViewModel is tested whatever changed holds, adding 2048 or 1024.
        int flags = dirty | (snapshot.h(editPlayerViewModel) ? 2048 : 1024);
        Modifier modifierUsed;
        EditMode modeUsed;
        Action onDismissUsed;
        // The second argument is false only when 0x2, 0x10, 0x80 and 0x400 are set and 0x1 is
        // clear. For example, changed 0 with both tests false gives 0x4B6, and 0x4B6 & 0x493 is
        // 0x492, which is 1170.
        if (snapshot.N(flags & 1, (flags & 0x493) != 1170)) {
            snapshot.S();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            Action dismissAction;
            // The caller's modifier, onDismiss and mode are kept only when bit 1 of changed is set
            // and x() returns false; otherwise DefaultModifier and a DefaultProvider(22) dismiss
            // action are used.
            if ((changed & 1) != 0 && !snapshot.x()) {
                snapshot.Q();
                modifierUsed = modifier;
                dismissAction = onDismiss;
                modeUsed = mode;
            } else {
                // Every slot below follows one rule: the value from K is kept unless it is the
                // EMPTY marker or a listed input test returns true, in which case a new object is
                // built and passed to g0.
                Object defaultDismiss = snapshot.K();
                if (defaultDismiss == empty) {
                    defaultDismiss = new DefaultProvider(22);
                    snapshot.g0(defaultDismiss);
                }
                dismissAction = (Action) defaultDismiss;
                modeUsed = modeDefault != 0 ? EditMode.CREATE_MODE : mode;
                modifierUsed = DefaultModifier.INSTANCE;
            }
            snapshot.q();
            StateHolder uiState = b5_2.h(editPlayerViewModel.uiState, snapshot);
            StateHolder eventState = b5_2.h(editPlayerViewModel.eventState, snapshot);
            Object[] noInputs = new Object[0];
            // modeChanged is 1 only when the mode group is exactly 256; a defaulted mode always
            // carries 0x80, so it never rebuilds the factory.
            int modeBits = flags & 0x380;
            int modeChanged = modeBits == 256 ? 1 : 0;
            Object openFactory = snapshot.K();
            if (modeChanged != 0 || openFactory == empty) {
                openFactory = new v0(12, modeUsed);
                snapshot.g0(openFactory);
            }
            // openState supplies the Boolean that the dialog call later receives as its open flag.
            StateHolder openState = (StateHolder) SaveableStates.rememberState(noInputs, (Action) openFactory, snapshot, 0);
            CompositionLocalKey localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) snapshot.j(localContext);
            // pendingState starts as null and is shared with ResultHandler, which also receives
            // the context and the view model.
            Object pendingSlot = snapshot.K();
            if (pendingSlot == empty) {
                pendingSlot = ComposeEffects.mutableStateOf(null);
                snapshot.g0(pendingSlot);
            }
            StateHolder pendingState = (StateHolder) pendingSlot;
            ResultContract contract = new ResultContract(6);
            // Keep | rather than ||: with ||, a true result from an earlier test would skip the
            // later h calls.
            boolean resultChanged = snapshot.h(context) | snapshot.h(editPlayerViewModel);
            Object resultSlot = snapshot.K();
            if (resultChanged || resultSlot == empty) {
                resultSlot = new ResultHandler(context, pendingState, editPlayerViewModel, 2);
                snapshot.g0(resultSlot);
            }
            Callback onResult = (Callback) resultSlot;
            ComposeEffects.rememberUpdatedState(contract, snapshot);
            StateHolder currentOnResult = ComposeEffects.rememberUpdatedState(onResult, snapshot);
            // key comes from IdProvider.randomUuid through SaveableStates.rememberValue and is one
            // of the inputs that rebuild the register lambda and the launcher below.
            String key = (String) SaveableStates.rememberValue(new Object[0], null, IdProvider.randomUuid, snapshot, 3072, 6);
            ResultRegistryOwner owner = (ResultRegistryOwner) snapshot.j(DefaultHolderProvider.defaultHolder);
            // The registry owner comes from DefaultHolderProvider.defaultHolder first; only when
            // that is null is the context chain searched, and V receives a different number on
            // each path.
            if (owner == null) {
                snapshot.V(1006590171);
                // Walk up the wrapped contexts until one owns a result registry.
                Context candidate = (Context) snapshot.j(localContext);
                while (true) {
                    if (candidate instanceof ContextWrapper) {
                        if (!(candidate instanceof ResultRegistryOwner)) {
                            candidate = ((ContextWrapper) candidate).getBaseContext();
                            continue;
                        }
                    } else {
                        // A context that is not a ContextWrapper ends the search with null, even
                        // on the first step.
                        candidate = null;
                    }
                    owner = (ResultRegistryOwner) candidate;
                    break;
                }
            } else {
                snapshot.V(1006589303);
            }
            snapshot.p(false);
            // When neither path finds an owner, an IllegalStateException stops this call.
            if (owner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            ResultRegistry registry = owner.getResultRegistry();
            Object holderSlot = snapshot.K();
            // LauncherHolder and LauncherCallback(holder) are built only from EMPTY slots; the
            // dialog content receives callback, and the register lambda receives the same holder.
            if (holderSlot == empty) {
                holderSlot = new LauncherHolder();
                snapshot.g0(holderSlot);
            }
            LauncherHolder holder = (LauncherHolder) holderSlot;
            Object callbackSlot = snapshot.K();
            if (callbackSlot == empty) {
                callbackSlot = new LauncherCallback(holder);
                snapshot.g0(callbackSlot);
            }
            LauncherCallback callback = (LauncherCallback) callbackSlot;
            // register is rebuilt when the holder, registry, key, contract or current result
            // handler changes, and LauncherDisposable wraps it, rebuilt on key, registry or
            // contract.
            boolean registerChanged = snapshot.h(holder) | snapshot.h(registry) | snapshot.f(key) | snapshot.h(contract) | snapshot.f(currentOnResult);
            Object registerSlot = snapshot.K();
            if (registerChanged || registerSlot == empty) {
                registerSlot = new SwitchLambda1(holder, registry, key, contract, currentOnResult, 1);
                snapshot.g0(registerSlot);
            }
            Callback register = (Callback) registerSlot;
            boolean registryChanged = snapshot.f(registry);
            boolean launcherChanged = snapshot.f(key) | registryChanged | snapshot.f(contract);
            Object launcherSlot = snapshot.K();
            if (launcherChanged || launcherSlot == empty) {
                launcherSlot = new LauncherDisposable(register);
                snapshot.g0(launcherSlot);
            }
            LauncherDisposable launcherEffect = (LauncherDisposable) launcherSlot;
            // The mode effect is SwitchLambda2 kind 6 holding the view model and the resolved
            // mode; it is rebuilt on a new view model or when modeChanged holds, then handed to
            // n1_2.a.
            boolean modeEffectChanged = snapshot.h(editPlayerViewModel) | (modeBits == 256);
            Object modeEffectSlot = snapshot.K();
            if (modeEffectChanged || modeEffectSlot == empty) {
                modeEffectSlot = new SwitchLambda2(6, editPlayerViewModel, modeUsed);
                snapshot.g0(modeEffectSlot);
            }
            n1_2.a(null, (Callback) modeEffectSlot, snapshot, 6);
            String title = ChampionshipRules.getString(R.string.new_player, snapshot);
            String ok = ChampionshipRules.getString(R.string.ok, snapshot);
            String cancel = ChampionshipRules.getString(R.string.cancel, snapshot);
            boolean open = (Boolean) openState.getValue();
            onDismissUsed = dismissAction;
            // The dialog body is PlayerManagerContent2, passed through LambdaMemo.remember,
            // capturing context, the view model, the dismiss action, both state holders, callback
            // and openState.
            ComposableLambda content = LambdaMemo.remember(-706988968, new PlayerManagerContent2(context, editPlayerViewModel, onDismissUsed, uiState, callback, openState, eventState), snapshot);
            boolean dismissChanged = snapshot.h(editPlayerViewModel) | snapshot.h(context);
            Object dismissSlot = snapshot.K();
            if (dismissChanged || dismissSlot == empty) {
                // Dismissing and cancelling both use ClearAndNotifyAction with the same arguments,
                // differing only in kind 0 or 1; OK uses ButtonEventAction kind 1 on the view
                // model.
                dismissSlot = new ClearAndNotifyAction(editPlayerViewModel, context, onDismissUsed, 0);
                snapshot.g0(dismissSlot);
            }
            Action onDialogDismiss = (Action) dismissSlot;
            boolean confirmChanged = snapshot.h(editPlayerViewModel);
            Object confirmSlot = snapshot.K();
            if (confirmChanged || confirmSlot == empty) {
                confirmSlot = new ButtonEventAction(editPlayerViewModel, 1);
                snapshot.g0(confirmSlot);
            }
            Action onConfirmClick = (Action) confirmSlot;
            boolean cancelChanged = snapshot.h(editPlayerViewModel) | snapshot.h(context);
            Object cancelSlot = snapshot.K();
            if (cancelChanged || cancelSlot == empty) {
                cancelSlot = new ClearAndNotifyAction(editPlayerViewModel, context, onDismissUsed, 1);
                snapshot.g0(cancelSlot);
            }
            ImageUtils.showDialog(title, content, onDialogDismiss, modifierUsed, null, null, null, ok, cancel, onConfirmClick, (Action) cancelSlot, null, open, false, false,
                    snapshot, 3120, 196608, 20848);
        } else {
            // When skipped, the given arguments are reused unchanged, so the updater below still
            // has values to store.
            snapshot.Q();
            modifierUsed = modifier;
            onDismissUsed = onDismiss;
            modeUsed = mode;
        }

        // When r() returns a scope, its block becomes a PlayerDialogUpdater holding the resolved
        // modifier, dismiss action and mode, together with the original changed and defaultFlags.
        RestartScope restartScope = snapshot.r();
        if (restartScope != null) {
            restartScope.block = new PlayerDialogUpdater(modifierUsed, onDismissUsed, modeUsed, editPlayerViewModel, changed, defaultFlags);
        }
    }

    /**
     * Shows an information dialog with the stockage_title_pref title, the info icon, an
     * OK_IMPORTANT OK button and lambda5 as its body, with no cancel button. Bit 2 of defaultFlags
     * makes state null on the active path, and that path always uses DefaultModifier.
     */
    public static final void showStorageDialog(Modifier modifier, LogTracker state, Action onConfirm, Action onDismissRequest, Composer snapshot, int changed, int defaultFlags) {
        Intrinsics.f(onDismissRequest, "onDismissRequest");
        snapshot.X(-292099854);
        int base = changed | 6;
        int stateDefault = defaultFlags & 2;
        int dirty;
        LogTracker stateUsed;
        // A defaulted state is marked by changed | 0x36 without testing it; otherwise h(state)
        // adds 32 or 16.
        if (stateDefault != 0) {
            dirty = changed | 0x36;
            stateUsed = state;
        } else {
            stateUsed = state;
            dirty = base | (snapshot.h(state) ? 32 : 16);
        }
        // onConfirm and onDismissRequest are tested only when the caller left their groups, 0x180
        // and 0xc00, clear.
        if ((changed & 0x180) == 0) {
            dirty |= snapshot.h(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= snapshot.h(onDismissRequest) ? 2048 : 1024;
        }
        Modifier modifierUsed;
        if (snapshot.N(dirty & 1, (dirty & 0x493) != 1170)) {
            if (stateDefault != 0) {
                stateUsed = null;
            }
            boolean stateChanged = snapshot.h(stateUsed);
            Object effectSlot = snapshot.K();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // ResumeEffectCallback kind 0 is built from the resolved state, even when it is null,
            // and handed to n1_2.a.
            if (stateChanged || effectSlot == empty) {
                effectSlot = new ResumeEffectCallback(stateUsed, 0);
                snapshot.g0(effectSlot);
            }
            n1_2.a(null, (Callback) effectSlot, snapshot, 6);
            String stockageTitle = ChampionshipRules.getString(R.string.stockage_title_pref, snapshot);
            Painter icon = StreamCopier.loadPainter(R.drawable.ic_info_white_24dp, snapshot, 6);
            ButtonStyle okImportant = ButtonStyle.OK_IMPORTANT;
            String ok = ChampionshipRules.getString(R.string.ok, snapshot);
            // A rebuild needs the onDismissRequest group to be exactly 2048: changed 0 with h true
            // gives 0x800 and rebuilds InvokeAction kind 7, while h false gives 0x400 and keeps
            // the slot.
            int dismissChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object dismissSlot = snapshot.K();
            if (dismissChanged != 0 || dismissSlot == empty) {
                dismissSlot = new InvokeAction(7, onDismissRequest);
                snapshot.g0(dismissSlot);
            }
            Action onDialogDismiss = (Action) dismissSlot;
            // The confirm action follows the same rule on the 0x380 group: 256 rebuilds
            // InvokeAction kind 8 around onConfirm, and 128 keeps it.
            int confirmChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object confirmSlot = snapshot.K();
            if (confirmChanged != 0 || confirmSlot == empty) {
                confirmSlot = new InvokeAction(8, onConfirm);
                snapshot.g0(confirmSlot);
            }
            Action onConfirmClick = (Action) confirmSlot;
            ComposableLambda content = PlayerManagerComposables.lambda5;
            modifierUsed = DefaultModifier.INSTANCE;
            ImageUtils.showDialog(stockageTitle, content, onDialogDismiss, modifierUsed, okImportant, icon, null, ok, null, onConfirmClick, null, null, false, false, false,
                    snapshot, 27696, 0, 64320);
        } else {
            snapshot.Q();
            modifierUsed = modifier;
        }

        RestartScope restartScope = snapshot.r();
        if (restartScope != null) {
            // ScreenUpdater kind 0 stores these arguments and, when invoked, calls this function
            // again with changed | 1 passed through ComposeEffects.updateChangedFlags.
            restartScope.block = new ScreenUpdater(modifierUsed, stateUsed, onConfirm, onDismissRequest, changed, defaultFlags, 0);
        }
    }

    /**
     * Starts one effect tied to the player list: an l0_2 instance holding both view models, the
     * host scope and the context, passed to launchedEffect with Unit.INSTANCE. The scope is tested
     * with f, and the other three arguments with h.
     */
    public static final void bindLifecycle(EditPlayerViewModel editViewModel, Context context, HostScope scope, PlayerManagerViewModel playerViewModel, Composer snapshot, int changed) {
        snapshot.X(-884293252);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (snapshot.h(editViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= snapshot.h(context) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= snapshot.f(scope) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= snapshot.h(playerViewModel) ? 2048 : 1024;
        }
        if (snapshot.N(dirty & 1, (dirty & 0x493) != 1170)) {
            // The scope counts toward a rebuild only when its group is exactly 256; a group of
            // 0x180 leaves only the three h tests.
            boolean inputsChanged = snapshot.h(editViewModel) | ((dirty & 0x380) == 256) | snapshot.h(context) | snapshot.h(playerViewModel);
            Object effectSlot = snapshot.K();
            if (inputsChanged || effectSlot == ComposerDefaults.EMPTY) {
                androidx.lifecycle.l0_2 effect = new androidx.lifecycle.l0_2(editViewModel, scope, context, playerViewModel, null, 8);
                snapshot.g0(effect);
                effectSlot = effect;
            }
            BiCallback block = (BiCallback) effectSlot;
            ComposeEffects.launchedEffect(snapshot, Unit.INSTANCE, block);
        } else {
            snapshot.Q();
        }

        RestartScope restartScope = snapshot.r();
        if (restartScope != null) {
            restartScope.block = new LifecycleBindingUpdater(editViewModel, context, scope, playerViewModel, changed, 0);
        }
    }

    /**
     * Shows the player-list scaffold. On the default path both view models are resolved here in
     * place of the parameters, and the modifier becomes DefaultModifier. dirty sets 0x30 and
     * 0x12000 without testing the modifier or the view models.
     */
    public static final void showPlayerList(Callback onClickItemPlayer, Modifier modifier, PlayerManagerMode playerManagerMode, Action action, PlayerManagerViewModel playerManagerViewModel, EditPlayerViewModel editPlayerViewModel, Composer snapshot, int changed) {
        Intrinsics.f(onClickItemPlayer, "onClickItemPlayer");
        snapshot.X(-1816160715);
        int dirty = changed | (snapshot.h(onClickItemPlayer) ? 4 : 2) | 0x30 | (snapshot.d(playerManagerMode == null ? -1 : playerManagerMode.ordinal()) ? 256 : 128)
                | (snapshot.h(action) ? 2048 : 1024) | 0x12000;
        PlayerManagerViewModel viewModelUsed;
        Modifier modifierUsed;
        EditPlayerViewModel editUsed;
        // With changed 0, the second argument is false only when the onClickItemPlayer, mode and
        // action tests all return false; the result is then 0x12492, which is 74898.
        if (snapshot.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            snapshot.S();
            int flags;
            EditPlayerViewModel editResolved;
            PlayerManagerViewModel viewModelResolved;
            if ((changed & 1) != 0 && !snapshot.x()) {
                snapshot.Q();
                // flags clears 0x7e000, the two view-model groups, on both paths.
                flags = dirty & ~0x7e000;
                modifierUsed = modifier;
                viewModelResolved = playerManagerViewModel;
                editResolved = editPlayerViewModel;
            } else {
                // Both view models are resolved the same way: the current ViewModelStoreOwner (an
                // exception if absent), its default extras and the Koin scope go to
                // DependencyLookup.resolveViewModel together with the class.
                snapshot.V(-1614864554);
                i1_2 owner = ViewModelOwners.current(snapshot);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras extras = ExtrasDefaults.defaultExtras(owner);
                KoinScope koinScope = ScopeHolder.getScope(snapshot);
                b1_2 viewModel = DependencyLookup.resolveViewModel(Reflection.a(PlayerManagerViewModel.class), owner.j(), extras, koinScope);
                snapshot.p(false);
                viewModelResolved = (PlayerManagerViewModel) viewModel;
                snapshot.V(-1614864554);
                i1_2 editOwner = ViewModelOwners.current(snapshot);
                if (editOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                CreationExtras editExtras = ExtrasDefaults.defaultExtras(editOwner);
                KoinScope editScope = ScopeHolder.getScope(snapshot);
                b1_2 editViewModel = DependencyLookup.resolveViewModel(Reflection.a(EditPlayerViewModel.class), editOwner.j(), editExtras, editScope);
                snapshot.p(false);
                editResolved = (EditPlayerViewModel) editViewModel;
                flags = dirty & ~0x7e000;
                modifierUsed = DefaultModifier.INSTANCE;
            }
            snapshot.q();
            StateHolder playersState = b5_2.h(viewModelResolved.uiState, snapshot);
            StateHolder eventState = b5_2.h(viewModelResolved.eventState, snapshot);
            StateHolder editEventState = b5_2.h(editResolved.eventState, snapshot);
            Object hostSlot = snapshot.K();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (hostSlot == empty) {
                hostSlot = new HostScope();
                snapshot.g0(hostSlot);
            }
            // hostScope is created once and shared by bindLifecycle and the scaffold.
            HostScope hostScope = (HostScope) hostSlot;
            ListState listState = ListStateFactory.remember(snapshot);
            Context context = (Context) snapshot.j(AndroidCompositionLocals_androidKt.b);
            // Passing 384 (0x180) means bindLifecycle skips f(scope), and its scope group never
            // equals 256, so the scope never triggers a rebuild from here.
            bindLifecycle(editResolved, context, hostScope, viewModelResolved, snapshot, 384);
            // The mode effect is SwitchLambda2 kind 7, rebuilt on a new view model or when the
            // mode group is 256.
            boolean modeEffectChanged = snapshot.h(viewModelResolved) | ((flags & 0x380) == 256);
            Object modeEffectSlot = snapshot.K();
            if (modeEffectChanged || modeEffectSlot == empty) {
                modeEffectSlot = new SwitchLambda2(7, viewModelResolved, playerManagerMode);
                snapshot.g0(modeEffectSlot);
            }
            n1_2.a(null, (Callback) modeEffectSlot, snapshot, 6);
            // The second argument is false only in PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE; flags <<
            // 12 & 0x1c00000 moves the action group from 0x1c00 to 0x1c00000 for this call.
            ScaffoldScreen.show(ChampionshipRules.getString(R.string.managePlayerList, snapshot),
                    playerManagerMode != PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE, modifierUsed, false, null, hostScope,
                    LambdaMemo.remember(900543245, new TitleContent(1, viewModelResolved), snapshot), action,
                    LambdaMemo.remember(875097575, new PlayerListToolbar(playerManagerMode, editEventState, editResolved, playersState, 7), snapshot),
                    LambdaMemo.remember(-1947591128,
                    new PlayerListContent(editResolved, viewModelResolved, context, editEventState, eventState, listState, playersState, onClickItemPlayer), snapshot),
                    snapshot, flags << 12 & 0x1c00000 | 0x361b0180, 24);
            editUsed = editResolved;
            viewModelUsed = viewModelResolved;
            // ListScrollEffect kind 23 is launched with Unit.INSTANCE and rebuilt when the view
            // model, listState or eventState changes.
            boolean scrollChanged = snapshot.h(viewModelResolved) | snapshot.f(listState) | snapshot.f(eventState);
            Object scrollSlot = snapshot.K();
            if (scrollChanged || scrollSlot == empty) {
                scrollSlot = new ListScrollEffect(viewModelResolved, listState, eventState, null, 23);
                snapshot.g0(scrollSlot);
            }
            BiCallback scrollEffect = (BiCallback) scrollSlot;
            ComposeEffects.launchedEffect(snapshot, Unit.INSTANCE, scrollEffect);
            // The load effect, s_2 kind 4, is given the Boolean from listState.state.current()
            // where the scroll effect is given Unit.INSTANCE.
            Boolean listKey = listState.state.current();
            boolean loadChanged = snapshot.f(listState) | snapshot.h(viewModelResolved);
            Object loadSlot = snapshot.K();
            if (loadChanged || loadSlot == empty) {
                loadSlot = new androidx.lifecycle.s_2(listState, viewModelResolved, null, 4);
                snapshot.g0(loadSlot);
            }
            ComposeEffects.launchedEffect(snapshot, listKey, (BiCallback) loadSlot);
        } else {
            snapshot.Q();
            modifierUsed = modifier;
            viewModelUsed = playerManagerViewModel;
            editUsed = editPlayerViewModel;
        }

        RestartScope restartScope = snapshot.r();
        if (restartScope != null) {
            // PlayerSelectionLambda stores the resolved modifier and both resolved view models
            // together with the original changed.
            restartScope.block = new PlayerSelectionLambda(onClickItemPlayer, modifierUsed, playerManagerMode, action, viewModelUsed, editUsed, changed);
        }
    }
}
