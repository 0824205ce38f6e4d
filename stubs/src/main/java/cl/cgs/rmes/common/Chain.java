// Stand-in for the host: a chain of subsystems.
package cl.cgs.rmes.common;

/**
 * Cadena de subsistemas, desde su raíz.
 */
public class Chain {

    private final Subsystem root;

    public Chain(Subsystem root) {
        this.root = root;
    }

    public Subsystem getRootSubsystem() {
        return root;
    }
}
