package converter;

import java.util.Arrays;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.jdesktop.beansbinding.Converter;

/**
 * Converts between a code stored on an entity and the label that a combo box shows for it.
 */
public class CodeConverter extends Converter<String, Object> {
    private final List<String> codes;
    private final List<String> labels;

    protected CodeConverter(String[] codes, String[] labels) {
        this.codes = Arrays.asList(codes);
        this.labels = Arrays.asList(labels);
    }

    /**
     * A new combo model of the labels.
     */
    public ComboBoxModel getModel() {
        return new DefaultComboBoxModel(labels.toArray());
    }

    @Override
    public Object convertForward(String code) {
        return labels.get(codes.indexOf(code));
    }

    @Override
    public String convertReverse(Object label) {
        return codes.get(labels.indexOf(label));
    }
}
