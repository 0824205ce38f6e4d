// Stand-in for the host: the calendar cannot give a valid period.
package cl.cgs.rmes.ide.common.calendar.exception;

/**
 * El calendario no tiene un periodo válido.
 */
public class CalendarException extends Exception {

    public CalendarException(String message) {
        super(message);
    }
}
