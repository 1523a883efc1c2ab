/*
 * DatabaseLock keeps three untyped slots, first, second and third, whose meaning depends on which
 * constructor filled them and which method is then called. Each method casts the slots to the
 * types its role expects, so it works only on an instance built with matching contents. The roles
 * include merging paging load states into a state flow, keeping a value per thread, tracking
 * network reachability through a connectivity callback, pooling objects, reading image headers
 * from a rewindable file descriptor and scheduling upload jobs. Apart from the static field,
 * separate instances share no state, and within an instance the slots are the only state the roles
 * read or write.
 */
package app.bootstrap;

import app.coroutine.SuspendTask;

import al.Intrinsics;

import android.animation.ValueAnimator;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.facebook.internal.i0_2;
import com.facebook.login.o_2;
import com.facebook.login.p_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.q11;
import com.google.android.gms.internal.ads.tc0;

import g8.NetworkStateHolder;

import app.util2.BitmapSource;
import app.util2.ComponentFactory;
import app.util2.ConfigProvider;
import app.util2.FactoryProvider;
import app.util2.StorageProvider;

import j1.ThreadKeyConstants;
import j1.ThreadKeys;
import j1.ThreadValues;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Adler32;

import app.helpers.LogSink;
import app.helpers.LogWriter;

import ll.CoroutineLauncher;

import app.tournament.adapters.ScreenController;

import m4.ResultEvent;

import app.dialog.ConfirmDialog;
import app.dialog.DialogActionListener;

import ol.ClickCallback;
import ol.MutableStateFlow;
import ol.StateFlowFactory;

import org.json.JSONException;
import org.json.JSONObject;

import app.settings.CombinedLoadStatus;
import app.settings.ErrorStatus;
import app.settings.IdleStatus;
import app.settings.LoadStatus;
import app.settings.LoadStatusSet;
import app.settings.LoadingStatus;

import app.competition3.DataItem;

import z8.BufferedImageStream;
import z8.ImageParser;

import zbr.pedro.panotournament.R;

import b8.CancelEvent;
import b8.NetworkCallbackAdapter;

import ej.Element;
import ej.Factory;
import ej.Key;
import ej.Keys;

import ed.TypeResolver;

import ib.TransportRequest;
import ob.BackendInfo;
import ob.Requirement;
import ob.SchedulerConfig;
import fb.Priority;
import sb.PriorityMapper;
import pb.DatabaseHelper;
import pb.DatabaseOpenHelper;

import i8.Checks;

import j4.ObjectPool;
import j4.ResourceCache;

import n9.ObjectFactory;
import n9.Poolable;
import n9.Resetter;

import q8.DescriptorRewinder;

import p8.HeaderParser;

import me.StateTuple;

import app.tabs.SwitchAnimatorListener;

import pa.AttrResolver;
import pd.StyleArrays;
import hl.ResourceHelper;

import zk.StateListener;

import s7.NetworkRef;

/**
 * Implements many unrelated callback interfaces; which of them an instance can serve depends on
 * what its three slots hold.
 */
public class DatabaseLock implements
        CancelEvent,
        i0_2,
        app.util2.BitmapSource,
        LogSink,
        DialogActionListener,
        ResultEvent,
        ResourceCache,
        ImageParser {
    public static DatabaseLock instance = null;
    /**
     * Every method casts these slots to the types its role needs, so a call on an instance built
     * for another role fails with ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;

    public DatabaseLock(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Makes the same assignments as the three-argument constructor; the boolean is not stored.
     */
    public DatabaseLock(Object obj, Object obj2, Object obj3, boolean z) {
        this.second = obj2;
        this.third = obj3;
        this.first = obj;
    }

    /**
     * Chooses a slot layout by code: 6 gives three weak maps, 7 the tuple list and animator
     * listener used by addState, 12 the per-thread value store used by getValue and setValue
     * (third stays null until the main thread sets it), and 24 the listener list, state flow and
     * click callback used by update. Any other code gives three empty lists, the layout insert
     * expects.
     */
    public DatabaseLock(int i) {
        switch (i) {
            case 6:
                this.first = new WeakHashMap();
                this.second = new WeakHashMap();
                this.third = new WeakHashMap();
                return;
            case 7:
                this.first = new ArrayList();
                this.second = null;
                this.third = new SwitchAnimatorListener(3, this);
                return;
            case 12:
                // Starts from the empty thread-value table; second is the object that setValue
                // synchronizes on.
                this.first = new AtomicReference(ThreadKeyConstants.EMPTY);
                this.second = new Object();
                return;
            case 24:
                this.first = new CopyOnWriteArrayList();
                // The flow starts at null, which combineLoadStates treats as having no previous
                // state and maps to INCOMPLETE.
                MutableStateFlow c = StateFlowFactory.create(null);
                this.second = c;
                this.third = new ClickCallback(c);
                return;
            default:
                this.first = new ArrayList();
                this.second = new ArrayList();
                this.third = new ArrayList();
                return;
        }
    }

    /**
     * The callback is registered at once, so it can fire before this constructor returns; shutdown
     * unregisters the same callback that is kept in third.
     */
    public DatabaseLock(ConnectivityManager connectivityManager, NetworkStateHolder networkStateHolder) {
        this.first = connectivityManager;
        this.second = networkStateHolder;
        NetworkCallbackAdapter networkCallback = new NetworkCallbackAdapter(0, this);
        this.third = networkCallback;
        // 12: internet capability
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(12).build(), networkCallback);
    }

    /**
     * Resolves the material calendar style attributes but stores only three results: index 8 in
     * first, 9 in second and 1 in third; the results of the other resolve calls are not stored.
     */
    public DatabaseLock(Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResolver.resolveStyle(context,
                com.google.android.material.datepicker.i.class.getCanonicalName(), R.attr.materialCalendarStyle),
                StyleArrays.MATERIAL_CALENDAR);
        q11.e(context, obtainStyledAttributes.getResourceId(3, 0));
        this.third = q11.e(context, obtainStyledAttributes.getResourceId(1, 0));
        q11.e(context, obtainStyledAttributes.getResourceId(2, 0));
        q11.e(context, obtainStyledAttributes.getResourceId(4, 0));
        ColorStateList c = ResourceHelper.getColorStateList(context, obtainStyledAttributes, 6);
        this.first = q11.e(context, obtainStyledAttributes.getResourceId(8, 0));
        q11.e(context, obtainStyledAttributes.getResourceId(7, 0));
        this.second = q11.e(context, obtainStyledAttributes.getResourceId(9, 0));
        new Paint().setColor(c.getDefaultColor());
        // The TypedArray must not be read after it is recycled, so every read has to come before
        // this line.
        obtainStyledAttributes.recycle();
    }

    public DatabaseLock(Object obj) {
        this.first = obj;
    }

    public DatabaseLock() {
    }

    /**
     * Merges refresh, prepend and append separately through mergeState, each with previous's
     * matching value as its prior state, or INCOMPLETE when previous or that field is null. The
     * source refresh state goes into all three merges, so a finished source refresh can end a
     * prepend or append that was loading. Example: previous append Loading, source refresh Idle
     * and mediator append Idle give append Idle.
     */
    public static final CombinedLoadStatus combineLoadStates(DatabaseLock holder, CombinedLoadStatus previous,
            LoadStatusSet source, LoadStatusSet mediator) {
        LoadStatus incomplete = IdleStatus.INCOMPLETE;
        LoadStatus previousRefresh;
        if (previous == null || (previousRefresh = previous.refresh) == null) {
            previousRefresh = incomplete;
        }
        LoadStatus sourceRefresh = source.refresh;
        LoadStatus refresh = mergeState(previousRefresh, sourceRefresh, sourceRefresh,
                mediator != null ? mediator.refresh : null);
        LoadStatus previousPrepend;
        if (previous == null || (previousPrepend = previous.prepend) == null) {
            previousPrepend = incomplete;
        }
        LoadStatus prepend = mergeState(previousPrepend, sourceRefresh, source.prepend,
                mediator != null ? mediator.prepend : null);
        LoadStatus previousAppend = incomplete;
        if (previous != null) {
            LoadStatus lastAppend = previous.append;
            if (lastAppend != null) {
                previousAppend = lastAppend;
            }
        }
        LoadStatus append = mergeState(previousAppend, sourceRefresh, source.append,
                mediator != null ? mediator.append : null);
        return new CombinedLoadStatus(refresh, prepend, append, source, mediator);
    }

    /**
     * Recomputes whether any network is online. The network that triggered the callback uses the
     * reported flag rather than a query; every other network is checked for capability 12, and a
     * network with null capabilities counts as offline.
     */
    public static final void onNetworkChanged(DatabaseLock observer, Network network, boolean isOnline) {
        Network[] allNetworks = ((ConnectivityManager) observer.first).getAllNetworks();
        boolean anyOnline = false;
        for (Network other : allNetworks) {
            boolean online;
            if (Intrinsics.a(other, network)) {
                online = isOnline;
            } else {
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) observer.first).getNetworkCapabilities(other);
                online = networkCapabilities != null && networkCapabilities.hasCapability(12);
            }
            if (online) {
                anyOnline = true;
                // One online network is enough, so the scan stops at the first one.
                break;
            }
        }
        NetworkStateHolder holder = (NetworkStateHolder) observer.second;
        // Updates the holder under its own lock; if the holder's loader reference has been
        // cleared, the holder is shut down instead of updated.
        synchronized (holder) {
            if ((NetworkRef) holder.loaderRef.get() != null) {
                holder.online = anyOnline;
            } else {
                holder.shutdown();
            }
        }
    }

    // A loading state is kept until the remote side finishes or fails.
    public static LoadStatus mergeState(LoadStatus previous, LoadStatus sourceRefresh, LoadStatus sourceState,
            LoadStatus remoteState) {
        // With no remote (mediator) state, the source state passes through unchanged.
        if (remoteState == null) {
            return sourceState;
        }
        // A previous Loading ends only when the source refresh and the remote state are both Idle,
        // or when the remote state is an error. Example: previous Loading, source refresh Loading
        // and remote Idle return the previous Loading.
        if (previous instanceof LoadingStatus) {
            if (sourceRefresh instanceof IdleStatus && remoteState instanceof IdleStatus) {
                return remoteState;
            }
            if (remoteState instanceof ErrorStatus) {
                return remoteState;
            }
            return previous;
        }
        // When the previous state is not Loading, the remote state is used over the source state.
        return remoteState;
    }

    /**
     * Stores a value for the calling thread. The main thread writes third directly without the
     * lock; other threads work under the lock held in second.
     */
    public void setValue(Object value) {
        long threadId = ThreadKeyConstants.currentThreadId();
        if (threadId == ThreadKeys.MAIN_THREAD_ID) {
            third = value;
            return;
        }
        synchronized (this.second) {
            ThreadValues values = (ThreadValues) ((AtomicReference) this.first).get();
            int index = values.indexOf(threadId);
            // An existing entry for this thread is overwritten in place; otherwise the table
            // returned by with is set into the reference, which getValue reads without the lock.
            if (index >= 0) {
                values.values[index] = value;
                return;
            }
            ((AtomicReference) this.first).set(values.with(value, threadId));
        }
    }

    /**
     * A compare-and-set loop: it recomputes the combined state from the flow's current value and
     * retries if another writer changed the flow in between. When the new state equals the current
     * one, it returns without notifying anyone.
     */
    public void update(LoadStatusSet sourceLoadStates, LoadStatusSet mediatorLoadStates) {
        MutableStateFlow flow = (MutableStateFlow) this.second;
        Object expected;
        CombinedLoadStatus next;
        do {
            Object value;
            expected = value = flow.getValue();
            CombinedLoadStatus current = (CombinedLoadStatus) value;
            next = combineLoadStates(this, current, sourceLoadStates, mediatorLoadStates);
            if (Intrinsics.a(current, next)) {
                return;
            }
        } while (!flow.compareAndSet(expected, next));
        // Listeners are called on the calling thread only after the flow holds the new state, and
        // iterating the copy-on-write list allows listeners to be added or removed meanwhile.
        for (StateListener listener : (CopyOnWriteArrayList<StateListener>) first) {
            listener.onChanged(next);
        }
    }

    /**
     * Checks.check is given the message for an empty list; the stored list is an unmodifiable
     * copy, so later changes to the caller's list do not show through.
     */
    public void setAddresses(List addresses) {
        Checks.check("addrs is empty", !addresses.isEmpty());
        first = Collections.unmodifiableList(new ArrayList<>(addresses));
    }

    /**
     * Pairs with tryBlock: it decrements the counter in second under this object's lock. Going
     * below zero means more unblock calls than successful tryBlock calls, and it throws with the
     * counter already decremented.
     */
    public void unblock() {
        synchronized (this) {
            ((AtomicInteger) second).decrementAndGet();
            if (((AtomicInteger) second).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    // Keeps the entries ordered by the first value, then by the second.
    public void insert(String label, double primary, double secondary) {
        // The three lists are parallel: first holds labels, third the primary values and second
        // the secondary values, and all must have the same length.
        ArrayList secondaries = (ArrayList) this.second;
        ArrayList primaries = (ArrayList) third;
        int index = 0;
        ArrayList labels;
        // A linear scan stops at the first entry that sorts after the new one, so equal pairs go
        // after the existing ones. Example: primaries [1, 2] and secondaries [5, 5] with (2, 3)
        // inserted stop at index 1, because 2 equals 2 and 3 < 5. A NaN primary never compares
        // lower and lands at the end.
        while (true) {
            labels = (ArrayList) this.first;
            if (index >= labels.size()) {
                break;
            }
            double primaryAt = (Double) primaries.get(index);
            double secondaryAt = (Double) secondaries.get(index);
            if (primary < primaryAt || primaryAt == primary && secondary < secondaryAt) {
                break;
            }
            index++;
        }
        labels.add(index, label);
        primaries.add(index, Double.valueOf(primary));
        secondaries.add(index, Double.valueOf(secondary));
    }

    /**
     * Calls each provider's get once per call and builds a new instance with the component in
     * first, the storage in second and the config in third.
     */
    @Override
    public DatabaseLock get() {
        ComponentFactory component = (ComponentFactory) ((FactoryProvider) this.first).get();
        ls storage = ((StorageProvider) this.second).get();
        ConfigProvider config = (ConfigProvider) ((FactoryProvider) this.third).get();
        return new DatabaseLock(component, storage, config);
    }

    /**
     * Puts the response's id into the bundle under the user-id key, or null when the response is
     * null, and hands the bundle to the handler together with the request in third. A response
     * without an id makes getString throw JSONException, which becomes an error result whose
     * message is "Caught exception" plus the exception text, joined by ": ", and is passed to the
     * handler's client.
     */
    @Override
    public void a(JSONObject jSONObject) {
        Bundle bundle = (Bundle) this.first;
        com.facebook.login.l handler = (com.facebook.login.l) this.second;
        try {
            bundle.putString("com.facebook.platform.extra.USER_ID", jSONObject != null ? jSONObject.getString("id") : null);
            handler.y((o_2) third, bundle);
            return;
        } catch (JSONException e) {
            com.facebook.login.q_2 client = handler.d();
            o_2 request = handler.d().g;
            String message = e.getMessage();
            ArrayList arrayList = new ArrayList();
            arrayList.add("Caught exception");
            if (message != null) {
                arrayList.add(message);
            }
            String errorMessage = TextUtils.join(": ", arrayList);
            client.c(new p_2(request, 3, null, errorMessage, null));
            return;
        }
    }

    /**
     * Marks a Poolable as released before resetting it, then returns whatever the pool in third
     * returns from release.
     */
    @Override
    public boolean release(Object item) {
        if (item instanceof Poolable) {
            ((Poolable) item).getVerifier().released = true;
        }
        ((Resetter) second).reset(item);
        return ((ObjectPool) third).release(item);
    }

    /**
     * Returns true when any network known to the connectivity manager reports capability 12; a
     * network with null capabilities counts as offline.
     */
    @Override
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.first;
        Network[] allNetworks = connectivityManager.getAllNetworks();
        for (Network network : allNetworks) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onConfirm() {
        // Passes the controller, item and dialog from the three slots to a new task and launches
        // it.
        CoroutineLauncher.launch(new SuspendTask((ScreenController) first, (DataItem) second, (ConfirmDialog) third, null, 25));
    }

    /**
     * In this role first holds the content URI, second the description and third the link URI.
     */
    @Override
    public Uri getContentUri() {
        return (Uri) first;
    }

    @Override
    public void releaseResources() {}

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) second;
    }

    /**
     * Tries each header parser in list order, each on a fresh stream over the rewound file
     * descriptor, and returns the first orientation other than -1.
     */
    @Override
    public int getOrientation() throws IOException {
        List parsers = (List) this.second;
        DescriptorRewinder rewinder = (DescriptorRewinder) third;
        tc0 arrayPool = (tc0) this.first;
        int size = parsers.size();
        int index = 0;
        while (true) {
            // orientation is reset to -1 on each pass, so an empty parser list or a list where
            // every parser returns -1 gives -1.
            int orientation = -1;
            if (index >= size) {
                return orientation;
            }
            HeaderParser parser = (HeaderParser) parsers.get(index);
            BufferedImageStream stream = null;
            try {
                stream = new BufferedImageStream(new FileInputStream(rewinder.rewind().getFileDescriptor()), arrayPool);
                orientation = parser.getOrientation(stream, arrayPool);
            } catch (Throwable e) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {}
                }
                rewinder.rewind();
                throw e;
            }
            try {
                stream.close();
            } catch (IOException ignored) {}
            // Rewinding after every attempt lets the next parser, and any later reader, start from
            // the beginning of the file.
            rewinder.rewind();
            if (orientation != -1) {
                return orientation;
            }
            index++;
        }
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) third;
    }

    /**
     * Takes an item from the pool in third and creates one with the factory in first only when the
     * pool returns null.
     */
    @Override
    public Object acquire() {
        Object item = ((ObjectPool) third).acquire();
        if (item == null) {
            item = ((ObjectFactory) first).create();
            // Logs the creation only when the FactoryPools tag's log level allows it.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(item.getClass()));
            }
        }
        // Clearing the released mark lets release record the item's return to the pool.
        if (item instanceof Poolable) {
            ((Poolable) item).getVerifier().released = false;
        }
        return item;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Rewinds first so decoding starts at the beginning of the file; BitmapFactory returns
        // null when the data cannot be decoded.
        return BitmapFactory.decodeFileDescriptor(((DescriptorRewinder) third).rewind().getFileDescriptor(), null, options);
    }

    /**
     * Dismisses the dialog in third, then shows the cancel toast using the controller's context.
     */
    @Override
    public void onCancel() {
        ((ConfirmDialog) third).dismiss(false, false);
        Context context = ((ScreenController) first).context;
        Toast.makeText(context, context.getString(R.string.toast_cancel), 0).show();
    }

    /**
     * url and headers are not passed on; the writer receives true, the status, error and body, and
     * the stored first and second slots.
     */
    @Override
    public void onResult(String url, int status, Throwable error, byte[] body, Map headers) {
        ((LogWriter) third).handleResult(true, status, error, body, (String) first, (ArrayList) second);
    }

    /**
     * Reports the error to the handler's client in the same form as the JSON failure path.
     * Example: the message "timeout" gives "Caught exception: timeout", and a null error or a null
     * message reports "Caught exception" alone.
     */
    @Override
    public void n(com.facebook.o_2 error) {
        com.facebook.login.u_2 handler = (com.facebook.login.l) this.second;
        com.facebook.login.q_2 client = handler.d();
        o_2 request = handler.d().g;
        String message;
        if (error != null) {
            message = error.getMessage();
        } else {
            message = null;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add("Caught exception");
        if (message != null) {
            arrayList.add(message);
        }
        String errorMessage = TextUtils.join(": ", arrayList);
        client.c(new p_2(request, 3, null, errorMessage, null));
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    /**
     * Sets the ELEMENT_KEY row in the key/value table in third. An existing row with that key is
     * replaced; otherwise the table is copied into one that is a row longer and the new row goes
     * at the end. Example: a two-row table without the key becomes three rows with the element in
     * row 2.
     */
    public void putOption(Element element) {
        int index = 0;
        Key key;
        while (true) {
            Object[][] options = (Object[][]) third;
            int length = options.length;
            key = Keys.ELEMENT_KEY;
            if (index >= length) {
                index = -1;
                break;
            }
            if (key.equals(options[index][0])) {
                break;
            }
            index++;
        }
        if (index == -1) {
            Class<Object> componentType = Object.class;
            int newLength = ((Object[][]) third).length + 1;
            // Dimensions {newLength, 2} make every new row a fresh two-cell array; the copy below
            // replaces the earlier rows with the old row arrays.
            int[] dimensions = new int[2];
            dimensions[1] = 2;
            dimensions[0] = newLength;
            Object[][] grown = (Object[][]) Array.newInstance(componentType, dimensions);
            Object[][] old = (Object[][]) third;
            System.arraycopy(old, 0, grown, 0, old.length);
            third = grown;
            index = grown.length - 1;
        }
        ((Object[][]) third)[index] = new Object[]{key, element};
    }

    /**
     * Adds the shared animator listener from third to the animator and records the states and
     * animator pair in first, in call order; this needs the layout from constructor code 7.
     */
    public void addState(int[] states, ValueAnimator animator) {
        StateTuple tuple = new StateTuple(states, animator);
        animator.addListener((SwitchAnimatorListener) third);
        ((ArrayList) first).add(tuple);
    }

    /**
     * Unregisters the callback that the network constructor registered and stored in third.
     */
    @Override
    public void shutdown() {
        ((ConnectivityManager) first).unregisterNetworkCallback((NetworkCallbackAdapter) third);
    }

    @Override
    public void requestAccess() {}

    /**
     * Increments the counter in second and returns true unless the flag in third is set, in which
     * case it returns false and leaves the counter unchanged. Checking and incrementing under this
     * object's lock keeps them consistent with unblock.
     */
    public boolean tryBlock() {
        synchronized (this) {
            if (!((AtomicBoolean) third).get()) {
                ((AtomicInteger) second).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Hands over the slots as they were built: the list in first, the factory in second and the
     * key/value table that putOption maintains in third.
     */
    public TypeResolver build() {
        return new TypeResolver((List) first, (Factory) second, (Object[][]) third);
    }

    /**
     * Uses the same rewind-per-attempt loop as getOrientation and returns the first type other
     * than UNKNOWN, or UNKNOWN when the list is empty or every parser reports UNKNOWN.
     */
    @Override
    public ImageHeaderParser$ImageType getImageType() throws IOException {
        List parsers = (List) this.second;
        DescriptorRewinder rewinder = (DescriptorRewinder) third;
        tc0 arrayPool = (tc0) this.first;
        int size = parsers.size();
        int index = 0;
        while (true) {
            ImageHeaderParser$ImageType type;
            if (index >= size) {
                type = ImageHeaderParser$ImageType.UNKNOWN;
                return type;
            }
            HeaderParser parser = (HeaderParser) parsers.get(index);
            BufferedImageStream stream = null;
            try {
                stream = new BufferedImageStream(new FileInputStream(rewinder.rewind().getFileDescriptor()), arrayPool);
                type = parser.getType(stream);
            } catch (Throwable e) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {}
                }
                rewinder.rewind();
                throw e;
            }
            try {
                stream.close();
            } catch (IOException ignored) {}
            rewinder.rewind();
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
            index++;
        }
    }

    /**
     * The main thread reads third directly, and other threads look up their id in the current
     * table without the lock; a thread with no entry gets null.
     */
    public Object getValue() {
        long threadId = ThreadKeyConstants.currentThreadId();
        if (threadId == ThreadKeys.MAIN_THREAD_ID) {
            return third;
        }
        ThreadValues values = (ThreadValues) ((AtomicReference) this.first).get();
        int index = values.indexOf(threadId);
        if (index >= 0) {
            return values.values[index];
        }
        return null;
    }

    /**
     * Builds the job id from an Adler-32 checksum over the package name, the backend name, the
     * priority as a 4-byte int and any extras, so the same inputs always give the same job id.
     */
    public void schedule(TransportRequest request, int attemptNumber, boolean force) {
        SchedulerConfig config = (SchedulerConfig) third;
        Context context;
        ComponentName name = new ComponentName(context = (Context) this.first, JobInfoSchedulerService.class);
        JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The job id is a checksum of package, backend, priority and extras.
        Adler32 checksum = new Adler32();
        checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendNameForId = request.backendName;
        String backendName = request.backendName;
        checksum.update(backendNameForId.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        Priority priority = request.priority;
        checksum.update(buffer.putInt(PriorityMapper.toInt(priority)).array());
        byte[] extras = request.extras;
        if (extras != null) {
            checksum.update(extras);
        }
        // The checksum is a 32-bit value held in a long; the cast keeps the low 32 bits, so a job
        // id can be negative.
        int jobId = (int) checksum.getValue();
        // Unless force is set, a pending job with the same id whose stored attempt number is at
        // least as high makes this call return; a pending job with a lower attempt number is
        // replaced by the schedule call at the end.
        pending: {
            if (!force) {
                Iterator<JobInfo> iterator = scheduler.getAllPendingJobs().iterator();
                JobInfo info;
                int scheduledAttempt;
                do {
                    if (!iterator.hasNext()) {
                        break pending;
                    }
                    info = iterator.next();
                    scheduledAttempt = ((BaseBundle) info.getExtras()).getInt("attemptNumber");
                } while (info.getId() != jobId);
                if (scheduledAttempt >= attemptNumber) {
                    com.facebook.appevents.o_2.l("JobInfoScheduler", request,
                            "Upload for context %s is already scheduled. Returning...");
                    return;
                }
            }
        }
        // Reads the next request time stored for this backend and priority; when no row exists, it
        // uses 0.
        Cursor cursor = ((DatabaseOpenHelper) (DatabaseHelper) this.second).getDatabase()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{backendName, String.valueOf(PriorityMapper.toInt(priority))});
        Long nextRequestMs;
        try {
            if (cursor.moveToNext()) {
                nextRequestMs = cursor.getLong(0);
            } else {
                nextRequestMs = 0L;
            }
        } finally {
            cursor.close();
        }
        long nextCallMs = nextRequestMs;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, name);
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextCallMs, attemptNumber));
        // The requirement flags for the priority choose the network type (2 when an unmetered
        // network is required, otherwise 1) and add the charging and idle constraints only when
        // flagged.
        Set flags = ((BackendInfo) config.values.get(priority)).flags;
        if (flags.contains(Requirement.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (flags.contains(Requirement.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(Requirement.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras store the attempt number that a later non-forced call compares against, along
        // with the backend, the priority and the Base64-encoded extras.
        PersistableBundle bundle = new PersistableBundle();
        ((BaseBundle) bundle).putInt("attemptNumber", attemptNumber);
        ((BaseBundle) bundle).putString("backendName", backendName);
        ((BaseBundle) bundle).putInt("priority", PriorityMapper.toInt(priority));
        if (extras != null) {
            ((BaseBundle) bundle).putString("extras", Base64.encodeToString(extras, 0));
        }
        builder.setExtras(bundle);
        // The delay is computed again from the same inputs for the log message.
        Object[] args = {request, jobId, config.getScheduleDelay(priority, nextCallMs, attemptNumber), nextRequestMs, attemptNumber};
        String tag = com.facebook.appevents.o_2.r("JobInfoScheduler");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag,
                    String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    args));
        }
        scheduler.schedule(builder.build());
    }
}
