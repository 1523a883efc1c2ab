/*
 * Adapts several composable screen functions to one two-argument invoke, so a single class can
 * serve as the lambda for each of them. The kind chosen at construction picks the branch. Every
 * branch casts the first argument to PouleStep as the composer and passes the stored modifier
 * through. Kinds 0 to 5 and the default forward straight to a show function, with flags recomputed
 * by ScoreMapper.updateChangedFlags. Kinds 6 and 7 first ask the composer whether to run, and
 * otherwise skip to the group end; every call returns Unit.INSTANCE.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import ads.DispatchLambda;

import app.lambdas.DismissListener;
import app.lambdas.PouleStep;
import app.lambdas.ScoreMapper;
import app.playerdetails.TournamentScreensKt;
import app.swiss.theme.Dimens;
import app.util.AndroidUtils;

import arrangement.ButtonMode;
import arrangement.ValidateEvent;

import base.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import core.Unit;

import coroutines.CoroutineUtil;

import functions.Function2;
import functions.Match;

import listitems.ListItemContents;

import registration.RegistrationMapper;

import streams.StreamCopier;

import uikit.Alignments;
import uikit.HorizontalAlignment;
import uikit.PouleScorePresenter;

public final class ComposableLambda implements Match {
   // Selects which composable invoke() renders.
   public final int kind;
   /**
    * Passed unchanged to every branch; in kind 7 it is the base that the fill and spacing steps
    * are chained onto.
    */
   public final PouleScorePresenter modifier;

   public ComposableLambda(PouleScorePresenter modifier, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      // The flags argument is always cast to Integer, so a non-Integer value throws
      // ClassCastException even in branches that never use it.
      switch (this.kind) {
         case 0: {
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            // The forwarded flags come from a constant, not from the argument; branches differ
            // only in that constant, 1 here, 7 for kind 2 and 49 for kind 3.
            int flags = ScoreMapper.updateChangedFlags(1);
            RegistrationMapper.show(this.modifier, composer, flags);
            break;
         }
         case 1: {
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            StreamCopier.show(this.modifier, composer, flags);
            break;
         }
         case 2: {
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(7);
            CoroutineUtil.show(this.modifier, composer, flags);
            break;
         }
         case 3: {
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(49);
            Preconditions.show(this.modifier, composer, flags);
            break;
         }
         case 4: {
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            b4_2.c(this.modifier, composer, flags);
            break;
         }
         case 5: {
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            b4_2.e(this.modifier, composer, flags);
            break;
         }
         case 6: {
            PouleStep composer = (PouleStep)composerObject;
            int changed = ((Integer)flagsObject).intValue();
            // Bit 0 of changed is handed over as is, and the second argument is false only when
            // the low two bits equal 2; for example changed = 2 gives (2 & 3) == 2, so false,
            // while changed = 3 gives true.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ListItemContents.show(this.modifier, composer, 0, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            PouleStep composer = (PouleStep)composerObject;
            int changed = ((Integer)flagsObject).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The modifier is built in order: c_2.c is applied with then, then b_2.i with
               // Dimens.spacing, and the same spacing feeds spacedBy, so both uses share one
               // value.
               FillElement fill = c_2.c;
               PouleScorePresenter filled = this.modifier.then(fill);
               float spacing = Dimens.spacing;
               PouleScorePresenter padded = b_2.i(filled, spacing);
               ValidateEvent spacedArrangement = ButtonMode.spacedBy(spacing);
               HorizontalAlignment alignment = Alignments.centerHorizontally;
               // The DispatchLambda(9) is created only while the slot still holds
               // DismissListener.EMPTY, and reused afterwards, so the lambda passed to
               // composeSurface keeps its identity across recompositions.
               Object remembered = composer.rememberedValue();
               if (remembered == DismissListener.EMPTY) {
                  remembered = new DispatchLambda(9);
                  composer.updateRememberedValue(remembered);
               }

               AndroidUtils.composeSurface(805527552,
                  462,
                  null,
                  composer,
                  null,
                  spacedArrangement,
                  null,
                  null,
                  alignment, padded, (Function2)remembered, false);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            PouleStep composer = (PouleStep)composerObject;
            ((Integer)flagsObject).intValue();
            int flags = ScoreMapper.updateChangedFlags(1);
            TournamentScreensKt.show(this.modifier, composer, flags);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * The flags parameter is ignored; this overload stores the same two fields as the two-argument
    * one.
    */
   public ComposableLambda(PouleScorePresenter modifier, int flags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
   }
}
