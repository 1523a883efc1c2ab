/*
 * Adapts one object to many unrelated callback interfaces by holding an int kind and an untyped
 * target, casting target to whatever type the called method expects. Constructors set the pair,
 * and create, onCloseMenu, onMenuOpened and toString switch on kind, while the other methods
 * simply assume a target type, so calling a method on a holder built for a different target ends
 * in a ClassCastException. The session methods share state through a ConsentManager:
 * checkForeground and checkSessionEnd decide whether the stored session has timed out and may call
 * startSession, which writes the new session id and logs the start events. Consent holders keep an
 * EnumMap keyed by ConsentType, which setConsentStatus and putConsent fill and toString
 * serialises.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.ih_2;
import com.google.android.gms.internal.ads.ji_2;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.we_2;
import com.google.android.gms.internal.ads.zd0;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;

import dagger.internal.DoubleCheck;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import app.ads.AdUnit;
import app.ads.callbacks.AdLoadListener;
import app.ads.config.AdFlags;
import app.ads.exec.AdExecutors;
import app.ads.internal.AdLoaderHolder;
import app.ads.model.AdResult;
import app.bootstrap.DatabaseLock;
import app.bootstrap.ModuleFactory;
import app.callbacks.CompositeCallback;
import app.collections.ExpandableLongList;
import app.competition3.Match;
import app.component.Component;
import app.concurrent.TaskExecutor;
import app.content.Tracker;
import app.db.DbConnection;
import app.db.DbOpener;
import app.db.conn.SqliteConnection;
import app.db.sqlite.DbHelper;
import app.delegate.PanelState;
import app.delegate.WindowDelegate;
import app.fiam.FiamDisplay;
import app.fiam.FiamSession;
import app.fiam.model.DismissType;
import app.fiam.model.FiamCallbacks;
import app.fiam.ui.ActionListener;
import app.fiam.ui.FiamLogger;
import app.helpers.ConsentManager;
import app.helpers.ConsentStatus;
import app.helpers.ConsentType;
import app.helpers.EventLogger;
import app.helpers.LogHolder;
import app.helpers.PrefsHost;
import app.helpers.SessionRoot;
import app.inject.CompositeFactory;
import app.input.UriClip;
import app.tournament.adapters.MatchClickListener;
import app.menu.CascadingPopup;
import app.menu.MenuCallback;
import app.menu.MenuEntry;
import app.menu.MenuModel;
import app.menu.MenuPresenter;
import app.menu.ShownMenu;
import app.menu.SubMenuModel;
import app.navigation.ScreenNavigator;
import app.reports.ReportManager;
import app.results.KnockoutCupMatchesFragment;
import app.runtime.RuntimeChecks;
import app.screens.Screen;
import app.session.SessionHost;
import app.settings.AppSettings;
import app.text.TextJoin;
import app.time.TimeSource;
import app.values.TaggedValue;
import app.widget.MenuBarPresenter;
import app.widget.Observer;
import app.widget.Presenter;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.OverlayActivityCompose;
import zbr.pedro.panotournament.presentation.SettingsActivity;

/**
 * The fixed-kind constructors pair kinds with targets as follows: 8 wraps a ContentInfo, 9 a
 * DbHelper, 11 an ExpandableLongList, 13 a consent EnumMap, 15 a ConsentManager and 18 a clip
 * wrapper; other kinds come from the general constructors.
 */
public final class DelegatingHolder
        implements
        ClipSource,

        ContentProvider2,
        MenuCallback,
        ActionListener,
        MenuPresenter,
        Tracker,
        DbOpener,
        jw0,
        Observer,
        SuccessContinuation,
        MatchClickListener,
        Presenter {

    /**
     * Read only by create, onCloseMenu, onMenuOpened and toString, which choose a branch from it;
     * the other methods ignore it.
     */
    public final int kind;
    /**
     * Public and mutable, and cast without any check by the methods that use it, so its runtime
     * type must match the method being called.
     */
    public Object target;

    /**
     * Accepts any pairing, so the caller has to make sure that target has the type the chosen
     * kind's methods will cast to.
     */
    public DelegatingHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * When both boolean flags read true, the load is handed to the background executor; otherwise
     * a loader is built from the request's value and given the callback directly.
     */
    public static void loadAd(Context context, AdRequest adRequest, AdLoadListener callback) {
        ih_2.a(context);
        if (((Boolean) ji_2.j.p()).booleanValue() && ((Boolean) AdFlags.instance.reader.read(ih_2.Db)).booleanValue()) {
            AdExecutors.background.execute(
                    new com.google.android.gms.common.api.internal.b0_2(
                            context, adRequest, callback, false, 28));
        } else {
            fq loader = new fq(0, context, adRequest.a);
            loader.z(callback);
        }
    }

    @Override
    public ClipData getClip2() {
        // Like getFlags2, getSource2 and getContentInfo2, this requires the platform ContentInfo
        // set by the kind 8 constructor, a class that exists only from API 31.
        return ((ContentInfo) target).getClip();
    }

    /**
     * Kind 0 wraps the next link of a LinkedHolder in a TaggedValue tagged 27, kind 1 builds a
     * ValidateEvent from the held application, and any other kind builds a DismissListener around
     * a nested holder and the shared task executor.
     */
    @Override
    public Object create() {
        switch (kind) {
            case 0: {
                LinkedHolder holder = (LinkedHolder) target;
                return new TaggedValue(27, (LinkedHolder) holder.next);
            }
            case 1: {
                return new ValidateEvent((Application) ((AppHolder) target).application);
            }
            default:
                TaskExecutor executor = ExecutorHolder.executor;
                IntArrays.checkNotNull(executor);
                return new DismissListener((DelegatingHolder) target, executor);
        }
    }

    /**
     * Removes pending messages posted with this menu as their token, which cancels the delayed
     * action that scheduleMenuAction queues for it.
     */
    @Override
    public void onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Callbacks hear an AUTO dismissal only while a message is showing and callbacks are
     * registered; both fields are then cleared, so a second dismiss removes the view again but
     * notifies no one.
     */
    @Override
    public void dismissFiam() {
        FiamSession session = (FiamSession) target;
        FiamDisplay display = session.display;
        if (display.currentMessage != null && display.callbacks != null) {
            ((zd0) display.callbacks).h(DismissType.AUTO);
        }
        Activity activity = session.activity;
        FiamLogger.debug("Dismissing fiam");
        display.removeView(activity);
        display.currentMessage = null;
        display.callbacks = null;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        switch (kind) {
            case 6: {
                WindowDelegate delegate = (WindowDelegate) this.target;
                // Submenus are replaced by their root before the lookup, because the panel search
                // compares each panel's menu against this value.
                MenuModel rootMenu = menu.getRootMenu();
                boolean isSubMenu = rootMenu != menu;
                if (isSubMenu) {
                    menu = rootMenu;
                }
                PanelState[] panels = delegate.panels;
                PanelState found = null;
                // A null panels array counts as empty, so no panel is found and the method returns
                // without closing anything.
                int length = panels != null ? panels.length : 0;
                for (int i = 0; i < length; i++) {
                    PanelState panel = panels[i];
                    if (panel != null && panel.menu == menu) {
                        found = panel;
                        break;
                    }
                }
                if (found != null) {
                    // When a submenu closed, the delegate first reports the panel closed with the
                    // root menu, then closes the panel fully by passing true.
                    if (isSubMenu) {
                        delegate.onPanelClosed(found.featureId, found, rootMenu);
                        delegate.closePanel(found, true);
                        return;
                    } else {
                        delegate.closePanel(found, allMenusAreClosing);
                        return;
                    }
                }
                return;
            }
            default: {
                // A closing submenu also closes the root of its parent's menu chain; in every case
                // the close is then forwarded to the presenter's callback when one is set.
                if (menu instanceof SubMenuModel) {
                    ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
                }
                MenuBarPresenter presenter = ((MenuBarPresenter) this.target);
                MenuPresenter menuPresenter = presenter.callback;
                if (menuPresenter != null) {
                    menuPresenter.onCloseMenu(menu, allMenusAreClosing);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onMatchClicked(Match match) {
        // A null match throws NullPointerException from the Kotlin check before the fragment's
        // match state is updated.
        Intrinsics.checkNotNullParameter(match, "match");
        KnockoutCupMatchesFragment.updateMatchState((KnockoutCupMatchesFragment) this.target, match, false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuModel menu, MenuItem menuItem) {
        // With no listener on the navigation view the selection is reported as not handled.
        NavigationView.OnNavigationItemSelectedListener listener = ((NavigationView) target).listener;
        if (listener == null) {
            return false;
        }

        AccueilAct accueilAct = (AccueilAct) listener;
        String reportPath = null;
        int overlayState = OverlayActivityCompose.STATE;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        switch (menuItem.getItemId()) {
            default:
                break;
        }

        DrawerLayout drawerLayout = accueilAct.drawerLayout;
        // Throws if the activity's drawer layout has not been assigned yet.
        Intrinsics.checkNotNull(drawerLayout);

        drawerLayout.closeDrawers();

        // Unchecks the item after closing the drawers and returns true, so the selection counts as
        // handled without the item staying highlighted.
        menuItem.setChecked(false);
        return true;
    }

    @Override
    public DbConnection openFile(String fileName) {
        // The name is only null-checked; the connection always wraps the helper's single database,
        // whatever name is passed.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        return new SqliteConnection(((DbHelper) this.target).openDatabase());
    }

    @Override
    public void scheduleMenuAction(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.target;
        // A null token clears every pending post on the handler, so only the action scheduled by
        // this call remains.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.shownMenus;
        int size = shownMenus.size();
        int index = 0;
        // Linear search for menu among the shown menus, leaving index at -1 when it is absent.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((ShownMenu) shownMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        ShownMenu nextMenu = null;
        if (index == -1) {
            return;
        }
        // The runnable also receives the menu shown after this one, or null when this is the last:
        // with shown menus A, B, C, menu B gives C and menu C gives null.
        int nextIndex = index + 1;
        if (nextIndex < shownMenus.size()) {
            nextMenu = (ShownMenu) shownMenus.get(nextIndex);
        }
        // Posted 200 ms ahead with menu as its token, so onMenuItemClick or the next
        // scheduleMenuAction can cancel it.
        popup.handler.postAtTime(new we_2(this, nextMenu, item, menu, 20, false), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Throws if no DatabaseLock target was set, then wires the component in order: base and shared
     * providers first, then the direct factory, because the four variants read those fields back.
     */
    public Component buildComponent() {
        DatabaseLock instance = (DatabaseLock) this.target;
        if (instance == null) {
            throw new IllegalStateException(DatabaseLock.class.getCanonicalName() + " must be set");
        }
        Component component = new Component();
        // DoubleCheck memoises each provider so its module is built once; the direct factory is
        // stored unwrapped, while the four composite variants are memoised with selectors 3, 2, 0
        // and 1.
        component.baseProvider = DoubleCheck.provider(new ModuleFactory(instance, 0));
        Provider sharedProvider = DoubleCheck.provider(new ModuleFactory(instance, 2));
        component.sharedProvider = sharedProvider;
        ModuleFactory directFactory = new ModuleFactory(instance, 1);
        component.directFactory = directFactory;
        component.variantThree = DoubleCheck.provider(new CompositeFactory((Provider) component.baseProvider, sharedProvider, directFactory, 3));
        component.variantTwo = DoubleCheck.provider(new CompositeFactory((Provider) component.baseProvider, (Provider) component.sharedProvider, (ModuleFactory) component.directFactory, 2));
        component.variantZero = DoubleCheck.provider(new CompositeFactory((Provider) component.baseProvider, (Provider) component.sharedProvider, (ModuleFactory) component.directFactory, 0));
        component.variantOne = DoubleCheck.provider(new CompositeFactory((Provider) component.baseProvider, (Provider) component.sharedProvider, (ModuleFactory) component.directFactory, 1));
        return component;
    }


    @Override
    public boolean onMenuOpened(MenuModel menu) {
        switch (kind) {
            case 6: {
                WindowDelegate delegate = (WindowDelegate) this.target;
                // Only the root menu is forwarded, and only while the action bar is enabled and
                // the delegate is not destroyed; kind 6 returns true in every case.
                if (menu == menu.getRootMenu() && delegate.actionBarEnabled) {
                    Window.Callback callback = delegate.window.getCallback();
                    if (callback != null && !delegate.destroyed) {
                        // 108 is the action bar window feature
                        callback.onMenuOpened(108, menu);
                    }
                }
                return true;
            }
            default: {
                MenuBarPresenter presenter = ((MenuBarPresenter) this.target);
                // Any menu other than the presenter's own is cast to SubMenuModel: its item id is
                // recorded as the open submenu and the callback's answer is returned, while
                // opening the presenter's own menu returns false.
                if (menu != presenter.menu) {
                    presenter.openSubMenuId = ((SubMenuModel) menu).item.itemId;
                    MenuPresenter menuPresenter = presenter.callback;
                    if (menuPresenter != null) {
                        return menuPresenter.onMenuOpened(menu);
                    }
                }
                return false;
            }
        }

    }

    @Override
    public ContentInfo getContentInfo2() {
        return (ContentInfo) target;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public void onMenuClosed(MenuModel menu) {
    }

    public void notifyAutofillVisibility(View view, int virtualId, boolean isVisible) {
        // Skipped below API 27, where AutofillManager lacks this virtual-id overload of
        // notifyViewVisibilityChanged.
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) target).notifyViewVisibilityChanged(view, virtualId, isVisible);
        }
    }

    /**
     * If the stored session has timed out at the current wall-clock time, marks a new session as
     * pending, but starts it at once only when this process reports foreground importance;
     * otherwise the flag stays set for checkSessionEnd.
     */
    public void checkForeground() {
        SessionRoot sessionRoot = (SessionRoot) this.target;
        sessionRoot.checkThread();
        ConsentManager consentManager = (ConsentManager) sessionRoot.owner;
        PrefsHost prefsHost = consentManager.prefs;
        ConsentManager.ensurePrefsReady(prefsHost);
        TimeSource clock = consentManager.clock;
        // getClass() serves only as a null check on the time source; the time itself still comes
        // from System.currentTimeMillis.
        clock.getClass();
        if (prefsHost.isSessionTimedOut(System.currentTimeMillis())) {
            PrefsHost prefsHost2 = consentManager.prefs;
            ConsentManager.ensurePrefsReady(prefsHost2);
            prefsHost2.newSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();

            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                LogHolder logHolder = consentManager.log;
                ConsentManager.ensureLogReady(logHolder);
                logHolder.debug.log("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    public boolean isDebugLoggable() {
        ConsentManager consentManager = (ConsentManager) this.target;
        LogHolder logHolder = consentManager.log;
        ConsentManager.ensureLogReady(logHolder);
        // Level 3 is Log.DEBUG, so this reports whether debug output is enabled for the manager's
        // tag.
        return Log.isLoggable(logHolder.getTag(), 3);
    }

    /**
     * The timeout test runs before lastActivityTime is overwritten; a timeout sets the new-session
     * flag and notifies the recorder, and any set flag, including one left by checkForeground,
     * starts a session at this timestamp.
     */
    public void checkSessionEnd(long timestamp) {
        SessionRoot sessionRoot = (SessionRoot) this.target;
        sessionRoot.checkThread();
        sessionRoot.checkReady();
        ConsentManager consentManager = (ConsentManager) sessionRoot.owner;
        PrefsHost prefsHost = consentManager.prefs;
        ConsentManager.ensurePrefsReady(prefsHost);
        if (prefsHost.isSessionTimedOut(timestamp)) {
            ConsentManager.ensurePrefsReady(prefsHost);
            prefsHost.newSessionFlag.set(true);
            consentManager.getRecorder().onNewSession();
        }
        ConsentManager.ensurePrefsReady(prefsHost);
        prefsHost.lastActivityTime.set(timestamp);
        if (prefsHost.newSessionFlag.get()) {
            startSession(timestamp);
        }
    }

    /**
     * With null settings it logs a warning and completes with null without sending; otherwise it
     * prepares the report manager, sends cached reports on its worker executor and then completes
     * sendCompletion.
     */
    @Override
    public Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        CompositeCallback callback = (CompositeCallback) this.target;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        ReportManager reportManager = (ReportManager) callback.owner;
        // Both locals refer to the same owner object.
        ReportManager reportManager2 = (ReportManager) callback.owner;
        ReportManager.prepare(reportManager);
        reportManager2.reportSender.sendReports(reportManager2.worker.executor, null);
        reportManager2.sendCompletion.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        // Kind 13 serialises as "1" followed by one status code per ConsentType in enum order,
        // with missing entries written as UNSET, so the string is always one longer than the
        // number of types.
        switch (kind) {
            case 8:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            case 13:
                StringBuilder sb = new StringBuilder("1");

                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus status = (ConsentStatus) ((EnumMap) this.target).get(consentType);
                    if (status == null) {
                        status = ConsentStatus.UNSET;
                    }
                    sb.append(status.code);
                }

                return sb.toString();
            default:
                return super.toString();
        }
    }

    public void setConsentStatus(ConsentType type, int value) {
        // Values map as -30 to TCF, -20 to API, -10 to MANIFEST, 0 to API and 30 to
        // INITIALIZATION; any other value, such as 5, becomes UNSET.
        ConsentStatus status = value != -30 ? value != -20 ? value != -10 ? value != 0 ? value != 30 ? ConsentStatus.UNSET : ConsentStatus.INITIALIZATION : ConsentStatus.API : ConsentStatus.MANIFEST : ConsentStatus.API : ConsentStatus.TCF;
        ((EnumMap) this.target).put(type, status);
    }

    public void startSession(long timestamp) {
        SessionRoot sessionRoot = (SessionRoot) this.target;
        sessionRoot.checkThread();
        ConsentManager consentManager = (ConsentManager) sessionRoot.owner;
        // Does nothing unless the manager is enabled; elapsedRealtime is only logged, while the
        // wall-clock timestamp drives everything that is stored.
        if (consentManager.isEnabled()) {
            PrefsHost prefsHost = consentManager.prefs;
            ConsentManager.ensurePrefsReady(prefsHost);
            prefsHost.lastActivityTime.set(timestamp);
            consentManager.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LogHolder logHolder = consentManager.log;
            ConsentManager.ensureLogReady(logHolder);
            logHolder.debug.logValue(elapsedRealtime, "Session started, time");
            // The session id is the timestamp in whole seconds, so 12345678 ms gives 12345; it
            // becomes the _sid user property, is stored, clears the pending flag and is sent with
            // the _s event.
            long sessionId = timestamp / 1000L;
            Long boxedSessionId = sessionId;
            EventLogger eventLogger = consentManager.eventLogger;
            ConsentManager.ensureLoggerReady(eventLogger);
            eventLogger.setUserProperty(timestamp, boxedSessionId, "auto", "_sid");
            ConsentManager.ensurePrefsReady(prefsHost);
            prefsHost.sessionId.set(sessionId);
            prefsHost.newSessionFlag.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            ConsentManager.ensureLoggerReady(eventLogger);
            eventLogger.logEvent(timestamp, bundle, "auto", "_s");
            String referrer = prefsHost.referrer.get();
            // The _ssr event carries the stored referrer and is logged only when that referrer is
            // non-empty.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                ConsentManager.ensureLoggerReady(eventLogger);
                eventLogger.logEvent(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }

    public void putConsent(ConsentType type, ConsentStatus status) {
        ((EnumMap) this.target).put(type, status);
    }

    /**
     * sessionHost is not kept; only the manager is stored, under kind 15.
     */
    public DelegatingHolder(SessionHost sessionHost, ConsentManager consentManager) {
        this.kind = 15;
        this.target = consentManager;
    }

    /**
     * Copies the entries into a fresh map, so later changes to the argument do not reach this
     * holder.
     */
    public DelegatingHolder(EnumMap enumMap) {
        this.kind = 13;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(enumMap);
    }

    /**
     * Kind 13 starts with an empty consent map, kind 21 leaves target null, and every other kind
     * gets an empty ConcurrentHashMap.
     */
    public DelegatingHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.target = new EnumMap(ConsentType.class);
                break;
            case 21:
                break;
            default:
                this.target = new ConcurrentHashMap();
                break;
        }
    }

    /**
     * Kind 9 supplies the helper that openFile opens.
     */
    public DelegatingHolder(DbHelper helper) {
        this.kind = 9;
        Intrinsics.checkNotNullParameter(helper, "openHelper");
        this.target = helper;
    }

    /**
     * Builds a list holding a copy of array, or an empty list with capacity 16 when array is null.
     */
    public DelegatingHolder(long[] array) {
        this.kind = 11;
        ExpandableLongList list;
        if (array != null) {
            long[] copy = Arrays.copyOf(array, array.length);
            list = new ExpandableLongList(copy.length);

            int start = list.size;
            if (start < 0) {
                RuntimeChecks.fail("");
                throw null;
            }
            if (copy.length != 0) {
                // Inserts at index start: the backing array grows to the larger of the needed
                // length and 1.5 times its old length, so needing 12 from a capacity of 10 gives
                // 15.
                int required = start + copy.length;
                long[] grown = list.values;

                if (grown.length < required) {
                    grown = Arrays.copyOf(grown, Math.max(required, (grown.length * 3) / 2));
                    Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
                    list.values = grown;
                }
                long[] values = list.values;
                int end = list.size;
                // Elements from start onward shift right by the inserted count; the shift is
                // skipped when start equals size, because nothing lies after the insertion point.
                if (start != end) {
                    ArraysKt.copyInto(values, values, copy.length + start, start, end);
                }
                ArraysKt.copyInto(copy, values, start, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new ExpandableLongList(16);
        }
        this.target = list;
    }

    @Override
    public AdResult b_6() {
        AdLoaderHolder holder = (AdLoaderHolder) this.target;
        // Builds a request with format "BANNER" and an empty extras bundle, then returns the
        // AdResult read from the request's result holder.
        return (AdResult) holder.createRequest(holder.context, null, "BANNER", null, null, 0, null, new Bundle(), null).result.get();
    }

    public DelegatingHolder(Uri uri, ClipDescription description, Uri fallbackClip) {
        kind = 18;
        // From API 25 the values go into a UriClip; earlier releases hold the same three arguments
        // in a DatabaseLock.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new UriClip(uri, description, fallbackClip);
        } else {
            target = new DatabaseLock(uri, description, fallbackClip);
        }
    }

    public DelegatingHolder(ContentInfo payload) {
        kind = 8;
        // getClass() rejects a null payload with a NullPointerException before it is stored.
        payload.getClass();
        this.target = (ContentInfo) payload;
    }
}
