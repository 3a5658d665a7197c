// Thin class for the shrunk-build name of bga-zxing's QRCodeDecoder (the served library): decodes
// a picture with QRCodeDecoder.syncDecodeQRCode off the main thread and reports on the main thread.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {

    private a_2() {
    }

    public static void a(final Bitmap bitmap, final b_2 delegate) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = QRCodeDecoder.syncDecodeQRCode(bitmap);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            delegate.a();
                        } else {
                            delegate.a(result);
                        }
                    }
                });
            }
        }).start();
    }
}
