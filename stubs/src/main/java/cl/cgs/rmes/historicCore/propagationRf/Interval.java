// Stand-in for the host: a period of time.
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Date;

/**
 * Periodo entre dos fechas.
 */
public class Interval implements IInterval {

    private final Date from;

    private final Date to;

    public Interval(Date from, Date to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public Date getFromAsDate() {
        return from;
    }

    @Override
    public Date getToAsDate() {
        return to;
    }
}
