/*
 * Implements a three-argument callback whose invoke picks one of five bodies by kind, each
 * treating data as its captured input and casting the three arguments to what that body expects.
 * Kind 0 returns a modifier painted with a linear gradient whose x positions move with an
 * endlessly restarting float animation. Kind 1 shows an icon button that runs an action on a view
 * model. Kind 2 adds a navigation argument to a dialog's route, either as a path segment or as a
 * query entry. Kind 3 puts content in a surface padded by the given insets, and any other kind
 * draws a tab indicator under the pager's current tab. The composer branches cache objects in
 * remembered slots and build them only when the slot holds the empty sentinel or a key changed.
 */
package app.compose.wrappers;

import animation.Converters;
import animation.Easings;
import animation.FloatConverter;
import animation.InfiniteLoop;
import animation.LoopState;
import animation.RepeatStyle;
import animation.RepeatingSpec;
import animation.TimedSpec;

import app.binding.BindingFactory;

import com.google.android.gms.internal.play_billing.n1_2;

import composables.ContentBlock;
import composables.ContentBlocks;

import core.Unit;

import easing.EasingCurve;

import errors.UnmatchedBranchException;

import functions.Action;
import functions.Callback;
import functions.CancelEvent;

import graphics.ColorValue;
import graphics.GradientBrush;
import graphics.OutlineShape;

import input.OffsetLambda;

import java.util.List;

import lambdas.ContentLambda;
import lambdas.DismissListener;
import lambdas.PouleStep;
import lambdas.ScoreMapper;
import lambdas.Sentinel;

import material.IconButtons;
import material.Palette;
import material.PaletteLocals;
import material.Surfaces;
import material.TabIndicators;
import material.TabSlot;

import navargs.ArgType;
import navargs.ListArgType;

import pager.PagePosition;
import pager.PouleConfig;

import app.player.ActionRunner;
import app.player.PlayerManagerComposables;
import app.player.PlayerManagerViewModel;

import routes.ArgLocation;

import shared.BaseDialog;

import spacing.InsetValues;
import spacing.ScreenScope;

import support.Checks;

import tabs.TabStyle;

import text.EffectLambda;

import ui.Composed;
import ui.EmptyPresenter;
import ui.PouleScorePresenter;

import window.WindowLambda;

public final class ScreenLambda implements CancelEvent {
    /**
     * Branch selector for invoke: 0 to 3 have their own cases, and every other value takes the
     * tab-indicator branch, including the 4 set by the pager constructor.
     */
    public final int kind;
    /**
     * Captured input for the chosen branch. Each case casts it without a check, so its type must
     * match kind (a shape, view model, dialog, content block or pager config), or invoke throws
     * ClassCastException.
     */
    public final Object data;

    public ScreenLambda(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Fixes kind at 4, so invoke reaches the default branch, which reads config as the pager
     * position.
     */
    public ScreenLambda(PouleConfig config) {
        this.kind = 4;
        TabStyle te = TabStyle.PRIMARY;
        this.data = config;
    }

    @Override
    public final Object invoke(final Object object1, final Object object2, final Object object3) {
        int kind = this.kind;
        // Marker that rememberedValue returns when a slot holds nothing yet; each caching step
        // compares against it so that it builds its object on the first pass only.
        Sentinel empty = DismissListener.empty;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        switch (kind) {
            case 0: {
                OutlineShape shape = (OutlineShape) data;
                PouleScorePresenter modifier = (PouleScorePresenter) object1;
                PouleStep composer = (PouleStep) object2;
                ((Integer) object3).getClass();
                Checks.checkNotNullParameter(modifier, "$this$composed");
                // Opened here and closed by composer.end(false) just before the return, so the
                // gradient code sits in its own replaceable group; any new early return would have
                // to close it too.
                composer.startReplaceGroup(151059876);

                RepeatStyle infiniteRepeatable = RepeatStyle.Restart;

                // Three color stops: the base color at 50%, 10% and again 50% alpha, so a faint
                // band sits between two stronger edges.
                List list = n1_2.w(new ColorValue[]{
                        new ColorValue(ColorValue.withAlpha(0.5f, ColorValue.base)),
                        new ColorValue(ColorValue.withAlpha(0.1f, ColorValue.base)),
                        new ColorValue(ColorValue.withAlpha(0.5f, ColorValue.base))
                });

                // The loop holder is created once, on the pass where the slot is still empty, and
                // reused on every later pass.
                Object iota = composer.rememberedValue();
                if (iota == empty) {
                    iota = new InfiniteLoop();
                    composer.updateRememberedValue(iota);
                }

                InfiniteLoop animatable = (InfiniteLoop) iota;
                animatable.run(0, composer);

                float f = 500;
                EasingCurve easing = Easings.defaultEasing;
                TimedSpec animSpec = new TimedSpec(800, 600, easing);

                // The timed spec repeats without end in Restart style, so each cycle jumps back to
                // the start value instead of reversing.
                RepeatingSpec repeatable = new RepeatingSpec(
                        animSpec, infiniteRepeatable, 0);

                // With f = 500 the animation starts at -500 * 2 - 150 = -1150 and runs to 1100, so
                // the value travels 2250 units per cycle.
                Float floatValue = -f * 2 - 150.0F;
                Float targetValue = (float) 1100;
                FloatConverter converter = Converters.FLOAT;

                Object iota3 = composer.rememberedValue();
                if (iota3 == empty) {
                    iota3 = new LoopState(animatable, floatValue, targetValue, repeatable);
                    composer.updateRememberedValue(iota3);
                }
                LoopState animatable2 = (LoopState) iota3;

                // The non-short-circuit | makes all three changedInstance calls run every time;
                // the update action is rebuilt when any key changed or when nothing is stored yet.
                boolean keysChanged = composer.changedInstance(floatValue) | composer.changedInstance(targetValue) | composer.changedInstance(repeatable);
                Object iota2 = composer.rememberedValue();
                if (keysChanged || iota2 == empty) {
                    WindowLambda update = new WindowLambda(floatValue, animatable2, targetValue, repeatable, 1);
                    composer.updateRememberedValue(update);
                    iota2 = update;
                }
                ScoreMapper.sideEffect((Action) iota2, composer);

                boolean changed = composer.changedInstance(animatable);
                Object iota4 = composer.rememberedValue();
                if (changed || iota4 == empty) {
                    // Rebuilt only when the loop holder instance changes; disposableEffect is
                    // keyed on the loop state and receives this callback.
                    iota4 = new EffectLambda(7, animatable, animatable2);
                    composer.updateRememberedValue(iota4);
                }

                ScoreMapper.disposableEffect(animatable2, (Callback) iota4, composer);
                long x = Float.floatToRawIntBits(((Number) animatable2.state.getValue()).floatValue());
                // Packs two floats into one long: the animated value's raw bits go into the high
                // 32 bits as x, and 0 goes into the low 32 bits as y. The mask stops the low
                // half's sign extension from overwriting x.
                long offsetStart = Float.floatToRawIntBits(0f) & 0xFFFFFFFFL | x << 32;
                // The end point sits 500 past the start on x and at 150 on y. Shifting the widened
                // int left by 32 drops its sign-extended upper bits, so no mask is needed here.
                // For an animated value of 100, the brush runs from (100, 0) to (600, 150).
                long y = (long) Float.floatToRawIntBits(((Number) animatable2.state.getValue()).floatValue() + f);
                long offsetEnd = y << 32 | Float.floatToRawIntBits(150f) & 0xFFFFFFFFL;
                GradientBrush brush = new GradientBrush(list, offsetStart, offsetEnd);
                PouleScorePresenter a = androidx.compose.foundation.a_2.a(modifier, brush, shape);
                composer.end(false);
                return a;
            }
            case 1: {
                PlayerManagerViewModel p = (PlayerManagerViewModel) data;
                ScreenScope scope = (ScreenScope) object1;
                PouleStep composer2 = (PouleStep) object2;
                int flags = (Integer) object3;
                Checks.checkNotNullParameter(scope, "$this$BaseScreen");
                // The second argument is false only when bit 4 is set and bit 0 is clear, as for
                // flags = 16 (16 & 17 = 16). When the composer declines, skipToGroupEnd passes
                // over the group.
                if (composer2.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    boolean changed = composer2.changedInstance(p);
                    // The click action is remembered per view model: a new ActionRunner is made
                    // when p is a different instance, so the button does not keep an old view
                    // model.
                    Object onClick = composer2.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new ActionRunner(p, 1);
                        composer2.updateRememberedValue(onClick);
                    }
                    IconButtons.iconButton((Action) onClick, null, false, null, PlayerManagerComposables.lambdaOne, composer2, 196608);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                BaseDialog dialog = (BaseDialog) data;
                int index = (Integer) object1;
                String argName = (String) object2;
                ArgType argType = (ArgType) object3;
                Checks.checkNotNullParameter(argName, "argName");
                Checks.checkNotNullParameter(argType, "navType");
                // An argument that is list-typed, or whose field spec at this index is optional,
                // goes into the query; any other argument goes into the path. With argName "id",
                // the path form turns pattern "item" into "item/{id}", and the query form calls
                // appendQuery("id", "{id}").
                ArgLocation locationEnum = !((argType instanceof ListArgType) || ((BindingFactory) dialog.binding).getFieldSpec().isOptional(index)) ? ArgLocation.PATH : ArgLocation.QUERY;
                // Branches on the ordinal, so it depends on the declaration order of ArgLocation's
                // constants; an ordinal other than 0 or 1 throws UnmatchedBranchException.
                switch (locationEnum.ordinal()) {
                    case 0:
                        String sb2 = "{" + argName + "}";
                        dialog.pattern = ((String) dialog.pattern) + '/' + sb2;
                        break;
                    case 1:
                        dialog.appendQuery(argName, "{" + argName + "}");
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
                return unit;
            }
            case 3: {
                ContentBlock content = (ContentBlock) data;
                InsetValues innerPadding = (InsetValues) object1;
                PouleStep composer3 = (PouleStep) object2;
                int flags = (Integer) object3;
                Checks.checkNotNullParameter(innerPadding, "innerPadding");
                // When bits 1 and 2 are both clear, the caller gave no change state for
                // innerPadding, so it is worked out here: 4 if the composer sees a change, 2 if
                // not.
                if ((flags & 6) == 0) {
                    flags |= composer3.changed(innerPadding) ? 4 : 2;
                }
                // The second argument is false only when (flags & 19) == 18. For incoming flags 0
                // and unchanged padding, flags becomes 2, 2 & 19 = 2, and the body runs.
                if (composer3.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The surface's modifier is built from innerPadding, and the content lambda is
                    // remembered under a fixed key so the same wrapper around content is reused
                    // across passes.
                    Surfaces.surface(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c, innerPadding),
                            null, 0L, 0L, 0.0f, ContentBlocks.remember(-1735371202, new ContentLambda(16, content), composer3), composer3, 12582912, 126);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                PagePosition pagerState = (PouleConfig) data;
                TabStyle tabType = TabStyle.PRIMARY;
                List tabPositions = (List) object1;
                PouleStep composer4 = (PouleStep) object2;
                ((Integer) object3).getClass();
                Checks.checkNotNullParameter(tabPositions, "tabPositions");
                TabIndicators indicators = TabIndicators.INSTANCE;
                // currentPage must be a valid index into tabPositions; otherwise List.get throws
                // IndexOutOfBoundsException.
                TabSlot currentTab = (TabSlot) tabPositions.get(pagerState.currentPage());
                OffsetLambda offset = new OffsetLambda(8, currentTab);
                PouleScorePresenter indicatorModifier = Composed.composed(EmptyPresenter.INSTANCE, offset);
                // The palette is read inside its own replace group, which end(false) closes before
                // the indicator is drawn with the palette's accent color.
                composer4.startReplaceGroup(-1685944288);
                long color = ((Palette) composer4.consume(PaletteLocals.current)).accent;
                composer4.end(false);
                indicators.indicator(indicatorModifier, 0.0f, color, composer4, 0, 2);
                return unit;
            }
        }
    }
}
