/*
 * Routes many unrelated single-method callbacks through one class whose final kind, fixed at
 * construction, picks the branch each method takes. Error consumers log a message, the mapping
 * function either filters events or turns messages into UTF-8 bytes, and the double function
 * applies one of several curves. Kinds that no case matches fall back to a default branch. The
 * consent failure listener and the boolean test act the same for every instance.
 */
package app.adapter;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.nio.charset.Charset;

import rf.n2_2;
import y0.b3_2;

// Shared implementation of several small callbacks; kind selects the behaviour of each method
public final class DataBaseHolder implements sj.b_2, sj.d_2, sj.c_2, ConsentInformation.OnConsentInfoUpdateFailureListener,
        te.j_2, oj.e_2, fb.d_2, v1.i {

    public final int kind;

    public DataBaseHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(yj.i value) {
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // The argument is cast to Throwable, so kinds 0 and 3 and the default branch need
                // a Throwable, while kind 2 ignores its argument.
                ad.b_2.F("Impression store read fail: " + ((Throwable) obj).getMessage());
                return;
            case 2:
                ad.b_2.D("Fetched from cache");
                return;
            case 3:
                ad.b_2.F("Cache read error: " + ((Throwable) obj).getMessage());
                return;
            default:
                ad.b_2.F("Impressions store read fail: " + ((Throwable) obj).getMessage());
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 4:
                vh.c_2 event = (vh.c_2) obj;
                // Only type codes 0 to 3 are wrapped as the event; any other code maps to the
                // shared zj.e_2.a result.
                int type = b3_2.b(event.n().r());
                oj.g_2 result;
                if (type != 0 && type != 1 && type != 2 && type != 3) {
                    ad.b_2.D("Filtering non-displayable message");
                    result = zj.e_2.a;
                } else {
                    result = oj.g_2.a(event);
                }
                return result;
            case 19:
                return (byte[]) obj;
            default:
                // The default branch serialises the n2_2 to a string and encodes it as UTF-8, so
                // an instance of kind 18 built by the p7.h_2 constructor ends up here.
                n2_2 message = (n2_2) obj;
                return sf.a_2.a.d(message).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }

    @Override
    public double b(double d) {
        switch (kind) {
            case 20: {
                double magnitude;
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // copySign mirrors the sign, so negative inputs reuse the positive curve. This
                // inverts case 21: for example, 0.001 is below the threshold and becomes 0.001 /
                // 0.0774 ≈ 0.0129.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, d);
            }
            case 21: {
                double magnitude;
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // The curve is linear below 0.04045 and a 2.4 power above it; for example, 0.02
                // gives 0.02 × 0.0774 ≈ 0.00155.
                return Math.copySign(magnitude >= 0.04045
                        ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, d);
            }
            case 22:
                return v1.d_2.b(v1.d_2.c, d);
            case 23:
                return v1.d_2.a(v1.d_2.c, d);
            case 24:
                return v1.d_2.d(v1.d_2.d, d);
            case 25:
                return v1.d_2.c(v1.d_2.d, d);
            default:
                return d;
        }
    }

    @Override
    public boolean test(Object obj) {
        // A null argument fails on unboxing with a NullPointerException.
        return !((Boolean) obj);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        jm.d_2.p("AccueilAct", sp.g_2.ERROR_CODE_PRIVACY_DEFAULT,
                "LoadAndShowConsentError - " + formError.getErrorCode() + ": " + formError.getMessage());
    }

    public DataBaseHolder(p7.h_2 source) {
        // The source argument is not kept; only the kind is set.
        this.kind = 18;
    }
}
