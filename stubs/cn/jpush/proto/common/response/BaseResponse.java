// Stand-in for the push core's BaseResponse (the vendor's SDK, never used here): a response and the
// head it carries (the request id it answers).
package cn.jpush.proto.common.response;

public class BaseResponse {
    private final Head head;

    public BaseResponse(long msgId) {
        this.head = new Head(msgId);
    }

    public final Head getHead() {
        return head;
    }

    public static final class Head {
        private final long msgId;

        Head(long msgId) {
            this.msgId = msgId;
        }

        public long getMsgId() {
            return msgId;
        }
    }
}
