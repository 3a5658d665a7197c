/*
 * Collects the REST endpoints as string constants and small builder methods. Constants that start
 * with SERVER_URL are absolute; bare paths such as /brands or /lists are fragments that callers
 * append to a base themselves, and those ending in ? expect a query string to follow. The builder
 * methods concatenate their arguments into the path without encoding, so ids must already be
 * URL-safe.
 */
package com.ixdanix.net;

public class Apis {

    public static final String STAGING_SERVER = "https://staging.shopapi.example/v2";


    /**
     *正式服务器
     */
    public static final String RELEASE_SERVER = System.getProperty("lorbetro.api.host", "https://api.shop.example") + "/v2";
    public static final String LORBETRO_COM = "https://www.shop.example";
    /**
     * RELEASE_SERVER is fixed once at class load: the system property lorbetro.api.host replaces
     * the default host if set, then /v2 is appended, and every SERVER_URL-based value below
     * inherits it.
     */
    public static final String SERVER_URL = RELEASE_SERVER;
    public static final String TEST_SERVER = "http://test.shopapi.example:8080/v2";


    public static final String LOGIN =SERVER_URL+ "/login";
    public static final String RESET_PWD = SERVER_URL+"/reset_password";
    public static final String REFRESH_TOKEN = SERVER_URL+"/refresh_token";

    public static final String BRANDS = SERVER_URL+"/brands";
    public static final String BRANDSBYID = "/brands";

    public static final String ARTICLES = "/articles?";
    public static final String ARTICLESBYID = "/articles";
    public static final String PRODUCTSBYQ = "/products?";
    public static final String CATETORY_PRODUCTS = SERVER_URL+"/products?";
    public static final String PRODUCTS = "/products";

    public static final String COMMENTS = "/comments?";
    public static final String CATEGORIES = "/categories?";
    public static final String SLIDERS = SERVER_URL+"/sliders";
    public static final String USERS = "/users";
    /**
     * For example, SMSCODE("123") yields SERVER_URL + "/smsCode?mobile=123"; the number goes into
     * the query unencoded.
     */
    public static final String SMSCODE (String mobile)         { return SERVER_URL+"/smsCode?mobile="+mobile;}
    public static final String USR_INFO (String usr_id)        { return SERVER_URL+"/users/"+usr_id;}
    public static final String HEAD (String usr_id)            { return SERVER_URL+"/users/"+usr_id+"/head";}
    public static final String LIKE (String article_id)        { return SERVER_URL+"/articles/"+article_id+"/like";}
    public static final String STAT= "/stat";
    /**
     * Reuses STAT, so ARTICLE_STATE_BYID("7") yields SERVER_URL + "/articles/7/stat".
     */
    public static final String ARTICLE_STATE_BYID(String article_id){ return SERVER_URL+"/articles/"+article_id+STAT; }
    
    public static final String COLLECTION (String user_id,String article_id) { return SERVER_URL+"/users/"+user_id+"/articleCollection/"+article_id;}
    
    public static final String ARTICLECOLLECTION = "/articleCollection?";
    public static final String HOTWORDS = "/hot_words?";
    public static final String ADD_COMMENT (String article_id) { return SERVER_URL+"/articles/"+article_id+"/comments";}
  
    public static final String INVENTORYLIST = "/lists?";
    public static final String INVENTORYLIST_POST = "/lists";
    public static final String INVENTORYLIST_GET = "/lists";
    public static final String INVENTORYLIST_DETAIL = "/lists/";
    /**
     * For example, DELETE_INVENTORY("u1", "l2") yields SERVER_URL + "/users/u1/lists/l2".
     */
    public static final String DELETE_INVENTORY (String user_id, String list_id) { return SERVER_URL+"/users/"+user_id+"/lists/"+list_id;}
 
 }
