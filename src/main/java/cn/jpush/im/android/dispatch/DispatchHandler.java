/*
 * A Handler bound to the given looper that routes each message by its what code. Code 7500 passes
 * the object to the shared sender's onResponse. Codes 7501 and 7502 cast the object to
 * MessagePacket and give its payload to ServiceInterface.deliverMessage. Codes 7601 and 7602
 * connect or disconnect the sender, and any other code is only logged as a warning. The
 * constructor makes sure MessageDispatcher's static sender exists before any of these cases reads
 * it.
 */
package cn.jpush.im.android.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.Logger;
import cn.jpush.im.android.protocol.request.MessagePacket;

/**
 * Dispatches queued messages to the message sender or to the service interface.
 */
final class DispatchHandler extends Handler {

	/**
	 * The context given at construction, used only for delivering payloads through
	 * ServiceInterface.
	 */
	private Context context;
	
	public DispatchHandler(Context ctx, Looper l) {
		super(l);		
		context = ctx;
		// Without this, cases 7500, 7601 and 7602 would dereference a null sender; the check keeps
		// a sender already created by MessageDispatcher.sendRequest.
		if(MessageDispatcher.sender == null) {
			MessageDispatcher.sender = new MessageSender(ctx);
		}
	}

	@SuppressWarnings("unused")
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		new StringBuilder(strings[0]).append(msg.toString());
		Logger.verbose();

		switch(msg.what) {
			// response handed back to the sender
			case 7500: {
				MessageDispatcher.sender.onResponse(msg.obj);
				break;
			}
			// rebuilt packets delivered to the service
			case 7501: {
				// Case 7502 does the same work; 7501 carries rebuilt type 13 packets and 7502
				// rebuilt type 14 entry lists from MessageDispatcher.
				ServiceInterface.deliverMessage(context, ((MessagePacket)msg.obj).getPayload());
				break;
			}
			case 7502: {
				ServiceInterface.deliverMessage(context, ((MessagePacket)msg.obj).getPayload());
				break;
			}
			// service connection state changes
			case 7601: {
				MessageDispatcher.sender.connect();
				break;
			}
			case 7602: {
				MessageDispatcher.sender.disconnect();
				break;
			}
			default: {
				new StringBuilder(strings[1]).append(msg.what);
				Logger.warn();
				break;
			}	
		}
		
	}
	
	private static final String[] strings;
	
	static{
	    // The two entries are read by index 0 and 1 in handleMessage.
	    strings = new String[] { decode(""), decode("") };
	}

	// Reverses the XOR applied to the obfuscated string literals.
	private static String decode(String s) {
	    char[] chars = s.toCharArray();
	    for (int i = 0; i < chars.length; i++) {
	        int key;
	        // Each character is XORed with one of five keys picked by its position mod 5, so the
	        // key repeats every five characters; XORing twice with the same key restores the
	        // input.
	        switch (i % 5) {
	            case 0: key = 77; break;
	            case 1: key = 61; break;
	            case 2: key = 52; break;
	            case 3: key = 43; break;
	            default: key = 55; break;
	        }
	        chars[i] = (char) (key ^ chars[i]);
	    }
	    // intern returns the pooled instance, so equal results share one String.
	    return new String(chars).intern();
	}
}
