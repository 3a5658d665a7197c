// Stand-in for the IM SDK's checksum helper (obfuscated name a.c.a.a.c.b_2): the CRC-32 of a
// download's first length bytes, compared with the media's checksum.
package a.c.a.a.c;

import java.util.zip.CRC32;

public final class b_2 {
    public static long a(byte[] data, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, length);
        return crc.getValue();
    }
}
