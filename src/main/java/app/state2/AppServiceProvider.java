/*
 * Supplier for the LogTracker service. Each invoke reads the started Koin application from
 * FactoryHolder.app and resolves LogTracker from its root scope, with no qualifier and no
 * parameters.
 */
package app.state2;

import ads.LogTracker;

import androidx.lifecycle.KoinApplicationHolder;

import app.holder2.FactoryHolder;

import dicore.CoreQualifiers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AppServiceProvider implements Function0 {

    @Override
    public final Object invoke() {
        KoinApplicationHolder holder = FactoryHolder.app;
        // Fails at once when Koin has not been started, so any lookup must happen after startup.
        if (holder == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return ((CoreQualifiers) holder.koin).rootScope.get(Reflection.getOrCreateKotlinClass(LogTracker.class), null, null);
    }
}
