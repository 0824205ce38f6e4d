// Stand-in for the host: converts durations.
package cl.cgs.rmes.utilities;

import java.util.Date;

/**
 * Conversión de duraciones.
 */
public class DurationUtil {

    public static double getMillsToHours(long millis) {
        return millis / 3600000.0;
    }

    /**
     * @return el tiempo entre las fechas como "HH:mm:ss"
     */
    public static String getMillisToHoursMinutesSeconds(Date from, Date to) {
        long seconds = (to.getTime() - from.getTime()) / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
