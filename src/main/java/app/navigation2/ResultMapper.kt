/*
 * Bundles many unrelated one-argument conversions behind a single Function1, chosen by the kind
 * given at construction. They cover navigation lookups, selection toggles, a saved-state
 * view-model factory, SQL queries that load joueur, matches and tournoi rows into DTOs or counts,
 * and restorers that rebuild text-styling values from saved lists. Each call casts p1 to the type
 * its kind expects, so any other type throws ClassCastException. Query kinds prepare a statement,
 * step through it and close it in finally, so the statement is released even when reading a column
 * throws.
 */
package app.navigation2

import android.support.v4.media.session.SerializerLookup
import androidx.lifecycle.createSavedStateHandle
import b3.IntCode
import g7.SerializerWrappers
import gl.ClassRef
import i3.FloatPair
import i3.FloatWrapper
import i3.IntWrapper
import i3.LongPair
import j3.UnitValue
import jm.ColumnLookup
import k2.LayoutPlacement
import m5.CreationExtras
import r5.NavBackStackEntry
import r5.NavEntry
import t1.OffsetValue
import t6.DbConnection
import t7.ListItem
import u1.ColorConversions
import u1.ColorValue
import u1.ShadowSpec
import u5.SavedStateViewModel
import app.binding.FallbackSerializer
import app.dto.JoueurDto
import app.dto.MatchDto
import app.dto.TournoiDto
import x2.LinkData
import x2.PlainMarker
import x2.RangeValue
import x2.Ranges
import x2.StyleSet
import x2.StyleSpec
import x2.TextMarker
import x2.TextSavers
import x2.TextSpan
import y.FlowFactory
import y.NavBackStackContext
import app.competition3.SelectableItem
import z.SpecFactory
import zl.ClassChecks

/**
 * kind stays fixed for the instance's lifetime. Values 0 to 28 pick a dedicated case, and every
 * other value falls to the shadow restorer in the else branch.
 */
class ResultMapper(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The context is only type-checked and is otherwise ignored. Each call builds a new
            // flow from SpecFactory.timed(700, 6, null), passing 2 as FlowFactory's second
            // argument.
            0 -> {
                p1 as NavBackStackContext
                FlowFactory.create(SpecFactory.timed(700, 6, null), 2)
            }

            // Yields the back-stack entry's id.
            1 -> (p1 as NavBackStackEntry).id

            // Kinds 2 and 3 differ only in the flag passed to withSelected: kind 2 gives the
            // selected form of the item and kind 3 the unselected form.
            2 -> SelectableItem.withSelected(p1 as SelectableItem, true)

            3 -> SelectableItem.withSelected(p1 as SelectableItem, false)

            // Consumes a LayoutPlacement and returns Unit; the cast still throws when p1 is of
            // another type.
            4 -> {
                p1 as LayoutPlacement
                Unit
            }

            // Returns the same object as a ListItem, failing fast on another type.
            5 -> p1 as ListItem

            6 -> {
                // createSavedStateHandle needs the extras to carry the saved-state registry owner
                // and view-model store owner entries, and throws when they are missing.
                val extras = p1 as CreationExtras
                val handle = extras.createSavedStateHandle()
                SavedStateViewModel(handle)
            }

            // Returns the parent only when the parent's group.startId equals this destination's
            // info.id. For example, startId 5 with id 5 gives the parent, id 7 gives null, and a
            // destination with no parent gives null. Kind 8 applies the identical test.
            7 -> {
                val destination = p1 as NavEntry
                val parent = destination.parent
                if (parent != null && parent.group.startId == destination.info.id) parent else null
            }

            8 -> {
                val destination = p1 as NavEntry
                val parent = destination.parent
                if (parent != null && parent.group.startId == destination.info.id) parent else null
            }

            // Yields info.id, the same value that kinds 7 and 8 compare against the parent's
            // startId.
            9 -> (p1 as NavEntry).info.id

            10 -> {
                val type = p1 as ClassRef
                // If find returns null, a FallbackSerializer is built only when
                // ClassChecks.supports accepts the type; otherwise the result is null.
                SerializerLookup.find(type) ?: if (ClassChecks.supports(type)) FallbackSerializer(type) else null
            }

            // Uses the same lookup as kind 10, but a found serializer is then passed through
            // SerializerWrappers.wrap. A null result stays null and is never wrapped.
            11 -> {
                val type = p1 as ClassRef
                var serializer = SerializerLookup.find(type)
                if (serializer == null) {
                    serializer = if (ClassChecks.supports(type)) FallbackSerializer(type) else null
                }
                if (serializer != null) SerializerWrappers.wrap(serializer) else null
            }

            12 -> {
                val connection = p1 as DbConnection
                // Counts joueur rows whose picture is not NULL. A query that yields no row gives
                // 0, and the Long count is narrowed to Int by toInt.
                val statement = connection.prepare("SELECT COUNT(*) FROM joueur WHERE picture IS NOT NULL")
                try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            13 -> {
                val connection = p1 as DbConnection
                // Reads every joueur row into a JoueurDto. Column indices are resolved by name
                // once, before stepping, so the column order in the table does not affect the
                // mapping.
                val statement = connection.prepare("SELECT * FROM joueur")
                try {
                    val pseudoIndex = ColumnLookup.indexOf(statement, "pseudo")
                    val emailIndex = ColumnLookup.indexOf(statement, "email")
                    val pictureIndex = ColumnLookup.indexOf(statement, "picture")
                    val noteIndex = ColumnLookup.indexOf(statement, "note")
                    val list = ArrayList<JoueurDto>()
                    while (statement.step()) {
                        val pseudo = statement.getText(pseudoIndex)
                        // email and picture map SQL NULL to Kotlin null, while pseudo and note are
                        // read without a NULL check.
                        val email = if (statement.isNull(emailIndex)) null else statement.getText(emailIndex)
                        val picture = if (statement.isNull(pictureIndex)) null else statement.getText(pictureIndex)
                        val note = statement.getLong(noteIndex).toInt()
                        // The constructor takes note second, ahead of email and picture, which
                        // differs from the order the columns are read above.
                        list.add(JoueurDto(pseudo, note, email, picture))
                    }
                    // A table with no rows yields an empty list, not null.
                    list
                } finally {
                    statement.close()
                }
            }

            14 -> {
                val connection = p1 as DbConnection
                // Counts matches rows and keeps the count as a Long, unlike kinds 12 and 17, which
                // narrow to Int. A query with no row gives 0L.
                val statement = connection.prepare("SELECT count(*) FROM MATCHES")
                try {
                    if (statement.step()) statement.getLong(0) else 0L
                } finally {
                    statement.close()
                }
            }

            15 -> {
                val connection = p1 as DbConnection
                // Loads every matches row into a MatchDto, passing the twenty values in the
                // constructor's order.
                val statement = connection.prepare("SELECT * FROM matches")
                try {
                    // All twenty indices are looked up by name once per query, before the row
                    // loop.
                    val idMatchIndex = ColumnLookup.indexOf(statement, "idMatch")
                    val idTournoiIndex = ColumnLookup.indexOf(statement, "idTournoi")
                    val idPouleIndex = ColumnLookup.indexOf(statement, "idPoule")
                    val dateIndex = ColumnLookup.indexOf(statement, "date")
                    val numTourIndex = ColumnLookup.indexOf(statement, "numTour")
                    val idJoueur1Index = ColumnLookup.indexOf(statement, "idJoueur1")
                    val idJoueur2Index = ColumnLookup.indexOf(statement, "idJoueur2")
                    val scoreJ1Index = ColumnLookup.indexOf(statement, "scoreJ1")
                    val scoreJ2Index = ColumnLookup.indexOf(statement, "scoreJ2")
                    val nomGagnantIndex = ColumnLookup.indexOf(statement, "nomGagnant")
                    val saisiIndex = ColumnLookup.indexOf(statement, "saisi")
                    val numTvIndex = ColumnLookup.indexOf(statement, "numTv")
                    val gagnantMatch1Index = ColumnLookup.indexOf(statement, "gagnantMatch1")
                    val gagnantMatch2Index = ColumnLookup.indexOf(statement, "gagnantMatch2")
                    val numMatchIndex = ColumnLookup.indexOf(statement, "numMatch")
                    val tabJ1Index = ColumnLookup.indexOf(statement, "tabJ1")
                    val tabJ2Index = ColumnLookup.indexOf(statement, "tabJ2")
                    val noteIndex = ColumnLookup.indexOf(statement, "note")
                    val perdantMatch1Index = ColumnLookup.indexOf(statement, "perdantMatch1")
                    val perdantMatch2Index = ColumnLookup.indexOf(statement, "perdantMatch2")
                    val list = ArrayList<MatchDto>()
                    while (statement.step()) {
                        // idMatch, idTournoi, saisi and numTv are read without NULL checks, and
                        // every other column maps SQL NULL to null. numTour, the scores, numMatch,
                        // tabJ1, tabJ2, saisi and numTv are narrowed with toInt, while the ids and
                        // the gagnantMatch and perdantMatch values stay Long.
                        val idMatch = statement.getLong(idMatchIndex)
                        val idTournoi = statement.getLong(idTournoiIndex)
                        val idPoule = if (statement.isNull(idPouleIndex)) null else statement.getLong(idPouleIndex)
                        val date = if (statement.isNull(dateIndex)) null else statement.getText(dateIndex)
                        val numTour = if (statement.isNull(numTourIndex)) null else statement.getLong(numTourIndex).toInt()
                        val idJoueur1 = if (statement.isNull(idJoueur1Index)) null else statement.getText(idJoueur1Index)
                        val idJoueur2 = if (statement.isNull(idJoueur2Index)) null else statement.getText(idJoueur2Index)
                        val scoreJ1 = if (statement.isNull(scoreJ1Index)) null else statement.getLong(scoreJ1Index).toInt()
                        val scoreJ2 = if (statement.isNull(scoreJ2Index)) null else statement.getLong(scoreJ2Index).toInt()
                        val nomGagnant = if (statement.isNull(nomGagnantIndex)) null else statement.getText(nomGagnantIndex)
                        val saisi = statement.getLong(saisiIndex).toInt()
                        val numTv = statement.getLong(numTvIndex).toInt()
                        val gagnantMatch1 = if (statement.isNull(gagnantMatch1Index)) null else statement.getLong(gagnantMatch1Index)
                        val gagnantMatch2 = if (statement.isNull(gagnantMatch2Index)) null else statement.getLong(gagnantMatch2Index)
                        val numMatch = if (statement.isNull(numMatchIndex)) null else statement.getLong(numMatchIndex).toInt()
                        val tabJ1 = if (statement.isNull(tabJ1Index)) null else statement.getLong(tabJ1Index).toInt()
                        val tabJ2 = if (statement.isNull(tabJ2Index)) null else statement.getLong(tabJ2Index).toInt()
                        val note = if (statement.isNull(noteIndex)) null else statement.getText(noteIndex)
                        val perdantMatch1 = if (statement.isNull(perdantMatch1Index)) null else statement.getLong(perdantMatch1Index)
                        val perdantMatch2 = if (statement.isNull(perdantMatch2Index)) null else statement.getLong(perdantMatch2Index)
                        list.add(
                            MatchDto(
                                idMatch, idTournoi, idPoule, date, numTour, idJoueur1, idJoueur2, scoreJ1, scoreJ2,
                                nomGagnant, saisi, numTv, gagnantMatch1, gagnantMatch2, numMatch, tabJ1, tabJ2, note,
                                perdantMatch1, perdantMatch2
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            16 -> {
                val connection = p1 as DbConnection
                // Loads tournoi rows with termine = 1, ordered by idTournoi descending so the
                // highest id comes first. Kind 18 repeats the same mapping for termine = 0.
                val statement = connection.prepare("SELECT * FROM tournoi WHERE termine = 1 ORDER BY idTournoi DESC")
                try {
                    val idTournoiIndex = ColumnLookup.indexOf(statement, "idTournoi")
                    val nomTournoiIndex = ColumnLookup.indexOf(statement, "nomTournoi")
                    val nbJoueursIndex = ColumnLookup.indexOf(statement, "nbJoueurs")
                    val dateDebutIndex = ColumnLookup.indexOf(statement, "dateDebut")
                    val dateFinIndex = ColumnLookup.indexOf(statement, "dateFin")
                    val termineIndex = ColumnLookup.indexOf(statement, "termine")
                    val poulesTermineIndex = ColumnLookup.indexOf(statement, "poulesTermine")
                    val list = ArrayList<TournoiDto>()
                    while (statement.step()) {
                        // Here idTournoi is nullable, unlike in kind 15, and only nomTournoi is
                        // read without a NULL check.
                        val idTournoi = if (statement.isNull(idTournoiIndex)) null else statement.getLong(idTournoiIndex)
                        val nomTournoi = statement.getText(nomTournoiIndex)
                        val nbJoueurs = if (statement.isNull(nbJoueursIndex)) null else statement.getLong(nbJoueursIndex).toInt()
                        val dateDebut = if (statement.isNull(dateDebutIndex)) null else statement.getText(dateDebutIndex)
                        val dateFin = if (statement.isNull(dateFinIndex)) null else statement.getText(dateFinIndex)
                        // Integer flags become three-state Booleans: NULL gives null, 0 gives
                        // false, and any other value, such as 1 or 2, gives true. Because of the
                        // WHERE clause, every DTO from this query has termine = true.
                        val termineValue = if (statement.isNull(termineIndex)) null else statement.getLong(termineIndex).toInt()
                        val termine = if (termineValue != null) termineValue != 0 else null
                        val poulesTermineValue =
                            if (statement.isNull(poulesTermineIndex)) null else statement.getLong(poulesTermineIndex).toInt()
                        val poulesTermine = if (poulesTermineValue != null) poulesTermineValue != 0 else null
                        list.add(TournoiDto(idTournoi, nomTournoi, nbJoueurs, dateDebut, dateFin, termine, poulesTermine))
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            17 -> {
                val connection = p1 as DbConnection
                // Counts every tournoi row regardless of termine; a query with no row gives 0.
                val statement = connection.prepare("SELECT count(*) FROM tournoi")
                try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }

            18 -> {
                val connection = p1 as DbConnection
                // The filter fixes termine at 0, so the conversion below gives termine = false for
                // every DTO, while poulesTermine still varies per row.
                val statement = connection.prepare("SELECT * FROM tournoi WHERE termine = 0 ORDER BY idTournoi DESC")
                try {
                    val idTournoiIndex = ColumnLookup.indexOf(statement, "idTournoi")
                    val nomTournoiIndex = ColumnLookup.indexOf(statement, "nomTournoi")
                    val nbJoueursIndex = ColumnLookup.indexOf(statement, "nbJoueurs")
                    val dateDebutIndex = ColumnLookup.indexOf(statement, "dateDebut")
                    val dateFinIndex = ColumnLookup.indexOf(statement, "dateFin")
                    val termineIndex = ColumnLookup.indexOf(statement, "termine")
                    val poulesTermineIndex = ColumnLookup.indexOf(statement, "poulesTermine")
                    val list = ArrayList<TournoiDto>()
                    while (statement.step()) {
                        val idTournoi = if (statement.isNull(idTournoiIndex)) null else statement.getLong(idTournoiIndex)
                        val nomTournoi = statement.getText(nomTournoiIndex)
                        val nbJoueurs = if (statement.isNull(nbJoueursIndex)) null else statement.getLong(nbJoueursIndex).toInt()
                        val dateDebut = if (statement.isNull(dateDebutIndex)) null else statement.getText(dateDebutIndex)
                        val dateFin = if (statement.isNull(dateFinIndex)) null else statement.getText(dateFinIndex)
                        val termineValue = if (statement.isNull(termineIndex)) null else statement.getLong(termineIndex).toInt()
                        val termine = if (termineValue != null) termineValue != 0 else null
                        val poulesTermineValue =
                            if (statement.isNull(poulesTermineIndex)) null else statement.getLong(poulesTermineIndex).toInt()
                        val poulesTermine = if (poulesTermineValue != null) poulesTermineValue != 0 else null
                        list.add(TournoiDto(idTournoi, nomTournoi, nbJoueurs, dateDebut, dateFin, termine, poulesTermine))
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            // True for any marker that is not a PlainMarker, and false for a PlainMarker.
            19 -> (p1 as TextMarker) !is PlainMarker

            // Formats the span as a half-open interval; for example, start 3 and end 7 gives "[3,
            // 7)".
            20 -> {
                val span = p1 as TextSpan
                "[${span.start}, ${span.end})"
            }

            // Rebuilds a StyleSet from four saved slots in fixed order. A slot holding null or
            // false becomes a null style, and any other value is rebuilt by styleSaver.restore.
            // The list needs at least four entries, or indexing throws.
            21 -> {
                val list = p1 as List<Any?>
                val firstValue = list[0]
                val restore = TextSavers.styleSaver.restore as Function1<Any, Any?>
                val firstStyle = if (firstValue == false || firstValue == null) null else restore(firstValue) as StyleSpec?
                val secondValue = list[1]
                val secondStyle = if (secondValue == false || secondValue == null) null else restore(secondValue) as StyleSpec?
                val thirdValue = list[2]
                val thirdStyle = if (thirdValue == false || thirdValue == null) null else restore(thirdValue) as StyleSpec?
                val fourthValue = list[3]
                val fourthStyle = if (fourthValue == false || fourthValue == null) null else restore(fourthValue) as StyleSpec?
                StyleSet(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }

            // Slot 1 holds the saved items and slot 0 the text. false or null in slot 1 gives null
            // items, while a null text throws at the !! when the LinkData is built.
            22 -> {
                val list = p1 as List<Any?>
                val secondValue = list[1]
                val saver = TextSavers.listSaver
                val items = if (secondValue == false || secondValue == null) {
                    null
                } else {
                    (saver.restore as Function1<Any, Any?>).invoke(secondValue) as List<*>?
                }
                val text = list[0] as String?
                LinkData(items, text!!)
            }

            // Wraps the Int unchanged; kinds 26 and 27 do the same for IntCode and FloatWrapper.
            23 -> IntWrapper(p1 as Int)

            // Expects at least two Floats and uses them in list order.
            24 -> {
                val list = p1 as List<Float>
                FloatPair(list[0], list[1])
            }

            // Both slots go through unitSaver.restore, and the packed values of the results form
            // the pair. A null slot or a null restore result throws at the !!, so both entries
            // must be present.
            25 -> {
                val list = p1 as List<Any>
                val companion = LongPair.Companion
                val firstValue = list[0]
                val types = UnitValue.types
                val restore = TextSavers.unitSaver.restore
                val firstUnit = if (firstValue != null) restore(firstValue) as UnitValue? else null
                val start = firstUnit!!.packed
                val secondValue = list[1]
                val secondUnit = if (secondValue != null) restore(secondValue) as UnitValue? else null
                val end = secondUnit!!.packed
                LongPair(start, end)
            }

            26 -> {
                val companion = IntCode.Companion
                IntCode(p1 as Int)
            }

            27 -> FloatWrapper(p1 as Float)

            // Both ends must be non-null Ints. Ranges.pack combines them into the single value
            // that RangeValue holds.
            28 -> {
                val list = p1 as List<Any>
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                RangeValue(Ranges.pack(start, end))
            }

            else -> {
                // Restores a ShadowSpec from the list [color, offset, blur]. A null color slot
                // throws at color!!, false picks ColorValue.fallback, and an Int is converted by
                // ColorConversions.fromArgb.
                val list = p1 as List<Any>
                val companion = ShadowSpec.Companion
                val firstValue = list[0]
                val shared = ColorValue.sharedValue
                val color = if (firstValue != null) {
                    if (firstValue == false) {
                        ColorValue(ColorValue.fallback)
                    } else {
                        ColorValue(ColorConversions.fromArgb(firstValue as Int))
                    }
                } else {
                    null
                }
                val colorBits = color!!.packed
                val secondValue = list[1]
                val saver = TextSavers.offsetSaver
                // The offset slot goes through offsetSaver.restore and must restore to a non-null
                // value, or the !! below throws.
                val offset = if (secondValue != null) saver.restore(secondValue) as OffsetValue? else null
                val offsetBits = offset!!.packed
                // blur must be a non-null Float. The constructor takes blur first even though it
                // is the last slot in the saved list.
                val blur = (list[2] as Float?)!!
                ShadowSpec(blur, colorBits, offsetBits)
            }
        }
    }
}
