/*
 * Turns a count of seconds into a phrase from string resources, using the largest whole unit that
 * is at least one. The Context for those resources is fetched from Koin on every call. Two
 * instance methods choose among hours, minutes and seconds; the elapsed-time method goes up to
 * years. The static formatMinutes instead renders a fractional number of minutes. Koin must be
 * started with a Context definition before any instance method runs, or the lookup throws.
 */
package app.util;

import android.content.Context;

import hu.mibebex.spektrumkviz.R;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class TimeFormatter implements KoinComponent {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    public final String formatMyRemainingTime(int timeInSeconds) {
        Context context = (Context) getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Integer division truncates: 3599 s gives 59 minutes and 0 hours, so the minutes string
        // is used with 59.
        int timeInMinutes = timeInSeconds / 60;
        int timeInHours = timeInMinutes / 60;
        // Negative input makes every unit non-positive, so it falls through to the seconds string
        // with the negative value.
        if (timeInHours > 0) {
            String string = context.getString(R.string.my_remaining_time_in_hours, new Object[]{Integer.valueOf(timeInHours)});
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ing_time_in_hours, hours)");
            return string;
        } else if (timeInMinutes > 0) {
            String string2 = context.getString(R.string.my_remaining_time_in_minutes, new Object[]{Integer.valueOf(timeInMinutes)});
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…time_in_minutes, minutes)");
            return string2;
        } else {
            String string3 = context.getString(R.string.my_remaining_time_in_seconds, new Object[]{Integer.valueOf(timeInSeconds)});
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…time_in_seconds, seconds)");
            return string3;
        }
    }

    /**
     * Same cascade as formatMyRemainingTime, differing only in which string resources are used.
     */
    public final String formatRemainingTime(int timeInSeconds) {
        Context context = (Context) getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        int timeInMinutes = timeInSeconds / 60;
        int timeInHours = timeInMinutes / 60;
        if (timeInHours > 0) {
            String string = context.getString(R.string.remaining_time_in_hours, new Object[]{Integer.valueOf(timeInHours)});
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ing_time_in_hours, hours)");
            return string;
        } else if (timeInMinutes > 0) {
            String string2 = context.getString(R.string.remaining_time_in_minutes, new Object[]{Integer.valueOf(timeInMinutes)});
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…time_in_minutes, minutes)");
            return string2;
        } else {
            String string3 = context.getString(R.string.remaining_time_in_seconds, new Object[]{Integer.valueOf(timeInSeconds)});
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…time_in_seconds, seconds)");
            return string3;
        }
    }

    public final String formatElapsedTime(int timeInSeconds) {
        Context context = (Context) getKoin().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        int timeInMinutes = timeInSeconds / 60;
        int timeInHours = timeInMinutes / 60;
        // Units are fixed multiples, not calendar lengths: a month is 4 weeks (28 days) and a year
        // is 12 such months (336 days).
        int timeInDays = timeInHours / 24;
        int timeInWeeks = timeInDays / 7;
        int timeInMonths = timeInWeeks / 4;
        int timeInYears = timeInMonths / 12;
        // Example: 2592000 s is 30 days, which is 4 weeks and 1 month, so the months string is
        // returned with 1.
        if (timeInYears > 0) {
            String string = context.getString(R.string.elapsed_time_in_years, new Object[]{Integer.valueOf(timeInYears)});
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…sed_time_in_years, years)");
            return string;
        } else if (timeInMonths > 0) {
            String string2 = context.getString(R.string.elapsed_time_in_months, new Object[]{Integer.valueOf(timeInMonths)});
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…d_time_in_months, months)");
            return string2;
        } else if (timeInWeeks > 0) {
            String string3 = context.getString(R.string.elapsed_time_in_weeks, new Object[]{Integer.valueOf(timeInWeeks)});
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…sed_time_in_weeks, weeks)");
            return string3;
        } else if (timeInDays > 0) {
            String string4 = context.getString(R.string.elapsed_time_in_days, new Object[]{Integer.valueOf(timeInDays)});
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.stri…apsed_time_in_days, days)");
            return string4;
        } else if (timeInHours > 0) {
            String string5 = context.getString(R.string.elapsed_time_in_hours, new Object[]{Integer.valueOf(timeInHours)});
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.stri…sed_time_in_hours, hours)");
            return string5;
        } else if (timeInMinutes > 0) {
            String string6 = context.getString(R.string.elapsed_time_in_minutes, new Object[]{Integer.valueOf(timeInMinutes)});
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.stri…time_in_minutes, minutes)");
            return string6;
        } else {
            String string7 = context.getString(R.string.elapsed_time_in_seconds, new Object[]{Integer.valueOf(timeInSeconds)});
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.stri…time_in_seconds, seconds)");
            return string7;
        }
    }

    /**
     * Static, so it works without Koin; a null input returns "0".
     */
    public static final String formatMinutes(Double totalTimeInSeconds) {
        if (totalTimeInSeconds != null) {
            double it = totalTimeInSeconds.doubleValue();
            // The US locale fixes the decimal point and comma grouping whatever the device
            // language.
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(2);
            // Example: 90.0 gives "1.5", 100.0 gives "1.67" and 120000.0 gives "2,000".
            String format2 = format.format(it / 60);
            Intrinsics.checkNotNullExpressionValue(format2, "format.format(it / 60)");
            return format2;
        }
        return "0";
    }

    @Override
    public final Koin getKoin() {
        // Obtains Koin through the interface's default implementation, which is the globally
        // started instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
