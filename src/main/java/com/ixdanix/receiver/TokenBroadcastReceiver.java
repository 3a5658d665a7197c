/*
 * Reacts to the token-expired broadcast by toasting a login-expired notice and starting the login
 * screen from the activity it was built with. That activity then decides through
 * shouldFinishWhenTokenExpired whether it closes itself; any other action is ignored.
 */
package com.ixdanix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixdanix.activity.BaseImplActivity;
import com.ixdanix.activity.me.LoginActivity;

public class TokenBroadcastReceiver extends BroadcastReceiver {
    /**
     * Activity used both to launch the login screen and to be finished; only the one-argument
     * constructor sets it.
     */
    private BaseImplActivity activity;
    public TokenBroadcastReceiver(){

    }
    public TokenBroadcastReceiver(BaseImplActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction())
        {
            case BroadcastActions.ACTION_TOKEN_EXPIRED:
            {
                Toast.makeText(context, "登录已过期", Toast.LENGTH_SHORT).show();
                Intent it=new Intent();
                it.setClass(activity, LoginActivity.class);
                activity.startActivity(it);

                if(activity.shouldFinishWhenTokenExpired()){
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
