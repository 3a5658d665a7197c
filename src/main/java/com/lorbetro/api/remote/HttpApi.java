/*
 * Builds and sends the app's REST calls. Each public static method packs its arguments into loopj
 * RequestParams or a String map, then hands them with a relative endpoint template to
 * ApiHttpClient (plain or HTTPS, GET or POST), or to a Volley JsonPostHttpsRequest queued through
 * AppContext. Calls made for a logged-in user take uid, token and timeDifferent. They compute a
 * seconds timestamp from the device clock plus that offset, and getLoginPartUrl or getChangeName
 * puts uid, timestamp and an MD5 sign into the URL. Paged list calls mostly go through
 * getBaseListInfo, which adds page and page_rows before the GET. Every method returns void, so
 * results arrive later in the supplied handler or listeners; the class holds only constants, so no
 * call depends on an earlier one.
 */
package com.lorbetro.api.remote;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonPostHttpsRequest;
import com.app.core.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lorbetro.AppContext;
import com.lorbetro.api.ApiHttpClient;
import com.lorbetro.util.Base64Utils;
import com.lorbetro.util.MD5Utils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.TLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpApi {

	/**
	 * Used only as the log tag in getBaseListInfo.
	 */
	private static final String TAG = "HttpApi";

	/**
	 * Endpoint templates are relative paths. Those ending in "?%s" go through getLoginPartUrl,
	 * which formats the signed query into the %s. Those ending in "?" either get a query appended
	 * by getSMS or getChangeName, or are sent as they are with RequestParams.
	 */
	private static final String findMyPd = "v1/user/update_passwd.json?";

	private static final String getSearchKey = "v1/search/recommend.json?";

	private static final String getSMSAuth = "v1/user/sms_captcha.json?";

	private static final String totalState = "v1/node/statistic/list.json?";

	private static final String topSlide = "v1/slider/list.json?";

	private static final String state = "v1/node/state/list.json?%s";

	private static final String report = "v1/comment/expose.json?%s";

	private static final String addLike = "v1/node/like/create.json?%s";

	private static final String brandCategoryList = "v1/brand/category.json?";

	private static final String brandCategoryItemList = "v1/brand/list.json?";

	private static final String levelList = "v1/brand/product_report_list.json?";

	/**
	 * Same path as levelList but with a %s slot, so the signed per-list variants getMyLevel and
	 * getLevelListInShopList can fill in uid, timestamp and sign.
	 */
	private static final String levelListInShopList = "v1/brand/product_report_list.json?%s";

	private static final String myShoppingList = "v1/listing/list.json?%s";

	private static final String myAddShoppingList = "v1/listing/add.json?%s";

	private static final String myDeleteItem = "v1/listing/remove.json?%s";

	private static final String cancelCollect = "v1/node/collection/cancel.json?%s";

	private static final String cancelLike = "v1/node/like/cancel.json?%s";

	private static final String addCollect = "v1/node/collection/create.json?%s";

	private static final String myCollectList = "v1/node/collection/list.json?%s";

	private static final String myCreateShoppingList = "v1/listing/create.json?%s";

	private static final String recommendList = "v1/recommend/list.json?";

	private static final String chatRoomList = "v1/reportroom/list.json?";

	private static final String detailAD = "v1/ad/list.json?";

	private static final String kepingList = "v1/report/list.json?";

	private static final String kewenList = "v1/article/list.json?";

	/**
	 * The detail templates end in "/%s" and are passed to ApiHttpClient together with a separate
	 * "<id>.json" string built by the detail getters.
	 */
	private static final String kepingDetail = "v1/report/%s";

	private static final String kewenDetail = "v1/article/%s";

	private static final String productDetail = "v1/brand/%s";

	private static final String updateList = "v1/listing/update.json?";

	private static final String deleteShopListItem = "v1/listing/delete.json?%s";

	private static final String commentList = "v1/comment/listbynode.json?";

	private static final String commentContent = "v1/comment/create.json?%s";

	private static final String myCommentList = "v1/comment/mylist.json?";

	private static final String myCommentTypeList = "v1/node/list.json?";

	private static final String updateUserIcon = "v1/user/uploadicon.json?%s";

	private static final String profile = "v1/user/get_profile.json?%s";

	private static final String updateProfile = "v1/user/update_profile.json?%s";

	private static final String onekeyRegister = "v1/user/mobile_register.json?";

	private static final String changePhone = "v1/user/update_mobile.json?";

	private static final String changUsername = "v1/user/update_username.json?";

	private static final String confirmAuth = "v1/user/confirm_captcha.json?";

	private static final String login = "v1/user/login.json?";

	private static final String register = "v1/user/register.json?";

	public static void getSearchKey(AsyncHttpResponseHandler handler) {
		ApiHttpClient.get(getSearchKey, handler);
	}

	/**
	 * nids goes out as one string exactly as given, with no login signature, unlike getState.
	 */
	public static void getTotalState(String nids, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		param.put("nids", nids);
		ApiHttpClient.get(totalState, param, handler);
	}

	public static void getState(String uid, long timeDifferent, String token, String nids, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		// The timestamp is whole seconds since the epoch, truncated by integer division, then
		// shifted by timeDifferent. For example, 1,000,999 ms with timeDifferent 5 gives 1000 + 5
		// = 1005. The same value goes into the URL and into the MD5 sign, so both must come from
		// this single computation, as in every signed method below.
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("nids", nids);
		// getLoginPartUrl writes the signed uid/timestamp/sign query into the %s of state; nids
		// travels separately in the RequestParams.
		ApiHttpClient.get(getLoginPartUrl(state, uid, timestamp, token), param, handler);
	}

	public static void reportComment(String uid, long timeDifferent, String token, int cid, String content, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// Reports comment cid with free-text content; the call is posted under a signed URL built
		// the same way as in getState.
		param.put("cid", cid);
		param.put("content", content);
		ApiHttpClient.post(getLoginPartUrl(report, uid, timestamp, token), param, handler);
	}

	public static void getMyCollectList(String uid, long timeDifferent, String token, int currentPage, int pageRows, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// page and page_rows are put as ints here, while the getBaseListInfo route takes them as
		// strings.
		param.put("page", currentPage);
		param.put("page_rows", pageRows);
		ApiHttpClient.get(getLoginPartUrl(myCollectList, uid, timestamp, token), param, handler);
	}

	public static void getMyShoppingList(String uid, long timeDifferent, String token, int currentPage, int pageRows,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("page", currentPage);
		param.put("page_rows", pageRows);
		ApiHttpClient.get(getLoginPartUrl(myShoppingList, uid, timestamp, token), param, handler);
	}

	public static void createMyShoppingList(String uid, long timeDifferent, String token, String listName, String listDesc,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// The name and desc strings are posted as given; the new list's id is only available in
		// the handler's response.
		param.put("name", listName);
		param.put("desc", listDesc);
		ApiHttpClient.post(getLoginPartUrl(myCreateShoppingList, uid, timestamp, token), param, handler);
	}

	public static void editShopList(int lid, String name, String desc, String uid, long timeDifferent, String token,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("lid", lid);
		param.put("name", name);
		param.put("desc", desc);
		// updateList ends in "?" and has no %s, so the signed query is appended by getChangeName
		// rather than formatted in; lid, name and desc travel in the POST body.
		ApiHttpClient.post(getChangeName(updateList, uid, timestamp, token), param, handler);
	}

	public static void deleteShopListItem(String lids, String uid, long timeDifferent, String token, AsyncHttpResponseHandler handler) {
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		RequestParams param = new RequestParams();
		// lids is passed through as one string, so any joining of several ids is up to the caller.
		param.put("lids", lids);
		ApiHttpClient.post(getLoginPartUrl(deleteShopListItem, uid, timestamp, token), param, handler);
	}

	public static void commentContent(String uid, long timeDifferent, String token, int nid, int pid, String subject, String content,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// All four fields go into the body of one signed POST; subject and content are sent
		// unchanged.
		param.put("nid", nid);
		param.put("pid", pid);
		param.put("content", content);
		param.put("subject", subject);
		ApiHttpClient.post(getLoginPartUrl(commentContent, uid, timestamp, token), param, handler);
	}

	public static void getMyCommentList(int currentPage, int pageRows, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		// Only paging is sent here; no uid or sign is attached to this request.
		param.put("page", currentPage);
		param.put("page_rows", pageRows);
		ApiHttpClient.get(myCommentList, param, handler);
	}

	public static void getMyCommentTypeList(int[] nids, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		// The int array goes straight into RequestParams, and how the array is written into the
		// query is left to that library.
		param.put("nids", nids);
		ApiHttpClient.get(myCommentTypeList, param, handler);
	}

	public static void getCommentList(int nid, int currentPage, int pageRows, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		param.put("page", currentPage);
		param.put("page_rows", pageRows);
		// Comments are requested page by page for the single node nid.
		param.put("nid", nid);
		ApiHttpClient.get(commentList, param, handler);
	}

	public static void addLike(int nid, String uid, long timeDifferent, String token, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// addLike, cancelLike, addCollect and cancelCollect send the same single nid field with
		// the same signing, and differ only in their endpoint template.
		param.put("nid", nid);
		ApiHttpClient.post(getLoginPartUrl(addLike, uid, timestamp, token), param, handler);
	}

	public static void getSingleBrandLevel(int bid, String currentPage, String pageRows, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		// This unsigned level list is filtered by bid, and the page values here arrive as strings,
		// unlike getMyLevel's ints.
		param.put("bid", bid);
		param.put("page", currentPage);
		param.put("page_rows", pageRows);
		ApiHttpClient.get(HttpApi.levelList, param, handler);
	}

	public static void getMyLevel(String uid, long timeDifferent, String token, int currentPage, int pageRows, int lid,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("page", currentPage);
		param.put("page_rows", pageRows);
		// lid narrows the signed level list to one shopping list; the same endpoint with string
		// paging is reached through getLevelListInShopList.
		param.put("lid", lid);
		ApiHttpClient.get(getLoginPartUrl(levelListInShopList, uid, timestamp, token), param, handler);
	}

	public static void cancelLike(int nid, String uid, long timeDifferent, String token, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("nid", nid);
		ApiHttpClient.post(getLoginPartUrl(cancelLike, uid, timestamp, token), param, handler);
	}

	public static void cancelCollect(int nid, String uid, long timeDifferent, String token, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("nid", nid);
		ApiHttpClient.post(getLoginPartUrl(cancelCollect, uid, timestamp, token), param, handler);
	}

	public static void myRemoveItem(int lid, String pids, String uid, long timeDifferent, String token,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// Removes products pids from the shopping list lid; pids is one string passed through
		// unchanged.
		param.put("lid", lid);
		param.put("pids", pids);
		ApiHttpClient.post(getLoginPartUrl(myDeleteItem, uid, timestamp, token), param, handler);
	}

	public static void addCollect(int nid, String uid, long timeDifferent, String token, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("nid", nid);
		ApiHttpClient.post(getLoginPartUrl(addCollect, uid, timestamp, token), param, handler);
	}

	/**
	 * Appends the SMS query directly after partUrl, so partUrl must already end in "?". Values are
	 * inserted without URL encoding: mobile "123" at timestamp 1005 gives partUrl +
	 * "mobile=123&timestamp=1005&sign_code=<md5>".
	 */
	private static String getSMS(String partUrl, String mobile, long timestamp, String sign_code) {
		String url = "mobile=" + mobile + "&timestamp=" + timestamp + "&sign_code=" + sign_code;
		return partUrl + url;
	}

	// Fills the signed login query into the %s placeholder of partUrl
	private static String getLoginPartUrl(String partUrl, String uid, long timestamp, String token) {
		// The sign is the MD5 of uid, timestamp and token joined with no separator. For example,
		// uid "42", timestamp 1005 and token "t" hash the string "421005t". The token itself never
		// appears in the URL; only the hash does.
		String url = "uid=" + uid + "&timestamp=" + timestamp + "&sign=";
		url += MD5Utils.md5(uid + timestamp + token);
		// partUrl needs a %s for the query to land in. Because String.format reads the whole
		// template, any other % in it would also be treated as a format specifier.
		return String.format(partUrl, url);
	}

	// Appends the signed login query to partUrl
	private static String getChangeName(String partUrl, String uid, long timestamp, String token) {
		String url = "uid=" + uid + "&timestamp=" + timestamp + "&sign=";
		url += MD5Utils.md5(uid + timestamp + token);
		// Same query and sign as getLoginPartUrl, but concatenated after partUrl, so this pairs
		// with templates ending in "?".
		return partUrl + url;
	}

	public static void loginByVolley(String username, String password, String imei, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		// On the Volley route the fields go into a String map rather than RequestParams; os is
		// fixed to "android", as in login.
		Map<String, String> map = new HashMap<String, String>();
		map.put("username", username);
		map.put("password", password);
		map.put("imei", imei);
		map.put("os", "android");
		// getHttpsAbsoluteApiUrl turns the relative template into the absolute HTTPS URL the
		// Volley request is built with.
		JsonPostHttpsRequest jr = new JsonPostHttpsRequest(ApiHttpClient.getHttpsAbsoluteApiUrl(HttpApi.login), listener, errorListener, map);
		// The "login" tag lets a Volley RequestQueue cancelAll("login") match this request; the
		// same string is used as the request type and the queue key.
		jr.setTag("login");
		jr.setRequestType("login");
		AppContext.addToHttpsQueue(jr, "login");
	}

	public static void login(String username, String password, String imei, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("password", password);
		params.put("imei", imei);
		params.put("os", "android");
		// Same four fields as loginByVolley, sent through loopj over HTTPS; the reply goes to the
		// handler instead of Volley listeners.
		ApiHttpClient.postHttps(HttpApi.login, params, handler);
	}

	public static void registerByVolley(String username, String platform, String id, String imei, long timeDifferent,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		Map<String, String> map = new HashMap<String, String>();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		map.put("username", username);
		map.put("platform", platform);
		map.put("id", id);
		map.put("imei", imei);
		// The map holds only strings, so the timestamp is converted here, while register puts the
		// long directly.
		map.put("time", String.valueOf(timestamp));
		// key is the MD5 of a fixed salt string, the timestamp and imei, joined without
		// separators. The same timestamp is also sent as time, so both must come from the one
		// computation above.
		map.put("key", MD5Utils.md5("YOUR_REGISTER_SALT" + timestamp + imei));

		JsonPostHttpsRequest jr = new JsonPostHttpsRequest(ApiHttpClient.getHttpsAbsoluteApiUrl(HttpApi.register), listener, errorListener, map);
		jr.setTag("register");
		jr.setRequestType("register");
		AppContext.addToHttpsQueue(jr, "register");
	}

	public static void register(String username, String platform, String id, String imei, long timeDifferent,
			AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		params.put("username", username);
		params.put("platform", platform);
		params.put("id", id);
		params.put("imei", imei);
		params.put("time", timestamp);
		// Same key derivation as registerByVolley, sent through loopj over HTTPS instead of the
		// Volley queue.
		params.put("key", MD5Utils.md5("YOUR_REGISTER_SALT" + timestamp + imei));
		ApiHttpClient.postHttps(HttpApi.register, params, handler);
	}

	public static void getBaseListInfo(String currentPage, String pageRow, String partUrl, AsyncHttpResponseHandler handler) {
		// Overload with no extra filters: it passes null, so the full overload creates fresh
		// params.
		getBaseListInfo(currentPage, pageRow, partUrl, null, handler);
	}

	// 获取广告页数据
	public static void getDetailAD(int nid, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// nid is turned into a String before it is put, whereas most other methods put ints
		// directly.
		params.put("nid", String.valueOf(nid));
		ApiHttpClient.get(detailAD, params, handler);
	}

	public static void getBaseListInfo(String currentPage, String pageRow, String partUrl, RequestParams params,
			AsyncHttpResponseHandler handler) {
		// A null params is replaced by a new object. A non-null one is the caller's own object,
		// and the two puts below change it in place.
		if (params == null) {
			params = new RequestParams();
		}
		params.put("page", currentPage);
		params.put("page_rows", pageRow);
		// Every request routed through here logs its params at error level via LogUtils.
		LogUtils.e(TAG, "params:" + params);
		// partUrl may already carry a signed query from getLoginPartUrl or getChangeName; the page
		// fields and any filters travel separately in params.
		ApiHttpClient.get(partUrl, params, handler);
	}

	public static void getBrandCategoryList(AsyncHttpResponseHandler handler) {
		ApiHttpClient.get(HttpApi.brandCategoryList, handler);
	}

	public static void getLevelListByCid(String currentPage, String pageRow, String cid, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// cid filters the unsigned level list before paging is added by getBaseListInfo.
		params.put("cid", cid);
		getBaseListInfo(currentPage, pageRow, HttpApi.levelList, params, handler);
	}

	public static void getChatRoomList(String currentPage, String pageRow, AsyncHttpResponseHandler handler) {
		getBaseListInfo(currentPage, pageRow, chatRoomList, handler);
	}

	public static void getBrandCategoryItemList(String currentPage, String pageRow, String category, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		// The category string is sent under the key cid.
		params.put("cid", category);
		getBaseListInfo(currentPage, pageRow, HttpApi.brandCategoryItemList, params, handler);
	}

	public static void getRecommendList(String currentPage, String pageRow, AsyncHttpResponseHandler handler) {
		getBaseListInfo(currentPage, pageRow, HttpApi.recommendList, handler);
	}

	public static void getKePingList(String currentPage, String pageRow, AsyncHttpResponseHandler handler) {
		getKePingList(currentPage, pageRow, null, handler);
	}

	public static void getKePingList(String currentPage, String pageRow, String key_word, AsyncHttpResponseHandler handler) {
		// Decides whether key_word is sent. When StringUtils.isEmpty reports it empty, the
		// unfiltered list is requested; otherwise a key_word param is added. The two-argument
		// overload feeds null into this check.
		if (StringUtils.isEmpty(key_word)) {
			getBaseListInfo(currentPage, pageRow, HttpApi.kepingList, handler);
		} else {
			RequestParams params = new RequestParams();
			params.put("key_word", key_word);
			getBaseListInfo(currentPage, pageRow, HttpApi.kepingList, params, handler);
		}
	}

	public static void getKePingListWithUser(String currentPage, String pageRow, String key_word, String uid, long timeDifferent,
			String token, AsyncHttpResponseHandler handler) {
		// The signed variant always puts key_word, even when it is empty. It appends the signed
		// query with getChangeName because kepingList ends in "?".
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		RequestParams params = new RequestParams();
		params.put("key_word", key_word);
		getBaseListInfo(currentPage, pageRow, getChangeName(kepingList, uid, timestamp, token), params, handler);
	}

	public static void getKeWenList(String currentPage, String pageRow, AsyncHttpResponseHandler handler) {
		getKeWenList(currentPage, pageRow, null, handler);
	}

	public static void getKeWenList(String currentPage, String pageRow, String key_word, AsyncHttpResponseHandler handler) {
		// Same empty-keyword branching as getKePingList, but against kewenList.
		if (StringUtils.isEmpty(key_word)) {
			getBaseListInfo(currentPage, pageRow, HttpApi.kewenList, handler);
		} else {
			RequestParams params = new RequestParams();
			params.put("key_word", key_word);
			getBaseListInfo(currentPage, pageRow, HttpApi.kewenList, params, handler);
		}
	}

	public static void getKeWenListWithUser(String currentPage, String pageRow, String key_word, String uid, long timeDifferent,
			String token, AsyncHttpResponseHandler handler) {
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		RequestParams params = new RequestParams();
		params.put("key_word", key_word);
		// Signed like getKePingListWithUser: key_word is always sent and the query is appended
		// after the "?" of kewenList.
		getBaseListInfo(currentPage, pageRow, getChangeName(kewenList, uid, timestamp, token), params, handler);
	}

	public static void getLevelList(String currentPage, String pageRow, AsyncHttpResponseHandler handler) {
		getLevelList(currentPage, pageRow, null, handler);
	}

	public static void getLevelList(String currentPage, String pageRow, String key_word, AsyncHttpResponseHandler handler) {
		// Same empty-keyword branching, but against levelList.
		if (StringUtils.isEmpty(key_word)) {
			getBaseListInfo(currentPage, pageRow, HttpApi.levelList, handler);
		} else {
			RequestParams params = new RequestParams();
			params.put("key_word", key_word);
			getBaseListInfo(currentPage, pageRow, HttpApi.levelList, params, handler);
		}
	}

	public static void getLevelListWithUser(String currentPage, String pageRow, String key_word, String uid, long timeDifferent,
			String token, AsyncHttpResponseHandler handler) {

		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		RequestParams params = new RequestParams();
		params.put("key_word", key_word);
		// levelList ends in "?", so getChangeName appends the signed query here; the "?%s" twin
		// levelListInShopList is the one used with getLoginPartUrl.
		getBaseListInfo(currentPage, pageRow, getChangeName(levelList, uid, timestamp, token), params, handler);
	}

	public static void getInventoryListWithUser(String currentPage, String pageRow, String uid, long timeDifferent, String token,
			AsyncHttpResponseHandler handler) {
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// Same signed endpoint as getMyShoppingList, but page values arrive as strings and pass
		// through getBaseListInfo.
		getBaseListInfo(currentPage, pageRow, getLoginPartUrl(myShoppingList, uid, timestamp, token), handler);
	}

	public static void getAddInventroyWithUser(String uid, long timeDifferent, String token, String lid, String pid,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// The single lid and pid values are sent under the plural keys lids and pids.
		param.put("lids", lid);
		param.put("pids", pid);
		ApiHttpClient.post(getLoginPartUrl(myAddShoppingList, uid, timestamp, token), param, handler);
	}

	public static void getLevelListInShopList(String currentPage, String pageRow, int lid, String uid, long timeDifferent, String token,
			AsyncHttpResponseHandler handler) {
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		RequestParams params = new RequestParams();
		params.put("lid", lid);
		// Reaches the same signed endpoint as getMyLevel, with string paging added by
		// getBaseListInfo.
		getBaseListInfo(currentPage, pageRow, getLoginPartUrl(levelListInShopList, uid, timestamp, token), params, handler);
	}

	public static void getKenPingDetail(int id, AsyncHttpResponseHandler handler) {
		// The id becomes "<id>.json", so id 7 gives "7.json". It is passed to ApiHttpClient
		// separately from the template instead of being formatted here.
		String sid = id + ".json";
		ApiHttpClient.get(HttpApi.kepingDetail, sid, handler);
	}

	public static void getKenWenDetail(int id, AsyncHttpResponseHandler handler) {
		// Same id handling as getKenPingDetail, against kewenDetail.
		String sid = id + ".json";
		ApiHttpClient.get(HttpApi.kewenDetail, sid, handler);
	}

	public static void getProduceDetail(int rid, AsyncHttpResponseHandler handler) {
		// Same id handling, with rid against productDetail.
		String sid = rid + ".json";
		ApiHttpClient.get(HttpApi.productDetail, sid, handler);
	}

	public static void updateUserIcon(String uid, long timeDifferent, String token, Bitmap bmp, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// filename comes from a second currentTimeMillis read, kept in milliseconds, separate from
		// the seconds-based signed timestamp; 1,000,999 ms gives "1000999.jpg".
		param.put("filename", System.currentTimeMillis() + ".jpg");
		// The bitmap is Base64-encoded by Base64Utils and posted as the text field picdata rather
		// than as a file part.
		param.put("picdata", Base64Utils.bitmapToBase64(bmp));
		ApiHttpClient.postHttps(getLoginPartUrl(updateUserIcon, uid, timestamp, token), param, handler);
	}

	public static void getProfile(String uid, long timeDifferent, String token, AsyncHttpResponseHandler handler) {
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// A signed HTTPS GET with no params; everything the request carries is in the formatted
		// URL.
		ApiHttpClient.getHttps(getLoginPartUrl(profile, uid, timestamp, token), handler);
	}

	public static void updateProfile(String uid, long timeDifferent, String token, HashMap<String, Object> map,
			AsyncHttpResponseHandler handler) {

		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		// Each map entry becomes a POST field with the same key, and each pair is also written to
		// TLog. An empty map posts no fields beyond the signed URL.
		for (Map.Entry<String, Object> entry : map.entrySet()) {

			param.put(entry.getKey(), entry.getValue());
			TLog.log("key:" + entry.getKey() + ",value:" + entry.getValue());
		}
		ApiHttpClient.postHttps(getLoginPartUrl(updateProfile, uid, timestamp, token), param, handler);

	}

	public static void getSmsAuth(String mobile, long timeDifferent, AsyncHttpResponseHandler handler) {
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		String app_secret = "YOUR_APP_SECRET";
		// sign_code is the MD5 of mobile, timestamp and the app secret string joined without
		// separators. It needs no uid or token, so this can be called without a logged-in user.
		String sign_code = MD5Utils.md5(mobile + timestamp + app_secret);
		// getSMSAuth ends in "?", so getSMS appends the whole query; the request is a GET over
		// HTTPS with no params.
		ApiHttpClient.getHttps(getSMS(getSMSAuth, mobile, timestamp, sign_code), handler);
	}

	public static void registerNow(String mobile, String password, String captcha, String imei, String os,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		param.put("mobile", mobile);
		param.put("password", password);
		param.put("captcha", captcha);
		param.put("imei", imei);
		// An unsigned HTTPS POST; os comes from the caller here, whereas login and loginByVolley
		// fix it to "android".
		param.put("os", os);
		ApiHttpClient.postHttps(onekeyRegister, param, handler);
	}

	public static void getTopSlider(String ntype, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		// ntype is sent as the only parameter of this unsigned GET.
		param.put("ntype", ntype);
		ApiHttpClient.get(topSlide, param, handler);
	}

	public static void changePhone(String mobile, String captcha, String uid, long timeDifferent, String token,
			AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		param.put("mobile", mobile);
		param.put("captcha", captcha);
		ApiHttpClient.post(getLoginPartUrl(changePhone, uid, timestamp, token), param, handler);
	}

	public static void changUsername(String name, String uid, long timeDifferent, String token, AsyncHttpResponseHandler handler) {
		long timestamp = System.currentTimeMillis() / 1000 + timeDifferent;
		RequestParams param = new RequestParams();
		param.put("name", name);
		// Signed through getChangeName because changUsername ends in "?", and sent over HTTPS with
		// the new name in the body.
		ApiHttpClient.postHttps(getChangeName(changUsername, uid, timestamp, token), param, handler);
	}

	public static void FindPd(String mobile, String password, String captcha, AsyncHttpResponseHandler handler) {
		RequestParams param = new RequestParams();
		param.put("mobile", mobile);
		param.put("password", password);
		param.put("captcha", captcha);
		// Unsigned: the request carries only mobile, the new password and captcha, over HTTPS.
		ApiHttpClient.postHttps(findMyPd, param, handler);
	}

	public static void confirmCaptcha(String mobile, String captcha, AsyncHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("captcha", captcha);
		// Unsigned HTTPS POST of mobile and captcha; the result is reported only through the
		// handler.
		ApiHttpClient.postHttps(confirmAuth, params, handler);
	}
}
