/*
 * Hosts a payment page that opens a payment link, either by launching another app from an
 * intent-style URL or by loading it in a WebView, then reports one result by broadcast and closes.
 * onCreate builds the view, reads the extras that startAction writes and calls setWebData, which
 * sends the link to parseScheme or to the WebView. The WebView's URL hook hands Alipay H5 order
 * links to PayTask on a worker thread. After an app is launched, upload polls the order status
 * over HTTP and repeats through getUpLoad. Every outcome goes through sendStatu into MyHandler,
 * which acts on the first code only and finishes the page.
 */
package main.air.com.youpay.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import main.air.com.youpay.http.HttpCallback;
import main.air.com.youpay.http.MyAsyncHttpClient;
import main.air.com.youpay.util.MD5;
import main.air.com.youpay.util.ScreenUtils;
import main.air.com.youpay.util.ToastUtil;

public class WebActivity extends Activity {
    private String appid;
    private String appkey;
    private boolean openIntent;
    private boolean openWeinxing;
    ProgressDialog progressDialog;
    ProgressDialog progressDialog2;
    /**
     * Set by onResume only while an app launched from here is pending. upload uses it to stop
     * polling after two more "0" replies.
     */
    private boolean resumeStatu;
    /**
     * Marks that the one extra poll after resume has already run, so the next "0" reply reports
     * pending.
     */
    private boolean secondStatu;
    /**
     * Starts true and is cleared by MyHandler on the first message, so only the first reported
     * result is acted on.
     */
    private boolean sendStatu;
    /**
     * True after parseScheme has launched an external app. It keeps polling alive in getUpLoad and
     * makes the hardware back key do nothing.
     */
    private boolean statu;
    /**
     * Extra "type". A value of 1 finishes the page right after a launch or payment, with no
     * polling and no broadcast.
     */
    private int type;
    private String url;
    private WebView zfWeb;
    /**
     * Created in onCreate without a looper argument, so it handles messages on the main thread.
     * sendStatu relies on it already being set.
     */
    private MyHandler mHandler = null;
    private String orderid = null;

    /**
     * Resets all state, builds the screen in code, shows the loading dialog, reads the extras and
     * starts loading. progressDialog2 must exist before setWebData runs, because its failure paths
     * dismiss it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = null;
        this.appid = null;
        this.orderid = null;
        this.appkey = null;
        this.statu = false;
        this.sendStatu = true;
        this.resumeStatu = false;
        this.secondStatu = false;
        this.openWeinxing = true;
        this.openIntent = true;
        this.type = 0;
        // The root is vertical: a 50 dp title bar with a back label on the left and a centered
        // title, then the WebView filling the rest.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams serverParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(serverParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        RelativeLayout linearTitle = new RelativeLayout(this);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(this, 50.0f));
        linearTitle.setPadding(ScreenUtils.dp2px(this, 12.0f), 0, 0, 0);
        linearTitle.setLayoutParams(linearParams);
        linearTitle.setBackgroundColor(-12895429);
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams lptextView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lptextView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lptextView.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setText("返回");
        textView.setTypeface(Typeface.DEFAULT);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.WHITE);
        TextView payTit = new TextView(this);
        RelativeLayout.LayoutParams lpPay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpPay.addRule(RelativeLayout.CENTER_IN_PARENT);
        payTit.setText("付款");
        payTit.setTypeface(Typeface.DEFAULT);
        payTit.setTextSize(18.0f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        payTit.setTextColor(Color.WHITE);
        linearTitle.addView(textView, lptextView);
        linearTitle.addView(payTit, lpPay);
        this.zfWeb = new WebView(this);
        this.zfWeb.setLayoutParams(serverParams);
        linearLayout.addView(linearTitle, linearParams);
        linearLayout.addView(this.zfWeb);
        setContentView(linearLayout);
        // The back label reports "2" even when an external app has already been launched, unlike
        // the hardware back key.
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WebActivity.this.sendStatu("2");
                WebActivity.this.statu = false;
            }
        });
        this.progressDialog2 = ProgressDialog.show(this, null, "加载中...");
        this.mHandler = new MyHandler();
        // The extras use the keys that startAction writes. A missing type defaults to 0, which
        // polls and broadcasts.
        Intent intent = getIntent();
        if (intent != null) {
            this.url = intent.getStringExtra("url");
            this.appid = intent.getStringExtra("appid");
            this.orderid = intent.getStringExtra("orderid");
            this.appkey = intent.getStringExtra("appkey");
            this.type = intent.getIntExtra("type", 0);
        }
        setWebData();
    }

    /**
     * Maps a payment result code to the broadcast status: "1" paid, "0" pending, "2" failed.
     */
    private String disposeStatu(String statu) {
        String statusCode;
        // Example: an H5 pay result of "6001" becomes "2" and "9000" becomes "1". The server codes
        // "0", "1" and "2" pass through unchanged, and any unlisted code becomes "2"; "100" never
        // reaches here because MyHandler catches it first.
        if (statu.equals("9000")) {
            statusCode = "1";
        } else if (statu.equals("8000")) {
            statusCode = "0";
        } else if (statu.equals("4000")) {
            statusCode = "2";
        } else if (statu.equals("5000")) {
            statusCode = "2";
        } else if (statu.equals("6001")) {
            statusCode = "2";
        } else if (statu.equals("1")) {
            statusCode = "1";
        } else if (statu.equals("2")) {
            statusCode = "2";
        } else if (statu.equals("0")) {
            statusCode = "0";
        } else {
            statusCode = "2";
        }
        return statusCode;
    }

    private void setWebData() {
        if (this.url != null) {
            // The check uses contains, so a URL that carries one of these schemes anywhere in it
            // is routed to parseScheme.
            if (this.url.contains("weixin://")) {
                Log.e("weixin", this.url);
                parseScheme(this.url);
            } else if (this.url.contains("alipays://")) {
                Log.e("alipays", this.url);
                if (!parseScheme(this.url)) {
                    // no pattern opens this link: the page stays answerable, its back reports the failure
                    this.progressDialog2.dismiss();
                }
            } else {
                // JavaScript, DOM storage and new windows are enabled for the payment page.
                // Caching and cookies are off, so each load starts fresh.
                WebSettings webSettings = this.zfWeb.getSettings();
                webSettings.setBuiltInZoomControls(false);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setDomStorageEnabled(true);
                webSettings.setGeolocationEnabled(true);
                webSettings.setAllowFileAccess(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                CookieManager.getInstance().setAcceptCookie(false);
                webSettings.setNeedInitialFocus(true);
                this.zfWeb.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                this.zfWeb.loadUrl(this.url);
                Log.e("12356", this.url);
                this.zfWeb.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                    }

                    // Alerts are confirmed at once without showing a dialog, so page scripts
                    // waiting on alert() carry on.
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        result.confirm();
                        return true;
                    }

                    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                        return super.onJsConfirm(view, url, message, result);
                    }
                });
                this.zfWeb.setWebViewClient(new WebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        Log.e("12345678", url);
                        super.onPageStarted(view, url, favicon);
                    }

                    // The first finished page removes the startup dialog; later pages find it
                    // already hidden.
                    public void onPageFinished(WebView view, String url) {
                        if (WebActivity.this.progressDialog2 != null && WebActivity.this.progressDialog2.isShowing()) {
                            WebActivity.this.progressDialog2.dismiss();
                        }
                        super.onPageFinished(view, url);
                    }

                    // Returning true stops the WebView from loading the URL itself.
                    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                        Log.e("Loading", url);
                        if (WebActivity.this.openWeinxing) {
                            // PayTask extracts order data from an H5 pay URL. An empty result
                            // means the URL is not one, and it falls through to parseScheme.
                            final PayTask task = new PayTask(WebActivity.this);
                            final String ex = task.fetchOrderInfoFromH5PayUrl(url);
                            if (!TextUtils.isEmpty(ex)) {
                                // h5Pay blocks until the payment ends, so it runs off the main
                                // thread, and sendStatu then posts its result code to the
                                // main-thread handler. Type 1 sends "100" instead, which finishes
                                // the page without a broadcast.
                                new Thread(new Runnable() {
                                    public void run() {
                                        H5PayResultModel result = task.h5Pay(ex, true);
                                        if (WebActivity.this.type != 1) {
                                            WebActivity.this.sendStatu(result.getResultCode());
                                        } else {
                                            WebActivity.this.sendStatu("100");
                                        }
                                    }
                                }).start();
                                return true;
                            } else if (!WebActivity.this.parseScheme(url)) {
                                return super.shouldOverrideUrlLoading(WebActivity.this.zfWeb, url);
                            }
                        }
                        // This is reached for matched links and, once openWeinxing is false, for
                        // every link.
                        return true;
                    }

                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                    }
                });
            }
        }
    }

    public boolean parseScheme(String url) {
        Log.e("123", url);
        if (url.contains("intent://")) {
            this.openIntent = false;
            try {
                // The URI is parsed as an intent URI. Clearing the component and selector makes
                // the launch resolve by action, data and categories alone, and BROWSABLE limits it
                // to handlers that accept links.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                this.statu = true;
                show();
                if (this.type != 1) {
                    upload();
                } else {
                    finish();
                }
                return true;
            } catch (Exception e) {
                this.progressDialog2.dismiss();
                return true;
            }
        } else if (url.contains("platformapi/startapp")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                this.statu = true;
                show();
                if (this.type != 1) {
                    upload();
                } else {
                    finish();
                }
                return true;
            } catch (Exception e) {
                ToastUtil.show(this, "无法跳转到支付宝，请检查您是否安装了支付宝！");
                this.progressDialog2.dismiss();
                return true;
            }
        } else if (url.contains("weixin://")) {
            // Clearing this makes the WebView hook block every later navigation, whether or not
            // the launch below succeeds.
            this.openWeinxing = false;
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                this.statu = true;
                show();
                if (this.type != 1) {
                    upload();
                } else {
                    finish();
                }
                return true;
            } catch (Exception e) {
                // On failure both dialogs are hidden. statu stays false, so the back key still
                // reports "2".
                ToastUtil.show(this, "无法跳转到微信，请检查您是否安装了微信！");
                showDismiss();
                if (this.progressDialog2 != null && this.progressDialog2.isShowing()) {
                    this.progressDialog2.dismiss();
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Polls the order status once. The sign is the MD5 of appid, orderid and appkey joined
     * together, and only appid, orderid and sign are sent; for example appid "a1", orderid "o9"
     * and appkey "k" are signed as MD5 of "a1o9k". It runs unless all three are null, and a null
     * value enters the string as "null".
     */
    private void upload() {
        if (this.appid != null || this.orderid != null || this.appkey != null) {
            String md5 = MD5.md5(this.appid + this.orderid + this.appkey);
            String path = "http://pay.example/dealpay_order.php?appid=" + this.appid + "&orderid=" + this.orderid + "&sign=" + md5;
            new MyAsyncHttpClient(this).get(path, new HttpCallback() {
                public void success(String str) {
                    // A reply of "0" means the order is not settled. Before any resume the poll
                    // repeats through getUpLoad; after the user comes back, one more poll runs,
                    // and a second "0" reports "0" and resets the flags.
                    if (str.equals("0")) {
                        if (WebActivity.this.resumeStatu) {
                            if (WebActivity.this.secondStatu) {
                                WebActivity.this.sendStatu("0");
                                WebActivity.this.statu = false;
                                WebActivity.this.resumeStatu = false;
                                WebActivity.this.secondStatu = false;
                                return;
                            }
                            WebActivity.this.secondStatu = true;
                            WebActivity.this.getUpLoad();
                            return;
                        }
                        WebActivity.this.getUpLoad();
                    } else if (str.equals("1")) {
                        WebActivity.this.sendStatu("1");
                        WebActivity.this.statu = false;
                    } else if (str.equals("2")) {
                        WebActivity.this.sendStatu("2");
                        WebActivity.this.statu = false;
                    } else if (str.equals("3")) {
                        WebActivity.this.sendStatu("2");
                        WebActivity.this.statu = false;
                    } else if (str.equals("4")) {
                        WebActivity.this.sendStatu("2");
                        WebActivity.this.statu = false;
                    } else {
                        WebActivity.this.sendStatu("2");
                        WebActivity.this.statu = false;
                    }
                }

                // Network failure and error both report "2" rather than retrying.
                public void fail() {
                    WebActivity.this.sendStatu("2");
                    WebActivity.this.statu = false;
                }

                public void error() {
                    WebActivity.this.sendStatu("2");
                    WebActivity.this.statu = false;
                }
            });
        }
    }

    /**
     * The single exit point for results. Only the first message, while sendStatu is true, closes
     * the dialog and the page; "100" finishes quietly, and any other code goes through
     * disposeStatu into a broadcast.
     */
    class MyHandler extends Handler {
        MyHandler() {
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (WebActivity.this.sendStatu) {
                WebActivity.this.showDismiss();
                Log.e("web", "send");
                WebActivity.this.sendStatu = false;
                String statu = (String) msg.getData().get("code");
                if (statu.equals("100")) {
                    WebActivity.this.finish();
                    return;
                }
                String stat = WebActivity.this.disposeStatu(statu);
                // The broadcast is limited to this app's package and carries the mapped code under
                // "broadCode".
                Intent intent = new Intent();
                intent.putExtra("broadCode", stat);
                intent.setAction("main.air.com.youpay.code");
                intent.setPackage(WebActivity.this.getPackageName());
                WebActivity.this.sendBroadcast(intent);
                WebActivity.this.finish();
            }
        }
    }

    /**
     * Wraps the code in a Bundle under "code" for MyHandler. It can be called from the h5Pay
     * worker thread because the handler runs on the main thread.
     */
    private void sendStatu(String code) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        msg.setData(bundle);
        this.mHandler.sendMessage(msg);
    }

    /**
     * Repeats upload after a 3000 ms pause while statu is true. The pause sleeps the thread that
     * called it, and nothing happens for type 1.
     */
    private void getUpLoad() {
        if (this.statu) {
            try {
                Thread.sleep(3000);
                if (this.type != 1) {
                    upload();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the intent with the extras that onCreate reads back, under matching keys.
     */
    public static void startAction(Context packageContext, String url, String appid, String orderid, String appkey, int type) {
        Intent intent = new Intent(packageContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("appid", appid);
        intent.putExtra("orderid", orderid);
        intent.putExtra("appkey", appkey);
        intent.putExtra("type", type);
        packageContext.startActivity(intent);
    }

    /**
     * Back is always consumed, so the page never closes the default way. It reports "2" only when
     * no external app is pending; during polling it does nothing.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!this.statu) {
            sendStatu("2");
            this.statu = false;
        }
        return true;
    }

    /**
     * The first resume happens while statu is false, so only a resume after an app launch counts
     * as the user coming back.
     */
    protected void onResume() {
        super.onResume();
        if (this.statu) {
            this.resumeStatu = true;
        }
    }

    protected void onDestroy() {
        // a payment link of type 1 finishes the page at once: its dialogs go with its window
        showDismiss();
        // progressDialog2 is created in onCreate, so it is dismissed here without a null check.
        this.progressDialog2.dismiss();
        super.onDestroy();
    }

    /**
     * Creates the launch dialog only if none is showing, so repeated launches don't stack dialogs.
     */
    private void show() {
        if (this.progressDialog == null || !this.progressDialog.isShowing()) {
            this.progressDialog = ProgressDialog.show(this, null, "加载中...");
        }
    }

    /**
     * Does nothing when show was never called.
     */
    private void showDismiss() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
