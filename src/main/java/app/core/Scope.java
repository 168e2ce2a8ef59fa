/*
 * Holds one of many unrelated behaviours in a single class: the int `kind` records which one, and
 * the untyped `value` holds the state it needs. Each constructor fixes `kind` and fills `value`,
 * and each method casts `value` to the type it expects, so a method called on an instance built
 * for another kind fails with a ClassCastException. The static path parser is the exception: it
 * takes a separate instance whose `value` is a float array used as a growable scratch buffer.
 * Other methods send wallet requests through a binder parcel, build a fraud-detection parameter
 * map, derive an AES key with SHA-256 rounds, keep a stack of rope pieces balanced, delegate
 * spring animation maths, and turn form specs into form elements.
 */
package app.core;

import A.G_2;
import A.H_2;
import A.O0_2;
import A.W0_2;
import A.Y0_2;
import A.k_2;
import A.v_2;
import A.w_2;

import G7.z4_2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Editable;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.common.api.Status;
import com.stripe.android.view.StripeEditText;

import app.challenge.A1_2;
import app.challenge.E1_2;
import app.challenge.F1_2;
import app.challenge.P1_2;
import app.challenge.a2_2;
import app.challenge.d2_2;
import app.challenge.e2_2;
import app.challenge.h2_2;
import app.challenge.j1_2;
import app.challenge.m1_2;
import app.challenge.s1_2;
import app.challenge.w1_2;
import app.challenge.x1_2;

import j$.util.DesugarCollections;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.spec.SecretKeySpec;

import o9.f1_2;

import org.json.JSONObject;

/**
 * Constructors pair kinds with state as follows: 9 holds a text field, 7 holds an A6.i source, 16
 * holds an Application, 0 holds arc segments, 23 holds null, 4, 1 and 2 hold spring specs, and the
 * (int, byte) constructor fills containers for kinds 6, 11, 22, 27 and 29.
 */
public class Scope implements Y0_2, D6.b_2, A9.l0_2, B2.e_2, j4.i, p1.A_2, F2.G_2 {
    public static Method cachedMethod;
    /**
     * Fixed at construction; `get` and `accept` switch on it, while the other methods rely on the
     * caller having built the matching kind.
     */
    public final int kind;
    /**
     * Public and mutable; `parsePathNodes` replaces it with a larger array when its float buffer
     * fills up.
     */
    public Object value;

    /**
     * The marker argument plays no part here, and `value` stays null until it is assigned through
     * the public field.
     */
    public Scope(char marker, int kind) {
        this.kind = kind;
    }

    // Prefixes the data with its length.
    public static byte[] withLengthPrefix(byte[] data) {
        // A null input is encoded as an empty array, so the prefix then encodes a length of zero.
        if (data == null) {
            data = new byte[0];
        }
        // The length is encoded by N0_2.y0, the same helper `deriveKey` uses for its round
        // counter, and a4.f_2.A places that encoding ahead of the data.
        return a4.f_2.A(app.challenge.N0_2.y0(data.length), data);
    }

    // Parses SVG path data into path nodes, using the float array held by the buffer as scratch space.
    public static ArrayList parsePathNodes(Scope buffer, String pathData) {
        // Precondition: buffer.value must already hold a float array of length at least one. It is
        // reused for every command, and nodes come out in the same order as the commands in the
        // text.
        ArrayList nodes = new ArrayList<>();
        int end = pathData.length();
        int start;
        // Characters for which La.k_2.h(c, 32) is not positive are trimmed from both ends, so
        // `start` and `end` bound everything read afterwards.
        for (start = 0; start < end && La.k_2.h(pathData.charAt(start), 32) <= 0; start++) {}
        for (; end > start && La.k_2.h(pathData.charAt(end - 1), 32) <= 0; end--) {}
        // Counts the floats stored in the buffer for the current command; it is reset to zero
        // before each command's numbers are read.
        int count = 0;
        while (start < end) {
            char command;
            int index;
            while (true) {
                // Scans forward to the next command letter, skipping any other character.
                index = start + 1;
                command = pathData.charAt(start);
                // OR-ing with 0x20 folds ASCII upper case onto lower case, so one range test
                // covers both cases.
                int lowered = command | 0x20;
                // any letter except 'e' starts a command
                if ((lowered - 122) * (lowered - 97) <= 0 && lowered != 101) {
                    break;
                }
                // If the text runs out without a letter, '\0' marks "no command", and the outer
                // loop then ends without adding a node.
                if (index >= end) {
                    command = '\0';
                    break;
                }
                // Anything that is not a command letter, such as a stray digit before the first
                // command, is simply stepped over.
                start = index;
            }
            if (command != '\0') {
                // Z and z take no numbers, so reading arguments is skipped and `index` stays just
                // past the letter.
                if ((command | 0x20) != 122) {
                    count = 0;
                    while (true) {
                        // Whitespace between numbers is skipped with the same test used for
                        // trimming.
                        if (index < end && La.k_2.h(pathData.charAt(index), 32) <= 0) {
                            index++;
                            continue;
                        }
                        // high 32 bits: next index, low 32 bits: float bits (NaN when no number was read)
                        long result;
                        parsed: {
                            // Reaching the end packs NaN as the value, and the NaN stops the
                            // argument loop below.
                            if (index == end) {
                                result = (long) index << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                            } else {
                                char current = pathData.charAt(index);
                                int negative;
                                // Only '-' is taken as a sign here. A leading '+' is not consumed,
                                // so the digit loop sees a non-digit, counts no digits and yields
                                // NaN.
                                if (current == '-') {
                                    negative = 1;
                                } else {
                                    negative = 0;
                                }
                                long position;
                                long bits;
                                computed: {
                                    int numberStart;
                                    if (negative != 0) {
                                        numberStart = index + 1;
                                        if (numberStart == end) {
                                            result = (long) numberStart << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                            break parsed;
                                        }
                                        current = pathData.charAt(numberStart);
                                        // Subtracting 48 and casting to char wraps anything below
                                        // '0' to a large value, so only '0'..'9' give a value
                                        // under 10. A '-' followed by anything other than a digit
                                        // or '.' yields NaN, with the position just after the
                                        // minus sign.
                                        if ((char) (current - 48) >= '\n' && current != '.') {
                                            position = (long) numberStart << 32;
                                            bits = Float.floatToRawIntBits(Float.NaN);
                                            break computed;
                                        }
                                    } else {
                                        numberStart = index;
                                    }
                                    int length = pathData.length();
                                    long sign = 0L;
                                    int integerEnd = numberStart;
                                    long mantissa = 0L;
                                    // Integer digits accumulate into `mantissa`; for "12.5" the
                                    // mantissa is 12 when this loop stops at the '.'.
                                    while (integerEnd != end) {
                                        int digit = current - 48;
                                        if ((char) digit >= '\n') {
                                            break;
                                        }
                                        mantissa = mantissa * 10L + digit;
                                        // At the end of the string `current` becomes '\0', so
                                        // every later digit or letter test sees a non-digit.
                                        if (++integerEnd < length) {
                                            current = pathData.charAt(integerEnd);
                                        } else {
                                            current = '\0';
                                        }
                                    }
                                    // Counts only the integer digits so far; the fraction digits
                                    // are added when the exponent is subtracted below.
                                    int digitCount = integerEnd - numberStart;
                                    int fractionEnd;
                                    int fractionStart;
                                    int exponent;
                                    if (integerEnd != end && current == '.') {
                                        fractionStart = integerEnd + 1;
                                        // reads four digits at once while they are available
                                        for (fractionEnd = fractionStart; end - fractionEnd >= 4; fractionEnd += 4) {
                                            long chunk = pathData.charAt(fractionEnd) | (long) pathData.charAt(fractionEnd + 1) << 16
                                                    | (long) pathData.charAt(fractionEnd + 2) << 32 | (long) pathData.charAt(fractionEnd + 3) << 48;
                                            long shifted = chunk - 13511005043687472L;
                                            int fourDigits;
                                            if (((chunk + 19703549022044230L | shifted) & ~0x7f007f007f007fL) != 0L) {
                                                fourDigits = -1;
                                            } else {
                                                fourDigits = (int) (shifted * 281475406208040961L >>> 48);
                                            }
                                            // A negative chunk result means the four characters
                                            // did not all pass the packed-lane test, so chunked
                                            // reading stops and the single-digit loop continues
                                            // from `fractionEnd`.
                                            if (fourDigits < 0) {
                                                break;
                                            }
                                            mantissa = mantissa * 10000L + fourDigits;
                                        }
                                        // The chunk loop reads characters directly without
                                        // updating `current`, so it is reloaded here before the
                                        // per-digit loop.
                                        current = fractionEnd < length ? pathData.charAt(fractionEnd) : '\0';
                                        while (fractionEnd != end) {
                                            int digit = current - 48;
                                            if ((char) digit >= '\n') {
                                                break;
                                            }
                                            mantissa = mantissa * 10L + digit;
                                            if (++fractionEnd < length) {
                                                current = pathData.charAt(fractionEnd);
                                                continue;
                                            }
                                            current = '\0';
                                        }
                                        // The exponent is minus the number of fraction digits; for
                                        // "12.5" the mantissa becomes 125, the exponent -1 and
                                        // digitCount 3.
                                        exponent = fractionStart - fractionEnd;
                                        digitCount -= exponent;
                                    } else {
                                        fractionEnd = integerEnd;
                                        fractionStart = fractionEnd;
                                        exponent = 0;
                                    }
                                    int floatBits;
                                    // No digits at all, as in "." or "-.", gives NaN with the
                                    // position after whatever was scanned.
                                    if (digitCount == 0) {
                                        position = (long) fractionEnd << 32;
                                        floatBits = Float.floatToRawIntBits(Float.NaN);
                                    } else {
                                        int parseEnd;
                                        int explicitExponent;
                                        // An 'e' or 'E' after the digits starts an explicit
                                        // exponent, and an optional '+' or '-' right after it is
                                        // skipped.
                                        if ((current | 0x20) == 101) {
                                            parseEnd = fractionEnd + 1;
                                            char signChar;
                                            if (parseEnd < length) {
                                                signChar = pathData.charAt(parseEnd);
                                            } else {
                                                signChar = '\0';
                                            }
                                            int exponentNegative;
                                            if (signChar == '-') {
                                                exponentNegative = 1;
                                            } else {
                                                exponentNegative = 0;
                                            }
                                            if (exponentNegative != 0 || signChar == '+') {
                                                parseEnd = fractionEnd + 2;
                                            }
                                            int exponentDigit = pathData.charAt(parseEnd);
                                            explicitExponent = 0;
                                            while (parseEnd != end) {
                                                exponentDigit -= 48;
                                                if ((char) exponentDigit >= '\n') {
                                                    break;
                                                }
                                                // The exponent stops growing once it reaches 1024,
                                                // which keeps the int from overflowing; such values
                                                // later fail the range checks and go to
                                                // Float.parseFloat.
                                                if (explicitExponent < 1024) {
                                                    explicitExponent = explicitExponent * 10 + exponentDigit;
                                                }
                                                exponentDigit = ++parseEnd < length ? (int) pathData.charAt(parseEnd) : 0;
                                            }
                                            if (exponentNegative != 0) {
                                                explicitExponent = -explicitExponent;
                                            }
                                            // The explicit exponent is added to the fraction
                                            // shift; "1.5e2" gives mantissa 15 and exponent -1 + 2
                                            // = 1.
                                            exponent += explicitExponent;
                                        } else {
                                            parseEnd = fractionEnd;
                                            explicitExponent = 0;
                                        }
                                        int truncated;
                                        // More than 19 significant digits may have overflowed the
                                        // long mantissa, so the count is checked again after
                                        // discounting leading zeros and dots.
                                        if (digitCount > 19) {
                                            char leading = pathData.charAt(numberStart);
                                            int leadingIndex = numberStart;
                                            while (parseEnd != end && (leading == '0' || leading == '.')) {
                                                if (leading == '0') {
                                                    digitCount--;
                                                }
                                                leadingIndex++;
                                                if (leadingIndex < length) {
                                                    leading = pathData.charAt(leadingIndex);
                                                } else {
                                                    leading = '\0';
                                                }
                                            }
                                            // If the count is still above 19, the mantissa is
                                            // rebuilt from the integer and then the fraction
                                            // digits, stopping once it reaches the unsigned bound.
                                            // The exponent then reflects the first unread digit
                                            // plus the explicit exponent, and `truncated` keeps
                                            // the value off the exact fast path.
                                            if (digitCount > 19) {
                                                char digitChar = pathData.charAt(numberStart);
                                                mantissa = 0L;
                                                while (numberStart != integerEnd && Long.compare(mantissa ^ 0x8000000000000000L,
                                                        -8223372036854775808L) < 0) {
                                                    mantissa = mantissa * 10L + (digitChar - 48);
                                                    numberStart++;
                                                    digitChar = numberStart < length ? pathData.charAt(numberStart) : '\0';
                                                }
                                                if (Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                                    exponent = integerEnd - numberStart + explicitExponent;
                                                } else {
                                                    char fractionChar = pathData.charAt(fractionStart);
                                                    int fractionIndex = fractionStart;
                                                    while (fractionIndex != fractionEnd && Long.compare(mantissa ^ 0x8000000000000000L,
                                                            -8223372036854775808L) < 0) {
                                                        mantissa = mantissa * 10L + (fractionChar - 48);
                                                        fractionIndex++;
                                                        fractionChar = fractionIndex < length ? pathData.charAt(fractionIndex) : '\0';
                                                    }
                                                    exponent = fractionStart - fractionIndex + explicitExponent;
                                                }
                                                truncated = 1;
                                            } else {
                                                truncated = 0;
                                            }
                                        } else {
                                            truncated = 0;
                                        }
                                        // Fast path: with an exponent in -10..10, no truncation
                                        // and a mantissa within the unsigned bound, the value is
                                        // scaled by the C0.b_2.a entry at |exponent|; "12.5"
                                        // becomes 125 divided by the entry at index 1.
                                        if (-10 <= exponent && exponent < 11 && truncated == 0
                                                && Long.compare(mantissa ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                            float exact = mantissa;
                                            float[] powersOfTen = C0.b_2.a;
                                            float scaled;
                                            if (exponent < 0) {
                                                scaled = exact / powersOfTen[-exponent];
                                            } else {
                                                scaled = exact * powersOfTen[exponent];
                                            }
                                            // Digits are parsed as a magnitude, so the sign is
                                            // applied only after scaling.
                                            if (negative != 0) {
                                                scaled = -scaled;
                                            }
                                            position = (long) parseEnd << 32;
                                            floatBits = Float.floatToRawIntBits(scaled);
                                        } else if (mantissa == 0L) {
                                            position = (long) parseEnd << 32;
                                            floatBits = Float.floatToRawIntBits(negative != 0 ? -0.0F : 0.0F);
                                        } else if (-126 <= exponent && exponent < 128) {
                                            // multiplies by a 64-bit power of ten and rounds the upper half
                                            long power = C0.b_2.b[exponent + 325];
                                            // Shifting left by the leading-zero count puts the
                                            // mantissa's top bit at bit 63; that count later
                                            // corrects the binary exponent.
                                            int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                            long normalized = mantissa << leadingZeros;
                                            long normalizedLow = normalized & 0xffffffffL;
                                            long normalizedHigh = normalized >>> 32;
                                            long powerLow = power & 0xffffffffL;
                                            long powerHigh = power >>> 32;
                                            // The high 64 bits of the 128-bit product are built
                                            // from 32-bit halves, so no partial product overflows.
                                            // The carries from the low partial products are added
                                            // before shifting down.
                                            long cross = powerHigh * normalizedLow;
                                            long product = normalizedHigh * powerHigh
                                                    + (normalizedHigh * powerLow + (normalizedLow * powerLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                    + (cross >>> 32);
                                            // `upperBit` records whether bit 63 of the product is
                                            // set. It chooses a shift of 9 or 10 for the kept bits
                                            // and adjusts `shift` by one when the bit is clear.
                                            int upperBit = (int) (product >>> 63);
                                            long upper = product >>> upperBit + 9;
                                            int shift = leadingZeros + (upperBit ^ 1);
                                            long lowerBits = product & 0x1ffL;
                                            // When the nine low bits are all ones, or all zeros
                                            // with (upper & 3) == 1, the truncated product cannot
                                            // settle the rounding, so the text is re-parsed with
                                            // Float.parseFloat.
                                            if (lowerBits != 511L && (lowerBits != 0L || (upper & 3L) != 1L)) {
                                                // Adding one before halving rounds to nearest.
                                                // Reaching 2^53 means rounding carried into a new
                                                // power of two, so the mantissa is reset to 2^52 and
                                                // `shift` drops by one.
                                                long rounded = upper + 1L >>> 1;
                                                if (rounded >= 9007199254740992L) {
                                                    shift--;
                                                    rounded = 4503599627370496L;
                                                }
                                                // Clearing bit 52 removes the implicit leading one
                                                // before the double's bit layout is assembled.
                                                long fraction = rounded & ~0x10000000000000L;
                                                long biasedExponent = (exponent * 217706L >> 16) + 1024 + 63 - shift;
                                                // Only biased exponents 1..2046 give a normal,
                                                // finite double; anything outside that range is
                                                // handed to Float.parseFloat.
                                                if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                    long doubleBits = biasedExponent << 52 | fraction;
                                                    if (negative != 0) {
                                                        sign = Long.MIN_VALUE;
                                                    }
                                                    // The bits form a double, which is then narrowed to
                                                    // float; the sign is OR-ed into bit 63 first.
                                                    float converted = (float) Double.longBitsToDouble(doubleBits | sign);
                                                    position = (long) parseEnd << 32;
                                                    floatBits = Float.floatToRawIntBits(converted);
                                                } else {
                                                    // The substring starts at `index`, so it includes
                                                    // the minus sign, and Float.parseFloat returns the
                                                    // correctly signed value.
                                                    String numberText = pathData.substring(index, parseEnd);
                                                    float parseFloat = Float.parseFloat(numberText);
                                                    position = (long) parseEnd << 32;
                                                    floatBits = Float.floatToRawIntBits(parseFloat);
                                                }
                                            } else {
                                                String numberText = pathData.substring(index, parseEnd);
                                                float parseFloat = Float.parseFloat(numberText);
                                                position = (long) parseEnd << 32;
                                                floatBits = Float.floatToRawIntBits(parseFloat);
                                            }
                                        } else {
                                            String numberText = pathData.substring(index, parseEnd);
                                            float parseFloat = Float.parseFloat(numberText);
                                            position = (long) parseEnd << 32;
                                            floatBits = Float.floatToRawIntBits(parseFloat);
                                        }
                                    }
                                    bits = floatBits;
                                }
                                // Packs the end position into the high 32 bits and the float bits
                                // into the low 32 bits, as the consumer below expects.
                                result = position | bits & 0xffffffffL;
                            }
                        }
                        index = (int) (result >>> 32);
                        float parsedValue = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        // NaN means no number was read, so nothing is stored; it also ends the
                        // argument loop after the commas are skipped.
                        if (!Float.isNaN(parsedValue)) {
                            float[] args = (float[]) buffer.value;
                            int nextCount = count + 1;
                            args[count] = parsedValue;
                            // Grows by doubling once the array is full: with length 4, the fourth
                            // value goes to index 3, nextCount becomes 4, and an 8-slot copy
                            // replaces buffer.value, so later reads see it.
                            if (nextCount >= args.length) {
                                System.arraycopy(args, 0, buffer.value = new float[nextCount * 2], 0, args.length);
                            }
                            count = nextCount;
                        }
                        // Any run of commas after a number is skipped.
                        for (; index < end && pathData.charAt(index) == ','; index++) {}
                        // The loop ends at the end of the text or at the first place no number is
                        // found; `index` then points at the next command letter or at text the
                        // outer scan skips.
                        if (index >= end || Float.isNaN(parsedValue)) {
                            break;
                        }
                    }
                }
                // Read again because the array may have been replaced while the numbers were
                // stored.
                float[] args = (float[]) buffer.value;
                // Used only by M and m, where the first pair is already taken by the move node.
                int offset = 2;
                switch (command) {
                    case 'A':
                        {
                            // Arguments are consumed in groups of seven and a trailing partial
                            // group is ignored, so nine numbers give one arc. Slots 3 and 4 become
                            // true whenever they are non-zero.
                            int last = count - 7;
                            for (int i = 0; i <= last; i += 7) {
                                nodes.add(new C0.i(args[i], args[i + 1], args[i + 2], Float.compare(args[i + 3], 0.0F) != 0,
                                        Float.compare(args[i + 4], 0.0F) != 0, args[i + 5], args[i + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            // Groups of six numbers give one cubic node each; leftover numbers are
                            // dropped.
                            int last = count - 6;
                            for (int i = 0; i <= last; i += 6) {
                                nodes.add(new C0.k_2(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            // Each single number becomes one node, so every stored value is used.
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                nodes.add(new C0.l(args[i]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            // Pairs are consumed, so five numbers give two nodes and the fifth
                            // number is ignored.
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                nodes.add(new C0.m_2(args[i], args[i + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            // The first pair becomes a C0.n_2 move node and every later pair a
                            // C0.m_2 node, the same type L produces. Fewer than two numbers add
                            // nothing.
                            int last = count - 2;
                            if (last >= 0) {
                                nodes.add(new C0.n_2(args[0], args[1]));
                                for (; offset <= last; offset += 2) {
                                    nodes.add(new C0.m_2(args[offset], args[offset + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            // Groups of four numbers give one node each; the same grouping applies
                            // to S, q and s.
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                nodes.add(new C0.o_2(args[i], args[i + 1], args[i + 2], args[i + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                nodes.add(new C0.p_2(args[i], args[i + 1], args[i + 2], args[i + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                nodes.add(new C0.q_2(args[i], args[i + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                nodes.add(new C0.A_2(args[i]));
                            }
                            break;
                        }
                    case 'Z':
                    case 'z':
                        {
                            // Both cases add the shared C0.j_2.c instance; `count` may still hold
                            // the previous command's total, but it is not read here.
                            nodes.add(C0.j_2.c);
                            break;
                        }
                    case 'a':
                        {
                            // Lower-case commands mirror the upper-case grouping but build their
                            // own node classes.
                            int last = count - 7;
                            for (int i = 0; i <= last; i += 7) {
                                nodes.add(new C0.r_2(args[i], args[i + 1], args[i + 2], Float.compare(args[i + 3], 0.0F) != 0,
                                        Float.compare(args[i + 4], 0.0F) != 0, args[i + 5], args[i + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int i = 0; i <= last; i += 6) {
                                nodes.add(new C0.s_2(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                nodes.add(new C0.t_2(args[i]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                nodes.add(new C0.u_2(args[i], args[i + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            // As with M, the first pair becomes C0.v_2 and each further pair
                            // C0.u_2, the same class l uses.
                            int last = count - 2;
                            if (last >= 0) {
                                nodes.add(new C0.v_2(args[0], args[1]));
                                for (; offset <= last; offset += 2) {
                                    nodes.add(new C0.u_2(args[offset], args[offset + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                nodes.add(new C0.w_2(args[i], args[i + 1], args[i + 2], args[i + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int i = 0; i <= last; i += 4) {
                                nodes.add(new C0.x_2(args[i], args[i + 1], args[i + 2], args[i + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int i = 0; i <= last; i += 2) {
                                nodes.add(new C0.y_2(args[i], args[i + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int i = 0; i <= last; i++) {
                                nodes.add(new C0.z_2(args[i]));
                            }
                            break;
                        }
                    default:
                        // A letter with no case label, such as 'B' or 'X', throws; letters are
                        // matched here with their case intact.
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                // The scan for the next command resumes right after the numbers that were
                // consumed.
                start = index;
            } else {
                // Reached only when the text ran out before a command letter was found.
                start = index;
            }
        }
        return nodes;
    }

    @Override
    public void a(m2.c0_2 state) {}

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        // The kind selects which wallet request is sent; `value` must hold the request type the
        // chosen branch casts it to.
        int kind = this.kind;
        Status errorStatus = Status.u;
        w4.j_2 client = (w4.j_2) clientObject;
        A4.f_2 completionSource = (A4.f_2) sourceObject;
        switch (kind) {
            case 12:
                {
                    B4.f_2 request = (B4.f_2) this.value;
                    // The second argument to w4.i differs per branch (0, 2 or 1) and is fixed
                    // together with the request type.
                    w4.i callback = new w4.i(completionSource, 0);
                    try {
                        t4.a_2 service = (w4.g_2) client.q();
                        Bundle bundle = client.x();
                        // The interface token, request, bundle and callback are written in that
                        // order, which is the order the receiving binder side reads. The request
                        // goes out as transaction 14.
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(service.g);
                        w4.a_2.c(parcel, request);
                        w4.a_2.c(parcel, bundle);
                        w4.a_2.d(parcel, callback);
                        service.i(parcel, 14);
                    } catch (RemoteException e) {
                        Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
                        Bundle bundle = Bundle.EMPTY;
                        i4.d_2 result = new i4.d_2(errorStatus);
                        // On a RemoteException the callback is completed with a result wrapping
                        // Status.u, so the completion source still gets an answer.
                        callback.f.a.f(result);
                    }
                    return;
                }
            case 13:
                {
                    B4.m_2 request = (B4.m_2) this.value;
                    Bundle bundle = client.x();
                    // Only this branch sets this extra, and it does so before the bundle is
                    // written into the parcel.
                    bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
                    w4.i callback = new w4.i(completionSource, 2);
                    try {
                        t4.a_2 service = (w4.g_2) client.q();
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(service.g);
                        w4.a_2.c(parcel, request);
                        w4.a_2.c(parcel, bundle);
                        w4.a_2.d(parcel, callback);
                        // Same parcel layout as above, sent as transaction 19.
                        service.i(parcel, 19);
                    } catch (RemoteException e) {
                        Log.e("WalletClientImpl", "RemoteException getting payment data", e);
                        Bundle emptyBundle = Bundle.EMPTY;
                        int statusCode = B4.a_2.a;
                        i4.d_2 result = new i4.d_2(errorStatus);
                        callback.f.a.f(result);
                    }
                    return;
                }
            default:
                {
                    // Covers every kind other than 12 and 13.
                    B4.i request = (B4.i) this.value;
                    Bundle bundle = client.x();
                    w4.i callback = new w4.i(completionSource, 1);
                    try {
                        t4.a_2 service = (w4.g_2) client.q();
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(service.g);
                        w4.a_2.c(parcel, request);
                        w4.a_2.c(parcel, bundle);
                        w4.a_2.d(parcel, callback);
                        // Same parcel layout, sent as transaction 24.
                        service.i(parcel, 24);
                    } catch (RemoteException e) {
                        Log.e("WalletClientImpl", "RemoteException during getPaymentCardRecognitionIntent", e);
                        i4.d_2 result = new i4.d_2(errorStatus);
                        callback.f.a.f(result);
                    }
                    return;
                }
        }
    }

    @Override
    public boolean b() {
        // Always reports false.
        return false;
    }

    @Override
    public void c() {
        // Acts only while the renderer holds a surface in l1.
        F2.l renderer = (F2.l) this.value;
        Surface surface = renderer.l1;
        if (surface != null) {
            X.h_2 eventDispatcher = renderer.X0;
            // Without a handler the event is not posted, but the o1 flag below is still set.
            Handler handler = (Handler) eventDispatcher.q;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The timestamp is taken when the event is posted, not when the handler runs it.
                handler.post(new F2.F_2(eventDispatcher, surface, elapsedRealtime));
            }
            renderer.o1 = true;
        }
    }

    @Override
    public long d(l1.k_2 anchorBounds, long windowSize, l1.m_2 layoutDirection, long contentSize) {
        // The offset comes from `value` and packs x in its high 32 bits and y in its low 32 bits,
        // the same layout as the size arguments.
        long offset = ((l1.j_2) ((Ka.a_2) value).K()).a;
        // Each axis goes through s5.l.t with anchor position plus offset, content size and window
        // size. The x axis passes whether the direction is Ltr, while y always passes true. The
        // results are packed back, so x = 10 and y = 20 give (10L << 32) | 20.
        return (long) s5.l.t(anchorBounds.a + (int) (offset >> 32), (int) (contentSize >> 32), (int) (windowSize >> 32), layoutDirection == l1.m_2.Ltr) << 32
                | s5.l.t(anchorBounds.b + (int) (offset & 0xffffffffL), (int) (contentSize & 0xffffffffL), (int) (windowSize & 0xffffffffL), true)
                & 0xffffffffL;
    }

    @Override
    public void e() {
        // Calls M0(0, 1) only while a surface is set.
        F2.l renderer = (F2.l) this.value;
        if (renderer.l1 != null) {
            renderer.M0(0, 1);
        }
    }

    @Override
    public void f() {
        // A null listener is skipped.
        t2.D_2 listener = ((F2.l) value).V;
        if (listener != null) {
            listener.a();
        }
    }

    public A6.h_2 createParams(A6.f_2 fraudDetectionData) {
        // Requires the kind 7 constructor, which stores the A6.i source.
        A6.i source = (A6.i) this.value;
        // The returned map has five top-level entries: "v2" = 1, "tag", "src", "a" (app data) and
        // "b" (device data).
        Integer version = 1;
        va.l versionPair = new va.l("v2", version);
        va.l tagPair = new va.l("tag", "22.8.0");
        va.l sourcePair = new va.l("src", "android-sdk");
        // The locale is read at call time, so it reflects the current default.
        String locale = Locale.getDefault().toString();
        Map localeInfo = k_2.w("v", locale);
        va.l localePair = new va.l("c", localeInfo);
        Map dInfo = k_2.w("v", (String) source.u);
        va.l dPair = new va.l("d", dInfo);
        Map fInfo = k_2.w("v", (String) source.t);
        va.l fPair = new va.l("f", fInfo);
        Map gInfo = k_2.w("v", (String) source.s);
        // Each value under "a" is wrapped in its own single-entry map keyed "v": "c" holds the
        // locale, and "d", "f" and "g" hold source.u, source.t and source.s.
        Map appInfo = wa.y_2.b0(localePair, dPair, fPair, new va.l("g", gInfo));
        va.l appPair = new va.l("a", appInfo);
        String muid;
        if (fraudDetectionData != null) {
            muid = fraudDetectionData.q;
        } else {
            muid = null;
        }
        // Missing fraud data or missing fields become empty strings, so keys "d", "e" and the guid
        // are always present; null fraudDetectionData yields "" for all three.
        String muidValue = muid == null ? "" : muid;
        va.l muidPair = new va.l("d", muidValue);
        String sid;
        if (fraudDetectionData != null) {
            sid = fraudDetectionData.r;
        } else {
            sid = null;
        }
        String sidValue = sid == null ? "" : sid;
        va.l sidPair = new va.l("e", sidValue);
        String kValue = (String) source.q;
        va.l kPair = new va.l("k", kValue);
        String release = Build.VERSION.RELEASE;
        va.l releasePair = new va.l("o", release);
        Integer sdkInt = Build.VERSION.SDK_INT;
        va.l sdkPair = new va.l("p", sdkInt);
        String manufacturer = Build.MANUFACTURER;
        va.l manufacturerPair = new va.l("q", manufacturer);
        String brand = Build.BRAND;
        va.l brandPair = new va.l("r", brand);
        String model = Build.MODEL;
        va.l modelPair = new va.l("s", model);
        String tags = Build.TAGS;
        // Holds device fields "d" through "t"; SDK_INT is stored as an Integer and the others as
        // strings.
        Map deviceInfo = wa.y_2.b0(muidPair, sidPair, kPair, releasePair, sdkPair, manufacturerPair, brandPair, modelPair, new va.l("t", tags));
        String lValue = (String) source.r;
        Map lInfo;
        // The "l" entry exists only when source.r is non-null; otherwise wa.u_2.p is merged in its
        // place by wa.y_2.e0.
        if (lValue != null) {
            lInfo = k_2.w("l", lValue);
        } else {
            lInfo = null;
        }
        LinkedHashMap combinedInfo = wa.y_2.e0(deviceInfo, lInfo == null ? wa.u_2.p : lInfo);
        Map params = wa.y_2.b0(versionPair, tagPair, sourcePair, appPair, new va.l("b", combinedInfo));
        String guid;
        if (fraudDetectionData != null) {
            guid = fraudDetectionData.p;
        } else {
            guid = null;
        }
        String guidValue = guid == null ? "" : guid;
        // The guid travels beside the map instead of inside it.
        return new A6.h_2(guidValue, params);
    }

    // Derives a 256-bit AES key from the shared secret with SHA-256 rounds over the concatenated info.
    public SecretKeySpec deriveKey(SecretKeySpec sharedSecret, byte[] firstInfo, byte[] secondInfo, byte[] thirdInfo, byte[] fourthInfo, byte[] fifthInfo) throws x5.g_2 {
        // The five info arrays are combined by a4.f_2.A into the otherInfo fed to each round.
        byte[][] infoParts = new byte[5][];
        infoParts[0] = firstInfo;
        int round = 1;
        infoParts[1] = secondInfo;
        infoParts[2] = thirdInfo;
        infoParts[3] = fourthInfo;
        infoParts[4] = fifthInfo;
        byte[] otherInfo = a4.f_2.A(infoParts);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // `value` must be another instance whose own `value` is a Provider or null; the default
        // branch of the (int, byte) constructor nests Scope(0), whose null value selects the
        // default provider lookup.
        Provider provider = (Provider) ((Scope) this.value).value;
        MessageDigest digest;
        try {
            if (provider == null) {
                digest = MessageDigest.getInstance("SHA-256");
            } else {
                digest = MessageDigest.getInstance("SHA-256", provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new x5.g_2("Couldn't get message digest for KDF: " + e.getMessage(), e);
        }
        while (true) {
            // The bit length is computed in long and must round-trip through int, or the "Integer
            // overflow" error is thrown.
            long digestBits = digest.getDigestLength() * 8L;
            int digestSize = (int) digestBits;
            if (digestSize != digestBits) {
                throw new O5.c_2("Integer overflow");
            }
            // Runs ceil(256 / digestBits) rounds; for SHA-256, (256 + 255) / 256 = 1, so a single
            // round gives 32 bytes.
            if (round > (digestSize + 255) / digestSize) {
                break;
            }
            // Each round hashes the counter, the secret bytes and then otherInfo in that order,
            // and digest() resets the digest for the next round.
            digest.update(app.challenge.N0_2.y0(round));
            digest.update(sharedSecret.getEncoded());
            if (otherInfo != null) {
                digest.update(otherInfo);
            }
            try {
                stream.write(digest.digest());
                round++;
            } catch (IOException e) {
                throw new x5.g_2("Couldn't write derived key: " + e.getMessage(), e);
            }
        }
        byte[] derived = stream.toByteArray();
        // Exactly 32 bytes are used as they are; longer output is cut by a4.f_2.Y with bounds 0
        // and 32.
        if (derived.length == 32) {
            return new SecretKeySpec(derived, "AES");
        }
        return new SecretKeySpec(a4.f_2.Y(derived, 0, 32), "AES");
    }

    @Override
    public v_2 i(long playTimeNanos, v_2 initialValue, v_2 targetValue, v_2 initialVelocity) {
        // Requires the kind 4 constructor; i, k, l and o all forward unchanged to the Y9.b_2 held
        // in `value`.
        return ((Y9.b_2) value).i(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    // Pushes the piece onto the stack, merging smaller trees so the rope stays balanced.
    public void balance(Gb.e_2 piece) {
        // When g() is true the piece is pushed onto the stack in `value` (a Stack from kind 27),
        // merging as needed. Otherwise it must be a Gb.A_2, and its left then right child are
        // balanced, so pieces reach the stack in sequence order.
        if (piece.g()) {
            int size = piece.size();
            int[] minLengths = Gb.A_2.w;
            // A miss returns -(insertion point) - 1, and the two steps turn it into insertion
            // point - 1, the last entry below the size; a result of -5 gives depth 3.
            int depth = Arrays.binarySearch(minLengths, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            // The next entry up is the threshold the stack top is compared against; `depth + 1`
            // must stay inside the table.
            int nextLength = minLengths[depth + 1];
            Stack stack = (Stack) this.value;
            // If the top is at least that long, the piece is pushed as is; otherwise shorter
            // pieces are merged first.
            if (!stack.isEmpty() && ((Gb.e_2) stack.peek()).size() < nextLength) {
                int currentLength = minLengths[depth];
                Gb.e_2 accumulated = (Gb.e_2) stack.pop();
                // Pieces shorter than the current threshold are popped, each placed to the left of
                // what has been gathered so far, because earlier pieces sit lower in the stack.
                while (!stack.isEmpty() && ((Gb.e_2) stack.peek()).size() < currentLength) {
                    Gb.e_2 popped = (Gb.e_2) stack.pop();
                    accumulated = new Gb.A_2(popped, accumulated);
                }
                // The new piece always ends up rightmost, which keeps the byte order intact.
                Gb.A_2 combined = new Gb.A_2(accumulated, piece);
                while (!stack.isEmpty()) {
                    int[] lengths = Gb.A_2.w;
                    // The depth is recomputed from the combined length q, and stack tops shorter
                    // than the next threshold keep being absorbed on the left.
                    int combinedDepth = Arrays.binarySearch(lengths, combined.q);
                    if (combinedDepth < 0) {
                        combinedDepth++;
                        combinedDepth = -combinedDepth - 1;
                    }
                    combinedDepth++;
                    int limit = lengths[combinedDepth];
                    if (((Gb.e_2) stack.peek()).size() >= limit) {
                        break;
                    }
                    Gb.e_2 popped = (Gb.e_2) stack.pop();
                    combined = new Gb.A_2(popped, combined);
                }
                stack.push(combined);
                return;
            }
            stack.push(piece);
            return;
        }
        // Any other piece type is rejected; the message buffer is sized to the type name plus 49
        // characters.
        if (!(piece instanceof Gb.A_2)) {
            String typeName = String.valueOf(piece.getClass());
            int capacity = typeName.length() + 49;
            String message = O0.A_2.A(new StringBuilder(capacity), "Has a new type of ByteString been created? Found ", typeName);
            throw new IllegalArgumentException(message);
        }
        Gb.A_2 rope = (Gb.A_2) piece;
        balance(rope.r);
        balance(rope.s);
    }

    @Override
    public v_2 k(v_2 initialValue, v_2 targetValue, v_2 initialVelocity) {
        return ((Y9.b_2) value).k(initialValue, targetValue, initialVelocity);
    }

    @Override
    public v_2 l(long playTimeNanos, v_2 initialValue, v_2 targetValue, v_2 initialVelocity) {
        return ((Y9.b_2) value).l(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    public G_2 get(int index) {
        // Kind 1 indexes the per-dimension spring array, kind 2 returns the single spring whatever
        // the index, and any other kind returns `value` as is.
        switch (kind) {
            case 1:
                return ((H_2[]) value)[index];
            case 2:
                return (H_2) value;
            default:
                return (G_2) value;
        }
    }

    @Override
    public long o(v_2 initialValue, v_2 targetValue, v_2 initialVelocity) {
        return ((Y9.b_2) value).o(initialValue, targetValue, initialVelocity);
    }

    // Accepts the header only if every critical parameter is "b64" or one of the deferred names.
    public boolean isCriticalHeaderAccepted(x5.c_2 header) {
        Set critical = header.s;
        // A header with no critical set is accepted, and so is an empty set, since the loop then
        // has nothing to reject.
        if (critical == null) {
            return true;
        }
        for (String name : (Set<String>) critical) {
            // Each name must be "b64" or appear in the set held in `value`. The kind 6 constructor
            // stores an empty set, so with it only "b64" passes, and the first name that fails
            // rejects the whole header.
            if (Collections.singleton("b64").contains(name) || DesugarCollections.unmodifiableSet((Set) value).contains(name)) {
                continue;
            }
            return false;
        }
        return true;
    }

    public void deleteLastCharacter() {
        // Requires the kind 9 constructor, which stores the text field.
        StripeEditText target = (StripeEditText) this.value;
        Editable text = target.getText();
        String current;
        // A null Editable is treated as empty text.
        if (text == null || (current = text.toString()) == null) {
            current = "";
        }
        // Removes the last character only when more than one is present: "42" becomes "4", while
        // "4" is left unchanged.
        if (current.length() > 1) {
            String trimmed = current.substring(0, current.length() - 1);
            target.setText(trimmed);
        }
        // Focus and the cursor move to the end even when nothing was removed.
        target.requestFocus();
        target.setSelection(target.length());
    }

    @Override
    public A6.f_2 q(JSONObject object) {
        // All of "guid", "muid" and "sid" must be present, and any missing one makes the result
        // null.
        String guid = Uc.g_2.S("guid", object);
        if (guid != null) {
            String muid = Uc.g_2.S("muid", object);
            if (muid != null) {
                String sid = Uc.g_2.S("sid", object);
                if (sid != null) {
                    // The fourth argument is read from `value` and narrowed to a long through
                    // Number.
                    return new A6.f_2(guid, muid, sid, ((Number) ((O0_2) value).K()).longValue());
                }
            }
        }
        return null;
    }

    public ArrayList transformSpecsToElements(D7.D_2 formArguments, List specs, List placeholderOverrideList, p8.e1_2 sepaMode) {
        // Requires `value` to hold the D7.M_2 configuration.
        D7.M_2 config = (D7.M_2) this.value;
        String merchantName = config.g;
        LinkedHashMap initialValues = config.c;
        p8.g0_2 configuration = config.i;
        boolean placeholderDefaults = config.j;
        // Starts with the four fields that may need placeholders; each one is removed once a spec
        // for it is seen.
        ArrayList missingFields = e5.b_2.T(new E1_2[]{E1_2.Name, E1_2.Email, E1_2.Phone, E1_2.BillingAddress});
        ArrayList filteredSpecs = new ArrayList<>();
        for (app.challenge.U0_2 spec : (List<app.challenge.U0_2>) specs) {
            // Presence is recorded before the Never filter below, so a name spec that gets dropped
            // still counts as present and no placeholder is added for it.
            boolean isName = spec instanceof w1_2;
            if (isName) {
                missingFields.remove(E1_2.Name);
            } else if (spec instanceof app.challenge.K0_2) {
                missingFields.remove(E1_2.Email);
            } else if (spec instanceof A1_2) {
                missingFields.remove(E1_2.Phone);
            } else if (spec instanceof g9.d_2) {
                missingFields.remove(E1_2.BillingAddress);
            } else if (spec instanceof P1_2) {
                missingFields.remove(E1_2.SepaMandate);
            } else if (spec instanceof F1_2) {
                E1_2 field = ((F1_2) spec).q;
                // Fields are mapped through v8.e_2's ordinal table: case 1 removes BillingAddress,
                // and every other field removes itself.
                switch (v8.e_2.$SwitchMap$g9$E1_2[field.ordinal()]) {
                    case 1:
                        {
                            missingFields.remove(E1_2.BillingAddress);
                            break;
                        }
                    default:
                        {
                            missingFields.remove(field);
                            break;
                        }
                }
            }
            if (isName) {
                w1_2 nameSpec = (w1_2) spec;
                // A Never setting drops the spec; name, email and phone are each checked against
                // their own setting.
                if (configuration.p == p8.f0_2.Never) {
                    spec = null;
                }
            } else if (spec instanceof app.challenge.K0_2) {
                app.challenge.K0_2 emailSpec = (app.challenge.K0_2) spec;
                if (configuration.r == p8.f0_2.Never) {
                    spec = null;
                }
            } else if (spec instanceof A1_2) {
                A1_2 phoneSpec = (A1_2) spec;
                if (configuration.q == p8.f0_2.Never) {
                    spec = null;
                }
            } else if (spec instanceof g9.d_2) {
                g9.d_2 addressSpec = (g9.d_2) spec;
                if (configuration.s == p8.e0_2.Never) {
                    spec = null;
                }
            } else if (spec instanceof F1_2) {
                // A placeholder spec is replaced by whatever ea.d_2.M builds from its field, and a
                // null result drops it.
                spec = ea.d_2.M(((F1_2) spec).q, placeholderOverrideList, placeholderDefaults, configuration, sepaMode);
            } else if (spec instanceof P1_2) {
                P1_2 mandateSpec = (P1_2) spec;
                // SEPA mandate and terms specs are both dropped when sepaMode is NEVER.
                if (sepaMode == p8.e1_2.NEVER) {
                    spec = null;
                }
            } else if (spec instanceof g9.t_2) {
                g9.t_2 termsSpec = (g9.t_2) spec;
                if (sepaMode == p8.e1_2.NEVER) {
                    spec = null;
                }
            }
            if (spec != null) {
                filteredSpecs.add(spec);
            }
        }
        ArrayList placeholderSpecs = new ArrayList<>();
        // Each field still missing gets a placeholder from the same ea.d_2.M call, and null
        // results are skipped.
        for (E1_2 missingField : (ArrayList<E1_2>) missingFields) {
            app.challenge.U0_2 spec = ea.d_2.M(missingField, placeholderOverrideList, placeholderDefaults, configuration, sepaMode);
            if (spec != null) {
                placeholderSpecs.add(spec);
            }
        }
        // Kept and placeholder specs are joined and then sorted with a C6.h_2 comparator over the
        // m0.d_2 ordering, so placeholders land by sort order rather than at the end.
        ArrayList allSpecs = wa.o_2.J0(filteredSpecs, placeholderSpecs);
        m0.d_2 ordering = new m0.d_2(26, (byte) 0);
        Iterable sortedSpecs = wa.o_2.U0(allSpecs, new C6.h_2(3, ordering));
        ArrayList elements = new ArrayList<>();
        // Each sorted spec maps to a list of elements, and the lists are appended in sorted order.
        for (app.challenge.U0_2 spec : (Iterable<app.challenge.U0_2>) sortedSpecs) {
            List specElements;
            if (spec instanceof h2_2) {
                h2_2 textSpec = (h2_2) spec;
                o9.l0_2 identifier = textSpec.p;
                int stringRes = textSpec.q;
                specElements = e5.b_2.Q(new e2_2(stringRes, identifier));
            } else if (spec instanceof g9.l) {
                g9.l detailsSpec = (g9.l) spec;
                z4_2 details = formArguments.p;
                String detailsText = details != null ? fa.b_2.u(details) : null;
                o9.l0_2 identifier = detailsSpec.p;
                specElements = e5.b_2.Q(new g9.i(identifier, detailsText));
            } else if (spec instanceof g9.h_2) {
                o9.l0_2 identifier = ((g9.h_2) spec).p;
                specElements = e5.b_2.Q(new g9.e_2(identifier));
            } else if (spec instanceof app.challenge.M0_2) {
                specElements = e5.b_2.Q(new app.challenge.L0_2());
            } else if (spec instanceof s1_2) {
                specElements = e5.b_2.Q(((s1_2) spec).c(merchantName));
            } else if (spec instanceof g9.t_2) {
                g9.t_2 termsSpec = (g9.t_2) spec;
                o9.l0_2 identifier = termsSpec.p;
                specElements = e5.b_2.Q(new g9.q_2(identifier, merchantName));
            } else {
                // wa.t_2.p serves both as the empty format-argument list and as the result for
                // F1_2 specs.
                boolean isFieldPair = spec instanceof g9.x_2;
                wa.t_2 emptyList = wa.t_2.p;
                if (isFieldPair) {
                    g9.x_2 pairSpec = (g9.x_2) spec;
                    o9.l0_2 firstIdentifier = pairSpec.p;
                    F6.t_2 firstConfig = new F6.t_2(4);
                    // Initial values are looked up by identifier in config.c, and an absent key
                    // yields null.
                    String firstValue = (String) initialValues.get(firstIdentifier);
                    f1_2 firstController = new f1_2(firstConfig, firstValue, null, 4);
                    o9.c1_2 firstElement = new o9.c1_2(firstIdentifier, firstController);
                    o9.l0_2 secondIdentifier = pairSpec.q;
                    F6.t_2 secondConfig = new F6.t_2(3);
                    String secondValue = (String) initialValues.get(secondIdentifier);
                    f1_2 secondController = new f1_2(secondConfig, secondValue, null, 4);
                    List rowFields = e5.b_2.R(new o9.c1_2[]{firstElement, new o9.c1_2(secondIdentifier, secondController)});
                    // Two fields share one row under a label built from a string resource; their
                    // configs differ only in the argument 4 versus 3.
                    specElements = e5.b_2.Q(o9.M_2.b(da.d_2.I(2131952144, new Object[0], emptyList), rowFields));
                } else if (spec instanceof app.challenge.A_2) {
                    app.challenge.A_2 checkboxSpec = (app.challenge.A_2) spec;
                    o9.l0_2 identifier = checkboxSpec.p;
                    Object[] formatArgs = {merchantName};
                    d1.w_2 label = new d1.w_2(formatArgs);
                    // Boolean.parseBoolean returns false for null, so the box starts unchecked
                    // unless the stored value is "true", in any letter case.
                    boolean checked = Boolean.parseBoolean((String) initialValues.get(identifier));
                    o9.E_2 controller = new o9.E_2(label, checked);
                    specElements = e5.b_2.Q(new o9.F_2(identifier, controller));
                } else if (spec instanceof app.challenge.J_2) {
                    o9.l0_2 identifier = ((app.challenge.J_2) spec).p;
                    List options = app.challenge.K_2.a;
                    String initialValue = (String) initialValues.get(identifier);
                    specElements = e5.b_2.Q(new app.challenge.G_2(identifier, options, initialValue));
                } else if (spec instanceof x1_2) {
                    // The element always uses the fixed identifier "otp", whatever the spec holds.
                    x1_2 otpSpec = x1_2.INSTANCE;
                    o9.l0_2 otpIdentifier = o9.k0_2.a("otp");
                    o9.o0_2 otpConfig = new o9.o0_2();
                    specElements = e5.b_2.Q(new o9.r0_2(otpIdentifier, otpConfig));
                } else if (spec instanceof w1_2) {
                    specElements = e5.b_2.Q(((w1_2) spec).r.c(initialValues));
                } else if (spec instanceof app.challenge.K0_2) {
                    specElements = e5.b_2.Q(((app.challenge.K0_2) spec).c(initialValues));
                } else if (spec instanceof A1_2) {
                    specElements = e5.b_2.Q(((A1_2) spec).c(initialValues));
                } else if (spec instanceof d2_2) {
                    specElements = e5.b_2.Q(((d2_2) spec).c(initialValues));
                } else if (spec instanceof g9.p_2) {
                    o9.l0_2 identifier = ((g9.p_2) spec).p;
                    g9.m_2 textConfig = new g9.m_2();
                    String initialValue = (String) initialValues.get(identifier);
                    f1_2 controller = new f1_2(textConfig, initialValue, null, 4);
                    specElements = e5.b_2.Q(o9.M_2.c(new o9.c1_2(identifier, controller), null));
                } else if (spec instanceof g9.e1_2) {
                    o9.l0_2 identifier = ((g9.e1_2) spec).p;
                    g9.a1_2 textConfig = new g9.a1_2();
                    String initialValue = (String) initialValues.get(identifier);
                    f1_2 controller = new f1_2(textConfig, initialValue, null, 4);
                    specElements = e5.b_2.Q(o9.M_2.c(new g9.b1_2(identifier, controller), null));
                } else if (spec instanceof j1_2) {
                    o9.l0_2 identifier = ((j1_2) spec).p;
                    specElements = e5.b_2.Q(new e2_2(2131952256, identifier));
                } else if (spec instanceof app.challenge.H0_2) {
                    app.challenge.H0_2 dropdownSpec = (app.challenge.H0_2) spec;
                    o9.l0_2 identifier = dropdownSpec.p;
                    G6.b_2 label = da.d_2.I(dropdownSpec.q.p, new Object[0], emptyList);
                    List items = dropdownSpec.r;
                    a4.i dropdownConfig = new a4.i(label, items);
                    String initialValue = (String) initialValues.get(identifier);
                    o9.U_2 controller = new o9.U_2(dropdownConfig, initialValue);
                    specElements = e5.b_2.Q(o9.M_2.c(new a2_2(identifier, controller), null));
                } else if (spec instanceof g9.m0_2) {
                    g9.m0_2 countrySpec = (g9.m0_2) spec;
                    o9.l0_2 identifier = countrySpec.p;
                    Set countries = countrySpec.q;
                    r.f1_2 countryConfig = new r.f1_2(countries, null, null, 62);
                    String initialValue = (String) initialValues.get(identifier);
                    o9.U_2 controller = new o9.U_2(countryConfig, initialValue);
                    specElements = e5.b_2.Q(o9.M_2.c(new o9.J_2(identifier, controller), null));
                } else if (spec instanceof g9.d_2) {
                    // Address specs build their own element list from the initial values plus
                    // config.e and config.o.
                    specElements = ((g9.d_2) spec).c(initialValues, config.e, config.o);
                } else if (spec instanceof P1_2) {
                    P1_2 mandateSpec = (P1_2) spec;
                    specElements = e5.b_2.Q(mandateSpec.r.c(merchantName));
                } else if (spec instanceof F1_2) {
                    // Any F1_2 that survives filtering produces no elements.
                    specElements = emptyList;
                } else if (spec instanceof g9.j0_2) {
                    g9.j0_2 mandateTextSpec = (g9.j0_2) spec;
                    specElements = e5.b_2.Q(mandateTextSpec.r.c(merchantName, merchantName));
                } else {
                    // Any spec type not handled above throws F5.t_2.
                    if (!(spec instanceof m1_2)) {
                        throw new F5.t_2(0);
                    }
                    m1_2 textSpec = (m1_2) spec;
                    specElements = e5.b_2.Q(textSpec.r.c(merchantName, merchantName));
                }
            }
            wa.o_2.m0(elements, specElements);
        }
        return elements;
    }

    /**
     * Generic form: stores the kind and value exactly as given.
     */
    public Scope(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public Scope(StripeEditText backUpTarget) {
        // Kind 9 holds the text field that deleteLastCharacter edits.
        kind = 9;
        this.value = backUpTarget;
    }

    public Scope(Context context) throws PackageManager.NameNotFoundException {
        kind = 7;
        // Kind 7 builds the A6.i source from the context; the constructor declares
        // PackageManager.NameNotFoundException.
        A6.i source = new A6.i(context);
        value = source;
    }

    public Scope(Application appContext) {
        // Kind 16 holds the application context.
        kind = 16;
        this.value = appContext;
    }

    // Builds the arcs of each segment between consecutive time points.
    public Scope(int[] arcModes, float[] timePoints, float[][] values) {
        kind = 0;
        // Needs `values` to have segmentCount + 1 rows and `arcModes` at least segmentCount
        // entries, since segment i reads rows i and i + 1.
        int segmentCount = timePoints.length - 1;
        w_2[][] arcs = new w_2[segmentCount][];
        // previousMode carries over between segments, so case 3 alternates relative to the last
        // mode it or cases 1 and 2 set.
        int previousMode = 1;
        int mode = 1;
        for (int i = 0; i < segmentCount; i++) {
            // Modes [3, 3, 1, 3] yield 2, 1, 1, 2. Case 0 gives 3 without changing previousMode,
            // and an unknown mode keeps the last mode chosen.
            switch (arcModes[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    previousMode = 1;
                    mode = previousMode;
                    break;
                case 2:
                    previousMode = 2;
                    mode = previousMode;
                    break;
                case 3:
                    // alternates with the mode used before
                    previousMode = previousMode != 1 ? 1 : 2;
                    mode = previousMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            float[] from = values[i];
            int next = i + 1;
            float[] to = values[next];
            float startTime = timePoints[i];
            float endTime = timePoints[next];
            // One arc covers two coordinates, so four values per row give two arcs for the
            // segment.
            int pairCount = from.length % 2 + from.length / 2;
            w_2[] segmentArcs = new w_2[pairCount];
            for (int pair = 0; pair < pairCount; pair++) {
                int offset = pair * 2;
                segmentArcs[pair] = new w_2(mode, startTime, endTime, from[offset], from[offset + 1], to[offset], to[offset + 1]);
            }
            arcs[i] = segmentArcs;
        }
        // The result is indexed first by segment and then by coordinate pair.
        value = arcs;
    }

    public Scope(int flag) {
        // Kind 23 holds null; the (int, byte) constructor nests this form in its default branch.
        kind = 23;
        value = null;
    }

    public Scope(int kind, byte marker) {
        this.kind = kind;
        // Each listed kind starts with its own empty container.
        switch (kind) {
            case 6:
                value = Collections.EMPTY_SET;
                return;
            case 11:
                value = new Tb.d_2();
                return;
            case 22:
                value = new CopyOnWriteArrayList<>();
                return;
            case 27:
                value = new Stack<>();
                return;
            case 29:
                {
                    value = new HashMap<>();
                    SystemClock.elapsedRealtime();
                    return;
                }
            default:
                // Any other kind nests a kind 23 instance with a null value, which is the shape
                // deriveKey reads its provider from.
                value = new Scope(0);
                return;
        }
    }

    public Scope(float dampingRatio, float stiffness, v_2 visibilityThreshold) {
        // Kind 4 wraps a spring spec in Y9.b_2, which the i, k, l and o methods forward to.
        kind = 4;
        int[] table = W0_2.a;
        // A non-null threshold builds one spring per dimension (kind 1); null builds a single
        // spring (kind 2).
        Scope specs = visibilityThreshold != null ? new Scope(visibilityThreshold, dampingRatio, stiffness) : new Scope(dampingRatio, stiffness);
        value = new Y9.b_2(specs);
    }

    public Scope(v_2 visibilityThreshold, float dampingRatio, float stiffness) {
        kind = 1;
        // The dimension count comes from b(), and spring i takes its threshold from a(i).
        int size = visibilityThreshold.b();
        H_2[] springs = new H_2[size];
        for (int i = 0; i < size; i++) {
            springs[i] = new H_2(dampingRatio, stiffness, visibilityThreshold.a(i));
        }
        value = springs;
    }

    public Scope(float dampingRatio, float stiffness) {
        kind = 2;
        // Without a threshold vector, the single spring uses a fixed threshold of 0.01.
        value = new H_2(dampingRatio, stiffness, 0.01F);
    }
}
