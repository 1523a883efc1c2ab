/*
 * Hosts many small behaviours that share one object: image loading into views, emoji trie
 * matching, styled-attribute lookups, a layout-node tree applier, RPC stream callbacks,
 * upload-result handling and an analytics round-trip wait. Each constructor fixes the variant
 * number and fills the three slots with that variant's collaborators, so a method only works on an
 * instance built by the constructor whose slot types it casts to; any other instance fails with a
 * ClassCastException or NullPointerException. Some variants keep mutable state in the slots
 * between calls, such as the applier's node stack or the analytics latch, and so depend on call
 * order.
 */
package app.transport;

import kotlinsupport.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.c1_2;
import androidx.recyclerview.widget.m0_2;

import composeruntime.ObservableState;

import emoji.Unit;
import emoji.EmojiCallback;
import emoji.EmojiState;
import emoji.EmojiNode;
import emoji.EmojiMetadata;

import app.compose.animation.ImageTarget;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.google.android.gms.common.api.internal.b0_2;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.tc0;

import streams.MessageProducer;

import rpc.CallType;
import rpc.StatusCode;
import rpc.Headers;

import rpcclient.StreamListener;

import bitmaptranscode.BitmapTranscoder;

import core.InstanceProvider;
import core.Provider;
import core.ServiceBundle;
import core.StateSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import measurement.ServiceClient;
import measurement.Flags;
import measurement.ServiceInfo;
import app.helpers.DispatchTask;
import measurement.MeasurementService;
import measurement.UploadWorker;
import measurement.UploadCallback;
import measurement.UploadStatus;
import measurement.UploadRow;
import measurement.BitmapDisplay;

import layout.LayoutNode;
import layout.Owner;
import layout.HeadNode;

import compat.LoadingInfo;
import compat.FontCallback;

import engine.BaseDialog;

import ranking.RankingZone;

import semantics.PlayerViewHolder;

import decoding.ImageReader;
import decoding.BufferedInput;

/**
 * Multi-purpose holder whose behaviour depends on {@link #id}; the three untyped slots are
 * interpreted differently by each variant.
 */
public final class TaggedHandler implements transcoders.ResourceTranscoder, StreamListener, Provider, UploadCallback, composeruntime.NodeApplier, analytics.EventReceiver, analytics.EventLogger, ImageReader {
    /**
     * Shared static slot; being volatile, a reference written by one thread is seen by later reads
     * on other threads.
     */
    public static volatile TaggedHandler instance;
    /**
     * Variant number set by each constructor; toString branches on it, giving special output only
     * for 3 and 22.
     */
    public final int id;

    /**
     * Primary collaborator: for example the Context for variant 21, the root node for variant 18,
     * or the event connector for variant 19.
     */
    public Object tag;
    /**
     * Secondary collaborator or working state: for example the TypedArray, the node stack, or the
     * lock object that logEvent synchronizes on.
     */
    public Object value;
    /**
     * Tertiary slot, often mutable state: the applier's current node, the analytics latch, or a
     * lazily created TypedValue.
     */
    public Object extra;

    public TaggedHandler(int id) {
        this.id = id;
    }

    /**
     * Reads styled attributes with no default style resource and wraps them in a variant-21
     * instance; the caller must call recycleAttributes once the attribute getters are done.
     */
    public static TaggedHandler obtainAttributes(Context context, AttributeSet set, int[] attrs, int defStyle){
        return new TaggedHandler(context, context.obtainStyledAttributes(set, attrs, defStyle, 0));
    }

    /**
     * Deletes a whole Unit span in one key press, but only for an unmodified key and a collapsed
     * cursor. Returns false when a modifier is held, there is no selection, or the selection is a
     * range.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean back) {
        int start;
        int end;
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState()) || (start = Selection.getSelectionStart(editable)) == -1 || (end = Selection.getSelectionEnd(editable)) == -1 || start != end) {
            return false;
        }
        // Only spans touching the cursor position are returned, because start equals end here.
        Unit[] spans = (Unit[]) editable.getSpans(start, end, Unit.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // The first matching span wins. With a span over [3,7): back with the cursor at 3 deletes
        // it, forward with the cursor at 7 deletes it, and a cursor at 5 deletes it either way.
        for (Unit span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if ((back && spanStart == start) || ((!back && spanEnd == start) || (start > spanStart && start < spanEnd))) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    /**
     * Wraps the view in an ImageTarget, which holds it only through a weak reference, and runs the
     * common load path.
     */
    public void loadIntoImageView(String url, ImageView imageView, ui.LoadingListener listener) {
        loadIntoTarget(url, new ImageTarget(imageView), listener);
    }

    /**
     * Resolves a URI into a bitmap for the target, using a key that combines the URI with the
     * decode size. An empty URI clears the view; a memory-cache hit is shown at once; otherwise
     * the work goes to the executor under a lock shared by every load of that URI.
     */
    public void loadIntoTarget(String uri, ImageTarget target, ui.LoadingListener listener) {
        Reference<View> viewRef = (WeakReference) target.viewRef;
        ImageLoaderConfig config = (ImageLoaderConfig) this.tag;
        // tag holds the configuration, so any load before it is set fails fast.
        if (config == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // A null listener falls back to the default listener kept in extra, so the callbacks below
        // always have a receiver.
        ui.LoadingListener loadingListener = listener == null ? (BaseDialog) this.extra : listener;
        DisplayOptions options = config.displayOptions;
        // An empty URI cancels any earlier mapping for this view and shows nothing; the listener
        // still gets both start and complete, with a null bitmap.
        if (TextUtils.isEmpty(uri)) {
            Map viewKeys = (Map) ((com.bumptech.glide.f_2) this.value).f;
            View keyView = viewRef.get();
            // Views are keyed by the view's hash code, or by the target's hash once the view has
            // been collected.
            viewKeys.remove(Integer.valueOf(keyView == null ? target.hashCode() : keyView.hashCode()));
            loadingListener.onLoadingStarted(target.getWrappedView(), uri);
            options.getClass();
            target.getClass();
            // Views may only be touched on the main thread, so off-thread callers just get a log
            // line and the view keeps its old image.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                View imageView = (View) ((WeakReference) target.viewRef).get();
                if (imageView != null) {
                    ((ImageView) imageView).setImageDrawable(null);
                }
            } else {
                logging.ImageLoaderFactory.log(5, null, "Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
            }
            loadingListener.onLoadingComplete(uri, target.getWrappedView(), null);
            return;
        }
        // The decode size starts at the screen size and is narrowed by whatever the view reports
        // below.
        DisplayMetrics dm = ((ImageLoaderConfig) this.tag).resources.getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        m0_2 targetImageSize = app.gl.GlLimits.texturePool;
        boolean checkActualSize = target.checkActualSize;
        View widthView = viewRef.get();
        int viewWidth;
        if (widthView != null) {
            ViewGroup.LayoutParams layoutParams = widthView.getLayoutParams();
            // The measured width is used only when actual-size checking is on and the width is not
            // wrap-content (-2). Otherwise the layout-parameter width is tried, and a non-positive
            // value falls through to the view's max-width field.
            viewWidth = (!checkActualSize || layoutParams == null || layoutParams.width == -2) ? 0 : widthView.getWidth();
            if (viewWidth <= 0 && layoutParams != null) {
                viewWidth = layoutParams.width;
            }
        } else {
            viewWidth = 0;
        }
        if (viewWidth <= 0) {
            ImageView maxWidthView = (ImageView) viewRef.get();
            if (maxWidthView != null) {
                viewWidth = ImageTarget.getImageViewFieldValue(maxWidthView, "mMaxWidth");
            }
        }
        // Example: checking off, layout width 200 on a 1080-wide screen, so 200 is used; if every
        // source gives 0 or less, the screen width remains.
        if (viewWidth > 0) {
            width = viewWidth;
        }
        View heightView = viewRef.get();
        int viewHeight;
        if (heightView != null) {
            ViewGroup.LayoutParams layoutParams2 = heightView.getLayoutParams();
            // Height follows the same steps as width, ending with the view's max-height field.
            viewHeight = (!checkActualSize || layoutParams2 == null || layoutParams2.height == -2) ? 0 : heightView.getHeight();
            if (viewHeight <= 0 && layoutParams2 != null) {
                viewHeight = layoutParams2.height;
            }
        } else {
            viewHeight = 0;
        }
        if (viewHeight <= 0) {
            ImageView maxHeightView = (ImageView) viewRef.get();
            if (maxHeightView != null) {
                viewHeight = ImageTarget.getImageViewFieldValue(maxHeightView, "mMaxHeight");
            }
        }
        if (viewHeight > 0) {
            height = viewHeight;
        }
        m0_2 targetSize = new m0_2(width, height, 11, (byte) 0);
        // Example key: "a.png_200x300". The same URI at another size is cached separately.
        String memoryCacheKey = uri + "_" + width + "x" + height;
        Map viewKeys = (Map) ((com.bumptech.glide.f_2) this.value).f;
        View keyView = viewRef.get();
        // Records which key this view now expects, so a later load for the same view replaces the
        // earlier one in the map.
        viewKeys.put(keyView == null ? target.hashCode() : keyView.hashCode(), memoryCacheKey);
        loadingListener.onLoadingStarted(target.getWrappedView(), uri);
        Bitmap bmp = ((ImageLoaderConfig) this.tag).memoryCache.get(memoryCacheKey);
        // A recycled bitmap cannot be drawn, so it counts as a cache miss and is loaded again.
        if (bmp != null && !bmp.isRecycled()) {
            options.getClass();
            options.displayer.getClass();
            BitmapDisplay.displayBitmap(bmp, target);
            loadingListener.onLoadingComplete(uri, target.getWrappedView(), bmp);
            return;
        }
        options.getClass();
        // One lock per URI in a weak map, so concurrent loads of the same URI serialize while
        // unused locks can be reclaimed with their key.
        WeakHashMap uriLocks = (WeakHashMap) ((com.bumptech.glide.f_2) this.value).g;
        ReentrantLock lock = (ReentrantLock) uriLocks.get(uri);
        if (lock == null) {
            lock = new ReentrantLock();
            uriLocks.put(uri, lock);
        }
        LoadingInfo loadingInfo = new LoadingInfo(uri, target, targetSize, memoryCacheKey, options, loadingListener, lock);
        com.bumptech.glide.f_2 loaderEngine = (com.bumptech.glide.f_2) this.value;
        // The task posts its result back through a handler only when called from the main thread.
        Handler handler = Looper.myLooper() == Looper.getMainLooper() ? new Handler() : null;
        LoadAndDisplayTask task = new LoadAndDisplayTask(loaderEngine, loadingInfo, handler);
        ((ExecutorService) loaderEngine.e).execute(new DispatchTask(loaderEngine, task, false, 10));
    }

    /**
     * Serializes a report into the stream by looking up the encoder registered for the Report
     * class in the map in tag. A missing registration raises EncodingException rather than writing
     * partial output.
     */
    public void encodeToStream(reports.Report report, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        HashMap encoders = (HashMap) this.tag;
        // The context gets both encoder maps and the fallback encoder from extra, so nested values
        // can find their own encoders.
        encodingcontext.EncoderContext context = new encodingcontext.EncoderContext(byteArrayOutputStream, encoders, (HashMap) this.value, (encoding.ObjectEncoder) this.extra);
        encoding.Encoder encoder = (encoding.ObjectEncoder) encoders.get(reports.Report.class);
        if (encoder != null) {
            encoder.encode(report, context);
        } else {
            throw new encoding.EncodingException("No encoder for " + String.valueOf(reports.Report.class));
        }
    }

    public RankingZone getLayoutConfig() {
        return ((textstate.StateHolder) this.extra).record.layoutConfig;
    }

    /**
     * Prefers resolving the attribute's resource id through the helper with the stored Context,
     * and falls back to the TypedArray when there is no id or the helper returns null.
     */
    public ColorStateList getColorStateListAttr(int index) {
        TypedArray typedArray = (TypedArray) this.value;
        if (typedArray.hasValue(index) && typedArray.getResourceId(index, 0) != 0) {
            int resourceId = typedArray.getResourceId(index, 0);
            ColorStateList colorStateList = com.google.android.gms.internal.play_billing.i.h((Context) this.tag, resourceId);
            return colorStateList != null ? colorStateList : typedArray.getColorStateList(index);
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * When the attribute has a non-zero resource id the helper's result is returned as is, even if
     * null; only a missing id reads straight from the TypedArray.
     */
    public Drawable getDrawableAttr(int index) {
        TypedArray typedArray = (TypedArray) this.value;
        if (typedArray.hasValue(index) && typedArray.getResourceId(index, 0) != 0) {
            int resourceId = typedArray.getResourceId(index, 0);
            return com.google.android.gms.internal.play_billing.i.j((Context) this.tag, resourceId);
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Loads through the shared drawable manager, holding its monitor so its loader is used by one
     * thread at a time; returns null when the attribute has no resource id.
     */
    public Drawable getCachedDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.value;
        if (typedArray.hasValue(index) && typedArray.getResourceId(index, 0) != 0) {
            int resourceId = typedArray.getResourceId(index, 0);
            compat.DrawableManager manager = compat.DrawableManager.get();
            Context context = (Context) this.tag;
            synchronized (manager) {
                return manager.loader.loadDrawable(context, resourceId, true);
            }
        }
        return null;
    }

    /**
     * Returns null for a missing resource id or a restricted context. One TypedValue is created
     * lazily in extra and reused across calls to avoid allocating one per lookup.
     */
    public Typeface getFontTypeface(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) this.value).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) this.extra) == null) {
            this.extra = new TypedValue();
        }
        Context context = (Context) this.tag;
        TypedValue typedValue = (TypedValue) this.extra;
        ThreadLocal typedValueCache = fonts.FontLoader.typedValueCache;
        if (!context.isRestricted()) {
            return fonts.FontLoader.loadFont(context, resourceId, typedValue, style, callback, true, false);
        }
        return null;
    }

    public long getStartTime() {
        return ((textstate.StateHolder) this.extra).record.startTime;
    }

    /**
     * Caches the glyph test in the low two bits of the metadata flags: 0 means not yet tested, 1
     * means no glyph, 2 means the font draws it. Bit 4 is kept across the update, so
     * Paint.hasGlyph runs at most once per metadata entry.
     */
    public boolean hasGlyphInRange(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        if ((metadata.flags & 3) == 0) {
            emoji.GlyphChecker metadataExtractor = (emoji.GlyphChecker) this.extra;
            emojimetadata.MetadataTable table = metadata.getTable();
            int offset2 = table.offsetOf(8);
            if (offset2 != 0) {
                ((ByteBuffer) table.buffer).getShort(offset2 + table.position);
            }
            emoji.PaintGlyphChecker emojiCompatDelegate = (emoji.PaintGlyphChecker) metadataExtractor;
            emojiCompatDelegate.getClass();
            ThreadLocal builderCache = emoji.PaintGlyphChecker.builderCache;
            if (builderCache.get() == null) {
                builderCache.set(new StringBuilder());
            }
            // A per-thread builder is reused for the query text, so concurrent callers never share
            // one buffer.
            StringBuilder sharedStringBuilder = (StringBuilder) builderCache.get();
            sharedStringBuilder.setLength(0);
            int index = start;
            while (index < end) {
                sharedStringBuilder.append(sequence.charAt(index));
                index++;
            }
            Paint textPaint = emojiCompatDelegate.paint;
            String queryString = sharedStringBuilder.toString();
            int compatLevel = textcompat.PaintCompat.level;
            boolean hasGlyph = textPaint.hasGlyph(queryString);
            int keptFlags = metadata.flags & 4;
            // Example: flags 4 and a drawable glyph give 4|2 = 6; a later call sees (6 & 3) == 2
            // and skips the paint check.
            metadata.flags = hasGlyph ? keptFlags | 2 : keptFlags | 1;
        }
        return (metadata.flags & 3) == 2;
    }

    public boolean hasCyclicParent() {
        if (((ObservableState) this.tag).getValue() == this.extra) {
            TaggedHandler parent = (TaggedHandler) this.value;
            if (parent == null || !parent.hasCyclicParent()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the text through the emoji trie from the root node, one code point at a time. Each
     * complete match is passed to the callback, up to maxEmojis matches or until the callback
     * returns false, and the callback's getResult is returned.
     */
    public Object processEmojiSequence(CharSequence text, int start, int end, int maxEmojis, boolean treatAsEmoji, EmojiCallback builder) {
        EmojiNode rootMetadataNode = (EmojiNode) ((ls) this.value).d;
        // Mode 1 means idle at the root; mode 2 means a match is in progress.
        EmojiState defaultProcessorState = new EmojiState();
        defaultProcessorState.mode = 1;
        defaultProcessorState.root = rootMetadataNode;
        defaultProcessorState.current = rootMetadataNode;
        int codePoint = Character.codePointAt(text, start);
        int emojiCount = 0;
        boolean result = true;

        do_loop:
        while (true) {
            int emojiStart = start;
            // The inner loop continues the current attempt; leaving to do_loop starts a new
            // attempt, with emojiStart reset to the current position.
            while (start < end && emojiCount < maxEmojis && result) {
                SparseArray children = ((EmojiNode) defaultProcessorState.current).children;
                EmojiNode child = children == null ? null : (EmojiNode) children.get(codePoint);
                // 1: no match, restart after the first code point; 2: keep matching; 3: emit the match.
                int state;
                // From idle, a code point with no child is skipped, and one with a child starts a
                // match of length 1.
                if (defaultProcessorState.mode != 2) {
                    if (child == null) {
                        defaultProcessorState.reset();
                        state = 1;
                    } else {
                        defaultProcessorState.mode = 2;
                        defaultProcessorState.current = child;
                        defaultProcessorState.matchLength = 1;
                        state = 2;
                    }
                } else if (child != null) {
                    defaultProcessorState.current = child;
                    defaultProcessorState.matchLength++;
                    state = 2;
                } else if (codePoint == 65038) {
                    defaultProcessorState.reset();
                    state = 1;
                } else if (codePoint != 65039) {
                    // Code points with no child end the match. It is emitted only if the node
                    // reached carries metadata, and a one-code-point match also needs the
                    // emoji-style check to pass.
                    EmojiNode current = (EmojiNode) defaultProcessorState.current;
                    if (current.metadata != null) {
                        if (defaultProcessorState.matchLength == 1) {
                            if (!defaultProcessorState.isEmojiStyle()) {
                                defaultProcessorState.reset();
                                state = 1;
                            } else {
                                defaultProcessorState.flushNode = (EmojiNode) defaultProcessorState.current;
                                defaultProcessorState.reset();
                                state = 3;
                            }
                        } else {
                            defaultProcessorState.flushNode = current;
                            defaultProcessorState.reset();
                            state = 3;
                        }
                    } else {
                        defaultProcessorState.reset();
                        state = 1;
                    }
                } else {
                    state = 2;
                }
                defaultProcessorState.lastCodePoint = codePoint;
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            continue;
                        }
                        // Unless every match is forced to be an emoji, a sequence the font can
                        // already draw is left as plain text. The position is not advanced, so the
                        // code point that ended the match is tried again from the root.
                        if (!treatAsEmoji && hasGlyphInRange(text, emojiStart, start, ((EmojiNode) defaultProcessorState.flushNode).metadata)) {
                            continue do_loop;
                        }
                        result = builder.handleEmoji(text, emojiStart, start, ((EmojiNode) defaultProcessorState.flushNode).metadata);
                        emojiCount++;
                        continue do_loop;
                    }
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(text, start);
                    }
                    continue;
                }
                // On a failed attempt the scan restarts one code point after where the attempt
                // began, not where it failed, so a match starting inside the abandoned prefix is
                // still found.
                start = Character.charCount(Character.codePointAt(text, emojiStart)) + emojiStart;
                if (start < end) {
                    codePoint = Character.codePointAt(text, start);
                }
                continue do_loop;
            }
            // When the text runs out mid-match, the pending node is flushed under the same rules
            // as an in-text match, provided the count limit and the callback's last result allow
            // it.
            if (defaultProcessorState.mode == 2 && ((EmojiNode) defaultProcessorState.current).metadata != null && ((defaultProcessorState.matchLength > 1 || defaultProcessorState.isEmojiStyle()) && emojiCount < maxEmojis && result && (treatAsEmoji || !hasGlyphInRange(text, emojiStart, start, ((EmojiNode) defaultProcessorState.current).metadata)))) {
                builder.handleEmoji(text, emojiStart, start, ((EmojiNode) defaultProcessorState.current).metadata);
            }
            return builder.getResult();
        }
    }

    /**
     * Must be the last call on a variant-21 instance; the attribute getters read this array and
     * cannot be used after it is recycled.
     */
    public void recycleAttributes() {
        ((TypedArray) this.value).recycle();
    }

    /**
     * Builds the lookup key "SimpleName:scope:qualifier", with an empty middle part when the scope
     * or its value is null (for example "Foo::q"). Returns null when no factory is registered or
     * the factory yields null.
     */
    public Object resolveScopedInstance(keys.TypeName scope, kotlinsupport.KClass clazz, keys.TypeName scopeQualifier, koinparams.ParametersHolder parameters) throws errors.InstanceCreationException {
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(classnames.ClassNamesKt.simpleName(clazz));
        sb2.append(':');
        String scopeValue;
        if (scope == null || (scopeValue = scope.getValue()) == null) {
            scopeValue = "";
        }
        sb2.append(scopeValue);
        sb2.append(':');
        sb2.append(scopeQualifier);
        // The factory is called with the given parameters on every lookup, so whether instances
        // are shared depends on the factory.
        instances.InstanceFactory factory = (instances.InstanceFactory) ((java.util.concurrent.ConcurrentHashMap) this.value).get(sb2.toString());
        Object created;
        if (factory != null) {
            created = factory.get(parameters);
        } else {
            created = null;
        }
        if (created == null) {
            return null;
        }
        return created;
    }

    public void setLayoutConfig(RankingZone rankingZone) {
        ((textstate.StateHolder) this.extra).record.layoutConfig = rankingZone;
    }

    public void setScrollListener(scrolling.ScrollCallback listener) {
        ((textstate.StateHolder) this.extra).record.scrollListener = listener;
    }

    public void setScrollDirection(scrolling.ScrollDirection direction) {
        ((textstate.StateHolder) this.extra).record.scrollDirection = direction;
    }

    public void setStartTime(long time) {
        ((textstate.StateHolder) this.extra).record.startTime = time;
    }

    /**
     * Inserts the child into whichever node down last made current.
     */
    @Override
    public void insertBottomUp(int index, Object child) {
        LayoutNode node = (LayoutNode) child;
        ((LayoutNode) this.extra).insertChild(index, node);
    }

    /**
     * Each call asks both providers and the loading info again, so every call returns a new
     * bundle.
     */
    @Override
    public Object get() {
        core.ConfigSource config = (core.ConfigSource) ((InstanceProvider) this.tag).get();
        StateSource state = ((LoadingInfo) this.value).provide();
        core.Settings settings = (core.Settings) ((InstanceProvider) this.extra).get();
        return new ServiceBundle(config, state, settings);
    }

    /**
     * Trace context is entered and linked before the headers task is handed to the call's
     * executor, so the listener runs with that context and off the transport thread.
     */
    @Override
    public void onHeaders(Headers trailers) {
        rpcclient.ClientCall clientCallImpl = (rpcclient.ClientCall) this.extra;
        tracing.Tracer.enter();
        try {
            tracing.Tracer.linkIn();
            tracing.Tracer.attachTag();
            clientCallImpl.callExecutor.execute(new rpcclient.ListenerTask(this, trailers));
        } catch (Throwable e) {
            try {
                tracing.Tracer.scope.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        tracing.Tracer.scope.getClass();
    }

    /**
     * Pushes the current node onto the stack in value and makes the given node current; each down
     * must be matched by an up.
     */
    @Override
    public void down(Object node) {
        ArrayList arrayList = (ArrayList) this.value;
        arrayList.add(this.extra);
        this.extra = node;
    }

    /**
     * Prepares an attached layout node for reuse. Subcomposition and placement are reset, then the
     * modifier chain is walked three times, so every attached modifier finishes one phase before
     * any starts the next.
     */
    @Override
    public void reuse() {
        LayoutNode node = (LayoutNode) this.extra;
        com.bumptech.glide.f_2 mDelegate = node.nodes;
        if (!node.isAttached()) {
            checks.Errors.report("onReuse is only expected on attached node");
        }
        subcompose.SubcomposeState subcomposeState = node.subcomposeState;
        if (subcomposeState != null) {
            subcomposeState.reset(false);
        }
        node.placed = false;
        // A deactivated node only has its flag cleared and skips the three modifier passes.
        if (node.deactivated) {
            node.deactivated = false;
        } else {
            modifier.ModifierNode head = (HeadNode) node.nodes.f;
            modifier.ModifierNode current = head;
            while (current != null) {
                if (current.attached) {
                    current.resetState();
                }
                current = current.child;
            }
            modifier.ModifierNode current2 = head;
            while (current2 != null) {
                if (current2.attached) {
                    current2.reuseNode();
                }
                current2 = current2.child;
            }
            modifier.ModifierNode current3 = head;
            while (current3 != null) {
                if (current3.attached) {
                    current3.finishReuse();
                }
                current3 = current3.child;
            }
        }
        // Reuse gives the node a fresh semantics id from the shared counter; the owner's map entry
        // is moved from the old id to the new one so lookups by either id stay consistent.
        int oldId = node.semanticsId;
        node.semanticsId = semantics.SemanticsIds.counter.addAndGet(1);
        Owner owner = node.owner;
        if (owner != null) {
            platform.ComposeOwnerView ownerView = (platform.ComposeOwnerView) owner;
            ownerView.getLayoutNodeMap().remove(oldId);
            ownerView.getLayoutNodeMap().set(node.semanticsId, node);
        }
        // Walks from the tail of the chain toward the head through parent links, marking each
        // modifier attached.
        for (modifier.ModifierNode tail = (modifier.ModifierNode) mDelegate.g; tail != null; tail = tail.parent) {
            tail.markAttached();
        }
        mDelegate.p();
        if (mDelegate.m(8)) {
            node.invalidateSemantics();
        }
        LayoutNode.resetSubtreeState(node);
        Owner owner2 = node.owner;
        if (owner2 != null) {
            platform.ComposeOwnerView ownerView2 = (platform.ComposeOwnerView) owner2;
            if (platform.ComposeOwnerView.isAutofillEnabled()) {
                autofill.AutofillTracker tracker = ownerView2.autofillTracker;
                if (tracker != null) {
                    platform.ComposeOwnerView trackedView = tracker.view;
                    core.ChangeNotifier notifier = tracker.notifier;
                    collections.IntSet trackedIds = tracker.trackedIds;
                    // Autofill tracking drops the old id with a change notification and adds the
                    // new id only if the node's semantics config still has a content-type entry.
                    if (trackedIds.remove(oldId)) {
                        notifier.notifyChanged(trackedView, oldId, false);
                    }
                    PlayerViewHolder mainPlayer = node.getSemanticsConfig();
                    if (mainPlayer != null && mainPlayer.entries.containsKey(semantics.SemanticsKeys.contentType)) {
                        trackedIds.add(node.semanticsId);
                        notifier.notifyChanged(trackedView, node.semanticsId, true);
                    }
                }
            }
            // The rectangle manager is updated whenever the node has an owner, whether or not
            // autofill is enabled.
            ownerView2.getRectManager().update(node, true);
        }
    }

    @Override
    public void move(int from, int to, int count) {
        ((LayoutNode) this.extra).moveChildren(from, to, count);
    }

    @Override
    public void remove(int index, int count) {
        ((LayoutNode) this.extra).removeChildren(index, count);
    }

    /**
     * Rewinds the shared buffered stream to its mark before parsing, so every header reader starts
     * at the first byte no matter what an earlier reader consumed.
     */
    @Override
    public int getImageOrientation() throws IOException {
        List list = (List) this.extra;
        BufferedInput input = (BufferedInput) ((rewind.RewindableStream) this.tag).bufferedStream;
        input.reset();
        return imageheaders.ImageHeaders.getOrientation(list, input, (tc0) this.value);
    }

    /**
     * Turns an HTTP upload result into a row status, reports it to the service, then publishes it
     * in the AtomicReference in value and wakes any thread waiting on that reference.
     */
    @Override
    public void onUploadComplete(int statusCode, Throwable exception, byte[] body) {
        UploadStatus state;
        UploadWorker worker = (UploadWorker) this.tag;
        worker.checkOnWorkerThread();
        UploadRow row = (UploadRow) this.extra;
        // Only 200, 204 and 304 with no exception count as success; a 200 that carries an
        // exception is still a failure.
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && exception == null) {
            measurement.EventLog log = ((MeasurementService) worker.owner).eventLog;
            MeasurementService.requireInitialized(log);
            log.verbose.logRow(row.rowId, "[sgtm] Upload succeeded for row_id");
            state = UploadStatus.SUCCESS;
        } else {
            measurement.EventLog log2 = ((MeasurementService) worker.owner).eventLog;
            MeasurementService.requireInitialized(log2);
            log2.warning.logValues("[sgtm] Upload failed for row_id. response, exception", Long.valueOf(row.rowId), Integer.valueOf(statusCode), exception);
            // A failed code listed in the comma-separated retry flag becomes BACKOFF, any other
            // FAILURE. Example: with a flag of "429,503", status 503 backs off and 500 fails.
            state = Arrays.asList(((String) Flags.retryStatusCodes.get(null)).split(",")).contains(String.valueOf(statusCode)) ? UploadStatus.BACKOFF : UploadStatus.FAILURE;
        }
        AtomicReference atomicReference = (AtomicReference) this.value;
        ServiceClient serviceClient = ((MeasurementService) worker.owner).getServiceClient();
        long rowId = row.rowId;
        measurement.UploadResult uploadResult = new measurement.UploadResult(state.code, rowId, row.metadata);
        serviceClient.checkOnWorkerThread();
        serviceClient.checkInitialized();
        ServiceInfo serviceInfo = serviceClient.getServiceInfo(true);
        serviceClient.runOnService(new b0_2(serviceClient, serviceInfo, uploadResult, false, 25));
        measurement.EventLog log3 = ((MeasurementService) worker.owner).eventLog;
        MeasurementService.requireInitialized(log3);
        log3.verbose.logRowStatus(rowId, state, "[sgtm] Updated status for row_id");
        // The reference's monitor is held while setting and notifying, so a waiter that checks the
        // value under the same monitor cannot miss the wake-up.
        synchronized (atomicReference) {
            atomicReference.set(state);
            atomicReference.notifyAll();
        }
    }

    /**
     * Adds the subscriber in tag to the set registered under the key in value. Nothing happens
     * when the subscriber is null or the key is null or empty.
     */
    public void registerListener() {
        if (((listeners.Subscriber) this.tag) != null && !TextUtils.isEmpty((String) this.value)) {
            // All reads and writes of the registry map happen under its monitor, so two callers
            // cannot each create a set for the same key.
            synchronized (((subscriptions.SubscriberRegistry) this.extra).subscribers) {
                Set sub;
                if (((subscriptions.SubscriberRegistry) this.extra).subscribers.containsKey((String) this.value)) {
                    sub = (Set) ((subscriptions.SubscriberRegistry) this.extra).subscribers.get((String) this.value);
                } else {
                    sub = new HashSet<>();
                    ((subscriptions.SubscriberRegistry) this.extra).subscribers.put((String) this.value, sub);
                }
                // Sets already ignore duplicates; adding twice leaves one entry.
                if (!sub.contains((listeners.Subscriber) this.tag)) {
                    sub.add((listeners.Subscriber) this.tag);
                }
            }
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        BufferedInput input = (BufferedInput) ((rewind.RewindableStream) this.tag).bufferedStream;
        input.reset();
        return BitmapFactory.decodeStream(input, null, options);
    }

    /**
     * Pops the last node pushed by down and makes it current again; calling it with an empty stack
     * throws.
     */
    @Override
    public void up() {
        ArrayList arrayList = (ArrayList) this.value;
        this.extra = arrayList.remove(arrayList.size() - 1);
    }

    /**
     * For unary and server-streaming calls the ready signal is dropped; for other call types it is
     * forwarded to the listener on the call's executor.
     */
    @Override
    public void onReady() {
        rpcclient.ClientCall clientCall = (rpcclient.ClientCall) this.extra;
        CallType callType = (CallType) clientCall.method.type;
        callType.getClass();
        if (callType != CallType.UNARY && callType != CallType.SERVER_STREAMING) {
            tracing.Tracer.enter();
            try {
                tracing.Tracer.linkIn();
                tracing.Tracer.attachTag();
                clientCall.callExecutor.execute(new rpcclient.ReadyTask(this));
            } catch (Throwable e) {
                try {
                    tracing.Tracer.scope.getClass();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
                throw e;
            }
            tracing.Tracer.scope.getClass();
        }
    }

    /**
     * Runs the close logic directly inside the trace scope; closeCallWithStatus does the executor
     * hand-off itself.
     */
    @Override
    public void onClosed(rpc.CallStatus reason, rpcclient.RpcProgress stream, Headers trailers) {
        tracing.Tracer.enter();
        try {
            tracing.Tracer.linkIn();
            closeCallWithStatus(reason, trailers);
        } catch (Throwable e) {
            try {
                tracing.Tracer.scope.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        tracing.Tracer.scope.getClass();
    }

    /**
     * Counts down the latch only for the "_ae" event, and only while logEvent has a latch in
     * place; other events, or events arriving while no latch is set, are ignored.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        CountDownLatch latch = (CountDownLatch) this.extra;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            latch.countDown();
        }
    }

    @Override
    public void insertTopDown(int index, Object child) {
        LayoutNode node = (LayoutNode) child;
    }

    /**
     * Tells the root's owner, if any, that a batch of tree changes has finished.
     */
    @Override
    public void onEndChanges() {
        Owner owner = ((LayoutNode) this.tag).owner;
        if (owner != null) {
            ((platform.ComposeOwnerView) owner).onEndApplyChanges();
        }
    }

    /**
     * The node that down made current, or the root after construction or clearPendingNodes.
     */
    @Override
    public Object getCurrent() {
        return this.extra;
    }

    /**
     * Message producers are handed to the listener on the call's executor under the same trace
     * handling as headers.
     */
    @Override
    public void onMessages(MessageProducer producer) {
        rpcclient.ClientCall clientCall = (rpcclient.ClientCall) this.extra;
        tracing.Tracer.enter();
        try {
            tracing.Tracer.linkIn();
            tracing.Tracer.attachTag();
            clientCall.callExecutor.execute(new rpcclient.ListenerTask(this, producer));
        } catch (Throwable e) {
            try {
                tracing.Tracer.scope.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        tracing.Tracer.scope.getClass();
    }

    /**
     * Sets the mark limit to the buffer's current size under the stream's monitor, so reads after
     * this point do not grow the buffer to keep the mark valid.
     */
    @Override
    public void stopGrowingBuffers() {
        BufferedInput input = (BufferedInput) ((rewind.RewindableStream) this.tag).bufferedStream;
        synchronized (input) {
            input.markLimit = input.buffer.length;
        }
    }

    @Override
    public String toString() {
        switch (this.id) {
            // Prints the name, then each linked value separated by commas. An array value is
            // printed through deepToString of a one-element wrapper with the outer brackets
            // removed: int[]{1,2} becomes "[[1, 2]]" and is printed as "[1, 2]".
            case 3: {
                StringBuilder sb3 = new StringBuilder(32);
                sb3.append((String) this.tag);
                sb3.append('{');
                String str = "";
                for (com.google.android.gms.internal.play_billing.l holder = ((com.google.android.gms.internal.play_billing.l) this.value).b; holder != null; holder = holder.b) {
                    Object obj = holder.a;
                    sb3.append(str);
                    if (obj != null && obj.getClass().isArray()) {
                        String strDeepToString = Arrays.deepToString(new Object[]{obj});
                        sb3.append(strDeepToString, 1, strDeepToString.length() - 1);
                    } else {
                        sb3.append(obj);
                    }
                    str = ", ";
                }
                sb3.append('}');
                return sb3.toString();
            }
            case 22: {
                // Only non-null parts appear; with only an action set the output is
                // "NavDeepLinkRequest{ action=x }".
                Uri u = (Uri) this.tag;
                String action = (String) this.value;
                String mimeType = (String) this.extra;
                StringBuilder sb4 = new StringBuilder("NavDeepLinkRequest{");
                if (u != null) {
                    sb4.append(" uri=");
                    sb4.append(String.valueOf(u));
                }
                if (action != null) {
                    sb4.append(" action=");
                    sb4.append(action);
                }
                if (mimeType != null) {
                    sb4.append(" mimetype=");
                    sb4.append(mimeType);
                }
                sb4.append(" }");
                String description = sb4.toString();
                Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
                return description;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Bitmap drawables are unwrapped and passed, with the bitmap pool, to the bitmap transcoder; a
     * null bitmap passes null. Animated drawables go to the drawable transcoder, and any other
     * drawable type yields null.
     */
    @Override
    public engine.Resource transcode(engine.Resource resource, loadoptions.LoadOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapTranscoder bitmapTranscoder = (BitmapTranscoder) this.value;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmappool.BitmapPool pool = (bitmappool.BitmapPool) this.tag;
            return bitmapTranscoder.transcode(bitmap != null ? new decoding.BitmapResource(bitmap, pool) : null, options);
        }
        if (drawable instanceof gif.AnimatedDrawable) {
            return ((transcoders.DrawableTranscoder) this.extra).transcode(resource, options);
        }
        return null;
    }

    /**
     * Logs the event and blocks up to 500 ms for the matching "_ae" callback in onEvent. The lock
     * in value lets one caller wait at a time, so a later call cannot overwrite an earlier
     * caller's latch.
     */
    @Override
    public void logEvent(Bundle params) {
        synchronized (this.value) {
            crashlog.Logger logger = crashlog.Logger.shared;
            logger.debug("Logging event _ae to Firebase Analytics with params " + params);
            // The latch is created before the event is sent, so a callback that arrives
            // immediately still finds it.
            this.extra = new CountDownLatch(1);
            ((crashevents.AnalyticsConnector) this.tag).logEvent(params);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch) this.extra).await(500L, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException interrupted) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared after the wait so late callbacks find no latch and do nothing.
            this.extra = null;
        }
    }

    /**
     * Rewinds before reading, so the type check sees the stream from its start.
     */
    @Override
    public ImageHeaderParser$ImageType getImageType() throws IOException {
        List params = (List) this.extra;
        BufferedInput input = (BufferedInput) ((rewind.RewindableStream) this.tag).bufferedStream;
        input.reset();
        return imageheaders.ImageHeaders.getType(params, input, (tc0) this.value);
    }

    /**
     * Empties the node stack, makes the root current again and removes all of the root's children.
     */
    public void clearPendingNodes() {
        ((ArrayList) this.value).clear();
        this.extra = this.tag;
        ((LayoutNode) this.tag).removeAllChildren();
    }

    /**
     * Schedules the listener's close task on the call's executor. A CANCELLED status with an
     * expired deadline is turned into DEADLINE_EXCEEDED with the stream's timeout details, and the
     * trailers are replaced with a fresh empty set.
     */
    public void closeCallWithStatus(rpc.CallStatus status, Headers trailers) {
        rpcclient.ClientCall clientCall = (rpcclient.ClientCall) this.extra;
        rpc.Deadline deadline = clientCall.options.deadline;
        clientCall.context.getClass();
        if (deadline == null) {
            deadline = null;
        }
        if (status.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            timeout.InsightBuilder insight = new timeout.InsightBuilder(2);
            clientCall.stream.appendTimeoutInsight(insight);
            status = rpc.CallStatus.DEADLINE_EXCEEDED.withDescription("ClientCall was cancelled at or after deadline. " + insight);
            trailers = new Headers();
        }
        tracing.Tracer.attachTag();
        clientCall.callExecutor.execute(new rpcclient.CloseTask(this, status, trailers));
    }

    /**
     * Copies the ad key, label and payload into the three slots.
     */
    public TaggedHandler(adrequest.AdInfo adInfo) {
        this.id = 15;
        this.tag = (String) adInfo.key;
        this.value = (String) adInfo.label;
        this.extra = (bt) adInfo.payload;
    }

    /**
     * Generic form: the caller picks the variant number and the contents of each slot.
     */
    public TaggedHandler(Object obj, Object obj2, Object obj3, int id) {
        this.id = id;
        this.tag = obj;
        this.value = obj2;
        this.extra = obj3;
    }

    /**
     * Value and extra start as the same empty holder; toString walks the holders from value's link
     * onward.
     */
    public TaggedHandler(String str) {
        this.id = 3;
        this.value = new com.google.android.gms.internal.play_billing.l();
        this.extra = this.value;
        this.tag = str;
    }

    /**
     * Both arguments are checked for null first; the input is then wrapped in a rewindable stream
     * that uses the same byte-array pool, which the header and decode methods rewind before each
     * read.
     */
    public TaggedHandler(InputStream inputStream, ArrayList arrayList, tc0 byteArrayPool) {
        this.id = 27;
        com.facebook.appevents.k_2.g(byteArrayPool, "Argument must not be null");
        this.value = byteArrayPool;
        com.facebook.appevents.k_2.g(arrayList, "Argument must not be null");
        this.extra = arrayList;
        this.tag = new rewind.RewindableStream(inputStream, byteArrayPool);
    }

    /**
     * Two empty concurrent maps; resolveScopedInstance looks factories up by key in the map in
     * value.
     */
    public TaggedHandler(c1_2 owner) {
        this.id = 11;
        this.tag = owner;
        this.value = new ConcurrentHashMap();
        this.extra = new ConcurrentHashMap();
    }

    /**
     * value is a private lock for logEvent; extra stays null until logEvent sets a latch.
     */
    public TaggedHandler(crashevents.AnalyticsConnector connector) {
        this.id = 19;
        TimeUnit waitForEventTimeoutUnit = TimeUnit.MILLISECONDS;
        this.value = new Object();
        this.tag = connector;
    }

    /**
     * The observer is given this instance at construction; extra holds the state whose record the
     * getters and setters change.
     */
    public TaggedHandler(textstate.StateHolder stateHolder) {
        this.id = 26;
        this.extra = stateHolder;
        this.tag = new snapshot.StateObserver(8, this);
    }

    /**
     * Used by the attribute getters; recycleAttributes must come after them.
     */
    public TaggedHandler(Context context, TypedArray typedArray) {
        this.id = 21;
        this.tag = context;
        this.value = typedArray;
    }

    public TaggedHandler(Runnable runnable) {
        this.id = 14;
        this.value = new CopyOnWriteArrayList();
        this.extra = new HashMap();
        this.tag = runnable;
    }

    /**
     * Only the registry is stored; tag and value stay null, so registerListener does nothing until
     * both are assigned.
     */
    public TaggedHandler(subscriptions.SubscriberRegistry registry, com.bumptech.glide.g_2 glideHelper) {
        this.id = 17;
        this.extra = registry;
    }

    /**
     * Keeps the application context rather than the given one, so the instance does not hold on to
     * a shorter-lived context.
     */
    public TaggedHandler(Context context) {
        this.id = 23;
        this.tag = context.getApplicationContext();
        this.value = defaults.DefaultSettings.shared;
        this.extra = new defaults.SettingsStore();
    }

    /**
     * Each code-point array in the set is run through the matcher once, limited to one match and
     * with glyph checks skipped; an empty set skips this step.
     */
    public TaggedHandler(ls lsVar, emojiconfig.SpanFactory spanFactory, emoji.PaintGlyphChecker glyphChecker, Set set) {
        this.id = 1;
        this.tag = spanFactory;
        this.value = lsVar;
        this.extra = glyphChecker;
        if (set.isEmpty()) {
            return;
        }
        for (int[] codePoints : (Set<int[]>) set) {
            String str = new String(codePoints, 0, codePoints.length);
            emoji.EmojiMarker marker = new emoji.EmojiMarker(str, 0);
            processEmojiSequence(str, 0, str.length(), 1, true, marker);
        }
    }

    /**
     * The initial value in extra is what hasCyclicParent compares the state's current value
     * against; the given instance is the parent checked next.
     */
    public TaggedHandler(derivedstate.DerivedState state, TaggedHandler taggedHandler) {
        this.id = 6;
        this.tag = state;
        this.value = taggedHandler;
        this.extra = state.initialValue;
    }

    /**
     * The root is both the reset target and the first current node; the stack starts empty.
     */
    public TaggedHandler(LayoutNode root) {
        this.id = 18;
        this.tag = root;
        this.value = new ArrayList();
        this.extra = root;
    }

    /**
     * Both slots refer to the same shared immutable empty list.
     */
    public TaggedHandler() {
        this.id = 7;
        this.tag = Collections.EMPTY_LIST;
        this.value = this.tag;
    }

    public TaggedHandler(engine.LoadEngine loadEngine, pools.ObjectPool pool, engine.EngineListener listener) {
        this.id = 24;
        this.extra = loadEngine;
        this.value = pool;
        this.tag = listener;
    }

    /**
     * The call in extra supplies the executor, options and stream used by the callback methods;
     * tag keeps the listener.
     */
    public TaggedHandler(rpcclient.ClientCall clientCall, rpc.CallListener listener) {
        this.id = 8;
        this.extra = clientCall;
        this.tag = listener;
    }
}
