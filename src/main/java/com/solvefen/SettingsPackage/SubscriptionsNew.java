/*
 * Runs a subscription screen on the Play Billing library: onCreate lays out the views, connects a
 * billing client and shows either the buy button or the days left from the stored subscription
 * state. Once the client connects, it queries the annual product's details to label the buy
 * button, and it queries current purchases to fill purchaseList, purchasedSku and
 * canDoAnotherPurchase. Tapping buy launches the billing flow. Finished purchases come back
 * through onPurchasesUpdated, are acknowledged, and are then reported to the backend through
 * APIHandler, whose reply updates the tokens kept in MyApplication. The restore button sends each
 * known purchase to a restore endpoint, and dialogs and a loader overlay cover every wait.
 */
package com.solvefen.SettingsPackage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.SubscriptionType;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.MapView.MapActivity;
import com.solvefen.Models.RestoreModel;
import com.solvefen.Models.SubscriptionSuccesfulModel;
import com.solvefen.Networking.APIHandler;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.firebase.crashlytics.internal.model.ImmutableList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, purchase-update and connection listener, so the client built in
 * onCreate reports setup, disconnects and purchase results straight to the methods below.
 */
public class SubscriptionsNew extends AppCompatActivity implements  View.OnClickListener , PurchasesUpdatedListener, BillingClientStateListener {
    private TextView features, subscriptionDays;
    private ImageView back;
    private TextView back_text;
    private Button restorePurchase;
    private Button buySub;
    private RelativeLayout loaderView;
    PreferenceManager preferenceManager;
    MyApplication globals;
    private BillingClient mBillingClient;
    private TextView subscribed;
    /**
     * Holds the SkuDetails returned for ANNUAL_APP_ID. purchaseApp indexes into it, so buying does
     * nothing until the details query in onBillingSetupFinished has filled it.
     */
    List<SkuDetails> list = new ArrayList<SkuDetails>();
    List skuList = new ArrayList();
    /**
     * Each query or update callback replaces this list whole; the restore button posts every entry
     * it holds.
     */
    List<Purchase> purchaseList = new ArrayList<>();
    /**
     * The only product id this screen queries and sells.
     */
    public static String ANNUAL_APP_ID = "annual.driveweatherapp1";
    /**
     * Cleared once the first known purchase is auto-renewing. After that, purchaseApp launches the
     * flow only when the product matches purchasedSku.
     */
    boolean canDoAnotherPurchase = true;
    /**
     * Stays empty until an auto-renewing purchase is seen, so until then only canDoAnotherPurchase
     * decides in purchaseApp.
     */
    String purchasedSku = "";
    /**
     * Prefix joined to the day count wherever subscriptionDays is set.
     */
    String alreadySub = "Already have a subscription?";
    /**
     * A second client built only by startConnectionForBilling, kept apart from mBillingClient.
     */
    private BillingClient billingClient;
    /**
     * Read by makePurchase, together with offerIdToken, to build the product-details form of the
     * billing flow.
     */
    private ProductDetails productDetails;
    private String skuDetailsToken;
    private String offerIdToken;

    /**
     * Set by the purchase history callback in startConnectionForBilling: expired, valid or never
     * subscribed.
     */
    private SubscriptionType subscriptionType;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions_new);
        globals = (MyApplication) getApplication();
        preferenceManager = PreferenceManager.getInstance(this);
        // Views must exist before billing starts, because the billing callbacks and setup() write
        // to buySub, subscriptionDays and the loader.
        initViews();
        // Purchase results from this client come back to onPurchasesUpdated. The builder needs
        // enablePendingPurchases before build().
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is asynchronous, so onBillingSetupFinished runs later and the product
        // queries start from there.
        mBillingClient.startConnection(this);
        // Runs at once, without waiting for billing, so the layout reflects stored or
        // server-fetched subscription data.
        setup();
    }

    /**
     * Builds its own client with an inline purchase listener and, once connected, classifies the
     * subscription history into subscriptionType. The loader shown here is hidden on setup
     * failure, on disconnect or by the loader's timeout.
     */
    private void startConnectionForBilling() {
        loaderVisible(true);
        // Handles results the same way as onPurchasesUpdated but does not record purchasedSku.
        // handlePurchase acknowledges through mBillingClient, so that client must also be
        // connected.
        purchasesUpdatedListener = (billingResult, purchases) -> {
            int responseCode = billingResult.getResponseCode();

            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                purchaseList = purchases;
                // Only the first purchase is checked. If it is auto-renewing, further purchases of
                // other products are blocked.
                if (purchaseList.size() > 0 && purchaseList.get(0).isAutoRenewing()){
                    canDoAnotherPurchase = false;
                }
                // The overlay stays up until the server reply in hitPurchaseServer hides it, or
                // until the three-minute timeout in loaderVisible.
                loaderVisible(true);

                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }

            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A cancelled flow is only logged, with no dialog.
                LogsAndToasts.showLogD("responseCode", "" + responseCode);
                // Handle an error caused by a user canceling the purchase flow.
            } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                // Of all the error codes, only this one shows a dialog; the others are just
                // logged.
                showAlertMessage("Alert", "Network connection is down");
                LogsAndToasts.showLogD("responseCode", "" + responseCode);
            } else if (responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                LogsAndToasts.showLogD("responseCode", "" + responseCode);
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                LogsAndToasts.showLogD("responseCode", "" + responseCode);
            }
        };
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query purchases here.
                    billingClient.queryPurchaseHistoryAsync(
                            QueryPurchaseHistoryParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                            new PurchaseHistoryResponseListener() {
                                @Override
                                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchasesHistoryList) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        // Each record overwrites subscriptionType, so the last
                                        // record in the list sets the final value. An expired
                                        // verdict also calls saveFreeToken for that record.
                                        if (purchasesHistoryList != null && !purchasesHistoryList.isEmpty()){
                                            for (int i = 0; i < purchasesHistoryList.size(); i++) {
                                                PurchaseHistoryRecord billingRe = purchasesHistoryList.get(i);
                                                long nowMill = globals.getNowMill();
                                                if (billingRe.getPurchaseTime() < nowMill) {
                                                    // the purchase has expired
                                                    subscriptionType = SubscriptionType.Expired;
                                                    LogsAndToasts.showLogE("subscription", "expired");
                                                    globals.saveFreeToken();
                                                } else {
                                                    // the purchase is still valid
                                                    subscriptionType = SubscriptionType.ValidSubscription;
                                                    LogsAndToasts.showLogE("subscription", "still valid");
                                                }
                                            }
                                        } else {
                                            // A null or empty history counts as never subscribed.
                                            subscriptionType = SubscriptionType.NeverSubscribed;
                                        }
                                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
                                        subscriptionType = SubscriptionType.NeverSubscribed;
                                    }
                                }
                            }
                    );
                } else {
                    // The billing service is not ready. You can try again later.
                    loaderVisible(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The overlay is hidden on the UI thread before reconnecting.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loaderVisible(false);
                    }
                });
                // Reconnects with this same listener, so a successful setup runs the history query
                // again.
                billingClient.startConnection(this);
            }
        });
    }



    private void initViews() {
        back = findViewById(R.id.back);
        back_text = findViewById(R.id.back_text);
        features = findViewById(R.id.features);
        subscriptionDays = findViewById(R.id.subscriptionDays);
        buySub = findViewById(R.id.buySub);
        restorePurchase = findViewById(R.id.restorePurchase);
        subscribed = findViewById(R.id.subscribed);
        loaderView = findViewById(R.id.loaderView);


        subscriptionDays.setOnClickListener(this);
        back.setOnClickListener(this);
        back_text.setOnClickListener(this);
        restorePurchase.setOnClickListener(this);
        buySub.setOnClickListener(this);

        // One rounded font from the app's assets is applied to every text view on the screen.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Arial_Rounded_MT.ttf");

        features.setTypeface(tf);
        subscriptionDays.setTypeface(tf);
        buySub.setTypeface(tf);
        restorePurchase.setTypeface(tf);
        subscribed.setTypeface(tf);

        // UK or GB device countries get the UK wording; every other country gets the US wording.
        // getDeviceCountry must not return null here.
        if (globals.getDeviceCountry().equalsIgnoreCase("uk") || globals.getDeviceCountry().equalsIgnoreCase("gb")) {
            features.setText(getString(R.string.free_version_message_uk));
            buySub.setText(getString(R.string.subscription_text_uk));

        } else {
            features.setText(getString(R.string.free_version_message));
            buySub.setText(getString(R.string.subscription_text_us));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buySub:
                // Always position 0, since only ANNUAL_APP_ID is queried into list.
                purchaseApp(0);
                break;
            case R.id.restorePurchase:
                // With no known purchases the user sees an error. Otherwise each purchase is
                // posted on its own, so several purchases can produce several dialogs.
                if (purchaseList.size() == 0) {
                    errorMessage("Error", "You don't have any subscriptions to restore", false);
                } else {
                    for (Purchase purchase : purchaseList) {
                        postRestore(purchase);
                    }
                }
                break;
            case R.id.back:
            case R.id.back_text:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Three queries start in parallel and their callbacks can arrive in any order. A non-OK
        // setup result starts nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // getting list of skuDetails
            skuList = new ArrayList();
            skuList.add(ANNUAL_APP_ID);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // Logs -1 when the library returns a null list, which tells it apart
                            // from an empty one.
                            LogsAndToasts.showLogD("BillingClient_querySkuDetailsAsync", String.format("List size is %d", skuDetailsList != null ? skuDetailsList.size() : -1));
                            int responseCode = billingResult.getResponseCode();
                            // The loader is hidden whatever the result, before the list is
                            // checked.
                            loaderVisible(false);

                            if (responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                list = skuDetailsList;
                                // An empty list keeps the default wording set in initViews.
                                if (list.isEmpty()) {
                                    return;
                                }
                                // The button shows the store title and the localised price on two
                                // lines, so a product priced at 9.99 shows its title, a line
                                // break, then that price.
                                final String text = list.get(0).getTitle() + "\n" + list.get(0).getPrice();
                                // The label update is posted to the UI thread before touching the
                                // button.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        buySub.setText(text);
                                    }
                                });
                            }
                        }
                    });
            mBillingClient.queryPurchasesAsync(
                    BillingClient.SkuType.SUBS,
                    new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            // The list is replaced even when the query failed. The failure is not
                            // checked here, only logged below.
                            purchaseList = list;
                            LogsAndToasts.showLogD("BillingClient_queryPurchasesAsync", String.format("List size is %d", list != null ? list.size() : -1));
                            if (purchaseList != null && !purchaseList.isEmpty()){
                                if (purchaseList.size() > 0 && purchaseList.get(0).isAutoRenewing()){
                                    // Records the first product id of the first purchase, so
                                    // purchaseApp can still relaunch the flow for that same
                                    // product.
                                    purchasedSku = purchaseList.get(0).getSkus().get(0);
                                    canDoAnotherPurchase = false;
                                }
                            }

                        }
                    }
            );
            // The history result is only logged; subscription state is not taken from it here.
            mBillingClient.queryPurchaseHistoryAsync(
                    BillingClient.SkuType.SUBS,
                    new PurchaseHistoryResponseListener() {
                        @Override
                        public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                            LogsAndToasts.showLogD("BillingClient_queryPurchaseHistoryAsync", String.format("List size is %d", list != null ? list.size() : -1));
                            int responseCode = billingResult.getResponseCode();
                        }
                    }
            );
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Hides the loader and reconnects. The next successful setup runs all three queries again
        // and refills list and purchaseList.
        loaderVisible(false);
        mBillingClient.startConnection(this);
    }


    /**
     * pos indexes into list. Nothing happens, and no message appears, while list is null or empty.
     */
    public void purchaseApp(int pos) {
        try {
            if (purchasedSku != null && list != null && !list.isEmpty()) {
                // The flow launches when the product equals purchasedSku or no auto-renewing
                // purchase is known. With one product and an auto-renewing purchase of it,
                // purchasedSku equals its id, so the flow still launches.
                if (purchasedSku.equalsIgnoreCase(list.get(pos).getSku()) || canDoAnotherPurchase) {
                    String sku = list.get(pos).getSku();
                    BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(pos)).build();
                    // The returned code only reports whether the flow started; the purchase
                    // outcome reaches onPurchasesUpdated.
                    BillingResult responseCode = mBillingClient.launchBillingFlow(this, purchaseParams);
                    LogsAndToasts.showLogD("responseCode", "" + responseCode.getResponseCode());
                } else {
                    showAlertMessage("Alert", "You are already subscribed to a package");
                }
            }
        } catch (Exception e) {
            // Any exception, such as a bad pos, is logged and the screen carries on.
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        // A null purchase list with OK is ignored. Every purchase in a non-null list goes through
        // handlePurchase.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseList = purchases;
            // As in the purchases query, only the first purchase sets purchasedSku and the
            // purchase lock.
            if (purchaseList.size() > 0 && purchaseList.get(0).isAutoRenewing()){
                purchasedSku = purchaseList.get(0).getSkus().get(0);
                canDoAnotherPurchase = false;
            }
            loaderVisible(true);

            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            LogsAndToasts.showLogD("responseCode", "" + responseCode);
            // Handle an error caused by a user canceling the purchase flow.
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            // Of all the error codes, only this one shows a dialog; the other listed codes are
            // just logged and unlisted codes are ignored.
            showAlertMessage("Alert", "Network connection is down");
            LogsAndToasts.showLogD("responseCode", "" + responseCode);
        } else if (responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            LogsAndToasts.showLogD("responseCode", "" + responseCode);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            LogsAndToasts.showLogD("responseCode", "" + responseCode);
        }
    }

    void handlePurchase(Purchase purchase) {
        // getTimeInMillis is epoch time, so the UTC zone does not change it. It is simply the
        // current instant in milliseconds.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        long millis = c.getTimeInMillis();
        // Whole days since purchase, using integer division by 86,400,000 ms, which fits in an
        // int. A purchase made 400 days ago gives 400 and counts as expired; exactly 365 days
        // still counts as active.
        int days = (int) ((millis - purchase.getPurchaseTime()) / (1000 * 60 * 60 * 24));
        if (days > 365) {
            globals.setExpired(true);
            globals.setInAppEnabled(false);
        } else {
            globals.setExpired(false);
            globals.setInAppEnabled(true);
        }

        int purchaseSate = purchase.getPurchaseState();
        // Pending purchases are skipped. Already acknowledged purchases are not reported again, so
        // only a fresh purchase reaches the server.
        if (purchaseSate == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                // The server is told only after Google Play confirms the acknowledgement. A failed
                // acknowledgement leaves the loader up until its timeout.
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        hitPurchaseServer(purchase);
                    }
                });
            }
        }
    }

    private void setup() {
        // A result of 0 draws from stored data straight away. Any other value fetches subscription
        // info from the server first, and that fetch always ends in setData.
        if (globals.checkSubscrptionAccess() == 0) {
            setData();
        } else {
            getSubscriptionInfo();
        }
    }

    private void errorDialog(final String header, final String message) {
        // The no-argument Handler binds to the calling thread's Looper, so the caller must be on a
        // thread that has one. The dialog appears 500 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final DialogManager dialogManager = new DialogManager(SubscriptionsNew.this);
                // Only Ok dismisses this dialog; the other button does nothing.
                dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {

                    @Override
                    public void yesButtonListener() {
                        dialogManager.dismissDialog();
                    }

                    @Override
                    public void noButtonListener() {

                    }
                });
                dialogManager.showAlertDialog(header, message, "", "Ok", 1, SubscriptionsNew.this);
            }
        }, 500);
    }


    private void hitPurchaseServer(Purchase purchase) {
        String sku = purchase.getSkus().get(0);
        final String orderId = purchase.getOrderId();
        String pToken = purchase.getPurchaseToken();
        // The stored search counter, default 0, is sent as a string with the purchase's first
        // product id, order id and token.
        String searchCounter = preferenceManager.getPrefInt(Constants.SEARCHCOUNTER, 0) + "";
        APIHandler.POSTSubscription(new SubscriptionSuccesfulModel(sku, globals.getSim(), globals.getOpt(),
                globals.getVersion(),globals.getDeviceCountry(), orderId, pToken, searchCounter, globals.getInstallSecs()), new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject result) {
                loaderVisible(false);
                boolean proceed = true;
                String msg = "";
                try {
                    // Status code 99 inside resInfo cancels pending search calls, shows the server
                    // message and skips the success handling. A missing resInfo throws, the
                    // exception is ignored, and proceed stays true.
                    int code = result.getJSONObject("resInfo").getInt("statCode");
                    msg = result.getJSONObject("resInfo").getString("msg");
                    if (code == 99) {
                        APIHandler.cancelPOSTSEARCHMODELCalls();
                        proceed = false;
                        errorDialog("Alert", msg);

                    }
                } catch (Exception ex) {

                }

                if (proceed) {
                    try {

                        final String status = result.getString("status");
                        // Status "0" is success: the returned sim becomes the backup value, and
                        // the subscription time is set to now before the tokens are saved.
                        if (status.equalsIgnoreCase("0")) {
                            try {
                                globals.setSimBackup(result.getString("sim"));
                                globals.setSubscriptionSecs((int) globals.getNow());
                                globals.saveAllToken(result.getString("sim"), preferenceManager);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            long seconds = globals.getNow();
                            long expire = globals.getExpireSecs();
                            long remaining = expire - seconds;
                            // Days left come from integer division of seconds. An expiry
                            // 31,536,000 s away gives 365 days; an expiry already passed gives a
                            // negative count.
                            long diff = remaining / 60 / 60 / 24;
                            String days = diff + " days";
                            subscriptionDays.setText(alreadySub + "- " + days);
                            globals.setFreeIndexDistanceThreshold(-1);
                            // The "Success" header makes showAlertMessage's Ok button restart into
                            // MapActivity.
                            showAlertMessage("Success", "Successfully subscribed");

                        } else if (status.equalsIgnoreCase("1")) {
                            // Status "1" shows a server error that includes the status; any other
                            // status shows a generic purchase error.
                            errorMessage("Error", "There was a server error.  Please try again later. \nStatus:" + status, false);
                        } else {
                            errorMessage("Error", "There was an error with your purchase", false);
                        }
                    } catch (JSONException e) {
                        // A reply without "status" is only printed. The loader is already hidden,
                        // so the user sees no message.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(JSONObject result) {
                loaderVisible(false);
                try {
                    // The failure body carries statCode and msg at the top level, not under
                    // resInfo as in the success body.
                    int code = result.getInt("statCode");

                    String msg = result.getString("msg");
                    if (code == 99) {
                        errorDialog("Alert", msg);
                    } else {
                        // Any code other than 99, and any unreadable body, gets the same
                        // connection message.
                        errorDialog("Alert", "The app is having trouble connecting to the server");
                    }

                } catch (Exception ex) {
                    errorDialog("Alert", "The app is having trouble connecting to the server");
                }
            }
        });
    }

    /**
     * When check is true, Ok also finishes the activity. Every call in this class passes false.
     */
    private void errorMessage(final String header, final String message, final boolean check) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final DialogManager dialogManager = new DialogManager(SubscriptionsNew.this);
                dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {

                    @Override
                    public void yesButtonListener() {
                        dialogManager.dismissDialog();
                        if (check) {
                            finish();
                        }
                    }

                    @Override
                    public void noButtonListener() {
                        dialogManager.dismissDialog();
                    }
                });
                dialogManager.showAlertDialog(header, message, "", "Ok", 1, SubscriptionsNew.this);
            }
        }, 500);
    }

    private void postRestore(Purchase purchase) {
        // Sends the purchase token, first product id, package name, current sim, the literal "A"
        // and the app version.
        RestoreModel restoreModel = new RestoreModel(purchase.getPurchaseToken(), purchase.getSkus().get(0), purchase.getPackageName(), globals.getSim(), "A", globals.getVersion());
        loaderVisible(true);
        APIHandler.POSTRestore(restoreModel, new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject result) {
                loaderVisible(false);
                try {
                    String status = result.getString("status");
                    // Status "0" branches on key A, B or C. Any other key, or a non-zero status,
                    // ends in an error dialog.
                    if (status.equalsIgnoreCase("0")) {
                        String key = result.getString("key");
                        if (key.equalsIgnoreCase("A")) {
                            String s = result.getString("sim");
                            // The sim is split on literal dots. For "abc.123", dates[1] is 123 and
                            // becomes the install seconds; a sim with no dot leaves 0.
                            String[] dates = s.split("\\.");
                            int installSeconds = 0;
                            if (dates.length > 1) {
                                installSeconds = Integer.parseInt(dates[1]);
                            }
                            globals.setInstallSecs(installSeconds);
                            subscriptionDays.setText("Expired");
                            errorMessage("Unable to Restore", "You do not have a subscription to restore", false);
                            // Runs after the install seconds are stored, so the expiry check sees
                            // the new value.
                            globals.checkDidExpire();
                        } else if (key.equalsIgnoreCase("B")) {
                            subscriptionDays.setText("-");
                            errorMessage("Unable to Restore", "No previous purchase found", false);
                        } else if (key.equalsIgnoreCase("C")) {
                            // Key C needs at least three dot-separated parts, because the third
                            // part becomes both the sim and its backup before the tokens are
                            // saved.
                            String s = result.getString("sim");
                            String[] dates = s.split("\\.");
                            long seconds = globals.getNow();
                            // The expiry is computed locally as now plus 365 DAYSECONDS, not read
                            // from the reply. The label therefore shows that span in days, minus
                            // any second that passes between the two getNow calls.
                            long expire = seconds + Constants.DAYSECONDS * 365;

                            globals.setSim(dates[2]);
                            globals.setSimBackup(dates[2]);
                            globals.saveAllToken(globals.getSim(), preferenceManager);
                            long remaining = expire - globals.getNow();
                            long diff = remaining / 60 / 60 / 24;
                            String days = diff + " days";
                            subscriptionDays.setText(alreadySub + "- " + days);
                            showAlertMessage("Success", "Successfully restored");
                        } else {
                            errorMessage("Error", "There was an error with your purchase", false);
                        }
                    } else {
                        // A non-zero status shows the server's own message.
                        errorMessage("Error", result.getString("msg"), false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unreadable replies both print the exception and show a retry message.
                    errorMessage("Error", "There was an error with your restore, please try again.", false);
                }

            }

            @Override
            public void onFail(JSONObject result) {
                loaderVisible(false);
                try {

                    int code = result.getInt("statCode");
                    String msg = result.getString("msg");
                    // The server message is shown only for code 99 with a non-empty message;
                    // anything else gets the generic connection text.
                    if (code == 99 && msg != null && !msg.isEmpty() && !msg.equalsIgnoreCase("")) {
                        errorDialog("Alert", msg);
                    } else {
                        errorDialog("Alert", "The app is having trouble connecting to the server");
                    }
                } catch (Exception ex) {
                    errorDialog("Alert", "The app is having trouble connecting to the server");
                }
            }
        });
    }

    private void showAlertMessage(final String header, final String message) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final DialogManager dialogManager = new DialogManager(SubscriptionsNew.this);
                dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
                    @Override
                    public void yesButtonListener() {
                        dialogManager.dismissDialog();
                        // Only a "Success" header makes Ok clear the task and start MapActivity,
                        // closing every activity in this affinity.
                        if (header.equalsIgnoreCase("Success")) {
                            Intent myIntent = new Intent(SubscriptionsNew.this, MapActivity.class);
                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(myIntent);
                            finishAffinity();
                        }
                    }

                    @Override
                    public void noButtonListener() {
                        dialogManager.dismissDialog();
                    }
                });
                try {
                    // The dialog is skipped while this activity is finishing or when
                    // Constants.isRunning is false. Any exception thrown while showing it is
                    // swallowed.
                    if (!SubscriptionsNew.this.isFinishing()&& Constants.isRunning(getApplicationContext())){
                        dialogManager.showAlertDialog(header, message, "", "Ok", 1, SubscriptionsNew.this);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

            }
        }, 500);
    }

    private void getSubscriptionInfo() {
        loaderVisible(true);
        // The current sim is sent as the ska query parameter.
        APIHandler.GET("wx24api/getDriveSubscription7?ska=" + globals.getSim(), new APIHandler.APICallback() {
            @Override
            public void onSuccess(JSONObject result) {
                loaderVisible(false);
                try {
                    int status = result.getInt("status");
                    String sim = result.getString("sim");
                    // Only status 100 with a non-empty sim updates the stored values: the first
                    // dot part becomes install seconds and the second becomes expire seconds.
                    if (status == 100 && sim.length() > 0) {
                        String[] dates = sim.split("\\.");
                        globals.setInstallSecs(Integer.parseInt(dates[0]));
                        globals.setExpireSecs(Integer.parseInt(dates[1]));
                    }
                    // setData runs whether the reply was used, ignored or unreadable, so the
                    // screen always gets drawn.
                    setData();

                } catch (JSONException e) {
                    setData();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(JSONObject result) {
                loaderVisible(false);
                // The screen is drawn before any error dialog. Failures other than code 99 show
                // nothing unless the body cannot be parsed.
                setData();
                try {

                    int code = result.getInt("statCode");
                    String msg = result.getString("msg");
                    if (code == 99) {
                        errorDialog("Alert", msg);
                    }

                } catch (Exception ex) {
                    errorDialog("Alert", "The app is having trouble connecting to the server");
                }
            }
        });
    }

    private void setData() {
        // The buy button stays hidden until the branch below decides which layout to show.
        buySub.setVisibility(View.INVISIBLE);
        // A stored value of exactly 1 is replaced by the current time minus 60 seconds. Expire
        // seconds follow the same rule below.
        if (globals.getInstallSecs() == 1) {
            int seconds = (int) globals.getNow();
            seconds = seconds - 60;
            globals.setInstallSecs(seconds);
        }
        if (globals.getExpireSecs() == 1) {
            int seconds = (int) globals.getNow();
            seconds = seconds - 60;
            globals.setExpireSecs(seconds);
        }
        restorePurchase.setVisibility(View.VISIBLE);

        // A sim longer than 30 characters selects the subscribed layout; anything shorter shows
        // the buy button.
        if (globals.getSim().length() > 30) {
            // Integer division runs before the result is stored as a double, so partial days are
            // dropped: 200,000 seconds left gives 2 days.
            double diff = (globals.getExpireSecs() - globals.getNow()) / 60 / 60 / 24;
            // An expiry already in the past shows 0 days instead of a negative count.
            if (globals.getExpireSecs() < globals.getNow()) {
                diff = 0;
            }

            subscriptionDays.setText(alreadySub + "- " + (int) diff + " days");
            subscribed.setText("Subscription expires in\n" + (int) diff + " days");
            buySub.setVisibility(View.GONE);
            subscribed.setVisibility(View.VISIBLE);
        } else {
            buySub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses a no-argument Handler, so it must be called on a thread with a Looper. The views should
     * only be touched from the UI thread.
     */
    private void loaderVisible(boolean visible) {
        if (visible) {
            loaderView.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            // 180,000 ms is three minutes. Earlier timers are not cancelled, so any pending one
            // can hide a later showing of the overlay.
            int timeInMillis = 180000;
            // hide the loader after a timeout in case no callback hides it
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loaderView.setVisibility(View.GONE);
                }
            }, timeInMillis);
        } else {
            loaderView.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the flow from one ProductDetailsParams using productDetails and offerIdToken, so both
     * must hold the product and offer to buy before this is called.
     */
    public void makePurchase() {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.from(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setOfferToken(offerIdToken)
                                .setProductDetails(productDetails)
                                .build()
                )).build();

        // The returned code only reports whether the flow started; the purchase itself arrives in
        // onPurchasesUpdated.
        BillingResult billingResult = mBillingClient.launchBillingFlow(SubscriptionsNew.this, billingFlowParams);
    }
}
