package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for SQLCipher's SQLiteDatabase, whose served package ships only Android native code
 * that cannot load on the JVM. It holds only the member the app calls.
 */
public class SQLiteDatabase {

    /** The passphrase's characters as UTF-8 bytes, or null for an empty passphrase. */
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        return bytes;
    }
}
