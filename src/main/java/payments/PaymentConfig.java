package payments;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Optional;

/**
 * The Google Pay request the feed and the modals start a payment with. Amounts travel in cents
 * (the payment's amount times {@link #centsPerUnit}) and are formatted to a price string before
 * the request is built. The card method's gateway and gatewayMerchantId are left empty here: the
 * caller fills them from the payment before launching the request.
 */
public final class PaymentConfig {

    /** Cents in one currency unit: 5 units become 500 before formatting. */
    public static final BigDecimal centsPerUnit = new BigDecimal(100);

    private static final String[] CARD_NETWORKS = {"AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"};
    private static final String[] AUTH_METHODS = {"PAN_ONLY", "CRYPTOGRAM_3DS"};

    private PaymentConfig() {
    }

    /**
     * The full request for a payment of price (a formatted amount such as "12.50"), or an empty
     * Optional when the request can't be built.
     */
    public static Optional<JSONObject> getPaymentDataRequest(String price) {
        try {
            JSONObject parameters = new JSONObject()
                    .put("allowedAuthMethods", new JSONArray(AUTH_METHODS))
                    .put("allowedCardNetworks", new JSONArray(CARD_NETWORKS))
                    .put("billingAddressRequired", true)
                    .put("billingAddressParameters", new JSONObject().put("format", "FULL"));
            JSONObject tokenization = new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", new JSONObject().put("gateway", "").put("gatewayMerchantId", ""));
            JSONObject card = new JSONObject()
                    .put("type", "CARD")
                    .put("parameters", parameters)
                    .put("tokenizationSpecification", tokenization);
            JSONObject transaction = new JSONObject()
                    .put("totalPrice", price)
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", "US")
                    .put("currencyCode", "USD");
            JSONObject request = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(card))
                    .put("transactionInfo", transaction);
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }
}
