package app.paymentsheet.config;

import alarm.AlarmScheduler;
import app.challenge.WorkController;
import app.code.Repository;
import app.code.RepositoryProvider;
import app.code.Store;
import app.scroll.ScrollHandler;
import billing.BillingManager;
import cache.CacheStore;
import client.ApiClient;
import core.AppConfig;
import core.StringProvider;
import inject.InstanceProvider;
import parsing.PaymentMethodCodeParser;
import providers.BillingManagerProvider;
import scheduler.TaskScheduler;
import session.SessionManager;
import settings.SettingsStore;
import time.TimeSource;

/**
 * Builds a new ElementsSessionLoader on every get; nothing is cached, so each call yields a
 * separate loader.
 */
public final class AppControllerProvider implements M9.d_2 {
    public final M9.h_2 configProvider;
    public final M9.h_2 sessionProvider;
    public final M9.h_2 repositoryProvider;
    public final M9.h_2 storeProvider;
    public final M9.h_2 clientProvider;
    public final M9.h_2 cacheProvider;
    public final M9.h_2 settingsProvider;
    public final M9.h_2 tunnelProvider;
    public final M9.h_2 eventProvider;
    public final M9.h_2 billingProvider;
    public final M9.h_2 workProvider;
    public final M9.h_2 schedulerProvider;
    public final M9.h_2 alarmProvider;
    public final M9.h_2 timeProvider;
    public final M9.h_2 adsProvider;
    public final M9.h_2 localeProvider;
    public final DependencyProvider loggerProvider;

    /**
     * The concrete provider types are stored as M9.h_2 because get only calls get on them.
     */
    public AppControllerProvider(
            InstanceProvider configProvider, DependencyProvider sessionProvider, RepositoryProvider repositoryProvider,
            M9.h_2 storeProvider, M9.h_2 clientProvider, M9.h_2 cacheProvider,
            InstanceProvider settingsProvider, M9.h_2 tunnelProvider, DependencyProvider eventProvider,
            BillingManagerProvider billingProvider, ServiceProvider workProvider, ServiceProvider schedulerProvider,
            ServiceProvider alarmProvider, DependencyProvider timeProvider, StringProvider adsProvider, StringProvider localeProvider,
            DependencyProvider loggerProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.tunnelProvider = tunnelProvider;
        this.eventProvider = eventProvider;
        this.billingProvider = billingProvider;
        this.workProvider = workProvider;
        this.schedulerProvider = schedulerProvider;
        this.alarmProvider = alarmProvider;
        this.timeProvider = timeProvider;
        this.adsProvider = adsProvider;
        this.localeProvider = localeProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the loader constructor. A provider that yields another type
        // fails with a ClassCastException here, at get time. adsProvider is passed as the provider
        // itself, while localeProvider is resolved to a String. The ScrollHandler and
        // PaymentMethodCodeParser instances are created here, not injected, so no two loaders
        // share one.
        return new ElementsSessionLoader(
                (AppConfig) configProvider.get(),
                (SessionManager) sessionProvider.get(),
                (Repository) repositoryProvider.get(),
                (Store) storeProvider.get(),
                new ScrollHandler(0),
                (ApiClient) clientProvider.get(),
                (CacheStore) cacheProvider.get(),
                (SettingsStore) settingsProvider.get(),
                (za.h_2) tunnelProvider.get(),
                (EventDispatcher) eventProvider.get(),
                (BillingManager) billingProvider.get(),
                (WorkController) workProvider.get(),
                (TaskScheduler) schedulerProvider.get(),
                (AlarmScheduler) alarmProvider.get(),
                (TimeSource) timeProvider.get(),
                adsProvider,
                (String) localeProvider.get(),
                (a4.i) loggerProvider.get(),
                new PaymentMethodCodeParser(12),
                new ScrollHandler(4));
    }
}
