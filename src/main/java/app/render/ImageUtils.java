/*
 * Static helpers for colour, search, hashing and imaging. interpolateColor sends ARGB channels
 * through srgbToLinear, blends them with ValueHelpers.lerp and converts them back through
 * linearToSrgb, so colour blends happen in linear light while alpha blends directly. The other
 * methods stand alone: a sorted-array search, a trailing-zero count over a long, an MD5 hex
 * digest, a RenderScript blur written into a copy of the input bitmap, and a style attribute
 * lookup. The class also holds four public static references that none of its methods read or
 * write.
 */
package app.render;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import drawing.DrawMatrix;
import graphics.ButtonClickListener;
import graphics.Dispatcher;

public abstract class ImageUtils {
    /**
     * The field is volatile so a reference published by one thread is seen by readers on other
     * threads without extra locking.
     */
    public static volatile MainHandlerDispatcher instance;
    public static ButtonClickListener sharedEngine;
    public static Dispatcher sharedDispatcher;
    public static DrawMatrix sharedMatrix;

    /**
     * This reverses srgbToLinear. Small values use the linear segment and the rest use the power
     * curve with a 1.055 scale and a 0.055 offset. Input is expected in 0..1.
     */
    public static float linearToSrgb(float f) {
        return f <= 0.0031308f ? f * 12.92f : (float) (Math.pow(f, 0.41666666f) * 1.055f - 0.055f);
    }

    public static int resolveResourceId(int attr, Context context) {
        // The attribute is read from the platform's Animation_Activity style, and -1 comes back
        // when that style gives no resource id for it.
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = typedArray.getResourceId(0, -1);
        // The id is read before recycling because the TypedArray must not be touched after it is
        // handed back for reuse.
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Decodes an sRGB channel in 0..1 to linear light. At and below 0.04045 the curve is a
     * straight line, so 0.04 gives about 0.0031.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * The array must be sorted ascending. Returns the index of a match, which may be any one of
     * several duplicates, or -(insertion point + 1). Searching 4 in {1,3,5} ends with low = 2 and
     * returns -3, and an empty array returns -1.
     */
    public static int binarySearch(int[] array, int value) {
        int low = 0;
        int high = array.length - 1;
        while (low <= high) {
            // The unsigned shift halves the sum as an unsigned value, so the midpoint is still
            // correct when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            // value <= midValue together with value >= midValue means a match. Anything else
            // narrows the range to one side of mid.
            if (value <= midValue) {
                if (value >= midValue) {
                    return mid;
                }
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    /**
     * Fraction 0 gives startColor and 1 gives endColor. Black to white at 0.5 gives channels of
     * about 187 rather than the 128 of a plain sRGB average, because the midpoint is taken in
     * linear light.
     */
    public static int interpolateColor(int startColor, float fraction, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        // Alpha stays as a plain 0..1 coverage value, and only the colour channels go through
        // srgbToLinear.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        // lerp(end, start, fraction, start) evaluates start + (end - start) * fraction.
        float alpha = ValueHelpers.lerp(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = ValueHelpers.lerp(endRed, startRed, fraction, startRed);
        float green = ValueHelpers.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = ValueHelpers.lerp(endBlue, startBlue, fraction, startBlue);
        float redValue = linearToSrgb(red) * 255.0f;
        float greenValue = linearToSrgb(green) * 255.0f;
        float blueValue = linearToSrgb(blue) * 255.0f;
        // Each channel is rounded and shifted into its own byte. Fraction must lie in 0..1 so
        // every channel stays within 0..255 and cannot spill into its neighbour.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int colorBits = (Math.round(redValue) << 16) | alphaBits | (Math.round(greenValue) << 8);
        return Math.round(blueValue) | colorBits;
    }

    /**
     * Narrows by halves. It skips 32, 16, 8 and then 4 zero bits, adding each skip to count, then
     * tests the last four bits one by one. For 0x50 it skips 4 bits, finds bit 0 of 0x5 set and
     * returns 4. Zero passes every skip and returns -1.
     */
    public static int countTrailingZeros(long value) {
        int count;
        if ((value & 4294967295L) == 0) {
            // A signed shift works here because the sign bits it fills in at the top never reach
            // the low bits tested next.
            value >>= 32;
            count = 32;
        } else {
            count = 0;
        }
        if ((65535 & value) == 0) {
            value >>= 16;
            count += 16;
        }
        if ((255 & value) == 0) {
            value >>= 8;
            count += 8;
        }
        if ((15 & value) == 0) {
            value >>= 4;
            count += 4;
        }
        if ((1 & value) != 0) {
            return count;
        }
        if ((2 & value) != 0) {
            return count + 1;
        }
        if ((4 & value) != 0) {
            return count + 2;
        }
        if ((8 & value) != 0) {
            return count + 3;
        }
        return -1;
    }

    /**
     * Null or empty input gives an empty string. Otherwise the result is 32 lowercase hex digits
     * of the MD5 of the UTF-8 bytes. If the digest or encoding is unavailable, the stack trace is
     * printed and null is returned, so callers must handle three outcomes.
     */
    public static String md5Hex(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"))) {
                // b & 255 turns the signed byte into 0..255 so negative bytes are not printed as a
                // long run of f digits. Single-digit results get a leading zero, so 0x0a becomes
                // "0a".
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    sb.append("0").append(hexString);
                } else {
                    sb.append(hexString);
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a blurred mutable copy with the same config, and the input bitmap is only read. The
     * U8_4 element means the bitmap must hold four 8-bit channels per pixel.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        Bitmap output = bitmap.copy(bitmap.getConfig(), true);
        RenderScript renderScript = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
        Allocation outputAllocation = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        try {
            // forEach writes the blur into outputAllocation, and copyTo then moves the pixels into
            // the copy made at the start.
            blur.setRadius(18.0f);
            blur.setInput(input);
            blur.forEach(outputAllocation);
            outputAllocation.copyTo(output);
        } finally {
            // The native RenderScript objects are destroyed even when blurring throws, so a
            // failure does not leave the context and its allocations alive.
            input.destroy();
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
        return output;
    }
}
