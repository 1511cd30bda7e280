/*
 * Tracks a player's hunger as a food level up to 20, a saturation buffer, accumulated exhaustion
 * and a tick counter. eat and addExhaustion feed the state, and update drains exhaustion into
 * saturation and then into food, and uses the counter to heal or starve the player. read and write
 * persist four fields under keys in NBT_KEYS, which the static block fills at class load.
 */
package CysaRen;

public class FoodData 
{
    private int foodLevel = 20;
    private float saturationLevel;
    private float exhaustionLevel;
    private int tickTimer;
    private int prevFoodLevel = 20;
    private static final String[] NBT_KEYS;
  
    public FoodData() {
      this.saturationLevel = 5.0F;
    }
    public void eat(int food, float saturation) {
      this.foodLevel = Math.min(food + this.foodLevel, 20);
      // Saturation is capped at the new food level: at food 18 and saturation 5, eat(4, 0.5F)
      // gives food 20 and saturation 5 + 4 * 0.5 * 2 = 9.
      this.saturationLevel = Math.min(this.saturationLevel + (food * saturation * 2.0F), this.foodLevel);
    }
    public void eat(TimedEffect effect, ItemStack stack) {
      eat(effect.getLevel(stack), effect.getScale(stack));
    }
    public void update(Player player) {
      Difficulty difficulty = player.world.getDifficulty();
      this.prevFoodLevel = this.foodLevel;
      // Each call spends at most one 4.0 chunk, taking a point of saturation first and food only
      // when saturation is empty and difficulty isn't peaceful.
      if (this.exhaustionLevel > 4.0F) {
        this.exhaustionLevel -= 4.0F;
        if (this.saturationLevel > 0.0F) {
          this.saturationLevel = Math.max(this.saturationLevel - 1.0F, 0.0F);
        }
        else if (difficulty != Difficulty.PEACEFUL) {
          this.foodLevel = Math.max(this.foodLevel - 1, 0);
        } 
      } 
      // Every 80 qualifying calls heal one point and add 3 exhaustion, so regeneration slowly
      // consumes hunger.
      if (player.world.getGameRules().getBoolean(NBT_KEYS[4]) && this.foodLevel >= 18 && player.isHungry())
      {
        this.tickTimer++;
        if (this.tickTimer >= 80) {
          player.heal(1.0F);
          addExhaustion(3.0F);
          this.tickTimer = 0;
        } 
      }
      else if (this.foodLevel <= 0) {
        this.tickTimer++;
        if (this.tickTimer >= 80) {
          // Starvation stops at 10 health on easy, at 1 on normal, and never on hard.
          if (player.getHealth() > 10.0F || difficulty == Difficulty.HARD || (player.getHealth() > 1.0F && difficulty == Difficulty.NORMAL)) {
            player.damage(DamageSource.STARVE, 1.0F);
          }
          this.tickTimer = 0;
        } 
      } else {
        // Resets the counter so partial progress isn't carried into a later heal or starve cycle.
        this.tickTimer = 0;
      } 
    }
    public void read(NbtCompound tag) {
      // All four fields are loaded only when the food key is present with type code 99; otherwise
      // current values stay, and prevFoodLevel is never stored.
      if (tag.contains(NBT_KEYS[1], 99)) {
        this.foodLevel = tag.getInt(NBT_KEYS[1]);
        this.tickTimer = tag.getInt(NBT_KEYS[0]);
        this.saturationLevel = tag.getFloat(NBT_KEYS[3]);
        this.exhaustionLevel = tag.getFloat(NBT_KEYS[2]);
      } 
    }
    public void write(NbtCompound tag) {
      tag.putInt(NBT_KEYS[1], this.foodLevel);
      tag.putInt(NBT_KEYS[0], this.tickTimer);
      tag.putFloat(NBT_KEYS[3], this.saturationLevel);
      tag.putFloat(NBT_KEYS[2], this.exhaustionLevel);
    }
    public int getFoodLevel() {
      return this.foodLevel;
    }
    public int getPrevFoodLevel() {
      return this.prevFoodLevel;
    }
    public boolean needsFood() {
      return (this.foodLevel < 20);
    }
    public void addExhaustion(float amount) {
      this.exhaustionLevel = Math.min(this.exhaustionLevel + amount, 40.0F);
    }
    public float getSaturationLevel() {
      return this.saturationLevel;
    }
    public void setFoodLevel(int level) {
      // These setters don't clamp, unlike eat and addExhaustion.
      this.foodLevel = level;
    }
    public void setSaturationLevel(float level) {
      this.saturationLevel = level;
    }

    // Strings are stored XOR-masked and unmasked at class load.
    private static String decode(String str) {
      char[] chars = str.toCharArray();
      // Each character is XORed with one of five masks picked by its index modulo 5, so running
      // this twice returns the input.
      for (int i = 0; i < chars.length; i++) {
        int mask;
        switch (i % 5) {
          case 0:
            mask = 74;
            break;
          case 1:
            mask = 33;
            break;
          case 2:
            mask = 80;
            break;
          case 3:
            mask = 97;
            break;
          default:
            mask = 40;
            break;
        }
        chars[i] = (char) (chars[i] ^ mask);
      }
      return new String(chars).intern();
    }
    
    static  {
        // Key positions are fixed: 0 timer, 1 food, 2 exhaustion, 3 saturation, 4 the regeneration
        // game rule.
        String[] NbtKeys = new String[5];
        NbtKeys[0] = decode("");
        NbtKeys[1] = decode("");
        NbtKeys[2] = decode("");
        NbtKeys[3] = decode("");
        NbtKeys[4] = decode("");
        NBT_KEYS = NbtKeys;
     }
}
