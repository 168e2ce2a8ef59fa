/*
 * Adds a Settings accessor to HttpExchange, so any implementer can also be passed wherever an
 * HttpExchange is accepted.
 */
package app.payments;

public interface PaymentCallbacks extends HttpExchange {
    Settings getSettings();
}
