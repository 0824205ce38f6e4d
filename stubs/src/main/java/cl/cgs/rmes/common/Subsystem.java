// Stand-in for the host: a node of the chain, with its own events.
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.propagationRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Subsistema de la cadena; sin hijos es un equipo.
 */
public class Subsystem extends DefaultMutableTreeNode {

    private final List<Tuple> tuples = new ArrayList<Tuple>();

    public Subsystem(String name) {
        super(name);
    }

    public String getName() {
        return (String) getUserObject();
    }

    public boolean isEquipment() {
        return isLeaf();
    }

    /**
     * @return los eventos propios del subsistema, sin los de sus hijos
     */
    public List<Tuple> getTuples() {
        return tuples;
    }

    /**
     * @return el hijo con ese nombre, creado si aún no existe
     */
    public Subsystem getChild(String name) {
        for (Enumeration<?> e = children(); e.hasMoreElements();) {
            Subsystem child = (Subsystem) e.nextElement();
            if (child.getName().equals(name)) {
                return child;
            }
        }
        Subsystem child = new Subsystem(name);
        add(child);
        return child;
    }

    /**
     * Visita primero los hijos y luego el propio subsistema.
     */
    public void postOrdenSafe(IMesNodeSafeVisitor<Subsystem> visitor) throws VisitException {
        for (Enumeration<?> e = postorderEnumeration(); e.hasMoreElements();) {
            visitor.visit((Subsystem) e.nextElement());
        }
    }
}
