/*
 * Lets the signed-in user create a named inventory list with a description. initData reads the
 * user id or sends the user to LoginActivity and closes; findViewbyId binds the two text fields
 * and the create button, and onClick posts the trimmed name and description with an empty String
 * array through HttpUtils.createInventory. inventoryCreateHandler then either returns -1
 * (Activity.RESULT_OK) to the caller and closes the screen, or stays open and shows a failure
 * toast. The text watchers only warn at the length limits and do not cut the input.
 */
package com.ixdanix.activity.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.util.StringUtils;
import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.model.user.UsrInfoOfToken;
import com.ixdanix.net.HttpUtils;
import com.ixdanix.util.UsrUtil;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class InventoryCreateActivity extends BaseImplActivity {

    private EditText et_name;
    private EditText et_desc;
    private Button bt_inventory_create;
    String user_id;

    /**
     * The response body is only decoded and logged; success is judged by the callback alone, not
     * by the body's content.
     */
    AsyncHttpResponseHandler inventoryCreateHandler = new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String result = StringUtils.inputStream2String(new ByteArrayInputStream(responseBody));
                        Log.d(TAG, "result:"+result);
                        // Setting the result before finish lets the caller know a list was
                        // created.
                        setResult(-1);
                        showOkToast("创建成功");
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    try {
                        // The body is null when the request failed without a response
                        String errorMessage = responseBody != null
                                ? StringUtils.inputStream2String(new ByteArrayInputStream(responseBody)) : "";
                        Log.e(TAG, "error:"+errorMessage);
                        Toast.makeText(InventoryCreateActivity.this, "创建清单失败", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };


    @Override
    public String getActiviyName() {
        return "InventoryCreateActivity";
    }

    @Override
    public void initData() {
        // Without a signed-in user the screen opens LoginActivity and closes, so user_id is only
        // used once it is set.
        UsrInfoOfToken usrInfoOfToken = UsrUtil.getUsrInfoOfToken(this);
        if (usrInfoOfToken!=null) {
            user_id = usrInfoOfToken.getUid();
        }else {
            startActivity(intent.setClass(this,LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void findViewbyId() {
        super.findViewbyId();

        et_name = (EditText) finder.find(R.id.et_name);
        et_desc = (EditText) finder.find(R.id.et_desc);
        bt_inventory_create = (Button) finder.find(R.id.bt_inventory_create);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both clicks go to onClick below; the back button is handled by the superclass call
        // there.
        iv_back.setOnClickListener(this);
        bt_inventory_create.setOnClickListener(this);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning fires once the name reaches 15 characters, for example on typing the
                // 15th, and again on every later edit while it stays at 15 or more; the
                // application context keeps the toast from holding this activity.
                if (s.toString().length()>=15){
                    Toast.makeText(AppContext.getInstance(),"清单名称最多只能输入15个字符",Toast.LENGTH_SHORT).show();
                }
            }
        });

        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check for the description, triggered at 128 characters or more.
                if (s.toString().length()>=128){
                    Toast.makeText(AppContext.getInstance(),"清单备注最多只能输入128个字符",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void process() {
        tv_title.setText("创建清单");
    }

    /**
     * Nothing is fetched for this screen; all work happens on the create click.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_inventory_create;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_inventory_create:
                // Surrounding spaces are trimmed from both fields before sending, so a name of
                // only spaces is sent as an empty string.
                HttpUtils.createInventory(user_id,
                        et_name.getText().toString().trim(),
                        et_desc.getText().toString().trim(),
                        new String[]{},
                        inventoryCreateHandler);
                break;
            default:
                break;
        }

    }
}
