/*
 * A named ItemTypeRegistry entry that publishes itself in the shared REGISTRY map under its name.
 * It scores every list as 0, reports itself as not read-only and returns NameParser.DEFAULT as its
 * status.
 */
package CysaRen;

import java.util.List;

public class RegisteredTag implements ItemTypeRegistry {

    private final String name;
    public RegisteredTag(String name){
        this.name = name;

        // Registration happens in the constructor, so creating an instance is enough to make it
        // visible through REGISTRY.
        ItemTypeRegistry.REGISTRY.put(name, this);
    }    
    
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int calculateScore(List list) {
        return 0;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public NameParser getDefaultStatus() {
        return NameParser.DEFAULT;
    }

}
