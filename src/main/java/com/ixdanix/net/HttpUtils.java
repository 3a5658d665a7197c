/*
 * Builds the app's REST requests against one v2 API host and hands each one to HttpClients along
 * with the caller's AsyncHttpResponseHandler. Each static method follows the same path. It forms a
 * URL from an inline string or an Apis helper, which often embeds user, list, product or article
 * ids in the path. It then adds query values through RequestParams, or a JSON body wrapped in a
 * UTF-8 StringEntity, and calls the HttpClients method matching the HTTP verb. The methods share
 * no state except the log tag, so they can be called in any order and are independent of each
 * other.
 */
package com.ixdanix.net;

import android.graphics.Bitmap;
import android.util.Log;

import com.app.core.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ixdanix.util.Base64Util;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Holds only static request builders; every method is void, so a result reaches the caller only
 * through the handler it passes in.
 */
public class HttpUtils {
    /**
     * Label for the Log and LogUtils debug lines written by several methods below.
     */
    private static final String TAG = "HttpUtils";

    /**
     * 首页分类  GET
     *
     * @param offset
     * @param limit
     * @param responseHandler
     */
    public static void getCategories(int offset, int limit,
                                     AsyncHttpResponseHandler responseHandler) {

        // Paging values are sent as given: no bounds check happens here, so zero or negative
        // offset and limit reach the server unchanged.
        RequestParams paras = new RequestParams();
        paras.put("offset", offset);
        paras.put("limit", limit);
        // The URL ends with "?" while the query values travel separately in paras, which
        // HttpClients.get receives together with the URL.
        String partUrl = "https://api.shop.example/v2/categories?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 通过分类id,去加载对应的品牌列表  GET
     *
     * @param offset
     * @param limit
     * @param category_id
     * @param responseHandler
     */
    public static void getBrandsByCategorid(int offset, int limit, String category_id,
                                            AsyncHttpResponseHandler responseHandler) {

        // Same paging pair as getCategories plus the category filter; category_id is a string, so
        // it is forwarded verbatim with no numeric check.
        RequestParams paras = new RequestParams();
        paras.put("offset", offset);
        paras.put("limit", limit);
        paras.put("category_id", category_id);
        String partUrl = "https://api.shop.example/v2/brands?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 通过分类的id获取产品列表  GET
     *
     * @param offset
     * @param limit
     * @param category_id
     * @param responseHandler
     */
    public static void getProductsByCategoryId(int offset, int limit, String category_id,
                                               AsyncHttpResponseHandler responseHandler) {

        // Products filtered by category; getPruductByq uses the same products endpoint and differs
        // only in putting q instead of category_id.
        RequestParams paras = new RequestParams();
        paras.put("category_id", category_id);
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/products?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 通过产品id获取产品详情  GET
     *
     * @param product_id
     * @param responseHandler
     */
    public static void getProducts(String product_id, AsyncHttpResponseHandler responseHandler) {

        // Detail lookups put the id in the path rather than the query, so null is passed for
        // params; a null product_id turns into the text "null" in the URL through string
        // concatenation.
        String partUrl = "https://api.shop.example/v2/products/" + product_id;
        HttpClients.get(partUrl, null, responseHandler);
    }

    /**
     * 通过品牌的id,获取品牌下产品的列表  GET
     *
     * @param brand_id
     * @param responseHandler
     */
    public static void getProductsByBrandId(String brand_id, AsyncHttpResponseHandler responseHandler) {

        // getBrandName at the end of the class builds this identical URL, so both calls fetch the
        // same brand resource.
        String partUrl = "https://api.shop.example/v2/brands/" + brand_id;
        HttpClients.get(partUrl, null, responseHandler);
    }

    /**
     * 获取文章列表(资讯列表)  GET
     *
     * @param offset
     * @param limit
     * @param q               模糊查询字符串（搜索用）
     * @param tag             分类的id
     * @param type            资讯类型
     * @param responseHandler
     */
    public static void getArticles(int offset, int limit, String q, String tag,
                                   String type, AsyncHttpResponseHandler responseHandler) {

        // Search and browsing share this endpoint; the request differs only in which of q, tag and
        // type the caller fills, while offset and limit page the result.
        RequestParams paras = new RequestParams();
        paras.put("q", q);
        paras.put("tag", tag);
        paras.put("type", type);
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/articles?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 通过文章的id获取文章详情  GET
     *
     * @param article_id
     * @param responseHandler
     */
    public static void getArticlesById(String article_id, AsyncHttpResponseHandler responseHandler) {

        // Path-based detail lookup like getProducts, with the id appended directly after
        // "articles/" and no query values.
        String partUrl = "https://api.shop.example/v2/articles/" + article_id;
        HttpClients.get(partUrl, null, responseHandler);
    }


    /**
     * The article-state URL comes from Apis.ARTICLE_STATE_BYID instead of an inline string, so its
     * path format is defined there; no query values are sent.
     */
    public static void getArticleStateById(String article_id, AsyncHttpResponseHandler responseHandler) {

        String partUrl = Apis.ARTICLE_STATE_BYID(article_id);
        HttpClients.get(partUrl, null, responseHandler);
    }


    /**
     * 搜索页的热词推荐  GET
     *
     * @param offset
     * @param limit
     * @param responseHandler
     */
    public static void getHotWords(int offset, int limit,
                                   AsyncHttpResponseHandler responseHandler) {

        // Hot-word suggestions are fetched page by page with the same offset and limit pair as the
        // other list calls.
        RequestParams paras = new RequestParams();
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/hot_words?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 通过用户输入的关键词,去加载对应的产品列表  GET
     *
     * @param offset
     * @param limit
     * @param q               用户输入的字符串
     * @param responseHandler
     */
    public static void getPruductByq(int offset, int limit, String q,
                                     AsyncHttpResponseHandler responseHandler) {

        // Keyword search on the products endpoint; q is forwarded exactly as the user typed it,
        // with no trimming or encoding done here.
        RequestParams paras = new RequestParams();
        paras.put("q", q);
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/products?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 加载评论列表  GET
     *
     * @param article_id
     * @param format
     * @param offset
     * @param limit
     * @param responseHandler
     */
    public static void getComments(String article_id, String format, int offset, int limit,
                                   AsyncHttpResponseHandler responseHandler) {
        // The article id sits in the path, so comments are scoped to one article; format travels
        // as a query value beside the paging pair.
        RequestParams paras = new RequestParams();
        paras.put("format", format);
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/articles/" + article_id + "/comments?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 文章统计  GET
     *
     * @param article_id
     * @param responseHandler
     */
    public static void getStat(String article_id,
                               AsyncHttpResponseHandler responseHandler) {
        // An empty RequestParams is passed, so the statistics request carries no query values; the
        // article id is only in the path.
        RequestParams paras = new RequestParams();
        String partUrl = "https://api.shop.example/v2/articles/" + article_id + "/stat";
        HttpClients.get(partUrl, paras, responseHandler);
    }


    /**
     * 获取用户收藏的资讯列表  GET
     *
     * @param user_id
     * @param offset
     * @param limit
     * @param responseHandler
     */
    public static void getFav(String user_id, int offset, int limit,
                              AsyncHttpResponseHandler responseHandler) {

        // The user id in the path selects whose collected articles are listed; paging goes in the
        // query.
        RequestParams paras = new RequestParams();
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/articleCollection?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 收藏单列表  GET
     *
     * @param user_id
     * @param offset
     * @param limit
     * @param responseHandler
     */
    public static void getInventoryList(String user_id, int offset, int limit, AsyncHttpResponseHandler responseHandler) {
        // users/{id}/lists also receives the POST in createInventory, so only the verb separates
        // listing a user's lists from creating one.
        RequestParams paras = new RequestParams();
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists?";
        HttpClients.get(partUrl, paras, responseHandler);
    }

    /**
     * 把产品加入收藏单  PUT
     *
     * @param user_id
     * @param list_id
     * @param product_id
     * @param responseHandler
     */
    public static void putToInventoryList(String user_id, String list_id, String product_id,
                                          AsyncHttpResponseHandler responseHandler) {

        // The path users/{user}/lists/{list}/{product} is shared with checkExist (GET) and
        // deleteProductformInventory (DELETE); this PUT adds the product and sends no body.
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists/" + list_id + "/" + product_id;
        HttpClients.put(partUrl, responseHandler);
    }

    /**
     * 判断产品是否已在收藏单中  GET
     *
     * @param user_id
     * @param list_id
     * @param product_id
     * @param responseHandler
     */
    public static void checkExist(String user_id, String list_id, String product_id,
                                  AsyncHttpResponseHandler responseHandler) {

        // Same URL as putToInventoryList; the GET verb asks whether the product is already in that
        // list, which a caller can check before adding it.
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists/" + list_id + "/" + product_id;
        HttpClients.get(partUrl, null, responseHandler);
    }


    /**
     * 新创建一个收藏夹  POST
     *
     * @param user_id
     * @param name            添加一个自定义的名字
     * @param desc            添加描述(可为空)
     * @param produces        放在这个收藏夹下面的产品id
     * @param responseHandler
     */
    public static void createInventory(String user_id,
                                       String name, String desc, String[] produces,
                                       AsyncHttpResponseHandler responseHandler) {
        // POST to the user's list collection creates a new list whose content is described by the
        // JSON body below.
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists";
        // Stays null if building the JSON or the entity throws; the exception is only printed, and
        // the POST below still runs with a null entity.
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("desc", desc);
            // An array {"p1","p2"} becomes the JSON array ["p1","p2"]. A null array puts a null
            // value, which org.json treats as removing the key, so "produces" is left out; a null
            // desc is left out the same way.
            jsonObject.put("produces", produces == null ? null : new JSONArray(Arrays.asList(produces)));
            // UTF-8 keeps non-ASCII names and descriptions intact; an encoding failure throws and
            // is caught by the handler below.
            entity = new StringEntity(jsonObject.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClients.post(partUrl, entity, responseHandler);
        // Only the URL is logged, after the request has been handed off; the body is not printed.
        Log.d(TAG, "partUrl = " + partUrl);
    }

    /**
     * 修改收藏单  PATCH
     *
     * @param user_id
     * @param list_id
     * @param name            添加一个自定义的名字
     * @param desc            添加描述(可为空)
     * @param produces        放在这个收藏夹下面的产品id
     * @param responseHandler
     */
    public static void updateInventory(String user_id, String list_id, String name, String desc, String[] produces,
                                       AsyncHttpResponseHandler responseHandler) {
        // The PATCH target is a single list, so the path ends with list_id, unlike the collection
        // path used for creation.
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists/" + list_id;
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("desc", desc);
            // Same body shape as createInventory; any null argument drops its key, so the PATCH
            // body holds only the fields that were given.
            jsonObject.put("produces", produces == null ? null : new JSONArray(Arrays.asList(produces)));
            entity = new StringEntity(jsonObject.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the entity could not be built, it is still null here and the PATCH goes out without a
        // body.
        HttpClients.patch(partUrl, entity, responseHandler);
    }

    /**
     * 删除收藏单  DELETE
     *
     * @param user_id
     * @param list_id
     * @param responseHandler
     */
    public static void deleteInventoryList(String user_id, String list_id, AsyncHttpResponseHandler responseHandler) {
        // Deleting a whole list uses the list path without a product segment, and no body is sent.
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists/" + list_id;
        HttpClients.delete(partUrl, responseHandler);
        // Logged after the request is dispatched, so the line appears whether or not the delete
        // later succeeds.
        LogUtils.e(TAG, "url=" + partUrl);
    }

    /**
     * 验证码的颁发  POST
     *
     * @param mobile          用户在填注册表单的时候，点发送验证码时的手机号
     * @param responseHandler
     */
    public static void getCaptcha(String mobile,
                                  AsyncHttpResponseHandler responseHandler) {

        // Apis.SMSCODE builds the URL from the mobile number; the POST carries no entity, so the
        // number reaches the server only through that URL.
        String partUrl = Apis.SMSCODE(mobile);
        HttpClients.post(partUrl, responseHandler);
    }

    /**
     * 注册用户接口  POST
     *
     * @param mobile          用户输入的手机号
     * @param password        用户输入的密码
     * @param captcha         用户收到的验证码
     * @param imei            设备ID
     * @param os              设备系统信息
     * @param responseHandler
     */
    public static void register(String mobile, String password, String captcha,
                                String imei, String os,
                                AsyncHttpResponseHandler responseHandler) {

        // Registration posts to the users collection; the resetPwd body below has the same five
        // keys.
        String partUrl = "https://api.shop.example/v2/users";
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("captcha", captcha);
            // The imei argument is sent under the key device_id, the same key used by both login
            // methods and by resetPwd.
            jsonObject.put("device_id", imei);
            jsonObject.put("os", os);
            entity = new StringEntity(jsonObject.toString(), "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failure while building the JSON leaves entity null, and registration is still posted.
        HttpClients.post(partUrl, entity, responseHandler);
    }

    /**
     * 本地账号登录  POST
     * 账号含有"@"时按邮箱登录，否则按手机号登录
     *
     * @param account         手机号或邮箱
     * @param password        密码
     * @param imei            设备ID
     * @param os              设备系统信息
     * @param responseHandler
     */
    public static void localLogin(String account,
                                  String password, String captcha,
                                  String imei, String os,
                                  AsyncHttpResponseHandler responseHandler) {

        // sdkLogin posts to this same URL; the two login methods differ only in the keys of their
        // JSON bodies.
        String partUrl = "https://api.shop.example/v2/login";
        StringEntity entity = null;
        boolean isMobile = true;
        if (account.contains("@")) {
            isMobile = false;
        }
        LogUtils.d(TAG, "isMobile:" + isMobile);
        JSONObject jsonObject = new JSONObject();
        try {
            // Exactly one of the mobile or email keys is put, never both, based on the flag set
            // above.
            if (isMobile) {
                jsonObject.put("mobile", account);
            } else {
                jsonObject.put("email", account);
            }
            jsonObject.put("password", password);
            jsonObject.put("device_id", imei);
            jsonObject.put("os", os);
            entity = new StringEntity(jsonObject.toString(), "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClients.post(partUrl, entity, responseHandler);
    }


    /**
     * 从收藏单中删除产品  DELETE
     *
     * @param user_id
     * @param list_id
     * @param product_id
     * @param responseHandler
     */
    public static void deleteProductformInventory(String user_id, String list_id, String product_id,
                                                  AsyncHttpResponseHandler responseHandler) {

        // DELETE on the product-in-list path removes only that product; the list itself stays,
        // unlike deleteInventoryList.
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists/" + list_id + "/" + product_id;
        HttpClients.delete(partUrl, responseHandler);
    }

    /**
     * 第三方登录  POST
     *
     * @param openid          三方的userid
     * @param platform        快速登录的渠道
     * @param token           第三方登录拿到的token
     * @param imei            设备ID
     * @param os              设备系统信息
     * @param responseHandler
     */
    public static void sdkLogin(String openid, String platform, String token,
                                String imei, String os,
                                AsyncHttpResponseHandler responseHandler) {

        // Third-party login sends the platform's user id, the platform name and its token instead
        // of a password, plus the same device fields.
        String partUrl = "https://api.shop.example/v2/login";
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openid", openid);
            jsonObject.put("platform", platform);
            jsonObject.put("token", token);
            jsonObject.put("device_id", imei);
            jsonObject.put("os", os);
            entity = new StringEntity(jsonObject.toString(), "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClients.post(partUrl, entity, responseHandler);
    }


    /**
     * 收藏单详情列表中的数据  GET
     *
     * @param user_id
     * @param list_id
     * @param responseHandler
     */
    public static void getInventoryListDetails(String user_id, String list_id, int offset, int limit,
                                               AsyncHttpResponseHandler responseHandler) {
        // The list-detail path is the same one updateInventory patches; here a GET with paging
        // pages through its products.
        RequestParams paras = new RequestParams();
        paras.put("offset", offset);
        paras.put("limit", limit);
        String partUrl = "https://api.shop.example/v2/users/" + user_id + "/lists/" + list_id;
        HttpClients.get(partUrl, paras, responseHandler);
    }


    /**
     * 个人中心的个人信息  GET
     *
     * @param user_id
     * @param responseHandler
     */
    public static void getUsrInfo(String user_id,
                                  AsyncHttpResponseHandler responseHandler) {
        // Apis.USR_INFO supplies the URL; updateUsrInfo reuses it with PATCH, so reading and
        // editing the profile share one address.
        String partUrl = Apis.USR_INFO(user_id);
        HttpClients.get(partUrl, null, responseHandler);
    }

    /**
     * 个人中心的个人信息的修改  PATCH
     */
    public static void updateUsrInfo(String user_id, String name,
                                     String birthday, String city,
                                     String country, String self_intro, String sex,
                                     AsyncHttpResponseHandler responseHandler) {
        String partUrl = Apis.USR_INFO(user_id);
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // Each null argument leaves its key out of the body, because org.json removes null
            // mappings, so a call can update just some fields.
            jsonObject.put("name", name);
            jsonObject.put("birthday", birthday);
            jsonObject.put("city", city);
            jsonObject.put("country", country);
            jsonObject.put("self_intro", self_intro);
            jsonObject.put("sex", sex);
            entity = new StringEntity(jsonObject.toString(), "utf-8");
            LogUtils.d(TAG, entity.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // As elsewhere, a failed body build leaves entity null and the PATCH is still sent.
        HttpClients.patch(partUrl, entity, responseHandler);
    }

    /**
     * Uploads an avatar by compressing the bitmap to JPEG, encoding it as Base64 inside a data
     * URI, and sending it with PUT as the "picdata" field.
     */
    public static void updateUsrHead(String user_id, Bitmap bmp,
                                     AsyncHttpResponseHandler responseHandler) {
        // JPEG quality 100 is passed to Base64Util, and the result is prefixed with the
        // data:image/jpeg;base64, header that the server receives verbatim.
        String bmpDataStr = "data:image/jpeg;base64," + Base64Util.encodeToBase64(bmp, Bitmap.CompressFormat.JPEG, 100);
        // The regex \s* strips every whitespace character, such as line breaks in the Base64 text,
        // so the value becomes one unbroken string; the prefix contains no whitespace and passes
        // through unchanged.
        bmpDataStr = bmpDataStr.replaceAll("\\s*", "");
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("picdata", bmpDataStr);
            entity = new StringEntity(jsonObject.toString(), "utf-8");
            LogUtils.d(TAG, entity.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d(TAG, "bmpDataStr = " + bmpDataStr);
        // The URL comes from Apis.HEAD and is built after the body; the order makes no difference,
        // because nothing here depends on it.
        String url = Apis.HEAD(user_id);
        LogUtils.d(TAG, "url = " + url);
        // This uses the put overload with an entity, unlike the body-less PUTs used for lists,
        // likes and collections.
        HttpClients.put(url, entity, responseHandler);

    }


    /**
     * 刷新token  POST
     */
    public static void refreshToken(String fresh_token,
                                    AsyncHttpResponseHandler responseHandler) {
        // The fresh_token argument is sent under the key refresh_token; the result arrives through
        // the handler like any other call.
        String partUrl = "https://api.shop.example/v2/refresh_token";
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("refresh_token", fresh_token);
            entity = new StringEntity(jsonObject.toString(), "utf-8");
            LogUtils.d(TAG, entity.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClients.post(partUrl, entity, responseHandler);
    }


    /**
     * 忘记密码的重置密码接口  POST
     *
     * @param mobile          用户重置密码的手机号
     * @param password        用户输入的密码
     * @param captcha         用户接收到的验证码
     * @param imei            设备ID
     * @param os              设备系统信息
     * @param responseHandler
     */
    public static void resetPwd(String mobile, String password, String captcha,
                                String imei, String os, AsyncHttpResponseHandler responseHandler) {
        // Same five keys as register, but posted to reset_password, so the captcha proves control
        // of the mobile number.
        String partUrl = "https://api.shop.example/v2/reset_password";
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("captcha", captcha);
            jsonObject.put("device_id", imei);
            jsonObject.put("os", os);
            entity = new StringEntity(jsonObject.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClients.post(partUrl, entity, responseHandler);

    }

    /**
     * 判断是否赞了  GET
     */
    public static void didILikeIt(String article_id,
                                  AsyncHttpResponseHandler responseHandler) {
        // Apis.LIKE gives one URL for three methods: GET here checks the like, PUT in iLikeIt adds
        // it, and DELETE in iDoNotLikeIt removes it.
        String partUrl = Apis.LIKE(article_id);
        LogUtils.d(TAG, "didILikeIt = " + partUrl);
        HttpClients.get(partUrl, null, responseHandler);
    }

    /**
     * 赞  PUT
     */
    public static void iLikeIt(String article_id,
                               AsyncHttpResponseHandler responseHandler) {
        String partUrl = Apis.LIKE(article_id);
        LogUtils.d(TAG, "iLikeIt = " + partUrl);
        // No body is sent; the PUT on the like URL is the whole request.
        HttpClients.put(partUrl, responseHandler);
    }

    /**
     * 取消赞  DELETE
     */
    public static void iDoNotLikeIt(String article_id,
                                    AsyncHttpResponseHandler responseHandler) {
        String partUrl = Apis.LIKE(article_id);
        LogUtils.d(TAG, "iDoNotLikeIt = " + partUrl);
        // DELETE on the same like URL undoes what iLikeIt set.
        HttpClients.delete(partUrl, responseHandler);
    }

    /**
     * 判断是否收藏  GET
     */
    public static void didICollectedIt(String user_id, String article_id,
                                       AsyncHttpResponseHandler responseHandler) {
        // Apis.COLLECTION pairs user and article into one URL, which is shared by this GET check,
        // the PUT in collectIt and the DELETE in uncollectIt.
        String partUrl = Apis.COLLECTION(user_id, article_id);
        LogUtils.d(TAG, "didICollectedIt = " + partUrl);
        HttpClients.get(partUrl, null, responseHandler);
    }

    /**
     * 收藏  PUT
     */
    public static void collectIt(String user_id, String article_id,
                                 AsyncHttpResponseHandler responseHandler) {
        String partUrl = Apis.COLLECTION(user_id, article_id);
        LogUtils.d(TAG, "collectIt = " + partUrl);

        // Body-less PUT, mirroring iLikeIt, against the collection URL.
        HttpClients.put(partUrl, responseHandler);
    }

    /**
     * 取消收藏  DELETE
     */
    public static void uncollectIt(String user_id,
                                   String article_id,
                                   AsyncHttpResponseHandler responseHandler) {
        String partUrl = Apis.COLLECTION(user_id, article_id);
        LogUtils.d(TAG, "uncollectIt = " + partUrl);
        // DELETE on the same URL that collectIt filled undoes the collection.
        HttpClients.delete(partUrl, responseHandler);
    }


    /**
     * 添加评论  POST
     * @param article_id
     * @param content
     * @param parent_id    不存在就为空
     * @param responseHandler
     */
    public static void addComment(String article_id,
                                  String content,
                                  String parent_id,
                                  AsyncHttpResponseHandler responseHandler) {

        // Apis.ADD_COMMENT builds the target from the article id, so the comment is attached to
        // that article.
        String partUrl = Apis.ADD_COMMENT(article_id);
        StringEntity entity = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            // A null parent_id drops the key, so a top-level comment body holds only content; a
            // non-null value marks the comment as a reply to that parent.
            jsonObject.put("parent_id", parent_id);
            entity = new StringEntity(jsonObject.toString(), "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpClients.post(partUrl, entity, responseHandler);


    }

    /**
     * 访问轮播广告  GET
     * 终端固定为app，广告位固定为products，每次取一条
     * @param offset
     * @param responseHandler
     */
    public static void getSliders(int offset,
                                  AsyncHttpResponseHandler responseHandler) {
        // client_type and location are fixed and limit is always 1, so offset steps through the
        // slides one per call: offset 0 returns the first slide, offset 1 the second.
        RequestParams paras = new RequestParams();
        paras.put("client_type", "app");
        paras.put("location", "products");
        paras.put("offset", offset);
        paras.put("limit", 1);
        String partUrl = "https://api.shop.example/v2/sliders";
        HttpClients.get(partUrl, paras, responseHandler);

    }

    /**
     * 通过品牌的id查品牌名字  GET
     */

    public static void getBrandName(String brand_id,AsyncHttpResponseHandler responseHandler) {
        // Same URL as getProductsByBrandId, so the brand name comes from the same brand resource
        // response.
        String partUrl = "https://api.shop.example/v2/brands/" + brand_id;
        HttpClients.get(partUrl, null, responseHandler);
    }
}
