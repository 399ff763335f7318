/*
 * Builds one shared Retrofit client and offers the backend endpoints as static methods, each
 * forwarding to a single ApiService proxy. Every request goes first through a body logger and then
 * through an interceptor. The interceptor adds User-Agent and App-Channel headers, and the stored
 * access-token when the user is logged in. It then reads the response body as a BaseResponse. When
 * error_code is 599 on any path except the refresh endpoint, it fetches a new token synchronously
 * through the same proxy, saves it and resends the request once.
 */
package com.zenroro.beautify.mvp.api;

import com.google.gson.Gson;
import com.zenroro.beautify.App;
import com.zenroro.beautify.mvp.base.BaseResponse;
import com.zenroro.beautify.mvp.data.AttendanceData;
import com.zenroro.beautify.mvp.data.AttendancesData;
import com.zenroro.beautify.mvp.data.BannersData;
import com.zenroro.beautify.mvp.data.BindInviterData;
import com.zenroro.beautify.mvp.data.BindQQData;
import com.zenroro.beautify.mvp.data.BroadcastsData;
import com.zenroro.beautify.mvp.data.CategoryData;
import com.zenroro.beautify.mvp.data.ConfigData;
import com.zenroro.beautify.mvp.data.FeedBackData;
import com.zenroro.beautify.mvp.data.FirstChargeData;
import com.zenroro.beautify.mvp.data.HotPeopleData;
import com.zenroro.beautify.mvp.data.ImageData;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.mvp.data.OrderData;
import com.zenroro.beautify.mvp.data.OrdersData;
import com.zenroro.beautify.mvp.data.PraiseData;
import com.zenroro.beautify.mvp.data.ProductsData;
import com.zenroro.beautify.mvp.data.PublishData;
import com.zenroro.beautify.mvp.data.QQBlogsData;
import com.zenroro.beautify.mvp.data.QQProductListData;
import com.zenroro.beautify.mvp.data.QQProductsData;
import com.zenroro.beautify.mvp.data.QqcardimgsData;
import com.zenroro.beautify.mvp.data.QqheadimgsHotData;
import com.zenroro.beautify.mvp.data.QqsignatureData;
import com.zenroro.beautify.mvp.data.QueryFistChargeData;
import com.zenroro.beautify.mvp.data.QzonebackgroundsData;
import com.zenroro.beautify.mvp.data.RechargeData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.data.RechargesData;
import com.zenroro.beautify.mvp.data.RefreshTokenData;
import com.zenroro.beautify.mvp.data.RepliesData;
import com.zenroro.beautify.mvp.data.ScoresData;
import com.zenroro.beautify.mvp.data.ShareRanksData;
import com.zenroro.beautify.mvp.data.ShuoshuoData;
import com.zenroro.beautify.mvp.data.ThreadData;
import com.zenroro.beautify.mvp.data.ThreadsData;
import com.zenroro.beautify.mvp.data.UnbindQQData;
import com.zenroro.beautify.mvp.data.UpdateData;
import com.zenroro.beautify.mvp.data.UserInfoData;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SPUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceManager {
    /**
     * Built once during class initialisation and shared by every call. The Gson converter maps
     * JSON bodies onto the data classes, and the RxJava2 adapter lets ApiService methods return
     * Observable. Interceptors run in the order they are added, so the logger sees each request
     * before the headers below are attached. It also logs whatever response this interceptor
     * finally returns, including a retried one.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .addInterceptor(new Interceptor() {
                        // Runs on whatever thread executes the call, so the token refresh below
                        // blocks that same thread until it answers.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // Holds the first response; after a successful refresh it is replaced
                            // by the retried response.
                            Response oriResponse = null;
                            Request request = chain.request();
                            // Headers go onto a copy, and the untouched original request is reused
                            // later as the base for the retry, so the expired access-token added
                            // here is not carried into it.
                            Request.Builder builder = request.newBuilder();
                            //添加用户代理标识为安卓请求
                            builder.addHeader("User-Agent", "android");

                           //添加渠道
                            builder.addHeader("App-Channel", LogicUtils.getChannel(App.getContext()));

                            // When not logged in no access-token header is sent, yet the 599
                            // branch below does not check login state.
                            if (LogicUtils.isLogin(App.getContext())) {
                                //获取保存在本地的凭据
                                String token = (String) SPUtils.get(App.getContext(), "_User", "accessToken", "");
                                //添加access-token
                                builder.addHeader("access-token", token);
                            } else {
                                Logger.i("未登录");
                            }
                            //获取添加access-token的新请求
                            Request oriRequest = builder.build();
                            //向服务端请求返回原始请求的响应
                            oriResponse = chain.proceed(oriRequest);

                            ResponseBody responseBody = oriResponse.body();
                            // Working on the source's buffer instead of reading the ResponseBody
                            // leaves the body readable for the converter afterwards.
                            BufferedSource source = responseBody.source();
                            // Buffer the entire body.
                            source.request(Long.MAX_VALUE);
                            // After request(Long.MAX_VALUE) this buffer holds the whole body in
                            // memory.
                            Buffer buffer = source.buffer();

                            Charset charset = Charset.forName("UTF-8");
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                // A charset declared in the content type wins. A content type
                                // without one, such as plain application/json, falls back to
                                // UTF-8.
                                charset = contentType.charset(Charset.forName("UTF-8"));
                            }

                            // clone() reads a copy, so the original buffer keeps every byte;
                            // reading the buffer itself would consume it and Retrofit would get an
                            // empty body.
                            String bodyString = buffer.clone().readString(charset);
                            Gson gson = new Gson();
                            // An empty body parses to null, which the check below skips. A body
                            // that does not parse as a JSON object makes fromJson throw out of
                            // intercept, failing the call.
                            BaseResponse baseResponse = gson.fromJson(bodyString, BaseResponse.class);

                            //请求返回错误code为599,则说明请求的access-token过期了,需要重新获取(刷新请求本身除外,否则无限递归)
                            if (baseResponse != null && baseResponse.getError_code() == 599
                                    && !request.url().encodedPath().endsWith("/refresh_token")) {
                                Logger.i("error_code--" + baseResponse.getError_code());
                                //加上新的token
                                Request.Builder newBuilder = request.newBuilder();
                                // The retry builder starts from the original request, so
                                // User-Agent and App-Channel must be added again or the resent
                                // request would lack them.
                                newBuilder.addHeader("User-Agent", "android");
                                newBuilder.addHeader("App-Channel", LogicUtils.getChannel(App.getContext()));
                                //向服务器请求，获取新的token
                                try {
                                    // Example: userinfo answers error_code 599, so refresh_token
                                    // goes out through this same client. Its own pass here
                                    // attaches the stored old token and skips this branch because
                                    // the path ends with /refresh_token. The returned token is
                                    // then saved and userinfo is sent once more. A second 599 is
                                    // returned as is.
                                    String token = getNewToken();

                                    // Saved only after a successful refresh, so later requests
                                    // pick it up through the login branch above.
                                    newBuilder.addHeader("access-token", token);
                                    //将新的token保存在本地
                                    SPUtils.put(App.getContext(), "_User", "accessToken", token);

                                } catch (Exception e) {

                                    // Any refresh failure lands here, including a null body from a
                                    // non-2xx answer or a missing result; the buffered 599
                                    // response is still intact.
                                    Logger.e(e.getMessage());
                                    //没有新的token:返回过期的响应,不去掉token重试
                                    return oriResponse;
                                }

                                // The first body is closed before proceeding again to release its
                                // connection. The retried response then replaces it for both the
                                // caller and the logger.
                                Request newRequest = newBuilder.build();
                                //之前的oriResponse需要close
                                oriResponse.body().close();
                                //使用新的请求进行请求并且返回新的响应
                                oriResponse = chain.proceed(newRequest);
                            }

                            // Non-599 responses, and responses of the refresh endpoint itself, are
                            // returned here with their bodies still unread.
                            return oriResponse;
                        }

                        // execute() is synchronous, and a null body or result surfaces as an
                        // exception that the caller above catches.
                        private String getNewToken() throws Exception {
                            //同步请求方式，获取最新的Token
                            Call<RefreshTokenData> refreshTokenDataCall = apiService.refreshToken();
                            RefreshTokenData refreshTokenData = refreshTokenDataCall.execute().body();
                            return refreshTokenData.getResult().getAccess_token();
                        }
                    })
                    .build())
            .build();
    /**
     * Assigned right after retrofit is built; the interceptor only reaches it at request time,
     * after class initialisation has finished.
     */
    private static final ApiService apiService = retrofit.create(ApiService.class);


    /**
     * This and the wrappers below, except banners, forward their arguments unchanged and add no
     * schedulers, so the caller chooses the subscribe and observe threads.
     */
    public static Observable<LoginData> login(String openid, String nickname, String avatar) {
        return apiService.login(openid, nickname, avatar);
    }

    public static Observable<UserInfoData> userinfo() {
        return apiService.userinfo();
    }

    public static Observable<BindQQData> bindQQ(String qq) {
        return apiService.bindQQ(qq);
    }

    public static Observable<UnbindQQData> unbindQQ() {
        return apiService.unbindQQ();
    }

    public static Observable<ProductsData> products() {
        return apiService.products();
    }

    public static Observable<QQProductsData> qqProducts(String channel, String version) {
        return apiService.qqProducts(channel, version);
    }

    public static Observable<QQProductListData> qqProductList(String cheat_id) {
        return apiService.qqProductList(cheat_id);
    }

    public static Observable<RechargeData> recharge(String product_id, String money) {
        return apiService.recharge(product_id, money);
    }


    public static Observable<UpdateData> update(String id, String bmob_order_id) {
        return apiService.update(id, bmob_order_id);
    }

    public static Observable<RechargesData> recharges(Integer status, Integer page, Integer count) {

        return apiService.recharges(status, page, count);
    }

    public static Observable<OrderData> order(Map<String, String> map) {
        return apiService.order(map);
    }

    public static Observable<OrdersData> orders(Map<String, Integer> map) {
        return apiService.orders(map);
    }

    public static Observable<AttendanceData> attendance() {
        return apiService.attendance();
    }

    public static Observable<PraiseData> praise() {
        return apiService.praise();
    }

    public static Observable<BindInviterData> bindInviter(String inviter) {
        return apiService.bindInviter(inviter);
    }

    public static Observable<AttendancesData> attendances(Integer page, Integer count) {
        return apiService.attendances(page, count);
    }

    public static Observable<ScoresData> scores(String month) {
        return apiService.scores(month);
    }

    /**
     * The only wrapper that schedules itself: the request runs on the io pool and results arrive
     * on the Android main thread, so views can be updated directly.
     */
    public static Observable<BannersData> banners() {
        return apiService.banners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HotPeopleData> hotPeople() {
        return apiService.hotPeople();
    }

    public static Observable<ShareRanksData> shareRanks() {
        return apiService.shareRanks();
    }

    public static Observable<ShuoshuoData> shuoshuo() {
        return apiService.shuoshuo();
    }

    public static Observable<QQBlogsData> qqBlogs() {
        return apiService.qqBlogs();
    }

    public static Observable<ConfigData> config() {
        return apiService.config();
    }

    public static Observable<BroadcastsData> broadcasts(String count) {
        return apiService.broadcasts(count);
    }

    public static Observable<QueryFistChargeData> queryFirstCharge() {
        return apiService.queryFirstCharge();
    }

    public static Observable<FirstChargeData> firstCharge() {
        return apiService.firstCharge();
    }

    public static Observable<RechargeResultData> queryRechargeResultData(String orderId) {
        return apiService.queryRechargeResultData(orderId);
    }

    public static Observable<FeedBackData> feedbacks(Integer page, Integer count) {
        return apiService.feedbacks(page, count);
    }

    public static Observable<PublishData> feedback(String content) {
        return apiService.feedback(content);
    }

    public static Observable<QzonebackgroundsData> qzonebackgrounds(Integer page, Integer count) {
        return apiService.qzonebackgrounds(page, count);
    }

    public static Observable<QqcardimgsData> qqcardimgs(Integer page, Integer count) {
        return apiService.qqcardimgs(page, count);
    }

    public static Observable<QqsignatureData> qqsignature(Integer page, Integer count) {
        return apiService.qqsignature(page, count);
    }

    public static Observable<QqheadimgsHotData> qqwallpapersHot(Integer page, Integer count) {
        return apiService.qqwallpapersHot(page, count);
    }

    public static Observable<QqheadimgsHotData> qqheadimgsHot(Integer page, Integer count) {
        return apiService.qqheadimgsHot(page, count);
    }

    public static Observable<ThreadData> thread(String content) {
        return apiService.thread(content);
    }
    public static Observable<ThreadData> reply(String thread_id, String content) {
        return apiService.reply(thread_id, content);
    }

    public static Observable<ThreadsData> threads(Integer page, Integer count, Integer type) {
        return apiService.threads(page, count, type);
    }

    public static Observable<CategoryData> qqheadimgcategories() {
        return apiService.qqheadimgcategories();
    }

    public static Observable<CategoryData> qqwallpapercategories() {
        return apiService.qqwallpapercategories();
    }

    public static Observable<ImageData> qqheadimgs(Integer page, Integer count, String cate_id) {
        return apiService.qqheadimgs(page, count,cate_id);
    }

    public static Observable<ImageData> qqwallpapers(Integer page, Integer count,String cate_id) {
        return apiService.qqwallpapers(page, count,cate_id);
    }

    public static Observable<RepliesData> replies(Integer page, Integer count,String thread_id) {
        return apiService.replies(page, count,thread_id);
    }
}
