/*
 * Wires the payment object graph. The constructor turns the host, application, owner, clock,
 * context and scroll inputs into a chain of provider objects, each built from ones created before
 * it, and stores them in final fields. Raw inputs are wrapped by M9.e_2.a, and many composite
 * providers are further wrapped by M9.c_2.b. Two LauncherProvider instances keep a reference back
 * to this component and pass its self to each launcher they build. paymentLauncher(), the only
 * method, reads from the graph, assembling a PaymentLauncher from the feature and clock providers
 * plus the host's entries.
 */
package payment.di;

import android.app.Application;

import androidx.lifecycle.Y_2;

import java.util.LinkedHashSet;

import host.AppHost;
import host.PropertyProvider;

import scrolling.ScrollController;

import requests.CombinedFactory;
import requests.PaymentRequest;

import multi.MultiProvider;

import factories.IndexedFactory;
import factories.SwitchingFactory;

import flows.AppState;
import flows.FlowProvider;

import config.ConfigFactory;
import config.ConfigHolder;

import checkout.PaymentLauncher;

import params.RequestParams;

import providers.PairFactory;
import providers.TaggedFactory;

import sources.ContextProvider;

import composite.CompositeProvider;

import data.DataProvider;

import context.AppContext;

import runtime.ExecutionContext;

import time.Clock;

public final class PaymentComponent {
    public final AppHost host;
    public final Application application;
    /**
     * Refers to this same instance. It is assigned first in the constructor, before any
     * LauncherProvider receives this, so their get() always finds it set.
     */
    public final PaymentComponent self;

    public final M9.h_2 storeProvider;
    public final LauncherProvider launcherProvider;
    public final M9.e_2 hostProvider;
    public final ContextProvider contextProvider;
    public final TaggedFactory tagProvider;
    public final CombinedFactory combinedProvider;
    public final M9.e_2 applicationProvider;
    public final ContextProvider appContextProvider;
    public final PropertyProvider paymentConfiguration;
    public final TaggedFactory configTagProvider;
    public final M9.h_2 clockProvider;
    public final PropertyProvider scopeProvider;
    public final SwitchingFactory switchProvider;
    public final M9.h_2 featureProvider;
    public final CombinedFactory pairedProvider;
    public final FlowProvider flowProvider;
    public final CombinedFactory dataTags;
    public final PairFactory routeProvider;
    public final M9.h_2 configProvider;
    public final M9.h_2 contextHolder;
    public final SwitchingFactory switchProvider2;

    public final M9.h_2 walletType;
    public final M9.h_2 paymentDataProvider;
    public final M9.h_2 multiProvider;
    public final M9.h_2 launcherHandle;
    public final PropertyProvider mappedProvider;
    public final CombinedFactory combinedTags;
    public final PropertyProvider lazyProvider;
    public final M9.h_2 multiProvider2;
    public final M9.h_2 combinedProvider3;
    public final M9.h_2 compositeProvider;
    public final IndexedFactory indexedProvider;

    /**
     * Statements run in dependency order: fields are read by simple name, so moving a line above
     * the assignment of a field it reads fails to compile as a read of an unassigned blank final.
     * scroll feeds tagProvider, while scroll2 feeds featureProvider and scrollTags.
     */
    @SuppressWarnings("rawtypes")
    public PaymentComponent(ScrollController scroll, AppContext appContext, Clock clock, ScrollController scroll2, Application application, Y_2 owner, AppHost host) {
        this.self=this;
        this.host = host;
        this.application = application;

        // The owner wrapper is used only by storeProvider.
        M9.e_2 ownerInstance = M9.e_2.a(owner);
        this.storeProvider = (M9.c_2.b(new PropertyProvider(ownerInstance , 10)));

        // Kind 0, so its get() builds a FirstLauncher; this instance is handed to configProvider
        // below.
        this.launcherProvider = (new LauncherProvider(this, 0));
        this.hostProvider = M9.e_2.a(host);
        this.contextProvider = (new ContextProvider(appContext, hostProvider, 16));
        this.tagProvider = (new TaggedFactory(4, scroll));
        this.combinedProvider = (new CombinedFactory(contextProvider , tagProvider , 3));
        this.applicationProvider = M9.e_2.a(application);
        // Differs from contextProvider in the second source: this one pairs appContext with the
        // application, the other pairs it with the host.
        this.appContextProvider = (new ContextProvider(appContext , applicationProvider , 17));
        // Reused by configTagProvider, multiProvider and mappedProvider, and by the ConfigFactory
        // that each paymentLauncher() call creates.
        this.paymentConfiguration = (new PropertyProvider(appContextProvider , 7));
        this.configTagProvider = (new TaggedFactory(16, paymentConfiguration));
        this.clockProvider = (M9.c_2.b(new TaggedFactory(1, clock)));
        this.scopeProvider = (new PropertyProvider(appContext, hostProvider , 6));

        this.switchProvider = (new SwitchingFactory(appContextProvider , configTagProvider , scopeProvider , 2));
        M9.h_2 sepaType = M9.c_2.b(PaymentTypeKeys.typeSepa);
        // Keyed by the typeSepa constant; paymentLauncher() reads this provider and casts the
        // result to RequestParams.
        this.featureProvider = (M9.c_2.b(new PairFactory(scroll2, sepaType, 0)));
        this.pairedProvider = (new CombinedFactory(featureProvider , clockProvider , 1));
        // Takes eight providers, all assigned above, so it must stay after switchProvider and
        // pairedProvider.
        this.flowProvider = (new FlowProvider(appContextProvider , configTagProvider , tagProvider , clockProvider , scopeProvider , switchProvider , pairedProvider , featureProvider));

        this.dataTags = (new CombinedFactory(pairedProvider , switchProvider , 5));
        CombinedFactory flowTags = new CombinedFactory(flowProvider, dataTags, 4);
        // Joins the context-and-scroll pair from combinedProvider with flowTags, which is the flow
        // provider paired with dataTags.
        this.routeProvider = (new PairFactory(combinedProvider , flowTags));

        M9.h_2 indexed = M9.c_2.b(new IndexedFactory(appContextProvider , 16));
        // Receives the kind-0 launcherProvider and an indexed view of appContextProvider, both
        // built earlier.
        this.configProvider = M9.c_2.b(new ConfigHolder(1, routeProvider , launcherProvider , contextProvider , indexed));

        this.contextHolder = M9.c_2.b(new TaggedFactory(15, appContext));
        this.switchProvider2 = new SwitchingFactory(appContextProvider, clockProvider, featureProvider, 7);
        this.walletType = M9.c_2.b(PaymentTypeKeys.typeWallet);
        PropertyProvider contextProperty = new PropertyProvider(contextProvider, 9);
        IndexedFactory appContextIndex = new IndexedFactory(appContextProvider, 2);
        PropertyProvider hostScope = new PropertyProvider(appContext, hostProvider, 5);
        // Ten inputs, including walletType and a host-scoped property that is built only for this
        // call.
        this.paymentDataProvider = M9.c_2.b(new DataProvider(appContextProvider, contextHolder, pairedProvider, switchProvider2,
                switchProvider, walletType, contextProperty, clockProvider, appContextIndex, hostScope));
        this.multiProvider = M9.c_2.b(new MultiProvider(flowProvider, paymentConfiguration, featureProvider, dataTags, clockProvider, scopeProvider, 0));
        // Kind 1, so its get() builds a SecondLauncher; it is reached only through launcherIndex
        // and then launcherHandle.
        LauncherProvider secondLauncher = new LauncherProvider(this, 1);
        M9.h_2 launcherIndex = M9.c_2.b(new IndexedFactory(secondLauncher, 15));
        this.launcherHandle = M9.c_2.b(new PropertyProvider(launcherIndex, 0));
        this.mappedProvider = new PropertyProvider(paymentConfiguration, 8);
        this.combinedTags = new CombinedFactory(configTagProvider, mappedProvider, 0);
        this.lazyProvider = new PropertyProvider(contextProvider, 2);
        this.multiProvider2 = M9.c_2.b(new MultiProvider(pairedProvider, switchProvider, dataTags, clockProvider, featureProvider, walletType, 5));
        // Takes the same feature and clock providers as pairedProvider but with 6 instead of 1,
        // and is wrapped separately.
        this.combinedProvider3 = M9.c_2.b(new CombinedFactory(featureProvider, clockProvider, 6));
        M9.h_2 scrollTags = M9.c_2.b(new TaggedFactory(0, scroll2));
        this.compositeProvider = M9.c_2.b(new CompositeProvider(applicationProvider, tagProvider, configTagProvider, mappedProvider,
                flowProvider, combinedProvider3, clockProvider, scrollTags, dataTags));
        this.indexedProvider = new IndexedFactory(applicationProvider, 26);
    }

    /**
     * Builds a new PaymentLauncher on every call and stores nothing, so two calls return distinct
     * launchers, each with its own request, ConfigFactory and AppState.
     */
    @SuppressWarnings("rawtypes")
    public final PaymentLauncher paymentLauncher() {
        // Both casts throw ClassCastException if the providers return objects of another type.
        RequestParams params = (RequestParams) featureProvider.get();
        ExecutionContext executionContext = (ExecutionContext) clockProvider.get();
        PaymentRequest request = new PaymentRequest(params, executionContext);
        ConfigFactory configFactory = new ConfigFactory(paymentConfiguration, 3);
        // Read from the host at call time, so each launcher gets whatever set the host's entries
        // field holds at that moment.
        LinkedHashSet entries = host.entries;
        AppState state = new AppState(application, configFactory, entries);
        return new PaymentLauncher(request, state);
    }
}
