/*
 * Bean that holds one Item as a bound "item" property. setItem stores the new item and fires a
 * change event carrying the old and new values, which lets bindings that use this object as their
 * source follow a switch of item.
 */
package panel;

import entity.Item;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Holds the entity that a panel shows, as a bound property for its bindings.
 */
public class EntityContainer {
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private Item item;

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        Item oldItem = this.item;
        this.item = item;
        // PropertyChangeSupport fires nothing when the old and new items are equal and non-null.
        propertyChangeSupport.firePropertyChange("item", oldItem, item);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
