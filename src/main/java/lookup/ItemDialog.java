package lookup;

import entity.Item;

import java.awt.Frame;

import javax.persistence.EntityManager;

/**
 * Lets the user choose an item.
 */
public class ItemDialog extends LookupDialog {
    public ItemDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, Item.class, filter, entityManager);
    }

    /**
     * The chosen item's code, or null when none was chosen.
     */
    public Object getPrimaryKey() {
        Item item = (Item) getSelectedEntity();
        return item == null ? null : item.getItemCode();
    }
}
