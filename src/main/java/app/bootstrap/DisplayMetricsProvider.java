/*
 * Measures the default display of the application's window manager on each get() call and returns
 * the filled DisplayMetrics, so each call reflects the display size at that moment.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import inject.ValueProvider;

import app.helpers.FlagSupplier;

public final class DisplayMetricsProvider implements ValueProvider {
    public final ValueProvider applicationProvider;
    public final FlagSupplier contextModule;

    public DisplayMetricsProvider(FlagSupplier flagSupplier, ValueProvider valueProvider) {
        this.contextModule = flagSupplier;
        this.applicationProvider = valueProvider;
    }

    @Override
    public final Object get() {
        Context context = (Application) this.applicationProvider.get();
        // Dereferencing the supplier throws NullPointerException here if it is null, before any
        // metrics are read.
        this.contextModule.getClass();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
