/*
 * Converts an NV21 camera frame into opaque ARGB pixels, one int per pixel. The frame is a
 * full-resolution luma plane followed by interleaved chroma byte pairs, one pair for each 2x2
 * block of pixels.
 */
package com.welnora.vehicle.vin.utils;

public class NV21ToARGBUtil {
    /*** YUV420 数据转 RGB*/
    private int convertYUVtoARGB(int y, int u, int v) {
        int r, g, b;

        r = y + (int)(1.370705f * u);
        g = y - (int)(0.344f * v + 0.714f * u);
        b = y + (int)(1.732446f * v);
        // Each channel is clamped to 0..255 so it fits its 8-bit slot before packing.
        r = r > 255? 255 : (r < 0? 0 : r);
        g = g > 255? 255 : (g < 0? 0 : g);
        b = b > 255? 255 : (b < 0? 0 : b);
        // Alpha is forced to 0xff, so every pixel is fully opaque, with red, green and blue packed
        // below it in ARGB_8888 order.
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    /** YUV420 分解 */
    public int[] convertYUV420_NV21toARGB8888(byte[] data, int width, int height) {
        int size = width * height;
        // Chroma starts right after the width*height luma bytes, so data must hold at least
        // width*height*3/2 bytes, and width and height should be even.
        int offset = size;
        int[] pixels = new int[size];
        int u, v, y1, y2, y3, y4;

        // i percorre os Y and the final pixels
        // k percorre os pixles U e V
        for (int i = 0, k = 0; i < size; i += 2, k += 2) {
            y1 = data[i] & 0xff;
            y2 = data[i + 1] & 0xff;
            y3 = data[width + i] & 0xff;
            y4 = data[width + i + 1] & 0xff;

            // The byte pair at offset+k is shared by all four pixels of the block; masking with
            // 0xff and subtracting 128 turns the signed bytes into values centred on zero.
            u = data[offset + k] & 0xff;
            v = data[offset + k + 1] & 0xff;
            u = u - 128;
            v = v - 128;

            pixels[i] = convertYUVtoARGB(y1, u, v);
            pixels[i + 1] = convertYUVtoARGB(y2, u, v);
            pixels[width + i] = convertYUVtoARGB(y3, u, v);
            pixels[width + i + 1] = convertYUVtoARGB(y4, u, v);

            // After the last block of a row, i jumps ahead one extra row, because the next row was
            // already filled through width+i. With width 4, i goes 0, 2, then 2+4+2 = 8, the start
            // of row 2.
            if (i != 0 && (i + 2) % width == 0)
                i += width;
        }

        return pixels;
    }
}
