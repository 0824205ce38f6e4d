// Stand-in for the host: gives the event type decorator.
package cl.cgs.rmes.imported.tupleManagment.decorators.tupletype;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.resources.Utilities;

/**
 * Entrega el decorador de tipos de evento: el texto traducido del nombre del tipo.
 */
public class TupleTypeDecoratorFactory {

    public static ITupleTypeDecorator getDecorator() {
        return new ITupleTypeDecorator() {
            @Override
            public String getScreenString(TupleType tt) {
                return Utilities.getString(tt.name());
            }
        };
    }
}
