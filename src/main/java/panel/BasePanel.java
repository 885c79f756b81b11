package panel;

import converter.StatusConverter;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JPanel;

/**
 * Base of the edit panels: the entity manager they work with, the components that editing switches
 * on, and the shown entity.
 */
public abstract class BasePanel extends JPanel {
    protected StatusConverter statusConverter = new StatusConverter();
    private EntityManager baseEntityManager;
    private final List<Component> baseEditableAlways = new ArrayList<>();

    public EntityManager getBaseEntityManager() {
        return baseEntityManager;
    }

    public void setBaseEntityManager(EntityManager baseEntityManager) {
        this.baseEntityManager = baseEntityManager;
    }

    public void addBaseEditableAlways(Component component) {
        baseEditableAlways.add(component);
    }

    /**
     * Switches every component given to addBaseEditableAlways on or off.
     */
    public void setBaseEditable(boolean editable) {
        for (Component component : baseEditableAlways) {
            component.setEnabled(editable);
        }
    }

    public abstract Object getEntity();

    public abstract void setEntity(Object object);
}
