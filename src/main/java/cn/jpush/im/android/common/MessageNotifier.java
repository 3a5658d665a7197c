/*
 * Turns received chat messages into Android status-bar notifications and holds sync states until
 * notifying is switched on, all through one process-wide instance. processReceivedMessage updates
 * the conversation, starts background fetches for missing group or user info, and posts a
 * MessageEvent. Then, unless do-not-disturb applies or the conversation is the one currently open,
 * it picks sound and vibrate from the configured flag and calls buildNotification. Each
 * conversation's notification id is the hash of target ID plus app key, so a newer notification
 * replaces the older one and cancelNotification can remove it. The notifying flag decides whether
 * dispatch buffers a sync state in dispatcher or schedules it at once; startNotifications and
 * stopNotifications toggle it.
 */
package cn.jpush.im.android.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.util.Logger;
import cn.jpush.im.android.IMConfig;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.proto.SyncMessages.SyncState;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.android.storage.UserStorage;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.download.CommentsPresenterImpl;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetGroupMembersTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.userinfo.ChatMessage;
import cn.jpush.im.android.userinfo.MessageStatusUpdater;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Covers setLatestEventInfo and Builder.getNotification, which are used only on older API levels.
 */
@SuppressWarnings("deprecation")
public final class MessageNotifier {

    /**
     * Created lazily by getInstance and kept for the life of the process, together with the first
     * Context passed in.
     */
    private static MessageNotifier  instance;
    /**
     * True from startNotifications until stopNotifications; dispatch reads it to choose between
     * buffering and scheduling.
     */
    private AtomicBoolean           notifying  = new AtomicBoolean(false);
    /**
     * Wall-clock milliseconds of the last notification allowed to sound or vibrate. Starting at 0
     * means the first message is always far outside the 5-second quiet window.
     */
    long                            lastNotifyTime = 0;
    Context                         context;
    /**
     * Holds sync states that arrive while notifying is false; stopNotifications empties it.
     */
    SyncEventCache                  dispatcher;
    /**
     * Supplies the app icon used for both the small and the large notification icon.
     */
    private ApplicationInfo         appInfo;
    NotificationManager             notificationManager;

    private MessageNotifier(Context context) {
        this.context = context;
        this.dispatcher = new SyncEventCache();

        // The system service name comes from decoded table entry 24, and the returned service is
        // cast to NotificationManager.
        String str = strings[24];
        this.notificationManager = (NotificationManager) context.getSystemService(str);
        this.appInfo = this.context.getApplicationInfo();
    }

    /**
     * Builds a notification for the conversation of chatMessage, adding sound and/or vibrate
     * defaults as requested. It returns null when the conversation cannot be found, and
     * processReceivedMessage checks for that before calling notify. TargetApi(16) permits
     * builder.build(), which is reached only behind a runtime version check.
     */
    @TargetApi(16)
    final Notification buildNotification(ChatMessage chatMessage, boolean enableSound, boolean enableVibrate) {
        Notification notification;
        // The conversation is looked up by target type, ID and app key, the same triple
        // processReceivedMessage uses.
        MessageStatusUpdater statusUpdater = cn.jpush.im.android.storage.ConversationManager.getInstance().getConversation(chatMessage.getTargetType(),
                                                                                 chatMessage.getTargetID(),
                                                                                 chatMessage.getTargetAppKey());
        if (statusUpdater == null) {
            Logger.logWarn();
            notification = null;
        } else {
            String title = "";
            String text = "";
            String tickerText = "";

            // Title and text are taken from the conversation's latest message and unread count,
            // not from the message passed in.
            int unreadCount = statusUpdater.getUnReadMsgCnt();
            ChatMessage latestMessage = (ChatMessage) statusUpdater.getLatestMessage();

            cn.jpush.im.android.userinfo.UserInfoImpl msgSender = (cn.jpush.im.android.userinfo.UserInfoImpl) latestMessage.getFromUser();
            // The sender name falls back in this order: with no sender info, the from-name, or the
            // from-ID if that is empty; with sender info, a non-empty note name wins, then the
            // from-name, then the display name.
            String userName = latestMessage.getFromName(); // 这里可能是 null
            if (null == msgSender) { // 说明单聊好友信息不存在。
                if (TextUtils.isEmpty(userName)) {
                    userName = latestMessage.getFromID();
                }
            } else if (!TextUtils.isEmpty(msgSender.getNotename())) { // 如果用户对该用户设置了备注名
                userName = msgSender.getNotename();
            } else if (TextUtils.isEmpty(userName)) {
                userName = msgSender.getDisplayName(false);
            }

            // Group title order: group name if set, otherwise the conversation title, otherwise
            // table entry 4.
            if (ConversationType.group == statusUpdater.getType()) { // 群聊
                cn.jpush.im.android.userinfo.GroupInfoImpl groupInfo = (cn.jpush.im.android.userinfo.GroupInfoImpl) statusUpdater.getTargetInfo();
                latestMessage.getTargetName();

                title = statusUpdater.getTitle();
                if (!TextUtils.isEmpty(groupInfo.getGroupName())) {
                    title = groupInfo.getGroupName();
                } else if (TextUtils.isEmpty(title)) {
                    title = strings[4];
                }
            } else {
                // In a single chat the title is the resolved sender name.
                title = userName;
            }

            // With a custom notification, both the content text and the ticker come from the
            // ResourceRef returned by CommentsPresenterImpl.buildNotificationText, and the
            // content-type switch is skipped.
            if (null != latestMessage.getCustomNotification()) {
                ResourceRef resourceRef = CommentsPresenterImpl.buildNotificationText(chatMessage.getCustomNotification(),
                                                                      new NotificationTextCallback(this));
                text = resourceRef.contentText;
                tickerText = resourceRef.tickerText;
            } else {
                text = "";
                // The count prefix appears only when more than one message is unread. For example,
                // 3 unread gives entry 9 formatted with 3, then the sender name, then the type
                // suffix. With 1 unread the text starts directly with the name.
                if (unreadCount > 1) {
                    text = text + String.format(strings[9], unreadCount);
                }

                text = text + userName + "";
                String imageContentText = strings[18];
                String defaultContentText = strings[14];
                String defaultTickerText = strings[15];
                // The ticker copies the prefix and name before the switch, so text and ticker
                // share them and differ only in the per-type suffix. The exception is plain text,
                // which appends the same message text to both.
                tickerText = text;
                switch (latestMessage.getContentType()) {
                    case voice:
                        text = text + strings[16];
                        tickerText = tickerText + strings[1];
                        break;
                    case location:
                        text = text + strings[11];
                        tickerText = tickerText + strings[2];
                        break;
                    case video:
                        text = text + strings[6];
                        tickerText = tickerText + strings[12];
                        break;
                    case image:
                        text = text + imageContentText;
                        tickerText = tickerText + strings[13];
                        break;
                    case file:
                        text = text + strings[5];
                        tickerText = tickerText + strings[7];
                        break;
                    case text:
                        // The cast relies on every text-type message carrying a TextContent.
                        text = text + ((TextContent) latestMessage.getContent()).getText();
                        tickerText = tickerText + ((TextContent) latestMessage.getContent()).getText();
                        break;
                    default:
                        text = text + defaultContentText;
                        tickerText = tickerText + defaultTickerText;
                        break;
                }

            }
            // The tap action is a broadcast whose action is entry 10, with the app's package name
            // as a category. Its extras hold the target ID, app key, conversation type name and
            // latest message id.
            Intent intent = new Intent(strings[10]);
            intent.addCategory(context.getPackageName());
            intent.putExtra(strings[3], latestMessage.getTargetID());
            intent.putExtra(strings[8], latestMessage.getTargetAppKey());
            intent.putExtra(strings[17], statusUpdater.getType().toString());
            intent.putExtra(strings[19], latestMessage.getId());

            // The request code is the same hash used as the notification id. FLAG_UPDATE_CURRENT
            // makes the conversation's existing PendingIntent take the new extras, so a tap
            // carries the newest message id.
            PendingIntent contentIntent = PendingIntent.getBroadcast(context, 
                        (chatMessage.getTargetID() + chatMessage.getTargetAppKey()).hashCode(), 
                        intent, 
                        PendingIntent.FLAG_UPDATE_CURRENT);
            // 新建通知
            if (Build.VERSION.SDK_INT < 11) {
                // Below API 11 there is no Notification.Builder, so the legacy constructor and
                // setLatestEventInfo are used. Icon, time, ticker and auto-cancel are then set by
                // hand.
                notification = new Notification();
                notification.setLatestEventInfo(context, title, text, contentIntent);
                notification.icon = appInfo.icon;
                notification.when = System.currentTimeMillis();
                notification.tickerText = tickerText;
                // Assignment rather than OR, so auto-cancel is the only flag on this path.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            } else {
                Notification.Builder builder = new Notification.Builder(context).setContentTitle(title)
                        .setContentText(text)
                        .setTicker(tickerText)
                        .setSmallIcon(appInfo.icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), appInfo.icon))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                // Builder.build() exists from API 16; levels 11 to 15 use getNotification()
                // instead.
                if (Build.VERSION.SDK_INT < 16) {
                    notification = builder.getNotification();
                } else {
                    notification = builder.build();
                }
            }
            // 设置 sound vibrate
            if (enableSound) {
                // The defaults are OR-ed in so that sound and vibrate can be combined; when both
                // arguments are false, nothing is added.
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (enableVibrate) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
        }
        return notification;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed in
     * later calls is ignored.
     */
    public static synchronized MessageNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new MessageNotifier(context);
        }

        return instance;
    }

    public static void postMessageEvent(Message message) {
        // Posted on the default EventBus with code 0 and description entry 23, so every subscriber
        // sees each received message.
        MessageEvent event = new MessageEvent(0, strings[23], message);
        EventBus.getDefault().post(event);
    }

    // 处理收到的消息：更新会话、补全目标信息、发送事件并按设置弹出通知
    static void processReceivedMessage(MessageNotifier notifier, ChatMessage message) {
        // If the conversation cannot be found, the method only logs at debug level; no event is
        // posted and no notification is shown.
        MessageStatusUpdater statusUpdater = cn.jpush.im.android.storage.ConversationManager.getInstance().getConversation(message.getTargetType(),
                                                                                 message.getTargetID(),
                                                                                 message.getTargetAppKey());
        if (statusUpdater != null) {
            // The message is marked receive_success before any unread counting or event posting.
            statusUpdater.updateMessageStatus(message, MessageStatus.receive_success);
            // Custom-content messages never raise the unread count, and the notification branch
            // below skips them too.
            if (message.getContentType() != ContentType.custom) {
                statusUpdater.incrementUnreadCount();
            }
            if (statusUpdater.getType() == ConversationType.group) {
                long groupId;
                try {
                    // Group target IDs must parse as a long. If parsing fails, the method returns
                    // after logging, before the event is posted or any notification is shown.
                    groupId = Long.parseLong(statusUpdater.getTargetId());
                } catch (NumberFormatException e) {
                    Logger.logError(strings[22], strings[21]);
                    return;
                }
                cn.jpush.im.android.userinfo.GroupInfoImpl groupInfo = GroupStorage.queryGroupInfo(groupId);
                // A missing group triggers a group-info fetch; a stored group with a null or empty
                // member list triggers a member fetch. Both tasks run with a null callback.
                if (groupInfo == null) {
                    new GetGroupInfoTask(groupId, null, false).execute();
                } else {
                    List<Long> memberIds = groupInfo.getMemberIds();
                    if (memberIds == null || memberIds.isEmpty()) {
                        new GetGroupMembersTask(groupId, null, false).execute();
                    }
                }
            } else {
                UserStorage.getInstance();
                // For a single chat, user info is fetched in the background only when it is absent
                // from local storage.
                if (UserStorage.queryUserInfo(statusUpdater.getTargetId(), statusUpdater.getTargetAppKey()) == null) {
                    new GetUserInfoTask(statusUpdater.getTargetId(), statusUpdater.getTargetAppKey(), null, false, false).execute();
                }
            }
            // The event is posted before any do-not-disturb check, so subscribers receive messages
            // even when no notification follows.
            postMessageEvent(message);
            int globalNoDisturb = IMConfig.getGlobalNoDisturb();
            ConversationType targetType = message.getTargetType();
            String chattingKey;
            int noDisturb;
            // The chatting key for a single chat is target ID plus app key, and for a group it is
            // the ID alone. It is compared with JMessageClient.sChattingTarget so that the open
            // conversation never raises a notification.
            if (ConversationType.single == targetType) {
                chattingKey = message.getTargetID() + message.getTargetAppKey();
                // These casts rely on the target info type matching the conversation type.
                noDisturb = ((UserInfo) message.getTargetInfo()).getNoDisturb();
            } else {
                chattingKey = message.getTargetID();
                noDisturb = ((GroupInfo) message.getTargetInfo()).getNoDisturb();
            }
            // A value of 1 for either the global or the per-target do-not-disturb setting
            // suppresses the notification.
            if (1 != globalNoDisturb && 1 != noDisturb && !chattingKey.equals(JMessageClient.sChattingTarget)) {
                int notificationFlag = IMConfig.getNotificationFlag();
                // A flag of 0 turns notifications off. Flag 1 means sound and vibrate, 2 vibrate
                // only, 3 sound only, and 4 or any other value neither.
                if (notificationFlag != 0 && message != null && message.getContentType() != ContentType.custom) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // 5 秒内的连续通知不再响铃或振动
                    if (Math.abs(currentTimeMillis - notifier.lastNotifyTime) < 5000L) {
                        notificationFlag = 4;
                    } else {
                        notifier.lastNotifyTime = currentTimeMillis;
                    }
                    Notification notification;
                    switch (notificationFlag) {
                        case 1:
                            notification = notifier.buildNotification(message, true, true);
                            break;
                        case 2:
                            notification = notifier.buildNotification(message, false, true);
                            break;
                        case 3:
                            notification = notifier.buildNotification(message, true, false);
                            break;
                        case 4:
                            notification = notifier.buildNotification(message, false, false);
                            break;
                        default:
                            notification = notifier.buildNotification(message, false, false);
                            break;
                    }
                    if (notification != null) {
                        // Reusing the conversation's hash as the id keeps one notification per
                        // conversation, each replacing the last.
                        notifier.notificationManager.notify((message.getTargetID() + message.getTargetAppKey()).hashCode(), notification);
                    }
                }
            }
        } else {
            Logger.logDebug();
        }
    }

    /**
     * Hands the sync state, wrapped with this notifier in b$2, to TaskExecutor.
     */
    final void scheduleTask(SyncState syncState) {
        cn.jpush.im.android.concurrent.TaskExecutor.execute(new b$2(this, syncState));
    }

    /**
     * Cancels every notification posted through this manager, turns notifying off and empties the
     * buffer, so later dispatch calls buffer again.
     */
    public final void stopNotifications() {
        this.notificationManager.cancelAll();
        this.notifying.set(false);
        this.dispatcher.clear();
    }

    /**
     * While notifying is off, the sync state is added to dispatcher; while it is on, it is
     * scheduled straight away through scheduleTask.
     */
    public final void dispatch(SyncState syncState) {
        if (!notifying.get()) {
            new StringBuilder(strings[0]).append(dispatcher.events);
            Logger.logDebug();
            dispatcher.add(syncState);
        } else {
            Logger.logDebug();
            scheduleTask(syncState);
        }
    }

    public final void cancelNotification(String targetID, String targetAppkey) {
        // If either argument is null, nothing happens. Otherwise the id is built the same way as
        // in processReceivedMessage so that the matching notification is removed.
        if (null != targetID && null != targetAppkey) {
            notificationManager.cancel((targetID + targetAppkey).hashCode());
        }
    }

    public final void startNotifications() {
        // The flag is set first, so a dispatch arriving after this point schedules directly
        // instead of buffering. Each call starts another thread running b$1 with this notifier.
        this.notifying.set(true);

        if (notifying.get()) {

            new StringBuilder(strings[20]).append(dispatcher.events);
            Logger.logDebug();
            new Thread(new b$1(this)).start();
        }

    }

    /**
     * Twenty-five decoded strings, assigned once by the static initializer only after the last
     * slot is filled.
     */
    static final String[] strings;

    // 解密字符串表
    static {
        // The outer loop is a state machine. Starting at state -1, the decoded value goes to slot
        // 0 and the state moves to 0; state k fills slot k+1, and state 23 fills slot 24 and
        // publishes the array.
        String[] decodedStrings = new String[25];
        int stringIndex = 0;
        String encoded = "";
        int state = -1;
        decodeLoop:
        while (true) {
            char[] data = encoded.toCharArray();
            int length = data.length;
            int position = 0;
            int decodeDone;
            // A string longer than one character first passes the end check with position 0, then
            // falls into decoding; shorter strings go straight to decoding.
            if (length <= 1) {
                decodeDone = 0;
            } else {
                decodeDone = 1;
            }
            while (true) {
                if (decodeDone == 0) {
                    int keyIndex = position;
                    char[] buffer = data;
                    while (true) {
                        char decodeChar = buffer[position];
                        int key;
                        // Each character is XOR-ed with one of five keys chosen by its position
                        // modulo 5; for example, position 7 gives 7 % 5 = 2 and key 69.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 12;
                                break;
                            case 1:
                                key = 64;
                                break;
                            case 2:
                                key = 69;
                                break;
                            case 3:
                                key = 46;
                                break;
                            default:
                                key = 58;
                                break;
                        }
                        buffer[position] = (char) (key ^ decodeChar);
                        // One character is decoded per pass. Position advances, decodeDone is set,
                        // and the end check decides whether to decode the next character.
                        position = keyIndex + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = data;
                        keyIndex = position;
                        position = length;
                    }
                    decodeDone = 1;
                    continue;
                }
                if (length <= position) {
                    // Once every character is done, the string is interned and stored, and the
                    // switch picks the next slot and state.
                    String value = new String(data).intern();
                    switch (state) {
                        case 0:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 2;
                            encoded = "";
                            state = 1;
                            continue decodeLoop;
                        case 1:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 3;
                            encoded = "";
                            state = 2;
                            continue decodeLoop;
                        case 2:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 4;
                            encoded = "";
                            state = 3;
                            continue decodeLoop;
                        case 3:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 5;
                            encoded = "";
                            state = 4;
                            continue decodeLoop;
                        case 4:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 6;
                            encoded = "";
                            state = 5;
                            continue decodeLoop;
                        case 5:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 7;
                            encoded = "";
                            state = 6;
                            continue decodeLoop;
                        case 6:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 8;
                            encoded = "";
                            state = 7;
                            continue decodeLoop;
                        case 7:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 9;
                            encoded = "";
                            state = 8;
                            continue decodeLoop;
                        case 8:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 10;
                            encoded = "";
                            state = 9;
                            continue decodeLoop;
                        case 9:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 11;
                            encoded = "";
                            state = 10;
                            continue decodeLoop;
                        case 10:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 12;
                            encoded = "";
                            state = 11;
                            continue decodeLoop;
                        case 11:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 13;
                            encoded = "";
                            state = 12;
                            continue decodeLoop;
                        case 12:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 14;
                            encoded = "";
                            state = 13;
                            continue decodeLoop;
                        case 13:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 15;
                            encoded = "";
                            state = 14;
                            continue decodeLoop;
                        case 14:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 16;
                            encoded = "";
                            state = 15;
                            continue decodeLoop;
                        case 15:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 17;
                            encoded = "";
                            state = 16;
                            continue decodeLoop;
                        case 16:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 18;
                            encoded = "";
                            state = 17;
                            continue decodeLoop;
                        case 17:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 19;
                            encoded = "";
                            state = 18;
                            continue decodeLoop;
                        case 18:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 20;
                            encoded = "";
                            state = 19;
                            continue decodeLoop;
                        case 19:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 21;
                            encoded = "";
                            state = 20;
                            continue decodeLoop;
                        case 20:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 22;
                            encoded = "";
                            state = 21;
                            continue decodeLoop;
                        case 21:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 23;
                            encoded = "";
                            state = 22;
                            continue decodeLoop;
                        case 22:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 24;
                            encoded = "";
                            state = 23;
                            continue decodeLoop;
                        case 23:
                            decodedStrings[stringIndex] = value;
                            strings = decodedStrings;
                            break decodeLoop;
                        default:
                            decodedStrings[stringIndex] = value;
                            stringIndex = 1;
                            encoded = "";
                            state = 0;
                            continue decodeLoop;
                    }
                }
                decodeDone = 0;
            }
        }
    }

}
