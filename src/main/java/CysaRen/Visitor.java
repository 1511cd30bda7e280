package CysaRen;

public interface Visitor extends WorldEventListener {
   void visit(VisitorAdapter packet);

   void visit(LimitedText packet);

   void visit(StringPacket stringPacket);

   void visit(BlockTypePacket blockTypePacket);

   void visit(PackedItemEntry packedItemEntry);

   void visit(StatusPacket statusPacket);

   void visit(TilePosition tilePosition);

   void visit(SlotUpdatePacket slotUpdatePacket);

   void visit(ByteDataPacket byteDataPacket);

   void visit(CustomPayloadPacket customPayloadPacket);

   void visit(TypedDataEntry typedDataEntry);

   void visit(IntTag intTag);

   void visit(PersistentState persistentState);

   void visit(DataPacket dataPacket);

   void visit(SlotPacket slotPacket);

   void visit(EntityActionPacket entityActionPacket);

   void visit(SignUpdatePacket signUpdatePacket);

   void visit(FloatFlagTag floatFlagTag);

   void visit(BlockPlacement blockPlacement);
}
