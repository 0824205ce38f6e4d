/*
 * Runs MaintenanceDialog.calculate() as an indeterminate task for Utilities.runIndeterminateTask,
 * and drops any exception that escapes from it.
 */
package cl.cgs.maintenance.ide.gui;

import cl.cgs.rmes.utilities.task.IndeterminateMesTask;

public class MaintenanceTask extends IndeterminateMesTask {
    private final MaintenanceDialog dialog;
    public MaintenanceTask(MaintenanceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            dialog.calculate();
        } catch (Exception ex) {
            // calculate() reports its own errors to the user
        }
    }
}
