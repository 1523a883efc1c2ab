/*
 * Packs many small callback adapters into one class. Each constructor fixes kind and stores a
 * target in delegate. Each interface method then casts delegate to the type it needs and forwards
 * the call or handles it. A method therefore works only on an instance built with a matching
 * delegate; any other delegate gives a ClassCastException when the method runs. Several handlers
 * take the delegate's own monitor or lock before changing its fields, so they stay ordered with
 * other code that uses the same lock.
 */
package app.delegate;

import app.tournament.adapters.PlayerListAdapter;

import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.internal.b0_2;
import com.google.android.gms.internal.ads.oy0;
import com.google.android.gms.internal.ads.td1;
import com.google.android.gms.internal.ads.uw0;
import com.google.android.gms.internal.ads.v40;
import com.google.android.gms.internal.ads.wq0;
import com.google.android.gms.internal.ads.zd0;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.w0;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import hd.k0_2;
import hd.l0_2;
import hd.m0_2;
import hd.q0_2;
import hd.r0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import k.e0_2;
import k.y_2;

import app.helpers.s0_2;
import app.helpers.w3_2;

import m2.g0_2;
import m2.u1_2;

import app.competition3.User;

import p.r2_2;

import zbr.pedro.panotournament.presentation.PlayerManagerOld;

/**
 * Shared implementation of many callbacks; {@link #kind} selects the behaviour
 * and {@link #delegate} holds the object the calls are forwarded to.
 */
public final class DelegatingWrapper implements h.b_2, hd.l0_2, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener, lg.l, o.v_2, o.i, k4.c_2, p.r2_2, uw0, s0_2, mf.a_2, si.b_2, SuccessContinuation
{
    /**
     * Set once by a constructor. Only b() (case 3) and toString() (cases 7 and 23) read it; every
     * other method ignores it.
     */
    public final int kind;

    /**
     * Not final, and the int-only constructor leaves it null. Each method reads it through a cast
     * to the type that method expects.
     */
    public Object delegate;

    /**
     * Only the menu is passed on to s(); the allMenusAreClosing flag is dropped.
     */
    @Override
    public void e(o.k_2 menu, boolean allMenusAreClosing)
    {
        ((y_2) delegate).s(menu);
    }

    /**
     * A form that fails to load is reported like a dismissed form: the FormError goes to the
     * delegate's dismissed listener.
     */
    @Override
    public void onConsentFormLoadFailure(com.google.android.ump.FormError error)
    {
        ((ConsentForm.OnConsentFormDismissedListener) delegate).onConsentFormDismissed(error);
    }

    /**
     * This setter, f(), k() and build() act as a content-info builder over the platform
     * ContentInfo.Builder made in the ClipData constructor; each setter hands that builder to a
     * td1 helper.
     */
    @Override
    public void setExtras(Bundle extras)
    {
        td1.v((ContentInfo.Builder) delegate, extras);
    }

    /**
     * Logs and calls c() on the zd0 held in the owner's state, but only when both j and k of that
     * state are set; otherwise it does nothing.
     */
    @Override
    public void d()
    {
        jg.a_2 owner;
        jg.c_2 state;
        // state is the same object as owner.h, so the null check below also covers the owner.h.j
        // and owner.h.k reads.
        state = (owner = (jg.a_2) delegate).h;
        if (state.j != null && state.k != null) {
            lg.d_2.e("Impression timer onFinish for: " + owner.h.j.b.c);
            ((zd0) owner.h.k).c();
        }
    }

    public void addNode(g0_2 node)
    {
        // A node whose I() is false is reported through j2.a_2.b before the add is tried on the
        // u1_2 set from the no-argument constructor.
        if (!node.I()) j2.a_2.b("DepthSortedSet.add called on an unattached node");
        ((u1_2) delegate).add(node);
    }

    /**
     * Ignores the query and always reports it as handled; only h() filters on query text.
     */
    @Override
    public boolean i(String query)
    {
        return true;
    }

    /**
     * With delegate null, b() throws IllegalStateException for any kind except 3, and a forwarding
     * method would throw NullPointerException.
     */
    public DelegatingWrapper(int kind)
    {
        this.kind = kind;
    }

    public DelegatingWrapper(int kind, Object delegate)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Sets i while holding the request's lock d, so the write is ordered with other code that
     * locks d. It then tags the request with "post-response" and posts a b0_2 task holding
     * request, response and callback to the executor made in the Handler constructor.
     */
    public void enqueueRequest(l8.g_2 request, ak.t_2 response, ac.d_2 callback)
    {
        synchronized (request.d) {
            request.i = true;
        }
        request.a("post-response");
        ((com.google.android.gms.common.api.internal.m_2) delegate).execute(new b0_2(request, response, callback, false, 14));
    }

    @Override
    public void o(o.k_2 menu)
    {
        // If the action bar's c.a.p() is true, the window callback gets onPanelClosed. Otherwise
        // onMenuOpened is sent only when onPreparePanel accepts the menu, so a refused prepare
        // leaves the panel as it is.
        e0_2 actionBar = (e0_2) delegate;
        Window.Callback callback = actionBar.d;
        if (actionBar.c.a.p()) callback.onPanelClosed(108, menu); else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public void n(Throwable error)
    {
        // Turns the failure into an oy0 built from the error message, which may be null, and hands
        // it to a1() while holding the v40's monitor; a() does the same for success values.
        v40 future = (v40) delegate;
        String message = error.getMessage();
        synchronized (future) {
            future.a1(new oy0(message, 5));
        }
    }

    /**
     * Menu item selections are never consumed here.
     */
    @Override
    public boolean g(o.k_2 menu, MenuItem item)
    {
        return false;
    }

    @Override
    public void onConsentInfoUpdateFailure(com.google.android.ump.FormError error)
    {
        // Only clears g under the r0_2 delegate's lock e; the FormError itself is never read.
        r0_2 consentState = (r0_2) delegate;
        synchronized (consentState.e) {
            consentState.g = false;
        }
    }

    /**
     * Kind 13: the delegate is a content builder that td1.l makes from the clip and source, and
     * the setters and build() then work on it.
     */
    public DelegatingWrapper(ClipData clip, int source)
    {
        this.kind = 13;
        this.delegate = td1.l(clip, source);
    }

    /**
     * Passes every argument to z() on the w3_2 delegate unchanged.
     */
    @Override
    public void m(String appId, int status, Throwable error, byte[] body, Map headers)
    {
        ((w3_2) delegate).z(appId, status, error, body, headers);
    }

    /**
     * The scan and the insert both run under the listeners list's lock, so two concurrent calls
     * cannot both add an equal listener; a repeat only logs a warning. Entries are stored as
     * (listener, g1_2 wrapper) pairs.
     */
    public void registerListener(ff.c_2 listener)
    {
        g1_2 wrapper;
        j1_2 sdk = (j1_2) delegate;
        ArrayList listeners = sdk.c;
        synchronized (listeners) {
            for (int index = 0; index < listeners.size(); index = index + 1) {
                if (listener.equals(((Pair) listeners.get(index)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new g1_2(listener);
            listeners.add(new Pair(listener, wrapper));
        }
        // When f is set, registration is first tried on the calling thread. Any of the listed
        // exceptions falls through to queueing a w0 task through sdk.c, and that is also the path
        // when f is null.
        if (sdk.f != null) {
            try {
                sdk.f.registerOnMeasurementEventListener(wrapper);
                // Success here skips the queued registration.
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        sdk.c(new w0(sdk, wrapper, 4));
    }

    /**
     * Forwards the params to e() on the ef.d_2 delegate, with the fixed strings "clx" and "_ae" as
     * its first two arguments.
     */
    @Override
    public void v(Bundle params)
    {
        ((ef.d_2) delegate).e("clx", "_ae", params);
    }

    @Override
    public void f(Uri uri)
    {
        td1.u((ContentInfo.Builder) delegate, uri);
    }

    @Override
    public k4.f_2 build()
    {
        // Builds the platform ContentInfo and wraps it in hd.c_2 and then k4.f_2; delegate still
        // holds the same builder afterwards.
        return new k4.f_2(new hd.c_2(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public boolean h(String query)
    {
        PlayerManagerOld manager;
        PlayerListAdapter adapter;

        // al.l.m is called with the field name when adapter is null; users is checked the same way
        // below.
        if ((adapter = (manager = (PlayerManagerOld) delegate).adapter) == null) al.l.m("adapter");

        Iterable<User> users;

        if ((users = manager.users) == null) al.l.m("users");
        // Keeps each user for whom il.n_2.S(lowercased pseudo, lowercased query, false) is true,
        // in the order of users.
        ArrayList arrayList = new ArrayList();
        for (User t : users) {
            boolean contains;
            String s = ((User) t).pseudo;
            al.l.c(s);
            // Locale.ROOT makes the lowercasing the same on every device; for example, "I" becomes
            // "i" even under a Turkish default locale.
            Locale me = Locale.ROOT;
            String lowerCase = s.toLowerCase(me);
            al.l.e(lowerCase, "toLowerCase(...)");

            // The query is lowercased again for every user, and a null query is treated as "".
            String others = query;
            if (others != null) {
                others = others.toLowerCase(me);
                al.l.e(others, "toLowerCase(...)");
            } else {
                others = "";
            }

            contains = il.n_2.S(lowerCase, others, false);
            if (contains) {
                arrayList.add(t);
            }
        }
        // The adapter gets a new list on every call, which may be empty.
        adapter.updatePlayers(arrayList);


        return true;
    }

    public static DelegatingWrapper obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan)
    {
        // Kind 17: wraps a platform CollectionItemInfo. The heading argument to obtain is fixed at
        // false, and selected is passed last.
        return new DelegatingWrapper(17, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override
    public void c(Object result)
    {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) delegate;
        h.a_2 activityResult = (h.a_2) result;
        Intent data = activityResult.b;
        // extras stays null when the result carries no Intent.
        Bundle extras = data == null ? null : data.getExtras();

        // A result code other than -1 (Activity.RESULT_OK) adds error-reason extras, creating a
        // Bundle if there was none. For example, code 0 with no data gives a new Bundle holding
        // reason 134 and a message ending in 0.
        if (activityResult.a != -1) {
            extras = extras == null ? new Bundle() : extras;
            com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + activityResult.a);
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: " + activityResult.a);
        }
        // The billing response code is read from the Intent by u_2.e; it is sent to the receiver z
        // when z is set and logged when it is not 0.
        int responseCode = com.google.android.gms.internal.play_billing.u_2.e(data, "ProxyBillingActivityV2").a;
        if (activity.z != null) activity.z.send(responseCode, extras); else com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2", "External offer flow result receiver is null");
        if (responseCode != 0) com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode);

        // finish() runs in every case, whether or not the receiver was present or the code was 0.
        activity.finish();
    }

    @Override
    public void k(int flags)
    {
        td1.t((ContentInfo.Builder) delegate, flags);
    }

    public boolean removeNode(g0_2 node)
    {
        if (!node.I()) j2.a_2.b("DepthSortedSet.remove called on an unattached node");
        // Mirror of addNode; returns whatever the u1_2 set's remove reports.
        return ((u1_2) delegate).remove(node);
    }

    public DelegatingWrapper(a2.g_2 builder)
    {
        this.kind = 7;
        // Kind 7: copies the builder's list a into a String array, which toString() reads as
        // alternating names and values.
        this.delegate = (String[]) builder.a.toArray(new String[builder.a.size()]);
    }

    public DelegatingWrapper(of.i crashlytics, String name)
    {
        this.kind = 29;
        // Only crashlytics is kept; then() reads its e field.
        this.delegate = crashlytics;
    }

    @Override
    public Task then(Object value)
    {
        wf.a_2 settings = (wf.a_2) value;
        of.k_2 controller = ((of.i) delegate).e;

        // A null settings value logs a warning and completes with null rather than failing the
        // task.
        if (settings == null) {
            Log.w((String) "FirebaseCrashlytics", (String) "Received null app settings, cannot send reports at crash time.", (Throwable) null);
            return Tasks.forResult(null);
        }
        // Otherwise the returned task completes only after both of.k_2.a(controller) and
        // controller.m.l(controller.e.a, null) complete.
        return Tasks.whenAll(of.k_2.a(controller), controller.m.l(controller.e.a, null));
    }

    public DelegatingWrapper(a5.a_2 source)
    {
        this.kind = 1;
        // Kind 1: keeps source.b, cast to the play_billing r_2 type.
        this.delegate = (com.google.android.gms.internal.play_billing.r_2) source.b;
    }

    @Override
    public boolean l(o.k_2 menu)
    {
        y_2 appDelegate;
        Window.Callback callback;
        // onMenuOpened goes to the window callback of the y_2 delegate's window l only when a
        // callback is set; true is returned either way.
        if ((callback = (appDelegate = (y_2) delegate).l.getCallback()) != null) callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public Object b()
    {
        switch (kind) {
            case 3:
                // Kind 3 builds an hd.e_2 from the Application held by the m0_2 delegate; every
                // other kind forwards to a k0_2 provider.
                return new hd.e_2((Application) ((m0_2) delegate).a);
            default:
                k0_2 provider;
                if ((provider = (k0_2) delegate) != null) return provider.b();
                throw new IllegalStateException();
        }
    }

    @Override
    public InputStream j(String uri) throws IOException
    {
        // The stream is opened through the wrapped si.b_2 first. It is then wrapped in oi.b_2 when
        // si.a_2.b rates the uri as ordinal 0 or 1, and returned unchanged for any other ordinal.
        InputStream stream = ((si.b_2) delegate).j(uri);
        switch (si.a_2.b(uri).ordinal()) {
            case 0:
                return new oi.b_2(stream);

            case 1:
                return new oi.b_2(stream);

            default:
                return stream;
        }
    }

    @Override
    public void a(Object value)
    {
        lc.o_2 result = (lc.o_2) value;
        v40 future = (v40) delegate;
        synchronized (future) {
            // Success path of n(): the lc.o_2 result is wrapped in a wq0 and given to a1() under
            // the same monitor.
            future.a1(new wq0(17, result));
        }
    }

    @Override
    public String toString()
    {
        switch (kind) {
            case 7:
                StringBuilder builder = new StringBuilder();
                String[] namesAndValues = (String[]) this.delegate;
                // An odd-length array drops its last entry; for example, 5 entries give 2 pairs.
                int pairCount = namesAndValues.length / 2;
                for (int pair = 0; pair < pairCount; pair = pair + 1) {
                    int index = pair * 2;
                    Object name;
                    // Since pair < length / 2, both indexes always stay in range, so
                    // {"a","1","b","2"} prints "a: 1\nb: 2\n".
                    if (index >= 0 && index < namesAndValues.length) name = namesAndValues[index]; else name = null;
                    builder.append(name);
                    builder.append(": ");
                    Object value;
                    if ((index = index + 1) >= 0 && index < namesAndValues.length) value = namesAndValues[index]; else value = null;
                    builder.append(value);
                    builder.append("\n");
                }
                return builder.toString();
            case 23:
                // Kind 23 prints the u1_2 set.
                return delegate.toString();
        }

        return super.toString();
    }

    public DelegatingWrapper(View view)
    {
        this.kind = 14;

        // Kind 14: on API 30 and above the delegate is a k4.u_2 whose c is set to the view; below
        // that it is a q0_2 over the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            k4.u_2 controller = new k4.u_2(5, view);
            controller.c = view;
            this.delegate = controller;
        } else {
            this.delegate = new q0_2(5, view);
        }
    }

    public DelegatingWrapper(Handler handler)
    {
        this.kind = 18;
        // Kind 18: this m_2 is the executor that enqueueRequest posts its tasks to.
        this.delegate = new com.google.android.gms.common.api.internal.m_2(handler, 3);
    }

    public DelegatingWrapper()
    {
        this.kind = 23;
        // Kind 23: this set backs addNode, removeNode and toString().
        this.delegate = new u1_2(m2.f_2.b);
    }
}
