// Stand-in for JMessage's FileStorage (the vendor's IM SDK, never used here): where downloaded media
// go, one folder per kind and conversation under the app's files folder.
package cn.jpush.im.android.download;

import cn.jpush.im.android.IMGlobals;
import cn.jpush.im.android.api.enums.ConversationType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileStorage {
    public static String getImageDir(ConversationType type, String targetId, String appKey) {
        return dir("image", type, targetId, appKey);
    }

    public static String getThumbnailDir(ConversationType type, String targetId, String appKey) {
        return dir("thumbnail", type, targetId, appKey);
    }

    public static String getVoiceDir(ConversationType type, String targetId, String appKey) {
        return dir("voice", type, targetId, appKey);
    }

    public static String getFileDir(ConversationType type, String targetId, String appKey) {
        return dir("file", type, targetId, appKey);
    }

    /** Writes the bytes to dir/name and gives the file, or null when it can't be written. */
    public static File writeFile(byte[] data, String dir, String name) {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    static String dir(String kind, ConversationType type, String targetId, String appKey) {
        String conversation = type == ConversationType.group ? "group_" + targetId : "single_" + targetId + "_" + appKey;
        return new File(IMGlobals.context.getFilesDir(), "im" + File.separator + kind + File.separator + conversation)
                .getAbsolutePath();
    }
}
