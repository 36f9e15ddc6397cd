/*
 * Carry- and borrow-propagating arithmetic, one-word increments and decrements, small left shifts,
 * comparisons and BigInteger conversion on unsigned numbers held as little-endian int arrays, word
 * 0 least significant. Apart from the two BigInteger conversions, no method allocates: each one
 * works in place on the caller's arrays over the first len words, or from a start index or offset
 * where one is given. Overflow is reported through the return value as a carry word, a borrow of
 * -1, or the bits shifted out. Adds widen each word to a long masked with 0xffffffffL, keep the
 * low 32 bits and shift the rest down as the next carry. The one-word adds hand a surviving carry
 * to incrementFrom, and subtractWordAndOne hands a surviving borrow to decrementFrom.
 */
package crypto.raw;

import java.math.BigInteger;

/**
 * Static helpers for unsigned multi-word integers stored as little-endian
 * int arrays. The number of words is passed to each method.
 */

public abstract class Nat
{
    /**
     * Computes z = x + y and returns the carry, 0 or 1; z may be the same array as x or y because
     * each word is read before it is written.
     */
    public static int add(int len, int x[], int y[], int z[])
    {
        long c = 0L;
        for(int i = 0; i < len; i++)
        {
            // Masking each word to its unsigned value keeps the long sum below 2^33, so nothing
            // overflows; e.g. 0xffffffff + 0xffffffff + carry 1 = 0x1ffffffff gives z[i] =
            // 0xffffffff and carry 1.
            c += ((long)x[i] & 0xffffffffL) + (0xffffffffL & (long)y[i]);
            z[i] = (int)c;
            c >>>= 32;
        }

        return (int)c;
    }

    /**
     * Adds word to z[0], then adds 1 plus the resulting carry to z[1], so the value grows by word
     * + 2^32; z[0] and z[1] are touched whatever len is, and a carry past word len - 1 is dropped.
     */
    public static void addWordAndOne(int len, int word, int z[])
    {
        long low = (long)z[0] & 0xffffffffL;
        long c = low + ((long)word & 0xffffffffL);
        z[0] = (int)c;
        // Example: z[0] = 0xffffffff and word = 1 give z[0] = 0 with carry 1, so z[1] grows by 2.
        c = (0xffffffffL & (long)z[1]) + 1L + (c >>> 32);
        z[1] = (int)c;
        if(c >>> 32 != 0L)
            incrementFrom(len, 2, z);
    }

    /**
     * Computes z = x + y + z; the returned carry can reach 2, since three full words plus a carry
     * of at most 2 come to 3 * 2^32 - 1.
     */
    public static int add3(int len, int x[], int y[], int z[])
    {
        long c = 0L;
        for(int i = 0; i < len; i++)
        {
            c += ((long)x[i] & 0xffffffffL) + ((long)y[i] & 0xffffffffL) + (0xffffffffL & (long)z[i]);
            z[i] = (int)c;
            c >>>= 32;
        }

        return (int)c;
    }

    public static int addInPlace(int x[], int z[], int len)
    {
        long c = 0L;
        for(int i = 0; i < len; i++)
        {
            c += ((long)x[i] & 0xffffffffL) + (0xffffffffL & (long)z[i]);
            z[i] = (int)c;
            c >>>= 32;
        }

        return (int)c;
    }

    /**
     * Adds x into the len words of z starting at z[zOff]; the carry out is returned and not
     * applied to z[zOff + len].
     */
    public static int addAt(int len, int x[], int z[], int zOff)
    {
        long c = 0L;
        for(int i = 0; i < len; i++)
        {
            c += ((long)x[0 + i] & 0xffffffffL) + (0xffffffffL & (long)z[zOff + i]);
            z[zOff + i] = (int)c;
            c >>>= 32;
        }

        return (int)c;
    }

    /**
     * Adds one word at z[pos] and ripples any carry up to word len - 1 through incrementFrom,
     * dropping a carry past the top.
     */
    public static void addWordAt(int len, int word, int pos, int z[])
    {
        long c = ((long)word & 0xffffffffL) + (0xffffffffL & (long)z[pos]);
        z[pos] = (int)c;
        if(c >>> 32 != 0L)
            incrementFrom(len, pos + 1, z);
    }

    public static int addWord(int len, int word, int z[])
    {
        long c = ((long)word & 0xffffffffL) + (0xffffffffL & (long)z[0]);
        z[0] = (int)c;
        // E.g. z = {0xffffffff, 0xffffffff}, len 2 and word 1 leave z all zero and return 1.
        return c >>> 32 == 0L ? 0 : incrementFrom(len, 1, z);
    }

    /**
     * Subtracts 1 from z[from], borrowing upward while a word wraps from 0 to -1; returns 0 once a
     * word does not wrap, or -1 when the borrow passes word len - 1.
     */
    public static int decrementFrom(int len, int from, int z[])
    {
        for(int i = from; i < len; i++)
            if(--z[i] != -1)
                return 0;

        return -1;
    }

    /**
     * Compares from the top word down and stops at the first difference; len 0 gives true.
     */
    public static boolean isEqual(int x[], int y[], int len)
    {
        for(int i = len - 1; i >= 0; i--)
            if(x[i] != y[i])
                return false;

        return true;
    }

    /**
     * Returns a new array of (bits + 31) >> 5 words, e.g. 2 words for 33 bits; a negative value or
     * one longer than bits throws IllegalArgumentException.
     */
    public static int[] fromBigInteger(BigInteger value, int bits)
    {
        if(value.signum() < 0 || value.bitLength() > bits)
            throw new IllegalArgumentException();
        int z[] = new int[bits + 31 >> 5];
        for(int i = 0; value.signum() != 0;)
        {
            // intValue keeps the low 32 bits, which become the next unsigned word.
            z[i] = value.intValue();
            value = value.shiftRight(32);
            i++;
        }

        return z;
    }

    /**
     * True when x >= y as unsigned numbers, decided at the highest word that differs; equal values
     * give true.
     */
    public static boolean isGreaterOrEqual(int x[], int y[], int len)
    {
        for(int i = len - 1; i >= 0; i--)
        {
            // flipping the sign bit lets signed comparison order the words as unsigned
            int xi = x[i] ^ 0x80000000;
            int yi = 0x80000000 ^ y[i];
            if(xi < yi)
                return false;
            if(xi > yi)
                return true;
        }

        return true;
    }

    /**
     * Adds 1 to a 16-word value and returns 1 only when all 16 words wrap, leaving z all zero.
     */
    public static int increment16(int[] z)
    {
        for (int i = 0; i < 16; ++i)
        {
            if (++z[i] != 0)
            {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Writes x + 1 into z: wrapped words become 0, the first word that does not wrap gets x[i] +
     * 1, and the rest are copied; returns 1 when every word wrapped.
     */
    public static int incrementCopy(int[] x, int[] z, int len)
    {
        int i = 0;
        while (i < len)
        {
            int c = x[i] + 1;
            z[i] = c;

            ++i;

            // The carry is absorbed here; i has already moved on, so the copy starts at the next
            // word.
            if (c != 0)
            {
                for (; i < len; ++i)
                {
                    z[i] = x[i];
                }

                return 0;
            }
        }

        return 1;
    }

    /**
     * Returns 1 only when the carry leaves word len - 1; a from at or past len changes nothing and
     * returns 1.
     */
    public static int incrementFrom(int len, int from, int z[])
    {
        for(int i = from; i < len; i++)
            if(++z[i] != 0)
                return 0;

        return 1;
    }

    /**
     * Same steps and results as incrementFrom.
     */
    public static int incrementRange(int len, int from, int z[])
    {
        for(int i = from; i < len; i++)
            if(++z[i + 0] != 0)
                return 0;

        return 1;
    }

    public static boolean isOne(int len, int x[])
    {
        if(x[0] != 1)
            return false;
        for(int i = 1; i < len; i++)
            if(x[i] != 0)
                return false;

        return true;
    }

    public static boolean isZero(int len, int x[])
    {
        for(int i = 0; i < len; i++)
            if(x[i] != 0)
                return false;

        return true;
    }

    /**
     * Shifts x left one bit into z, with the top bit of c entering bit 0 of z[0]; returns the bit
     * shifted out of x[len - 1]. z may be x.
     */
    public static int shiftLeftInto(int len, int c, int x[], int z[])
    {
        int i;
        for(i = 0; i < len; i++)
        {
            int next = x[i];
            // E.g. previous word 0x80000000 and next 1 give 3.
            z[i] = c >>> 31 | next << 1;
            c = next;
        }

        return c >>> 31;
    }

    /**
     * Shifts z left 2 bits in place, zero-filling, and returns the two bits shifted out as 0 to 3.
     */
    public static int shiftLeftBy2(int len, int z[])
    {
        int c = 0;
        for(int i = 0; i < len; i++)
        {
            int next = z[i];
            // a shift distance of -2 is taken mod 32, i.e. 30
            z[i] = c >>> -2 | next << 2;
            c = next;
        }

        return c >>> -2;
    }

    /**
     * Writes x shifted left 3 bits into z, zero-filling, and returns the three bits shifted out as
     * 0 to 7.
     */
    public static int shiftLeftBy3Into(int len, int x[], int z[])
    {
        int c = 0;
        for(int i = 0; i < len; i++)
        {
            int next = x[i];
            // a shift distance of -3 is taken mod 32, i.e. 29
            z[i] = c >>> -3 | next << 3;
            c = next;
        }

        return c >>> -3;
    }

    /**
     * Computes z = x - y and returns 0, or -1 when x < y and the result has wrapped.
     */
    public static int subtract(int len, int[] x, int[] y, int[] z)
    {
        long c = 0L;

        for (int i = 0; i < len; ++i)
        {
            c += ((long) x[i] & 0xFFFFFFFFL) - (0xFFFFFFFFL & (long) y[i]);
            z[i] = (int) c;
            // The signed shift keeps a borrow as -1; e.g. 0 - 1 stores 0xffffffff and c stays -1
            // for the next word.
            c >>= 32;
        }

        return (int) c;
    }
    /**
     * Lowers the value by word + 2^32: word comes off z[0], then 1 plus the borrow comes off z[1];
     * a borrow past z[1] goes to decrementFrom, and one past the top is dropped.
     */
    public static void subtractWordAndOne(int len, int word, int z[])
    {
        long low = (long)z[0] & 0xffffffffL;
        long c = low - ((long)word & 0xffffffffL);
        z[0] = (int)c;
        // E.g. z[1] = 0 with a borrow gives c = -2, storing 0xfffffffe and passing a borrow on.
        c = (0xffffffffL & (long)z[1]) - 1L + (c >> 32);
        z[1] = (int)c;
        if(c >> 32 != 0L)
            decrementFrom(len, 2, z);
    }

    /**
     * Subtracts x from the len words of z at z[zOff] and returns the borrow, 0 or -1, without
     * applying it above.
     */
    public static int subtractAt(int len, int x[], int z[], int zOff)
    {
        long c = 0L;
        for(int i = 0; i < len; i++)
        {
            c += (0xffffffffL & (long)z[zOff + i]) - ((long)x[0 + i] & 0xffffffffL);
            z[zOff + i] = (int)c;
            c >>= 32;
        }

        return (int)c;
    }

    public static int subtractInPlace(int x[], int z[], int len)
    {
        long c = 0L;
        for(int i = 0; i < len; i++)
        {
            c += (0xffffffffL & (long)z[i]) - ((long)x[i] & 0xffffffffL);
            z[i] = (int)c;
            c >>= 32;
        }

        return (int)c;
    }

    /**
     * Writes word i big-endian at byte offset (len - 1 - i) * 4, so word 0 fills the last four
     * bytes; zero words are skipped because the new array already holds zeros.
     */
    public static BigInteger toBigInteger(int len, int[] x)
    {
        byte[] bytes = new byte[len << 2];
        for (int i = 0; i < len; ++i)
        {
            int x_i = x[i];
            if (x_i != 0)
            {
                org.spongycastle.util.Pack.intToBigEndian(x_i, bytes, (len - 1 - i) << 2);
            }
        }
        // Signum 1 reads the bytes as a magnitude, so a set top bit does not make the result
        // negative.
        return new BigInteger(1, bytes);
    }
}
