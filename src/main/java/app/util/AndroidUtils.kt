/*
 * Gathers unrelated platform helpers behind an abstract ClientBuilder base: instances only forward
 * createClient to buildClient, which a subclass must override, and everything else is a static
 * function in the companion. Three of these functions (drawCanvas, composeSurface and
 * rememberBackHandler) are composable bodies. Each opens a restart group, works out dirty bits for
 * its arguments, then either runs or skips, and closes the group by storing a restart object that
 * can replay the call. The other helpers walk composition slot tables, size bitmaps, choose a
 * cache directory, probe platform APIs by reflection and convert configs between their mutable and
 * immutable forms. The reflection helpers cache the members they look up in companion fields.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner
import app.activity.BackDispatcherLocals
import app.activity.BackHandlerRestart
import app.activity.EnableCallbackTask
import app.activity.ScopedBackCallback
import app.animation.SplineDecays
import app.autofill.AndroidContentType
import app.autofill.AutofillType
import app.backpress.BackDispatcherOwner
import app.client.ClientBuilder
import app.collections.EmptyItems
import app.data.MutableConfig
import app.data.NamedRecord
import app.foundation.CanvasRestart
import app.foundation.OverscrollHandler
import app.foundation.Overscrolls
import app.functions.BinaryCallback
import app.functions.UnaryCallback
import app.geometry.Bounds
import app.gestures.DecayFling
import app.gestures.FlingHandler
import app.gestures.LifecycleBinding
import app.gms.ApiClient
import app.gms.ConnectedListener
import app.gms.ConnectionFailureListener
import app.lang.UnitValue
import app.layout.Arrangements
import app.layout.ContentPadding
import app.layout.FixedPadding
import app.layout.Spacers
import app.layout.VerticalArrangement
import app.lazylist.LazyColumnRestart
import app.lazylist.ListState
import app.lazylist.ListStates
import app.log.Logs
import app.model.ImmutableConfig
import app.primitives.SourceEntry
import app.runtime.ComposerSentinels
import app.runtime.ContextHolder
import app.runtime.Effects
import app.runtime.GroupComposer
import app.runtime.GroupKeys
import app.runtime.ParentContext
import app.runtime.ScopeHolder
import app.runtime.SlotAnchor
import app.runtime.SlotEditor
import app.runtime.SlotScanner
import app.settings.ClientConfig
import app.slots.SlotTraceBuilder
import app.trace.FrameCollector
import app.tracing.TraceApi29
import app.ui.Alignments
import app.ui.HorizontalAlignment
import app.ui.UiModifier
import app.view.ViewParents
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import zbr.pedro.panotournament.R

/**
 * Subclasses must implement recordEvent, and they must also override buildClient for createClient
 * to return a client.
 */
abstract class AndroidUtils : ClientBuilder {

    open fun createClient(
        context: Context?,
        looper: Looper?,
        config: ClientConfig?,
        options: Any?,
        connected: ConnectedListener?,
        failed: ConnectionFailureListener?
    ): ApiClient {
        // Both listeners are cast to the o_2 listener type before delegating. A listener of any
        // other type makes this throw ClassCastException, while a null listener passes through as
        // null.
        return buildClient(
            context,
            looper,
            config,
            options,
            connected as com.google.android.gms.common.api.internal.o_2?,
            failed as com.google.android.gms.common.api.internal.o_2?
        )
    }

    open fun buildClient(
        context: Context?,
        looper: Looper?,
        config: ClientConfig?,
        options: Any?,
        connected: com.google.android.gms.common.api.internal.o_2?,
        failed: com.google.android.gms.common.api.internal.o_2?
    ): ApiClient {
        // The base version always throws, so a subclass that does not override it cannot create
        // clients.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    abstract fun recordEvent(value: String?)

    companion object {
        /**
         * Value of the hidden Trace.TRACE_TAG_APP, looked up by reflection.
         */
        @JvmField
        var traceTagApp: Long = 0

        // Cached handle for Trace.isTagEnabled, null until isTracingEnabled first succeeds below
        // API 29. It is set after traceTagApp, so a non-null value also means traceTagApp has been
        // loaded.
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var getTraceTagMethod: Method? = null

        @JvmField
        var setTraceEnabledMethod: Method? = null

        // Change and default flags below follow the Compose compiler's bit layout.
        @JvmStatic
        fun drawCanvas(modifier: UiModifier, onDraw: UnaryCallback, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-932836462)
            // modifier is recorded as 4 when changed and 2 when unchanged, onDraw as 32 or 16, and
            // the caller's own changed bits are merged in.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or
                    (if (composer.changedInstance(onDraw)) 32 else 16)
            // The mask 0x13 keeps the force bit and the two "unchanged" bits. The result equals 18
            // only when exactly 2 and 16 are set, that is when both arguments reported unchanged
            // and nothing was forced, so the body runs whenever either argument may have changed.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Spacers.spacer(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            } else {
                composer.skipToGroupEnd()
            }
            // When a restart scope exists, it receives a CanvasRestart holding the original
            // arguments and changed value, so this call can be replayed on its own.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = CanvasRestart(changed, 0, modifier, onDraw)
            }
        }

        @JvmStatic
        fun wrapSingleHint(s: String): AndroidContentType {
            // Wraps one hint in a one-element set; contentHintsOf turns such a set back into an
            // array.
            return AndroidContentType(setOf(s))
        }

        @JvmStatic
        fun composeSurface(
            changed: Int,
            defaults: Int,
            overscroll: OverscrollHandler?,
            composer: GroupComposer,
            flingBehavior: FlingHandler?,
            verticalArrangement: VerticalArrangement?,
            contentPadding: ContentPadding?,
            state: ListState?,
            horizontalAlignment: HorizontalAlignment?,
            modifier: UiModifier,
            content: UnaryCallback,
            userScrollEnabled: Boolean
        ) {
            composer.startRestartGroup(53695811)
            // For modifier (mask 6 in changed), the composer is asked, giving 4 or 2, only when
            // the caller supplied no bits for it; otherwise the caller's bits are used as they
            // are.
            val modifierBits = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            var listState = state
            // Bit 2 of defaults means state was omitted. It is then marked unchanged (16) without
            // a comparison, because a state from ListStates.remember replaces it in the defaults
            // block.
            val stateBits = if ((defaults and 2) == 0) {
                if (composer.changed(state)) 32 else 16
            } else {
                16
            }
            // 0xd80 is merged in unconditionally, so the fields it covers are never compared here;
            // the same holds for 0x2c80000 further down.
            var dirty = modifierBits or stateBits or 0xd80
            var arrangement = verticalArrangement
            // Arrangement uses mask 0x6000 in changed and bit 0x10 in defaults, and an omitted
            // arrangement counts as unchanged (8192).
            if ((changed and 0x6000) == 0) {
                val arrangementBits = if ((defaults and 0x10) == 0) {
                    if (composer.changed(verticalArrangement)) 16384 else 8192
                } else {
                    8192
                }
                dirty = dirty or arrangementBits
            }
            val alignmentDefault = defaults and 0x20
            var alignment = horizontalAlignment
            // An omitted alignment gets 0x30000 directly. A supplied one is compared only when the
            // caller gave no bits for it.
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(horizontalAlignment)) 131072 else 65536)
            }
            dirty = dirty or 0x2c80000
            if ((0x30000000 and changed) == 0) {
                // content is compared by instance, so a lambda that is recreated on every pass
                // always counts as changed.
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            var overscrollEffect: OverscrollHandler?
            var fling: FlingHandler?
            var padding: ContentPadding?
            var scrollEnabled = userScrollEnabled
            // 0x12492493 keeps the force bit plus one "unchanged" bit per parameter. The body is
            // skipped only when the masked value equals 0x12492492 (306783378), meaning every
            // parameter reported unchanged and nothing was forced.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                val flags: Int
                // If the lowest bit of changed is set and the defaults are still valid, the
                // defaults were resolved on an earlier pass. The default block is then skipped and
                // the passed values are kept.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 2) != 0) {
                        dirty = dirty and 0x70.inv()
                    }
                    // The 0x70 and 0xe000 masks clear the bits for state and arrangement when
                    // those were defaulted, and 0xf1c7ffff clears further fields before flags is
                    // forwarded.
                    flags = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0xf1c7ffff.toInt()
                    overscrollEffect = overscroll
                    fling = flingBehavior
                    padding = contentPadding
                } else {
                    if ((defaults and 2) != 0) {
                        listState = ListStates.remember(composer)
                        dirty = dirty and 0x70.inv()
                    }
                    val zero = 0f
                    val noPadding = FixedPadding(zero, zero, zero, zero)
                    if ((defaults and 0x10) != 0) {
                        arrangement = Arrangements.defaultVertical
                        dirty = dirty and 0xe000.inv()
                    }
                    alignment = if (alignmentDefault != 0) Alignments.defaultHorizontal else alignment
                    val decay = SplineDecays.remember(composer)
                    val decayChanged = composer.changed(decay)
                    // The fling is cached in the next remembered slot and rebuilt only when the
                    // decay object changed or the slot is still empty. A stable decay therefore
                    // yields the same DecayFling instance on every pass.
                    var remembered = composer.rememberedValue()
                    if (decayChanged || remembered === ComposerSentinels.empty) {
                        remembered = DecayFling(decay)
                        composer.updateRememberedValue(remembered)
                    }
                    val defaultFling = remembered as DecayFling
                    overscrollEffect = Overscrolls.remember(composer)
                    flags = dirty and 0xf1c7ffff.toInt()
                    fling = defaultFling
                    padding = noPadding
                    scrollEnabled = true
                }
                composer.endDefaults()
                // The two flag words for a_2.a are rebuilt from flags by masking, shifting by 12
                // and 18, and or-ing in constant bits. The argument order below must stay in step
                // with those bit positions.
                android.support.v4.media.session.a_2.a(
                    (flags and 0xe) or 0x6000 or (flags and 0x70) or 0x180d80 or ((flags shl 12) and 0x70000000),
                    ((flags shr 12) and 0xe) or ((flags shr 18) and 0x1c00),
                    overscrollEffect,
                    composer,
                    fling,
                    arrangement,
                    padding,
                    listState,
                    alignment,
                    modifier,
                    content,
                    scrollEnabled
                )
            } else {
                // On a skip, the given overscroll, fling and padding are kept so the restart
                // object below still receives values.
                composer.skipToGroupEnd()
                overscrollEffect = overscroll
                fling = flingBehavior
                padding = contentPadding
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart object captures the values resolved in this pass together with the
                // original changed and defaults, so a replay goes through the same default
                // handling.
                restartScope.updateBlock = LazyColumnRestart(
                    modifier,
                    listState,
                    padding,
                    arrangement,
                    alignment,
                    fling,
                    scrollEnabled,
                    overscrollEffect,
                    content,
                    changed,
                    defaults
                )
            }
        }

        @JvmStatic
        fun rememberBackHandler(
            enabled: Boolean,
            onBack: BinaryCallback,
            composer: GroupComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-642000585)
            // enabled is recorded as 4 when changed and 2 when unchanged, and onBack as 32 or 16.
            // The whole body is skipped only when both are unchanged and the composer is skipping.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // currentOnBack.value is read again on every pass, so the ScopedBackCallback,
                // which is created only once, can be pointed at the newest onBack.
                val currentOnBack = Effects.rememberUpdated(onBack, composer)
                // Remembered slots are read in a fixed order: scope holder, callback, sync marker,
                // effect, binding. The composer hands them out by position, so adding or
                // reordering a read here shifts every later slot.
                var holder = composer.rememberedValue()
                val empty = ComposerSentinels.empty
                if (holder === empty) {
                    val created = ScopeHolder(Effects.newCoroutineScope(composer))
                    composer.updateRememberedValue(created)
                    holder = created
                }
                val scope = (holder as ScopeHolder).scope
                var callbackValue = composer.rememberedValue()
                if (callbackValue === empty) {
                    val latest = currentOnBack.value as BinaryCallback
                    // The callback starts with the first enabled value; later changes of enabled
                    // reach it through the EnableCallbackTask effect below.
                    val created = ScopedBackCallback(enabled)
                    callbackValue = created
                    created.scope = scope
                    created.onBack = latest
                    composer.updateRememberedValue(callbackValue)
                }
                val callback = callbackValue as ScopedBackCallback
                // When onBack or the scope changes, both are copied onto the existing callback.
                // The stored UnitValue only marks that slot as filled.
                val callbackChanged = composer.changed(currentOnBack.value as BinaryCallback) or composer.changed(scope)
                val syncMarker = composer.rememberedValue()
                if (callbackChanged || syncMarker === empty) {
                    callback.onBack = currentOnBack.value as BinaryCallback
                    callback.scope = scope
                    composer.updateRememberedValue(UnitValue.instance)
                }
                // (dirty and 0xe) == 4 means enabled changed. In that case, or when the callback
                // instance differs, a new EnableCallbackTask is built for the current value.
                val effectChanged = ((dirty and 0xe) == 4) or composer.changedInstance(callback)
                var effect = composer.rememberedValue()
                var ownerContext: Context? = null
                if (effectChanged || effect === empty) {
                    effect = EnableCallbackTask(callback, enabled, null)
                    composer.updateRememberedValue(effect)
                }
                Effects.launchedEffect(composer, enabled, effect as BinaryCallback)
                // The dispatcher owner is looked up first from BackDispatcherLocals.owner, then
                // from view-tree tags, then along the context wrapper chain. The first non-null
                // result wins.
                var owner = composer.consume(BackDispatcherLocals.owner) as BackDispatcherOwner?
                if (owner == null) {
                    // Each branch opens a replace group with its own key and closes it, so
                    // switching branches between passes replaces that part of the slot table
                    // instead of reusing it.
                    composer.startReplaceGroup(544166745)
                    // Walk up the view tree looking for a tagged dispatcher owner.
                    var view: View? = composer.consume(LocalView) as View
                    // The loop stops at the first view whose tag is a BackDispatcherOwner, or with
                    // null once the parent chain reaches something that is not a View. Either way
                    // the replace group is closed exactly once before the break.
                    while (true) {
                        if (view != null) {
                            val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                            owner = if (tag is BackDispatcherOwner) tag else null
                            if (owner == null) {
                                val parent: ViewParent? = ViewParents.parentOf(view)
                                view = if (parent is View) parent else null
                                continue
                            }
                        } else {
                            owner = null
                        }
                        composer.endGroup(false)
                        break
                    }
                } else {
                    composer.startReplaceGroup(544164296)
                    composer.endGroup(false)
                }
                if (owner == null) {
                    composer.startReplaceGroup(544168748)
                    // Fall back to the first context in the wrapper chain that owns a dispatcher.
                    var candidate: Context? = composer.consume(LocalContext) as Context?
                    while (candidate is ContextWrapper) {
                        if (candidate is BackDispatcherOwner) {
                            ownerContext = candidate
                            break
                        }
                        candidate = candidate.baseContext
                    }
                    owner = ownerContext as BackDispatcherOwner?
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(544164377)
                    composer.endGroup(false)
                }
                // Reaching this point with no owner from all three sources is treated as a hard
                // error.
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher = owner.dispatcher()
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner?
                val keysChanged = composer.changedInstance(dispatcher) or composer.changedInstance(lifecycleOwner) or
                        composer.changedInstance(callback)
                var binding = composer.rememberedValue()
                if (keysChanged || binding === empty) {
                    binding = LifecycleBinding(dispatcher, lifecycleOwner, callback, 3)
                    composer.updateRememberedValue(binding)
                }
                Effects.disposableEffect(lifecycleOwner, dispatcher, binding as UnaryCallback, composer)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = BackHandlerRestart(enabled, onBack, changed)
            }
        }

        /**
         * Collects the group info and slot value of [group] and each of its parents.
         */
        @JvmStatic
        fun collectLayoutKeys(
            writer: SlotEditor,
            dataOffset: Int?,
            group: Int,
            parentGroup: Int?
        ): List<*> {
            var value: Any? = dataOffset
            // A closed or empty writer yields EmptyItems.instance without any walk.
            if (!writer.closed && writer.size() != 0) {
                val collector: FrameCollector = SlotTraceBuilder(writer)
                var index = group
                var parent: Int
                // The starting parent is taken from the caller if given, otherwise from
                // writer.parentIndex. If that is negative, it is computed from the groups array.
                if (parentGroup != null) {
                    parent = parentGroup
                } else {
                    parent = writer.parentIndex
                    if (parent < 0) {
                        parent = writer.parentOf(index, writer.groups)
                    }
                }
                if (dataOffset == null) {
                    // Without dataOffset, the first value is the distance from the start of this
                    // group's data to the current slot, plus the group's source entry offset (0 if
                    // there is none). For example, currentSlot 12, data start 9 and offset 2 give
                    // 5.
                    val slotOffset = writer.currentSlot - writer.dataIndexOf(writer.groupAddress(index), writer.groups)
                    val sourceInfos = writer.sourceInfos
                    val entry = if (sourceInfos != null) sourceInfos.get(index) as SourceEntry? else null
                    val extra = if (entry != null) entry.offset else 0
                    value = slotOffset + extra
                }
                // Each step records the group with value, then makes value that group's anchor and
                // moves to the parent. For group 7 under 3 under the root, the walk records (info
                // 7, offset) and then (info 3, anchor of 7), and stops once index becomes
                // negative.
                while (index >= 0) {
                    collector.add(writer.groupInfoAt(index), value)
                    value = writer.anchorOf(index)
                    if (parent >= 0) {
                        val next = writer.parentOf(parent, writer.groups)
                        index = parent
                        parent = next
                        continue
                    }
                    index = parent
                }
                return collector.frames as ArrayList<*>
            }
            return EmptyItems.instance
        }

        /**
         * Returns `true` if the rectangle contains the point at (x, y) and `false` otherwise.
         *
         * It is inclusive of the bounding edges of the rectangle.
         */
        @JvmStatic
        fun rectContainsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
            // All four edges count as inside: with left 0 and right 10, x = 10 passes while x =
            // 10.01 does not.
            return x >= bounds.left && x <= bounds.right &&
                    y >= bounds.top && y <= bounds.bottom
        }

        @JvmStatic
        fun findByName(name: String?, list: List<*>): NamedRecord? {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // Names are compared by reference (===), so an equal but distinct String does not
                // match, while a null name matches a record whose name is null. Any item that is
                // not a NamedRecord throws ClassCastException.
                if ((item as NamedRecord).name === name) {
                    return item
                }
            }
            return null
        }

        /**
         * Finds the group in [start, end) whose context holder refers to [context], searching nested groups too.
         */
        @JvmStatic
        fun findFirstTag(reader: SlotScanner, context: ParentContext?, start: Int, end: Int): Int? {
            val groups = reader.groups
            var index = start
            while (true) {
                var holder: ContextHolder? = null
                // Reaching end with no match returns null, both for the top-level call and for
                // each recursive sub-range.
                if (index >= end) {
                    return null
                }
                // groups stores five ints per group. The int at offset 3 of a record is added to
                // index to give groupEnd, where the next sibling starts and where the scan
                // resumes.
                val groupEnd = groups[index * 5 + 3] + index
                // A group matches only if it has an object key, its key is 206, that object key is
                // GroupKeys.referenceObjectKey, and its first slot is a ContextHolder whose
                // context equals the one sought.
                if (reader.hasObjectKey(index) && reader.groupKey(index) == 206 &&
                    reader.objectKeyOf(index, groups) == GroupKeys.referenceObjectKey
                ) {
                    val slot = reader.groupSlot(index, 0)
                    if (slot is ContextHolder) {
                        holder = slot
                    }
                    if (holder != null && holder.context.equals(context)) {
                        return index
                    }
                }
                // Only groups with marks are searched inside, by recursing over index + 1 up to
                // groupEnd; groups without marks are skipped whole.
                if (reader.hasMarks(index)) {
                    index++
                    val result = findFirstTag(reader, context, index, groupEnd)
                    if (result != null) {
                        return result
                    }
                }
                index = groupEnd
            }
        }

        @JvmStatic
        fun bitmapByteSize(bitmap: Bitmap): Int {
            // A recycled bitmap cannot be sized, so the width, height and config are put into the
            // exception message.
            if (bitmap.isRecycled) {
                val message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.width + " x " +
                        bitmap.height + "] + " + bitmap.config
                throw IllegalStateException(message)
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // If allocationByteCount throws, the size is width × height × bytes per pixel: 1
                // for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 from API 26, and 4
                // otherwise. For example, 100×50 in RGB_565 gives 10000.
                val width = bitmap.width
                val pixels = bitmap.height * width
                val config = bitmap.config
                pixels * when {
                    config == Bitmap.Config.ALPHA_8 -> 1
                    config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
                    // The API check comes first, so RGBA_F16 is only referenced on API 26 or
                    // higher.
                    Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
            }
        }

        @JvmStatic
        fun getCacheDirectory(context: Context, preferExternal: Boolean): File {
            // The empty default fails the "mounted" comparison below, so if the state cannot be
            // read the internal cache is used.
            var externalState: String? = ""
            try {
                externalState = Environment.getExternalStorageState()
            } catch (e: NullPointerException) {
                // Storage state unavailable; the internal cache is used instead.
            } catch (e: IncompatibleClassChangeError) {
                // Storage state unavailable; the internal cache is used instead.
            }
            var cacheDir: File?
            if (preferExternal && "mounted" == externalState &&
                context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0
            ) {
                val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
                cacheDir = File(File(dataDir, context.packageName), "cache")
                // .nomedia is written only when the directory has just been created, and a failure
                // to write it still keeps that directory. A failed mkdirs instead drops to the
                // internal cache.
                if (!cacheDir.exists()) {
                    if (cacheDir.mkdirs()) {
                        try {
                            File(cacheDir, ".nomedia").createNewFile()
                        } catch (e: IOException) {
                            Logs.log(4, null, "Can't create \".nomedia\" file in application external cache directory")
                        }
                    } else {
                        Logs.log(5, null, "Unable to create external cache directory")
                        cacheDir = null
                    }
                }
            } else {
                cacheDir = null
            }
            if (cacheDir == null) {
                cacheDir = context.cacheDir
            }
            // If the context has no cache directory either, a path is built from the package name
            // as a last resort, so the result is never null.
            if (cacheDir == null) {
                val path = "/data/data/" + context.packageName + "/cache/"
                Logs.log(5, null, "Can't define system cache directory! '%s' will be used.", path)
                cacheDir = File(path)
            }
            return cacheDir
        }

        @JvmStatic
        fun contentHintsOf(contentType: AutofillType?): Array<String> {
            // Any AutofillType that is not an AndroidContentType throws ClassCastException here.
            return (contentType as AndroidContentType).contentHints.toTypedArray()
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                // The static getter is invoked with a null receiver. Any Throwable, including a
                // missing class on platforms without EmojiConsistency, yields the empty set.
                val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null)
                if (result == null) {
                    Collections.EMPTY_SET
                } else {
                    val patterns = result as Set<*>
                    val iterator = patterns.iterator()
                    // Only a set made up entirely of int arrays is accepted.
                    while (iterator.hasNext()) {
                        if (iterator.next() !is IntArray) {
                            return Collections.EMPTY_SET
                        }
                    }
                    patterns
                }
            } catch (t: Throwable) {
                // Ignore all exceptions
                Collections.EMPTY_SET
            }
        }

        @JvmStatic
        fun logReflectionError(methodName: String, e: Exception) {
            // For an InvocationTargetException this does not log: it rethrows the cause, unwrapped
            // if it is a RuntimeException and wrapped otherwise. A failure inside the invoked
            // method therefore reaches the caller instead of becoming false.
            if (e is InvocationTargetException) {
                val cause: Throwable? = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", e)
        }

        /**
         * Whether tracing is enabled.
         */
        @JvmStatic
        fun isTracingEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            return try {
                // The field and method are looked up only on the first call. If getField succeeds
                // but getMethod fails, both lookups are repeated on the next call.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                logReflectionError("isTagEnabled", e)
                false
            }
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            // The API check is evaluated first, so Bitmap.Config.HARDWARE is only referenced on
            // API 26 or higher.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        /**
         * Swaps two list items specified by their indices.
         *
         * @param first First item index.
         * @param second Second item index.
         */
        @JvmStatic
        fun swap(first: Int, second: Int, list: MutableList<Any?>) {
            // Both elements are read before either write, so equal indices leave the list
            // unchanged. An index out of range throws before anything is written.
            val tmp = list[second]
            list[second] = list[first]
            list[first] = tmp
        }

        /**
         * Copies this config into a new [MutableConfig]; missing numbers keep the defaults.
         */
        @JvmStatic
        fun ImmutableConfig.copyToMutableConfig(): MutableConfig {
            val config = MutableConfig()
            config.birthDate = birthDate
            config.isSubscribed = isSubscribed
            // Each nullable number is copied only when present and is converted with toLong or
            // toInt to fit the MutableConfig field; non-null fields are copied directly.
            subscribedOnDate?.let { config.subscribedOnDate = it.toLong() }
            config.isPurchasedOnDate = isPurchasedOnDate
            giftCardBalanceInCents?.let { config.giftCardBalanceInCents = it.toInt() }
            config.lastLoginDate = lastLoginDate
            config.loginCount = loginCount
            age?.let { config.age = it.toInt() }
            isWearingGlassesBoolean?.let { config.isWearingGlassesBoolean = it.toInt() }
            config.contactNumber = contactNumber
            config.addressAndState = addressAndState
            config.isLoggedIn = isLoggedIn
            workbooksComputed?.let { config.workbooksComputed = it.toLong() }
            imageLabelInt?.let { config.imageLabelInt = it.toLong() }
            workbooksInFolder?.let { config.workbooksInFolder = it.toInt() }
            originalTheme?.let { config.originalTheme = it.toInt() }
            isRetaking?.let { config.isRetaking = it.toInt() }
            config.assessmentMessage = assessmentMessage
            passScore?.let { config.passScore = it.toLong() }
            worksSung?.let { config.worksSung = it.toLong() }
            return config
        }

        /**
         * Creates an [ImmutableConfig] from this [MutableConfig].
         */
        @JvmStatic
        fun MutableConfig.toImmutableConfig(): ImmutableConfig {
            // Arguments are positional and must follow the constructor's parameter order. Swapping
            // two fields of the same type would still compile.
            return ImmutableConfig(
                birthDate,
                isSubscribed,
                subscribedOnDate,
                isPurchasedOnDate,
                giftCardBalanceInCents,
                lastLoginDate,
                loginCount,
                age,
                isWearingGlassesBoolean,
                contactNumber,
                addressAndState,
                isLoggedIn,
                workbooksComputed,
                imageLabelInt,
                workbooksInFolder,
                originalTheme,
                isRetaking,
                assessmentMessage,
                passScore,
                worksSung
            )
        }

        /**
         * Collects the group info of [group] and each of its parents, each paired with the anchor of
         * the group below it; the first entry is paired with [dataOffset].
         */
        @JvmStatic
        fun collectParentChain(
            reader: SlotScanner,
            group: Int,
            dataOffset: Int?
        ): ArrayList<*> {
            var value: Any? = dataOffset
            val collector: FrameCollector = SlotTraceBuilder(reader)
            var index = group
            // anchor trails one step behind index, so each parent is paired with the anchor of the
            // child just recorded. For group 4 under 1 under the root, this gives (info 4,
            // dataOffset) and then (info 1, anchor of 4).
            var parent = reader.parentOf(index)
            var anchor: SlotAnchor = reader.anchorAt(index)
            while (index >= 0) {
                collector.add(reader.table.groupInfoAt(index), value)
                if (parent >= 0) {
                    val parentAnchor = reader.anchorAt(parent)
                    val nextParent = reader.parentOf(parent)
                    val previous = anchor
                    anchor = parentAnchor
                    index = parent
                    parent = nextParent
                    value = previous
                    continue
                }
                index = parent
                value = anchor
            }
            return collector.frames as ArrayList<*>
        }

        @JvmStatic
        fun truncateToMax(string: String): String {
            // Strings longer than 127 characters are cut to their first 127, so a 200-character
            // string returns characters 0 to 126.
            return if (string.length <= 127) string else string.substring(0, 127)
        }

        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            // Byte is signed, so 0xBF becomes -65 and the test passes for 0x00–0x7F and 0xC0–0xFF.
            // It fails only for 0x80–0xBF, the UTF-8 continuation range; for example, 0x41 gives
            // true and 0x80 (-128) gives false.
            return value > 0xBF.toByte()
        }
    }
}
