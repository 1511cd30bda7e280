package CysaRen;

public class RidingSound extends AbstractFinishable {
    private final Player player;
    private final Entity vehicle;
    private static final String KEY;
    
    public RidingSound(Player player, Entity vehicle) {
      super(new NamespacedId(KEY));
      this.player = player;
      this.vehicle = vehicle;
      this.attenuation = LayerType.NEUTRAL;
      this.repeat = true;
      this.repeatDelay = 0;
    }
    
    @Override
	public void tick() {
      if (!this.vehicle.dead && this.player.isAlive() && this.player.vehicle == this.vehicle) {
        float speed = MathHelper.sqrt(this.vehicle.motionX * this.vehicle.motionX + this.vehicle.motionZ * this.vehicle.motionZ);
        if (speed < 0.01D)
        {
          this.volume = 0.0F;
          return;
        } 
        this.volume = 0.0F + MathHelper.clamp(speed, 0.0F, 1.0F) * 0.75F;
      } else {
        this.finished = true;
      } 
    }

    // Strings are stored XOR-masked and unmasked at class load.
    private static String decode(String str) {
      char[] chars = str.toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int mask;
        switch (i % 5) {
          case 0:
            mask = 91;
            break;
          case 1:
            mask = 84;
            break;
          case 2:
            mask = 111;
            break;
          case 3:
            mask = 56;
            break;
          default:
            mask = 82;
            break;
        }
        chars[i] = (char) (chars[i] ^ mask);
      }
      return new String(chars).intern();
    }
    
    static {
      KEY = decode("");
    }
}
