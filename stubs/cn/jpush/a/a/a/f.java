// Stand-in for the push core's request-packet base class (obfuscated name cn.jpush.a.a.a.f; the
// vendor's SDK, never used here): a head (version, command, request id, session and user id) and a
// body a subclass writes in b() and reads in c().
package cn.jpush.a.a.a;

import java.nio.ByteBuffer;

public abstract class f {
    protected final Head e;
    protected ByteBuffer f_2;
    private final ByteBuffer body = ByteBuffer.allocate(0xFFFF + 2);

    public f(int version, int command, long rid) {
        this.e = new Head(version, command, rid);
    }

    public final void setSid(int sid) {
        e.sid = sid;
    }

    public final void setUid(long uid) {
        e.uid = uid;
    }

    public final long getRid() {
        return e.rid;
    }

    /** Writes the body. */
    public abstract void b();

    /** Reads the body from f_2. */
    public abstract void c();

    /** Writes a two-byte length. */
    protected final void b(int value) {
        body.putShort((short) value);
    }

    /** Writes raw bytes. */
    protected final void a(byte[] bytes) {
        body.put(bytes);
    }

    @Override
    public String toString() {
        return "[version=" + e.version + ", command=" + e.command + ", rid=" + e.rid + ", sid=" + e.sid
                + ", uid=" + e.uid + "]";
    }

    public static final class Head {
        final int version;
        final int command;
        final long rid;
        int sid;
        long uid;

        Head(int version, int command, long rid) {
            this.version = version;
            this.command = command;
            this.rid = rid;
        }

        /** The head as bytes: version, command, rid, sid, uid. */
        public byte[] e() {
            return ByteBuffer.allocate(2 + 2 + 8 + 4 + 8).putShort((short) version).putShort((short) command)
                    .putLong(rid).putInt(sid).putLong(uid).array();
        }
    }
}
