/*
 * Wraps a NelsonAalenDialog as an indeterminate task whose run reloads that dialog's table through
 * updateTable.
 */
package cl.cgs.nelsonaalen.ide.gui;

import cl.cgs.rmes.utilities.task.IndeterminateMesTask;

public class NelsonAalenTask extends IndeterminateMesTask {

    private final NelsonAalenDialog dialog;

    public NelsonAalenTask(NelsonAalenDialog dialog) {
	this.dialog = dialog;
    }

    @Override
    public void run() {
	dialog.updateTable();
    }
}
