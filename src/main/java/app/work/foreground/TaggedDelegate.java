/*
 * Adapts a single object to many callback interfaces, so one instance can serve whichever callback
 * a caller needs. Each instance keeps a kind tag and a target object. Each interface method casts
 * the target to the type it expects and forwards to it, so calling a method that does not match
 * the target's runtime type fails with a ClassCastException. Only j, q and the single-int
 * constructor branch on kind. The other constructors fix kind and build or store the target
 * themselves.
 */
package app.work.foreground;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import app.competition3.ConfChampionnat;
import app.competition3.User;
import app.dialog.DialogActionListener;
import app.dialog.InfoDialog;

import billing.BillingError;

import app.compose.animation.y1_2;

import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.tc0;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import errors.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import logging.ColumnLookup;

import storage.ErrorResult;
import storage.SuccessResult;

import p.r2_2;

import app.settings.a2_2;
import app.settings.c2_2;
import app.settings.t0;

import w8.a0_2;
import w8.b0_2;

import z.x_2;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

public final class TaggedDelegate
        implements qh.l,
        ef.b_2,
        DialogActionListener,
        n9.a_2,
        r2_2,
        e8.a_2,
        w8.q_2,
        w8.a_2,
        p8.b_2,
        a0_2,
        cj.a_2, oj.b_2, z.p_2, sj.c_2
{
    /**
     * Set once at construction; j uses 14, q uses 1, and the int constructor uses 15 to choose
     * behaviour.
     */
    public final int kind;
    /**
     * Its runtime type depends on which constructor ran and is assumed by each method's cast; it
     * stays null when the (int, boolean) constructor is used.
     */
    public Object target;

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        ((oj.b_2) target).a();
    }

    @Override
    public z.w_2 get(int pos) {
        // The position is ignored; the same target is returned for every index.
        return (x_2) target;
    }

    @Override
    public Object apply(Object e) {
        return ((s4.a_2) ((zj.h_2) target).c).apply(new Object[]{e});
    }

    @Override
    public void b() {
        ((UCropActivity) target).M.setImageToWrapCropBounds(true);
    }

    @Override
    public Object c() {
        uf.c_2 factory = (uf.c_2) target;
        return new s8.p_2((v8.c_2) factory.a, (v8.c_2) factory.b, (v8.c_2) factory.c, (v8.c_2) factory.d, (s8.k_2) factory.e, (s8.k_2) factory.f, (og.f_2) factory.g);
    }

    @Override
    public void d(qj.b_2 disposable) {
        ((oj.b_2) target).d(disposable);
    }

    @Override
    public void e() {
        ((InfoDialog) target).k0(false, false);
    }

    @Override
    public boolean f(Object data, File file, p8.h_2 options) {

        // A 64 KiB buffer is taken from the target and handed back through g in finally, so it is
        // returned whether the copy succeeds or fails.
        tc0 talco = (tc0) target;
        OutputStream os = null;
        boolean success = false;

        byte[] buffer = (byte[]) talco.c(65536, byte[].class);

        try {
            InputStream is = (InputStream) data;
            os = new FileOutputStream(file);
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            // Closing inside try means a failed close also leaves success false; the finally block
            // closes again only when an exception skipped this line.
            os.close();
            success = true;

        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();

                } catch (IOException e) {
                    // Do nothing.
                }
            }
            talco.g(buffer);
        }

        return success;
    }

    @Override
    public boolean h(String s) {

        // Step 0 searches the activity's full user list, and every other step searches the players
        // of the current championship configuration; both branches filter the same way.
        switch (((NewCompetitionPlayerAct) target).stepIndex) {
            case 0: {
                // Without an adapter there is nothing to update, so the search is skipped, but
                // true is still returned.
                if (((NewCompetitionPlayerAct) target)._adapter == null) break;
                List<User> users = ((NewCompetitionPlayerAct) target)._users;
                if (users == null) {
                    al.l.m("_users");
                    throw null;
                }

                List<User> filteredUsers =
                        new ArrayList();
                for (User user : users) {
                    String pseudo = ((User) user).pseudo;
                    // Users without a pseudo are never shown in the filtered result.
                    if (pseudo != null) {
                        String lowerPseudo = pseudo.toLowerCase(Locale.ROOT);
                        al.l.e(lowerPseudo, "toLowerCase(...)");
                        // A null query becomes an empty string before it is passed to il.n_2.S
                        // along with each lower-cased pseudo.
                        String id = "";
                        if (s != null) {
                            id = s.toLowerCase(Locale.ROOT);
                            al.l.e(id, "toLowerCase(...)");
                        }
                        if (il.n_2.S(lowerPseudo, id, false))
                            filteredUsers.add(user);
                    }
                }
                ((NewCompetitionPlayerAct) target)._adapter.updatePlayers(filteredUsers);
                break;
            }
            default:
            {
                if (((NewCompetitionPlayerAct) target)._adapter == null) break;
                ConfChampionnat confChamp = ((NewCompetitionPlayerAct) target)._confChamp;
                if (confChamp == null) {
                    al.l.m("_confChamp");
                    throw null;
                }
                List<User> users = confChamp.joueurs;

                List<User> filteredConfUsers =
                        new ArrayList();
                for (User user : users) {
                    String pseudo = ((User) user).pseudo;
                    if (pseudo != null) {
                        String lowerPseudo = pseudo.toLowerCase(Locale.ROOT);
                        al.l.e(lowerPseudo, "toLowerCase(...)");
                        String id = "";
                        if (s != null) {
                            id = s.toLowerCase(Locale.ROOT);
                            al.l.e(id, "toLowerCase(...)");
                        }
                        if (il.n_2.S(lowerPseudo, id, false))
                            filteredConfUsers.add(user);
                    }
                }
                ((NewCompetitionPlayerAct) target)._adapter.updatePlayers(filteredConfUsers);
                break;
            }
        }

        // True is returned even when nothing was filtered.
        return true;
    }

    @Override
    public boolean i(String query) {
        return true;
    }

    @Override
    public w8.p_2 j(w8.v_2 loaderFactory) {
        switch (kind)
        {
            // Every kind except 14 gets a b0_2 wrapping this delegate; kind 14 builds a w8.b_2
            // over the AssetManager held in target.
            default:
                return new b0_2(this);
            case 14:
                return new w8.b_2(0, (AssetManager) target, this);
        }

    }

    @Override
    public void k(float delta) {
        GestureCropImageView realExecutor =((UCropActivity) target).M;
        // The incoming delta is scaled down by 42 before use, so a delta of 84 rotates the image
        // by 2 degrees.
        float currentAngle = delta / 42f;
        RectF realCurrentCropRect = realExecutor.s;
        float px = realCurrentCropRect.centerX();
        float py = realCurrentCropRect.centerY();

        Matrix mCurrentImageMatrix = realExecutor.g;
        // A zero angle changes nothing, so the matrix, the view and the label are all left alone.
        if (currentAngle != 0) {
            // The rotation pivots on the centre of the current crop rectangle, so the image turns
            // in place under the crop frame.
            mCurrentImageMatrix.postRotate(currentAngle, px, py);
            realExecutor.setImageMatrix(mCurrentImageMatrix);

            bj.f_2 realExecutorListener = realExecutor.j;
            if (realExecutorListener != null) {
                float angle;

                float[] mCurrentImageCorners = realExecutor.f;
                mCurrentImageMatrix.getValues(mCurrentImageCorners);
                // For a pure rotation by θ, Android's matrix holds cos θ in MSCALE_X and -sin θ in
                // MSKEW_X, so atan2 returns -θ in radians; converting to degrees and negating
                // gives θ, and a 2° turn is shown as "2.0°".
                double v = Math.atan2(mCurrentImageCorners[Matrix.MSKEW_X], mCurrentImageCorners[Matrix.MSCALE_X]);

                angle = (float) -(v * (180 / Math.PI));

                wi.b_2 safeRealExecutorListener = (wi.b_2) realExecutorListener;
                UCropActivity killo = safeRealExecutorListener.a;
                TextView sigma = killo.V;

                if (sigma != null) {
                    sigma.setText(String.format(Locale.getDefault(), "%.1f°", angle));
                }
            }
        }
    }

    @Override
    public void l() {

    }

    @Override
    public void m(Drawable drawable) {
        t7.j_2 painter = (t7.j_2) target;
        // A null drawable is passed through as null inside the t7.d_2 instead of being converted
        // by j.
        painter.k(new t7.d_2(drawable != null ? painter.j(drawable) : null));
    }

    @Override
    public q8.e_2 n(Uri uri) {
        return new q8.m_2(1, uri, (ContentResolver) target);
    }

    @Override
    public q8.e_2 o(AssetManager assetManager, String assetPath) {
        return new q8.j_2(assetManager, assetPath, 1);
    }

    @Override
    public void onError(Throwable e) {
        ((oj.b_2) target).a();
    }

    @Override
    public void p(int eventType, Bundle bundle) {
        // Only event type 2 is handled; its "events" string from the bundle is forwarded, and
        // every other type is ignored.
        if (eventType == 2)
            ((yj.i) target).c((String)bundle.getString("events"));
    }

    @Override
    public void r() {
        ((UCropActivity)target).M.f();
    }

    public void handleResult(c2_2 result) {
        og.a_2 callback = ((t0)target).e;
        ((ls) callback.b).q(result instanceof a2_2 ? (a2_2) result : null, new y1_2(16, result));
    }

    public v7.f_2 acquireToken() {
        ak.t_2 realExecutor = ((ak.t_2) target);
        v7.d_2 blepOb = (v7.d_2) realExecutor.e;

        // k(true) and the lookup both run while holding the lock on realExecutor.e, so another
        // thread that locks the same object cannot interleave between them.
        synchronized (blepOb) {
            realExecutor.k(true);
            v7.b_2 token = blepOb.l(((v7.a_2) realExecutor.c).a);
            if (token != null) {
                return new v7.f_2(token);
            } else {
                return null;
            }
        }
    }

    public void onBillingDisconnected() {
        Log.w("a", "Biling client connection disconnected.");
    }

    public void onBillingSetupFinished(h8.c_2 billingResult) {
        nl.t_2 realExecutor = (nl.t_2) target;
        al.l.f(billingResult, "billingResult");
        int blep = billingResult.a;

        // A result code of 0 is reported as success with no payload; any other code is logged and
        // reported as an ErrorResult that carries the billing result.
        if (blep == 0) { // Init réussi
            Log.d("a", "Google Play Billing connection OK.");
            ((nl.s_2) realExecutor).h(new SuccessResult(null));
        } else { // Erreur
            Log.w("a", "Google Play Billing connection failed: " + blep);

            ErrorCode errCode = ErrorCode.ERROR_CODE_BILLING_INIT_CONNECTION;
            ColumnLookup.logError("a", errCode, "Erreur lors de l'initialisation de la connexion avec Play Billing.");
            ((nl.s_2) realExecutor).h(new ErrorResult(errCode, new BillingError(billingResult), 2));
        }
    }

    public TaggedDelegate(zk.c_2 executor) {
        this.kind = 10;
        this.target = (al.m_2) executor;
    }


    public TaggedDelegate(xj.d_2 eventBusImpl, oj.b_2 eventBus) {
        this.kind = 19;
        this.target = eventBus;
    }

    public TaggedDelegate(float seekBarMin, float seekBarMax) {
        this.kind = 21;
        this.target = new x_2(seekBarMin, seekBarMax, 0.01f);
    }

    /**
     * Leaves target null, so only methods that never read target are usable on such an instance.
     */
    public TaggedDelegate(int kind, boolean baka) {
        this.kind = kind;
    }

    public TaggedDelegate(int kind) {

        this.kind = kind;

        switch (kind) {

            default:
                // Every kind except 15 starts with a counter at zero.
                this.target = new AtomicInteger(0);
                break;

            case 15:
                this.target = new w8.m_2(3, 500L);
                break;
        }
    }

    @Override
    public Object q() {
        switch (kind) {
            case 1:
                // Kind 1 treats target as a Class and instantiates it, wrapping any failure in a
                // RuntimeException that names the class.
                Class instanceClass = (Class) target;
                try {
                    return qh.q_2.a.a(instanceClass);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + instanceClass + ". " +
                            "Registering an InstanceCreator " +
                            "or a TypeAdapter " +
                            "for this type, or adding a no-args " +
                            "constructor may fix this problem.", e);
                }
            default:
                // Every other kind treats target as a generic EnumMap type: for EnumMap<Color,
                // String> the first type argument Color.class becomes the key class. A raw EnumMap
                // or a key that is not a concrete Class, such as a type variable, is rejected.
                Type type = (Type) (target);
                if (!(type instanceof ParameterizedType)) {
                    throw new com.google.gson.g_2("Invalid EnumMap type: " + type.toString());
                } else {
                    Type keyType =
                            ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(keyType instanceof Class<?>)) {
                        throw new com.google.gson.g_2("Invalid EnumMap type: " + type.toString());
                    } else {
                        Class<?> realKletta = (Class<?>) keyType;
                        return new EnumMap(realKletta);
                    }
                }
        }
    }
}
