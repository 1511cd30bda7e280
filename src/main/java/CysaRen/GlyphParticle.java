package CysaRen;

public class GlyphParticle extends Particle {
  private float initialScale;
  
  private double startX;
  
  private double startY;
  
  private double startZ;
  
  public GlyphParticle(World paramWorld, double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, double paramDouble5, double paramDouble6) {
    super(paramWorld, paramDouble1, paramDouble2, paramDouble3, paramDouble4, paramDouble5, paramDouble6);
    this.motionX = paramDouble4;
    this.motionY = paramDouble5;
    this.motionZ = paramDouble6;
    this.startX = this.posX = paramDouble1;
    this.startY = this.posY = paramDouble2;
    this.startZ = this.posZ = paramDouble3;
    float f = rand.nextFloat() * 0.6F + 0.4F;
    this.initialScale = this.scale = rand.nextFloat() * 0.5F + 0.2F;
    this.red = this.green = this.blue = 1.0F * f;
    this.green *= 0.9F;
    this.red *= 0.9F;
    this.maxAge = (int)(Math.random() * 10.0D) + 30;
    this.noPhysics = true;
    setTileIndex((int)(Math.random() * 26.0D + 1.0D + 224.0D));
  }
  
  @Override
  public int getBrightnessForRender(float paramFloat) {
    int i = super.getBrightnessForRender(paramFloat);
    float f = (float) this.age / this.maxAge;
    f *= f;
    f *= f;
    int j = i & 0xFF;
    int k = i >> 16 & 0xFF;
    k += (int)(f * 15.0F * 16.0F);
    if (k > 240)
      k = 240; 
    return j | k << 16;
  }
  
  @Override
  public float getBrightness(float paramFloat) {
    float brightness = super.getBrightness(paramFloat);
    float f = (float) this.age / this.maxAge;
    f *= f;
    f *= f;
    return brightness * (1.0F - f) + f;
  }
  
  @Override
  public void tick() {
    this.prevPosX = this.posX;
    this.prevPosY = this.posY;
    this.prevPosZ = this.posZ;
    float f = 1.0F - (float) this.age / this.maxAge;
    float f1 = 1.0F - f;
    f1 *= f1;
    f1 *= f1;
    try {
      this.posX = this.startX + this.motionX * f;
      this.posY = this.startY + this.motionY * f - f1 * 1.2F;
      this.posZ = this.startZ + this.motionZ * f;
      if (this.age++ >= this.maxAge)
        setDead(); 
    } catch (FormattedArgumentException formattedArgumentException) {
      throw formattedArgumentException;
    } 
  }
}
