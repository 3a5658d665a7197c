// Stand-in for the app-core library's BaseActivity, the base of the com.ixdanix screens: sets the
// layout of setContentView(), then calls initData, findViewbyId, setListener, process and getData
// in that order; gives the subclass a view finder, an Intent and a Bundle to fill, its TAG, a
// toast and a wait dialog.
package com.app.core.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.app.core.util.ViewFinder;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected String TAG;
    protected Context mContext;
    protected ViewFinder finder;
    protected Intent intent;
    protected Bundle bundle;
    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getActiviyName();
        mContext = this;
        intent = new Intent();
        bundle = new Bundle();
        setContentView(setContentView());
        finder = new ViewFinder(this);
        initData();
        findViewbyId();
        setListener();
        process();
        getData();
    }

    /** The screen's layout. */
    protected abstract int setContentView();

    public abstract String getActiviyName();

    public void initData() {
    }

    protected void findViewbyId() {
    }

    protected void setListener() {
    }

    protected void process() {
    }

    protected void getData() {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
        }
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
