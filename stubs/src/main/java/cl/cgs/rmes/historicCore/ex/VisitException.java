// Stand-in for the host: a failure while visiting a subsystem.
package cl.cgs.rmes.historicCore.ex;

import cl.cgs.rmes.common.Subsystem;

/**
 * Falla al visitar un subsistema.
 */
public class VisitException extends Exception {

    public VisitException(Subsystem ss, Throwable cause) {
        super(ss.getName() + ": " + cause.getMessage(), cause);
    }
}
