/*
 * Captures up to seven arguments plus change bits. On invoke it either forwards them to a
 * dismissible zone layout (kind 0) or a search bar (kind 2), or, for kind 1, lays out a text field
 * node directly. In kind 1 it creates or reuses a layout node, sets its measure policy, locals,
 * key hash and modifier, then draws selection handles and possibly a cursor. Each of the three
 * constructors fixes a kind and spreads its arguments over the shared Object fields, which invoke
 * casts back by branch, so a field's meaning depends on kind. Kinds 0 and 2 pass
 * updateChangedFlags(changed | 1); kind 1 takes its flags from the second invoke argument and
 * hands changed to the measure policy instead.
 */
package ui.popup;

import composables.ContentBlock;

import core.Unit;

import editing.EditorState;

import functions.Action;
import functions.Callback;
import functions.ComposableFunction2;

import helpers.HashHelpers;

import input.MenuContent;

import lambdas.LocalMap;
import lambdas.PouleStep;
import lambdas.ScoreMapper;

import layouts.Coordinates;

import material.BarInput;
import material.BarShape;
import material.SearchBars;

import nodes.KeyHashSetter;
import nodes.NodeFactory;
import nodes.NodeOps;
import nodes.UiNode;

import styles.BarStyle;

import support.Checks;
import support.LambdaBase;

import text.FieldDecorations;
import text.FieldMeasurePolicy;
import text.FieldState;
import text.HandleState;

import typography.FontResolver;
import typography.TextStyleSpec;

import ui.Composed;
import ui.EmptyPresenter;
import ui.PouleScorePresenter;

import units.PixelDensity;

import zones.ZoneLayouts;

public final class SearchBarContentLambda extends LambdaBase implements ComposableFunction2 {
    /**
     * Only 0, 1 and 2 are ever set, and 2 falls to the default branch.
     */
    public final int kind;
    public final Object block;
    public final Object receiver;
    public final Object content;
    public final Object content2;
    /**
     * Kinds 0 and 2 forward it as an argument; kind 1 uses it to allow handles and the cursor.
     */
    public final boolean flag;
    public final Object secondBlock;
    public final Object modifier;
    public final int changed;

    /**
     * Kind 2: the argument names do not match the fields. The default branch reads block,
     * content2, flag, receiver, secondBlock, modifier and content back in searchBar's parameter
     * order.
     */
    public SearchBarContentLambda(BarInput contentA, PouleScorePresenter containerA, boolean expandedB, BarShape shape, BarStyle colors, ContentBlock modifier, ContentBlock content, int changed) {
        super(2);
        this.kind = 2;
        this.block = contentA;
        this.content2 = containerA;
        this.flag = expandedB;
        this.receiver = shape;
        this.secondBlock = colors;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    public SearchBarContentLambda(RankingZone block, Action content, MenuContent composer, PouleScorePresenter modifier, boolean flag, Action content2, ContentBlock modifier2, int changed) {
        super(2);
        this.kind = 0;
        this.block = block;
        this.receiver = content;
        this.content = composer;
        this.content2 = modifier;
        this.flag = flag;
        this.secondBlock = content2;
        this.modifier = modifier2;
        this.changed = changed;
    }

    /**
     * Kind 1: shape is the editor state used for handles and cursor, and colors is the field
     * state. textStyle, placeholder and cursorBrush fill the measure policy alongside changed.
     */
    public SearchBarContentLambda(EditorState shape, FieldState colors, boolean expanded, Callback actionButton, TextStyleSpec textStyle, FontResolver placeholder, PixelDensity cursorBrush, int changed) {
        super(2);
        this.kind = 1;
        this.block = shape;
        this.receiver = colors;
        this.flag = expanded;
        this.secondBlock = actionButton;
        this.content = textStyle;
        this.content2 = placeholder;
        this.modifier = cursorBrush;
        this.changed = changed;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(final Object object1, final Object object2) {
        switch (this.kind) {
            case 0: {
                PouleStep step = (PouleStep) object1;
                ((Number) object2).intValue();
                ZoneLayouts.layoutDismissible((RankingZone) this.block, (Action) this.receiver, (MenuContent) this.content, (PouleScorePresenter) this.content2, this.flag, (Action) this.secondBlock, (ContentBlock) this.modifier, step, ScoreMapper.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                PouleStep step = (PouleStep) object1;
                // Unlike the other kinds, this branch uses the caller's flags directly.
                int flags = ((Number) object2).intValue();
                EditorState block = (EditorState) this.block;
                FieldState shadow = (FieldState) this.receiver;
                boolean showHandles = true;
                // The second argument is false only when (flags & 3) == 2, that is, bit 1 set and
                // bit 0 clear; then the node and its decorations are skipped.
                if (step.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    FieldMeasurePolicy textFieldDef = new FieldMeasurePolicy(shadow, (Callback) this.secondBlock, (TextStyleSpec) this.content, (FontResolver) this.content2, (PixelDensity) this.modifier, this.changed);
                    // The composer's long key hash is folded to an int for the node's key hash.
                    int hashCode = Long.hashCode(step.compoundKeyHash);
                    LocalMap localMap = step.currentLocalMap();
                    PouleScorePresenter materialized = Composed.materialize(step, EmptyPresenter.INSTANCE);
                    UiNode.Companion.getClass();
                    NodeFactory factory = NodeOps.constructor;
                    // Begins a node group that end(true) closes after the modifier is set. When
                    // inserting, a new node is built by the factory; otherwise the existing node
                    // is reused.
                    step.startReusableNode();
                    if (step.inserting) {
                        step.createNode(factory);
                    } else {
                        step.useNode();
                    }

                    // Each applyUpdate hands a value and its setter to the composer for the
                    // current node, in this order: measure policy, locals, then modifier.
                    ScoreMapper.applyUpdate(step, textFieldDef, NodeOps.setMeasurePolicy);

                    ScoreMapper.applyUpdate(step, localMap, NodeOps.setLocals);

                    KeyHashSetter outboundsEnd = NodeOps.setKeyHash;
                    // The key hash is written on insertion, or when the remembered value differs
                    // from it.
                    if (step.inserting || !Checks.areEqual(step.rememberedValue(), hashCode)) {
                        HashHelpers.applyKeyHash(hashCode, step, hashCode, outboundsEnd);
                    }

                    ScoreMapper.applyUpdate(step, materialized, NodeOps.setModifier);
                    step.end(true);

                    // Handles show only with an active handle state, attached coordinates and the flag set
                    HandleState fieldState = shadow.handleState();
                    HandleState noHandle = HandleState.None;
                    boolean enabled = this.flag;
                    // coordinates() is read again and null-checked. A handle state other than None
                    // with null coordinates also hides the handles.
                    if (fieldState != noHandle && shadow.coordinates() != null) {
                        Coordinates coordinates = shadow.coordinates();
                        Checks.checkNotNull(coordinates);
                        if (!coordinates.isAttached() || !enabled) {
                            showHandles = false;
                        }
                    } else {
                        showHandles = false;
                    }
                    // Called on every executed pass with the computed flag, so the handles call
                    // stays in the composition whether or not handles are shown.
                    FieldDecorations.handles(block, showHandles, step, 0);

                    // Both branches open a replace group with its own key and close it, the else
                    // group staying empty, so turning the cursor on or off swaps one group. The
                    // cursor shows only in the Cursor state with the flag set.
                    if (shadow.handleState() == HandleState.Cursor && enabled) {
                        step.startReplaceGroup(-7167858);
                        FieldDecorations.cursor(block, step, 0);
                        step.end(false);
                    } else {
                        step.startReplaceGroup(-7090978);
                        step.end(false);
                    }
                } else {
                    step.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PouleStep step = (PouleStep) object1;
                ((Number) object2).intValue();
                SearchBars.searchBar((BarInput) this.block, (PouleScorePresenter) this.content2, this.flag, (BarShape) this.receiver, (BarStyle) this.secondBlock, (ContentBlock) this.modifier, (ContentBlock) this.content, step, ScoreMapper.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
