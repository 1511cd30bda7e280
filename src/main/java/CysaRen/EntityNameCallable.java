package CysaRen;

import java.util.concurrent.Callable;

class EntityNameCallable implements Callable {

	final Entity entity;
	
	EntityNameCallable(Entity entity) {
		this.entity = entity;
	 }
	 
    public String getDisplayName() {
    	return entity.getName();
   }

    @Override
    public Object call() {
    	return getDisplayName();
   }
}
