/*
 * Provides a lowercase hex digit table, a case-insensitive conversion from one hex character to
 * its value, and a binary search over an r_2's n array bounded by the length of its m array.
 */
package app.util;

import E3.f_2;

import f4.r_2;

/** Hex helpers. */
public abstract class HexUtils {

    /**
     * The array index equals the digit value, so HEX_DIGITS[11] is 'b'. Output digits are
     * lowercase only.
     */
    public static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Accepts both cases, so 'c' and 'C' both give 12. Any other character, such as 'g', throws.
     */
    public static final int hexDigitToInt(char c) {
        if ('0' <= c && '9' >= c) {
            return c - '0';
        } else if ('a' <= c && 'f' >= c) {
            return c - 'a' + 10;
        } else if ('A' <= c && 'F' >= c) {
            return c - 'A' + 10;
        } else {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
    }

    // Binary-searches the directory for pos + 1; returns the match or the insertion point.
    public static final int findSegmentIndex(r_2 segmented, int pos) {
        f_2.e(segmented, "$this$segment");
        int key = pos + 1;
        // The search bound comes from m's length, not n's, so only the first m.length entries of n
        // are searched.
        int size = segmented.m.length;
        int[] directory = segmented.n;
        f_2.e(directory, "$this$binarySearch");
        int index = 0;
        int max = size - 1;
        int result;

        while (true) {
            if (index <= max) {
                // The + binds before >>>, so this is (index + max) >>> 1. The unsigned shift keeps
                // the midpoint correct even if the sum overflows int.
                int mid = index + max >>> 1;
                int midVal = directory[mid];
                if (midVal < key) {
                    index = mid + 1;
                    continue;
                }

                if (midVal > key) {
                    max = mid - 1;
                    continue;
                }

                result = mid;
            } else {
                result = -index - 1;
            }
            break;
        }

        // A miss is stored as -(insertion point) - 1, and ~ turns it back into the insertion
        // point. With n = {3, 7, 10}, pos 6 finds key 7 at index 1, pos 4 misses key 5 and returns
        // 1, and a key above every entry returns size.
        return result < 0 ? ~result : result;
    }
}
