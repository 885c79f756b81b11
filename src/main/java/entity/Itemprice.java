/*
 * Price row of one item, keyed by a database-generated id, whose item field owns the link that
 * Item.itempriceList maps.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A price of an item.
 */
@Entity
public class Itemprice {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    @ManyToOne
    @JoinColumn(name = "ItemCode")
    private Item item;
    private Double price;
}
