package erp;

import entity.Item;

import java.awt.BorderLayout;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.JButton;
import javax.swing.JFrame;

import lookup.ItemDialog;
import panel.ItemPanel;

/**
 * Starts the program: opens the database, lets the user choose an item and shows it for editing
 * in one transaction that Save commits.
 */
public class Main {
    public static void main(String[] args) {
        Map<String, String> properties = new HashMap<>();
        // The schema and sample data are loaded only when the database file is new.
        if (!new File("erp.mv.db").exists()) {
            properties.put("javax.persistence.sql-load-script-source", "erp.sql");
        }
        EntityManager entityManager = Persistence.createEntityManagerFactory("erp", properties).createEntityManager();
        entityManager.getTransaction().begin();
        ItemDialog itemDialog = new ItemDialog(null, null, entityManager);
        itemDialog.loadData();
        itemDialog.setVisible(true);
        if (itemDialog.getPrimaryKey() == null) {
            System.exit(0);
        }
        JFrame frame = createFrame(entityManager, itemDialog.getPrimaryKey());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    /**
     * The main window: the item with this key, editable, and a Save button that commits the
     * transaction and begins the next one.
     */
    static JFrame createFrame(EntityManager entityManager, Object primaryKey) {
        ItemPanel itemPanel = new ItemPanel(entityManager);
        itemPanel.setEntity(entityManager.find(Item.class, primaryKey));
        itemPanel.setBaseEditable(true);
        JButton saveButton = new JButton("Save");
        saveButton.setName("saveButton"); // NOI18N
        saveButton.addActionListener(evt -> {
            entityManager.getTransaction().commit();
            entityManager.getTransaction().begin();
        });
        JFrame frame = new JFrame("Item");
        frame.add(itemPanel);
        frame.add(saveButton, BorderLayout.SOUTH);
        frame.pack();
        return frame;
    }
}
