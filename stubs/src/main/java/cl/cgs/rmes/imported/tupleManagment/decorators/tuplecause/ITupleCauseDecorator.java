// Stand-in for the host: the screen text of a corrective cause.
package cl.cgs.rmes.imported.tupleManagment.decorators.tuplecause;

import cl.cgs.rmes.imported.tupleManagment.TupleTypeCause;

/**
 * Texto en pantalla de una causa correctiva.
 */
public interface ITupleCauseDecorator {

    String getCauseName(TupleTypeCause cause);
}
