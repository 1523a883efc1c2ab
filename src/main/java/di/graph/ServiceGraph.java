/*
 * Builds the object graph once, inside the constructor, from the modules, configs, dependencies
 * and lock passed in. Each dependency is wrapped in a factory, passed to Providers.cached, and the
 * resulting ValueProvider is stored in a public final field that ScopedProvider reads by index.
 * Statement order is a dependency order: context feeds config, session and the worker, ui and
 * clock sources; account feeds preferences; and three providers built over secondModule feed the
 * service. One raw SwitchingFactory over thirdDependency is kept in dispatcherHolder and shared by
 * the worker and clock factories.
 */
package di.graph;

import ig.InstanceFactory;
import ig.Providers;

import kk.ValueProvider;

import og.DatabaseLock;

import p7.HostModule;

import app.adapter.ApplicationModule;
import app.adapter.CombinedFactory;
import app.adapter.CompositeFactory;
import app.adapter.DependentFactory;

import s4.Dependency;

import s6.ComponentConfig;

import s8.ComponentModule;
import s8.StoreModule;

import tg.ContextFactory;
import tg.HostFactory;
import tg.LockFactory;
import tg.StoreFactory;
import tg.SwitchingFactory;

import vg.NoOpFactory;

public final class ServiceGraph {
    public final ValueProvider analyticsProvider;
    public final ValueProvider preferencesProvider;
    public final ValueProvider accountProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider loggerProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider retrofitProvider;
    public final ValueProvider serviceProvider;
    public final ValueProvider httpClientProvider;
    public final ValueProvider mainExecutorProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider ioExecutorProvider;
    public final ValueProvider configProvider;
    public final ValueProvider workerProvider;
    public final ValueProvider uiProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider clockProvider;
    /**
     * Holds the SwitchingFactory itself rather than a cached provider; the same object goes into
     * both the worker and clock factories.
     */
    public final SwitchingFactory dispatcherHolder;

    public ServiceGraph(ComponentModule firstModule, ComponentModule secondModule, ApplicationModule applicationModule, ComponentConfig firstConfig, HostModule hostModule, Dependency firstDependency, Dependency secondDependency, Dependency thirdDependency, ComponentConfig secondConfig, StoreModule storeModule, DatabaseLock databaseLock) {
        // Built first because the config, session, worker source, ui source and clock source
        // factories all take it as input.
        ValueProvider context = Providers.cached(new InstanceFactory(2, applicationModule));
        this.contextProvider = context;
        this.configProvider = Providers.cached(new CombinedFactory(context, 2));

        // The repository factory receives both the raw firstModule and a cached provider over it.
        InstanceFactory moduleFactory = new InstanceFactory(3, firstModule);
        ValueProvider moduleProvider = Providers.cached(moduleFactory);
        this.repositoryProvider = Providers.cached(new CombinedFactory(firstModule, moduleProvider, 7));

        // The same secondModule backs three SwitchingFactory instances that differ only in their
        // first argument.
        SwitchingFactory httpClientFactory = new SwitchingFactory(1, secondModule);
        this.httpClientProvider = Providers.cached(httpClientFactory);

        SwitchingFactory retrofitFactory = new SwitchingFactory(0, secondModule);
        this.retrofitProvider = Providers.cached(retrofitFactory);

        SwitchingFactory serviceDependencyFactory = new SwitchingFactory(2, secondModule);
        ValueProvider serviceDependency = Providers.cached(serviceDependencyFactory);
        // The http client and retrofit fields must be assigned above this line; Java rejects
        // reading a blank final field before it is assigned.
        this.serviceProvider = Providers.cached(new CompositeFactory(this.httpClientProvider, this.retrofitProvider, serviceDependency, 1));

        // The session depends only on firstConfig and the context provider.
        this.sessionProvider = Providers.cached(new CombinedFactory(firstConfig, this.contextProvider, 6));
        // A single hostModule supplies both the analytics and the storage providers through two
        // HostFactory instances.
        HostFactory analyticsFactory = new HostFactory(hostModule, 0);
        ValueProvider analytics = Providers.cached(analyticsFactory);
        this.analyticsProvider = analytics;
        HostFactory storageFactory = new HostFactory(hostModule, 1);
        this.storageProvider = Providers.cached(storageFactory);

        // A single storeModule supplies the account and the cache through two StoreFactory
        // instances.
        StoreFactory accountFactory = new StoreFactory(storeModule, 0);
        this.accountProvider = Providers.cached(accountFactory);

        // Must follow the account provider, which it consumes together with firstDependency.
        ValueProvider preferences = Providers.cached(new CombinedFactory(firstDependency, this.accountProvider, 4));
        this.preferencesProvider = preferences;

        Providers.cached(new CombinedFactory(firstDependency, preferences, 3));

        StoreFactory cacheFactory = new StoreFactory(storeModule, 1);
        this.cacheProvider = Providers.cached(cacheFactory);

        // secondDependency combined with context yields three sources (worker, ui and clock) that
        // differ only in their trailing argument.
        ContextFactory workerSourceFactory = new ContextFactory(secondDependency, this.contextProvider, 0);
        ValueProvider workerSource = Providers.cached(workerSourceFactory);

        // Kept uncached and stored before the worker and clock factories are built, because both
        // of them take it.
        SwitchingFactory dispatcherFactory = new SwitchingFactory(3, thirdDependency);
        this.dispatcherHolder = dispatcherFactory;
        // The worker draws on three inputs: its source, the context and the shared dispatcher
        // factory.
        this.workerProvider = Providers.cached(new CompositeFactory(workerSource, this.contextProvider, dispatcherFactory, 0));

        ContextFactory uiSourceFactory = new ContextFactory(secondDependency, this.contextProvider, 1);
        ValueProvider uiSource = Providers.cached(uiSourceFactory);
        this.uiProvider = Providers.cached(new CombinedFactory(uiSource, 1));

        NoOpFactory noOpFactory = NoOpFactory.INSTANCE;
        Providers.cached(noOpFactory);

        ContextFactory clockSourceFactory = new ContextFactory(secondDependency, this.contextProvider, 2);
        ValueProvider clockSource = Providers.cached(clockSourceFactory);
        // dispatcherHolder is the same object as dispatcherFactory above, so the clock and the
        // worker share one dispatcher factory.
        this.clockProvider = Providers.cached(new DependentFactory(clockSource, this.dispatcherHolder));

        // The databaseLock backs three LockFactory instances: the logger source here and the two
        // executors below.
        LockFactory loggerSourceFactory = new LockFactory(databaseLock, 0);
        ValueProvider loggerSource = Providers.cached(loggerSourceFactory);
        // The logger pairs applicationModule, which also feeds the context, with the lock-based
        // logger source.
        this.loggerProvider = Providers.cached(new CombinedFactory(applicationModule, loggerSource, 5));

        // Both executors take only the lock, so their position at the end carries no ordering
        // constraint.
        this.ioExecutorProvider = Providers.cached(new LockFactory(databaseLock, 2));
        this.mainExecutorProvider = Providers.cached(new LockFactory(databaseLock, 1));
    }
}
