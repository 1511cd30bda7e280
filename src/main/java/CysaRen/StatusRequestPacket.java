package CysaRen;

public class StatusRequestPacket extends Packet {

	@Override
	public void writeTo(PacketBuffer buf){
	}

	@Override
	public void readFrom(PacketBuffer buf){
	}

	public void accept(ModelVisitor visitor){
		visitor.visitSecond(this);
	}

	@Override
	public boolean onTick(){
		return true;
	}

	@Override
	public void handle(WorldEventListener listener){
		accept((ModelVisitor)listener);
	}
}
