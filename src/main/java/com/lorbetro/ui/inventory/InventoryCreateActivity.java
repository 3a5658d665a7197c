/*
 * Screen for creating a new inventory list from a name and an optional description. Setup reads
 * the stored user's uid, or opens the login screen and finishes when there is none, then injects
 * the presenter with Dagger and attaches this activity as its view. The two text fields only warn
 * when they reach their length limits. The create button hands the uid, name and description to
 * the presenter.
 */
package com.lorbetro.ui.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.StringUtils;
import com.lorbetro.application.AppContext;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;

public class InventoryCreateActivity extends LorbetroBaseActivity implements InventoryCreateView {
    @BindView(R.id.ll_detail_title)
    LinearLayout llMiddle;

    @BindView(R.id.bt_inventory_create)
    Button btInventoryCreate;

    @BindView(R.id.et_inventory_create_name)
    EditText etName;
    @BindView(R.id.et_inventory_create_desc)
    EditText etDesc;

    @Inject
    InventoryCreatePresenter presenter;

    /**
     * Uid of the stored user; stays null when no user is found and is passed as it is to
     * createInventory.
     */
    private String userId;

    /**
     * The login branch does not return early, so the injection and attachView below run in both
     * branches and presenter is set after this method either way.
     */
    protected void initData() {
        TokenPayload user = UserManager.getUser(this);
        if (user != null) {
            userId = user.getUid();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }

        // Injection has to come before attachView, because the presenter field is null until
        // Dagger fills it.
        DaggerActivityComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);

        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_create;
    }

    protected void initViews(Bundle savedInstanceState) {
        assert tvTitle != null;
        tvTitle.setText("创建清单");

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns but does not cut the text: at 15 characters the toast appears, and every
                // further edit while the length stays at 15 or more shows it again.
                if (s.toString().length() >= 15) {
                    Toast.makeText(AppContext.getContext(), "清单名称最多只能输入15个字符", Toast.LENGTH_SHORT).show();
                }
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same warn-only check for the description, triggered at 128 characters or more.
                if (s.toString().length() >= 128) {
                    Toast.makeText(AppContext.getContext(), "清单备注最多只能输入128个字符", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    protected void loadData() {

    }

    /**
     * Both ids arrive here through the generated binding, which wraps each view in a debouncing
     * click listener.
     */
    @OnClick({R.id.iv_title_back, R.id.bt_inventory_create})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;

            case R.id.bt_inventory_create:
                // Only the name is required; an empty description reaches the presenter as an
                // empty string from getDesc.
                if ( StringUtils.isEmpty(etName.getText().toString()) ) {
                    Toast.makeText(this, "请输入清单名", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.createInventory(userId,getName(), getDesc());
                }
                break;

        }
    }

    @Override
    protected String getPageName() {
        return "创建清单";
    }

    public String getName() {
        return etName.getText().toString();
    }

    public String getDesc() {
        return etDesc.getText().toString();
    }

    public InventoryCreateActivity getSelf(){
        return this;
    }

    /**
     * Returns this activity itself, typed as Object.
     */
    public Object getHostActivity() {
        return getSelf();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call made in initData.
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * These three overrides forward to each other: initView runs initData(), initData(Bundle) runs
     * initViews, and initListeners runs the empty loadData; the base class decides when each is
     * called.
     */
    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        loadData();
    }
}
