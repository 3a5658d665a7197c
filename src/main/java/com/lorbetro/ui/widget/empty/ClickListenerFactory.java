/*
 * Maps an empty-state kind to the click handler for its action button; each handler starts another
 * activity from the given one. All handlers built in one call share the single Intent created
 * there, and each click sets that Intent's target class and an integer extra under the
 * go_witch_fragment_home key. Kinds without a case, namely COMMENT_LIST and NOTIFICATION_LIST, get
 * null.
 */
package com.lorbetro.ui.widget.empty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.InventoryCreateActivity;

public class ClickListenerFactory {
    public static View.OnClickListener create(EmptyLayoutConst emptyLayoutConst, final Activity activity) {
        View.OnClickListener listener = null;
        final Intent intent = new Intent();
        switch (emptyLayoutConst) {
            case INVENTORY_LIST:
                // Opens InventoryCreateActivity for a result with request code 0 and keeps the
                // current activity open.
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.setClass(activity, InventoryCreateActivity.class);
                        intent.putExtra("go_witch_fragment_home", 101);
                        activity.startActivityForResult(intent, 0);
                    }
                };
                break;
            case LIKE_LIST:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.setClass(activity, HomeActivity.class);
                        intent.putExtra("go_witch_fragment_home", 101);
                        activity.startActivityForResult(intent, 522);
                        // Finishing right after the start replaces the current screen. Only
                        // LIKE_LIST and COLLECTION_LIST finish; the other two cases leave the
                        // caller on the back stack.
                        activity.finish();
                    }
                };
                break;
            case COLLECTION_LIST:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.setClass(activity, HomeActivity.class);
                        // COLLECTION_LIST alone passes 102 and starts the activity without asking
                        // for a result.
                        intent.putExtra("go_witch_fragment_home", 102);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                };
                break;
            case INVENTORY_DETAIL:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent.setClass(activity, HomeActivity.class);
                        intent.putExtra("go_witch_fragment_home", 101);
                        activity.startActivityForResult(intent, 522);
                    }
                };

        }
        return listener;
    }
}
