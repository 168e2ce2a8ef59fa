/*
 * Turns a JSON response object into one of two result models, chosen by the kind fixed at
 * construction: kind 0 yields a PaymentSheetState and every other kind yields a ResultState. The
 * constructor builds one JsonCodec per instance, with a different setup for kind 1. parse reuses
 * that codec to decode the nested JSON strings carried in the consent_ui and link_auth_intent
 * fields. Both branches share the session parsing done by AppState.parseSession.
 */
package payment.session;

import base.ParsedModel;

import parcel.creators.ResultDetails;
import parcel.creators.CustomerInfo;
import parcel.creators.ShippingDetails;
import parcel.creators.ElementsSession;
import parcel.creators.PaymentSheetState;
import parcel.creators.ResultState;

import jsonconfig.JsonSetup;
import jsonconfig.JsonCodec;

import checks.NullChecks;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConsumerJsonParser implements core.ModelParser {
    public final JsonCodec json;
    public final int kind;

    public ConsumerJsonParser(int kind) {
        this.kind = kind;
        // Only kind 1 gets the other setup; kind 0 and every other value fall through to the
        // default one.
        switch (kind) {
            case 1:
                // Create Json instance
                json = jsonfactory.JsonFactory.create(new JsonSetup(3));
                break;
            default:
                // Create Json instance
                json = jsonfactory.JsonFactory.create(new JsonSetup(2));
                break;
        }
    }

    @Override
    public final ParsedModel parse(JSONObject json) throws JSONException {
        ShippingDetails shippingDetails = null;

        switch (kind) {
            case 0:
                // True only when the key is present and its value reads as true, so a missing key
                // gives false rather than an exception.
                boolean exists = json.has("exists") && json.optBoolean("exists", false);

                ElementsSession session = AppState.parseSession(json);
                String errorMessage = jsonutil.JsonValues.stringOrNull("error_message", json);
                String publishableKey = jsonutil.JsonValues.stringOrNull("publishable_key", json);

                JSONObject paymentDetails = json.optJSONObject("displayable_payment_details");
                // Customer info is null when the nested object is absent. Inside it, a missing
                // string field becomes null, and the saved count is null only when its key is
                // missing, so a present but non-numeric count becomes 0 through optLong.
                CustomerInfo customerInfo = paymentDetails != null ? new CustomerInfo(
                        jsonutil.JsonValues.stringOrNull("default_card_brand", paymentDetails),
                        jsonutil.JsonValues.stringOrNull("default_payment_type", paymentDetails),
                        jsonutil.JsonValues.stringOrNull("last_4", paymentDetails),
                        !paymentDetails.has("number_of_saved_payment_details") ? null
                                : Long.valueOf(paymentDetails.optLong("number_of_saved_payment_details"))
                ) : null;

                String consentUi = jsonutil.JsonValues.stringOrNull("consent_ui", json);
                // consent_ui carries JSON as a string, so it is decoded a second time with the
                // codec; without it the shipping details stay null.
                if (consentUi != null) {
                    JsonCodec codec = this.json;
                    codec.getClass();
                    shippingDetails = (ShippingDetails) codec.decode((decoding.DecodeStrategy) ShippingDetails.Companion.serializer(), consentUi);
                }

                return new PaymentSheetState(exists, session, errorMessage, publishableKey, customerInfo, shippingDetails, jsonutil.JsonValues.stringOrNull("suggested_email", json));

            default:
                ElementsSession consumerSession = AppState.parseSession(json);
                // Unlike the kind 0 branch, a session is required here, and a null from
                // parseSession fails this check.
                NullChecks.checkNotNull(consumerSession);

                ResultDetails resultDetails;
                String authIntent = jsonutil.JsonValues.stringOrNull("link_auth_intent", json);

                // The auth intent is likewise nested JSON text, and a missing field leaves the
                // details null instead of failing.
                if (authIntent != null) {
                    JsonCodec codec = this.json;
                    codec.getClass();
                    resultDetails = (ResultDetails) codec.decode((decoding.DecodeStrategy) ResultDetails.Companion.serializer(), authIntent);
                } else {
                    resultDetails = null;
                }
                return new ResultState(consumerSession, resultDetails);
        }
    }
}
