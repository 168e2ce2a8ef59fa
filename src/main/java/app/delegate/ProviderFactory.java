/*
 * Builds one of two objects on each get call, chosen by which constructor ran: an IntentConfirmer
 * for variant 0, or an Engine for variant 1. Each constructor stores seven providers in the shared
 * Timer fields. get pulls a value from each one, casts it to the type the target constructor
 * expects, and passes them in. A new instance is constructed on every call.
 */
package app.delegate;

import app.callbacks.CombinedFlowMapper;

import app.paymentsheet.config.ConfigHolder;
import app.paymentsheet.config.ConfigProvider;

import client.ClientState;

import completion.Callback;

import continuation.Continuation2;

import engine.Engine;
import engine.Metrics;
import engine.Settings;

import java.util.Set;

import logging.Logger;

import network.FlagsOwnerFour;
import network.Network;

import providers.Rule;
import providers.Supplier;
import providers.Timer;

import runtime.RuntimeDefaults;

import scheduling.Scheduler;

import setup.Configuration;

import storage.Storage;

import time.Clock;

public final class ProviderFactory implements Rule {
    /**
     * Set to 0 or 1 by the constructor. get sends any value other than 0 down the Engine path.
     */
    public final int variant;
    public final Timer firstDependency;
    public final Timer secondDependency;
    public final Timer thirdDependency;
    public final Timer fourthDependency;
    public final Timer fifthDependency;
    public final Timer sixthDependency;
    public final Timer seventhDependency;

    /**
     * Variant 1 constructor. The slot mapping is not positional: dependencyD goes to
     * fifthDependency and dependencyF to fourthDependency. This matches get, which reads Clock
     * from the fifth slot and the flags from the fourth.
     */
    public ProviderFactory(Timer dependencyA, Supplier dependencyB, Timer dependencyC, Timer dependencyD, Timer dependencyE, Rule dependencyF, Timer dependencyG) {
        this.firstDependency = dependencyA;
        this.secondDependency = dependencyB;
        this.thirdDependency = dependencyC;
        this.fifthDependency = dependencyD;
        this.sixthDependency = dependencyE;
        this.fourthDependency = dependencyF;
        this.seventhDependency = dependencyG;
        this.variant = 1;
    }

    /**
     * Variant 0 constructor, where arguments map to slots in order, first through seventh.
     */
    public ProviderFactory(Timer dependencyA, ConfigHolder dependencyB, Timer dependencyC, ConfigProvider dependencyD, Rule dependencyE, Timer dependencyF, CombinedFlowMapper dependencyG) {
        this.firstDependency = dependencyA;
        this.secondDependency = dependencyB;
        this.thirdDependency = dependencyC;
        this.fourthDependency = dependencyD;
        this.fifthDependency = dependencyE;
        this.sixthDependency = dependencyF;
        this.seventhDependency = dependencyG;
        this.variant = 0;
    }

    @Override // providers.Rule
    public Object get() {
        switch (this.variant) {
            case 0:
                final Scheduler scheduler = (Scheduler) this.firstDependency.get();
                final Configuration configuration = (Configuration) this.secondDependency.get();
                final Continuation2 continuation = (Continuation2) this.thirdDependency.get();
                // The fourth and seventh slots are cast back to ConfigProvider and
                // CombinedFlowMapper before get is called. If they held other types, a
                // ClassCastException would follow.
                final ClientState clientState = (ClientState) ((ConfigProvider) this.fourthDependency).get();
                final Callback callback = (Callback) this.fifthDependency.get();
                final Set set = (Set) this.sixthDependency.get();
                final Logger logger = (Logger) ((CombinedFlowMapper) this.seventhDependency).get();
                // RuntimeDefaults.DEFAULT is passed directly as the third argument rather than
                // taken from a provider.
                return new IntentConfirmer(scheduler, configuration, RuntimeDefaults.DEFAULT, continuation, clientState, callback, set, logger);

            default:
                final Settings settings = (Settings) this.firstDependency.get();
                final Network network = (Network) this.secondDependency.get();
                final Storage storage = (Storage) this.thirdDependency.get();
                final Clock clock = (Clock) this.fifthDependency.get();
                final Scheduler scheduler2 = (Scheduler) this.sixthDependency.get();
                final FlagsOwnerFour flags = (FlagsOwnerFour) this.fourthDependency.get();
                final Metrics metrics = (Metrics) this.seventhDependency.get();
                return new Engine(settings, network, storage, clock, scheduler2, flags, metrics);
        }
    }
}
