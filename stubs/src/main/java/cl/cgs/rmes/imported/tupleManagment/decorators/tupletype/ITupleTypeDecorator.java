// Stand-in for the host: the screen text of an event type.
package cl.cgs.rmes.imported.tupleManagment.decorators.tupletype;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

/**
 * Texto en pantalla de un tipo de evento.
 */
public interface ITupleTypeDecorator {

    String getScreenString(TupleType tt);
}
