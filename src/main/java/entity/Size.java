/*
 * Size entity keyed by its code and shown as its description.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A size of an item.
 */
@Entity
public class Size {
    @Id
    private String sizeCode;
    private String sizeDesc;

    @Override
    public String toString() {
        return sizeDesc;
    }
}
