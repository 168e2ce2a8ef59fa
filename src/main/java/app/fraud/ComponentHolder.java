/*
 * Keeps the dependencies passed to its constructor in public final fields, plus a mutable
 * fraudData slot.
 */
package app.fraud;

import A.x_2;

import F6.t_2;

import app.payments.ui.l;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentHolder {
    public final l config;
    public final x_2 settings;
    public final t_2 client;
    public final j8.f_2 repository;
    public final za.h_2 workContext;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public FraudDetectionData fraudData;

    public ComponentHolder(l animatablePair, x_2 scope, t_2 apiClient, j8.f_2 repository, za.h_2 workContext, V2.g_2 componentSource) {
        // Only workContext is checked for null; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter(workContext, "workContext");
        this.config = animatablePair;
        this.settings = scope;
        this.client = apiClient;
        this.repository = repository;
        this.workContext = workContext;
    }
}
