// Stand-in for JMessage's BitmapCompressor (the vendor's IM SDK, never used here): writes a JPEG copy
// of an image at the given quality into the small-avatar folder and gives its path (null when the
// image can't be read or written).
package cn.jpush.im.android.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapCompressor {
    public static String compress(String path, BitmapFactory.Options options, int quality, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File folder = new File(CommentDetailPresenterImpl.avatarDir("small"));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File out = new File(folder, fileName);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
