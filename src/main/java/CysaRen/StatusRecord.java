/*
 * Carries one of two combat-status field layouts, selected by kind. The CombatTracker constructor
 * fills the fields from the tracker, and readData and writeData move them in matching order. The
 * kind's id byte is written first, so the reader knows which layout follows.
 */
package CysaRen;

public class StatusRecord extends Packet {
   private static final String[] DESCRIPTIONS;
   public FieldKind kind;
   public int slotIndex;
   public int offset;
   public int version;
   public String label;

   public StatusRecord() {
   }

   public StatusRecord(CombatTracker data, FieldKind kind) {
      this.kind = kind;
      LivingEntity config = data.getConfig();

      // Cases follow TypeSwitchMap's numbering for kind. Case 1 takes the version and case 2 takes
      // the owner's id and the plain-text death message. Both set offset to the config entity's
      // id, or to -1 when there is none.
      switch(TypeSwitchMap.typeOrdinals[kind.ordinal()]) {
      case 1:
         this.version = data.getVersion();
         this.offset = config == null ? -1 : config.getEntityId();
         // With Config.LOOP_BREAK_FLAG nonzero, case 1 falls through and also fills the case 2
         // fields.
         if (Config.LOOP_BREAK_FLAG == 0) {
            return;
         }
      case 2:
         this.slotIndex = data.getOwner().getEntityId();
         this.offset = config == null ? -1 : config.getEntityId();
         this.label = data.getDeathMessage().getPlainText();
         return;
      default:
         return;
      }
   }

   @Override
   public void readData(PacketBuffer data) {
      // The first byte selects the kind through FieldKind.BY_ID and decides which fields follow.
      this.kind = (FieldKind)FieldKind.BY_ID.get(data.readUnsignedByte());
      if (this.kind == FieldKind.DEFAULT) {
         this.version = data.readVarInt();
         this.offset = data.readInt();
         // With the flag nonzero, a DEFAULT record goes on to the ALTERNATE check, which fails
         // because the kind differs, so nothing more is read.
         if (Config.LOOP_BREAK_FLAG == 0) {
            return;
         }
      }

      if (this.kind == FieldKind.ALTERNATE) {
         this.slotIndex = data.readVarInt();
         this.offset = data.readInt();
         // The label read is limited to 32767 characters.
         this.label = data.readString(32767);
      }
   }

   @Override
   public void writeData(PacketBuffer data) {
      // The kind's id goes first so that readData can pick the matching layout before reading any
      // other field.
      data.writeByte(this.kind.id);
      if (this.kind == FieldKind.DEFAULT) {
         data.writeVarInt(this.version);
         data.writeInt(this.offset);
         if (Config.LOOP_BREAK_FLAG == 0) {
            return;
         }
      }

      if (this.kind == FieldKind.ALTERNATE) {
         data.writeVarInt(this.slotIndex);
         data.writeInt(this.offset);
         data.writeString(this.label);
      }
   }

   public void processPacket(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public String getDebugName() {
      // Concatenates every field with DESCRIPTIONS texts between them and closes with a single
      // quote after the label.
      return DESCRIPTIONS[2] + this.kind + DESCRIPTIONS[1] + this.slotIndex + DESCRIPTIONS[4] + this.offset + DESCRIPTIONS[3] + this.version + DESCRIPTIONS[0] + this.label + '\'';
   }

   @Override
   public void handle(WorldEventListener listener) {
      this.processPacket((PacketVisitor)listener);
   }

   static {
      // Each text is stored XOR-masked with a repeating five-value key
      String[] encoded = new String[]{"", "", "", "", ""};
      String[] texts = new String[5];

      for(int n = 0; n < encoded.length; ++n) {
         char[] chars = encoded[n].toCharArray();

         for(int k = 0; k < chars.length; ++k) {
            int key;
            switch(k % 5) {
            case 0:
               key = 65;
               break;
            case 1:
               key = 88;
               break;
            case 2:
               key = 82;
               break;
            case 3:
               key = 35;
               break;
            default:
               key = 41;
            }

            chars[k] = (char)(chars[k] ^ key);
         }

         texts[n] = new String(chars).intern();
      }

      DESCRIPTIONS = texts;
   }
}
