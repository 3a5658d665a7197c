/*
 * Runnable that drains the notifier's dispatcher, handing each SyncState it yields to
 * MessageNotifier.scheduleTask, one after another on the calling thread.
 */
package cn.jpush.im.android.common;

import cn.jpush.android.util.t;
import cn.jpush.im.android.proto.SyncMessages.SyncState;

final class b$1 implements Runnable {
	private static final String PREFIX;
	final MessageNotifier notifier;

	static {
		// XOR each character with a five-value rotating key
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		do {
			char key;
			switch(index % 5) {
				case 0:
					key = 31;
					break;
				case 1:
					key = 36;
					break;
				case 2:
					key = 108;
					break;
				case 3:
					key = 87;
					break;
				default:
					key = 70;
			}

			chars[index] = (char)(key ^ chars[index]);
			++index;
		} while(index < length);

		PREFIX = (new String(chars)).intern();
	}

	b$1(MessageNotifier notifier) {
		this.notifier = notifier;
	}

	public final void run() {
		// Loops until hasNext reports false; each next() result is cast to SyncState, so any other
		// object in the dispatcher throws ClassCastException and ends the loop early.
		while(this.notifier.dispatcher.hasNext()) {
			(new StringBuilder(PREFIX)).append(this.notifier.dispatcher.count);
			t.b();
			SyncState result = (SyncState)this.notifier.dispatcher.next();
			this.notifier.scheduleTask(result);
		}

	}
}
