/*
 * Runs one of seven short coroutine bodies chosen by kind: starting a native ad load, showing a
 * native ad in an activity or dialog container, writing or removing one preference and saving the
 * store, launching two child coroutines over a UI state, or asking the billing client to show
 * in-app messages. The four object fields carry the captured arguments, whose types depend on
 * kind. invoke asks create for a fresh instance with the same captures and runs invokeSuspend on
 * it. No body ever returns the suspended marker, so each finishes within a single call.
 */
package ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.play_billing.u_2;

import billing.BillingClientCore;
import billing.BillingResults;
import billing.InAppMessageResultReceiver;

import result.Results;
import runtime.Intrinsics;

import base.Unit;

import coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineStart;

import tasks.CoroutineTask;

import coroutine.ChannelScope;

import app.async.ScrollStateCoroutine;
import async.ScrollTarget;

import app.ads2.BaseActivity;
import app.competition2.BillingManager;
import purchases.InAppMessageCallback;
import app.competition3.NativeAdSlot;
import app.dialog.BaseDialogFragment;

import host.ViewHost;

import intrinsics.CoroutineSingletons;

import continuation.Continuation;

import functions.Function2;

import state.StateHolder;

import constants.AdUnit;
import constants.NativeAdFormat;

import prefs.MutablePrefs;
import prefs.PrefKey;

import settings.SettingsStore;

import suspend.SuspendBlock;

import ui.UiState;

import adloader.AdLoader;

import messaging.InAppMessageRequest;

import zbr.pedro.panotournament.AccueilAct;

public final class AdCoroutine extends SuspendBlock implements Function2 {
    // Selects which of the coroutine bodies below this instance runs.
    public final int kind;
    /**
     * Not final because kinds 3 and 5 are built with the five-argument constructor, which leaves
     * it null, and create then fills it with the prefs or scope received by invoke rather than a
     * captured value.
     */
    public Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AdCoroutine(Object first, Object second, Object third, Object fourth, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Each call works on a new instance from create, so this one is only a template and keeps no
     * per-run state. Kinds 0 to 5 drop the body's return value and give Unit; kind 3 is the only
     * one that casts its first argument to MutablePrefs instead of a CoroutineScope.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (kind) {
            case 0:
                AdCoroutine adCoroutine = (AdCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                adCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                AdCoroutine adCoroutine2 = (AdCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                adCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                AdCoroutine adCoroutine3 = (AdCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit3 = Unit.INSTANCE;
                adCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                AdCoroutine adCoroutine4 = (AdCoroutine) create((MutablePrefs) scope, (Continuation) completion);
                Unit unit4 = Unit.INSTANCE;
                adCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 4:
                AdCoroutine adCoroutine5 = (AdCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit5 = Unit.INSTANCE;
                adCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 5:
                AdCoroutine adCoroutine6 = (AdCoroutine) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit6 = Unit.INSTANCE;
                adCoroutine6.invokeSuspend(unit6);
                return unit6;
            // Kind 6 and any higher kind land here, and only this path returns what invokeSuspend
            // produced, which for the billing body is a billing result such as OK or
            // SERVICE_DISCONNECTED.
            default:
                return ((AdCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Rebuilds the instance with the same kind and captured fields, casting each to the type its
     * body expects, so a capture of the wrong type fails here with ClassCastException rather than
     * later in invokeSuspend.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                return new AdCoroutine((AdsManager) this.first, (AdUnit) this.second, (AdRequest) this.third, (ChannelScope) this.fourth, continuation, 0);
            case 1:
                return new AdCoroutine((NativeAdSlot) this.first, (FrameLayout) this.second, (BaseActivity) this.third, (NativeAdFormat) this.fourth, continuation, 1);
            case 2:
                return new AdCoroutine((NativeAd) this.first, (FrameLayout) this.second, (BaseActivity) this.third, (NativeAdFormat) this.fourth, continuation, 2);
            case 3:
                Object key = this.third;
                Object store = this.fourth;
                // first is then set to value, the MutablePrefs the body edits, while second keeps
                // the value to write.
                AdCoroutine adCoroutine = new AdCoroutine(this.second, (PrefKey) key, (SettingsStore) store, continuation, 3);
                adCoroutine.first = value;
                return adCoroutine;
            case 4:
                return new AdCoroutine((NativeAd) this.first, (FrameLayout) this.second, (BaseDialogFragment) this.third, (NativeAdFormat) this.fourth, continuation, 4);
            case 5:
                // As for kind 3, the received value becomes first: here it is the scope in which
                // the body launches its two child coroutines.
                AdCoroutine adCoroutine2 = new AdCoroutine((UiState) this.second, (ScrollTarget) this.third, (StateHolder) this.fourth, continuation, 5);
                adCoroutine2.first = value;
                return adCoroutine2;
            default:
                return new AdCoroutine((BillingManager) this.first, (AccueilAct) this.second, (InAppMessageRequest) this.third, (ChannelScope) this.fourth, continuation, 6);
        }
    }

    /**
     * Reads the captures into locals and runs the body for kind. Every body starts with
     * Results.throwOnFailure, so a failed resume result is rethrown before any side effect.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        switch (i) {
            case 0:
                Results.throwOnFailure(result);
                Context context = ((AdsManager) this.first).context;
                // Starts the load with the context of the captured AdsManager, the unit's id and
                // the request, then returns Unit at once without waiting for the ad; the channel
                // scope and ad unit are handed only to the ra0 object passed last.
                AdLoader.load(context, ((AdUnit) secondValue).unitId, (AdRequest) thirdValue, new ra0((ChannelScope) fourthValue, (AdUnit) secondValue));
                return unit;
            case 1:
                Results.throwOnFailure(result);
                BaseActivity baseActivity = (BaseActivity) thirdValue;
                NativeAdFormat format = (NativeAdFormat) fourthValue;
                // Kind 1 reads the ad from the captured NativeAdSlot, while kind 2 below receives
                // the NativeAd itself; the rest of the two bodies is the same.
                NativeAd nativeAd = ((NativeAdSlot) this.first).nativeAd;
                FrameLayout frameLayout = (FrameLayout) secondValue;
                // The activity's previous ad, if any, gets a() called on it before the new ad
                // takes its place, so the activity holds one current ad at a time.
                NativeAd nativeAd2 = baseActivity.nativeAd;
                if (nativeAd2 != null) {
                    nativeAd2.a();
                }
                baseActivity.nativeAd = nativeAd;
                Intrinsics.checkNotNull(frameLayout);
                // 0 is View.VISIBLE, so the container is shown before populateNativeAd fills it.
                frameLayout.setVisibility(0);
                // getClass() here only makes the call throw if the activity has no ad manager;
                // populateNativeAd itself is static and does not use that instance.
                baseActivity.getAdManager().getClass();
                AdsManager.populateNativeAd(baseActivity, nativeAd, format, frameLayout);
                return unit;
            case 2:
                Results.throwOnFailure(result);
                BaseActivity baseActivity2 = (BaseActivity) thirdValue;
                NativeAdFormat format2 = (NativeAdFormat) fourthValue;
                NativeAd nativeAd3 = (NativeAd) this.first;
                FrameLayout frameLayout2 = (FrameLayout) secondValue;
                NativeAd nativeAd4 = baseActivity2.nativeAd;
                if (nativeAd4 != null) {
                    nativeAd4.a();
                }
                baseActivity2.nativeAd = nativeAd3;
                Intrinsics.checkNotNull(frameLayout2);
                frameLayout2.setVisibility(0);
                baseActivity2.getAdManager().getClass();
                AdsManager.populateNativeAd(baseActivity2, nativeAd3, format2, frameLayout2);
                return unit;
            case 3:
                PrefKey prefKey = (PrefKey) thirdValue;
                Results.throwOnFailure(result);
                MutablePrefs prefs = (MutablePrefs) this.first;
                // A non-null value is stored under the key; a null value means removal, e.g.
                // writing null for a key deletes its entry instead of storing null.
                if (secondValue != null) {
                    prefs.getClass();
                    Intrinsics.checkNotNullParameter(prefKey, "key");
                    prefs.set(prefKey, secondValue);
                } else {
                    prefs.getClass();
                    Intrinsics.checkNotNullParameter(prefKey, "key");
                    // Removal goes straight to the backing map, so the frozen check is made by
                    // hand here, before the map is touched; the store is updated only after either
                    // branch has changed the prefs.
                    prefs.checkNotFrozen();
                    prefs.map.remove(prefKey);
                }
                SettingsStore.update((SettingsStore) fourthValue, prefs);
                return unit;
            case 4:
                Results.throwOnFailure(result);
                BaseDialogFragment.showNativeAd((BaseDialogFragment) thirdValue, (NativeAdFormat) fourthValue, (NativeAd) this.first, (FrameLayout) secondValue);
                return unit;
            case 5:
                Results.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                // Both children are launched with the UNDISPATCHED start, sharing the received
                // scope and the same UiState; the first gets the scroll target, the second the
                // state holder.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                UiState uiState = (UiState) secondValue;
                CoroutineLauncher.launch(coroutineScope, null, start, new ScrollStateCoroutine(uiState, (ScrollTarget) thirdValue, null, 0), 1);
                CoroutineLauncher.launch(coroutineScope, null, start, new CoroutineTask(uiState, (StateHolder) fourthValue, null, 3), 1);
                return unit;
            default:
                Results.throwOnFailure(result);
                BillingClientCore client = ((BillingManager) this.first).repository.client;
                ViewHost viewHost = (AccueilAct) secondValue;
                InAppMessageRequest request = (InAppMessageRequest) thirdValue;
                ChannelScope channel = (ChannelScope) fourthValue;
                InAppMessageCallback callback = new InAppMessageCallback(channel);
                // Two guards come first: a client that is not ready returns SERVICE_DISCONNECTED,
                // and one without in-app messaging returns FEATURE_NOT_SUPPORTED, in both cases
                // without submitting any request or using the callback.
                if (!client.isReady()) {
                    u_2.h("BillingClient", "Service disconnected.");
                    return BillingResults.SERVICE_DISCONNECTED;
                } else if (!client.inAppMessagingSupported) {
                    u_2.h("BillingClient", "Current client doesn't support showing in-app messages.");
                    return BillingResults.FEATURE_NOT_SUPPORTED;
                } else {
                    // The window token and on-screen bounds of the host's content view are sent in
                    // the bundle; getGlobalVisibleRect fills rect with the view's visible part in
                    // global coordinates. The wrapper version is added only when set.
                    View view = viewHost.findViewById(android.R.id.content);
                    IBinder windowToken = view.getWindowToken();
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    Bundle bundle = new Bundle();
                    bundle.putBinder("KEY_WINDOW_TOKEN", windowToken);
                    bundle.putInt("KEY_DIMEN_LEFT", rect.left);
                    bundle.putInt("KEY_DIMEN_TOP", rect.top);
                    bundle.putInt("KEY_DIMEN_RIGHT", rect.right);
                    bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom);
                    bundle.putString("playBillingLibraryVersion", client.libraryVersion);
                    String wrapperVersion = client.wrapperVersion;
                    if (wrapperVersion != null) {
                        bundle.putString("playBillingLibraryWrapperVersion", wrapperVersion);
                    }
                    bundle.putIntegerArrayList("KEY_CATEGORY_IDS", request.categoryIds);
                    InAppMessageResultReceiver receiver = new InAppMessageResultReceiver(client, client.handler, callback);
                    // The request is submitted with a 5000 ms timeout, the client's handler and
                    // its executor; the result receiver is built around the callback that wraps
                    // the channel scope.
                    BillingClientCore.submit(new c70(client, bundle, viewHost, receiver, 2), 5000L, null, client.handler, client.executor());
                    // OK is returned as soon as the request is submitted, before any message is
                    // shown, so it only means the request was sent.
                    return BillingResults.OK;
                }
        }
    }

    public AdCoroutine(Object second, Object third, Object fourth, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
