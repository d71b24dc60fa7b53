/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and ApiClient stores the instance it is given. Methods come in two
 * shapes. Those returning Call<T> hand the caller a single-use request to enqueue or execute.
 * Those ending in a Continuation and returning Object are Kotlin suspend functions whose result
 * arrives as an ApiResponse. Relative paths resolve under the base URL, paths with a leading slash
 * resolve from its host root, and @Url methods take the target from the caller, while several
 * endpoints are declared twice, once per shape or with different parameters.
 */
package app.api;

import com.torlarel.app.dialog.ModalData;
import com.torlarel.app.feed.model.BarcodeComponentData;
import com.torlarel.app.feed.model.PostModalResponse;
import com.torlarel.app.game.model.GameData;
import com.torlarel.app.inbox.models.NotificationsResponse;
import com.torlarel.app.login.v3.models.OTPModel;
import com.torlarel.app.login.v3.models.OTPResponse;
import com.torlarel.app.login.v3.models.OTPV4Model;
import com.torlarel.app.map.model.Directions;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Authentication;
import com.torlarel.app.model.BaseResponse;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CarWashCodeData;
import com.torlarel.app.model.CardsResponse;
import com.torlarel.app.model.CheckAuthentication;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.ClearCacheData;
import com.torlarel.app.model.Comment;
import com.torlarel.app.model.Comments;
import com.torlarel.app.model.DiscountModule;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.LeaderBoardData;
import com.torlarel.app.model.LevelListResponse;
import com.torlarel.app.model.LoyaltyPointData;
import com.torlarel.app.model.LoyaltyProfile;
import com.torlarel.app.model.LoyaltyUserCard;
import com.torlarel.app.model.PaytronixRewardsCardsData;
import com.torlarel.app.model.ReceiptData;
import com.torlarel.app.model.SaveCompactData;
import com.torlarel.app.model.Scanner;
import com.torlarel.app.model.ScannerPostResponse;
import com.torlarel.app.model.StatesData;
import com.torlarel.app.model.StoreDirectories;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.app.model.TokenData;
import com.torlarel.app.model.User;
import com.torlarel.app.model.ValidateEmailData;
import com.torlarel.app.network.ApiResponse;
import com.torlarel.app.ordering.models.OrderBasketData;
import com.torlarel.app.ordering.models.OrderItemData;
import com.torlarel.app.store.models.AppliedFiltersData;
import com.torlarel.app.store.models.StoreMapData;

import com.google.gson.JsonObject;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.HashMap;

public interface ApiService {
    @POST
    Object postModal(@Url String url, @Body HashMap<String, String> body, Continuation<? super ApiResponse<BaseResponse2<PostModalResponse>>> continuation);

    @FormUrlEncoded
    @POST("loyalty/redeemReward")
    Call<BaseResponse> redeemReward(@Field("id") String id);

    /**
     * Suspend twin of setFavoriteStore, hitting the same endpoint; the boolean is written as its
     * text, so unfavoriting sends favorite=false.
     */
    @FormUrlEncoded
    @POST("users/me/favoriteStore")
    Object setFavoriteStoreAsync(@Field("store_id") int storeId, @Field("favorite") boolean favorite, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * notificationId is boxed, so null drops user_app_notification_id from the form while the
     * other six fields still go out; the float coordinates are written as their decimal text, e.g.
     * 40.5f becomes latitude=40.5.
     */
    @FormUrlEncoded
    @POST("users/me/logNotification")
    Call<BaseResponse> logNotification(@Field("device_uid") String deviceUid, @Field("user_app_notification_id") Integer notificationId, @Field("latitude") float latitude, @Field("longitude") float longitude, @Field("in_app") boolean inApp, @Field("from_remote") boolean fromRemote, @Field("message") String message);

    /**
     * A parameterless GET; as a suspend function it runs inside a coroutine, and Kotlin callers
     * never pass the Continuation themselves.
     */
    @GET("loyalty/logout")
    Object logoutLoyalty(Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Same PUT comments/{comment_id} as reportComment; the two differ only in which form field is
     * sent, vote here and report_discount there.
     */
    @FormUrlEncoded
    @PUT("comments/{comment_id}")
    Call<BaseResponse> voteComment(@Path("comment_id") int commentId, @Field("vote") int vote);

    /**
     * Query parameters follow declaration order, so limit 20 and start 40 give ?limit=20&start=40;
     * both are primitive ints and are always present.
     */
    @GET("users/me/push_notifications")
    Object getPushNotifications(@Query("limit") int limit, @Query("start") int start, Continuation<? super ApiResponse<BaseResponse2<NotificationsResponse>>> continuation);

    @FormUrlEncoded
    @POST("loyalty/extra/reset")
    Call<BaseResponse> resetExtraLoyalty(@Field("username") String username);

    @GET("loyalty/extra/rewards")
    Call<BaseResponse2<PaytronixRewardsCardsData>> getExtraRewards();

    @GET("games/config")
    Object getGamesConfig(Continuation<? super ApiResponse<BaseResponse2<GameData>>> continuation);

    /**
     * Coordinates are Strings here, unlike the floats most endpoints take, so the caller decides
     * their formatting; inRange and isAccepted are ints sent as decimal text, e.g. in_range=1.
     */
    @FormUrlEncoded
    @POST("discounts/redeemDiscount")
    Call<BaseResponse> redeemDiscount(@Field("discount_id") String discountId, @Field("store_id") int storeId, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("in_range") int inRange, @Field("is_accepted") int isAccepted);

    /**
     * Form fields follow parameter order, so longitude precedes latitude in the body; the suspend
     * result deserializes straight to Comment with no BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("users/me/createDiscountComment")
    Object createDiscountComment(@Field("store_id") int storeId, @Field("discount_id") String discountId, @Field("longitude") float longitude, @Field("latitude") float latitude, @Field("comment") String comment, Continuation<? super ApiResponse<Comment>> continuation);

    /**
     * GET and POST share order_item/{item_id}/edit: this one reads, and updateOrderItemEdit sends
     * a JSON body to the same path.
     */
    @GET("order_item/{item_id}/edit")
    Object getOrderItemEdit(@Path("item_id") String itemId, Continuation<? super ApiResponse<BaseResponse2<OrderItemData>>> continuation);

    /**
     * The email goes into the query string, where Retrofit percent-encodes reserved characters in
     * the address.
     */
    @GET("utility/checkEmail")
    Call<BaseResponse2<ValidateEmailData>> checkEmail(@Query("email") String email);

    @GET("order_basket")
    Object getOrderBasket(Continuation<? super ApiResponse<BaseResponse2<OrderBasketData>>> continuation);

    /**
     * Targets one notification by id; deletePushNotifications sends DELETE to the parent path with
     * no id.
     */
    @DELETE("users/me/push_notifications/{notification_id}")
    Object deletePushNotification(@Path("notification_id") int notificationId, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * The id is a non-encoded path segment, so Retrofit percent-encodes it and a value containing
     * / becomes %2F instead of an extra path level.
     */
    @GET("discount/{id}")
    Call<BaseResponse2<DiscountModule>> getDiscount(@Path("id") String id, @Query("latitude") float latitude, @Query("longitude") float longitude);

    @DELETE("comments/{comment_id}")
    Call<BaseResponse> deleteComment(@Path("comment_id") int commentId);

    /**
     * Same GET users/me/headerExt as getHeaderInfo plus page_id; a null pageId is dropped from the
     * query, leaving the same request getHeaderInfo builds.
     */
    @GET("users/me/headerExt")
    Object getHeaderExt(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("page_id") String pageId, Continuation<? super ApiResponse<BaseResponse2<HeaderBaseData>>> continuation);

    /**
     * The suspend result is ApiResponse<User> with no BaseResponse2 layer, so the body
     * deserializes directly as User.
     */
    @GET("users/me")
    Object getUser(Continuation<? super ApiResponse<User>> continuation);

    /**
     * latitude and longitude are primitive floats, so they are always sent, 0.0 included, unlike
     * the boxed Float coordinates of getModal and getPage.
     */
    @GET("stores/{store_id}/discounts/{discount_id}/comments")
    Call<Comments> getDiscountComments(@Path("store_id") int storeId, @Path("discount_id") String discountId, @Query("latitude") float latitude, @Query("longitude") float longitude, @Query("limit") int limit, @Query("start") int start);

    @FormUrlEncoded
    @PUT("comments/{comment_id}")
    Call<BaseResponse> reportComment(@Path("comment_id") int commentId, @Field("report_discount") int reportDiscount);

    /**
     * store_id is a String here while most store endpoints take an int; a null storeId is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("users/me/share")
    Object shareDiscount(@Field("platform") String platform, @Field("discount_id") String discountId, @Field("store_id") String storeId, @Field("latitude") float latitude, @Field("longitude") float longitude, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * The leading slash makes this path absolute: Retrofit resolves it from the base URL's host
     * and drops the base URL's own path, so a base ending in /v3/ still yields
     * /v4/sms/refreshToken.
     */
    @FormUrlEncoded
    @POST("/v4/sms/refreshToken")
    Call<BaseResponse2<TokenData>> refreshToken(@Field("refresh_token") String refreshToken, @Field("device_uid") String deviceUid, @Field("platform_id") int platformId, @Field("build") String build, @Field("version") String version, @Field("device_type") String deviceType, @Field("device_os") String deviceOs, @Field("gmt_offset") String gmtOffset);

    @GET("loyalty/activity")
    Call<BaseResponse2<LoyaltyPointData>> getLoyaltyActivity(@Query("limit") int limit, @Query("start") int start);

    /**
     * The JsonObject is written as the request body by the converter as-is; nothing here adds or
     * checks its keys.
     */
    @POST("order_item/{item_id}")
    Object postOrderItem(@Path("item_id") String itemId, @Body JsonObject body, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * platformId is a primitive int and always sent, while any of the seven String fields passed
     * as null is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("authenticate")
    Object authenticate(@Field("email") String email, @Field("device_uid") String deviceUid, @Field("build") String build, @Field("version") String version, @Field("device_type") String deviceType, @Field("device_os") String deviceOs, @Field("platform_id") int platformId, @Field("timezone_offset") String timezoneOffset, Continuation<? super ApiResponse<Authentication>> continuation);

    /**
     * This relative path resolves under the base URL's path; checkAuthenticationStatusV3 posts the
     * same seven fields to the absolute /v3/ path, which ignores that base path.
     */
    @FormUrlEncoded
    @POST("authenticate/checkStatus")
    Call<CheckAuthentication> checkAuthenticationStatus(@Field("device_uid") String deviceUid, @Field("platform_id") int platformId, @Field("build") String build, @Field("version") String version, @Field("device_type") String deviceType, @Field("device_os") String deviceOs, @Field("timezone_offset") String timezoneOffset);

    @FormUrlEncoded
    @POST("users/me/favoriteStore")
    Call<BaseResponse> setFavoriteStore(@Field("store_id") int storeId, @Field("favorite") boolean favorite);

    /**
     * Form-encoded variant; saveActionMap posts to the same users/me/saveAction with an arbitrary
     * map serialized as the body instead.
     */
    @FormUrlEncoded
    @POST("users/me/saveAction")
    Call<BaseResponse> saveAction(@Field("action") String action, @Field("platform") String platform, @Field("id") String id, @Field("type") String type);

    @GET("loyalty/extra/manage")
    Call<BaseResponse2<PaytronixRewardsCardsData>> getExtraManage();

    @FormUrlEncoded
    @POST("loyalty/extra/card")
    Call<BaseResponse> addExtraCard(@Field("number") String number, @Field("pin") String pin);

    /**
     * image is a String form field, so any picture has to reach this call already turned into
     * text; the body is url-encoded, not multipart.
     */
    @FormUrlEncoded
    @POST("users/me/supportTicket")
    Call<BaseResponse> submitSupportTicket(@Field("subject") String subject, @Field("message") String message, @Field("reason") String reason, @Field("email") String email, @Field("image") String image, @Field("store_address") String storeAddress);

    @FormUrlEncoded
    @POST("utility/clearCache")
    Call<ClearCacheData> clearCache(@Field("email") String email, @Field("uuid") String uuid, @Field("phone_model") String phoneModel, @Field("phone_os") String phoneOs);

    /**
     * A POST carrying both a body and query parameters: the doubles go into the URL, e.g.
     * ?latitude=40.71&longitude=-74.0, while body is serialized by the converter from whatever
     * object is passed.
     */
    @POST("car_wash/generate")
    Call<BaseResponse2<CarWashCodeData>> generateCarWashCode(@Body Object body, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * Suspend twin of getLoyaltyUserCard; both GET loyalty/userCardExt.
     */
    @GET("loyalty/userCardExt")
    Object getUserCardExt(Continuation<? super ApiResponse<BaseResponse2<LoyaltyUserCard>>> continuation);

    @FormUrlEncoded
    @POST("/v3/authenticate/checkStatus")
    Call<CheckAuthentication> checkAuthenticationStatusV3(@Field("device_uid") String deviceUid, @Field("platform_id") int platformId, @Field("build") String build, @Field("version") String version, @Field("device_type") String deviceType, @Field("device_os") String deviceOs, @Field("timezone_offset") String timezoneOffset);

    /**
     * The coordinates are boxed Floats, so getModal(view, null, null) requests modal/{view} with
     * no query string at all.
     */
    @GET("modal/{view}")
    Call<BaseResponse2<ModalData>> getModal(@Path("view") String view, @Query("latitude") Float latitude, @Query("longitude") Float longitude);

    /**
     * Returns the raw ResponseBody, so nothing is parsed; the caller has to read and close it, as
     * OkHttp requires.
     */
    @FormUrlEncoded
    @POST("authenticate/sendAccountRecoveryMessage")
    Call<ResponseBody> sendAccountRecoveryMessage(@Field("recovery_email_address") String recoveryEmailAddress);

    /**
     * Ten query parameters in declaration order; no_geo and hide_favorites are primitives and
     * always present, while null city, state, zip or entity are omitted. getFavoriteStores takes
     * the same filters except the last two.
     */
    @GET("stores/lookupExt")
    Call<StoreDirectories> lookupStores(@Query("latitude") float latitude, @Query("longitude") float longitude, @Query("limit") int limit, @Query("start") int start, @Query("city") String city, @Query("state") String state, @Query("zip") String zip, @Query("no_geo") int noGeo, @Query("hide_favorites") boolean hideFavorites, @Query("entity") String entity);

    /**
     * Absolute /v4 path with the OTPV4Model serialized as the body; sendSmsVerification posts an
     * OTPModel to a relative path instead.
     */
    @POST("/v4/sms/getCode")
    Object sendSmsCode(@Body OTPV4Model model, Continuation<? super ApiResponse<BaseResponse2<OTPResponse>>> continuation);

    @FormUrlEncoded
    @POST("discounts/saveCompact")
    Call<BaseResponse2<SaveCompactData>> saveCompactDiscount(@Field("discount_id") String discountId, @Field("status") boolean status);

    @FormUrlEncoded
    @POST("users/me/shareApp")
    Object shareApp(@Field("platform") String platform, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Suspend and Call versions of the same GET car_wash/packages, with identical query
     * parameters.
     */
    @GET("car_wash/packages")
    Object getCarWashPackages(@Query("latitude") double latitude, @Query("longitude") double longitude, Continuation<? super ApiResponse<BaseResponse2<SubscriptionData>>> continuation);

    @GET("car_wash/packages")
    Call<BaseResponse2<SubscriptionData>> fetchCarWashPackages(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("loyalty/levels")
    Call<BaseResponse2<LevelListResponse>> getLoyaltyLevels();

    @FormUrlEncoded
    @HTTP(hasBody = true, method = "DELETE", path = "loyalty/extra/card")
    Call<BaseResponse> deleteExtraCard(@Field("id") String id);

    @GET("users/me/headerExt")
    Call<BaseResponse2<HeaderBaseData>> getHeaderInfo(@Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * The target comes from url while the seven form fields stay fixed; a relative url resolves
     * against the base URL and an absolute one overrides it.
     */
    @FormUrlEncoded
    @POST
    Object verifySmsCode(@Url String url, @Field("mobile_phone_number") String mobilePhoneNumber, @Field("sms_verification_code") String smsVerificationCode, @Field("build") String build, @Field("version") String version, @Field("device_type") String deviceType, @Field("device_os") String deviceOs, @Field("gmt_offset") String gmtOffset, Continuation<? super ApiResponse<BaseResponse2<TokenData>>> continuation);

    @GET("stores/lookupExt/favorites")
    Call<StoreDirectories> getFavoriteStores(@Query("latitude") float latitude, @Query("longitude") float longitude, @Query("limit") int limit, @Query("start") int start, @Query("city") String city, @Query("state") String state, @Query("zip") String zip, @Query("no_geo") int noGeo);

    /**
     * The filters object is the entire JSON body; no query parameters are added.
     */
    @POST("map/list")
    Object getMapList(@Body AppliedFiltersData appliedFiltersData, Continuation<? super ApiResponse<BaseResponse2<StoreMapData>>> continuation);

    @FormUrlEncoded
    @POST("users/me/defaultStore")
    Object setDefaultStore(@Field("store_id") String storeId, Continuation<? super ApiResponse<BaseResponse>> continuation);

    @GET("car_wash/receipts/{type}")
    Call<BaseResponse2<ReceiptData>> getCarWashReceipts(@Path("type") String type, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * encoded = true inserts route verbatim, slashes included, so it must begin with / and be
     * percent-encoded already; route /barcode/5 gives /v2/barcode/5 from the host root. Null
     * Double coordinates are omitted.
     */
    @GET("/v2{route}")
    Object getBarcodeRoute(@Path(encoded = true, value = "route") String route, @Query("latitude") Double latitude, @Query("longitude") Double longitude, Continuation<? super ApiResponse<BaseResponse2<BarcodeComponentData>>> continuation);

    /**
     * packageId and action are each percent-encoded path segments, so neither can add extra path
     * levels; the PUT sends no body.
     */
    @PUT("car_wash/package/{package_id}/{action}")
    Call<BaseResponse2<SubscriptionData>> updateCarWashPackage(@Path("package_id") String packageId, @Path("action") String action, @Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("loyalty/cardsExt")
    Call<BaseResponse2<CardsResponse>> getCardsExt();

    @FormUrlEncoded
    @POST("specials/age_gate")
    Object submitAgeGate(@Field("birthday") String birthday, @Field("timezone") String timezone, @Field("page_id") String pageId, Continuation<? super ApiResponse<BaseResponse2<ValidateEmailData>>> continuation);

    /**
     * Uses the same scanner/{id} path as getScanner, but posts code and coordinates as form fields
     * instead of query parameters.
     */
    @FormUrlEncoded
    @POST("scanner/{id}")
    Object postScanner(@Path("id") String id, @Field("code") String code, @Field("latitude") float latitude, @Field("longitude") float longitude, Continuation<? super ApiResponse<BaseResponse2<ScannerPostResponse>>> continuation);

    /**
     * Java picks between the getStates overloads by parameter list: this one-argument form returns
     * a Call, while the three-argument one below is the suspend version with page_id. A null all
     * omits the query.
     */
    @GET("stores/states")
    Call<StatesData> getStates(@Query("all") String all);

    @FormUrlEncoded
    @POST("games/redeemReward")
    Object redeemGameReward(@Field("id") String id, Continuation<? super ApiResponse<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("car_wash/receipts/email/{receipt_id}")
    Call<BaseResponse> emailCarWashReceipt(@Path("receipt_id") String receiptId, @Field("recipient_email_address") String recipientEmailAddress, @Query("latitude") double latitude, @Query("longitude") double longitude);

    @POST("users/me/saveAction")
    Call<BaseResponse> saveActionMap(@Body HashMap<String, String> body);

    /**
     * Same two form fields and result type as loyaltyExtraLogin, posted to a different path.
     */
    @FormUrlEncoded
    @POST("authenticate/loyaltyAuthenticate/login")
    Object loyaltyAuthenticate(@Field("username") String username, @Field("password") String password, Continuation<? super ApiResponse<CheckAuthenticationData>> continuation);

    /**
     * The suspend result is a raw ResponseBody, unparsed bytes the caller reads and closes.
     */
    @POST("authenticate/setRecoveryEmailAddress")
    Object setRecoveryEmail(@Body HashMap<String, String> body, Continuation<? super ApiResponse<ResponseBody>> continuation);

    @GET("order/{orderId}/receipt")
    Object getOrderReceipt(@Path("orderId") String orderId, Continuation<? super ApiResponse<BaseResponse2<OrderBasketData>>> continuation);

    @GET("scanner/{id}")
    Call<BaseResponse2<Scanner>> getScanner(@Path("id") String id, @Query("latitude") float latitude, @Query("longitude") float longitude);

    /**
     * All eleven fields are Strings, so any passed as null is simply not sent and the form carries
     * only the ones filled in.
     */
    @FormUrlEncoded
    @PUT("loyalty/extra/profile")
    Call<BaseResponse> updateExtraProfile(@Field("title") String title, @Field("first") String first, @Field("last") String last, @Field("address") String address, @Field("city") String city, @Field("state") String state, @Field("zip") String zip, @Field("contact_phone") String contactPhone, @Field("contact_email") String contactEmail, @Field("birthday") String birthday, @Field("promo") String promo);

    @GET("app/versionCheckExt")
    Object checkAppVersion(@Query("device_uid") String deviceUid, @Query("platform") String platform, @Query("platform_id") int platformId, @Query("version") String version, Continuation<? super ApiResponse<BaseResponse2<AppVersion>>> continuation);

    @GET("order_item/{item_id}")
    Object getOrderItem(@Path("item_id") String itemId, Continuation<? super ApiResponse<BaseResponse2<OrderItemData>>> continuation);

    @FormUrlEncoded
    @POST("authenticate/sendRecoveryEmailAddressResetMessage")
    Call<ResponseBody> sendRecoveryResetMessage(@Field("recovery_email_address") String recoveryEmailAddress);

    @GET("loyalty/extra/profile")
    Call<BaseResponse2<LoyaltyProfile>> getExtraProfile();

    /**
     * Called by ApiClient.registerForNotifications, which supplies the platform string resource
     * and the device's Settings.Secure android_id as device_uid and enqueues the Call.
     */
    @FormUrlEncoded
    @POST("users/me/registerNotifications")
    Call<BaseResponse> registerNotifications(@Field("token") String token, @Field("platform") String platform, @Field("device_uid") String deviceUid);

    @POST
    Call<BaseResponse2<PostModalResponse>> postModalWithParams(@Url String url, @Body HashMap<String, String> body);

    @POST("order_item/{item_id}/edit")
    Object updateOrderItemEdit(@Path("item_id") String itemId, @Body JsonObject body, Continuation<? super ApiResponse<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("loyalty/extra/advanced_webview")
    Object postAdvancedWebview(@Field("data") String data, Continuation<? super ApiResponse<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("loyalty/extra/card/auth")
    Call<BaseResponse> authenticateExtraCard(@Field("number") String number, @Field("pin") String pin, @Field("username") String username, @Field("password") String password);

    /**
     * Every optional query value is boxed or a String, so getPage(id, null, null, null, null,
     * null) requests pages/{id} with no query string, while Boolean.TRUE for firstLogin adds
     * first_login=true.
     */
    @GET("pages/{id}")
    Object getPage(@Path("id") String id, @Query("latitude") Float latitude, @Query("longitude") Float longitude, @Query("first_login") Boolean firstLogin, @Query("geo_status") Boolean geoStatus, @Query("search_string") String searchString, Continuation<? super ApiResponse<BaseResponse2<DiscountsFeedResponse>>> continuation);

    @FormUrlEncoded
    @POST("users/me/reportDiscount")
    Call<BaseResponse> reportDiscount(@Field("subject") String subject, @Field("reason") String reason, @Field("message") String message, @Field("store_id") int storeId, @Field("discount_id") String discountId, @Field("latitude") float latitude, @Field("longitude") float longitude);

    @DELETE("users/me/push_notifications")
    Call<BaseResponse> deletePushNotifications();

    @POST("authenticate/sendSMSVerification")
    Object sendSmsVerification(@Body OTPModel model, Continuation<? super ApiResponse<BaseResponse>> continuation);

    /**
     * Here start precedes limit, so start 0, limit 10 and userSpot 1 produce
     * ?start=0&limit=10&user_spot=1.
     */
    @GET("games/leaderboard")
    Call<LeaderBoardData> getLeaderboard(@Query("start") int start, @Query("limit") int limit, @Query("user_spot") int userSpot);

    @GET("loyalty/userCardExt")
    Call<BaseResponse2<LoyaltyUserCard>> getLoyaltyUserCard();

    /**
     * The caller passes the whole URL, which may point at a host other than the base URL; an
     * absolute URL replaces the base entirely.
     */
    @GET
    Call<Directions> getDirections(@Url String url);

    /** Redeems a loyalty reward through the redeem link the reward carries. */
    @POST
    Call<BaseResponse> requestUrl(@Url String url);

    @FormUrlEncoded
    @POST("loyalty/extra/login")
    Object loyaltyExtraLogin(@Field("username") String username, @Field("password") String password, Continuation<? super ApiResponse<CheckAuthenticationData>> continuation);

    /**
     * A single read flag in the form body, sent as read=true or read=false.
     */
    @FormUrlEncoded
    @PUT("users/me/push_notifications/{notification_id}")
    Object updatePushNotification(@Path("notification_id") int notificationId, @Field("read") boolean read, Continuation<? super ApiResponse<BaseResponse>> continuation);

    @FormUrlEncoded
    @POST("authenticate/verifySMS")
    Object verifySms(@Field("code") String code, Continuation<? super ApiResponse<CheckAuthenticationData>> continuation);

    /**
     * The states with stores near the given point, for the feed page that asked for it (the page's
     * route goes in page_id). The feed loads it after each page load.
     */
    @GET("stores/states")
    Object getStates(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("page_id") String pageId, Continuation<? super ApiResponse<BaseResponse2<StatesData>>> continuation);
}
