/*
 * A static entry point that lazily creates one DispatchHandler on the main looper and posts work
 * to it, so all handling runs on the main thread in posting order. connect and disconnect post
 * codes 7601 and 7602. handleResponse reads the packet type of an incoming response. It sends most
 * types back to the sender, updates login sync state for types 1 and 2, and rebuilds the payloads
 * of types 13 and 14 before posting them for delivery. sendRequest checks the context, app key and
 * request, then sends the wrapped packet through the shared sender with a type-dependent timeout.
 */
package cn.jpush.im.android.dispatch;

import a.a.b.a.i;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jpush.android.Configs;
import cn.jpush.android.service.ServiceInterface;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.StringUtils;
import cn.jpush.im.android.proto.PageCacheMessages.PageSummary;
import cn.jpush.im.android.proto.EntryList;
import cn.jpush.im.android.proto.EntryListBuilder;
import cn.jpush.im.android.proto.SyncMessages.SyncState;
import cn.jpush.im.android.protocol.command.BaseRequest;
import cn.jpush.im.android.protocol.command.Packet;
import cn.jpush.im.android.protocol.request.MessagePacket;
import cn.jpush.im.android.core.protocol.packet.request.MessageResponse;
import cn.jpush.proto.common.response.BaseResponse;

public final class MessageDispatcher {
	/**
	 * Package-visible so DispatchHandler can create and use it; whichever of sendRequest or the
	 * handler constructor runs first creates it.
	 */
	static MessageSender sender = null;
	/**
	 * Created by whichever public method runs first, and it keeps that first caller's context from
	 * then on.
	 */
	private static DispatchHandler handler = null;

    public static void connect(Context context, Bundle bundle) {
        if (null == handler) {
            handler = new DispatchHandler(context, Looper.getMainLooper());
        }

        // The bundle rides along as obj, but the handler's 7601 case calls sender.connect()
        // without reading it.
        Message msg = Message.obtain(handler, 7601, bundle);
        msg.sendToTarget();
    }

    public static void disconnect(Context context, Bundle bundle) {
        if (null == handler) {
            handler = new DispatchHandler(context, Looper.getMainLooper());
        }

        Message msg = Message.obtain(handler, 7602, bundle);
        msg.sendToTarget();
    }

	public static void handleResponse(Context context, BaseResponse msg) {
		if (null == handler) {
			handler = new DispatchHandler(context, Looper.getMainLooper());
		}
		// This cast requires every response passed in to be a MessageResponse; any other subtype
		// throws ClassCastException.
		MessageResponse rsp = (MessageResponse) msg;
		Packet packet = rsp.getPacket();
		if (null == packet) {
			Logger.error();
			return ;
		} else {

            int type = packet.getType();
            long msgId = rsp.getHead().getMsgId();
            new StringBuilder(strings[2]).append(type).append(strings[3]).append(msgId);
            Logger.debug();

            // Only types 13, 14 and 15 skip the 7500 post; every other type goes back to the
            // sender, and processing continues below either way, so type 1 both posts 7500 and
            // updates sync state.
            if (!MessageDispatcher.isRequestCode(type)) {
				Message message = Message.obtain(handler, 7500, msg);
				message.sendToTarget();
			}

            if (type == 1) {
                PageSummary summary = packet.getExtras();
                // A present summary with page index 0 marks login synced; a missing summary or any
                // later page marks it unsynced and requests another sync.
                if (null != summary && summary.getPageIndex() == 0) {
                    Logger.debug();
                    ServiceInterface.setLoginSynced(true);
                } else {
                    Logger.debug();
                    ServiceInterface.setLoginSynced(false);
                    ServiceInterface.requestSync(context);
                }
            } else if (type == 2) {

                // Here page index 0 has the opposite effect to type 1: it marks login unsynced and
                // requests sync, while any other index is only logged.
                if (packet.getExtras().getPageIndex() == 0) {
                    Logger.debug();
                    ServiceInterface.setLoginSynced(false);
                    ServiceInterface.requestSync(context);

                } else {
                    Logger.error();
                }

            } else if (type == 13) {

                cn.jpush.im.android.proto.Packet psd = (cn.jpush.im.android.proto.Packet) packet.getPayload();
                new StringBuilder(strings[0]).append(msgId).append(strings[1]).append(psd.getSequence());
                Logger.debug();
                // The copy carries only sequence, type, timestamp and expire time, so other fields
                // of the received payload are not delivered.
                cn.jpush.im.android.proto.Packet rep = cn.jpush.im.android.proto.Packet.newBuilder().setSequence(psd.getSequence()).setType(psd.getType()).setTimestamp(psd.getTimestamp()).setExpireTime(psd.getExpireTime()).build();
                // A failed check throws i and leaves handleResponse, so no 7501 message is posted
                // for this packet.
                if (!rep.isInitialized()) {
                    throw new i();
                }
                packet.setPayload(rep);
                Message message = Message.obtain(handler, 7501, new MessagePacket(msgId, packet));
                message.sendToTarget();

            } else if (type == 14) {
                // Type 15 gets no action here beyond being kept from the sender.
                handleGroupList(handler, msgId, packet);

            }

        }

	}	
	
	public static void sendRequest(Context context, BaseRequest request) {
            Logger.info();
		// A null context ends the call before the sender or handler can be created.
		if (null == context) {
			Logger.error();
			return;
		} else {		
			if (null == sender) {
				sender = new MessageSender(context);
			}
			if (null == handler) {
				handler = new DispatchHandler(context, Looper.getMainLooper());
			}
		}
		
		// With no app key configured the request is dropped with a warning, though the shared
		// objects were already created above.
		if (StringUtils.isEmpty(Configs.getAppKey())) {
			Logger.warn(strings[5], strings[4]);
			return;
		}
		
		String jsonString = request.toJson();
		int requestType = request.getType();
		
		// A null JSON body or a type of 0 counts as invalid, and nothing is sent.
		if (jsonString == null || requestType == 0) {
			Logger.error(strings[5], strings[8]);
			return;
		}
		// The timeout is 60 000 by default and 300 000 for types 3 and 4.
		int timeout = 1000 * 60;
        if (requestType == 3 || requestType == 4) {
            timeout = 1000 * 60 * 5;
        }
		
		new StringBuilder(strings[7]).append(requestType).append(strings[6]).append(jsonString);
		Logger.debug();
		// The sid and uid are read from Configs at send time, so a later change to Configs affects
		// only requests sent after it.
		MessagePacket requestPacket = request.wrap(Configs.getAppKey());
        requestPacket.setSid(Configs.getSid());
        requestPacket.setUid(Configs.getUid());

        // For type 1, ServiceInterface.onLogin runs before the packet is handed to the sender.
        if (requestType == 1) {
            ServiceInterface.onLogin(context);
        }
		sender.send(requestPacket, timeout);
		
	}
    /**
     * Copies four fields of each SyncState into a new entry and collects them into a new EntryList
     * that replaces the payload, then posts 7502. An empty list still yields an empty EntryList
     * that is checked and posted. Any failed check throws i, and then nothing is posted.
     */
    private static void handleGroupList(Handler handler, long msgId, Packet packet) {
        Logger.debug();
        EntryList list = (EntryList) packet.getPayload();
        EntryListBuilder ebuilder = EntryList.newBuilder();
        for (SyncState ss : list.getEntriesList()) {
            new StringBuilder(strings[9]).append(ss.getTimestamp());
            Logger.verbose();

            SyncState nss = SyncState.newBuilder().setTimestamp(ss.getTimestamp()).setStatus(ss.getStatus()).setSequence(ss.getSequence()).setLastSequence(ss.getLastSequence()).build();
            if (!nss.isReady()) {
                throw new i();
            }
            ebuilder.addEntry(nss);
        }
        EntryList clist = ebuilder.buildEntryList();
        if (!clist.isInitialized()) {
            throw new i();
        }
        packet.setPayload(clist);
        Message message = Message.obtain(handler, 7502, new MessagePacket(msgId, packet));
        message.sendToTarget();
    }

    /**
     * True only for 13, 14 and 15, the types handleResponse keeps from the sender.
     */
    public static boolean isRequestCode(int code) {
		return (code == 14
				|| code == 13
				|| code == 15);
	}
	

	
	private static final String[] strings;
	
	static{
	    // Ten entries, indexed 0 to 9; handleResponse's type 13 branch reads indices 0 and 1 of
	    // this table, not DispatchHandler's.
	    strings = new String[] {
	            decode(""), decode(""), decode(""), decode(""), decode(""),
	            decode(""), decode(""), decode(""), decode(""), decode("")
	    };
	}

	// Reverses the XOR applied to the obfuscated string literals.
	private static String decode(String s) {
	    char[] chars = s.toCharArray();
	    for (int i = 0; i < chars.length; i++) {
	        int key;
	        // Same position-mod-5 scheme as DispatchHandler.decode but with a different key cycle,
	        // so the two tables cannot be swapped.
	        switch (i % 5) {
	            case 0: key = 90; break;
	            case 1: key = 73; break;
	            case 2: key = 62; break;
	            case 3: key = 25; break;
	            default: key = 6; break;
	        }
	        chars[i] = (char) (key ^ chars[i]);
	    }
	    return new String(chars).intern();
	}

}
