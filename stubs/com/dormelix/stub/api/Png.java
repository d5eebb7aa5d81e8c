// Stand-in for the app's server: writes the PNG images it serves (captcha digits drawn with a
// 3x5 pixel font, and plain coloured pictures), with no AWT or fonts needed.
package com.dormelix.stub.api;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds PNG bytes by hand: captcha draws each digit from a 3x5 bit pattern, scaled to 5x5-pixel
 * blocks, over random grey noise; solid fills a 64x64 image with a colour taken from the name's
 * hash; encode writes 8-bit RGB rows, each starting with filter byte 0, deflates them into one
 * IDAT chunk, and places it between IHDR and IEND chunks.
 */
final class Png {

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    /** A picture of the digits in text, with noise dots. */
    static byte[] captcha(String text, Random random) {
        int scale = 5, w = 8 + text.length() * 23, h = 40;
        int[] px = new int[w * h];
        for (int n = 0; n < px.length; n++) px[n] = random.nextInt(8) == 0 ? 0xB0B0B0 : 0xF4F4F4;
        for (int c = 0; c < text.length(); c++) {
            String glyph = DIGITS[text.charAt(c) - '0'];
            int x0 = 8 + c * 23, y0 = 6 + random.nextInt(5);
            for (int b = 0; b < 15; b++) {
                if (glyph.charAt(b) != '1') continue;
                for (int dy = 0; dy < scale; dy++)
                    for (int dx = 0; dx < scale; dx++) px[(y0 + b / 3 * scale + dy) * w + x0 + b % 3 * scale + dx] = 0x2050A0;
            }
        }
        return encode(w, h, px);
    }

    /** A small picture in a colour taken from the name. */
    static byte[] solid(String name) {
        int[] px = new int[64 * 64];
        java.util.Arrays.fill(px, name.hashCode() & 0xFFFFFF | 0x404040);
        return encode(64, 64, px);
    }

    static byte[] encode(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream deflate = new DeflaterOutputStream(z);
            for (int y = 0; y < h; y++) {
                deflate.write(0);
                for (int x = 0; x < w; x++) {
                    int c = rgb[y * w + x];
                    deflate.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                }
            }
            deflate.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(body.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
