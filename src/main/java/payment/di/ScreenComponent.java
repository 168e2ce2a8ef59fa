/*
 * Builds the screen-level object graph in one constructor from settings, app and config modules,
 * the application, the owner and the host, using the same factory classes as PaymentComponent.
 * Inputs are wrapped with M9.e_2.a and many composite providers with M9.c_2.b. Each provider is
 * built from ones created before it, except the delegate, which is created early, handed through
 * DelegateMapper into dataFactory, and passed to M9.b_2.a together with a HostFactory only near
 * the end. Ten factories are collected into a list given to M9.i, whose result reaches HostFactory
 * through ownerScreen. Two ScreenLauncherProvider instances keep a reference back to this
 * component.
 */
package payment.di;

import android.app.Application;

import androidx.lifecycle.Y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.HostFactory;
import host.PropertyProvider;
import host.ScreenHost;

import scrolling.ScrollController;

import requests.CombinedFactory;

import multi.MultiFactory;
import multi.MultiProvider;

import factories.AggregateFactory;
import factories.IndexedFactory;
import factories.SwitchingFactory;

import handlers.TripleFactory;

import flows.FlowProvider;

import screens.ScreenFactory;
import screens.ScreenState;

import navigation.NavigationFactory;

import pages.PageFactory;

import tracking.TrackingFactory;

import config.ConfigHolder;
import config.ConfigModule;
import config.ConfigSource;
import config.ConfigSourceFactory;
import config.ConfigTriple;
import config.LoaderConfig;
import config.PrimaryConfig;
import config.SecondaryConfig;
import config.TertiaryConfig;

import loaders.ResourceLoader;

import presenters.Presenter;

import controllers.PresenterFactory;

import settings.Settings;

import context.AppModule;

import mapping.DelegateMapper;

import composite.CompositeProvider;

import options.OptionsFactory;
import options.OptionsSource;

import data.DataProvider;

import time.Clock;

import providers.PairFactory;
import providers.SingleFactory;
import providers.TaggedFactory;

public final class ScreenComponent {
    /**
     * Initialized at declaration, so it is set before the constructor body runs and before either
     * ScreenLauncherProvider receives this.
     */
    public final ScreenComponent self = this;
    public final M9.e_2 hostProvider;
    public final M9.e_2 applicationProvider;
    public final M9.h_2 sofortType;
    public final M9.h_2 sepaType;
    public final M9.h_2 featureProvider;
    public final M9.h_2 clockProvider;
    public final CombinedFactory pairedProvider;
    public final SwitchingFactory switchProvider2;
    public final PropertyProvider paymentConfiguration;
    public final TaggedFactory configTagProvider;
    public final M9.h_2 bancontactType;
    public final SwitchingFactory switchProvider;
    public final M9.h_2 walletType;
    public final PropertyProvider settingsProvider;
    public final PropertyProvider settingsProperty;
    public final IndexedFactory applicationIndex;
    public final M9.b_2 delegate;
    public final DataProvider dataFactory;
    public final M9.h_2 paymentDataProvider;
    public final CombinedFactory contextPair;
    public final CombinedFactory dataTags;
    public final SwitchingFactory contextSwitch;
    public final TaggedFactory tagProvider;
    public final FlowProvider flowProvider;
    public final TaggedFactory settingsTags;
    public final MultiFactory multiFactory;
    public final M9.h_2 multiProvider;
    public final M9.h_2 cachedDataProvider;
    public final M9.h_2 launcherIndex;
    public final IndexedFactory launcherFactory;
    public final IndexedFactory multiIndex;
    public final M9.h_2 applicationIndexProvider;
    public final SwitchingFactory launcherSwitch;
    public final PropertyProvider mappedProvider;
    public final M9.h_2 scrollTags;
    public final TaggedFactory moduleTags;
    public final IndexedFactory dataIndex;
    public final IndexedFactory indexedProvider;
    public final SwitchingFactory dataSwitch;
    public final M9.h_2 giropayType;
    public final M9.h_2 aggregateProvider;
    public final M9.e_2 ownerProvider;
    public final M9.h_2 launcherHandle;
    public final CombinedFactory combinedTags;
    public final MultiFactory configMultiFactory;
    public final M9.e_2 sourceConfig;
    public final M9.e_2 primaryConfig;
    public final M9.e_2 loaderConfig;
    public final M9.e_2 secondaryConfig;
    public final ScreenFactory screenFactory;
    public final ConfigHolder configHolder;
    public final ScreenLauncherProvider secondLauncher;
    public final SwitchingFactory launcherSwitch2;
    public final NavigationFactory navigationFactory;
    public final PageFactory pageFactory;
    public final SingleFactory singleFactory;
    public final TripleFactory settingsTriple;
    public final TripleFactory settingsTriple2;
    public final TrackingFactory trackingFactory;
    public final M9.h_2 routeConfig;
    public final M9.h_2 ownerStore;
    public final SwitchingFactory routeSwitch;
    public final TaggedFactory settingsTags2;
    public final M9.h_2 compositeProvider;
    public final M9.h_2 multiProvider2;

    /**
     * The paired parameters play different roles: settings feeds only settingsTags, while
     * settings2 feeds settingsProvider and settingsPair; scroll feeds tagProvider, while scroll2
     * feeds featureProvider and scrollTags. Fields are read by simple name, so moving a statement
     * above the assignment it reads fails to compile.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ScreenComponent(ScrollController scroll, Clock clock, ScrollController scroll2, Settings settings, AppModule appModule,
            Settings settings2, ConfigModule configModule, Application application, Y_2 owner, ScreenHost host) {
        hostProvider = M9.e_2.a(host);
        applicationProvider = M9.e_2.a(application);
        // Used by dataFactory, moduleFlow, giropaySwitch and the HostFactory.
        sofortType = M9.c_2.b(PaymentTypeKeys.typeSofort);
        sepaType = M9.c_2.b(PaymentTypeKeys.typeSepa);
        // Built from scroll2 and the typeSepa key, the same inputs PaymentComponent uses for its
        // feature provider.
        featureProvider = M9.c_2.b(new PairFactory(scroll2, sepaType, 0));
        clockProvider = M9.c_2.b(new TaggedFactory(1, clock));
        pairedProvider = new CombinedFactory(featureProvider, clockProvider, 1);
        switchProvider2 = new SwitchingFactory(applicationProvider, clockProvider, featureProvider, 7);
        paymentConfiguration = new PropertyProvider(applicationProvider, 7);
        configTagProvider = new TaggedFactory(16, paymentConfiguration);
        bancontactType = M9.c_2.b(PaymentTypeKeys.typeBancontact);
        // Uses bancontactType as its third input. The same key also goes to flowProvider,
        // multiProvider, OptionsSource, navigationFactory, pageFactory and tagConfig.
        switchProvider = new SwitchingFactory(applicationProvider, configTagProvider, bancontactType, 2);
        walletType = M9.c_2.b(PaymentTypeKeys.typeWallet);
        // Pairs settings2 with the host. It is the base for settingsProperty, the settings indexes
        // 4 to 9, both settings triples, routeConfig and aggregateProvider.
        settingsProvider = new PropertyProvider(settings2, hostProvider, 11);
        settingsProperty = new PropertyProvider(settingsProvider, 9);
        applicationIndex = new IndexedFactory(applicationProvider, 2);
        // Must exist before dataFactory because DelegateMapper takes it now. Its M9.b_2.a call
        // waits until paymentDataProvider and aggregateProvider are built.
        delegate = new M9.b_2();
        DelegateMapper delegateMapper = new DelegateMapper(delegate, 1);
        // A single DataProvider instance that is wrapped twice below; its last argument goes
        // through the delegate mapper.
        dataFactory = new DataProvider(applicationProvider, sofortType, pairedProvider, switchProvider2, switchProvider, walletType,
                settingsProperty, clockProvider, applicationIndex, delegateMapper);
        paymentDataProvider = M9.c_2.b(dataFactory);
        contextPair = new CombinedFactory(applicationProvider, clockProvider, 8);
        dataTags = new CombinedFactory(pairedProvider, switchProvider, 5);
        contextSwitch = new SwitchingFactory(applicationProvider, featureProvider, dataTags, 5);
        tagProvider = new TaggedFactory(4, scroll);
        flowProvider = new FlowProvider(applicationProvider, configTagProvider, tagProvider, clockProvider, bancontactType, switchProvider,
                pairedProvider, featureProvider);
        settingsTags = new TaggedFactory(12, settings);
        PropertyProvider applicationProperty = new PropertyProvider(applicationProvider, 1);
        multiFactory = new MultiFactory(flowProvider, paymentConfiguration, clockProvider, settingsTags, applicationProperty);
        multiProvider = M9.c_2.b(new MultiProvider(flowProvider, paymentConfiguration, featureProvider, dataTags, clockProvider, bancontactType, 0));
        // A second, separate M9.c_2.b result over the same dataFactory. This one goes to
        // AggregateFactory, while paymentDataProvider goes to moduleFlow and the HostFactory.
        cachedDataProvider = M9.c_2.b(dataFactory);
        // Kind 0, so its get() builds a SecondLauncher. Through launcherIndex it backs
        // launcherFactory, moduleFlow, launcherSwitch2 and launcherHandle.
        ScreenLauncherProvider firstLauncher = new ScreenLauncherProvider(this, 0);
        launcherIndex = M9.c_2.b(new IndexedFactory(firstLauncher, 15));
        launcherFactory = new IndexedFactory(launcherIndex, 0);
        multiIndex = new IndexedFactory(multiProvider, 1);
        applicationIndexProvider = M9.c_2.b(new IndexedFactory(applicationProvider, 16));
        // Combines the launcher index, the multiProvider index and the indexed application; its
        // only consumer is aggregateProvider.
        launcherSwitch = new SwitchingFactory(launcherFactory, multiIndex, applicationIndexProvider, 1);
        mappedProvider = new PropertyProvider(paymentConfiguration, 8);
        scrollTags = M9.c_2.b(new TaggedFactory(0, scroll2));
        // Exists only to feed moduleFlow, which is also the only place paymentDataProvider is used
        // before the HostFactory.
        CompositeProvider moduleComposite = new CompositeProvider(appModule, applicationProvider, configTagProvider, mappedProvider, tagProvider,
                flowProvider, clockProvider, featureProvider, scrollTags, dataTags);
        FlowProvider moduleFlow = new FlowProvider(paymentDataProvider, moduleComposite, settingsTags, clockProvider, multiIndex, launcherIndex,
                sofortType, featureProvider);
        // Binds appModule to moduleFlow and goes to aggregateProvider.
        moduleTags = new TaggedFactory(appModule, moduleFlow, 14);
        dataIndex = new IndexedFactory(dataTags, 17);
        indexedProvider = new IndexedFactory(applicationProvider, 26);
        dataSwitch = new SwitchingFactory(dataTags, applicationProvider, clockProvider, 8);
        giropayType = M9.c_2.b(PaymentTypeKeys.typeGiropay);
        // Combines the giropay and sofort keys with settingsProperty, for aggregateProvider only.
        SwitchingFactory giropaySwitch = new SwitchingFactory(giropayType, sofortType, settingsProperty, 0);
        // Seventeen providers, all built above; the result is passed on to the HostFactory.
        aggregateProvider = M9.c_2.b(new AggregateFactory(contextPair, contextSwitch, multiFactory, multiProvider, featureProvider,
                cachedDataProvider, dataTags, clockProvider, launcherSwitch, moduleTags, dataIndex, applicationIndex, indexedProvider, dataSwitch,
                paymentConfiguration, settingsProvider, giropaySwitch));
        // Wrapped here, late, because its only consumers (ownerStore, ownerScreen and the
        // HostFactory) come after this point.
        ownerProvider = M9.e_2.a(owner);
        launcherHandle = M9.c_2.b(new PropertyProvider(launcherIndex, 0));
        // These three indexes differ only in 7, 8 and 9, and together with dataTags and
        // combinedTags they form configMultiFactory.
        IndexedFactory firstConfigIndex = new IndexedFactory(configModule, settingsProvider, 7);
        IndexedFactory secondConfigIndex = new IndexedFactory(configModule, settingsProvider, 8);
        IndexedFactory thirdConfigIndex = new IndexedFactory(configModule, settingsProvider, 9);
        combinedTags = new CombinedFactory(configTagProvider, mappedProvider, 0);
        configMultiFactory = new MultiFactory(firstConfigIndex, secondConfigIndex, thirdConfigIndex, dataTags, combinedTags);
        ConfigSource configSource = new ConfigSource(combinedTags);
        // This and the next four config objects are each wrapped by M9.e_2.a and passed, with
        // configMultiFactory, into screenFactory.
        sourceConfig = M9.e_2.a(new ConfigSourceFactory(configSource));
        M9.h_2 idealType = M9.c_2.b(PaymentTypeKeys.typeIdeal);
        // ConfigTriple is reused with different inputs: the primary one carries idealType, while
        // the secondary and tertiary ones carry dataTags and applicationProvider, each alongside
        // flowProvider and combinedTags.
        ConfigTriple primaryTriple = new ConfigTriple(flowProvider, combinedTags, idealType);
        primaryConfig = M9.e_2.a(new PrimaryConfig(primaryTriple));
        ResourceLoader loader = new ResourceLoader(applicationProvider, flowProvider, combinedTags, applicationIndex);
        loaderConfig = M9.e_2.a(new LoaderConfig(loader));
        ConfigTriple secondaryTriple = new ConfigTriple(dataTags, flowProvider, combinedTags);
        secondaryConfig = M9.e_2.a(new SecondaryConfig(secondaryTriple));
        ConfigTriple tertiaryTriple = new ConfigTriple(applicationProvider, flowProvider, combinedTags);
        M9.e_2 tertiaryConfig = M9.e_2.a(new TertiaryConfig(tertiaryTriple));
        screenFactory = new ScreenFactory(configMultiFactory, sourceConfig, primaryConfig, loaderConfig, secondaryConfig, tertiaryConfig, 1);
        OptionsSource optionsSource = new OptionsSource(sepaType, bancontactType);
        M9.e_2 optionsFactory = M9.e_2.a(new OptionsFactory(optionsSource));
        PairFactory settingsPair = new PairFactory(settings2, hostProvider, 6);
        // Combines screenFactory with the options built from the SEPA and Bancontact keys, plus
        // settingsPair; it becomes the first entry of the list below.
        configHolder = new ConfigHolder(configModule, screenFactory, optionsFactory, settingsPair, paymentConfiguration);
        // Kind 1, so its get() builds a FirstLauncher; it is used by launcherSwitch2 and
        // routeConfig.
        secondLauncher = new ScreenLauncherProvider(this, 1);
        launcherSwitch2 = new SwitchingFactory(applicationIndexProvider, launcherIndex, secondLauncher, 4);
        SwitchingFactory walletSwitch = new SwitchingFactory(pairedProvider, switchProvider, walletType, 6);
        // One ScreenState instance, shared by navigationFactory and pageFactory.
        ScreenState screenState = new ScreenState();
        navigationFactory = new NavigationFactory(dataTags, indexedProvider, clockProvider, walletSwitch, configTagProvider, bancontactType, screenState);
        pageFactory = new PageFactory(0, screenState, dataTags, configTagProvider, bancontactType);
        singleFactory = new SingleFactory(7);
        IndexedFactory settingsIndex6 = new IndexedFactory(settingsProvider, 6);
        settingsTriple = new TripleFactory(settingsProvider, settingsIndex6, dataTags, 2);
        IndexedFactory settingsIndex5 = new IndexedFactory(settingsProvider, 5);
        // Differs from settingsTriple only in the settings index (5 instead of 6) and the trailing
        // int (1 instead of 2).
        settingsTriple2 = new TripleFactory(settingsProvider, settingsIndex5, dataTags, 1);
        Presenter presenter = new Presenter(applicationProvider, contextSwitch, switchProvider, pairedProvider);
        // The presenter reaches the graph only through trackingFactory.
        M9.e_2 presenterFactory = M9.e_2.a(new PresenterFactory(presenter));
        trackingFactory = new TrackingFactory(presenterFactory, applicationIndex);
        CombinedFactory settingsTagPair = new CombinedFactory(settingsProvider, tagProvider, 3);
        CombinedFactory flowTags = new CombinedFactory(flowProvider, dataTags, 4);
        PairFactory routeFactory = new PairFactory(settingsTagPair, flowTags);
        // Same ConfigHolder variant as PaymentComponent's configProvider, but with
        // settingsProvider, the kind-1 launcher and applicationIndexProvider as inputs.
        routeConfig = M9.c_2.b(new ConfigHolder(1, routeFactory, secondLauncher, settingsProvider, applicationIndexProvider));
        ownerStore = M9.c_2.b(new PropertyProvider(ownerProvider, 10));
        routeSwitch = new SwitchingFactory(routeConfig, applicationIndexProvider, ownerStore, 3);
        IndexedFactory settingsIndex4 = new IndexedFactory(settingsProvider, 4);
        settingsTags2 = new TaggedFactory(7, settingsIndex4);
        int emptySize = M9.i.r;
        // Capacity 10 matches the ten factories added next, and their add order is the order of
        // the list given to M9.i.
        List list = new ArrayList<>(10);
        List emptyList = Collections.EMPTY_LIST;
        list.add(configHolder);
        list.add(launcherSwitch2);
        list.add(navigationFactory);
        list.add(pageFactory);
        list.add(singleFactory);
        list.add(settingsTriple);
        list.add(settingsTriple2);
        list.add(trackingFactory);
        list.add(routeSwitch);
        list.add(settingsTags2);
        // Built from the ten-factory list and an empty list, then tagged as setTags and passed
        // into ownerScreen.
        M9.i setFactory = new M9.i(list, emptyList);
        TaggedFactory setTags = new TaggedFactory(5, setFactory);
        IndexedFactory contextIndex = new IndexedFactory(contextPair, 3);
        // Uses a different ScreenFactory constructor from screenFactory; it ties the set factory
        // to the owner and goes to the HostFactory.
        ScreenFactory ownerScreen = new ScreenFactory(setTags, ownerProvider, dataTags, clockProvider, featureProvider, contextIndex);
        ConfigHolder tagConfig = new ConfigHolder(2, tagProvider, applicationProvider, bancontactType, pairedProvider);
        PropertyProvider settingsProperty2 = new PropertyProvider(settingsProvider, 2);
        TripleFactory dataTriple = new TripleFactory(dataTags, combinedTags, settingsProperty2, 7);
        // Nests dataTriple inside a second triple with dataSwitch and dataTags, and is passed to
        // the HostFactory.
        TripleFactory switchTriple = new TripleFactory(dataSwitch, dataTags, dataTriple, 9);
        // Bound last: the host factory depends on the data provider that reads through this delegate.
        M9.b_2.a(delegate, M9.c_2.b(new HostFactory(hostProvider, paymentDataProvider, aggregateProvider, multiProvider, featureProvider,
                clockProvider, ownerProvider, launcherHandle, ownerScreen, tagConfig, dataTags, giropayType, switchTriple, sofortType)));
        // Built after the delegate binding. None of the arguments to this provider,
        // compositeProvider or multiProvider2 is the delegate or built from it.
        M9.h_2 featureClock = M9.c_2.b(new CombinedFactory(featureProvider, clockProvider, 6));
        compositeProvider = M9.c_2.b(new CompositeProvider(applicationProvider, tagProvider, configTagProvider, mappedProvider, flowProvider,
                featureClock, clockProvider, scrollTags, dataTags));
        // Same MultiProvider variant 5 inputs as PaymentComponent's multiProvider2, separate from
        // the variant-0 multiProvider above.
        multiProvider2 = M9.c_2.b(new MultiProvider(pairedProvider, switchProvider, dataTags, clockProvider, featureProvider, walletType, 5));
    }
}
