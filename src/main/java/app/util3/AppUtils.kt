/*
 * Bundles an abstract lookup type, which takes a Class and Field and returns Method, Constructor
 * and field names, with a companion of static helpers that read no companion state and need no
 * call order. Its identity methods change only when kind is 15. The Compose functions draw a
 * titled row with two value chips and optional proportion bars, and a row of three fixed blocks
 * split by equal gaps. titledValueRow calls valueText for both chips, and each function registers
 * a restart lambda that captures its own arguments. Other helpers edit alternating key/value
 * arrays, bind arguments by position, resolve a Uri to a file path with a cache-copy fallback, map
 * ad query-info types to codes, adjust font weight, save credentials, relax StrictMode around a
 * call and retry a compare-and-set.
 */
package app.util3

import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Pair
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import app.lambdas.c0_2
import app.lambdas.c1_2
import app.lambdas.c2_2
import app.lambdas.w1_2
import app.ads.h3_2
import app.ads.o0_2
import app.ads.s_2
import com.facebook.j0_2
import com.facebook.u_2
import com.google.android.gms.common.api.internal.b0_2
import com.google.android.gms.internal.ads.ih_2
import com.google.android.gms.internal.ads.iq
import com.google.android.gms.internal.ads.n90
import com.google.android.gms.internal.ads.rt
import com.google.android.gms.internal.ads.uk0
import com.google.android.gms.internal.play_billing.l0_2
import ads.o_2
import g0.b1_2
import g0.j_2
import g0.n_2
import g0.r_2
import g0.t_2
import g0.x0_2
import g0.z0_2
import i3.k_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import n1.m_2
import n1.p_2
import u1.g0_2
import y0.a5_2
import y0.n1_2
import y0.q_2
import y0.w4_2
import y0.z4_2

/**
 * kind is fixed when the object is built. Only the value 15 changes toString and hashCode; every
 * other value keeps the Object behaviour, which is based on identity. Subclasses supply the four
 * abstract lookups, and nothing in this class calls them.
 */
abstract class AppUtils(@JvmField val kind: Int) {
    // 抽象类 - 子类必须实现所有抽象方法
    abstract fun isSupportedType(type: Class<*>): Boolean
    abstract fun getFieldNames(type: Class<*>): Array<String>
    abstract fun getMethod(type: Class<*>, field: Field): Method
    abstract fun getConstructor(type: Class<*>): Constructor<*>
    abstract fun formatEntries(prefix: String, entries: List<*>): List<*>

    override fun toString(): String {
        // 类型 15 时返回类名，其余使用默认实现
        return when (kind) {
            // With kind 15, two instances of the same subclass print the same qualified name.
            // qualifiedName is null for anonymous and local classes, and the !! turns that case
            // into a NullPointerException.
            15 -> this::class.qualifiedName!!
            else -> super.toString()
        }
    }

    override fun hashCode(): Int {
        // 类型 15 时按 toString 计算，其余使用默认实现
        return when (kind) {
            // Because this hash comes from the class name, every kind-15 instance of one subclass
            // hashes to the same value.
            15 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    companion object {
        @JvmField
        var initialized = false

        @JvmStatic
        fun postLoggedEvent(context: n90, key: String, vararg args: Pair<*, *>) {
            // Posting is gated on the value looked up for ih_2.g7 being the Boolean true. The cast
            // throws if that lookup returns any other type.
            if (!(s_2.d.c.a(ih_2.g7) as Boolean)) return
            // The work is handed to rt.a's executor, so the caller never waits. The key and args
            // are passed to b0_2 unchanged, together with the constants shown.
            rt.a.execute(b0_2(context, key, args, false, 17))
        }

        @JvmStatic
        fun classifyRequest(data: uk0): Int {
            // data.r wins over everything else. When it is set, the result is 2 whatever d.s and
            // d.x hold.
            if (data.r) return 2
            val loadData: h3_2 = data.d
            val load: o0_2? = loadData.s
            val inspect = loadData.x
            // When data.r is not set, the null pattern of (s, x) picks the code. Both null gives 1
            // and both present gives 5. Only s present gives 3, for example s set and x null. Only
            // x present gives 4.
            return if (load == null && inspect == null) 1 else if (load != null && inspect != null) 5 else if (load != null) 3 else 4
        }

        // 标题行：标题两侧各一个数值块，可选在下方显示两者的比例条
        @JvmStatic
        fun titledValueRow(
            title: String,
            value: String?,
            suffix: String?,
            accentColor: p_2?,
            showDivider: Boolean,
            isTransparent: Boolean,
            isFirst: Boolean,
            _compose: b1.s_2,
            _changed: Int,
        ) {
            _compose.X(-1659379997)
            // Each checked argument adds one bit pair to dirty, taking the higher bit when
            // _compose.f or _compose.g returns true for it. accentColor is never checked and
            // always contributes the fixed 0xc00.
            val dirtyBase = _changed or (if (_compose.f(title)) 4 else 2) or (if (_compose.f(value)) 32 else 16) or
                (if (_compose.f(suffix)) 256 else 128) or 0xc00 or (if (_compose.g(showDivider)) 16384 else 8192) or
                (if (_compose.g(isTransparent)) 131072 else 65536)
            // isFirst is only checked when the caller left the 0x180000 bits of _changed clear.
            // Otherwise the caller's bits for it are kept.
            val dirty = if ((_changed and 0x180000) == 0) dirtyBase or (if (_compose.g(isFirst)) 1048576 else 524288) else dirtyBase
            val resultModifier: p_2?
            if (_compose.N(dirty and 1, (dirty and 0x92493) != 599186)) {
                val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val columnPolicy: t_2 = r_2.a(j_2.g(rp.c_2.c), n1.c_2.m, _compose, 6)
                val columnKeyHash = _compose.T.hashCode()
                val columnLocals: w1_2 = _compose.l()
                val columnModifier = n1.a_2.c(_compose, fillMaxWidth)
                val nodeFactory = m2.i.b
                // A new node is made through nodeFactory when _compose.S is true, and the current
                // one is reused through j0 otherwise. The row, the bar row and valueText's box all
                // repeat this pattern.
                _compose.Z()
                if (_compose.S) {
                    _compose.k(nodeFactory)
                } else {
                    _compose.j0()
                }
                val setPolicy = m2.i.f
                c0_2.z(_compose, columnPolicy, setPolicy)
                val setLocals = m2.i.e
                c0_2.z(_compose, columnLocals, setLocals)
                val setKeyHash = m2.i.g
                // The key hash is only written when a node is being inserted or when the stored
                // hash differs from it.
                if (_compose.S || _compose.K() != columnKeyHash) {
                    x4.a_2.h(columnKeyHash, _compose, columnKeyHash, setKeyHash)
                }
                val setModifier = m2.i.d
                c0_2.z(_compose, columnModifier, setModifier)
                val rowArrangement = j_2.e
                val centerVertically = n1.c_2.k
                val rowPolicy: z0_2 = x0_2.a(rowArrangement, centerVertically, _compose, 54)
                val rowKeyHash = _compose.T.hashCode()
                val rowLocals: w1_2 = _compose.l()
                val rowModifier = n1.a_2.c(_compose, fillMaxWidth)
                _compose.Z()
                if (_compose.S) {
                    _compose.k(nodeFactory)
                } else {
                    _compose.j0()
                }
                c0_2.z(_compose, rowPolicy, setPolicy)
                c0_2.z(_compose, rowLocals, setLocals)
                if (_compose.S || _compose.K() != rowKeyHash) {
                    x4.a_2.h(rowKeyHash, _compose, rowKeyHash, setKeyHash)
                }
                c0_2.z(_compose, rowModifier, setModifier)
                // A null value shows as an empty chip. Shifting dirty right by 6 moves
                // showDivider's bits, 16384 and 8192, down to 256 and 128, which is the 0x380 slot
                // that valueText reads for its Boolean. Passing 10 as _changed2 sets the 8 bit, so
                // valueText uses alignment 5 here.
                valueText(value ?: "", null, showDivider, 0, _compose, (dirty shr 6) and 0x380, 10)
                val rowScope = b1_2.a
                val modifier = m_2.a
                // Both fillers around the title get the same factor, 1.0f, so neither side takes
                // more of the free width than the other.
                g0.c_2.a(_compose, rowScope.a(modifier, 1.0f))
                val titleStyle = (_compose.j(a5_2.a) as z4_2).i
                val colorSchemeLocal = y0.s_2.a
                w4_2.b(
                    title, null, (_compose.j(colorSchemeLocal) as q_2).q, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, _compose, dirty and 0xe, 0, 65530
                )
                g0.c_2.a(_compose, rowScope.a(modifier, 1.0f))
                // Shifting by 9 moves isTransparent's 131072/65536 bits to 256/128. _changed2 is
                // 2, with the 8 bit clear, so the 6 passed here reaches valueText's alignment
                // unchanged.
                valueText(suffix ?: "", null, isTransparent, 6, _compose, (dirty shr 9) and 0x380, 2)
                _compose.p(true)
                // Only the first row gets the bar row. Other rows still open a group with their
                // own key through V, so both branches are closed by the single p(false) after
                // them.
                if (isFirst) {
                    _compose.V(1650745759)
                    val barsPolicy: z0_2 = x0_2.a(j_2.g(rp.c_2.d), centerVertically, _compose, 54)
                    val barsKeyHash = _compose.T.hashCode()
                    val barsLocals: w1_2 = _compose.l()
                    val barsModifier = n1.a_2.c(_compose, fillMaxWidth)
                    _compose.Z()
                    if (_compose.S) {
                        _compose.k(nodeFactory)
                    } else {
                        _compose.j0()
                    }
                    c0_2.z(_compose, barsPolicy, setPolicy)
                    c0_2.z(_compose, barsLocals, setLocals)
                    if (_compose.S || _compose.K() != barsKeyHash) {
                        x4.a_2.h(barsKeyHash, _compose, barsKeyHash, setKeyHash)
                    }
                    c0_2.z(_compose, barsModifier, setModifier)
                    // Bars appear only when both value and suffix are non-null. If either is null,
                    // its branch just opens and closes an empty group.
                    val firstValue: Float? = value?.toFloat()
                    if (firstValue == null) {
                        _compose.V(-1224831453)
                        _compose.p(false)
                    } else {
                        _compose.V(-1224831452)
                        val secondValue: Float? = suffix?.toFloat()
                        if (secondValue == null) {
                            _compose.V(1413769810)
                            _compose.p(false)
                        } else {
                            _compose.V(1413769811)
                            // 两个数值的绝对值之和作为比例条的总量
                            val total = Math.abs(firstValue) + Math.abs(secondValue)
                            // The progress lambda is kept in the composition. It is rebuilt only
                            // when total or this bar's value changes, or when the slot still holds
                            // the empty marker b1.l.a.
                            val firstChanged = _compose.c(total) or _compose.c(firstValue)
                            var firstProgress = _compose.K()
                            val empty: c1_2 = b1.l.a
                            if (firstChanged || firstProgress === empty) {
                                firstProgress = hp.a_2(total, firstValue, 1)
                                _compose.g0(firstProgress)
                            }
                            val firstProgressLambda = firstProgress as zk.a_2
                            val firstBarModifier =
                                androidx.compose.ui.graphics.a_2.c(rowScope.a(modifier, 0.5f), 0.0f, 0.0f, null, 524284)
                            val firstTrackColor = (_compose.j(colorSchemeLocal) as q_2).F
                            val gap = -5f
                            // The draw-stop lambda depends on no input, so it is created once,
                            // when the slot is empty, and reused on every later pass.
                            var firstDrawStop = _compose.K()
                            if (firstDrawStop === empty) {
                                firstDrawStop = o_2(7)
                                _compose.g0(firstDrawStop)
                            }
                            n1_2.a(
                                firstProgressLambda, firstBarModifier, 0L, firstTrackColor, 0, gap,
                                firstDrawStop as zk.c_2, _compose, 1769472
                            )
                            // The second bar follows the same caching rule, keyed on total and
                            // secondValue. It uses o_2(8) as its draw stop instead of o_2(7), and
                            // unlike the first bar it gets no extra graphics-layer modifier.
                            val secondChanged = _compose.c(total) or _compose.c(secondValue)
                            var secondProgress = _compose.K()
                            if (secondChanged || secondProgress === empty) {
                                secondProgress = hp.a_2(total, secondValue, 2)
                                _compose.g0(secondProgress)
                            }
                            val secondProgressLambda = secondProgress as zk.a_2
                            val secondBarModifier = rowScope.a(modifier, 0.5f)
                            val secondTrackColor = (_compose.j(colorSchemeLocal) as q_2).F
                            var secondDrawStop = _compose.K()
                            if (secondDrawStop === empty) {
                                secondDrawStop = o_2(8)
                                _compose.g0(secondDrawStop)
                            }
                            n1_2.a(
                                secondProgressLambda, secondBarModifier, 0L, secondTrackColor, 0, gap,
                                secondDrawStop as zk.c_2, _compose, 1769472
                            )
                            _compose.p(false)
                        }
                        _compose.p(false)
                    }
                    _compose.p(true)
                } else {
                    _compose.V(1648065065)
                }
                // This p(false) closes whichever V group the isFirst branch opened. The p(true)
                // after it closes the outer column, so the two calls must stay in this order.
                _compose.p(false)
                _compose.p(true)
                resultModifier = modifier
            } else {
                _compose.Q()
                resultModifier = accentColor
            }
            // When _compose.r returns a scope, its d is set to a lambda that captures every
            // argument and the original _changed. resultModifier is captured in accentColor's
            // position.
            val scope: c2_2? = _compose.r()
            if (scope != null) {
                scope.d = hp.c_2(title, value, suffix, resultModifier, showDivider, isTransparent, isFirst, _changed)
            }
        }

        // 三个占位块，之间以等权重的空白分隔
        @JvmStatic
        fun spacedWeightRow(_changed: Int, _compose: b1.s_2) {
            _compose.X(-2081319444)
            // Here the only input to _compose.N is _changed, with _changed != 0 as the second
            // argument. The three blocks are emitted only when it returns true.
            if (_compose.N(_changed and 1, _changed != 0)) {
                val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                val rowPolicy: z0_2 = x0_2.a(j_2.e, n1.c_2.j, _compose, 6)
                val rowKeyHash = _compose.T.hashCode()
                val rowLocals: w1_2 = _compose.l()
                val rowModifier = n1.a_2.c(_compose, fillMaxWidth)
                val nodeFactory = m2.i.b
                _compose.Z()
                if (_compose.S) {
                    _compose.k(nodeFactory)
                } else {
                    _compose.j0()
                }
                c0_2.z(_compose, rowPolicy, m2.i.f)
                c0_2.z(_compose, rowLocals, m2.i.e)
                val setKeyHash = m2.i.g
                if (_compose.S || _compose.K() != rowKeyHash) {
                    x4.a_2.h(rowKeyHash, _compose, rowKeyHash, setKeyHash)
                }
                c0_2.z(_compose, rowModifier, m2.i.d)
                // The outer blocks are smallWidth (30) wide and the middle one is 150 wide, all
                // with height 25. The two weight-1 gaps take the leftover row width in equal
                // shares.
                val smallWidth = 30f
                val modifier = m_2.a
                val firstWidth = androidx.compose.foundation.layout.c_2.i(modifier, smallWidth)
                val height = 25f
                g7.s_2.d(androidx.compose.foundation.layout.c_2.b(firstWidth, height), _compose, 6)
                val weight = 1.0f
                // A weight must be positive; otherwise h0.a_2.a is called with the message. A
                // weight above Float.MAX_VALUE would be capped. With the constant 1.0f the check
                // passes and the weight stays 1.0.
                if (!(weight > 0.0f)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                g0.c_2.a(_compose, LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                g7.s_2.d(
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.i(modifier, 150f), height),
                    _compose, 6
                )
                if (!(weight > 0.0f)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                g0.c_2.a(_compose, LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                g7.s_2.d(
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.i(modifier, smallWidth), height),
                    _compose, 6
                )
                _compose.p(true)
            } else {
                _compose.Q()
            }
            val scope: c2_2? = _compose.r()
            if (scope != null) {
                // The restart lambda captures only _changed, together with the constant 3.
                scope.d = bp.a_2(_changed, 3)
            }
        }

        // 圆角背景中的数值文本，选中时使用高亮颜色
        @JvmStatic
        fun valueText(
            text: String,
            fontFamily: p_2?,
            fontWeight: Boolean,
            letterSpacing: Int,
            _compose: b1.s_2,
            _changed: Int,
            _changed2: Int,
        ) {
            _compose.X(-1114353111)
            // text's bits are worked out only when the caller left the 6 bits of _changed clear.
            // fontFamily is never checked and always adds 0x30.
            var dirty = (if ((_changed and 6) == 0) (if (_compose.f(text)) 4 else 2) or _changed else _changed) or 0x30
            if ((_changed and 0x180) == 0) {
                dirty = dirty or (if (_compose.g(fontWeight)) 256 else 128)
            }
            if ((_changed and 0xc00) == 0) {
                // When _changed2 has its 8 bit set, letterSpacing is not compared and is recorded
                // with the lower bit, 1024.
                dirty = dirty or (if ((_changed2 and 8) == 0 && _compose.d(letterSpacing)) 2048 else 1024)
            }
            var alignment = letterSpacing
            val resultModifier: p_2?
            if (_compose.N(dirty and 1, (dirty and 0x493) != 1170)) {
                _compose.S()
                // With bit 1 of _changed set and _compose.x() false, fontFamily is kept as given.
                // In every other case the modifier falls back to m_2.a and the fontFamily argument
                // is ignored.
                if ((_changed and 1) != 0 && !_compose.x()) {
                    _compose.Q()
                    if ((_changed2 and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    resultModifier = fontFamily
                } else {
                    val modifier = m_2.a
                    // The 8 bit of _changed2 replaces the letterSpacing argument with alignment 5
                    // and clears its dirty bits. titledValueRow's value chip gets 5 this way,
                    // while its suffix chip keeps 6.
                    if ((_changed2 and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                        alignment = 5
                    }
                    resultModifier = modifier
                }
                _compose.q()
                val clipped = g7.s_2.h(resultModifier, n0.e_2.a(10))
                val background: Long
                // Selection picks both colours. When fontWeight is false, the background is
                // u1.q_2.f and the text uses the scheme's q. When it is true, the background is
                // the scheme's h and the text uses its i.
                if (!fontWeight) {
                    _compose.V(-1446472044)
                    _compose.p(false)
                    background = u1.q_2.f
                } else {
                    _compose.V(-1446470149)
                    background = (_compose.j(y0.s_2.a) as q_2).h
                    _compose.p(false)
                }
                val withBackground = androidx.compose.foundation.a_2.b(clipped, background, g0_2.a)
                val verticalPadding = rp.c_2.a
                val padded = androidx.compose.foundation.layout.b_2.j(withBackground, rp.c_2.b, verticalPadding)
                val boxPolicy = n_2.d(n1.c_2.a, false)
                val boxKeyHash = _compose.T.hashCode()
                val boxLocals: w1_2 = _compose.l()
                val boxModifier = n1.a_2.c(_compose, padded)
                val nodeFactory = m2.i.b
                _compose.Z()
                if (_compose.S) {
                    _compose.k(nodeFactory)
                } else {
                    _compose.j0()
                }
                c0_2.z(_compose, boxPolicy, m2.i.f)
                c0_2.z(_compose, boxLocals, m2.i.e)
                val setKeyHash = m2.i.g
                if (_compose.S || _compose.K() != boxKeyHash) {
                    x4.a_2.h(boxKeyHash, _compose, boxKeyHash, setKeyHash)
                }
                c0_2.z(_compose, boxModifier, m2.i.d)
                val textStyle = (_compose.j(a5_2.a) as z4_2).i
                val textColor: Long
                if (!fontWeight) {
                    _compose.V(-201050120)
                    textColor = (_compose.j(y0.s_2.a) as q_2).q
                    _compose.p(false)
                } else {
                    _compose.V(-201048285)
                    textColor = (_compose.j(y0.s_2.a) as q_2).i
                    _compose.p(false)
                }
                // (dirty and 0x7e) keeps the text and fontFamily bits. Shifting left by 18 moves
                // the alignment bits at 0x1c00 to 0x70000000, the position this call reads.
                w4_2.b(
                    text, resultModifier, textColor, 0L, null, 0L, k_2(alignment), 0L, 0, false, 0, 0, textStyle,
                    _compose, (dirty and 0x7e) or ((dirty shl 18) and 0x70000000), 0, 65016
                )
                _compose.p(true)
            } else {
                _compose.Q()
                resultModifier = fontFamily
            }
            val scope: c2_2? = _compose.r()
            if (scope != null) {
                // The lambda captures alignment after any override to 5, and the modifier that was
                // actually used, not the raw arguments.
                scope.d = hp.d_2(text, resultModifier, fontWeight, alignment, _changed, _changed2)
            }
        }

        @JvmStatic
        fun removeAtIndex(index: Int, values: Array<Any?>): Array<Any?> {
            // Returns a new array one shorter, without the element at index; for example, [a, b,
            // c] with index 1 gives [a, c]. index must be in 0 until size. An empty array asks for
            // size -1, and arrayOfNulls throws on that.
            val newValues = arrayOfNulls<Any>(values.size - 1)
            values.copyInto(newValues, 0, 0, index)
            values.copyInto(newValues, index, index + 1, values.size)
            return newValues
        }

        @JvmStatic
        fun setKeyValue(fieldset: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Inserts key and value as a pair at index, and later entries move right by two. For
            // example, [k1, v1] with index 0 gives [key, value, k1, v1], and an index equal to
            // size appends the pair. Keys and values only stay alternating if index is even.
            val newFieldset = arrayOfNulls<Any>(fieldset.size + 2)
            fieldset.copyInto(newFieldset, 0, 0, index)
            fieldset.copyInto(newFieldset, index + 2, index, fieldset.size)
            newFieldset[index] = key
            newFieldset[index + 1] = value
            return newFieldset
        }

        @JvmStatic
        fun removeValue(index: Int, values: Array<Any?>): Array<Any?> {
            // Drops the pair at index and index + 1; for example, [k1, v1, k2, v2] with index 2
            // gives [k1, v1]. The array needs at least two entries.
            val newValues = arrayOfNulls<Any>(values.size - 2)
            values.copyInto(newValues, 0, 0, index)
            values.copyInto(newValues, index, index + 2, values.size)
            return newValues
        }

        @JvmStatic
        fun bindAll(enumParameter: u6.d_2, allPending: Array<Any?>?) {
            // A null array binds nothing. Otherwise position i of the array is bound at index i +
            // 1.
            if (allPending != null) {
                var index = 0
                for (arg in allPending) {
                    // 绑定参数的下标从 1 开始
                    index++
                    when (arg) {
                        null -> enumParameter.d(index)
                        is ByteArray -> enumParameter.J(arg, index)
                        is Float -> enumParameter.N(arg.toDouble(), index)
                        is Double -> enumParameter.N(arg, index)
                        is Long -> enumParameter.b(index, arg)
                        is Int -> enumParameter.b(index, arg.toLong())
                        is Short -> enumParameter.b(index, arg.toLong())
                        is Byte -> enumParameter.b(index, arg.toLong())
                        is String -> enumParameter.k(index, arg)
                        is Boolean -> enumParameter.b(index, if (arg) 1L else 0L)
                        else -> throw IllegalArgumentException(
                            "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun getElement(element: pk.g_2, key: pk.h_2): pk.g_2? {
            // The keys are compared with equals. A match returns the same element object, and any
            // other key gives null.
            return if (element.key == key) element else null
        }

        @JvmStatic
        fun queryDataColumn(
            context: ContextWrapper,
            uri: Uri?,
            selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            val projection = arrayOf("_data")
            var cursor: Cursor? = null
            try {
                // A null uri makes the !! throw inside the try. The catch then prints the trace
                // and returns null, so a null uri simply yields null.
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                // Only the first row's _data column is read. The finally closes the cursor even
                // after this early return.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        fun resolveFilePath(context: ContextWrapper, uri: Uri): String? {
            var result: String?
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val documentId = DocumentsContract.getDocumentId(uri)
                    // The id is split on ':' and trailing empty parts are dropped.
                    // "primary:DCIM/a.jpg" gives ["primary", "DCIM/a.jpg"] and so the external
                    // storage directory plus "/DCIM/a.jpg". "primary:" leaves one part and gives
                    // the directory root followed by "/".
                    val dataFile = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = dataFile[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        if (dataFile.size > 1) {
                            result = Environment.getExternalStorageDirectory().toString() + "/" + dataFile[1]
                        } else {
                            result = Environment.getExternalStorageDirectory().toString() + "/"
                        }
                    } else {
                        // Other volumes map the id into the storage tree; for example,
                        // "ABCD-1234:Music" gives "storage/ABCD-1234/Music". If no such file
                        // exists, "/storage/sdcard/Music" is used instead, without being checked.
                        result = "storage/" + documentId.replace(":", "/")
                        if (!File(result).exists()) {
                            result = "/storage/sdcard/" + dataFile[1]
                        }
                    }
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    var fileName: String? = null
                    var displayCursor: Cursor? = null
                    try {
                        // This query has no catch, so any exception it throws leaves
                        // resolveFilePath. The cursor is still closed in the finally.
                        displayCursor = context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
                        if (displayCursor != null && displayCursor.moveToFirst()) {
                            fileName = displayCursor.getString(displayCursor.getColumnIndexOrThrow("_display_name"))
                        }
                    } finally {
                        displayCursor?.close()
                    }
                    if (fileName != null) {
                        // A file name found under Download is returned only when that file exists.
                        // Otherwise the id lookup below runs.
                        result = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                        if (File(result).exists()) {
                            return result
                        }
                    }
                    val documentId = DocumentsContract.getDocumentId(uri)
                    // For example, "msf:42" gives "42", and an id without a colon is used whole. A
                    // non-numeric id leaves result null, so the copy fallback runs.
                    val id = if (documentId.contains(":")) documentId.split(":")[1] else documentId
                    val contentUri = Uri.parse("content://downloads/public_downloads")
                    val downloadUri = id.toLongOrNull()?.let { ContentUris.withAppendedId(contentUri, it) }
                    result = if (downloadUri == null) null else queryDataColumn(context, downloadUri, null, null)
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val documentId = DocumentsContract.getDocumentId(uri)
                    // An id such as "image:42" picks the image collection and queries _id = 42.
                    // Types other than image, video and audio leave external null, which
                    // queryDataColumn answers with null.
                    val dataParts = documentId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = dataParts[0]
                    var external: Uri? = null
                    if ("image" == type) {
                        external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    result = queryDataColumn(context, external, "_id=?", arrayOf(dataParts[1]))
                } else {
                    result = null
                }
            } else {
                // A Uri with no scheme makes the !! throw here.
                val scheme = uri.scheme!!
                if ("content".equals(scheme, ignoreCase = true)) {
                    if ("com.google.android.apps.photos.content" == uri.authority) {
                        // For this authority, the last path segment itself is returned as the
                        // path.
                        result = uri.lastPathSegment
                    } else {
                        result = queryDataColumn(context, uri, null, null)
                    }
                } else if ("file".equals(uri.scheme!!, ignoreCase = true)) {
                    result = uri.path
                } else {
                    result = null
                }
            }
            // Any non-null result from the branches above is returned as is, without checking that
            // the file exists.
            if (result != null) {
                return result
            }
            // 无法直接得到路径时，把内容复制到缓存目录再返回副本路径
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            var copied = false
            var file: File? = null
            try {
                val fileName = u9.i.s(uri)
                inputStream = context.contentResolver.openInputStream(uri)
                // The file name comes from u9.i.s(uri) and the target file from u9.i.t in the
                // cache directory. A null file returns null before any stream is opened for
                // writing.
                file = u9.i.t(context.cacheDir, fileName)
                if (file == null) {
                    return null
                }
                fileOutputStream = FileOutputStream(file)
                if (inputStream != null) {
                    // The data is copied in 4096-byte steps through da.d_2.f. copied becomes true
                    // only after that call returns, so a null input stream or an IOException
                    // leaves it false.
                    da.d_2.f(inputStream, fileOutputStream, 4096)
                    copied = true
                }
            } catch (ignored: IOException) {
                // 复制失败时返回 null
            } finally {
                try {
                    inputStream?.close()
                } catch (ignored: IOException) {
                }
                try {
                    // A failure to close the output also clears copied, so the path of a file that
                    // may not be fully written is never returned.
                    fileOutputStream?.close()
                } catch (ignored: IOException) {
                    copied = false
                }
            }
            return if (copied) file!!.path else null
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Reads a five-bit field, giving 0 to 31. For example, value 88 (0b1011000) with shift
            // 3 gives 0b1011, which is 11.
            return (value shr shift) and 0x1f
        }

        @JvmStatic
        fun isNullOrBlank(str: String?): Boolean {
            // The trim removes every character up to ' ', which covers the space and control
            // characters. A string made only of characters above ' ', such as a no-break space,
            // counts as not blank.
            return str == null || str.trim { it <= ' ' }.isEmpty()
        }

        @JvmStatic
        fun adjustTypefaceWeight(config: Configuration, typeface: Typeface): Typeface? {
            // Configuration.fontWeightAdjustment only exists from API 31. Earlier versions always
            // get null, meaning there is no adjusted typeface.
            if (Build.VERSION.SDK_INT < 31) return null

            val fontWeightAdjustment = config.fontWeightAdjustment
            // Integer.MAX_VALUE is the platform's undefined marker, and 0 means no change. Both
            // return null rather than a copy of the typeface.
            if (fontWeightAdjustment == Integer.MAX_VALUE || fontWeightAdjustment == 0) {
                return null
            }

            // For example, a weight of 400 with an adjustment of 300 gives 700. The bounds 1 and
            // 1000 match the range that Typeface.create accepts for a weight.
            val adjustedWeight = i8.a_2.v(
                typeface.weight + fontWeightAdjustment,
                1,
                1000
            )
            return Typeface.create(typeface, adjustedWeight, typeface.isItalic)
        }

        @JvmStatic
        fun minusKey(element: pk.g_2, key: pk.h_2): pk.i {
            return when {
                // A matching key gives back the pk.j_2.a object, which is the same object
                // plusContext treats as its short-circuit case. Any other key returns element
                // unchanged.
                element.key == key -> pk.j_2.a
                else -> element
            }
        }

        @JvmStatic
        fun plusContext(element: pk.g_2, context: pk.i): pk.i {
            // Adding to pk.j_2.a just returns element. Any other context returns the result of
            // context.g0(element, mo.a_2(10)), cast to pk.i.
            if (context === pk.j_2.a) return element
            return context.g0(element, mo.a_2(10)) as pk.i
        }

        @JvmStatic
        fun saveCloudBridgeCredentials(credentials: HashMap<String, Any?>) {
            // The preferences are opened in mode 0, which is private to the app.
            val preferences = u_2.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0)
            if (preferences == null) return

            val datasetId = credentials["dataset_id"]
            val url = credentials["endpoint"]
            val accessKey = credentials["access_key"]
            // All three entries are required. If any one is missing, nothing is written or logged.
            if (datasetId == null || url == null || accessKey == null) return

            // Each value is stored through toString, whatever its type, and apply() writes them
            // without blocking the caller.
            preferences.edit().apply {
                putString("dataset_id", datasetId.toString())
                putString("endpoint", url.toString())
                putString("access_key", accessKey.toString())
                apply()
            }

            // 日志中不输出访问密钥本身
            me.e_2.A(
                j0_2.APP_EVENTS,
                "t9.b",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetId, url, "********"
            )
        }

        @JvmStatic
        fun getRequesterType(adapterResponseBundle: Bundle): Int {
            // The nested bundle under the AdMob adapter key takes precedence. The top-level bundle
            // is read only when it is absent.
            var nestedBundle = adapterResponseBundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter")
            var bundle = adapterResponseBundle
            if (nestedBundle != null) {
                bundle = nestedBundle
            }

            val queryInfoType = bundle.getString("query_info_type")
            if (TextUtils.isEmpty(queryInfoType)) {
                return 2
            }

            // "requester_type_0" maps to 1, and each "requester_type_n" from 1 to 8 maps to n + 2,
            // so "requester_type_4" gives 6. An empty, missing or unknown type gives 2.
            when (queryInfoType) {
                "requester_type_0" -> return 1
                "requester_type_1" -> return 3
                "requester_type_2" -> return 4
                "requester_type_3" -> return 5
                "requester_type_4" -> return 6
                "requester_type_5" -> return 7
                "requester_type_6" -> return 8
                "requester_type_7" -> return 9
                "requester_type_8" -> return 10
                else -> return 2
            }
        }

        @JvmStatic
        fun runWithLaxStrictMode(context: Context, callable: Callable<*>): Any? {
            try {
                // The lax policy starts from the current thread policy and only adds disk reads
                // and writes. The finally puts the original policy back even if the callable
                // throws.
                val defaultPolicy = StrictMode.getThreadPolicy()
                try {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder(defaultPolicy).permitDiskReads().permitDiskWrites().build()
                    )
                    return callable.call()
                } finally {
                    StrictMode.setThreadPolicy(defaultPolicy)
                }
            } catch (t: Throwable) {
                fc.j_2.g("Unexpected exception.", t)
                iq.a(context).e("StrictModeUtil.runWithLaxStrictMode", t)
                return null
            }
        }

        @JvmStatic
        fun compareAndSetLoop(u: AtomicReferenceFieldUpdater<l0_2, Any?>, obj: l0_2, value: Any?, newRef: Any?): Boolean {
            // The CAS is retried for as long as the field still holds value, compared by identity.
            // As soon as another thread has replaced value, the method gives up with false.
            while (!u.compareAndSet(obj, value, newRef)) {
                if (u.get(obj) !== value && u.get(obj) !== value) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun mapRequesterType(queryInfoType: String?): String? {
            // TextUtils.isEmpty also accepts null, so both null and "" give "unspecified".
            if (TextUtils.isEmpty(queryInfoType)) {
                return "unspecified"
            }

            // Known types are reduced to their digit; for example, "requester_type_3" gives "3".
            // Any other string is returned unchanged.
            when (queryInfoType) {
                "requester_type_0" -> return "0"
                "requester_type_1" -> return "1"
                "requester_type_2" -> return "2"
                "requester_type_3" -> return "3"
                "requester_type_4" -> return "4"
                "requester_type_5" -> return "5"
                "requester_type_6" -> return "6"
                "requester_type_7" -> return "7"
                "requester_type_8" -> return "8"
                else -> return queryInfoType
            }
        }

        @JvmStatic
        fun getQueryInfoType(queryInfo: h3_2?): String? {
            // A null queryInfo, or one with null extras c, gives "unspecified". A bundle without
            // the key gives null, which mapRequesterType turns into "unspecified".
            val extras = queryInfo?.c ?: return "unspecified"
            return extras.getString("query_info_type")
        }
    }
}
