package cn.jpush.im.android.download;

import cn.jpush.android.util.t;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.concurrent.TaskExecutor;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.android.userinfo.ChatMessage;

import java.io.File;
import java.util.concurrent.Executor;

import org.apache.http.Header;

final class DownloadHandler extends a.b.a.a.a.j {
    final MediaDownloader	downloader;
    double					progress	= 0.0;

    private ChatMessage		message;
    private String			mode;
    private int				received	= 0;

    public DownloadHandler(MediaDownloader downloader, ChatMessage message, String mode) {
        this.downloader = downloader;
        this.message = message;
        this.mode = mode;
    }

    private void retry(String mode) {
        downloader.retryCount++;
        if (downloader.retryCount <= 3) {
            double interval = Math.pow(2, downloader.retryCount);
            try {
                Thread.sleep((long) (interval * 1000));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (mode.equals(strings[0])) {
                downloader.downloadImage(message, downloader.callback);
            } else if(mode.equals(strings[1])) {
            	downloader.downloadThumbnail(message, downloader.callback);
            } else if(mode.equals(strings[3])) {
            	downloader.downloadVoice(message, downloader.callback);
            } else if(mode.equals(strings[2])) {
            	downloader.downloadFile(message, downloader.callback);
            }
        } else {
        	MediaDownloader.notifyStatus(message, MessageStatus.receive_fail);
            RequestManager.invokeCallback(downloader.callback, 871404, strings[4], CallbackType.DOWNLOAD_COMPLETION);
        }
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody) {
        MediaContent content = (MediaContent) message.getContent();
        //非语音、缩略图都需要计算 CRC 值，防止文件下载错误
        if(!mode.equals(strings[1]) && !mode.equals(strings[3])){
        	long crc_value = a.c.a.a.c.b_2.a(responseBody, responseBody.length);
        	if (content.getCrc() != crc_value) {
        		t.b();
        		retry(mode);
        		return;
        	}
        }

        File f = null;
        
        switch (message.getContentType()) {
            case image:
                ImageContent imgContent = (ImageContent) content;
                if (mode.equals(strings[0])) {
                    f = FileStorage.writeFile(responseBody, FileStorage.getImageDir(
                    		message.getTargetType(), message.getTargetID(), message.getTargetAppKey()),
                            StringHelper.getFileName(content.getMediaID()));
                    imgContent.setLocalPath(f.getAbsolutePath());
                } else {
                    f = FileStorage.writeFile(responseBody, FileStorage.getThumbnailDir(
                    		message.getTargetType(), message.getTargetID(), message.getTargetAppKey()),
                            StringHelper.getFileName(content.getMediaID()));
                    imgContent.setLocalThumbnailPath(f.getAbsolutePath());
                }
                break;
            case voice:
                f = FileStorage.writeFile(responseBody, FileStorage.getVoiceDir(
                		message.getTargetType(), message.getTargetID(), message.getTargetAppKey()),
                        StringHelper.getFileName(content.getMediaID()));
                content.setLocalPath(f.getAbsolutePath());
                break;
            case file:
                f = FileStorage.writeFile(responseBody, FileStorage.getFileDir(
                		message.getTargetType(), message.getTargetID(), message.getTargetAppKey()),
                        StringHelper.getFileName(content.getMediaID()));
                content.setLocalPath(f.getAbsolutePath());
                break;
        }
        MessageStatus status = MessageStatus.receive_success;
        MediaDownloader.notifyStatus(message, status);
        MediaDownloader.notifyContent(message, content);
        RequestManager.invokeCallback(downloader.callback, 0, strings[7], CallbackType.DOWNLOAD_COMPLETION, f);
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        t.d(strings[6], new StringBuilder(strings[5]).append(statusCode).toString());
        retry(mode);
    }

    @Override
    public void a(byte[] bytes, int totalSize) {
        received += bytes.length;
        double newProgress = (double) received / totalSize;
        ProgressUpdateCallback progCallback = CallbackRegistry.getProgressCallback(message.getTargetID(),
        		message.getTargetAppKey(), message.getId());
        if (progCallback != null) {
            Executor executor = progCallback.isRunInUIThread() ? TaskExecutor.UI_EXECUTOR : TaskExecutor.BACKGROUND_EXECUTOR;
            TaskExecutor.execute(new ProgressReportTask(this, newProgress, progCallback), executor);
        }
    }
    
    private static final String[] strings;
    // 解密字符串常量表
    static {
    	String[] strs = new String[8];
    	String string = "";
    	int string_id = -1;
    	int i = 0;
    	decode:
    	while(true){
    		char[] str = string.toCharArray();
    		int char_index = 0;
    		do {
    			char temp = str[char_index];
    			char temp_value;
    			switch(char_index%5){
    				case 0: temp_value = '=';break;
    				case 1: temp_value = 'y';break;
    				case 2: temp_value = '2';break;
    				case 3: temp_value = '\u0007';break;
    				default: temp_value ='g';
    			}
    			temp = (char) (temp_value ^ temp);
    			str[char_index] = temp;
    			char_index++;
    		} while (str.length > char_index);
    		string = new String(str);
    		string = string.intern();
    		switch(string_id){
    		case 0:
    			strs[i] = string;
    			string = "";
    			i = 2;
    			string_id = 1;
    			break;
    		case 1:
    			strs[i] = string;
    			string = "";
    			i = 3;
    			string_id = 2;
    			break;
    		case 2:
    			strs[i] = string;
    			string = "";
    			i = 4;
    			string_id = 3;
    			break;
    		case 3:
    			strs[i] = string;
    			string = "";
    			i = 5;
    			string_id = 4;
    			break;
    		case 4:
    			strs[i] = string;
    			string = "";
    			i = 6;
    			string_id = 5;
    			break;
    		case 5:
    			strs[i] = string;
    			string = "";
    			i = 7;
    			string_id = 6;
    			break;
    		case 6:
    			strs[i] = string;
    			break decode;
    		default:
    			strs[i] = string;
    			string = "";
    			i = 1;
    			string_id = 0;
    		}
    	}
    	strings = strs;
    }
}
