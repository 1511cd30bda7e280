/*
 * Defines a fixed table of status effects. Each constant registers itself by numeric id into a
 * shared array when it is built, and carries a color, a beneficial flag, an icon cell, a duration
 * scale and a map of attribute modifiers. Constants are set up by chaining setters after the
 * constructor, and the description key must be set before addModifier because each modifier takes
 * its name from it. applyTick and applyTo choose their behavior by comparing registryId against
 * the constants, while canApplyAt tests a duration count against a per-effect interval.
 * applyModifiers and refreshModifiers push the stored modifiers into an attribute registry, and
 * Config.FLAG changes how far their loops and the damage path in applyTo go.
 */
package game;

import CysaRen.AbstractRegistry;
import CysaRen.ScaledDamageModifier;
import CysaRen.AttributeModifier;
import CysaRen.Attributes;
import CysaRen.CappedValueModifier;
import CysaRen.Config;
import CysaRen.LivingEntity;
import CysaRen.DamageSource;
import CysaRen.EffectHolder;
import CysaRen.Expression;
import CysaRen.Player;
import CysaRen.PlayerDataStore;
import CysaRen.StackOffsetAdapter;
import CysaRen.StringUtil;
import CysaRen.ThresholdRule;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Potion
{
   /**
    * Indexed by registryId and filled by the constructor, so ids must lie from 0 to 31 or
    * construction throws ArrayIndexOutOfBoundsException. Slot 0 and slots 24 to 31 stay null
    * because no constant claims them. The array is declared before the constants because static
    * fields initialize in textual order.
    */
   public static final Potion[] VALUES = new Potion[32];
   public static final Potion NONE = null;
   /**
    * Each setter returns the same instance, so the constant is the registered object;
    * setIconCoords(0, 0) gives icon index 0.
    */
   public static final Potion SPEED_UP = new Potion(1, false, 8171462).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(0, 0).addModifier(Attributes.MAX_HEALTH, decryptString(decryptChars("")), (double)(0.2F), 2);
   public static final Potion SLOW_DOWN = new Potion(2, true, 5926017).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(1, 0).addModifier(Attributes.MAX_HEALTH, decryptString(decryptChars("")), (double)(-0.15F), 2);
   public static final Potion HASTE = new Potion(3, false, 14270531).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(2, 0).setDurationScale(1.5D);
   public static final Potion MINING_SLOW = new Potion(4, true, 4866583).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(3, 0);
   public static final Potion Forest = (new ScaledDamageModifier(5, false, 9643043)).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(4, 0).addModifier(Attributes.ATTACK_DAMAGE, decryptString(decryptChars("")), (double)3F, 2);
   /**
    * There is no setIconCoords call, so iconIndex stays -1 and hasIcon returns false for this
    * constant, RECOVER and SATURATE.
    */
   public static final Potion LEVITATE = (new ThresholdRule(6, false, 16262179)).setDescriptionKey(decryptString(decryptChars("")));
   public static final Potion RECOVER = (new ThresholdRule(7, true, 4393481)).setDescriptionKey(decryptString(decryptChars("")));
   public static final Potion STRENGTH_UP = new Potion(8, false, 7889559).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(2, 1);
   /**
    * Passing true first gives a scale of 0.5 in the constructor, which setDurationScale then
    * overrides to 0.25.
    */
   public static final Potion WEAKEN = new Potion(9, true, 5578058).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(3, 1).setDurationScale(0.25D);
   public static final Potion HEAL = new Potion(10, false, 13458603).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(7, 0).setDurationScale(0.25D);
   public static final Potion HARM = new Potion(11, false, 10044730).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(6, 1);
   public static final Potion JUMP_UP = new Potion(12, false, 14981690).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(7, 1);
   public static final Potion NAUSEA = new Potion(13, false, 3035801).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(0, 2);
   public static final Potion REGENERATE = new Potion(14, false, 8356754).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(0, 1);
   public static final Potion RESIST = new Potion(15, true, 2039587).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(5, 1).setDurationScale(0.25D);
   public static final Potion FIRE_RESIST = new Potion(16, false, 2039713).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(4, 1);
   public static final Potion WATER_BREATHE = new Potion(17, true, 5797459).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(1, 1);
   public static final Potion POISON_TICK = (new ScaledDamageModifier(18, true, 4738376)).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(5, 0).addModifier(Attributes.ATTACK_DAMAGE, decryptString(decryptChars("")), (double)2F, 0);
   public static final Potion WITHER_TICK = new Potion(19, true, 5149489).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(6, 0).setDurationScale(0.25D);
   public static final Potion HEAL_BOOST = new Potion(20, true, 3484199).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(1, 2).setDurationScale(0.25D);
   public static final Potion ABSORB = (new CappedValueModifier(21, false, 16284963)).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(2, 2).addModifier(Attributes.ARMOR, decryptString(decryptChars("")), 4.0D, 0);
   /**
    * Uses the same icon cell (2, 2) as ABSORB, which is index 18.
    */
   public static final Potion GLOW = (new StackOffsetAdapter(22, false, 2445989)).setDescriptionKey(decryptString(decryptChars(""))).setIconCoords(2, 2);
   public static final Potion SATURATE = (new ThresholdRule(23, false, 16262179)).setDescriptionKey(decryptString(decryptChars("")));
   /**
    * These constants are null and register nothing, so code reading them must handle null.
    */
   public static final Potion SLOW_FALL = null;
   public static final Potion LUCK = null;
   public static final Potion UNLUCK = null;
   public static final Potion SPARE_SLOT = null;
   public static final Potion VACANT_SLOT = null;
   public static final Potion OPEN_SLOT = null;
   public static final Potion EMPTY_SLOT = null;
   public static final Potion BLANK_SLOT = null;
   public final int registryId;
   /**
    * Keyed by attribute, so adding a second modifier for the same attribute replaces the first; a
    * HashMap also gives no fixed iteration order.
    */
   private final Map modifiers = Maps.newHashMap();
   private final boolean beneficial;
   private final int liquidColor;
   private String descriptionKey = "";
   private int iconIndex = -1;
   private double durationScale;
   private boolean instantaneous;
   /**
    * Returned by formatName for an empty holder; because it is declared after the constants, it is
    * assigned only after they are built.
    */
   private static final String NO_NAME = decryptString(decryptChars(""));

   protected Potion(int id, boolean beneficial, int liquidColor)
   {
      this.registryId = id;
      VALUES[id] = this;
      this.beneficial = beneficial;
      // A true flag starts the scale at 0.5 and false at 1.0, so SLOW_DOWN gets 0.5 and SPEED_UP
      // gets 1.0 before any override.
      if (beneficial)
      {
         this.durationScale = 0.5D;
      }
      else
      {
         this.durationScale = 1.0D;
      }

      this.liquidColor = liquidColor;
   }

   protected Potion setIconCoords(int x, int y)
   {
      // Row-major cell in a grid eight wide: (3, 1) gives 3 + 1 * 8 = 11.
      this.iconIndex = x + y * 8;
      return this;
   }

   public int getRegistryId()
   {
      return this.registryId;
   }

   public void applyTick(LivingEntity target, int amplifier)
   {
      // Branches compare ids rather than references, so any instance carrying a matching id takes
      // that branch.
      if (this.registryId == HEAL.registryId)
      {
         if (target.getHealth() < target.getMaxHealth())
         {
            target.setHealth(1.0F);
         }
      }
      else if (this.registryId == WITHER_TICK.registryId)
      {
         if (target.getHealth() > 1.0F)
         {
            target.damage(DamageSource.GENERIC, 1.0F);
         }
      }
      else if (this.registryId == HEAL_BOOST.registryId)
      {
         target.damage(DamageSource.MAGIC, 1.0F);
      }
      else if (this.registryId == WATER_BREATHE.registryId)
      {
         if (target instanceof Player)
         {
            Player entityplayer = (Player) target;
            // Amplifier 2 adds 0.025 * 3 = 0.075 exhaustion.
            entityplayer.addExhaustion(0.025F * (float)(amplifier + 1));
         }
      }
      else if (this.registryId == SATURATE.registryId)
      {
         if (target instanceof Player)
         {
            // Invulnerable players are skipped and receive no food.
            if (((Player) target).abilities.invulnerable)
            {
               return;
            }

            Player entityplayer1 = (Player) target;
            // Amplifier 0 restores 1 food point with a saturation factor of 1.0.
            entityplayer1.getFoodStats().eat(amplifier + 1, 1.0F);
         }
      }
      else if (this.registryId == LEVITATE.registryId && !target.isAlive() || this.registryId == RECOVER.registryId && target.isAlive())
      {
         // The alive state swaps the two effects: LEVITATE on a non-living target or RECOVER on a
         // living one sets health to 4 << amplifier, e.g. 8 for amplifier 1. Math.max clamps the
         // negative value the shift gives once a bit reaches the sign, as at amplifier 29.
         target.setHealth((float)Math.max(4 << amplifier, 0));
      }
      else if (this.registryId == RECOVER.registryId && !target.isAlive() || this.registryId == LEVITATE.registryId && target.isAlive())
      {
         // The opposite pairing deals 6 << amplifier damage, e.g. 24 for amplifier 2.
         target.damage(DamageSource.GENERIC, 6 << amplifier);
      }
   }

   public void applyTo(LivingEntity entityLivingBaseIn, LivingEntity target, int amplifier, double health)
   {
      int flag = Config.FLAG;
      if (this.registryId == LEVITATE.registryId && !target.isAlive() || this.registryId == RECOVER.registryId && target.isAlive())
      {
         // health scales the base amount, and adding 0.5 before the int cast rounds non-negative
         // values half up: health 0.7 at amplifier 0 gives (int)(2.8 + 0.5) = 3.
         int i = (int)(health * (double)(4 << amplifier) + 0.5D);
         target.setHealth((float)i);
      }
      else if (this.registryId == RECOVER.registryId && !target.isAlive() || this.registryId == LEVITATE.registryId && target.isAlive())
      {
         int j = (int)(health * (double)(6 << amplifier) + 0.5D);

         // With no source entity, generic damage is dealt. When Config.FLAG is 0 the method stops
         // there; otherwise it goes on to the attributed call below with a null source entity.
         if (entityLivingBaseIn == null)
         {
            target.damage(DamageSource.GENERIC, j);
            if (flag == 0)
            {
               return;
            }
         }

         target.damage(DamageSource.causedBy(target, entityLivingBaseIn), j);
      }
   }

   public boolean isReady()
   {
      // Returns false for every instance of this class.
      return false;
   }

   public boolean canApplyAt(int duration, int amplifier)
   {
      if (this.registryId == HEAL.registryId)
      {
         // The interval halves per amplifier level: amplifier 1 gives 25, so it fires when
         // duration is a multiple of 25. From amplifier 6 to 31 the shift yields 0, so it fires on
         // every call, which also avoids a modulo by zero.
         int k = 50 >> amplifier;
         return k <= 0 ? true : duration % k == 0;
      }
      else if (this.registryId == WITHER_TICK.registryId)
      {
         // Amplifier 4 gives an interval of 1, and from amplifier 5 the shift reaches 0 and the
         // zero case applies.
         int j = 25 >> amplifier;
         return j <= 0 ? true : duration % j == 0;
      }
      else if (this.registryId == HEAL_BOOST.registryId)
      {
         int i = 40 >> amplifier;
         return i <= 0 ? true : duration % i == 0;
      }
      else
      {
         // WATER_BREATHE fires on every call; every other id not handled above never fires here.
         return this.registryId == WATER_BREATHE.registryId;
      }
   }

   public Potion setDescriptionKey(String key)
   {
      this.descriptionKey = key;
      return this;
   }

   public String getDescriptionKey()
   {
      return this.descriptionKey;
   }

   public boolean hasIcon()
   {
      return this.iconIndex >= 0;
   }

   public int getIconIndex()
   {
      return this.iconIndex;
   }

   public boolean isBeneficial()
   {
      return this.beneficial;
   }

   public static String formatName(EffectHolder data)
   {
      return data.isEmpty() ? NO_NAME : StringUtil.stripColors(data.getName());
   }

   protected Potion setDurationScale(double durationScale)
   {
      this.durationScale = durationScale;
      return this;
   }

   public double getDurationScale()
   {
      return this.durationScale;
   }

   public boolean isInstantaneous()
   {
      return this.instantaneous;
   }

   public int getLiquidColor()
   {
      return this.liquidColor;
   }

   public Potion addModifier(Expression attribute, String uuid, double amount, int operation)
   {
      // UUID.fromString throws IllegalArgumentException for a malformed string. The modifier name
      // is the description key at the moment of the call, so setDescriptionKey must come earlier
      // in the chain.
      AttributeModifier attributemodifier = new AttributeModifier(UUID.fromString(uuid), this.getDescriptionKey(), amount, operation);
      this.modifiers.put(attribute, attributemodifier);
      return this;
   }

   public Map getModifiers()
   {
      // Returns the field itself, so changes made through it alter this effect's modifiers for
      // every caller.
      return this.modifiers;
   }

   public void applyModifiers(LivingEntity entityLivingBaseIn, AbstractRegistry attributeMapIn, int amplifier)
   {
      // Read once before the loop, so a change to Config.FLAG during iteration has no effect.
      int flag = Config.FLAG;

      for (Map.Entry entry : (Set<Map.Entry>) this.modifiers.entrySet())
      {
         // Attributes the registry does not hold are skipped.
         PlayerDataStore iattributeinstance = attributeMapIn.getByKey((Expression)entry.getKey());

         if (iattributeinstance != null)
         {
            iattributeinstance.updateEntry((AttributeModifier)entry.getValue());
         }

         // A nonzero flag ends the loop after the first entry in the map's iteration order.
         if (flag != 0)
         {
            break;
         }
      }
   }

   public void refreshModifiers(LivingEntity entityLivingBaseIn, AbstractRegistry attributeMapIn, int amplifier)
   {
      int flag = Config.FLAG;

      for (Map.Entry entry : (Set<Map.Entry>) this.modifiers.entrySet())
      {
         PlayerDataStore iattributeinstance = attributeMapIn.getByKey((Expression)entry.getKey());

         if (iattributeinstance != null)
         {
            AttributeModifier attributemodifier = (AttributeModifier)entry.getValue();
            // Updates with the stored modifier, then removes one with the same id, named with the
            // amplifier appended, and an amount from scaledAmount: 0.2 at amplifier 2 becomes 0.6.
            iattributeinstance.updateEntry(attributemodifier);
            iattributeinstance.removeEntry(new AttributeModifier(attributemodifier.getId(), this.getDescriptionKey() + " " + amplifier, this.scaledAmount(amplifier, attributemodifier), attributemodifier.getOperation()));
         }

         if (flag != 0)
         {
            break;
         }
      }
   }

   public double scaledAmount(int interval, AttributeModifier attributeModifier)
   {
      // Grows linearly with the level: an amount of 3.0 at interval 1 gives 6.0.
      return attributeModifier.getAmount() * (double)(interval + 1);
   }

   // Strings shorter than two characters carry an extra key on their first character
   private static char[] decryptChars(String base)
   {
      char ah[] = base.toCharArray();
      int length;
      do
      {
         length = ah.length;
         // Any length other than one, including zero, returns the array untouched. For length one
         // the while test is false, so the loop runs once and falls through to the XOR.
         if (length != 1)
         {
            return ah;
         }
      }
      while (length == 0);
      ah[0] ^= '%';
      return ah;
   }

   // Each character is XORed with a five-entry key cycling by position
   private static String decryptString(char ac[])
   {
      int i = 0;
      int j = ac.length;
      // flag alternates between a bounds check and converting one character. Starting it false for
      // length one converts that character before the first check, and an empty array returns an
      // empty string at once.
      boolean flag = j != 1;
      for (;;)
      {
         if (flag)
         {
            if (j <= i)
            {
               // The result is interned, so equal returned strings share one instance.
               return (new String(ac)).intern();
            }
            flag = false;
            continue;
         }
         char c = ac[i];
         char c2;
         switch (i % 5)
         {
            case 0:
               c2 = '4';
               break;
            case 1:
               c2 = 'L';
               break;
            case 2:
               c2 = '\007';
               break;
            case 3:
               c2 = '=';
               break;
            default:
               c2 = '%';
         }
         ac[i] = (char)(c ^ c2);
         i++;
         flag = true;
      }
   }
}
