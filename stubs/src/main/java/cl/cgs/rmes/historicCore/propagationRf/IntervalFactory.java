// Stand-in for the host: makes periods.
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Date;

/**
 * Crea periodos.
 */
public class IntervalFactory {

    public static IInterval create(Date from, Date to) {
        return new Interval(from, to);
    }
}
