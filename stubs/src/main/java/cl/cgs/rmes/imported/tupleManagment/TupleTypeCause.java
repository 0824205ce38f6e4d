// Stand-in for the host: the causes of corrective maintenance.
package cl.cgs.rmes.imported.tupleManagment;

/**
 * Causas de mantención correctiva, cada una con su tipo de evento.
 */
public enum TupleTypeCause {
    MCM, MCE, MCI, MCCTRL, MCL, MCH, MCV, MCR;

    public TupleType getTupleType() {
        return TupleType.valueOf(name());
    }
}
