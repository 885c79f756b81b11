package lookup;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal list of the rows of one entity's table, from which the user chooses one. A filter, SQL that
 * begins with AND, narrows the rows.
 */
public class LookupDialog extends JDialog {
    private final EntityManager entityManager;
    private final Class<?> entityClass;
    private final String filter;
    private final JList list = new JList();
    private Object selectedEntity;

    public LookupDialog(Frame parent, Class<?> entityClass, String filter, EntityManager entityManager) {
        super(parent, "Choose " + entityClass.getSimpleName(), true);
        this.entityClass = entityClass;
        this.filter = filter == null ? "" : filter;
        this.entityManager = entityManager;
        list.setName("list"); // NOI18N
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    choose();
                }
            }
        });
        JButton okButton = new JButton("OK");
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(evt -> choose());
        JButton cancelButton = new JButton("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(evt -> dispose());
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        add(new JScrollPane(list));
        add(buttonPanel, BorderLayout.SOUTH);
        setSize(400, 300);
        setLocationRelativeTo(parent);
    }

    /**
     * Fills the list with the rows of the entity's table that pass the filter.
     */
    public void loadData() {
        list.setListData(entityManager.createNativeQuery("SELECT * FROM " + entityClass.getSimpleName() + " WHERE 1 = 1 " + filter, entityClass).getResultList().toArray());
    }

    /**
     * The row chosen with OK or a double-click, or null after Cancel or closing.
     */
    public Object getSelectedEntity() {
        return selectedEntity;
    }

    private void choose() {
        selectedEntity = list.getSelectedValue();
        dispose();
    }
}
