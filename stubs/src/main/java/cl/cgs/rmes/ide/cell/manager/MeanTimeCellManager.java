// Stand-in for the host: shows a mean time cell.
package cl.cgs.rmes.ide.cell.manager;

/**
 * Muestra un tiempo medio, como número con decimales fijos.
 */
public class MeanTimeCellManager extends DoubleCellManager {

    public MeanTimeCellManager(int decimals, boolean percent) {
        super(decimals, percent);
    }
}
