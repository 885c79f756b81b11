/*
 * One component row of an item, keyed by a database-generated id: item1 owns the row, item2 is the
 * item used in it, and quantity says how much.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * One component row of an item: item1 is made with quantity of item2.
 */
@Entity
public class Itemitem {
    /**
     * The IDENTITY strategy leaves the id null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Item's list is ordered by this value, and the tests expect a new row to get one more than
     * the highest seq already present.
     */
    private Short seq;
    /**
     * Owning side of Item.itemitemList, so this field decides the ItemCode1 column that gets
     * saved.
     */
    @ManyToOne
    @JoinColumn(name = "ItemCode1")
    private Item item1;
    @ManyToOne
    @JoinColumn(name = "ItemCode2")
    private Item item2;
    private Double quantity;

    public Short getSeq() {
        return seq;
    }

    public void setSeq(Short seq) {
        this.seq = seq;
    }

    public Item getItem1() {
        return item1;
    }

    public void setItem1(Item item1) {
        this.item1 = item1;
    }

    public Item getItem2() {
        return item2;
    }

    public void setItem2(Item item2) {
        this.item2 = item2;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }
}
