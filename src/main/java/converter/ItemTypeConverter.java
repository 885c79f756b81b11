package converter;

/**
 * Item type: F finished good, R raw material, S service.
 */
public class ItemTypeConverter extends CodeConverter {
    public ItemTypeConverter() {
        super(new String[] {"F", "R", "S"}, new String[] {"Finished Good", "Raw Material", "Service"});
    }
}
