package editor;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/**
 * Table cell editor that edits a number with a DecimalFormat pattern and hands it back as the
 * given number class.
 */
public class NumberEditor extends DefaultCellEditor {
    private final JFormattedTextField field;

    public NumberEditor(String pattern, Class<? extends Number> valueClass) {
        super(new JFormattedTextField());
        NumberFormatter formatter = new NumberFormatter(new DecimalFormat(pattern));
        formatter.setValueClass(valueClass);
        field = (JFormattedTextField) getComponent();
        field.setFormatterFactory(new DefaultFormatterFactory(formatter));
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        field.setValue(value);
        return field;
    }

    @Override
    public Object getCellEditorValue() {
        return field.getValue();
    }

    /**
     * Keeps editing while the text does not parse.
     */
    @Override
    public boolean stopCellEditing() {
        try {
            field.commitEdit();
        } catch (ParseException e) {
            return false;
        }
        return super.stopCellEditing();
    }
}
