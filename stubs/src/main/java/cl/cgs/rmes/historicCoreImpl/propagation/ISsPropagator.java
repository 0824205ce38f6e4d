// Stand-in for the host: hands each subsystem the events of its subtree.
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.imported.Tuple;

import java.util.Date;
import java.util.List;

/**
 * Propaga los eventos de la cadena: cada subsistema recibe los de todo su subárbol.
 */
public interface ISsPropagator {

    /**
     * Entrega a cada subsistema bajo <code>root</code> los eventos de su subárbol que empiezan en
     * [from, to].
     */
    void propagate(Subsystem root, Date from, Date to) throws PropagationException;

    /**
     * @return los eventos entregados a <code>ss</code>, o null si no fue propagado
     */
    List<Tuple> getTuples(Subsystem ss);
}
