// Stand-in for the host: a failure of the historic calculations.
package cl.cgs.rmes.historicCore.ex;

/**
 * Falla del cálculo histórico.
 */
public class CalculateException extends Exception {

    public CalculateException(String message) {
        super(message);
    }
}
