/*
 * Delivers one progress fraction to a ProgressUpdateCallback on whichever executor DownloadHandler
 * chose. DownloadHandler computes the fraction as bytes received so far over total size. A report
 * is sent only when it is larger than the handler's last reported value, and the task then records
 * it, so a smaller value that arrives late is dropped.
 */
package cn.jpush.im.android.download;

import cn.jpush.android.util.t;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.download.CallbackUtils.CallbackType;

import java.util.concurrent.Callable;

/**
 * 后台线程 {@link ProgressUpdateCallback} 进度上报，根据线程池自动决定回调在哪个线程，
 * 在{@link ProgressUpdateCallback#isRunInUIThread()} 为 true 的情况下， 回调最终执行在 ui thread 中。
 */
final class ProgressReportTask implements Callable<Void> {
	/**
	 * Handler whose progress field holds the highest fraction reported so far; all tasks for one
	 * download share it.
	 */
	final DownloadHandler			task;
	final double					progress;
	final ProgressUpdateCallback	callback;

	ProgressReportTask(DownloadHandler task, double current_progress, ProgressUpdateCallback callback) {
		this.task = task;
		this.progress = current_progress;
		this.callback = callback;
	}

	@Override
	public Void call() throws Exception {
		return reportProgress();
	}

	/**
	 * Example: after 0.5 has been reported, a task carrying 0.4 that runs later is skipped. Any
	 * throwable from the callback is logged and swallowed, so this always returns null. The
	 * comparison and the update below are two separate steps.
	 */
	private Void reportProgress() throws Exception {
		try {
			if (task.progress < progress) {
				RequestManager.invokeCallback(callback, 0, strings[1], CallbackType.PROGRESS_UPDATE, (Object) progress);
				// Recorded only after the callback returns normally; if it throws, the old value
				// stays and the same fraction can be reported again.
				task.progress = progress;
			}
		} catch (Throwable e) {
			t.b(strings[0], strings[2], e);
		}
		return null;
	}
	
	private static final String[] strings;
    // 解密字符串常量表
    static {
    	String[] strs = new String[3];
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
    				case 1: temp_value = 'm';break;
    				case 2: temp_value = 'g';break;
    				case 3: temp_value = '0';break;
    				default: temp_value ='\"';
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
