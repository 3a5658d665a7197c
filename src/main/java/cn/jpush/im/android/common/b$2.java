/*
 * Callable scheduled for one SyncState: it loads the chat message named by the state's digest key
 * and then either posts it to the notifier at once or first downloads its media. Image thumbnails
 * and voice data are fetched with a MediaDownloadCallback, which posts the message only after
 * updating its status, so for those types the event fires when the download ends.
 */
package cn.jpush.im.android.common;

import android.content.Context;

import cn.jpush.android.util.t;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.download.MediaDownloader;
import cn.jpush.im.android.download.MessageLoader;
import cn.jpush.im.android.proto.Digests;
import cn.jpush.im.android.proto.SyncMessages.SyncState;
import cn.jpush.im.android.userinfo.ChatMessage;

import java.util.concurrent.Callable;

final class b$2 implements Callable {
	final SyncState state;
	final MessageNotifier notifier;
	private static final String[] STRINGS;

	static {
		// XOR each character of every constant with a five-value rotating key
		String[] encoded = new String[]{"", "", ""};
		String[] decoded = new String[encoded.length];
		for(int n = 0; n < encoded.length; ++n) {
			char[] chars = encoded[n].toCharArray();
			int length = chars.length;
			int index = 0;
			do {
				char key;
				switch(index % 5) {
				case 0:
					key = 27;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 98;
					break;
				case 3:
					key = 24;
					break;
				default:
					key = 15;
				}

				chars[index] = (char)(key ^ chars[index]);
				++index;
			} while(index < length);

			decoded[n] = (new String(chars)).intern();
		}

		STRINGS = decoded;
	}

	b$2(MessageNotifier notifier, SyncState state) {
		this.notifier = notifier;
		this.state = state;
	}

	public final Object call() throws Exception {
		Digests detail = this.state.getDetail();
		StringBuilder logText = new StringBuilder(STRINGS[1]);
		logText.append(detail.getKey());
		t.b();
		// The lookup uses the digest key plus the state's sent-at time and timestamp; a null
		// result is only logged and nothing is posted.
		ChatMessage message = (ChatMessage)MessageLoader.load(detail.getKey(), this.state.getSentAt(), this.state.getTimestamp());
		if(message != null) {
			// File content skips the download even though it is media, and is posted directly, as
			// is any non-media content.
			if(message.getContent() instanceof MediaContent && message.getContentType() != ContentType.file) {
				MessageNotifier owner = this.notifier;
				Context context = this.notifier.context;
				if(message != null) {
					MediaDownloader downloader = new MediaDownloader();
					// Only image and voice start a download; any other media type falls to
					// default, so no download starts and no event is posted for that message.
					switch(message.getContentType()) {
					case image:
						downloader.downloadThumbnail(message, new MediaDownloadCallback(owner, context, message));
						break;
					case voice:
						downloader.downloadVoice(message, new MediaDownloadCallback(owner, context, message));
						break;
					default:
						break;
					}
				}
			} else {
				this.notifier.postMessageEvent(message);
			}
		} else {
			t.d(STRINGS[2], STRINGS[0]);
		}

		// Always returns null, so callers get no result from this task.
		return null;
	}
}
