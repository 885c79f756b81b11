package converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Passes a Double to a formatted field, and turns the Number it parses back into a Double.
 */
public class DoubleConverter extends Converter<Double, Object> {
    @Override
    public Object convertForward(Double value) {
        return value;
    }

    @Override
    public Double convertReverse(Object value) {
        return ((Number) value).doubleValue();
    }
}
