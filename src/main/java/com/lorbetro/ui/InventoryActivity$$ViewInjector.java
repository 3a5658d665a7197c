/*
 * Binds InventoryActivity's six annotated view fields. inject looks up each id in source through
 * the Finder and casts the view to the field's type, and reset sets them all back to null.
 */
package com.lorbetro.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class InventoryActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InventoryActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field name
        // identifies which binding failed.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
        target.iv_share = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bt_inventory_sure, "field 'bt_inventory_sure'");
        target.bt_inventory_sure = (Button) view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        // The back control is a RelativeLayout in this layout, so the cast targets that type
        // rather than ImageView.
        target.iv_back = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.bt_inventory_create, "field 'bt_inventory_create'");
        target.bt_inventory_create = (Button) view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (FrameLayout) view;
    }

    public static void reset(InventoryActivity target) {
        target.tv_title = null;
        target.iv_share = null;
        target.bt_inventory_sure = null;
        target.iv_back = null;
        target.bt_inventory_create = null;
        target.container = null;
    }
}
