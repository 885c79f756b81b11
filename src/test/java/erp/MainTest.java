/*
 * Builds the main window around LOAF01 on a fresh in-memory database. Checks that the description
 * field is enabled, and that Save commits the typed text and leaves a new transaction open.
 */
package erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

public class MainTest {
    @Test
    public void saveCommitsTheEditsAndBeginsTheNextTransaction() {
        EntityManager entityManager = TestSupport.entityManager();
        JFrame frame = Main.createFrame(entityManager, "LOAF01");
        JTextField itemDescField = TestSupport.find(frame.getContentPane(), "itemDescField");
        assertTrue(itemDescField.isEnabled());
        // The description binding is expected to write this text to the item without any further
        // event.
        itemDescField.setText("Brown loaf");
        ((JButton) TestSupport.find(frame.getContentPane(), "saveButton")).doClick();
        assertTrue(entityManager.getTransaction().isActive());
        // A second entity manager has its own persistence context, so the description it reads
        // comes from the database, not from the first manager's cached item.
        EntityManager other = entityManager.getEntityManagerFactory().createEntityManager();
        assertEquals("Brown loaf", other.createNativeQuery("SELECT ItemDesc FROM Item WHERE ItemCode = ?1").setParameter(1, "LOAF01").getSingleResult());
        frame.dispose();
    }
}
