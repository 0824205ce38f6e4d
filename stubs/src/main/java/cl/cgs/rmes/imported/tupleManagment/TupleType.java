// Stand-in for the host: the types of event.
package cl.cgs.rmes.imported.tupleManagment;

/**
 * Tipo de evento.
 */
public enum TupleType {
    MP, MCM, MCE, MCI, MCCTRL, MCL, MCH, MCV, MCR, DO, DONP, DCE, DDL, D;

    /**
     * @return el identificador con que <code>FailureType.get</code> encuentra el tipo de falla
     */
    public String getIdMesData() {
        return name();
    }

    public boolean isMp() {
        return this == MP;
    }

    public boolean isMce() {
        return this == MCE;
    }

    public boolean isMci() {
        return this == MCI;
    }

    public boolean isMcm() {
        return this == MCM;
    }

    public boolean isDo() {
        return this == DO;
    }

    public boolean isDonp() {
        return this == DONP;
    }

    public boolean isDCE() {
        return this == DCE;
    }

    public boolean isDDL() {
        return this == DDL;
    }
}
