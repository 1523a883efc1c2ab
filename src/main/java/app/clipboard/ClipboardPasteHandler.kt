/*
 * Applies a cut or a paste to the host's editor state, chosen by the action code passed in at
 * construction. Both paths rebuild the whole text from the pieces returned as before and after,
 * with the pasted text placed between them when pasting. Each then submits one edit command with a
 * collapsed cursor, resets the host state to o0.g0_2.None and marks the session handled. Pasting
 * reads the first clipboard item and, when it is a Spanned, rebuilds styled ranges by parsing
 * Annotation spans whose values are Base64-wrapped Parcel bytes of tagged records. Cutting writes
 * to the clipboard through the same platform callback that pasting reads from.
 */
package app.clipboard

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

class ClipboardPasteHandler(
    private val host: ClipboardHost,
    private val action: Int
) {
    /**
     * Action 0 cuts, and every other value, negatives included, pastes.
     */
    suspend fun handle() {
        when (action) {
            0 -> handleCut()
            else -> handlePaste()
        }
    }

    private suspend fun handleCut() {
        // Returns before touching the clipboard or the text when x2.n0_2.b reports true for the
        // state's b field, and the session is then not marked handled.
        if (x2.n0_2.b(host.currentState().b)) return
        // Put the selected text on the clipboard before removing it
        host.platformClipboardCallback?.let { callback ->
            val clipData = android.support.v4.media.session.a_2.p(pa.a_2.o(host.currentState()))
            (callback as n2.h_2).a(clipData)
        }

        val before = pa.a_2.q(host.currentState(), host.currentState().a.b.length)
        val after = pa.a_2.p(host.currentState(), host.currentState().a.b.length)

        // Joining before and after with nothing between them drops whatever lay between, which is
        // what makes this a cut rather than a paste.
        val builder = x2.d_2(before)
        builder.a(after)
        val newText = builder.b()
        // Start and end are equal, so nothing stays selected after the cut.
        val newCursor = x2.n0_2.e(host.currentState().b)
        val commands = ClipboardHost.newEditCommand(newText, x2.f0_2.b(newCursor, newCursor))
        host.editor.submit(commands)
        // State is reset and the session flagged only after submit returns, so if submit throws,
        // neither happens.
        host.setState(o0.g0_2.None)
        host.session.handled = true
    }

    private suspend fun handlePaste() {
        // With no platform callback there is no clipboard to read, so paste does nothing and
        // leaves the session unhandled.
        val callback = host.platformClipboardCallback ?: return
        val primaryClip = (callback as n2.h_2).a.a.primaryClip
        val entry = if (primaryClip != null) n2.b1_2(primaryClip) else null
        // Only the text of item 0 is used, and a null primary clip or null text leaves annotated
        // null, which skips the edit below.
        val clip = entry?.a?.getItemAt(0)?.text
        var annotated: x2.g_2? = null
        when {
            clip == null -> {}
            // Text without spans is pasted as a plain string with no style ranges.
            clip !is Spanned -> {
                annotated = x2.g_2(clip.toString())
            }

            else -> {

                // Collects every Annotation span over the whole text, and other span types are
                // ignored.
                val annotations = clip.getSpans(0, clip.length, Annotation::class.java)

                val ranges = mutableListOf<x2.e_2<x2.g0_2>>()
                annotations.forEachIndexed { _, ann ->
                    if (ann.key != "androidx.compose.text.SpanStyle") return@forEachIndexed
                    val from = clip.getSpanStart(ann)
                    val to = clip.getSpanEnd(ann)
                    val value = ann.value
                    // setDataPosition(0) rewinds after unmarshall, so reading starts at the first
                    // tag byte and not at the end of the data.
                    val bytes = Base64.decode(value, Base64.DEFAULT)
                    val parcel = Parcel.obtain().apply {
                        unmarshall(bytes, 0, bytes.size)
                        setDataPosition(0)
                    }
                    // Every attribute starts unset or at a default, so a missing tag keeps the
                    // default, and a repeated tag overwrites the earlier value.
                    var fontStyle: b3.i? = null
                    var fontSynthesis: b3.j_2? = null
                    var fontFeatureSettings: String? = null
                    var letterSpacing: Long = j3.o_2.c
                    var baselineShift: i3.a_2? = null
                    var textGeometricTransform: i3.p_2? = null
                    var background: Long = u1.q_2.g
                    var textDecoration: i3.l? = null
                    var shadow: u1.j0_2? = null

                    var fontSize: Long = j3.o_2.c
                    var color: Long = u1.q_2.g
                    var fontWeight: b3.k_2? = null
                    // Each entry starts with a one-byte tag naming the style attribute
                    while (true) {
                        // Fewer than two bytes left cannot hold both a tag and a payload, so
                        // parsing ends, and a single trailing byte is ignored.
                        when (parcel.dataAvail()) {
                            0, 1 -> break
                        }

                        // An unknown tag consumes only its own byte, and the loop goes on to read
                        // the next byte as a tag.
                        when (parcel.readByte().toInt()) {
                            1 -> {
                                // A short payload ends the whole loop, not just this case, because
                                // break inside a when targets the enclosing while. The range is
                                // still added with whatever was read before that point.
                                if (parcel.dataAvail() < 8) break
                                color = parcel.readLong()
                            }

                            2 -> {
                                if (parcel.dataAvail() < 5) break
                                val type = parcel.readByte()
                                // A unit byte of 1 or 2 gives pos a nonzero value. Any other byte
                                // leaves pos 0, fontSize falls back to the default and no float is
                                // read, so the next four bytes are treated as the following tag.
                                val pos = when (type.toInt()) {
                                    1 -> 4294967296L
                                    2 -> 8589934592L
                                    else -> 0L
                                }
                                fontSize = if (j3.p_2.a(pos, 0L)) j3.o_2.c
                                else i8.a_2.E(parcel.readFloat(), pos)
                            }

                            3 -> {
                                if (parcel.dataAvail() < 4) break
                                fontWeight = b3.k_2(parcel.readInt())
                            }

                            4 -> {
                                if (parcel.dataAvail() < 1) break
                                // Only byte 1 maps to style 1, and every other byte becomes 0.
                                fontStyle = b3.i(if (parcel.readByte().toInt() == 1) 1 else 0)
                            }

                            5 -> {
                                if (parcel.dataAvail() < 1) break
                                val type = parcel.readByte()
                                // Byte 0 maps to 0, byte 1 to 0xFFFF, byte 2 to 1 and byte 3 to 2,
                                // and unknown bytes fall back to 0.
                                val pos = when (type.toInt()) {
                                    0 -> 0
                                    1 -> 0xFFFF
                                    2 -> 1
                                    3 -> 2
                                    else -> 0
                                }
                                fontSynthesis = b3.j_2(pos)
                            }

                            6 -> {
                                // There is no length check here, so the string's own encoding
                                // decides how many bytes are consumed.
                                fontFeatureSettings = parcel.readString()
                            }

                            7 -> {
                                if (parcel.dataAvail() < 5) break
                                val type = parcel.readByte()
                                val pos = when (type.toInt()) {
                                    1 -> 4294967296L
                                    2 -> 8589934592L
                                    else -> 0L
                                }
                                // Uses the same unit handling as tag 2: for example, unit byte 0
                                // gives the default spacing and reads no float.
                                letterSpacing = if (j3.p_2.a(pos, 0L)) j3.o_2.c
                                else  i8.a_2.E(parcel.readFloat(), pos)

                            }

                            8 -> {
                                if (parcel.dataAvail() < 4) break
                                baselineShift = i3.a_2(parcel.readFloat())
                            }

                            9 -> {
                                if (parcel.dataAvail() < 8) break
                                // Reads two floats, eight bytes in all, as the first and then the
                                // second constructor argument.
                                textGeometricTransform = i3.p_2(parcel.readFloat(), parcel.readFloat())
                            }

                            10 -> {
                                if (parcel.dataAvail() < 8) break
                                background = parcel.readLong()
                            }

                            11 -> {
                                if (parcel.dataAvail() < 4) break
                                val data = parcel.readInt()
                                // Bit 2 selects i3.l.d and bit 1 selects i3.l.c. Data 3 sets both,
                                // and their a masks are ORed into one i3.l, while data 0 yields
                                // i3.l.b.
                                val dep = (data and 2) != 0
                                val sab = (data and 1) != 0
                                textDecoration = when {
                                    dep && sab -> {
                                        i3.l(
                                            listOf(
                                                i3.l.d,
                                                i3.l.c
                                            ).fold(0) { mask, decoration -> mask or decoration.a }
                                        )
                                    }

                                    dep -> i3.l.d
                                    sab -> i3.l.c
                                    else -> i3.l.b
                                }
                            }

                            12 -> {
                                // Twenty bytes hold an eight-byte color and three four-byte floats
                                // for x, y and blur, in that order.
                                if (parcel.dataAvail() < 20) break
                                val shadowColor = parcel.readLong()
                                val x = parcel.readFloat()
                                val y = parcel.readFloat()
                                // x in the high 32 bits, y in the low 32 bits
                                val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                                val blurRadius = parcel.readFloat()
                                // As a packing example, x 1f and y 2f give the offset
                                // 0x3F80000040000000. Masking y keeps a negative y's sign-extended
                                // bits from overwriting x.
                                shadow = u1.j0_2(blurRadius, shadowColor, offset)
                            }
                        }
                    }
                    // Adds one range per annotation, covering that annotation's start and end in
                    // the clip. The two null arguments sit in positions that no tag fills.
                    ranges.add(
                        x2.e_2(
                            x2.g0_2(
                                color,
                                fontSize,
                                fontWeight,
                                fontStyle,
                                fontSynthesis,
                                null,
                                fontFeatureSettings,
                                letterSpacing,
                                baselineShift,
                                textGeometricTransform,
                                null,
                                background,
                                textDecoration,
                                shadow
                            ),
                            from, to
                        )
                    )
                }

                // The styled result keeps the full clip text, so range offsets taken from the clip
                // line up with the pasted string.
                annotated = x2.g_2(4, clip.toString(), ranges)
            }
        }

        if (annotated != null) {
            // The pasted text goes between before and after, using two builder passes.
            val before = pa.a_2.q(host.currentState(), host.currentState().a.b.length)
            val builder = x2.d_2(before)
            builder.a(annotated)
            val withPasted = builder.b()
            val after = pa.a_2.p(host.currentState(), host.currentState().a.b.length)
            val builder2 = x2.d_2(withPasted)
            builder2.a(after)
            val newText = builder2.b()
            // The cursor lands just after the insert: if x2.n0_2.e gives 5 and the clip is abc,
            // start and end are both 8.
            val newCursor = x2.n0_2.e(host.currentState().b) + annotated.b.length
            val commands = ClipboardHost.newEditCommand(newText, x2.f0_2.b(newCursor, newCursor))
            host.editor.submit(commands)
            host.setState(o0.g0_2.None)
            host.session.handled = true
        }

    }
}
