/*
 * Compound field made of a read-only text box and a button. The text box shows the held entity's
 * text, and the button opens a LookupDialog on the entity class of the current LookupType, using
 * the entity manager of the nearest enclosing BasePanel. A chosen row replaces the entity and
 * fires an "entity" property change that bindings can follow, while cancelling leaves it as it
 * was. setLookupType must be called before the button is pressed, and the field must sit inside a
 * BasePanel.
 */
package lookup;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import panel.BasePanel;

/**
 * Field that shows an entity of one lookup type and, from its button, lets the user choose another.
 * The rows come through the entity manager of the panel that holds the field.
 */
public class BaseLookup extends JPanel {
    public enum LookupType {
        /**
         * LookupDialog queries the table named by the simple name of each constant's class.
         */
        Itemgroup(entity.Itemgroup.class), Size(entity.Size.class);

        private final Class<?> entityClass;

        LookupType(Class<?> entityClass) {
            this.entityClass = entityClass;
        }
    }

    private final JTextField textField = new JTextField();
    private final JButton lookupButton = new JButton("...");
    private LookupType lookupType;
    /**
     * This text is appended after "WHERE 1 = 1", so it must begin with AND. Null adds no
     * condition.
     */
    private String filter;
    private Object entity;

    public BaseLookup() {
        super(new BorderLayout());
        textField.setEditable(false);
        lookupButton.setName("lookupButton"); // NOI18N
        lookupButton.addActionListener(evt -> lookup());
        add(textField);
        add(lookupButton, BorderLayout.EAST);
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        Object oldEntity = this.entity;
        this.entity = entity;
        // With no entity, the box shows an empty string.
        textField.setText(entity == null ? "" : entity.toString());
        firePropertyChange("entity", oldEntity, entity);
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setLookupType(LookupType lookupType) {
        this.lookupType = lookupType;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        lookupButton.setEnabled(enabled);
    }

    private void lookup() {
        // Walks up the component tree, so the entity manager comes from whichever BasePanel holds
        // this field.
        BasePanel panel = (BasePanel) SwingUtilities.getAncestorOfClass(BasePanel.class, this);
        LookupDialog dialog = new LookupDialog(null, lookupType.entityClass, filter, panel.getBaseEntityManager());
        dialog.loadData();
        dialog.setVisible(true);
        // Cancel or closing the dialog gives null, which keeps the current entity.
        if (dialog.getSelectedEntity() != null) {
            setEntity(dialog.getSelectedEntity());
        }
    }
}
