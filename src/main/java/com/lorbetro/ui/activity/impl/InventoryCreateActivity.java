/*
 * Lets a signed-in user enter a name and a description for a new list, then hands creation to a
 * presenter. initView reads the user id from the locally stored token payload, or sends the user
 * to LoginActivity when there is none. It also builds the presenter with this activity as its
 * view, and getName and getCode expose the two inputs. Clicks on the back icon and the create
 * button reach onClick through the binding class, and creation goes ahead only when the name is
 * not empty.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.InventoryCreateView;
import com.lorbetro.ui.activity.contract.MessageView;

public class InventoryCreateActivity extends LorbetroBaseActivity implements InventoryCreateView {
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.bt_inventory_create)
    Button btInventoryCreate;

    /**
     * Typed as MessageView and created in initView with this activity passed in.
     */
    private MessageView presenter;
    /**
     * Stays null when no token payload is stored, and is passed to the presenter on create.
     */
    private String userId;

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText("创建清单");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit while the text is 15 characters or longer, so typing the
                // 15th and then the 16th character shows the "at most 15 characters" toast each
                // time; the watcher itself leaves the text unchanged.
                if (s.toString().length() >= 15){
                    Toast.makeText(AppContext.getInstance(), "清单名称最多只能输入15个字符", Toast.LENGTH_SHORT).show();
                }
            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the description at 128 characters, with its own toast.
                if (s.toString().length() >= 128){
                    Toast.makeText(AppContext.getInstance(), "清单备注最多只能输入128个字符", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_inventory;
    }

    @Override
    protected void initView() {
        TokenPayload tokenPayload = UserLocalStore.getUserInfoInToken(this);
        if (tokenPayload != null) {
            userId = tokenPayload.getUid();
        } else {
            // Without a token payload the user is sent to login and this screen finishes, yet the
            // presenter below is still created while userId stays null.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        presenter = new InventoryCreatePresenter(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_inventory_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_inventory_create:
                // An empty name stops here with a "please enter a list name" toast, while an empty
                // description is let through.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    Toast.makeText(this, "请输入清单名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the user id is passed here; name and description are available through
                // getName and getCode.
                presenter.showError(userId);
                break;
            default:
                break;
        }
    }

    @Override
    public Object getPresenter() {
        // Hands out the activity itself rather than the presenter field.
        return getActivity();
    }

    public InventoryCreateActivity getActivity() {
        return this;
    }

    /**
     * Supplies the description text, not a code.
     */
    @Override
    public String getCode() {
        return etDesc.getText().toString();
    }
}
