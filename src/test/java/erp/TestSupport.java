package erp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Map;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.Timer;

import lookup.LookupDialog;

/**
 * What the tests share: a new in-memory database from erp.sql, components found by name, and a
 * hand for the modal lookup dialog.
 */
public class TestSupport {
    private static int databases;

    /** An entity manager on a new in-memory database, with a transaction begun. */
    public static EntityManager entityManager() {
        EntityManager entityManager = Persistence.createEntityManagerFactory("erp", Map.of(
                "javax.persistence.jdbc.url", "jdbc:h2:mem:test" + databases++ + ";DB_CLOSE_DELAY=-1;MODE=LEGACY",
                "javax.persistence.sql-load-script-source", "erp.sql")).createEntityManager();
        entityManager.getTransaction().begin();
        return entityManager;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container container, String name) {
        for (Component component : container.getComponents()) {
            if (name.equals(component.getName())) {
                return (T) component;
            }
            if (component instanceof Container) {
                T found = find((Container) component, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Once the next lookup dialog shows, hands it to the action on the event thread. */
    public static void whenDialogShows(Consumer<LookupDialog> action) {
        Timer timer = new Timer(50, null);
        timer.addActionListener(evt -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof LookupDialog && window.isShowing()) {
                    timer.stop();
                    action.accept((LookupDialog) window);
                }
            }
        });
        timer.start();
    }

    /** Selects the row shown as the given text and presses OK, or Cancel when text is null. */
    public static void choose(LookupDialog dialog, String text) {
        JList<?> list = find(dialog.getContentPane(), "list");
        for (int i = 0; i < list.getModel().getSize(); i++) {
            if (String.valueOf(list.getModel().getElementAt(i)).equals(text)) {
                list.setSelectedIndex(i);
            }
        }
        ((JButton) find(dialog.getContentPane(), text == null ? "cancelButton" : "okButton")).doClick();
    }
}
