/*
 * Maps the empty view's state to what its button does: one state opens list creation for a result,
 * three others start the home screen, and every other state ignores the click.
 */
package com.lorbetro.widget.empty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorbetro.ui.activity.impl.HomeActivity;
import com.lorbetro.ui.activity.impl.InventoryCreateActivity;

/**
 * The empty view's button: "创建清单" opens list creation, "随便逛逛" goes back to the home
 * screen; states without a button do nothing.
 */
public class EmptyButtonClickListener implements View.OnClickListener {

    private final EmptyLayoutConst type;
    private final Activity activity;

    private EmptyButtonClickListener(EmptyLayoutConst type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    public static EmptyButtonClickListener create(EmptyLayoutConst type, Activity activity) {
        return new EmptyButtonClickListener(type, activity);
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case INVENTORY_LIST:
                // Started for a result with request code 0, so the activity hears back in
                // onActivityResult when the creation screen closes.
                activity.startActivityForResult(new Intent(activity, InventoryCreateActivity.class), 0);
                break;
            case LIKE_LIST:
            case COLLECTION_LIST:
            case INVENTORY_DETAIL:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                break;
            // Any other constant lands here, and the click does nothing.
            default:
                break;
        }
    }
}
