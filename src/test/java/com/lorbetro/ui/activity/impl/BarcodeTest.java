/*
 * Robolectric tests for the barcode path from the search tab. The scanner is reached by tapping
 * the barcode button with the camera granted. A code arrives either through the scanner's
 * QRCodeView.Delegate callback or through the typed-input screen, and the app then starts product
 * detail for a known code or BarcodeDetailActivity for one with no product. Each test resets the
 * environment, relaunches through the splash and checks the third bottom tab; tests that need a
 * user save a login token before the launch. The test-request checks go through
 * ScannerTestApplyDialog on the unknown-barcode page, whose button and status show what the back
 * end has on record.
 */
package com.lorbetro.ui.activity.impl;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.beans.g.LoginResult;
import com.lorbetro.model.impl.EnvironmentModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.model.impl.UserProfileModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.widget.dialog.ScannerTestApplyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan or type a barcode from the search tab; ask for an unknown product to be tested. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {

    /**
     * A barcode with a product behind it; both paths open that product.
     */
    private static final String KNOWN = "6901234567892";
    /**
     * A barcode with a record and a product name but no product, so it opens the unknown-barcode
     * page with the name shown.
     */
    private static final String UNKNOWN = "6909876543210";

    @Before
    public void setUp() throws Exception {
        new AppRun();
    }

    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void aScannedBarcodeOpensItsProductOrTheUnknownBarcodePage() throws Exception {
        Activity scanner = openScanner(searchTab());

        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess(KNOWN);
        AppRun.settle(1000);
        // getNextStartedActivity takes the product intent off the queue, so follow below meets the
        // unknown-barcode start instead.
        Intent product = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("cfae018a6e904f809526e97e5ed1ed4e", product.getStringExtra("product_id"));

        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess(UNKNOWN);
        AppRun.settle(1000);
        Activity unknown = AppRun.follow(scanner);
        assertTrue(unknown instanceof BarcodeDetailActivity);
        assertEquals("条形码:" + UNKNOWN, text(unknown, R.id.tv_bar_code));
        assertEquals("未收录的洗洁精 500ml", text(unknown, R.id.tv_product_name));

        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess("http://example.com/qr");
        AppRun.settle(500);
        assertEquals("暂时只支持条码哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void aTypedBarcodeOpensItsProductOrTheUnknownBarcodePage() throws Exception {
        Activity scanner = openScanner(searchTab());
        tap(scanner.findViewById(R.id.tv_input));
        Activity input = AppRun.follow(scanner);
        assertTrue(input instanceof InputBarCodeActivity);

        // Empty and non-digit input get different toasts; the null check below shows neither
        // started an activity.
        typeBarcode(input, "");
        assertEquals("您还没有输入条形码哦", ShadowToast.getTextOfLatestToast());
        typeBarcode(input, "69012a");
        assertEquals("暂时只支持条码哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());

        typeBarcode(input, KNOWN);
        Intent product = shadowOf(input).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("cfae018a6e904f809526e97e5ed1ed4e", product.getStringExtra("product_id"));
        // The typed path marks the product intent from_scanner as well.
        assertTrue(product.getBooleanExtra("from_scanner", false));

        // A code with no record at all still opens the unknown-barcode page, but with no product
        // name to show.
        String neverSeen = "6900000000011";
        typeBarcode(input, neverSeen);
        Activity unknown = AppRun.follow(input);
        assertTrue(unknown instanceof BarcodeDetailActivity);
        assertEquals("条形码:" + neverSeen, text(unknown, R.id.tv_bar_code));
        assertFalse(unknown.findViewById(R.id.tv_product_name).isShown());
    }

    @Test
    public void aCameraRefusedOpensNoScanner() throws Exception {
        Activity home = searchTab();
        // No camera permission was granted in this test, so the tap gives a toast and the scanner
        // never starts.
        tap(home.findViewById(R.id.iv_frag_search_barcode));
        assertEquals("未给予相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLoggedInUserAsksOnceForAnUnknownProductToBeTested() throws Exception {
        // A code no other test uses, so the request count starts at 0 and this test's request is
        // the first.
        String code = "6900000000028";
        logIn("13800000001", "secret01");
        Activity page = unknownBarcodePage(code);
        Button ask = page.findViewById(R.id.btn_test_commit);
        assertTrue(ask.isClickable());

        tap(ask);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows how many requests the back end has for this code before this one is
        // made.
        assertEquals("已有 0 人提测该商品", text(dialog, R.id.applyCount));
        dialog.findViewById(R.id.apply_check).performClick();
        AppRun.settle(1000);
        assertEquals("提测成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // After a successful request the button is relabelled and can no longer be clicked, and
        // the status shows the processing text.
        assertEquals("已提测", ask.getText().toString());
        assertFalse(ask.isClickable());
        assertEquals(page.getString(R.string.s_test_processing), text(page, R.id.tv_apply_status));

        // A new page for the same code shows the request as already made, so the state comes from
        // the back end, not from the first page.
        Activity again = unknownBarcodePage(code);
        Button askAgain = again.findViewById(R.id.btn_test_commit);
        assertEquals("已提测", askAgain.getText().toString());
        assertFalse(askAgain.isClickable());
    }

    @Test
    public void aSecondRequestIsRefusedAndTheCountShowsOthers() throws Exception {
        logIn("13800000001", "secret01");
        // Both pages are opened before either asks, so the second still offers the button and its
        // request comes after the first one.
        Activity first = unknownBarcodePage(UNKNOWN);
        Activity second = unknownBarcodePage(UNKNOWN);
        tap(first.findViewById(R.id.btn_test_commit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String count = text(dialog, R.id.applyCount);
        // For UNKNOWN only a count of one or more is required; the message shows the text when the
        // match fails.
        assertTrue(count, count.matches("已有 [1-9]\\d* 人提测该商品"));
        dialog.findViewById(R.id.apply_check).performClick();
        AppRun.settle(1000);

        tap(second.findViewById(R.id.btn_test_commit));
        ShadowDialog.getLatestDialog().findViewById(R.id.apply_check).performClick();
        AppRun.settle(1000);
        // The second request from the same user for the same code is refused.
        assertEquals("提测失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askingWithoutLoginOpensTheLogin() throws Exception {
        Activity page = unknownBarcodePage(UNKNOWN);
        tap(page.findViewById(R.id.btn_test_commit));
        // Logged out, the button gives a toast and opens login instead of the request dialog.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ScannerTestApplyDialog);
    }

    /**
     * After 3100 ms the loop waits up to 20 more turns of 200 ms until the splash has queued its
     * next activity; peekNextStartedActivity leaves it for follow.
     */
    private static Activity searchTab() throws Exception {
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        AppRun.settle(3100);
        for (int i = 0; i < 20 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppRun.settle(200);
        }
        Activity home = AppRun.follow(splash);
        ((RadioGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home3);
        AppRun.settle(500);
        return home;
    }

    /** The scan button with the camera allowed. */
    private static Activity openScanner(Activity home) throws Exception {
        // The grant comes before the tap, so the tap's permission check passes and the scanner
        // starts.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(home.findViewById(R.id.iv_frag_search_barcode));
        Activity scanner = AppRun.follow(home);
        assertTrue(scanner instanceof ScannerActivity);
        return scanner;
    }

    private static void typeBarcode(Activity input, String code) throws Exception {
        ((EditText) input.findViewById(R.id.etBarCode)).setText(code);
        tap(input.findViewById(R.id.btnSearchBarcode));
        // 1000 ms lets the lookup answer before a toast or a started activity is checked.
        AppRun.settle(1000);
    }

    /** The page a barcode the back end has no product for opens, reached by typing it in. */
    private static Activity unknownBarcodePage(String code) throws Exception {
        // Each call relaunches through a fresh search tab and scanner, so two calls give two
        // separate pages.
        Activity scanner = openScanner(searchTab());
        tap(scanner.findViewById(R.id.tv_input));
        Activity input = AppRun.follow(scanner);
        typeBarcode(input, code);
        Activity page = AppRun.follow(input);
        AppRun.settle(1000);
        return page;
    }

    /** A session kept from an earlier login, as the start finds it. */
    private static void logIn(String mobile, String password) throws Exception {
        // A one-element array carries the login out of the anonymous subscriber; it stays null if
        // onNext has not run within the wait.
        final LoginResult[] login = new LoginResult[1];
        new UserProfileModel().loginByCode(mobile, password, "-1", "android", new DefaultSubscriber<Response<LoginResult>>() {
            @Override
            public void onNext(Response<LoginResult> response) {
                login[0] = response.body();
            }
        });
        AppRun.settle(1000);
        // Saved before searchTab launches, so the app starts with this user logged in.
        UserLocalStore.saveUserToken(AppRun.context(), login[0]);
    }

    /** A tap, then the main loop's turn after it, as between two taps of a person. */
    private static void tap(View view) throws Exception {
        view.performClick();
        // The 100 ms settle lets the tap's effects, such as a toast or a dialog, land before the
        // next check.
        AppRun.settle(100);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
