// Stand-in for the host: a visitor of the chain's nodes.
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.ex.VisitException;

/**
 * Visitante de los nodos de la cadena.
 */
public interface IMesNodeSafeVisitor<T> {

    void visit(T node) throws VisitException;
}
