/*
 * Turns one image operation and its integer arguments into a URL path suffix. Rotate with 90 gives
 * "/rotate/90", blur with 10 and 5 gives "/blur/10x5", and none gives "".
 */
package com.lorbetro.util;

class QiniuImageOpBuilder {

    QiniuImageLoader.OpName opName = QiniuImageLoader.OpName.none;
    int primary;
    int secondary;

    private QiniuImageOpBuilder() {

    }

    public String toUrlSuffix() {
        switch (opName) {
            case none:
                return "";
            case rotate:
                return String.format("/rotate/%d", primary);
            case blur:
                return String.format("/blur/%dx%d", primary, secondary);
        }
        return "";
    }
}
