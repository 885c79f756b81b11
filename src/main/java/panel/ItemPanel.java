/*
 * Swing form that edits one Item entity through Beans Binding. Each input is bound READ_WRITE to a
 * property of the item held by entityContainer, so setEntity only has to swap that item and refill
 * two observable lists for the widgets and table to follow. The table shows the item's Itemitem
 * rows from itemitemList. The plus and minus buttons change that list and the item's own
 * getItemitemList() together, since the two are separate lists. The entity manager must be in the
 * base class before initComponents runs, because the queries that build the observable lists come
 * from getBaseEntityManager().
 */
package panel;

import converter.ItemTypeConverter;

import entity.Item;
import entity.Itemitem;
import entity.Itemprice;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import lookup.BaseLookup;
import lookup.ItemDialog;

/**
 * Form panel for one Item. Its widgets start disabled; the entity-manager constructor hands them
 * to the base class through addBaseEditableAlways.
 */
public class ItemPanel extends BasePanel {
    // Variables declaration - do not modify                     
    private EntityContainer entityContainer;
    /**
     * Copied from getBaseEntityManager() during initComponents; the plus button uses it for the
     * lookup dialog and for find.
     */
    private EntityManager entityManager;
    private JTextField itemDescField;
    private BaseLookup itemGroupCodeField;
    private JTextField itemSpecsField;
    /**
     * Observable list behind itemitemTable. It is a separate list from the item's
     * getItemitemList(), so each add or remove has to be made in both.
     */
    private List<Itemitem> itemitemList;
    private Query itemitemQuery;
    private JTable itemitemTable;
    /**
     * Observable list of the item's Itemprice rows, refilled by setEntity; no widget in this panel
     * is bound to it.
     */
    private List<Itemprice> itempriceList;
    private Query itempriceQuery;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JButton minusButton;
    private JButton plusButton;
    private JFormattedTextField sellingPrice1Field;
    private JFormattedTextField sellingPrice2Field;
    private JFormattedTextField sellingPrice3Field;
    private BaseLookup sizeField;
    private JComboBox statusField;
    private JComboBox typeField;
    private JFormattedTextField costField;
    /**
     * Collects every binding made in initComponents so they are activated together by one bind()
     * call at the end.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration
    
    public ItemPanel() {
        initComponents();
    }
    
    /**
     * The manager is stored before initComponents because that method reads it back to create the
     * two queries.
     */
    public ItemPanel(EntityManager entityManager) {
        this.setBaseEntityManager(entityManager);
        initComponents();
        // These registrations must follow initComponents, since before it runs every component
        // field is still null.
        this.addBaseEditableAlways(typeField);
        this.addBaseEditableAlways(itemGroupCodeField);
        this.addBaseEditableAlways(itemDescField);
        this.addBaseEditableAlways(itemSpecsField);
        this.addBaseEditableAlways(sizeField);
        this.addBaseEditableAlways(costField);
        this.addBaseEditableAlways(sellingPrice1Field);
        this.addBaseEditableAlways(sellingPrice2Field);
        this.addBaseEditableAlways(sellingPrice3Field);
        this.addBaseEditableAlways(statusField);
        this.addBaseEditableAlways(plusButton);
        this.addBaseEditableAlways(minusButton);
        this.addBaseEditableAlways(itemitemTable);
    }

    @Override
    public Object getEntity() {
        return entityContainer.getItem();
    }

    @Override
    public void setEntity(Object object) {
        // Setting the container's item first makes every field binding re-read its property; with
        // null the paths become unreadable and fields fall back to their unreadable values.
        entityContainer.setItem((Item)object);
        // The table list is cleared on every call, so a null entity leaves an empty table rather
        // than the previous item's rows.
        itemitemList.clear();
        if (object != null) {
            // Copies the rows into the observable list instead of binding the entity's collection
            // directly, because only additions to the observable list reach the table.
            itemitemList.addAll(entityContainer.getItem().getItemitemList());
        }
        itempriceList.clear();
        if (object != null) {
            itempriceList.addAll(entityContainer.getItem().getItempriceList());
        }
    }
    
    /**
     * Returns the lookup component itself, not the group it shows.
     */
    public BaseLookup getItemGroupCodeField() {
        return itemGroupCodeField;
    }
    
    /**
     * Creates the widgets, binds each one to a property under entityContainer, lays them out, and
     * only then binds the whole group. The table binding is bound early so its columns can be
     * sized.
     */
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        entityContainer = new EntityContainer();
        entityManager = getBaseEntityManager();
        // The condition 0 = 1 matches no rows, so the query only supplies an empty result list to
        // wrap as an observable list. In a GUI builder, where isDesignTime is true, no query is
        // made.
        itemitemQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT i FROM Itemitem i WHERE 0 = 1");
        // Wrapping in observableList makes later add and remove calls fire events that the JTable
        // binding turns into row updates.
        itemitemList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(itemitemQuery.getResultList());
        itempriceQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT i FROM Itemprice i WHERE 0 = 1");
        itempriceList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(itempriceQuery.getResultList());
        itemDescField = new JTextField();
        itemSpecsField = new JTextField();
        statusField = new JComboBox();
        jLabel1 = new JLabel();
        jLabel4 = new JLabel();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        itemGroupCodeField = new BaseLookup();
        jLabel2 = new JLabel();
        typeField = new JComboBox();
        jScrollPane1 = new JScrollPane();
        itemitemTable = new JTable();
        plusButton = new JButton();
        minusButton = new JButton();
        sellingPrice1Field = new JFormattedTextField();
        jLabel5 = new JLabel();
        jLabel7 = new JLabel();
        sizeField = new BaseLookup();
        costField = new JFormattedTextField();
        jLabel8 = new JLabel();
        sellingPrice2Field = new JFormattedTextField();
        sellingPrice3Field = new JFormattedTextField();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();

        // Every input starts disabled.
        itemDescField.setEnabled(false);
        itemDescField.setName("itemDescField"); // NOI18N

        // Edits in the text field are written back to item.itemDesc. A null description, or no
        // item at all (unreadable path), shows as an empty string.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.itemDesc}"), itemDescField, org.jdesktop.beansbinding.BeanProperty.create("text"), "itemDescFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        itemSpecsField.setEnabled(false);
        itemSpecsField.setName("itemSpecsField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.itemSpecs}"), itemSpecsField, org.jdesktop.beansbinding.BeanProperty.create("text"), "itemSpecsFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // The same statusConverter instance supplies the combo's entries and converts between
        // item.status and the selected entry.
        statusField.setModel(this.statusConverter.getModel());
        statusField.setEnabled(false);
        statusField.setName("statusField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.status}"), statusField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        // Without this converter the combo's selected entry would be written to item.status
        // unconverted.
        binding.setConverter(this.statusConverter);
        bindingGroup.addBinding(binding);

        jLabel1.setText("Type:");
        jLabel1.setName("jLabel1"); // NOI18N

        jLabel4.setText("Model:");
        jLabel4.setName("jLabel4"); // NOI18N

        jLabel3.setText("Description:");
        jLabel3.setName("jLabel3"); // NOI18N

        jLabel6.setText("Status:");
        jLabel6.setName("jLabel6"); // NOI18N

        itemGroupCodeField.setEnabled(false);
        // A raw clause beginning with AND is given to the lookup to exclude the item group codes
        // BREADS and CAKES.
        itemGroupCodeField.setFilter("AND ItemGroupCode NOT IN ('BREADS', 'CAKES')");
        itemGroupCodeField.setLookupType(BaseLookup.LookupType.Itemgroup);
        itemGroupCodeField.setName("itemGroupCodeField"); // NOI18N

        // Bound to the lookup's entity property, so the lookup carries the whole related object,
        // not a code string.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.itemGroupCode}"), itemGroupCodeField, org.jdesktop.beansbinding.BeanProperty.create("entity"), "itemGroupCodeFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        jLabel2.setText("Item Group:");
        jLabel2.setName("jLabel2"); // NOI18N

        // Two separate ItemTypeConverter instances are used: one fills the combo, the other
        // converts the bound value at 203.
        typeField.setModel(new ItemTypeConverter().getModel());
        typeField.setEnabled(false);
        typeField.setName("typeField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.type}"), typeField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "typeFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new ItemTypeConverter());
        bindingGroup.addBinding(binding);

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        itemitemTable.setName("itemitemTable"); // NOI18N

        // Column order here fixes the indexes used at 234: 0 Seq, 1 Item, 2 Model, 3 Quantity, 4
        // Unit. Only Seq and Quantity are left editable.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, itemitemList, itemitemTable, "itemitemTableElements");
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${seq}"));
        columnBinding.setColumnName("Seq");
        // Short matches the ShortEditor installed on column 0 below.
        columnBinding.setColumnClass(Short.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${item2}"));
        columnBinding.setColumnName("Item");
        columnBinding.setColumnClass(entity.Item.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${item2.itemSpecs}"));
        columnBinding.setColumnName("Model");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${quantity}"));
        columnBinding.setColumnName("Quantity");
        columnBinding.setColumnClass(Double.class);
        // The unit comes from the linked item's buyUnit; when that is null the path is unreadable
        // and the cell shows null.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${item2.buyUnit.unitOfMeasureDesc}"));
        columnBinding.setColumnName("Unit");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        jTableBinding.setSourceNullValue(null);
        jTableBinding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(jTableBinding);
        // Bound here instead of waiting for bindingGroup.bind(), so the table already has its
        // columns when the column model is adjusted just below.
        jTableBinding.bind();
        jScrollPane1.setViewportView(itemitemTable);
        // Guards against an empty column model, for example when no columns were created. The code
        // that follows then indexes columns 0 to 4.
        if (itemitemTable.getColumnModel().getColumnCount() > 0) {
            itemitemTable.getColumnModel().getColumn(0).setPreferredWidth(50);
            // Editors take format patterns: "#" for the short sequence, "#,##0.00" for the
            // quantity in column 3.
            itemitemTable.getColumnModel().getColumn(0).setCellEditor(new editor.ShortEditor("#"));
            itemitemTable.getColumnModel().getColumn(1).setPreferredWidth(300);
            itemitemTable.getColumnModel().getColumn(2).setPreferredWidth(50);
            itemitemTable.getColumnModel().getColumn(3).setPreferredWidth(50);
            itemitemTable.getColumnModel().getColumn(3).setCellEditor(new editor.DoubleEditor("#,##0.00"));
            itemitemTable.getColumnModel().getColumn(4).setPreferredWidth(50);
        }

        plusButton.setText("+");
        plusButton.setEnabled(false);
        plusButton.setName("plusButton"); // NOI18N
        // Clicks are passed to plusButtonActionPerformed, which adds a row.
        plusButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                plusButtonActionPerformed(evt);
            }
        });

        minusButton.setText("-");
        minusButton.setEnabled(false);
        minusButton.setName("minusButton"); // NOI18N
        // Clicks are passed to minusButtonActionPerformed, which removes the selected row.
        minusButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                minusButtonActionPerformed(evt);
            }
        });

        // Shows prices with grouping and two decimals: a stored 1234.5 displays as 1,234.50.
        sellingPrice1Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        sellingPrice1Field.setEnabled(false);
        sellingPrice1Field.setName("sellingPrice1Field"); // NOI18N

        // Binds the formatted field's value property, not its text, so only a committed parsed
        // number goes through DoubleConverter into item.sellingPrice1.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.sellingPrice1}"), sellingPrice1Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "sellingPrice1FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new converter.DoubleConverter());
        bindingGroup.addBinding(binding);

        jLabel5.setText("Price 1:");
        jLabel5.setName("jLabel5"); // NOI18N

        jLabel7.setText("Size:");
        jLabel7.setName("jLabel7"); // NOI18N

        sizeField.setEnabled(false);
        sizeField.setLookupType(BaseLookup.LookupType.Size);
        sizeField.setName("sizeField"); // NOI18N

        // Like the item group field, the size lookup is bound by its entity property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.size}"), sizeField, org.jdesktop.beansbinding.BeanProperty.create("entity"), "sizeFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        // Cost uses the same two-decimal format and DoubleConverter as the three price fields.
        costField.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        costField.setEnabled(false);
        costField.setName("costField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.cost}"), costField, org.jdesktop.beansbinding.BeanProperty.create("value"), "costFieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new converter.DoubleConverter());
        bindingGroup.addBinding(binding);

        jLabel8.setText("Cost:");
        jLabel8.setName("jLabel8"); // NOI18N

        sellingPrice2Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        sellingPrice2Field.setEnabled(false);
        sellingPrice2Field.setName("sellingPrice2Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.sellingPrice2}"), sellingPrice2Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "sellingPrice2FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new converter.DoubleConverter());
        bindingGroup.addBinding(binding);

        sellingPrice3Field.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.NumberFormatter(new DecimalFormat("#,##0.00"))));
        sellingPrice3Field.setEnabled(false);
        sellingPrice3Field.setName("sellingPrice3Field"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${item.sellingPrice3}"), sellingPrice3Field, org.jdesktop.beansbinding.BeanProperty.create("value"), "sellingPrice3FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new converter.DoubleConverter());
        bindingGroup.addBinding(binding);

        jLabel9.setText("Price 2:");
        jLabel9.setName("jLabel9"); // NOI18N

        jLabel10.setText("Price 3:");
        jLabel10.setName("jLabel10"); // NOI18N

        // GroupLayout puts a right-aligned label column on the left, with the plus and minus
        // buttons under it. To its right is a field column; cost and the three prices sit in a
        // second column of fixed 178-pixel fields.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING, false)
                        .addComponent(jLabel1)
                        .addComponent(plusButton, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE)
                        .addComponent(minusButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel3))
                    .addComponent(jLabel7)
                    .addComponent(jLabel4)
                    .addComponent(jLabel6))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(statusField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(42, 42, 42)
                        .addComponent(jLabel9)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(sellingPrice2Field, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(itemSpecsField)
                        .addGap(54, 54, 54)
                        .addComponent(jLabel8)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(costField, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 578, Short.MAX_VALUE)
                    .addComponent(itemDescField, Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(typeField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(19, 19, 19)
                                .addComponent(jLabel2))
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(jLabel10))
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(sizeField, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
                                .addGap(42, 42, 42)
                                .addComponent(jLabel5)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(sellingPrice3Field, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(sellingPrice1Field, Alignment.TRAILING)
                                .addComponent(itemGroupCodeField, GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        // Rows from top to bottom: type and group; description; model and cost; size and price 1;
        // status and price 2; price 3. The buttons are stacked beside the table, which is fixed at
        // 127 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(itemGroupCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(itemDescField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(costField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemSpecsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel8))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(sellingPrice1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel5))
                    .addComponent(sizeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(sellingPrice2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(sellingPrice3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel10))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(plusButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(minusButton))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Linking sizes gives each label the same height as its field so the pair lines up
        // vertically.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {itemDescField, jLabel3});
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {itemSpecsField, jLabel4});
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel7, sizeField});

        // Bound last, after every binding has been added. The already bound table binding is left
        // as it is, and all the others start tracking entityContainer here.
        bindingGroup.bind();
    }                       

    /**
     * Lets the user pick an item in ItemDialog and appends it as a new Itemitem row that links the
     * edited item as item1 and the chosen one as item2. The quantity is left unset for the table
     * to fill.
     */
    private void plusButtonActionPerformed(java.awt.event.ActionEvent evt) {                                           
        ItemDialog itemDialog = new ItemDialog(null, null, this.entityManager);
        itemDialog.loadData();
        itemDialog.setVisible(true);
        // A row is added only when the dialog reports a non-null primary key.
        if (itemDialog.getPrimaryKey() != null) {
            // Loads the chosen item through this panel's entity manager so the new row refers to a
            // managed instance.
            Item item = this.entityManager.find(Item.class, itemDialog.getPrimaryKey());
            Itemitem itemitem = new Itemitem();
            itemitem.setItem1(this.entityContainer.getItem());
            itemitem.setItem2(item);
            // Added before its sequence is set, so the row shows at once and is also visited by
            // the loop below.
            itemitemList.add(itemitem);
            // The sequence follows the highest one in the table, so it stays unique after a row
            // is removed: the first row added to an empty table gets 1, and after rows 1 to 3
            // lose row 2 the new row gets 4. The short cast wraps to a negative value past 32,767.
            short seq = 0;
            for (Itemitem row : itemitemList) {
                // The new row is already in the list with a null seq, so the null check keeps it
                // from being compared.
                if (row.getSeq() != null && row.getSeq() > seq) {
                    seq = row.getSeq();
                }
            }
            itemitem.setSeq((short)(seq + 1));
            // Mirrors the row into the item's own collection; nothing is persisted here.
            this.entityContainer.getItem().getItemitemList().add(itemitem);
        }
    }                                          

    /**
     * Removes the selected table row from both lists and asks the base entity manager to remove
     * it. Nothing happens when no row is selected.
     */
    private void minusButtonActionPerformed(java.awt.event.ActionEvent evt) {                                            
        if (itemitemTable.getSelectedRow() != -1) {
            // convertRowIndexToModel turns the view row into a list index, so the right element is
            // removed even when the table is sorted.
            Itemitem itemitem = itemitemList.get(itemitemTable.convertRowIndexToModel(itemitemTable.getSelectedRow()));
            itemitemList.remove(itemitem);
            // Keeps the item's own collection in step with the table list, as the plus button does
            // when it adds.
            this.entityContainer.getItem().getItemitemList().remove(itemitem);
            // A row added in this session but never persisted counts as a new entity in JPA, which
            // remove ignores; a persisted row is scheduled for deletion.
            this.getBaseEntityManager().remove(itemitem);
        }
    }                                           
}
