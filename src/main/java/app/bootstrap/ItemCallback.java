/*
 * Packs many unrelated callbacks into one class: each instance holds a kind code and a single
 * value, and whichever interface method is called casts that value to the type it needs.
 * Constructors set the pair, either by taking an arbitrary object or by building the value from
 * their arguments. Only onMatchClicked, createLoader and newInstance branch on kind; most other
 * methods cast value directly and fail with ClassCastException if the instance was built for
 * another role. createLoader passes this instance, which also implements the asset and URI fetcher
 * factories, to some of the loaders it builds.
 */
package app.bootstrap;

import access.AccessFilter;

import accessibility.ViewAction;

import adcallbacks.VideoCallback;

import ads.MediaAdapter;

import analytics.EventsManager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Region;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import animation.FloatSpec;
import animation.SpecList;
import animation.SpringFloatSpec;
import animation.VectorValue;

import app.barcode.Preconditions;
import app.competition3.ConfChampionnat;
import app.competition3.Match;
import app.lambdas.Updater;
import app.results.KnockoutCupMatchesFragment;
import app.results.ResultsLeagueFragment;
import app.tournament.adapters.MatchClickListener;
import app.util2.EventListener;
import app.work.foreground.TaggedDelegate;

import async.CompletionHandle;

import bridge.AnalyticsBridge;

import callbacks.CallbackTarget;

import checks.NullChecks;

import client.BaseClient;
import client.ClientRequest;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.common.api.internal.c0_2;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.internal.ads.ed_2;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;

import emitters.Emitter;

import fetcher.AssetFetcher;
import fetcher.Fetcher;
import fetcher.UriFetcher;

import fileio.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.EnumSet;
import java.util.WeakHashMap;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.ContextLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherFactory;
import loader.UriLoader;

import logging.Logging;

import model.Competition;

import netloader.UrlLoader;

import org.json.JSONObject;

import pager.PageCallback;

import parcels.ParcelHelper;

import placeholder.ShimmerPlaceholder;

import provider.InstanceBuilder;

import reactive.OnSubscribe;

import reflection.InstanceFactory;

import reflectutil.ReflectUtils;

import remote.RemoteClient;
import remote.RemoteServiceProxy;

import settings.SettingsSource;

import storage.StorageDirs;

import store.StoreClient;

import tracker.Tracker;

import tracking.TrackerListener;

import viewutil.ViewUtils;

public class ItemCallback implements MatchClickListener, PageCallback, OnSubscribe, InstanceFactory, InstanceBuilder, ViewAction, OnCompleteListener, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, j_2, MediaViewListener, SpecList {
    /**
     * Selects the behaviour of the three kind-switching methods; it is fixed once set.
     */
    public final int kind;
    /**
     * Not final; its runtime type depends on the constructor and kind, and each method casts it to
     * the type it expects.
     */
    public Object value;

    /**
     * Kind 4 holding a WorkDatabase; the parameter check fails on null before anything is stored.
     */
    public ItemCallback(WorkDatabase workDatabase) {
        this.kind = 4;
        NullChecks.checkNotNullParameter(workDatabase, "workDatabase");
        this.value = workDatabase;
    }

    /**
     * Builds a default value for a few kinds and Updater.create(Boolean.FALSE) for all others. A
     * kind-26 instance holds a TaggedDelegate and later falls to the default branch of
     * createLoader, becoming a UrlLoader.
     */
    public ItemCallback(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.value = new Region();
                return;
            case 17:
                this.value = new ArrayDeque<>();
                return;
            case 20:
                this.value = null;
                return;
            case 21:
                this.value = new ls(this);
                return;
            case 26:
                this.value = new TaggedDelegate(15);
                return;
            default:
                this.value = Updater.create(Boolean.FALSE);
                return;
        }
    }

    /**
     * General form for callers that already have the value; nothing checks that obj's type suits
     * the kind.
     */
    public ItemCallback(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 25, pointing at a settings JSON file directly under the storage root, which
     * readCachedSettings opens; the root field is cast to File.
     */
    public ItemCallback(StorageDirs storageDirs) {
        this.kind = 25;
        this.value = new File((File) storageDirs.root, "com.crashlytics.settings.json");
    }

    /**
     * Kind 29 creates one spring spec per vector component, all sharing the damping ratio and
     * stiffness. A vector of size 3 yields three specs built from components 0, 1 and 2, and
     * get(int) indexes this array.
     */
    public ItemCallback(float dampingRatio, float stiffness, VectorValue vector) {
        this.kind = 29;
        int size = vector.size();
        SpringFloatSpec[] specs = new SpringFloatSpec[size];
        for (int i = 0; i < size; i++) {
            specs[i] = new SpringFloatSpec(dampingRatio, stiffness, vector.get(i));
        }
        this.value = specs;
    }

    /**
     * Kind 13 keeps only a weak reference, so this callback does not stop the target from being
     * garbage-collected.
     */
    public ItemCallback(CallbackTarget callbackTarget) {
        this.kind = 13;
        this.value = new WeakReference<>(callbackTarget);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Sends value as a ClientRequest to the remote service in one transaction, then completes
        // the task with null.
        try {
            BaseClient client = (RemoteClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            ed_2 service = (RemoteServiceProxy) client.getService();
            ClientRequest request = (ClientRequest) this.value;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.c);
            int code = ParcelHelper.code;
            // A presence marker precedes the payload: a lone 0 for a null request, otherwise 1
            // followed by the request's parcel form.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with no reply parcel; the finally block recycles the parcel
                // whether or not transact throws.
                service.b.transact(1, parcel, (Parcel) null, 1);
            } finally {
                parcel.recycle();
            }
            // Reached only if transact returned normally; any throwable skips this and is rethrown
            // unchanged through sneakyThrow.
            taskCompletionSource.setResult((Object) null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object buildInstance() {
        // Value must be a c0_2; its c and d fields are cast to a SettingsSource and a DatabaseLock
        // to build a new StoreClient on each call.
        c0_2 holder = (c0_2) this.value;
        return new StoreClient((SettingsSource) holder.c, (DatabaseLock) holder.d);
    }

    @Override
    public void onProgressChanged(int i, float f) {
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.value;
        // Returns false without touching the view when the behaviour's s check rejects it;
        // otherwise the view is slid out by its full width, hidden and reported to the listener.
        if (!swipeDismissBehavior.s(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewUtils.viewMap;
        boolean z = view.getLayoutDirection() == 1;
        int i = swipeDismissBehavior.d;
        // The direction depends on the behaviour's d and the layout direction. d 0 with direction
        // 1, or d 1 with any other direction, moves the view left; every other case, including
        // other d values, moves it right. A 300 px wide view with d 0 and direction 0 is offset by
        // +300.
        view.offsetLeftAndRight((i == 0 && z) || (i == 1 && !z) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        EventListener eventListener = swipeDismissBehavior.b;
        if (eventListener != null) {
            eventListener.onDismiss(view);
        }
        return true;
    }

    @Override
    public void onItemSelected(int i) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public FloatSpec get(int i) {
        // The index must be below the vector size given to the spring constructor, or the array
        // access throws.
        return ((SpringFloatSpec[]) this.value)[i];
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float f) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // Value is a MediaAdapter; completion is forwarded only when it has a video callback set.
        VideoCallback videoCallback = ((MediaAdapter) this.value).videoCallback;
        if (videoCallback != null) {
            videoCallback.onVideoComplete();
        }
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void onComplete(Task task) {
        // Bridges a Task to a CompletionHandle. An exception wins over cancellation and is wrapped
        // as a failure; a cancelled task without an exception cancels the handle with null;
        // otherwise the handle resumes with the task's result, which may itself be null.
        CompletionHandle handle = (CompletionHandle) this.value;
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                handle.cancel((Object) null);
                return;
            }
            handle.resume(task.getResult());
            return;
        }
        handle.resume(Preconditions.wrapFailure(exception));
    }

    public void setListener(TrackerListener trackerListener) {
        // A null listener is ignored and leaves any existing one in place; a non-null listener
        // replaces it and is notified at once.
        Tracker tracker = (Tracker) this.value;
        if (trackerListener != null) {
            tracker.listener = trackerListener;
            tracker.notifyListener();
        }
    }

    @Override
    public void onMatchClicked(Match match) {
        // Kind 1 opens the match in the knockout fragment; any other kind treats value as a
        // results-league fragment.
        switch (this.kind) {
            case 1:
                NullChecks.checkNotNullParameter(match, "match");
                KnockoutCupMatchesFragment.openMatch((KnockoutCupMatchesFragment) this.value, match, true);
                return;
            default:
                NullChecks.checkNotNullParameter(match, "match");
                ResultsLeagueFragment fragment = (ResultsLeagueFragment) this.value;
                // The match is stored on the fragment first and read back for the intent; the
                // competition and the selection must be non-null or the checks throw.
                fragment.selectedMatch = match;
                Competition competition = fragment.competition;
                NullChecks.checkNotNull(competition);
                Competition competition2 = fragment.competition;
                NullChecks.checkNotNull(competition2);
                long seasonId = competition2.getSeason().id;
                Match selectedMatch = fragment.selectedMatch;
                NullChecks.checkNotNull(selectedMatch);
                ConfChampionnat championship = fragment.getViewModel().getChampionship();
                // A missing championship counts as inactive; the started activity's result comes
                // back under request code 10.
                fragment.startActivityForResult(ShimmerPlaceholder.createMatchIntent(competition, seasonId, selectedMatch, false, championship != null ? championship.isActive() : false, null, false), 10);
                return;
        }
    }

    /**
     * Returns the cached settings as JSON, or null when the file is absent or when reading or
     * parsing fails; errors are logged, not thrown.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.value;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            return new JSONObject(StreamUtils.readFully(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Runs on every path, including the early return where the stream was never opened and
            // is still null.
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override
    public Loader createLoader(LoaderRegistry loaderRegistry) {
        // Kind 22 reads value as an AssetManager and kind 23 as a Context; kinds 22 and 24 also
        // hand this instance on as a fetcher factory. Every other kind expects a TaggedDelegate.
        switch (this.kind) {
            case 22:
                return new AssetLoader(0, (AssetManager) this.value, this);
            case 23:
                return new ContextLoader((Context) this.value, 0);
            case 24:
                return new UriLoader(this);
            default:
                return new UrlLoader((TaggedDelegate) this.value);
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        // Wraps the emitter in a new TaggedDelegate and registers it under "fiam" with the
        // manager's analytics connector. The returned registration is stored on the manager,
        // replacing any earlier one.
        Logging.debug("Subscribing to analytics events.");
        EventsManager eventsManager = (EventsManager) this.value;
        AnalyticsBridge analyticsBridge = eventsManager.connector;
        TaggedDelegate taggedDelegate = new TaggedDelegate(3, false);
        taggedDelegate.target = emitter;
        eventsManager.registration = analyticsBridge.register("fiam", taggedDelegate);
    }

    @Override
    public Object newInstance() {
        switch (this.kind) {
            // Kind 7 needs a parameterised type whose first argument is a Class. EnumSet<Color>
            // gives an empty EnumSet of Color, while a raw EnumSet or EnumSet<?> throws.
            case 7: {
                Type type = (Type) this.value;
                if (!(type instanceof ParameterizedType)) {
                    throw new com.google.gson.g_2("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(elementType instanceof Class)) {
                    throw new com.google.gson.g_2("Invalid EnumSet type: " + type.toString());
                }
                return EnumSet.noneOf((Class) elementType);
            }
            default: {
                // Other kinds hold a no-argument Constructor, and each call makes a new instance.
                // A failure inside the constructor is rethrown with its own cause rather than the
                // reflection wrapper.
                Constructor constructor = (Constructor) this.value;
                try {
                    return constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectUtils.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    AccessFilter accessFilter = ReflectUtils.accessor;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            }
        }
    }

    @Override
    public Fetcher openAsset(AssetManager assetManager, String str) {
        // Opens the named asset through a new AssetFetcher; value plays no part.
        return new AssetFetcher(assetManager, str, 0);
    }

    @Override
    public Fetcher openUri(Uri uri) {
        // Value must be a ContentResolver, so an instance used as a URI fetcher factory needs one.
        return new UriFetcher((ContentResolver) this.value, uri, 1);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves unchanged; the declared
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
