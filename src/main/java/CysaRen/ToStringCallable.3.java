package CysaRen;

import java.util.concurrent.Callable;

class ToStringCallable implements Callable {

	final Entity entity;
	
	ToStringCallable(Entity entity) {
		this.entity = entity;
	 }
	 
    public String getDisplayName() {
    	return entity.displayName.toString();
   }

    @Override
    public Object call() {
    	return getDisplayName();
   }
}
