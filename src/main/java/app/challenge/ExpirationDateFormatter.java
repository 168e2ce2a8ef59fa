/*
 * Builds an accessibility description from a typed expiry string. It splits the digits into a
 * month of one or two digits and a year made of the digits that follow. It then gets the full
 * month name in the first locale from k.n_2.a(), or in the default locale. Based on what is
 * present, it chooses a resource for empty input, month only, a one-digit year or a full date.
 * Input that is not numeric, or whose month pattern cannot be parsed, is returned as plain text
 * through da.d_2.w.
 */
package app.challenge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExpirationDateFormatter extends FunctionReferenceImpl implements Function1 {
    /**
     * A shared function-reference instance of arity 1 for formatExpirationDateForAccessibility, so
     * callers do not create new ones.
     */
    public static final ExpirationDateFormatter formatter = new ExpirationDateFormatter(1, N0_2.class, "formatExpirationDateForAccessibility",
            "formatExpirationDateForAccessibility(Ljava/lang/String;)Lcom/stripe/android/core/strings/ResolvableString;",
            1);

    @Override
    public final Object invoke(Object arg) {
        String input = (String) arg;
        Intrinsics.checkNotNullParameter(input, "p0");
        int length = input.length();
        EmptyList emptyList = EmptyList.INSTANCE;
        if (length == 0) {
            return da.d_2.I(2131952210, new Object[0], emptyList);
        }
        // Anything toIntOrNull rejects, such as text with a slash or digits beyond int range, is
        // returned unchanged.
        if (StringsKt.toIntOrNull(input) == null) {
            return da.d_2.w(input);
        }
        // Set when the first digit is neither 0 nor 1 and m0 returns false, since a two-digit
        // month cannot begin with such a digit.
        int firstDigitOnlyMonth = !kc.l.m0(input) && input.charAt(0) != '0' && input.charAt(0) != '1' ? 1 : 0;
        // Set when the first two characters parse to more than 12, and only checked for input
        // longer than one character.
        int twoDigitsTooLarge = input.length() > 1 && Integer.parseInt(kc.l.J0(input, 2)) > 12 ? 1 : 0;
        // the month takes one digit when two digits cannot form a valid month, otherwise two
        int monthLength = ((firstDigitOnlyMonth == 0 && twoDigitsTooLarge == 0 ? 0 : 1) ^ 1) + 1;
        Integer month = StringsKt.toIntOrNull(kc.l.J0(input, monthLength));
        // The year runs from index monthLength up to g0(input), and substring uses q + 1 because
        // its end index is exclusive; an empty range gives empty text, which parses to a null
        // year.
        Ra.g_2 yearRange = new Ra.g_2(monthLength, kc.l.g0(input), 1);
        String yearText;
        if (yearRange.isEmpty()) {
            yearText = "";
        } else {
            yearText = input.substring(monthLength, yearRange.q + 1);
            Intrinsics.checkNotNullExpressionValue(yearText, "substring(...)");
        }
        Integer year = StringsKt.toIntOrNull(yearText);
        try {
            if (month != null) {
                // When the locale list has no first locale, the JVM default locale is used.
                Locale locale = k.n_2.a().a.get(0);
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                // Parses the month number with pattern MM and formats it as MMMM to get the full
                // localized name, so month 3 in an English locale gives "March".
                Date parse = new SimpleDateFormat("MM", locale).parse(String.valueOf(month));
                String monthName = parse != null ? new SimpleDateFormat("MMMM", locale).format(parse) : null;
                if (year == null) {
                    return da.d_2.I(2131952212, new Object[]{monthName}, emptyList);
                }
                Ra.e_2 singleDigitYears = new Ra.g_2(0, 9, 1);
                int yearValue = year;
                // A year value from 0 to 9 covers both one typed digit and an input like "05", and
                // only the month name is passed in that case.
                if (yearValue >= 0 && yearValue <= singleDigitYears.q) {
                    return da.d_2.I(2131952213, new Object[]{monthName}, emptyList);
                }
                // Any other year is taken as two digits and offset by 2000, so year 27 gives 2027.
                return da.d_2.I(2131952209, new Object[]{monthName, year.intValue() + 2000}, emptyList);
            }
            return da.d_2.w(input);
        } catch (ParseException e) {
            return da.d_2.w(input);
        }
    }

    public ExpirationDateFormatter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
