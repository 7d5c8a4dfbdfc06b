/*
 * Builds fourteen fixed UUID constants once, when the class is initialised. The static initializer
 * derives a DES key from two numeric constants and a TableSource lookup, decrypts two
 * length-prefixed chunk strings with that key, and decodes each plaintext chunk through
 * decodeUtf8. It then parses each result into one of the public fields, in a fixed index order.
 * Any failure during this is rethrown unchecked, so class initialisation fails.
 */
package com.jetbrains.uuids;

import app.table.TableSource;

import java.security.spec.KeySpec;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class UuidRegistry {
    /**
     * The public UUID fields are filled only by the static initializer, from the decrypted
     * strings.
     */
    public static UUID ideUuid;
    public static UUID projectUuid;
    public static UUID sessionUuid;
    public static UUID exportUuid;
    public static UUID overrideUuid;
    public static UUID gitUuid;
    public static UUID debugUuid;
    public static UUID keyUuid;
    public static UUID fileUuid;
    public static UUID installUuid;
    public static UUID nodeUuid;
    public static UUID appUuid;
    public static UUID launchUuid;
    public static UUID clientUuid;

    private static String passphrase;
    public static void setPassphrase(String password) {
        passphrase = password;
    }
    public static String getPassphrase() { return passphrase; }

    static {
        Cipher cipher= null;
        try {
            long passphraseLong = 0x576fc04085b3L;
            long saltLong = 1316820220378523297L;
            String uuidCipherText = "";
            String moreCipherText = "";

            // The XOR with the table lookup gives the final 64-bit value that the key bytes are
            // cut from.
            passphraseLong ^= TableSource.create(1542446625473603915L, saltLong, null).lookup(257259769453094L);

            if (getPassphrase() == null) setPassphrase("");
            // One cipher instance serves every chunk, because each doFinal resets it to the IV
            // given in init.
            cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

            SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            // Key bytes are taken big-endian, most significant first; for 0x0102030405060708 the
            // shifts give bytes 01 through 08.
            keyBytes[0] = (byte)(passphraseLong>>> 0x38);
            for (int k=1; k<8; k++) {
                // Shifting left by k*8 and then unsigned right by 56 leaves the k-th most
                // significant byte.
                keyBytes[k] = (byte)(passphraseLong<<(k*8)>>>0x38);
            }

            KeySpec ks = new DESKeySpec(keyBytes);
            SecretKey key = skf.generateSecret(ks);

            // Every chunk is decrypted with the same all-zero IV.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));
            // Both strings together must hold no more than fourteen chunks, or uuidIndex overruns
            // this array.
            String[] uuids = new String[14];
            int uuidIndex = 0;

            // The first chunk is 0x28 chars long; every chunk after it is preceded by a char holding its length.
            int bytesPerChunk = 0x28;
            int cipherTextLength = uuidCipherText.length();
            // Starting at -1 lets the increment at the loop head land on 0, and later steps over
            // each length character; for example, the first chunk spans chars 0 to 39, char 40
            // holds length L, and the next chunk spans 41 to 40+L.
            int chunkStart = -1;
            while (true) {
                chunkStart++;
                String chunkText = uuidCipherText.substring(chunkStart, chunkStart + bytesPerChunk);
                // ISO-8859-1 turns each char from 0 to 255 into the byte of the same value.
                byte[] chunkBytes = chunkText.getBytes("ISO-8859-1");
                byte[] plainBytes = cipher.doFinal(chunkBytes);
                String uuidString = decodeUtf8(plainBytes).intern();
                uuids[uuidIndex++] = uuidString;
                if ((chunkStart += bytesPerChunk) >= cipherTextLength) {
                    break;
                }
                bytesPerChunk = uuidCipherText.charAt(chunkStart);
            }

            // uuidIndex is not reset, so chunks from this string fill the slots after those from
            // the first string.
            bytesPerChunk = 0x28;
            int moreCipherTextLength = moreCipherText.length();
            chunkStart = -1;
            while (true) {
                chunkStart++;
                String chunkText = moreCipherText.substring(chunkStart, chunkStart + bytesPerChunk);
                byte[] chunkBytes = chunkText.getBytes("ISO-8859-1");
                byte[] plainBytes = cipher.doFinal(chunkBytes);
                String uuidString = decodeUtf8(plainBytes).intern();
                uuids[uuidIndex++] = uuidString;
                if ((chunkStart += bytesPerChunk) >= moreCipherTextLength) {
                    break;
                }
                bytesPerChunk = moreCipherText.charAt(chunkStart);
            }

            // Decrypted order differs from field order; the index chosen for each field decides
            // which UUID it gets.
            ideUuid = UUID.fromString(uuids[3]);
            projectUuid = UUID.fromString(uuids[9]);
            sessionUuid = UUID.fromString(uuids[0]);
            exportUuid = UUID.fromString(uuids[10]);
            overrideUuid = UUID.fromString(uuids[5]);
            gitUuid = UUID.fromString(uuids[13]);
            debugUuid = UUID.fromString(uuids[1]);
            keyUuid = UUID.fromString(uuids[8]);
            fileUuid = UUID.fromString(uuids[2]);
            installUuid = UUID.fromString(uuids[11]);
            nodeUuid = UUID.fromString(uuids[6]);
            appUuid = UUID.fromString(uuids[4]);
            launchUuid = UUID.fromString(uuids[12]);
            clientUuid = UUID.fromString(uuids[7]);
        } catch (Throwable e) {
            // A Throwable that is not an Error is wrapped by the JVM in
            // ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    /**
     * Decodes one-, two- and three-byte sequences into chars. For example, 0xC3 0xA9 gives
     * (0x03<<6)|0x29 = 0xE9. Bytes below 0xC0 are copied as single chars.
     */
    private static String decodeUtf8( byte[] bytes) {
        char[] chars = new char[bytes.length];
        int chars_i = 0;
        for (int bytes_i=0, bytes_length=bytes.length; bytes_i < bytes_length; bytes_i++ ) {
            int p = bytes[bytes_i] & 0xFF;
            if ( p >= 0xC0 ) {
                if ( p < 0xE0 ) {
                    int u = p & 0x1F;
                    u <<= 6;
                    p = bytes[++bytes_i] & 0x3f;
                    u = u | p;
                    chars[chars_i++] = (char) u;
                } else if ( bytes_i < bytes_length-2 ) {
                    int u = p & 0xF;
                    u <<= 12;

                    p = bytes[++bytes_i] & 0x3f;
                    p <<= 6;
                    u = u | p;

                    p = bytes[++bytes_i] & 0x3f;
                    u = u | p;

                    chars[chars_i++] = (char) u;
                }
            } else {
                chars[chars_i++] = (char) p;
            }
        }
        return new String( chars, 0, chars_i );
    }

    /**
     * T is inferred as RuntimeException, so checked exceptions pass undeclared. The returned type
     * lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
