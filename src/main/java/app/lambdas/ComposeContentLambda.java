/*
 * Implements a two-argument function whose body is picked by the integer `type` fixed at
 * construction, using `first` and `second` as captured values. Case 0 handles a value being
 * removed from a slot of a `SlotWriter`. Case 13 appends a context element to an array at a shared
 * counter. Every other case is a composable body: `arg1` is a `ComposerImpl` and `arg2` is boxed
 * change flags. Some of these build layout nodes directly (a text-field clear button, rows of pot
 * fixtures, clickable user rows, overlay screen routing, a card of pots); the rest only forward
 * their captured values to another composable. Cases 2 and 18 build two static icons lazily on
 * first use, and every case returns `Unit.INSTANCE` unless it throws.
 */
package app.lambdas;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.ads.b9_2;
import com.google.android.gms.internal.play_billing.n1_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import base.Unit;
import championship.ChampionshipRules;
import checks.PreconditionsKt;
import collections.NodeCallbackList;
import connection.ConnectionScreens;
import context.ContextElement;
import context.ContextPart;
import errors.UnhandledCaseException;
import flow.FlowAdapter;
import flow.FlowHolder;
import functions.Action;
import functions.Function1;
import functions.Function2;
import graphics.Color;
import graphics.SolidColor;
import header.HeaderButtons;
import icons.StreamCopier;
import images.ImageUtils;
import interaction.MutableInteractionSource;
import intrinsics.IntRef;
import intrinsics.Intrinsics;
import layout.Arrangement;
import layout.ArrangementSpec;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.RowMeasurePolicy;
import lists.ListUtils;
import loader.ImageLoaderFactory;
import loading.LoadingSeries;
import app.ui.match.PotCalendar;
import app.ui.match.TitledSections;
import material.ContentColorKt;
import material.ContentColors;
import material.IconKt;
import material.LocalTextStyles;
import material.SurfaceKt;
import material.TextButtonKt;
import material.TextKt;
import material.TypographyStyle;
import app.competition3.Match;
import app.competition3.User;
import navhost.StringUtils;
import navigation.NavArgument;
import navigation.NavBackStackEntry;
import navigation.NavController;
import node.ComposeUiNode;
import node.LayoutNodes;
import node.NodeFactory;
import node.NodeSetter;
import nodes.NodeHelper;
import app.ads2.FinishActivityProvider;
import overlay.ScreenKind;
import app.ads2.ScreenSwitchMap;
import app.paywall.PaywallScreen;
import app.playerdetails.PlayerDetailsUiState;
import app.playerdetails.TournamentScreensKt;
import profile.ProfileStats;
import result.ResultKt;
import results.ResultState;
import score.Outcome;
import settings.ListItemContents;
import settings.ScreenSettings;
import slots.ContentSlot;
import source.ListSource;
import style.ActionStyle;
import style.IconStyle;
import app.swiss.state.SwissViewModel;
import team.CollectionUtils;
import app.teamstats.TeamStatsScreens;
import text.TextStyle;
import textfield.TextFieldAction;
import textfield.TextFieldContent;
import theme.Spacing;
import app.swiss.theme.Typography;
import ui.Alignments;
import ui.ComposedModifierKt;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import app.util.AndroidUtils;
import vector.ImageVector;
import vector.PathBuilder;
import vector.VectorBuilder;
import vector.VectorDefaults;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.OverlayActivityCompose;

// Two-argument lambda whose body is chosen by type; first and second are the captured values.
public final class ComposeContentLambda implements Function2 {
   /**
    * Selects the branch of `invoke`. Values 0 to 18 each have their own case, and any other value
    * falls to the default icon case.
    */
   public final int type;
   /**
    * Its runtime type depends on `type`; `invoke` casts it without checking, so a mismatched value
    * fails with a `ClassCastException` when invoked, not when constructed.
    */
   public final Object first;
   /**
    * Like `first`, its expected type is fixed by `type`. For example, case 2 expects a player id
    * string here, while case 3 expects a click callback.
    */
   public final Object second;

   /**
    * The leading int is not stored. The other three arguments are set exactly as in the
    * three-argument constructor.
    */
   public ComposeContentLambda(int arity, int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Interprets `arg1` and `arg2` per case: a slot index and the slot's content for case 0, an
    * unused `Unit` and an element for case 13, and a composer and change flags for the rest. It
    * always returns `Unit.INSTANCE` unless a cast or a case throws.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int type = this.type;
      // Used only in case 10, as the picture passed on when no user is loaded.
      String noPicture = null;
      // Sentinel that `rememberedValue()` returns for a slot never written. Comparing against it
      // lets each case create a callback on the first composition and reuse it afterwards.
      EmptyMarker empty = DismissListener.emptyValue;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (type) {
         case 0 -> {
            // Only `manager.g`, treated as a `NodeCallbackList`, and `manager.e` are used from the
            // manager here.
            b9_2 manager = (b9_2)first;
            SlotWriter writer = (SlotWriter)second;
            int slot = (Integer)arg1;
            // Lifecycle callbacks are only added to the manager's list; their slot is not cleared
            // here.
            if (arg2 instanceof NodeLifecycleCallback) {
               NodeLifecycleCallback callback = (NodeLifecycleCallback)arg2;
               ((NodeCallbackList)manager.g).add(callback);
            } else if (arg2 instanceof RememberObserverHolder) {
               RememberObserverHolder holder = (RememberObserverHolder)arg2;
               // Observers marked reusable are left in their slot untouched. Any other observer is
               // cleared from the slot first and then handed to `manager.e`.
               if (!(holder.observer instanceof ReusableRememberObserver)) {
                  SlotTables.clearSlot(writer, slot, arg2);
                  manager.e(holder);
               }
            } else if (arg2 instanceof RecomposeScopeImpl) {
               // A recompose scope is cleared from its slot before being released. Values of any
               // other type pass through without any action.
               SlotTables.clearSlot(writer, slot, arg2);
               ((RecomposeScopeImpl)arg2).release();
            }

            return unit;
         }
         // Draws a trailing clear button for a text field, holding the current text and the
         // value-change callback.
         case 1 -> {
            String text = (String)first;
            Function1 onValueChange = (Function1)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            // The body runs or is skipped depending on `shouldExecute`. With changed = 2, `(2 & 3)
            // != 2` is false; with 0 or 3 it is true.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The button is only shown while there is text
               if (text.length() > 0) {
                  // Each branch opens its own group with a distinct key, so the composer treats
                  // the button group and the empty group as different content when the text
                  // empties or fills.
                  composer.startGroup(1128695302);
                  // The click action is rebuilt only when `onValueChange` differs from the last
                  // pass or the slot is still empty. Otherwise the same `TextFieldAction` instance
                  // is reused.
                  boolean callbackChanged = composer.changed(onValueChange);
                  Object onClick = composer.rememberedValue();
                  if (callbackChanged || onClick == empty) {
                     onClick = new TextFieldAction(onValueChange, 0);
                     composer.updateRememberedValue(onClick);
                  }

                  TextButtonKt.TextButton((Action)onClick, null, false, null, TextFieldContent.clearIcon, composer, 196608);
               } else {
                  composer.startGroup(1127157547);
               }

               // Closes whichever of the two groups was opened above, so each branch must open
               // exactly one group.
               composer.endGroup(false);
            } else {
               // When skipped, the composer jumps past this group and keeps what it emitted last
               // time.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Lays out a full-width column of pot fixtures, one row per `PotCalendar`. Each row shows
         // a home or away icon, the opponent's logo and name, and a score with an outcome marker
         // for matches in state 1.
         case 2 -> {
            Iterable entries = (List)first;
            String playerId = (String)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
               ArrangementSpec start = Arrangement.Start;
               // Children are spaced by `Spacing.small` and centred horizontally.
               ColumnMeasurePolicy columnPolicy = ColumnKt.rememberColumnMeasurePolicy(Arrangement.spacedBy(Spacing.small), Alignments.CenterHorizontally, composer, 6);
               // The composite key hash is compared with the remembered value below, so the node's
               // key-hash setter runs only on insertion or when the hash changed.
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier columnModifier = ComposedModifierKt.materialize(composer, fillMaxWidth);
               ComposeUiNode.Companion.getClass();
               NodeFactory constructor = LayoutNodes.Constructor;
               // Opens the column's node. A new node is created while inserting, and the existing
               // one is reused otherwise. The matching close is the `endGroup(true)` after the
               // loop.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               // Measure policy, composition locals, key hash and modifier are applied to the node
               // in this order; the rows below repeat the same sequence.
               Updater.set(composer, columnPolicy, LayoutNodes.SetMeasurePolicy);
               Updater.set(composer, localMap, LayoutNodes.SetCompositionLocalMap);
               NodeSetter setKeyHash = LayoutNodes.SetCompositeKeyHash;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeHelper.update(keyHash, composer, keyHash, setKeyHash);
               }

               Updater.set(composer, columnModifier, LayoutNodes.SetModifier);
               // Group that wraps all rows. It is closed by `endGroup(false)` before the column
               // node is closed.
               composer.startGroup(1438915475);

               // Each entry emits one row node. An empty list leaves the column with no children.
               for (PotCalendar entry : (Iterable<PotCalendar>)entries) {
                  FillElement rowFill = androidx.compose.foundation.layout.c_2.a;
                  VerticalAlignment centerVertically = Alignments.CenterVertically;
                  // Row children are placed from the start and centred vertically.
                  RowMeasurePolicy rowPolicy = BoxKt.rememberBoxMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
                  int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                  PersistentCompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                  Modifier rowModifier = ComposedModifierKt.materialize(composer, rowFill);
                  ComposeUiNode.Companion.getClass();
                  NodeFactory rowConstructor = LayoutNodes.Constructor;
                  // Opens this row's node. Its close is the `endGroup(true)` at the bottom of the
                  // loop body.
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(rowConstructor);
                  } else {
                     composer.useNode();
                  }

                  Updater.set(composer, rowPolicy, LayoutNodes.SetMeasurePolicy);
                  Updater.set(composer, rowLocalMap, LayoutNodes.SetCompositionLocalMap);
                  NodeSetter setRowKeyHash = LayoutNodes.SetCompositeKeyHash;
                  if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                     NodeHelper.update(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                  }

                  Updater.set(composer, rowModifier, LayoutNodes.SetModifier);
                  boolean isHome = entry.isHome;
                  User opponent = entry.opponent;
                  Match match = entry.match;
                  ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                  // Home fixtures get the home icon tinted with the primary content color. Any
                  // other fixture gets the flight icon tinted with the secondary color.
                  if (isHome) {
                     composer.startGroup(1850892088);
                     // The icon is held in the static `StreamCopier.cachedIcon`. Only the first
                     // null read builds it, and every later row and pass reuses the stored vector.
                     ImageVector homeIcon = StreamCopier.cachedIcon;
                     // The icon is built once and cached
                     if (homeIcon == null) {
                        // The vector is named `Filled.Home` and consists of a single closed path
                        // filled with solid black.
                        VectorBuilder builder = new VectorBuilder("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(Color.Black);
                        PathBuilder path = new PathBuilder(0);
                        path.moveTo(10.0F, 20.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.horizontalLineToRelative(4.0F);
                        path.verticalLineToRelative(6.0F);
                        path.horizontalLineToRelative(5.0F);
                        path.verticalLineToRelative(-8.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.lineTo(12.0F, 3.0F);
                        path.lineTo(2.0F, 12.0F);
                        path.horizontalLineToRelative(3.0F);
                        path.verticalLineToRelative(8.0F);
                        path.close();
                        // The finished path is added to the builder before `build()`. The built
                        // vector is then stored so later calls skip the construction.
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        homeIcon = builder.build();
                        StreamCopier.cachedIcon = homeIcon;
                     }

                     // Draws the icon with no content description, using a modifier chain built
                     // from the companion with `Spacing.small` and 32.
                     IconKt.Icon(homeIcon, null,
                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.b_2.l(modifierCompanion,
                        0.0F, 0.0F, Spacing.small, 0.0F, 11), 32), ((ContentColors)composer.consume(ContentColorKt.LocalContentColor)).primary, composer, 432, 0);
                     composer.endGroup(false);
                  } else {
                     composer.startGroup(1851260244);
                     // Same lazy construction as the home icon, but the cached vector lives in
                     // `n1_2.a`.
                     ImageVector flightIcon = n1_2.a;
                     // The icon is built once and cached
                     if (flightIcon == null) {
                        // The vector is named `Filled.Flight` and consists of a single closed path
                        // filled with solid black.
                        VectorBuilder builder = new VectorBuilder("Filled.Flight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(Color.Black);
                        PathBuilder path = new PathBuilder(0);
                        path.moveTo(21.0F, 16.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineToRelative(-8.0F, -5.0F);
                        path.verticalLineTo(3.5F);
                        path.curveTo(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.quadTo(10.0F, 2.67F, 10.0F, 3.5F);
                        path.verticalLineTo(9.0F);
                        path.lineToRelative(-8.0F, 5.0F);
                        path.verticalLineToRelative(2.0F);
                        path.lineToRelative(8.0F, -2.5F);
                        path.verticalLineTo(19.0F);
                        path.lineToRelative(-2.0F, 1.5F);
                        path.verticalLineTo(22.0F);
                        path.lineToRelative(3.5F, -1.0F);
                        path.lineToRelative(3.5F, 1.0F);
                        path.verticalLineToRelative(-1.5F);
                        path.lineTo(13.0F, 19.0F);
                        path.verticalLineToRelative(-5.5F);
                        path.lineToRelative(8.0F, 2.5F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        flightIcon = builder.build();
                        n1_2.a = flightIcon;
                     }

                     IconKt.Icon(flightIcon, null,
                        androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.b_2.l(modifierCompanion,
                        0.0F, 0.0F, Spacing.small, 0.0F, 11), 32), ((ContentColors)composer.consume(ContentColorKt.LocalContentColor)).secondary, composer, 432, 0);
                     composer.endGroup(false);
                  }

                  // The opponent's logo is drawn in classic icon style from the opponent's
                  // picture.
                  ChampionshipRules.teamLogo(opponent.picture, null, IconStyle.CLASSIC_ICON, null, null, composer, 384, 26);
                  String pseudo = opponent.pseudo;
                  // A null pseudo is shown as an empty string, not as the text `null`.
                  String name = pseudo == null ? "" : pseudo;
                  float smallSpacing = Spacing.small;
                  Modifier namePadding = androidx.compose.foundation.layout.b_2.l(modifierCompanion, smallSpacing, 0.0F, 0.0F, 0.0F, 14);
                  // The weight is the constant 1.0, so this check never reaches the throw.
                  if (!(1.0F > 0.0)) {
                     PreconditionsKt.throwIllegalArgument("invalid weight; must be greater than zero");
                  }

                  // Weight 1 with fill true makes the name take the remaining row width. That
                  // pushes the score and outcome marker to the row's end.
                  Modifier nameModifier = namePadding.then(new LayoutWeightElement(1.0F, true));
                  CompositionLocal localColors = ContentColorKt.LocalContentColor;
                  long textColor = ((ContentColors)composer.consume(localColors)).onSurface;
                  CompositionLocal localStyles = LocalTextStyles.LocalTextStyle;
                  TextKt.Text(name, nameModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyStyle)composer.consume(localStyles)).bodyLarge, composer, 0, 0,
                     65528);
                  // A score is only shown for a match in state 1
                  if (match.state == 1) {
                     composer.startGroup(1852257390);
                     // The score reads as the first player's score, a dash, then the second's. For
                     // example, 3 and 1 give "3 - 1", padded at the start by `Spacing.medium`.
                     TextKt.Text(match.scoreJ1 + " - " + match.scoreJ2,
                        androidx.compose.foundation.layout.b_2.l(modifierCompanion, Spacing.medium, 0.0F, 0.0F, 0.0F, 14),
                        ((ContentColors)composer.consume(localColors)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypographyStyle)composer.consume(localStyles)).bodyMedium, composer, 48, 0, 65528);
                     // The outcome is computed from the captured player id and this match, then
                     // passed with a small modifier to `n1_2.c`.
                     Outcome outcome = ResultKt.getOutcome(playerId, match);
                     n1_2.c(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.b_2.l(modifierCompanion,
                        smallSpacing, 0.0F, 0.0F, 0.0F, 14), 16), outcome, composer, 6, 0);
                  } else {
                     // Matches in any other state open an empty group with its own key, so
                     // switching state swaps groups instead of shifting slots.
                     composer.startGroup(1848814437);
                  }

                  // The first call closes the score group or the empty group; the second closes
                  // the row node opened at the top of the loop.
                  composer.endGroup(false);
                  composer.endGroup(true);
               }

               // Closes the loop group, then the column node, in the reverse of the order they
               // were opened.
               composer.endGroup(false);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Lays out a full-width column of clickable user rows, each with a logo and name. A click
         // passes the row's user to the captured callback.
         case 3 -> {
            Iterable users = (List)first;
            Function1 onUserClick = (Function1)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
               ArrangementSpec start = Arrangement.Start;
               ColumnMeasurePolicy columnPolicy = ColumnKt.rememberColumnMeasurePolicy(Arrangement.spacedBy(Spacing.small), Alignments.CenterHorizontally, composer, 6);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier columnModifier = ComposedModifierKt.materialize(composer, fillMaxWidth);
               ComposeUiNode.Companion.getClass();
               NodeFactory constructor = LayoutNodes.Constructor;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, columnPolicy, LayoutNodes.SetMeasurePolicy);
               Updater.set(composer, localMap, LayoutNodes.SetCompositionLocalMap);
               NodeSetter setKeyHash = LayoutNodes.SetCompositeKeyHash;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeHelper.update(keyHash, composer, keyHash, setKeyHash);
               }

               Updater.set(composer, columnModifier, LayoutNodes.SetModifier);
               composer.startGroup(63956940);

               // Each user emits one row node inside the group opened just above. An empty list
               // emits none.
               for (User user : (Iterable<User>)users) {
                  FillElement rowFill = androidx.compose.foundation.layout.c_2.a;
                  // Each row remembers its own `MutableInteractionSource`. It is created only when
                  // the slot is still empty, so pressed state survives recomposition.
                  Object rememberedSource = composer.rememberedValue();
                  if (rememberedSource == empty) {
                     rememberedSource = new MutableInteractionSource();
                     composer.updateRememberedValue(rememberedSource);
                  }

                  MutableInteractionSource interactionSource = (MutableInteractionSource)rememberedSource;
                  // Uses `|` rather than `||`, so both change checks run on every pass even when
                  // the first already reports a change.
                  boolean argsChanged = composer.changed(onUserClick) | composer.changedInstance(user);
                  Object onClick = composer.rememberedValue();
                  if (argsChanged || onClick == empty) {
                     // The click action is built from the callback and this user. It is rebuilt
                     // whenever either of them differs from the last pass.
                     onClick = new ActionDispatcher(1, onUserClick, user);
                     composer.updateRememberedValue(onClick);
                  }

                  // The row's modifier combines the fill, the interaction source and the click
                  // action, passed through `a_2.d`.
                  Modifier clickableRow = androidx.compose.foundation.a_2.d(rowFill, interactionSource, null, false, null, (Action)onClick, 28);
                  VerticalAlignment centerVertically = Alignments.CenterVertically;
                  RowMeasurePolicy rowPolicy = BoxKt.rememberBoxMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
                  int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                  PersistentCompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                  Modifier rowModifier = ComposedModifierKt.materialize(composer, clickableRow);
                  ComposeUiNode.Companion.getClass();
                  NodeFactory rowConstructor = LayoutNodes.Constructor;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(rowConstructor);
                  } else {
                     composer.useNode();
                  }

                  Updater.set(composer, rowPolicy, LayoutNodes.SetMeasurePolicy);
                  Updater.set(composer, rowLocalMap, LayoutNodes.SetCompositionLocalMap);
                  NodeSetter setRowKeyHash = LayoutNodes.SetCompositeKeyHash;
                  if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                     NodeHelper.update(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                  }

                  Updater.set(composer, rowModifier, LayoutNodes.SetModifier);
                  // The user's logo uses the classic icon style, followed by the name padded at
                  // the start by `Spacing.small`.
                  ChampionshipRules.teamLogo(user.picture, null, IconStyle.CLASSIC_ICON, null, null, composer, 384, 26);
                  String pseudo = user.pseudo;
                  // A null pseudo is shown as an empty string.
                  String name = pseudo == null ? "" : pseudo;
                  float smallSpacing = Spacing.small;
                  TextKt.Text(name, androidx.compose.foundation.layout.b_2.l(ModifierCompanion.INSTANCE, smallSpacing, 0.0F, 0.0F, 0.0F, 14),
                     ((ContentColors)composer.consume(ContentColorKt.LocalContentColor)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                     ((TypographyStyle)composer.consume(LocalTextStyles.LocalTextStyle)).bodyMedium, composer, 48, 0, 65528);
                  // Closes the row node. Rows open no inner groups, so this is the only close per
                  // iteration.
                  composer.endGroup(true);
               }

               // Closes the loop group and then the column node.
               composer.endGroup(false);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Forwards the captured modifier and icon style to `ChampionshipRules.title`.
         case 4 -> {
            Modifier modifier = (Modifier)first;
            IconStyle iconStyle = (IconStyle)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            ((Integer)arg2).getClass();
            ChampionshipRules.title(modifier, iconStyle, composer, Updater.updateChangedFlags(55));
            return unit;
         }
         // Forwards the captured modifier and action style to `HeaderButtons.actionRow`; the
         // incoming flags are unboxed but not used.
         case 5 -> {
            Modifier modifier = (Modifier)first;
            ActionStyle actionStyle = (ActionStyle)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            ((Integer)arg2).getClass();
            HeaderButtons.actionRow(modifier, actionStyle, composer, Updater.updateChangedFlags(49));
            return unit;
         }
         // Forwards the modifier and screen settings to `ListItemContents.ListItem`, with flags
         // derived from a constant.
         case 6 -> {
            Modifier modifier = (Modifier)first;
            ScreenSettings settings = (ScreenSettings)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            ((Integer)arg2).getClass();
            ListItemContents.ListItem(modifier, settings, composer, Updater.updateChangedFlags(1));
            return unit;
         }
         // Passes the captured owner and callback to `n1_2.a`, with flags derived from a constant.
         case 7 -> {
            androidx.lifecycle.y_2 owner = (androidx.lifecycle.y_2)first;
            Function1 callback = (Function1)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            ((Integer)arg2).getClass();
            n1_2.a(owner, callback, composer, Updater.updateChangedFlags(7));
            return unit;
         }
         // Chooses which overlay screen to show from the captured `ScreenKind`, using the activity
         // for intent extras, the view model and finishing callbacks.
         case 8 -> {
            ScreenKind screen = (ScreenKind)first;
            OverlayActivityCompose activity = (OverlayActivityCompose)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            int initialFlag = OverlayActivityCompose.initialFlag;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The nav controller is remembered across recompositions. Its back-stack flow is
               // collected as state, so a change of the current entry triggers recomposition of
               // this body.
               NavController navController = StringUtils.rememberNavController(new NavArgument[0], composer);
               FlowHolder backStackFlow = navController.state.backStackFlow;
               NavBackStackEntry currentEntry = (NavBackStackEntry)Updater.collectAsState(new FlowAdapter(backStackFlow), null, null, composer, 48, 2).getValue();
               int branch;
               // A null screen maps to -1 and takes the empty branch, which avoids calling
               // `ordinal()` on null.
               if (screen == null) {
                  branch = -1;
               } else {
                  // The switch map turns the enum ordinal into a branch number from 1 to 5. Any
                  // other mapped value, such as 0 for an unmapped constant or 6, reaches the
                  // exception below.
                  branch = ScreenSwitchMap.$EnumSwitchMapping$0[screen.ordinal()];
               }

               if (branch != -1) {
                  if (branch != 1) {
                     if (branch != 2) {
                        if (branch != 3) {
                           if (branch != 4) {
                              if (branch != 5) {
                                 // The group is opened and closed before throwing, so the
                                 // composer's group stack stays balanced.
                                 composer.startGroup(873453195);
                                 composer.endGroup(false);
                                 throw new UnhandledCaseException();
                              }

                              composer.startGroup(1308583634);
                              // Branch 5 shows `ListItem` with a null modifier and null settings.
                              ListItemContents.ListItem(null, null, composer, 0);
                              composer.endGroup(false);
                           } else {
                              // Branch 4 shows a team screen for the team id read from the intent
                              // extra `id.team`.
                              composer.startGroup(1308174868);
                              String teamId = activity.getIntent().getStringExtra("id.team");
                              // When the extra is absent, only an empty group is emitted and
                              // nothing is shown.
                              if (teamId == null) {
                                 composer.startGroup(1308226203);
                              } else {
                                 // Adjacent keys keep the missing-id and present-id cases apart as
                                 // separate groups.
                                 composer.startGroup(1308226204);
                                 SwissViewModel viewModel = activity.getSwissViewModel();
                                 boolean activityChanged = composer.changedInstance(activity);
                                 Object onClose = composer.rememberedValue();
                                 // The finishing action, tagged 2, is rebuilt only when the
                                 // activity instance changes. Branches 3 and 2 use tags 1 and 0.
                                 if (activityChanged || onClose == empty) {
                                    onClose = new FinishActivityProvider(activity, 2);
                                    composer.updateRememberedValue(onClose);
                                 }

                                 CollectionUtils.teamScreen(teamId, null, viewModel, (Action)onClose, composer, 0);
                              }

                              // The first close ends the inner id group and the second ends the
                              // branch group; dropping either would unbalance the stack.
                              composer.endGroup(false);
                              composer.endGroup(false);
                           }
                        } else {
                           // Branch 3 shows the paywall with a close action built from the
                           // activity.
                           composer.startGroup(1307930991);
                           boolean activityChanged = composer.changedInstance(activity);
                           Object onClose = composer.rememberedValue();
                           if (activityChanged || onClose == empty) {
                              onClose = new FinishActivityProvider(activity, 1);
                              composer.updateRememberedValue(onClose);
                           }

                           PaywallScreen.PaywallEntry(activity, null, (Action)onClose, null, composer, 0);
                           composer.endGroup(false);
                        }
                     } else {
                        // Branch 2 shows the connection screens, passing the remembered nav
                        // controller and a close action.
                        composer.startGroup(1307649015);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object onClose = composer.rememberedValue();
                        if (activityChanged || onClose == empty) {
                           onClose = new FinishActivityProvider(activity, 0);
                           composer.updateRememberedValue(onClose);
                        }

                        ConnectionScreens.show(navController, (Action)onClose, composer, 48);
                        composer.endGroup(false);
                     }
                  } else {
                     // Branch 1 emits an empty group, so nothing is shown.
                     composer.startGroup(1307279557);
                     composer.endGroup(false);
                  }
               } else {
                  // A null screen also emits only an empty group.
                  composer.startGroup(1308659429);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9 -> {
            // Loads the captured URL through `ImageLoaderFactory` with the captured nav
            // controller, whenever the body is not skipped.
            String url = (String)first;
            NavController navController = (NavController)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ImageLoaderFactory.load(url, navController, null, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Builds the player's match-status card from two state holders: one holding the user and
         // series loading, the other holding stats, last matches and stats loading.
         case 10 -> {
            StateHolder resultState = (MutableStateHolder)first;
            StateHolder detailsState = (StateHolder)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Each field is read through a separate `getValue()` call on the state, so every
               // read is observed by the composer.
               User user = (User)((ResultState)resultState.getValue()).user;
               String pseudo;
               // With no user, or a user without a pseudo, an empty name is shown.
               if (user == null || (pseudo = user.pseudo) == null) {
                  pseudo = "";
               }

               User noteUser = (User)((ResultState)resultState.getValue()).user;
               // The note falls back to 50 when no user is loaded.
               int note = noteUser != null ? noteUser.note : 50;
               User pictureUser = (User)((ResultState)resultState.getValue()).user;
               // The picture falls back to null when no user is loaded.
               String picture = pictureUser != null ? pictureUser.picture : noPicture;
               ProfileStats profileStats = ((PlayerDetailsUiState)detailsState.getValue()).profileTabStats;
               LoadingSeries loadingSeries = ((ResultState)resultState.getValue()).loadingSeries;
               LoadingSeries loadingStats = ((PlayerDetailsUiState)detailsState.getValue()).loadingStats;
               TournamentScreensKt.MatchStatusCard(
                  pseudo,
                  note,
                  ((PlayerDetailsUiState)detailsState.getValue()).lastMatches,
                  null,
                  profileStats,
                  picture,
                  null,
                  loadingSeries,
                  loadingStats,
                  composer,
                  0,
                  72
               );
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 11 -> {
            StateHolder resultState = (MutableStateHolder)first;
            NavController navController = (NavController)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The team stats screen is composed only once a user is present. Until then, an
               // empty group with an adjacent key is emitted.
               User user = (User)((ResultState)resultState.getValue()).user;
               if (user == null) {
                  composer.startGroup(-829835862);
               } else {
                  composer.startGroup(-829835861);
                  TeamStatsScreens.TeamStatsScreen(user, navController, null, null, composer, 0);
               }

               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Renders the captured items inside a full-width surface, with content drawn by an
         // `ItemContentLambda` of kind 9.
         case 12 -> {
            List items = (List)first;
            Context context = (Context)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
               // Both change checks run because `|` does not short-circuit. The content lambda is
               // rebuilt when the items or the context instance changes, or on first composition.
               boolean argsChanged = composer.changedInstance(items) | composer.changedInstance(context);
               Object content = composer.rememberedValue();
               if (argsChanged || content == empty) {
                  content = new ItemContentLambda(9, items, context);
                  composer.updateRememberedValue(content);
               }

               AndroidUtils.composeSurface(6, 510, null, composer, null, null, null, null, null, fillMaxWidth, (Function1)content, false);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 13 -> {
            // Copies each visited element into `parts` at the shared counter `index`, then
            // increments the counter.
            ContextPart[] parts = (ContextPart[])first;
            IntRef index = (IntRef)second;
            Unit unused = (Unit)arg1;
            ContextElement element = (ContextElement)arg2;
            // The first argument carries no data but is still null-checked, as is the element.
            Intrinsics.checkNotNullParameter(unused, "<unused var>");
            Intrinsics.checkNotNullParameter(element, "element");
            // Stores the element and then advances the counter. For example, index 0 writes
            // `parts[0]` and leaves index at 1. The array must have room for every element, or the
            // write throws `ArrayIndexOutOfBoundsException`.
            parts[index.value++] = element;
            return unit;
         }
         case 14 -> {
            NavController navController = (NavController)first;
            Action onClose = (Action)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            ((Integer)arg2).getClass();
            // Forwards the nav controller and close action to `ConnectionScreens.show`, ignoring
            // the incoming flags.
            ConnectionScreens.show(navController, onClose, composer, Updater.updateChangedFlags(49));
            return unit;
         }
         case 15 -> {
            ContentColors colors = (ContentColors)first;
            ContentSlot content = (ContentSlot)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Wraps the captured content slot in a surface with the captured colors and the
               // default text style.
               SurfaceKt.Surface(colors, null, Typography.defaultTextStyle, content, composer, 384);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 16 -> {
            List list = (List)first;
            Collection collection = (Collection)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            ((Integer)arg2).getClass();
            // Forwards both captured collections to `HeaderButtons.buttonRow`.
            HeaderButtons.buttonRow(list, collection, composer, Updater.updateChangedFlags(1));
            return unit;
         }
         case 17 -> {
            ListSource listSource = (ListSource)first;
            ContentSlot content = (ContentSlot)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            ((Integer)arg2).getClass();
            // Forwards the list source and content slot to `ListUtils.renderList`.
            ListUtils.renderList(listSource, content, composer, Updater.updateChangedFlags(1));
            return unit;
         }
         // Draws a bordered, padded card: a header with the user's logo and name, followed by one
         // titled section per pot, keyed by pot number.
         case 18 -> {
            LinkedHashMap potsByNumber = (LinkedHashMap)first;
            User user = (User)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The card's modifier is built from `c_2.c`, a border from `ImageUtils.applyBorder`
               // with the remembered image shape, and `Spacing.medium`.
               Modifier paddedModifier = androidx.compose.foundation.layout.b_2.i(ImageUtils.applyBorder(androidx.compose.foundation.layout.c_2.c,
                  ImageUtils.rememberImageShape(composer), true), Spacing.medium);
               ArrangementSpec start = Arrangement.Start;
               // Sections are spaced by `Spacing.large` and centred horizontally.
               ColumnMeasurePolicy columnPolicy = ColumnKt.rememberColumnMeasurePolicy(Arrangement.spacedBy(Spacing.large), Alignments.CenterHorizontally, composer, 6);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               PersistentCompositionLocalMap localMap = composer.currentCompositionLocalMap();
               Modifier columnModifier = ComposedModifierKt.materialize(composer, paddedModifier);
               ComposeUiNode.Companion.getClass();
               NodeFactory constructor = LayoutNodes.Constructor;
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               // The node setters are kept in locals because the nested header node below applies
               // the same four setters.
               NodeSetter setMeasurePolicy = LayoutNodes.SetMeasurePolicy;
               Updater.set(composer, columnPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = LayoutNodes.SetCompositionLocalMap;
               Updater.set(composer, localMap, setLocalMap);
               NodeSetter setKeyHash = LayoutNodes.SetCompositeKeyHash;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeHelper.update(keyHash, composer, keyHash, setKeyHash);
               }

               NodeSetter setModifier = LayoutNodes.SetModifier;
               Updater.set(composer, columnModifier, setModifier);
               FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
               HorizontalAlignment startAlignment = Alignments.Start;
               // The header is a nested column, full width, with children stacked from the top and
               // aligned to the start.
               ColumnMeasurePolicy headerPolicy = ColumnKt.rememberColumnMeasurePolicy(Arrangement.Top, startAlignment, composer, 48);
               int headerKeyHash = Long.hashCode(composer.compositeKeyHash);
               PersistentCompositionLocalMap headerLocalMap = composer.currentCompositionLocalMap();
               Modifier headerModifier = ComposedModifierKt.materialize(composer, fillMaxWidth);
               // Opens the header node with the same constructor as the outer column; it is closed
               // by `endGroup(true)` after the name.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               Updater.set(composer, headerPolicy, setMeasurePolicy);
               Updater.set(composer, headerLocalMap, setLocalMap);
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                  NodeHelper.update(headerKeyHash, composer, headerKeyHash, setKeyHash);
               }

               Updater.set(composer, headerModifier, setModifier);
               // The header logo uses the default icon style, and the name below it is set in
               // `titleLarge` with top padding `Spacing.small`.
               ChampionshipRules.teamLogo(user.picture, null, IconStyle.DEFAULT, null, null, composer, 384, 26);
               String pseudo = user.pseudo;
               String name = pseudo == null ? "" : pseudo;
               TextStyle titleStyle = ((TypographyStyle)composer.consume(LocalTextStyles.LocalTextStyle)).titleLarge;
               long textColor = ((ContentColors)composer.consume(ContentColorKt.LocalContentColor)).onSurface;
               float smallSpacing = Spacing.small;
               TextKt.Text(name, androidx.compose.foundation.layout.b_2.l(ModifierCompanion.INSTANCE, 0.0F, smallSpacing, 0.0F, 0.0F, 13), textColor, 0L,
                  null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528);
               // Closes the header node before the pot sections start, so the sections become
               // children of the outer column.
               composer.endGroup(true);
               composer.startGroup(-780554706);
               // `LinkedHashMap` iterates in insertion order, so sections appear in the order the
               // pots were added.
               Iterator iterator = potsByNumber.entrySet().iterator();

               // One titled section per pot
               while (iterator.hasNext()) {
                  // A fresh one-element argument array is made for each pot.
                  Object[] formatArgs = new Object[1];
                  Map.Entry entry = (Map.Entry)iterator.next();
                  int potNumber = ((Number)entry.getKey()).intValue();
                  List playerList = (List)entry.getValue();
                  // The `pot_name` string resource is filled with the pot number. For example, pot
                  // 2 formats with the single argument 2.
                  String format = ChampionshipRules.stringResource(R.string.pot_name, composer);
                  formatArgs[0] = potNumber;
                  // Each section gets the formatted title, the user's pseudo as is (which may be
                  // null, unlike the header's fallback), and the pot's player list.
                  TitledSections.listSection(String.format(format, Arrays.copyOf(formatArgs, 1)), user.pseudo, null, playerList, composer, 0);
               }

               // Closes the sections group, then the outer column node.
               composer.endGroup(false);
               composer.endGroup(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default -> {
            // Draws the captured vector with the captured string as its content description.
            ImageVector icon = (ImageVector)first;
            String description = (String)second;
            ComposerImpl composer = (ComposerImpl)arg1;
            int changed = (Integer)arg2;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               IconKt.Icon(icon, description, null, 0L, composer, 0, 12);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * Sets the same three fields as the four-argument constructor.
    */
   public ComposeContentLambda(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }
}
