package CysaRen;

import java.util.List;

public class RegisteredTag implements ItemTypeRegistry {

    private final String name;
    public RegisteredTag(String name){
        this.name = name;

        ItemTypeRegistry.registry.put(name, this);
    }    
    
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int sizeOf(List list) {
        return 0;
    }

    @Override
    public boolean isSpecial() {
        return false;
    }

    @Override
    public NameParser getType() {
        return NameParser.DEFAULT;
    }

}
