/*
 * Holds the HttpExchange given to the constructor in the public final source field, which is set
 * once and never reassigned.
 */
package app.payments;

import androidx.lifecycle.b0_2;

import f0.LazyFactory;

import j$.util.concurrent.ConcurrentHashMap;

public final class ConfigurationHolder {
    public final HttpExchange source;

    public ConfigurationHolder(HttpExchange httpExchange) {
        this.source = httpExchange;
        new ConcurrentHashMap(32);
        LazyFactory.lazy(new b0_2(9, this));
    }
}
