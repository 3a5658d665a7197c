// Thin class for the shrunk-build name of the decode callback of bga-zxing's QRCodeDecoder (the
// served library): a(result) on success, a() when the picture holds no code.
package cn.bingoogolapple.qrcode.zxing;

public interface b_2 {

    void a(String result);

    void a();
}
