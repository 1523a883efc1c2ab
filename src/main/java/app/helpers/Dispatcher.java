/*
 * Bundles unrelated helpers behind one class whose type code, fixed in the constructor, picks what
 * get and createCollection return, while now and consume ignore it. The other methods share no
 * state with each other: a component-list rewrap, bitmap subsampling before decoding, path parsing
 * into a Result, crash-report upload, and tab indicator placement. computeSampleOptions writes
 * into and returns the caller's BitmapFactory.Options. updateIndicatorBounds calls computeTabRect
 * once for each of the two tabs before it moves the drawable.
 */
package app.helpers;

import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.g9;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.k8;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.internal.measurement.z7_2;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;

import al.l;
import anim.Interpolation;
import app.dialog.CompetitionYesNoDialog;
import app.gl.GlLimits;
import app.lambdas.Comparators;
import app.zip.PathCodec;
import callbacks.ReportsCallback;
import collections.CollectionUtils;
import competition.CompetitionType;
import components.ComponentDef;
import crash.CrashReport;
import decode.DecodeRequest;
import display.DisplayUtils;
import events.DataConsumer;
import factory.InstanceFactory;
import ranges.RangeIterator;
import reporting.MatchRules;
import screens.ScreenTag;
import stream.ByteSeq;
import stream.Result;
import stream.TextBuffer;
import types.MessageType;
import util.CoroutineUtil;
import values.ValueSupplier;
import widgets.TabItemView;

public class Dispatcher implements Clock, ValueSupplier, InstanceFactory, DataConsumer
{

    /**
     * Read only by get and createCollection; no other method looks at it.
     */
    public final int type;

    public Dispatcher(int type) {
        this.type = type;
    }

    /**
     * Shared instances for codes 0 through 13; code 13 has no case of its own in get and falls to
     * the default branch, and since none of these codes is 24 or 25, createCollection on any of
     * them yields a TreeMap.
     */
    public static final Dispatcher SUPPLIER_0 = new Dispatcher(0);
    public static final Dispatcher SUPPLIER_1 = new Dispatcher(1);
    public static final Dispatcher SUPPLIER_2 = new Dispatcher(2);
    public static final Dispatcher SUPPLIER_3 = new Dispatcher(3);
    public static final Dispatcher SUPPLIER_4 = new Dispatcher(4);
    public static final Dispatcher SUPPLIER_5 = new Dispatcher(5);
    public static final Dispatcher SUPPLIER_6 = new Dispatcher(6);
    public static final Dispatcher SUPPLIER_7 = new Dispatcher(7);
    public static final Dispatcher SUPPLIER_8 = new Dispatcher(8);
    public static final Dispatcher SUPPLIER_9 = new Dispatcher(9);
    public static final Dispatcher SUPPLIER_10 = new Dispatcher(10);
    public static final Dispatcher SUPPLIER_11 = new Dispatcher(11);
    public static final Dispatcher SUPPLIER_12 = new Dispatcher(12);
    public static final Dispatcher SUPPLIER_13 = new Dispatcher(13);

    @Override
    public long now(){
        // Monotonic milliseconds since boot, counting deep sleep, so differences between two
        // readings are unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void consume(Object data){
    }

    // Reads the measurement flag selected by the type
    @Override
    public Object get(){
        // Return types differ by code: 0 and 1 give String, 2 to 5 give Integer narrowed from a
        // Long flag, 6 to 12 and every other code give Boolean, so callers must know which code
        // they hold before casting the result.
        return switch (type){
            case 0  -> {
                // Reading FlagRegistry.flags makes the JVM run FlagRegistry's static
                // initialisation first if it has not already run; every numbered case does this
                // before touching its flag.
                List flags = FlagRegistry.flags;
                x6_2.b.get();
                yield (String) z6_2.D.b();
            }
            case 1  -> {
                List flags = FlagRegistry.flags;
                x6_2.b.get();
                yield (String) z6_2.b0.b();
            }
            case 2  -> {
                List flags = FlagRegistry.flags;
                x6_2.b.get();
                // The (int) cast keeps only the low 32 bits of the long, so a flag value above
                // Integer.MAX_VALUE comes back wrapped.
                yield (int) ((Long) z6_2.W.b()).longValue();
            }
            case 3  -> {
                List flags = FlagRegistry.flags;
                x6_2.b.get();
                yield (int) ((Long) z6_2.v.b()).longValue();
            }
            case 4  -> {
                List flags = FlagRegistry.flags;
                x6_2.b.get();
                yield (int) ((Long) z6_2.B.b()).longValue();
            }
            case 5  -> {
                List flags = FlagRegistry.flags;
                x6_2.b.get();
                yield (int) ((Long) z6_2.i0.b()).longValue();
            }
            case 6  -> {
                List flags = FlagRegistry.flags;
                // Cases 6, 7, 8, 11, 12 and the default cast a flag-group holder before reading
                // the Boolean, so a holder of another type throws ClassCastException first; cases
                // 9 and 10 call k8.b.get() instead.
                g9 flagGroup = (g9) f9_2.b.a.a;
                boolean enabled = (Boolean) h9_2.a.b();
                yield enabled;
            }
            case 7  -> {
                List flags = FlagRegistry.flags;
                n7_2 flagGroup = (n7_2) m7_2.b.a.a;
                boolean enabled = (Boolean) o7_2.a.b();
                yield enabled;
            }
            case 8  -> {
                List flags = FlagRegistry.flags;
                a9_2 flagGroup = (a9_2) z8_2.b.a.a;
                boolean enabled = (Boolean) b9_2.a.b();
                yield enabled;
            }
            case 9  -> {
                List flags = FlagRegistry.flags;
                k8.b.get();
                boolean enabled = (Boolean) m8_2.a.b();
                yield enabled;
            }
            case 10 -> {
                List flags = FlagRegistry.flags;
                k8.b.get();
                boolean enabled = (Boolean) m8_2.b.b();
                yield enabled;
            }
            case 11 -> {
                List flags = FlagRegistry.flags;
                h7_2 flagGroup = (h7_2) g7_2.b.a.a;
                boolean enabled = (Boolean) i7_2.a.b();
                yield enabled;
            }
            case 12 -> {
                List flags = FlagRegistry.flags;
                o8_2 flagGroup = (o8_2) n8_2.b.a.a;
                boolean enabled = (Boolean) p8_2.a.b();
                yield enabled;
            }
            default -> {
                z7_2 flagGroup = (z7_2) y7_2.b.a.a;
                boolean enabled = (Boolean) a8_2.a.b();
                // Only the default branch boxes explicitly; it serves code 13 and any code outside
                // 0 to 12.
                yield new Boolean(enabled);
            }
        };
    }

    public List wrapComponents(com.google.firebase.components.ComponentRegistrar registrar) {

        // Elements are iterated as ComponentDef, so an element of another type throws
        // ClassCastException inside the loop.
        List comps = registrar.getComponents();

        List out = new ArrayList<>();

        for(ComponentDef comp : (List<ComponentDef>) comps){

            String name = comp.name;

            // Unnamed components are added unchanged; named ones are rebuilt with the other
            // constructor arguments passed through, and the sixth replaced by a k_2 made from code
            // 13, the name and the original component.
            if(name != null) {

                com.facebook.login.k_2 k2 = new com.facebook.login.k_2(13, name, comp);

                comp = new ComponentDef(name, comp.interfaces, comp.dependencies, comp.instantiation, comp.type, k2, comp.publishedEvents);
            }

            // Input order is kept and the result is a new list; the registrar's own list is not
            // written to here.
            out.add(comp);
        }

        return out;
    }

    @Override
    public Object createCollection(){
        // Only codes 24 and 25 give a set or list; every other code gets a TreeMap.
        return switch (type){
            case 24 -> new TreeSet<>();
            case 25 -> new ArrayList<>();
            default -> new TreeMap<>();
        };
    }    

    // Picks the sample size for the requested target size and scale type, then grows it
    // until the decoded bitmap fits within the maximum bitmap size.
    public BitmapFactory.Options computeSampleOptions(androidx.recyclerview.widget.m0_2 rawSize, DecodeRequest options) {
        // Source dimensions use b as width and c as height; targetSize and GlLimits.maxSize are
        // read with the same layout.
        int height = rawSize.c;
        int width = rawSize.b;
        int mode = options.mode;
        int inSampleSize = 1;
        // Mode 1 skips sampling and leaves inSampleSize at 1; mode 2 sizes only against the GL
        // limit; any other mode first sizes against the target, then against the limit.
        if (mode != 1) {
            if (mode != 2) {
                androidx.recyclerview.widget.m0_2 dstSize = (androidx.recyclerview.widget.m0_2) options.targetSize;
                // Mode 3 keeps every step a power of two, in the first loop and in the later
                // growth loop.
                boolean powerOfTwo = mode == 3;
                int scale = options.scale;
                androidx.recyclerview.widget.m0_2 maxSize = GlLimits.maxSize;
                int dstWidth = dstSize.b;
                int dstHeight = dstSize.c;
                int scaleIndex = MessageType.ordinalOf(scale);
                int sample;
                // Scale index 0 takes the larger ratio, index 1 the smaller, any other index
                // starts at 1; for 4000x3000 into 1000x1000, index 0 gives max(4, 3) = 4 and index
                // 1 gives min(4, 3) = 3.
                if (scaleIndex != 0) {
                    if (scaleIndex != 1) {
                        sample = 1;
                    } else if (powerOfTwo) {
                        int halfWidth = width / 2;
                        int halfHeight = height / 2;
                        // Stops as soon as either half fits: for 4000x3000 into 1000x1000, halves
                        // 2000 and 1500 both exceed at sample 1, and at sample 2 the half width
                        // 1000 is not above 1000, so sample is 2.
                        for (sample = 1; halfWidth / sample > dstWidth && halfHeight / sample > dstHeight; sample *= 2) {}
                    } else {
                        sample = Math.min(width / dstWidth, height / dstHeight);
                    }
                } else if (powerOfTwo) {
                    int halfWidth = width / 2;
                    int halfHeight = height / 2;
                    // Continues while either half is too large, so both must fit: 4000x3000 into
                    // 1000x1000 stops at 2 with 1000 and 750, while 8000x3000 goes on to 4.
                    for (sample = 1; halfWidth / sample > dstWidth || halfHeight / sample > dstHeight; sample *= 2) {}
                } else {
                    sample = Math.max(width / dstWidth, height / dstHeight);
                }
                // Integer division gives 0 when the target exceeds the source, for example 500 /
                // 1000, so such a result leaves inSampleSize at 1.
                if (sample >= 1) {
                    inSampleSize = sample;
                }
                androidx.recyclerview.widget.m0_2 limit = GlLimits.maxSize;
                int maxWidth = limit.b;
                int maxHeight = limit.c;
                // Grows the sample until the subsampled size fits the GL maximum both ways,
                // doubling in power-of-two mode and adding one otherwise; with a 4096 limit, width
                // 9000 at sample 2 is 4500, too wide, so power-of-two moves to 4 and the other
                // path to 3.
                while (width / inSampleSize > maxWidth || height / inSampleSize > maxHeight) {
                    if (powerOfTwo) {
                        inSampleSize *= 2;
                        continue;
                    }
                    inSampleSize++;
                }
            } else {
                androidx.recyclerview.widget.m0_2 maxSize = GlLimits.maxSize;
                androidx.recyclerview.widget.m0_2 limit = GlLimits.maxSize;
                int maxWidth = limit.b;
                int maxHeight = limit.c;
                // Each ratio is rounded up: 5000x3000 against 4096x4096 gives ceil(1.22) = 2 and
                // ceil(0.73) = 1, so inSampleSize is 2.
                inSampleSize = Math.max((int) Math.ceil((float) width / maxWidth), (int) Math.ceil((float) height / maxHeight));
            }
        }

        // The caller's Options object is changed in place and returned, so any inSampleSize
        // already on it is overwritten.
        BitmapFactory.Options opts = (BitmapFactory.Options) options.bitmapOptions;
        opts.inSampleSize = inSampleSize;
        return opts;
    }

    public static Result openSource(String path, boolean append){
        l.f(path, "<this>");
        ByteSeq system = PathCodec.SLASH;
        TextBuffer buffer = new TextBuffer();
        // The whole path goes into a fresh TextBuffer, which PathCodec.parse reads along with the
        // append flag to build the Result.
        buffer.writeString(path);
        return PathCodec.parse(buffer, append);
    }

    public static Result openFileSource(File file){
        String separator = Result.DIRECTORY_SEPARATOR;
        // File.toString returns the path as the File was built, so a relative File stays relative;
        // append is always false on this route.
        String path = file.toString();
        l.e(path, "toString(...)");
        return openSource(path, false);
    }

    // Sends at most five valid crash reports, in sorted order
    public static void reportCrashes(){
        // Returns at once, sending nothing, when j0_2.z() is true.
        if( com.facebook.internal.j0_2.z() ) return;

        File dir = CoroutineUtil.getReportDirectory();
        // A null directory and a null from listFiles, which happens when the path is not a
        // directory or an I/O error occurs, both become an empty array, so sendReports is still
        // reached with an empty array.
        File[] files = (dir == null) ? new File[0] :
            dir.listFiles(new com.facebook.internal.h0_2(1));
        if(files == null) files = new File[0];

        List<CrashReport> list = new ArrayList<>(files.length);        
        for(File f : files) {
            // Every listed file is loaded before filtering; only reports whose isValid is true are
            // sorted.
            list.add(MatchRules.load(f));
        }

        List<CrashReport> reports = new ArrayList<>();
        for(CrashReport report : list) {
            if(report.isValid()) reports.add(report);
        }

        // This list holds every valid report sorted with comparator code 6; only the index range
        // below narrows what goes into the array.
        List<CrashReport> topFiveCrashes = CollectionUtils.sortedWith(reports, new Comparators(6));

        JSONArray arr = new JSONArray();
        // The range is built from 0 and min(count, 5): 3 for three valid reports, 5 for twelve.
        RangeIterator it = com.google.android.gms.internal.play_billing.n1_2.G(0, Math.min(topFiveCrashes.size(), 5)).iterator();
        while(it.hasNext){
            int i = it.nextInt();
            arr.put(topFiveCrashes.get(i));
        }

        // The JSON array carries the reports picked by the loop, while ReportsCallback receives
        // the full sorted list of valid reports.
        CoroutineUtil.sendReports("crash_reports", arr, new ReportsCallback(1, topFiveCrashes));
    }

    public void updateIndicatorBounds(TabLayout tabLayout, View startView, View endView, float fraction, Drawable indicator){
        // Both rectangles come from computeTabRect, so a null view contributes an all-zero
        // rectangle.
        RectF startTabContent = computeTabRect(tabLayout, startView);
        RectF endTabContent = computeTabRect(tabLayout, endView);
        // Only the horizontal edges move, each interpolated by fraction between the two tabs after
        // the float edges are truncated to int; top and bottom come from the indicator's current
        // bounds, so its height is kept.
        indicator.setBounds(Interpolation.lerp(fraction, (int)startTabContent.left, (int)endTabContent.left),
            indicator.getBounds().top,
            Interpolation.lerp(fraction, (int)startTabContent.right, (int)endTabContent.right),
            indicator.getBounds().bottom);
    }  

    public static RectF computeTabRect(TabLayout tabLayout, View child){
        
        if (child == null) return new RectF();
        // When tabLayout.A is set or the child is not a TabItemView, the result is the child's
        // full bounds.
        if (tabLayout.A || !(child instanceof TabItemView)){
            return new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        }
        TabItemView tabView = (TabItemView) child;
        int tabContentWidth = tabView.getContentWidth();
        int tabContentHeight = tabView.getContentHeight();
        // Content narrower than 24 dp is widened to that minimum; if dpToPx returns 48 and the
        // content is 30 px wide, a tab from 0 to 200 gets horizontal edges 100 - 24 = 76 and 124.
        int tabMinWidth = (int) DisplayUtils.dpToPx(tabView.getContext(), 24);
        if(tabContentWidth < tabMinWidth) tabContentWidth = tabMinWidth;
        int horizontalCenter = (tabView.getLeft() + tabView.getRight()) / 2;
        int verticalCenter = (tabView.getTop() + tabView.getBottom()) / 2;
        int width = tabContentWidth / 2;
        // Halves use integer division, so an odd height loses a pixel: 31 around centre 50 gives
        // top 35 and bottom 65, 30 px tall.
        int top = verticalCenter - (tabContentHeight / 2);
        int bottom = verticalCenter + (tabContentHeight / 2);

        return new RectF(horizontalCenter - width, top, horizontalCenter + width, bottom);         
    }
}
