/*
 * Holds a recipe-like record of an origin stack, an optional alternate stack and a target stack,
 * together with a progress counter, a total and an enabled flag. The counter and total drive
 * isComplete, so progress moves through advance, addTotal and useUp. readNbt and writeNbt share
 * one six-entry key table built in the static block and use matching slots, so a written compound
 * reads back into the same values.
 */
package CysaRen;

public class ClickType {
  private ItemStack origin;
  private ItemStack alternate;
  private ItemStack target;
  private int progress;
  private int total;
  private boolean enabled;
  private static final String[] nbtKeys;
  
  // Decodes the NBT key table, one entry per stage.
  static {
    // All six slots share this one array; targetArray is reset to it after each stage, so every
    // value lands in decodedKeys.
    String[] decodedKeys = new String[6];
    String[] targetArray = decodedKeys;
    int slot = 0;
    String encoded = "";
    // Stage -1 takes the default branch first, so slots fill in order 0, 1, 2, 3, 4, 5 and stage 4
    // writes slot 5 and ends the loop.
    int stage = -1;
    decodeAll:
    while (true) {
      int currentStage = stage;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int position = 0;
      int end = length;
      char[] buffer = chars;
      int mode;
      if (length == 1) {
        mode = 0;
      } else {
        mode = 1;
      }
      while (true) {
        if (mode == 0) {
          char[] work = buffer;
          int index = position;
          while (true) {
            char c = work[index];
            int key;
            // Each character is XORed in place with one of five keys chosen by its position modulo
            // 5, one character per pass, before control returns to the end check.
            switch (position % 5) {
              case 0:
                key = 62;
                break;
              case 1:
                key = 84;
                break;
              case 2:
                key = 78;
                break;
              case 3:
                key = 81;
                break;
              default:
                key = 93;
                break;
            }
            work[index] = (char) (c ^ key);
            position++;
            if (end != 0) {
              break;
            }
            work = buffer;
            index = end;
          }
          mode = 1;
          continue;
        }
        // Once every character is processed, the buffer becomes an interned string and the current
        // stage decides which slot it fills next.
        if (end <= position) {
          String value = new String(buffer).intern();
          switch (currentStage) {
            case 0:
              targetArray[slot] = value;
              targetArray = decodedKeys;
              slot = 2;
              encoded = "";
              stage = 1;
              continue decodeAll;
            case 1:
              targetArray[slot] = value;
              targetArray = decodedKeys;
              slot = 3;
              encoded = "";
              stage = 2;
              continue decodeAll;
            case 2:
              targetArray[slot] = value;
              targetArray = decodedKeys;
              slot = 4;
              encoded = "";
              stage = 3;
              continue decodeAll;
            case 3:
              targetArray[slot] = value;
              targetArray = decodedKeys;
              slot = 5;
              encoded = "";
              stage = 4;
              continue decodeAll;
            case 4:
              targetArray[slot] = value;
              break decodeAll;
            default:
              targetArray[slot] = value;
              targetArray = decodedKeys;
              slot = 1;
              encoded = "";
              stage = 0;
              continue decodeAll;
          }
        }
        mode = 0;
      }
    }
    nbtKeys = decodedKeys;
  }
  
  /**
   * Every field comes from the tag, including the defaults readNbt applies when keys are absent.
   */
  public ClickType(NbtCompound tag) {
    readNbt(tag);
  }
  
  public ClickType(ItemStack origin, ItemStack alternate, ItemStack target) {
    // New records start at progress 0 with a total of 7.
    this(origin, alternate, target, 0, 7);
  }
  
  public ClickType(ItemStack origin, ItemStack alternate, ItemStack target, int progress, int total) {
    this.origin = origin;
    this.alternate = alternate;
    this.target = target;
    this.progress = progress;
    this.total = total;
    // Every direct construction starts enabled, whatever the stacks.
    this.enabled = true;
  }
  
  public ClickType(ItemStack origin, ItemStack target) {
    // With no alternate, hasAlternate returns false and writeNbt skips that key.
    this(origin, null, target);
  }
  
  public ClickType(ItemStack origin, ItemType targetItem) {
    // Wraps the item type in a new stack, then continues with no alternate.
    this(origin, new ItemStack(targetItem));
  }
  
  public ItemStack getOrigin() {
    return this.origin;
  }
  
  public ItemStack getAlternate() {
    return this.alternate;
  }
  
  public boolean hasAlternate() {
    try {
      return (this.alternate != null);
    } catch (FormattedArgumentException formattedArgumentException) {
      throw formattedArgumentException;
    } 
  }
  
  public ItemStack getTarget() {
    return this.target;
  }
  
  public int getProgress() {
    return this.progress;
  }
  
  public int getTotal() {
    return this.total;
  }
  
  public void advance() {
    this.progress++;
  }
  
  public void addTotal(int amount) {
    this.total += amount;
  }
  
  public boolean isComplete() {
    try {
      // A total of 0 counts as complete immediately; with total 7, the seventh advance makes it
      // complete.
      return (this.progress >= this.total);
    } catch (FormattedArgumentException formattedArgumentException) {
      throw formattedArgumentException;
    } 
  }
  
  public void useUp() {
    // Jumps progress to the current total, so isComplete then returns true without further
    // advances.
    this.progress = this.total;
  }
  
  public boolean isEnabled() {
    return this.enabled;
  }
  
  public void readNbt(NbtCompound tag) {
    int flag = Config.debugFlag;
    // Origin and target are read without a presence check, unlike the three optional values below.
    this.origin = ItemStack.fromTag(tag.getCompound(nbtKeys[0]));
    NbtCompound nbtCompound = tag.getCompound(nbtKeys[5]);
    try {
      this.target = ItemStack.fromTag(nbtCompound);
      // The alternate is replaced only when its key holds a compound; otherwise any alternate
      // already on this object stays.
      if (tag.contains(nbtKeys[4], 10)) {
        this.alternate = ItemStack.fromTag(tag.getCompound(nbtKeys[4]));
      } 
    } catch (FormattedArgumentException formattedArgumentException) {
      throw formattedArgumentException;
    } 
    try {
      // If progress is absent, the field keeps its current value, which is 0 for a record built
      // from a tag.
      if (tag.contains(nbtKeys[3], 99)) {
        this.progress = tag.getInt(nbtKeys[3]);
      } 
    } catch (FormattedArgumentException formattedArgumentException) {
      throw formattedArgumentException;
    } 
    readTotal: {
      try {
        if (tag.contains(nbtKeys[2], 99)) {
          this.total = tag.getInt(nbtKeys[2]);
          if (flag == 0) {
            break readTotal;
          }
        } 
      } catch (FormattedArgumentException formattedArgumentException) {
        try {
          throw formattedArgumentException;
        } catch (FormattedArgumentException formattedArgumentException1) {
          throw formattedArgumentException1;
        } 
      } 
      // Reached when the total is absent, giving the same default of 7 as the three-stack
      // constructor.
      this.total = 7;
    }
    try {
      if (tag.contains(nbtKeys[1], 1)) {
        this.enabled = tag.getBoolean(nbtKeys[1]);
        if (flag == 0) {
          return;
        }
      } 
    } catch (FormattedArgumentException formattedArgumentException) {
      try {
        throw formattedArgumentException;
      } catch (FormattedArgumentException formattedArgumentException1) {
        throw formattedArgumentException1;
      } 
    } 
    // A record saved without the flag loads as enabled.
    this.enabled = true;
  }
  
  public NbtCompound writeNbt() {
    NbtCompound nbtCompound = new NbtCompound();
    try {
      // Origin and target are dereferenced directly, so both must be non-null before saving.
      nbtCompound.put(nbtKeys[0], this.origin.save(new NbtCompound()));
      nbtCompound.put(nbtKeys[5], this.target.save(new NbtCompound()));
      // Writing the alternate only when present lets readNbt's presence check restore it as
      // absent.
      if (this.alternate != null)
        nbtCompound.put(nbtKeys[4], this.alternate.save(new NbtCompound())); 
    } catch (FormattedArgumentException formattedArgumentException) {
      throw formattedArgumentException;
    } 
    nbtCompound.put(nbtKeys[3], this.progress);
    nbtCompound.put(nbtKeys[2], this.total);
    nbtCompound.put(nbtKeys[1], this.enabled);
    return nbtCompound;
  }
}
