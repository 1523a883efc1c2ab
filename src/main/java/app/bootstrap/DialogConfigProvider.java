/*
 * Builds a fresh LayoutConfig on every get() call. The dialog is sized from the current display
 * metrics, and the window, image-weight and behaviour settings come from a fixed preset chosen by
 * the kind passed at construction. Each call asks the metrics provider for new DisplayMetrics, so
 * the sizes follow the display at call time rather than at construction. Kinds 0 and 1 yield the
 * same values, as do kind 4 and any unlisted kind. Only kinds 0 and 1 turn background, animation
 * and auto-dismiss on.
 */
package app.bootstrap;

import android.util.DisplayMetrics;

import inject.ValueProvider;

import layout.LayoutConfig;

import app.helpers.FlagSupplier;

public final class DialogConfigProvider implements ValueProvider {
    /**
     * Preset selector, fixed at construction; any value outside 0 to 6, including negatives, falls
     * through to the default branch of get().
     */
    public final int kind;
    /**
     * Source of the DisplayMetrics read on each get(); whatever it returns is cast to
     * DisplayMetrics.
     */
    public final DisplayMetricsProvider metricsProvider;

    public DialogConfigProvider(FlagSupplier flagSupplier, DisplayMetricsProvider displayMetricsProvider, int i) {
        this.kind = i;
        this.metricsProvider = displayMetricsProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                DisplayMetrics displayMetrics = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                // Image height and width share one weight of 0.3 in this preset.
                float weight = 0.3f;
                config.maxImageHeightWeight = weight;
                config.maxImageWidthWeight = weight;
                // The int cast truncates the float product toward zero: heightPixels 1920 gives
                // 960, and a widthPixels of 1081 times 0.9f gives about 972.9, stored as 972.
                config.maxDialogHeightPx = (int) (((float) displayMetrics.heightPixels) * 0.5f);
                config.maxDialogWidthPx = (int) (((float) displayMetrics.widthPixels) * 0.9f);
                // Gravity and flag are raw integers copied into the config as they are. Kinds 0
                // and 1 use gravity 48 with flag 65824, kinds 2 and 3 use gravity 17 with flag
                // 327970, and kinds 4 to 6 and the default use gravity 17 with flag 327938.
                config.viewWindowGravity = 48;
                config.windowFlag = 65824;
                // Window size here is width -1 and height -2. Kinds 2, 3, 4 and the default use -2
                // for both, kind 5 uses -1 for both, and kind 6 matches this one.
                config.windowWidth = -1;
                config.windowHeight = -2;
                // One Boolean.TRUE instance is shared by the three switches; every later kind sets
                // all three to FALSE instead.
                Boolean bool = Boolean.TRUE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            case 1:
                // Same screen fractions, weights, gravity, flag, window size and switches as kind
                // 0, so the two kinds give equal configs.
                DisplayMetrics displayMetrics2 = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config2 = new LayoutConfig();
                float weight2 = 0.3f;
                config2.maxImageHeightWeight = weight2;
                config2.maxImageWidthWeight = weight2;
                config2.maxDialogHeightPx = (int) (((float) displayMetrics2.heightPixels) * 0.5f);
                config2.maxDialogWidthPx = (int) (((float) displayMetrics2.widthPixels) * 0.9f);
                config2.viewWindowGravity = 48;
                config2.windowFlag = 65824;
                config2.windowWidth = -1;
                config2.windowHeight = -2;
                Boolean bool2 = Boolean.TRUE;
                config2.backgroundEnabled = bool2;
                config2.animate = bool2;
                config2.autoDismiss = bool2;
                return config2;
            case 2:
                DisplayMetrics displayMetrics3 = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config3 = new LayoutConfig();
                // Height uses a double factor of 0.8, so 1920 px gives 1536; width is the full
                // screen width with no scaling.
                config3.maxDialogHeightPx = (int) (((double) displayMetrics3.heightPixels) * 0.8d);
                config3.maxDialogWidthPx = displayMetrics3.widthPixels;
                // Image weights differ by axis here: full weight for height, half for width.
                config3.maxImageHeightWeight = 1.0f;
                config3.maxImageWidthWeight = 0.5f;
                config3.viewWindowGravity = 17;
                config3.windowFlag = 327970;
                config3.windowHeight = -2;
                config3.windowWidth = -2;
                Boolean bool3 = Boolean.FALSE;
                config3.backgroundEnabled = bool3;
                config3.animate = bool3;
                config3.autoDismiss = bool3;
                return config3;
            case 3:
                DisplayMetrics displayMetrics4 = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config4 = new LayoutConfig();
                // Same 0.8 height cap as kind 2, but width is scaled by 0.7f, so a 1080 px width
                // gives 756.
                config4.maxDialogHeightPx = (int) (((double) displayMetrics4.heightPixels) * 0.8d);
                config4.maxDialogWidthPx = (int) (((float) displayMetrics4.widthPixels) * 0.7f);
                // Weights lean the other way from kind 2: 0.6 for height and 1.0 for width.
                config4.maxImageHeightWeight = 0.6f;
                config4.maxImageWidthWeight = 1.0f;
                config4.viewWindowGravity = 17;
                config4.windowFlag = 327970;
                config4.windowHeight = -2;
                config4.windowWidth = -2;
                Boolean bool4 = Boolean.FALSE;
                config4.backgroundEnabled = bool4;
                config4.animate = bool4;
                config4.autoDismiss = bool4;
                return config4;
            case 4:
                DisplayMetrics displayMetrics5 = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config5 = new LayoutConfig();
                // Both caps use 0.9f, so a 1080 x 1920 display gives a 972 x 1728 limit.
                config5.maxDialogHeightPx = (int) (((float) displayMetrics5.heightPixels) * 0.9f);
                config5.maxDialogWidthPx = (int) (((float) displayMetrics5.widthPixels) * 0.9f);
                float weight3 = 0.8f;
                config5.maxImageHeightWeight = weight3;
                config5.maxImageWidthWeight = weight3;
                config5.viewWindowGravity = 17;
                config5.windowFlag = 327938;
                config5.windowHeight = -2;
                config5.windowWidth = -2;
                Boolean bool5 = Boolean.FALSE;
                config5.backgroundEnabled = bool5;
                config5.animate = bool5;
                config5.autoDismiss = bool5;
                return config5;
            case 5:
                DisplayMetrics displayMetrics6 = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config6 = new LayoutConfig();
                // Caps match kind 2 (0.8 of height, full width), but the image width weight is
                // 0.4, the flag differs and the window size is -1 in both directions.
                config6.maxDialogHeightPx = (int) (((double) displayMetrics6.heightPixels) * 0.8d);
                config6.maxDialogWidthPx = displayMetrics6.widthPixels;
                config6.maxImageHeightWeight = 1.0f;
                config6.maxImageWidthWeight = 0.4f;
                config6.viewWindowGravity = 17;
                config6.windowFlag = 327938;
                config6.windowHeight = -1;
                config6.windowWidth = -1;
                Boolean bool6 = Boolean.FALSE;
                config6.backgroundEnabled = bool6;
                config6.animate = bool6;
                config6.autoDismiss = bool6;
                return config6;
            case 6:
                DisplayMetrics displayMetrics7 = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config7 = new LayoutConfig();
                // Caps match kind 3 (0.8 of height, 0.7 of width); only the width weight of 0.9,
                // the flag and the window width of -1 differ from kind 3.
                config7.maxDialogHeightPx = (int) (((double) displayMetrics7.heightPixels) * 0.8d);
                config7.maxDialogWidthPx = (int) (((float) displayMetrics7.widthPixels) * 0.7f);
                config7.maxImageHeightWeight = 0.6f;
                config7.maxImageWidthWeight = 0.9f;
                config7.viewWindowGravity = 17;
                config7.windowFlag = 327938;
                config7.windowWidth = -1;
                config7.windowHeight = -2;
                Boolean bool7 = Boolean.FALSE;
                config7.backgroundEnabled = bool7;
                config7.animate = bool7;
                config7.autoDismiss = bool7;
                return config7;
            default:
                // Reached for kind 4's values under any unlisted kind; every field matches the
                // kind 4 preset.
                DisplayMetrics displayMetrics8 = (DisplayMetrics) this.metricsProvider.get();
                LayoutConfig config8 = new LayoutConfig();
                config8.maxDialogHeightPx = (int) (((float) displayMetrics8.heightPixels) * 0.9f);
                config8.maxDialogWidthPx = (int) (((float) displayMetrics8.widthPixels) * 0.9f);
                float weight4 = 0.8f;
                config8.maxImageHeightWeight = weight4;
                config8.maxImageWidthWeight = weight4;
                config8.viewWindowGravity = 17;
                config8.windowFlag = 327938;
                config8.windowHeight = -2;
                config8.windowWidth = -2;
                Boolean bool8 = Boolean.FALSE;
                config8.backgroundEnabled = bool8;
                config8.animate = bool8;
                config8.autoDismiss = bool8;
                return config8;
        }
    }
}
