/*
 * Item group entity keyed by its code; its text form is its description.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * An item group.
 */
@Entity
public class Itemgroup {
    @Id
    private String itemGroupCode;
    private String itemGroupDesc;

    @Override
    public String toString() {
        return itemGroupDesc;
    }
}
