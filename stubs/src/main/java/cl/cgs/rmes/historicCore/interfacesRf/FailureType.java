// Stand-in for the host: the failure types that the metric counts.
package cl.cgs.rmes.historicCore.interfacesRf;

/**
 * Tipo de falla.
 */
public enum FailureType {
    MCM, MCE, MCI, MCCTRL, MCL, MCH, MCV, MCR, DO, DONP, MP, DCE;

    /**
     * @param id identificador de <code>TupleType.getIdMesData()</code>
     */
    public static FailureType get(String id) {
        return valueOf(id);
    }
}
