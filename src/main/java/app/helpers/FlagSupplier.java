/*
 * Gathers unrelated helpers behind one class whose instances differ only by an integer kind fixed
 * at construction. The static block creates fifteen shared instances, kinds 0 to 14. getFlagValue
 * switches on kind to read one flag, and createContainer switches on it to pick a collection. The
 * static methods work on their own: a binary search over sorted newline-separated rules, hex and
 * UTF-8 conversion to ByteString, header-map flattening used by fetchUrl's GET over
 * HttpURLConnection, a main-thread bitmap setter and a dialog factory. The only instance field is
 * final, so instances hold no changing state.
 */
package app.helpers;

import ad.ImageLoaderFactory;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.screen.ScreenTag;

import app.compose.animation.ImageTarget;

import cm.ByteTable;

import com.google.android.gms.internal.ads.n9_2;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.k8;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v8_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.query.Charsets;
import app.query.StringUtils;

import l8.Header;
import l8.Request;
import m8.HttpResponse;
import n9.Callback;
import app.dialog.InterstitialYesNoDialogFragment;
import om.ByteString;
import om.Result;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;
import p8.Converter;
import app.zip.HexDigits;
import app.zip.ZipConstants;
import qf.Listener;
import qh.Container;
import qh.Factory;
import sp.CompetitionType;

/**
 * Each interface method either branches on kind or gives a fixed result, so one instance can serve
 * as a flag source, a container factory, a task continuation or a list clearer.
 */
public final class FlagSupplier
        implements FlagDispatcher, Callback, SuccessContinuation, Converter, Listener, Factory {
    /**
     * Shared instances whose kinds follow declaration order, 0 through 14; each name's prefix
     * matches the type getFlagValue returns for that kind.
     */
    public static final FlagSupplier longFlagZero;
    public static final FlagSupplier stringFlagOne;
    public static final FlagSupplier longFlagTwo;
    public static final FlagSupplier intFlagThree;
    public static final FlagSupplier boolFlagFour;
    public static final FlagSupplier boolFlagFive;
    public static final FlagSupplier boolFlagSix;
    public static final FlagSupplier intFlagSeven;
    public static final FlagSupplier boolFlagEight;
    public static final FlagSupplier intFlagNine;
    public static final FlagSupplier boolFlagTen;
    public static final FlagSupplier boolFlagEleven;
    public static final FlagSupplier boolFlagTwelve;
    public static final FlagSupplier longFlagThirteen;
    public static final FlagSupplier boolFlagFourteen;
    /**
     * Picks the branch in getFlagValue and createContainer; it is set once in the constructor.
     */
    public final int kind;

    /**
     * Any int is accepted; only 0 to 13, 25 and 26 have branches of their own, and every other
     * value takes the default branches.
     */
    public FlagSupplier(final int i) {
          this.kind = i;
    }

    // Binary search over the newline-separated rules in bytes for the given labels.
    public static final String binarySearchSuffix(final byte[] bytes, final byte[][] segments, final int suffixIndex) {
        byte[] table = PublicSuffixDatabase.e;
        // The search window is [low, high) in byte offsets, so empty bytes return null at once.
        int low = 0;
        int high = bytes.length;
        while (low < high) {
            // Move back to the start of the line that holds the middle byte.
            int mid = (low + high) / 2;
            // Walks back from the midpoint to the preceding newline, or to -1 at the start of the
            // array, so start always lands on the first byte of a whole line.
            while (mid > -1 && bytes[mid] != 10) {
                --mid;
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans forward from one byte past start to the next newline; every line, the last one
            // included, must end with a newline byte, or the index runs past the array.
            while (true) {
                end = start + offset;
                if (bytes[end] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = end - start;
            // The key is the segments from suffixIndex onward joined by dots, compared against the
            // line byte by byte as unsigned values.
            int segmentIndex = suffixIndex;
            boolean expectDot = false;
            int segmentByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;

            while (true) {
                int segmentByte;
                // Between two labels a dot byte is compared in place of a segment byte.
                if (expectDot) {
                    segmentByte = 46;
                    expectDot = false;
                } else {
                    byte value = segments[segmentIndex][segmentByteIndex];
                    byte[] byteTable = ByteTable.table;
                    segmentByte = value & 0xFF;
                }
                byte lineByte = bytes[start + lineByteIndex];
                byte[] byteTable = ByteTable.table;
                compareResult = segmentByte - (lineByte & 0xFF);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                segmentByteIndex++;
                // Stops when either the line or the last label runs out; the length check after
                // the loop decides which of the two is longer.
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (segments[segmentIndex].length != segmentByteIndex) {
                    continue;
                }
                if (segmentIndex == segments.length - 1) {
                    break;
                }
                segmentIndex++;
                // Starts at -1 because the increment after the dot comparison brings it to 0
                // before the next label's first byte is read.
                segmentByteIndex = -1;
                expectDot = true;
            }

            // Example: labels {co, uk} against the line co.uk: c and o match, the first label ends
            // so a dot is compared, then u and k match, and the line ends with compareResult 0 and
            // no bytes left on either side, so co.uk is returned. A positive result means the key
            // sorts after this line, so the search resumes past its newline.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = end + 1;
                    continue;
                }
                // With an equal prefix, the remaining lengths decide: more key bytes than line
                // bytes means the key sorts later, fewer means earlier, and equal counts mean an
                // exact match.
                int lineBytesLeft = lineLength - lineByteIndex;
                int segmentBytesLeft = segments[segmentIndex].length - segmentByteIndex;
                segmentIndex++;
                for (; segmentIndex < segments.length; segmentIndex++) {
                    segmentBytesLeft += segments[segmentIndex].length;
                }
                if (segmentBytesLeft >= lineBytesLeft) {
                    if (segmentBytesLeft <= lineBytesLeft) {
                        return new String(bytes, start, lineLength, StandardCharsets.UTF_8);
                    }
                    low = end + 1;
                    continue;
                }
            }
            // The key sorts before this line, so the upper bound moves to the newline just before
            // it.
            high = mid;
        }

        return null;
    }

    /**
     * Returns false only for entries whose name ends with .class, passing true as the third
     * argument to endsWith.
     */
    public static final boolean isNotClassFile(final Result result) {
        final Result defaultResult = ZipConstants.defaultResult;
        return !StringUtils.endsWith(result.name(), ".class", true);
    }

    /**
     * Flattens a multi-valued header map into one Header per value. The null key, which
     * HttpURLConnection uses for the status line, is skipped.
     */
    public static ArrayList toHeaderList(final Map map) {
        final ArrayList<Header> list = new ArrayList<Header>(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                for (final String value : (List<String>) entry.getValue()) {
                    list.add(new Header((String) entry.getKey(), value));
                }
            }
        }
        return list;
    }

    /**
     * Decodes two hex characters per byte, high nibble first: 0aff gives the bytes 0x0a and 0xff.
     * An odd length throws IllegalArgumentException, and an empty string gives an empty
     * ByteString.
     */
    public static ByteString hexToByteString(final String s) {
        if (s.length() % 2 == 0) {
            final byte[] array = new byte[s.length() / 2];
            for (int i = 0; i < array.length; ++i) {
                array[i] = (byte)((HexDigits.digitValue(s.charAt(i * 2)) << 4) + HexDigits.digitValue(s.charAt(i * 2 + 1)));
            }
            return new ByteString(array);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(s));
    }

    /**
     * Touches the view only on the main looper. The target holds the view through a weak
     * reference, so a view that has been collected is skipped silently, and a live view is cast to
     * ImageView. Off the main thread the bitmap is dropped and a message is logged instead.
     */
    public static void setBitmapIfMainThread(final Bitmap bitmap, final ImageTarget imageTarget) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final View view = (View) ((WeakReference) imageTarget.reference).get();
            if (view != null) {
                ((ImageView)view).setImageBitmap(bitmap);
            }
        }
        else {
            ImageLoaderFactory.log(5, null, "Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
        }
    }

    /**
     * Encodes the string as UTF-8 and stores the source string in text beside the bytes.
     */
    public static ByteString utf8ToByteString(final String s) {
        final byte[] bytes = s.getBytes(Charsets.UTF_8);
        final ByteString byteString = new ByteString(bytes);
        byteString.text = s;
        return byteString;
    }

    /**
     * Packs every input into the fragment's arguments Bundle under fixed keys; arguments set
     * through setArguments are kept by the fragment framework when the fragment is recreated.
     */
    public static InterstitialYesNoDialogFragment newCompetitionDialog(
            final CompetitionType competitionType,
            final String title,
            final String question,
            final ScreenTag screenTag) {
        final InterstitialYesNoDialogFragment interstitialYesNoDialogFragment = new InterstitialYesNoDialogFragment();
        final Bundle arguments = new Bundle();
        // Stores the type's integer code rather than the enum itself.
        arguments.putInt("competition_type", competitionType.code);
        arguments.putString("dialog_title", title);
        arguments.putString("dialog_question", question);
        // Every dialog built here has the ad flag set to false.
        arguments.putBoolean("dialog_with_ad", false);
        arguments.putParcelable("dialog_screen_tag", screenTag);
        interstitialYesNoDialogFragment.setArguments(arguments);
        return interstitialYesNoDialogFragment;
    }

    @Override
    public void noOp() {
    }

    /**
     * Each kind reads one flag and returns it boxed. Kinds 3, 7 and 9 narrow the stored Long to
     * int with a cast, so values outside the int range wrap. Any kind outside 0 to 13, the shared
     * kind 14 included, takes the default branch.
     */
    @Override
    public final Object getFlagValue() {
        switch (this.kind) {
            case 0: {
                List flags = ScoreMapper.entries;
                x6_2.b.get();
                return (Long) z6_2.j.b();
            }
            case 1: {
                List flags = ScoreMapper.entries;
                x6_2.b.get();
                return (String) z6_2.k.b();
            }
            case 2: {
                List flags = ScoreMapper.entries;
                x6_2.b.get();
                return (Long) z6_2.Z.b();
            }
            case 3: {
                List flags = ScoreMapper.entries;
                x6_2.b.get();
                return (int) ((Long) z6_2.w.b()).longValue();
            }
            case 4: {
                List flags = ScoreMapper.entries;
                x6_2.b.get();
                return (Boolean) z6_2.C.b();
            }
            case 5: {
                List flags = ScoreMapper.entries;
                q7_2 supplier = (q7_2) p7_2.b.a.a;
                return (Boolean) r7_2.a.b();
            }
            case 6: {
                List flags = ScoreMapper.entries;
                f8_2 supplier = (f8_2) e8_2.b.a.a;
                return (Boolean) g8_2.a.b();
            }
            case 7: {
                List flags = ScoreMapper.entries;
                b7_2 supplier = (b7_2) a7_2.b.a.a;
                return (int) ((Long) c7_2.a.b()).longValue();
            }
            case 8: {
                List flags = ScoreMapper.entries;
                u8_2 supplier = (u8_2) t8_2.b.a.a;
                return (Boolean) v8_2.a.b();
            }
            case 9: {
                List flags = ScoreMapper.entries;
                x6_2.b.get();
                return (int) ((Long) z6_2.m0.b()).longValue();
            }
            case 10: {
                List flags = ScoreMapper.entries;
                k8.b.get();
                return (Boolean) m8_2.g.b();
            }
            case 11: {
                List flags = ScoreMapper.entries;
                h7_2 supplier = (h7_2) g7_2.b.a.a;
                return (Boolean) i7_2.b.b();
            }
            case 12: {
                List flags = ScoreMapper.entries;
                k8.b.get();
                return (Boolean) m8_2.d.b();
            }
            case 13: {
                List flags = ScoreMapper.entries;
                x6_2.b.get();
                return (Long) z6_2.a.b();
            }
            // Reached by kind 14 and by any other unmatched kind; the flag is unboxed and boxed
            // again into a new Boolean.
            default: {
                x8_2 supplier = (x8_2) w8_2.b.a.a;
                boolean b = (Boolean) y8_2.a.b();
                return new Boolean(b);
            }
        }
    }

    @Override
    public final String getDefaultString() {
        return null;
    }

    @Override
    public final void onLongValue(final String s, final long n) {
    }

    @Override
    public final void updateDigest(final byte[] array, final Object o, final MessageDigest messageDigest) {
    }

    /**
     * Throws ClassCastException when o is not a List.
     */
    @Override
    public final void clearList(final Object o) {
        ((List)o).clear();
    }

    /**
     * Sends a GET with the given headers. The request's timeout is used for both connect and read,
     * caching is off, and redirect following comes from the global HttpURLConnection default.
     */
    public HttpResponse fetchUrl(final Request request, final Map map) throws IOException {
        final String url = request.url;
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The headers are copied into a fresh map, so this method leaves the caller's map
        // unchanged.
        hashMap.putAll(map);
        hashMap.putAll(Collections.EMPTY_MAP);
        final URL parsedUrl = new URL(url);
        final HttpURLConnection httpURLConnection = (HttpURLConnection)parsedUrl.openConnection();
        httpURLConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        final int timeout = request.options.timeout;
        httpURLConnection.setConnectTimeout(timeout);
        httpURLConnection.setReadTimeout(timeout);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        "https".equals(parsedUrl.getProtocol());
        // A response with a body keeps the connection open for reading it.
        boolean keepConnectionOpen = false;
        try {
            final Iterator iterator = hashMap.keySet().iterator();
            while (iterator.hasNext()) {
                final String s = (String)iterator.next();
                httpURLConnection.setRequestProperty(s, (String)hashMap.get(s));
            }
            httpURLConnection.setRequestMethod("GET");
            final int responseCode = httpURLConnection.getResponseCode();
            // A code of -1 means the reply was not valid HTTP, and it is turned into an
            // IOException.
            if (responseCode != -1) {
                // Informational 1xx, 204 and 304 responses carry no body, so the result gets
                // content length -1 and a null body, and the finally block disconnects.
                if ((100 <= responseCode && responseCode < 200) || responseCode == 204 || responseCode == 304) {
                    return new HttpResponse(responseCode, toHeaderList(httpURLConnection.getHeaderFields()), -1, null);
                }
                // Set before the headers and body are built, so the finally block leaves the
                // connection open; the connection is handed to the body wrapper still open.
                keepConnectionOpen = true;
                final List<Header> headerList = toHeaderList(httpURLConnection.getHeaderFields());
                return new HttpResponse(responseCode, headerList, httpURLConnection.getContentLength(), new n9_2(httpURLConnection, 1));
            }
            else {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
        }
        finally {
            // Disconnects after no-body responses and after any exception thrown before
            // keepConnectionOpen is set.
            if (!keepConnectionOpen) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Kind 25 gives an ArrayDeque and kind 26 a ConcurrentHashMap. Every other kind, including all
     * fifteen shared instances, gets a new Container(true).
     */
    @Override
    public Object createContainer() {
        switch (kind) {
            case 25:
                return new ArrayDeque<>();
            case 26:
                return new ConcurrentHashMap<>();
            default:
                return new Container(true);
        }
    }

    /**
     * Ignores the previous result, which the cast to Void allows only as null, and returns a task
     * already completed with TRUE.
     */
    @Override
    public Task then(Object result) {
        Void ignored = (Void) result;
        return Tasks.forResult(Boolean.TRUE);
    }

    static {
        // Kinds follow the order of the field declarations; kind 14 has no case of its own in
        // getFlagValue.
        longFlagZero = new FlagSupplier(0);
        stringFlagOne = new FlagSupplier(1);
        longFlagTwo = new FlagSupplier(2);
        intFlagThree = new FlagSupplier(3);
        boolFlagFour = new FlagSupplier(4);
        boolFlagFive = new FlagSupplier(5);
        boolFlagSix = new FlagSupplier(6);
        intFlagSeven = new FlagSupplier(7);
        boolFlagEight = new FlagSupplier(8);
        intFlagNine = new FlagSupplier(9);
        boolFlagTen = new FlagSupplier(10);
        boolFlagEleven = new FlagSupplier(11);
        boolFlagTwelve = new FlagSupplier(12);
        longFlagThirteen = new FlagSupplier(13);
        boolFlagFourteen = new FlagSupplier(14);
    }
}
