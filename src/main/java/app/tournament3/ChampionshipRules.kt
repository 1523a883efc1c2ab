/*
 * Collects unrelated helpers in one object: scrollbar estimates for a RecyclerView layout,
 * tournament logic (standings, pool draws, seeding, pairing, round counts, match processing and
 * saved or locked checks), Compose-style avatar drawing, protocol-buffer wire-format decoding, and
 * a stack-trace analyzer for SDK features. The tournament path runs from groupPlayersIntoPools,
 * which fills numbered pools from a draw, into generateMatchups, which orders players into a
 * bracket. generateMatchups relies on splitIntoPairs, isSizeInSplit, generatePairings and
 * arrangeBracket. The decoders share one b61 object, registers: each returns the position after
 * what it read and leaves the decoded value in registers.a, b or c, while registers.d counts
 * nesting depth across calls. The only state the object itself holds is its two public fields.
 */
package app.tournament3

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import avatar.AvatarMode
import app.lambdas.c0_2
import app.lambdas.u2_2
import bracket.BracketRules
import com.facebook.p0_2
import com.google.android.gms.internal.ads.a6_2
import com.google.android.gms.internal.ads.b61
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.k6_2
import com.google.android.gms.internal.measurement.n5_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.gms.internal.measurement.z5_2
import competition.CompetitionType
import e.z_2
import java.io.Closeable
import java.util.Collections
import kotlin.random.Random
import model.ChampionshipConfig
import app.competition3.Match
import model.Player
import model.PoolInfo
import model.Standing
import org.json.JSONArray
import repository.CollaboratorRepository
import repository.CompetitionRepository
import rules.MatchRules
import service.MatchRunner
import storage.ChampionshipStore
import u1.m0_2
import ui.PanoSizes
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.data.database.LocalDataBase

object ChampionshipRules {

    /**
     * Gates analyzeException: while false, which is its starting value, that method returns at
     * once and neither writes preferences nor builds a report; being on the object, one value is
     * shared by every caller in the process.
     */
    var exceptionAnalyzerEnabled: Boolean = false

    var cachedValue: a2.f_2? = null

    /**
     * Number of items the scrollbar thumb covers.
     */
    fun computeScrollExtent(
        state: RecyclerView.State,
        orientation: OrientationHelper,
        startChild: View?,
        endChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean
    ): Int {
        // Returns 0 when the layout has no children, the adapter has no items or either edge child
        // is missing, so the thumb collapses instead of being measured from absent views.
        if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Without smooth scrolling the extent is counted in items, not pixels: edge
                // children at positions 3 and 7 give |3-7|+1 = 5, in either argument order.
                return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            }
            // In smooth mode the extent is the pixel span from startChild's decorated start to
            // endChild's decorated end; capping it at totalSpace keeps the thumb no larger than
            // the visible area when the edge children stick out past it.
            val extend = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            return Math.min(orientation.totalSpace, extend)
        }
        return 0
    }

    /**
     * Offset of the scrollbar thumb, estimated from the average size of the laid out rows.
     */
    fun computeScrollOffset(
        state: RecyclerView.State,
        orientation: OrientationHelper,
        startChild: View?,
        endChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean
    ): Int {
        if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
            val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
            val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
            // itemsBefore counts the items ahead of the laid-out range in scroll direction: with
            // 100 items and children 10 to 19 it is 10 normally, and 100-19-1 = 80 in reverse
            // layout; max(0, …) stops it going negative.
            val itemsBefore = if (reverseLayout) {
                Math.max(0, state.itemCount - maxPosition - 1)
            } else {
                Math.max(0, minPosition)
            }
            if (!smoothScrollbarEnabled) {
                // The non-smooth offset stays in item units, matching the item counts that
                // computeScrollExtent and computeScrollRange return in that mode.
                return itemsBefore
            }
            // The average row size is the laid-out span divided by the number of items it holds,
            // e.g. 1000 px over 10 items gives 100f per row.
            val laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
            val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            val averageSizePerRow = laidOutArea.toFloat() / itemRange
            // Offset = items before × average row size, plus how far startChild's decorated start
            // sits above the padding start: 10 × 100 + (0 − (−30)) = 1030 when the first visible
            // row is scrolled 30 px out.
            return Math.round(
                itemsBefore * averageSizePerRow +
                    (orientation.startAfterPadding - orientation.getDecoratedStart(startChild))
            )
        }
        return 0
    }

    /**
     * Total scroll range, estimated from the average size of the laid out rows.
     */
    fun computeScrollRange(
        state: RecyclerView.State,
        orientation: OrientationHelper,
        startChild: View?,
        endChild: View?,
        layoutManager: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean
    ): Int {
        if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Non-smooth range is the item count, so offset and extent in item units fit
                // inside it.
                return state.itemCount
            }
            val laidOutArea = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            val itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            // Range is the average row size times all items: 1000 px / 10 × 100 = 10000. Dividing
            // as a float first keeps fractions, so 1005 px over 10 rows gives 10050 rather than
            // 10000.
            return (laidOutArea.toFloat() / itemRange * state.itemCount).toInt()
        }
        return 0
    }

    /**
     * Returns the smallest power of two not below value: 5 doubles 1→2→4→8 with exponent 3 and
     * returns 8, 8 returns 8, and any value of 1 or less, zero and negatives included, returns 1
     * because the loop never runs.
     */
    fun nextPowerOfTwo(value: Int): Int {
        var exponent = 0
        var power = 1
        while (power < value) {
            power *= 2
            exponent++
        }
        return Math.pow(2.0, exponent.toDouble()).toInt()
    }

    /**
     * Builds indices 0 until size, splits them with splitIntoPairs and tests whether index
     * listeJoueurs.size falls in the first half, i.e. whether the next element appended to a list
     * of that length would land in the first half of a size-entry layout. With size 8 the first
     * half is {0, 3, 4, 7}, so a list of 3 gives true and a list of 1 gives false; a size below 2
     * makes splitIntoPairs throw.
     */
    fun isSizeInSplit(size: Int, listeJoueurs: List<*>): Boolean {
        return splitIntoPairs((0 until size).toList()).first.contains(listeJoueurs.size)
    }

    /**
     * Rebuilds the standing from scratch: every counter is zeroed and rank set to 1 before
     * counting, so repeated calls on the same matches give the same totals and any real rank must
     * be set afterwards. Only matches with status 1 that name this standing as team1 or team2 are
     * counted.
     */
    fun Standing.updateStandings(matches: List<Match>, pointsVictoire: Int, pointsNul: Int, pointsDefaite: Int) {
        points = 0
        wins = 0
        draws = 0
        losses = 0
        goalsFor = 0
        goalsAgainst = 0
        goalDifference = 0
        played = 0
        rank = 1

        matches.forEach { match ->
            if (match.status == 1) {
                if (match.team1 == name || match.team2 == name) {
                    // A winner of "nul" is a draw, one equal to name is a win, and any other
                    // value, null included, is a loss. With points 3/1/0, one win and one draw
                    // give 4 points.
                    when (match.winner) {
                        "nul" -> {
                            draws += 1
                            points += pointsNul
                        }
                        name -> {
                            wins += 1
                            points += pointsVictoire
                        }
                        else -> {
                            losses += 1
                            points += pointsDefaite
                        }
                    }

                    // Update point differentials
                    if (name == match.team1) {
                        // When name equals team1 the scores are read from team1's side; otherwise
                        // from team2's. A 2-1 match as team1 followed by a 3-0 match as team2
                        // gives goalsFor 2, goalsAgainst 4 and goalDifference −2.
                        goalsFor += match.score1
                        goalsAgainst += match.score2
                    } else {
                        goalsFor += match.score2
                        goalsAgainst += match.score1
                    }
                    played++
                    goalDifference = goalsFor - goalsAgainst
                }
            }
        }
    }

    fun n1.p_2.roundedBackground(
        color: Long,
        borderWidth: Float = 0f,
        borderColor: Long = u1.q_2.f,
        elevation: Float = 0f,
        composer: b1.s_2
    ): n1.p_2 {
        // The same n0.e_2.a(cornerRadius) value is built for both shape arguments of a_2.b and for
        // the border; the border element gets borderWidth, which defaults to 0f, and a brush made
        // by m0_2 from borderColor, and the result is chained onto the receiver with f.
        val cornerRadius = 8f
        val background = androidx.compose.foundation.a_2.b(
            i8.a_2.G(elevation, n0.e_2.a(cornerRadius)),
            color,
            n0.e_2.a(cornerRadius)
        )
        val shape = n0.e_2.a(cornerRadius)
        val brush = m0_2(borderColor)
        return this.f(background.f(BorderModifierNodeElement(borderWidth, brush, shape)))
    }

    fun <T> splitIntoPairs(elements: List<T>): Pair<List<T>, List<T>> {
        // Fewer than two elements throw; two give one per side; three give [e0, e2] and [e1], so
        // the first half takes the extra element.
        return when (elements.size) {
            0, 1 -> throw Exception("Invalid number of teams")
            2 -> {
                val firstHalf = listOf(elements[0])
                val secondHalf = listOf(elements[1])
                firstHalf to secondHalf
            }
            3 -> {
                val firstHalf = listOf(elements[0], elements[2])
                val secondHalf = listOf(elements[1])
                firstHalf to secondHalf
            }
            else -> {
                // Snake distribution: 1, 2, 2, 1, 1, 2, 2, ...
                val firstHalf = ArrayList<T>()
                val secondHalf = ArrayList<T>()
                var inFirstHalf = true
                // countInTurn starts at 1, so the first turn holds one element and every later
                // turn two. For 0..7 the halves are [0, 3, 4, 7] and [1, 2, 5, 6]; for five
                // elements they are [0, 3, 4] and [1, 2].
                var countInTurn = 1
                for (element in elements) {
                    if (inFirstHalf) firstHalf.add(element) else secondHalf.add(element)
                    if (++countInTurn == 2) {
                        inFirstHalf = !inFirstHalf
                        countInTurn = 0
                    }
                }
                firstHalf.toList() to secondHalf.toList()
            }
        }
    }

    fun getStringResource(resourceId: Int, composer: b1.s_2): String {
        // Resources are read from composer.j with AndroidCompositionLocals_androidKt.c; the cast
        // throws ClassCastException if that value is not a Resources, and getString throws
        // Resources.NotFoundException for an unknown id.
        val resources = composer.j(AndroidCompositionLocals_androidKt.c) as Resources
        return resources.getString(resourceId)
    }

    suspend fun processChampionshipMatches(
        context: Context,
        competition: CompetitionRepository,
        listeCollaborateurs: CollaboratorRepository,
        confChampionnat: ChampionshipConfig
    ) {
        // Only matches with linkedId 0 that MatchRules.isReady accepts with false are processed.
        // Successors below are searched in this same filtered list, so a match outside it is never
        // picked as next.
        val pendingMatches = confChampionnat.matches
            .filter { match ->
                match.linkedId == 0L && MatchRules.isReady(match, false)
            }

        for (match in pendingMatches) {
            Log.d("CompetitionService", "Match " + match.id + " : " + match.team1 + " vs " + match.team2)

            // nextMatch stays null for the final round, the third-place round, when advancingTeams
            // is zero or negative, or when BracketRules.hasNoSuccessor reports none among the
            // pending matches.
            val nextMatch = if (match.round == BracketRules.finalRound(confChampionnat) ||
                match.round == BracketRules.thirdPlaceRound(confChampionnat) ||
                confChampionnat.advancingTeams <= 0 ||
                BracketRules.hasNoSuccessor(match, pendingMatches)
            ) {
                null
            } else {
                BracketRules.successorOf(match, pendingMatches)
            }

            // prepare runs before the runner starts, and a new MatchRunner is built for every
            // match rather than shared.
            match.prepare()
            val runner = MatchRunner(context, competition, listeCollaborateurs)
            runner.start(match, confChampionnat, next = nextMatch)
        }
    }

    fun getAvatarForActivity(
        avatarUrl: String?,
        modifier: n1.p_2?,
        mode: AvatarMode?,
        onClick: (() -> Unit)?,
        onEditClicked: (() -> Unit)?,
        composer: b1.s_2,
        changed: Int,
        defaults: Int
    ) {
        val contentScale = k2.i.a
        composer.X(-989866607)
        // dirty gathers per-parameter flags from changed, each parameter owning its own slot (6,
        // 0x30, 0x180, 0xc00, 0x6000). When a slot in changed is 0, it is filled by comparing the
        // argument through composer.f, composer.d or composer.h: the higher value (4, 32, 256,
        // 2048, 16384) when that call returns true, the lower one otherwise.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(avatarUrl)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits of defaults mark omitted parameters: 2 for modifier, 4 for mode, 8 for onClick and
        // 0x10 for onEditClicked. A set bit fills that parameter's slot with both bits and skips
        // the comparison.
        val defaultModifier = defaults and 2
        var currentModifier = modifier
        if (defaultModifier != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        val defaultMode = defaults and 4
        if (defaultMode != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            // mode is compared by its ordinal, with −1 standing in for a null mode.
            dirty = dirty or (if (composer.d(mode?.ordinal ?: -1)) 256 else 128)
        }
        val defaultOnClick = defaults and 8
        var currentOnClick = onClick
        if (defaultOnClick != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
        }
        val defaultOnEdit = defaults and 0x10
        var currentOnEdit = onEditClicked
        if (defaultOnEdit != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onEditClicked)) 16384 else 8192)
        }
        val currentMode: AvatarMode?
        if (composer.N(dirty and 1, (dirty and 0x2493) != 9362)) {
            // Omitted parameters are resolved here: n1.m_2.a for modifier, AvatarMode.DEFAULT for
            // mode, a null click handler, and for onEditClicked an empty lambda that is created
            // and passed to composer.g0 only when composer.K() returned b1.l.a, otherwise the
            // value from composer.K is used.
            if (defaultModifier != 0) {
                currentModifier = n1.m_2.a
            }
            currentMode = if (defaultMode != 0) AvatarMode.DEFAULT else mode
            val clickHandler = if (defaultOnClick != 0) null else currentOnClick
            if (defaultOnEdit != 0) {
                var emptyAction = composer.K()
                if (emptyAction == b1.l.a) {
                    emptyAction = {}
                    composer.g0(emptyAction)
                }
                @Suppress("UNCHECKED_CAST")
                currentOnEdit = emptyAction as () -> Unit
            }

            // Outer box
            val outerModifier = androidx.compose.foundation.a_2.b(currentModifier, u1.q_2.f, u1.g0_2.a)
            val outerPolicy = g0.n_2.d(n1.c_2.a, false)
            val outerHash = composer.T.hashCode()
            val outerLocals = composer.l()
            val outerMaterialized = n1.a_2.c(composer, outerModifier)
            val nodeConstructor = m2.i.b
            composer.Z()
            // composer.S selects composer.k(nodeConstructor) or composer.j0(); the inner box below
            // repeats the same sequence with its own policy, locals, hash and modifier.
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = m2.i.f
            c0_2.z(composer, outerPolicy, setMeasurePolicy)
            val setLocals = m2.i.e
            c0_2.z(composer, outerLocals, setLocals)
            val setHash = m2.i.g
            // The hash setter is applied only when composer.S is true or composer.K() differs from
            // outerHash.
            if (composer.S || composer.K() != outerHash) {
                x4.a_2.h(outerHash, composer, outerHash, setHash)
            }
            val setModifier = m2.i.d
            c0_2.z(composer, outerMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val baseModifier = n1.m_2.a

            // Clipped and clickable inner box
            val clipped = g7.s_2.h(baseModifier, n0.e_2.a)
            // clickable is false when there is no handler, and it is passed to a_2.e together with
            // the click action.
            val clickable = clickHandler != null
            // onClickChanged is true only when the onClick slot of dirty holds 2048, the value
            // written when composer.h(onClick) returned true. Then, or when composer.K() returns
            // b1.l.a, a new lambda is passed to composer.g0; otherwise the value from composer.K
            // is used.
            val onClickChanged = (dirty and 0x1c00) == 2048
            var clickAction = composer.K()
            if (onClickChanged || clickAction == b1.l.a) {
                clickAction = { clickHandler?.invoke(); Unit }
                composer.g0(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val innerModifier = androidx.compose.foundation.a_2.e(clipped, clickable, null, clickAction as () -> Unit, 6)
            val center = n1.c_2.e
            val innerPolicy = g0.n_2.d(center, false)
            val innerHash = composer.T.hashCode()
            val innerLocals = composer.l()
            val innerMaterialized = n1.a_2.c(composer, innerModifier)
            composer.Z()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.j0()
            }
            c0_2.z(composer, innerPolicy, setMeasurePolicy)
            c0_2.z(composer, innerLocals, setLocals)
            if (composer.S || composer.K() != innerHash) {
                x4.a_2.h(innerHash, composer, innerHash, setHash)
            }
            c0_2.z(composer, innerMaterialized, setModifier)

            val shown: Unit?
            if (avatarUrl == null) {
                composer.V(730431153)
                composer.p(false)
                shown = null
            } else {
                composer.V(730431154)
                // placeholder and error both resolve avatar_160, so the image uses the same
                // bundled avatar for both states.
                val placeholder = da.d_2.u(R.drawable.avatar_160, composer, 6)
                val error = da.d_2.u(R.drawable.avatar_160, composer, 6)
                // currentMode!! requires a non-null mode unless defaults bit 4 is set; a null mode
                // passed explicitly throws NullPointerException here or in the fallback branch.
                val imageModifier = androidx.compose.foundation.layout.c_2.f(baseModifier, avatarSize(currentMode!!))
                composer.W(1693837359)
                val equalityDelegate = t7.r_2.a
                // The loader comes from composer.j(t7.s_2.a); if that is null, s7.a_2.b is read,
                // and if still null it is read again under a lock on s7.a_2.a and built with
                // hl.l.g(context) only then, so the shared s7.a_2.b is created at most once and
                // reused by later calls.
                var imageLoader = composer.j(t7.s_2.a) as s7.g_2?
                if (imageLoader == null) {
                    val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                    imageLoader = s7.a_2.b
                    if (imageLoader == null) {
                        synchronized(s7.a_2.a) {
                            imageLoader = s7.a_2.b
                            if (imageLoader == null) {
                                context.applicationContext
                                imageLoader = hl.l.g(context)
                                s7.a_2.b = imageLoader
                            }
                        }
                    }
                }
                composer.W(-1481548872)
                val request = t7.l(avatarUrl, equalityDelegate, imageLoader)
                t7.r_2.a(
                    request,
                    imageModifier,
                    if (placeholder == null && error == null && error == null) t7.j_2.u else k1.d_2(placeholder, error, error, 5),
                    null,
                    center,
                    contentScale,
                    composer,
                    1572912,
                    0
                )
                composer.p(false)
                composer.p(false)
                composer.p(false)
                shown = Unit
            }
            // shown is null only when avatarUrl was null, so exactly one of the two image branches
            // draws.
            if (shown == null) {
                composer.V(730855141)
                bn.c_2.c(
                    da.d_2.u(R.drawable.avatar_160, composer, 6),
                    androidx.compose.foundation.layout.c_2.f(baseModifier, avatarSize(currentMode!!)),
                    null,
                    contentScale,
                    0.0f,
                    composer,
                    24624,
                    104
                )
                composer.p(false)
            } else {
                composer.V(854846449)
                composer.p(false)
            }
            composer.p(true)

            // Edit badge in the bottom end corner
            if (currentMode == AvatarMode.EDIT) {
                composer.V(1788647691)
                val editIcon = da.d_2.u(2131231010, composer, 6)
                val editModifier = androidx.compose.foundation.layout.c_2.f(boxScope.a(n1.c_2.i), 36f)
                val onEditChanged = (0xe000 and dirty) == 16384
                var editAction = composer.K()
                if (onEditChanged || editAction == b1.l.a) {
                    val editHandler = currentOnEdit
                    editAction = { editHandler?.invoke(); Unit }
                    composer.g0(editAction)
                }
                @Suppress("UNCHECKED_CAST")
                bn.c_2.c(
                    editIcon,
                    androidx.compose.foundation.a_2.e(editModifier, false, null, editAction as () -> Unit, 7),
                    null,
                    null,
                    0.0f,
                    composer,
                    48,
                    120
                )
            } else {
                composer.V(1786168311)
            }
            composer.p(false)
            composer.p(true)
            // currentOnClick is replaced with the resolved handler so the restart lambda receives
            // null, not the original, when onClick was omitted.
            currentOnClick = clickHandler
        } else {
            composer.Q()
            currentMode = mode
        }
        // When composer.r() returns a scope, scope.d gets a lambda that calls this method again
        // with the same avatarUrl and defaults, the resolved modifier, mode and handlers, and
        // changed with bit 1 set.
        val scope = composer.r()
        if (scope != null) {
            val restartModifier = currentModifier
            val restartOnClick = currentOnClick
            val restartOnEdit = currentOnEdit
            scope.d = { nextComposer: b1.s_2, _: Int ->
                getAvatarForActivity(
                    avatarUrl,
                    restartModifier,
                    currentMode,
                    restartOnClick,
                    restartOnEdit,
                    nextComposer,
                    changed or 1,
                    defaults
                )
            }
        }
    }

    fun getModeIcon(modifier: n1.p_2, mode: AvatarMode, composer: b1.s_2, changed: Int) {
        composer.X(-109782883)
        // Draws BracketRules.placeholder sized by avatarSize(mode) unless composer.N returns
        // false, in which case composer.Q is called; the restart lambda below re-enters with
        // changed or 1.
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            BracketRules.placeholder(androidx.compose.foundation.layout.c_2.f(modifier, avatarSize(mode)), composer, 0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = { nextComposer: b1.s_2, _: Int ->
                getModeIcon(modifier, mode, nextComposer, changed or 1)
            }
        }
    }

    fun isConfigSaved(
        context: Context,
        configChampionnat: ChampionshipConfig,
    ): Boolean {
        // Every match has to be validated
        for (match in configChampionnat.matches) {
            // Any match whose status is not 1 returns false without opening the store; a config
            // with no matches passes this check.
            if (match.status != 1) {
                return false
            }
        }

        // Each call builds a new ChampionshipStore over the database's championshipDao, opens it,
        // queries by the config id and closes it.
        val st = ChampionshipStore(LocalDataBase.getInstance(context).championshipDao(), context)

        st.open()
        val isSaved = st.isSaved(configChampionnat.id)
        st.close()

        return isSaved
    }

    fun isConfigLocked(
        context: Context,
        configChampionnat: ChampionshipConfig
    ): Boolean {
        // Unlike isConfigSaved there is no match-status check, so the locked flag is read whatever
        // state the matches are in.
        val st = ChampionshipStore(LocalDataBase.getInstance(context).championshipDao(), context)
        st.open()
        val isLocked = st.isLocked(configChampionnat.id)
        st.close()
        return isLocked
    }

    /**
     * Maps the Android key action to the key event type: 2 for down, 1 for up, 0 otherwise.
     */
    fun getKeyActionType(
        keyEvent: KeyEvent
    ): Int {
        return when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }
    }

    fun getKeyCodeValue(mKeyEvent: KeyEvent): Long {
        return g7.s_2.b(mKeyEvent.keyCode)
    }

    fun packFloats(f1: Float, f2: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(f1).toLong()
        // f1's raw bits fill the upper 32 bits and f2's the lower 32. The mask is needed because
        // toLong sign-extends: f2 = −1f has bits 0xBF800000, which unmasked would set every upper
        // bit and wipe out f1. Raw bits also keep NaN bit patterns as they are.
        return (java.lang.Float.floatToRawIntBits(f2).toLong() and 0xffffffffL) or (high shl 32)
    }

    /**
     * A null receiver does nothing. Without a cause, close runs and any exception from it
     * propagates. With a cause, an exception from close is added to it as suppressed so the cause
     * stays the primary error; the cause itself is not rethrown here.
     */
    fun Closeable?.closeFinally(cause: Throwable?) = when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }

    fun groupPlayersIntoPools(
        nombre_poules_parallele: Int,
        listeTirage: ArrayList<String>,
        listeClassement: List<Standing>?,
        listeJoueurs: List<Player>,
        isSkipTirage: Boolean
    ): LinkedHashMap<Int, MutableList<Player>> {

        // Keys 0 until nombre_poules_parallele are created up front, so a pool that receives
        // nobody still appears as an empty list.
        val lstPoule = LinkedHashMap<Int, MutableList<Player>>()
        // Initialize lstPoule with keys from 0 to nombre_poules_parallele - 1
        for (j in 0 until nombre_poules_parallele) {
            lstPoule[j] = arrayListOf()
        }

        // Players are looked up by name; if two share a name, associateBy keeps the last one.
        val playerIdToPlayerMap = listeJoueurs.associateBy { it.name }

        // Draw mode reads listeTirage in chunks of nombre_poules_parallele names, the k-th found
        // name of each chunk going to pool k: two pools and [A, B, C, D] give [A, C] and [B, D].
        // An unknown name is skipped and shifts the rest of its chunk to lower pools; the list
        // size must be a multiple of the pool count, or listeTirage[j] throws
        // IndexOutOfBoundsException.
        if (!isSkipTirage) {
            var i = 0
            while (i < listeTirage.size) {
                // each chunk of the draw spreads one player into each pool
                var actualSize = 0
                for (j in i until i + nombre_poules_parallele) {
                    val player = playerIdToPlayerMap[listeTirage[j]]
                    if (player != null) {
                        // find his poule ID
                        listeClassement?.let { listeClassement ->
                            val playerStanding =
                                listeClassement.find { it.name == player.name }
                            if (playerStanding != null) {
                                // update his poolID
                                player.poolId = playerStanding.poolId
                            }
                        }
                        lstPoule[actualSize]!!.add(player)
                        actualSize++
                    }
                }
                i += nombre_poules_parallele
            }
        } else {
            // Skip mode cuts the names into consecutive blocks of size / pool count: six names and
            // three pools give [0,1], [2,3], [4,5]. Five names and two pools give blocks of 2, 2
            // and 1, adding a key 2. Fewer names than pools make the block size 0 and chunked
            // throw IllegalArgumentException; an unknown name fails the !!.
            var actualSize = 0
            val nombreJoueursParPoule = listeTirage.size / nombre_poules_parallele
            val pouleParallele = listeTirage.chunked(nombreJoueursParPoule)
            for (poule in pouleParallele) {
                val tempPlaylistOneBy = ArrayList<Player>()
                for (playerId in poule) {
                    tempPlaylistOneBy.add(listeJoueurs.find { it.name == playerId }!!)
                }
                lstPoule[actualSize++] = tempPlaylistOneBy.toMutableList()
            }
        }
        return lstPoule
    }

    fun generateMatchups(
        nombre_poules_parallele: Int,
        tournamentType: CompetitionType?,
        lstPoule: LinkedHashMap<Int, MutableList<Player>>,
        listeClassement: List<Player>?,
        isUnseeded: Boolean,
        isUnseededQualified: Boolean,
        listeJoueurQualifieUnseeded: ArrayList<String>?
    ): ArrayList<Player> {
        // Where players are added as player then opponent, entries 2m and 2m+1 of the result face
        // each other.
        val listeOfMatch = ArrayList<Player>() // List for all created matches
        val playerIdToPlayerMap = listeClassement?.associateBy { it.name } // Map player IDs

        // Direct elimination with no pools ignores the pool logic and returns every entry of
        // listeClassement in random order.
        if (tournamentType == CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT && listeClassement != null && lstPoule.isEmpty()) {
            listeOfMatch.addAll(listeClassement)
            Collections.shuffle(listeOfMatch)
            return listeOfMatch
        }

        if (nombre_poules_parallele > 1) { // Multi-pool scenario
            if (tournamentType != CompetitionType.TYPE_COMPETITION_COUPE_WORLD_CUP) {
                // The unseeded path uses only pools 0 and 1. With isUnseededQualified, each
                // neighbour pair k, k+1 of both pools is passed to af.b_2.s when
                // Random.nextBoolean() is true.
                if (isUnseeded) {
                    if (isUnseededQualified) {
                        // randomly swap neighbours inside both pools
                        lstPoule[0]?.let { pool ->
                            for (k in 0 until pool.size - 1 step 2) {
                                if (Random.nextBoolean()) {
                                    af.b_2.s(k, k + 1, pool)
                                }
                            }
                        }
                        lstPoule[1]?.let { pool ->
                            for (k in 0 until pool.size - 1 step 2) {
                                if (Random.nextBoolean()) {
                                    af.b_2.s(k, k + 1, pool)
                                }
                            }
                        }
                    }
                    // Pools 0 and 1 are concatenated with nulls dropped; arrangeBracket then needs
                    // a power-of-two total and throws otherwise, or returns an empty list for
                    // fewer than two.
                    val remainingPlayers = ArrayList<Player?>()
                    lstPoule[0]?.let { pool1 ->
                        remainingPlayers.addAll(pool1)
                    }
                    lstPoule[1]?.let { pool2 ->
                        remainingPlayers.addAll(pool2)
                    }
                    val players = ArrayList<Player>()
                    for (player in remainingPlayers) {
                        if (player != null) {
                            players.add(player)
                        }
                    }
                    listeOfMatch.addAll(arrangeBracket(ArrayList(players)))
                    return listeOfMatch
                }

                // Pair the pools together, retrying the draw while two players of the same pool meet
                var attempt = 0
                var isValid: Boolean
                do {
                    val isLastAttempt = attempt == 29
                    listeOfMatch.clear()
                    if (!isLastAttempt) {
                        for (i in 0 until nombre_poules_parallele) {
                            Collections.shuffle(lstPoule[i]!!)
                        }
                    }
                    isValid = true
                    var i = 0
                    while (i < nombre_poules_parallele / 2 && isValid) {
                        var j = 0
                        while (j < lstPoule[i]!!.size && isValid) {
                            val player = lstPoule[i]!![j]
                            val opponent = lstPoule[lstPoule.size - (i + 1)]!![j]
                            // poolId here can be the value groupPlayersIntoPools copied from the
                            // standings, not the player's index in lstPoule.
                            if (!isLastAttempt && player.poolId == opponent.poolId) {
                                Log.d("CompetitionService", "Oups, mauvais tirage : " + player.name + " vs " + opponent.name)
                                a6_2.s("Nouvelle tentative ", attempt + 1, "CompetitionService")
                                isValid = false
                            } else {
                                listeOfMatch.add(player)
                                listeOfMatch.add(opponent)
                            }
                            j++
                        }
                        i++
                    }
                    attempt++
                } while (!isValid && attempt < 30)
                return listeOfMatch
            }

            // TYPE_COMPETITION_COUPE_WORLD_CUP
            if (listeJoueurQualifieUnseeded != null && listeJoueurQualifieUnseeded.isNotEmpty()) {
                val seededPlayers = ArrayList<Player>()
                val firstPool = lstPoule[0]
                val firstPoolPlayers: List<Player> = if (firstPool != null) {
                    firstPool.toList()
                } else {
                    Collections.emptyList()
                }
                seededPlayers.addAll(firstPoolPlayers)

                var totalPlayersInPools = 0
                for (pool in lstPoule.values) {
                    totalPlayersInPools += pool.size
                }
                val missingSeeded = (listeJoueurQualifieUnseeded.size + totalPlayersInPools) / 2 - seededPlayers.size
                val requiredSizeTotal = seededPlayers.size + missingSeeded

                val secondPool = lstPoule[1]
                val candidates: MutableList<Player> = secondPool?.toMutableList() ?: ArrayList()
                Collections.shuffle(candidates)

                // Complete the seeded half, avoiding players of a pool already in the same half
                while (seededPlayers.size < requiredSizeTotal) {
                    val (firstHalf, secondHalf) = splitIntoPairs(seededPlayers)
                    val firstHalfPools = firstHalf.map { it.poolId }
                    val secondHalfPools = secondHalf.map { it.poolId }
                    val best = if (isSizeInSplit(requiredSizeTotal, seededPlayers)) {
                        candidates.first { it.poolId !in firstHalfPools }
                    } else {
                        candidates.first { it.poolId !in secondHalfPools }
                    }
                    candidates.remove(best)
                    seededPlayers.add(best)
                }

                val unseededPlayers = ArrayList<Player>()
                val candidateCount = candidates.size
                // Every remaining pool-1 candidate moves to the unseeded side, using the same rule
                // with the seeded halves but the unseeded list's own length as the slot index.
                while (unseededPlayers.size < candidateCount) {
                    val (firstHalf, secondHalf) = splitIntoPairs(seededPlayers)
                    val firstHalfPools = firstHalf.map { it.poolId }
                    val secondHalfPools = secondHalf.map { it.poolId }
                    val best = if (isSizeInSplit(requiredSizeTotal, unseededPlayers)) {
                        candidates.first { it.poolId !in firstHalfPools }
                    } else {
                        candidates.first { it.poolId !in secondHalfPools }
                    }
                    candidates.remove(best)
                    unseededPlayers.add(best)
                }

                // Only the qualified players remain to be paired
                candidates.clear()
                val unseededPlayersQualified = ArrayList<Player>()
                for (playerId in listeJoueurQualifieUnseeded) {
                    val player = playerIdToPlayerMap?.get(playerId)
                    if (player != null) {
                        unseededPlayersQualified.add(player)
                    }
                }
                candidates.addAll(unseededPlayersQualified)
                Collections.shuffle(candidates)

                // seededPools holds the poolIds, as Int, of the first as many seeded players as
                // there are candidates; the list l.s0 returns from it becomes classement, and
                // generatePairings gives each position a player whose poolId differs from that
                // entry. results.first() throws NoSuchElementException when no such assignment
                // exists.
                val seededPools = seededPlayers.take(candidates.size).map { it.poolId.toInt() }
                @Suppress("UNCHECKED_CAST")
                val classement = l.s0(seededPools) as List<Int>
                val pairings = ArrayList<Player>()
                val results = ArrayList<List<Player>>()
                generatePairings(ArrayList(candidates), classement, pairings, results)
                unseededPlayers.addAll(results.first())

                // Seeded players come first, then unseeded, and arrangeBracket requires the total
                // to be a power of two.
                val allPlayers = ArrayList<Player>()
                allPlayers.addAll(seededPlayers)
                allPlayers.addAll(unseededPlayers)
                listeOfMatch.addAll(arrangeBracket(allPlayers))
                return listeOfMatch
            }

            // Reverse the pairs of every odd pool
            for (i in 0 until nombre_poules_parallele) {
                if (i % 2 == 1) {
                    val pool = lstPoule[i]!!
                    val swapped = pool.toMutableList()
                    if (pool.size % 2 == 0) {
                        var k = 0
                        while (k < swapped.size) {
                            af.b_2.s(k, k + 1, swapped)
                            k += 2
                        }
                    }
                    lstPoule[i] = swapped
                }
            }
            // Even positions across all mirrored pool pairs come first, then odd ones. Pools [A1,
            // A2] and [B2, B1] give A1–B2, then A2–B1. poolSize comes from pool 0, so every other
            // pool must be at least that long.
            val poolSize = lstPoule[0]!!.size
            for (k in 0 until poolSize step 2) {
                for (i in 0 until nombre_poules_parallele / 2) {
                    val player = lstPoule[i]!![k]
                    val opponent = lstPoule[lstPoule.size - (i + 1)]!![k]
                    listeOfMatch.add(player)
                    listeOfMatch.add(opponent)
                }
            }
            for (k in 1 until poolSize step 2) {
                for (i in 0 until nombre_poules_parallele / 2) {
                    val player = lstPoule[i]!![k]
                    val opponent = lstPoule[lstPoule.size - (i + 1)]!![k]
                    listeOfMatch.add(player)
                    listeOfMatch.add(opponent)
                }
            }
        } else { // Single pool scenario
            // The single pool is shuffled in place, so the caller's list order changes too, and
            // the result is a copy in that new order.
            Collections.shuffle(lstPoule[0]!!)
            val poolPlayers = lstPoule[0]!!
            for (i in poolPlayers.indices) {
                listeOfMatch.add(lstPoule[0]!![i])
            }
        }
        return listeOfMatch
    }

    fun computeRoundCount(
        competitionType: Long,
        semi: Boolean,
        fillingPools: Int,
        totalNumberMatch: Int,
        listeInfosPoules: ArrayList<PoolInfo>,
        listePoule: ArrayList<Standing>
    ): Int {
        // For types 3 and 4, unless semi, each pool contributes half its players: pools of 4 and 6
        // give 2 + 3 = 5; otherwise fillingPools / 2. Integer division drops an odd player.
        val computedRoundCount =
            if ((competitionType == 4L || competitionType == 3L) && !semi) {
                listeInfosPoules.sumOf { poolInfo ->
                    listePoule.count { it.poolId == poolInfo.poolId } / 2
                }
            } else {
                fillingPools / 2
            }

        // Final limits to avoid invalid value
        return Math.max(1, if (totalNumberMatch > computedRoundCount) computedRoundCount else totalNumberMatch)
    }

    /**
     * Backtracking search: position p = pairings.size must get a remaining player whose poolId
     * differs from classement[p]. Players are tried in list order and the rest recurse; the first
     * complete assignment is copied into results, and every level returns once results is
     * non-empty, so at most one result is produced. Classement [1, 2] with players [Y(pool 1),
     * X(pool 2)] gives [X, Y]. With no valid assignment results stays empty, and the worst case
     * tries many orderings.
     */
    fun generatePairings(
        lstJoueurRestant: ArrayList<Player>,
        classement: List<Int>,
        pairings: ArrayList<Player>,
        results: ArrayList<List<Player>>
    ) {
        if (results.size < 1) {
            if (pairings.size == classement.size) {
                results.add(pairings.toList())
                return
            }

            val newRank = classement[pairings.size]
            for (i in lstJoueurRestant.indices) {
                val currentPlayer = lstJoueurRestant[i]
                if (currentPlayer.poolId != newRank.toLong()) {
                    // Copy of the list without the new player
                    val newList = lstJoueurRestant.toMutableList() as ArrayList<Player>
                    newList.removeAt(i)

                    pairings.add(currentPlayer)
                    generatePairings(newList, classement, pairings, results)
                    // Remove the last player for backtracking
                    pairings.removeAt(pairings.size - 1)

                    // Stop all branches once a result exists
                    if (results.size >= 1) {
                        return
                    }
                }
            }
        }
    }

    fun <E> Set<E>.plusElement(element: E): LinkedHashSet<E> {
        // Kotlin's Set.plus(element) builds a new LinkedHashSet, which the cast relies on; the
        // receiver is unchanged and an element already present is not added twice.
        return (this + element) as LinkedHashSet<E>
    }

    fun closeGroupsUntil(writer: u2_2, applier: b1.c_2, index: Int) {
        while (true) {
            val parent = writer.v
            // The loop ends only when index lies strictly between writer.v and writer.u, or when
            // writer.v and index are both 0; every other pass calls writer.L, applier.l when
            // writer.x(writer.v) is true, and writer.j, then reads writer.v again, so those calls
            // must change it for the loop to end.
            if (index > parent && index < writer.u || parent == 0 && index == 0) {
                return
            }
            writer.L()
            if (writer.x(writer.v)) {
                applier.l()
            }
            writer.j()
        }
    }

    fun valueForIndex(index: Int): Int {
        // Indices 0, 1 and 2 map to 1, 2 and 3; any other index, negatives included, falls back to
        // 1.
        val values = intArrayOf(1, 2, 3)
        for (value in values) {
            if (value - 1 == index) {
                return value
            }
        }
        return 1
    }

    fun decodeVarint32(bs: ByteArray, position: Int, registers: b61): Int {
        // Reads a base-128 varint at position, writes it to registers.a and returns the position
        // after it. A byte below 0x80 is non-negative as a signed Byte, so single-byte values take
        // this fast path: 0x05 gives 5 and position + 1.
        val next = position + 1
        val value = bs[position].toInt()
        if (value >= 0) {
            registers.a = value
            return next
        }
        return decodeVarint32(value, bs, next, registers)
    }

    fun decodeVarint32(firstByte: Int, bs: ByteArray, position: Int, registers: b61): Int {
        // firstByte was already read and is negative; each later byte adds 7 more bits at a
        // growing shift until a non-negative byte ends the value. Bytes 0xAC 0x02 give 0x2C = 44,
        // then 44 | (2 shl 7) = 300, returning position + 1.
        var result = firstByte and 0x7f
        var current = bs[position].toInt()
        if (current >= 0) {
            registers.a = result or (current shl 7)
            return position + 1
        }
        result = result or ((current and 0x7f) shl 7)
        current = bs[position + 1].toInt()
        if (current >= 0) {
            registers.a = result or (current shl 14)
            return position + 2
        }
        result = result or ((current and 0x7f) shl 14)
        current = bs[position + 2].toInt()
        if (current >= 0) {
            registers.a = result or (current shl 21)
            return position + 3
        }
        result = result or ((current and 0x7f) shl 21)
        current = bs[position + 3].toInt()
        if (current >= 0) {
            registers.a = result or (current shl 28)
            return position + 4
        }
        // After five bytes all 32 bits are set; further continuation bytes are skipped up to the
        // first non-negative one, as happens when a negative int32 is written as a ten-byte
        // varint.
        result = result or ((current and 0x7f) shl 28)
        // skip the remaining bytes of an over-long varint
        var pos = position + 4
        while (bs[pos++] < 0) {
        }
        registers.a = result
        return pos
    }

    fun decodeVarint64(bs: ByteArray, position: Int, registers: b61): Int {
        // Writes the 64-bit result to registers.b; past the one-byte fast path the second byte is
        // always read, and the loop continues while the last byte read is negative.
        val first = bs[position].toLong()
        if (first >= 0L) {
            registers.b = first
            return position + 1
        }
        var pos = position + 2
        var current = bs[position + 1].toInt()
        var result = (first and 0x7fL) or ((current and 0x7f).toLong() shl 7)
        var shift = 7
        while (current < 0) {
            current = bs[pos].toInt()
            shift += 7
            result = result or ((current and 0x7f).toLong() shl shift)
            pos++
        }
        registers.b = result
        return pos
    }

    fun decodeFixed32(bs: ByteArray, position: Int): Int {
        // Little-endian: bytes 01 02 03 04 give 0x04030201.
        val b0 = bs[position].toInt() and 0xff
        val b1 = bs[position + 1].toInt() and 0xff
        val b2 = bs[position + 2].toInt() and 0xff
        return ((bs[position + 3].toInt() and 0xff) shl 24) or ((b1 shl 8) or b0 or (b2 shl 16))
    }

    fun decodeFixed64(bs: ByteArray, position: Int): Long {
        // Same little-endian order over eight bytes, each masked to 0xff so sign extension cannot
        // spill into higher bytes.
        return (bs[position].toLong() and 0xffL) or
            ((bs[position + 1].toLong() and 0xffL) shl 8) or
            ((bs[position + 2].toLong() and 0xffL) shl 16) or
            ((bs[position + 3].toLong() and 0xffL) shl 24) or
            ((bs[position + 4].toLong() and 0xffL) shl 32) or
            ((bs[position + 5].toLong() and 0xffL) shl 40) or
            ((bs[position + 6].toLong() and 0xffL) shl 48) or
            ((bs[position + 7].toLong() and 0xffL) shl 56)
    }

    @Throws(n5_2::class)
    fun decodeStringRequireUtf8(bs: ByteArray, position: Int, registers: b61): Int {
        // Reads a length-prefixed UTF-8 string into registers.c and returns the position after its
        // bytes; a zero length yields "" before any bounds check.
        var pos = decodeVarint32(bs, position, registers)
        val length = registers.a
        if (length < 0) {
            throw n5_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
        }
        if (length == 0) {
            registers.c = ""
            return pos
        }
        r6_2.a
        val bufferLength = bs.size
        // One test covers three cases: the OR is negative if the remaining space after pos is too
        // small, or if pos or length is negative. Buffer 10, pos 8, length 5 gives 10 − 8 − 5 = −3
        // and throws.
        if (((bufferLength - pos - length) or (pos or length)) < 0) {
            throw ArrayIndexOutOfBoundsException(
                String.format("buffer length=%d, index=%d, size=%d", bufferLength, pos, length)
            )
        }
        val limit = pos + length
        // length chars always suffice: each byte yields at most one char, and a four-byte sequence
        // yields two.
        val chars = CharArray(length)
        var count = 0
        // fast path for ASCII
        while (pos < limit) {
            val current = bs[pos]
            if (current < 0) {
                break
            }
            pos++
            chars[count++] = current.toInt().toChar()
        }
        while (pos < limit) {
            val next = pos + 1
            val first = bs[pos].toInt()
            if (first >= 0) {
                chars[count++] = first.toChar()
                pos = next
                while (pos < limit) {
                    val current = bs[pos]
                    if (current < 0) {
                        break
                    }
                    pos++
                    chars[count++] = current.toInt().toChar()
                }
                continue
            }
            // Leads −64 to −33 (0xC0 to 0xDF) start two-byte sequences; leads below −62 (0xC0,
            // 0xC1) can only be overlong encodings and are rejected. 0xC3 0xA9 gives 0x29 | (3 shl
            // 6) = 0xE9.
            if (first < -32) {
                // two-byte sequence
                if (next >= limit) {
                    throw n5_2("Protocol message had invalid UTF-8.")
                }
                val second = bs[next]
                pos += 2
                if (first < -62 || i8.a_2.I(second)) {
                    throw n5_2("Protocol message had invalid UTF-8.")
                }
                chars[count++] = ((second.toInt() and 0x3f) or ((first and 0x1f) shl 6)).toChar()
                continue
            }
            // Leads 0xE0 to 0xEF start three-byte sequences; 0xE0 with a second byte below 0xA0 is
            // overlong, and 0xED with a second byte at or above 0xA0 would encode a surrogate, so
            // both throw.
            if (first < -16) {
                // three-byte sequence
                if (next >= limit - 1) {
                    throw n5_2("Protocol message had invalid UTF-8.")
                }
                val second = bs[next]
                val third = bs[pos + 2]
                pos += 3
                if (i8.a_2.I(second) ||
                    (first == -32 && second < -96) ||
                    (first == -19 && second >= -96) ||
                    i8.a_2.I(third)
                ) {
                    throw n5_2("Protocol message had invalid UTF-8.")
                }
                chars[count++] =
                    (((second.toInt() and 0x3f) shl 6) or ((first and 0xf) shl 12) or (third.toInt() and 0x3f)).toChar()
                continue
            }
            // four-byte sequence, written as a surrogate pair
            if (next >= limit - 2) {
                throw n5_2("Protocol message had invalid UTF-8.")
            }
            val second = bs[next]
            val third = bs[pos + 2]
            val fourth = bs[pos + 3]
            pos += 4
            if (i8.a_2.I(second) || ((second + 112 + (first shl 28)) shr 30) != 0 ||
                i8.a_2.I(third) || i8.a_2.I(fourth)
            ) {
                throw n5_2("Protocol message had invalid UTF-8.")
            }
            val codePoint = ((second.toInt() and 0x3f) shl 12) or ((first and 7) shl 18) or
                ((third.toInt() and 0x3f) shl 6) or (fourth.toInt() and 0x3f)
            // The code point is split into a surrogate pair: U+1F600 gives (0x1F600 ushr 10) +
            // 55232 = 0xD83D and (0x1F600 and 0x3FF) + 56320 = 0xDE00.
            chars[count] = ((codePoint ushr 10) + 55232).toChar()
            chars[count + 1] = ((codePoint and 0x3ff) + 56320).toChar()
            count += 2
        }
        registers.c = String(chars, 0, count)
        // Returns limit, the end of the string's bytes.
        return limit
    }

    @Throws(n5_2::class)
    fun decodeBytes(bs: ByteArray, position: Int, registers: b61): Int {
        val pos = decodeVarint32(bs, position, registers)
        val length = registers.a
        if (length < 0) {
            throw n5_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
        }
        // The length is checked against the whole buffer before the empty case, so an empty field
        // still passes through the negative-length check.
        if (length > bs.size - pos) {
            throw n5_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
        }
        if (length == 0) {
            registers.c = v4_2.c
            return pos
        }
        // Empty fields take v4_2.c; otherwise v4_2.k(bs, pos, length) is stored in registers.c and
        // the position after the bytes is returned.
        registers.c = v4_2.k(bs, pos, length)
        return pos + length
    }

    @Throws(n5_2::class)
    fun mergeMessageField(message: Any, schema: g6_2, bs: ByteArray, position: Int, limit: Int, registers: b61): Int {
        var pos = position + 1
        // Lengths below 128 fit in one byte; a negative first byte is passed to the continuation
        // decoder as the start of a longer varint.
        var length = bs[position].toInt()
        if (length < 0) {
            pos = decodeVarint32(length, bs, pos, registers)
            length = registers.a
        }
        // The message must end by limit, not merely inside the buffer.
        if (length < 0 || length > limit - pos) {
            throw n5_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
        }
        // registers.d counts nesting across recursive calls; reaching 100 throws, which bounds
        // recursion depth, and the count is decremented after schema.g returns.
        registers.d = registers.d + 1
        if (registers.d >= 100) {
            throw n5_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
        }
        val end = pos + length
        schema.g(message, bs, pos, end, registers)
        registers.d = registers.d - 1
        registers.c = message
        return end
    }

    @Throws(n5_2::class)
    fun mergeGroupField(
        message: Any,
        schema: g6_2,
        bs: ByteArray,
        position: Int,
        limit: Int,
        endGroup: Int,
        registers: b61
    ): Int {
        // Groups have no length prefix: messageSchema.t finds the end using endGroup, under the
        // same depth rule as mergeMessageField.
        val messageSchema = schema as z5_2
        registers.d = registers.d + 1
        if (registers.d >= 100) {
            throw n5_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
        }
        val end = messageSchema.t(message, bs, position, limit, endGroup, registers)
        registers.d = registers.d - 1
        registers.c = message
        return end
    }

    /**
     * Decodes an unpacked repeated field: the first value sits at position, its tag having already
     * been read. The next tag is read ahead, and if it differs pos is left before it so the caller
     * reads it again. For tag 8, bytes 08 01 08 02 10 … give [1, 2] and stop at 10.
     */
    fun decodeVarint32List(tag: Int, bs: ByteArray, position: Int, limit: Int, list: k5_2, registers: b61): Int {
        val intList = list as f5_2
        var pos = decodeVarint32(bs, position, registers)
        intList.k(registers.a)
        while (pos < limit) {
            val nextPosition = decodeVarint32(bs, pos, registers)
            if (tag != registers.a) {
                break
            }
            pos = decodeVarint32(bs, nextPosition, registers)
            intList.k(registers.a)
        }
        return pos
    }

    @Throws(n5_2::class)
    fun decodePackedVarint32List(bs: ByteArray, position: Int, list: k5_2, registers: b61): Int {
        val intList = list as f5_2
        var pos = decodeVarint32(bs, position, registers)
        // Packed form: a byte length, then values until end; a final pos past end means the last
        // varint crossed the boundary, which throws.
        val end = registers.a + pos
        while (pos < end) {
            pos = decodeVarint32(bs, pos, registers)
            intList.k(registers.a)
        }
        if (pos != end) {
            throw n5_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
        }
        return pos
    }

    @Throws(n5_2::class)
    fun decodeMessageList(
        schema: g6_2,
        tag: Int,
        bs: ByteArray,
        position: Int,
        limit: Int,
        list: k5_2,
        registers: b61
    ): Int {
        // Same look-ahead as decodeVarint32List, but each element is a new message from
        // schema.b(), merged, passed to schema.h and added to list.
        val message = schema.b()
        var pos = mergeMessageField(message, schema, bs, position, limit, registers)
        schema.h(message)
        registers.c = message
        list.add(message)
        while (pos < limit) {
            val nextPosition = decodeVarint32(bs, pos, registers)
            if (tag != registers.a) {
                break
            }
            val nextMessage = schema.b()
            pos = mergeMessageField(nextMessage, schema, bs, nextPosition, limit, registers)
            schema.h(nextMessage)
            registers.c = nextMessage
            list.add(nextMessage)
        }
        return pos
    }

    @Throws(n5_2::class)
    fun decodeUnknownField(tag: Int, bs: ByteArray, position: Int, limit: Int, unknownFields: k6_2, registers: b61): Int {
        // The low three tag bits are the wire type and the rest the field number; field 0 is
        // rejected. Values are stored in unknownFields with d, keyed by the whole tag.
        if (tag ushr 3 == 0) {
            throw n5_2("Protocol message contained an invalid tag (zero).")
        }
        var pos = position
        when (tag and 7) {
            0 -> {
                val end = decodeVarint64(bs, pos, registers)
                unknownFields.d(tag, registers.b)
                return end
            }
            1 -> {
                unknownFields.d(tag, decodeFixed64(bs, pos))
                pos += 8
                return pos
            }
            2 -> {
                val start = decodeVarint32(bs, pos, registers)
                val length = registers.a
                if (length < 0) {
                    throw n5_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.")
                }
                if (length > bs.size - start) {
                    throw n5_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.")
                }
                if (length == 0) {
                    unknownFields.d(tag, v4_2.c)
                } else {
                    unknownFields.d(tag, v4_2.k(bs, start, length))
                }
                return start + length
            }
            3 -> {
                // The closing tag keeps the field number with wire type 4: tag 0x0B (field 1, type
                // 3) ends at 0x0C. Nested fields are collected into a new k6_2.a() under the depth
                // counter, and the group must close before limit.
                val endTag = (tag and 7.inv()) or 4
                val group = k6_2.a()
                registers.d = registers.d + 1
                if (registers.d >= 100) {
                    throw n5_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                }
                var lastTag = 0
                while (pos < limit) {
                    pos = decodeVarint32(bs, pos, registers)
                    lastTag = registers.a
                    if (lastTag == endTag) {
                        break
                    }
                    pos = decodeUnknownField(lastTag, bs, pos, limit, group, registers)
                }
                registers.d = registers.d - 1
                if (pos > limit || lastTag != endTag) {
                    throw n5_2("Failed to parse the message.")
                }
                unknownFields.d(tag, group)
                return pos
            }
            5 -> {
                unknownFields.d(tag, decodeFixed32(bs, pos))
                pos += 4
                return pos
            }
            else -> throw n5_2("Protocol message contained an invalid tag (zero).")
        }
    }

    @Throws(n5_2::class)
    fun skipField(tag: Int, bs: ByteArray, position: Int, limit: Int, registers: b61): Int {
        // Same wire-type rules as decodeUnknownField but nothing is stored; only the position
        // after the field is returned. Wire types 4, 6 and 7 throw.
        if (tag ushr 3 == 0) {
            throw n5_2("Protocol message contained an invalid tag (zero).")
        }
        var pos = position
        when (tag and 7) {
            0 -> return decodeVarint64(bs, pos, registers)
            1 -> {
                pos += 8
                return pos
            }
            2 -> return decodeVarint32(bs, pos, registers) + registers.a
            3 -> {
                val endTag = (tag and 7.inv()) or 4
                var lastTag = 0
                while (pos < limit) {
                    pos = decodeVarint32(bs, pos, registers)
                    lastTag = registers.a
                    if (lastTag == endTag) {
                        break
                    }
                    pos = skipField(lastTag, bs, pos, limit, registers)
                }
                if (pos > limit || lastTag != endTag) {
                    throw n5_2("Failed to parse the message.")
                }
                return pos
            }
            5 -> {
                pos += 4
                return pos
            }
            else -> throw n5_2("Protocol message contained an invalid tag (zero).")
        }
    }

    fun e.y_2.addCallback(owner: m3.u_2? = null, onBackPressed: (z_2) -> Unit) {
        // onBackPressed is wrapped in z_2; with an owner it is passed to a(owner, callback),
        // otherwise to b(callback).
        val callback = z_2(onBackPressed)
        if (owner != null) {
            this.a(owner, callback)
            return
        }
        this.b(callback)
    }

    fun finishSetBuilder(builder: nk.i): nk.i {
        // Calls backing.b(), then returns builder itself when backing.i is above 0, otherwise
        // nk.i.b.
        val backing = builder.a
        backing.b()
        if (backing.i > 0) {
            return builder
        }
        return nk.i.b
    }

    fun maxRound(matches: List<Match>?): Int? {
        // Null or empty input gives null; otherwise the highest round, e.g. [1, 3, 2] gives 3.
        var max: Int? = null
        if (matches != null) {
            val iterator = matches.iterator()
            if (iterator.hasNext()) {
                var current = iterator.next().round
                while (iterator.hasNext()) {
                    val round = iterator.next().round
                    if (current < round) {
                        current = round
                    }
                }
                max = current
            }
        }
        return max
    }

    /**
     * Highest round whose matches are all validated.
     */
    fun lastCompletedRound(confChampionnat: ChampionshipConfig): Int? {
        val rounds = confChampionnat.matches.map { it.round }
        // Rounds are tried from highest down, so a fully validated later round is returned even if
        // an earlier one still has pending matches: with pending matches only in round 3 of 1 to
        // 3, the result is 2. No matches, or no complete round, gives null.
        for (round in rounds.distinct().sortedDescending()) {
            val roundMatches = confChampionnat.matches.filter { it.round == round }
            if (roundMatches.all { it.status == 1 }) {
                return round
            }
        }
        return null
    }

    fun onVirtualViewTranslationResponses(owner: p1.c_2, responses: LongSparseArray<ViewTranslationResponse>) {
        val size = responses.size()
        // Each entry is skipped at the first null along the chain: response, o9.e_2.g value, text,
        // node for the key truncated to Int, its a, the action under u2.j_2.k, and that action's
        // b. The handler gets an x2.g_2 built from the text and its return value is ignored.
        for (index in 0 until size) {
            val key = responses.keyAt(index)
            val response = responses.get(key) ?: continue
            val value = o9.e_2.g(response) ?: continue
            val text = value.text ?: continue
            val node = owner.d().b(key.toInt()) as u2.p_2? ?: continue
            val semanticsNode = node.a ?: continue
            val config = semanticsNode.d
            val action = config.a.g(u2.j_2.k) as u2.a_2<*>? ?: continue
            @Suppress("UNCHECKED_CAST")
            val handler = action.b as ((x2.g_2) -> Any?)? ?: continue
            handler(x2.g_2(text.toString()))
        }
    }

    /**
     * Disables the SDK features found in the stack trace and reports them.
     */
    fun analyzeException(e: Throwable) {
        if (!exceptionAnalyzerEnabled) {
            return
        }
        // Holds feature names; as a set, a feature seen in several frames is reported once.
        val disabledFeatures = HashSet<String>()
        for (element in e.stackTrace) {
            val className = element.className
            // The map is filled inside a lock on q_2.a only when empty, so the first call in the
            // process fills it and later calls reuse it; the search below runs after the lock is
            // released.
            val mapping = synchronized(com.facebook.internal.q_2.a) {
                val featureMapping = com.facebook.internal.q_2.b
                if (featureMapping.isEmpty()) {
                    featureMapping[com.facebook.internal.o_2.AAM] = arrayOf("com.facebook.appevents.aam.")
                    featureMapping[com.facebook.internal.o_2.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                    featureMapping[com.facebook.internal.o_2.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                    featureMapping[com.facebook.internal.o_2.ErrorReport] =
                        arrayOf("com.facebook.internal.instrument.errorreport.")
                    featureMapping[com.facebook.internal.o_2.AnrReport] =
                        arrayOf("com.facebook.internal.instrument.anrreport.")
                    featureMapping[com.facebook.internal.o_2.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                    featureMapping[com.facebook.internal.o_2.SuggestedEvents] =
                        arrayOf("com.facebook.appevents.suggestedevents.")
                    featureMapping[com.facebook.internal.o_2.RestrictiveDataFiltering] =
                        arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                    featureMapping[com.facebook.internal.o_2.IntelligentIntegrity] =
                        arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                    featureMapping[com.facebook.internal.o_2.ProtectedMode] =
                        arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                    featureMapping[com.facebook.internal.o_2.MACARuleMatching] =
                        arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                    featureMapping[com.facebook.internal.o_2.BlocklistEvents] =
                        arrayOf("com.facebook.appevents.integrity.BlocklistEventsManager")
                    featureMapping[com.facebook.internal.o_2.FilterRedactedEvents] =
                        arrayOf("com.facebook.appevents.integrity.RedactedEventsManager")
                    featureMapping[com.facebook.internal.o_2.FilterSensitiveParams] =
                        arrayOf("com.facebook.appevents.integrity.SensitiveParamsManager")
                    featureMapping[com.facebook.internal.o_2.EventDeactivation] =
                        arrayOf("com.facebook.appevents.eventdeactivation.")
                    featureMapping[com.facebook.internal.o_2.OnDeviceEventProcessing] =
                        arrayOf("com.facebook.appevents.ondeviceprocessing.")
                    featureMapping[com.facebook.internal.o_2.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                    featureMapping[com.facebook.internal.o_2.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                    featureMapping[com.facebook.internal.o_2.GPSARATriggers] =
                        arrayOf("com.facebook.appevents.gps.ara.GpsARAManager")
                    featureMapping[com.facebook.internal.o_2.GPSPACAProcessing] =
                        arrayOf("com.facebook.appevents.gps.pa.PACustomAudienceClient")
                    featureMapping[com.facebook.internal.o_2.GPSTopicsObservation] =
                        arrayOf("com.facebook.appevents.gps.topics.GpsTopicsManager")
                }
                featureMapping
            }
            var feature = com.facebook.internal.o_2.Unknown
            // Takes the first entry, in the map's iteration order, with a prefix that className
            // starts with case-sensitively; frames matching none stay Unknown and are ignored.
            search@ for (entry in mapping.entries) {
                @Suppress("UNCHECKED_CAST")
                val prefixes = entry.value as Array<String>
                for (prefix in prefixes) {
                    if (className.startsWith(prefix, false)) {
                        feature = entry.key as com.facebook.internal.o_2
                        break@search
                    }
                }
            }
            if (feature != com.facebook.internal.o_2.Unknown) {
                // Every matching frame writes key "FBSDKFeature" plus the feature name, with a
                // fixed version string, into the FEATURE_MANAGER preferences; apply writes
                // asynchronously, and repeated frames of one feature rewrite the same key.
                com.facebook.u_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                    .putString("FBSDKFeature$feature", "18.0.3").apply()
                disabledFeatures.add(feature.toString())
            }
        }
        // A report is built only when p0_2.c() is true and at least one feature matched; the
        // seconds timestamp fills both field g and the file name analysis_log_<seconds>.json
        // before report.b() is called.
        if (p0_2.c() && disabledFeatures.isNotEmpty()) {
            val features = JSONArray(disabledFeatures)
            val report = ka.c_2()
            report.b = ka.a_2.Analysis
            val timestamp = System.currentTimeMillis() / 1000
            report.g = timestamp
            report.c = features
            report.a = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
            report.b()
        }
    }

    /**
     * Orders the seeded players so that the best seeds meet as late as possible.
     */
    fun arrangeBracket(players: ArrayList<Player>): List<Player> {
        // Fewer than two players give an empty list, not the lone player; a size that is not a
        // power of two throws, e.g. 6 since 6 and 5 = 4.
        if (players.size < 2) {
            return Collections.emptyList()
        }
        val size = players.size
        if (size <= 0 || (size and (size - 1)) != 0) {
            throw IllegalArgumentException("seeds must be a power of 2")
        }
        var arranged: MutableList<Player> = players.toMutableList()
        var step = 1
        // Each pass takes step players from the front, then step from the back, until none remain,
        // and step doubles while below half the size. Players 1 to 8 give [1,8,2,7,3,6,4,5], then
        // [1,8,4,5,2,7,3,6], so pairs are 1–8, 4–5, 2–7, 3–6 and seeds 1 and 2 sit in opposite
        // halves. Two stay unchanged; four give [1,4,2,3].
        while (step < arranged.size / 2) {
            val remaining = arranged.toMutableList()
            arranged = ArrayList()
            while (remaining.isNotEmpty()) {
                arranged.addAll(remaining.take(step))
                // Clearing the subList removes the taken players from remaining, so each take
                // reads fresh ones; remaining always holds a multiple of 2 × step.
                remaining.subList(0, step).clear()
                arranged.addAll(remaining.takeLast(step))
                remaining.subList(remaining.size - step, remaining.size).clear()
            }
            step *= 2
        }
        val names = arranged.map { it.name }
        Log.d("CompetitionService", "tirage final : $names")
        return arranged
    }

    /**
     * Names of the players qualified from each pool, followed by the best [extraCount] of the others.
     */
    fun selectQualified(extraCount: Int, poules: List<Standing>): ArrayList<String> {
        val qualifiedByPool = LinkedHashMap<Long, MutableList<Standing>>()
        val qualifiedCountByPool = LinkedHashMap<Long, Int>()
        for (standing in poules) {
            // A pool's quota comes from the first standing seen for that pool (its
            // poolInfo.qualifiedCount, 0 if missing); later standings' poolInfo is ignored.
            if (!qualifiedCountByPool.containsKey(standing.poolId)) {
                qualifiedCountByPool[standing.poolId] = standing.poolInfo?.qualifiedCount ?: 0
            }
            if (!qualifiedByPool.containsKey(standing.poolId)) {
                qualifiedByPool[standing.poolId] = ArrayList()
            }
            val qualifiedCount = qualifiedCountByPool[standing.poolId]
            // Qualification compares rank, not list position, so ties at the quota rank all
            // qualify: quota 2 with ranks 1, 2, 2, 3 gives three names.
            if (qualifiedCount != null && standing.rank <= qualifiedCount) {
                qualifiedByPool[standing.poolId]?.add(standing)
            }
        }
        val names = ArrayList<String>()
        // Names come pool by pool in first-seen order, and in input order within a pool.
        for ((_, standings) in qualifiedByPool) {
            names.addAll(standings.map { it.name })
        }
        if (extraCount > 0) {
            // Extras are drawn from players not already named, copied so bn.c_2.s works on copies;
            // the first extraCount of its result are added, or all of them if there are fewer.
            val others = poules.filter { it.name !in names }
            val copies = others.map { it.copy() }
            @Suppress("UNCHECKED_CAST")
            val ranked = bn.c_2.s(copies) as List<Standing>
            names.addAll(ranked.take(extraCount).map { it.name })
        }
        return names
    }

    fun avatarSize(mode: AvatarMode): Float {
        // Sizes are picked by ordinal position, not constant name, so reordering AvatarMode
        // changes them; ordinal 0 and any ordinal above 6 get PanoSizes.avatarDefault.
        return when (mode.ordinal) {
            1 -> 112f
            2 -> 36f
            3 -> 96f
            4 -> PanoSizes.avatarMedium
            5 -> PanoSizes.avatarLarge
            6 -> 20f
            else -> PanoSizes.avatarDefault
        }
    }

    fun hashSetOfElements(vararg elements: Any?): HashSet<Any?> {
        return hashSetOf(*elements)
    }
}
