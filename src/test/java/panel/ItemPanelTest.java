/*
 * Drives an ItemPanel that shows the sample item CAKE01 from a fresh in-memory database for each
 * test. The tests check that the fields show the item and that edits made in text fields, combos,
 * lookups and cell editors reach the entity. They also check that the plus and minus buttons add
 * and remove component rows. Lookup dialogs are modal, so each click that opens one comes after
 * whenDialogShows, whose timer answers the dialog while the click waits. savedRows commits to
 * prove that row changes reach the database.
 */
package panel;

import static erp.TestSupport.choose;
import static erp.TestSupport.find;
import static erp.TestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import entity.Item;
import entity.Itemitem;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import lookup.BaseLookup;

import org.junit.Before;
import org.junit.Test;

import erp.TestSupport;

public class ItemPanelTest {
    private EntityManager entityManager;
    private ItemPanel itemPanel;
    private Item cake;
    private JTable itemitemTable;

    @Before
    public void showCake() {
        entityManager = TestSupport.entityManager();
        itemPanel = new ItemPanel(entityManager);
        // A disabled button ignores doClick, so the panel's editable components are switched on
        // before any clicks.
        itemPanel.setBaseEditable(true);
        // The panel edits this managed instance, so assertions on cake see what the bindings
        // wrote.
        cake = entityManager.find(Item.class, "CAKE01");
        itemPanel.setEntity(cake);
        itemitemTable = find(itemPanel, "itemitemTable");
    }

    private <T extends java.awt.Component> T field(String name) {
        return find(itemPanel, name);
    }

    /**
     * The commit flushes pending inserts and deletes, and begin reopens a transaction so the test
     * can keep editing. H2 returns COUNT(*) as a Long.
     */
    private long savedRows() {
        entityManager.getTransaction().commit();
        entityManager.getTransaction().begin();
        return (Long) entityManager.createNativeQuery("SELECT COUNT(*) FROM Itemitem WHERE ItemCode1 = ?1").setParameter(1, "CAKE01").getSingleResult();
    }

    @Test
    public void showsTheItemAndClearsOnNull() {
        assertEquals("Butter cake", this.<JTextField>field("itemDescField").getText());
        assertEquals("Round", this.<JTextField>field("itemSpecsField").getText());
        assertEquals("Finished Good", this.<JComboBox>field("typeField").getSelectedItem());
        assertEquals("Active", this.<JComboBox>field("statusField").getSelectedItem());
        assertEquals("Cakes", String.valueOf(this.<BaseLookup>field("itemGroupCodeField").getEntity()));
        assertEquals("Large", String.valueOf(this.<BaseLookup>field("sizeField").getEntity()));
        // A Double of 4.2 is shown with two decimals by the field's format.
        assertEquals("4.20", this.<JFormattedTextField>field("costField").getText());
        assertEquals("12.00", this.<JFormattedTextField>field("sellingPrice1Field").getText());
        // Three component rows, sorted by seq. The columns are seq, component, its specs, quantity
        // and the unit text.
        assertEquals(3, itemitemTable.getRowCount());
        assertEquals((short) 1, itemitemTable.getValueAt(0, 0));
        assertEquals("Wheat flour", String.valueOf(itemitemTable.getValueAt(0, 1)));
        assertEquals("All purpose", itemitemTable.getValueAt(0, 2));
        assertEquals(0.5, itemitemTable.getValueAt(0, 3));
        assertEquals("Kilogram", itemitemTable.getValueAt(0, 4));

        // Null empties every field and the table, and the combos show no selection.
        itemPanel.setEntity(null);
        assertNull(itemPanel.getEntity());
        assertEquals("", this.<JTextField>field("itemDescField").getText());
        assertNull(this.<JComboBox>field("typeField").getSelectedItem());
        assertEquals(0, itemitemTable.getRowCount());
    }

    @Test
    public void editedFieldsReachTheItem() throws Exception {
        this.<JTextField>field("itemDescField").setText("Carrot cake");
        this.<JTextField>field("itemSpecsField").setText("Square");
        String[] prices = {"costField", "sellingPrice1Field", "sellingPrice2Field", "sellingPrice3Field"};
        for (String name : prices) {
            JFormattedTextField price = field(name);
            // "7" parses to a Long, which the converter turns into a Double.
            price.setText(name.equals("costField") ? "7" : "1,234.5");
            // commitEdit parses the text into the field's value, and only then does the binding
            // write to the item.
            price.commitEdit();
        }
        assertEquals("Carrot cake", cake.getItemDesc());
        assertEquals("Square", cake.getItemSpecs());
        assertEquals(Double.valueOf(7), cake.getCost());
        assertEquals(Double.valueOf(1234.5), cake.getSellingPrice1());
        assertEquals(Double.valueOf(1234.5), cake.getSellingPrice2());
        assertEquals(Double.valueOf(1234.5), cake.getSellingPrice3());
    }

    @Test
    public void combosWriteTheCodeOfTheChosenLabel() {
        // Picking the label "Raw Material", at index 1, writes the code at index 1, "R", through
        // the converter.
        this.<JComboBox>field("typeField").setSelectedItem("Raw Material");
        this.<JComboBox>field("statusField").setSelectedItem("Inactive");
        assertEquals("R", cake.getType());
        assertEquals("I", cake.getStatus());
    }

    @Test
    public void lookupsOfferTheirRowsAndSetTheChosenOne() {
        List<Object> offered = new ArrayList<>();
        // Registered before the click, because doClick blocks inside the modal dialog until it
        // closes.
        whenDialogShows(dialog -> {
            JList<?> list = find(dialog.getContentPane(), "list");
            for (int i = 0; i < list.getModel().getSize(); i++) {
                offered.add(String.valueOf(list.getModel().getElementAt(i)));
            }
            choose(dialog, "Dairy");
        });
        ((JButton) find(this.<BaseLookup>field("itemGroupCodeField"), "lookupButton")).doClick();
        // The dialog offers every item group row.
        assertEquals(List.of("Flour", "Dairy", "Packing"), offered);
        assertEquals("Dairy", String.valueOf(cake.getItemGroupCode()));
        // The chosen group was loaded by the panel's own entity manager, so it is a managed
        // entity.
        assertTrue(entityManager.contains(cake.getItemGroupCode()));

        whenDialogShows(dialog -> choose(dialog, "Small"));
        ((JButton) find(this.<BaseLookup>field("sizeField"), "lookupButton")).doClick();
        assertEquals("Small", String.valueOf(cake.getSize()));
    }

    @Test
    public void plusAddsTheChosenItemAsANewRow() {
        // "White loaf" is item LOAF01.
        whenDialogShows(dialog -> choose(dialog, "White loaf"));
        this.<JButton>field("plusButton").doClick();
        assertEquals(4, itemitemTable.getRowCount());
        // The highest existing seq is 3, so the new row gets 3 + 1 = 4.
        assertEquals((short) 4, itemitemTable.getValueAt(3, 0));
        assertEquals("White loaf", String.valueOf(itemitemTable.getValueAt(3, 1)));
        assertEquals("Sliced", itemitemTable.getValueAt(3, 2));
        assertEquals("Piece", itemitemTable.getValueAt(3, 4));
        Itemitem added = cake.getItemitemList().get(3);
        assertSame(cake, added.getItem1());
        assertEquals("LOAF01", added.getItem2().getItemCode());

        // Cancel returns no item, so no row is added.
        whenDialogShows(dialog -> choose(dialog, null));
        this.<JButton>field("plusButton").doClick();
        assertEquals(4, itemitemTable.getRowCount());
        // The new row was never persisted by hand, yet it is counted after commit through the
        // cascade from Item.
        assertEquals(4, savedRows());

        // With row 1 removed, rows 2 to 4 are left and the next row follows the highest: 5.
        itemitemTable.setRowSelectionInterval(0, 0);
        this.<JButton>field("minusButton").doClick();
        whenDialogShows(dialog -> choose(dialog, "Butter"));
        this.<JButton>field("plusButton").doClick();
        // The new row is at index 3 because three rows remained after the removal.
        assertEquals((short) 5, itemitemTable.getValueAt(3, 0));
    }

    @Test
    public void cellEditorsHandBackShortAndDouble() {
        Itemitem first = cake.getItemitemList().get(0);
        // Column 0 uses the Short editor, so "7" comes back as Short 7 and not as a Long.
        itemitemTable.editCellAt(0, 0);
        ((JFormattedTextField) itemitemTable.getEditorComponent()).setText("7");
        assertTrue(itemitemTable.getCellEditor().stopCellEditing());
        assertEquals(Short.valueOf((short) 7), first.getSeq());

        itemitemTable.editCellAt(0, 3);
        ((JFormattedTextField) itemitemTable.getEditorComponent()).setText("abc");
        // "abc" does not parse, so stopCellEditing returns false and the cell stays in edit.
        assertFalse(itemitemTable.getCellEditor().stopCellEditing());
        ((JFormattedTextField) itemitemTable.getEditorComponent()).setText("1,234.5");
        assertTrue(itemitemTable.getCellEditor().stopCellEditing());
        assertEquals(Double.valueOf(1234.5), first.getQuantity());
    }

    @Test
    public void minusRemovesTheSelectedRow() {
        // With no row selected, minus removes nothing.
        this.<JButton>field("minusButton").doClick();
        assertEquals(3, itemitemTable.getRowCount());

        itemitemTable.setRowSelectionInterval(0, 0);
        this.<JButton>field("minusButton").doClick();
        assertEquals(2, itemitemTable.getRowCount());
        // The row leaves the item's own list as well as the table.
        assertEquals(2, cake.getItemitemList().size());
        assertEquals("Butter", String.valueOf(cake.getItemitemList().get(0).getItem2()));
        // After commit only 2 rows remain in the database, so the removed row was deleted and not
        // just hidden.
        assertEquals(2, savedRows());
    }
}
