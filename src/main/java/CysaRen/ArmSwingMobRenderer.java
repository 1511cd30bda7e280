package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class ArmSwingMobRenderer extends ShadowRenderer {
    private static final NamespacedId normalTexture = new NamespacedId(decode(""));
    private static final NamespacedId hurtTexture = new NamespacedId(decode(""));
    private final HumanoidModel fallbackModel = entity;
    private final ModelCollection primaryModel = new ModelCollection();
    private final List lastLayers;
    private final List firstLayers;
    

    public ArmSwingMobRenderer(RenderManager renderManager) {
        super(renderManager, new ArmSwingModel(), 0.5F, 1.0F);
        super.addLayer(new ArmorLayer(this));
        MaterialInitializer materialInitializer = new MaterialInitializer(this, this);
        super.addLayer(materialInitializer);
        this.firstLayers = Lists.newArrayList(layerRenderers);
        super.removeLayer(materialInitializer);
        super.addLayer(new RegistryInitializer(this));
        this.lastLayers = Lists.newArrayList(layerRenderers);
    }
    
    public void render(LivingEntity livingEntity, double x, double y, double z, float yRot, float partialTicks) {
        this.swapModels(livingEntity);
        super.render(livingEntity, x, y, z, yRot, partialTicks);
    }
    
    protected NamespacedId getModel(Attachable livingEntity) {
    	FormattedArgumentException e;
    	try {
    		label48: {
    			try {
    				if (((ZombieEntity) livingEntity).isVillager()) {
    					
    					break label48;
    				}
    			} catch (FormattedArgumentException e1) {
    				e = e1;
    				throw e;
    			}
    			return normalTexture;
    		}
    		
    		return hurtTexture;
    	} catch (FormattedArgumentException e2) {
    		e = e2;
    		throw e;
    	}
    	
    }
    
    private void swapModels(LivingEntity livingEntity) {
    	FormattedArgumentException e;
    	try {
    		label56: {
    			try {
    				if (((ZombieEntity) livingEntity).isVillager()) {
    					
    					this.mainModel = this.primaryModel;
    					this.layerRenderers = this.lastLayers;
    					if (Config.controlFlag == 0) {
    						break label56;
    					}
    				}
    			} catch (FormattedArgumentException e1) {
    				e = e1;
    				throw e;
    			}
    			
    			try {
    				this.mainModel = this.fallbackModel;
    				this.layerRenderers = this.firstLayers;
    			} catch (FormattedArgumentException e2) {
    				e = e2;
    				throw e;
    			}
    		}
    	} catch (FormattedArgumentException e3) {
    		e = e3;
    		throw e;
    	}
    	
    	this.entity = (HumanoidModel) this.mainModel;
       
    }
    
    protected void applyRotations(LivingEntity livingEntity, float bob, float unused, float accel) {
    	
    	if (((ZombieEntity) livingEntity).isConverting()) {
    		unused += (float)(Math.cos(livingEntity.age * 3.25D) * 3.141592653589793D * 0.25D);
    	}
    	super.applyRotations(livingEntity, bob, unused, accel);
    }

    // Decodes a string literal stored XOR-masked with a rotating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        // an empty text has nothing to decode
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 5;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 2;
                    break;
                default:
                    key = 6;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }
}
