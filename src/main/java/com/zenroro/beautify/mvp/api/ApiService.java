/*
 * A Retrofit interface: each method maps to one backend path, and every method but refreshToken
 * returns an RxJava Observable. Such an Observable is cold, so nothing is sent until it is
 * subscribed, and each subscription sends a new request. Form POSTs put their @Field values
 * url-encoded in the body, while GETs put @Query values in the URL, and a null argument of either
 * kind is left out. refreshToken alone returns a Call, which can be run with execute() on the
 * current thread instead of through a subscription.
 */
package com.zenroro.beautify.mvp.api;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The backend's endpoints, relative to the base URL set in ApiServiceManager. A POST without parameters
 * carries no @FormUrlEncoded (a form without fields is rejected) and sends an empty body.
 */
public interface ApiService {

    /**
     * All three values go as form fields. A null value is dropped, not sent as empty.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginData> login(@Field("openid") String openid, @Field("nickname") String nickname, @Field("avatar") String avatar);

    @GET("userinfo")
    Observable<UserInfoData> userinfo();

    @FormUrlEncoded
    @POST("bind_qq")
    Observable<BindQQData> bindQQ(@Field("qq") String qq);

    @POST("unbind_qq")
    Observable<UnbindQQData> unbindQQ();

    @GET("products")
    Observable<ProductsData> products();

    /**
     * Both query values are strings, and a null one is left out of the URL.
     */
    @GET("qq_products")
    Observable<QQProductsData> qqProducts(@Query("channel") String channel, @Query("version") String version);

    @GET("qq_product_list")
    Observable<QQProductListData> qqProductList(@Query("cheat_id") String cheat_id);

    @FormUrlEncoded
    @POST("recharge")
    Observable<RechargeData> recharge(@Field("product_id") String product_id, @Field("money") String money);

    /**
     * Both ids travel as plain form fields, and nothing is checked on the client.
     */
    @FormUrlEncoded
    @POST("update")
    Observable<UpdateData> update(@Field("id") String id, @Field("bmob_order_id") String bmob_order_id);

    /**
     * Boxed Integers let any of status, page or count be passed as null and dropped from the
     * query.
     */
    @GET("recharges")
    Observable<RechargesData> recharges(@Query("status") Integer status, @Query("page") Integer page, @Query("count") Integer count);

    /**
     * Field names come from the map's keys, so the caller shapes the form. Retrofit rejects a null
     * map, key or value.
     */
    @FormUrlEncoded
    @POST("order")
    Observable<OrderData> order(@FieldMap Map<String, String> map);

    /**
     * Each entry becomes key=value in the query, with Integer values turned into strings. A null
     * map, key or value is rejected.
     */
    @GET("orders")
    Observable<OrdersData> orders(@QueryMap Map<String, Integer> map);

    /**
     * Each subscription sends a new POST, so subscribing twice posts attendance twice.
     */
    @POST("attendance")
    Observable<AttendanceData> attendance();

    /**
     * Like attendance, each subscription posts again.
     */
    @POST("praise")
    Observable<PraiseData> praise();

    @FormUrlEncoded
    @POST("bind_inviter")
    Observable<BindInviterData> bindInviter(@Field("inviter") String inviter);

    /**
     * page and count are nullable and dropped from the URL when null.
     */
    @GET("attendances")
    Observable<AttendancesData> attendances(@Query("page") Integer page, @Query("count") Integer count);

    /**
     * month is passed as given, and its format is set by the backend.
     */
    @GET("scores")
    Observable<ScoresData> scores(@Query("month") String month);

    @GET("banners")
    Observable<BannersData> banners();

    @GET("hot_people")
    Observable<HotPeopleData> hotPeople();

    @GET("share_ranks")
    Observable<ShareRanksData> shareRanks();

    @GET("shuoshuo")
    Observable<ShuoshuoData> shuoshuo();

    @GET("qq_blogs")
    Observable<QQBlogsData> qqBlogs();

    @GET("config")
    Observable<ConfigData> config();

    /**
     * count is a String here, unlike the Integer counts of the paged lists.
     */
    @GET("broadcasts")
    Observable<BroadcastsData> broadcasts(@Query("count") String count);

    @GET("query_first_charge")
    Observable<QueryFistChargeData> queryFirstCharge();

    /**
     * Each subscription sends the request again.
     */
    @POST("first_charge")
    Observable<FirstChargeData> firstCharge();

    /**
     * The method name differs from the path, and the order id goes in the query string.
     */
    @GET("query_recharge_result")
    Observable<RechargeResultData> queryRechargeResultData(@Query("order_id") String orderId);

    @GET("feedbacks")
    Observable<FeedBackData> feedbacks(@Query("page") Integer page, @Query("count") Integer count);

    /**
     * The content is url-encoded into the body, so any characters may be sent.
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<PublishData> feedback(@Field("content") String content);

    /**
     * A paged list: page and count both go in the query and are omitted when null.
     */
    @GET("qzonebackgrounds")
    Observable<QzonebackgroundsData> qzonebackgrounds(@Query("page") Integer page, @Query("count") Integer count);

    @GET("qqcardimgs")
    Observable<QqcardimgsData> qqcardimgs(@Query("page") Integer page, @Query("count") Integer count);

    @GET("qqsignature")
    Observable<QqsignatureData> qqsignature(@Query("page") Integer page, @Query("count") Integer count);

    /**
     * Shares QqheadimgsHotData with qqheadimgsHot, so both paths must answer with the same body
     * shape.
     */
    @GET("qqwallpapers_hot")
    Observable<QqheadimgsHotData> qqwallpapersHot(@Query("page") Integer page, @Query("count") Integer count);

    @GET("qqheadimgs_hot")
    Observable<QqheadimgsHotData> qqheadimgsHot(@Query("page") Integer page, @Query("count") Integer count);

    /**
     * Creates a thread from content alone, and the response parses as ThreadData.
     */
    @FormUrlEncoded
    @POST("thread")
    Observable<ThreadData> thread(@Field("content") String content);

    /**
     * Returns ThreadData like thread, so a reply's response is parsed with the same shape.
     */
    @FormUrlEncoded
    @POST("reply")
    Observable<ThreadData> reply(@Field("thread_id") String thread_id, @Field("content") String content);

    /**
     * type narrows the thread list, and passing null drops the filter.
     */
    @GET("threads")
    Observable<ThreadsData> threads(@Query("page") Integer page, @Query("count") Integer count, @Query("type") Integer type);

    @GET("qqheadimgcategories")
    Observable<CategoryData> qqheadimgcategories();

    /**
     * Shares CategoryData with the head-image categories, so both answer lists of Category.
     */
    @GET("qqwallpapercategories")
    Observable<CategoryData> qqwallpapercategories();

    /**
     * cate_id takes a value such as Category.getCate_id. qqwallpapers uses the same shape and
     * returns ImageData too.
     */
    @GET("qqheadimgs")
    Observable<ImageData> qqheadimgs(@Query("page") Integer page, @Query("count") Integer count, @Query("cate_id") String cate_id);

    @GET("qqwallpapers")
    Observable<ImageData> qqwallpapers(@Query("page") Integer page, @Query("count") Integer count, @Query("cate_id") String cate_id);

    @GET("replies")
    Observable<RepliesData> replies(@Query("page") Integer page, @Query("count") Integer count, @Query("thread_id") String thread_id);

    /**
     * The only Call here. execute() blocks for the new token and enqueue() runs it in the
     * background. It is not wrapped in an Observable.
     */
    @POST("refresh_token")
    Call<RefreshTokenData> refreshToken();
}
