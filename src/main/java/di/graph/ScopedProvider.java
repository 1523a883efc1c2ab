/*
 * Resolves one dependency from a ServiceGraph, chosen by an integer fixed at construction. Each
 * get call reads the matching provider field of the graph and passes its value to Checks.notNull
 * before returning it. Indexes 0 to 14 each map to one named provider, and every other value falls
 * through to the service provider. The graph's fields are read on every call rather than captured
 * up front, so one graph can back many instances that differ only by index.
 */
package di.graph;

import android.app.Application;

import cl.Checks;

import ef.Account;

import ej.Repository;

import fg.Cache;

import java.util.concurrent.Executor;

import kk.ValueProvider;

import app.adapter.Clock;
import app.adapter.Config;
import app.adapter.Logger;
import app.adapter.Preferences;
import app.adapter.Service;
import app.adapter.Storage;
import app.adapter.UiController;
import app.adapter.Worker;

import yj.Session;

/**
 * Returns different types from one get method, so callers cast the result to whatever type their
 * index maps to.
 */
public final class ScopedProvider implements ValueProvider {
    /**
     * Picks the branch of get; it never changes after construction.
     */
    public final int index;
    /**
     * Consulted on each get call, so whatever the graph's provider returns at that moment is what
     * this instance yields.
     */
    public final ServiceGraph module;

    public ScopedProvider(ServiceGraph graph, int i) {
        this.index = i;
        this.module = graph;
    }

    @Override
    public final Object get() {
        // The index is matched exactly; for example, 7 reads cacheProvider and 13 reads
        // configProvider.
        switch (this.index) {
            case 0:
                Account account = (Account) this.module.accountProvider.get();
                Checks.notNull(account);
                return account;
            case 1:
                Preferences preferences = (Preferences) this.module.preferencesProvider.get();
                Checks.notNull(preferences);
                return preferences;
            case 2:
                Session session = (Session) this.module.sessionProvider.get();
                Checks.notNull(session);
                return session;
            case 3:
                Application context = (Application) this.module.contextProvider.get();
                Checks.notNull(context);
                return context;
            // Indexes 4 and 10 both yield an Executor but read different providers, main and io,
            // so swapping them changes which executor a consumer receives.
            case 4:
                Executor ui = (Executor) this.module.mainExecutorProvider.get();
                Checks.notNull(ui);
                return ui;
            case 5:
                Worker worker = (Worker) this.module.workerProvider.get();
                Checks.notNull(worker);
                return worker;
            case 6:
                Logger logger = (Logger) this.module.loggerProvider.get();
                Checks.notNull(logger);
                return logger;
            case 7:
                Cache cache = (Cache) this.module.cacheProvider.get();
                Checks.notNull(cache);
                return cache;
            case 8:
                Repository repository = (Repository) this.module.repositoryProvider.get();
                Checks.notNull(repository);
                return repository;
            case 9:
                UiController uiController = (UiController) this.module.uiProvider.get();
                Checks.notNull(uiController);
                return uiController;
            case 10:
                Executor executor = (Executor) this.module.ioExecutorProvider.get();
                Checks.notNull(executor);
                return executor;
            // Typed as Session like index 2, but it comes from analyticsProvider, which a
            // different factory builds.
            case 11:
                Session analytics = (Session) this.module.analyticsProvider.get();
                Checks.notNull(analytics);
                return analytics;
            case 12:
                Storage storage = (Storage) this.module.storageProvider.get();
                Checks.notNull(storage);
                return storage;
            case 13:
                Config config = (Config) this.module.configProvider.get();
                Checks.notNull(config);
                return config;
            case 14:
                Clock clock = (Clock) this.module.clockProvider.get();
                Checks.notNull(clock);
                return clock;
            // Catches every index outside 0 to 14, such as 15 or -1, so a mistyped index yields
            // the service rather than failing.
            default:
                Service service = (Service) this.module.serviceProvider.get();
                Checks.notNull(service);
                return service;
        }
    }
}
