package editor;

/**
 * Edits a Double table cell with the given DecimalFormat pattern.
 */
public class DoubleEditor extends NumberEditor {
    public DoubleEditor(String pattern) {
        super(pattern, Double.class);
    }
}
