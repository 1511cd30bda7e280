/*
 * A stat whose id is the mod id joined to the name, linked to an item category.
 */
package CysaRen;

public class RegisteredItem extends StatBase {
    private final ItemType category;
    
    public RegisteredItem(String modId, String name, ChatComponent display, ItemType category) {
        super(modId + name, display);
        
        this.category = category;
        
        int id = ItemType.getId(category);
        
        // Category id 0 is never registered; any other maps mod id plus id to this stat's
        // criterion.
        if (id != 0) {
            ItemTypeRegistry.REGISTRY.put(modId + id, getCriterion());
        }
    }
    
    public ItemType getCategory() {
        return category;
    }
}
