/*
 * Packs the arguments of fifteen different composable calls into four untyped slots plus a kind,
 * so one Match instance can re-invoke whichever composable it was built for. Each branch casts
 * primary, secondary, modifier and tertiary back to the types its target expects. The constructor
 * call must therefore put each value in the slot the chosen kind reads; a mismatch surfaces as a
 * ClassCastException only when invoke runs. Most branches forward to their target with flags from
 * ScoreMapper.updateChangedFlags(1). Kinds 7 and 12 instead consult the composer, cache click
 * actions through rememberedValue and updateRememberedValue, and emit content themselves; every
 * path returns Unit.INSTANCE.
 */
package app.ui.compose;

import ads.TabNavigator;

import app.ads2.BaseActivity;
import app.competition3.MatchItem;
import app.competition3.User;
import app.flow.MatchesHistoryViewModel;
import app.lambdas.ActionDispatcher;
import app.lambdas.DismissListener;
import app.lambdas.NewCompetitionViewModel;
import app.lambdas.PouleStep;
import app.lambdas.ScoreMapper;
import app.lambdas.StateHolder;
import app.paywall.PaywallScreen;
import app.paywall.PremiumViewModel;
import app.player.EditPlayerViewModel;
import app.swiss.state.SwissViewModel;
import app.teamstats.TeamStatsScreens;
import app.teamstats.VsViewModel;
import app.ui.match.TitledSections;
import app.ui.segment.ButtonsKt;
import app.ui.tabs.NavigateToTabAction;
import app.ui.tabs.VcmTabItem;

import collections.CollectionUtils;

import com.facebook.appevents.h_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.play_billing.n1_2;

import composables.Lambdas;
import composables.RestartableLambda;

import concurrency.CoroutineScope;

import config.CompetitionConfig;

import core.Unit;

import functions.Action;
import functions.Function2;
import functions.Match;

import icons.CancelEvent;

import imaging.ImageUtils;

import java.util.List;

import loaders.ImageLoaderFactory;

import navigation.IntArrays;

import paging.PouleConfig;

import registration.RegistrationMapper;

import results.Outcome;

import states.ResultState;

import status.CompetitionType;
import status.LoadingSeries;

import texts.ChampionshipRules;

import uikit.PouleScorePresenter;

import widgets.TabItems;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class ComposeContentLambda implements Match {
   // Selects which composable invoke() renders.
   public final int kind;
   /**
    * The slots have no fixed meaning; for example kind 13 reads secondary as the icon and primary
    * as the text, while kind 7 reads primary as a PlayerManagerMode.
    */
   public final Object secondary;
   public final Object primary;
   /**
    * Typed Object rather than PouleScorePresenter because kind 7 reads an EditPlayerViewModel from
    * it and kind 12 a CoroutineScope.
    */
   public final Object modifier;
   public final Object tertiary;

   /**
    * Fixes kind to 13 and stores icon in secondary and text in primary, matching what that branch
    * reads; flags is not stored.
    */
   public ComposeContentLambda(CancelEvent icon, String text, PouleScorePresenter modifier, Action onClick, int flags) {
      this.kind = 13;
      this.secondary = icon;
      this.primary = text;
      this.modifier = modifier;
      this.tertiary = onClick;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      // Kinds 0 through 13 have cases; any other value runs the default branch, which reads
      // primary as text, secondary as a CompetitionConfig and tertiary as an icon.
      switch (this.kind) {
         case 0: {
            String title = (String)this.primary;
            String subtitle = (String)this.secondary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            CompetitionType type = (CompetitionType)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            // The incoming flags are cast but then replaced by ScoreMapper.updateChangedFlags(1),
            // the same constant every forwarding branch uses.
            int flags = ScoreMapper.updateChangedFlags(1);
            RegistrationMapper.showRow(title, subtitle, modifier, type, composer, flags);
            break;
         }
         case 1: {
            MatchItem match = (MatchItem)this.primary;
            List entries = (List)this.secondary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            Action onClick = (Action)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            b5_2.b(match, entries, modifier, onClick, composer, flags);
            break;
         }
         case 2: {
            String title = (String)this.primary;
            String subtitle = (String)this.secondary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            List items = (List)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            TitledSections.listSection(title, subtitle, modifier, items, composer, flags);
            break;
         }
         case 3: {
            String title = (String)this.primary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            List items = (List)this.secondary;
            Function2 itemContent = (Function2)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            TitledSections.titledList(title, modifier, items, itemContent, composer, flags);
            break;
         }
         case 4: {
            String title = (String)this.primary;
            MatchItem match = (MatchItem)this.secondary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            Action onClick = (Action)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            b4_2.b(title, match, modifier, onClick, composer, flags);
            break;
         }
         case 5: {
            String title = (String)this.primary;
            Outcome outcome = (Outcome)this.tertiary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            String subtitle = (String)this.secondary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            b4_2.d(title, outcome, modifier, subtitle, composer, flags);
            break;
         }
         case 6: {
            String title = (String)this.primary;
            CompetitionType type = (CompetitionType)this.tertiary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            Action onClick = (Action)this.secondary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            h4_2.c(title, type, modifier, onClick, composer, flags);
            break;
         }
         case 7: {
            PlayerManagerMode mode = (PlayerManagerMode)this.primary;
            StateHolder dialogState = (StateHolder)this.secondary;
            EditPlayerViewModel viewModel = (EditPlayerViewModel)this.modifier;
            StateHolder resultState = (StateHolder)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            int changed = ((Integer)flagsObject).intValue();
            // The second argument is false only when (changed & 3) == 2; for example changed = 6
            // gives 2, so false, while changed = 3 gives true.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The add-player button appears only in PLAYER_MANAGER_DEFAULT_MODE and only once
               // the ResultState held by resultState reports LoadingSeries.STOP; any other mode or
               // status emits an empty group.
               if (mode == PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE && ((ResultState)resultState.getValue()).status == LoadingSeries.STOP) {
                  // The two branches open replace groups with different keys, so the button and
                  // no-button content are kept apart; both are closed by the single
                  // endReplaceGroup below.
                  composer.startReplaceGroup(-419467825);
                  CancelEvent icon = h_2.k();
                  String label = ChampionshipRules.stringResource(R.string.add_player, composer);
                  // Bitwise | makes both composer checks always run. The ActionDispatcher is
                  // rebuilt when dialogState changed or a different viewModel instance arrives;
                  // otherwise the cached one is reused.
                  boolean invalid = composer.changed(dialogState) | composer.changedInstance(viewModel);
                  Object remembered = composer.rememberedValue();
                  if (invalid || remembered == DismissListener.EMPTY) {
                     remembered = new ActionDispatcher(2, viewModel, dialogState);
                     composer.updateRememberedValue(remembered);
                  }

                  // Passes null as the modifier and 0 as flags, unlike kind 13, which forwards its
                  // stored modifier and recomputed flags.
                  ButtonsKt.IconButton(icon, label, null, (Action)remembered, composer, 0);
               } else {
                  composer.startReplaceGroup(-425129541);
               }

               composer.endReplaceGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 8: {
            String title = (String)this.primary;
            IntArrays navController = (IntArrays)this.secondary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            MatchesHistoryViewModel historyViewModel = (MatchesHistoryViewModel)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            ImageLoaderFactory.show(title, navController, modifier, historyViewModel, composer, flags);
            break;
         }
         case 9: {
            User user = (User)this.primary;
            IntArrays navController = (IntArrays)this.secondary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            VsViewModel vsViewModel = (VsViewModel)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            TeamStatsScreens.TeamStatsScreen(user, navController, modifier, vsViewModel, composer, flags);
            break;
         }
         case 10: {
            BaseActivity activity = (BaseActivity)this.primary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            Action onDismiss = (Action)this.secondary;
            PremiumViewModel premiumViewModel = (PremiumViewModel)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            PaywallScreen.PaywallEntry(activity, modifier, onDismiss, premiumViewModel, composer, flags);
            break;
         }
         case 11: {
            String title = (String)this.primary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            SwissViewModel swissViewModel = (SwissViewModel)this.secondary;
            Action onBack = (Action)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            CollectionUtils.show(title, modifier, swissViewModel, onBack, composer, flags);
            break;
         }
         case 12: {
            // Tabs are read from primary as a List but only iterated; pagerState supplies the
            // selected index, and scope and navigator go into each tab's click action.
            Iterable tabs = (List)this.primary;
            PouleConfig pagerState = (PouleConfig)this.secondary;
            CoroutineScope scope = (CoroutineScope)this.modifier;
            TabNavigator navigator = (TabNavigator)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            int changed = ((Integer)flagsObject).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // index tracks each element's position, since the for-each loop gives none; it
               // moves to nextIndex at the end of each pass.
               int index = 0;

               for(Object element : tabs) {
                  int nextIndex = index + 1;
                  // index turns negative only if the count overflows Integer.MAX_VALUE; in that
                  // case n1_2.F() is called and the loop ends by throwing.
                  if (index < 0) {
                     n1_2.F();
                     throw null;
                  }

                  VcmTabItem tab = (VcmTabItem)element;
                  // Only the tab whose position equals pagerState.selectedIndex() is marked
                  // selected; if that index is outside 0 to size minus 1, no tab is.
                  boolean selected = pagerState.selectedIndex() == index;
                  // A change in any of scope, pagerState, index, tab or navigator rebuilds the
                  // NavigateToTabAction, so a reordered list gets actions bound to its new
                  // positions. When all five are unchanged, the action remembered from the
                  // previous composition is reused.
                  boolean invalid = composer.changedInstance(scope) | composer.changed(pagerState) | composer.changedInt(index) | composer.changedInstance(tab) | composer.changedInstance(navigator);
                  Object remembered = composer.rememberedValue();
                  if (invalid || remembered == DismissListener.EMPTY) {
                     NavigateToTabAction action = new NavigateToTabAction(scope, tab, pagerState, index, navigator);
                     composer.updateRememberedValue(action);
                     remembered = action;
                  }

                  Action onClick = (Action)remembered;
                  // The tab label is a RestartableLambda created through the composer under a
                  // fixed key, wrapping NewCompetitionViewModel(17, tab), once for each tab.
                  RestartableLambda text = Lambdas.create(-1300341790, new NewCompetitionViewModel(17, tab), composer);
                  composer.startReplaceGroup(-1156108933);
                  composer.endReplaceGroup(false);
                  // Only selected, the click action, the text lambda and the composer vary per
                  // tab; the other arguments are fixed values.
                  TabItems.tab(selected, onClick, null, false, text, null, 0L, 0L, composer, 24576);
                  index = nextIndex;
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 13: {
            CancelEvent icon = (CancelEvent)this.secondary;
            String text = (String)this.primary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            Action onClick = (Action)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            ButtonsKt.IconButton(icon, text, modifier, onClick, composer, flags);
            break;
         }
         default: {
            String text = (String)this.primary;
            PouleScorePresenter modifier = (PouleScorePresenter)this.modifier;
            CompetitionConfig competitionConfig = (CompetitionConfig)this.secondary;
            CancelEvent icon = (CancelEvent)this.tertiary;
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            ImageUtils.show(text, modifier, competitionConfig, icon, composer, flags);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Stores each argument in the slot of the same name; callers must choose slots according to
    * what the kind reads.
    */
   public ComposeContentLambda(Object primary, Object secondary, Object modifier, Object tertiary, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.modifier = modifier;
      this.tertiary = tertiary;
   }

   /**
    * Stores the same slots as the five-argument form; flags is ignored.
    */
   public ComposeContentLambda(Object primary, Object secondary, PouleScorePresenter modifier, Object tertiary, int flags, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.modifier = modifier;
      this.tertiary = tertiary;
   }

   /**
    * Takes modifier as the second argument but stores it in the modifier slot, so argument order
    * differs from slot order; flags is ignored.
    */
   public ComposeContentLambda(Object primary, PouleScorePresenter modifier, Object secondary, Object tertiary, int flags, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.modifier = modifier;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * Takes tertiary as an Enum, which suits the kinds that read tertiary as a CompetitionType (0
    * and 6); flags is ignored.
    */
   public ComposeContentLambda(String primary, Enum tertiary, PouleScorePresenter modifier, Object secondary, int flags, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.tertiary = tertiary;
      this.modifier = modifier;
      this.secondary = secondary;
   }
}
