/*
 * Finds or creates the app's "Lorbetro" folder on external storage and its subfolders, and writes
 * bitmaps there as JPEG files. saveBitmap goes through getSubDir, which goes through getImageDir,
 * so each save first tries to create both folder levels.
 */
package com.lorbetro.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileUtils {
    /**
     * Returns the "Lorbetro" folder under external storage. The mkdirs result is not checked, so the
     * folder may still be missing.
     */
    public static final File getImageDir() {
        String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dirFile = new File(sdCardDir, "Lorbetro");
        if (!dirFile.isDirectory()) {
            dirFile.mkdirs();
        }
        return dirFile;
    }

    /**
     * Returns the named folder inside getImageDir, creating it if missing and logging whether
     * mkdirs worked. The folder is returned even when creation failed.
     */
    public static File getSubDir(String name) {
        File dir = new File(getImageDir(), name);
        if (!dir.isDirectory()) {
            boolean createSuccess = dir.mkdirs();
            LogUtil.info("createDir " + dir.getAbsolutePath() + " : " + createSuccess);
        }
        return dir;
    }

    /**
     * 将Bitmap保存为文件
     *
     * @param b       需要保存的Bitmap
     * @param dirName 文件夹名称
     * @param picName 图片名
     * @return 保存成功后文件路径, 失败返回null
     */
    public static String saveBitmap(Bitmap b, String dirName, String picName) {
        String strFileName = null;
        try {
            LogUtil.info("start savePic");
            FileOutputStream fos = null;
            // A second mkdir runs if getSubDir could not create the folder. If the folder still
            // does not exist, opening the stream throws FileNotFoundException and null is
            // returned.
            File dirFile = getSubDir(dirName);
            File myCaptureFile = new File(dirFile, picName);
            if (!dirFile.isDirectory()) {
                LogUtil.info("mkdirs " + dirFile.mkdir() + "," + dirFile.getAbsolutePath());
            }
            fos = new FileOutputStream(myCaptureFile);
            LogUtil.info("strFileName 1= " + myCaptureFile.getPath());
            if (fos != null) {
                // JPEG at quality 90. The path is set only after the file is written and closed,
                // so any exception, Throwables included, leaves the result null.
                b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                LogUtil.info("save pic OK!");
                strFileName = myCaptureFile.getAbsolutePath();
            }
        } catch (FileNotFoundException ex) {
            LogUtil.info("FileNotFoundException");
            ex.printStackTrace();
        } catch (IOException ex) {
            LogUtil.info("IOException");
            ex.printStackTrace();
        } catch (Throwable t) {
        }
        return strFileName;
    }

    public static String getFileExtension(String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }
        // Returns the text after the last dot: "a/b.png" gives "png". With no dot, lastIndexOf is
        // -1, so the whole string comes back.
        return url.substring(url.lastIndexOf('.') + 1);
    }
}
