/*
 * Groups unrelated helpers behind one abstract class: drag and future-callback hooks for
 * subclasses, a WorkManager enqueue path, and a companion of static utilities. The image path runs
 * pickImage, then saveImage, which first decodes a downsampled bitmap through getThumbnail and
 * only then picks a directory through getSdCardPath or the app's external files dir;
 * extractImageFileName reads back the name that saveImage wrote under "img-user". The Facebook
 * helpers share one cache directory from getInstrumentCacheDir, which readCachedJson,
 * writeCachedJson and deleteCacheFile all resolve on each call. Room helpers pick a coroutine
 * context and connection, and the Compose functions draw a tournament row, its loading skeleton
 * and a pressed-state tracker.
 */
package app.image

import activity.ComponentActivityLike
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.Transactor
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.execSQL
import androidx.work.Logger
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.launchOperation
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.Utility
import com.github.dhaval2404.imagepicker.ImagePicker
import component.ProfileImage
import crash.AppLogger
import effect.shimmer
import errorcode.ErrorCode
import futures.FutureListener
import futures.FutureWaiter
import futures.ResolvableFutureBase
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import label.Label
import mapper.RegistrationMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import placeholder.PlaceholderLine
import skeleton.PlaceholderCircle
import theme.Dimens
import tracking.DbConnection
import zbr.pedro.panotournament.R

/**
 * Subclasses supply the abstract view-drag and future-callback hooks; the open members default to
 * no-ops or 0, so overriding them is optional.
 */
abstract class CoroutineUtil {

    abstract fun clampViewPositionHorizontal(left: Int, child: View): Int

    abstract fun clampViewPositionVertical(top: Int, child: View): Int

    /**
     * Requires the runtime object to be a WorkManagerImpl, because the cast below throws
     * ClassCastException otherwise. The request is wrapped as a one-element continuation, and the
     * enqueue runs on the serial task executor, so a call returns before the work is stored.
     */
    open fun enqueueWork(workRequest: WorkRequest) {
        val requests = listOf(workRequest)
        val workManager = this as WorkManagerImpl
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = WorkContinuationImpl(workManager, requests)
        // A continuation already enqueued is only logged with its ids and left alone, so calling
        // this again for the same continuation doesn't enqueue it twice.
        if (continuation.isEnqueued) {
            Logger.get().warning(
                WorkContinuationImpl.TAG,
                "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")"
            )
            return
        }
        // "EnqueueRunnable_KEEP" is only the trace label passed to the configuration's tracer; the
        // real work is EnqueueRunnable.enqueue on the serial executor.
        launchOperation(
            workManager.configuration.tracer,
            "EnqueueRunnable_KEEP",
            workManager.workTaskExecutor.serialTaskExecutor
        ) { EnqueueRunnable.enqueue(continuation) }
    }

    open fun getItemCount(): Int {
        return 0
    }

    open fun getViewOffset(child: View): Int {
        return 0
    }

    abstract fun onCompare(future: ResolvableFutureBase, expect: Any?, update: Any?): Boolean

    abstract fun onMove(future: ResolvableFutureBase, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    abstract fun onRecordChanged(waiter: FutureWaiter, next: FutureWaiter?)

    open fun onReset() {}

    open fun onSizeChanged(edgeFlags: Int, pointerId: Int) {}

    abstract fun onThreadEvent(waiter: FutureWaiter, thread: Thread?)

    abstract fun onViewDragStateChanged(state: Int)

    open fun onViewBound(activePointerId: Int, capturedChild: View) {}

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun shouldSwipe(
        future: ResolvableFutureBase,
        expect: FutureListener?,
        update: FutureListener?
    ): Boolean

    abstract fun tryCaptureView(
        pointerId: Int,
        child: View
    ): Boolean

    companion object {
        @JvmField
        var sInstance: ImageVector? = null

        @JvmStatic
        fun isFacebookFrame(element: StackTraceElement): Boolean {
            // A frame counts as SDK code when its class sits under either the com.facebook or the
            // com.meta package prefix.
            return element.className.startsWith("com.facebook") ||
                    element.className.startsWith("com.meta")
        }

        @JvmStatic
        fun isFacebookUiCallStack(thread: Thread): Boolean {
            // True as soon as one SDK frame passes; a frame fails only when its class is in the
            // codeless or suggestedevents packages and its method also starts with onClick,
            // onItemClick or onTouch. For example, com.facebook.appevents.codeless.X.onClick
            // fails, but com.facebook.appevents.codeless.X.run passes. An empty or null trace
            // gives false.
            return thread.stackTrace?.any { element: StackTraceElement ->
                isFacebookFrame(element) && (!(element.className.startsWith("com.facebook.appevents.codeless") || element.className.startsWith(
                    "com.facebook.appevents.suggestedevents"
                )) || !(element.methodName.startsWith("onClick") || element.methodName.startsWith(
                    "onItemClick"
                ) || element.methodName.startsWith("onTouch")))
            } == true
        }

        @JvmStatic
        fun saveImage(
            context: Context,
            fileUri: Uri?,
            saveOnSdCard: Boolean,
            fileName: String?,
            previewMode: Boolean
        ): File? {
            Log.d("ImageService", "fileUri : $fileUri")
            // A null fileUri skips everything and returns null with no toast or log entry beyond
            // the debug line above.
            if (fileUri != null) {
                // Each catch below returns, so bitmap is always assigned before the storage code
                // reads it.
                lateinit var bitmap: Bitmap
                // FileNotFoundException is a subclass of IOException, so its catch must come
                // first. Otherwise the more specific error code is never used. A null thumbnail
                // is reported through the IOException clause.
                try {
                    bitmap = getThumbnail(context, fileUri) ?: throw IOException("thumbnail null")
                } catch (e: FileNotFoundException) {
                    val i: ErrorCode = ErrorCode.ERROR_CODE_STORAGE_THUMBMAIL_FILE_NOT_FOUND
                    DbConnection.logError(
                        "ImageService",
                        i,
                        "impossible d'écrire le fichier --> $fileUri, ex : " + e.message
                    )
                    // Each failure branch logs an ErrorCode, shows a toast built from that code
                    // plus the bug-report string, and then returns null: directly here, or by
                    // falling through to the final return in the later branches.
                    Toast.makeText(
                        context,
                        DbConnection.getErrorMessage(i, context.getString(R.string.signaler_bug)),
                        1
                    )
                        .show()
                    e.printStackTrace()
                    AppLogger.getInstance().recordException(e)
                    return null
                } catch (e: IOException) {
                    val i: ErrorCode = ErrorCode.ERROR_CODE_STORAGE_THUMBMAIL_IO
                    DbConnection.logError("ImageService", i, "IOException --> $fileUri, ex : " + e.message)
                    Toast.makeText(
                        context,
                        DbConnection.getErrorMessage(i, context.getString(R.string.signaler_bug)),
                        1
                    )
                        .show()
                    e.printStackTrace()
                    AppLogger.getInstance().recordException(e)
                    return null
                }
                val externalFilesDir: String?
                externalFilesDir = if (saveOnSdCard) {
                    getSdCardPath(context)
                } else {
                    context.getExternalFilesDir(null as String?)?.path
                }
                if (externalFilesDir != null) {
                    val file = File("$externalFilesDir/img-user/")
                    try {
                        // mkdirs returns false when the folder already exists, so isDirectory is
                        // checked too; the error branch is taken only when the path is neither
                        // created nor already a directory.
                        if (file.mkdirs() || file.isDirectory) {
                            // With no name given, a random UUID passed through
                            // RegistrationMapper.formatId gets a ".jpg" suffix.
                            var fileName: String = fileName ?: run {
                                val randomUUID = UUID.randomUUID()
                                val id: String = RegistrationMapper.formatId(randomUUID.toString())
                                "$id.jpg"
                            }
                            // Preview mode gives the file a temporary name and normal mode gives
                            // it the final one, e.g. "p1.jpg" becomes "p1-tmp.jpg" in preview, and
                            // "p1-tmp.jpg" becomes "p1.jpg" otherwise. replace changes every
                            // occurrence in the name.
                            fileName = if (previewMode) fileName.replace(
                                ".jpg",
                                "-tmp.jpg"
                            ) else fileName.replace("-tmp.jpg", ".jpg")
                            val file2 = File(file, fileName)
                            val fileOutputStream = FileOutputStream(file2)
                            // Quality 100 keeps the most JPEG detail; the size is bounded only by
                            // the downsampling done in getThumbnail.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                            DbConnection.logInfo("ImageService", "Sauvegarde OK : " + file2.path)
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            DbConnection.logInfo(
                                "ImageService",
                                "onActivityResult nouvelle image d'un joueur... OK"
                            )
                            // The returned File is the only success signal; any failure path below
                            // ends in the final return null.
                            return file2
                        } else {
                            val i: ErrorCode = ErrorCode.ERROR_CODE_STORAGE_CREATE_DIRECTORY
                            DbConnection.logError(
                                "ImageService",
                                i,
                                "impossible de créer le répertoire --> $file"
                            )
                            Toast.makeText(
                                context,
                                DbConnection.getErrorMessage(i, context.getString(R.string.signaler_bug)),
                                1
                            )
                                .show()
                        }
                    } catch (e: IOException) {
                        val i: ErrorCode = ErrorCode.ERROR_CODE_STORAGE_IO_SAVE_IMAGE_PROFILE
                        DbConnection.logError(
                            "ImageService",
                            i,
                            "erreur lors du flush ou close --> $file, ex : " + e.message
                        )
                        Toast.makeText(
                            context,
                            DbConnection.getErrorMessage(i, context.getString(R.string.signaler_bug)),
                            1
                        )
                            .show()
                        e.printStackTrace()
                        AppLogger.getInstance().recordException(e)
                    } catch (e: Exception) {
                        val i: ErrorCode = ErrorCode.ERROR_CODE_STORAGE_DEFAULT
                        DbConnection.logError(
                            "ImageService",
                            i,
                            "erreur par défaut --> $file, ex : " + e.message
                        )
                        Toast.makeText(
                            context,
                            DbConnection.getErrorMessage(i, context.getString(R.string.signaler_bug)),
                            1
                        )
                            .show()
                        e.printStackTrace()
                        AppLogger.getInstance().recordException(e)
                    }
                } else {
                    val i: ErrorCode = ErrorCode.ERROR_CODE_STORAGE_PATH_NULL
                    DbConnection.logError(
                        "ImageService",
                        i,
                        "path null --> saveOnSdCard : $saveOnSdCard"
                    )
                    Toast.makeText(
                        context,
                        DbConnection.getErrorMessage(i, context.getString(R.string.signaler_bug)),
                        1
                    )
                        .show()
                }
            }
            return null
        }

        @JvmStatic
        fun readCachedJson(name: String): JSONObject? {
            // Any read or parse failure, such as a missing file or malformed JSON, deletes the
            // cache entry so the next read starts clean, and the method returns null.
            val instrumentCacheDir = getInstrumentCacheDir()
            if (instrumentCacheDir != null) {
                val file = File(instrumentCacheDir, name)
                try {
                    return JSONObject(Utility.readStreamToString(FileInputStream(file)))
                } catch (e: Exception) {
                    deleteCacheFile(name)
                }
            }
            return null
        }

        @JvmStatic
        fun writeCachedJson(name: String?, content: String?) {
            val instrumentCacheDir = getInstrumentCacheDir()
            if (instrumentCacheDir != null && name != null && content != null) {
                val file = File(instrumentCacheDir, name)
                try {
                    val fileOutputStream = FileOutputStream(file)
                    fileOutputStream.write(content.toByteArray(Charsets.UTF_8))
                    fileOutputStream.close()
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun dropFtsSyncTriggers(connection: SQLiteConnection) {
            // All trigger names are read, and the statement closed by use, before any DROP runs,
            // so the schema is never changed while the query is still stepping.
            val triggerNames = buildList {
                connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                    while (statement.step()) {
                        add(statement.getText(0))
                    }
                }
            }
            for (triggerName in triggerNames) {
                // Only triggers with the room_fts_content_sync_ prefix are dropped; every other
                // trigger is left in place.
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    connection.execSQL("DROP TRIGGER IF EXISTS $triggerName")
                }
            }
        }

        @JvmStatic
        suspend fun <R> performSuspending(
            db: RoomDatabase,
            block: (Transactor) -> R,
            isReadOnly: Boolean,
            inTransaction: Boolean
        ): R {
            // In compatibility mode, when the database is open and already inside a transaction,
            // the block runs on the caller's context so it reuses that transaction's connection
            // rather than hopping threads.
            if (db.inCompatibilityMode() && db.isOpen && db.inTransaction()) {
                return db.useConnection(isReadOnly) { transactor -> block(transactor) }
            }
            // In every other case the block runs on the context picked by getCoroutineContext.
            val context = getCoroutineContext(db, inTransaction)
            return withContext(context) {
                db.useConnection(isReadOnly) { transactor -> block(transactor) }
            }
        }

        @JvmStatic
        suspend fun getCoroutineContext(db: RoomDatabase, inTransaction: Boolean): CoroutineContext {
            // inTransaction only matters in compatibility mode; otherwise the database scope's
            // context is always returned.
            if (db.inCompatibilityMode()) {
                // a transaction element in the calling context means its context is reused
                if (coroutineContext[TransactionElement] != null) {
                    return coroutineContext
                }
                return if (inTransaction) db.transactionContext else db.coroutineScope.coroutineContext
            }
            return db.coroutineScope.coroutineContext
        }

        @JvmStatic
        fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor {
            // Both assertions run before the query, so a call from the main thread or from inside
            // a suspending transaction throws instead of querying.
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            // The returned Cursor belongs to the caller, who must close it.
            return db.openHelper.writableDatabase.query(sqLiteQuery)
        }

        @JvmStatic
        fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback?) {
            // An empty report array sends nothing and doesn't call the callback.
            if (reports.length() != 0) {
                val params = JSONObject()
                try {
                    // The whole array is sent as one JSON string under key, and each
                    // data-processing option is then copied in as a sibling field. An option with
                    // the same name as key would overwrite it.
                    params.put(key, reports.toString())
                    val dataProcessingOptions = Utility.getDataProcessingOptions()
                    if (dataProcessingOptions != null) {
                        val keys = dataProcessingOptions.keys()
                        while (keys.hasNext()) {
                            val optionKey = keys.next()
                            params.put(optionKey, dataProcessingOptions.get(optionKey))
                        }
                    }
                } catch (e: JSONException) {
                    // A JSONException aborts silently: no request is made and the callback is
                    // never invoked.
                    return
                }
                // Posts asynchronously to the "<applicationId>/instruments" Graph path with a null
                // access token; the callback, possibly null, gets the response.
                GraphRequest.newPostRequest(
                    null,
                    String.format("%s/instruments", FacebookSdk.getApplicationId()),
                    params,
                    callback
                ).executeAsync()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: BufferedReader): String {
            // Reads in 8192-char chunks until read returns -1 and returns the concatenation; the
            // reader is not closed here.
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun roundToIntRect(rect: Rect): IntRect {
            // Each edge is rounded on its own with Math.round, halves going up, e.g. left 1.5
            // becomes 2 and top -1.5 becomes -1, so width and height can change by one.
            return IntRect(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
            )
        }

        @JvmStatic
        fun simpleNameOf(o: Any): Label {
            return Label(o.javaClass.simpleName)
        }

        @JvmStatic
        fun decodeZigZag32(n: Int): Int {
            // Zig-zag decoding maps the unsigned form back to a signed value: even inputs become
            // n/2 and odd inputs become -(n+1)/2. For example, 4 gives 2 xor 0 = 2, and 3 gives 1
            // xor -1 = -2.
            return (n ushr 1) xor -(n and 1)
        }

        @JvmStatic
        fun decodeZigZag64(n: Long): Long {
            // Same mapping for 64-bit values; ushr keeps the top bit from being copied into the
            // result.
            return (n ushr 1) xor -(1L and n)
        }

        @Composable
        @JvmStatic
        fun TournamentItem(name: String, tournamentCount: Int, modifier: Modifier = Modifier, image: String?) {
            // Profile image first, then a column holding the name and a secondary line made of the
            // count and the localized tournament word.
            Row(modifier.fillMaxWidth()) {
                ProfileImage(image)
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingMedium)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(
                        name,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Text(
                        "$tournamentCount ${stringResource(R.string.tournoi)}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun TournamentItemPlaceholder(modifier: Modifier) {
            // Mirrors TournamentItem's layout with fixed sizes, a 56dp circle, an 18dp full-width
            // line and a 130dp by 12dp line, so the list doesn't jump when real rows replace it.
            Row(modifier.fillMaxWidth()) {
                PlaceholderCircle(Modifier.align(Alignment.CenterVertically).size(56.dp))
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = Dimens.paddingMedium)
                        .align(Alignment.CenterVertically)
                ) {
                    PlaceholderLine(Modifier.fillMaxWidth().height(18.dp))
                    PlaceholderLine(Modifier.padding(top = 8.dp).width(130.dp).height(12.dp))
                }
            }
        }

        @Composable
        @JvmStatic
        fun PlaceholderBox(modifier: Modifier, shape: Shape) {
            // The shimmer is clipped to the same shape as the background, and the box has no
            // content of its own.
            Box(modifier.background(MaterialTheme.colorScheme.surfaceContainerLow, shape).shimmer(shape)) {
            }
        }

        @Composable
        @JvmStatic
        fun collectIsPressedAsState(interactionSource: InteractionSource): MutableState<Boolean> {
            // The state is remembered without a key, so it survives recomposition and keeps its
            // last value when interactionSource changes, until the new source emits.
            val isPressed = remember { mutableStateOf(false) }
            // Keyed on interactionSource, so a new source cancels the old collector and starts one
            // with an empty press list.
            LaunchedEffect(interactionSource) {
                // Every open press is tracked, so two overlapping presses keep the state true
                // until both are released or cancelled. Release and Cancel remove the Press they
                // refer to.
                val pressInteractions = mutableListOf<PressInteraction.Press>()
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressInteractions.add(interaction)
                        is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                        is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
                    }
                    isPressed.value = pressInteractions.isNotEmpty()
                }
            }
            return isPressed
        }

        @JvmStatic
        fun getCupDrawable(context: Context?, rank: Int): Drawable? {
            // Ranks map to drawables as 1 to cup3, 2 to cup1, 3 to cup2 and 4 to cup4; every other
            // rank, including 0 and negatives, also gets cup3. A null context throws at the !! in
            // every branch.
            return when (rank) {
                1 -> context!!.getDrawable(R.drawable.cup3)
                2 -> context!!.getDrawable(R.drawable.cup1)
                3 -> context!!.getDrawable(R.drawable.cup2)
                4 -> context!!.getDrawable(R.drawable.cup4)
                else -> context!!.getDrawable(R.drawable.cup3)
            }
        }

        @JvmStatic
        fun getInstrumentCacheDir(): File? {
            // The folder is "instrument" under the app cache dir taken from FacebookSdk's
            // application context. It is resolved on every call, and null is returned only when it
            // neither exists nor can be created.
            val instrumentDir = File(FacebookSdk.getApplicationContext().cacheDir, "instrument")
            if (instrumentDir.exists() || instrumentDir.mkdirs()) {
                return instrumentDir
            }
            return null
        }

        @JvmStatic
        fun deleteCacheFile(name: String?) {
            val instrumentCacheDir =
                getInstrumentCacheDir()
            if (instrumentCacheDir != null && name != null) {
                // The boolean from delete is ignored, so a missing file is not reported.
                File(instrumentCacheDir, name).delete()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getThumbnail(context: Context, fileUri: Uri): Bitmap? {
            // A null stream from the resolver throws at !!, while FileNotFoundException from
            // openInputStream propagates to saveImage's matching catch.
            val inputStream: InputStream = context.contentResolver.openInputStream(fileUri)!!
            val onlyBoundsOptions = BitmapFactory.Options()
            // This first decode only reads dimensions and allocates no pixels; outWidth and
            // outHeight stay -1 when the stream is not a decodable image, which makes the method
            // return null.
            onlyBoundsOptions.inJustDecodeBounds = true
            onlyBoundsOptions.inDither = true
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(inputStream, null, onlyBoundsOptions)
            inputStream.close()
            if (onlyBoundsOptions.outWidth != -1 && onlyBoundsOptions.outHeight != -1) {
                AppLogger.getInstance()
                    .log("D/ImageService: [getThumbnail] height : " + onlyBoundsOptions.outHeight + ", width : " + onlyBoundsOptions.outWidth)

                // The longer side decides the downsampling, so a 3000 by 1000 image uses 3000.
                val originalSize =
                    if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight else onlyBoundsOptions.outWidth
                AppLogger.getInstance()
                    .log("D/ImageService: [getThumbnail] Original Size : $originalSize")
                Log.d("ImageService", "Original Size : $originalSize")

                // Réduction de la taille au-delà de 2000 px
                val ratio: Double =
                    if (originalSize > 2000) (originalSize / 2000).toDouble() else 1.0
                val bitmapOptions = BitmapFactory.Options()
                val k = Integer.highestOneBit(Math.floor(ratio).toInt())
                bitmapOptions.inSampleSize = if (k == 0) 1 else k
                bitmapOptions.inDither = true
                bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                // The first stream was consumed by the bounds pass, so the content is opened again
                // for the real decode.
                val inputStream2: InputStream = context.contentResolver.openInputStream(fileUri)!!
                val resizedBitmap = BitmapFactory.decodeStream(inputStream2, null, bitmapOptions)
                inputStream2.close()
                return resizedBitmap
            }
            return null
        }

        @JvmStatic
        fun getSdCardPath(context: Context): String? {
            // Entries can be null for volumes that are not currently available, which the loop
            // skips.
            val dirs = context.getExternalFilesDirs(null as String?)
            val length = dirs.size
            var i = 0
            while (i < length) {
                val file = dirs[i]
                // The first non-null directory whose path lacks "emulated" is taken. If none
                // qualifies, the result is null.
                if (file == null || file.absolutePath.contains("emulated")) {
                    i++
                } else {
                    return dirs[i].absolutePath
                }
            }
            return null
        }

        @JvmStatic
        fun extractImageFileName(fullPath: String?): String? {
            if (fullPath != null && !fullPath.isEmpty()) {
                // The greedy .* makes the match anchor on the last "/img-user/" in the path, and
                // everything after it is returned, e.g. "/a/img-user/p1.jpg" gives "p1.jpg". The
                // loop returns on the first match, and a path without the folder gives null.
                val matcher: Matcher = Pattern.compile(".*/img-user/(.*)").matcher(fullPath)
                while (matcher.find()) {
                    return matcher.group(1)
                }
            }
            return null
        }

        @JvmStatic
        fun pickImage(activity: ComponentActivityLike) {
            // Configures a square crop, a compress value of 512 and a 1080 by 1080 result cap, and
            // saves into the activity's "ImagePicker" external files folder before start launches
            // the picker.
            val imagePickerConfig = ImagePicker.with(activity)
            imagePickerConfig.crop(1.0f, 1.0f)
            imagePickerConfig.compress(512)
            imagePickerConfig.maxResultSize(1080, 1080)
            // getExternalFilesDir can return null when external storage is unavailable, and the !!
            // then throws before the picker starts.
            imagePickerConfig.saveDir(activity.getExternalFilesDir("ImagePicker")!!)
            imagePickerConfig.start()
        }
    }
}
