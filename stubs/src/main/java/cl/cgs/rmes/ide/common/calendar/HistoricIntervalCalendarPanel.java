// Stand-in for the host: the panel where the user picks a period.
package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.IntervalFactory;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dos fechas "dd/MM/yyyy HH:mm"; por omisión los doce meses hasta ahora.
 */
public class HistoricIntervalCalendarPanel extends JPanel {

    private final JFormattedTextField fromField = createField();

    private final JFormattedTextField toField = createField();

    public HistoricIntervalCalendarPanel() {
        Calendar calendar = Calendar.getInstance();
        setTo(calendar.getTime());
        calendar.add(Calendar.MONTH, -12);
        setFrom(calendar.getTime());
        add(new JLabel(Utilities.getString("Desde")));
        add(fromField);
        add(new JLabel(Utilities.getString("Hasta")));
        add(toField);
    }

    private static JFormattedTextField createField() {
        JFormattedTextField field = new JFormattedTextField(new SimpleDateFormat("dd/MM/yyyy HH:mm"));
        field.setColumns(12);
        return field;
    }

    /**
     * @return la fecha escrita, o la última válida si el texto no es una fecha
     */
    private static Date read(JFormattedTextField field) {
        try {
            field.commitEdit();
        } catch (ParseException ex) {
            field.setValue(field.getValue());
        }
        return (Date) field.getValue();
    }

    public Date getFrom() {
        return read(fromField);
    }

    public Date getTo() {
        return read(toField);
    }

    public void setFrom(Date from) {
        fromField.setValue(from);
    }

    public void setTo(Date to) {
        toField.setValue(to);
    }

    /**
     * @throws CalendarException si el inicio no es anterior al término
     */
    public IInterval getSimpleInterval() throws CalendarException {
        Date from = getFrom();
        Date to = getTo();
        if (!from.before(to)) {
            throw new CalendarException(Utilities.getString("La_fecha_inicial_debe_ser_anterior_a_la_final"));
        }
        return IntervalFactory.create(from, to);
    }
}
