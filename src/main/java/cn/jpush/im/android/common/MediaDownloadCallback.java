/*
 * Completion callback for a media download of a received chat message. When the download ends, it
 * finds the message's status updater through the ConversationManager singleton, marks the message
 * received or failed, and posts it through the shared MessageNotifier. Constructing it also stores
 * the given Context on that notifier, where other notifier tasks read it.
 */
package cn.jpush.im.android.common;

import android.content.Context;

import cn.jpush.android.util.t;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.userinfo.ChatMessage;
import cn.jpush.im.android.userinfo.MessageStatusUpdater;

import java.io.File;

final class MediaDownloadCallback extends DownloadCompletionCallback {
	private ChatMessage message;
	final MessageNotifier notifier;

	public MediaDownloadCallback(MessageNotifier notifier, Context context, ChatMessage message) {
		super(false);
		this.notifier = notifier;
		notifier.context = context;
		this.message = message;
	}

	public final void onComplete(int status, String desc, File file) {
		String targetId = this.message.getTargetID();
		ConversationType targetType = this.message.getTargetType();
		// The updater is keyed by target type, target ID and target app key together; when none is
		// found, the outcome is only logged and no event is posted.
		MessageStatusUpdater updater = ConversationManager.getInstance().getStatusUpdater(targetType, targetId, this.message.getTargetAppKey());
		if(updater == null) {
			t.d();
		} else {
			// Status 0 counts as success; any other code, negative ones included, marks the
			// message receive_fail.
			if(status == 0) {
				updater.updateStatus(this.message, MessageStatus.receive_success);
			} else {
				updater.updateStatus(this.message, MessageStatus.receive_fail);
			}

			this.notifier.postMessageEvent(this.message);
		}
	}
}
