/*
 * Unit of measure entity keyed by its code, whose description is both the value of its getter and
 * its text form.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A unit of measure.
 */
@Entity
public class Unitofmeasure {
    @Id
    private String unitOfMeasureCode;
    private String unitOfMeasureDesc;

    public String getUnitOfMeasureDesc() {
        return unitOfMeasureDesc;
    }

    @Override
    public String toString() {
        return unitOfMeasureDesc;
    }
}
