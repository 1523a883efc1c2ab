/*
 * Composable buttons for the segment screens. Button draws only a label whose colour comes from
 * the theme by CompetitionConfig, selection and enabled state; LabeledButton wraps that label in a
 * Material button coloured by focus; IconButton and IconTextButton show icon content;
 * SegmentedButtonRow lays out items and remembers which one matches a key. Every function follows
 * one order: begin a restart group, fold each argument's changed or unchanged bit into a $dirty
 * mask, compose or skip, then endRestart and, if a scope comes back, store an update block holding
 * the call's arguments. Remembered objects sit in composer slots and are created only while a slot
 * still holds Empty.EMPTY.
 */
package app.ui.segment;

import actions.LabeledButtonUpdate;

import alignment.ContentAlignment;

import androidx.compose.foundation.layout.PaddingKt;

import border.BorderStrokes;

import clicks.ActionLambda;

import composable.ComposableContent;
import composable.ComposableContents;

import dimens.Size2;

import focus.CoroutineUtil;

import foundation.BorderStroke;

import functions.Function0;
import functions.Function1;

import iconbuttons.IconButtonUpdate;

import icons.IconContent;

import image.IconPainter;

import interaction.Holder;

import internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.ui.tabs.DialogContent;

import layout.PaddingValues;

import material.ButtonColorDefaults;
import material.ButtonColors;
import material.IconButtons;
import material.LocalColorScheme;
import material.MaterialKit;
import material.SegmentedRowLayout;
import material.TextComposables;
import material.ThemeColors;

import rows.SegmentedRowContent;

import runtime.ComposeContentLambda;
import runtime.ComposeContext;
import runtime.Empty;
import runtime.IntHolder;
import app.lambdas.MutableStateHolder;
import runtime.ScopeUpdate;
import runtime.SlotMarker;
import runtime.SnapshotState;

import app.ui.lambdas.ScreenLambda;

import selection.SegmentedButtonRowUpdate;

import shapes.CornerShape;
import shapes.CornerShapes;

import text.TextStyle;

import ui.Modifier;
import ui.ModifierCompanion;

public abstract class ButtonsKt {
    /**
     * Composable content built once when the class loads and then shared from this static field
     * instead of being rebuilt on each composition.
     */
    public static final ComposableContent cachedContent;

    static {
        ScreenLambda lambda = new ScreenLambda(22);
        cachedContent = new ComposableContent(843077584, lambda, false);
    }

    /**
     * Draws the text in a theme colour chosen from type, selected and enabled, using the
     * labelLarge style; the modifier argument is not applied to the text.
     */
    public static final void Button(String text, CompetitionConfig type, Modifier modifier, boolean selected, boolean enabled, ComposeContext $composer, int $changed) {
        ButtonStyle style = ButtonStyle.FILLED;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        // This begin must pair with the endRestart below on every path, including the skip branch.
        $composer.begin(-2061182002);
        // Each argument ORs in either its changed bit or its unchanged bit, e.g. text 4 or 2, type
        // 32 or 16, selected 16384 or 8192, enabled 131072 or 65536.
        int $dirty = $changed
                | ($composer.changed(text) ? 4 : 2)
                | ($composer.changedInt(type.ordinal()) ? 32 : 16)
                | ($composer.changedInt(0) ? 256 : 128)
                | ($composer.changedBoolean(selected) ? 16384 : 8192)
                | ($composer.changedBoolean(enabled) ? 131072 : 65536);
        Modifier modifier1;
        // Mask 73875 keeps bit 0 and the low bit of each pair (2, 16, 128, 8192, 65536); only a
        // masked value of 73874, meaning every argument reported unchanged and bit 0 is clear, is
        // passed as skippable.
        if ($composer.shouldRun(($dirty & 1), (73875 & $dirty) != 73874)) {
            TextStyle textStyle = MaterialKit.themeOf($composer).labelLarge;
            CompetitionConfig primary = CompetitionConfig.PRIMARY;
            long background;
            // Colour table: PRIMARY unselected gets onPrimary when enabled and onSurfaceVariant
            // when disabled, PRIMARY selected gets onSecondary; SECONDARY swaps onPrimary and
            // onSecondary; any other type gets onPrimary.
            if (type == primary && !selected) {
                // Each branch opens groups with distinct keys, and every openGroup is matched by
                // one closeGroup, which is why two closes follow the nested if.
                $composer.openGroup(-815967443);
                if (enabled) {
                    $composer.openGroup(-815966313);
                    background = MaterialKit.colorsOf($composer).onPrimary;
                } else {
                    $composer.openGroup(-815964994);
                    background = MaterialKit.colorsOf($composer).onSurfaceVariant;
                }
                $composer.closeGroup(false);
                $composer.closeGroup(false);
            } else if (type == primary && selected) {
                $composer.openGroup(-815960359);
                background = MaterialKit.colorsOf($composer).onSecondary;
                $composer.closeGroup(false);
            } else {
                if (type == primary) {
                    ButtonStyle style1 = ButtonStyle.FILLED;
                }
                if (type == primary) {
                    ButtonStyle style1 = ButtonStyle.FILLED;
                }
                CompetitionConfig secondary = CompetitionConfig.SECONDARY;
                if (type == secondary && !selected) {
                    $composer.openGroup(-815945681);
                    if (enabled) {
                        $composer.openGroup(-815944551);
                        background = MaterialKit.colorsOf($composer).onSecondary;
                    } else {
                        $composer.openGroup(-815943170);
                        background = MaterialKit.colorsOf($composer).onSurfaceVariant;
                    }
                    $composer.closeGroup(false);
                    $composer.closeGroup(false);
                } else if (type == secondary && selected) {
                    $composer.openGroup(-815938473);
                    background = MaterialKit.colorsOf($composer).onPrimary;
                    $composer.closeGroup(false);
                } else {
                    if (type == secondary) {
                        ButtonStyle style2 = ButtonStyle.FILLED;
                    }
                    // Reached for any type that is neither PRIMARY nor SECONDARY, whatever
                    // selected and enabled are.
                    $composer.openGroup(475945165);
                    background = MaterialKit.colorsOf($composer).onPrimary;
                    $composer.closeGroup(false);
                }
            }
            // $dirty & 0xe forwards only the text argument's bits (2, 4, 8) as Text's change
            // flags, so Text can judge whether the string changed.
            TextComposables.Text(text, null, background, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, textStyle, $composer, $dirty & 0xe, 0, 65530);
            // After composing, the update block records ModifierCompanion.INSTANCE; on a skip it
            // keeps the caller's modifier as given.
            modifier1 = ModifierCompanion.INSTANCE;
        } else {
            $composer.skip();
            modifier1 = modifier;
        }
        // endRestart may return null, and then no update block is stored; otherwise the block
        // captures the same arguments and the original $changed.
        ScopeUpdate scopeUpdate = $composer.endRestart();
        if (scopeUpdate != null) {
            scopeUpdate.block = new DialogContent(text, type, modifier1, selected, enabled, $changed);
        }
    }

    /**
     * Arguments flagged in $default (4 modifier, 8 type, 32 enabled) fall back to
     * ModifierCompanion.INSTANCE, PRIMARY and true; style is replaced by FILLED whenever the body
     * composes.
     */
    public static final void LabeledButton(final String label, final Function0 onClick, Modifier modifier, CompetitionConfig type, ButtonStyle style, boolean enabled, ComposeContext $composer, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.begin(532745973);
        int $dirty;
        // When the caller's $changed already holds bits for an argument under its mask, those bits
        // are kept as is; only otherwise does the composer compare the value.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedRef(onClick) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier modifier1;
        if (modifierDefault != 0) {
            // A defaulted argument gets both bits of its pair (384 here, 3072 for type), which
            // include the low bit the skip test looks for.
            $dirty |= 384;
            modifier1 = modifier;
        } else if (($changed & 384) == 0) {
            modifier1 = modifier;
            $dirty |= $composer.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int typeDefault = $default & 8;
        if (typeDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            // A null type is compared as ordinal -1, so a null argument still gives an int to
            // compare.
            $dirty |= $composer.changedInt(type == null ? -1 : type.ordinal()) ? 2048 : 1024;
        }
        // 24576 sets both bits of the style slot (8192 + 16384); style is never compared because
        // the body ignores the passed value.
        int $dirty1 = $dirty | 24576;
        int enabledDefault = $default & 32;
        if (enabledDefault != 0) {
            // With enabled defaulted, 221184 = 196608 + 24576 sets both enabled bits and both
            // style bits on top of $dirty.
            $dirty1 = 221184 | $dirty;
        } else if ((196608 & $changed) == 0) {
            $dirty1 |= $composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        ButtonStyle style1;
        CompetitionConfig type1;
        // Mask 74899 keeps bit 0 and the low bit of each pair (2, 16, 128, 1024, 8192, 65536);
        // only a masked value of 74898 is passed as skippable.
        if ($composer.shouldRun(($dirty1 & 1), (74899 & $dirty1) != 74898)) {
            modifier1 = modifierDefault != 0 ? ModifierCompanion.INSTANCE : modifier1;
            if (typeDefault != 0) {
                type1 = CompetitionConfig.PRIMARY;
            } else {
                type1 = type;
            }
            style1 = ButtonStyle.FILLED;
            if (enabledDefault != 0) {
                enabled = true;
            }
            // The interaction source is created once, while the slot is still Empty.EMPTY, and
            // read back from the same slot afterwards, so focus tracking lasts across
            // recompositions.
            Object interactionSlot = $composer.nextSlot();
            SlotMarker empty = Empty.EMPTY;
            if (interactionSlot == empty) {
                interactionSlot = new Holder();
                $composer.updateSlot(interactionSlot);
            }
            Holder interactionSource = (Holder) interactionSlot;
            // The returned state holds a Boolean that readState reads here and that
            // ButtonRowContent reads again for the label colour.
            MutableStateHolder isFocused$delegate = CoroutineUtil.rememberState(interactionSource, $composer);
            $composer.openGroup(1131551252);
            CornerShape shape = CornerShapes.rounded(10);
            ButtonColors colors;
            // SECONDARY uses the scheme's secondary colour when unfocused and primary when
            // focused; any other type passes surfaceContainerLow as the second colour argument
            // when unfocused and secondary when focused.
            if (type1 == CompetitionConfig.SECONDARY) {
                $composer.openGroup(1131743080);
                if (!readState(isFocused$delegate)) {
                    $composer.openGroup(1131770484);
                    PaddingValues defaultPadding = ButtonColorDefaults.contentPadding;
                    colors = ButtonColorDefaults.colors(((ThemeColors) $composer.consume(LocalColorScheme.key)).secondary, 0L, $composer, 14);
                    $composer.closeGroup(false);
                } else {
                    $composer.openGroup(1131896406);
                    PaddingValues defaultPadding = ButtonColorDefaults.contentPadding;
                    colors = ButtonColorDefaults.colors(((ThemeColors) $composer.consume(LocalColorScheme.key)).primary, 0L, $composer, 14);
                    $composer.closeGroup(false);
                }
                $composer.closeGroup(false);
            } else {
                $composer.openGroup(1132041858);
                if (!readState(isFocused$delegate)) {
                    $composer.openGroup(1132069200);
                    PaddingValues defaultPadding = ButtonColorDefaults.contentPadding;
                    colors = ButtonColorDefaults.colors(0L, ((ThemeColors) $composer.consume(LocalColorScheme.key)).surfaceContainerLow, $composer, 11);
                    $composer.closeGroup(false);
                } else {
                    $composer.openGroup(1132260532);
                    PaddingValues defaultPadding = ButtonColorDefaults.contentPadding;
                    colors = ButtonColorDefaults.colors(((ThemeColors) $composer.consume(LocalColorScheme.key)).secondary, 0L, $composer, 14);
                    $composer.closeGroup(false);
                }
                $composer.closeGroup(false);
            }
            float spacing = Size2.value;
            PaddingValues contentPadding = PaddingKt.PaddingValues(2);
            // Mask 112 isolates onClick's bits; a value of 32 means onClick changed, which forces
            // a new ActionLambda so the button never calls a callback from an earlier composition.
            boolean onClickChanged = ($dirty1 & 112) == 32;
            Object clickSlot = $composer.nextSlot();
            if (onClickChanged || clickSlot == empty) {
                clickSlot = new ActionLambda(15, onClick);
                $composer.updateSlot(clickSlot);
            }
            // $dirty1 >> 3 & 112 moves modifier's bits (128/256) to the callee's second slot
            // (16/32), and $dirty1 >> 9 & 896 moves enabled's bits (65536/131072) to its third
            // slot (128/256).
            MaterialKit.Button((Function0) clickSlot, modifier1, enabled, shape, colors, null, null, contentPadding, interactionSource,
                    ComposableContents.composableLambda(1911349568, new ButtonRowContent(label, type1, enabled, isFocused$delegate), $composer), $composer,
                    $dirty1 >> 3 & 112 | 918552576 | $dirty1 >> 9 & 896, 96);
            $composer.closeGroup(false);
        } else {
            // On a skip, the update block records the caller's own type and style rather than the
            // defaults.
            $composer.skip();
            type1 = type;
            style1 = style;
        }
        ScopeUpdate scopeUpdate = $composer.endRestart();
        if (scopeUpdate != null) {
            scopeUpdate.block = new LabeledButtonUpdate(label, onClick, modifier1, type1, style1, enabled, $changed, $default);
        }
    }

    /**
     * Unboxes the state value as a Boolean; a null value throws NullPointerException and a
     * non-Boolean value throws ClassCastException.
     */
    public static final boolean readState(SnapshotState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Draws an icon button whose container and content colours follow focus: secondary and
     * onSecondary when unfocused, primary and onPrimary when focused. The modifier slot is fixed
     * at 384 and the modifier is not passed on.
     */
    public static final void IconButton(final IconPainter painter, final String contentDescription, Modifier modifier, final Function0 onClick, ComposeContext $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        $composer.begin(-516466280);
        int $dirty = $changed
                | ($composer.changed(painter) ? 4 : 2)
                | ($composer.changed(contentDescription) ? 32 : 16)
                | 384
                | ($composer.changedRef(onClick) ? 2048 : 1024);
        Modifier modifier1;
        if ($composer.shouldRun(($dirty & 1), ($dirty & 1171) != 1170)) {
            Object interactionSlot = $composer.nextSlot();
            SlotMarker empty = Empty.EMPTY;
            if (interactionSlot == empty) {
                interactionSlot = new Holder();
                $composer.updateSlot(interactionSlot);
            }
            Holder interactionSource = (Holder) interactionSlot;
            // Each focus read below uses this one remembered state, so both colours switch
            // together.
            SnapshotState isFocused$delegate = CoroutineUtil.rememberState(interactionSource, $composer);
            CornerShape shape = CornerShapes.defaultShape;
            long background;
            if (!(Boolean) isFocused$delegate.getValue()) {
                $composer.openGroup(1892125057);
                background = ((ThemeColors) $composer.consume(LocalColorScheme.key)).secondary;
                $composer.closeGroup(false);
            } else {
                $composer.openGroup(1892126751);
                background = ((ThemeColors) $composer.consume(LocalColorScheme.key)).primary;
                $composer.closeGroup(false);
            }
            long background1;
            if (!(Boolean) isFocused$delegate.getValue()) {
                $composer.openGroup(1892129091);
                background1 = ((ThemeColors) $composer.consume(LocalColorScheme.key)).onSecondary;
                $composer.closeGroup(false);
            } else {
                $composer.openGroup(1892130849);
                background1 = ((ThemeColors) $composer.consume(LocalColorScheme.key)).onPrimary;
                $composer.closeGroup(false);
            }
            // Mask 7168 isolates onClick's bits (1024, 2048, 4096); a value of 2048 means onClick
            // changed, and the click wrapper is then rebuilt.
            boolean onClickChanged = ($dirty & 7168) == 2048;
            Object clickSlot = $composer.nextSlot();
            if (onClickChanged || clickSlot == empty) {
                clickSlot = new ActionLambda(16, onClick);
                $composer.updateSlot(clickSlot);
            }
            IconButtons.IconButton((Function0) clickSlot, shape, background, background1, null, interactionSource,
                    ComposableContents.composableLambda(269545942, new ComposeContentLambda(19, painter, contentDescription), $composer), $composer, 14155824);
            modifier1 = ModifierCompanion.INSTANCE;
        } else {
            $composer.skip();
            modifier1 = modifier;
        }
        ScopeUpdate scopeUpdate = $composer.endRestart();
        if (scopeUpdate != null) {
            scopeUpdate.block = new IconButtonUpdate(painter, contentDescription, modifier1, onClick, $changed);
        }
    }

    /**
     * Draws icon content in a rounded, bordered button with zero padding; enabled only selects the
     * container colour, surface when false and primaryContainer when true.
     */
    public static final void IconTextButton(final Function0 onClick, Modifier modifier, final IconPainter icon, final ContentAlignment interaction, boolean enabled, ComposeContext $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        $composer.begin(1992536958);
        int $dirty = $changed
                | ($composer.changedRef(onClick) ? 4 : 2)
                | 48
                | ($composer.changed(icon) ? 256 : 128)
                | ($composer.changedRef(interaction) ? 2048 : 1024)
                | ($composer.changedBoolean(enabled) ? 16384 : 8192);
        Modifier modifier1;
        // Mask 9363 keeps bit 0 and the low bit of each pair (2, 16, 128, 1024, 8192); only 9362
        // is passed as skippable.
        if ($composer.shouldRun(($dirty & 1), ($dirty & 9363) != 9362)) {
            Object interactionSlot = $composer.nextSlot();
            SlotMarker empty = Empty.EMPTY;
            if (interactionSlot == empty) {
                interactionSlot = new Holder();
                $composer.updateSlot(interactionSlot);
            }
            Holder interactionSource = (Holder) interactionSlot;
            CornerShape shape = CornerShapes.rounded(10);
            ButtonColors colors;
            if (!enabled) {
                $composer.openGroup(-1074076291);
                PaddingValues defaultPadding = ButtonColorDefaults.contentPadding;
                colors = ButtonColorDefaults.colors(((ThemeColors) $composer.consume(LocalColorScheme.key)).surface, 0L, $composer, 14);
                $composer.closeGroup(false);
            } else {
                $composer.openGroup(-1073967884);
                PaddingValues defaultPadding = ButtonColorDefaults.contentPadding;
                colors = ButtonColorDefaults.colors(((ThemeColors) $composer.consume(LocalColorScheme.key)).primaryContainer, 0L, $composer, 14);
                $composer.closeGroup(false);
            }
            // The one-unit border is always drawn in primaryContainer, whatever enabled is.
            BorderStroke border = BorderStrokes.create(1, ((ThemeColors) $composer.consume(LocalColorScheme.key)).primaryContainer);
            float f2 = (float) 0;
            PaddingValues contentPadding = new PaddingValues(f2, f2, f2, f2);
            // Mask 14 isolates onClick's bits; 4 means onClick changed, so the wrapper is rebuilt.
            boolean onClickChanged = ($dirty & 14) == 4;
            Object clickSlot = $composer.nextSlot();
            if (onClickChanged || clickSlot == empty) {
                clickSlot = new ActionLambda(17, onClick);
                $composer.updateSlot(clickSlot);
            }
            Function0 action = (Function0) clickSlot;
            ComposableContent content = ComposableContents.composableLambda(1155764078, new IconContent(5, icon, interaction), $composer);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            MaterialKit.Button(action, companion, false, shape, colors, null, border, contentPadding, interactionSource, content, $composer, 918552624, 36);
            modifier1 = companion;
        } else {
            $composer.skip();
            modifier1 = modifier;
        }
        ScopeUpdate scopeUpdate = $composer.endRestart();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SegmentedButtonAction(onClick, modifier1, icon, interaction, enabled, $changed);
        }
    }

    /**
     * Draws a segmented row for list and tracks the selected position; selectedKey is dereferenced
     * through ordinal() unless the caller already supplied its change bits.
     */
    public static final void SegmentedButtonRow(final List list, final Match selectedKey, final Function1 onSelected, Modifier modifier, ComposeContext $composer, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        $composer.begin(-948129687);
        int $dirty = ($composer.changedRef(list) ? 4 : 2) | $changed;
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInt(selectedKey.ordinal()) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedRef(onSelected) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        int $dirty1;
        if (modifierDefault != 0) {
            $dirty1 = $dirty | 3072;
        } else {
            $dirty1 = $dirty | ($composer.changed(modifier) ? 2048 : 1024);
        }

        if ($composer.shouldRun(($dirty1 & 1), ($dirty1 & 1171) != 1170)) {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            // The selected index is computed only while the slot is still Empty.EMPTY; after that
            // the IntHolder is kept, and later changes of list or selectedKey do not recompute it
            // here.
            Object indexSlot = $composer.nextSlot();
            if (indexSlot == Empty.EMPTY) {
                // Position of the item whose key is selected, -1 when none matches
                int selectedIndex = -1;

                Iterator iterator = list.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    // Keys are compared with ==; for items keyed A, B and C and selectedKey B the
                    // index is 1, and with no match it stays -1.
                    if (((SegmentedButtonItem) iterator.next()).key == selectedKey) {
                        selectedIndex = i;
                        break;
                    }
                    i++;
                }
                indexSlot = new IntHolder(selectedIndex);
                $composer.updateSlot(indexSlot);
            }
            IntHolder selectedIndex$delegate = (IntHolder) indexSlot;
            // $dirty1 >> 9 & 14 moves the modifier's bits (1024/2048) to the callee's first slot
            // (2/4); the row content receives the shared IntHolder so clicks can update it.
            SegmentedRowLayout.Row(modifier, 0.0F, ComposableContents.composableLambda(348165246, new SegmentedRowContent(list, onSelected, selectedIndex$delegate, 2), $composer), $composer, $dirty1 >> 9 & 14 | 384);
        } else {
            $composer.skip();
        }
        Modifier modifier1 = modifier;
        ScopeUpdate scopeUpdate = $composer.endRestart();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SegmentedButtonRowUpdate(list, selectedKey, onSelected, modifier1, $changed, $default);
        }
    }
}
