/*
 * Downloads the media attached to a chat message (full image, thumbnail, voice or file) into
 * per-conversation local directories. Each public download method first calls tryLocalCopy, which
 * checks the message and stops early when the target file already exists. Otherwise it stores the
 * callback, creates a DownloadHandler tagged with a mode string, and calls fetch. fetch builds a
 * URL from the media ID's platform prefix and hands it to the shared HTTP client. The handler
 * later writes the bytes, updates the message through notifyContent and notifyStatus, and reports
 * through the stored callback; on failure it increments retryCount and calls the same download
 * method on this instance again.
 */
package cn.jpush.im.android.download;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.jpush.android.util.t;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;
import cn.jpush.im.android.userinfo.ChatMessage;
import cn.jpush.im.android.userinfo.MessageStatusUpdater;
import cn.jpush.im.android.storage.ConversationManager;

import java.io.File;

public final class MediaDownloader {
    /**
     * Shared with DownloadHandler.retry, which increments it before each re-download, sleeps 2, 4
     * and 8 seconds before the first three, and reports error 871404 with receive_fail once the
     * count passes 3.
     */
    int								retryCount	= 0;
    /**
     * Assigned only after tryLocalCopy returns true; fetch, tryLocalCopy and DownloadHandler all
     * report completion through it, and a retry passes it back in, so it keeps the same value
     * across retries.
     */
    DownloadCompletionCallback		callback;
    
    /**
     * The URL scheme depends on the platform prefix from StringHelper.getPlatform. An empty
     * prefix, or one matching neither known platform, ends in error 871101 without a request.
     * width and height are only read for thumbnails on the first platform.
     */
    private void fetch(String fileId, ContentType type, boolean getThumbnail, int width, int height, DownloadHandler task) {
        String url = "";
        String platformHeader = StringHelper.getPlatform(fileId);
        if (!TextUtils.isEmpty(platformHeader)) {
            if (platformHeader.equalsIgnoreCase(strings[0])) {
                if (getThumbnail) {
                    // Thumbnail options place the width at index 3 and the height at index 5, with
                    // empty strings in the other slots.
                    url = StringHelper.buildUrlWithOptions(fileId, new String[]{strings[4], "", "", String.valueOf(width), "", String.valueOf(height)});
                } else {
                    url = StringHelper.buildUrlWithOptions(fileId, new String[0]);
                }
            } else if(platformHeader.equalsIgnoreCase(strings[5])){
            	// On the second platform the content type picks the path argument. A type other
            	// than image, voice or file leaves url empty and leads to the 871101 error below.
            	// A thumbnail differs from a full image only by the third argument.
            	if(type.equals(ContentType.image)) {
            		if(getThumbnail) {
            			url = StringHelper.buildUrl(fileId, strings[8], strings[3]);
            		} else {
            			url = StringHelper.buildUrl(fileId, strings[8], null);
            		}
            	} else if(type.equals(ContentType.voice)) {
            		url = StringHelper.buildUrl(fileId, strings[1], null);
            	} else if(type.equals(ContentType.file)) {
            		url = StringHelper.buildUrl(fileId, strings[6], null);
            	}
            }
            
            t.b();
            if (!StringHelper.isEmpty(url)) {
                // The response is delivered asynchronously to task, so fetch returns before the
                // download finishes.
                RequestManager.getClient().download(url, task); 
            } else {
               t.d(strings[2], strings[10]);
               RequestManager.invokeCallback(callback, 871101, strings[9], CallbackType.DOWNLOAD_COMPLETION);
            }
        } else {
            t.d(strings[2], strings[7]);
            RequestManager.invokeCallback(callback, 871101, strings[9], CallbackType.DOWNLOAD_COMPLETION);
        }
    }

    /**
     * Returns true only when the caller should go on to download: the precondition passed, the
     * content is media, and no local copy was found (or mode names no directory). Returns false
     * when the precondition fails, when content is null or not media (after error 871101), or when
     * a cached file is found (after reporting success). The public methods pass 1 for image, 2 for
     * thumbnail, 3 for voice and 6 for file.
     */
    private boolean tryLocalCopy(ChatMessage chatMessage, DownloadCompletionCallback callback, int mode) {
        boolean res = true;
        if (!RequestManager.checkPrecondition(strings[12], callback, CallbackType.DOWNLOAD_COMPLETION)) {
            return false;
        }
        // A null message or non-media content fails here with 871101 and returns false.
        if (chatMessage != null && chatMessage.getContent() instanceof MediaContent) {
            MediaContent content = (MediaContent) chatMessage.getContent();
            String mediaId = content.getMediaID();
            String localDir = null;

            // 根据 mode 确定相应的本地路径，防止重复下载
            switch (mode) {
            case 1: // image
                localDir = FileStorage.getImageDir(chatMessage.getTargetType(), chatMessage.getTargetID(),
                		chatMessage.getTargetAppKey()) + File.separator + StringHelper.getFileName(mediaId);
                
                break;
            case 2: // thumbnail
                localDir = FileStorage.getThumbnailDir(chatMessage.getTargetType(), chatMessage.getTargetID(),
                		chatMessage.getTargetAppKey()) + File.separator + StringHelper.getFileName(mediaId);
                break;
            case 3: // voice
                localDir = FileStorage.getVoiceDir(chatMessage.getTargetType(), chatMessage.getTargetID(),
                		chatMessage.getTargetAppKey()) + File.separator + StringHelper.getFileName(mediaId);
                break;
            case 6: // file
                localDir = FileStorage.getFileDir(chatMessage.getTargetType(), chatMessage.getTargetID(),
                		chatMessage.getTargetAppKey()) + File.separator + StringHelper.getFileName(mediaId);
                break;

            // Any other mode leaves localDir null, so no local check is made and the method
            // returns true.
            default:
                break;
            }

            // 检查相应的文件是否存在，存在直接返回，不需要下载
            if (localDir != null) {
                File f = new File(localDir);
                // This path uses the same directory helper and StringHelper.getFileName of the
                // media ID that DownloadHandler uses when writing, so a file from an earlier
                // download is reused instead of fetched again.
                if (f.exists()) {
                    res = false;
                    t.c(strings[2], new StringBuilder(strings[11]).append(localDir).toString());
                    RequestManager.invokeCallback(this.callback, 0, strings[13], CallbackType.DOWNLOAD_COMPLETION, f);
                } else {
                    t.c(strings[2],  new StringBuilder(strings[15]).append(f.getAbsolutePath()).toString());
                }
                
                if(false == res) {
                	// Thumbnails record the path in the separate thumbnail field so the full-image
                	// path stays unchanged; only downloadThumbnail passes mode 2, and its content
                	// is an ImageContent.
                	if (2 == mode) {
                		((ImageContent) content).setLocalThumbnailPath(localDir);
                	} else {
                		content.setLocalPath(localDir);
                	}

                	// The stored message gets the local path and is marked received, the same
                	// updates DownloadHandler makes after a network download.
                	notifyContent(chatMessage, content);
                	notifyStatus(chatMessage, MessageStatus.receive_success);
                	RequestManager.invokeCallback(callback, 0, strings[13], CallbackType.DOWNLOAD_COMPLETION, new File(localDir));
                }
            }
        } else {
            t.d(strings[2], strings[14]);
            RequestManager.invokeCallback(callback, 871101, strings[9], CallbackType.DOWNLOAD_COMPLETION);
            res = false;
        }
        return res;
    }

    /**
     * Looks up the status updater for the message's conversation by target type, ID and app key.
     * Returns false without updating when none is registered, otherwise whatever updateContent
     * returns.
     */
    static boolean notifyContent(ChatMessage chatMsg, MessageContent content) {
        ConversationManager manager = ConversationManager.getInstance();
        MessageStatusUpdater notifier = manager.getStatusUpdater(chatMsg.getTargetType(),
        		chatMsg.getTargetID(), chatMsg.getTargetAppKey());
        if (notifier != null) {
            return notifier.updateContent(chatMsg, content);
        }
        return false;
    }

    /**
     * Same lookup as notifyContent. Returns false when no updater exists for the conversation,
     * otherwise the result of updateStatus.
     */
    static boolean notifyStatus(ChatMessage msg, MessageStatus status) {
        ConversationManager manager = ConversationManager.getInstance();
        MessageStatusUpdater notifier = manager.getStatusUpdater(msg.getTargetType(), msg.getTargetID(), msg.getTargetAppKey());
        if (notifier != null) {
            return notifier.updateStatus(msg, status);
        }
        return false;
    }

    public final void downloadThumbnail(ChatMessage msg, DownloadCompletionCallback callback) {
        if (tryLocalCopy(msg, callback, 2)) {
        	this.callback = callback;
        	ImageContent imgContent = (ImageContent) msg.getContent();
            String mediaId = imgContent.getMediaID();
            // The Options object only carries the original dimensions into calculateSampleSize; no
            // bitmap is decoded.
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.outWidth = imgContent.getWidth();
            options.outHeight = imgContent.getHeight();

            int samplingSize = BitmapUtils.calculateSampleSize(options, 150);

            // Requested thumbnail size is the original size divided by the sample size, truncated:
            // a sample size of 4 on a 1200×800 image asks for 300×200.
            int w = (int) (options.outWidth / samplingSize);
            int h = (int) (options.outHeight / samplingSize);

            // The mode string tells DownloadHandler which directory and path field to use, whether
            // to CRC-check the body, and which download method a retry calls again.
            DownloadHandler handler = new DownloadHandler(this, msg, strings[17]);
            fetch(mediaId, msg.getContentType(), true, w, h, handler);
            return;
        } 
    }

    public final void downloadImage(ChatMessage msg, DownloadCompletionCallback callback) {
        if (tryLocalCopy(msg, callback, 1)) {
        	this.callback = callback;
            String mediaId = ((ImageContent) msg.getContent()).getMediaID();
            DownloadHandler handler = new DownloadHandler(this, msg, strings[16]);
            fetch(mediaId, msg.getContentType(), false, 0, 0, handler);
        } 
    }

    public final void downloadVoice(ChatMessage msg, DownloadCompletionCallback callback) {
        if (tryLocalCopy(msg, callback, 3)) {
        	this.callback = callback;
            // Only the voice request adds a constant suffix to the media ID; tryLocalCopy and
            // DownloadHandler name the local file from the plain media ID.
            String mediaId = ((VoiceContent) msg.getContent()).getMediaID() + strings[19];
            DownloadHandler handler = new DownloadHandler(this, msg, strings[18]);
            fetch(mediaId, msg.getContentType(), false, 0, 0, handler);
        } 
    }
    
    public final void downloadFile(ChatMessage msg, DownloadCompletionCallback callback) {
        if (tryLocalCopy(msg, callback, 6)) {
        	this.callback = callback;
        	String mediaId = ((FileContent) msg.getContent()).getMediaID();
            DownloadHandler handler = new DownloadHandler(this, msg, strings[20]);
            fetch(mediaId, msg.getContentType(), false, 0, 0, handler);
        } 
    }
    
    
    /**
     * Constant table indexed throughout this class, filled once by the static block below.
     */
    private static final String[] strings;
    // 解密字符串常量表
    static {
    	String[] strs = new String[21];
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
    				case 0: temp_value = 'Y';break;
    				case 1: temp_value = '\u0015';break;
    				case 2: temp_value = 'P';break;
    				case 3: temp_value = 'i';break;
    				default: temp_value ='\u0015';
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
    			string = "";
    			i = 8;
    			string_id = 7;
    			break;
    		case 7:
    			strs[i] = string;
    			string = "";
    			i = 9;
    			string_id = 8;
    			break;
    		case 8:
    			strs[i] = string;
    			string = "";
    			i = 10;
    			string_id = 9;
    			break;
    		case 9:
    			strs[i] = string;
    			string = "";
    			i = 11;
    			string_id = 10;
    			break;
    		case 10:
    			strs[i] = string;
    			string = "";
    			i = 12;
    			string_id = 11;
    			break;
    		case 11:
    			strs[i] = string;
    			string = "";
    			i = 13;
    			string_id = 12;
    			break;
    		case 12:
    			strs[i] = string;
    			string = "";
    			i = 14;
    			string_id = 13;
    			break;
    		case 13:
    			strs[i] = string;
    			string = "";
    			i = 15;
    			string_id = 14;
    			break;
    		case 14:
    			strs[i] = string;
    			string = "";
    			i = 16;
    			string_id = 15;
    			break;
    		case 15:
    			strs[i] = string;
    			string = "";
    			i = 17;
    			string_id = 16;
    			break;
    		case 16:
    			strs[i] = string;
    			string = "";
    			i = 18;
    			string_id = 17;
    			break;
    		case 17:
    			strs[i] = string;
    			string = "";
    			i = 19;
    			string_id = 18;
    			break;
    		case 18:
    			strs[i] = string;
    			string = "";
    			i = 20;
    			string_id = 19;
    			break;
    		case 19:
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
