/*
 * Shows one product's details, chosen by the rid intent extra. initData checks the id and calls
 * HttpApi.getProduceDetail; the response bytes go to a ParserTask that parses them off the main
 * thread through parseObject, and onPostExecute either puts the error layout into its error state
 * or hands the ProductDetail to executeLoadDataSuccess. That method fills the views and remembers
 * brand and category for the click handlers. Only the newest ParserTask is kept, the error layout
 * retries the load when tapped, and onDestroy cancels the parser and clears the image loader's
 * memory cache.
 */
package com.lorbetro.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorbetro.R;
import com.lorbetro.adapter.ProductDetailAdapter;
import com.lorbetro.api.remote.HttpApi;
import com.lorbetro.base.BaseActivity;
import com.lorbetro.bean.ProductDetail;
import com.lorbetro.bean.ProductParam;
import com.lorbetro.ui.empty.EmptyLayout;
import com.lorbetro.util.ImageLoaderHelper;
import com.lorbetro.util.JsonUtils;
import com.lorbetro.util.StringUtils;
import com.lorbetro.util.UIHelper;
import com.lorbetro.widget.HeightStableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import org.apache.http.Header;

public class ProductDetailActivity extends BaseActivity {

    @InjectView(R.id.btn_level_en) Button btnLevelEn;
    @InjectView(R.id.tv_buy_time) TextView tvBuyTime;
    @InjectView(R.id.iv_share) ImageView ivShare;
    @InjectView(R.id.iv_back) ImageView ivBack;
    @InjectView(R.id.ll_category) LinearLayout ll_category;
    @InjectView(R.id.error_layout) EmptyLayout mErrorLayout;
    @InjectView(R.id.listview) HeightStableListView listview;
    @InjectView(R.id.tv_total_level) TextView tvTotalLevel;
    @InjectView(R.id.tv_address) TextView tvAddress;
    @InjectView(R.id.tv_name) TextView tvName;
    @InjectView(R.id.iv_product) ImageView ivProduct;
    @InjectView(R.id.scrollview) ScrollView scrollview;
    @InjectView(R.id.tv_src_name) TextView tvSrcName;
    @InjectView(R.id.tv_buy_introduction) TextView tvBuyIntroduction;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.ll_brand) LinearLayout ll_brand;
    @InjectView(R.id.tv_category) TextView tvCategory;
    @InjectView(R.id.tv_brand) TextView tvBrand;
    @InjectView(R.id.iv_product_detail_add_inventory) ImageView iv_product_detail_add_inventory;
    /**
     * rid selects the product to load, with 0 meaning none was passed; pid is read in onCreate
     * from shared preferences.
     */
    private int rid,pid;
    /**
     * At most one parse in flight: replaced by executeParserTask and cancelled in onDestroy.
     */
    private ParserTask mParserTask;
    private DisplayImageOptions options;
    /**
     * Null until a parse succeeds; the share click does nothing while it is null.
     */
    private ProductDetail mDetail;
    private ProductDetailAdapter mAdapter;
    /**
     * Brand and category names and ids copied from the last loaded detail and passed to the list
     * screens opened from ll_brand and ll_category.
     */
    private String brandName;
    private int brandId;
    private String categoryName;
    private int categoryId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pid extra is only printed; the pid field comes from the mypid entry of the mypiddata
        // preferences, defaulting to 0.
        int newpid = getIntent().getIntExtra("pid", 0);
        System.out.println("现在的pidshi "+ newpid);
        //获取pid值
        SharedPreferences sharedPreferences =getSharedPreferences("mypiddata",
                Activity.MODE_PRIVATE);
        pid = sharedPreferences.getInt("mypid", 0);
        iv_product_detail_add_inventory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bz;
        String[] imageUrl;
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_share:
                if (mDetail == null) {
                    break;
                }
                intent = new Intent(this,ShareActivity.class);
                bz = new Bundle();
                bz.putString("webPath", mDetail.getWeb_path());
                bz.putString("imgUrl", mDetail.getPic_uri());
                bz.putString("title", mDetail.getName());
                bz.putString("product_buy_details",mDetail.getProduct_buy_details());
                intent.putExtra("bundle", bz);
                startActivity(intent);
                // Passing 0 for both animations starts ShareActivity without a transition.
                this.overridePendingTransition(0, 0);
                break;

            case R.id.iv_product:

                // Opens the image pager on the single product picture at index 0.
                imageUrl = new String[1];
                imageUrl[0] = mDetail.getPic_uri();
                UIHelper.showImagePager(ProductDetailActivity.this, imageUrl, 0);
                break;

            case R.id.ll_brand:
                Intent intentBrand = new Intent(this, BrandLevelListActivity.class);
                intentBrand.putExtra("brandName",brandName);
                intentBrand.putExtra("brandId",brandId);
                startActivity(intentBrand);
                System.out.println("hello");
                break;

            case R.id.ll_category:
                Intent intentCategary = new Intent(this, CategaryLevelListActivity.class);
                // The category screen gets the category name and id under the keys brandName and
                // brandId.
                intentCategary.putExtra("brandName",categoryName);
                intentCategary.putExtra("brandId",categoryId);
                startActivity(intentCategary);
                break;
            case R.id.iv_product_detail_add_inventory:
                Intent intent1 = new Intent(this,InventoryActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Empty or failed image URIs show the white colour resource; images decode as RGB_565, two
     * bytes per pixel, and are cached on disk but not in memory.
     */
    private void initImageOptions() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(com.lorbetro.R.color.white)
                .showImageOnFail(com.lorbetro.R.color.white)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    protected boolean hasShowStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivProduct.setOnClickListener(this);
        ll_brand.setOnClickListener(this);
        ll_category.setOnClickListener(this);
        // The parameter list inside the scroll view is kept from taking focus, by touch or
        // otherwise.
        listview.setFocusable(false);
        listview.setFocusableInTouchMode(false);
        // Tapping the error layout retries with the same rid, setting type 2 first; with rid 0 it
        // only re-shows the error state.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rid == 0)
                {
                    setErrorState();
                }
                else
                {
                    mErrorLayout.setErrorType(2);
                    HttpApi.getProduceDetail(rid, mHandler);
                }
            }
        });
    }

    /**
     * Does nothing after onDestroy. Stores the detail and its brand and category for later clicks,
     * switches the error layout to type 4, then fills the picture, level, texts and parameter
     * list.
     */
    private void executeLoadDataSuccess(ProductDetail detail) {
        if(isActivityFinished) {
            return;
        }
        mDetail = detail;
        brandName = detail.getB_name();
        brandId = detail.getBid();
        categoryName = detail.getC_title();
        categoryId = detail.getCid();


        mErrorLayout.setErrorType(4);
        String url = detail.getPic_uri();
        // An empty URL clears the picture instead of asking the image loader.
        if(StringUtils.isEmpty(url)){
            ivProduct.setImageBitmap(null);
        }else{
            ImageLoader.getInstance().displayImage(url, ivProduct, options);
        }

        showLevel(detail.getRank_id());
        tvName.setText(detail.getName());
        tvBrand.setText(detail.getB_name());
        tvCategory.setText(detail.getC_title());
        tvAddress.setText(detail.getSource());
        // Purchase details arrive as HTML and are rendered through Html.fromHtml.
        tvBuyIntroduction.setText(Html.fromHtml(detail.getProduct_buy_details()));
        tvBuyTime.setText(detail.getProduct_buy_time());
        showListView(detail.getParameters());
    }

    /**
     * parameters holds a JSON list of ProductParam. An empty string hides the list, while text
     * that parses to null or to no items leaves the list as it was. The adapter is created on the
     * first non-empty list and later loads go through setData.
     */
    private void showListView(String parameters) {

        if(isActivityFinished) {
            return;
        }

        if(StringUtils.isEmpty(parameters)){
            listview.setVisibility(View.GONE);
        }else{
            List<ProductParam> list= JsonUtils.toListBean(parameters, ProductParam.class);
            if(list != null && list.size() != 0) {
                if (mAdapter == null) {
                    mAdapter = new ProductDetailAdapter(this, list);
                    listview.setAdapter(mAdapter);
                } else {
                    mAdapter.setData(list);
                }
            }
        }
    }

    /**
     * Maps rank_id 1 to 6 to a grade label, colour and description; for example 3 gives B with
     * product_level_3 and level_3. Any other value leaves the button and text untouched.
     */
    private void showLevel(int level) {
        switch (level) {
            case 1:
                btnLevelEn.setText("A+");
                btnLevelEn.setBackgroundColor(getResources().getColor(R.color.product_level_1));
                tvTotalLevel.setText(getString(R.string.level_1));
                break;
            case 2:
                btnLevelEn.setText("A");
                btnLevelEn.setBackgroundColor(getResources().getColor(R.color.product_level_2));
                tvTotalLevel.setText(getString(R.string.level_2));
                break;
            case 3:
                btnLevelEn.setText("B");
                btnLevelEn.setBackgroundColor(getResources().getColor(R.color.product_level_3));
                tvTotalLevel.setText(getString(R.string.level_3));
                break;
            case 4:
                btnLevelEn.setText("C");
                btnLevelEn.setBackgroundColor(getResources().getColor(R.color.product_level_4));
                tvTotalLevel.setText(getString(R.string.level_4));
                break;
            case 5:
                btnLevelEn.setText("D");
                btnLevelEn.setBackgroundColor(getResources().getColor(R.color.product_level_5));
                tvTotalLevel.setText(getString(R.string.level_5));
                break;
            case 6:
                btnLevelEn.setText("D-");
                btnLevelEn.setBackgroundColor(getResources().getColor(R.color.product_level_6));
                tvTotalLevel.setText(getString(R.string.level_6));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        ImageLoaderHelper.clearMemoryCache();
        // Cancelling here keeps AsyncTask from calling onPostExecute, so a pending parse does not
        // reach the destroyed screen.
        cancelParserTask();
        super.onDestroy();

    }

    /**
     * Parses on a background thread into its own fields, which onPostExecute reads back on the
     * main thread.
     */
    class ParserTask extends AsyncTask<Void, Void, Void> {

        private byte[] responseData;
        private boolean parserError;
        private ProductDetail detail;

        public ParserTask(byte[] data) {
            this.responseData = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null from parseObject covers both a nonzero ret_code and a failed conversion,
                // so both end in parserError.
                detail = parseObject(new ByteArrayInputStream(responseData));
                if(detail == null)
                    parserError = true;
            } catch (Exception e) {
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (parserError) {
                mErrorLayout.setErrorType(5);
                mErrorLayout.setErrorMessage(getString(R.string.error_view_load_error_click_to_refresh));
            } else {
                executeLoadDataSuccess(detail);
            }
        }
    }

    /**
     * Returns the detail only when ret_code is 0 and toBean gives a non-null object; every other
     * case, including any swallowed exception, yields null.
     */
    private ProductDetail parseObject(final InputStream in) {
        ProductDetail detail = null;
        try {
            String jsonString = StringUtils.inputStream2String(in);
            int retCode = JsonUtils.getIntFromJson(jsonString, "ret_code");
            if(retCode == 0) {
                detail = JsonUtils.toBean(jsonString, ProductDetail.class);
                if(detail != null) {
                    return detail;
                }
            }
            detail = null;
        } catch (Exception e) {
        }
        return detail;
    }

    /**
     * A failed request goes straight to the error state with no parse; a successful one always
     * starts a fresh ParserTask.
     */
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] data) {
            executeParserTask(data);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable throwable) {
            setErrorState();
        }
    };

    @Override
    public void initData() {

        Intent intent = getIntent();
        // Options are built before the intent checks so they are ready before any response can
        // reach executeLoadDataSuccess.
        initImageOptions();
        if(intent == null)
        {
            setErrorState();
            return;
        }

        rid = intent.getIntExtra("rid", 0);
        // A missing or zero rid shows the error state and sends no request; otherwise the error
        // layout is made visible with type 2 and the request goes out.
        if(rid == 0)
        {
            setErrorState();
            return;
        }
        mErrorLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setErrorType(2);
        HttpApi.getProduceDetail(rid, mHandler);
    }

    private void executeParserTask(byte[] data) {
        // Cancels any earlier task first so only the newest response's parse can reach the views.
        cancelParserTask();
        mParserTask = new ParserTask(data);
        mParserTask.execute();
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    /**
     * Error type 5 with the click-to-refresh message, the same pair ParserTask sets on a parse
     * failure; tapping the layout then retries through the listener set in initView.
     */
    private void setErrorState() {
        mErrorLayout.setErrorType(5);
        mErrorLayout.setErrorMessage(getString(R.string.error_view_load_error_click_to_refresh));
    }
}
