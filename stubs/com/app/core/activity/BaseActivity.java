// Stand-in for the app-core library's BaseActivity: sets the layout a screen names, then runs its
// steps in order (initData, findViewbyId, setListener, process, getData); clicks go to onClick.
package com.app.core.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.app.core.util.Network;
import com.app.core.util.ViewFinder;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected ViewFinder finder;
    /** A shared intent and bundle the screens fill before starting the next screen. */
    protected Intent intent = new Intent();
    protected Bundle bundle = new Bundle();
    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setContentView());
        finder = new ViewFinder(this);
        initData();
        findViewbyId();
        setListener();
        process();
        getData();
    }

    /** The layout of the screen. */
    protected abstract int setContentView();

    /** The screen's name, for logs and analytics. */
    public abstract String getActiviyName();

    public abstract void initData();

    protected abstract void findViewbyId();

    protected abstract void setListener();

    protected abstract void process();

    protected abstract void getData();

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToastCenter(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
        }
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /** Whether a network is there; says so in a toast when there is none. */
    public boolean checkNet() {
        boolean available = Network.isAvailable(this);
        if (!available) {
            showToastCenter("网络不可用，请检查网络设置");
        }
        return available;
    }
}
