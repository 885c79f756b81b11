/*
 * Stock item entity keyed by its code. Its group, size and buying unit are links to their own
 * entities through the named join columns, and cost and the three selling prices are nullable
 * Doubles. Its component rows belong to it through each row's item1, are saved together with the
 * item, and load back sorted by seq.
 */
package entity;

import java.util.ArrayList;
import java.util.List;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

/**
 * A stock item. Its component rows are saved with it, since new rows are never persisted by hand.
 */
@Entity
public class Item {
    @Id
    private String itemCode;
    /**
     * Holds a one-letter code such as F, R or S, the codes ItemTypeConverter maps to the labels a
     * combo shows.
     */
    private String type;
    @ManyToOne
    @JoinColumn(name = "ItemGroupCode")
    private Itemgroup itemGroupCode;
    private String itemDesc;
    private String itemSpecs;
    @ManyToOne
    @JoinColumn(name = "SizeCode")
    private Size size;
    @ManyToOne
    @JoinColumn(name = "BuyUnit")
    private Unitofmeasure buyUnit;
    private Double cost;
    private Double sellingPrice1;
    private Double sellingPrice2;
    private Double sellingPrice3;
    private String status;
    /**
     * mappedBy makes Itemitem.item1 the owner of the foreign key, so a row added to this list also
     * needs item1 set to this item. CascadeType.ALL carries persist, merge and remove from the
     * item to its rows, which is how new rows get saved without being persisted one by one.
     */
    @OneToMany(mappedBy = "item1", cascade = CascadeType.ALL)
    @OrderBy("seq")
    private List<Itemitem> itemitemList = new ArrayList<>();
    /**
     * Has no cascade, so price rows are saved and removed only through their own entities.
     */
    @OneToMany(mappedBy = "item")
    private List<Itemprice> itempriceList = new ArrayList<>();

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Itemgroup getItemGroupCode() {
        return itemGroupCode;
    }

    public void setItemGroupCode(Itemgroup itemGroupCode) {
        this.itemGroupCode = itemGroupCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemSpecs() {
        return itemSpecs;
    }

    public void setItemSpecs(String itemSpecs) {
        this.itemSpecs = itemSpecs;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Unitofmeasure getBuyUnit() {
        return buyUnit;
    }

    public void setBuyUnit(Unitofmeasure buyUnit) {
        this.buyUnit = buyUnit;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Double getSellingPrice1() {
        return sellingPrice1;
    }

    public void setSellingPrice1(Double sellingPrice1) {
        this.sellingPrice1 = sellingPrice1;
    }

    public Double getSellingPrice2() {
        return sellingPrice2;
    }

    public void setSellingPrice2(Double sellingPrice2) {
        this.sellingPrice2 = sellingPrice2;
    }

    public Double getSellingPrice3() {
        return sellingPrice3;
    }

    public void setSellingPrice3(Double sellingPrice3) {
        this.sellingPrice3 = sellingPrice3;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the field itself, so adding to or removing from it changes the rows that cascade
     * will save.
     */
    public List<Itemitem> getItemitemList() {
        return itemitemList;
    }

    public List<Itemprice> getItempriceList() {
        return itempriceList;
    }

    /**
     * This description is the text that lookup fields, lists and table cells show for the item,
     * and it is null when unset.
     */
    @Override
    public String toString() {
        return itemDesc;
    }
}
