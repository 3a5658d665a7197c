// Thin class for the shrunk-build name of bga-qrcodecore's QRCodeView.Delegate (the served
// library): a(result) is onScanQRCodeSuccess, a() is onScanQRCodeOpenCameraError.
package cn.bingoogolapple.qrcode.core;

public interface d extends QRCodeView.Delegate {

    void a(String result);

    void a();

    @Override
    default void onScanQRCodeSuccess(String result) {
        a(result);
    }

    @Override
    default void onScanQRCodeOpenCameraError() {
        a();
    }
}
