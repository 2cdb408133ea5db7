/*
 * Answers every call synchronously, running the listener on the calling thread before the method
 * returns, and each result it gives is OK. Tests fill purchases under keys such as
 * BillingClient.ProductType.SUBS and fill products; the query methods hand these back.
 * launchBillingFlow records its params in launched. Many methods the tests don't use return OK or
 * do nothing and leave their listeners uncalled.
 */
package com.android.billingclient.api;

import android.app.Activity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Play Store that answers from the purchases and product details a test gives it. It sits in the
 * billing library's package to build ProductDetails from JSON.
 */
public class FakeStore extends BillingClient {
    /**
     * Looked up once per purchase query; a key with no list gives an empty list, not null.
     */
    public final Map<String, List<Purchase>> purchases = new HashMap<>();
    /**
     * Returned in full for every product details query, whatever ids it names.
     */
    public final List<ProductDetails> products = new ArrayList<>();
    /**
     * Grows by one per launchBillingFlow call, so a test can see what was launched.
     */
    public final List<BillingFlowParams> launched = new ArrayList<>();

    /**
     * Builds a new OK result for each call.
     */
    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    /**
     * If the constructor rejects the JSON, its exception passes straight to the test.
     */
    public static ProductDetails details(String json) throws Exception {
        return new ProductDetails(json);
    }

    /**
     * Setup finishes at once, so a client waiting to connect goes on immediately.
     */
    @Override public void startConnection(BillingClientStateListener listener) { listener.onBillingSetupFinished(ok()); }
    @Override public boolean isReady() { return true; }
    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // params.zza() selects the list; a key with nothing stored yields a new empty list.
        List<Purchase> list = purchases.get(params.zza());
        listener.onQueryPurchasesResponse(ok(), list == null ? new ArrayList<>() : list);
    }
    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // The same list each time, so details for every product added come back.
        listener.onProductDetailsResponse(ok(), products);
    }
    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) { listener.onAcknowledgePurchaseResponse(ok()); }
    /**
     * Records the flow and reports OK without showing anything.
     */
    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { launched.add(params); return ok(); }
    @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
    @Override public BillingResult isFeatureSupported(String feature) { return ok(); }
    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return ok(); }
    @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return ok(); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return ok(); }
    /**
     * These and the methods below return nothing and never call their listeners.
     */
    @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { }
    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { }
    @Override public void endConnection() { }
    @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { }
    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { }
    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { }
    @Override public void queryPurchaseHistoryAsync(String s, PurchaseHistoryResponseListener l) { }
    @Override public void queryPurchasesAsync(String s, PurchasesResponseListener l) { }
    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { }
}
