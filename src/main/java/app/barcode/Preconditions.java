/*
 * Collects stateless static helpers and an abstract barcode renderer. The helpers cover
 * text-editing commands sent through an Emitter, saturating Duration subtraction, packed float
 * sizes, Failure wrapping and rethrowing, timestamp parsing, DTO-to-model mapping, Android app-op
 * and emoji-font-provider lookups, view-tree path matching and a Graph API staging upload request.
 * drawMatchCard builds a match card and calls drawLabeledText for each team and drawScoreRow for
 * the score; drawLoadingPlaceholder lays out the same card shape with skeleton blocks. Every
 * Compose function brackets its work in a restart group and closes each node and replace group it
 * opens. Subclasses supply encodeModules, and encode scales those modules into full-height
 * vertical stripes of a fixed-height BitMatrix.
 */
package app.barcode;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.HandwritingGesture;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import chars.ImageLoaderFactory;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.b0_2;
import com.facebook.internal.j0_2;
import com.facebook.internal.m0_2;

import common.Helpers;
import common.ViewMatch;

import app.competition3.InfosPoule;
import competition.Match;
import app.competition3.Tournoi;
import app.competition3.User;

import coroutine.Emitter;

import app.dto.InfosPouleDto;

import duration.Duration;
import duration.TimeUnit;

import editing.CommitText;
import editing.CursorAt;
import editing.EditCommand;
import editing.SelectionRange;

import effects.Skeletons;

import emoji.EmojiCompatConfig;
import emoji.FontProviderLoader;
import emoji.SignatureLookupApi28;

import encoding.EncodeHint;
import encoding.PouleConfig;

import fonts.FontRequest;

import graphics.RectangleShape;

import image.RemoteIcon;

import input.EditCommandList;

import labels.LabeledTextRestartLambda;

import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.ColumnPolicy;
import layout.HorizontalArrangement;
import layout.RowLayout;
import layout.RowPolicy;

import material.AppColorScheme;
import material.ColorsLocal;
import material.TextComponents;
import material.TypographyLocal;
import material.TypographyProvider;
import material.TypographyTokens;

import matrix.BitMatrix;

import measure.LayoutPolicy;

import node.ComposeBlock;
import node.ComposeKeys;
import node.ComposeSettings;
import node.ComposeStateKey;

import nullcheck.NullChecks;

import permissions.ContextPackages;

import placeholder.ModifierRestartLambda;

import profile.MatchCardRestartLambda;
import profile.ProfileKind;

import recompose.ComposeRecomposer;

import result.Failure;

import app.lambdas.Composer;
import app.lambdas.CompositionLocalMap;
import app.lambdas.ReadOnlyState;
import runtime.RecomposeScope;
import app.lambdas.Updater;

import score.MatchRestartLambda;

import shapes.RoundedShapes;

import signing.SignatureLookup;

import sport.CompetitionType;

import strings.StringSplitter;

import text.RangeUtils;
import text.TextBuffer;
import text.TextRange;
import text.TextStyle;

import app.swiss.theme.Spacing;

import ui.Alignments;
import ui.ComposedModifier;
import ui.HorizontalAlignment;
import ui.ModifierChain;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import app.util4.AppUtils;

import validate.Checks;

import validation.Requirements;

import viewpath.PathComponent;
import viewpath.ViewTextReader;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Only encodeModules, getChildView and isReady are abstract, so a subclass needs only those three
 * to be usable. Every static member works purely on its arguments and shares no fields with the
 * others. The Compose functions must be called while a composition is active on the given
 * Composer.
 */
public abstract class Preconditions implements PouleConfig {
    // Widens the range over adjacent whitespace when it borders punctuation or symbols, then collapses the selection to its end.
    public static void expandToWordBoundary(long range, TextBuffer textBuffer, boolean expand, Emitter emitter) {
        // With expand false, the range is not widened; it is only collapsed to its end below.
        if (expand) {
            int initMarker = TextRange.initMarker;
            // The range packs the start offset in the high 32 bits and the end offset in the low
            // 32 bits. RangeUtils.pack rebuilds the same layout after either boundary moves.
            int start = (int) (range >> 32);
            int end = (int) (range & 0xffffffffL);
            // When the range reaches the buffer end, no code point after it can be read, so
            // codePointAfter keeps the fixed value 10 for the classification tests.
            int codePointAfter = 10;
            int codePointBefore;
            if (start > 0) {
                codePointBefore = Character.codePointBefore(textBuffer, start);
            } else {
                // At offset 0 there is no preceding code point, so the fixed value 10 is tested
                // instead.
                codePointBefore = 10;
            }
            if (end < textBuffer.text.length()) {
                codePointAfter = Character.codePointAt(textBuffer, end);
            }
            // First case: whitespace before the range and punctuation or a symbol after it moves
            // the start left over the whole whitespace run. Example, if the classifiers count a
            // space as whitespace and a comma as punctuation: text "x  ," with range (3,3) moves
            // start 3→2→1; the code point before 1 is 'x', so the loop stops and the range becomes
            // (1,3).
            if (ImageLoaderFactory.isWhitespace(codePointBefore)
                    && (ImageLoaderFactory.isPunctuation(codePointAfter) || ImageLoaderFactory.isSymbol(codePointAfter))) {
                do {
                    // charCount steps back two chars for a supplementary code point, so start
                    // never lands inside a surrogate pair.
                    start -= Character.charCount(codePointBefore);
                    // Stopping at 0 keeps codePointBefore from being called with index 0, which
                    // Character rejects with an exception.
                    if (start == 0) {
                        break;
                    }
                    codePointBefore = Character.codePointBefore(textBuffer, start);
                } while (ImageLoaderFactory.isWhitespace(codePointBefore));
                range = RangeUtils.pack(start, end);
            } else if (ImageLoaderFactory.isWhitespace(codePointAfter)
                    && (ImageLoaderFactory.isPunctuation(codePointBefore) || ImageLoaderFactory.isSymbol(codePointBefore))) {
                while (true) {
                    end += Character.charCount(codePointAfter);
                    // Checking the length before codePointAt keeps the read from running past the
                    // last char when the whitespace reaches the end of the text.
                    if (end != textBuffer.text.length()) {
                        codePointAfter = Character.codePointAt(textBuffer, end);
                        if (ImageLoaderFactory.isWhitespace(codePointAfter)) {
                            continue;
                        }
                    }
                    // The range is repacked on both exits: when a non-whitespace code point is
                    // found and when end reaches the text length.
                    range = RangeUtils.pack(start, end);
                    break;
                }
            }
        }
        int cursor;
        // The selection collapses to the low 32 bits of the possibly widened range. The cursor
        // lands after the absorbed whitespace in the forward case and stays at the original end in
        // the backward case.
        SelectionRange selection = new SelectionRange(cursor = (int) (0xffffffffL & range), cursor);
        int length = TextRange.length(range);
        // Both commands go out in one emit call, the collapsed selection first and then a CursorAt
        // built from the range length.
        EditCommand[] commands = {selection, new CursorAt(length, 0)};
        emitter.emit(new EditCommandList(commands));
    }

    /**
     * Subtracts other from value, both counted in timeUnit, and returns the result as an encoded
     * Duration long. Plain long wrap-around is never returned.
     */
    public static final long minusSaturated(long value, long other, TimeUnit timeUnit) {
        long difference = value - other;
        // Overflow test for subtraction: the difference's sign differs from value's and matches
        // other's. That only happens when value and other have opposite signs and the true result
        // does not fit. Example: Long.MAX_VALUE - (-1) wraps to Long.MIN_VALUE, and both XOR terms
        // make the AND negative.
        if (((difference ^ value) & ~(difference ^ other)) < 0L) {
            TimeUnit milliseconds = TimeUnit.MILLISECONDS;
            // For units finer than milliseconds, meaning those ordered before MILLISECONDS in the
            // enum, the exact result is still representable. It is split into a millisecond part
            // and a sub-millisecond remainder.
            if (timeUnit.compareTo(milliseconds) < 0) {
                // unitsPerMilli is how many timeUnit steps make one millisecond; for a nanosecond
                // unit this would be 1,000,000.
                long unitsPerMilli = AppUtils.convert(1L, milliseconds, timeUnit);
                // Quotients and remainders are small enough that subtracting them cannot overflow.
                // Example in nanoseconds with value Long.MAX_VALUE and other -1: millisPart =
                // 9223372036854 - 0, and remainderPart = 775807 - (-1) = 775808. The two parts are
                // then added as separate Durations.
                long millisPart = value / unitsPerMilli - other / unitsPerMilli;
                long remainderPart = value % unitsPerMilli - other % unitsPerMilli;
                int initMarker = Duration.initMarker;
                return Duration.add(Helpers.toDuration(millisPart, milliseconds), Helpers.toDuration(remainderPart, timeUnit));
            }
            // For millisecond or coarser units, the overflowed difference is replaced by an
            // infinite Duration chosen by getSignedInfinity.
            return Duration.fromRaw(getSignedInfinity(difference));
        }
        // No overflow, so the raw difference converts directly.
        return Helpers.toDuration(difference, timeUnit);
    }

    /**
     * The size packs width as float bits in the high 32 bits and height in the low 32 bits. Both
     * shrink by amount and are floored at 0. Example: width 100, height 40 and amount 50 give
     * width 50 and height 0.
     */
    public static final long shrinkSize(float amount, long size) {
        float width = Math.max(0.0F, Float.intBitsToFloat((int) (size >> 32)) - amount);
        float height = Math.max(0.0F, Float.intBitsToFloat((int) (size & 0xffffffffL)) - amount);
        // Masking the height bits with 0xffffffffL stops sign extension of the int from
        // overwriting the width half. Raw bits keep the exact float, so intBitsToFloat on the
        // result round-trips.
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /**
     * Throws the exception held by a Failure. Any other object, including null, returns normally.
     * The throw sits inside the try so the catch can pass it to sneakyThrow, which lets a checked
     * exception stored in the Failure leave this method without a throws clause.
     */
    public static final void throwIfFailure(Object obj) {
        try {
            if (obj instanceof Failure) {
                throw ((Failure) obj).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp with the default locale into a Calendar in the
     * default time zone, or returns null. A new SimpleDateFormat per call means no instance is
     * shared between threads; that class is not thread-safe.
     */
    public static final Calendar parseCalendar(String str) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(str);
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date.getTime());
                return calendar;
            }
        } catch (Exception ignored) {
        }
        // Reached after any exception from parsing, such as an unparseable string or a null str.
        return null;
    }

    /**
     * Copies id, parent id and name as they are, and maps a null team or match count to 0.
     */
    public static final InfosPoule toSummaryModel(InfosPouleDto infosPouleDto) {
        NullChecks.checkParameter(infosPouleDto, "<this>");
        long id = infosPouleDto.id;
        long parentId = infosPouleDto.parentId;
        String name = infosPouleDto.name;
        Integer teamCount = infosPouleDto.teamCount;
        int teamCountValue = teamCount != null ? teamCount.intValue() : 0;
        Integer matchCount = infosPouleDto.matchCount;
        int matchCountValue = matchCount != null ? matchCount.intValue() : 0;
        // The InfosPoule constructor takes the match count before the team count, the reverse of
        // the order they are read above.
        return new InfosPoule(id, parentId, name, matchCountValue, teamCountValue);
    }

    /**
     * Draws one row of three texts: home score, " - " and away score. A score is drawn in the
     * primary colour when match.winner equals that side's team name, and in onSurface otherwise.
     */
    public static final void drawScoreRow(Match match, Composer composer, int changed) {
        composer.startRestartGroup(2102252738);
        int dirty;
        // When the caller's changed bits carry no information for match (bits 1–2 clear), the
        // composer compares match itself. The bits become 4 if it changed and 2 if it did not.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(match) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The body is skipped only when the match slot reads exactly 2 (unchanged) and bit 0 is
        // clear. Any other combination re-emits the row.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            float horizontalPadding = Spacing.large;
            ModifierChain paddedModifier = androidx.compose.foundation.layout.b_2.k(ModifierCompanion.instance, horizontalPadding, 0.0F, 2);
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ModifierChain rowModifier = ComposedModifier.materialize(composer, paddedModifier);
            ComposeSettings.companion.getClass();
            ComposeBlock constructor = ComposeKeys.constructor;
            // On the first composition a node is created from the constructor; on recomposition
            // the existing node is reused. The setters below then write measure policy, locals,
            // key hash and modifier onto that node, in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, rowPolicy, ComposeKeys.setMeasurePolicy);
            Updater.set(composer, localMap, ComposeKeys.setLocalMap);
            ComposeStateKey setKeyHash = ComposeKeys.setCompositeKeyHash;
            // The composite key hash is written on insertion or when the remembered value differs.
            // This avoids rewriting an unchanged hash on every recomposition.
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, rowModifier, ComposeKeys.setModifier);
            String homeScore = String.valueOf(match.scoreHome);
            TextStyle homeStyle = TypographyProvider.typography(composer).titleMedium;
            long homeColor;
            if (NullChecks.areEqual(match.winner, match.homeTeam)) {
                // Each colour branch has its own replace-group key, so switching a side between
                // winner and non-winner swaps the group instead of reusing the other branch's
                // slots.
                composer.startReplaceGroup(-155448583);
                homeColor = TypographyProvider.colors(composer).primary;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-155376229);
                homeColor = TypographyProvider.colors(composer).onSurface;
                composer.endGroup(false);
            }
            TextComponents.text(homeScore, null, homeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, homeStyle, composer, 0, 0, 65530);
            TextStyle separatorStyle = TypographyProvider.typography(composer).titleMedium;
            TextComponents.text(" - ", null, TypographyProvider.colors(composer).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, separatorStyle, composer, 6, 0, 65530);
            String awayScore = String.valueOf(match.scoreAway);
            TextStyle awayStyle = TypographyProvider.typography(composer).titleMedium;
            long awayColor;
            if (NullChecks.areEqual(match.winner, match.awayTeam)) {
                composer.startReplaceGroup(-154970439);
                awayColor = TypographyProvider.colors(composer).primary;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-154898085);
                awayColor = TypographyProvider.colors(composer).onSurface;
                composer.endGroup(false);
            }
            TextComponents.text(awayScore, null, awayColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, awayStyle, composer, 0, 0, 65530);
            // Closes the node opened by startReusableNode. Every such open in this file is paired
            // with endGroup(true), while replace groups close with endGroup(false).
            composer.endGroup(true);
        } else {
            // Skipping keeps the texts emitted by the previous composition.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the group can be recomposed on its own. The
        // stored lambda then re-invokes this function with the same match and changed bits.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MatchRestartLambda(match, changed, 3);
        }
    }

    /**
     * Draws a centred column holding a remote icon for imageUrl and the label below it, spaced by
     * Spacing.small. The label uses bodyLarge and turns primary when highlighted, onSurface
     * otherwise.
     */
    public static final void drawLabeledText(String label, String imageUrl, boolean highlighted, Composer composer, int changed) {
        composer.startRestartGroup(1009315442);
        // Each parameter gets its own bit field: label sets 4 if changed or 2 if not, imageUrl
        // sets 32 or 16, and highlighted sets 256 or 128.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(imageUrl) ? 32 : 16) | (composer.changedBoolean(highlighted) ? 256 : 128);
        // The mask 0x93 keeps bit 0 and the "unchanged" bit of each field. It equals 146
        // (2+16+128) only when all three parameters are unchanged and bit 0 is clear, which is the
        // only case that skips the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            HorizontalArrangement start = Arrangements.start;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(Spacing.small), Alignments.centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ModifierChain columnModifier = ComposedModifier.materialize(composer, ModifierCompanion.instance);
            ComposeSettings.companion.getClass();
            ComposeBlock constructor = ComposeKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy, ComposeKeys.setMeasurePolicy);
            Updater.set(composer, localMap, ComposeKeys.setLocalMap);
            ComposeStateKey setKeyHash = ComposeKeys.setCompositeKeyHash;
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, columnModifier, ComposeKeys.setModifier);
            // Shifting dirty right by 3 and masking with 0xe moves imageUrl's field into the
            // first-parameter position that RemoteIcon.show reads. The 0x180 is ORed in after the
            // shift.
            RemoteIcon.show(imageUrl, null, ProfileKind.BIG_ICON, null, null, composer, dirty >> 3 & 0xe | 0x180, 26);
            TextStyle labelStyle = ((TypographyTokens) composer.consume(TypographyLocal.current)).bodyLarge;
            long labelColor;
            // Colours come from ColorsLocal through composer.consume, so they follow whatever
            // scheme the enclosing composition provides.
            if (highlighted) {
                composer.startReplaceGroup(621006015);
                labelColor = ((AppColorScheme) composer.consume(ColorsLocal.current)).primary;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(621062497);
                labelColor = ((AppColorScheme) composer.consume(ColorsLocal.current)).onSurface;
                composer.endGroup(false);
            }
            // dirty & 0xe forwards label's own change bits, because label is the first argument
            // here too.
            TextComponents.text(label, null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe, 0, 65530);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the original changed value, so a restart recomputes the dirty
            // bits from scratch.
            scope.updateBlock = new LabeledTextRestartLambda(label, changed, imageUrl, highlighted);
        }
    }

    /**
     * Draws an optional title and, when match is non-null, a rounded surfaceVariant card. The card
     * holds a header with the competition icon, tournament name and date, and a teams row of home
     * label, score row and away label. The nesting is outer column, card box, padded content
     * column, then the header and teams rows.
     */
    public static final void drawMatchCard(Match match, ModifierChain modifierChain, String title, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-168213800);
        // Only match is compared through the composer. The modifier slot is always marked with
        // 0x30 instead of being compared.
        int withMatch = changed | (composer.changedInstance(match) ? 4 : 2);
        int withModifier = withMatch | 0x30;
        int titleDefault = defaults & 4;
        int dirty;
        String currentTitle;
        // Bit 4 of defaults means title was not supplied. Its slot is then marked with 0x180 and
        // title is forced to null once the body runs.
        if (titleDefault != 0) {
            dirty = withMatch | 0x1b0;
            currentTitle = title;
        } else {
            currentTitle = title;
            dirty = withModifier | (composer.changed(title) ? 256 : 128);
        }
        // 0xc00 marks the fourth slot, so the skip check below depends only on match and title.
        int dirtyAll = dirty | 0xc00;
        ModifierChain usedModifier;
        // The mask 0x493 keeps bit 0 and the "unchanged" bit of each of the four slots. The body
        // is skipped only when the masked value is 1170 (2+16+128+1024).
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (titleDefault != 0) {
                currentTitle = null;
            }
            // The same fill element is used for the outer column, the card clip and the teams row,
            // so all three span the full available width.
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ModifierChain columnModifier = ComposedModifier.materialize(composer, fillWidth);
            ComposeSettings.companion.getClass();
            ComposeBlock constructor = ComposeKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeStateKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            Updater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeStateKey setLocalMap = ComposeKeys.setLocalMap;
            Updater.set(composer, localMap, setLocalMap);
            ComposeStateKey setKeyHash = ComposeKeys.setCompositeKeyHash;
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeStateKey setModifier = ComposeKeys.setModifier;
            Updater.set(composer, columnModifier, setModifier);
            ModifierCompanion empty = ModifierCompanion.instance;
            // The two title branches use neighbouring group keys, so the slot layout stays
            // distinct whether or not a title is shown.
            if (currentTitle == null) {
                composer.startReplaceGroup(-1402174327);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1402174326);
                ModifierChain titleModifier = androidx.compose.foundation.layout.b_2.l(empty, 0.0F, 0.0F, 0.0F, Spacing.medium, 7);
                TextStyle titleStyle = ((TypographyTokens) composer.consume(TypographyLocal.current)).titleLarge;
                TextComponents.text(currentTitle, titleModifier, ((AppColorScheme) composer.consume(ColorsLocal.current)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528);
                composer.endGroup(false);
            }
            // With a null match only the title, if any, is emitted inside the outer column.
            if (match == null) {
                composer.startReplaceGroup(-1401821330);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1401821329);
                float cornerRadius = 16;
                // The card is clipped to 16-unit rounded corners first and then gets the
                // surfaceVariant background. Both are applied before the box node receives the
                // modifier.
                ModifierChain clipped = Skeletons.clip(fillWidth, RoundedShapes.rounded(cornerRadius));
                // This small replace group only wraps reading the colour local. colorsLocal is
                // kept and reused for the text colours further down.
                composer.startReplaceGroup(-853096491);
                ReadOnlyState colorsLocal = ColorsLocal.current;
                long cardColor = ((AppColorScheme) composer.consume(colorsLocal)).surfaceVariant;
                composer.endGroup(false);
                ModifierChain cardModifier = androidx.compose.foundation.a_2.b(clipped, cardColor, RectangleShape.instance);

                // Card box
                LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap boxLocalMap = composer.currentLocalMap();
                ModifierChain boxModifier = ComposedModifier.materialize(composer, cardModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, boxPolicy, setMeasurePolicy);
                Updater.set(composer, boxLocalMap, setLocalMap);
                if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeRecomposer.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                Updater.set(composer, boxModifier, setModifier);

                // Card content column
                ModifierChain contentPadding = androidx.compose.foundation.layout.b_2.i(empty, Spacing.medium);
                float smallSpacing = Spacing.small;
                ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(smallSpacing), Alignments.start, composer, 6);
                int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap contentLocalMap = composer.currentLocalMap();
                ModifierChain contentModifier = ComposedModifier.materialize(composer, contentPadding);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, contentPolicy, setMeasurePolicy);
                Updater.set(composer, contentLocalMap, setLocalMap);
                if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), contentKeyHash)) {
                    ComposeRecomposer.applyKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash);
                }
                Updater.set(composer, contentModifier, setModifier);

                // Header row
                HorizontalArrangement start = Arrangements.start;
                VerticalAlignment top = Alignments.top;
                RowPolicy headerPolicy = RowLayout.measurePolicy(start, top, composer, 0);
                int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap headerLocalMap = composer.currentLocalMap();
                ModifierChain headerModifier = ComposedModifier.materialize(composer, empty);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, headerPolicy, setMeasurePolicy);
                Updater.set(composer, headerLocalMap, setLocalMap);
                if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), headerKeyHash)) {
                    ComposeRecomposer.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
                }
                Updater.set(composer, headerModifier, setModifier);
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                // A weight of 1 with fill true makes the tournament row take the header's spare
                // width. The date text that follows therefore sits after it.
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);

                // Tournament row
                RowPolicy tournamentPolicy = RowLayout.measurePolicy(start, top, composer, 0);
                int tournamentKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap tournamentLocalMap = composer.currentLocalMap();
                ModifierChain tournamentModifier = ComposedModifier.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, tournamentPolicy, setMeasurePolicy);
                Updater.set(composer, tournamentLocalMap, setLocalMap);
                if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), tournamentKeyHash)) {
                    ComposeRecomposer.applyKeyHash(tournamentKeyHash, composer, tournamentKeyHash, setKeyHash);
                }
                Updater.set(composer, tournamentModifier, setModifier);
                ModifierChain iconModifier = androidx.compose.foundation.layout.c_2.f(empty, cornerRadius);
                Tournoi tournoi = match.tournament;
                CompetitionType competitionType;
                // A missing tournament or competition type falls back to
                // TYPE_COMPETITION_CHAMPIONNAT, so the icon always has a type to draw.
                if (tournoi == null || (competitionType = tournoi.competitionType) == null) {
                    competitionType = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
                }
                Helpers.competitionIcon(iconModifier, competitionType, composer, 6);
                Tournoi tournoi2 = match.tournament;
                String tournamentName;
                // A missing tournament or tournament name becomes an empty string.
                if (tournoi2 == null || (tournamentName = tournoi2.name) == null) {
                    tournamentName = "";
                }
                ModifierChain nameModifier = androidx.compose.foundation.layout.b_2.l(empty, smallSpacing, 0.0F, 0.0F, 0.0F, 14);
                ReadOnlyState typographyLocal = TypographyLocal.current;
                TextStyle nameStyle = ((TypographyTokens) composer.consume(typographyLocal)).bodySmall;
                TextComponents.text(tournamentName, nameModifier, ((AppColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 48, 0, 65528);
                composer.endGroup(true);
                String rawDate = match.date;
                Date date;
                String formattedDate;
                // The stored "yyyy-MM-dd HH:mm:ss" value is shown with only its "yyyy-MM-dd" part.
                // A null or unparseable date shows an empty string.
                if (rawDate != null && (date = parseDate(rawDate)) != null) {
                    formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                    NullChecks.checkExpression(formattedDate, "format(...)");
                } else {
                    formattedDate = "";
                }
                TextStyle dateStyle = ((TypographyTokens) composer.consume(typographyLocal)).bodySmall;
                TextComponents.text(formattedDate, null, ((AppColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 0, 65530);
                composer.endGroup(true);

                // Teams row
                RowPolicy teamsPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
                int teamsKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap teamsLocalMap = composer.currentLocalMap();
                ModifierChain teamsModifier = ComposedModifier.materialize(composer, fillWidth);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, teamsPolicy, setMeasurePolicy);
                Updater.set(composer, teamsLocalMap, setLocalMap);
                if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), teamsKeyHash)) {
                    ComposeRecomposer.applyKeyHash(teamsKeyHash, composer, teamsKeyHash, setKeyHash);
                }
                Updater.set(composer, teamsModifier, setModifier);
                String homeTeam = match.homeTeam;
                String homeLabel = homeTeam == null ? "" : homeTeam;
                User homeUser = match.homeUser;
                // The home label is highlighted when match.winner equals the raw homeTeam value.
                // The empty-string fallback is used only for display.
                drawLabeledText(homeLabel, homeUser != null ? homeUser.avatarUrl : null, NullChecks.areEqual(match.winner, homeTeam), composer, 0);
                // dirtyAll & 0xe passes this function's change bits for match, so the score row
                // can skip without re-comparing it.
                drawScoreRow(match, composer, dirtyAll & 0xe);
                String awayTeam = match.awayTeam;
                String awayLabel = awayTeam == null ? "" : awayTeam;
                User awayUser = match.awayUser;
                drawLabeledText(awayLabel, awayUser != null ? awayUser.avatarUrl : null, NullChecks.areEqual(match.winner, awayTeam), composer, 0);
                // These four closes end, in order, the teams row, the content column, the card box
                // and the replace group for a non-null match. The header and tournament rows were
                // closed earlier.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // When the body runs, the restart lambda receives ModifierCompanion.instance. The
            // passed modifierChain is forwarded only when the group is skipped.
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifierChain;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // currentTitle is null here when title was defaulted and the body ran, so a restart
            // uses the defaulted value.
            scope.updateBlock = new MatchCardRestartLambda(match, usedModifier, currentTitle, changed, defaults);
        }
    }

    /**
     * Lays out the same card shape as drawMatchCard with Skeletons.placeholder blocks: a title
     * block, then a card with an icon, name and date header and a teams row of two team columns
     * around a score block. It reads no match data.
     */
    public static final void drawLoadingPlaceholder(ModifierChain modifierChain, Composer composer, int changed) {
        composer.startRestartGroup(-2101888993);
        // changed | 6 sets both bits of the first slot, so the composer never compares
        // modifierChain.
        int dirty = changed | 6;
        ModifierChain usedModifier;
        // The body is skipped only when the masked bits equal 18, that is, the first slot reads 2,
        // the caller set 0x10 and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentLocalMap();
            ModifierChain columnModifier = ComposedModifier.materialize(composer, fillWidth);
            ComposeSettings.companion.getClass();
            ComposeBlock constructor = ComposeKeys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeStateKey setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            Updater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeStateKey setLocalMap = ComposeKeys.setLocalMap;
            Updater.set(composer, localMap, setLocalMap);
            ComposeStateKey setKeyHash = ComposeKeys.setCompositeKeyHash;
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeStateKey setModifier = ComposeKeys.setModifier;
            Updater.set(composer, columnModifier, setModifier);
            // The title placeholder sits in its own replace group before the card, matching the
            // position of drawMatchCard's title.
            composer.startReplaceGroup(-1424635337);
            float mediumSpacing = Spacing.medium;
            ModifierCompanion empty = ModifierCompanion.instance;
            Skeletons.placeholder(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.l(empty,
                    0.0F, 0.0F, 0.0F, mediumSpacing, 7), 16), 150), composer, 6);
            composer.endGroup(false);
            float cornerRadius = 16;
            // Unlike drawMatchCard, the card is only clipped and gets no background colour.
            ModifierChain clipped = Skeletons.clip(fillWidth, RoundedShapes.rounded(cornerRadius));

            // Card box
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentLocalMap();
            ModifierChain boxModifier = ComposedModifier.materialize(composer, clipped);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, boxPolicy, setMeasurePolicy);
            Updater.set(composer, boxLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), boxKeyHash)) {
                ComposeRecomposer.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Updater.set(composer, boxModifier, setModifier);

            // Card content column
            ModifierChain contentPadding = androidx.compose.foundation.layout.b_2.i(empty, mediumSpacing);
            float smallSpacing = Spacing.small;
            ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(smallSpacing), Alignments.start, composer, 6);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap contentLocalMap = composer.currentLocalMap();
            ModifierChain contentModifier = ComposedModifier.materialize(composer, contentPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, contentPolicy, setMeasurePolicy);
            Updater.set(composer, contentLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), contentKeyHash)) {
                ComposeRecomposer.applyKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            Updater.set(composer, contentModifier, setModifier);

            // Header row
            HorizontalArrangement start = Arrangements.start;
            VerticalAlignment top = Alignments.top;
            RowPolicy headerPolicy = RowLayout.measurePolicy(start, top, composer, 0);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocalMap = composer.currentLocalMap();
            ModifierChain headerModifier = ComposedModifier.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, headerPolicy, setMeasurePolicy);
            Updater.set(composer, headerLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), headerKeyHash)) {
                ComposeRecomposer.applyKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            Updater.set(composer, headerModifier, setModifier);
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);

            // Tournament row
            RowPolicy tournamentPolicy = RowLayout.measurePolicy(start, top, composer, 0);
            int tournamentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap tournamentLocalMap = composer.currentLocalMap();
            ModifierChain tournamentModifier = ComposedModifier.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, tournamentPolicy, setMeasurePolicy);
            Updater.set(composer, tournamentLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), tournamentKeyHash)) {
                ComposeRecomposer.applyKeyHash(tournamentKeyHash, composer, tournamentKeyHash, setKeyHash);
            }
            Updater.set(composer, tournamentModifier, setModifier);
            Skeletons.placeholder(androidx.compose.foundation.layout.c_2.f(empty, cornerRadius), composer, 6);
            ModifierChain namePadding = androidx.compose.foundation.layout.b_2.l(empty, smallSpacing, 0.0F, 0.0F, 0.0F, 14);
            // From here on, usedModifier serves as the empty base for the remaining placeholder
            // modifiers. The same value is also what the restart lambda receives.
            usedModifier = empty;
            Skeletons.placeholder(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.b(namePadding, cornerRadius), 120),
                    composer, 6);
            composer.endGroup(true);
            ModifierChain dateHeight = androidx.compose.foundation.layout.c_2.b(usedModifier, cornerRadius);
            float dateWidth = 80;
            // The date block uses the same 80-unit width as the team name blocks below.
            Skeletons.placeholder(androidx.compose.foundation.layout.c_2.i(dateHeight, dateWidth), composer, 6);
            composer.endGroup(true);

            // Teams row
            ModifierChain teamsPadding = androidx.compose.foundation.layout.b_2.l(fillWidth, 0.0F, smallSpacing, 0.0F, 0.0F, 13);
            RowPolicy teamsPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54);
            int teamsKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap teamsLocalMap = composer.currentLocalMap();
            ModifierChain teamsModifier = ComposedModifier.materialize(composer, teamsPadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, teamsPolicy, setMeasurePolicy);
            Updater.set(composer, teamsLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), teamsKeyHash)) {
                ComposeRecomposer.applyKeyHash(teamsKeyHash, composer, teamsKeyHash, setKeyHash);
            }
            Updater.set(composer, teamsModifier, setModifier);

            // Home team column
            ColumnPolicy homePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(smallSpacing), centerHorizontally, composer, 54);
            int homeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap homeLocalMap = composer.currentLocalMap();
            ModifierChain homeModifier = ComposedModifier.materialize(composer, usedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, homePolicy, setMeasurePolicy);
            Updater.set(composer, homeLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), homeKeyHash)) {
                ComposeRecomposer.applyKeyHash(homeKeyHash, composer, homeKeyHash, setKeyHash);
            }
            Updater.set(composer, homeModifier, setModifier);
            // The team icon blocks are 24 units, while the tournament icon block above uses
            // cornerRadius, which is 16.
            float iconSize = 24;
            Skeletons.placeholder(androidx.compose.foundation.layout.c_2.f(usedModifier, iconSize), composer, 6);
            Skeletons.placeholder(androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.b(usedModifier,
                    cornerRadius), dateWidth), 0.0F, smallSpacing, 0.0F, 0.0F, 13), composer, 6);
            composer.endGroup(true);

            // Score row
            ModifierChain scorePadding = androidx.compose.foundation.layout.b_2.k(usedModifier, Spacing.large, 0.0F, 2);
            RowPolicy scorePolicy = RowLayout.measurePolicy(start, top, composer, 0);
            int scoreKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap scoreLocalMap = composer.currentLocalMap();
            ModifierChain scoreModifier = ComposedModifier.materialize(composer, scorePadding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, scorePolicy, setMeasurePolicy);
            Updater.set(composer, scoreLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), scoreKeyHash)) {
                ComposeRecomposer.applyKeyHash(scoreKeyHash, composer, scoreKeyHash, setKeyHash);
            }
            Updater.set(composer, scoreModifier, setModifier);
            // The score block uses fixed 60 and 30 values in place of real score texts.
            Skeletons.placeholder(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.i(usedModifier, 60), 30),
                    composer, 6);
            composer.endGroup(true);

            // Away team column
            ColumnPolicy awayPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(smallSpacing), centerHorizontally, composer, 54);
            int awayKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap awayLocalMap = composer.currentLocalMap();
            ModifierChain awayModifier = ComposedModifier.materialize(composer, usedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, awayPolicy, setMeasurePolicy);
            Updater.set(composer, awayLocalMap, setLocalMap);
            if (composer.inserting || !NullChecks.areEqual(composer.rememberedValue(), awayKeyHash)) {
                ComposeRecomposer.applyKeyHash(awayKeyHash, composer, awayKeyHash, setKeyHash);
            }
            Updater.set(composer, awayModifier, setModifier);
            Skeletons.placeholder(androidx.compose.foundation.layout.c_2.f(usedModifier, iconSize), composer, 6);
            Skeletons.placeholder(androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.b(usedModifier,
                    cornerRadius), dateWidth), 0.0F, smallSpacing, 0.0F, 0.0F, 13), composer, 6);
            composer.endGroup(true);
            // These four closes end the teams row, the content column, the card box and the outer
            // column. The header row was closed at its date block.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifierChain;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ModifierRestartLambda(usedModifier, changed, 3);
        }
    }

    /**
     * Checks a runtime permission for the current process and then its app op. It returns -1 when
     * checkPermission reports -1 or no package can be found, 0 when granted, and -2 when the
     * permission is held but the app op is not allowed.
     */
    public static int checkAppOpPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        // A permission with no matching app op is treated as granted once checkPermission has
        // passed.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            return 0;
        }
        // When the context reports no package name, the first package registered for this uid is
        // used. With none registered, the result is -1.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        int mode;
        // The direct check branch runs only when packageName still equals the context's own
        // package. A name taken from getPackagesForUid sends control to the proxy note below
        // instead.
        if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
            // On API 29 and above, the op is checked for the Binder calling uid first. If that
            // allows it, the op is checked again for this uid under the context's op package name,
            // so both must allow it.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                int fallbackMode = 1;
                // With no AppOpsManager, both checks fall back to mode 1, which is not 0, so the
                // result is -2.
                if (appOpsManager == null) {
                    mode = 1;
                } else {
                    mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
                }
                if (mode == 0) {
                    String opPackageName = ContextPackages.getOpPackageName(context);
                    mode = appOpsManager != null ? appOpsManager.checkOpNoThrow(op, myUid, opPackageName) : fallbackMode;
                }
            } else {
                // Below API 29, and for packages other than the context's own, the op is noted as
                // a proxy op for packageName rather than only checked.
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Every mode other than 0 (AppOpsManager's allowed mode) maps to -2.
        return mode != 0 ? -2 : 0;
    }

    /**
     * Closes the argument if it is non-null and ignores any Exception from close. Errors still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    // Looks for a system-installed emoji font provider and builds a config for it.
    public static EmojiCompatConfig findEmojiFontConfig(Context context) {
        // The signature lookup strategy is chosen by SDK level, with API 28 and above getting the
        // SignatureLookupApi28 variant.
        SignatureLookup signatureLookup = Build.VERSION.SDK_INT >= 28 ? new SignatureLookupApi28(6) : new SignatureLookup(6);
        PackageManager packageManager = context.getPackageManager();
        Requirements.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        // Every content provider answering the emoji-font intent is a candidate, in the order the
        // package manager returns them.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        ProviderInfo providerInfo;
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = it.next().providerInfo;
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so the loop stops at the first
            // provider from a system app. Non-system providers and entries with no providerInfo
            // are passed over, and providerInfo is null if the iterator runs out.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureLookup.getSignatures(packageManager, packageName);
                // Each signing certificate becomes a byte array. All of them go into one inner
                // list, so the FontRequest receives a single certificate set.
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                // A provider package that vanished between the query and the signature lookup is
                // logged, and null is returned.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        // A config is built only when a system provider was found and its signatures were read.
        if (fontRequest != null) {
            return new EmojiCompatConfig(new FontProviderLoader(context, fontRequest));
        }
        return null;
    }

    /**
     * Rejects a null exception and wraps it in a Failure. throwIfFailure later rethrows that
     * exception.
     */
    public static final Failure wrapFailure(Throwable exception) {
        NullChecks.checkParameter(exception, "exception");
        return new Failure(exception);
    }

    /**
     * A gesture with no fallback text returns 3 and emits nothing. Otherwise the fallback text is
     * emitted as a CommitText built with 1, and the method returns 5.
     */
    public static int handleHandwritingGesture(HandwritingGesture handwritingGesture, Emitter emitter) {
        String fallbackText = handwritingGesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        emitter.emit(new CommitText(fallbackText, 1));
        return 5;
    }

    // Walks the view tree along the given path components and collects every view that matches.
    public static ArrayList findMatchingViews(View view, List path, int level, int index, String mapKey) {
        NullChecks.checkParameter(path, "path");
        NullChecks.checkParameter(mapKey, "mapKey");
        // Each level appends "." plus the view's index among its parent's visible children.
        // Example: mapKey "root" and index 0, then a third visible child, give keys "root.0" and
        // then "root.0.2".
        String currentKey = mapKey + "." + index;
        ArrayList list = new ArrayList<>();
        if (view != null) {
            int size = path.size();
            int childIndex = 0;
            // Once level passes the last path component, the view is added unconditionally. The
            // child walk below then continues, so every visible descendant of a fully matched view
            // is returned too.
            if (level >= size) {
                list.add(new ViewMatch(view, currentKey));
            } else {
                PathComponent component = (PathComponent) path.get(level);
                String className = component.className;
                // ".." moves to the parent and tries every visible child of it, including this
                // view, against the next component. The current view's own children are not
                // searched.
                if (NullChecks.areEqual(className, "..")) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ArrayList siblings = getVisibleChildren((ViewGroup) parent);
                        int siblingCount = siblings.size();
                        for (; childIndex < siblingCount; childIndex++) {
                            list.addAll(findMatchingViews((View) siblings.get(childIndex), path, level + 1, childIndex, currentKey));
                        }
                    }
                    return list;
                }
                // "." accepts the current view and returns at once, without applying later
                // components.
                if (NullChecks.areEqual(className, ".")) {
                    list.add(new ViewMatch(view, currentKey));
                    return list;
                }
                int componentIndex = component.index;
                int matchBitmask = component.matchBitmask;
                // An index of -1 matches any position. Any other value must equal the view's index
                // among its visible siblings.
                if (componentIndex != -1 && index != componentIndex) {
                    return list;
                }
                // An exact canonical class-name match passes directly. Otherwise only names that
                // contain "android." are compared again, by the last dotted segment against the
                // view's simple class name.
                if (!NullChecks.areEqual(view.getClass().getCanonicalName(), className)) {
                    // The pattern is compiled on every call that reaches this point.
                    Pattern pattern = Pattern.compile(".*android\\..*");
                    NullChecks.checkExpression(pattern, "compile(...)");
                    NullChecks.checkParameter(className, "input");
                    if (!pattern.matcher(className).matches()) {
                        return list;
                    }
                    List parts = StringSplitter.split(component.className, new String[]{"."}, 0, 6);
                    if (parts.isEmpty()) {
                        return list;
                    }
                    String simpleName = (String) parts.get(parts.size() - 1);
                    if (!view.getClass().getSimpleName().equals(simpleName)) {
                        return list;
                    }
                }
                // Bit 1 of the mask requires the view id to equal component.id.
                if ((matchBitmask & 1) > 0 && component.id != view.getId()) {
                    return list;
                }
                // Bit 2 requires the view text to equal component.text, either as read or in the
                // hashedText form.
                if ((matchBitmask & 2) > 0) {
                    String expectedText = component.text;
                    String viewText = ViewTextReader.getText(view);
                    String hashedText = j0_2.e(j0_2.M(viewText));
                    if (!NullChecks.areEqual(expectedText, viewText) && !NullChecks.areEqual(expectedText, hashedText)) {
                        return list;
                    }
                }
                // The tag defaults to an empty string, so a view with no tag is compared as "".
                String tag = "";
                // Bit 8 checks the content description the same way as the text. A null
                // description is compared as an empty string.
                if ((matchBitmask & 8) > 0) {
                    String expectedDescription = component.description;
                    String description;
                    if (view.getContentDescription() == null) {
                        description = "";
                    } else {
                        description = view.getContentDescription().toString();
                    }
                    String hashedDescription = j0_2.e(j0_2.M(description));
                    if (!NullChecks.areEqual(expectedDescription, description) && !NullChecks.areEqual(expectedDescription, hashedDescription)) {
                        return list;
                    }
                }
                // Bit 0x10 checks the hint read by ViewTextReader, again accepting the raw or the
                // hashedHint form.
                if ((matchBitmask & 0x10) > 0) {
                    String expectedHint = component.hint;
                    String hint = ViewTextReader.getHint(view);
                    String hashedHint = j0_2.e(j0_2.M(hint));
                    if (!NullChecks.areEqual(expectedHint, hint) && !NullChecks.areEqual(expectedHint, hashedHint)) {
                        return list;
                    }
                }
                // Bit 4 checks the tag's toString value, raw or in the hashedTag form.
                if ((matchBitmask & 4) > 0) {
                    String expectedTag = component.tag;
                    if (view.getTag() != null) {
                        tag = view.getTag().toString();
                    }
                    String hashedTag = j0_2.e(j0_2.M(tag));
                    if (!NullChecks.areEqual(expectedTag, tag) && !NullChecks.areEqual(expectedTag, hashedTag)) {
                        return list;
                    }
                }
                // A view that passes all checks is added only when it matched the last component.
                // At earlier levels it just lets its children be tried against the next component.
                if (level == path.size() - 1) {
                    list.add(new ViewMatch(view, currentKey));
                }
            }
            if (view instanceof ViewGroup) {
                ArrayList children = getVisibleChildren((ViewGroup) view);
                int childCount = children.size();
                // childIndex is still 0 here, because only the ".." branch advances it and that
                // branch has already returned.
                for (; childIndex < childCount; childIndex++) {
                    list.addAll(findMatchingViews((View) children.get(childIndex), path, level + 1, childIndex, currentKey));
                }
            }
        }
        return list;
    }

    /**
     * Returns the direct children of viewGroup in child order, keeping only those whose visibility
     * is 0 (View.VISIBLE). INVISIBLE and GONE children are dropped, which also shifts the indexes
     * findMatchingViews uses.
     */
    public static ArrayList getVisibleChildren(ViewGroup viewGroup) {
        ArrayList arrayList = new ArrayList();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt.getVisibility() == 0) {
                arrayList.add(childAt);
            }
        }
        return arrayList;
    }

    /**
     * Negative values map to the negative infinite Duration, while zero and positive values map to
     * the positive one.
     */
    public static final long getSignedInfinity(long value) {
        if (value < 0) {
            int initMarker = Duration.initMarker;
            return Duration.negativeInfinite;
        }
        int initMarker = Duration.initMarker;
        return Duration.infinite;
    }

    public static final GraphRequest createStagingRequest(AccessToken accessToken, Uri uri, m0_2 callback) throws FileNotFoundException {
        ParcelFileDescriptor descriptor;
        String path = uri.getPath();
        // A file Uri whose path is null falls through to the content check, fails it, and ends in
        // the FacebookException.
        if (!"file".equalsIgnoreCase(uri.getScheme()) || path == null) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                b0_2 resource = new b0_2(uri);
                Bundle bundle = new Bundle(1);
                bundle.putParcelable("file", resource);
                return new GraphRequest(accessToken, "me/staging_resources", bundle, HttpMethod.POST, callback);
            }
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        }
        // Opening the file throws FileNotFoundException, which the method declares, when the path
        // cannot be opened. The descriptor is handed to the b0_2 wrapper rather than closed here.
        descriptor = ParcelFileDescriptor.open(new File(path), 268435456);
        b0_2 fileResource = new b0_2(descriptor);
        Bundle fileBundle = new Bundle(1);
        fileBundle.putParcelable("file", fileResource);
        return new GraphRequest(accessToken, "me/staging_resources", fileBundle, HttpMethod.POST, callback);
    }

    /**
     * Same parse as parseCalendar but returns the Date. Any parse exception gives null, while a
     * null str is rejected by the parameter check before parsing. drawMatchCard uses it to
     * reformat match dates.
     */
    public static final Date parseDate(String str) {
        NullChecks.checkParameter(str, "<this>");
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return dateFormat.parse(str);
        } catch (Exception ignored) {
            return null;
        }
    }

    // Renders the encoded modules into a matrix at least 200 pixels wide and 200 pixels high.
    @Override
    public BitMatrix encode(String contents, int format, EnumMap hints) {
        // Empty contents are rejected before encodeModules runs.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        int defaultMargin = getDefaultMargin();
        EncodeHint marginHint = EncodeHint.MARGIN;
        // A margin hint is read through its toString form, so both an Integer and a numeric string
        // work. A non-numeric value throws NumberFormatException.
        int margin = hints.containsKey(marginHint) ? Integer.parseInt(hints.get(marginHint).toString()) : defaultMargin;
        boolean[] modules = encodeModules(contents);
        int moduleCount = modules.length;
        // The width is at least 200, and each module is drawn multiple pixels wide using integer
        // division. Example: 50 modules with margin 10 give fullWidth 60, width 200 and multiple
        // 3, so left = (200 − 150) / 2 = 25.
        int fullWidth = margin + moduleCount;
        int width = Math.max(200, fullWidth);
        // The height is always 200 whatever the contents.
        int height = Math.max(1, 200);
        int multiple = width / fullWidth;
        // When fullWidth exceeds 200, width equals fullWidth and multiple is 1. Example: 250
        // modules with margin 10 give width 260 and left (260 − 250) / 2 = 5.
        int left = (width - moduleCount * multiple) / 2;
        BitMatrix matrix = new BitMatrix(width, height);
        int position = 0;
        // Each true module fills a full-height stripe multiple pixels wide at left. left advances
        // for every module, so false modules leave a gap of the same width.
        while (position < moduleCount) {
            if (modules[position]) {
                matrix.setRegion(left, 0, multiple, height);
            }
            position++;
            left += multiple;
        }
        return matrix;
    }

    /**
     * The margin used when the hints carry no MARGIN entry. Subclasses can override it.
     */
    public int getDefaultMargin() {
        return 10;
    }

    /**
     * Must return one boolean per module, with true modules painted by encode. An empty array
     * yields a blank matrix.
     */
    public abstract boolean[] encodeModules(String str);

    public abstract View getChildView(int i);

    public abstract boolean isReady();

    // Writes alternating runs of the given value, starting at offset, and returns the total length written.
    public static int fillRuns(boolean[] output, int offset, int[] runs, boolean value) {
        // Example: runs {2, 1, 3} with value true and offset 0 write true, true, false, true,
        // true, true and return 6. The caller must leave room for the sum of the runs after
        // offset, or the write throws ArrayIndexOutOfBoundsException.
        int totalSize = 0;
        for (int run : runs) {
            int filled = 0;
            while (filled < run) {
                output[offset] = value;
                filled++;
                offset++;
            }
            totalSize += run;
            // The value flips after every run, including zero-length runs, so a 0 entry swaps
            // which value the next run uses.
            value ^= true;
        }
        return totalSize;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown without
        // being declared. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)"; the method never returns.
        throw (T) thrown;
    }
}
