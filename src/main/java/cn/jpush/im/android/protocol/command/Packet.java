/*
 * Holds one command unit: its type, flags, version, id, text, an optional page summary and a typed
 * payload. It is built either from a request (the first constructor, used by every request
 * subclass) or by parsing bytes into a PageCacheEntry. toProto writes it back into that entry. The
 * type number chooses which PageCacheDetail field carries the payload, so the switch in the byte
 * constructor and the one in toProto must map the same numbers to the same fields. Types with no
 * case get a null payload when parsed and no payload slot when written.
 */
package cn.jpush.im.android.protocol.command;

import cn.jpush.im.android.proto.Checkpoint;
import cn.jpush.im.android.proto.EntryList;
import cn.jpush.im.android.proto.Envelope;
import cn.jpush.im.android.proto.IntLongMessage;
import cn.jpush.im.android.proto.SyncMessages.Interval;
import cn.jpush.im.android.proto.LongIntIntMessage;
import cn.jpush.im.android.proto.LongPair;
import cn.jpush.im.android.proto.LongPairOther;
import cn.jpush.im.android.proto.SyncMessages.RangeInfo;
import cn.jpush.im.android.proto.Request2;
import cn.jpush.im.android.proto.SyncMessages.SeqRange;
import cn.jpush.im.android.proto.LongAndBytesMessage;
import cn.jpush.im.android.proto.LongList;
import cn.jpush.im.android.proto.LongListPayload;
import cn.jpush.im.android.proto.LongValueMessage;
import cn.jpush.im.android.proto.OptionalFieldsMessage;
import cn.jpush.im.android.proto.MessageContent2;
import cn.jpush.im.android.proto.MessageIdList;
import cn.jpush.im.android.proto.MessageInfo;
import cn.jpush.im.android.proto.SyncIdList;
import cn.jpush.im.android.proto.TimestampInfo;
import cn.jpush.im.android.proto.PageCacheMessages.PageCacheDetail;
import cn.jpush.im.android.proto.PageCacheMessages.PageCacheEntry;
import cn.jpush.im.android.proto.PageCacheMessages.PageRecord;
import cn.jpush.im.android.proto.PageCacheMessages.PageSummary;
import cn.jpush.im.android.proto.Name;
import cn.jpush.im.android.proto.Record;
import cn.jpush.im.android.proto.Token;

public final class Packet {
    int type;
    /**
     * toProto writes version as totalCount, but the byte constructor never reads it back, so a
     * parsed Packet keeps the default 1.
     */
    int version = 1;
    int flags;
    /**
     * -1 means no sequence; toString prints the sequence, and the target, only when this is 0 or
     * more.
     */
    int sequence = -1;
    long messageId;
    String text;
    String target;
    Object payload;
    /**
     * Only the byte constructor sets this; toProto copies it into the detail only when it is
     * non-null.
     */
    PageSummary extras;

    /**
     * pageNum becomes type and later chooses the detail slot; flags is fixed at 1. Request
     * subclasses pass their target id as id and their token as the payload string, so messageId
     * holds the target id, for example new Packet(7, targetId, token, msg) from MemberRequest.
     */
    public Packet(int pageNum, long id, String payload, Object obj) {
        this.type = pageNum;
        this.flags = 1;
        this.messageId = id;
        this.text = payload;
        this.payload = obj;
    }

    /**
     * Reverses toProto: parses the bytes, then reads the record's header fields and the detail's
     * typed payload. Parse failures surface as a.a.b.a.g from parseFrom.
     */
    public Packet(byte[] protoData) throws a.a.b.a.g {
        PageCacheEntry entry = PageCacheEntry.parseFrom(protoData);
        PageRecord record = entry.getRecord();
        PageCacheDetail detail = entry.getDetail();
        this.type = record.getPageNumber();
        // pageSize maps to flags and lastModified maps to messageId, the same pairing toProto uses
        // when writing.
        this.flags = record.getPageSize();
        this.messageId = record.getLastModified();
        // When the record has no payload, text stays null.
        if (record.getPayload() != null) {
            this.text = record.getPayload().b();
        }
        this.extras = detail.getPageInfo();
        // Each case reads the detail getter that toProto's matching case fills. For example, type
        // 12 reads getContactInfo, where ProfileRequest's MessageContent2 ends up.
        switch (this.type) {
            case 1:
                this.payload = detail.getBasicInfo();
                return;
            case 2:
                this.payload = detail.getExtraInfo();
                return;
            case 3:
                this.payload = detail.getDeviceInfo();
                return;
            case 4:
                this.payload = detail.getNetworkInfo();
                return;
            case 5:
                this.payload = detail.getAppInfo();
                return;
            case 6:
                this.payload = detail.getSessionInfo();
                return;
            case 7:
                this.payload = detail.getLocationInfo();
                return;
            case 8:
                this.payload = detail.getMessageInfo();
                return;
            case 9:
                this.payload = detail.getConversationInfo();
                return;
            case 10:
                this.payload = detail.getUserInfo();
                return;
            case 11:
                this.payload = detail.getGroupInfo();
                return;
            case 12:
                this.payload = detail.getContactInfo();
                return;
            case 13:
                this.payload = detail.getEventInfo();
                return;
            case 14:
                this.payload = detail.getPushInfo();
                return;
            case 15:
                this.payload = detail.getStatusInfo();
                return;
            case 16:
                this.payload = detail.getTimingInfo();
                return;
            case 18:
                this.payload = detail.getErrorInfo();
                return;
            case 19:
                this.payload = detail.getRetryInfo();
                return;
            case 23:
                this.payload = detail.getSourceInfo();
                return;
            case 31:
                this.payload = detail.getPayloadInfo();
                return;
            case 32:
                this.payload = detail.getResultInfo();
                return;
            case 33:
                this.payload = detail.getConfigInfo();
                return;
            case 34:
                this.payload = detail.getMetaInfo();
                return;
            case 35:
                this.payload = detail.getExtraMeta();
                return;
            case 36:
                this.payload = detail.getTagInfo();
                return;
            default:
                // Types with no case (17, 20 to 22, 24 to 30, or anything above 36) only print a
                // line built from STRINGS[8] and STRINGS[7]. The Packet is still created, with a
                // null payload.
                String message = new StringBuilder(STRINGS[7]).append(this.type).toString();
                System.out.println(new StringBuilder(STRINGS[8]).append(message).toString());
                this.payload = null;
                return;
        }
    }

    public final Packet setText(String payload) {
        this.text = payload;
        return this;
    }

    public final PageCacheEntry toProto() {
        // Header mapping: type goes to pageNumber, flags to pageSize, version to totalCount and
        // messageId to lastModified.
        PageRecord.PageRecordBuilder pageRecordBuilder = PageRecord.newBuilder().setPageNumber(this.type).setPageSize(this.flags).setTotalCount(this.version).setLastModified(this.messageId);
        // Text that is null, empty or whitespace only, such as "  ", is left out of the record
        // entirely.
        if (!(this.text == null || "".equalsIgnoreCase(this.text.trim()))) {
            pageRecordBuilder.setPayload(a.a.b.a.c.a(this.text));
        }
        PageCacheEntry.PageCacheEntryBuilder pageCacheEntry = PageCacheEntry.newBuilder().setRecord(pageRecordBuilder.build());
        int type = this.type;
        Object payload = this.payload;
        PageSummary pageSummary = this.extras;
        PageCacheDetail.PageCacheDetailBuilder pageCacheDetailBuilder = PageCacheDetail.newBuilder();
        if (pageSummary != null) {
            pageCacheDetailBuilder.setPageInfo(pageSummary);
        }
        // A null payload gives a detail that carries at most the page summary.
        if (payload != null) {
            // Each case casts the payload to the proto class built for that type, so an object of
            // another class throws ClassCastException. For example, type 3 expects the Checkpoint
            // that UserRequest builds.
            switch (type) {
                case 1:
                    pageCacheDetailBuilder.setBasicInfo((Record) payload);
                    break;
                case 2:
                    pageCacheDetailBuilder.setExtraInfo((Token) payload);
                    break;
                case 3:
                    pageCacheDetailBuilder.setDeviceInfo((Checkpoint) payload);
                    break;
                case 4:
                    pageCacheDetailBuilder.setNetworkInfo((Envelope) payload);
                    break;
                case 5:
                    pageCacheDetailBuilder.setAppInfo((OptionalFieldsMessage) payload);
                    break;
                case 6:
                    pageCacheDetailBuilder.setSessionInfo((LongValueMessage) payload);
                    break;
                case 7:
                    pageCacheDetailBuilder.setLocationInfo((LongAndBytesMessage) payload);
                    break;
                case 8:
                    pageCacheDetailBuilder.setMessageInfo((MessageInfo) payload);
                    break;
                case 9:
                    pageCacheDetailBuilder.setConversationInfo((TimestampInfo) payload);
                    break;
                case 10:
                    pageCacheDetailBuilder.setUserInfo((MessageIdList) payload);
                    break;
                case 11:
                    pageCacheDetailBuilder.setGroupInfo((SyncIdList) payload);
                    break;
                case 12:
                    pageCacheDetailBuilder.setContactInfo((MessageContent2) payload);
                    break;
                case 13:
                    pageCacheDetailBuilder.setEventInfo((cn.jpush.im.android.proto.Packet) payload);
                    break;
                case 14:
                    pageCacheDetailBuilder.setPushInfo((EntryList) payload);
                    break;
                case 15:
                    pageCacheDetailBuilder.setStatusInfo((Request2) payload);
                    break;
                case 16:
                    pageCacheDetailBuilder.setTimingInfo((LongIntIntMessage) payload);
                    break;
                case 18:
                    pageCacheDetailBuilder.setErrorInfo((LongList) payload);
                    break;
                case 19:
                    pageCacheDetailBuilder.setRetryInfo((LongListPayload) payload);
                    break;
                case 23:
                    pageCacheDetailBuilder.setSourceInfo((Name) payload);
                    break;
                case 31:
                    pageCacheDetailBuilder.setPayloadInfo((Interval) payload);
                    break;
                case 32:
                    pageCacheDetailBuilder.setResultInfo((LongPairOther) payload);
                    break;
                case 33:
                    pageCacheDetailBuilder.setConfigInfo((SeqRange) payload);
                    break;
                case 34:
                    pageCacheDetailBuilder.setMetaInfo((LongPair) payload);
                    break;
                case 35:
                    pageCacheDetailBuilder.setExtraMeta((RangeInfo) payload);
                    break;
                case 36:
                    pageCacheDetailBuilder.setTagInfo((IntLongMessage) payload);
                    break;
                default:
                    // An unmatched type with a non-null payload is logged through STRINGS[8] and
                    // STRINGS[9], and the payload is dropped from the output.
                    String message = new StringBuilder(STRINGS[9]).append(type).toString();
                    System.out.println(new StringBuilder(STRINGS[8]).append(message).toString());
                    break;
            }
        }
        // The detail is always attached, even when it holds neither a summary nor a payload.
        return pageCacheEntry.setDetail(pageCacheDetailBuilder.build()).build();
    }

    public final void setPayload(Object payload) {
        this.payload = payload;
    }

    public final int getType() {
        return this.type;
    }

    public final long getId() {
        return this.messageId;
    }

    public final PageSummary getExtras() {
        return this.extras;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final String toString() {
        // Appends type, flags, messageId and text, each after its own STRINGS entry. The sequence
        // part needs sequence >= 0, and the target part needs that plus a non-null target. With
        // the default -1 both are omitted, and the payload part appears only when payload is
        // non-null.
        return new StringBuilder(128).append(STRINGS[4]).append(this.type).append(STRINGS[0]).append(this.flags).append(STRINGS[6]).append(this.messageId).append(STRINGS[5]).append(this.text).append(this.sequence >= 0 ? new StringBuilder().append(STRINGS[3]).append(this.sequence).toString() : "").append((this.sequence < 0 || this.target == null) ? "" : new StringBuilder().append(STRINGS[2]).append(this.target).toString()).append(this.payload == null ? "" : new StringBuilder().append(STRINGS[1]).append(this.payload.toString()).toString()).toString();
    }

    /**
     * Filled once in the static initializer. Entries 0 to 6 are used by toString, 7 and 9 by the
     * parse and write log messages, and 8 is the prefix shared by both.
     */
    private static final String[] STRINGS;

    // XOR-decodes the string table used by toString and the log messages
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", ""};
        String[] strings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] array = encoded[index].toCharArray();
            int position = 0;
            do {
                int key;
                // The key repeats every five characters. For example, position 7 gives 7 % 5 = 2
                // and uses 99.
                switch (position % 5) {
                    case 0:
                        key = 23;
                        break;
                    case 1:
                        key = 57;
                        break;
                    case 2:
                        key = 99;
                        break;
                    case 3:
                        key = 63;
                        break;
                    default:
                        key = 114;
                        break;
                }
                array[position] = (char) (key ^ array[position]);
                position++;
            } while (position < array.length);
            // intern makes each table entry the canonical shared String instance.
            strings[index] = new String(array).intern();
        }
        STRINGS = strings;
    }
}
