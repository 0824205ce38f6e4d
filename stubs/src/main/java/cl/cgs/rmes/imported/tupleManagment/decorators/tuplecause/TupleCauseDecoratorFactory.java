// Stand-in for the host: gives the corrective cause decorator.
package cl.cgs.rmes.imported.tupleManagment.decorators.tuplecause;

import cl.cgs.rmes.imported.tupleManagment.TupleTypeCause;
import cl.cgs.rmes.resources.Utilities;

/**
 * Entrega el decorador de causas: el texto traducido del nombre de la causa.
 */
public class TupleCauseDecoratorFactory {

    public static ITupleCauseDecorator getDecorator() {
        return new ITupleCauseDecorator() {
            @Override
            public String getCauseName(TupleTypeCause cause) {
                return Utilities.getString(cause.name());
            }
        };
    }
}
