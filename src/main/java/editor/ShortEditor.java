package editor;

/**
 * Edits a Short table cell with the given DecimalFormat pattern.
 */
public class ShortEditor extends NumberEditor {
    public ShortEditor(String pattern) {
        super(pattern, Short.class);
    }
}
