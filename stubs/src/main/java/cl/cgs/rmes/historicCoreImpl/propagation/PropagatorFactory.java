// Stand-in for the host: makes propagators.
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Crea propagadores.
 */
public class PropagatorFactory {

    public static ISsPropagator getPropagator() {
        return new ISsPropagator() {
            private final Map<Subsystem, List<Tuple>> tuples = new HashMap<Subsystem, List<Tuple>>();

            @Override
            public void propagate(Subsystem root, Date from, Date to) {
                tuples.clear();
                for (Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();) {
                    Subsystem ss = (Subsystem) e.nextElement();
                    List<Tuple> list = new ArrayList<Tuple>();
                    for (Enumeration<?> d = ss.preorderEnumeration(); d.hasMoreElements();) {
                        for (Tuple tuple : ((Subsystem) d.nextElement()).getTuples()) {
                            if (!tuple.getFromAsDate().before(from) && !tuple.getFromAsDate().after(to)) {
                                list.add(tuple);
                            }
                        }
                    }
                    tuples.put(ss, list);
                }
            }

            @Override
            public List<Tuple> getTuples(Subsystem ss) {
                return tuples.get(ss);
            }
        };
    }
}
