// Stand-in for the host: the events of a subsystem for the Nelson-Aalen chart.
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Eventos de un subsistema para el diagrama de Nelson-Aalen.
 */
public class NelsonAalenCalculator {

    /**
     * @return los eventos de <code>ss</code> que empiezan en [from, to], ordenados por inicio
     */
    public static List<Tuple> getNelsonAalenTuples(Subsystem ss, Date from, Date to, Chain chain)
            throws PropagationException {
        ISsPropagator propagator = PropagatorFactory.getPropagator();
        propagator.propagate(chain.getRootSubsystem(), from, to);
        List<Tuple> tuples = new ArrayList<Tuple>(propagator.getTuples(ss));
        Collections.sort(tuples, new Comparator<Tuple>() {
            @Override
            public int compare(Tuple a, Tuple b) {
                return a.getFromAsDate().compareTo(b.getFromAsDate());
            }
        });
        return tuples;
    }
}
