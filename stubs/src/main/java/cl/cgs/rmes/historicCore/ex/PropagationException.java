// Stand-in for the host: a failure of the historic calculations.
package cl.cgs.rmes.historicCore.ex;

/**
 * Falla del cálculo histórico.
 */
public class PropagationException extends Exception {

    public PropagationException(String message) {
        super(message);
    }
}
