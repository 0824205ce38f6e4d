// Stand-in for the host: a task of unknown length.
package cl.cgs.rmes.utilities.task;

/**
 * Tarea de duración indeterminada, ejecutada por <code>Utilities.runIndeterminateTask</code>.
 */
public abstract class IndeterminateMesTask {

    public abstract void run();
}
