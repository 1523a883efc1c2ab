/*
 * Draws an outlined, full-width text field with a label, placeholder, error text and error state,
 * and exposes a shared composable for the delete icon. Labeled first works out which inputs
 * changed, then either draws the field or skips the group. It then registers a restart block that
 * calls it again with the same inputs.
 */
package app.overlay;

import jvm.Intrinsics;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;

import app.lambdas.ComposeContentLambda;
import app.lambdas.Composer;
import app.lambdas.ComposerCompanion;
import app.lambdas.RecomposeScopeImpl;

import composable.ComposableLambdaImpl;
import composable.ComposableLambdaKt;

import functions.Function1;

import material.OutlinedTextFieldKt;

import strings.StringsKt;

import ui.Modifier;
import ui.ModifierCompanion;

public abstract class LabeledComposables {
    /**
     * Wraps FactoryFunction case 0, the delete icon labelled by the confirm-erase string.
     */
    public static final ComposableLambdaImpl labeledContent;

    static {
        FactoryFunction content = new FactoryFunction(0);
        labeledContent = new ComposableLambdaImpl(654004383, content, false);
    }

    public static final void Labeled(String value, String label, Modifier modifier, String placeholder, Function1 onValueChange, String error, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(label, "label");
        composer.startRestartGroup(709560800);
        int dirty;
        // When the caller passed no state for value, the composer is asked whether it changed,
        // giving 4 for changed or 2 for unchanged; with changed 0 and a new value, dirty becomes
        // 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        int placeholderDefault = defaults & 8;
        String currentPlaceholder;
        if (placeholderDefault != 0) {
            // A defaulted placeholder is marked as settled, since the body replaces it with the
            // empty string.
            dirty |= 0xc00;
            currentPlaceholder = placeholder;
        } else if ((changed & 0xc00) == 0) {
            currentPlaceholder = placeholder;
            dirty |= composer.changed(placeholder) ? 2048 : 1024;
        } else {
            currentPlaceholder = placeholder;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 16384 : 8192;
        }
        int errorDefault = defaults & 0x20;
        int flags;
        String currentError;
        if (errorDefault != 0) {
            // A defaulted error is likewise marked settled and becomes null in the body, which
            // keeps the field out of error state.
            flags = dirty | 0x30000;
            currentError = error;
        } else {
            currentError = error;
            flags = dirty | (composer.changed(error) ? 131072 : 65536);
        }
        int unchanged = 0;
        Modifier currentModifier;
        if (composer.shouldExecute(flags & 1, (0x12413 & flags) != 74770)) {
            if (placeholderDefault != 0) {
                currentPlaceholder = "";
            }
            if (errorDefault != 0) {
                currentError = null;
            }
            FillElement fillMaxWidth = SizeKt.FillWholeMaxWidth;
            // The field shows as an error while the error text is not blank
            boolean isError = currentError != null && !StringsKt.isBlank(currentError);
            // Set when onValueChange was reported changed, so the remembered adapter is rebuilt
            // only for a new listener, or on first use when nothing is remembered yet.
            int callbackChanged = (0xe000 & flags) == 16384 ? 1 : unchanged;
            Object callback = composer.rememberedValue();
            if (callbackChanged != 0 || callback == ComposerCompanion.Empty) {
                // Kind 0 forwards each new text unchanged to onValueChange.
                callback = new CallbackAdapter(onValueChange, 0);
                composer.updateRememberedValue(callback);
            }
            OutlinedTextFieldKt.OutlinedTextField(value, (Function1) callback, fillMaxWidth, false, null,
                    ComposableLambdaKt.rememberComposableLambda(1781996410, new TextLambda(label, 0), composer),
                    ComposableLambdaKt.rememberComposableLambda(744879833, new TextLambda(currentPlaceholder, 1), composer),
                    ComposableLambdaKt.rememberComposableLambda(-1329353321, new ComposeContentLambda(1, value, onValueChange), composer),
                    ComposableLambdaKt.rememberComposableLambda(-945865913, new TextLambda(currentError, 2), composer),
                    isError, null, null, null, 0, 0, null, null, composer,
                    flags & 0xe | 0x30d80180);
            // The restart block receives the companion modifier when the body ran, and the
            // caller's modifier when the group was skipped.
            currentModifier = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the original changed and defaults values, so a restart repeats the same
            // defaulting of placeholder and error.
            scope.block = new ComposeHostLambda(value, label, currentModifier, currentPlaceholder, onValueChange, currentError, changed, defaults);
        }
    }
}
