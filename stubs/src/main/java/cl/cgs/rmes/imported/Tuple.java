// Stand-in for the host: one event of a subsystem.
package cl.cgs.rmes.imported;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

/**
 * Evento: inicio, término, tipo, impacto en porcentaje y si detuvo el sistema.
 */
public class Tuple {

    private final Date from;

    private final Date to;

    private final TupleType tupleType;

    private final double impact;

    private final boolean systemDetention;

    public Tuple(Date from, Date to, TupleType tupleType, double impact, boolean systemDetention) {
        this.from = from;
        this.to = to;
        this.tupleType = tupleType;
        this.impact = impact;
        this.systemDetention = systemDetention;
    }

    public Date getFromAsDate() {
        return from;
    }

    /**
     * @return la duración en milisegundos
     */
    public long getDuration() {
        return to.getTime() - from.getTime();
    }

    public TupleType getTupleType() {
        return tupleType;
    }

    public boolean getSystemDetention() {
        return systemDetention;
    }

    public double getImpact() {
        return impact;
    }
}
